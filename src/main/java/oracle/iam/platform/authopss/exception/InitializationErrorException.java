/*
 * Exception for authorization services that fail to set up. Its three constructors take a message,
 * a cause, or both, and pass them straight to SuperException.
 */
package oracle.iam.platform.authopss.exception;

import oracle.iam.platform.utils.SuperException;

/**
 * Thrown when the authorization services cannot be set up.
 */
public class InitializationErrorException extends SuperException {

    private static final long serialVersionUID = 1L;

    public InitializationErrorException(String message) {
        super(message);
    }

    public InitializationErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public InitializationErrorException(Throwable cause) {
        super(cause);
    }
}
