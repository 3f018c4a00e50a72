/*
 * Exception for failures to read a user's details, passing a message, a cause or both to the
 * matching SuperException constructor.
 */
package oracle.iam.platform.utils.userpreferences;

import oracle.iam.platform.utils.SuperException;

/**
 * Thrown when a user's details cannot be read.
 */
public class UserDetailsException extends SuperException {

    private static final long serialVersionUID = 1L;

    public UserDetailsException(String message) {
        super(message);
    }

    public UserDetailsException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserDetailsException(Throwable cause) {
        super(cause);
    }
}
