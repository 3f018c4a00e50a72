package oracle.iam.provisioning.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

/**
 * Checked service exception; carries an error code, message and message arguments.
 */
public class GenericEntitlementServiceException extends OIMServiceException {

    public GenericEntitlementServiceException() {
        super();
    }

    public GenericEntitlementServiceException(String message) {
        super(message);
    }

    public GenericEntitlementServiceException(Throwable cause) {
        // getAppInstanceForEntitlement wraps any failure of the entitlement lookup through this
        // constructor, keeping that failure as the cause.
        super(cause);
    }

    public GenericEntitlementServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     */
    public GenericEntitlementServiceException(String code, String message, Serializable[] args) {
        // The arguments are Serializable so that they can travel with the exception, which is
        // itself serializable as every Throwable is.
        super(code, message, args);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     * @param ex the exception behind this one
     */
    public GenericEntitlementServiceException(String code, String message, Serializable[] args, Throwable ex) {
        super(code, message, args, ex);
    }
}
