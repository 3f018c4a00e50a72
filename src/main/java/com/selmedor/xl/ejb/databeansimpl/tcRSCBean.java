package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcRSC;

/**
 * Server-side implementation of tcRSC over the rsc table.
 */
public class tcRSCBean extends tcTableDataObj implements tcRSC {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcRSCBean() {
        setTableName("rsc");
        setKeyName("rsc_key");
    }

    /**
     * Loads the row by key and row version, then keeps parentKey as a one-element array; a null
     * parentKey is kept.
     */
    public void RSC_initialize(String parentKey, String key, byte[] rowVersion) {
        initialize(key, rowVersion);
        iasParentKeys = new String[] { parentKey };
    }
}
