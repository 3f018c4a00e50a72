/*
 * OrchestrationException that can carry the id of the failed process and take over another
 * exception's error details. The constructors pass their arguments straight to the superclass and
 * do not set the id.
 */
package oracle.iam.platform.kernel;

import oracle.iam.platform.utils.SuperException;

/**
 * Validation of an orchestration failed.
 */
public class ValidationFailedException extends OrchestrationException {
    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 unless setProcessID is called, because no constructor assigns it.
     */
    private long processID;

    public ValidationFailedException() {
        super();
    }

    public ValidationFailedException(String message) {
        super(message);
    }

    public ValidationFailedException(String message, Throwable cause) {
        super(message, cause);
    }

    public ValidationFailedException(Throwable cause) {
        super(cause);
    }

    public ValidationFailedException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public ValidationFailedException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }

    public long getProcessID() {
        return processID;
    }

    public void setProcessID(long processID) {
        this.processID = processID;
    }

    /**
     * Takes over the error code, error data and errors of the given exception.
     */
    public void copyErrorInfo(SuperException e) {
        // These setters replace the error code, data and error list of this exception; the message
        // and cause given at construction are left as they were.
        setErrorCode(e.getErrorCode());
        setErrorData(e.getErrorData());
        setErrors(e.getErrors());
    }
}
