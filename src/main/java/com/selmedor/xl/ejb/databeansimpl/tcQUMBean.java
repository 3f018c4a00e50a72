package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcQUM;

/**
 * Server-side implementation of tcQUM over the qum link table; the key names are set by the caller.
 */
public class tcQUMBean extends tcLinkDataObj implements tcQUM {

    /**
     * Names the table only; no single key column is set here.
     */
    public tcQUMBean() {
        setTableName("qum");
    }
}
