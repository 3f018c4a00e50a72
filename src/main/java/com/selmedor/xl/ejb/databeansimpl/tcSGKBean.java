package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcSGK;

/**
 * Server-side implementation of tcSGK over the sgk table.
 */
public class tcSGKBean extends tcTableDataObj implements tcSGK {

    /**
     * Binds this object to the sgk table, keyed by sgk_key.
     */
    public tcSGKBean() {
        setTableName("sgk");
        setKeyName("sgk_key");
    }
}
