package com.selmedor.xl.scheduler.exception;

/**
 * Raised by the scheduler controller when a scheduling operation fails.
 */
public class SchedulerGenericException extends Exception {

    public SchedulerGenericException() {
    }

    public SchedulerGenericException(String psMessage) {
        super(psMessage);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace survives the wrap.
     */
    public SchedulerGenericException(String psMessage, Throwable poCause) {
        super(psMessage, poCause);
    }
}
