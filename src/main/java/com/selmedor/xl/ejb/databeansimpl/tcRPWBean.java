package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcRPW;

/**
 * Server-side implementation of tcRPW over the rpw link table; the key names are set by the caller.
 */
public class tcRPWBean extends tcLinkDataObj implements tcRPW {

    public tcRPWBean() {
        setTableName("rpw");
    }

    public void increasePriority() {
        addToColumnEndingWith("_PRIORITY", 1);
    }

    public void decreasePriority() {
        addToColumnEndingWith("_PRIORITY", -1);
    }

    /**
     * Writes iPriority to the column ending in _PRIORITY. When no such column is found, the call
     * does nothing.
     */
    public void setPriority(int iPriority) {
        String column = findColumnEndingWith("_PRIORITY");
        if (column != null) {
            setInt(column, iPriority);
        }
    }
}
