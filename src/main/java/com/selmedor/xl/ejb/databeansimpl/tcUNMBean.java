package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcUNM;

/**
 * Server-side implementation of tcUNM over the unm link table; the key names are set by the caller.
 */
public class tcUNMBean extends tcLinkDataObj implements tcUNM {

    /**
     * Names the table only; no single key column is set here.
     */
    public tcUNMBean() {
        setTableName("unm");
    }
}
