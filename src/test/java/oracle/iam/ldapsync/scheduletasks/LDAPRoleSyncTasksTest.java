/*
 * Runs the LDAP role reconciliation tasks as one-off jobs through JobRunner against the directory
 * named by system properties, then reads the results back through EntityManager. Each test writes
 * group entries that share a cn prefix of its own, over a short-lived connection, and runs its
 * jobs, each of which must end with status "2". Before the hierarchy, membership and delete jobs,
 * fullRecon creates the roles for that prefix. The role, user and one helpers assert that there is
 * a single match, and keys and related turn entities and relations into ID sets, so relations
 * compare as sets.
 */
package oracle.iam.ldapsync.scheduletasks;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.LDAPURL;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.Relation;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.scheduler.JobRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The LDAP role, role hierarchy and role membership sync tasks, run once as jobs from a client against the directory stand-in. */
public class LDAPRoleSyncTasksTest {

    /**
     * Container for every group the tests add; group DNs, member DNs and the expected role DNs are
     * all built from it.
     */
    private static final String GROUPS = "cn=Groups,dc=security,dc=local";

    @Before
    public void login() throws Exception {
        // logout pops the platform context after every test, so this sign-in and that pop run once
        // per test as a pair.
        JobRunner.signIn();
    }

    @After
    public void logout() {
        ContextManager.popContext();
    }

    /** Groups added to the directory since the last change number become roles, with the GUID of their entry. */
    @Test
    public void changeLogSyncCreatesTheRolesAddedToTheDirectory() throws Exception {
        String last;
        try (LDAPConnection ldap = connect()) {
            // Read before the two adds, so the change-log run that starts from this number covers
            // exactly these groups.
            last = ldap.getRootDSE().getAttributeValue("lastChangeNumber");
            group(ldap, "LDAPROLES-CL1");
            group(ldap, "LDAPROLES-CL2");
        }

        // The arguments after the job and task names alternate parameter name and value; Batch
        // Size is passed as a Long.
        assertEquals("2", JobRunner.run("LdapRolesTest Changes Job", "LDAP Role Create and Update Reconciliation",
                "Last Change Number", last, "Batch Size", Long.valueOf(10)).getStatus());

        try (LDAPConnection ldap = connect()) {
            for (String cn : new String[] { "LDAPROLES-CL1", "LDAPROLES-CL2" }) {
                // Each role's LDAP GUID must equal the entryUUID read back from its group's entry
                // by DN.
                assertEquals(ldap.getEntry("cn=" + cn + "," + GROUPS, "entryUUID").getAttributeValue("entryUUID"),
                        role(cn).getAttribute("LDAP GUID"));
            }
        }
    }

    /** A full reconciliation makes roles of the directory's groups that match the filter. */
    @Test
    public void fullReconCreatesTheRolesOfTheDirectory() throws Exception {
        try (LDAPConnection ldap = connect()) {
            group(ldap, "LDAPROLES-FULL1");
            group(ldap, "LDAPROLES-FULL2");
        }

        // The wildcard filter limits the run to groups whose cn starts with LDAPROLES-FULL.
        fullRecon("LDAPROLES-FULL*");

        for (String cn : new String[] { "LDAPROLES-FULL1", "LDAPROLES-FULL2" }) {
            // The role keeps the DN lower-cased: LDAPROLES-FULL1 is expected as
            // cn=ldaproles-full1,cn=groups,dc=security,dc=local.
            assertEquals("cn=" + cn.toLowerCase() + "," + GROUPS.toLowerCase(), role(cn).getAttribute("LDAP DN"));
        }
    }

    /** The hierarchy sync makes the role whose group is a member of another group a child of that role. */
    @Test
    public void hierarchySyncKeepsTheParentChildRelation() throws Exception {
        try (LDAPConnection ldap = connect()) {
            group(ldap, "LDAPROLES-HCHILD");
            // The child group is added first, and the parent lists the child's DN as a
            // uniqueMember.
            group(ldap, "LDAPROLES-HPARENT", "cn=LDAPROLES-HCHILD," + GROUPS);
        }
        // One full run with the LDAPROLES-H* filter creates both roles before the hierarchy job
        // links them.
        fullRecon("LDAPROLES-H*");

        assertEquals("2", JobRunner.run("LdapRolesTest Hierarchy Job", "LDAP Role Hierarchy Full Reconciliation",
                "Batch Size", Long.valueOf(10), "Reconciliation Role Search Filter", "(cn=LDAPROLES-H*)").getStatus());

        // The child role's parent relations, read on their "parent" side, must hold exactly the
        // parent role's ID.
        assertEquals(keys(role("LDAPROLES-HPARENT")), related(role("LDAPROLES-HCHILD"), "parent", "parent"));
    }

