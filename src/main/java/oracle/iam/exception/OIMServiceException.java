package oracle.iam.exception;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base checked exception of the services. A coded exception keeps its code, message and data as
 * the first OIMError of its error list.
 */
public class OIMServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Never null: setErrors replaces a null argument with an empty list.
     */
    private List<OIMError> errors = new ArrayList<OIMError>();

    public OIMServiceException() {
        super();
    }

    public OIMServiceException(String message) {
        super(message);
    }

    public OIMServiceException(Throwable cause) {
        super(cause);
    }

    public OIMServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public OIMServiceException(String errorCode, String errorMessage, Serializable[] errorData) {
        super(errorMessage);
        // The message is kept twice: as the exception message and in the first error.
        addError(new OIMError(errorCode, errorMessage, errorData));
    }

    public OIMServiceException(String errorCode, String errorMessage, Serializable[] errorData, Throwable cause) {
        super(errorMessage, cause);
        addError(new OIMError(errorCode, errorMessage, errorData));
    }

    public List<OIMError> getErrors() {
        return errors;
    }

    public void setErrors(List<OIMError> errors) {
        // A non-null list is kept as given, so the caller's later changes to it show here.
        this.errors = (errors == null) ? new ArrayList<OIMError>() : errors;
    }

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
        // Falls back to getMessage, so exceptions built without a code still give their text.
        return errors.isEmpty() ? getMessage() : errors.get(0).getErrorMessage();
    }

    /**
     * Sets the message of the first error, adding an error when there is none.
     */
    public void setErrorMessage(String errorMessage) {
        if (errors.isEmpty()) {
            // The added error has no code or data, so getErrorCode still returns null.
            errors.add(new OIMError(errorMessage));
        } else {
            errors.get(0).setErrorMessage(errorMessage);
        }
    }

    /**
     * The data of the first error, or null when there is none.
     */
    public Serializable[] getErrorData() {
        return errors.isEmpty() ? null : errors.get(0).getErrorData();
    }
}
