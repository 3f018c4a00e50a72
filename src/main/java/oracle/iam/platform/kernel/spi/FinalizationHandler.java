/*
 * Declares the last step of a process, with an overload each for single and bulk orchestrations,
 * both given the process and event ids.
 */
package oracle.iam.platform.kernel.spi;

import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Runs last, after the post-process handlers.
 */
public interface FinalizationHandler extends EventHandler {

    void finalize(long processId, long eventId, Orchestration orchestration);

    void finalize(long processId, long eventId, BulkOrchestration orchestration);
}
