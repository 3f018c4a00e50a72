/*
 * Binds a table data object to the svd table keyed by svd_key.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcSVD;

/**
 * Server-side implementation of tcSVD over the svd table.
 */
public class tcSVDBean extends tcTableDataObj implements tcSVD {

    public tcSVDBean() {
        setTableName("svd");
        setKeyName("svd_key");
    }

    /**
     * Passes the key and row version straight to the inherited initialize and records no parent
     * keys.
     */
    public void SVD_initialize(String key, byte[] rowVersion) {
        initialize(key, rowVersion);
    }
}
