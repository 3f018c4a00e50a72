/*
 * Declares the step after the action. Each overload returns the requested changes, veto, failure
 * and warnings; the bulk overload's result can also carry results for orchestrations split off the
 * bulk one.
 */
package oracle.iam.platform.kernel.spi;

import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Runs after the action.
 */
public interface PostProcessHandler extends EventHandler, Compensable, Cancellable {

    EventResult execute(long processId, long eventId, Orchestration orchestration);

    BulkEventResult execute(long processId, long eventId, BulkOrchestration orchestration);
}
