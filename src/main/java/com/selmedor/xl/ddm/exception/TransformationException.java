package com.selmedor.xl.ddm.exception;

/**
 * Raised by deployment import and export when an imported file cannot be transformed.
 */
public class TransformationException extends Exception {

    public TransformationException() {
    }

    public TransformationException(String psMessage) {
        super(psMessage);
    }

    public TransformationException(String psMessage, Throwable poCause) {
        super(psMessage, poCause);
    }

    public TransformationException(Throwable poCause) {
        // With only a cause, the message is the cause's toString, as Exception(Throwable) sets it.
        super(poCause);
    }
}
