package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcORR;

/**
 * Server-side implementation of tcORR over the orr table.
 */
public class tcORRBean extends tcTableDataObj implements tcORR {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcORRBean() {
        setTableName("orr");
        setKeyName("orr_key");
    }

    /**
     * Only fourthKey names the orr row; the first three keys are kept, in that order, as parent
     * keys.
     */
    public void ORR_initialize(String firstKey, String secondKey, String thirdKey, String fourthKey, byte[] rowVersion) {
        initialize(fourthKey, rowVersion);
        iasParentKeys = new String[] { firstKey, secondKey, thirdKey };
    }
}
