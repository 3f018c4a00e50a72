package oracle.iam.provisioning.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

/**
 * Checked service exception; carries an error code, message and message arguments.
 */
public class GenericProvisioningConfigException extends OIMServiceException {

    public GenericProvisioningConfigException() {
        // Leaves the message and the cause unset.
        super();
    }

    public GenericProvisioningConfigException(String message) {
        super(message);
    }

    public GenericProvisioningConfigException(Throwable cause) {
        super(cause);
    }

    public GenericProvisioningConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     */
    public GenericProvisioningConfigException(String code, String message, Serializable[] args) {
        // ApplicationInstanceServiceImpl rethrows this exception as a
        // GenericAppInstanceServiceException with the same error code, message and error data, so
        // the code and arguments given here reach its callers.
        super(code, message, args);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     * @param ex the exception behind this one
     */
    public GenericProvisioningConfigException(String code, String message, Serializable[] args, Throwable ex) {
        super(code, message, args, ex);
    }
}
