/*
 * Checks the diagnostic service's string reports from a signed-in client. login creates a fresh
 * client before each test and logout ends its session afterwards. The test reads the identity
 * store report and checks role creation. It also checks user creation, but only while a new
 * password policy with a minimum length of 6 is attached to the Top organization. Last, creating a
 * user that already exists must report failure. Each report is judged only by its SUCCESS or
 * FAILURE prefix, and the full text serves as the assertion message.
 */
package oracle.iam.diagnostic.impl;

import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Hashtable;

import javax.naming.Context;

import oracle.iam.diagnostic.api.DiagnosticService;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.OIMClient;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The diagnostic service's reports on the server's parts, as a client signed in as xelsysadm asks.
 */
public class DiagnosticServiceImplTest {

    /**
     * Set in login before each test and used by logout after it.
     */
    private OIMClient client;

    @Before
    public void login() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
    }

    @After
    public void logout() {
        client.logout();
    }

    /**
     * The identity store, user creation (in the top organization, given a password policy for the
     * test) and role creation are reported as working; a user that exists can't be made again.
     */
    @Test
    public void theServersPartsAreReported() throws Exception {
        DiagnosticService diagnostics = client.getService(DiagnosticService.class);
        String store = diagnostics.testOvdConnect();
        // The report must start with SUCCESS and name H2. Its text is the assertion message, so a
        // failure shows what the store answered.
        assertTrue(store, store.startsWith("SUCCESS") && store.contains("H2"));
        PasswordMgmtService passwords = client.getService(PasswordMgmtService.class);
        PasswordPolicyInfo policy = new PasswordPolicyInfo();
        policy.setName("DiagTest-Policy");
        policy.setMinLength(6);
        passwords.create(policy);
        OrganizationManager organizations = client.getService(OrganizationManager.class);
        String top = organizations.getDetails("Top", null, true).getEntityId();
        HashMap<String, Object> withPolicy = new HashMap<String, Object>();
        // The organization attribute takes the policy's numeric id, looked up by the name just
        // created.
        withPolicy.put("Password Policy", Long.valueOf(passwords.getDetails("DiagTest-Policy").getId()));
        organizations.modify("Organization Name", "Top", withPolicy);
        String user;
        try {
            user = diagnostics.testUserCreate("DIAGTEST-USER", "Welcome1".toCharArray());
        } finally {
            HashMap<String, Object> noPolicy = new HashMap<String, Object>();
            noPolicy.put("Password Policy", null);
            organizations.modify("Organization Name", "Top", noPolicy);
        }
        assertTrue(user, user.startsWith("SUCCESS"));
        String role = diagnostics.testRoleCreate("DIAGTEST", "Welcome1".toCharArray());
        assertTrue(role, role.startsWith("SUCCESS"));
        // The admin account already exists, so the report must start with FAILURE instead of the
        // call throwing.
        String again = diagnostics.testUserCreate("XELSYSADM", "Welcome1".toCharArray());
        assertTrue(again, again.startsWith("FAILURE"));
    }
}
