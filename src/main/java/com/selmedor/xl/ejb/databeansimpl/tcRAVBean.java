package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcRAV;

/**
 * Server-side implementation of tcRAV over the rav link table; the key names are set by the caller.
 */
public class tcRAVBean extends tcLinkDataObj implements tcRAV {

    /**
     * Names the table only; no single key column is set here.
     */
    public tcRAVBean() {
        setTableName("rav");
    }
}
