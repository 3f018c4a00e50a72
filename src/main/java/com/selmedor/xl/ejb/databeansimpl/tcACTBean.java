package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcACT;

/**
 * Server-side implementation of tcACT over the act table.
 */
public class tcACTBean extends tcTableDataObj implements tcACT {

    public tcACTBean() {
        // Binds this bean to the act table, keyed by act_key.
        setTableName("act");
        setKeyName("act_key");
    }
}
