package oracle.iam.platform.kernel.spi;

import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;

/**
 * A handler that can undo what it did.
 */
public interface Compensable {

    /**
     * Takes the common base type, so one method serves single and bulk orchestrations.
     */
    void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration);
}
