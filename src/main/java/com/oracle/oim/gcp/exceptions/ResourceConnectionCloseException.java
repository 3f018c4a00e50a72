/*
 * Checked exception for a failed close of a resource connection; UCPPool's close helper catches
 * any exception from closeConnection, this one included, and drops the connection regardless.
 */
package com.oracle.oim.gcp.exceptions;

/**
 * Connection pool failure.
 */
public class ResourceConnectionCloseException extends Exception {

    private static final long serialVersionUID = 1L;

    public ResourceConnectionCloseException() {
        super();
    }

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
