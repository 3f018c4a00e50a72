package oracle.iam.request.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMError;
import oracle.iam.exception.OIMServiceException;

/**
 * Checked service exception; carries an error code, message and message arguments.
 */
public class InvalidRequestDataException extends OIMServiceException {

    public InvalidRequestDataException() {
        super();
    }

    public InvalidRequestDataException(String message) {
        super(message);
    }

    public InvalidRequestDataException(Throwable cause) {
        super(cause);
    }

    public InvalidRequestDataException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     */
    public InvalidRequestDataException(String code, String message, Serializable[] args) {
        // Args must be Serializable, since the exception itself is.
        super(code, message, args);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     * @param ex the exception behind this one
     */
    public InvalidRequestDataException(String code, String message, Serializable[] args, Throwable ex) {
        super(code, message, args, ex);
    }

    /**
     * Sets the code of the first error, adding an error when there is none.
     */
    public void setErrorCode(String errorCode) {
        // Goes through firstError, so this and setErrorData change the same entry, and an
        // exception built from a message alone gets one.
        firstError().setErrorCode(errorCode);
    }

    /**
     * Sets the message data of the first error, adding an error when there is none.
     */
    public void setErrorData(Serializable[] errorData) {
        firstError().setErrorData(errorData);
    }

    private OIMError firstError() {
        // With no errors yet, the message becomes the text of a new first error; later calls reuse
        // it rather than add another.
        if (getErrors().isEmpty()) {
            addError(new OIMError(getMessage()));
        }
        return getErrors().get(0);
    }
}
