package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcSRE;

/**
 * Server-side implementation of tcSRE over the sre table.
 */
public class tcSREBean extends tcTableDataObj implements tcSRE {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcSREBean() {
        setTableName("sre");
        setKeyName("sre_key");
    }

    /**
     * Loads the row by key and row version, then keeps parentKey as a one-element array; a null
     * parentKey is kept.
     */
    public void SRE_initialize(String parentKey, String key, byte[] rowVersion) {
        initialize(key, rowVersion);
        iasParentKeys = new String[] { parentKey };
    }

    /**
     * Moves the order by one; the column is found by its _ORDER suffix, not a fixed name.
     */
    public void increaseOrder() {
        addToColumnEndingWith("_ORDER", 1);
    }

    public void decreaseOrder() {
        addToColumnEndingWith("_ORDER", -1);
    }
}
