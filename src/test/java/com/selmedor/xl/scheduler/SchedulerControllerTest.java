/*
 * Logs a remote client in and looks up the scheduler controller service. It checks that the task
 * list includes the Job History Archival job and that the controller reports it is not shut down.
 */
package com.selmedor.xl.scheduler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import javax.naming.Context;

import com.selmedor.xl.scheduler.interfaces.SchedulerController;

import host.TestServer;
import oracle.iam.platform.OIMClient;

import org.junit.Test;

public class SchedulerControllerTest {

    /** A client reaches the server's scheduler controller, which answers from the scheduler service's jobs. */
    @Test
    public void clientListsTheScheduledJobsThroughTheController() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        SchedulerController controller = client.getService(SchedulerController.class);
        // The list must contain this job by name; other entries don't matter.
        assertTrue(controller.getAllScheduledTask().contains("Job History Archival"));
        assertFalse(controller.isShutdown());
        client.logout();
    }
}
