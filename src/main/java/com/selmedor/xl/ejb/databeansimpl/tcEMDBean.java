package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcEMD;

/**
 * Server-side implementation of tcEMD over the emd table.
 */
public class tcEMDBean extends tcTableDataObj implements tcEMD {

    /**
     * Binds the bean to the emd table, with emd_key as its key column.
     */
    public tcEMDBean() {
        setTableName("emd");
        setKeyName("emd_key");
    }
}
