package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcADM;

/**
 * Server-side implementation of tcADM over the adm table.
 */
public class tcADMBean extends tcTableDataObj implements tcADM {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    /** Whether saving may change the adapter's status. */
    protected boolean ibAllowAdpStatusUpdate;

    public tcADMBean() {
        setTableName("adm");
        setKeyName("adm_key");
    }

    public void ADM_initialize(String parentKey, String key, byte[] rowVersion) {
        // The row is set up from its own key and version; the parent key is only kept.
        initialize(key, rowVersion);
        iasParentKeys = new String[] { parentKey };
    }

    /**
     * The flag is false until this is called, so status changes stay off by default.
     */
    public void allowAdpStatusUpdate(boolean allow) {
        ibAllowAdpStatusUpdate = allow;
    }
}
