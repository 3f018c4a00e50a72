/*
 * Binds the generic table data object to the ost table and its ost_key column.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcOST;

/**
 * Server-side implementation of tcOST over the ost table.
 */
public class tcOSTBean extends tcTableDataObj implements tcOST {

    public tcOSTBean() {
        setTableName("ost");
        setKeyName("ost_key");
    }

    /**
     * Forwards the key and row version unchanged to the inherited initialize.
     */
    public void OST_initialize(String key, byte[] rowVersion) {
        initialize(key, rowVersion);
    }
}
