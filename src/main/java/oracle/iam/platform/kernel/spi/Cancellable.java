package oracle.iam.platform.kernel.spi;

import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;

/**
 * A handler whose pending work can be cancelled.
 */
public interface Cancellable {

    /**
     * Takes the common base type, so one method serves single and bulk orchestrations.
     */
    boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration);
}
