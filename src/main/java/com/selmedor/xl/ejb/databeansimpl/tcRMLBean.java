package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcRML;

/**
 * Server-side implementation of tcRML over the rml link table; the key names are set by the caller.
 */
public class tcRMLBean extends tcLinkDataObj implements tcRML {

    public tcRMLBean() {
        setTableName("rml");
    }

    /**
     * Moves the priority by one; the column is found by its _PRIORITY suffix, not a fixed name.
     */
    public void increasePriority() {
        addToColumnEndingWith("_PRIORITY", 1);
    }

    public void decreasePriority() {
        addToColumnEndingWith("_PRIORITY", -1);
    }
}
