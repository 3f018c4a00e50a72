package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcDEP;

/**
 * Server-side implementation of tcDEP over the dep link table; the key names are set by the caller.
 */
public class tcDEPBean extends tcLinkDataObj implements tcDEP {

    public tcDEPBean() {
        // Only the table is set; the key names of the link are left to the caller.
        setTableName("dep");
    }
}
