/*
 * Starts on the adu table, but ADU_initialize can point the bean at any table and key column
 * before it loads the row state from serialized bytes.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcADU;

/**
 * Server-side implementation of tcADU over the adu table.
 */
public class tcADUBean extends tcTableDataObj implements tcADU {

    public tcADUBean() {
        setTableName("adu");
        setKeyName("adu_key");
    }

    public void ADU_initialize(String tableName, String keyName, byte[] data) {
        setTableName(tableName);
        setKeyName(keyName);
        loadSerializedData(data);
    }
}
