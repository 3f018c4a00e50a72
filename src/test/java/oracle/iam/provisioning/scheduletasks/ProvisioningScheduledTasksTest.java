/*
 * Runs each provisioning scheduled job once against a live server and checks the rows it leaves in
 * the database. A class-level setup signs in one shared client and seeds, by direct SQL, two
 * resource objects with their statuses, process forms, a child entitlement form, lookup values, IT
 * resource rows and users. Each test builds an application instance and accounts through the
 * client services, changes rows by SQL to reach the state the job acts on, runs the job by name
 * through JobRunner, and compares the returned status and the resulting rows. Every test takes its
 * own IT resource and its own users, and the helpers values, sql and temporal each open and close
 * their own connection from the operational data source.
 */
package oracle.iam.provisioning.scheduletasks;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import host.TestServer;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.api.EntitlementService;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.scheduler.JobRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The provisioning scheduled tasks, each run once as a job from a client over accounts given from
 * a client: resource object 939001 (statuses 939031 to 939034, process 939021 over form UD_PTT,
 * 939023, with the child form UD_PTTG, 939025, of entitlements), resource object 939101 (process
 * form UD_PTF, 939123, in its second version), IT resources 939011 to 939016, users 939041 to
 * 939053.
 */
public class ProvisioningScheduledTasksTest {

    /**
     * Milliseconds in one day, 24 × 3600 × 1000 = 86,400,000; temporal adds it to the current
     * time, so -DAY dates a column one day back and DAY one day ahead.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Shared by every test and helper; set in signIn before any test runs and logged out in
     * signOut after the last one.
     */
    private static OIMClient client;

