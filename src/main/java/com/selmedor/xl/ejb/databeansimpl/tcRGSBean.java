package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcRGS;

/**
 * Server-side implementation of tcRGS over the rgs table.
 */
public class tcRGSBean extends tcTableDataObj implements tcRGS {

    /**
     * Binds this object to the rgs table, keyed by rgs_key.
     */
    public tcRGSBean() {
        setTableName("rgs");
        setKeyName("rgs_key");
    }
}
