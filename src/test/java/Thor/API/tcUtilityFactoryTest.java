package Thor.API;

import static org.junit.Assert.assertEquals;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Operations.tcUserOperationsIntf;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.platform.OIMClient;

import org.junit.Test;

public class tcUtilityFactoryTest {

    private static Hashtable<String, String> env() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        return env;
    }

    /** A factory logged in as the administrator finds the seeded user through the server's user operations. */
    @Test
    public void loggedInFactoryFindsAUserOnTheServer() throws Exception {
        tcUtilityFactory factory = new tcUtilityFactory(env(), "xelsysadm", "Welcome1");
        try {
            tcUserOperationsIntf users = (tcUserOperationsIntf) factory.getUtility("Thor.API.Operations.tcUserOperationsIntf");
            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("Users.User ID", "xelsysadm");

            tcResultSet found = users.findUsers(criteria);

            assertEquals(1, found.getRowCount());
            assertEquals("XELSYSADM", found.getStringValue("Users.User ID"));
            assertEquals(1L, found.getLongValue("Users.Key"));
            assertEquals("Administrator", found.getStringValue("Users.Last Name"));
        } finally {
            factory.close();
        }
    }

    /** A refused login that carries no login error code reaches the caller as a tcAPIException. */
    @Test(expected = tcAPIException.class)
    public void wrongPasswordIsRefused() throws Exception {
        new tcUtilityFactory(env(), "xelsysadm", "wrong");
    }
}
