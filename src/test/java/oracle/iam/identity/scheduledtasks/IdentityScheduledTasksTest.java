/*
 * Runs identity scheduled tasks once each through JobRunner and checks their effect by querying
 * the USR, USG and OUM tables over the operational data source. Each test signs in first and pops
 * the context afterwards. Test users are created through the user service in one shared
 * organization built lazily by baseOrgKey(). SQL UPDATEs then put them into the state a task looks
 * for, such as locked, disabled with a delete date, or without an organization. Every test
 * requires status "2" from JobRunner.run before it reads the database.
 */
package oracle.iam.identity.scheduledtasks;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.SearchRuleUtils;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;
import oracle.iam.scheduler.JobRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The identity scheduled tasks, each run once as a job from a client, and their effect in the database. */
public class IdentityScheduledTasksTest {

    /**
     * Signs in before each test so the service calls, SQL fixtures and job runs have a context.
     */
    @Before
    public void login() throws Exception {
        JobRunner.signIn();
    }

    /**
     * Pops the top context after each test, pairing with the sign-in above.
     */
    @After
    public void logout() {
        ContextManager.popContext();
    }

    /** Users locked for too many login attempts are unlocked once their lock time has passed, and not before. */
    @Test
    public void unlockTaskUnlocksUsersWhoseLockTimeHasPassed() throws Exception {
        // Lock times are kept in seconds since 1970, so milliseconds are divided by 1000; with now
        // = 1000 the users are locked until 940, 999 and 4600, and only the first two are past
        // due.
        long now = System.currentTimeMillis() / 1000L;
        String first = lockedUser("SCHTEST-UNLOCK1", now - 60);
        String second = lockedUser("SCHTEST-UNLOCK2", now - 1);
        String later = lockedUser("SCHTEST-UNLOCK3", now + 3600);

        // The first argument names the job instance, the second the task it runs.
        assertEquals("2", JobRunner.run("SchTest Unlock Job", "Automatically Unlock User").getStatus());

        assertEquals("0", column(first, "USR_LOCKED"));
        assertEquals("0", column(second, "USR_LOCKED"));
        assertEquals("1", column(later, "USR_LOCKED"));
    }

    /** Disabled users whose delete date has passed are deleted; one not yet due and an enabled one stay. */
    @Test
    public void delayedDeleteTaskDeletesDueDisabledUsers() throws Exception {
        // One day in milliseconds is 86,400,000; the long literal matters because 30 * day is
        // 2,592,000,000, which would overflow an int.
        long day = 24L * 3600 * 1000;
        // Two disabled users are due (2 and 30 days past), one is due in 2 days, and an Active
        // user is past its date; only the first two may end Deleted.
        String first = disabledUser("SCHTEST-DELDEL1", "Disabled", System.currentTimeMillis() - 2 * day);
        String second = disabledUser("SCHTEST-DELDEL2", "Disabled", System.currentTimeMillis() - 30 * day);
        String later = disabledUser("SCHTEST-DELDEL3", "Disabled", System.currentTimeMillis() + 2 * day);
        String active = disabledUser("SCHTEST-DELDEL4", "Active", System.currentTimeMillis() - 2 * day);

        assertEquals("2", JobRunner.run("SchTest Delayed Delete Job", "Delayed Delete User").getStatus());

        assertEquals("Deleted", column(first, "USR_STATUS"));
        assertEquals("Deleted", column(second, "USR_STATUS"));
        assertEquals("Disabled", column(later, "USR_STATUS"));
        assertEquals("Active", column(active, "USR_STATUS"));
    }

    /** With a batch size below the number of due users, the task goes on until all of them are deleted. */
    @Test
    public void delayedDeleteTaskDeletesDueUsersBeyondTheFirstBatch() throws Exception {
        // Two due users with a Batch Size of 1 cannot both be deleted in one batch.
        long day = 24L * 3600 * 1000;
        String first = disabledUser("SCHTEST-DELBATCH1", "Disabled", System.currentTimeMillis() - 2 * day);
        String second = disabledUser("SCHTEST-DELBATCH2", "Disabled", System.currentTimeMillis() - 2 * day);

        // The extra name and long value set the task's Batch Size parameter for this run.
        assertEquals("2", JobRunner.run("SchTest Delayed Delete Batch Job", "Delayed Delete User", "Batch Size", 1L).getStatus());

        assertEquals("Deleted", column(first, "USR_STATUS"));
        assertEquals("Deleted", column(second, "USR_STATUS"));
    }

