package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcPRF;

/**
 * Server-side implementation of tcPRF over the prf link table; the key names are set by the caller.
 */
public class tcPRFBean extends tcLinkDataObj implements tcPRF {

    /**
     * Sets only the table name; the key column names must come through setKeyNames.
     */
    public tcPRFBean() {
        setTableName("prf");
    }
}
