package oracle.iam.platform.async;

import oracle.iam.platform.utils.SuperException;

/**
 * Thrown when a failed task cannot be run again.
 */
public class RetryFailedException extends SuperException {

    private static final long serialVersionUID = 1L;

    public RetryFailedException(String message) {
        super(message);
    }

    /**
     * The cause is kept so that the underlying failure of the retry is not lost.
     */
    public RetryFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
