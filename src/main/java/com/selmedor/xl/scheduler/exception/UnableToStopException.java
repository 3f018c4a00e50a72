package com.selmedor.xl.scheduler.exception;

// SKELETON
public class UnableToStopException extends Exception {
    public UnableToStopException() {
    }

    public UnableToStopException(String psMessage) {
        super(psMessage);
    }
}
