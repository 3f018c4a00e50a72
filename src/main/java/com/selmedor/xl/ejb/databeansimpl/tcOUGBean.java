package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcOUG;

/**
 * Server-side implementation of tcOUG over the oug link table; the key names are set by the caller.
 */
public class tcOUGBean extends tcLinkDataObj implements tcOUG {

    /**
     * Sets only the table name; the key column names must come through setKeyNames.
     */
    public tcOUGBean() {
        setTableName("oug");
    }
}
