package com.selmedor.xl.gc.exception;

/**
 * Raised by a generic connector provider (transport, format, validation, transformation).
 */
public class ProviderException extends Exception {

    public ProviderException() {
    }

    public ProviderException(String psMessage) {
        super(psMessage);
    }

    public ProviderException(String psMessage, Throwable poCause) {
        super(psMessage, poCause);
    }

    /**
     * The message becomes the cause's toString(), so a wrapped failure keeps its text.
     */
    public ProviderException(Throwable poCause) {
        super(poCause);
    }
}
