package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcRAO;

/**
 * Server-side implementation of tcRAO over the rao link table; the key names are set by the caller.
 */
public class tcRAOBean extends tcLinkDataObj implements tcRAO {

    /**
     * Names the table only; no single key column is set here.
     */
    public tcRAOBean() {
        setTableName("rao");
    }
}
