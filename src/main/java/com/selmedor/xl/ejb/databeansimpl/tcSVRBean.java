/*
 * Binds a table data object to the svr table keyed by svr_key.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcSVR;

/**
 * Server-side implementation of tcSVR over the svr table.
 */
public class tcSVRBean extends tcTableDataObj implements tcSVR {

    public tcSVRBean() {
        setTableName("svr");
        setKeyName("svr_key");
    }

    /**
     * Passes the key and row version straight to the inherited initialize and records no parent
     * keys.
     */
    public void SVR_initialize(String key, byte[] rowVersion) {
        initialize(key, rowVersion);
    }
}
