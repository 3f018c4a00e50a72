package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcMIL;

/**
 * Server-side implementation of tcMIL over the mil table.
 */
public class tcMILBean extends tcTableDataObj implements tcMIL {

    /** Whether the default statuses are to be created for a new milestone. */
    protected boolean ibCreateDefaultStatuses;

    public tcMILBean() {
        setTableName("mil");
        setKeyName("mil_key");
    }

    public void MIL_initialize(String firstKey, String secondKey, byte[] rowVersion) {
        initialize(secondKey, rowVersion);
        setParentKeys(new String[] { "tos_key" }, new String[] { firstKey });
    }

    public boolean isCreateDefaultStatuses() {
        return ibCreateDefaultStatuses;
    }

    public void setCreateDefaultStatuses(boolean createDefaultStatuses) {
        ibCreateDefaultStatuses = createDefaultStatuses;
    }
}
