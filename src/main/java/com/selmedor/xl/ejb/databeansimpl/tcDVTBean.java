package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcDVT;

/**
 * Server-side implementation of tcDVT over the dvt link table; the key names are set by the caller.
 */
public class tcDVTBean extends tcLinkDataObj implements tcDVT {

    public tcDVTBean() {
        // Only the table is set; the key names of the link are left to the caller.
        setTableName("dvt");
    }
}
