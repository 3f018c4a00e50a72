package com.selmedor.xl.orb.server;

/**
 * Server-side operations of the data access service, over those of the data access layer.
 */
public interface _tcDataBaseIntfOperations extends com.selmedor.xl.orb.dataaccess._tcDataBaseIntfOperations {
    /**
     * The server form adds this to the data access operations.
     */
    public void removeInstance();
}
