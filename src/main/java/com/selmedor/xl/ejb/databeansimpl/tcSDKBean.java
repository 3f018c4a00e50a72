/*
 * Binds a table data object to the sdk table keyed by sdk_key.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcSDK;

/**
 * Server-side implementation of tcSDK over the sdk table.
 */
public class tcSDKBean extends tcTableDataObj implements tcSDK {

    public tcSDKBean() {
        setTableName("sdk");
        setKeyName("sdk_key");
    }

    /**
     * Writes the given version number into this row's sdk_latest_version column as an int.
     */
    public void createNewVersion(int version, String activeConfiguration) {
        setInt("sdk_latest_version", version);
    }
}
