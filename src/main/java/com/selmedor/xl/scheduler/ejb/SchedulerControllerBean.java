/*
 * Adapts scheduler controller calls to the platform scheduler service. Each method fetches the
 * service anew, turns TaskDetail into JobDetails with toJob and TriggerDetail into Trigger with
 * toTrigger, and delegates. The bean keeps no state but its session context, and its lifecycle
 * callbacks do nothing.
 */
package com.selmedor.xl.scheduler.ejb;

import com.selmedor.xl.scheduler.data.TaskDetail;
import com.selmedor.xl.scheduler.data.TriggerDetail;
import com.selmedor.xl.scheduler.exception.SchedulerGenericException;
import com.selmedor.xl.scheduler.exception.UnableToStopException;
import com.selmedor.xl.scheduler.interfaces.SchedulerController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.SessionContext;

import oracle.iam.platform.Platform;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.impl.SchedulerServiceImpl;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.Trigger;

/**
 * The scheduler controller over the platform's scheduler service: jobs are named by their task
 * detail, their attributes become job parameters and their trigger detail a trigger. A task key
 * passed to the attribute calls names the job. Every failure of the service is reported as
 * SchedulerGenericException (UnableToStopException for stopTask).
 */
public class SchedulerControllerBean implements SchedulerController {

    protected SessionContext ioContext;

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbRemove() {
    }

    public void setSessionContext(SessionContext poContext) {
        ioContext = poContext;
    }

    /**
     * Fetched on every call rather than cached; it is protected, so a subclass can override it.
     */
    protected SchedulerService getService() {
        return Platform.getService(SchedulerService.class);
    }

    public void scheduleJob(TaskDetail poTask, TriggerDetail poTrigger) throws SchedulerGenericException {
        try {
            getService().scheduleJob(toJob(poTask), toTrigger(poTrigger));
        } catch (Exception e) {
            // Keeps the original message and attaches the exception as the cause.
            throw failure(e);
        }
    }

    /**
     * Adds the job; it is scheduled unless pnStop is set.
     */
    public void insertScheduledTask(TaskDetail poTask, TriggerDetail poTrigger, int pnStop)
            throws SchedulerGenericException {
        try {
            getService().addJob(toJob(poTask));
            // Only pnStop 0 with a non-null trigger schedules the job. For example, pnStop 1, or a
            // null trigger, leaves the job added but unscheduled; if addJob fails, nothing is
            // scheduled.
            if (pnStop == 0 && poTrigger != null) {
                getService().scheduleJob(poTask.getName(), toTrigger(poTrigger));
            }
        } catch (Exception e) {
            throw failure(e);
        }
    }

    /**
     * Updates the job; it is rescheduled with the trigger, or paused when pnStop is set.
     */
    public void updateScheduledTask(TaskDetail poTask, TriggerDetail poTrigger, int pnStop)
            throws SchedulerGenericException {
        try {
            getService().updateJob(toJob(poTask));
            // Stopping takes precedence: a nonzero pnStop pauses the job even when a trigger is
            // given, and pnStop 0 with a null trigger only updates the job.
            if (pnStop != 0) {
                getService().pauseJob(poTask.getName());
            } else if (poTrigger != null) {
                getService().scheduleJob(poTask.getName(), toTrigger(poTrigger));
            }
        } catch (Exception e) {
            throw failure(e);
        }
    }

    public void deleteScheduledTask(String psName) throws SchedulerGenericException {
        try {
            // The details are looked up first because deleteJob takes a JobDetails; a failed
            // lookup is reported like any other failure.
            getService().deleteJob(getService().getJobDetail(psName));
        } catch (Exception e) {
            throw failure(e);
        }
    }

    public void insertTaskAttributes(int pnTaskKey, Map poAttributes) throws SchedulerGenericException {
        // Insert and update behave the same: each given attribute is put as a parameter and
        // replaces any existing parameter with the same key.
        changeAttributes(pnTaskKey, poAttributes, false);
    }

    public void updateTaskAttributes(int pnTaskKey, Map poAttributes) throws SchedulerGenericException {
        changeAttributes(pnTaskKey, poAttributes, false);
    }

    public void deleteTaskAttributes(int pnTaskKey, Map poAttributes) throws SchedulerGenericException {
        changeAttributes(pnTaskKey, poAttributes, true);
    }

