package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcOBJ;

/**
 * Server-side implementation of tcOBJ over the obj table.
 */
public class tcOBJBean extends tcTableDataObj implements tcOBJ {

    public tcOBJBean() {
        setTableName("obj");
        setKeyName("obj_key");
    }

    public void OBJ_initialize(String tableName, byte[] dataObjectData) {
        initialize(tableName, dataObjectData);
    }

    public void configureReconProfile() throws Exception {
        throw new Exception("Reconciliation profile generation is not available on " + getTableName());
    }
}
