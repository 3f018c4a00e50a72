/*
 * Adapts a process to the validation handler given at construction: the target's runtime type
 * picks the bulk or the single validate overload, and the event id passed is always 0.
 */
package oracle.iam.platform.kernel.impl;

import oracle.iam.platform.kernel.Process;
import oracle.iam.platform.kernel.ProcessValidator;
import oracle.iam.platform.kernel.spi.ValidationHandler;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Validates a process with the default validation handler of its target.
 */
class ProcessValidatorImpl implements ProcessValidator {

    private final ValidationHandler handler;

    ProcessValidatorImpl(ValidationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void validate(Process process) {
        // With no handler, every process passes without any check.
        if (null == handler) {
            return;
        }
        Object target = ((ProcessImpl) process).getTarget();
        // A process that has no id yet is validated under id 0; one with an id passes that id's
        // primitive value.
        long processId = (null == process.getProcessId()) ? 0 : process.getProcessId().getPrimitiveId();
        if (target instanceof BulkOrchestration) {
            handler.validate(processId, 0, (BulkOrchestration) target);
        } else {
            handler.validate(processId, 0, (Orchestration) target);
        }
    }
}
