/*
 * Runs the LDAP user reconciliation tasks as one-off jobs through JobRunner, then checks through
 * EntityManager the users they leave behind. The tasks are the change-log create and update, full
 * create and update, full delete and change-log delete runs. Most tests add entries under an
 * organizational unit of their own, over short-lived connections built from system properties.
 * Just before the changes a change-log run must pick up, a test reads lastChangeNumber from the
 * root DSE. Update and delete tests first run a full reconciliation so the users exist. Every run
 * must end with status "2", and user fetches the single user by login with the attributes the
 * assertions read.
 */
package oracle.iam.ldapsync.scheduletasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.List;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.LDAPURL;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.scheduler.JobRunner;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.vo.JobDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The LDAP-sync tasks, run once as jobs from a client against the host's directory stand-in. */
public class LDAPSyncTasksTest {

    @Before
    public void login() throws Exception {
        // Paired with the context pop in logout, once for each test.
        JobRunner.signIn();
    }

    @After
    public void logout() {
        ContextManager.popContext();
    }

    /** Users added to the directory since the last change number become users, in the job's organization. */
    @Test
    public void changeLogSyncCreatesTheUsersAddedToTheDirectory() throws Exception {
        String last;
        try (LDAPConnection ldap = connect()) {
            // Read before the adds, so the change-log run starting here sees exactly the two
            // entries added below.
            last = ldap.getRootDSE().getAttributeValue("lastChangeNumber");
            for (String uid : new String[] { "LDAPSYNC-ADD1", "LDAPSYNC-ADD2" }) {
                ldap.add("dn: uid=" + uid + ",cn=Users,dc=security,dc=local", "objectClass: top",
                         "objectClass: person", "objectClass: organizationalPerson", "objectClass: inetOrgPerson",
                         "uid: " + uid, "cn: Synced " + uid, "givenName: Synced", "sn: " + uid + "-Last");
            }
        }

        // OIM User Type, organization and Employee Type give the new users their defaults; later
        // tests read these back as Xellerate Type and Role.
        assertEquals("2", JobRunner.run("LdapSyncTest Changes Job", "LDAP User Create and Update Reconciliation",
                "Last Change Number", last, "Batch Size", Long.valueOf(10), "OIM User Type", "End-User",
                "OIM User Organization Name", "Top", "OIM Employee Type", "Full-Time").getStatus());

        for (String uid : new String[] { "LDAPSYNC-ADD1", "LDAPSYNC-ADD2" }) {
            Entity user = user(uid);
            assertEquals(uid + "-Last", user.getAttribute("Last Name"));
            // The user keeps its DN lower-cased: LDAPSYNC-ADD1 is expected as
            // uid=ldapsync-add1,cn=users,dc=security,dc=local.
            assertEquals("uid=" + uid.toLowerCase() + ",cn=users,dc=security,dc=local", user.getAttribute("LDAP DN"));
        }
    }

    /** A full reconciliation makes users of the directory's users under the search base. */
    @Test
    public void fullReconCreatesTheUsersUnderTheSearchBase() throws Exception {
        String base = "ou=LdapSyncFull,cn=Users,dc=security,dc=local";
        try (LDAPConnection ldap = connect()) {
            // The new organizational unit is the job's search base, so the full run reaches these
            // two entries under it.
            ldap.add("dn: " + base, "objectClass: top", "objectClass: organizationalUnit", "ou: LdapSyncFull");
            for (String uid : new String[] { "LDAPSYNC-FULL1", "LDAPSYNC-FULL2" }) {
                ldap.add("dn: uid=" + uid + "," + base, "objectClass: top",
                         "objectClass: person", "objectClass: organizationalPerson", "objectClass: inetOrgPerson",
                         "uid: " + uid, "cn: Synced " + uid, "givenName: Synced", "sn: " + uid + "-Last");
            }
        }

        // Even with a Batch Size of 1, both entries under the base must become users.
        assertEquals("2", JobRunner.run("LdapSyncTest Full Job", "LDAP User Create and Update Full Reconciliation",
                "Batch Size", Long.valueOf(1), "Reconciliation Search Base", base,
                "OIM User Type", "End-User", "OIM User Organization Name", "Top", "OIM Employee Type", "Full-Time")
                .getStatus());

        for (String uid : new String[] { "LDAPSYNC-FULL1", "LDAPSYNC-FULL2" }) {
            assertEquals(uid + "-Last", user(uid).getAttribute("Last Name"));
        }
    }

