/*
 * Checks that hasPermission answers for the logged-in caller. The same USER CREATE operation is
 * permitted through the factory from tcUserOperationsIntfTest.factory() and refused through a
 * factory logged in as a newly inserted plain user. The plain user is written straight into USR
 * over the platform's operational data source. A second factory then connects with JNDI settings
 * built from TestServer.providerUrl().
 */
package Thor.API.Operations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Thor.API.tcUtilityFactory;

import com.selmedor.xl.vo.Operation;
import com.selmedor.xl.vo.OperationPermissions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Hashtable;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.crypto.CryptoUtil;

import org.junit.Test;

public class tcPermissionOperationsIntfTest {

    /** The system administrator may create users; a user without an admin role may not. */
    @Test
    public void permissionsAreThoseOfTheCaller() throws Exception {
        // The array holds one operation, so index 0 of each answer refers to it.
        Operation[] createUser = { new Operation("USER", "CREATE") };
        tcUtilityFactory admin = tcUserOperationsIntfTest.factory();
        try {
            tcPermissionOperationsIntf permissions = (tcPermissionOperationsIntf) admin.getUtility("Thor.API.Operations.tcPermissionOperationsIntf");
            assertTrue(permissions.hasPermission(createUser).isPermitted(0));
        } finally {
            admin.close();
        }

        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_PASSWORD, USR_STATUS,"
                     + " USR_FIRST_NAME, USR_LAST_NAME) VALUES (USR_SEQ.NEXTVAL, 'PERMISSION-PLAIN', ?, 'Active', 'Plain', 'User')")) {
            // The password is stored in the form CryptoUtil.getEncryptedPassword produces; USR_KEY
            // comes from USR_SEQ, and the row has no role or group.
            stmt.setString(1, CryptoUtil.getEncryptedPassword("Plain#123".toCharArray(), null));
            stmt.executeUpdate();
        }
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        // The login is given in lower case against the upper-case USR_LOGIN inserted above, and
        // the test expects the login to succeed.
        tcUtilityFactory plain = new tcUtilityFactory(env, "permission-plain", "Plain#123");
        try {
            tcPermissionOperationsIntf permissions = (tcPermissionOperationsIntf) plain.getUtility("Thor.API.Operations.tcPermissionOperationsIntf");
            OperationPermissions answer = permissions.hasPermission(createUser);
            assertFalse(answer.isPermitted(0));
        } finally {
            plain.close();
        }
    }
}
