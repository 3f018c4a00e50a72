package com.selmedor.xl.client.events.ScheduleItemEvents;

import com.selmedor.xl.client.events.tcBaseEvent;
import com.selmedor.xl.dataobj.tcScheduleItem;
import oracle.iam.platform.utils.SuperRuntimeException;

import java.sql.Date;
import java.text.DateFormat;

/**
 * Base of the event handlers that run on a process task (a schedule item). Besides the common
 * event handling it sets the task's status when the handler's work is done.
 */
public abstract class tcScheduleItemEvent extends tcBaseEvent {

    public tcScheduleItemEvent() {
    }

    /**
     * Sets the status of the task the handler runs on and records its end time.
     */
    protected void updateMilestoneStatus(String psStatus) {
        updateMilestoneStatus(psStatus, null);
    }

    /**
     * Sets the status of the task the handler runs on, records its end time and, when given, the
     * reason (prefixed with today's date). Failures of the save are reported to the data object.
     */
    protected void updateMilestoneStatus(String psStatus, String psReason) {
        try {
            // The task is named by the sch_key, orc_key and mil_key of the event's data object,
            // together with both row versions that it holds.
            tcScheduleItem moSchItem = new tcScheduleItem(getDataObject(), getDataObject().getString("sch_key"),
                    getDataObject().getString("orc_key"), getDataObject().getString("mil_key"),
                    getDataObject().getByteArray("sch_rowver"), getDataObject().getByteArray("osi_rowver"));
            // Errors raised by the save are reported to the event's data object. The finally
            // removes the receiver even when the save fails.
            moSchItem.addErrorReceiver(getDataObject());
            try {
                moSchItem.setString("sch_status", psStatus);
                // The end time comes from the database server's clock. The date before the reason
                // comes from the local clock in the default locale's format.
                moSchItem.setDate("sch_actual_end", new Date(getDataBase().getServerTime()));
                // A null or empty reason leaves sch_reason untouched.
                if (psReason != null && psReason.length() > 0) {
                    String today = DateFormat.getDateInstance().format(new java.util.Date());
                    moSchItem.setString("sch_reason", today + ": " + psReason + ". ");
                }
                moSchItem.save();
            } finally {
                moSchItem.removeErrorReceiver(getDataObject());
            }
        } catch (Exception e) {
            // Every failure is rethrown unchecked, keeping the original as its cause.
            throw new SuperRuntimeException(e.getMessage(), e);
        }
    }
}
