package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcUSR;

/**
 * Server-side implementation of tcUSR over the usr table.
 */
public class tcUSRBean extends tcTableDataObj implements tcUSR {

    /**
     * Binds this object to the usr table, keyed by usr_key.
     */
    public tcUSRBean() {
        setTableName("usr");
        setKeyName("usr_key");
    }
}