    /** The membership sync grants each user the roles whose groups have the user as a member. */
    @Test
    public void membershipSyncGrantsTheUsersTheirRoles() throws Exception {
        String base = "ou=LdapRolesMembers,cn=Users,dc=security,dc=local";
        try (LDAPConnection ldap = connect()) {
            // An organizational unit of its own becomes the search base of the user job below, so
            // that job reaches only these two users.
            ldap.add("dn: " + base, "objectClass: top", "objectClass: organizationalUnit", "ou: LdapRolesMembers");
            for (String uid : new String[] { "LDAPROLES-M1", "LDAPROLES-M2" }) {
                ldap.add("dn: uid=" + uid + "," + base, "objectClass: top", "objectClass: person",
                         "objectClass: organizationalPerson", "objectClass: inetOrgPerson", "uid: " + uid,
                         "cn: Member " + uid, "givenName: Member", "sn: " + uid);
            }
            group(ldap, "LDAPROLES-MR1", "uid=LDAPROLES-M1," + base);
            // MR1 holds only M1 and MR2 holds both, so M1 should end up with two granted roles and
            // M2 with one.
            group(ldap, "LDAPROLES-MR2", "uid=LDAPROLES-M1," + base, "uid=LDAPROLES-M2," + base);
        }
        // The users are created here and the roles by fullRecon next, so the membership job runs
        // with both in place.
        assertEquals("2", JobRunner.run("LdapRolesTest Members Create Job",
                "LDAP User Create and Update Full Reconciliation", "Batch Size", Long.valueOf(10),
                "Reconciliation Search Base", base, "OIM User Type", "End-User", "OIM User Organization Name", "Top",
                "OIM Employee Type", "Full-Time").getStatus());
        fullRecon("LDAPROLES-MR*");

        assertEquals("2", JobRunner.run("LdapRolesTest Membership Job", "LDAP Role Membership Full Reconciliation",
                "Batch Size", Long.valueOf(10), "Reconciliation User Search Filter", "(uid=LDAPROLES-M*)").getStatus());

        // Grants are read on the "role" side and compared as ID sets, so their order does not
        // matter.
        assertEquals(keys(role("LDAPROLES-MR1"), role("LDAPROLES-MR2")), related(user("LDAPROLES-M1"), "grants", "role"));
        assertEquals(keys(role("LDAPROLES-MR2")), related(user("LDAPROLES-M2"), "grants", "role"));
    }

    /** The full delete reconciliation deletes the role whose group left the directory. */
    @Test
    public void deleteFullReconDeletesTheRoleRemovedFromTheDirectory() throws Exception {
        try (LDAPConnection ldap = connect()) {
            group(ldap, "LDAPROLES-DEL1");
            group(ldap, "LDAPROLES-DEL2");
        }
        fullRecon("LDAPROLES-DEL*");
        try (LDAPConnection ldap = connect()) {
            // Only DEL1 leaves the directory; DEL2 stays to show that the delete run spares roles
            // whose groups remain.
            ldap.delete("cn=LDAPROLES-DEL1," + GROUPS);
        }

        assertEquals("2", JobRunner.run("LdapRolesTest Delete Full Job", "LDAP Role Delete Full Reconciliation",
                "Batch Size", Long.valueOf(10)).getStatus());

        // No role named LDAPROLES-DEL1 may be found, and role("LDAPROLES-DEL2") then asserts that
        // DEL2 still exists exactly once.
        assertEquals(0, Platform.getService(EntityManager.class).findEntities("Role", new SearchCriteria("Role Name",
                "LDAPROLES-DEL1", SearchCriteria.Operator.EQUAL), new HashSet<String>(), 1L, 10L, null, null).size());
        role("LDAPROLES-DEL2");
    }

    private static void fullRecon(String cn) throws Exception {
        // The filter is part of the job name, so each call gets its own job name, and only groups
        // whose cn matches the filter are reconciled.
        assertEquals("2", JobRunner.run("LdapRolesTest Full Job " + cn, "LDAP Role Create and Update Full Reconciliation",
                "Batch Size", Long.valueOf(1), "Reconciliation Role Search Filter", "(cn=" + cn + ")").getStatus());
    }

    private static void group(LDAPConnection ldap, String cn, String... members) throws Exception {
        // Four fixed LDIF lines plus one uniqueMember line for each member; with no members the
        // entry has just the four lines.
        String[] lines = new String[4 + members.length];
        lines[0] = "dn: cn=" + cn + "," + GROUPS;
        lines[1] = "objectClass: top";
        lines[2] = "objectClass: groupOfUniqueNames";
        lines[3] = "cn: " + cn;
        for (int i = 0; i < members.length; i++) {
            lines[4 + i] = "uniqueMember: " + members[i];
        }
        ldap.add(lines);
    }

    /**
     * Collects entity IDs into a set so they can be compared with related's result.
     */
    private static Set<String> keys(Entity... entities) {
        Set<String> keys = new HashSet<String>();
        for (Entity entity : entities) {
            keys.add(entity.getID());
        }
        return keys;
    }

    /**
     * For each relation of the given name on the entity, takes the participant under the given
     * key, casts it to Entity and keeps its ID.
     */
    private static Set<String> related(Entity entity, String relation, String participant) {
        Set<String> keys = new HashSet<String>();
        for (Relation r : Platform.getService(EntityManager.class).findRelation(entity, relation, null, 1L, 100L,
                null, null)) {
            keys.add(((Entity) r.getParticipants().get(participant)).getID());
        }
        return keys;
    }

    private static Entity role(String name) {
        return one("Role", "Role Name", name);
    }

    private static Entity user(String login) {
        return one("User", "User Login", login);
    }

    /**
     * Requests the LDAP DN and LDAP GUID attributes and fails, with the searched value as the
     * message, unless exactly one entity matches; role and user therefore also assert existence.
     */
    private static Entity one(String type, String attribute, String value) {
        HashSet<String> attrs = new HashSet<String>();
        attrs.add("LDAP DN");
        attrs.add("LDAP GUID");
        List<Entity> found = Platform.getService(EntityManager.class).findEntities(type,
                new SearchCriteria(attribute, value, SearchCriteria.Operator.EQUAL), attrs, 1L, 10L, null, null);
        assertEquals(value, 1, found.size());
        return found.get(0);
    }

    private static LDAPConnection connect() throws Exception {
        // Host and port come from the ldap.url property, and bind DN and password from their own
        // properties; every caller closes the connection with try-with-resources.
        LDAPURL url = new LDAPURL(System.getProperty("ldap.url"));
        return new LDAPConnection(url.getHost(), url.getPort(), System.getProperty("ldap.binddn"),
                                  System.getProperty("ldap.password"));
    }
}
