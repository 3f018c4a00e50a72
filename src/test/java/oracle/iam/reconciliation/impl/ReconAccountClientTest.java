/*
 * Builds a small account-reconciliation fixture once and then drives the reconciliation and
 * event-management services against it through a remote client. setUp signs in, writes a resource
 * object, its UD_R3 and UD_R3G tables, form metadata, five users with one account each, one user
 * without an account and two groups on the first account straight into the operational database,
 * and only then imports PROFILE. Each test calls the services and checks the outcome by reading
 * form rows and event rows back over JDBC through the helpers groups and value. All tests share
 * the seeded rows, and each works on its own account row or user.
 */
package oracle.iam.reconciliation.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.ChildTableRecord;
import oracle.iam.reconciliation.api.BatchAttributes;
import oracle.iam.reconciliation.api.ChangeType;
import oracle.iam.reconciliation.api.EventMgmtService;
import oracle.iam.reconciliation.api.InputData;
import oracle.iam.reconciliation.api.ReconConfigService;
import oracle.iam.reconciliation.api.ReconOperationsService;
import oracle.iam.reconciliation.api.ReconciliationResult;
import oracle.iam.reconciliation.exception.EventManagementException;
import oracle.iam.reconciliation.vo.Account;
import oracle.iam.reconciliation.vo.ReconEvent;
import oracle.iam.reconciliation.vo.ReconEventData;
import oracle.iam.reconciliation.vo.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Account reconciliation from a client through a profile of resource object R3-Resource, whose
 * accounts (process instances 7921 to 7925 of users 7911 to 7915) have the form UD_R3 with the
 * child form UD_R3G of groups (process form 7963 of the default process 7968, child form 7966).
 */
public class ReconAccountClientTest {

    /**
     * Target attribute names here ("User ID", "Start Date", "Group") are the keys that data and
     * group put into event maps, and each oimAttribute fieldName names the UD_R3 or UD_R3G column
     * that receives the value. The inner matching rule compares user IDs through UPPER, so input
     * "R3-ACCOUNT1" matches the row seeded as 'r3-account1'. The Groups rule compares names
     * exactly. The outer rule finds the owner by USR_LOGIN. With the noMatch action set to None,
     * an event that matches nothing is only recorded, which the linking and creation tests depend
     * on.
     */
    private static final String PROFILE = "<profile name=\"R3-Resource\" resourceType=\"Account\" ownerType=\"User\""
            + " batchSize=\"500\" changeType=\"REGULAR\" configure=\"true\">"
            + "<form name=\"R3-Resource\" stagingTableName=\"RA_R3\" oimTableName=\"UD_R3\">"
            + "<targetAttribute name=\"Key\" primary=\"true\"><stagingField name=\"RA_R3_KEY\" type=\"Number\"/></targetAttribute>"
            + "<targetAttribute name=\"Event Key\"><stagingField name=\"RE_KEY\" type=\"Number\"/>"
            + "<oimAttribute fieldName=\"RE_KEY\" descName=\"re_key\"/></targetAttribute>"
            + "<targetAttribute name=\"User ID\" keyField=\"true\" required=\"true\"><stagingField name=\"RA_USERID\" type=\"String\"/>"
            + "<oimAttribute fieldName=\"UD_R3_USERID\" descName=\"User ID\"/></targetAttribute>"
            + "<targetAttribute name=\"Start Date\"><stagingField name=\"RA_START\" type=\"Date\"/>"
            + "<oimAttribute fieldName=\"UD_R3_START\" descName=\"Start Date\"/></targetAttribute>"
            + "<matchingRule>UPPER(UD_R3.UD_R3_USERID) = UPPER(RA_R3.RA_USERID)</matchingRule>"
            + "<form name=\"Groups\" stagingTableName=\"RA_R3G\" oimTableName=\"UD_R3G\">"
            + "<targetAttribute name=\"Key\" primary=\"true\"><stagingField name=\"RA_R3G_KEY\" type=\"Number\"/></targetAttribute>"
            + "<targetAttribute name=\"Group\"><stagingField name=\"RA_GROUP\" type=\"String\"/>"
            + "<oimAttribute fieldName=\"UD_R3G_GROUP\" descName=\"Group\"/></targetAttribute>"
            + "<matchingRule>UD_R3G.UD_R3G_GROUP = RA_R3G.RA_GROUP</matchingRule></form></form>"
            + "<matchingRule>UPPER(USR.USR_LOGIN) = UPPER(RA_R3.RA_USERID)</matchingRule>"
            + "<actionRules><actionRule condition=\"noMatch\" action=\"None\"/></actionRules></profile>";

