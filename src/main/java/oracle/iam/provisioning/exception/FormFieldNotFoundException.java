package oracle.iam.provisioning.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

/**
 * Checked service exception; carries an error code, message and message arguments.
 */
public class FormFieldNotFoundException extends OIMServiceException {

    /**
     * Declared only by addEntitlement, next to FormNotFoundException; the bulk form reports it
     * through BulkException.
     */
    public FormFieldNotFoundException() {
        super();
    }

    public FormFieldNotFoundException(String message) {
        super(message);
    }

    public FormFieldNotFoundException(Throwable cause) {
        super(cause);
    }

    public FormFieldNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     */
    public FormFieldNotFoundException(String code, String message, Serializable[] args) {
        // Arguments pass to OIMServiceException unchanged; this class adds no fields, so only its
        // type tells handlers apart.
        super(code, message, args);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     * @param ex the exception behind this one
     */
    public FormFieldNotFoundException(String code, String message, Serializable[] args, Throwable ex) {
        super(code, message, args, ex);
    }
}
