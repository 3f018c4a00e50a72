package com.selmedor.xl.ddm.exception;

// SKELETON
public class UnableToAcquireLock extends Exception {
    public UnableToAcquireLock() {
    }

    public UnableToAcquireLock(String psMessage) {
        super(psMessage);
    }
}
