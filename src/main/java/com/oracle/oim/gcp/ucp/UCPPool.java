/*
 * Every public method is synchronized on the pool, so the idle queue, the borrowed map and waiting
 * share one monitor. A borrower takes idle connections first, creates one while fewer than the
 * maximum are out, and otherwise waits for notifyAll from returnConnectionToPool or its deadline;
 * initializePool must run first.
 */
package com.oracle.oim.gcp.ucp;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.oracle.oim.gcp.exceptions.ConnectionBorrowException;
import com.oracle.oim.gcp.exceptions.ConnectionPoolInitException;
import com.oracle.oim.gcp.exceptions.ConnectionReleaseException;
import com.oracle.oim.gcp.pool.GenericPool;
import com.oracle.oim.gcp.pool.PoolConfiguration;
import com.oracle.oim.gcp.resourceconnection.ResourceConnection;

/**
 * Pool of resource connections of the class named in the configuration. Idle connections are
 * kept in a queue; a borrower waits up to the connection wait timeout when all maxPoolSize
 * connections are out. Connections are created with an empty configuration map.
 */
public class UCPPool implements GenericPool {

    private PoolConfiguration config;
    private Class<?> connectionClass;
    private final LinkedList<ResourceConnection> idle = new LinkedList<ResourceConnection>();
    /**
     * Identity map, so membership goes by reference rather than equals; its size is the number of
     * connections currently out.
     */
    private final Map<ResourceConnection, Boolean> borrowed = new IdentityHashMap<ResourceConnection, Boolean>();

    public synchronized void initializePool(PoolConfiguration config) throws ConnectionPoolInitException {
        this.config = config;
        try {
            connectionClass = Class.forName(config.getResourceConnectionClassDef());
            int initial = config.isTargetSupportsOnlyOneConn() ? Math.min(1, config.getInitialPoolSize())
                    : config.getInitialPoolSize();
            for (int i = 0; i < initial; i++) {
                idle.add(newConnection());
            }
        } catch (Exception e) {
            throw new ConnectionPoolInitException(e.getMessage(), e);
        }
    }

    public synchronized ResourceConnection borrowConnectionFromPool() throws ConnectionBorrowException {
        if (config == null) {
            throw new ConnectionBorrowException("Pool is not initialized");
        }
        // The deadline is fixed once, so every wakeup of the loop below shares one budget rather
        // than restarting it.
        long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(config.getConnectionWaitTimeout());
        try {
            while (true) {
                while (!idle.isEmpty()) {
                    ResourceConnection conn = idle.removeFirst();
                    if (!config.isValidateConnectionOnBorrow() || isUsable(conn)) {
                        borrowed.put(conn, Boolean.TRUE);
                        return conn;
                    }
                    // A connection failing validation is closed and the loop tries the next idle
                    // one.
                    close(conn);
                }
                // Idle connections have been drained by now, so only the borrowed count limits
                // creating a new one.
                if (borrowed.size() < maxSize()) {
                    ResourceConnection conn = newConnection();
                    borrowed.put(conn, Boolean.TRUE);
                    return conn;
                }
                long wait = deadline - System.currentTimeMillis();
                if (wait <= 0) {
                    throw new ConnectionBorrowException("No connection available within the wait timeout");
                }
                // Checked above because Object.wait(0) would wait with no limit; wait releases the
                // monitor, and after notifyAll or a spurious wakeup the loop rechecks idle and
                // capacity.
                wait(wait);
            }
        } catch (ConnectionBorrowException e) {
            throw e;
        } catch (Exception e) {
            throw new ConnectionBorrowException(e.getMessage(), e);
        }
    }

    public synchronized void returnConnectionToPool(ResourceConnection connection) throws ConnectionReleaseException {
        // Remove returns null for a connection not out from this pool, so a second return of the
        // same one is rejected.
        if (connection == null || borrowed.remove(connection) == null) {
            throw new ConnectionReleaseException("Connection was not borrowed from this pool");
        }
        if (connection.isValid()) {
            idle.addLast(connection);
        } else {
            close(connection);
        }
        // Wakes waiters even when the connection was closed, since its slot in borrowed is now
        // free for a new one.
        notifyAll();
    }

    private int maxSize() {
        return config.isTargetSupportsOnlyOneConn() ? 1 : config.getMaxPoolSize();
    }

    private ResourceConnection newConnection() throws Exception {
        ResourceConnection conn = (ResourceConnection) connectionClass.getDeclaredConstructor().newInstance();
        // The object returned by createConnection, not the reflectively built instance, is what
        // the pool keeps.
        return conn.createConnection(new HashMap());
    }

    private static boolean isUsable(ResourceConnection conn) {
        try {
            conn.heartbeat();
            return conn.isValid();
        } catch (Exception e) {
            return false;
        }
    }

    private static void close(ResourceConnection conn) {
        try {
            conn.closeConnection();
        } catch (Exception e) {
            // a connection that fails to close is dropped all the same
        }
    }
}
