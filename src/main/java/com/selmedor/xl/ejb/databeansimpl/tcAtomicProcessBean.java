/*
 * Works on whichever table AtomicProcess_initialize names; this class sets no key column of its
 * own.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcAtomicProcess;

/**
 * Server-side implementation of tcAtomicProcess; the table is named at initialization.
 */
public class tcAtomicProcessBean extends tcTableDataObj implements tcAtomicProcess {

    public tcAtomicProcessBean() {
    }

    public void AtomicProcess_initialize(String tableName, String key, byte[] connection, byte[] driver) {
        setTableName(tableName);
        // No row version is supplied, so null is passed.
        initialize(key, null);
    }

    public String[] getTableNames() {
        // Always a one-element array holding the current table name.
        return new String[] { getTableName() };
    }
}
