package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcSEC;

/**
 * Server-side implementation of tcSEC over the sec table.
 */
public class tcSECBean extends tcTableDataObj implements tcSEC {

    /**
     * Binds this object to the sec table, keyed by sec_key.
     */
    public tcSECBean() {
        setTableName("sec");
        setKeyName("sec_key");
    }
}
