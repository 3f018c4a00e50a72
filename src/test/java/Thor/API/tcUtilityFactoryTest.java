/*
 * Tests the legacy tcUtilityFactory against the test server. The cases cover signing in as the
 * administrator and finding users through the user operations, refusing a wrong password, and
 * reading a system property from a separate client JVM. For that last case the test launches this
 * class's own main in a child process, which prints one RESULT line that the test parses.
 */
package Thor.API;

import static org.junit.Assert.assertEquals;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Operations.tcUserOperationsIntf;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.SpringBeanFactory;

import org.junit.Test;

public class tcUtilityFactoryTest {

    /**
     * A new table is built on each call, so no test can change another test's environment.
     */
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
            // The seeded administrator has user key 1 and last name Administrator.
            assertEquals(1L, found.getLongValue("Users.Key"));
            assertEquals("Administrator", found.getStringValue("Users.Last Name"));
        } finally {
            factory.close();
        }
    }

    /** A user whose last name holds an apostrophe is found by that name. */
    @Test
    public void userIsFoundByALastNameWithAnApostrophe() throws Exception {
        // Its return value is discarded; the call comes before the operational data source is used
        // directly in this JVM.
        TestServer.port();
        // No password is set, because this user is only searched for and never signs in.
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS,"
                     + " USR_FIRST_NAME, USR_LAST_NAME) VALUES (USR_SEQ.NEXTVAL, ?, ?, ?, ?)")) {
            stmt.setString(1, "FACTORY-OBRIEN");
            stmt.setString(2, "Active");
            stmt.setString(3, "Pat");
            stmt.setString(4, "O'Brien");
            stmt.executeUpdate();
        }
        tcUtilityFactory factory = new tcUtilityFactory(env(), "xelsysadm", "Welcome1");
        try {
            tcUserOperationsIntf users = (tcUserOperationsIntf) factory.getUtility("Thor.API.Operations.tcUserOperationsIntf");
            Map<String, String> criteria = new HashMap<String, String>();
            // The apostrophe in the criterion must not break the search, which must still match
            // exactly this one row.
            criteria.put("Users.Last Name", "O'Brien");

            tcResultSet found = users.findUsers(criteria);

            assertEquals(1, found.getRowCount());
            assertEquals("FACTORY-OBRIEN", found.getStringValue("Users.User ID"));
        } finally {
            factory.close();
        }
    }

    /** A refused login that carries no login error code reaches the caller as a tcAPIException. */
    @Test(expected = tcAPIException.class)
    public void wrongPasswordIsRefused() throws Exception {
        // A wrong password makes the constructor throw, and the test passes only on
        // tcAPIException.
        new tcUtilityFactory(env(), "xelsysadm", "wrong");
    }

    /** A client in its own JVM gets a system property's value from the server without loading the server's context. */
    @Test
    public void clientJvmGetsAPropertyWithoutTheServersContext() throws Exception {
        // Starts a new JVM with the current Java and class path, a wls app server type and the
        // project's JAAS config. It runs this class's main with the provider URL as its one
        // argument.
        Process client = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "-DAPPSERVER_TYPE=wls",
                "-Djava.security.auth.login.config=" + new File("src/main/resources/jaas.conf").getAbsolutePath(),
                tcUtilityFactoryTest.class.getName(), TestServer.providerUrl())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Standard error goes to the test's own, so only standard output is read. It is read in
        // full before waitFor, so the child cannot block on a full pipe.
        String out = new String(client.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        client.waitFor();
        // Takes the text after the last "RESULT " marker (7 characters), so earlier output is
        // skipped. "3 false" means the property was 3 and no application context was loaded.
        assertEquals("3 false", out.substring(out.lastIndexOf("RESULT ") + 7).trim());
    }

    /** The client: prints the property's value and whether an application context was loaded. */
    public static void main(String[] args) throws Exception {
        // Runs in the child JVM; args[0] is the provider URL the test passes.
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, args[0]);
        String value = tcUtilityFactory.getPropertyValue(env, "OIM.DBConnectionRetryAttempts");
        // Reads SpringBeanFactory's private static applicationContext by reflection; null means
        // the client never loaded the server's context.
        Field context = SpringBeanFactory.class.getDeclaredField("applicationContext");
        context.setAccessible(true);
        System.out.println("RESULT " + value + " " + (context.get(null) != null));
        // Exits at once, so no leftover non-daemon threads keep the child running while the test
        // waits for it.
        System.exit(0);
    }
}
