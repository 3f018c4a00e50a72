/*
 * Keeps task definitions, jobs, job ids and service-side triggers in in-memory maps guarded by the
 * object's monitor, and mirrors each job and trigger into a RAM-store Quartz scheduler under the
 * same name. When Quartz fires, TaskJob looks the job and its definition up by name through the
 * static instance, builds the task class reflectively and passes it the job's parameters, while
 * TaskListenerCaller wraps each run with the job's listener. Run state is read back from
 * JOB_HISTORY through readHistory; this class inserts rows only for runs whose task could not be
 * built. A task must be defined before a job names it, and a job must exist before it is
 * scheduled.
 */
package oracle.iam.scheduler.impl;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.exception.DeleteScheduleTaskDefinitionException;
import oracle.iam.scheduler.exception.IncorrectScheduleTaskDefinationException;
import oracle.iam.scheduler.exception.JobParameterNotFoundException;
import oracle.iam.scheduler.exception.NoJobHistoryFoundException;
import oracle.iam.scheduler.exception.RequiredParameterNotSetException;
import oracle.iam.scheduler.exception.SchedulerException;
import oracle.iam.scheduler.vo.CronTrigger;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobHistory;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.NowTrigger;
import oracle.iam.scheduler.vo.ScheduledTask;
import oracle.iam.scheduler.vo.TaskContext;
import oracle.iam.scheduler.vo.TaskListener;
import oracle.iam.scheduler.vo.TaskSupport;
import oracle.iam.scheduler.vo.Trigger;

import org.quartz.CronScheduleBuilder;
import org.quartz.InterruptableJob;
import org.quartz.JobBuilder;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.listeners.TriggerListenerSupport;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The scheduler service (bean "oracle.iam.scheduler.api.SchedulerService"): keeps the scheduled
 * task definitions and the jobs made of them, with their parameters, and runs each job's task, a
 * {@link TaskSupport}, on the job's triggers through Quartz. A run records itself in the job
 * history (table JOB_HISTORY) through TaskSupport.
 *
 * A job's task listener is told before its run starts and after the run has ended (the job no
 * longer running).
 *
 * Status codes: the scheduler is 0 shut down, 1 started or 2 stopped (the startup servlet's
 * states); a job is 5 while it runs, else the status of its last run in the history (2 done,
 * 6 failed, 7 stopped), or 0 before its first run.
 */
public class SchedulerServiceImpl implements SchedulerService {

    /**
     * The first three are returned by getStatus; JOB_RUNNING is returned by getStatusOfJob from
     * Quartz's list of executing jobs, not from the history.
     */
    public static final int SHUTDOWN = 0;
    public static final int STARTED = 1;
    public static final int STOPPED = 2;
    public static final int JOB_RUNNING = 5;

    /**
     * Column list shared by every history query; readHistory maps each column to a JobHistory
     * field by name.
     */
    private static final String HISTORY_COLUMNS = "ID, JOB_NAME, STATUS, INFOTYPE, JOB_START_TIME, JOB_END_TIME, ERROR_DATA";

    /** The service whose jobs the Quartz jobs run (one scheduler service a server). */
    private static SchedulerServiceImpl instance;

    /**
     * Quartz scheduler with a RAM job store, so its jobs and triggers, like the maps below, live
     * only in memory for the life of this object.
     */
    private final Scheduler quartz;
    /**
     * Task definitions by name. Insertion order is the order lookupScheduledTaskbyClass returns
     * them in, and a task redefined under the same name keeps its first position.
     */
    private final Map<String, ScheduledTask> tasks = new LinkedHashMap<String, ScheduledTask>();
    /**
     * Jobs by name, in insertion order for getAllJobs and getAllJobDetails. The name is also the
     * Quartz JobKey name, which is how TaskJob and the listener find a job again.
     */
    private final Map<String, JobDetails> jobs = new LinkedHashMap<String, JobDetails>();
    /**
     * Numeric id for each job, assigned by addJob, removed by deleteJob and read by
     * getJobParameter(long).
     */
    private final Map<String, Long> jobIds = new HashMap<String, Long>();
    /**
     * Service-side Trigger objects keyed by the Quartz trigger name, so getTriggersOfJob can
     * return the objects callers passed in.
     */
    private final Map<String, Trigger> triggers = new HashMap<String, Trigger>();
    /**
     * Starts at 1 and is incremented under the monitor in addJob; the id of a deleted job is not
     * reused.
     */
    private long nextJobId = 1;