    /** An organization created with a user membership rule gets the matching users when its memberships are refreshed. */
    @Test
    public void orgMembershipRefreshAddsTheMatchingUsers() throws Exception {
        // Two users match the rule's Last Name and the third does not, so only two rule-based
        // members are expected.
        String first = user("SCHTEST-RULE1", "SchRuleMatch");
        String second = user("SCHTEST-RULE2", "SchRuleMatch");
        user("SCHTEST-RULE3", "SchRuleOther");
        Organization org = new Organization(null);
        org.setAttribute("Organization Name", "SchTest-RuleOrg");
        org.setAttribute("parent_key", Long.valueOf(topKey()));
        // The membership rule is stored as the string SearchRuleUtils builds from an EQUAL rule on
        // Last Name for the User entity.
        org.setAttribute("User Membership Rule", SearchRuleUtils.getSearchRuleString(
                new SearchRule("Last Name", "SchRuleMatch", SearchCriteria.Operator.EQUAL), "User"));
        String orgKey = Platform.getService(OrganizationManager.class).create(org);

        assertEquals("2", JobRunner.run("SchTest Org Refresh Job", "Refresh Organization User Memberships").getStatus());

        // ruleBasedMembers orders by USR_KEY, so this list assumes first received the smaller key.
        assertEquals(Arrays.asList(Long.valueOf(first), Long.valueOf(second)), ruleBasedMembers(orgKey));
    }

