/*
 * Checks that handlers registered for row-object services run when those services save, and that
 * an adapter bound to a data object's pre-insert event runs. Each test takes a service from
 * Platform in an admin context pushed before and popped after it. It starts a new row with an
 * empty key and version, saves it, then reads the result through a separate connection to the
 * operational data source.
 */
package com.selmedor.xl.dataobj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selmedor.xl.ejb.interfaces.tcMIL;
import com.selmedor.xl.ejb.interfaces.tcRES;
import com.selmedor.xl.ejb.interfaces.tcSDK;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EventRegistrationTest {

    @Before
    public void pushContext() {
        // Every test runs as admin, and the matching pop after each test keeps the thread's
        // context stack balanced.
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
    }

    @After
    public void popContext() {
        ContextManager.popContext();
    }

    /** A form definition saved through its row-object service gets its primary columns from the registered built-in handler. */
    @Test
    public void savedFormDefinitionGetsItsPrimaryColumns() throws Exception {
        tcSDK sdk = Platform.getService(tcSDK.class);
        // An empty key and empty version array start a new row, so save inserts.
        sdk.initialize("", new byte[0]);
        sdk.setString("sdk_name", "UD_REGISTERED");
        sdk.setString("sdk_type", "P");

        assertTrue(Arrays.toString(sdk.getErrors()), sdk.save());

        String key = sdk.getString("sdk_key");
        // The test adds no handler itself, so these 13 field rows can only come from the handler
        // registered for the service.
        assertEquals("13", value("select count(*) from sdc where sdk_key=?", key));
        assertTrue(sdk.delete());
    }

    /** A task definition asked for default statuses gets them for both groups from its registered handler; one not asked gets none. */
    @Test
    public void newTaskGetsTheDefaultStatusesItAsksFor() throws Exception {
        tcMIL asked = Platform.getService(tcMIL.class);
        asked.initialize("", new byte[0]);
        asked.setString("mil_name", "ROWOBJ TASK");
        // Only this definition sets the flag; the second is saved without it, so its count of 0
        // shows that the handler acts on the flag.
        asked.setCreateDefaultStatuses(true);
        assertTrue(Arrays.toString(asked.getErrors()), asked.save());
        tcMIL plain = Platform.getService(tcMIL.class);
        plain.initialize("", new byte[0]);
        plain.setString("mil_name", "ROWOBJ PLAIN TASK");
        assertTrue(plain.save());

        // 16 status rows for the definition that asked, covering both groups.
        assertEquals("16", value("select count(*) from msg where mil_key=?", asked.getString("mil_key")));
        assertEquals("0", value("select count(*) from msg where mil_key=?", plain.getString("mil_key")));
    }

    /** An adapter bound to a data object's pre-insert event runs on its save, its return value stored in the row. */
    @Test
    public void adapterBoundToADataObjectEventRuns() throws Exception {
        String dataObject = "com.selmedor.xl.ejb.databeansimpl.tcRESBean";
        // Seeds the binding chain in order, each insert selecting keys from rows made before it.
        // evt names the adapter class in this package, adp is the adapter for that event and dob
        // is the data object. adv is the adapter's return variable, dav maps it to the res_type
        // field, and dvt binds the event to the data object at start point 1, sequence 1.
        update("insert into evt (evt_key, evt_name, evt_package) values (evt_seq.nextval, 'adpROWOBJTYPE', ?)",
                "com.selmedor.xl.dataobj");
        update("insert into adp (adp_key, evt_key, adp_name, adp_type, adp_status) select adp_seq.nextval, evt_key,"
                + " evt_name, 'E', 'OK' from evt where evt_name=?", "adpROWOBJTYPE");
        update("insert into dob (dob_key, dob_name) values (dob_seq.nextval, ?)", dataObject);
        update("insert into adv (adv_key, adp_key, adv_name, adv_data_type, adv_map_to) select adv_seq.nextval, adp_key,"
                + " 'Adapter return value', 'String', 'Resolve at runtime' from adp where adp_name=?", "adpROWOBJTYPE");
        update("insert into dav (dav_key, dob_key, adv_key, dav_map_to, dav_map_qualifier, dav_field_length) select"
                + " dav_seq.nextval, dob_key, adv_key, 'Entity Field', 'res_type', 0 from dob, adv, adp"
                + " where adv.adp_key=adp.adp_key and adp_name='adpROWOBJTYPE' and dob_name=?", dataObject);
        update("insert into dvt (dvt_key, dob_key, evt_key, dvt_start_point, dvt_sequence) select dvt_seq.nextval,"
                + " dob_key, evt_key, 1, 1 from dob, evt where evt_name='adpROWOBJTYPE' and dob_name=?", dataObject);

        tcRES resource = Platform.getService(tcRES.class);
        resource.initialize("", new byte[0]);
        resource.setString("res_name", "ROWOBJ RESOURCE");
        assertTrue(Arrays.toString(resource.getErrors()), resource.save());

        // "from adapter" is the value adpROWOBJTYPE returns, so this shows that the adapter ran
        // during save and its mapped value reached res_type.
        assertEquals("from adapter", value("select res_type from resources where res_key=?", resource.getString("res_key")));
        // The service's own copy of the row also holds the value, not only the table.
        assertFalse(resource.isNull("res_type"));
    }

    /**
     * Binds the single placeholder as a string and runs the statement on its own connection.
     */
    private static void update(String sql, String value) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setString(1, value);
            ps.executeUpdate();
        }
    }

    /**
     * Binds the key as a number and returns the first column, or null when no row matches.
     */
    private static String value(String sql, String key) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setLong(1, Long.parseLong(key));
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }
}
