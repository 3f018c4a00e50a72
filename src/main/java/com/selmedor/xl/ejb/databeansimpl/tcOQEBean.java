package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcOQE;

/**
 * Server-side implementation of tcOQE over the oqe link table; the key names are set by the caller.
 */
public class tcOQEBean extends tcLinkDataObj implements tcOQE {

    /**
     * Sets only the table name; the key column names must come through setKeyNames.
     */
    public tcOQEBean() {
        setTableName("oqe");
    }
}
