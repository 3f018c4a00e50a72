/*
 * Defaults to the adv table; ADV_initialize replaces the table and key column names, then restores
 * the row state from the serialized bytes it is given.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcADV;

/**
 * Server-side implementation of tcADV over the adv table.
 */
public class tcADVBean extends tcTableDataObj implements tcADV {

    public tcADVBean() {
        setTableName("adv");
        setKeyName("adv_key");
    }

    public void ADV_initialize(String tableName, String keyName, byte[] data) {
        setTableName(tableName);
        setKeyName(keyName);
        loadSerializedData(data);
    }
}
