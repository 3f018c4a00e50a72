/*
 * An unchecked exception type with no state or behaviour of its own: each of the six constructors
 * hands its arguments unchanged to SuperRuntimeException, so the type to catch on is all it adds.
 */
package oracle.iam.platform.entitymgr;

import oracle.iam.platform.utils.SuperRuntimeException;

public class InvalidDataFormatException extends SuperRuntimeException {
    private static final long serialVersionUID = 1L;

    public InvalidDataFormatException() {
        super();
    }

    public InvalidDataFormatException(String message) {
        super(message);
    }

    public InvalidDataFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidDataFormatException(Throwable cause) {
        super(cause);
    }

    public InvalidDataFormatException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    /**
     * Takes no message text, only the code, the data and the cause.
     */
    public InvalidDataFormatException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
