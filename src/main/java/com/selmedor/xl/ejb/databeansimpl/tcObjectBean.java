package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcObject;

/**
 * Server-side implementation of tcObject; the table is named at initialization.
 */
public class tcObjectBean extends tcTableDataObj implements tcObject {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    /**
     * Sets no table or key name, so setTableName and setKeyName must supply them.
     */
    public tcObjectBean() {
    }

    /**
     * key names the row; parentKey is kept as the only parent key.
     */
    public void Object_initialize(String parentKey, String key, byte[] rowVersion) {
        initialize(key, rowVersion);
        iasParentKeys = new String[] { parentKey };
    }
}
