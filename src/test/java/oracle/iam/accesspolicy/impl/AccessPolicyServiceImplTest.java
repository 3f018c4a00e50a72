/*
 * Tests access-policy evaluation against rows written straight into the operational tables. Each
 * test inserts a user, a group and the membership linking them, then builds resource objects with
 * their process and application instance. It creates policies for the group through the remote
 * utility factory and evaluates the user either from a client or from the in-process service.
 * Provisioning is checked by polling the user's accounts whose policy names their own object,
 * since accounts can appear after evaluation returns. Fixed keys in the 927xxx range keep each
 * test's rows apart.
 */
package oracle.iam.accesspolicy.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.accesspolicy.api.AccessPolicyService;
import oracle.iam.accesspolicy.api.AccessPolicyServiceInternal;
import oracle.iam.accesspolicy.exception.AccessPolicyEvaluationException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.vo.ApplicationInstance;
import Thor.API.tcUtilityFactory;
import Thor.API.Operations.tcAccessPolicyOperationsIntf;

import org.junit.Test;

public class AccessPolicyServiceImplTest {

    /**
     * A client's evaluation of a user whose group two access policies name provisions the user an
     * account of each policy's resource object, marked with the policy.
     */
    @Test
    public void evaluationProvisionsTheAccountsOfTheUsersPolicies() throws Exception {
        // User, group and membership rows tie user 927001 to group 927101, which both policies
        // below name.
        sql("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS) VALUES (927001, 'APUSER927001', 'Active')",
            "INSERT INTO UGP (UGP_KEY, UGP_NAME) VALUES (927101, 'APGROUP927101')",
            "INSERT INTO USG (UGP_KEY, USR_KEY) VALUES (927101, 927001)");
        resourceObject(927201);
        resourceObject(927202);
        Hashtable<String, String> env = env();
        tcUtilityFactory factory = new tcUtilityFactory(env, "xelsysadm", "Welcome1");
        try {
            tcAccessPolicyOperationsIntf policies = (tcAccessPolicyOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcAccessPolicyOperationsIntf");
            // Priority 1 grants object 927201 and priority 2 grants 927202, both for group 927101.
            // The boolean array lines up with the granted objects by position, and the empty long
            // array holds the denied objects.
            policies.createAccessPolicy(policy("AP Policy 927401", "1"), new long[] { 927201L }, new boolean[] { false },
                    new long[0], new long[] { 927101L });
            policies.createAccessPolicy(policy("AP Policy 927402", "2"), new long[] { 927202L }, new boolean[] { false },
                    new long[0], new long[] { 927101L });
        } finally {
            factory.close();
        }

        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            // Evaluation goes through the client service; accounts are then polled because they
            // can appear after the call returns.
            client.getService(AccessPolicyService.class).evalutePoliciesForUser("927001");
        } finally {
            client.logout();
        }

        Set<Object> expected = new TreeSet<Object>();
        expected.add(927201L);
        expected.add(927202L);
        Set<Object> objects = startedProvisionings(927001);
        // Polls up to 100 times at 200 ms, about 20 seconds, until both objects appear; the
        // assertion then reports whatever was found.
        for (int i = 0; i < 100 && !objects.equals(expected); i++) {
            Thread.sleep(200);
            objects = startedProvisionings(927001);
        }
        assertEquals(expected, objects);
    }

    /**
     * An object that a policy of higher priority denies is not provisioned by a lower one; an
     * unknown user is refused.
     */
    @Test
    public void deniedObjectIsNotProvisionedAndUnknownUserIsRefused() throws Exception {
        sql("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS) VALUES (927002, 'APUSER927002', 'Active')",
            "INSERT INTO UGP (UGP_KEY, UGP_NAME) VALUES (927102, 'APGROUP927102')",
            "INSERT INTO USG (UGP_KEY, USR_KEY) VALUES (927102, 927002)");
        resourceObject(927203);
        resourceObject(927204);
        tcUtilityFactory factory = new tcUtilityFactory(env(), "xelsysadm", "Welcome1");
        try {
            tcAccessPolicyOperationsIntf policies = (tcAccessPolicyOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcAccessPolicyOperationsIntf");
            // Priority 1 denies object 927203 and grants nothing; priority 2 grants 927203 and
            // 927204, so only 927204 should be provisioned.
            policies.createAccessPolicy(policy("AP Policy 927403", "1"), new long[0], new boolean[0],
                    new long[] { 927203L }, new long[] { 927102L });
            policies.createAccessPolicy(policy("AP Policy 927404", "2"), new long[] { 927203L, 927204L },
                    new boolean[] { false, false }, new long[0], new long[] { 927102L });
        } finally {
            factory.close();
        }

        AccessPolicyService service = Platform.getService(AccessPolicyService.class);
        service.evalutePoliciesForUser("927002");
        Set<Object> expected = new TreeSet<Object>();
        expected.add(927204L);
        // Waits until the granted object's account appears, for up to 100 polls of 200 ms.
        for (int i = 0; i < 100 && !startedProvisionings(927002).contains(927204L); i++) {
            Thread.sleep(200);
        }
        // a provisioning of the denied object would have run by now as well
        Thread.sleep(1000);
        assertEquals(expected, startedProvisionings(927002));

        try {
            // Key 927999 has no USR row, so evaluation must throw NoSuchUserException.
            service.evalutePoliciesForUser("927999");
            fail("an unknown user was evaluated");
        } catch (NoSuchUserException expectedException) {
        }
    }

    /**
     * An evaluation that fails on an object without an application instance leaves the user
     * marked for evaluation, so it is tried again.
     */
    @Test
    public void aFailedEvaluationLeavesTheUserPending() throws Exception {
        // Object 927205 is inserted without the status, IT resource, process and application
        // instance that resourceObject adds, so the policy's grant of it can't be provisioned.
        sql("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS) VALUES (927003, 'APUSER927003', 'Active')",
            "INSERT INTO UGP (UGP_KEY, UGP_NAME) VALUES (927103, 'APGROUP927103')",
            "INSERT INTO USG (UGP_KEY, USR_KEY) VALUES (927103, 927003)",
            "INSERT INTO OBJ (OBJ_KEY, OBJ_NAME, OBJ_TYPE) VALUES (927205, 'APOBJ927205', 'Application')");
        tcUtilityFactory factory = new tcUtilityFactory(env(), "xelsysadm", "Welcome1");
        try {
            ((tcAccessPolicyOperationsIntf) factory.getUtility("Thor.API.Operations.tcAccessPolicyOperationsIntf"))
                    .createAccessPolicy(policy("AP Policy 927405", "1"), new long[] { 927205L }, new boolean[] { false },
                            new long[0], new long[] { 927103L });
        } finally {
            factory.close();
        }
        // The internal service is used for both the evaluation, which must throw, and the pending
        // check.
        AccessPolicyServiceInternal service = Platform.getService(AccessPolicyServiceInternal.class);
        try {
            service.evaluatePoliciesForUser("927003");
            fail("an object without an application instance was provisioned");
        } catch (AccessPolicyEvaluationException expected) {
        }
        // After the failure the user must still be flagged for evaluation.
        assertTrue(service.isPolicyEvaluationPending("927003"));
    }

    /**
     * Builds the JNDI environment for a remote client; calling providerUrl also starts the server
     * if needed.
     */
    private static Hashtable<String, String> env() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        return env;
    }

