/*
 * Binds the generic table data object to the lkv table and its lkv_key column.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcLKV;

/**
 * Server-side implementation of tcLKV over the lkv table.
 */
public class tcLKVBean extends tcTableDataObj implements tcLKV {

    public tcLKVBean() {
        setTableName("lkv");
        setKeyName("lkv_key");
    }

    /**
     * Forwards the key and row version unchanged to the inherited initialize.
     */
    public void LKV_initialize(String key, byte[] rowVersion) {
        initialize(key, rowVersion);
    }
}
