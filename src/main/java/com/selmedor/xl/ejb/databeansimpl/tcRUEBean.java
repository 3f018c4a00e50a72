/*
 * Binds a table data object to the rue table keyed by rue_key, and records the parent value under
 * the column name rul_key when it is initialized.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcRUE;

/**
 * Server-side implementation of tcRUE over the rue table.
 */
public class tcRUEBean extends tcTableDataObj implements tcRUE {

    public tcRUEBean() {
        setTableName("rue");
        setKeyName("rue_key");
    }

    public void RUE_initialize(String parentKey, String key, byte[] rowVersion) {
        initialize(key, rowVersion);
        setParentKeys(new String[] { "rul_key" }, new String[] { parentKey });
    }

    /**
     * Adds 1 to the column whose name ends in _SEQUENCE; decreaseSequence below adds -1 to the
     * same column.
     */
    public void increaseSequence() {
        addToColumnEndingWith("_SEQUENCE", 1);
    }

    public void decreaseSequence() {
        addToColumnEndingWith("_SEQUENCE", -1);
    }
}
