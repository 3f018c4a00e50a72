/*
 * Declares the validation step for single and bulk orchestrations; ProcessValidatorImpl calls it
 * with event id 0.
 */
package oracle.iam.platform.kernel.spi;

import oracle.iam.platform.kernel.ValidationException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Validates an orchestration before it runs.
 */
public interface ValidationHandler extends EventHandler {

    /**
     * A failure is signalled by throwing one of the declared exceptions, and a normal return means
     * the orchestration passed.
     */
    void validate(long processId, long eventId, Orchestration orchestration)
        throws ValidationException, ValidationFailedException;

    void validate(long processId, long eventId, BulkOrchestration orchestration)
        throws ValidationException, ValidationFailedException;
}
