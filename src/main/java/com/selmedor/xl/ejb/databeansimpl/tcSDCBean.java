/*
 * Binds a table data object to the sdc table keyed by sdc_key.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcSDC;

/**
 * Server-side implementation of tcSDC over the sdc table.
 */
public class tcSDCBean extends tcTableDataObj implements tcSDC {

    public tcSDCBean() {
        setTableName("sdc");
        setKeyName("sdc_key");
    }

    /**
     * Initializes with a null key, then writes sdc_name only when name is non-null and the row has
     * that column, so a missing column is skipped rather than written.
     */
    public void SDC_initialize(String name, String descriptionKey, byte[] rowVersion) {
        initialize(null, rowVersion);
        if (name != null && hasColumn("sdc_name")) {
            setString("sdc_name", name);
        }
    }
}
