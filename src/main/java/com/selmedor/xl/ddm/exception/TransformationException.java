package com.selmedor.xl.ddm.exception;

// SKELETON
public class TransformationException extends Exception {
    public TransformationException() {
    }

    public TransformationException(String psMessage) {
        super(psMessage);
    }
}