    /** A role whose membership rule is set to be evaluated later grants the matching users when role memberships are refreshed. */
    @Test
    public void roleMembershipRefreshGrantsTheMatchingUsers() throws Exception {
        String first = user("SCHTEST-ROLERULE1", "SchRoleRuleMatch");
        String second = user("SCHTEST-ROLERULE2", "SchRoleRuleMatch");
        user("SCHTEST-ROLERULE3", "SchRoleRuleOther");
        Role role = new Role(new HashMap<String, Object>());
        role.setName("SchTest-RuleRole");
        RoleManager roles = Platform.getService(RoleManager.class);
        String roleKey = roles.create(role).getEntityId();
        // The grants are checked only after the refresh job, so the rule set here must take effect
        // through that job.
        roles.setUserMembershipRule(roleKey, new SearchRule("Last Name", "SchRoleRuleMatch", SearchCriteria.Operator.EQUAL), true);

        assertEquals("2", JobRunner.run("SchTest Role Refresh Job", "Refresh Role Memberships").getStatus());

        List<Long> granted = new ArrayList<Long>();
        // Grants are read from USG by the role key, ordered by USR_KEY to match the creation order
        // of first and second.
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement("SELECT USR_KEY FROM USG WHERE UGP_KEY = ? ORDER BY USR_KEY")) {
            ps.setLong(1, Long.parseLong(roleKey));
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    granted.add(rs.getLong(1));
                }
            }
        }
        assertEquals(Arrays.asList(Long.valueOf(first), Long.valueOf(second)), granted);
    }

    /**
     * Users without an organization are saved again with none, an empty display name filled from
     * the common name; a user with an organization is left alone.
     */
    @Test
    public void setOrganizationKeyResavesUsersWithoutOrganization() throws Exception {
        String first = user("SCHTEST-NOORG1", "NoOrg");
        String second = user("SCHTEST-NOORG2", "NoOrg");
        String withOrg = user("SCHTEST-NOORG3", "NoOrg");
        // The CASE has no ELSE, so ACT_KEY stays only for withOrg and becomes NULL for first and
        // second; all three lose their display name, and their common name becomes the login, e.g.
        // first gets USR_COMMON_NAME SCHTEST-NOORG1.
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement(
                     "UPDATE USR SET ACT_KEY = CASE WHEN USR_KEY = ? THEN ACT_KEY END, USR_DISPLAY_NAME = NULL, "
                     + "USR_COMMON_NAME = USR_LOGIN WHERE USR_KEY IN (?, ?, ?)")) {
            // Parameter 1 feeds the CASE and parameters 2 to 4 the IN list, so withOrg's key is
            // bound twice.
            ps.setLong(1, Long.parseLong(withOrg));
            ps.setLong(2, Long.parseLong(first));
            ps.setLong(3, Long.parseLong(second));
            ps.setLong(4, Long.parseLong(withOrg));
            ps.executeUpdate();
        }

        assertEquals("2", JobRunner.run("SchTest Set Org Key Job", "Set Organization Key").getStatus());

        // The filled display name equals the login because the UPDATE copied the login into the
        // common name.
        assertEquals("SCHTEST-NOORG1", column(first, "USR_DISPLAY_NAME"));
        assertEquals("SCHTEST-NOORG2", column(second, "USR_DISPLAY_NAME"));
        // ACT_KEY stays null after the resave, and withOrg keeps a null display name because it
        // still has an organization.
        assertEquals(null, column(first, "ACT_KEY"));
        assertEquals(null, column(withOrg, "USR_DISPLAY_NAME"));
    }

    /**
     * Looks up the organization named Top and returns its key, used as parent for the
     * organizations created here.
     */
    private static String topKey() throws Exception {
        return Platform.getService(OrganizationManager.class).getDetails("Top", null, true).getEntityId();
    }

    /**
     * Key of the shared test organization; null until the first call of baseOrgKey().
     */
    private static String baseOrgKey;

    /** The organization (with a password policy) the test users are created in. */
    private static synchronized String baseOrgKey() throws Exception {
        // The policy and organization are created on the first call only; synchronized so that
        // concurrent callers cannot both see null and create them twice.
        if (baseOrgKey == null) {
            PasswordMgmtService policies = Platform.getService(PasswordMgmtService.class);
            PasswordPolicyInfo policy = new PasswordPolicyInfo();
            policy.setName("SchTest-Policy");
            policy.setMinLength(6);
            policies.create(policy);
            Organization org = new Organization(null);
            org.setAttribute("Organization Name", "SchTest-Base");
            // The organization refers to the policy by its numeric id, looked up by name after the
            // policy is created.
            org.setAttribute("Password Policy", Long.valueOf(policies.getDetails("SchTest-Policy").getId()));
            org.setAttribute("parent_key", Long.valueOf(topKey()));
            baseOrgKey = Platform.getService(OrganizationManager.class).create(org);
        }
        return baseOrgKey;
    }

    /**
     * Creates a user in the shared organization and returns its key; the last name is what the
     * rule tests match on.
     */
    private static String user(String login, String lastName) throws Exception {
        User user = new User(null);
        user.setLogin(login);
        user.setFirstName("Sch");
        user.setLastName(lastName);
        user.setEmployeeType("Full-Time");
        user.setUserType("End-User");
        user.setOrganizationKey(baseOrgKey());
        return Platform.getService(UserManager.class).create(user).getEntityId();
    }

    /** A user locked for too many login attempts until the given time (seconds since 1970). */
    private static String lockedUser(String login, long lockedUntil) throws Exception {
        // The user is created through the service, then the lock columns are overwritten directly,
        // with the unlock time in seconds in USR_LOCK_DURATION_INSEC.
        String key = user(login, "Locked");
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement(
                     "UPDATE USR SET USR_LOCKED = '1', USR_MANUALLY_LOCKED = '2', USR_LOCK_DURATION_INSEC = ? WHERE USR_KEY = ?")) {
            ps.setLong(1, lockedUntil);
            ps.setLong(2, Long.parseLong(key));
            ps.executeUpdate();
        }
        return key;
    }

    /** A user with the given status whose automatic delete date is the given time. */
    private static String disabledUser(String login, String status, long deleteOn) throws Exception {
        // Status is a parameter so the same helper also makes the Active user that the delete task
        // must leave alone.
        String key = user(login, "DelayedDelete");
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement(
                     "UPDATE USR SET USR_STATUS = ?, USR_AUTOMATICALLY_DELETE_ON = ? WHERE USR_KEY = ?")) {
            ps.setString(1, status);
            // deleteOn is milliseconds since 1970, the unit the Timestamp constructor takes.
            ps.setTimestamp(2, new Timestamp(deleteOn));
            ps.setLong(3, Long.parseLong(key));
            ps.executeUpdate();
        }
        return key;
    }

    /**
     * Only memberships flagged OUM_RULE_BASED = '1' count, ordered by USR_KEY for a stable
     * comparison.
     */
    private static List<Long> ruleBasedMembers(String orgKey) throws Exception {
        List<Long> members = new ArrayList<Long>();
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement("SELECT USR_KEY FROM OUM WHERE ACT_KEY = ? AND OUM_RULE_BASED = '1' ORDER BY USR_KEY")) {
            ps.setLong(1, Long.parseLong(orgKey));
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    members.add(rs.getLong(1));
                }
            }
        }
        return members;
    }

    /**
     * The column name is concatenated because identifiers cannot be bound parameters; every caller
     * here passes a fixed column name.
     */
    private static String column(String userKey, String column) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement("SELECT " + column + " FROM USR WHERE USR_KEY = ?")) {
            ps.setLong(1, Long.parseLong(userKey));
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                // getString returns null for a SQL NULL, which the ACT_KEY and display name
                // assertions compare against.
                return rs.getString(1);
            }
        }
    }
}
