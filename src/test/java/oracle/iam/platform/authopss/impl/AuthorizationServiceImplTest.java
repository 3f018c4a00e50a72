/*
 * Inserts two users without an admin role straight into the USR table once per class. It then
 * switches the thread's context between them and the administrator (key "1") to check which
 * service calls authorization lets through. login pushes an ADMIN-type context carrying the user
 * key, and logout pops one context after each test. A test that switches users therefore pops its
 * earlier context itself before logging in again. Denials are told apart by exception type and,
 * where the service gives one, by error code.
 */
package oracle.iam.platform.authopss.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;

import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.exception.AccessDeniedException;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.policyengine.api.PolicyManager;
import oracle.iam.policyengine.vo.Policy;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.vo.RequestSearchCriteria;

import host.TestServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What the seeded authorization data gives a plain user (a user without admin role): the
 * self-service capabilities of the "Self Service Capabilities" policy, and no administration;
 * the seeded administrator (usr_key 1) holds the system administrator admin role.
 */
public class AuthorizationServiceImplTest {

    /**
     * These are user keys of the inserted rows; each also forms the login AUTHZTEST-<key> and the
     * last name.
     */
    private static final String PLAIN = "980001";
    private static final String OTHER = "980002";

    @BeforeClass
    public static void plainUsers() throws Exception {
        // The returned port is unused; the call makes sure the test server is running before its
        // operational data source is used.
        TestServer.port();
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME,"
                     + " USR_LAST_NAME, ACT_KEY) VALUES (?, ?, 'Active', 'Plain', ?, 1)")) {
            // Both rows share one prepared statement, e.g. "980001" gives USR_KEY 980001, login
            // AUTHZTEST-980001 and last name 980001, with status Active and ACT_KEY 1.
            for (String key : new String[] { PLAIN, OTHER }) {
                ps.setLong(1, Long.parseLong(key));
                ps.setString(2, "AUTHZTEST-" + key);
                ps.setString(3, key);
                ps.executeUpdate();
            }
        }
    }

    /**
     * Pushes a new ADMIN context and sets both its user key and hash key to userKey; every push
     * must be matched by a pop, here or in logout.
     */
    private static void login(String userKey) {
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        Map<String, Object> details = new HashMap<String, Object>();
        details.put(ContextManager.USERDETAILS.KEY.getKey(), userKey);
        details.put(ContextManager.USERDETAILS.HASHKEY.getKey(), userKey);
        ContextManager.setUserDetails(details);
    }

    @After
    public void logout() {
        // Pops only the context of the last login; tests that switch users have already popped the
        // earlier ones, so one is left here in each test.
        ContextManager.popContext();
    }

    @Test
    public void aPlainUserListsTheOwnRequestsButNotAnothers() throws Exception {
        login(PLAIN);
        RequestService requests = Platform.getService(RequestService.class);
        // The user's own list only has to be non-null; an empty list passes.
        assertNotNull(requests.getRequestsForUser(PLAIN, new RequestSearchCriteria(), new HashMap<String, Object>()));
        try {
            requests.getRequestsForUser(OTHER, new RequestSearchCriteria(), new HashMap<String, Object>());
            fail("a plain user listed another user's requests");
        } catch (oracle.iam.request.exception.AccessDeniedException expected) {
            assertEquals("IAM-2050222", expected.getErrorCode());
        }
    }

    @Test
    public void onlyTheAdministratorCreatesPasswordPoliciesAndPolicies() throws Exception {
        login(PLAIN);
        PasswordMgmtService passwordPolicies = Platform.getService(PasswordMgmtService.class);
        PolicyManager policies = Platform.getService(PolicyManager.class);
        try {
            passwordPolicies.create(passwordPolicy("AuthzTest-Plain"));
            fail("a plain user created a password policy");
        } catch (SuperRuntimeException expected) {
            // Password policy creation reports the denial as a SuperRuntimeException with this
            // code, not as an access-denied type.
            assertEquals("IAM-3053038", expected.getErrorCode());
        }
        try {
            policies.create(policy("AuthzTest-Plain"));
            fail("a plain user created a policy");
        } catch (AccessDeniedException expected) {
        }
        // Drops the plain user's context so that the administrator's becomes the current one.
        ContextManager.popContext();

        login("1");
        // The service objects fetched under the plain user are reused; the outcome follows the
        // context now pushed, not the instance.
        assertNotNull(passwordPolicies.create(passwordPolicy("AuthzTest-Admin")));
        assertNotNull(policies.create(policy("AuthzTest-Admin")).getEntityId());
    }

    /**
     * Builds a minimal password policy with just a name and a minimum length of 6.
     */
    private static PasswordPolicyInfo passwordPolicy(String name) {
        PasswordPolicyInfo info = new PasswordPolicyInfo();
        info.setName(name);
        info.setMinLength(6);
        return info;
    }

    private static Policy policy(String name) {
        Policy policy = new Policy();
        policy.setName(name);
        return policy;
    }

    /** Deleting a policy, like creating one, is for the administrator only. */
    @Test
    public void onlyTheAdministratorDeletesPolicies() throws Exception {
        login("1");
        PolicyManager policies = Platform.getService(PolicyManager.class);
        // The administrator creates the policy so that the plain user has an existing key to try
        // to delete.
        String key = policies.create(policy("AuthzTest-Delete")).getEntityId();
        ContextManager.popContext();
        login(PLAIN);
        try {
            policies.delete(key);
            fail("a plain user deleted a policy");
        } catch (AccessDeniedException expected) {
        }
        ContextManager.popContext();
        login("1");
        // The administrator's delete succeeds and removes the test policy again.
        policies.delete(key);
    }
}
