package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcObject;

/**
 * Server-side implementation of tcObject; the table is named at initialization.
 */
public class tcObjectBean extends tcTableDataObj implements tcObject {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcObjectBean() {
    }

    public void Object_initialize(String p0, String p1, byte[] p2) {
        initialize(p1, p2);
        iasParentKeys = new String[] { p0 };
    }
}
