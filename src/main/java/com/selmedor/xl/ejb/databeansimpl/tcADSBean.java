package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcADS;

/**
 * Server-side implementation of tcADS over the ads table.
 */
public class tcADSBean extends tcTableDataObj implements tcADS {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcADSBean() {
        setTableName("ads");
        setKeyName("ads_key");
    }

    public void ADS_initialize(String parentKey, String keyValue, byte[] rowVersion) {
        // The row is set up from its own key and version; the parent key is only kept in
        // iasParentKeys.
        initialize(keyValue, rowVersion);
        iasParentKeys = new String[] { parentKey };
    }
}
