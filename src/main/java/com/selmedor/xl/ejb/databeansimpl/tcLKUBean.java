/*
 * Binds the generic table data object to the lku table and its lku_key column.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcLKU;

/**
 * Server-side implementation of tcLKU over the lku table.
 */
public class tcLKUBean extends tcTableDataObj implements tcLKU {

    public tcLKUBean() {
        setTableName("lku");
        setKeyName("lku_key");
    }

    /**
     * Forwards the key and row version unchanged to the inherited initialize.
     */
    public void LKU_initialize(String key, byte[] rowVersion) {
        initialize(key, rowVersion);
    }
}
