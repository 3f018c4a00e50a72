package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcRES;

/**
 * Server-side implementation of tcRES over the resources table.
 */
public class tcRESBean extends tcTableDataObj implements tcRES {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcRESBean() {
        setTableName("resources");
        setKeyName("res_key");
    }

    /**
     * Loads the row by key and row version, then keeps parentKey as a one-element array; a null
     * parentKey is kept as given.
     */
    public void RES_initialize(String parentKey, String key, byte[] rowVersion) {
        initialize(key, rowVersion);
        iasParentKeys = new String[] { parentKey };
    }
}