    /**
     * Shared by every test: it is created and signed in by setUp and signed out by signOut, so a
     * service can be obtained only between those two calls.
     */
    private static OIMClient client;

    @BeforeClass
    public static void setUp() throws Exception {
        // Builds the JNDI environment from the WebLogic context factory and the test server's
        // provider URL, then signs in as the system administrator so every service call below runs
        // with full rights.
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        // Both try-with-resources closes the statement and the connection, and it ends before
        // importProfile, so the tables and form definitions the profile names already exist when
        // it is imported.
        try (Connection c = Platform.getOperationalDS().getConnection(); Statement s = c.createStatement()) {
            s.execute("INSERT INTO OBJ (OBJ_KEY, OBJ_NAME) VALUES (7901, 'R3-Resource')");
            s.execute("CREATE TABLE UD_R3 (UD_R3_KEY NUMBER(19) PRIMARY KEY, ORC_KEY NUMBER(19), UD_R3_USERID VARCHAR2(100), "
                    + "UD_R3_START TIMESTAMP)");
            s.execute("CREATE TABLE UD_R3G (UD_R3G_KEY NUMBER(19) PRIMARY KEY, UD_R3_KEY NUMBER(19), UD_R3G_GROUP VARCHAR2(100))");
            // The sequence starts above every hand-assigned UD_R3G key (7951 to 7953), so rows the
            // server adds through it cannot collide with seeded ones.
            s.execute("CREATE SEQUENCE UD_R3G_SEQ START WITH 8000");
            // Keys are built by appending i to a three-digit prefix. For i = 3 this gives user
            // 7913 'R3-USER3', process instance 7923, OIU 7933 and form row 7943 holding
            // 'r3-account3'. The tests later refer to these derived keys directly.
            for (int i = 1; i <= 5; i++) {
                s.execute("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) VALUES (791" + i
                        + ", 'R3-USER" + i + "', 'Active', 'R3', 'User" + i + "', 1)");
                s.execute("INSERT INTO ORC (ORC_KEY, USR_KEY) VALUES (792" + i + ", 791" + i + ")");
                s.execute("INSERT INTO OIU (OIU_KEY, USR_KEY, ORC_KEY) VALUES (793" + i + ", 791" + i + ", 792" + i + ")");
                // User IDs are stored in lower case while the tests send upper case, so every
                // account match goes through the UPPER comparison of the profile's rule.
                s.execute("INSERT INTO UD_R3 (UD_R3_KEY, ORC_KEY, UD_R3_USERID) VALUES (794" + i + ", 792" + i + ", 'r3-account" + i + "')");
            }
            // Starts above the seeded form keys 7941 to 7947, so an account the server creates
            // gets a form row key that no seeded row uses.
            s.execute("CREATE SEQUENCE UD_R3_SEQ START WITH 8000");
            // User 7916 gets no ORC, OIU or UD_R3 row. An event for 'R3-USER6' therefore matches
            // this owner but no account, which anAccountIsCreatedOfAnUnmatchedEvent needs.
            s.execute("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) VALUES (7916, "
                    + "'R3-USER6', 'Active', 'R3', 'User6', 1)");
            // Groups 'G-OLD' and 'G-KEEP' on account 7941 are the starting point for the first
            // test, where only G-KEEP is given again and so only G-OLD should disappear.
            s.execute("INSERT INTO UD_R3G (UD_R3G_KEY, UD_R3_KEY, UD_R3G_GROUP) VALUES (7951, 7941, 'G-OLD')");
            s.execute("INSERT INTO UD_R3G (UD_R3G_KEY, UD_R3_KEY, UD_R3G_GROUP) VALUES (7952, 7941, 'G-KEEP')");
            s.execute("UPDATE OBJ SET OBJ_TYPE = 'Application' WHERE OBJ_KEY = 7901");
            // Status 7961 'Provisioned' is also the status given to OIU 7937 in the delete test,
            // whose event has to move that account away from it.
            s.execute("INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (7961, 7901, 'Provisioned')");
            // Server 7962 is the IT resource key used for the application instance created in
            // anAccountIsCreatedOfAnUnmatchedEvent.
            s.execute("INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (7962, 'R3-Server')");
            // Form metadata: SDK 7963 is the parent form UD_R3 with two SDC fields, SDK 7966 is
            // the child UD_R3G, SDH ties child to parent, and TOS attaches the parent form to
            // default process 7968 of object 7901. The SDC names match the oimAttribute fieldNames
            // of PROFILE.
            s.execute("INSERT INTO SDK (SDK_KEY, SDK_NAME, SDK_TYPE, SDK_ACTIVE_VERSION) VALUES (7963, 'UD_R3', 'P', '1')");
            s.execute("INSERT INTO SDL (SDK_KEY, SDL_VERSION, SDL_LABEL) VALUES (7963, 1, 'R3 Form')");
            s.execute("INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION) "
                    + "VALUES (7964, 7963, 'UD_R3_USERID', 'User ID', 'String', 'TextField', '1')");
            s.execute("INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION) "
                    + "VALUES (7965, 7963, 'UD_R3_START', 'Start Date', 'Date', 'DateFieldDlg', '1')");
            s.execute("INSERT INTO SDK (SDK_KEY, SDK_NAME, SDK_TYPE, SDK_ACTIVE_VERSION) VALUES (7966, 'UD_R3G', 'C', '1')");
            s.execute("INSERT INTO SDL (SDK_KEY, SDL_VERSION, SDL_LABEL) VALUES (7966, 1, 'R3 Groups')");
            s.execute("INSERT INTO SDH (SDH_PARENT_KEY, SDH_PARENT_VERSION, SDH_CHILD_KEY, SDH_CHILD_VERSION) VALUES (7963, '1', 7966, '1')");
            s.execute("INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION) "
                    + "VALUES (7967, 7966, 'UD_R3G_GROUP', 'Group', 'String', 'TextField', '1')");
            s.execute("INSERT INTO PKG (PKG_KEY, OBJ_KEY, PKG_NAME, PKG_OBJ_DEFAULT) VALUES (7968, 7901, 'R3-Process', '1')");
            s.execute("INSERT INTO TOS (TOS_KEY, PKG_KEY, SDK_KEY) VALUES (7969, 7968, 7963)");
        }
        // Runs once, after all seed rows, so that every test starts with the profile already in
        // place.
        client.getService(ReconConfigService.class).importProfile(PROFILE);
    }

