/*
 * Runs adapter event handlers the way generated adapters would, attaching them to data objects and
 * saving those objects. Each test writes the adapter's metadata rows over plain JDBC through the
 * helpers at the end. That means an event, the adapter, its data object, its variables and their
 * mappings. The test then attaches a GeneratedAdapter subclass as a PRE_INSERT or POST_INSERT
 * handler and calls save(). Afterwards it checks either the row that was stored or the first
 * error's code. Every insert and DDL statement registers an undo statement in the shared cleanup
 * list. The @After method runs that list in reverse, so rows go before the tables and sequences
 * they live in.
 */
package com.selmedor.xl.adapterfactory.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.dataobj.tcDataObj;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.dataobj.tcUDProcess;
import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.dataobj.util.tcAdapterTaskException;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareHashMap;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class tcAdpEventTest {

    /**
     * The data object name used for adapters mapped onto sdc rows through tcTableDataObj.
     * defineAdapter creates its DOB row when none exists.
     */
    private static final String TABLE_OBJECT = "com.selmedor.xl.dataobj.tcTableDataObj";

    /**
     * An adapter as the adapter factory generates it: it initializes itself by name, resolves its
     * variables, runs its task and hands the result to the base class to store.
     */
    private abstract static class GeneratedAdapter extends tcAdpEvent {
        /**
         * The name passed to initAdapter. It is also used as the handler's event name.
         */
        private final String isAdapterName;
        /**
         * Variable names resolved in this order. Position i of the array passed to task() holds
         * the value of iasVariables[i].
         */
        private final String[] iasVariables;

        GeneratedAdapter(String psAdapterName, String... pasVariables) {
            isAdapterName = psAdapterName;
            iasVariables = pasVariables;
            setEventName(psAdapterName);
        }

        /**
         * initAdapter returning false ends the handler before any variable is resolved.
         * adapterThatIsNotReadyDoesNotRun shows this stops the save with ADP.ADAPTER_UNAVAILABLE
         * or ADP.INCOMPLETE_MAPPING. Any exception from resolving values, from task() or from
         * storing the result goes to adapterError instead. The tests see that as save() returning
         * false with ADP.RUNTIME_ERROR.
         */
        protected void implementation() throws Exception {
            try {
                if (!initAdapter(isAdapterName)) {
                    return;
                }
                Object[] values = new Object[iasVariables.length];
                for (int i = 0; i < values.length; i++) {
                    values[i] = getRunTimeValue(iasVariables[i]);
                }
                // The result is handed over as a String. The tests show it is then converted by
                // the mapped field's type, whether a date, a number or a truncated string.
                setAdpRetVal(task(values), "String");
                finalizeAdapter();
            } catch (tcAdapterTaskException e) {
                adapterError(e);
            } catch (Exception e) {
                adapterError(e);
            }
        }

        /**
         * Receives the resolved variable values and returns the adapter's return value, which may
         * be null.
         */
        abstract Object task(Object[] values);
    }

    /**
     * Undo statements in the order their actions ran. They are replayed backwards so dependents
     * are removed first.
     */
    private final List<String> cleanup = new ArrayList<String>();

    @Before
    public void pushContext() {
        // Every test runs in an admin context. cleanUp pops it in finally, even if a cleanup
        // statement throws.
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
    }

    @After
    public void cleanUp() throws Exception {
        try {
            // Walking from the end means that, in the process-form test, the row delete runs
            // before DROP SEQUENCE and DROP TABLE. Both of those were added earlier.
            for (int i = cleanup.size() - 1; i >= 0; i--) {
                update(cleanup.get(i));
            }
            // Runs after the metadata rows are deleted, so cached adapter information does not
            // outlive the rows it was built from.
            CacheUtil.purgeCategory("AdapterInformation");
        } finally {
            ContextManager.popContext();
        }
    }

    /**
     * A post-insert adapter of a process form reads a field of the new row and its return value
     * is written to another field of the saved row.
     */
    @Test
    public void processFormAdapterWritesItsReturnValueIntoTheSavedRow() throws Exception {
        // IF NOT EXISTS lets a rerun proceed even if an earlier run's table survived.
        update("CREATE TABLE IF NOT EXISTS UD_ADPFORM (UD_ADPFORM_KEY NUMBER(19) PRIMARY KEY, ORC_KEY NUMBER(19), "
                + "UD_ADPFORM_NAME VARCHAR2(100), UD_ADPFORM_ID VARCHAR2(100), UD_ADPFORM_ROWVER VARBINARY(8))");
        update("CREATE SEQUENCE IF NOT EXISTS UD_ADPFORM_SEQ");
        cleanup.add("DROP TABLE UD_ADPFORM");
        cleanup.add("DROP SEQUENCE UD_ADPFORM_SEQ");
        long sdk = key("SDK_SEQ");
        // Registers UD_ADPFORM as a form of type 'P', the kind tcUDProcess saves.
        insert("SDK", "insert into sdk (sdk_key, sdk_name, sdk_type) values (" + sdk + ", 'UD_ADPFORM', 'P')", sdk);
        String adp = defineAdapter("adpFORMID", "OK", "UD_ADPFORM");
        // For an input variable the form field goes in psValue (ud_adpform_name). For the return
        // value, on the next line, the target field goes in psQualifier (ud_adpform_id).
        mapVariable(adp, "UD_ADPFORM", "login", "String", "Entity Field", "", "ud_adpform_name", 0);
        mapVariable(adp, "UD_ADPFORM", "Adapter return value", "String", "Entity Field", "ud_adpform_id", "", 0);

        // The second argument, 77, shows up as the row's orc_key, which the query below checks.
        tcUDProcess form = new tcUDProcess(XLDatabase.getInstance(), "UD_ADPFORM", "77", "ud_adpform_key", null,
                new String[0], new String[0], new byte[0]);
        form.setString("ud_adpform_name", "jdoe");
        form.addEventHandler(tcDataObj.POST_INSERT, new GeneratedAdapter("adpFORMID", "login") {
            Object task(Object[] values) {
                // With ud_adpform_name set to jdoe, the single variable login resolves to "jdoe",
                // so the return value is "ID-jdoe".
                return "ID-" + values[0];
            }
        });

        assertTrue(Arrays.toString(form.getErrors()), form.save());
        // Added after the DROP statements, so it runs before them.
        cleanup.add("delete from UD_ADPFORM where ud_adpform_key=" + form.getKeyValue());
        // The where clause also proves the insert kept orc_key 77 and the name jdoe, besides the
        // value the adapter wrote.
        assertEquals("ID-jdoe", string("select ud_adpform_id from UD_ADPFORM where ud_adpform_key=" + form.getKeyValue()
                + " and orc_key=77 and ud_adpform_name='jdoe'"));
    }

    /**
     * In a pre-insert handler the return value is parsed by the type of its field: a date is
     * carried as its milliseconds into a timestamp column, literal variables come typed, and a
     * value too long for its mapping is cut to the mapped length.
     */
    @Test
    public void preInsertAdapterStoresItsReturnValueByTheFieldType() throws Exception {
        String adp = defineAdapter("adpSTAMP", "OK", TABLE_OBJECT);
        // A Literal mapping takes its type from the qualifier and its text from the value. Here
        // "Integer" and "2" reach task() as an Integer of 2.
        mapVariable(adp, TABLE_OBJECT, "days", "Integer", "Literal", "Integer", "2", 0);
        mapVariable(adp, TABLE_OBJECT, "Adapter return value", "java.util.Date", "Entity Field", "sdc_update", "", 0);
        String named = defineAdapter("adpLABEL", "OK", TABLE_OBJECT);
        mapVariable(named, TABLE_OBJECT, "upper", "Boolean", "Literal", "Boolean", "TRUE", 0);
        // Field length 5 caps the stored return value. "COLUMN LABEL" is cut to its first five
        // characters, "COLUM".
        mapVariable(named, TABLE_OBJECT, "Adapter return value", "String", "Entity Field", "sdc_label", "", 5);

        tcTableDataObj sdc = newColumn("ADP_STAMPED");
        sdc.addEventHandler(tcDataObj.PRE_INSERT, new GeneratedAdapter("adpSTAMP", "days") {
            Object task(Object[] values) {
                // Two days in milliseconds: 2 * 86400000L = 172800000. The long literal keeps the
                // product in long arithmetic.
                return new java.util.Date(((Integer) values[0]).intValue() * 86400000L);
            }
        });
        // A second PRE_INSERT handler on the same object. Both run before the insert, each filling
        // its own field.
        sdc.addEventHandler(tcDataObj.PRE_INSERT, new GeneratedAdapter("adpLABEL", "upper") {
            Object task(Object[] values) {
                return ((Boolean) values[0]).booleanValue() ? "COLUMN LABEL" : "column label";
            }
        });

        assertTrue(Arrays.toString(sdc.getErrors()), sdc.save());
        cleanup.add("delete from sdc where sdc_key=" + sdc.getKeyValue());
        try (Connection c = Platform.getOperationalDS().getConnection(); Statement s = c.createStatement();
                ResultSet rs = s.executeQuery("select sdc_update, sdc_label from sdc where sdc_key=" + sdc.getKeyValue())) {
            assertTrue(rs.next());
            // The Date's milliseconds come back unchanged as a Timestamp of 172800000 ms.
            assertEquals(new Timestamp(2 * 86400000L), rs.getTimestamp(1));
            assertEquals("COLUM", rs.getString(2));
        }
    }

    /**
     * A return value that does not parse as its numeric field, and a literal of a type adapters do
     * not know, are adapter errors: the pre-insert handler fails and nothing is inserted.
     */
    @Test
    public void adapterErrorsStopTheSave() throws Exception {
        String adp = defineAdapter("adpLENGTH", "OK", TABLE_OBJECT);
        // sdc_sql_length is the numeric field that "12a" fails to parse into.
        mapVariable(adp, TABLE_OBJECT, "Adapter return value", "String", "Entity Field", "sdc_sql_length", "", 0);
        tcError error = failedSave("ADP_BADLENGTH", new GeneratedAdapter("adpLENGTH") {
            Object task(Object[] values) {
                return "12a";
            }
        });
        assertEquals("ADP.RUNTIME_ERROR", error.isCode);

        String literal = defineAdapter("adpDECIMAL", "OK", TABLE_OBJECT);
        // "Decimal" is a literal type the adapter does not accept. The description checked below
        // names it.
        mapVariable(literal, TABLE_OBJECT, "amount", "String", "Literal", "Decimal", "1.5", 0);
        mapVariable(literal, TABLE_OBJECT, "Adapter return value", "String", "Entity Field", "sdc_label", "", 0);
        error = failedSave("ADP_DECIMAL", new GeneratedAdapter("adpDECIMAL", "amount") {
            Object task(Object[] values) {
                return values[0];
            }
        });
        assertEquals("ADP.RUNTIME_ERROR", error.isCode);
        assertTrue(error.isDescription, error.isDescription.contains("Unrecognized literal type: Decimal"));
    }

    /**
     * An adapter whose status is not OK, or one with a variable left unmapped on the data object,
     * does not run: the save is stopped before the adapter's task.
     */
    @Test
    public void adapterThatIsNotReadyDoesNotRun() throws Exception {
        // Any status other than "OK" makes initAdapter refuse. "Recompile" is used here.
        defineAdapter("adpBROKEN", "Recompile", TABLE_OBJECT);
        // A one-element array so the anonymous adapters can record that task() ran. A local
        // boolean could not be assigned from inside them.
        final boolean[] ran = new boolean[1];
        tcError error = failedSave("ADP_BROKEN", new GeneratedAdapter("adpBROKEN") {
            Object task(Object[] values) {
                ran[0] = true;
                return "x";
            }
        });
        assertEquals("ADP.ADAPTER_UNAVAILABLE", error.isCode);

        String adp = defineAdapter("adpUNMAPPED", "OK", TABLE_OBJECT);
        long adv = key("ADV_SEQ");
        // The variable owner gets an ADV row but no DAV mapping on the data object, which is what
        // makes the mapping incomplete.
        insert("ADV", "insert into adv (adv_key, adp_key, adv_name, adv_data_type, adv_map_to) values (" + adv + ", "
                + adp + ", 'owner', 'String', 'Resolve at runtime')", adv);
        error = failedSave("ADP_UNMAPPED", new GeneratedAdapter("adpUNMAPPED", "owner") {
            Object task(Object[] values) {
                ran[0] = true;
                return "x";
            }
        });
        assertEquals("ADP.INCOMPLETE_MAPPING", error.isCode);
        // Covers both adapters above, since either one would have set the flag.
        assertFalse(ran[0]);
    }

    /**
     * A process task adapter's variable mapped to the Manager of the Requester Info gets the login
     * of the manager of the user who made the request.
     */
    @Test
    public void requesterManagerIsTheLoginOfTheRequestersManager() throws Exception {
        long boss = key("USR_SEQ");
        // Logins carry their sequence key so reruns never collide on usr_login.
        insert("USR", "insert into usr (usr_key, usr_login) values (" + boss + ", 'ADPBOSS" + boss + "')", boss);
        long requester = key("USR_SEQ");
        insert("USR", "insert into usr (usr_key, usr_login, usr_manager_key) values (" + requester + ", 'ADPREQ"
                + requester + "', " + boss + ")", requester);
        long request = key("REQUEST_SEQ");
        // requester_key is written as a quoted string, unlike the numeric keys elsewhere.
        insert("REQUEST", "insert into request (request_key, requester_key) values (" + request + ", '" + requester + "')",
                request);
        long tos = key("TOS_SEQ");
        insert("TOS", "insert into tos (tos_key) values (" + tos + ")", tos);
        long orc = key("ORC_SEQ");
        insert("ORC", "insert into orc (orc_key, tos_key) values (" + orc + ", " + tos + ")", orc);
        long mil = key("MIL_SEQ");
        insert("MIL", "insert into mil (mil_key, tos_key, mil_name) values (" + mil + ", " + tos + ", 'ADP REQUESTER')", mil);
        String adp = defineAdapter("adpREQMGR", "OK", TABLE_OBJECT);
        // Type 'T' turns the entity adapter from defineAdapter into a process task adapter. Its
        // variables are then mapped per task through MAV rather than through DAV.
        update("update adp set adp_type = 'T' where adp_key = " + adp);
        long adv = key("ADV_SEQ");
        insert("ADV", "insert into adv (adv_key, adp_key, adv_name, adv_data_type, adv_map_to) values (" + adv + ", " + adp
                + ", 'manager', 'String', 'Resolve at runtime')", adv);
        // MAV has no key column in this insert, so its cleanup deletes by mil_key instead of going
        // through insert().
        update("insert into mav (adv_key, mil_key, mav_map_to, mav_map_qualifier, mav_map_value) values (" + adv + ", "
                + mil + ", 'Requester Info', 'Manager', '')");
        cleanup.add("delete from mav where mil_key = " + mil);
        HashMap<String, ContextAware> requestData = new HashMap<String, ContextAware>();
        requestData.put("requestKey", new ContextAwareString(String.valueOf(request)));
        // The request is found through the context value requestData, whose requestKey holds the
        // request's key as a string.
        ContextManager.setValue("requestData", new ContextAwareHashMap(requestData));

        assertEquals("ADPBOSS" + boss, managerOnNewTask(orc, mil, tos));

        // A request without a requester falls back to the user of the process instance.
        update("update request set requester_key = null where request_key = " + request);
        update("update orc set usr_key = " + requester + " where orc_key = " + orc);
        assertEquals("ADPBOSS" + boss, managerOnNewTask(orc, mil, tos));
    }

    // ------------------------------------------------------------------ helpers

    /** Adds a task of the process instance whose adapter adpREQMGR returns its variable "manager". */
    private Object managerOnNewTask(long plOrc, long plMil, long plTos) throws Exception {
        // Receives the variable's value from inside the anonymous adapter.
        final Object[] manager = new Object[1];
        // A new schedule item: a null key, then the process instance and task definition keys.
        tcScheduleItem task = new tcScheduleItem(XLDatabase.getInstance(), null, String.valueOf(plOrc),
                String.valueOf(plMil), new byte[0], new byte[0]);
        task.setString("tos_key", String.valueOf(plTos));
        task.setString("sch_status", "P");
        task.addEventHandler(tcDataObj.POST_INSERT, new GeneratedAdapter("adpREQMGR", "manager") {
            Object task(Object[] values) {
                manager[0] = values[0];
                // The return value is null because only the resolved variable is of interest here.
                return null;
            }
        });
        boolean saved = task.save();
        // Registered before the assertion below so the task row is removed even if the save fails.
        cleanup.add("delete from osi where mil_key = " + plMil);
        assertTrue(Arrays.toString(task.getErrors()), saved);
        return manager[0];
    }

    /**
     * Saves a new sdc row with only the given PRE_INSERT adapter, and asserts both that save()
     * fails and that no row with that name exists. Returns the first error for its code to be
     * checked.
     */
    private tcError failedSave(String psName, GeneratedAdapter poAdapter) throws Exception {
        tcTableDataObj sdc = newColumn(psName);
        sdc.addEventHandler(tcDataObj.PRE_INSERT, poAdapter);
        assertFalse(sdc.save());
        assertEquals("0", string("select count(*) from sdc where sdc_name='" + psName + "'"));
        return sdc.getErrors()[0];
    }

    private static tcTableDataObj newColumn(String psName) {
        tcTableDataObj sdc = new tcTableDataObj(XLDatabase.getInstance(), "sdc", "sdc_key");
        // A null key makes the object a new row, so save() inserts it.
        sdc.initialize(null, new byte[0]);
        sdc.setString("sdc_name", psName);
        return sdc;
    }

    /** An entity adapter and its event handler, with the data object its mappings are made on. */
    private String defineAdapter(String psName, String psStatus, String psDataObject) throws Exception {
        long evt = key("EVT_SEQ");
        insert("EVT", "insert into evt (evt_key, evt_name) values (" + evt + ", '" + psName + "')", evt);
        long adp = key("ADP_SEQ");
        insert("ADP", "insert into adp (adp_key, evt_key, adp_name, adp_type, adp_status) values (" + adp + ", " + evt
                + ", '" + psName + "', 'E', '" + psStatus + "')", adp);
        // The data object row is created only if missing. Later calls reuse it, and mapVariable
        // picks it by name.
        if (string("select count(*) from dob where dob_name='" + psDataObject + "'").equals("0")) {
            long dob = key("DOB_SEQ");
            insert("DOB", "insert into dob (dob_key, dob_name) values (" + dob + ", '" + psDataObject + "')", dob);
        }
        // Returned as a string because it is concatenated into the SQL that maps variables.
        return String.valueOf(adp);
    }

    /** A variable of the adapter and its mapping on the data object. */
    private void mapVariable(String psAdpKey, String psDataObject, String psVariable, String psType, String psMapTo,
            String psQualifier, String psValue, int pnFieldLength) throws Exception {
        long adv = key("ADV_SEQ");
        // Every variable is created as "Resolve at runtime". Where its value comes from is decided
        // by the DAV row that follows.
        insert("ADV", "insert into adv (adv_key, adp_key, adv_name, adv_data_type, adv_map_to) values (" + adv + ", "
                + psAdpKey + ", '" + psVariable + "', '" + psType + "', 'Resolve at runtime')", adv);
        long dav = key("DAV_SEQ");
        // max(dob_key) picks the newest data object of that name if more than one exists. psMapTo,
        // psQualifier and psValue are stored as given.
        insert("DAV", "insert into dav (dav_key, dob_key, adv_key, dav_map_to, dav_map_qualifier, dav_map_value, "
                + "dav_field_length) values (" + dav + ", (select max(dob_key) from dob where dob_name='" + psDataObject
                + "'), " + adv + ", '" + psMapTo + "', '" + psQualifier + "', '" + psValue + "', " + pnFieldLength + ")",
                dav);
    }

    private void insert(String psTable, String psSql, long plKey) throws Exception {
        update(psSql);
        // Assumes the key column is named <table>_key, as it is for every table passed here.
        cleanup.add("delete from " + psTable + " where " + psTable + "_key=" + plKey);
    }

    private static long key(String psSequence) throws Exception {
        // Draws the next value of the named sequence through a query on dual.
        return Long.parseLong(string("select " + psSequence + ".nextval from dual"));
    }

    private static void update(String psSql) throws Exception {
        // Each statement uses its own connection, closed at once.
        try (Connection c = Platform.getOperationalDS().getConnection(); Statement s = c.createStatement()) {
            s.executeUpdate(psSql);
        }
    }

    private static String string(String psSql) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection(); PreparedStatement ps = c.prepareStatement(psSql);
                ResultSet rs = ps.executeQuery()) {
            // The query must return a row, and only the first column of the first row is returned
            // as a string. Counts are compared as text, for example "0".
            assertTrue(psSql, rs.next());
            return rs.getString(1);
        }
    }
}
