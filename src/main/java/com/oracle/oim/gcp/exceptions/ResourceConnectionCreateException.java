/*
 * Checked exception that ResourceConnection.createConnection may throw; UCPPool wraps any failure
 * while opening a connection into ConnectionPoolInitException during initialization or
 * ConnectionBorrowException while borrowing.
 */
package com.oracle.oim.gcp.exceptions;

/**
 * Connection pool failure.
 */
public class ResourceConnectionCreateException extends Exception {

    private static final long serialVersionUID = 1L;

    public ResourceConnectionCreateException() {
        super();
    }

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