    private void changeAttributes(int pnTaskKey, Map poAttributes, boolean pbDelete) throws SchedulerGenericException {
        try {
            // The task key becomes the job name as a decimal string, e.g. 42 becomes "42".
            JobDetails job = getService().getJobDetail(String.valueOf(pnTaskKey));
            // A job with no parameters starts from an empty map, so the first insert still works.
            HashMap<String, JobParameter> params = job.getParams() == null ? new HashMap<String, JobParameter>()
                    : job.getParams();
            for (Object key : poAttributes.keySet()) {
                if (pbDelete) {
                    // Deletion uses only the keys; the values in the map are ignored.
                    params.remove(String.valueOf(key));
                } else {
                    params.put(String.valueOf(key), parameter(String.valueOf(key), poAttributes.get(key)));
                }
            }
            job.setParams(params);
            // The whole job, with its merged parameters, is written back in one update.
            getService().updateJob(job);
        } catch (Exception e) {
            throw failure(e);
        }
    }

    public void executeNow(String psName) throws SchedulerGenericException {
        try {
            getService().triggerNow(psName);
        } catch (Exception e) {
            throw failure(e);
        }
    }

    public void shutdown() throws SchedulerGenericException {
        try {
            getService().stop();
        } catch (Exception e) {
            throw failure(e);
        }
    }

    public void pause() throws SchedulerGenericException {
        try {
            // Pause and shutdown both call stop(); only isPaused and isShutdown tell them apart,
            // by comparing the status with different constants.
            getService().stop();
        } catch (Exception e) {
            throw failure(e);
        }
    }

    public boolean isShutdown() throws SchedulerGenericException {
        // Not wrapped in try: any unchecked exception from the service reaches the caller as it
        // is.
        return getService().getStatus() == SchedulerServiceImpl.SHUTDOWN;
    }

    public boolean isPaused() throws SchedulerGenericException {
        return getService().getStatus() == SchedulerServiceImpl.STOPPED;
    }

    public void pauseJob(String psName) throws SchedulerGenericException {
        try {
            getService().pauseJob(psName);
        } catch (Exception e) {
            throw failure(e);
        }
    }

    public void pauseTrigger(String psName) throws SchedulerGenericException {
        try {
            getService().pauseTrigger(psName);
        } catch (Exception e) {
            throw failure(e);
        }
    }

    public void stopTask(String psName) throws UnableToStopException {
        try {
            getService().stopJob(psName);
        } catch (Exception e) {
            // stopTask alone reports failures as UnableToStopException, keeping the message and
            // the cause.
            throw new UnableToStopException(e.getMessage(), e);
        }
    }

    public List getAllScheduledTask() throws SchedulerGenericException {
        try {
            // Arrays.asList gives a fixed-size list, so adding or removing elements throws
            // UnsupportedOperationException.
            return Arrays.asList(getService().getAllJobs());
        } catch (Exception e) {
            throw failure(e);
        }
    }

    private static JobDetails toJob(TaskDetail poTask) {
        JobDetails job = new JobDetails();
        job.setName(poTask.getName());
        job.setTaskName(poTask.getTaskName());
        HashMap<String, JobParameter> params = new HashMap<String, JobParameter>();
        // Every attribute becomes a JobParameter keyed by its name, so the job's parameters mirror
        // the task detail's map exactly.
        for (Map.Entry<String, Object> e : poTask.getAttributes().entrySet()) {
            params.put(e.getKey(), parameter(e.getKey(), e.getValue()));
        }
        job.setParams(params);
        return job;
    }

    private static JobParameter parameter(String psName, Object poValue) {
        JobParameter p = new JobParameter();
        p.setName(psName);
        p.setValue(poValue);
        return p;
    }

    private static Trigger toTrigger(TriggerDetail poTrigger) {
        // Only the name, start, end and frequency type are carried over to the Trigger.
        Trigger t = new Trigger(poTrigger.getName(), poTrigger.getStartTime(), poTrigger.getEndTime());
        t.setFrequencyType(poTrigger.getFrequencyType());
        return t;
    }

    private static SchedulerGenericException failure(Exception e) {
        return new SchedulerGenericException(e.getMessage(), e);
    }
}
