package oracle.iam.provisioning.exception;

import java.io.Serializable;

import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * Unchecked, so it can leave methods without a throws clause.
 */
public class ProvisioningRuntimeException extends SuperRuntimeException {

    public ProvisioningRuntimeException() {
        super();
    }

    /**
     * @param message
     *            the error message
     */
    public ProvisioningRuntimeException(String message) {
        super(message);
    }

    /**
     * @param message
     *            the error message
     * @param cause
     *            the exception
     */
    public ProvisioningRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param code
     *            the error code
     * @param message
     *            the error message
     * @param args
     *            token strings used in the error message
     * @param ex
     *            the exception responsible for this exception
     */
    public ProvisioningRuntimeException(String code, String message, Serializable[] args,
            Throwable ex) {
        // The parent has no four-argument form, so the code and arguments are set after
        // construction.
        super(message, ex);
        super.setErrorCode(code);
        super.setErrorData(args);
    }

    /**
     * @param cause
     *            the exception
     */
    public ProvisioningRuntimeException(Throwable cause) {
        super(cause);
    }
}
