package oracle.iam.platform.kernel.spi;

import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;

/**
 * A handler that only runs for the orchestrations it finds applicable.
 */
public interface ConditionalEventHandler {

    /**
     * Takes the common base type, so single and bulk orchestrations are both checked here.
     */
    boolean isApplicable(AbstractGenericOrchestration orchestration);
}
