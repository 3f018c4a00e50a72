/*
 * Checks the kernel verification service from a remote client, with a login before each test and a
 * logout after it framing every call. The test makes the test task's handler fail through a system
 * property and invokes the orchestrate method by name. It then finds the newest failed task of the
 * PlatformTestTask entity type and reads its steps, expecting the last to be the failing handler
 * with status FAILED. It ends by invoking a name that has no method behind it.
 */
package com.selmedor.xl.systemverification.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import com.selmedor.xl.systemverification.api.DDKernelService;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.async.FailedTaskDetails;
import oracle.iam.platform.async.TaskFilter;
import oracle.iam.platformservice.api.FailedTaskManager;
import oracle.iam.platform.kernel.vo.OrchestrationStep;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The kernel's system verification as a client calls it: an orchestration of the test entity type
 * PlatformTestTask (its handler in META-INF/kernel/platformtest.xml of the tests) run and followed.
 */
public class DDKernelServiceImplTest {

    /**
     * Set by login() before each test and used by logout() after it.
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
        client.logout();
    }

    /**
     * An orchestration run through invoke, whose handler fails, is followed by its steps, the
     * handler's step failed; an unknown method is refused.
     */
    @Test
    public void aFailedOrchestrationIsFollowed() throws Exception {
        DDKernelService kernel = client.getService(DDKernelService.class);
        // Set only around the invoke and cleared in finally, so later runs of the task in this JVM
        // don't see it.
        System.setProperty("PlatformTestTask.fail", "true");
        try {
            // The method is named as a string, and the parameter types are given as a separate
            // array matched to the arguments by position.
            kernel.invoke("orchestrate",
                new Object[] { new Orchestration("RUN", true, new EntityOrchestration("PlatformTestTask")) },
                new Class[] { AbstractGenericOrchestration.class });
            fail("the failing handler did not fail");
        } catch (RuntimeException expected) {
        } finally {
            System.clearProperty("PlatformTestTask.fail");
        }
        TaskFilter filter = new TaskFilter();
        filter.setEntityType("PlatformTestTask");
        // Starts at -1 and keeps the largest task id among failed tasks of the entity type, taken
        // to be the one from the invoke above even when earlier runs left failed tasks.
        long id = -1;
        for (Object o : client.getService(FailedTaskManager.class).getFailedTasksSummary(filter)) {
            id = Math.max(id, ((FailedTaskDetails) o).getTaskId());
        }
        List steps = kernel.getStatus(id);
        // Only the last step is checked: it must be the failing handler's event with status
        // FAILED.
        OrchestrationStep last = (OrchestrationStep) steps.get(steps.size() - 1);
        assertEquals("FailingActionHandler", last.getEventName());
        assertEquals(OrchestrationEngine.EventStatus.FAILED, last.getStatus());
        try {
            // An unknown method name must raise IllegalArgumentException; any other exception
            // fails the test.
            kernel.invoke("noSuchMethod", new Object[0], new Class[0]);
            fail("an unknown method was invoked");
        } catch (IllegalArgumentException expected) {
        }
    }
}
