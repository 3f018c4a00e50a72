package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcERR;

/**
 * Server-side implementation of tcERR over the err table.
 */
public class tcERRBean extends tcTableDataObj implements tcERR {

    /**
     * Binds the bean to the err table, with err_key as its key column.
     */
    public tcERRBean() {
        setTableName("err");
        setKeyName("err_key");
    }
}
