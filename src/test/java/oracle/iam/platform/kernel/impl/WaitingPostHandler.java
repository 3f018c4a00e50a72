/*
 * Supplies a post-process handler whose callbacks do no work: both execute variants return null
 * rather than a result, initialize and compensate have empty bodies, and cancel answers false, so
 * every call a kernel test makes on it comes back without a result or side effect.
 */
package oracle.iam.platform.kernel.impl;

import java.util.HashMap;

import oracle.iam.platform.kernel.spi.PostProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Test post-process handler, asynchronous (sync="false"): it gives no result, so its event waits.
 */
public class WaitingPostHandler implements PostProcessHandler {

    public EventResult execute(long processId, long eventId, Orchestration orchestration) {
        return null;
    }

    public BulkEventResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        return null;
    }

    public void initialize(HashMap<String, String> parameters) {
    }

    public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {
    }

    public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
        return false;
    }
}