    /** The resource objects of the accounts the user holds, each marked with a policy that provisions its object. */
    private static Set<Object> startedProvisionings(long userKey) throws Exception {
        // A TreeSet of Longs, so the result equals the expected set whatever the row order. An
        // account counts only when its policy's POP row names the same object as its application
        // instance.
        Set<Object> objects = new TreeSet<Object>();
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement accounts = c.prepareStatement("SELECT APP.OBJECT_KEY FROM OIU OIU,"
                     + " APP_INSTANCE APP, POP POP WHERE OIU.USR_KEY = ? AND APP.APP_INSTANCE_KEY = OIU.APP_INSTANCE_KEY"
                     + " AND POP.POL_KEY = OIU.POL_KEY AND POP.OBJ_KEY = APP.OBJECT_KEY")) {
            accounts.setLong(1, userKey);
            try (ResultSet rs = accounts.executeQuery()) {
                while (rs.next()) {
                    objects.add(rs.getLong(1));
                }
            }
        }
        return objects;
    }

    /**
     * A resource object with its Provisioned status and default process, and its application
     * instance over an IT resource of its own.
     */
    private static void resourceObject(long key) throws Exception {
        // Derives related keys from the object key by fixed offsets: object 927201 gets status
        // 927601, IT resource 927701, process 927801 and process link 927901. Keys within each
        // table therefore differ per object.
        sql("INSERT INTO OBJ (OBJ_KEY, OBJ_NAME, OBJ_TYPE) VALUES (" + key + ", 'APOBJ" + key + "', 'Application')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (" + (key + 400) + ", " + key + ", 'Provisioned')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (" + (key + 500) + ", 'APSVR" + key + "')",
            "INSERT INTO PKG (PKG_KEY, OBJ_KEY, PKG_NAME, PKG_OBJ_DEFAULT) VALUES (" + (key + 600) + ", " + key
                + ", 'APPKG" + key + "', '1')",
            "INSERT INTO TOS (TOS_KEY, PKG_KEY) VALUES (" + (key + 700) + ", " + (key + 600) + ")");
        // The application instance links the object key with the IT resource inserted above at key
        // + 500.
        ApplicationInstance appInstance = new ApplicationInstance();
        appInstance.setApplicationInstanceName("APAPP" + key);
        appInstance.setDisplayName("APAPP" + key);
        appInstance.setObjectKey(key);
        appInstance.setItResourceKey(key + 500);
        // Each call logs in its own client and logs out in finally.
        OIMClient client = new OIMClient(env());
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            client.getService(ApplicationInstanceService.class).addApplicationInstance(appInstance);
        } finally {
            client.logout();
        }
    }

    /**
     * Only name and priority are set here; granted objects, denied objects and groups are passed
     * separately to createAccessPolicy.
     */
    private static Map<String, String> policy(String name, String priority) {
        Map<String, String> attributes = new HashMap<String, String>();
        attributes.put("Access Policies.Name", name);
        attributes.put("Access Policies.Priority", priority);
        return attributes;
    }

    /**
     * Starts the server if needed, then runs the statements in order on one Statement; a failing
     * statement throws and the rest are not run.
     */
    private static void sql(String... statements) throws Exception {
        TestServer.port();
        try (Connection c = Platform.getOperationalDS().getConnection(); Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.executeUpdate(statement);
            }
        }
    }
}
