package com.selmedor.xl.server;

import com.selmedor.xl.dataaccess.tcDataProvider;

/**
 * A server-side object that works on a database: it hands out its data provider and releases
 * what it holds when removed.
 */
public interface tcOrbServerObject {
    public tcDataProvider getDataBase();

    /**
     * Called when the object is removed, to release what it holds.
     */
    public void removeInstance();
}
