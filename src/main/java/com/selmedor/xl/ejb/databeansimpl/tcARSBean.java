/*
 * Begins on the ars table, while ARS_initialize swaps in the caller's table and key column and
 * then loads the row state from serialized bytes.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcARS;

/**
 * Server-side implementation of tcARS over the ars table.
 */
public class tcARSBean extends tcTableDataObj implements tcARS {

    public tcARSBean() {
        setTableName("ars");
        setKeyName("ars_key");
    }

    public void ARS_initialize(String tableName, String keyName, byte[] data) {
        setTableName(tableName);
        setKeyName(keyName);
        loadSerializedData(data);
    }
}