    @AfterClass
    public static void signOut() {
        client.logout();
    }

    /**
     * An account event with a start date in its own pattern and child rows added one by one and in
     * bulk, all of them given: the account takes the date, its groups become those given (the one
     * not given is removed). Then the groups given are removed in bulk.
     */
    @Test
    public void childDataIsReconciledIntoTheAccountsChildForm() throws Exception {
        // The event is built up in steps. It starts with the date parsed through "dd-MM-yyyy",
        // gets one group added singly and one in bulk, is marked complete for Groups, and is
        // processed only by the finishReconciliationEvent call.
        ReconOperationsService recon = client.getService(ReconOperationsService.class);
        long event = recon.createReconciliationEvent("R3-Resource", data("R3-ACCOUNT1", "12-12-2026"), false, "dd-MM-yyyy");
        recon.addMultiAttributeData(event, "Groups", group("G-KEEP"));
        recon.addDirectBulkMultiAttributeData(event, "Groups", Arrays.asList(group("G-NEW")));
        // Saying that all Groups rows are given means rows the account holds but the event lacks
        // are removed. So G-OLD goes, G-KEEP stays as an exact name match and G-NEW is added.
        recon.providingAllMultiAttributeData(event, "Groups", true);
        recon.finishReconciliationEvent(event);

        assertEquals(new TreeSet<String>(Arrays.asList("G-KEEP", "G-NEW")), groups(7941));
        // Formatting the TIMESTAMP in SQL to a year-month-day string makes the check ignore any
        // time part stored with it.
        assertEquals("2026-12-12", value("SELECT FORMATDATETIME(UD_R3_START, 'yyyy-MM-dd') FROM UD_R3 WHERE UD_R3_KEY = 7941"));
        EventMgmtService events = client.getService(EventMgmtService.class);
        // Process instance 7921 is the ORC of form row 7941 (i = 1), which shows that the event
        // was linked to the account whose user ID matched case-insensitively.
        assertEquals(Long.valueOf(7921), events.getLinkedAccountForEvent(event).getXlOrcKey());
        assertEquals("R3-USER1", ((Account) events.getMatchedAccountsForEvent(event).get(0)).getOwnerLoginId());

        // The bulk delete addresses the account by profile name and key data rather than by event
        // key. The null start leaves "Start Date" out of the map, so only the user ID identifies
        // the account.
        recon.deleteBulkMultiAttributeData("R3-Resource", data("R3-ACCOUNT1", null), "Groups",
                Arrays.asList(group("G-KEEP"), group("G-NEW")));
        // After both groups given are deleted, account 7941 holds no child rows at all, because
        // G-OLD was already removed above.
        assertEquals(Collections.emptySet(), groups(7941));
    }

