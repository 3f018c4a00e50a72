package com.selmedor.xl.gc.exception;

// SKELETON
public class ReconciliationTransportException extends Exception {
    public ReconciliationTransportException() {
    }

    public ReconciliationTransportException(String psMessage) {
        super(psMessage);
    }
}
