/*
 * Takes a form-definition data object through insert, update and delete, with the primary-columns
 * handler attached to its post-insert event. The test runs in an admin context and writes through
 * the server's database instance. It checks each step by counting sdk and sdc rows over a separate
 * connection.
 */
package com.selmedor.xl.client.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.tcDataObj;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;

import org.junit.Test;

public class tcSDKPrimaryColumnsTest {

    /**
     * A form definition inserted through its data object gets its primary columns from the
     * post-insert handler; an update and a delete of the same data object reach the table.
     */
    @Test
    public void insertedFormGetsItsPrimaryColumnsThenIsUpdatedAndDeleted() throws Exception {
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            tcDataProvider db = XLDatabase.getInstance();
            tcTableDataObj sdk = new tcTableDataObj(db, "sdk", "sdk_key");
            // A null key with an empty version array starts a new row, so the first save inserts.
            sdk.initialize(null, new byte[0]);
            sdk.setString("sdk_name", "UD_EVTTEST");
            sdk.setString("sdk_type", "P");
            // Attached only to POST_INSERT; the later update must therefore leave the field rows
            // as they were, which the second count of 13 checks.
            sdk.addEventHandler(tcDataObj.POST_INSERT, new tcSDKPrimaryColumns());

            assertTrue(java.util.Arrays.toString(sdk.getErrors()), sdk.save());
            String key = sdk.getKeyValue();
            // The handler adds 13 field rows, among them one named after the form plus "_key" and
            // one named orc_key.
            assertEquals(13, count("select count(*) from sdc where sdk_key=?", key));
            assertEquals(1, count("select count(*) from sdc where sdk_key=? and sdc_name='UD_EVTTEST_key'", key));
            assertEquals(1, count("select count(*) from sdc where sdk_key=? and sdc_name='orc_key'", key));

            sdk.setString("sdk_description", "changed");
            assertTrue(sdk.save());
            assertEquals(1, count("select count(*) from sdk where sdk_key=? and sdk_description='changed'", key));
            assertEquals(13, count("select count(*) from sdc where sdk_key=?", key));

            // Only the sdk row is checked after the delete.
            assertTrue(sdk.delete());
            assertEquals(0, count("select count(*) from sdk where sdk_key=?", key));
        } finally {
            ContextManager.popContext();
        }
    }

    /**
     * Binds the key as a number into the single placeholder. The query must always return a row,
     * as counts do.
     */
    private static int count(String sql, String key) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setLong(1, Long.parseLong(key));
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }
}
