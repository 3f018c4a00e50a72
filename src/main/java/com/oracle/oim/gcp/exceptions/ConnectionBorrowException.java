/*
 * Checked exception extending Exception, with the four usual constructors for a message, a cause,
 * both or neither. Because it is checked, callers must catch or declare it.
 */
package com.oracle.oim.gcp.exceptions;

/**
 * Connection pool failure.
 */
public class ConnectionBorrowException extends Exception {

    private static final long serialVersionUID = 1L;

    public ConnectionBorrowException() {
        super();
    }

    public ConnectionBorrowException(String message) {
        super(message);
    }

    public ConnectionBorrowException(Throwable cause) {
        super(cause);
    }

    public ConnectionBorrowException(String message, Throwable cause) {
        super(message, cause);
    }
}
