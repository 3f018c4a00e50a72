package com.selmedor.xl.remotemanager;

import java.io.Serializable;

/**
 * The data the remote manager exchanges with a remote server: the remote manager it concerns,
 * by the key of its IT resource (of type "Remote Manager").
 */
public class RMSData implements Serializable {

    /**
     * A fixed id keeps serialized instances readable while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Zero until set.
     */
    private long inRemoteManagerKey;

    public RMSData() {
    }

    public RMSData(long pnRemoteManagerKey) {
        inRemoteManagerKey = pnRemoteManagerKey;
    }

    public long getRemoteManagerKey() {
        return inRemoteManagerKey;
    }

    public void setRemoteManagerKey(long pnRemoteManagerKey) {
        inRemoteManagerKey = pnRemoteManagerKey;
    }
}