    /** Data an account already holds is ignored, other data is not; so are child rows. */
    @Test
    public void dataTheAccountHoldsIsIgnored() throws Exception {
        ReconOperationsService recon = client.getService(ReconOperationsService.class);
        try (Connection c = Platform.getOperationalDS().getConnection(); Statement s = c.createStatement()) {
            // Puts a date and a group on account 7942 first, so the incoming data below can equal
            // what the account holds.
            s.execute("UPDATE UD_R3 SET UD_R3_START = TIMESTAMP '2026-01-02 00:00:00' WHERE UD_R3_KEY = 7942");
            s.execute("INSERT INTO UD_R3G (UD_R3G_KEY, UD_R3_KEY, UD_R3G_GROUP) VALUES (7953, 7942, 'G-TWO')");
        }
        // No pattern is passed here, yet this slash-separated date-time string is compared with
        // the held date and found equal. The lower-case user ID also matches, so the event is
        // reported as ignorable.
        assertTrue(recon.ignoreEvent("R3-Resource", data("r3-account2", "2026/01/02 00:00:00")));
        // Same account, but this date differs from the held one when read through "dd.MM.yyyy", so
        // the event is not ignored.
        assertFalse(recon.ignoreEvent("R3-Resource", data("r3-account2", "03.01.2026"), "dd.MM.yyyy"));
        // A raw Map array is required by ignoreEventAttributeData. A single row equal to the held
        // G-TWO is ignorable.
        assertTrue(recon.ignoreEventAttributeData("R3-Resource", data("R3-ACCOUNT2", null), "Groups",
                new Map[] { group("G-TWO") }));
        // Adding G-THREE, which the account lacks, makes the child data new, so it is not ignored
        // even though G-TWO is held.
        assertFalse(recon.ignoreEventAttributeData("R3-Resource", data("R3-ACCOUNT2", null), "Groups",
                new Map[] { group("G-TWO"), group("G-THREE") }));
    }

