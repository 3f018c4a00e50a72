package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcMST;

/**
 * Server-side implementation of tcMST over the mst link table; the key names are set by the caller.
 */
public class tcMSTBean extends tcLinkDataObj implements tcMST {

    /**
     * Sets only the table name; the key column names must come through setKeyNames.
     */
    public tcMSTBean() {
        setTableName("mst");
    }
}
