package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcQUE;

/**
 * Server-side implementation of tcQUE over the que table.
 */
public class tcQUEBean extends tcTableDataObj implements tcQUE {

    /**
     * Binds this object to the que table, keyed by que_key.
     */
    public tcQUEBean() {
        setTableName("que");
        setKeyName("que_key");
    }
}
