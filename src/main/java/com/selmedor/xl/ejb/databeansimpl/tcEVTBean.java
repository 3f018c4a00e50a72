package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcEVT;

/**
 * Server-side implementation of tcEVT over the evt table.
 */
public class tcEVTBean extends tcTableDataObj implements tcEVT {

    /**
     * Binds the bean to the evt table, with evt_key as its key column.
     */
    public tcEVTBean() {
        setTableName("evt");
        setKeyName("evt_key");
    }
}