    /**
     * Two inputs in bulk: one makes an event, with all its child data, which is processed; the
     * other, whose date is not in the batch's pattern, is returned as failed.
     */
    @Test
    public void eventsAreCreatedInBulk() throws Exception {
        // The child map is keyed by the child form's profile name "Groups", and each list entry is
        // one row keyed by its target attribute.
        Map<String, List<Map<String, Serializable>>> children = new HashMap<String, List<Map<String, Serializable>>>();
        children.put("Groups", new ArrayList<Map<String, Serializable>>(Arrays.asList(group("G-BULK"))));
        // Boolean.TRUE goes alongside the child data, which the test's own description reads as
        // all child data being given. The bad input has no child data and carries a date string.
        InputData good = new InputData(data("R3-ACCOUNT3", null), children, Boolean.TRUE, ChangeType.REGULAR, null);
        InputData bad = new InputData(data("R3-ACCOUNT3", "not a date"), ChangeType.REGULAR, null);

        // The batch pattern "yyyy/MM/dd" applies to every input. "not a date" cannot be parsed
        // with it, so that input fails, while the good one has no date to parse.
        ReconciliationResult result = client.getService(ReconOperationsService.class).createReconciliationEvents(
                new BatchAttributes("R3-Resource", "yyyy/MM/dd"), new InputData[] { good, bad });

        assertEquals(1, result.getSuccessResult().size());
        assertEquals(1, result.getFailedResult().size());
        // The failed result is identified by its raw value, since both inputs share the same user
        // ID.
        assertTrue(result.getFailedResult().get(0).getInputData().getReconData().containsValue("not a date"));
        // Form row 7943 is the seeded account of 'r3-account3' and had no groups, so exactly the
        // bulk group is expected.
        assertEquals(Collections.singleton("G-BULK"), groups(7943));
    }

    /**
     * An event of an account nobody has matches its owner only; an administrator links it to the
     * owner's account, which takes its data. Another is linked to an account by its key.
     */
    @Test
    public void anUnmatchedEventIsLinkedByAnAdministrator() throws Exception {
        ReconOperationsService recon = client.getService(ReconOperationsService.class);
        EventMgmtService events = client.getService(EventMgmtService.class);
        // 'R3-USER4' equals user 7914's login, so the owner rule matches. No UD_R3 row holds that
        // user ID (row 7944 holds 'r3-account4'), so no account matches and the event only records
        // the owner.
        long event = recon.createReconciliationEvent("R3-Resource", data("R3-USER4", null), true);
        assertEquals("No Account Match Found", value("SELECT RE_STATUS FROM RECON_EVENTS WHERE RE_KEY = " + event));
        assertEquals(7914L, ((User) events.getMatchedUsersForEvent(event).get(0)).getId());

        // Linking the event to user 7914 ties it to that user's account, form row 7944 (ORC 7924).
        // The event's User ID then overwrites the lower-case value held there, as the next check
        // reads.
        events.establishUserLink(event, 7914L, null, null, null);
        assertEquals("R3-USER4", value("SELECT UD_R3_USERID FROM UD_R3 WHERE UD_R3_KEY = 7944"));
        assertEquals("R3-USER4", events.getLinkedAccountForEvent(event).getOwnerName());
        assertEquals("R3-USER4", events.getLinkedAccountForEvent(event).getOwnerLoginId());

        // 'R3-OTHER' matches neither a login nor a user ID. It is linked by process instance 7925
        // directly, which updates form row 7945 (i = 5).
        long other = recon.createReconciliationEvent("R3-Resource", data("R3-OTHER", null), true);
        events.establishAccountLink(other, 7925L, null, null, null);
        assertEquals("Update Succeeded", value("SELECT RE_STATUS FROM RECON_EVENTS WHERE RE_KEY = " + other));
        assertEquals("R3-OTHER", value("SELECT UD_R3_USERID FROM UD_R3 WHERE UD_R3_KEY = 7945"));
    }

