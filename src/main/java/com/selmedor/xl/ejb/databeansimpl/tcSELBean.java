package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcSEL;

/**
 * Server-side implementation of tcSEL over the sel table.
 */
public class tcSELBean extends tcTableDataObj implements tcSEL {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcSELBean() {
        setTableName("sel");
        setKeyName("sel_key");
    }

    /**
     * Keeps both parent keys in call order: iasParentKeys[0] is firstParentKey and
     * iasParentKeys[1] is secondParentKey. Nulls are kept as given.
     */
    public void SEL_initialize(String firstParentKey, String secondParentKey, String key, byte[] rowVersion) {
        initialize(key, rowVersion);
        iasParentKeys = new String[] { firstParentKey, secondParentKey };
    }
}
