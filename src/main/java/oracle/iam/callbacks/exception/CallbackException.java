/*
 * Exception the callbacks DAOs throw; persistence runtime failures are wrapped with their message
 * and cause, and each constructor passes straight to SuperException.
 */
package oracle.iam.callbacks.exception;

import oracle.iam.platform.utils.SuperException;

public class CallbackException
        extends SuperException {
    public CallbackException() {
    }

    public CallbackException(String message) {
        super(message);
    }

    public CallbackException(String message, Throwable cause) {
        super(message, cause);
    }

    public CallbackException(Throwable cause) {
        super(cause);
    }
}
