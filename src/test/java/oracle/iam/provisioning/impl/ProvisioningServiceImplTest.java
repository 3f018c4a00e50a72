/*
 * Server-side tests of provisioning: services come from Platform, not a remote client, and
 * database rows are written through the operations data source. Before every test, four statuses
 * of resource object 72 and two accounts of user 1, both Provisioned, are inserted, and they are
 * removed after it. Each test starts from the same two accounts regardless of order. Tests cover
 * state changes through the service, orchestrations run by the kernel under a pushed admin
 * context, and internal service methods over extra rows each test inserts and removes in finally.
 */
package oracle.iam.provisioning.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.sql.DataSource;

import Thor.API.tcResultSet;

import host.TestServer;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.api.ProvisioningServiceInternal;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.exception.ImproperAccountStateException;
import oracle.iam.provisioning.exception.UserNotFoundException;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Accounts 7011 and 7012 of user 1 (XELSYSADM), provisioned, in resource object 72, whose
 * statuses are Provisioned, Disabled, Enabled and Revoked.
 */
public class ProvisioningServiceImplTest {

    /**
     * JUnit creates a fresh instance for each test, so this lookup runs per test and only after
     * the class-level setup has run.
     */
    private final ProvisioningService service = Platform.getService(ProvisioningService.class);

    /** The service's legacy client works inside the server only. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before any test instance exists, and hence before the service field above is
        // initialised.
        TestServer.port();
    }

    @Before
    public void addAccounts() throws Exception {
        // The account's status is its OST row; both accounts point at 7301, so the service changes
        // an account's status by moving OIU.OST_KEY among 7301 to 7304.
        sql("INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (7301, 72, 'Provisioned')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (7302, 72, 'Disabled')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (7303, 72, 'Enabled')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (7304, 72, 'Revoked')",
            "INSERT INTO OIU (OIU_KEY, USR_KEY, OST_KEY) VALUES (7011, 1, 7301)",
            "INSERT INTO OIU (OIU_KEY, USR_KEY, OST_KEY) VALUES (7012, 1, 7301)");
    }

    @After
    public void removeAccounts() throws Exception {
        // OIU rows go before OST since they refer to them; every OST row of object 72 is removed,
        // not only the four inserted.
        sql("DELETE FROM OIU WHERE OIU_KEY IN (7011, 7012)", "DELETE FROM OST WHERE OBJ_KEY = 72");
    }

    /** An account is disabled, enabled and revoked, each only from the statuses that allow it. */
    @Test
    public void disablesEnablesAndRevokesAnAccount() throws Exception {
        service.disable(7011);
        assertEquals("Disabled", status(7011));
        // Enable is accepted from Disabled, but a second enable from Enabled is refused and leaves
        // the status unchanged.
        service.enable(7011);
        assertEquals("Enabled", status(7011));
        try {
            service.enable(7011);
            fail();
        } catch (ImproperAccountStateException e) {
            assertEquals("Enabled", status(7011));
        }
        service.revoke(7011);
        assertEquals("Revoked", status(7011));
        try {
            // A revoked account is treated as absent, so revoking again reports not found rather
            // than an improper state.
            service.revoke(7011);
            fail();
        } catch (AccountNotFoundException e) {
            assertEquals("IAM-4067000", e.getErrorCode());
        }
        // Account 7012 shares status 7301 yet stays Provisioned, so the service must have moved
        // 7011 to another OST row, not edited the shared one.
        assertEquals("Provisioned", status(7012));
    }