    /**
     * An event of an account its matched owner does not have gives its data and child rows. Without
     * an application instance of the resource object no account is created; with one, the account
     * is created in it for that user (not for another) with the event's values and groups, and the
     * user's accounts list it. A second creation on the event is refused.
     */
    @Test
    public void anAccountIsCreatedOfAnUnmatchedEvent() throws Exception {
        ReconOperationsService recon = client.getService(ReconOperationsService.class);
        EventMgmtService events = client.getService(EventMgmtService.class);
        // No pattern is given, and this slash-separated date-time form is accepted, as in
        // dataTheAccountHoldsIsIgnored. 'R3-USER6' matches only user 7916, who has no account.
        long event = recon.createReconciliationEvent("R3-Resource", data("R3-USER6", "2026/03/04 00:00:00"), false);
        recon.addMultiAttributeData(event, "Groups", group("G-A"));
        recon.addMultiAttributeData(event, "Groups", group("G-B"));
        recon.finishReconciliationEvent(event);

        // The staged data reads back keyed by target attribute names, with child rows in the order
        // they were added. That is why index 0 is G-A and index 1 is G-B.
        ReconEventData data = events.getReconEventData(new ReconEvent(event));
        assertEquals("R3-USER6", data.getAttributes().get("User ID"));
        assertEquals(Arrays.asList("G-A", "G-B"), Arrays.asList(data.getChildData().get("Groups").get(0).get("Group"),
                data.getChildData().get("Groups").get(1).get("Group")));

        // At this point object 7901 has no application instance, so account creation is expected
        // to be refused with EventManagementException.
        try {
            events.createAccount(event, 7916L, null, null, null, null, false);
            fail("R3-Resource has no application instance");
        } catch (EventManagementException expected) {
        }
        // The instance ties object 7901 to server 7962. The returned object carries the generated
        // key that is compared against the provisioned account later.
        ApplicationInstance appInstance = new ApplicationInstance();
        appInstance.setApplicationInstanceName("R3-App");
        appInstance.setDisplayName("R3-App");
        appInstance.setObjectKey(7901);
        appInstance.setItResourceKey(7962);
        appInstance = client.getService(ApplicationInstanceService.class).addApplicationInstance(appInstance);
        // User 7911 has an account of his own and is not the owner this event matched, so creating
        // the account for him is refused.
        try {
            events.createAccount(event, 7911L, null, null, null, null, false);
            fail("user 7911 was not matched");
        } catch (EventManagementException expected) {
        }
        events.createAccount(event, 7916L, null, null, null, null, false);
        Account account = events.getLinkedAccountForEvent(event);
        assertEquals("R3-USER6", account.getOwnerLoginId());
        assertEquals("Creation Succeeded", value("SELECT RE_STATUS FROM RECON_EVENTS WHERE RE_KEY = " + event));
        ProvisioningService provisioning = client.getService(ProvisioningService.class);
        // getAccountsProvisionedToUser takes the user key as a string. A count of one shows the
        // refused attempts created nothing.
        List<oracle.iam.provisioning.vo.Account> accounts = provisioning.getAccountsProvisionedToUser("7916");
        assertEquals(1, accounts.size());
        assertEquals(appInstance.getApplicationInstanceKey(), accounts.get(0).getAppInstance().getApplicationInstanceKey());
        assertEquals(String.valueOf(account.getXlOrcKey()), accounts.get(0).getProcessInstanceKey());
        Map<String, Object> form = accounts.get(0).getAccountData().getData();
        assertEquals("R3-USER6", form.get("UD_R3_USERID"));
        // The form value is formatted on the Java side to a year-month-day string, so only the
        // date part is compared.
        assertEquals("2026-03-04", new java.text.SimpleDateFormat("yyyy-MM-dd").format(form.get("UD_R3_START")));
        TreeSet<Object> groups = new TreeSet<Object>();
        // Provisioning data names the child table UD_R3G and its column UD_R3G_GROUP, whereas the
        // event used the profile names "Groups" and "Group".
        for (ChildTableRecord row : accounts.get(0).getAccountData().getChildData().get("UD_R3G")) {
            groups.add(row.getChildData().get("UD_R3G_GROUP"));
        }
        assertEquals(new TreeSet<Object>(Arrays.asList("G-A", "G-B")), groups);

        // The event already has an account, so a second creation is refused and the count stays at
        // one.
        try {
            events.createAccount(event, 7916L, null, null, null, null, false);
            fail("the event's account was created");
        } catch (EventManagementException expected) {
        }
        assertEquals(1, provisioning.getAccountsProvisionedToUser("7916").size());
    }

