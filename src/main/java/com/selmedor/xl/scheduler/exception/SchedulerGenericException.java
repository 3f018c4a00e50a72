package com.selmedor.xl.scheduler.exception;

// SKELETON
public class SchedulerGenericException extends Exception {
    public SchedulerGenericException() {
    }

    public SchedulerGenericException(String psMessage) {
        super(psMessage);
    }
}
