/*
 * Provisions accounts and entitlements against metadata written straight into the operational
 * database once for the whole class. That metadata is a resource object with two statuses, its
 * default process, a parent form with a user-id and a password field, and a child form whose group
 * field is flagged as an entitlement, plus the form tables, IT resources and users. Most tests use
 * a remote administrator client, while one calls the provisioning utility in-process. Each test
 * makes its own application instance on a separate IT resource, and results are checked through
 * the services and by SQL.
 */
package oracle.iam.provisioning.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.naming.Context;
import javax.sql.DataSource;

import host.TestServer;

import com.selmedor.xl.dataobj.APIUtils;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.api.EntitlementService;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.api.ProvisioningServiceInternal;
import oracle.iam.provisioning.spi.DOBProvisioningUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Resource object 7601 with its statuses, its default process 7621 (task set 7622) over the
 * process form 7623 (table UD_PAT) with its child form 7625 (UD_PATG) of entitlements, IT
 * resources 7611 to 7616, and users 7641 to 7645, given accounts and entitlements from a client.
 */
public class ProvisioningAccountsTest {

    /**
     * One client is shared by all tests; it signs in before the first test and out after the last.
     */
    private static OIMClient client;

    @BeforeClass
    public static void signIn() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        // Runs in order on one statement, so the first failure stops the rest and fails the class.
        // Form 7623 is a parent (type P) with fields 7624 and 7628. Form 7625 is a child (type C),
        // linked to 7623 through SDH and holding field 7626, which SDP 7627 marks as an
        // entitlement. Lookup values 7651 and 7652 sit under lookup 7650. The UD_PAT and UD_PATG
        // tables and their sequences back the two forms.
        sql("INSERT INTO OBJ (OBJ_KEY, OBJ_NAME, OBJ_TYPE) VALUES (7601, 'PAT-Resource', 'Application')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (7631, 7601, 'Provisioned')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (7632, 7601, 'Revoked')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (7611, 'PAT-Server')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (7612, 'PAT-Server2')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (7613, 'PAT-Server3')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (7614, 'PAT-Server4')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (7615, 'PAT-Server5')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (7616, 'PAT-Server6')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (7617, 'PAT-Server7')",
            "INSERT INTO SDK (SDK_KEY, SDK_NAME, SDK_TYPE, SDK_ACTIVE_VERSION) VALUES (7623, 'UD_PAT', 'P', '1')",
            "INSERT INTO PKG (PKG_KEY, OBJ_KEY, PKG_NAME, PKG_OBJ_DEFAULT) VALUES (7621, 7601, 'PAT-Process', '1')",
            "INSERT INTO TOS (TOS_KEY, PKG_KEY, SDK_KEY) VALUES (7622, 7621, 7623)",
            "INSERT INTO SDL (SDK_KEY, SDL_VERSION, SDL_LABEL) VALUES (7623, 1, 'PAT Form')",
            "INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION) "
                + "VALUES (7624, 7623, 'UD_PAT_USERID', 'User ID', 'String', 'TextField', '1')",
            "INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION) "
                + "VALUES (7628, 7623, 'UD_PAT_PASSWORD', 'Password', 'String', 'PasswordField', '1')",
            "INSERT INTO SDK (SDK_KEY, SDK_NAME, SDK_TYPE, SDK_ACTIVE_VERSION) VALUES (7625, 'UD_PATG', 'C', '1')",
            "INSERT INTO SDL (SDK_KEY, SDL_VERSION, SDL_LABEL) VALUES (7625, 1, 'PAT Groups')",
            "INSERT INTO SDH (SDH_PARENT_KEY, SDH_PARENT_VERSION, SDH_CHILD_KEY, SDH_CHILD_VERSION) VALUES (7623, '1', 7625, '1')",
            "INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION) "
                + "VALUES (7626, 7625, 'UD_PATG_GROUP', 'Group', 'String', 'LookupField', '1')",
            "INSERT INTO SDP (SDP_KEY, SDC_KEY, SDP_PROPERTY_NAME, SDP_PROPERTY_VALUE) VALUES (7627, 7626, 'Entitlement', 'true')",
            "INSERT INTO LKV (LKV_KEY, LKU_KEY, LKV_ENCODED, LKV_DECODED) VALUES (7651, 7650, '7611~Admins', 'PAT-Server~Admins')",
            "INSERT INTO LKV (LKV_KEY, LKU_KEY, LKV_ENCODED, LKV_DECODED) VALUES (7652, 7650, '7611~Users', 'PAT-Server~Users')",
            "CREATE TABLE UD_PATG (UD_PATG_KEY NUMBER(19) PRIMARY KEY, UD_PAT_KEY NUMBER(19), ORC_KEY NUMBER(19), "
                + "POL_KEY NUMBER(19), REQUEST_KEY NUMBER(19), UD_PATG_GROUP VARCHAR2(100))",
            "CREATE SEQUENCE UD_PATG_SEQ",
            "CREATE TABLE UD_PAT (UD_PAT_KEY NUMBER(19) PRIMARY KEY, ORC_KEY NUMBER(19), UD_PAT_USERID VARCHAR2(100), "
                + "UD_PAT_PASSWORD VARCHAR2(100))",
            "CREATE SEQUENCE UD_PAT_SEQ",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) "
                + "VALUES (7641, 'PAT-USER1', 'Active', 'Pat', 'One', 1)",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) "
                + "VALUES (7642, 'PAT-USER2', 'Active', 'Pat', 'Two', 1)",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) "
                + "VALUES (7643, 'PAT-USER3', 'Active', 'Pat', 'Three', 1)",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) "
                + "VALUES (7644, 'PAT-USER4', 'Active', 'Pat', 'Four', 1)",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) "
                + "VALUES (7645, 'PAT-USER5', 'Active', 'Pat', 'Five', 1)");
    }

    @AfterClass
    public static void signOut() throws Exception {
        // Only signs out; the rows and tables written in signIn are not removed here.
        client.logout();
    }

    /**
     * The provisioning mechanism gives a user an account in the resource object's Provisioned
     * status with a process instance of its default process.
     */
    @Test
    public void aProvisionedAccountHasItsStatusAndProcessInstance() throws Exception {
        ApplicationInstance appInstance = new ApplicationInstance();
        appInstance.setApplicationInstanceName("PAT-Direct");
        appInstance.setDisplayName("PAT-Direct");
        appInstance.setObjectKey(7601);
        appInstance.setItResourceKey(7612);
        // Added in-process through Platform rather than the client, on IT resource 7612, which no
        // other test uses.
        appInstance = Platform.getService(ApplicationInstanceService.class).addApplicationInstance(appInstance);
        String appInstanceKey = String.valueOf(appInstance.getApplicationInstanceKey());
        // User 7641 has no account in this instance before provisioning.
        assertFalse(DOBProvisioningUtil.isApplicationInstanceProvisionedToUser("7641", appInstanceKey));
        // provisionObject is called directly, so an admin context and the thread-local logged-in
        // user key "1" are set here and cleared in finally; this leaves the thread clean for later
        // tests.
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        APIUtils.loggedInUserThreadLocal.set("1");
        long accountKey;
        try {
            // The account names the process form by key 7623 and carries empty form data.
            accountKey = DOBProvisioningUtil.provisionObject(new OIMInternalClient(), "7641",
                    new Account(appInstance, new AccountData("7623", null, new HashMap<String, Object>())));
        } finally {
            APIUtils.loggedInUserThreadLocal.remove();
            ContextManager.popContext();
        }
        assertTrue(DOBProvisioningUtil.isApplicationInstanceProvisionedToUser("7641", appInstanceKey));
        // The account's process instance must use task set 7622, which signIn ties to default
        // process 7621.
        assertEquals("7622", value("SELECT ORC.TOS_KEY FROM OIU, ORC WHERE OIU.OIU_KEY = ? "
                + "AND ORC.ORC_KEY = OIU.ORC_KEY AND ORC.USR_KEY = OIU.USR_KEY", accountKey));
    }

    /**
     * Two users get an account each in the application instance, in the Provisioned status with a
     * process instance of the resource object's default process; each user's accounts list it, and
     * its password can be reset, its form having a password field.
     * Reading an application instance or an account asks the legacy form services.
     */
    @Test
    public void provisionsAccountsToTwoUsersAndListsThem() throws Exception {
        // Skips the test rather than failing it when the form services are missing, because
        // reading instances and accounts calls them.
        Assume.assumeTrue("the legacy form services are not on this branch",
                ApplicationInstanceServiceImplTest.formServices());
        ApplicationInstance appInstance = new ApplicationInstance();
        appInstance.setApplicationInstanceName("PAT-App");
        appInstance.setDisplayName("PAT-App");
        appInstance.setObjectKey(7601);
        appInstance.setItResourceKey(7611);
        appInstance = client.getService(ApplicationInstanceService.class).addApplicationInstance(appInstance);
        ProvisioningService service = client.getService(ProvisioningService.class);
        // The first user is given by login and the second by key 7642, so both ways of naming a
        // user are used. The user-id field becomes, for example, pat-PAT-USER1.
        for (String user : new String[] { "PAT-USER1", "7642" }) {
            HashMap<String, Object> formData = new HashMap<String, Object>();
            formData.put("UD_PAT_USERID", "pat-" + user);
            Account account = new Account(appInstance, new AccountData("7623", null, formData));
            long accountKey = service.provision(user, account);
            // The status and the task set are read back by SQL through the OIU row of the returned
            // account key.
            assertEquals("Provisioned", value("SELECT OST.OST_STATUS FROM OIU, OST WHERE OIU.OIU_KEY = ? "
                    + "AND OST.OST_KEY = OIU.OST_KEY", accountKey));
            assertEquals("7622", value("SELECT ORC.TOS_KEY FROM OIU, ORC WHERE OIU.OIU_KEY = ? "
                    + "AND ORC.ORC_KEY = OIU.ORC_KEY", accountKey));
            List<Account> accounts = service.getAccountsProvisionedToUser(user);
            // Each user holds only this one account, so exactly one is listed and its id equals
            // the returned key.
            assertEquals(1, accounts.size());
            assertEquals(String.valueOf(accountKey), accounts.get(0).getAccountID());
            assertEquals("Provisioned", accounts.get(0).getAccountStatus());
            assertTrue(accounts.get(0).getProcessInstanceKey() != null);
            assertEquals("pat-" + user, accounts.get(0).getAccountData().getData().get("UD_PAT_USERID"));
            assertEquals(1, service.getPasswordResettableAccountsForUser(user).size());
            // The user key is read from OIU because the loop variable may be a login; the new
            // password must then appear in the account's form.
            ProvisioningServiceImplTest.changePassword(value("SELECT USR_KEY FROM OIU WHERE OIU_KEY = ?", accountKey),
                    String.valueOf(accountKey), "Secret1x");
            assertEquals("Secret1x", ProvisioningServiceImplTest.formPassword(accountKey));
        }
    }

    /**
     * Two entitlements of the application instance are created and granted to an account and
     * listed as the user's; one is revoked.
     */
    @Test
    public void grantsListsAndRevokesEntitlements() throws Exception {
        Assume.assumeTrue("the legacy form services are not on this branch",
                ApplicationInstanceServiceImplTest.formServices());
        ApplicationInstance appInstance = new ApplicationInstance();
        appInstance.setApplicationInstanceName("PAT-GrantApp");
        appInstance.setDisplayName("PAT-GrantApp");
        appInstance.setObjectKey(7601);
        appInstance.setItResourceKey(7613);
        appInstance = client.getService(ApplicationInstanceService.class).addApplicationInstance(appInstance);
        ProvisioningService service = client.getService(ProvisioningService.class);
        // User 7643 gets the single account that both entitlements are granted to.
        long accountKey = service.provision("7643",
                new Account(appInstance, new AccountData("7623", null, new HashMap<String, Object>())));
        EntitlementService entitlements = client.getService(EntitlementService.class);
        // Each pair holds an entitlement code and the key of a lookup value inserted in signIn,
        // 7651 or 7652.
        for (Object[] ent : new Object[][] { { "7613~Admins", 7651L }, { "7613~Users", 7652L } }) {
            Entitlement entitlement = new Entitlement();
            entitlement.setObjectKey(7601);
            entitlement.setItResourceKey(7613);
            entitlement.setFormKey(7625);
            entitlement.setFormFieldKey(7626);
            entitlement.setLookupValueKey((Long) ent[1]);
            entitlement.setEntitlementCode((String) ent[0]);
            entitlement.setEntitlementValue((String) ent[0]);
            // addEntitlement returns the stored entitlement, which is wrapped in an instance bound
            // to the account before it is granted.
            EntitlementInstance instance = new EntitlementInstance(entitlements.addEntitlement(entitlement));
            instance.setAccountKey(accountKey);
            service.grantEntitlement(instance);
        }
        List<EntitlementInstance> granted = service.getEntitlementsForUser("7643");
        assertEquals(2, granted.size());
        // Revokes the first listed grant; the one left must be the second, compared by entitlement
        // key.
        service.revokeEntitlement(granted.get(0));
        List<EntitlementInstance> left = service.getEntitlementsForUser("7643");
        assertEquals(1, left.size());
        assertEquals(granted.get(1).getEntitlement().getEntitlementKey(), left.get(0).getEntitlement().getEntitlementKey());
    }

    /**
     * An entitlement whose row names no form field of its own is granted to an account that lacks
     * it, not reported as already provisioned.
     */
    @Test
    public void grantsAnEntitlementWhoseRowNamesNoFormField() throws Exception {
        Assume.assumeTrue("the legacy form services are not on this branch",
                ApplicationInstanceServiceImplTest.formServices());
        ApplicationInstance appInstance = new ApplicationInstance();
        appInstance.setApplicationInstanceName("PAT-NoFieldApp");
        appInstance.setDisplayName("PAT-NoFieldApp");
        appInstance.setObjectKey(7601);
        appInstance.setItResourceKey(7617);
        appInstance = client.getService(ApplicationInstanceService.class).addApplicationInstance(appInstance);
        ProvisioningService service = client.getService(ProvisioningService.class);
        long accountKey = service.provision("7641",
                new Account(appInstance, new AccountData("7623", null, new HashMap<String, Object>())));
        // The ENT_LIST row is written by SQL with a form key but no form-field column; granting it
        // must still add an ENT_ASSIGN row for this account, pointing at 7661.
        sql("INSERT INTO ENT_LIST (ENT_LIST_KEY, OBJ_KEY, SVR_KEY, SDK_KEY, ENT_CODE, ENT_VALUE, ENT_VALID) "
            + "VALUES (7661, 7601, 7617, 7625, '7617~Admins', '7617~Admins', 1)");
        Entitlement entitlement = new Entitlement();
        entitlement.setEntitlementKey(7661);
        entitlement.setObjectKey(7601);
        entitlement.setItResourceKey(7617);
        entitlement.setFormKey(7625);
        entitlement.setFormFieldKey(7626);
        entitlement.setEntitlementCode("7617~Admins");
        // This overload takes the account key and the entitlement directly, rather than an
        // entitlement instance.
        service.grantEntitlement(accountKey, entitlement);
        assertEquals("7661", value("SELECT ENT_LIST_KEY FROM ENT_ASSIGN WHERE OIU_KEY = ?", accountKey));
    }

    /** An application instance of a resource object of type Application is of the type DOBBased. */
    @Test
    public void givesTheApplicationTypeOfAnApplicationInstance() throws Exception {
        ApplicationInstance appInstance = new ApplicationInstance();
        appInstance.setApplicationInstanceName("PAT-TypeApp");
        appInstance.setDisplayName("PAT-TypeApp");
        appInstance.setObjectKey(7601);
        appInstance.setItResourceKey(7614);
        appInstance = client.getService(ApplicationInstanceService.class).addApplicationInstance(appInstance);
        // Resource object 7601 was inserted with OBJ_TYPE Application, and its instances must
        // report the type DOBBased.
        assertEquals("DOBBased",
                client.getService(ProvisioningServiceInternal.class).getApplicationTypeForAppInstance(appInstance));
    }

    /**
     * Two application instances, each with an account, are found by name, and their accounts by
     * their application instances, with their form data; the values of a form field are found.
     */
    @Test
    public void findsApplicationInstancesAndAccounts() throws Exception {
        ProvisioningService service = client.getService(ProvisioningService.class);
        ProvisioningServiceInternal internal = client.getService(ProvisioningServiceInternal.class);
        long[] appInstanceKeys = new long[2];
        Set<String> accountKeys = new TreeSet<String>();
        for (int i = 0; i < 2; i++) {
            ApplicationInstance appInstance = new ApplicationInstance();
            appInstance.setApplicationInstanceName("PAT-Find" + i);
            appInstance.setDisplayName("PAT-Find" + i);
            appInstance.setObjectKey(7601);
            // For i = 0 and 1, this uses IT resources 7615 and 7616 and users "764" + 4 = 7644 and
            // "764" + 5 = 7645.
            appInstance.setItResourceKey(7615 + i);
            appInstance = client.getService(ApplicationInstanceService.class).addApplicationInstance(appInstance);
            appInstanceKeys[i] = appInstance.getApplicationInstanceKey();
            HashMap<String, Object> formData = new HashMap<String, Object>();
            formData.put("UD_PAT_USERID", "pat-find" + i);
            // Account keys are kept as strings in a sorted set, so they can be compared with the
            // search results regardless of order.
            accountKeys.add(String.valueOf(service.provision("764" + (i + 4),
                    new Account(appInstance, new AccountData("7623", null, formData)))));
        }

        // The trailing * in the name criterion matches both instances by prefix.
        List<Map<String, Object>> appInstances = internal.findApplicationInstances(
                new SearchCriteria("appInstanceName", "PAT-Find*", SearchCriteria.Operator.EQUAL));
        Set<Object> names = new TreeSet<Object>();
        for (Map<String, Object> appInstance : appInstances) {
            names.add(appInstance.get("appInstanceName"));
        }
        assertEquals(new TreeSet<Object>(Arrays.asList("PAT-Find0", "PAT-Find1")), names);

        // An OR of the two key criteria finds the accounts of both instances, one account each.
        List<Map<String, Object>> accounts = internal.findAccounts(new SearchCriteria(
                new SearchCriteria("appInstanceKey", appInstanceKeys[0], SearchCriteria.Operator.EQUAL),
                new SearchCriteria("appInstanceKey", appInstanceKeys[1], SearchCriteria.Operator.EQUAL),
                SearchCriteria.Operator.OR), null);
        assertEquals(2, accounts.size());
        // The keys are compared as sets, so the accountKey values must come back as strings to be
        // equal.
        assertEquals(accountKeys, new TreeSet<Object>(Arrays.asList(accounts.get(0).get("accountKey"),
                accounts.get(1).get("accountKey"))));
        // Checks the form data of the first result, so it relies on the first instance's account
        // being listed first.
        assertEquals("pat-find0", accounts.get(0).get("UD_PAT_USERID"));

        // Searching the User ID label with pat-* in the second instance must give a single
        // one-entry map holding that account's value.
        assertEquals(Arrays.asList(Collections.singletonMap("User ID", "pat-find1")),
                internal.findAccountAttributeValues("User ID", "pat-*", String.valueOf(appInstanceKeys[1])));
    }

    /**
     * Runs a query with one long parameter and returns the first column of the first row as text;
     * every query passed here expects a row to exist.
     */
    private static String value(String query, long key) throws Exception {
        try (Connection c = SpringBeanFactory.getBean("operationsDB", DataSource.class).getConnection();
             PreparedStatement s = c.prepareStatement(query)) {
            s.setLong(1, key);
            try (ResultSet rs = s.executeQuery()) {
                rs.next();
                return rs.getString(1);
            }
        }
    }

    /**
     * Runs each statement with executeUpdate on one connection, in the given order; a failing
     * statement throws, and the ones after it do not run.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection c = SpringBeanFactory.getBean("operationsDB", DataSource.class).getConnection();
             Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.executeUpdate(statement);
            }
        }
    }
}
