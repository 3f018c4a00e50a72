/*
 * Each test logs the administrator in through a remote client and makes one PlatformTestTask
 * orchestration fail. It then works with the resulting failed task through the client's
 * FailedTaskManager. failOrchestration sets the fail property, runs the orchestration through
 * Platform and returns the highest failed task id of that entity type as the task just made. ids
 * lists every failed task id of the type, and logout clears the fail property so a test that ends
 * early leaves no failing handler behind.
 */
package oracle.iam.platform.kernel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import javax.naming.Context;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.async.FailedTaskDetails;
import oracle.iam.platform.async.RetryFailedException;
import oracle.iam.platform.async.TaskFilter;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platformservice.api.FailedTaskManager;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Failed orchestrations as a client reaches them through the failed task manager: listed, retried,
 * closed. The orchestrations are of the test entity type PlatformTestTask, whose action handler
 * (FailingActionHandler, META-INF/kernel/platformtest.xml of the tests) fails while told to.
 */
public class FailedTaskManagerImplTest {

    /**
     * Set by login before each test and logged out after it.
     */
    private OIMClient client;

    @Before
    public void login() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
    }

    @After
    public void logout() {
        System.clearProperty("PlatformTestTask.fail");
        client.logout();
    }

    /** A failed orchestration is listed with its reason; retried once its handler works, it is no longer listed. */
    @Test
    public void aFailedOrchestrationIsListedAndRetried() throws Exception {
        FailedTaskManager tasks = client.getService(FailedTaskManager.class);
        long id = failOrchestration();
        assertTrue(ids(tasks).contains(id));
        FailedTaskDetails details = tasks.getFailedTaskDetails(id, Locale.US);
        assertEquals("RUN", details.getOperation());
        // The failure reason doubles as the assertion message, so a mismatch shows the actual
        // text.
        assertTrue(details.getFailureReason(), details.getFailureReason().contains("PlatformTestTask failed"));

        // Retrying while the property is still set fails again, and the task stays listed.
        try {
            tasks.retry(id);
            fail("a task whose handler still fails was retried");
        } catch (RetryFailedException expected) {
        }
        assertTrue(ids(tasks).contains(id));

        // With the property cleared the handler succeeds, so the retry completes and the task has
        // neither a list entry nor details afterwards.
        System.clearProperty("PlatformTestTask.fail");
        tasks.retry(id);
        assertTrue(!ids(tasks).contains(id));
        assertNull(tasks.getFailedTaskDetails(id, Locale.US));
    }

    /** Purging closes the failed tasks: none is listed afterwards. */
    @Test
    public void purgingClosesTheFailedTasks() throws Exception {
        FailedTaskManager tasks = client.getService(FailedTaskManager.class);
        long id = failOrchestration();
        // Purging acts on all failed tasks, so it must also close the one just made; retrying that
        // closed task then fails.
        tasks.purge();
        assertTrue(!ids(tasks).contains(id));
        try {
            tasks.retry(id);
            fail("a closed task was retried");
        } catch (RetryFailedException expected) {
        }
    }

    /**
     * The orchestration must throw; if it returns, the test fails at the next call.
     */
    private static long failOrchestration() {
        System.setProperty("PlatformTestTask.fail", "true");
        try {
            Platform.getService(OrchestrationEngine.class)
                .orchestrate(new Orchestration("RUN", true, new EntityOrchestration("PlatformTestTask")));
            fail("the failing handler did not fail");
        } catch (RuntimeException expected) {
        }
        TaskFilter filter = new TaskFilter();
        filter.setEntityType("PlatformTestTask");
        // Starting at -1 means -1 comes back when no failed task of the type exists; the largest
        // id is taken as the task that just failed.
        long newest = -1;
        for (Object o : Platform.getService(FailedTaskManager.class).getFailedTasksSummary(filter)) {
            // The summary comes back as untyped objects, so each element is cast to read its task
            // id.
            newest = Math.max(newest, ((FailedTaskDetails) o).getTaskId());
        }
        return newest;
    }

    private static List<Long> ids(FailedTaskManager tasks) {
        TaskFilter filter = new TaskFilter();
        filter.setEntityType("PlatformTestTask");
        List<Long> ids = new ArrayList<Long>();
        // Takes every failed task of the test entity type, in the order the summary gives them.
        for (Object o : tasks.getFailedTasksSummary(filter)) {
            ids.add(((FailedTaskDetails) o).getTaskId());
        }
        return ids;
    }
}
