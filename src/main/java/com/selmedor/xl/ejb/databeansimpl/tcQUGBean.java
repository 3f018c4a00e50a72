package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcQUG;

/**
 * Server-side implementation of tcQUG over the qug link table; the key names are set by the caller.
 */
public class tcQUGBean extends tcLinkDataObj implements tcQUG {

    /**
     * Names the table only; no single key column is set here.
     */
    public tcQUGBean() {
        setTableName("qug");
    }
}
