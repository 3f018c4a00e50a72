package com.selmedor.xl.remotemanager;

import java.io.Serializable;

/**
 * The data the remote manager exchanges with a remote server.
 */
public class RMSData implements Serializable {

    private static final long serialVersionUID = 1L;

    public RMSData() {
    }
}
