package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcSUG;

/**
 * Server-side implementation of tcSUG over the sug link table; the key names are set by the caller.
 */
public class tcSUGBean extends tcLinkDataObj implements tcSUG {

    /**
     * Names the table only; no single key column is set here.
     */
    public tcSUGBean() {
        setTableName("sug");
    }
}
