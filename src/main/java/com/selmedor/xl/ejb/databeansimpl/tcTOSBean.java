package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcTOS;

/**
 * Server-side implementation of tcTOS over the tos table.
 */
public class tcTOSBean extends tcTableDataObj implements tcTOS {

    /**
     * Binds this object to the tos table, keyed by tos_key.
     */
    public tcTOSBean() {
        setTableName("tos");
        setKeyName("tos_key");
    }
}
