/*
 * Binds a table data object to the sdp table keyed by sdp_key, with its parent value recorded
 * under the column name sdc_key.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcSDP;

/**
 * Server-side implementation of tcSDP over the sdp table.
 */
public class tcSDPBean extends tcTableDataObj implements tcSDP {

    public tcSDPBean() {
        setTableName("sdp");
        setKeyName("sdp_key");
    }

    /**
     * Sets the key and row version first, then pairs the single parent value with the column name
     * sdc_key.
     */
    public void SDP_initialize(String parentKey, String key, byte[] rowVersion) {
        initialize(key, rowVersion);
        setParentKeys(new String[] { "sdc_key" }, new String[] { parentKey });
    }
}
