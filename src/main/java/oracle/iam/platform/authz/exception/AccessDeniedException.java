package oracle.iam.platform.authz.exception;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.iam.exception.OIMError;

/**
 * Thrown by the services when the caller may not perform the operation. Unchecked: callers of the
 * services that declare it need not catch it. A coded exception keeps its code, message and data as
 * the first OIMError of its error list.
 */
public class AccessDeniedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Never null. The message-only constructors leave it empty, and the coded constructors put one
     * error first.
     */
    private List<OIMError> errors = new ArrayList<OIMError>();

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
        super(message);
        addError(new OIMError(errorCode, message, errorData));
    }

    public AccessDeniedException(String errorCode, String message, Serializable[] errorData, Throwable cause) {
        super(message, cause);
        addError(new OIMError(errorCode, message, errorData));
    }

    public List<OIMError> getErrors() {
        return errors;
    }

    /**
     * Errors added later go after the first one, and the getters keep reading only the first.
     */
    public void addError(OIMError error) {
        errors.add(error);
    }

    /**
     * The code of the first error, or null when there is none.
     */
    public String getErrorCode() {
        return errors.isEmpty() ? null : errors.get(0).getErrorCode();
    }

    /**
     * The message of the first error, or the exception message when there is none.
     */
    public String getErrorMessage() {
        return errors.isEmpty() ? getMessage() : errors.get(0).getErrorMessage();
    }

    /**
     * The data of the first error, or null when there is none.
     */
    public Serializable[] getErrorData() {
        return errors.isEmpty() ? null : errors.get(0).getErrorData();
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
        // A null errorData sets the first error's data to null; it is not ignored.
        if (errorData != null) {
            data = new Serializable[errorData.length];
            for (int i = 0; i < errorData.length; i++) {
                Object value = errorData[i];
                // A value that is not Serializable, such as a Thread, is stored as its
                // String.valueOf text. Nulls stay null.
                data[i] = (value == null || value instanceof Serializable) ? (Serializable) value : String.valueOf(value);
            }
        }
        firstError().setErrorData(data);
    }

    private OIMError firstError() {
        // The first error is created on demand, so the setters also work on exceptions built
        // without a code.
        if (getErrors().isEmpty()) {
            addError(new OIMError(getMessage()));
        }
        return getErrors().get(0);
    }
}
