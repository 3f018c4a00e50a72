/*
 * Exercises password policy creation, lookup, search, deletion and validation through
 * PasswordMgmtService. Some tests run in-process through Platform.getService under the admin
 * context that login pushes; others run from a remote OIMClient logged in as the administrator.
 * Two tests seed the OBJ, RUL, RUE and RPW tables by hand to attach policies to an application by
 * rule and priority. The policy helper fills in only the name and length limits, update binds
 * positional values, and refused runs a create that must fail and digs the
 * InconsistentPasswordRulesException out of the cause chain.
 */
package oracle.iam.passwordmgmt.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.exception.OIMError;
import oracle.iam.identity.exception.UserManagerException;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.domain.repository.DBPasswordPolicyRepository;
import oracle.iam.passwordmgmt.exception.InconsistentPasswordRulesException;
import oracle.iam.passwordmgmt.exception.NoSuchPasswordPolicyException;
import oracle.iam.passwordmgmt.utils.Utils;
import oracle.iam.passwordmgmt.vo.OimPasswordPolicy;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.passwordmgmt.vo.ValidationResult;
import oracle.iam.passwordmgmt.vo.rules.PasswordRuleDescription;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.idm.common.ipf.api.vo.UserId;
import oracle.idm.common.ipf.api.vo.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Password policies kept through the password management service (Platform.getService) and the
 * checks a stored policy makes on passwords.
 */
public class PasswordMgmtServiceTest {

    /**
     * Each test runs inside an admin context with user key 1, and logout pops it after each test
     * so contexts do not pile up.
     */
    @Before
    public void login() {
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        Map<String, Object> details = new HashMap<String, Object>();
        details.put(ContextManager.USERDETAILS.KEY.getKey(), "1");
        details.put(ContextManager.USERDETAILS.HASHKEY.getKey(), "1");
        ContextManager.setUserDetails(details);
    }

    @After
    public void logout() {
        ContextManager.popContext();
    }

    /**
     * A password set for an application account is checked, as ChangeAccountPasswordValidationHandler
     * asks the service, against the policy that the first matching rule of the application's
     * assignments (by priority) picks; a violating password is refused with the rule it breaks.
     */
    @Test
    public void anAccountPasswordIsCheckedAgainstThePolicyThatItsRulePicks() throws Exception {
        PasswordMgmtService service = Platform.getService(PasswordMgmtService.class);
        service.create(policy("PwdTest-Contractors", 12, null));
        service.create(policy("PwdTest-Everyone", 6, null));
        try (Connection c = Platform.getOperationalDS().getConnection()) {
            // One application and two rules: rule 960001 has one condition on usr_emp_type with
            // the value Contractor, and rule 960002 has no condition rows and RUL_DEFAULT 1.
            update(c, "INSERT INTO OBJ (OBJ_KEY, OBJ_NAME) VALUES (?, ?)", 960001L, "PwdTestApp");
            update(c, "INSERT INTO RUL (RUL_KEY, RUL_OPERATOR, RUL_DEFAULT) VALUES (?, ?, ?)", 960001L, "AND", 0);
            update(c, "INSERT INTO RUE (RUL_KEY, RUE_INDEX, RUE_ATTRIBUTE, RUE_OPERATION, RUE_VALUE) VALUES (?, ?, ?, ?, ?)",
                    960001L, 0, "usr_emp_type", "0", "Contractor");
            update(c, "INSERT INTO RUL (RUL_KEY, RUL_OPERATOR, RUL_DEFAULT) VALUES (?, ?, ?)", 960002L, "AND", 1);
            // Priority 2 links the default rule to the 6-character policy, and priority 1 links
            // the contractor rule to the 12-character policy. A contractor is refused below at 10
            // characters, so the priority-1 rule must be the one that picks the policy.
            update(c, "INSERT INTO RPW (RPW_KEY, OBJ_KEY, PWR_KEY, RUL_KEY, RPW_PRIORITY) VALUES (?, ?, ?, ?, ?)", 960001L,
                    960001L, Long.valueOf(service.getDetails("PwdTest-Everyone").getId()), 960002L, 2);
            update(c, "INSERT INTO RPW (RPW_KEY, OBJ_KEY, PWR_KEY, RUL_KEY, RPW_PRIORITY) VALUES (?, ?, ?, ?, ?)", 960002L,
                    960001L, Long.valueOf(service.getDetails("PwdTest-Contractors").getId()), 960001L, 1);
        }
        // These users are unsaved value objects carrying only their employee type, the one
        // attribute the seeded rule condition names.
        User contractor = new User(null);
        contractor.setAttribute("usr_emp_type", "Contractor");
        User employee = new User(null);
        employee.setAttribute("usr_emp_type", "Full-Time");

        // password10 has 10 characters: under the contractors' 12 but over the default's 6. So the
        // same password fails for the contractor and passes for the employee.
        ValidationResult refused = service.validatePasswordAgainstPolicy("password10".toCharArray(), contractor, "PwdTestApp", Locale.US);
        assertFalse(refused.isPasswordValid());
        List<PasswordRuleDescription> broken = refused.getPolicyViolationsDescription().getPasswordRulesDescription();
        assertEquals(1, broken.size());
        assertEquals("IAM-3053056", broken.get(0).getResourceBundleKey());
        // The placeholder carries the minimum length of the policy that was picked, and 12 shows
        // it is the contractors' policy.
        assertEquals("12", broken.get(0).getPlaceHolderValue());
        assertTrue(service.validatePasswordAgainstPolicy("password10".toCharArray(), employee, "PwdTestApp", Locale.US).isPasswordValid());
        // The 4-character password fails even the 6-character minimum, which shows the employee is
        // checked against a policy and not against none.
        assertFalse(service.validatePasswordAgainstPolicy("pass".toCharArray(), employee, "PwdTestApp", Locale.US).isPasswordValid());
    }

