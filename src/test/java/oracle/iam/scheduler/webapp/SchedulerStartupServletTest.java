/*
 * Drives the scheduler's web page through the test server. The status must read STARTED on
 * deployment; after STOP, whose response must begin with 302, it must read STOPPED. After START,
 * the page without any action must read STARTED again.
 */
package oracle.iam.scheduler.webapp;

import static org.junit.Assert.assertTrue;

import host.TestServer;

import org.junit.Test;

public class SchedulerStartupServletTest {

    private static final String PAGE = "/SchedulerService-web/";

    @Test
    public void startsOnDeploymentAndStopThenStartChangeTheStatus() throws Exception {
        assertTrue(TestServer.get(PAGE + "?ACTION=STATUS").contains("Scheduler Current Status: STARTED"));

        assertTrue(TestServer.get(PAGE + "?ACTION=STOP").startsWith("302"));
        assertTrue(TestServer.get(PAGE + "?ACTION=STATUS").contains("Scheduler Current Status: STOPPED"));

        TestServer.get(PAGE + "?ACTION=START");
        assertTrue(TestServer.get(PAGE).contains("Scheduler Current Status: STARTED"));
    }
}
