package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcPUG;

/**
 * Server-side implementation of tcPUG over the pug link table; the key names are set by the caller.
 */
public class tcPUGBean extends tcLinkDataObj implements tcPUG {

    /**
     * Sets only the table name; the key column names must come through setKeyNames.
     */
    public tcPUGBean() {
        setTableName("pug");
    }
}
