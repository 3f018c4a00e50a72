package com.oracle.oim.gcp.exceptions;

/* SKELETON */
public class ResourceConnectionCloseException extends Exception {

    private static final long serialVersionUID = 1L;

    public ResourceConnectionCloseException(String message) {
        super(message);
    }

    public ResourceConnectionCloseException(Throwable cause) {
        super(cause);
    }

    public ResourceConnectionCloseException(String message, Throwable cause) {
        super(message, cause);
    }
}