    /** A policy created through the service, read back from PWR, refuses a password with the rules it breaks. */
    @Test
    public void aStoredPolicyRefusesAPasswordWithTheRulesItBreaks() {
        PasswordMgmtService service = Platform.getService(PasswordMgmtService.class);
        PasswordPolicyInfo info = policy("PwdTest-Strength", 8, null);
        info.setMinNumerals(1);
        info.setUserIdDisallowed(Boolean.TRUE);
        service.create(info);

        String id = service.getDetails("PwdTest-Strength").getId();
        // The policy is read straight from DBPasswordPolicyRepository by its id and then validated
        // locally rather than through the service.
        OimPasswordPolicy policy = new DBPasswordPolicyRepository().find(id);
        // The user info carries a GUID and the login that the user-id rule compares the password
        // against.
        UserInfo user = new UserInfo(new UserId(UserId.Type.GUID, null, "1", ""), 0);
        user.setLoginId("jdoe");

        // The 5-character password is under 8 and contains the login, so two rules fail, with the
        // minimum-length violation listed first; it does hold a numeral, so that rule passes.
        ValidationResult refused = Utils.getOimValidationResultVO(policy.validatePassword("jdoe1".toCharArray(), user, Locale.US));
        assertFalse(refused.isPasswordValid());
        List<PasswordRuleDescription> broken = refused.getPolicyViolationsDescription().getPasswordRulesDescription();
        assertEquals(2, broken.size());
        assertEquals("IAM-3053056", broken.get(0).getResourceBundleKey());
        assertEquals("8", broken.get(0).getPlaceHolderValue());

        // secretpass is long enough and does not hold the login, but it has no numeral, so exactly
        // one rule fails; adding a 7 makes it valid.
        assertEquals(1, Utils.getOimValidationResultVO(policy.validatePassword("secretpass".toCharArray(), user, Locale.US))
                .getPolicyViolationsDescription().getPasswordRulesDescription().size());
        assertTrue(Utils.getOimValidationResultVO(policy.validatePassword("secret7pass".toCharArray(), user, Locale.US))
                .isPasswordValid());
    }

    /** A policy whose rules contradict each other, or that takes another policy's name, is not stored. */
    @Test
    public void inconsistentOrDuplicatePoliciesAreRefused() {
        PasswordMgmtService service = Platform.getService(PasswordMgmtService.class);
        // A minimum of 10 over a maximum of 6 contradicts itself, so exactly one error is reported
        // and nothing is stored under that name.
        InconsistentPasswordRulesException contradiction = refused(service, policy("PwdTest-Contradiction", 10, 6));
        assertEquals(1, contradiction.getErrors().size());
        assertNull(service.getDetails("PwdTest-Contradiction"));

        service.create(policy("PwdTest-Taken", 6, null));
        // The second policy differs only in its minimum length of 8; it is refused, and the stored
        // policy keeps its 6.
        InconsistentPasswordRulesException duplicate = refused(service, policy("PwdTest-Taken", 8, null));
        List<String> codes = new ArrayList<String>();
        for (OIMError error : duplicate.getErrors()) {
            codes.add(error.getErrorCode());
        }
        // Comparing the whole code list shows the taken name is the only error, since a minimum of
        // 8 with no maximum is otherwise consistent.
        assertEquals(java.util.Arrays.asList("IAM-3053004"), codes);
        assertEquals(Integer.valueOf(6), service.getDetails("PwdTest-Taken").getMinLength());
    }

