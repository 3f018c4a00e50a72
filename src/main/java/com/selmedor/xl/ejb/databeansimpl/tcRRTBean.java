package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcRRT;

/**
 * Server-side implementation of tcRRT over the rrt table.
 */
public class tcRRTBean extends tcTableDataObj implements tcRRT {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcRRTBean() {
        setTableName("rrt");
        setKeyName("rrt_key");
    }

    /**
     * Loads the row by key and row version, then keeps parentKey as a one-element array; a null
     * parentKey is kept.
     */
    public void RRT_initialize(String parentKey, String key, byte[] rowVersion) {
        initialize(key, rowVersion);
        iasParentKeys = new String[] { parentKey };
    }
}
