package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcFUG;

/**
 * Server-side implementation of tcFUG over the fug link table; the key names are set by the caller.
 */
public class tcFUGBean extends tcLinkDataObj implements tcFUG {

    /**
     * Sets only the table name; the key column names must come through setKeyNames.
     */
    public tcFUGBean() {
        setTableName("fug");
    }
}
