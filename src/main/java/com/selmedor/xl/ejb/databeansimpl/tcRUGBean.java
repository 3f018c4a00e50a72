package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcRUG;

/**
 * Server-side implementation of tcRUG over the rug link table; the key names are set by the caller.
 */
public class tcRUGBean extends tcLinkDataObj implements tcRUG {

    /**
     * Names the table only; no single key column is set here.
     */
    public tcRUGBean() {
        setTableName("rug");
    }
}
