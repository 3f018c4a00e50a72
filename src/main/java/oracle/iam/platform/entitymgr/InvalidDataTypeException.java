/*
 * Unchecked exception type that adds nothing but its own type; every constructor forwards its
 * arguments as given to the matching SuperRuntimeException constructor.
 */
package oracle.iam.platform.entitymgr;

import oracle.iam.platform.utils.SuperRuntimeException;

public class InvalidDataTypeException extends SuperRuntimeException {
    private static final long serialVersionUID = 1L;

    public InvalidDataTypeException() {
        super();
    }

    public InvalidDataTypeException(String message) {
        super(message);
    }

    public InvalidDataTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidDataTypeException(Throwable cause) {
        super(cause);
    }

    /**
     * The error code and errorData array go to the superclass as they are; how they are used is
     * decided there.
     */
    public InvalidDataTypeException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public InvalidDataTypeException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
