package com.oracle.oim.gcp.exceptions;

/* SKELETON */
public class ResourceConnectionCreateException extends Exception {

    private static final long serialVersionUID = 1L;

    public ResourceConnectionCreateException(String message) {
        super(message);
    }

    public ResourceConnectionCreateException(Throwable cause) {
        super(cause);
    }

    public ResourceConnectionCreateException(String message, Throwable cause) {
        super(message, cause);
    }
}
