/*
 * Compares the checksum of each policy file packaged on the test class path with the checksum
 * stored in UPGRADE_MDS_MERGE for that file and stripe. It then checks that the
 * OracleIdentityManager application policy exists in the policy store. packaged computes with the
 * listener's own checksum method, so both sides use one algorithm.
 */
package oracle.iam.platform.authopss.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import host.TestServer;
import oracle.iam.platform.Platform;
import oracle.security.jps.service.policystore.PolicyStore;

import org.junit.Test;

public class PolicyMergeListenersTest {

    private static String packaged(String name) {
        return OIMPolicyMergeListener.checkSum(PolicyMergeListenersTest.class.getClassLoader().getResourceAsStream(name));
    }

    /**
     * Returns the stored checksum for a file name and stripe, or null when no row matches, which
     * makes the equality checks fail.
     */
    private static String stored(String file, String strip) throws Exception {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement(
                     "SELECT MDS_CHECKSUMVALUE FROM UPGRADE_MDS_MERGE WHERE MDS_FILENAME = ? AND MDS_STRIP = ?")) {
            stmt.setString(1, file);
            stmt.setString(2, strip);
            try (ResultSet rs = stmt.executeQuery()) {
                // Reads only the first row; whether more rows exist for a file and stripe is not
                // checked.
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /** At start both listeners merge the application's policy files and record each file's checksum. */
    @Test
    public void theListenersMergeThePolicyFilesAtStart() throws Exception {
        // Makes sure the test server, whose start runs the listeners, is up before the table is
        // read.
        TestServer.port();
        assertNotNull(packaged("META-INF/jazn-data.xml"));
        assertEquals(packaged("META-INF/jazn-data.xml"), stored("jazn-data.xml", "OIM"));
        assertEquals(packaged("META-INF/jazn-data.xml"), stored("jazn-data.xml", "OracleIdentityManager"));
        assertEquals(packaged("META-INF/jazn-data-sysadmin.xml"), stored("jazn-data-sysadmin.xml", "OracleIdentityManager"));
        assertNotNull(PolicyStore.getStore().getApplicationPolicy("OracleIdentityManager"));
    }
}