    /**
     * Builds the client from a JNDI environment, logs in, then seeds the fixed rows and form
     * tables that every test relies on; the login must come before any getService call made by the
     * helpers.
     */
    @BeforeClass
    public static void signIn() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        // The context factory constant comes from OIMClient and the provider URL from TestServer.
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        // Statements run in order on one Statement, and the first failure stops the rest and fails
        // the whole class. Status keys 939031 and 939033 are set directly by the sunset and
        // sunrise tests. Form UD_PTT is tied to the process through TOS and to its child UD_PTTG
        // through SDH; the field UD_PTTG_GROUP carries the Entitlement property. Form UD_PTF is
        // active at version 2, where the field UD_PTF_REGION exists only in version 2 with default
        // EMEA, which the form update test expects on rows moved from version 1.
        sql("INSERT INTO OBJ (OBJ_KEY, OBJ_NAME, OBJ_TYPE) VALUES (939001, 'PTT-Resource', 'Application')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (939031, 939001, 'Provisioned')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (939032, 939001, 'Revoked')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (939033, 939001, 'Disabled')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (939034, 939001, 'Enabled')",
            "INSERT INTO SDK (SDK_KEY, SDK_NAME, SDK_TYPE, SDK_ACTIVE_VERSION) VALUES (939023, 'UD_PTT', 'P', '1')",
            "INSERT INTO PKG (PKG_KEY, OBJ_KEY, PKG_NAME, PKG_OBJ_DEFAULT) VALUES (939021, 939001, 'PTT-Process', '1')",
            "INSERT INTO TOS (TOS_KEY, PKG_KEY, SDK_KEY) VALUES (939022, 939021, 939023)",
            "INSERT INTO SDL (SDK_KEY, SDL_VERSION, SDL_LABEL) VALUES (939023, 1, 'PTT Form')",
            "INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION) "
                + "VALUES (939024, 939023, 'UD_PTT_USERID', 'User ID', 'String', 'TextField', '1')",
            "INSERT INTO SDK (SDK_KEY, SDK_NAME, SDK_TYPE, SDK_ACTIVE_VERSION) VALUES (939025, 'UD_PTTG', 'C', '1')",
            "INSERT INTO SDL (SDK_KEY, SDL_VERSION, SDL_LABEL) VALUES (939025, 1, 'PTT Groups')",
            "INSERT INTO SDH (SDH_PARENT_KEY, SDH_PARENT_VERSION, SDH_CHILD_KEY, SDH_CHILD_VERSION) VALUES (939023, '1', 939025, '1')",
            "INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION) "
                + "VALUES (939026, 939025, 'UD_PTTG_GROUP', 'Group', 'String', 'LookupField', '1')",
            "INSERT INTO SDP (SDP_KEY, SDC_KEY, SDP_PROPERTY_NAME, SDP_PROPERTY_VALUE) VALUES (939027, 939026, 'Entitlement', 'true')",
            "INSERT INTO LKV (LKV_KEY, LKU_KEY, LKV_ENCODED, LKV_DECODED) VALUES (939051, 939050, '939012~Admins', 'PTT-Server2~Admins')",
            "INSERT INTO LKV (LKV_KEY, LKU_KEY, LKV_ENCODED, LKV_DECODED) VALUES (939052, 939050, '939014~Users', 'PTT-Server4~Users')",
            "CREATE TABLE UD_PTT (UD_PTT_KEY NUMBER(19) PRIMARY KEY, ORC_KEY NUMBER(19), UD_PTT_USERID VARCHAR2(100))",
            "CREATE SEQUENCE UD_PTT_SEQ",
            "CREATE TABLE UD_PTTG (UD_PTTG_KEY NUMBER(19) PRIMARY KEY, UD_PTT_KEY NUMBER(19), ORC_KEY NUMBER(19), "
                + "POL_KEY NUMBER(19), REQUEST_KEY NUMBER(19), UD_PTTG_GROUP VARCHAR2(100))",
            "CREATE SEQUENCE UD_PTTG_SEQ",
            "INSERT INTO OBJ (OBJ_KEY, OBJ_NAME, OBJ_TYPE) VALUES (939101, 'PTF-Resource', 'Application')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (939131, 939101, 'Provisioned')",
            "INSERT INTO SDK (SDK_KEY, SDK_NAME, SDK_TYPE, SDK_ACTIVE_VERSION) VALUES (939123, 'UD_PTF', 'P', '2')",
            "INSERT INTO PKG (PKG_KEY, OBJ_KEY, PKG_NAME, PKG_OBJ_DEFAULT) VALUES (939121, 939101, 'PTF-Process', '1')",
            "INSERT INTO TOS (TOS_KEY, PKG_KEY, SDK_KEY) VALUES (939122, 939121, 939123)",
            "INSERT INTO SDL (SDK_KEY, SDL_VERSION, SDL_LABEL) VALUES (939123, 1, 'PTF Form')",
            "INSERT INTO SDL (SDK_KEY, SDL_VERSION, SDL_LABEL) VALUES (939123, 2, 'PTF Form')",
            "INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION) "
                + "VALUES (939124, 939123, 'UD_PTF_USERID', 'User ID', 'String', 'TextField', '1')",
            "INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION) "
                + "VALUES (939125, 939123, 'UD_PTF_USERID', 'User ID', 'String', 'TextField', '2')",
            "INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION, "
                + "SDC_DEFAULT_VALUE) VALUES (939126, 939123, 'UD_PTF_REGION', 'Region', 'String', 'TextField', '2', 'EMEA')",
            "CREATE TABLE UD_PTF (UD_PTF_KEY NUMBER(19) PRIMARY KEY, ORC_KEY NUMBER(19), UD_PTF_VERSION VARCHAR2(10), "
                + "UD_PTF_USERID VARCHAR2(100), UD_PTF_REGION VARCHAR2(100))",
            "CREATE SEQUENCE UD_PTF_SEQ");
        // Key text "93901" + i gives 939011 to 939016 for i from 1 to 6, which works only while i
        // has one digit; the lookup values seeded above refer to 939012 and 939014.
        for (int i = 1; i <= 6; i++) {
            sql("INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (93901" + i + ", 'PTT-Server" + i + "')");
        }
        // Key text "9390" + i gives 939041 to 939053, since every i here has two digits; logins
        // follow as PTT-USER41 to PTT-USER53.
        for (int i = 41; i <= 53; i++) {
            sql("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) "
                + "VALUES (9390" + i + ", 'PTT-USER" + i + "', 'Active', 'Ptt', 'User" + i + "', 1)");
        }
    }

    @AfterClass
    public static void signOut() throws Exception {
        // Only logs out: seeded rows and created form tables remain in the database after the
        // class.
        client.logout();
    }

    /** The accounts of a deleted application instance (named on delete with its key) are revoked. */
    @Test
    public void appInstancePostDeleteRevokesTheAccountsOfTheDeletedInstance() throws Exception {
        ApplicationInstance app = appInstance("PTT-Deleted", 939001, 939011);
        long first = account(939041, app, "939023");
        long second = account(939042, app, "939023");
        // The instance is deleted before the job runs, because the job is pointed at the deleted
        // instance's name.
        client.getService(ApplicationInstanceService.class).deleteApplicationInstance(app.getApplicationInstanceKey());

        // Job parameters go as name/value pairs; the instance name is the original name, an
        // underscore and the key, so key 5 gives "PTT-Deleted_5". A batch size of 10 covers both
        // accounts in one batch.
        assertEquals("2", JobRunner.run("PttTest AppInst Delete Job", "Application Instance Post Delete Processing",
                "Mode", "Revoke", "Application Instance Name", "PTT-Deleted_" + app.getApplicationInstanceKey(),
                "Batch Size", Long.valueOf(10)).getStatus());

        // The query has no ORDER BY, which does not matter here because both expected values are
        // equal.
        assertEquals(Arrays.asList("Revoked", "Revoked"), values("SELECT OST.OST_STATUS FROM OIU, OST WHERE "
                + "OIU.OIU_KEY IN (?, ?) AND OST.OST_KEY = OIU.OST_KEY", first, second));
    }

    /** The grants of a deleted entitlement are revoked from the accounts, and the entitlement purged. */
    @Test
    public void entitlementPostDeleteRevokesTheGrantsOfTheDeletedEntitlement() throws Exception {
        ApplicationInstance app = appInstance("PTT-EntApp", 939001, 939012);
        // Lookup value 939051 has the encoded value 939012~Admins, matching IT resource 939012 of
        // this instance.
        Entitlement entitlement = entitlement(939012, 939051L, "939012~Admins");
        EntitlementService entitlements = client.getService(EntitlementService.class);
        long entitlementKey = entitlement.getEntitlementKey();
        for (long user : new long[] { 939043, 939044 }) {
            EntitlementInstance grant = new EntitlementInstance(entitlement);
            grant.setAccountKey(account(user, app, "939023"));
            client.getService(ProvisioningService.class).grantEntitlement(grant);
        }
        // Confirms both grants exist before the delete, so the zero counts below come from the job
        // and not from a failed grant.
        assertEquals(2, values("SELECT UD_CHILD_KEY FROM ENT_ASSIGN WHERE ENT_LIST_KEY = ?", entitlementKey).size());
        entitlements.deleteEntitlement(entitlementKey);

        // No Batch Size is passed, so the job runs on whatever default it has.
        assertEquals("2", JobRunner.run("PttTest Ent Delete Job", "Entitlement Post Delete Processing",
                "Mode", "Revoke", "Application Instance Name", "PTT-EntApp").getStatus());

        // After the run the assignment rows, the child form rows with that code and the
        // entitlement row itself must all be gone.
        assertEquals(0, values("SELECT ENT_ASSIGN_KEY FROM ENT_ASSIGN WHERE ENT_LIST_KEY = ?", entitlementKey).size());
        assertEquals(0, values("SELECT UD_PTTG_KEY FROM UD_PTTG WHERE UD_PTTG_GROUP = ?", "939012~Admins").size());
        assertEquals(0, values("SELECT ENT_LIST_KEY FROM ENT_LIST WHERE ENT_LIST_KEY = ?", entitlementKey).size());
    }

    /** A deleted entitlement whose grant's form row cannot be deleted yet is kept for a later run. */
    @Test
    public void entitlementPostDeleteKeepsTheEntitlementWhoseGrantsAreNotDeleted() throws Exception {
        // IT resource 939019, user 939058 and lookup value 939053 are seeded here rather than in
        // signIn.
        sql("INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (939019, 'PTT-Server9')",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, ACT_KEY) VALUES (939058, 'PTT-USER58', 'Active', 1)",
            "INSERT INTO LKV (LKV_KEY, LKU_KEY, LKV_ENCODED, LKV_DECODED) VALUES (939053, 939050, '939019~Guests', 'PTT-Server9~Guests')");
        ApplicationInstance app = appInstance("PTT-EntKept", 939001, 939019);
        Entitlement entitlement = entitlement(939019, 939053L, "939019~Guests");
        EntitlementInstance grant = new EntitlementInstance(entitlement);
        grant.setAccountKey(account(939058, app, "939023"));
        client.getService(ProvisioningService.class).grantEntitlement(grant);
        // A table with a foreign key to UD_PTTG takes the key of the grant's child row, so
        // deleting that row fails while the referencing row exists.
        sql("CREATE TABLE PTT_GUEST_NOTE (UD_PTTG_KEY NUMBER(19) REFERENCES UD_PTTG (UD_PTTG_KEY))",
            "INSERT INTO PTT_GUEST_NOTE SELECT UD_PTTG_KEY FROM UD_PTTG WHERE UD_PTTG_GROUP = '939019~Guests'");
        long entitlementKey = entitlement.getEntitlementKey();
        client.getService(EntitlementService.class).deleteEntitlement(entitlementKey);

        // With the child row held, the run is expected to end with status "6" and leave the
        // entitlement row in place.
        assertEquals("6", JobRunner.run("PttTest Ent Kept Job", "Entitlement Post Delete Processing",
                "Mode", "Delete", "Application Instance Name", "PTT-EntKept").getStatus());
        assertEquals(1, values("SELECT ENT_LIST_KEY FROM ENT_LIST WHERE ENT_LIST_KEY = ?", entitlementKey).size());

        // Dropping the referencing table frees the child row, so a second run under the same job
        // name can delete it and the entitlement.
        sql("DROP TABLE PTT_GUEST_NOTE");
        assertEquals("2", JobRunner.run("PttTest Ent Kept Job", "Entitlement Post Delete Processing",
                "Mode", "Delete", "Application Instance Name", "PTT-EntKept").getStatus());
        assertEquals(0, values("SELECT UD_PTTG_KEY FROM UD_PTTG WHERE UD_PTTG_GROUP = ?", "939019~Guests").size());
        assertEquals(0, values("SELECT ENT_LIST_KEY FROM ENT_LIST WHERE ENT_LIST_KEY = ?", entitlementKey).size());
    }

    /** Form rows of the first version move to the active one, with the new field's default value. */
    @Test
    public void formUpdateMovesTheFormRowsToTheActiveVersion() throws Exception {
        // Resource object 939101 uses form UD_PTF, whose active version is 2.
        ApplicationInstance app = appInstance("PTF-App", 939101, 939013);
        long first = account(939045, app, "939123");
        long second = account(939046, app, "939123");
        // Sets the version column of every UD_PTF row, not only these two accounts', to version 1,
        // the state the job moves from.
        sql("UPDATE UD_PTF SET UD_PTF_VERSION = '1'");

        assertEquals("2", JobRunner.run("PttTest Form Update Job", "FormUpdateTask",
                "Application Instance Name", "PTF-App").getStatus());

        // Version and region are joined with a space, so a row moved to version 2 with the default
        // region reads "2 EMEA".
        assertEquals(Arrays.asList("2 EMEA", "2 EMEA"), values("SELECT UD_PTF_VERSION || ' ' || UD_PTF_REGION FROM UD_PTF, OIU "
                + "WHERE OIU.OIU_KEY IN (?, ?) AND UD_PTF.ORC_KEY = OIU.ORC_KEY", first, second));
    }

    /**
     * Disabled accounts waiting for their start date, which has come, are enabled, and an
     * entitlement granted from that date is provisioned; an account not yet due stays disabled.
     */
    @Test
    public void sunriseEnablesTheAccountsAndGrantsWhoseStartDateHasCome() throws Exception {
        ApplicationInstance app = appInstance("PTT-Sunrise", 939001, 939014);
        // Each account is set to status 939033 (Disabled) with grant status BEFORE_SUNRISE; two
        // start a day in the past and the third, later, starts a day ahead.
        long first = temporal(account(939047, app, "939023"), 939033, "OIU_PROV_START_DATE", -DAY, "BEFORE_SUNRISE");
        long second = temporal(account(939048, app, "939023"), 939033, "OIU_PROV_START_DATE", -DAY, "BEFORE_SUNRISE");
        long later = temporal(account(939049, app, "939023"), 939033, "OIU_PROV_START_DATE", DAY, "BEFORE_SUNRISE");
        Entitlement entitlement = entitlement(939014, 939052L, "939014~Users");
        EntitlementInstance grant = new EntitlementInstance(entitlement);
        grant.setAccountKey(first);
        client.getService(ProvisioningService.class).grantEntitlement(grant);
        // get(0) throws if the grant produced no assignment row; the key comes back as text and is
        // parsed.
        long grantKey = Long.parseLong(values("SELECT ENT_ASSIGN_KEY FROM ENT_ASSIGN WHERE OIU_KEY = ?", first).get(0));
        // SYSDATE - 1 is one day back in Oracle date arithmetic, so the future grant is already
        // due.
        sql("UPDATE ENT_ASSIGN SET ENT_STATUS = 'Future_Grant', VALID_FROM_DATE = SYSDATE - 1 WHERE ENT_ASSIGN_KEY = " + grantKey);

        assertEquals("2", JobRunner.run("PttTest Sunrise Job", "Provisioning Sunrise",
                "Application Instance Name", "PTT-Sunrise").getStatus());

        // ORDER BY OIU_KEY matches the order first, second, later only when the account keys rise
        // in the order the accounts were provisioned.
        assertEquals(Arrays.asList("Enabled", "Enabled", "Disabled"), values("SELECT OST.OST_STATUS FROM OIU, OST WHERE "
                + "OIU.OIU_KEY IN (?, ?, ?) AND OST.OST_KEY = OIU.OST_KEY ORDER BY OIU.OIU_KEY", first, second, later));
        assertEquals(Arrays.asList("Provisioned"), values("SELECT ENT_STATUS FROM ENT_ASSIGN WHERE ENT_ASSIGN_KEY = ?", grantKey));
    }

    /** Accounts whose end date has passed are disabled. */
    @Test
    public void sunsetDisablesTheAccountsWhoseEndDateHasPassed() throws Exception {
        ApplicationInstance app = appInstance("PTT-Sunset", 939001, 939015);
        // Both accounts are set to status 939031 (Provisioned) with an end date a day in the past
        // and grant status BEFORE_SUNSET.
        long first = temporal(account(939050, app, "939023"), 939031, "OIU_PROV_END_DATE", -DAY, "BEFORE_SUNSET");
        long second = temporal(account(939051, app, "939023"), 939031, "OIU_PROV_END_DATE", -DAY, "BEFORE_SUNSET");

        assertEquals("2", JobRunner.run("PttTest Sunset Job", "Provisioning Sunset",
                "Application Instance Name", "PTT-Sunset").getStatus());

        assertEquals(Arrays.asList("Disabled", "Disabled"), values("SELECT OST.OST_STATUS FROM OIU, OST WHERE "
                + "OIU.OIU_KEY IN (?, ?) AND OST.OST_KEY = OIU.OST_KEY", first, second));
    }

    /** Accounts without an application instance get the only one of their resource object. */
    @Test
    public void updateAccountsGivesTheAccountsTheirApplicationInstance() throws Exception {
        ApplicationInstance app = appInstance("PTF-App2", 939101, 939016);
        long first = account(939052, app, "939123");
        long second = account(939053, app, "939123");
        // Clearing the instance key and account type leaves the two accounts as accounts without
        // an application instance.
        sql("UPDATE OIU SET APP_INSTANCE_KEY = NULL, ACCOUNT_TYPE = NULL WHERE OIU_KEY IN (" + first + ", " + second + ")");

        // The job gets no parameters, so it works over all such accounts, not only these two.
        assertEquals("2", JobRunner.run("PttTest Update Accounts Job", "Update Accounts With App Instance").getStatus());

        // values returns strings from getString, so the expected key is compared as text.
        String key = String.valueOf(app.getApplicationInstanceKey());
        assertEquals(Arrays.asList(key, key), values("SELECT APP_INSTANCE_KEY FROM OIU WHERE OIU_KEY IN (?, ?)", first, second));
    }

    /**
     * Creates and returns the instance through the service; tests use the returned object's key
     * and pass its name to the jobs.
     */
    private static ApplicationInstance appInstance(String name, long objectKey, long itResourceKey) throws Exception {
        ApplicationInstance app = new ApplicationInstance();
        app.setApplicationInstanceName(name);
        app.setDisplayName(name);
        app.setObjectKey(objectKey);
        app.setItResourceKey(itResourceKey);
        return client.getService(ApplicationInstanceService.class).addApplicationInstance(app);
    }

    /** An entitlement of resource object 939001 in the IT resource, the child form's lookup value. */
    private static Entitlement entitlement(long itResourceKey, long lookupValueKey, String code) throws Exception {
        // Form 939025 and field 939026 are the child form UD_PTTG and its field UD_PTTG_GROUP; the
        // same code serves as entitlement code and value.
        Entitlement entitlement = new Entitlement();
        entitlement.setObjectKey(939001);
        entitlement.setItResourceKey(itResourceKey);
        entitlement.setFormKey(939025);
        entitlement.setFormFieldKey(939026);
        entitlement.setLookupValueKey(lookupValueKey);
        entitlement.setEntitlementCode(code);
        entitlement.setEntitlementValue(code);
        return client.getService(EntitlementService.class).addEntitlement(entitlement);
    }

    /**
     * Provisions an account for the user, passed as key text, with an empty field map on the given
     * form key; the returned key is what the tests match against OIU_KEY.
     */
    private static long account(long user, ApplicationInstance app, String formKey) throws Exception {
        return client.getService(ProvisioningService.class).provision(String.valueOf(user),
                new Account(app, new AccountData(formKey, null, new HashMap<String, Object>())));
    }

    /** Puts the account in the status with the date column that far from now and the temporal grant status. */
    private static long temporal(long account, long status, String dateColumn, long fromNow, String grantStatus) throws Exception {
        // The column name is joined into the SQL text because column names cannot be bound as
        // parameters; the other values are bound. The timestamp is now plus fromNow, so fromNow =
        // -DAY lands 86,400,000 ms earlier. The account key is returned unchanged so calls can
        // wrap account(...).
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement("UPDATE OIU SET OST_KEY = ?, " + dateColumn + " = ?, "
                     + "OIU_TEMPORAL_GRANT_STATUS = ? WHERE OIU_KEY = ?")) {
            ps.setLong(1, status);
            ps.setTimestamp(2, new Timestamp(System.currentTimeMillis() + fromNow));
            ps.setString(3, grantStatus);
            ps.setLong(4, account);
            ps.executeUpdate();
        }
        return account;
    }

    /**
     * Binds the keys in order to placeholders 1 to n, so their count must match the query's
     * placeholders, and returns the first column of each row as a string in the order the rows
     * arrive; no rows gives an empty list.
     */
    private static List<String> values(String query, Object... keys) throws Exception {
        List<String> values = new ArrayList<String>();
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement(query)) {
            for (int i = 0; i < keys.length; i++) {
                ps.setObject(i + 1, keys[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    values.add(rs.getString(1));
                }
            }
        }
        return values;
    }

    /**
     * Runs each statement in order through executeUpdate, which takes DDL as well as DML; the
     * first failing statement throws and the rest are not run.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection();
             Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.executeUpdate(statement);
            }
        }
    }

    /** Deleting the accounts of a deleted instance in batches smaller than their number removes them all. */
    @Test
    public void appInstancePostDeleteDeletesTheAccountsOfEveryBatch() throws Exception {
        // IT resource 939017 and users 939054 and 939055 are seeded here rather than in signIn.
        sql("INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (939017, 'PTT-Server7')",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, ACT_KEY) VALUES (939054, 'PTT-USER54', 'Active', 1)",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, ACT_KEY) VALUES (939055, 'PTT-USER55', 'Active', 1)");
        ApplicationInstance app = appInstance("PTT-Purged", 939001, 939017);
        long first = account(939054, app, "939023");
        long second = account(939055, app, "939023");
        client.getService(ApplicationInstanceService.class).deleteApplicationInstance(app.getApplicationInstanceKey());

        // A batch size of 1 against two accounts makes the job go through two batches in Delete
        // mode.
        assertEquals("2", JobRunner.run("PttTest AppInst Purge Job", "Application Instance Post Delete Processing",
                "Mode", "Delete", "Application Instance Name", "PTT-Purged_" + app.getApplicationInstanceKey(),
                "Batch Size", Long.valueOf(1)).getStatus());

        // No rows left means both accounts were removed, not only those of the first batch.
        assertEquals(0, values("SELECT OIU_KEY FROM OIU WHERE OIU_KEY IN (?, ?)", first, second).size());
    }

    /** In batches of one user, a user is not skipped for having a lower key than one whose account came first. */
    @Test
    public void updateAccountsInBatchesSkipsNoUser() throws Exception {
        sql("INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (939018, 'PTT-Server8')",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, ACT_KEY) VALUES (939056, 'PTT-USER56', 'Active', 1)",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, ACT_KEY) VALUES (939057, 'PTT-USER57', 'Active', 1)");
        ApplicationInstance app = appInstance("PTT-Typed", 939001, 939018);
        // The user with the higher key is provisioned first, so his account normally gets the
        // lower account key, reversing the order of user keys.
        long higher = account(939057, app, "939023");
        long lower = account(939056, app, "939023");
        sql("UPDATE OIU SET APP_INSTANCE_KEY = NULL, ACCOUNT_TYPE = NULL WHERE OIU_KEY IN (" + higher + ", " + lower + ")");

        // Batch size 1 puts each user in a batch of its own; Thread Size is set to 20.
        assertEquals("2", JobRunner.run("PttTest Update Batches Job", "Update Accounts With App Instance",
                "Batch Size", Long.valueOf(1), "Thread Size", Long.valueOf(20)).getStatus());

        // Both accounts must come out with account type "primary", showing that neither user was
        // left out.
        assertEquals(Arrays.asList("primary", "primary"), values("SELECT ACCOUNT_TYPE FROM OIU WHERE OIU_KEY IN (?, ?)", higher, lower));
    }
}
