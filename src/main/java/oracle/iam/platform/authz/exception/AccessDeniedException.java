package oracle.iam.platform.authz.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMError;
import oracle.iam.exception.OIMServiceException;

/**
 * Thrown by the services when the caller may not perform the operation.
 */
public class AccessDeniedException extends OIMServiceException {

    private static final long serialVersionUID = 1L;

    public AccessDeniedException(String message) {
        super(message);
    }

    public AccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

    public AccessDeniedException(Throwable cause) {
        super(cause);
    }

    public AccessDeniedException(String errorCode, String message, Serializable[] errorData) {
        super(errorCode, message, errorData);
    }

    public AccessDeniedException(String errorCode, String message, Serializable[] errorData, Throwable cause) {
        super(errorCode, message, errorData, cause);
    }

    /**
     * Sets the code of the first error, which is created from the message when there is none.
     */
    public void setErrorCode(String errorCode) {
        firstError().setErrorCode(errorCode);
    }

    /**
     * Sets the data of the first error; values that are not Serializable are kept as their text.
     */
    public void setErrorData(Object[] errorData) {
        Serializable[] data = null;
        if (errorData != null) {
            data = new Serializable[errorData.length];
            for (int i = 0; i < errorData.length; i++) {
                Object value = errorData[i];
                data[i] = (value == null || value instanceof Serializable) ? (Serializable) value : String.valueOf(value);
            }
        }
        firstError().setErrorData(data);
    }

    private OIMError firstError() {
        if (getErrors().isEmpty()) {
            addError(new OIMError(getMessage()));
        }
        return getErrors().get(0);
    }
}
