/*
 * Immutable, serializable holder of pool settings: the single constructor stores every value as
 * given, with no range or null checks, and the getters return them unchanged. UCPPool reads the
 * connection class name, the initial and maximum sizes, the wait timeout, the single-connection
 * flag and the validate-on-borrow flag.
 */
package com.oracle.oim.gcp.pool;

import java.io.Serializable;

/**
 * Settings of a connection pool. Timeouts are in seconds, except the inactive connection timeout
 * which is in milliseconds as the callers give it.
 */
public class PoolConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String poolName;
    private final long poolKey;
    private final int abandonedConnectionTimeout;
    /**
     * UCPPool turns this into milliseconds for its borrow deadline: 30 gives a deadline 30000 ms
     * after the borrow starts, while 0 or less makes a borrower fail as soon as no connection is
     * free.
     */
    private final int connectionWaitTimeout;
    private final int inactiveConnectionTimeout;
    /**
     * Connections opened by initializePool; with targetSupportsOnlyOneConn it is capped by
     * Math.min(1, value), so 5 gives 1 and 0 gives 0.
     */
    private final int initialPoolSize;
    /**
     * Upper bound on connections borrowed at once in UCPPool, replaced by 1 when
     * targetSupportsOnlyOneConn is set.
     */
    private final int maxPoolSize;
    private final int minPoolSize;
    private final int timeoutCheckInterval;
    /**
     * When true, each idle connection taken by a borrower must pass heartbeat and isValid, or it
     * is closed.
     */
    private final boolean validateConnectionOnBorrow;
    /**
     * Fully qualified name of a ResourceConnection class with a no-argument constructor; UCPPool
     * loads it with Class.forName and instantiates it reflectively for every new connection.
     */
    private final String resourceConnectionClassDef;
    private final boolean connectionPoolingSupported;
    private final String nativeConnectionPoolClassDef;
    private final boolean targetSupportsOnlyOneConn;
    private final String poolPreference;

    public PoolConfiguration(String poolName, long poolKey, int abandonedConnectionTimeout, int connectionWaitTimeout,
            int inactiveConnectionTimeout, int initialPoolSize, int maxPoolSize, int minPoolSize,
            int timeoutCheckInterval, boolean validateConnectionOnBorrow, String resourceConnectionClassDef,
            boolean connectionPoolingSupported, String nativeConnectionPoolClassDef,
            boolean targetSupportsOnlyOneConn, String poolPreference) {
        this.poolName = poolName;
        this.poolKey = poolKey;
        this.abandonedConnectionTimeout = abandonedConnectionTimeout;
        this.connectionWaitTimeout = connectionWaitTimeout;
        this.inactiveConnectionTimeout = inactiveConnectionTimeout;
        this.initialPoolSize = initialPoolSize;
        this.maxPoolSize = maxPoolSize;
        this.minPoolSize = minPoolSize;
        this.timeoutCheckInterval = timeoutCheckInterval;
        this.validateConnectionOnBorrow = validateConnectionOnBorrow;
        this.resourceConnectionClassDef = resourceConnectionClassDef;
        this.connectionPoolingSupported = connectionPoolingSupported;
        this.nativeConnectionPoolClassDef = nativeConnectionPoolClassDef;
        this.targetSupportsOnlyOneConn = targetSupportsOnlyOneConn;
        this.poolPreference = poolPreference;
    }

    public String getPoolName() { return poolName; }
    public long getPoolKey() { return poolKey; }
    public int getAbandonedConnectionTimeout() { return abandonedConnectionTimeout; }
    public int getConnectionWaitTimeout() { return connectionWaitTimeout; }
    public int getInactiveConnectionTimeout() { return inactiveConnectionTimeout; }
    public int getInitialPoolSize() { return initialPoolSize; }
    public int getMaxPoolSize() { return maxPoolSize; }
    public int getMinPoolSize() { return minPoolSize; }
    public int getTimeoutCheckInterval() { return timeoutCheckInterval; }
    public boolean isValidateConnectionOnBorrow() { return validateConnectionOnBorrow; }
    public String getResourceConnectionClassDef() { return resourceConnectionClassDef; }
    public boolean isConnectionPoolingSupported() { return connectionPoolingSupported; }
    public String getNativeConnectionPoolClassDef() { return nativeConnectionPoolClassDef; }
    public boolean isTargetSupportsOnlyOneConn() { return targetSupportsOnlyOneConn; }
    public String getPoolPreference() { return poolPreference; }
}
