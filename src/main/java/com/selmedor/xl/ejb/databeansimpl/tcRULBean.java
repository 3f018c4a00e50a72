package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcRUL;

/**
 * Server-side implementation of tcRUL over the rul table.
 */
public class tcRULBean extends tcTableDataObj implements tcRUL {

    /**
     * Binds this object to the rul table, keyed by rul_key.
     */
    public tcRULBean() {
        setTableName("rul");
        setKeyName("rul_key");
    }
}
