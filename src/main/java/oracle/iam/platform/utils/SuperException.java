/*
 * Base checked exception that adds an error code, the data for its message placeholders and a list
 * of errors to the standard message and cause. Only the two constructors taking an error code set
 * the code and the data, and they set both at once; the other constructors leave both null. Every
 * constructor starts with an empty, non-null error list.
 */
package oracle.iam.platform.utils;

import java.util.ArrayList;
import java.util.List;

import oracle.iam.exception.OIMError;

/**
 * Base checked exception: carries an error code, the data that fills the message placeholders and
 * an optional list of errors.
 */
public class SuperException extends Exception {

    private static final long serialVersionUID = 1L;

    private String errorCode;

    private Object[] errorData;

    /**
     * Starts as an empty list, so getErrors gives a usable list by default; setErrors stores the
     * given list itself, and a null passed there makes getErrors return null.
     */
    private List<OIMError> errors = new ArrayList<OIMError>();

    public SuperException() {
        super();
    }

    public SuperException(String message) {
        super(message);
    }

    public SuperException(String message, Throwable cause) {
        super(message, cause);
    }

    public SuperException(Throwable cause) {
        super(cause);
    }

    public SuperException(String errorCode, String message, Object[] errorData) {
        super(message);
        this.errorCode = errorCode;
        this.errorData = errorData;
    }

    /**
     * The message comes from the cause: Exception(Throwable) uses cause.toString() as the message,
     * or null when the cause is null.
     */
    public SuperException(String errorCode, Object[] errorData, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
        this.errorData = errorData;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public Object[] getErrorData() {
        return errorData;
    }

    public void setErrorData(Object[] errorData) {
        this.errorData = errorData;
    }

    public List<OIMError> getErrors() {
        return errors;
    }

    public void setErrors(List<OIMError> errors) {
        this.errors = errors;
    }
}
