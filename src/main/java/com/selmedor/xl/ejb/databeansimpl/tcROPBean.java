package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcROP;

/**
 * Server-side implementation of tcROP over the rop link table; the key names are set by the caller.
 */
public class tcROPBean extends tcLinkDataObj implements tcROP {

    public tcROPBean() {
        setTableName("rop");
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
