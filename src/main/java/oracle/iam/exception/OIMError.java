/*
 * Holds one error as a code, its message text and the Serializable values that fill the message.
 * The constructors and copyErrorInfo set these fields together, the setters one at a time.
 */
package oracle.iam.exception;

import java.io.Serializable;

/**
 * One error of an OIMServiceException: a message code, its localized message and the data
 * that fills the message.
 */
public class OIMError implements Serializable {

    private static final long serialVersionUID = 1L;

    private String errorCode;
    private String errorMessage;
    /**
     * Stored as given, not copied: the getter returns the same array, so changes through either
     * reference show in both.
     */
    private Serializable[] errorData;

    public OIMError() {
    }

    public OIMError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public OIMError(String errorCode, String errorMessage, Serializable[] errorData) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorData = errorData;
    }

    /**
     * Sets code, data and message in one call.
     */
    public void copyErrorInfo(String errorCode, Serializable[] errorData, String errorMessage) {
        this.errorCode = errorCode;
        this.errorData = errorData;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Serializable[] getErrorData() {
        return errorData;
    }

    public void setErrorData(Serializable[] errorData) {
        this.errorData = errorData;
    }

    /**
     * Unset fields print as null; for example, an error built from the message "x" alone gives
     * "null : x".
     */
    public String toString() {
        return errorCode + " : " + errorMessage;
    }
}
