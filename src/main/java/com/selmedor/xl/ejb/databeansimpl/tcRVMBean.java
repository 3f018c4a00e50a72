package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.ejb.interfaces.tcRVM;

/**
 * Server-side implementation of tcRVM over the rvm link table; the key names are set by the caller.
 */
public class tcRVMBean extends tcLinkDataObj implements tcRVM {

    /**
     * Names the table only; no single key column is set here.
     */
    public tcRVMBean() {
        setTableName("rvm");
    }
}