    /**
     * From a client, a created policy comes back with its key; a second policy with its name is
     * refused with the service's exception.
     */
    @Test
    public void aClientCreatesAPolicyWithItsKeyAndIsRefusedADuplicateName() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            PasswordMgmtService service = client.getService(PasswordMgmtService.class);
            // create returns the stored policy, and its id must equal the one a later lookup by
            // name returns.
            String id = service.create(policy("PwdTest-Client", 6, null)).getId();
            assertNotNull(id);
            assertEquals(service.getDetails("PwdTest-Client").getId(), id);
            try {
                service.create(policy("PwdTest-Client", 7, null));
                fail("a second policy PwdTest-Client was stored");
            } catch (InconsistentPasswordRulesException expected) {
                assertEquals("IAM-3053004", expected.getErrors().get(0).getErrorCode());
            }
        } finally {
            client.logout();
        }
    }

    /**
     * From a client, under a policy that disallows the user ID, the first name and the last name,
     * an existing user's password change holding its stored login or either name is refused with
     * the rule it breaks, as validating by the user's key reports it; a clean one is taken.
     */
    @Test
    public void anExistingUsersPasswordChangeIsCheckedAgainstItsStoredLoginAndNames() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            PasswordMgmtService service = client.getService(PasswordMgmtService.class);
            // Minimum length 6, with the login and both names disallowed and no other rule set, so
            // each case below breaks exactly one rule.
            PasswordPolicyInfo info = policy("PwdTest-Names", 6, null);
            info.setUserIdDisallowed(Boolean.TRUE);
            info.setFirstNameDisallowed(Boolean.TRUE);
            info.setLastNameDisallowed(Boolean.TRUE);
            service.create(info);
            OrganizationManager orgs = client.getService(OrganizationManager.class);
            Organization org = new Organization(null);
            org.setAttribute("Organization Name", "PwdTest-NamesOrg");
            org.setAttribute("Password Policy", Long.valueOf(service.getDetails("PwdTest-Names").getId()));
            org.setAttribute("parent_key", Long.valueOf(orgs.getDetails("Top", null, true).getEntityId()));
            User user = new User(null);
            user.setLogin("PWDTESTNAMES");
            user.setFirstName("Fnbq");
            user.setLastName("Plast");
            user.setEmployeeType("Full-Time");
            user.setUserType("End-User");
            user.setOrganizationKey(orgs.create(org));
            // The initial password meets the minimum and holds neither the login nor either name,
            // so the user is created.
            user.setAttribute("usr_password", "Start123");
            UserManager users = client.getService(UserManager.class);
            String key = users.create(user).getEntityId();

            // Each case pairs a password with the one rule key it must break, in this order: the
            // stored login in capitals, the first name, the last name. Each password is at least 6
            // long and holds only its own name; for example, Fnbq2#Good9 contains Fnbq but neither
            // Plast nor PWDTESTNAMES.
            String[][] cases = { { "xPWDTESTNAMES1", "ipf.rule.user_id_disallowed" },
                { "Fnbq2#Good9", "ipf.rule.first_name_disallowed" }, { "xPlast99", "ipf.rule.last_name_disallowed" } };
            for (String[] c : cases) {
                try {
                    // The change must fail with a UserManagerException whose message holds the
                    // rule key, and validating by the user's key must report that rule and no
                    // other.
                    users.changePassword(key, c[0].toCharArray(), false);
                    fail("the password " + c[0] + " was taken");
                } catch (UserManagerException expected) {
                    assertTrue(expected.getMessage(), expected.getMessage().contains(c[1]));
                }
                List<PasswordRuleDescription> broken = service.validatePasswordAgainstPolicy(c[0].toCharArray(), key, Locale.US)
                        .getPolicyViolationsDescription().getPasswordRulesDescription();
                assertEquals(1, broken.size());
                assertEquals(c[1], broken.get(0).getResourceBundleKey());
            }
            // Logging in as the user with the new password shows that the clean change was stored.
            users.changePassword(key, "Clean123".toCharArray(), false);
            OIMClient self = new OIMClient(env);
            self.login("PWDTESTNAMES", "Clean123".toCharArray());
            self.logout();
        } finally {
            client.logout();
        }
    }

    /** Policies are found by a name pattern, and deleting one by name removes it; an unknown name is reported. */
    @Test
    public void policiesAreSearchedByNameAndDeleted() {
        PasswordMgmtService service = Platform.getService(PasswordMgmtService.class);
        service.create(policy("PwdTest-Search-A", 6, null));
        service.create(policy("PwdTest-Search-B", 7, null));

        // With a trailing *, EQUAL on pwr_name is expected to match both A and B.
        assertEquals(2, service.search(new SearchCriteria("pwr_name", "PwdTest-Search-*", SearchCriteria.Operator.EQUAL)).size());
        service.delete("PwdTest-Search-A");
        // BEGINS_WITH on the prefix, with no wildcard, must find only B once A is gone.
        List<PasswordPolicyInfo> left = service.search(new SearchCriteria("pwr_name", "PwdTest-Search", SearchCriteria.Operator.BEGINS_WITH));
        assertEquals(1, left.size());
        assertEquals("PwdTest-Search-B", left.get(0).getName());
        try {
            // Deleting a name that is already gone must throw NoSuchPasswordPolicyException.
            service.delete("PwdTest-Search-A");
            fail("a deleted policy was deleted again");
        } catch (NoSuchPasswordPolicyException expected) {
        }
    }

    /** Deleting a policy also removes the application assignments (RPW rows) that pick it. */
    @Test
    public void deletingAPolicyRemovesItsApplicationAssignments() throws Exception {
        TestServer.port();
        PasswordMgmtService service = Platform.getService(PasswordMgmtService.class);
        service.create(policy("PwdTest-Assigned", 6, null));
        Long id = Long.valueOf(service.getDetails("PwdTest-Assigned").getId());
        try (Connection c = Platform.getOperationalDS().getConnection()) {
            // Only PWR_KEY ties this RPW row to the policy; the count taken after the delete must
            // be zero.
            update(c, "INSERT INTO RPW (RPW_KEY, OBJ_KEY, PWR_KEY, RUL_KEY, RPW_PRIORITY) VALUES (?, ?, ?, ?, ?)", 960011L,
                    960011L, id, 960011L, 1);
            // The delete goes through the service while the connection stays open, and the count
            // is read afterwards on that same connection.
            service.delete("PwdTest-Assigned");
            try (PreparedStatement s = c.prepareStatement("SELECT COUNT(*) FROM RPW WHERE PWR_KEY = ?")) {
                s.setLong(1, id);
                try (ResultSet rs = s.executeQuery()) {
                    rs.next();
                    assertEquals(0, rs.getInt(1));
                }
            }
        }
    }

    /**
     * A null minimum or maximum is passed to the setter as is; no other rule of the policy is
     * filled in.
     */
    private static PasswordPolicyInfo policy(String name, Integer minLength, Integer maxLength) {
        PasswordPolicyInfo info = new PasswordPolicyInfo();
        info.setName(name);
        info.setMinLength(minLength);
        info.setMaxLength(maxLength);
        return info;
    }

    /**
     * Value i binds to placeholder i + 1, and setObject picks the SQL type from each Java value,
     * which is why keys are passed as Long and flags as int.
     */
    private static void update(Connection c, String sql, Object... values) throws Exception {
        try (PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                s.setObject(i + 1, values[i]);
            }
            s.executeUpdate();
        }
    }

    /**
     * Returns the first InconsistentPasswordRulesException in the cause chain of whatever create
     * throws, so a wrapped one is found too. Any other failure becomes an AssertionError with the
     * original as its cause, and a create that succeeds fails the test.
     */
    private static InconsistentPasswordRulesException refused(PasswordMgmtService service, PasswordPolicyInfo info) {
        try {
            service.create(info);
        } catch (Exception e) {
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof InconsistentPasswordRulesException) {
                    return (InconsistentPasswordRulesException) t;
                }
            }
            throw new AssertionError(e);
        }
        // fail throws, so the null return below only satisfies the method's return type.
        fail("policy " + info.getName() + " was stored");
        return null;
    }
}
