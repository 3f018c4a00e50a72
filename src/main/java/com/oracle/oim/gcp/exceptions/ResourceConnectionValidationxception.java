/*
 * Checked exception that ResourceConnection.heartbeat throws when a connection is no longer
 * usable; UCPPool's isUsable turns any exception from heartbeat into false, so the pool closes
 * that idle connection and tries the next.
 */
package com.oracle.oim.gcp.exceptions;

/**
 * Connection pool failure.
 */
public class ResourceConnectionValidationxception extends Exception {

    private static final long serialVersionUID = 1L;

    public ResourceConnectionValidationxception() {
        super();
    }

    public ResourceConnectionValidationxception(String message) {
        super(message);
    }

    public ResourceConnectionValidationxception(Throwable cause) {
        super(cause);
    }

    public ResourceConnectionValidationxception(String message, Throwable cause) {
        super(message, cause);
    }
}
