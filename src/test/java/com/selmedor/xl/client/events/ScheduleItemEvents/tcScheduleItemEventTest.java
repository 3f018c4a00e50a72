/*
 * Checks that saving a new task runs the handler class named by its task definition's event. An
 * event row naming CompleteTask and a task definition tied to it go straight into the operational
 * database. A task in status 'P' is then saved in an admin context, and its status is read back.
 */
package com.selmedor.xl.client.events.ScheduleItemEvents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;

import org.junit.Test;

public class tcScheduleItemEventTest {

    /** A new task of a process runs the event handler its task definition names, which sets the task's status. */
    @Test
    public void newTaskRunsTheHandlerOfItsDefinition() throws Exception {
        String milKey;
        try (Connection c = Platform.getOperationalDS().getConnection()) {
            c.createStatement().executeUpdate("insert into evt (evt_key, evt_name, evt_package) values (evt_seq.nextval,"
                    + " 'CompleteTask', 'com.selmedor.xl.client.events.ScheduleItemEvents')");
            // Takes the highest evt_key named CompleteTask, so the definition points at an event
            // row even if earlier runs added more.
            c.createStatement().executeUpdate("insert into mil (mil_key, mil_name, evt_key) select mil_seq.nextval,"
                    + " 'ROWOBJ COMPLETED TASK', max(evt_key) from evt where evt_name='CompleteTask'");
            milKey = value(c, "select mil_key from mil where mil_name=?", "ROWOBJ COMPLETED TASK");
        }
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            // A new task for process instance '4242' and the new definition, with empty byte
            // arrays as its version data; the handler must overwrite the 'P' set next.
            tcScheduleItem task = new tcScheduleItem(XLDatabase.getInstance(), null, "4242", milKey, new byte[0], new byte[0]);
            task.setString("sch_status", "P");

            assertTrue(Arrays.toString(task.getErrors()), task.save());

            try (Connection c = Platform.getOperationalDS().getConnection()) {
                // Joins sch to osi to find the task saved for this definition; 'C' shows that the
                // handler ran during save and its change was written.
                assertEquals("C", value(c, "select sch.sch_status from sch, osi where sch.sch_key=osi.sch_key and osi.mil_key=?", milKey));
            }
        } finally {
            // Popped in finally, so a failed assertion does not leave the admin context on the
            // thread.
            ContextManager.popContext();
        }
    }

    /**
     * Returns the first column of the first row, or null when the query finds nothing.
     */
    private static String value(Connection c, String sql, String arg) throws Exception {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setString(1, arg);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }
}
