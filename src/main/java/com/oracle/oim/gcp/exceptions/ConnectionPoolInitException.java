/*
 * Checked exception extending Exception, with the four usual constructors for a message, a cause,
 * both or neither. Because it is checked, callers must catch or declare it.
 */
package com.oracle.oim.gcp.exceptions;

/**
 * Connection pool failure.
 */
public class ConnectionPoolInitException extends Exception {

    private static final long serialVersionUID = 1L;

    public ConnectionPoolInitException() {
        super();
    }

    public ConnectionPoolInitException(String message) {
        super(message);
    }

    public ConnectionPoolInitException(Throwable cause) {
        super(cause);
    }

    public ConnectionPoolInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
