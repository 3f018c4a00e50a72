package oracle.iam.scheduler;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.exception.NoJobHistoryFoundException;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobHistory;
import oracle.iam.scheduler.vo.JobParameter;

/** Runs jobs of the server's scheduled tasks once, from a client signed in as the administrator. */
public final class JobRunner {

    private JobRunner() {
    }

    /** The server's scheduler service, through a client, with the scheduler started. */
    public static SchedulerService scheduler() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        SchedulerService scheduler = client.getService(SchedulerService.class);
        // Starts the scheduler only while its status is other than 1, so repeated calls do not
        // restart it.
        if (scheduler.getStatus() != 1) {
            scheduler.start();
        }
        return scheduler;
    }

    /** Starts the scheduler and gives this thread the administrator's server-side context. */
    public static void signIn() throws Exception {
        // Only the scheduler start matters here; the returned service is not kept.
        scheduler();
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        Map<String, Object> details = new HashMap<String, Object>();
        details.put(ContextManager.USERDETAILS.HASHKEY.getKey(), "1");
        details.put(ContextManager.USERDETAILS.KEY.getKey(), "1");
        ContextManager.setUserDetails(details);
    }

    /**
     * Adds a job of the task with the parameters (name, value, ...), typed as the task defines
     * them, runs it once, deletes it and returns the history of the run.
     */
    public static JobHistory run(String jobName, String taskName, Object... nameValues) throws Exception {
        SchedulerService scheduler = scheduler();
        JobDetails job = new JobDetails();
        job.setName(jobName);
        job.setTaskName(taskName);
        // Values are passed as given, so the caller must supply the Java type the task defines for
        // each parameter.
        job.setParams(params(nameValues));
        scheduler.addJob(job);
        try {
            return runOnce(scheduler, jobName);
        } finally {
            // The job is deleted even when the run times out or fails.
            scheduler.deleteJob(job);
        }
    }

    /** Triggers the existing job and waits for the end of the run it starts. */
    public static JobHistory runOnce(SchedulerService scheduler, String jobName) throws Exception {
        // The last history id before the trigger. The new run shows up as a larger id, and with no
        // history yet the baseline is 0.
        double before = lastHistoryId(scheduler, jobName);
        scheduler.triggerNow(jobName);
        // Waits up to 60 seconds, polling every 100 ms.
        long deadline = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < deadline) {
            if (lastHistoryId(scheduler, jobName) > before) {
                JobHistory last = scheduler.getLastHistoryOfJob(jobName);
                // A history still in status "5" is polled again; any other status ends the wait.
                if (!"5".equals(last.getStatus())) {
                    return last;
                }
            }
            Thread.sleep(100);
        }
        // An AssertionError, so a run that never finishes fails the calling test.
        throw new AssertionError("the job " + jobName + " did not finish");
    }

    private static double lastHistoryId(SchedulerService scheduler, String jobName) throws Exception {
        try {
            return scheduler.getLastHistoryOfJob(jobName).getId().doubleValue();
        } catch (NoJobHistoryFoundException e) {
            return 0;
        }
    }

    /**
     * Takes name and value pairs. Names must be Strings, and a repeated name keeps its last value.
     */
    public static HashMap<String, JobParameter> params(Object... nameValues) {
        HashMap<String, JobParameter> params = new HashMap<String, JobParameter>();
        for (int i = 0; i < nameValues.length; i += 2) {
            JobParameter p = new JobParameter();
            p.setName((String) nameValues[i]);
            p.setValue(nameValues[i + 1]);
            params.put(p.getName(), p);
        }
        return params;
    }
}
