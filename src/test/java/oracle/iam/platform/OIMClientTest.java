/*
 * Checks a remote client against the test server. A client built from the WebLogic initial context
 * factory and the server's provider URL logs in, fetches the scheduler service and gets the same
 * status the server-side scheduler reports. A wrong password makes login throw LoginException.
 */
package oracle.iam.platform;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import javax.naming.Context;
import javax.security.auth.login.LoginException;

import host.TestServer;
import oracle.iam.scheduler.api.SchedulerConstants;
import oracle.iam.scheduler.api.SchedulerService;

import org.junit.Test;

public class OIMClientTest {

    /**
     * Builds a fresh client that is not yet logged in; each test calls it anew, so no login state
     * is shared between tests.
     */
    private static OIMClient client() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        return new OIMClient(env);
    }

    @Test
    public void loggedInClientCallsTheServersSchedulerService() throws Exception {
        OIMClient client = client();
        client.login("xelsysadm", "Welcome1".toCharArray());
        SchedulerService scheduler = client.getService(SchedulerService.class);
        assertEquals(SchedulerConstants.getSchedulerService().getStatus(), scheduler.getStatus());
        client.logout();
    }

    @Test(expected = LoginException.class)
    public void wrongPasswordIsRefused() throws Exception {
        client().login("xelsysadm", "wrong".toCharArray());
    }
}
