package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcODF;

/**
 * Server-side implementation of tcODF over the odf table.
 */
public class tcODFBean extends tcTableDataObj implements tcODF {

    /**
     * Binds the bean to the odf table, with odf_key as its key column.
     */
    public tcODFBean() {
        setTableName("odf");
        setKeyName("odf_key");
    }
}
