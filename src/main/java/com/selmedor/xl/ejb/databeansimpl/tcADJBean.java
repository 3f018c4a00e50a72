package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcADJ;

/**
 * Server-side implementation of tcADJ over the adj table.
 */
public class tcADJBean extends tcTableDataObj implements tcADJ {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcADJBean() {
        setTableName("adj");
        setKeyName("adj_key");
    }

    public void ADJ_initialize(String parentKey, String key, byte[] rowVersion) {
        // The row is set up from its own key and version; the parent key is only kept in
        // iasParentKeys.
        initialize(key, rowVersion);
        iasParentKeys = new String[] { parentKey };
    }
}
