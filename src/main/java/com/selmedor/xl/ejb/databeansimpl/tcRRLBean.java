package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcRRL;

/**
 * Server-side implementation of tcRRL over the rrl table.
 */
public class tcRRLBean extends tcTableDataObj implements tcRRL {

    /**
     * Binds this object to the rrl table, keyed by rrl_key.
     */
    public tcRRLBean() {
        setTableName("rrl");
        setKeyName("rrl_key");
    }
}
