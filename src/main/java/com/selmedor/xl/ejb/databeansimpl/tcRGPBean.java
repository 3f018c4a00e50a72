package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcRGP;

/**
 * Server-side implementation of tcRGP over the rgp link table; the key names are set by the caller.
 */
public class tcRGPBean extends tcLinkDataObj implements tcRGP {

    /**
     * Names the table only; no single key column is set here.
     */
    public tcRGPBean() {
        setTableName("rgp");
    }
}
