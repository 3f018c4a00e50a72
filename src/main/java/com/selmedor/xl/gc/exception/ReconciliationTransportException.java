package com.selmedor.xl.gc.exception;

/**
 * Raised by a reconciliation transport when it cannot read the target's records.
 */
public class ReconciliationTransportException extends Exception {

    public ReconciliationTransportException() {
    }

    public ReconciliationTransportException(String psMessage) {
        super(psMessage);
    }

    /**
     * Keep the cause so the read failure's stack trace survives the wrap.
     */
    public ReconciliationTransportException(String psMessage, Throwable poCause) {
        super(psMessage, poCause);
    }
}
