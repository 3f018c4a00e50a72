package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcODV;

/**
 * Server-side implementation of tcODV over the odv link table; the key names are set by the caller.
 */
public class tcODVBean extends tcLinkDataObj implements tcODV {

    /**
     * Sets only the table name; the key column names must come through setKeyNames.
     */
    public tcODVBean() {
        setTableName("odv");
    }
}
