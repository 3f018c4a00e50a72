package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcPKG;

/**
 * Server-side implementation of tcPKG over the pkg table.
 */
public class tcPKGBean extends tcTableDataObj implements tcPKG {

    /**
     * Binds the bean to the pkg table, with pkg_key as its key column.
     */
    public tcPKGBean() {
        setTableName("pkg");
        setKeyName("pkg_key");
    }
}
