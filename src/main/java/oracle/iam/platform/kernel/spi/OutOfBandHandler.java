package oracle.iam.platform.kernel.spi;

import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Runs outside the normal flow, when a process is cancelled, vetoed or compensated.
 */
public interface OutOfBandHandler extends EventHandler {

    /**
     * Returns nothing, so unlike pre- and post-process handlers it gives the process no result to
     * act on.
     */
    void execute(long processId, long eventId, Orchestration orchestration);

    void execute(long processId, long eventId, BulkOrchestration orchestration);
}
