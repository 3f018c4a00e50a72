package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcRGM;

/**
 * Server-side implementation of tcRGM over the rgm link table; the key names are set by the caller.
 */
public class tcRGMBean extends tcLinkDataObj implements tcRGM {

    /**
     * Names the table only; no single key column is set here.
     */
    public tcRGMBean() {
        setTableName("rgm");
    }
}
