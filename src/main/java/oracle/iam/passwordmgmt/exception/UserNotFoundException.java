package oracle.iam.passwordmgmt.exception;

import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * Unchecked, so password resets can report an unknown user without declaring it.
 */
public class UserNotFoundException
        extends SuperRuntimeException {
    /**
     * getUser in PasswordMgmtServiceImpl throws this when a login lookup fails, keeping the
     * lookup's message and cause.
     */
    public UserNotFoundException() {
    }

    public UserNotFoundException(String message) {
        super(message);
    }

    public UserNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserNotFoundException(Throwable cause) {
        super(cause);
    }
}
