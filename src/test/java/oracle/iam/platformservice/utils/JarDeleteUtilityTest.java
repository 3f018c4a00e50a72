/*
 * Checks the command-line jar delete utility against rows placed directly in PLATFORM_JARS. run
 * builds the arguments the way a user would type them, eight login options followed by type flags
 * and jar names, and then calls main. store and stored write and count rows through the
 * operationsDB data source, which db looks up after calling TestServer.port(). One test checks
 * that only the named jar of each named type is removed. The other checks that a wrong password or
 * an unrecognised option leaves the row in place.
 */
package oracle.iam.platformservice.utils;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.sql.DataSource;

import host.TestServer;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.utils.SpringBeanFactory;

import org.junit.Test;

public class JarDeleteUtilityTest {

    /**
     * TestServer.port() is called first and its result is discarded. The data source is then
     * looked up as a Spring bean.
     */
    private static DataSource db() throws Exception {
        TestServer.port();
        return SpringBeanFactory.getBean("operationsDB", DataSource.class);
    }

    private static void store(String type, String name) throws Exception {
        try (Connection conn = db().getConnection();
             PreparedStatement stmt = conn.prepareStatement(
                     "INSERT INTO PLATFORM_JARS (JAR_TYPE, JAR_NAME, JAR_CONTENT) VALUES (?, ?, ?)")) {
            stmt.setString(1, type);
            stmt.setString(2, name);
            // Only two bytes are stored as content, because deletion is checked by row, not by
            // content.
            stmt.setBytes(3, new byte[] { 'P', 'K' });
            stmt.executeUpdate();
        }
    }

    private static boolean stored(String type, String name) throws Exception {
        try (Connection conn = db().getConnection();
             PreparedStatement stmt = conn.prepareStatement(
                     "SELECT COUNT(*) FROM PLATFORM_JARS WHERE JAR_TYPE = ? AND JAR_NAME = ?")) {
            stmt.setString(1, type);
            stmt.setString(2, name);
            try (ResultSet rs = stmt.executeQuery()) {
                rs.next();
                // Exactly one row counts as stored. Zero rows, or a duplicate left by an earlier
                // run, reads as false.
                return rs.getInt(1) == 1;
            }
        }
    }

    private static void run(String password, String... jars) throws Exception {
        // The first 8 slots hold the option/value pairs and the jars are copied after them, so
        // run("x", "-A", "a.jar") yields 10 arguments.
        String[] args = new String[8 + jars.length];
        System.arraycopy(new String[] { "-username", "xelsysadm", "-password", password, "-serverURL",
                TestServer.providerUrl(), "-ctxFactory", OIMClient.WLS_CONTEXT_FACTORY }, 0, args, 0, 8);
        System.arraycopy(jars, 0, args, 8, jars.length);
        JarDeleteUtility.main(args);
    }

    @Test
    public void silentModeDeletesTheNamedJarsOfTheirTypeFromTheServer() throws Exception {
        store("JavaTasks", "tasks.jar");
        store("ScheduleTask", "tasks.jar");
        store("ThirdParty", "lib.jar");

        // The name " tasks.jar " is padded with spaces, so the JavaTasks row goes only if the
        // utility trims it. The ScheduleTask row with the same name must survive because its type
        // was not named.
        run("Welcome1", "-JavaTasks", " tasks.jar ", "-ThirdParty", "lib.jar");

        assertEquals(false, stored("JavaTasks", "tasks.jar"));
        assertEquals(false, stored("ThirdParty", "lib.jar"));
        assertEquals(true, stored("ScheduleTask", "tasks.jar"));
    }

    @Test
    public void nothingIsDeletedForAWrongPasswordOrAnUnknownOption() throws Exception {
        store("ICFBundle", "bundle.jar");

        run("wrong", "-ICFBundle", "bundle.jar");
        // The second call has a valid password but ends with an unknown flag. The row must survive
        // both calls.
        run("Welcome1", "-ICFBundle", "bundle.jar", "-Everything");

        assertEquals(true, stored("ICFBundle", "bundle.jar"));
    }
}
