/*
 * Declares the scheduler operations a caller can invoke: shutting down and pausing the scheduler
 * and querying those states, scheduling, inserting, updating, deleting, pausing, stopping and
 * immediately running tasks, pausing triggers, managing per-task attribute maps, and listing
 * scheduled tasks. Tasks are identified either by a name or id string plus a version string, or by
 * an integer task key, depending on the method. Failures surface as SchedulerGenericException,
 * except stopTaskx, which declares UnableToStopException.
 */
package com.selmedor.xl.scheduler.interfaces;

import com.selmedor.xl.scheduler.data.TaskDetail;
import com.selmedor.xl.scheduler.data.TriggerDetail;
import com.selmedor.xl.scheduler.exception.SchedulerGenericException;
import com.selmedor.xl.scheduler.exception.UnableToStopException;

import java.util.List;
import java.util.Map;

public interface SchedulerControllerExtended {

    void shutdownx(String currentUser)
            throws SchedulerGenericException;

    void scheduleJobx(TaskDetail taskdetail, TriggerDetail triggerdetail, String currentUser)
    throws SchedulerGenericException;

    void deleteScheduledTaskx(String FormName,String TaskVersion)
    throws SchedulerGenericException;

    /**
     * Unlike deleteScheduledTaskx, which selects a task by form name and version, the update
     * targets a task through its integer key.
     */
    void updateScheduledTaskx(TaskDetail taskdetail, TriggerDetail triggerdetail, int TaskKey, String currentUser)
    throws SchedulerGenericException;

    void pauseJobx(String JobName, String TaskVersion)
    throws SchedulerGenericException;

    void pauseTriggerx(String TriggerName, String TriggerGroup)
    throws SchedulerGenericException;

    /**
     * This is the one operation whose failure type is UnableToStopException rather than
     * SchedulerGenericException, so callers catching only the generic type will not catch it.
     */
    void stopTaskx(String taskId,String TaskVersion)
    throws UnableToStopException;

    public boolean isShutdownx(String currentUser) throws SchedulerGenericException;

    void insertScheduledTaskx(TaskDetail taskdetail, TriggerDetail triggerdetail, int taskId, String currentUser)
    throws SchedulerGenericException;

    /**
     * The attribute map is a raw Map, so the key and value types are not checked at compile time;
     * the insert, update and delete attribute methods share this shape.
     */
    void insertTaskAttributesx(int taskKey, Map paramParameters, String currentUser)
    throws SchedulerGenericException;

    void updateTaskAttributesx(int taskKey, Map paramParameters, String currentUser)
    throws SchedulerGenericException;

    void deleteTaskAttributesx(int taskKey, Map paramParameters, String currentUser)
    throws SchedulerGenericException;

    void executeNowx(String taskId,String TaskVersion)
    throws SchedulerGenericException;

    void pausex(String currentUser)
    throws SchedulerGenericException;

    boolean isPausedx(String currentUser)
    throws SchedulerGenericException;

    List getAllScheduledTaskx(String currentUser)
    throws SchedulerGenericException;

}
