/*
 * Contract of a connection pool: a caller initializes it with a PoolConfiguration, then borrows
 * connections and hands each back to the same pool, with a checked exception for each step that
 * fails.
 */
package com.oracle.oim.gcp.pool;

import com.oracle.oim.gcp.exceptions.ConnectionBorrowException;
import com.oracle.oim.gcp.exceptions.ConnectionPoolInitException;
import com.oracle.oim.gcp.exceptions.ConnectionReleaseException;
import com.oracle.oim.gcp.resourceconnection.ResourceConnection;

/**
 * A pool of resource connections.
 */
public interface GenericPool {

    void initializePool(PoolConfiguration config) throws ConnectionPoolInitException;

    ResourceConnection borrowConnectionFromPool() throws ConnectionBorrowException;

    void returnConnectionToPool(ResourceConnection connection) throws ConnectionReleaseException;
}
