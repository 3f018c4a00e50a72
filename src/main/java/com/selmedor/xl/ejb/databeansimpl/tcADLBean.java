package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcADL;

/**
 * Server-side implementation of tcADL over the adl table.
 */
public class tcADLBean extends tcTableDataObj implements tcADL {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcADLBean() {
        setTableName("adl");
        setKeyName("adl_key");
    }

    public void ADL_initialize(String parentKey, String key, byte[] rowVersion) {
        // The row is set up from its own key and version; the parent key is only kept in
        // iasParentKeys.
        initialize(key, rowVersion);
        iasParentKeys = new String[] { parentKey };
    }
}
