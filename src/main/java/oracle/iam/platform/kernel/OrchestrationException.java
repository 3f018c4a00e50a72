/*
 * Base of the orchestration errors. It carries an optional process Id in pid alongside whatever
 * SuperRuntimeException keeps. None of the six constructors sets pid, so it stays null until
 * setPid is called. Subclasses such as ProcessException hold their own processId field, separate
 * from pid.
 */
package oracle.iam.platform.kernel;

import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * Base of the orchestration errors; it keeps the id of the process it happened in.
 */
public class OrchestrationException extends SuperRuntimeException {
    private static final long serialVersionUID = 1L;

    private Id pid;

    public OrchestrationException() {
        super();
    }

    public OrchestrationException(String message) {
        super(message);
    }

    public OrchestrationException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrchestrationException(Throwable cause) {
        super(cause);
    }

    public OrchestrationException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public OrchestrationException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }

    public Id getPid() {
        return pid;
    }

    public void setPid(Id pid) {
        this.pid = pid;
    }
}
