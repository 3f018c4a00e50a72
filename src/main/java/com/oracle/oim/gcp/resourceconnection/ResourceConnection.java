package com.oracle.oim.gcp.resourceconnection;

import java.util.HashMap;

import com.oracle.oim.gcp.exceptions.ResourceConnectionCloseException;
import com.oracle.oim.gcp.exceptions.ResourceConnectionCreateException;
import com.oracle.oim.gcp.exceptions.ResourceConnectionValidationxception;

/**
 * A connection to a target resource that a pool can create, check and close.
 */
public interface ResourceConnection {

    /**
     * Opens the connection with the given configuration and returns it.
     */
    ResourceConnection createConnection(HashMap config) throws ResourceConnectionCreateException;

    void closeConnection() throws ResourceConnectionCloseException;

    /**
     * Throws when the connection is no longer usable.
     */
    void heartbeat() throws ResourceConnectionValidationxception;

    /**
     * UCPPool checks this on every return, closing the connection when false, and after heartbeat
     * on borrow when validation is on.
     */
    boolean isValid();
}