    /** The Resource DISABLE orchestration disables the account through the service. */
    @Test
    public void disablesAnAccountThroughTheOrchestration() throws Exception {
        // The orchestration runs under an admin context; popping it in finally keeps the context
        // stack from leaking into later tests.
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            Orchestration orchestration = new Orchestration("DISABLE", true, new EntityOrchestration("Resource"));
            // The kernel finds the beneficiary and the account through these parameter names,
            // passed as strings.
            orchestration.addParameter("BeneficiaryKey", "1");
            orchestration.addParameter("ResourceInstanceKey", "7012");
            Platform.getService(OrchestrationEngine.class).orchestrate(orchestration);
        } finally {
            ContextManager.popContext();
        }
        assertEquals("Disabled", status(7012));
    }

    /**
     * The ApplicationInstance CHANGE_PASSWORD orchestration checks the account in its validation
     * handler and refuses an account that is not there.
     */
    @Test
    public void refusesToChangeThePasswordOfAnUnknownAccount() throws Exception {
        try {
            // Account 7999 is not inserted, so the validation handler refuses it before anything
            // runs.
            changePassword("1", "7999", "Secret1x");
            fail();
        } catch (ValidationFailedException e) {
            assertEquals("IAM-4065033", e.getErrorCode());
        }
    }

    /**
     * Package-private so other tests can run the same orchestration; the admin context is popped
     * even when the orchestration throws.
     */
    static void changePassword(String user, String account, String password) throws Exception {
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            Orchestration orchestration = new Orchestration("CHANGE_PASSWORD", true,
                    new EntityOrchestration("ApplicationInstance"));
            orchestration.addParameter("usr_key", user);
            orchestration.addParameter("AccountKey", account);
            // The orchestration takes the password already encrypted, so it is passed through
            // CryptoUtil first.
            orchestration.addParameter("AccountPassword", CryptoUtil.getEncryptedPassword(password.toCharArray(), null));
            Platform.getService(OrchestrationEngine.class).orchestrate(orchestration);
        } finally {
            ContextManager.popContext();
        }
    }

    /**
     * An account without an application instance gets the one instance of its resource object
     * and the primary account type.
     */
    @Test
    public void givesAnAccountItsApplicationInstanceAndType() throws Exception {
        // The OBI row ties account 7012 to object 72, whose only application instance is 7331, so
        // that instance is the one the service is expected to choose.
        sql("INSERT INTO OBI (OBI_KEY, OBJ_KEY) VALUES (7321, 72)",
            "INSERT INTO APP_INSTANCE (APP_INSTANCE_KEY, APP_INSTANCE_NAME, OBJECT_KEY, ITRESOURCE_KEY) "
                + "VALUES (7331, 'PST-App', 72, 7332)",
            "UPDATE OIU SET OBI_KEY = 7321 WHERE OIU_KEY = 7012");
        try {
            Platform.getService(ProvisioningServiceInternal.class).updateAccountWithAppInstanceAndType(7012);
            // Both columns are read in one concatenated string: key 7331 and type primary give
            // "7331 primary".
            assertEquals("7331 primary", value("SELECT APP_INSTANCE_KEY || ' ' || ACCOUNT_TYPE FROM OIU WHERE OIU_KEY = ?", 7012));
        } finally {
            // Only the rows added here are removed; the OIU row itself goes in removeAccounts.
            sql("DELETE FROM APP_INSTANCE WHERE APP_INSTANCE_KEY = 7331", "DELETE FROM OBI WHERE OBI_KEY = 7321");
        }
    }

    /** A legacy API method is called by its interface's and its own name, and an unknown one refused. */
    @Test
    public void invokesALegacyApiByName() throws Exception {
        ProvisioningServiceInternal internal = Platform.getService(ProvisioningServiceInternal.class);
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            // The interface and method are named as strings and the Long argument selects the
            // signature; object 72 is expected to have no password policy rows.
            tcResultSet policies = (tcResultSet) internal.invokeLegacyAPI("Thor.API.Operations.tcPasswordOperationsIntf",
                    "getObjectPasswordPolicy", new Object[] { 72L });
            assertEquals(0, policies.getRowCount());
            try {
                // Two string arguments match no signature, so the call is refused with a message
                // naming the method.
                internal.invokeLegacyAPI("Thor.API.Operations.tcPasswordOperationsIntf", "getObjectPasswordPolicy",
                        new Object[] { "72", "x" });
                fail();
            } catch (GenericProvisioningException e) {
                assertTrue(e.getMessage().contains("getObjectPasswordPolicy"));
            }
        } finally {
            ContextManager.popContext();
        }
    }

    /**
     * A request to provision an application instance to the user is pending until it ends; the
     * pending one is given.
     */
    @Test
    public void findsThePendingAccountRequestOfAUser() throws Exception {
        ProvisioningServiceInternal internal = Platform.getService(ProvisioningServiceInternal.class);
        // A completed request alone does not make the account request pending.
        sql("INSERT INTO REQUEST (REQUEST_KEY, REQUEST_ID, REQUEST_STATUS, REQUEST_CREATION_DATE) "
                + "VALUES (7351, '7351', 'Request Completed', CURRENT_TIMESTAMP)",
            "INSERT INTO REQUEST_BENEFICIARY_ENTITIES (RBE_KEY, RBE_REQUEST_KEY, RBE_BENEFICIARY_KEY, "
                + "RBE_ENTITY_TYPE, RBE_ENTITY_KEY, RBE_OPERATION) VALUES (7361, 7351, '1', 'ApplicationInstance', "
                + "'7341', 'PROVISION')");
        try {
            // The user is given here by login and below by key "1"; both are expected to identify
            // user 1.
            assertFalse(internal.isAccountRequestPending("XELSYSADM", "7341"));
            sql("INSERT INTO REQUEST (REQUEST_KEY, REQUEST_ID, REQUEST_STATUS, REQUEST_CREATION_DATE) "
                    + "VALUES (7352, '7352', 'Request Awaiting Approval', CURRENT_TIMESTAMP)",
                "INSERT INTO REQUEST_BENEFICIARY_ENTITIES (RBE_KEY, RBE_REQUEST_KEY, RBE_BENEFICIARY_KEY, "
                    + "RBE_ENTITY_TYPE, RBE_ENTITY_KEY, RBE_OPERATION) VALUES (7362, 7352, '1', "
                    + "'ApplicationInstance', '7341', 'PROVISION')");
            assertTrue(internal.isAccountRequestPending("1", "7341"));
            // 7342 has no request, so only the instance named in the pending request counts.
            assertFalse(internal.isAccountRequestPending("1", "7342"));
            // Of the two requests for 7341 the one awaiting approval, 7352, is returned, not the
            // completed 7351.
            assertEquals("7352", internal.getPendingAccountRequest("1", "7341").getRequestID());
        } finally {
            // Beneficiary rows are removed before the requests they refer to.
            sql("DELETE FROM REQUEST_BENEFICIARY_ENTITIES WHERE RBE_KEY IN (7361, 7362)",
                "DELETE FROM REQUEST WHERE REQUEST_KEY IN (7351, 7352)");
        }
    }

    /** Unknown accounts and users are reported as such. */
    @Test
    public void refusesUnknownAccountsAndUsers() throws Exception {
        try {
            service.getAccountDetails(7999);
            fail();
        } catch (AccountNotFoundException e) {
            assertEquals("IAM-4067000", e.getErrorCode());
        }
        try {
            service.disable(7999);
            fail();
        } catch (AccountNotFoundException e) {
            assertEquals("IAM-4067000", e.getErrorCode());
        }
        try {
            // An unknown user is reported with its own exception and error code, unlike the
            // account cases above.
            service.getAccountsProvisionedToUser("NOSUCHUSER7999");
            fail();
        } catch (UserNotFoundException e) {
            assertEquals("IAM-4067005", e.getErrorCode());
        }
    }

    /**
     * Returns the first column of a query with one long parameter; the row is assumed to exist
     * since rs.next() is not checked.
     */
    private static String value(String query, long key) throws Exception {
        try (Connection c = dataSource().getConnection(); PreparedStatement s = c.prepareStatement(query)) {
            s.setLong(1, key);
            try (ResultSet rs = s.executeQuery()) {
                rs.next();
                return rs.getString(1);
            }
        }
    }

    private static String status(long account) throws Exception {
        // The status comes from the OST row the account points to, so it reflects whatever OST_KEY
        // the service stored.
        try (Connection c = dataSource().getConnection();
             PreparedStatement s = c.prepareStatement(
                 "SELECT OST.OST_STATUS FROM OIU, OST WHERE OIU.OIU_KEY = ? AND OST.OST_KEY = OIU.OST_KEY")) {
            s.setLong(1, account);
            try (ResultSet rs = s.executeQuery()) {
                rs.next();
                return rs.getString(1);
            }
        }
    }

    private static void sql(String... statements) throws Exception {
        // Runs the statements in order on one connection; the first failure stops the rest.
        try (Connection c = dataSource().getConnection(); Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.executeUpdate(statement);
            }
        }
    }

    /**
     * Every helper above takes its connections from this same operationsDB bean.
     */
    private static DataSource dataSource() {
        return SpringBeanFactory.getBean("operationsDB", DataSource.class);
    }

    /** The password in the account's process form, as stored (decrypted where it is encrypted). */
    static String formPassword(long accountKey) throws Exception {
        // Reads through Platform's operational data source and joins the process form to the
        // account by ORC_KEY; an account without a form row gives null.
        try (java.sql.Connection c = Platform.getOperationalDS().getConnection();
             java.sql.PreparedStatement ps = c.prepareStatement(
                     "SELECT UD_PAT_PASSWORD FROM UD_PAT, OIU WHERE OIU.OIU_KEY = ? AND UD_PAT.ORC_KEY = OIU.ORC_KEY")) {
            ps.setLong(1, accountKey);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }
}
