package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcUWP;

/**
 * Server-side implementation of tcUWP over the uwp link table; the key names are set by the caller.
 */
public class tcUWPBean extends tcLinkDataObj implements tcUWP {

    /**
     * Names the table only; no single key column is set here.
     */
    public tcUWPBean() {
        setTableName("uwp");
    }
}
