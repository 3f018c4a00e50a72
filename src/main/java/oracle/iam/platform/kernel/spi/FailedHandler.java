package oracle.iam.platform.kernel.spi;

import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.FailedEventResult;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Runs when a process fails; its result tells the process what to do about the failure.
 */
public interface FailedHandler extends EventHandler {

    /**
     * The result's Response chooses retry, cancel, compensate or manual completion; NULL chooses
     * none of them.
     */
    FailedEventResult execute(long processId, long eventId, Orchestration orchestration);

    /**
     * Unlike Cancellable.cancel, the cancel below takes no orchestration, only the two ids.
     */
    FailedEventResult execute(long processId, long eventId, BulkOrchestration orchestration);

    /**
     * @return true when the failed handler's pending work was cancelled
     */
    boolean cancel(long processId, long eventId);
}
