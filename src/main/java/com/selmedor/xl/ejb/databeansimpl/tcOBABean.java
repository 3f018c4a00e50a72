package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcOBA;

/**
 * Server-side implementation of tcOBA over the oba link table; the key names are set by the caller.
 */
public class tcOBABean extends tcLinkDataObj implements tcOBA {

    /**
     * Sets only the table name; the key column names must come through setKeyNames.
     */
    public tcOBABean() {
        setTableName("oba");
    }

    public void increasePriority() {
        addToColumnEndingWith("_PRIORITY", 1);
    }

    public void decreasePriority() {
        addToColumnEndingWith("_PRIORITY", -1);
    }

    /**
     * The priority column is found by its _PRIORITY suffix, not a fixed name; with no such column
     * the row is left as it is.
     */
    public void setPriority(int priority) {
        String column = findColumnEndingWith("_PRIORITY");
        if (column != null) {
            setInt(column, priority);
        }
    }
}
