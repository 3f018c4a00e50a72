/*
 * Declares the action step, with one overload that returns the result for a single orchestration
 * and one that returns the result and failed records for a bulk orchestration.
 */
package oracle.iam.platform.kernel.spi;

import java.io.Serializable;

import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Does the operation of an orchestration.
 */
public interface ActionHandler extends EventHandler, Compensable, Cancellable {

    Serializable execute(long processId, long eventId, Orchestration orchestration);

    BulkResult execute(long processId, long eventId, BulkOrchestration orchestration);
}
