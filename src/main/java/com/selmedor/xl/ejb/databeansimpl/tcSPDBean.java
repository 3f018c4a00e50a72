/*
 * Binds a table data object to the spd table keyed by spd_key.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcSPD;

/**
 * Server-side implementation of tcSPD over the spd table.
 */
public class tcSPDBean extends tcTableDataObj implements tcSPD {

    public tcSPDBean() {
        setTableName("spd");
        setKeyName("spd_key");
    }

    /**
     * Passes the key and row version straight to the inherited initialize and records no parent
     * keys.
     */
    public void SPD_initialize(String key, byte[] rowVersion) {
        initialize(key, rowVersion);
    }
}
