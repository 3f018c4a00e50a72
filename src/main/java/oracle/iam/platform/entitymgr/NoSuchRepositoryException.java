/*
 * Unchecked exception type with no fields or logic beyond its serial number; each constructor
 * passes its arguments straight to the matching SuperRuntimeException constructor.
 */
package oracle.iam.platform.entitymgr;

import oracle.iam.platform.utils.SuperRuntimeException;

public class NoSuchRepositoryException extends SuperRuntimeException {
    /**
     * Fixed so that serialized instances stay readable for as long as the class stays compatible.
     */
    private static final long serialVersionUID = 1L;

    public NoSuchRepositoryException() {
        super();
    }

    public NoSuchRepositoryException(String message) {
        super(message);
    }

    public NoSuchRepositoryException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSuchRepositoryException(Throwable cause) {
        super(cause);
    }

    public NoSuchRepositoryException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public NoSuchRepositoryException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
