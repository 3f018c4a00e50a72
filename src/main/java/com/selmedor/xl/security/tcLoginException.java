package com.selmedor.xl.security;

// SKELETON
public class tcLoginException extends Exception {
    public tcLoginException() {
    }

    public tcLoginException(String psMessage) {
        super(psMessage);
    }
}