    /** After a full reconciliation, the user whose entry left the directory is deleted; the other stays. */
    @Test
    public void deleteFullReconDeletesTheUserRemovedFromTheDirectory() throws Exception {
        String base = "ou=LdapSyncDelete,cn=Users,dc=security,dc=local";
        try (LDAPConnection ldap = connect()) {
            ldap.add("dn: " + base, "objectClass: top", "objectClass: organizationalUnit", "ou: LdapSyncDelete");
            for (String uid : new String[] { "LDAPSYNC-DEL1", "LDAPSYNC-DEL2" }) {
                ldap.add("dn: uid=" + uid + "," + base, "objectClass: top",
                         "objectClass: person", "objectClass: organizationalPerson", "objectClass: inetOrgPerson",
                         "uid: " + uid, "cn: Synced " + uid, "givenName: Synced", "sn: " + uid + "-Last");
            }
        }
        // This full run creates both users, so the delete run below has held users to compare with
        // the directory.
        assertEquals("2", JobRunner.run("LdapSyncTest Delete Full Create Job",
                "LDAP User Create and Update Full Reconciliation", "Batch Size", Long.valueOf(10),
                "Reconciliation Search Base", base, "OIM User Type", "End-User", "OIM User Organization Name", "Top",
                "OIM Employee Type", "Full-Time").getStatus());
        try (LDAPConnection ldap = connect()) {
            // Only DEL1 leaves the directory; DEL2 remains to show that the delete run spares
            // users whose entries are still there.
            ldap.delete("uid=LDAPSYNC-DEL1," + base);
        }

        // No search base is given to this delete run, unlike the next test.
        assertEquals("2", JobRunner.run("LdapSyncTest Delete Full Job", "LDAP User Delete Full Reconciliation",
                "Batch Size", Long.valueOf(10)).getStatus());

        // A deleted user is still found by login, with Status "Deleted", so user() still sees
        // exactly one match.
        assertEquals("Deleted", user("LDAPSYNC-DEL1").getAttribute("Status"));
        assertEquals("Active", user("LDAPSYNC-DEL2").getAttribute("Status"));
    }

    /**
     * With a search base of its own, the full delete reconciliation deletes the user under that
     * base whose entry left the directory, by a delete event of the user's login.
     */
    @Test
    public void deleteFullReconUnderASearchBaseDeletesTheUserRemovedThere() throws Exception {
        String base = "ou=LdapSyncDeleteBase,cn=Users,dc=security,dc=local";
        try (LDAPConnection ldap = connect()) {
            ldap.add("dn: " + base, "objectClass: top", "objectClass: organizationalUnit", "ou: LdapSyncDeleteBase");
            for (String uid : new String[] { "LDAPSYNC-BDEL1", "LDAPSYNC-BDEL2" }) {
                ldap.add("dn: uid=" + uid + "," + base, "objectClass: top",
                         "objectClass: person", "objectClass: organizationalPerson", "objectClass: inetOrgPerson",
                         "uid: " + uid, "cn: Synced " + uid, "givenName: Synced", "sn: " + uid + "-Last");
            }
        }
        assertEquals("2", JobRunner.run("LdapSyncTest Delete Base Create Job",
                "LDAP User Create and Update Full Reconciliation", "Batch Size", Long.valueOf(10),
                "Reconciliation Search Base", base, "OIM User Type", "End-User", "OIM User Organization Name", "Top",
                "OIM Employee Type", "Full-Time").getStatus());
        try (LDAPConnection ldap = connect()) {
            // BDEL1 leaves the base while BDEL2 stays under it.
            ldap.delete("uid=LDAPSYNC-BDEL1," + base);
        }

        // The delete run gets the same search base the create run used.
        assertEquals("2", JobRunner.run("LdapSyncTest Delete Base Job", "LDAP User Delete Full Reconciliation",
                "Batch Size", Long.valueOf(10), "Reconciliation Search Base", base).getStatus());

        assertEquals("Deleted", user("LDAPSYNC-BDEL1").getAttribute("Status"));
        assertEquals("Active", user("LDAPSYNC-BDEL2").getAttribute("Status"));
    }