    /** A delete event of an account revokes the one account it matches, and names it. */
    @Test
    public void aDeleteEventRevokesTheAccountItMatches() throws Exception {
        // Seeds user 7917 with account 7947 whose OIU points at the 'Provisioned' status 7961. It
        // also seeds status 7970 'Revoked' for the same object, which is the status the check
        // below expects the account to hold after the delete.
        try (Connection c = Platform.getOperationalDS().getConnection(); Statement s = c.createStatement()) {
            s.execute("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) VALUES (7917, "
                    + "'R3-USER7', 'Active', 'R3', 'User7', 1)");
            s.execute("INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (7970, 7901, 'Revoked')");
            s.execute("INSERT INTO ORC (ORC_KEY, USR_KEY) VALUES (7927, 7917)");
            s.execute("INSERT INTO OIU (OIU_KEY, USR_KEY, ORC_KEY, OST_KEY) VALUES (7937, 7917, 7927, 7961)");
            s.execute("INSERT INTO UD_R3 (UD_R3_KEY, ORC_KEY, UD_R3_USERID) VALUES (7947, 7927, 'r3-account7')");
        }
        // The upper-case user ID matches 'r3-account7' through the UPPER rule, so the delete event
        // finds exactly that account.
        long event = client.getService(ReconOperationsService.class).createDeleteReconciliationEvent("R3-Resource",
                data("R3-ACCOUNT7", null));

        assertEquals("Delete Succeeded", value("SELECT RE_STATUS FROM RECON_EVENTS WHERE RE_KEY = " + event));
        assertEquals("Revoked", value("SELECT OST.OST_STATUS FROM OIU, OST WHERE OST.OST_KEY = OIU.OST_KEY AND OIU.OIU_KEY = 7937"));
        // The event's linked account is ORC 7927, the one seeded above, which shows the revoked
        // account is the one named.
        assertEquals(Long.valueOf(7927), client.getService(EventMgmtService.class).getLinkedAccountForEvent(event).getXlOrcKey());
    }

    /**
     * Keys are the profile's target attribute names. A null start is left out of the map rather
     * than stored as null, so such events carry only the user ID.
     */
    private static HashMap<String, Serializable> data(String userId, String start) {
        HashMap<String, Serializable> data = new HashMap<String, Serializable>();
        data.put("User ID", userId);
        if (start != null) {
            data.put("Start Date", start);
        }
        return data;
    }

    /**
     * One child row for the "Groups" form, keyed by its single target attribute "Group".
     */
    private static HashMap<String, Serializable> group(String name) {
        HashMap<String, Serializable> group = new HashMap<String, Serializable>();
        group.put("Group", name);
        return group;
    }

    /**
     * Reads the group names of one UD_R3 row into a sorted set, so comparisons ignore row order
     * and duplicates. A row without groups gives an empty set.
     */
    private static TreeSet<String> groups(long formKey) throws Exception {
        TreeSet<String> groups = new TreeSet<String>();
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement("SELECT UD_R3G_GROUP FROM UD_R3G WHERE UD_R3_KEY = ?")) {
            ps.setLong(1, formKey);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    groups.add(rs.getString(1));
                }
            }
        }
        return groups;
    }

    /**
     * Returns the first column of the first row as a string, or null when the query returns no
     * rows. Any further rows are ignored.
     */
    private static String value(String sql) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection(); Statement s = c.createStatement();
             ResultSet rs = s.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
