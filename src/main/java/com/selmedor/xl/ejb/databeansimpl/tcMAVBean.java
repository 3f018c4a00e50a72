package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcMAV;

/**
 * Server-side implementation of tcMAV over the mav link table; the key names are set by the caller.
 */
public class tcMAVBean extends tcLinkDataObj implements tcMAV {

    /**
     * Sets only the table name; the key column names must come through setKeyNames.
     */
    public tcMAVBean() {
        setTableName("mav");
    }
}
