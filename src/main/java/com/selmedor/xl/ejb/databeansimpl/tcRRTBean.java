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

    public void RRT_initialize(String param1, String param2, byte[] param3) {
        initialize(param2, param3);
        iasParentKeys = new String[] { param1 };
    }
}
