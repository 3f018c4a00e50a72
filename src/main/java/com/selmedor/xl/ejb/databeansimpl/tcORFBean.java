package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcORF;

/**
 * Server-side implementation of tcORF over the orf table.
 */
public class tcORFBean extends tcTableDataObj implements tcORF {

    /**
     * Binds the bean to the orf table, with orf_key as its key column.
     */
    public tcORFBean() {
        setTableName("orf");
        setKeyName("orf_key");
    }
}
