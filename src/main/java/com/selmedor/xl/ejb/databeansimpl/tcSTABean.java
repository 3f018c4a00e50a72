package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcSTA;

/**
 * Server-side implementation of tcSTA over the sta table.
 */
public class tcSTABean extends tcTableDataObj implements tcSTA {

    /**
     * Binds this object to the sta table, keyed by sta_key.
     */
    public tcSTABean() {
        setTableName("sta");
        setKeyName("sta_key");
    }
}
