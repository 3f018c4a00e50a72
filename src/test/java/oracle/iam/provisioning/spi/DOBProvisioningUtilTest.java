/*
 * Tests DOBProvisioningUtil's account checks and account type changes against the operations
 * database, plus one orchestration validation. addAccounts inserts the same rows before each test
 * and removeAccounts deletes them afterwards. Each test therefore starts from one primary, one
 * other, one revoked and one service account, and may change them freely. Two overloads named
 * account build either the in-memory Account handed to the utility or the SQL row. accountType
 * reads the stored type back to check what a call changed.
 */
package oracle.iam.provisioning.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.sql.DataSource;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Accounts of user 1 (xelsysadm) in application instance 701: 7001 primary, 7002 other, both
 * provisioned; 7003 revoked; 7004 a provisioned service account.
 */
public class DOBProvisioningUtilTest {

    /**
     * Every fixture row and every in-memory Account sits in this one application instance, so the
     * primary checks compare them with one another.
     */
    private static final long APP_INSTANCE = 701;

    @Before
    public void addAccounts() throws Exception {
        // Status 7101 is 'Provisioned' and 7102 is 'Revoked', both for object 71, and the accounts
        // take their status from these rows. All four accounts belong to user 1. User 7201 is the
        // disabled user for the orchestration test.
        sql("INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (7101, 71, 'Provisioned')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (7102, 71, 'Revoked')",
            account(7001, 7101, "primary", 0), account(7002, 7101, "other", 0),
            account(7003, 7102, "other", 0), account(7004, 7101, "other", 1),
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS) VALUES (7201, 'DISABLED7201', 'Disabled')");
    }

    @After
    public void removeAccounts() throws Exception {
        // Deleting by the fixture keys lets the next @Before insert the same keys again. This also
        // undoes the primary swap made by the first test.
        sql("DELETE FROM OIU WHERE OIU_KEY BETWEEN 7001 AND 7004", "DELETE FROM OST WHERE OST_KEY IN (7101, 7102)",
            "DELETE FROM USR WHERE USR_KEY = 7201");
    }

    /** Making an account the user's primary one in its application instance demotes the former primary. */
    @Test
    public void makesAnAccountPrimaryAndDemotesTheFormerOne() throws Exception {
        // These preconditions hold before the change: user 1 holds the instance, and account 7002
        // is valid and has a user.
        assertTrue(DOBProvisioningUtil.isApplicationInstanceProvisionedToUser("1", String.valueOf(APP_INSTANCE)));
        assertTrue(DOBProvisioningUtil.isAccountValid(7002));
        assertTrue(DOBProvisioningUtil.checkUserExistsForAccount(7002, true));

        // The Account passed in describes 7002 as 'other' and provisioned. The results are then
        // read from OIU itself.
        DOBProvisioningUtil.changeAccountType(account(7002, "other", "Provisioned", false), Account.ACCOUNT_TYPE.Primary);

        assertEquals("other", accountType(7001));
        assertEquals("primary", accountType(7002));
        // After the swap, 7002 is the only primary, so no second primary is reported for user 1.
        assertFalse(DOBProvisioningUtil.checkMultiplePrimaryInAppInstance("1", APP_INSTANCE));
    }

    /** A revoked account is no longer valid, and an account that isn't there has no user. */
    @Test
    public void tellsRevokedAndMissingAccounts() throws Exception {
        assertFalse(DOBProvisioningUtil.isAccountValid(7003));
        try {
            // There is no OIU row for 7999, so the call has to throw AccountNotFoundException
            // instead of returning.
            DOBProvisioningUtil.checkUserExistsForAccount(7999, true);
            fail();
        } catch (AccountNotFoundException e) {
            assertEquals("IAM-4067029", e.getErrorCode());
        }
    }