    /**
     * Builds and configures Quartz but does not start it, so no trigger fires until start is
     * called. The listener is registered before any start so no firing passes it by. instance is
     * set only after Quartz is built, so a failed construction leaves it unchanged, and each
     * successful construction repoints TaskJob and the listener to the newest service.
     */
    public SchedulerServiceImpl() throws org.quartz.SchedulerException {
        Properties props = new Properties();
        props.setProperty(StdSchedulerFactory.PROP_SCHED_INSTANCE_NAME, "OIMScheduler");
        props.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
        // Four worker threads, so at most four jobs run at once and further firings wait for a
        // free thread.
        props.setProperty("org.quartz.threadPool.threadCount", "4");
        // RAMJobStore keeps nothing across a restart; jobs and triggers have to be added again
        // after a new service is built.
        props.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
        quartz = new StdSchedulerFactory(props).getScheduler();
        // Registered without a matcher, so Quartz calls it for every trigger of every job.
        quartz.getListenerManager().addTriggerListener(new TaskListenerCaller());
        instance = this;
    }

    /**
     * Calls the task listener of the job a trigger fires: beforeCall when it fires, afterCall when
     * the run is complete (Quartz tells trigger listeners after the job has left its running jobs).
     */
    private static class TaskListenerCaller extends TriggerListenerSupport {

        /**
         * Name under which Quartz's listener manager keeps this listener; it has to differ from
         * the names of other trigger listeners.
         */
        public String getName() {
            return "TaskListeners";
        }

        /**
         * Quartz calls this on the worker thread just before TaskJob.execute. If the job was
         * deleted meanwhile, job returns null and no listener is called.
         */
        public void triggerFired(org.quartz.Trigger trigger, JobExecutionContext context) {
            JobDetails job = job(context);
            TaskListener listener = listener(job);
            if (listener != null) {
                listener.beforeCall(new TaskContext(job));
            }
        }

        /**
         * Quartz calls this after execute has returned or thrown. It uses a fresh listener
         * instance, so nothing kept by the instance used in beforeCall carries over.
         */
        public void triggerComplete(org.quartz.Trigger trigger, JobExecutionContext context,
                org.quartz.Trigger.CompletedExecutionInstruction instruction) {
            JobDetails job = job(context);
            TaskListener listener = listener(job);
            if (listener != null) {
                listener.afterCall(new TaskContext(job));
            }
        }

        /**
         * Locks the service itself because the maps are guarded by its monitor, the same lock its
         * synchronized methods take.
         */
        private static JobDetails job(JobExecutionContext context) {
            synchronized (instance) {
                return instance.jobs.get(context.getJobDetail().getKey().getName());
            }
        }

        /**
         * Builds the class the job names through its no-argument constructor on each call. A
         * missing or failing class is logged and yields null, so the run goes ahead without a
         * listener.
         */
        private static TaskListener listener(JobDetails job) {
            if (job == null || job.getTaskListener() == null) {
                return null;
            }
            try {
                return (TaskListener) Class.forName(job.getTaskListener()).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                LogHolder.LOGGER.log(Level.WARNING, "IAM-1020021 " + job.getName(), e);
                return null;
            }
        }
    }

    /** The Quartz job that runs one of the service's jobs: its task class, with its parameters. */
    public static class TaskJob implements InterruptableJob {
        /**
         * Volatile because interrupt runs on another thread, the one calling stopJob, while
         * execute runs. The field stays null until the task is built, so an interrupt arriving
         * earlier does nothing.
         */
        private volatile TaskSupport task;

        /**
         * TaskJob is public and static with an implicit no-argument constructor so that Quartz can
         * create it from TaskJob.class. Any exception below is logged and reported to Quartz as a
         * JobExecutionException.
         */
        public void execute(JobExecutionContext context) throws JobExecutionException {
            String jobName = context.getJobDetail().getKey().getName();
            long startTime = System.currentTimeMillis();
            task = null;
            try {
                // The job and its definition are read again on every run, so updateJob and
                // updateScheduledTask take effect at the next firing. An unknown job or task
                // throws here, before any history row is written.
                JobDetails job = instance.getJobDetail(jobName);
                ScheduledTask definition = instance.lookupScheduledTask(job.getTaskName());
                try {
                    // A constructor that throws surfaces as an InvocationTargetException, which
                    // recordFailedRun unwraps to the constructor's own error.
                    task = (TaskSupport) Class.forName(definition.getClassName()).getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    // The task was never built, so it cannot record its run: the run is recorded
                    // here as failed, as TaskSupport records a task that fails.
                    recordFailedRun(jobName, startTime, e);
                    // Rethrown after recording so that the outer catch still reports the failure
                    // to Quartz.
                    throw e;
                }
                // Name and task name are set before executeJob so the task has them when it
                // records its run.
                task.setName(jobName);
                task.setTaskName(job.getTaskName());
                // The job runs as the OIM internal user, with its user details.
                ContextManager.clearContext();
                ContextManager.pushContext();
                ContextManager.setOIMUser(ContextManager.OIMINTERNAL);
                ContextManager.loadWrappedContext(ContextManager.wrapContext(), true);
                try {
                    task.executeJob(job.getParams());
                } finally {
                    // Cleared in finally, so the context set up above is dropped even when
                    // executeJob throws.
                    ContextManager.clearContext();
                }
            } catch (Exception e) {
                // Every failure is logged with the job name before being wrapped; Quartz then
                // still calls triggerComplete, so the listener's afterCall runs after a failed run
                // too.
                LogHolder.LOGGER.log(Level.WARNING, "IAM-1020021 " + jobName, e);
                throw new JobExecutionException(e);
            }
        }

