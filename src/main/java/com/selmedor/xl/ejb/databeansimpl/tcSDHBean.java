package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcSDH;

/**
 * Server-side implementation of tcSDH over the sdh link table; the key names are set by the caller.
 */
public class tcSDHBean extends tcLinkDataObj implements tcSDH {

    /**
     * Names the table only; no single key column is set here.
     */
    public tcSDHBean() {
        setTableName("sdh");
    }
}
