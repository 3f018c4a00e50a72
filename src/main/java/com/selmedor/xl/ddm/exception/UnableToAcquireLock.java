package com.selmedor.xl.ddm.exception;

/**
 * Raised by deployment import and export when another user holds the import lock.
 */
public class UnableToAcquireLock extends Exception {

    public UnableToAcquireLock() {
    }

    public UnableToAcquireLock(String psMessage) {
        super(psMessage);
    }

    public UnableToAcquireLock(String psMessage, Throwable poCause) {
        super(psMessage, poCause);
    }

    public UnableToAcquireLock(Throwable poCause) {
        // With only a cause, the message is the cause's toString, as Exception(Throwable) sets it.
        super(poCause);
    }
}
