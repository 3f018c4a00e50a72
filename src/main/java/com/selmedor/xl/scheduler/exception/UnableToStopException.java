package com.selmedor.xl.scheduler.exception;

/**
 * Raised when a running scheduled task cannot be stopped.
 */
public class UnableToStopException extends Exception {

    public UnableToStopException() {
    }

    public UnableToStopException(String psMessage) {
        super(psMessage);
    }

    /**
     * The cause holds the failure that kept the task from stopping.
     */
    public UnableToStopException(String psMessage, Throwable poCause) {
        super(psMessage, poCause);
    }
}
