/*
 * Drives the orchestration engine service in three ways: a synchronous run whose recorded steps
 * show the handlers in stage order, an asynchronous run that must carry the starting user to the
 * thread that runs it, and a refused run that must throw ValidationFailedException. Each test
 * pushes an ADMIN context and pops it in a finally block, so the thread's context stack ends where
 * it began even when an assert fails. The asynchronous test reads its outcome from the system
 * property PlatformTestTask.user, which it clears first and polls afterwards.
 */
package oracle.iam.platform.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationResult;
import oracle.iam.platform.kernel.vo.OrchestrationStep;
import oracle.iam.platform.kernel.vo.PostProcessOnlyOrchestration;

import org.junit.Test;

public class OrchestrationEngineTest {

    /** The admin-role membership-rule orchestration runs the handlers registered for it, in stage order. */
    @Test
    public void runsTheRegisteredHandlersOfAnOrchestrationInStageOrder() {
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            AdminRole role = new AdminRole();
            role.setRoleId(Long.valueOf(7));
            role.setEvaluateMembershipRuleLater(true);
            Orchestration orchestration =
                new PostProcessOnlyOrchestration("SET_MEMBERSHIP_RULE", true, new EntityOrchestration("AdminRole"));
            // The role travels as a parameter keyed by the admin-roles resource ID.
            orchestration.addParameter(PolicyConstants.Resources.ADMIN_ROLES.getId(), role);

            OrchestrationEngine engine = Platform.getService(OrchestrationEngine.class);
            OrchestrationResult result = engine.orchestrate(orchestration);

            assertEquals(OrchestrationEngine.ProcessStatus.COMPLETED, result.getProcessStatus());
            List<String> steps = new ArrayList<String>();
            // getStatus lists the run's steps by process ID; the expected list puts the ACTION
            // stage before POSTPROCESS.
            for (OrchestrationStep step : engine.getStatus(result.getProcessId())) {
                steps.add(step.getEventName() + " " + step.getStage() + " " + step.getStatus());
            }
            assertEquals(Arrays.asList("AdminRoleDummyActionHandler ACTION COMPLETED",
                                       "AdminRoleMemRuleEvalHandler POSTPROCESS COMPLETED"), steps);
            assertTrue(engine.getActionResult(result.getProcessId()) instanceof EventResult);
        } finally {
            ContextManager.popContext();
        }
    }

    /** An asynchronous orchestration runs its handlers on another thread, in the context of the user who started it. */
    @Test
    public void anAsynchronousOrchestrationRunsInTheContextOfTheUserWhoStartedIt() throws Exception {
        // Clearing the property first stops a value left by an earlier run from passing the test.
        System.clearProperty("PlatformTestTask.user");
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            ContextManager.setOIMUser("xelsysadm");
            // false makes the run asynchronous, so orchestrate may return before any handler has
            // run.
            Platform.getService(OrchestrationEngine.class)
                .orchestrate(new Orchestration("CONTEXT", false, new EntityOrchestration("PlatformTestTask")));
        } finally {
            // The context is popped right after orchestrate returns, so the user seen later can
            // only come from what the orchestration captured.
            ContextManager.popContext();
        }
        // Polls up to 100 times, 100 ms apart (about 10 seconds), and stops as soon as the
        // property appears.
        for (int i = 0; i < 100 && System.getProperty("PlatformTestTask.user") == null; i++) {
            Thread.sleep(100);
        }
        assertEquals("xelsysadm", System.getProperty("PlatformTestTask.user"));
    }

    /** An orchestration its validation refuses leaves no process running on the caller's thread. */
    @Test
    public void aRefusedOrchestrationLeavesNoProcessRunning() {
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            Platform.getService(OrchestrationEngine.class)
                .orchestrate(new Orchestration("NO_SUCH_OPERATION", true, new EntityOrchestration("PlatformTestTask")));
            // orchestrate must throw for an operation with no action handler, so reaching this
            // line fails the test.
            fail("an operation without an action handler was orchestrated");
        } catch (ValidationFailedException expected) {
        } finally {
            ContextManager.popContext();
        }
        // Checked after the context is popped: a refused run must not leave a process bound to
        // this thread.
        assertNull(Platform.getService(ProcessEngine.class).getProcessFromContext());
    }
}
