package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcDAV;

/**
 * Server-side implementation of tcDAV over the dav link table; the key names are set by the caller.
 */
public class tcDAVBean extends tcLinkDataObj implements tcDAV {

    public tcDAVBean() {
        // Only the table is set; the key names of the link are left to the caller.
        setTableName("dav");
    }
}
