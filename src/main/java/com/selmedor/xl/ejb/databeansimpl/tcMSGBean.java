package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcMSG;

/**
 * Server-side implementation of tcMSG over the msg link table; the key names are set by the caller.
 */
public class tcMSGBean extends tcLinkDataObj implements tcMSG {

    /**
     * Sets only the table name; the key column names must come through setKeyNames.
     */
    public tcMSGBean() {
        setTableName("msg");
    }
}
