package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcAAP;

/**
 * Server-side implementation of tcAAP over the aap table.
 */
public class tcAAPBean extends tcTableDataObj implements tcAAP {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcAAPBean() {
        setTableName("aap");
        setKeyName("aap_key");
    }

    public void AAP_initialize(String key1, String key2, String key3, String key4, byte[] rowVersion) {
        // The row is set up from key4 and the row version; key1 to key3 are kept only as parent
        // keys.
        initialize(key4, rowVersion);
        iasParentKeys = new String[] { key1, key2, key3 };
    }
}
