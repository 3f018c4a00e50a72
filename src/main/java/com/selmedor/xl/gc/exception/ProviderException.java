package com.selmedor.xl.gc.exception;

// SKELETON
public class ProviderException extends Exception {
    public ProviderException() {
    }

    public ProviderException(String psMessage) {
        super(psMessage);
    }
}
