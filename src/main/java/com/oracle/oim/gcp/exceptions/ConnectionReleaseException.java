/*
 * Checked exception extending Exception, with the four usual constructors for a message, a cause,
 * both or neither. Because it is checked, callers must catch or declare it.
 */
package com.oracle.oim.gcp.exceptions;

/**
 * Connection pool failure.
 */
public class ConnectionReleaseException extends Exception {

    private static final long serialVersionUID = 1L;

    public ConnectionReleaseException() {
        super();
    }

    public ConnectionReleaseException(String message) {
        super(message);
    }

    public ConnectionReleaseException(Throwable cause) {
        super(cause);
    }

    public ConnectionReleaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
