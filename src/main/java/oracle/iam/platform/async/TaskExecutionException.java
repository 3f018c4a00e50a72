/*
 * The exception AsyncTask.execute declares. It is built from either a message or a wrapped cause,
 * and both are handed up to SuperException.
 */
package oracle.iam.platform.async;

import oracle.iam.platform.utils.SuperException;

/**
 * Thrown by an asynchronous task that failed.
 */
public class TaskExecutionException extends SuperException {

    private static final long serialVersionUID = 1L;

    public TaskExecutionException(String message) {
        super(message);
    }

    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
