package com.selmedor.xl.dataobj;

import com.selmedor.xl.dataaccess.tcDataProvider;

/**
 * A process task definition (mil table). When asked to, the default statuses of the task are
 * created for it after it is inserted (see tcMILdefaultStatuses).
 */
public class tcMIL extends tcTableDataObj {

    /**
     * Off unless set; decides whether the default statuses are created after insert.
     */
    private boolean ibCreateDefaultStatuses;

    public tcMIL(tcDataProvider poDataBase, String psKey, byte[] paRowVersion) {
        super(poDataBase, "mil", "mil_key");
        initialize(psKey, paRowVersion);
    }

    /** A task definition not yet initialized (the row-object service's form). */
    protected tcMIL() {
        // Only table and key names are set; no row is loaded until initialize is called.
        setTableName("mil");
        setKeyName("mil_key");
    }

    public boolean isCreateDefaultStatuses() {
        return ibCreateDefaultStatuses;
    }

    public void setCreateDefaultStatuses(boolean pbCreate) {
        ibCreateDefaultStatuses = pbCreate;
    }
}