        /**
         * Reached through Quartz when stopJob interrupts this job. It only asks the task to stop;
         * when the run actually ends is up to the task.
         */
        public void interrupt() {
            if (task != null) {
                task.stop();
            }
        }
    }

    /** Writes a failed run (status 6) of the job to the job history, with the error. */
    private static void recordFailedRun(String jobName, long startTime, Exception e) {
        // Uses its own unit of work committed here. Every failure while writing is logged and
        // swallowed, so the caller's rethrow of the original error still happens.
        try {
            UnitOfWork unit = Platform.getToplinkSession().acquireUnitOfWork();
            JobHistory history = new JobHistory();
            history.setJobName(jobName);
            // Status "6" is the failed code that getStatusOfJob later returns.
            history.setStatus("6");
            history.setInfotype("S");
            // The start time is taken when execute began, so the row spans the lookups and the
            // failed build.
            history.setJobStartTime(new Timestamp(startTime));
            history.setJobEndTime(new Timestamp(System.currentTimeMillis()));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                // The error is stored with Java serialization. An InvocationTargetException is
                // replaced by a plain Exception wrapping its cause, so the stored error is the
                // constructor's own. When the error can't be serialized, the IOException is logged
                // and the row is saved without error data.
                out.writeObject(e instanceof InvocationTargetException && e.getCause() != null ? new Exception(e.getCause()) : e);
                history.setErrorData(bytes.toByteArray());
            } catch (java.io.IOException notSerializable) {
                LogHolder.LOGGER.log(Level.WARNING, "IAM-1020035", notSerializable);
            }
            unit.registerNewObject(history);
            unit.commit();
        } catch (Exception failure) {
            LogHolder.LOGGER.log(Level.WARNING, "IAM-1020035", failure);
        }
    }

    /**
     * Also resumes Quartz from the standby that stop puts it in.
     */
    public void start() throws SchedulerException {
        try {
            quartz.start();
        } catch (org.quartz.SchedulerException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
    }

    /**
     * Standby pauses firing but keeps jobs and triggers and does not interrupt running jobs; start
     * resumes it.
     */
    public void stop() throws SchedulerException {
        try {
            quartz.standby();
        } catch (org.quartz.SchedulerException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
    }

    /** Shuts Quartz down for good (when the server stops). */
    public void shutdown() throws org.quartz.SchedulerException {
        // true waits for running jobs to finish. Quartz cannot be started again after this, and
        // getStatus then reports 0.
        quartz.shutdown(true);
    }

    public int getStatus() {
        try {
            // Shutdown is checked before standby. A Quartz that was built but never started is in
            // standby, so it reports 2 (STOPPED) rather than 1. A Quartz error reports 0.
            return quartz.isShutdown() ? SHUTDOWN : quartz.isInStandbyMode() ? STOPPED : STARTED;
        } catch (org.quartz.SchedulerException e) {
            return SHUTDOWN;
        }
    }

    /**
     * Exact, case-sensitive lookup by name. Many methods call it first only to reject an unknown
     * job with a SchedulerException.
     */
    public synchronized JobDetails getJobDetail(String jobName) throws SchedulerException {
        JobDetails job = jobs.get(jobName);
        if (job == null) {
            throw new SchedulerException("No job " + jobName);
        }
        return job;
    }

    /**
     * Checks that the job exists and that its required parameters are set, then replaces the
     * details. The Quartz job is left as it is, because TaskJob reads the details by name at each
     * run.
     */
    public synchronized void updateJob(JobDetails job) throws SchedulerException, RequiredParameterNotSetException {
        getJobDetail(job.getName());
        checkRequiredParameters(job);
        jobs.put(job.getName(), job);
    }

    /** Marks the runs that the history still shows as running (5) as stopped (7). */
    public void resetRunningJobStatus() throws SchedulerException {
        // A single statement changes every row with status 5, of every job. It does not consult
        // Quartz, so rows of runs executing at that moment change as well.
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement("UPDATE JOB_HISTORY SET STATUS = ? WHERE STATUS = ?")) {
            stmt.setString(1, "7");
            stmt.setString(2, "5");
            stmt.executeUpdate();
        } catch (SQLException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
    }

    /**
     * Snapshot of the job names in insertion order.
     */
    public synchronized String[] getAllJobs() {
        return jobs.keySet().toArray(new String[0]);
    }

    /**
     * An unknown job throws first. If "Recon" is among Quartz's executing jobs the result is 5;
     * otherwise a last history status of "2" gives 2, and no rows at all give 0. readHistory
     * returns no rows on a database error, so such an error also gives 0.
     */
    public int getStatusOfJob(String jobName) throws SchedulerException {
        getJobDetail(jobName);
        try {
            for (JobExecutionContext running : quartz.getCurrentlyExecutingJobs()) {
                if (running.getJobDetail().getKey().getName().equals(jobName)) {
                    return JOB_RUNNING;
                }
            }
            return Integer.parseInt(getLastHistoryOfJob(jobName).getStatus());
        } catch (NoJobHistoryFoundException e) {
            return 0;
        } catch (org.quartz.SchedulerException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
    }

    /**
     * Has no existence check. Quartz interrupts each running instance of the job through
     * TaskJob.interrupt, and does nothing when none is running.
     */
    public void stopJob(String jobName) throws SchedulerException {
        try {
            quartz.interrupt(JobKey.jobKey(jobName));
        } catch (org.quartz.SchedulerException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
    }

    /**
     * Checks run in order (duplicate name, known task, required parameters), then the job is added
     * to Quartz, then to the maps. A failure at any step leaves the maps unchanged. storeDurably
     * keeps the Quartz job while it has no trigger, and false makes Quartz refuse a job already
     * present.
     */
    public synchronized void addJob(JobDetails job) throws SchedulerException, RequiredParameterNotSetException,
            IncorrectScheduleTaskDefinationException {
        if (jobs.containsKey(job.getName())) {
            throw new SchedulerException("Job " + job.getName() + " exists");
        }
        lookupScheduledTask(job.getTaskName());
        checkRequiredParameters(job);
        try {
            quartz.addJob(JobBuilder.newJob(TaskJob.class).withIdentity(job.getName()).storeDurably().build(), false);
        } catch (org.quartz.SchedulerException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
        jobs.put(job.getName(), job);
        jobIds.put(job.getName(), nextJobId++);
    }

    /**
     * Refuses a job in which a parameter that its task's definition, or the job itself, marks
     * required is missing or has no value.
     */
    private void checkRequiredParameters(JobDetails job) throws RequiredParameterNotSetException {
        // Null parameters are treated as an empty map, so any required parameter of the task then
        // fails.
        Map<String, JobParameter> params = job.getParams() == null ? new HashMap<String, JobParameter>() : job.getParams();
        List<JobParameter> required = new ArrayList<JobParameter>(params.values());
        ScheduledTask task = tasks.get(job.getTaskName());
        if (task != null && task.getParameters() != null) {
            // The checked list is the job's own parameters followed by the task's definitions, and
            // each is looked up in the job's map by name. For a task defining "Batch Size" as
            // required and a job without it, the exception carries "Batch Size".
            required.addAll(task.getParameters().values());
        }
        for (JobParameter param : required) {
            JobParameter set = params.get(param.getName());
            // Absent, null and "" all count as unset. A non-String value is compared with ""
            // through equals, so it counts as set.
            if (param.isRequired() && (set == null || set.getValue() == null || "".equals(set.getValue()))) {
                throw new RequiredParameterNotSetException(param.getName());
            }
        }
    }

    /**
     * Only the name of the given details is used. Quartz removes the job with its triggers, and
     * the maps are changed only after Quartz succeeds.
     */
    public synchronized void deleteJob(JobDetails job) throws SchedulerException {
        getJobDetail(job.getName());
        try {
            quartz.deleteJob(JobKey.jobKey(job.getName()));
        } catch (org.quartz.SchedulerException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
        jobs.remove(job.getName());
        jobIds.remove(job.getName());
    }

    /**
     * For an unknown trigger name Quartz returns without error and the map removal does nothing.
     */
    public synchronized void deleteTrigger(String triggerName) throws SchedulerException {
        try {
            quartz.unscheduleJob(TriggerKey.triggerKey(triggerName));
        } catch (org.quartz.SchedulerException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
        triggers.remove(triggerName);
    }

    /**
     * The job is added before it is scheduled, so a failure in scheduling leaves the job added
     * without a trigger.
     */
    public void scheduleJob(JobDetails job, Trigger trigger) throws SchedulerException, RequiredParameterNotSetException,
            IncorrectScheduleTaskDefinationException {
        addJob(job);
        scheduleJob(job.getName(), trigger);
    }

    /**
     * Quartz refuses a trigger whose name already exists. The service-side trigger is stored under
     * the same name Quartz uses, so getTriggersOfJob can find it again.
     */
    public synchronized void scheduleJob(String jobName, Trigger trigger) throws SchedulerException {
        getJobDetail(jobName);
        try {
            quartz.scheduleJob(toQuartz(jobName, trigger));
        } catch (org.quartz.SchedulerException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
        triggers.put(triggerName(jobName, trigger), trigger);
    }

    /**
     * A job "Recon" with an unnamed trigger gives the name "Recon", so a job can carry only one
     * unnamed trigger at a time.
     */
    private static String triggerName(String jobName, Trigger trigger) {
        return trigger.getName() != null ? trigger.getName() : jobName;
    }

    /** A cron trigger fires on its expression, a now trigger at once, any other trigger once at its start. */
    private static org.quartz.Trigger toQuartz(String jobName, Trigger trigger) {
        TriggerBuilder<org.quartz.Trigger> builder = TriggerBuilder.newTrigger()
                .withIdentity(triggerName(jobName, trigger)).forJob(jobName);
        // A NowTrigger's start time is ignored and it fires at once, as does any trigger with no
        // start time. The end time applies to every kind.
        if (trigger.getStartTime() != null && !(trigger instanceof NowTrigger)) {
            builder.startAt(trigger.getStartTime());
        } else {
            builder.startNow();
        }
        if (trigger.getEndTime() != null) {
            builder.endAt(trigger.getEndTime());
        }
        // Quartz parses the cron expression here; an invalid expression throws a RuntimeException
        // that is not wrapped in SchedulerException.
        if (trigger instanceof CronTrigger) {
            return builder.withSchedule(CronScheduleBuilder.cronSchedule(((CronTrigger) trigger).getTriggerExpression())).build();
        }
        // Without a schedule Quartz fires the trigger once at its start time.
        return builder.build();
    }

    /**
     * Quartz creates a one-off trigger under a generated name that is not stored in the triggers
     * map. While Quartz is in standby, the firing waits until start.
     */
    public void triggerNow(String jobName) throws SchedulerException {
        getJobDetail(jobName);
        try {
            quartz.triggerJob(JobKey.jobKey(jobName));
        } catch (org.quartz.SchedulerException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
    }

    public void triggerNow(String jobName, NowTrigger trigger) throws SchedulerException {
        triggerNow(jobName);
    }

    /**
     * A Quartz trigger that has no service-side object, such as triggerNow's one-off trigger,
     * appears as null in the result. A job without triggers yields an empty array.
     */
    public synchronized Trigger[] getTriggersOfJob(String jobName) throws SchedulerException {
        List<Trigger> result = new ArrayList<Trigger>();
        try {
            for (org.quartz.Trigger t : quartz.getTriggersOfJob(JobKey.jobKey(jobName))) {
                result.add(triggers.get(t.getKey().getName()));
            }
        } catch (org.quartz.SchedulerException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
        return result.toArray(new Trigger[0]);
    }

    /**
     * Quartz swaps the trigger named by triggerKey for one built from the new trigger. The map
     * entry moves from the old key to the new name; when both names are the same, removing first
     * and then putting leaves the new object.
     */
    public synchronized void rescheduleJob(String jobName, String triggerKey, Trigger trigger) throws SchedulerException {
        try {
            quartz.rescheduleJob(TriggerKey.triggerKey(triggerKey), toQuartz(jobName, trigger));
        } catch (org.quartz.SchedulerException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
        triggers.remove(triggerKey);
        triggers.put(triggerName(jobName, trigger), trigger);
    }

    /**
     * Exact lookup by name. addJob and TaskJob use it to reject a job whose task is unknown.
     */
    public synchronized ScheduledTask lookupScheduledTask(String schTaskName) throws IncorrectScheduleTaskDefinationException {
        ScheduledTask task = tasks.get(schTaskName);
        if (task == null) {
            throw new IncorrectScheduleTaskDefinationException("No scheduled task " + schTaskName);
        }
        return task;
    }

    /**
     * Compares class names exactly and case-sensitively, in the insertion order of the tasks map.
     */
    public synchronized ScheduledTask[] lookupScheduledTaskbyClass(String schTaskClassName) {
        List<ScheduledTask> result = new ArrayList<ScheduledTask>();
        for (ScheduledTask task : tasks.values()) {
            if (task.getClassName().equals(schTaskClassName)) {
                result.add(task);
            }
        }
        return result.toArray(new ScheduledTask[0]);
    }

    /** Deletes the task and its jobs, and returns the jobs. */
    public synchronized JobDetails[] deleteScheduledTask(String taskName) throws SchedulerException,
            DeleteScheduleTaskDefinitionException {
        // The task must exist before anything is removed. Its jobs are then found through
        // getJobDetails' pattern match and deleted one by one. If a delete fails, jobs already
        // deleted stay deleted and the task stays defined.
        if (!tasks.containsKey(taskName)) {
            throw new DeleteScheduleTaskDefinitionException("No scheduled task " + taskName);
        }
        JobDetails[] deleted = getJobDetails(taskName);
        for (JobDetails job : deleted) {
            deleteJob(job);
        }
        tasks.remove(taskName);
        return deleted;
    }

    /**
     * Creates the tasks of a task-definition document: each "task" element with its "name",
     * "class" and "description" and, under "parameters", a "*-param" element a parameter, whose
     * text is the parameter's name and whose "required" attribute says whether it must be set.
     */
    public void createScheduledTask(Document doc) throws IncorrectScheduleTaskDefinationException {
        // Expects a document parsed with namespaces enabled; the "*" namespace matches task
        // elements in any namespace by local name.
        NodeList taskElements = doc.getElementsByTagNameNS("*", "task");
        for (int i = 0; i < taskElements.getLength(); i++) {
            Element element = (Element) taskElements.item(i);
            ScheduledTask task = new ScheduledTask();
            task.setName(childText(element, "name"));
            task.setClassName(childText(element, "class"));
            task.setDescription(childText(element, "description"));
            HashMap<String, JobParameter> params = new HashMap<String, JobParameter>();
            // Walks every descendant element of the task, not only those under "parameters". For
            // example, <string-param required="true">Batch Size</string-param> gives name "Batch
            // Size", required true and data type "string". A missing required attribute reads as
            // "" and gives false, and of two parameters with the same name the later one is kept.
            NodeList paramElements = element.getElementsByTagNameNS("*", "*");
            for (int j = 0; j < paramElements.getLength(); j++) {
                Element p = (Element) paramElements.item(j);
                if (p.getLocalName().endsWith("-param")) {
                    JobParameter param = new JobParameter();
                    param.setName(p.getTextContent().trim());
                    param.setRequired(Boolean.parseBoolean(p.getAttribute("required")));
                    param.setDataType(p.getLocalName().substring(0, p.getLocalName().length() - "-param".length()));
                    params.put(param.getName(), param);
                }
            }
            task.setParameters(params);
            // Tasks are stored one at a time. A task without a name or class throws and stops the
            // loop, while tasks stored before it remain.
            createScheduledTask(task);
        }
    }

    /**
     * Searches only direct children and returns the first match's trimmed text. It compares the
     * local name, or the node name for nodes without namespace support, and returns null when
     * there is no such child.
     */
    private static String childText(Element element, String name) {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getLocalName() != null ? n.getLocalName() : n.getNodeName())) {
                return n.getTextContent().trim();
            }
        }
        return null;
    }

    /**
     * Only name and class are required. A task with an existing name replaces that definition, and
     * jobs using it pick up the new class at their next run.
     */
    public synchronized void createScheduledTask(ScheduledTask task) throws IncorrectScheduleTaskDefinationException {
        if (task.getName() == null || task.getClassName() == null) {
            throw new IncorrectScheduleTaskDefinationException("A scheduled task needs a name and a class");
        }
        tasks.put(task.getName(), task);
    }

    /**
     * Redefining works like creating, because tasks are replaced by name.
     */
    public void updateScheduledTask(Document doc) throws IncorrectScheduleTaskDefinationException {
        createScheduledTask(doc);
    }

    public void updateScheduledTask(ScheduledTask task) throws IncorrectScheduleTaskDefinationException {
        createScheduledTask(task);
    }

    /**
     * A new map, so adding or removing keys does not touch the service's map; the ScheduledTask
     * values are the same objects. Iteration order is not kept.
     */
    public synchronized HashMap listScheduledTasks() {
        return new HashMap<String, ScheduledTask>(tasks);
    }

    /**
     * Exact, case-sensitive match on the task name, unlike getJobDetails where "*" is a wildcard.
     */
    public synchronized String[] getJobs(String taskName) {
        List<String> names = new ArrayList<String>();
        for (JobDetails job : jobs.values()) {
            if (job.getTaskName().equals(taskName)) {
                names.add(job.getName());
            }
        }
        return names.toArray(new String[0]);
    }

    /** The jobs whose task name matches the pattern, where "*" stands for any text (as in "LDAP*"). */
    public synchronized JobDetails[] getJobDetails(String taskName) {
        StringBuilder regex = new StringBuilder();
        for (String part : taskName.split("\\*", -1)) {
            // Every part after the first is prefixed with ".*", because the first quoted part is
            // never empty. For example "*Sync" splits into "" and "Sync", giving \Q\E.*\QSync\E,
            // which matches "LDAP Sync". A name without "*" gives one quoted part, so it matches
            // exactly.
            regex.append(regex.length() == 0 ? "" : ".*").append(Pattern.quote(part));
        }
        Pattern pattern = Pattern.compile(regex.toString());
        List<JobDetails> result = new ArrayList<JobDetails>();
        for (JobDetails job : jobs.values()) {
            if (pattern.matcher(job.getTaskName()).matches()) {
                result.add(job);
            }
        }
        return result.toArray(new JobDetails[0]);
    }

    /**
     * Synchronized like lookupScheduledTaskbyClass, whose lock it already holds when calling it.
     */
    public synchronized String[] getScheduledTasks(String className) {
        List<String> names = new ArrayList<String>();
        for (ScheduledTask task : lookupScheduledTaskbyClass(className)) {
            names.add(task.getName());
        }
        return names.toArray(new String[0]);
    }

    /**
     * Oldest first by ID. Returns an empty list when there are no rows or when the query fails.
     */
    public List getHistoryOfJob(String jobName) {
        return readHistory(" WHERE JOB_NAME = ? ORDER BY ID", jobName);
    }

    /**
     * The id is bound as a Long through setObject; a missing row, or a failed query, ends in the
     * exception.
     */
    public JobHistory getHistoryOfJob(long jobHistoryId) throws NoJobHistoryFoundException {
        List<JobHistory> history = readHistory(" WHERE ID = ?", jobHistoryId);
        if (history.isEmpty()) {
            throw new NoJobHistoryFoundException("No job history " + jobHistoryId);
        }
        return history.get(0);
    }

    public JobHistory getLastHistoryOfJob(String jobName) throws NoJobHistoryFoundException {
        // Newest first, so the first element is the latest run. No rows, including after a
        // database error, ends in the exception.
        List<JobHistory> history = readHistory(" WHERE JOB_NAME = ? ORDER BY ID DESC", jobName);
        if (history.isEmpty()) {
            throw new NoJobHistoryFoundException("No job history of " + jobName);
        }
        return history.get(0);
    }

    public List getAllHistoryOfJob() {
        return readHistory(" ORDER BY ID");
    }

    /**
     * The where clause always comes from these callers as a fixed string, and the values are bound
     * positionally in the order given. On a SQLException the error is logged and the rows read so
     * far are returned.
     */
    private static List<JobHistory> readHistory(String where, Object... values) {
        List<JobHistory> result = new ArrayList<JobHistory>();
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement("SELECT " + HISTORY_COLUMNS + " FROM JOB_HISTORY" + where)) {
            for (int i = 0; i < values.length; i++) {
                stmt.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    JobHistory history = new JobHistory();
                    // The ID is read as a double.
                    history.setId(rs.getDouble("ID"));
                    history.setJobName(rs.getString("JOB_NAME"));
                    history.setStatus(rs.getString("STATUS"));
                    history.setInfotype(rs.getString("INFOTYPE"));
                    history.setJobStartTime(rs.getTimestamp("JOB_START_TIME"));
                    history.setJobEndTime(rs.getTimestamp("JOB_END_TIME"));
                    history.setErrorData(rs.getBytes("ERROR_DATA"));
                    result.add(history);
                }
            }
        } catch (SQLException e) {
            LogHolder.LOGGER.log(Level.WARNING, "IAM-1020021", e);
        }
        return result;
    }

    /**
     * Quartz pauses every trigger of the job until resumeJob is called.
     */
    public void pauseJob(String jobName) throws SchedulerException {
        try {
            quartz.pauseJob(JobKey.jobKey(jobName));
        } catch (org.quartz.SchedulerException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
    }

    public void resumeJob(String jobName) throws SchedulerException {
        try {
            quartz.resumeJob(JobKey.jobKey(jobName));
        } catch (org.quartz.SchedulerException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
    }

    /**
     * Delegates to getJobDetails, so "*" in the task name is a wildcard here too.
     */
    public JobDetails[] getJobsOfSchedulerTask(String taskName) {
        return getJobDetails(taskName);
    }

    /**
     * Snapshot array holding the stored JobDetails objects in insertion order.
     */
    public synchronized JobDetails[] getAllJobDetails() {
        return jobs.values().toArray(new JobDetails[0]);
    }

    /** The job's parameters, or, where there is no such job, the task's. */
    public synchronized HashMap getJobParameters(String jobName, String taskName) {
        // The job name takes precedence over the task name; the result is null when neither is
        // found.
        JobDetails job = jobs.get(jobName);
        if (job != null) {
            return job.getParams();
        }
        ScheduledTask task = tasks.get(taskName);
        return task == null ? null : task.getParameters();
    }

    /**
     * Scans the ids linearly. An unknown id throws naming the id, and a known id whose job lacks
     * the parameter throws naming the parameter.
     */
    public synchronized JobParameter getJobParameter(long jobDetailId, String parameterName) throws JobParameterNotFoundException {
        for (Map.Entry<String, Long> id : jobIds.entrySet()) {
            if (id.getValue() == jobDetailId) {
                return getJobParameter(id.getKey(), parameterName);
            }
        }
        throw new JobParameterNotFoundException("No job " + jobDetailId);
    }

    /**
     * An unknown job, a job without parameters and a missing parameter all throw with the
     * parameter's name.
     */
    public synchronized JobParameter getJobParameter(String jobName, String parameterName) throws JobParameterNotFoundException {
        JobDetails job = jobs.get(jobName);
        JobParameter param = job == null || job.getParams() == null ? null : job.getParams().get(parameterName);
        if (param == null) {
            throw new JobParameterNotFoundException(parameterName);
        }
        return param;
    }

    /**
     * Quartz holds back this trigger's firings until the trigger is resumed.
     */
    public void pauseTrigger(String triggerName) throws SchedulerException {
        try {
            quartz.pauseTrigger(TriggerKey.triggerKey(triggerName));
        } catch (org.quartz.SchedulerException e) {
            throw new SchedulerException(e.getMessage(), e);
        }
    }

    /**
     * The jobs, by name, that match the criteria: a comparison names a job attribute ("name" or
     * "taskName") and a value; AND, OR and NOT join criteria.
     */
    public synchronized HashMap searchJobs(SearchCriteria searchCriteria) {
        // Keyed by job name, which is unique in jobs.
        HashMap<String, JobDetails> result = new HashMap<String, JobDetails>();
        for (JobDetails job : jobs.values()) {
            if (matches(job, searchCriteria)) {
                result.put(job.getName(), job);
            }
        }
        return result;
    }

    /**
     * AND and OR recurse into both argument criteria with short-circuit, and NOT negates its first
     * argument. Any other operator is a leaf comparison against one job attribute.
     */
    private static boolean matches(JobDetails job, SearchCriteria c) {
        switch (c.getOperator()) {
        case AND:
            return matches(job, (SearchCriteria) c.getFirstArgument()) && matches(job, (SearchCriteria) c.getSecondArgument());
        case OR:
            return matches(job, (SearchCriteria) c.getFirstArgument()) || matches(job, (SearchCriteria) c.getSecondArgument());
        case NOT:
            return !matches(job, (SearchCriteria) c.getFirstArgument());
        default:
            break;
        }
        // "taskName" in any case selects the task name, and any other attribute selects the job
        // name. For example EQUAL("taskName", "Recon") matches jobs of the task "Recon".
        String value = "taskName".equalsIgnoreCase(String.valueOf(c.getFirstArgument())) ? job.getTaskName() : job.getName();
        // String.valueOf turns a null value into "null".
        String wanted = String.valueOf(c.getSecondArgument());
        switch (c.getOperator()) {
        // Comparisons are case-sensitive, and an operator not listed here matches nothing.
        case EQUAL:
            return wanted.equals(value);
        case NOT_EQUAL:
            return !wanted.equals(value);
        case BEGINS_WITH:
            return value.startsWith(wanted);
        case ENDS_WITH:
            return value.endsWith(wanted);
        case CONTAINS:
            return value.contains(wanted);
        default:
            return false;
        }
    }
}
