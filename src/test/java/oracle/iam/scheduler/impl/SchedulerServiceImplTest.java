/*
 * Exercises the scheduler service against a running server, checking that jobs are refused when a
 * required parameter is missing or empty or the task is undefined, and that a refused job never
 * shows up in getAllJobs. It also checks what must exist after start: the task definitions with
 * their classes and parameters, the jobs named in the shipped scheduledTasks.xml, and job details
 * matched by a task-name pattern. A task whose constructor throws must still leave a history
 * entry. Tests that create their own task definition delete it in a finally block, so the
 * definition does not outlast the test even when an assertion fails.
 */
package oracle.iam.scheduler.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.iam.platform.Platform;
import oracle.iam.platformservice.scheduledtasks.OrchestrationCleanupTask;
import oracle.iam.scheduler.JobRunner;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.exception.IncorrectScheduleTaskDefinationException;
import oracle.iam.scheduler.exception.RequiredParameterNotSetException;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobHistory;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.ScheduledTask;
import oracle.iam.scheduler.vo.TaskSupport;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SchedulerServiceImplTest {

    /** A job whose required parameter has no value is refused, naming the parameter, and is not added. */
    @Test
    public void jobMissingARequiredParameterIsRefused() throws Exception {
        // A fresh task definition is created for this test and removed in the finally below, so
        // the refused job is checked against a definition the test itself controls.
        SchedulerService scheduler = Platform.getService(SchedulerService.class);
        ScheduledTask task = new ScheduledTask();
        task.setName("Required Parameter Test Task");
        task.setClassName(OrchestrationCleanupTask.class.getName());
        scheduler.createScheduledTask(task);
        try {
            JobParameter batch = new JobParameter();
            batch.setName("Batch Size");
            // The parameter is marked required and given no value, so addJob must refuse it; the
            // catch below compares the exception message exactly to the parameter's name.
            batch.setRequired(true);
            HashMap<String, JobParameter> params = new HashMap<String, JobParameter>();
            // The map is keyed by the parameter's name, which is the same string the exception
            // message is expected to carry.
            params.put(batch.getName(), batch);
            try {
                scheduler.addJob(job("Required Parameter Test Job", task.getName(), params));
                fail("added a job without its required parameter");
            } catch (RequiredParameterNotSetException e) {
                assertEquals("Batch Size", e.getMessage());
            }
            // This check comes after the catch because a call that threw yet still stored the job
            // would pass the catch and only fail here.
            assertFalse(Arrays.asList(scheduler.getAllJobs()).contains("Required Parameter Test Job"));
        } finally {
            scheduler.deleteScheduledTask(task.getName());
        }
    }

    /**
     * From a client, a job of "FormUpdateTask" without its required "Application Instance Name",
     * or with it empty, and a job of "OIM Data Purge Job" without its required parameters are
     * refused, as the task definitions mark them; every job the server ships was added at start.
     */
    @Test
    public void jobsWithoutTheirTasksRequiredParametersAreRefused() throws Exception {
        SchedulerService scheduler = JobRunner.scheduler();
        // There are two cases: one map without the parameter at all (it holds only Batch Size) and
        // one holding it as an empty string. Both must be refused with the same message, so an
        // empty value counts as not set.
        for (HashMap<String, JobParameter> params : Arrays.asList(JobRunner.params("Batch Size", Long.valueOf(10)),
                JobRunner.params("Application Instance Name", ""))) {
            try {
                scheduler.addJob(job("Form Update Refused Job", "FormUpdateTask", params));
                fail("added a form update job without its application instance");
            } catch (RequiredParameterNotSetException e) {
                assertEquals("Application Instance Name", e.getMessage());
            }
        }
        try {
            // Only Batch Size is given, and the message is not checked, so whichever missing
            // parameter the service reports first is accepted.
            scheduler.addJob(job("Purge Refused Job", "OIM Data Purge Job", JobRunner.params("Batch Size", Long.valueOf(100))));
            fail("added a purge job without its required parameters");
        } catch (RequiredParameterNotSetException expected) {
        }
        List<String> jobs = Arrays.asList(scheduler.getAllJobs());
        // Neither refused job may be listed, whichever of the refusals above it came from.
        assertFalse(jobs.contains("Form Update Refused Job") || jobs.contains("Purge Refused Job"));
        // This reads the shipped task file from the classpath and requires the first name child of
        // every job element, trimmed, to be among the listed jobs. The name is also the assertion
        // message, so a failure names the job that is missing.
        Document shipped = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(getClass().getResourceAsStream("/META-INF/scheduler/scheduledTasks.xml"));
        NodeList names = shipped.getElementsByTagName("job");
        for (int i = 0; i < names.getLength(); i++) {
            String name = ((Element) names.item(i)).getElementsByTagName("name").item(0).getTextContent().trim();
            assertTrue(name, jobs.contains(name));
        }
    }

    /** A job of a task that was never defined is refused. */
    @Test(expected = IncorrectScheduleTaskDefinationException.class)
    public void jobOfAnUnknownTaskIsRefused() throws Exception {
        // The parameter map is null; the expected exception must come from the unknown task name,
        // and the test fails if addJob returns normally.
        Platform.getService(SchedulerService.class).addJob(job("Unknown Task Test Job", "No Such Task", null));
    }

    /** After start a client finds one definition per scheduled task class of the server, with its parameters, and the jobs it ships. */
    @Test
    public void definitionsAndNamedJobsAreThereAfterStart() throws Exception {
        SchedulerService scheduler = JobRunner.scheduler();
        HashMap<String, ScheduledTask> tasks = scheduler.listScheduledTasks();
        Set<String> classes = new HashSet<String>();
        for (ScheduledTask task : tasks.values()) {
            // Class.forName throws if a definition names a class that cannot be loaded, which
            // fails the test. Each class must also extend TaskSupport and be concrete.
            Class<?> type = Class.forName(task.getClassName());
            assertTrue(task.getClassName(), TaskSupport.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers()));
            // Class names go into a set, so two definitions of one class count once: the 37 below
            // counts distinct classes, not definitions.
            classes.add(task.getClassName());
        }
        assertEquals(37, classes.size());
        // A missing task or parameter here throws NullPointerException, which also fails the test.
        JobParameter purgeBatch = tasks.get("OIM Data Purge Job").getParameters().get("Batch Size");
        assertEquals("number", purgeBatch.getDataType());
        assertTrue(purgeBatch.isRequired());
        assertEquals(3, tasks.get("Remove Audit Log Events").getParameters().size());
        List<String> jobs = Arrays.asList(scheduler.getAllJobs());
        assertTrue(jobs.containsAll(Arrays.asList("Job History Archival", "Catalog Synchronization Job",
                "LDAP User Create and Update Full Reconciliation")));
        // This reads the stored job itself, not its task definition, so the Mode value checked is
        // the one the shipped job carries.
        assertEquals("Full", scheduler.getJobDetail("Catalog Synchronization Job").getParams().get("Mode").getValue());
    }

    /** The seeded "LDAP Sync Full Reconciliation" job, whose run flags it leaves unset, runs as seeded. */
    @Test
    public void theSeededLdapSyncJobRunsWithItsFlagsUnset() throws Exception {
        // Only the status string of the returned history entry is compared.
        assertEquals("2", JobRunner.runOnce(JobRunner.scheduler(), "LDAP Sync Full Reconciliation").getStatus());
    }

    /** The task name given to getJobDetails is a pattern, as LDAPConfigPostSetup passes "LDAP*". */
    @Test
    public void jobDetailsOfATaskNamePattern() throws Exception {
        List<String> names = new ArrayList<String>();
        // With "LDAP*", 11 jobs must match, among them the user create-and-update reconciliation.
        // The plain "LDAP" below must match none, which shows the argument is treated as a pattern
        // and not as a prefix.
        for (JobDetails job : JobRunner.scheduler().getJobDetails("LDAP*")) {
            names.add(job.getName());
        }
        assertEquals(11, names.size());
        assertTrue(names.contains("LDAP User Create and Update Reconciliation"));
        assertEquals(0, JobRunner.scheduler().getJobDetails("LDAP").length);
    }

    /** A task whose constructor throws leaves a failed run in its job's history. */
    @Test
    public void taskThatCannotBeBuiltLeavesAFailedRun() throws Exception {
        SchedulerService scheduler = JobRunner.scheduler();
        ScheduledTask task = new ScheduledTask();
        task.setName("Unbuildable Test Task");
        task.setClassName(UnbuildableTask.class.getName());
        scheduler.createScheduledTask(task);
        try {
            // An end time and error data must both be recorded, so a run that is logged but left
            // open, or logged without its error, fails.
            JobHistory run = JobRunner.run("Unbuildable Test Job", task.getName());
            assertEquals("6", run.getStatus());
            assertNotNull(run.getJobEndTime());
            assertNotNull(run.getErrorData());
        } finally {
            scheduler.deleteScheduledTask(task.getName());
        }
    }

    /**
     * Every instantiation throws, so execute is never reached. The class is public and static so
     * it can be built reflectively without an enclosing instance, under the binary name (with $)
     * that getName returns.
     */
    public static class UnbuildableTask extends TaskSupport {
        public UnbuildableTask() {
            throw new IllegalStateException("no service");
        }

        /**
         * These empty bodies only satisfy TaskSupport and never run, since the constructor always
         * throws first.
         */
        public void execute(HashMap attributes) {
        }

        public HashMap getAttributes() {
            return null;
        }

        public void setAttributes() {
        }
    }

    /**
     * Only name, task name and parameters are set; every other JobDetails field keeps its default.
     * The params argument may be null, as jobOfAnUnknownTaskIsRefused passes.
     */
    private static JobDetails job(String name, String taskName, HashMap<String, JobParameter> params) {
        JobDetails job = new JobDetails();
        job.setName(name);
        job.setTaskName(taskName);
        job.setParams(params);
        return job;
    }
}
