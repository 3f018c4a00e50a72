package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.ejb.interfaces.tcMIL;

/**
 * Server-side implementation of tcMIL over the mil table: the task definition data object, so
 * the default statuses it is asked for are created for a new task (see tcMILdefaultStatuses).
 */
public class tcMILBean extends com.selmedor.xl.dataobj.tcMIL implements tcMIL {

    /**
     * Sets no table or key name itself, unlike the other table beans here.
     */
    public tcMILBean() {
    }

    /**
     * secondKey names the row; firstKey becomes the value of the parent column tos_key.
     */
    public void MIL_initialize(String firstKey, String secondKey, byte[] rowVersion) {
        initialize(secondKey, rowVersion);
        setParentKeys(new String[] { "tos_key" }, new String[] { firstKey });
    }
}