    /** The rules of an account type change, each refused with its own code and nothing changed. */
    @Test
    public void refusesTheChangesTheRulesForbid() throws Exception {
        // Each case breaks one rule against the fixture. They are 7002 to its current type
        // 'other', the revoked 7003, 7002 described as still 'Provisioning', the current primary
        // 7001 to 'other', and the service account 7004 to primary. Afterwards 7001 and 7004 keep
        // their stored types.
        refused(account(7002, "other", "Provisioned", false), Account.ACCOUNT_TYPE.Other, "IAM-4065022");
        refused(account(7003, "other", "Revoked", false), Account.ACCOUNT_TYPE.Primary, "IAM-4065019");
        refused(account(7002, "other", "Provisioning", false), Account.ACCOUNT_TYPE.Primary, "IAM-4060026");
        refused(account(7001, "primary", "Provisioned", false), Account.ACCOUNT_TYPE.Other, "IAM-4065020");
        refused(account(7004, "other", "Provisioned", true), Account.ACCOUNT_TYPE.Primary, "IAM-4065021");
        assertEquals("primary", accountType(7001));
        assertEquals("other", accountType(7004));
    }

    /** Provisioning an entitlement to a disabled user is refused by the check-user validation of the orchestration. */
    @Test
    public void refusesAnEntitlementForADisabledUser() throws Exception {
        // The orchestration runs inside an admin context pushed for this call. The finally block
        // pops it whether or not validation throws.
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            Orchestration orchestration = new Orchestration("PROVISION", true, new EntityOrchestration("Entitlement"));
            orchestration.addParameter("BeneficiaryKey", "7201");
            Platform.getService(OrchestrationEngine.class).orchestrate(orchestration);
            fail();
        } catch (ValidationFailedException e) {
            assertEquals("IAM-4060024", e.getErrorCode());
        } finally {
            ContextManager.popContext();
        }
    }

    /**
     * fail throws an AssertionError, not a GenericProvisioningException. A change that goes
     * through therefore escapes the catch and reports the expected code as its message.
     */
    private static void refused(Account account, Account.ACCOUNT_TYPE type, String code) throws Exception {
        try {
            DOBProvisioningUtil.changeAccountType(account, type);
            fail(code);
        } catch (GenericProvisioningException e) {
            assertEquals(code, e.getErrorCode());
        }
    }

    /**
     * Builds the Account for changeAccountType in instance 701. The stored type string, such as
     * 'primary', is converted through getDBAccountType.
     */
    private static Account account(long key, String type, String status, boolean serviceAccount) {
        Account account = new Account(String.valueOf(key), "0", "1");
        account.setAppInstance(new ApplicationInstance(APP_INSTANCE));
        account.setAccountType(DOBProvisioningUtil.getDBAccountType(type));
        account.setAccountStatus(status);
        account.setServiceAccount(serviceAccount);
        return account;
    }

    /**
     * Builds the OIU insert for user 1 in instance 701. For example, account(7004, 7101, "other",
     * 1) gives a provisioned service account, with the flag written as 1.
     */
    private static String account(long key, long ostKey, String type, int serviceAccount) {
        return "INSERT INTO OIU (OIU_KEY, USR_KEY, OST_KEY, APP_INSTANCE_KEY, ACCOUNT_TYPE, OIU_SERVICEACCOUNT) VALUES ("
            + key + ", 1, " + ostKey + ", " + APP_INSTANCE + ", '" + type + "', " + serviceAccount + ")";
    }

    /**
     * Reads ACCOUNT_TYPE for one OIU row. If the row is missing, rs.next() returns false and
     * getString throws SQLException.
     */
    private static String accountType(long key) throws Exception {
        try (Connection c = dataSource().getConnection();
             PreparedStatement s = c.prepareStatement("SELECT ACCOUNT_TYPE FROM OIU WHERE OIU_KEY = ?")) {
            s.setLong(1, key);
            try (ResultSet rs = s.executeQuery()) {
                rs.next();
                return rs.getString(1);
            }
        }
    }

    private static void sql(String... statements) throws Exception {
        try (Connection c = dataSource().getConnection(); Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.executeUpdate(statement);
            }
        }
    }

    private static DataSource dataSource() {
        return SpringBeanFactory.getBean("operationsDB", DataSource.class);
    }
}
