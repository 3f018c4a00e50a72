package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcDOB;

/**
 * Server-side implementation of tcDOB over the dob table.
 */
public class tcDOBBean extends tcTableDataObj implements tcDOB {

    public tcDOBBean() {
        // Binds this bean to the dob table, keyed by dob_key.
        setTableName("dob");
        setKeyName("dob_key");
    }
}
