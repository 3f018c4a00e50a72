package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcPWP;

/**
 * Server-side implementation of tcPWP over the pwp link table; the key names are set by the caller.
 */
public class tcPWPBean extends tcLinkDataObj implements tcPWP {

    /**
     * Sets only the table name; the key column names must come through setKeyNames.
     */
    public tcPWPBean() {
        setTableName("pwp");
    }
}
