package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcRRE;

/**
 * Server-side implementation of tcRRE over the rre table.
 */
public class tcRREBean extends tcTableDataObj implements tcRRE {

    /**
     * Binds this object to the rre table, keyed by rre_key.
     */
    public tcRREBean() {
        setTableName("rre");
        setKeyName("rre_key");
    }
}
