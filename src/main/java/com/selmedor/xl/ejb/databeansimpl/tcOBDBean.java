package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcOBD;

/**
 * Server-side implementation of tcOBD over the obd link table; the key names are set by the caller.
 */
public class tcOBDBean extends tcLinkDataObj implements tcOBD {

    /**
     * Sets only the table name; the key column names must come through setKeyNames.
     */
    public tcOBDBean() {
        setTableName("obd");
    }
}