    /** The change-log delete sync deletes the user whose entry was deleted from the directory. */
    @Test
    public void changeLogDeleteSyncDeletesTheUserDeletedFromTheDirectory() throws Exception {
        String base = "ou=LdapSyncChangeDelete,cn=Users,dc=security,dc=local";
        String last;
        try (LDAPConnection ldap = connect()) {
            ldap.add("dn: " + base, "objectClass: top", "objectClass: organizationalUnit", "ou: LdapSyncChangeDelete");
            ldap.add("dn: uid=LDAPSYNC-CDEL1," + base, "objectClass: top", "objectClass: person",
                     "objectClass: organizationalPerson", "objectClass: inetOrgPerson", "uid: LDAPSYNC-CDEL1",
                     "cn: Synced LDAPSYNC-CDEL1", "givenName: Synced", "sn: LDAPSYNC-CDEL1-Last");
        }
        assertEquals("2", JobRunner.run("LdapSyncTest Change Delete Create Job",
                "LDAP User Create and Update Full Reconciliation", "Batch Size", Long.valueOf(10),
                "Reconciliation Search Base", base, "OIM User Type", "End-User", "OIM User Organization Name", "Top",
                "OIM Employee Type", "Full-Time").getStatus());
        try (LDAPConnection ldap = connect()) {
            // Read after the full run and before the delete, so the change-log delete run starts
            // just ahead of this one delete.
            last = ldap.getRootDSE().getAttributeValue("lastChangeNumber");
            ldap.delete("uid=LDAPSYNC-CDEL1," + base);
        }

        assertEquals("2", JobRunner.run("LdapSyncTest Change Delete Job", "LDAP User Delete Reconciliation",
                "Last Change Number", last, "Batch Size", Long.valueOf(10)).getStatus());

        // The user is marked "Deleted", not removed, since user() still finds it.
        assertEquals("Deleted", user("LDAPSYNC-CDEL1").getAttribute("Status"));
    }

