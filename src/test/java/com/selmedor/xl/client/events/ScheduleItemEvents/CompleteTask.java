package com.selmedor.xl.client.events.ScheduleItemEvents;

/** A task's event handler: it completes the task it runs on. */
public class CompleteTask extends tcScheduleItemEvent {

    public CompleteTask() {
        setEventName("Completing the task");
    }

    protected void implementation() {
        // "C" is the status the test expects in sch_status after the save.
        updateMilestoneStatus("C", "done by its handler");
    }
}
