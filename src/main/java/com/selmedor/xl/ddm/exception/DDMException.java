package com.selmedor.xl.ddm.exception;

// SKELETON
public class DDMException extends Exception {
    public DDMException() {
    }

    public DDMException(String psMessage) {
        super(psMessage);
    }
}
