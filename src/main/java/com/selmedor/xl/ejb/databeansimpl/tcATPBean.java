/*
 * Set up for the atp table, though ATP_initialize can name another table and key column and then
 * rebuild the row state from serialized bytes.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcATP;

/**
 * Server-side implementation of tcATP over the atp table.
 */
public class tcATPBean extends tcTableDataObj implements tcATP {

    public tcATPBean() {
        setTableName("atp");
        setKeyName("atp_key");
    }

    public void ATP_initialize(String tableName, String keyName, byte[] data) {
        setTableName(tableName);
        setKeyName(keyName);
        loadSerializedData(data);
    }
}
