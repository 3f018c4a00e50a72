package Thor.API;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.platform.OIMClient;

import org.junit.Test;

/** tcUtilityFactory's static calls reach the server's unauthenticated services with only the environment. */
public class tcUtilityFactoryStaticTest {

    /** A system property is read without a login. */
    @Test
    public void aSystemPropertyIsReadWithoutALogin() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        // Only the environment is passed, with no user or password, and the expected value is "3",
        // as in SignInTest.
        assertEquals("3", tcUtilityFactory.getPropertyValue(env, "OIM.DBConnectionRetryAttempts"));
    }
}
