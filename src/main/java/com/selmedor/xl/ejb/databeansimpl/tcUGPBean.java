package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcUGP;

/**
 * Server-side implementation of tcUGP over the ugp table.
 */
public class tcUGPBean extends tcTableDataObj implements tcUGP {

    /**
     * Binds this object to the ugp table, keyed by ugp_key.
     */
    public tcUGPBean() {
        setTableName("ugp");
        setKeyName("ugp_key");
    }
}
