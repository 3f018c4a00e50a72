package oracle.iam.scheduler.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashMap;

import oracle.iam.platform.Platform;
import oracle.iam.platformservice.scheduledtasks.OrchestrationCleanupTask;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.exception.IncorrectScheduleTaskDefinationException;
import oracle.iam.scheduler.exception.RequiredParameterNotSetException;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.ScheduledTask;

import org.junit.Test;

public class SchedulerServiceImplTest {

    /** A job whose required parameter has no value is refused, naming the parameter, and is not added. */
    @Test
    public void jobMissingARequiredParameterIsRefused() throws Exception {
        SchedulerService scheduler = Platform.getService(SchedulerService.class);
        ScheduledTask task = new ScheduledTask();
        task.setName("Required Parameter Test Task");
        task.setClassName(OrchestrationCleanupTask.class.getName());
        scheduler.createScheduledTask(task);
        try {
            JobParameter batch = new JobParameter();
            batch.setName("Batch Size");
            batch.setRequired(true);
            HashMap<String, JobParameter> params = new HashMap<String, JobParameter>();
            params.put(batch.getName(), batch);
            try {
                scheduler.addJob(job("Required Parameter Test Job", task.getName(), params));
                fail("added a job without its required parameter");
            } catch (RequiredParameterNotSetException e) {
                assertEquals("Batch Size", e.getMessage());
            }
            assertFalse(Arrays.asList(scheduler.getAllJobs()).contains("Required Parameter Test Job"));
        } finally {
            scheduler.deleteScheduledTask(task.getName());
        }
    }

    /** A job of a task that was never defined is refused. */
    @Test(expected = IncorrectScheduleTaskDefinationException.class)
    public void jobOfAnUnknownTaskIsRefused() throws Exception {
        Platform.getService(SchedulerService.class).addJob(job("Unknown Task Test Job", "No Such Task", null));
    }

    private static JobDetails job(String name, String taskName, HashMap<String, JobParameter> params) {
        JobDetails job = new JobDetails();
        job.setName(name);
        job.setTaskName(taskName);
        job.setParams(params);
        return job;
    }
}