    /**
     * After a full reconciliation, the change-log sync gives a user the last name, then the e-mail,
     * changed in its entry (the other attributes stay), and still makes a user of an entry added.
     */
    @Test
    public void changeLogSyncUpdatesTheUserOfAChangedEntry() throws Exception {
        String base = "ou=LdapSyncModify,cn=Users,dc=security,dc=local";
        String dn = "uid=LDAPSYNC-MOD1," + base;
        try (LDAPConnection ldap = connect()) {
            ldap.add("dn: " + base, "objectClass: top", "objectClass: organizationalUnit", "ou: LdapSyncModify");
            ldap.add("dn: " + dn, "objectClass: top", "objectClass: person", "objectClass: organizationalPerson",
                     "objectClass: inetOrgPerson", "uid: LDAPSYNC-MOD1", "cn: Synced LDAPSYNC-MOD1",
                     "givenName: Synced", "sn: Before", "mail: before@security.local");
        }
        assertEquals("2", JobRunner.run("LdapSyncTest Modify Full Job", "LDAP User Create and Update Full Reconciliation",
                "Batch Size", Long.valueOf(10), "Reconciliation Search Base", base, "OIM User Type", "End-User",
                "OIM User Organization Name", "Top", "OIM Employee Type", "Full-Time").getStatus());

        // Two single-attribute changes, each applied and then reconciled by its own change-log run
        // that starts at the number read just before it.
        String[][] changes = { { "sn", "After" }, { "mail", "after@security.local" } };
        for (String[] change : changes) {
            String last;
            try (LDAPConnection ldap = connect()) {
                last = ldap.getRootDSE().getAttributeValue("lastChangeNumber");
                // The LDIF replace changes only this attribute; the rest of the entry stays as
                // added.
                ldap.modify("dn: " + dn, "changetype: modify", "replace: " + change[0], change[0] + ": " + change[1]);
            }
            assertEquals("2", JobRunner.run("LdapSyncTest Modify Job", "LDAP User Create and Update Reconciliation",
                    "Last Change Number", last, "Batch Size", Long.valueOf(10), "OIM User Type", "End-User",
                    "OIM User Organization Name", "Top", "OIM Employee Type", "Full-Time").getStatus());
        }

        Entity user = user("LDAPSYNC-MOD1");
        // The last name and e-mail come from the two changes, while first name and Status must
        // stay as the full run set them.
        assertEquals("After", user.getAttribute("Last Name"));
        assertEquals("after@security.local", user.getAttribute("Email"));
        assertEquals("Synced", user.getAttribute("First Name"));
        assertEquals("Active", user.getAttribute("Status"));
        // The DN is compared with both sides lower-cased, so the check ignores case.
        assertEquals(dn.toLowerCase(), String.valueOf(user.getAttribute("LDAP DN")).toLowerCase());

        String last;
        try (LDAPConnection ldap = connect()) {
            // A fresh number is read after the modify runs, so this run starts after them and
            // picks up the added MOD2 entry.
            last = ldap.getRootDSE().getAttributeValue("lastChangeNumber");
            ldap.add("dn: uid=LDAPSYNC-MOD2," + base, "objectClass: top", "objectClass: person",
                     "objectClass: organizationalPerson", "objectClass: inetOrgPerson", "uid: LDAPSYNC-MOD2",
                     "cn: Synced LDAPSYNC-MOD2", "givenName: Synced", "sn: LDAPSYNC-MOD2-Last");
        }
        assertEquals("2", JobRunner.run("LdapSyncTest Modify Job", "LDAP User Create and Update Reconciliation",
                "Last Change Number", last, "Batch Size", Long.valueOf(10), "OIM User Type", "End-User",
                "OIM User Organization Name", "Top", "OIM Employee Type", "Full-Time").getStatus());
        assertEquals("LDAPSYNC-MOD2-Last", user("LDAPSYNC-MOD2").getAttribute("Last Name"));
    }

