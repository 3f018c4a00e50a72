package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcPWR;

/**
 * Server-side implementation of tcPWR over the pwr table.
 */
public class tcPWRBean extends tcTableDataObj implements tcPWR {

    /**
     * Binds the bean to the pwr table, with pwr_key as its key column.
     */
    public tcPWRBean() {
        setTableName("pwr");
        setKeyName("pwr_key");
    }
}
