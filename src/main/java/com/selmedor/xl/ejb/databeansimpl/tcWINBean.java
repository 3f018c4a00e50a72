package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcWIN;

/**
 * Server-side implementation of tcWIN over the win table.
 */
public class tcWINBean extends tcTableDataObj implements tcWIN {

    /**
     * Binds this object to the win table, keyed by win_key.
     */
    public tcWINBean() {
        setTableName("win");
        setKeyName("win_key");
    }
}
