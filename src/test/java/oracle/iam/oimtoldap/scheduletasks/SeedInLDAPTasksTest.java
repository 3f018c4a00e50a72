/*
 * Runs the scheduled jobs that copy users, roles, role memberships and the role hierarchy into an
 * LDAP directory. It then reads the entries back with the UnboundID SDK. Each test signs in
 * through JobRunner first and pops the platform context afterwards. Entities are created through
 * the platform services. Once a job has seeded an entity, its "LDAP DN" attribute names its entry,
 * which dn() reads and directory() lets the tests fetch. The membership and hierarchy tests put
 * their roles and users into the directory themselves through SeedOIMDataInLDAP, so the job under
 * test only has to add the relationships.
 */
package oracle.iam.oimtoldap.scheduletasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.LDAPURL;
import com.unboundid.ldap.sdk.SearchResultEntry;

import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.oimtoldap.api.SeedOIMDataInLDAP;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.scheduler.JobRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The tasks that seed the directory (the host's directory stand-in), run once as jobs from a client. */
public class SeedInLDAPTasksTest {

    /**
     * Runs before every test so that the platform services called below have a signed-in context.
     */
    @Before
    public void login() throws Exception {
        JobRunner.signIn();
    }

    /**
     * Pops the context pushed at sign-in, so it does not leak into the next test.
     */
    @After
    public void logout() {
        ContextManager.popContext();
    }

    /** Users not yet in the directory are written into it, and keep the DN of their entry. */
    @Test
    public void seedingWritesTheUsersIntoTheDirectory() throws Exception {
        String first = user("SCHTEST-SEED1", "Seeded");
        String second = user("SCHTEST-SEED2", "Seeded");

        // JobRunner.run takes a job name and a task name. Every seeding run in this class must end
        // with status "2".
        assertEquals("2", JobRunner.run("SchTest Seed Users Job", "Seed OIM Users In LDAP").getStatus());

        try (LDAPConnection ldap = directory()) {
            for (String key : new String[] { first, second }) {
                // The DN is read from the user entity, where the job stored it, and then looked up
                // in the directory.
                String dn = (String) Platform.getService(EntityManager.class).findEntity("User", key).getAttribute("LDAP DN");
                SearchResultEntry entry = ldap.getEntry(dn);
                assertNotNull(dn, entry);
                // The sn attribute carries the last name given to user().
                assertEquals("Seeded", entry.getAttributeValue("sn"));
            }
            // For example, login SCHTEST-SEED1 gives the entry uid=SCHTEST-SEED1 under
            // cn=Users,dc=security,dc=local.
            assertEquals("uid=SCHTEST-SEED1,cn=Users,dc=security,dc=local",
                    Platform.getService(EntityManager.class).findEntity("User", first).getAttribute("LDAP DN"));
        }
    }

    /** Roles not yet in the directory are written into it as groups, and keep the DN of their entry. */
    @Test
    public void seedingWritesTheRolesIntoTheDirectory() throws Exception {
        String first = role("SchTestSeedRole1");
        String second = role("SchTestSeedRole2");

        assertEquals("2", JobRunner.run("SchTest Seed Roles Job", "Seed OIM Roles In LDAP").getStatus());

        try (LDAPConnection ldap = directory()) {
            // Each role becomes a group entry whose cn is the role's name.
            assertEquals("SchTestSeedRole1", ldap.getEntry(dn("Role", first)).getAttributeValue("cn"));
            assertEquals("SchTestSeedRole2", ldap.getEntry(dn("Role", second)).getAttributeValue("cn"));
        }
    }

    /** More than a page (100) of roles not yet in the directory are all written into it. */
    @Test
    public void seedingWritesMoreThanAPageOfRolesIntoTheDirectory() throws Exception {
        String last = null;
        // Creating 101 roles puts at least one past a page of 100. Only the last one created is
        // then checked for a DN.
        for (int i = 0; i < 101; i++) {
            last = role("SchTestSeedPageRole" + i);
        }

        assertEquals("2", JobRunner.run("SchTest Seed Page Of Roles Job", "Seed OIM Roles In LDAP").getStatus());

        assertNotNull(dn("Role", last));
    }

    /** The members of a role in the directory become members of its group. */
    @Test
    public void seedingWritesTheRoleMembershipsIntoTheDirectory() throws Exception {
        SeedOIMDataInLDAP seed = Platform.getService(SeedOIMDataInLDAP.class);
        String role = role("SchTestSeedMemberRole");
        String first = user("SCHTEST-SEEDMEMBER1", "Member");
        String second = user("SCHTEST-SEEDMEMBER2", "Member");
        // Both roles and users are put into the directory before the job runs, because group
        // members are written as the users' entry DNs.
        seed.createRoleInLDAP(role, true);
        seed.createUserInLDAP(first, true);
        seed.createUserInLDAP(second, true);
        // The grant happens after seeding, so the memberships can reach the directory only through
        // the job.
        Platform.getService(RoleManager.class).grantRole(role, new HashSet<String>(Arrays.asList(first, second)));

        assertEquals("2", JobRunner.run("SchTest Seed Memberships Job", "Seed Role Membership In LDAP").getStatus());

        try (LDAPConnection ldap = directory()) {
            SearchResultEntry group = ldap.getEntry(dn("Role", role));
            // Sets are compared so the order of the uniquemember values does not matter, only that
            // they are exactly the two user DNs.
            assertEquals(new HashSet<String>(Arrays.asList(dn("User", first), dn("User", second))),
                    new HashSet<String>(Arrays.asList(group.getAttributeValues("uniquemember"))));
        }
    }

    /** A child role in the directory becomes a member of its parent's group. */
    @Test
    public void seedingWritesTheRoleHierarchyIntoTheDirectory() throws Exception {
        SeedOIMDataInLDAP seed = Platform.getService(SeedOIMDataInLDAP.class);
        String parent = role("SchTestSeedParentRole");
        String child = role("SchTestSeedChildRole");
        seed.createRoleInLDAP(parent, true);
        seed.createRoleInLDAP(child, true);
        // The hierarchy is expected as exactly one uniquemember value on the parent's group: the
        // child's DN.
        Platform.getService(RoleManager.class).addRoleRelationship(parent, child);

        assertEquals("2", JobRunner.run("SchTest Seed Hierarchy Job", "Seed Role Hierarchy In LDAP").getStatus());

        try (LDAPConnection ldap = directory()) {
            assertEquals(Collections.singletonList(dn("Role", child)),
                    Arrays.asList(ldap.getEntry(dn("Role", parent)).getAttributeValues("uniquemember")));
        }
    }

    /**
     * Host and port are parsed from the ldap.url property, and the connection binds with the
     * ldap.binddn and ldap.password properties. Callers close it through try-with-resources.
     */
    private static LDAPConnection directory() throws Exception {
        LDAPURL url = new LDAPURL(System.getProperty("ldap.url"));
        return new LDAPConnection(url.getHost(), url.getPort(), System.getProperty("ldap.binddn"),
                                  System.getProperty("ldap.password"));
    }

    private static String dn(String entityType, String key) {
        return (String) Platform.getService(EntityManager.class).findEntity(entityType, key).getAttribute("LDAP DN");
    }

    private static String role(String name) throws Exception {
        // The role starts from an empty attribute map. The entity id of the create result is the
        // key that findEntity and grantRole take.
        Role role = new Role(new HashMap<String, Object>());
        role.setName(name);
        return Platform.getService(RoleManager.class).create(role).getEntityId();
    }

    /**
     * Shared by all tests and created on first use, so every test user lands in the same
     * organization.
     */
    private static String orgKey;

    /**
     * The password policy has to exist first, because the organization refers to its id. The
     * organization's parent is the one named "Top". A failure partway through leaves orgKey null,
     * so the next call starts over from creating the policy.
     */
    private static synchronized String orgKey() throws Exception {
        if (orgKey == null) {
            PasswordMgmtService policies = Platform.getService(PasswordMgmtService.class);
            PasswordPolicyInfo policy = new PasswordPolicyInfo();
            policy.setName("SchTest-SeedPolicy");
            policy.setMinLength(6);
            policies.create(policy);
            Organization org = new Organization(null);
            org.setAttribute("Organization Name", "SchTest-Seed");
            org.setAttribute("Password Policy", Long.valueOf(policies.getDetails("SchTest-SeedPolicy").getId()));
            org.setAttribute("parent_key", Long.valueOf(Platform.getService(OrganizationManager.class)
                    .getDetails("Top", null, true).getEntityId()));
            orgKey = Platform.getService(OrganizationManager.class).create(org);
        }
        return orgKey;
    }

    private static String user(String login, String lastName) throws Exception {
        User user = new User(null);
        user.setLogin(login);
        user.setFirstName("Sch");
        user.setLastName(lastName);
        user.setEmployeeType("Full-Time");
        user.setUserType("End-User");
        // Every user created here goes into the shared organization built by orgKey().
        user.setOrganizationKey(orgKey());
        return Platform.getService(UserManager.class).create(user).getEntityId();
    }
}