    /**
     * After a full reconciliation, the change-log sync takes an e-mail removed from one entry (a
     * change without values) and a last name changed in another: the run succeeds, the first user
     * has no e-mail and keeps its other attributes, the second gets the new last name, and the next
     * run succeeds too.
     */
    @Test
    public void changeLogSyncTakesAnAttributeRemovedFromAnEntry() throws Exception {
        String base = "ou=LdapSyncRemove,cn=Users,dc=security,dc=local";
        try (LDAPConnection ldap = connect()) {
            ldap.add("dn: " + base, "objectClass: top", "objectClass: organizationalUnit", "ou: LdapSyncRemove");
            for (String uid : new String[] { "LDAPSYNC-RM1", "LDAPSYNC-RM2" }) {
                ldap.add("dn: uid=" + uid + "," + base, "objectClass: top", "objectClass: person",
                         "objectClass: organizationalPerson", "objectClass: inetOrgPerson", "uid: " + uid,
                         "cn: Synced " + uid, "givenName: Synced", "sn: " + uid + "-Last",
                         "mail: " + uid + "@security.local");
            }
        }
        assertEquals("2", JobRunner.run("LdapSyncTest Remove Full Job", "LDAP User Create and Update Full Reconciliation",
                "Batch Size", Long.valueOf(10), "Reconciliation Search Base", base, "OIM User Type", "End-User",
                "OIM User Organization Name", "Top", "OIM Employee Type", "Full-Time").getStatus());
        String last;
        try (LDAPConnection ldap = connect()) {
            last = ldap.getRootDSE().getAttributeValue("lastChangeNumber");
            // An LDIF delete of mail with no values removes the whole attribute from RM1; RM2 gets
            // a plain replace of sn.
            ldap.modify("dn: uid=LDAPSYNC-RM1," + base, "changetype: modify", "delete: mail");
            ldap.modify("dn: uid=LDAPSYNC-RM2," + base, "changetype: modify", "replace: sn", "sn: After");
        }

        // Adding the job to the scheduler directly lets the same job, with the same parameters,
        // run twice; the finally block deletes it even when an assertion fails.
        SchedulerService scheduler = JobRunner.scheduler();
        JobDetails job = new JobDetails();
        job.setName("LdapSyncTest Remove Job");
        job.setTaskName("LDAP User Create and Update Reconciliation");
        job.setParams(JobRunner.params("Last Change Number", last, "Batch Size", Long.valueOf(10), "OIM User Type",
                "End-User", "OIM User Organization Name", "Top", "OIM Employee Type", "Full-Time"));
        scheduler.addJob(job);
        try {
            assertEquals("2", JobRunner.runOnce(scheduler, job.getName()).getStatus());
            // A second run of the same job must also end with "2".
            assertEquals("2", JobRunner.runOnce(scheduler, job.getName()).getStatus());
        } finally {
            scheduler.deleteJob(job);
        }

        Entity user = user("LDAPSYNC-RM1");
        assertEquals("Synced", user.getAttribute("First Name"));
        assertEquals("LDAPSYNC-RM1-Last", user.getAttribute("Last Name"));
        // RM1 has no Email after the removal, yet keeps its names, Status and the Role and
        // Xellerate Type from the full run's defaults.
        assertNull(user.getAttribute("Email"));
        assertEquals("Active", user.getAttribute("Status"));
        assertEquals("Full-Time", user.getAttribute("Role"));
        assertEquals("End-User", user.getAttribute("Xellerate Type"));
        user = user("LDAPSYNC-RM2");
        assertEquals("After", user.getAttribute("Last Name"));
        // RM2 keeps its e-mail; only its last name changed.
        assertEquals("LDAPSYNC-RM2@security.local", user.getAttribute("Email"));
    }

    /**
     * A full reconciliation that sets no defaults (only Batch Size and Search Base) leaves the Role
     * and Xellerate Type that an earlier one gave the users it holds.
     */
    @Test
    public void fullReconWithoutDefaultsKeepsTheRoleAndTypeOfHeldUsers() throws Exception {
        String base = "ou=LdapSyncKeep,cn=Users,dc=security,dc=local";
        try (LDAPConnection ldap = connect()) {
            ldap.add("dn: " + base, "objectClass: top", "objectClass: organizationalUnit", "ou: LdapSyncKeep");
            ldap.add("dn: uid=LDAPSYNC-KEEP1," + base, "objectClass: top", "objectClass: person",
                     "objectClass: organizationalPerson", "objectClass: inetOrgPerson", "uid: LDAPSYNC-KEEP1",
                     "cn: Synced LDAPSYNC-KEEP1", "givenName: Synced", "sn: LDAPSYNC-KEEP1-Last");
        }
        assertEquals("2", JobRunner.run("LdapSyncTest Keep Full Job", "LDAP User Create and Update Full Reconciliation",
                "Batch Size", Long.valueOf(10), "Reconciliation Search Base", base, "OIM User Type", "End-User",
                "OIM User Organization Name", "Top", "OIM Employee Type", "Full-Time").getStatus());

        // Only Batch Size and Search Base are passed, with no user type, organization or employee
        // type.
        assertEquals("2", JobRunner.run("LdapSyncTest Keep Bare Job", "LDAP User Create and Update Full Reconciliation",
                "Batch Size", Long.valueOf(10), "Reconciliation Search Base", base).getStatus());

        Entity user = user("LDAPSYNC-KEEP1");
        // Role and Xellerate Type keep the values the first full run gave them.
        assertEquals("Full-Time", user.getAttribute("Role"));
        assertEquals("End-User", user.getAttribute("Xellerate Type"));
        assertEquals("LDAPSYNC-KEEP1-Last", user.getAttribute("Last Name"));
        assertEquals("Active", user.getAttribute("Status"));
    }

