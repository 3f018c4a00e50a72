package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcPWT;

/**
 * Server-side implementation of tcPWT over the pwt table.
 */
public class tcPWTBean extends tcTableDataObj implements tcPWT {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcPWTBean() {
        setTableName("pwt");
        setKeyName("pwt_key");
    }

    /**
     * key names the pwt row; parentKey is kept as the only parent key in iasParentKeys.
     */
    public void PWT_initialize(String parentKey, String key, byte[] rowVersion) {
        initialize(key, rowVersion);
        iasParentKeys = new String[] { parentKey };
    }
}
