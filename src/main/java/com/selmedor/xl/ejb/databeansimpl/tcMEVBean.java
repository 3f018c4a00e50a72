package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcMEV;

/**
 * Server-side implementation of tcMEV over the mev table.
 */
public class tcMEVBean extends tcTableDataObj implements tcMEV {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcMEVBean() {
        setTableName("mev");
        setKeyName("mev_key");
    }

    /**
     * Only thirdKey names the mev row; firstKey and secondKey are kept, in that order, as parent
     * keys.
     */
    public void MEV_initialize(String firstKey, String secondKey, String thirdKey, byte[] rowVersion) {
        initialize(thirdKey, rowVersion);
        iasParentKeys = new String[] { firstKey, secondKey };
    }
}