    /**
     * An entry deleted and added again under a held user's login is taken by the change-log sync
     * as a new entry; a run that sets no defaults keeps the user's Role and Xellerate Type.
     */
    @Test
    public void changeLogSyncWithoutDefaultsKeepsTheRoleAndTypeOfAReaddedEntrysUser() throws Exception {
        String base = "ou=LdapSyncReadd,cn=Users,dc=security,dc=local";
        String dn = "uid=LDAPSYNC-READD1," + base;
        String[] entry = { "dn: " + dn, "objectClass: top", "objectClass: person", "objectClass: organizationalPerson",
                "objectClass: inetOrgPerson", "uid: LDAPSYNC-READD1", "cn: Synced LDAPSYNC-READD1",
                "givenName: Synced", "sn: Before" };
        try (LDAPConnection ldap = connect()) {
            ldap.add("dn: " + base, "objectClass: top", "objectClass: organizationalUnit", "ou: LdapSyncReadd");
            ldap.add(entry);
        }
        assertEquals("2", JobRunner.run("LdapSyncTest Readd Full Job", "LDAP User Create and Update Full Reconciliation",
                "Batch Size", Long.valueOf(10), "Reconciliation Search Base", base, "OIM User Type", "End-User",
                "OIM User Organization Name", "Top", "OIM Employee Type", "Full-Time").getStatus());
        String last;
        try (LDAPConnection ldap = connect()) {
            last = ldap.getRootDSE().getAttributeValue("lastChangeNumber");
            ldap.delete(dn);
            // The re-added entry differs only in its last line, whose sn changes from Before to
            // After.
            entry[entry.length - 1] = "sn: After";
            ldap.add(entry);
        }

        // No defaults are passed, so Role and Xellerate Type can only come from the earlier full
        // run.
        assertEquals("2", JobRunner.run("LdapSyncTest Readd Job", "LDAP User Create and Update Reconciliation",
                "Last Change Number", last, "Batch Size", Long.valueOf(10)).getStatus());

        Entity user = user("LDAPSYNC-READD1");
        assertEquals("After", user.getAttribute("Last Name"));
        assertEquals("Full-Time", user.getAttribute("Role"));
        assertEquals("End-User", user.getAttribute("Xellerate Type"));
    }

    /**
     * Requests just the attributes the tests assert on and fails, with the login as the message,
     * unless exactly one user matches.
     */
    private static Entity user(String login) throws Exception {
        HashSet<String> attrs = new HashSet<String>();
        attrs.add("Status");
        attrs.add("Last Name");
        attrs.add("LDAP DN");
        attrs.add("First Name");
        attrs.add("Email");
        attrs.add("Role");
        attrs.add("Xellerate Type");
        List<Entity> users = Platform.getService(EntityManager.class).findEntities("User",
                new SearchCriteria("User Login", login, SearchCriteria.Operator.EQUAL), attrs, 1L, 10L, null, null);
        assertEquals(login, 1, users.size());
        return users.get(0);
    }

    private static LDAPConnection connect() throws Exception {
        // Built from the same three system properties as in the role tests; each caller closes it
        // with try-with-resources.
        LDAPURL url = new LDAPURL(System.getProperty("ldap.url"));
        return new LDAPConnection(url.getHost(), url.getPort(), System.getProperty("ldap.binddn"),
                                  System.getProperty("ldap.password"));
    }
}
