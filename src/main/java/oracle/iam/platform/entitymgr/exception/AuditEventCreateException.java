/*
 * Exception type that adds nothing but its type; every constructor forwards its arguments in the
 * same order to the matching SuperException constructor.
 */
package oracle.iam.platform.entitymgr.exception;

import oracle.iam.platform.utils.SuperException;

public class AuditEventCreateException extends SuperException {
    private static final long serialVersionUID = 1L;

    public AuditEventCreateException() {
        super();
    }

    public AuditEventCreateException(String message) {
        super(message);
    }

    public AuditEventCreateException(String message, Throwable cause) {
        super(message, cause);
    }

    public AuditEventCreateException(Throwable cause) {
        super(cause);
    }

    /**
     * The error code and data go to the superclass as given; how they are used is decided there.
     */
    public AuditEventCreateException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public AuditEventCreateException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
