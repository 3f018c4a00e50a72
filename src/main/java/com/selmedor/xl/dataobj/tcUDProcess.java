package com.selmedor.xl.dataobj;

import com.selmedor.xl.dataaccess.tcDataProvider;

/**
 * A row of a process form (a user-defined table) of a process instance. A new row gets its key
 * from the table's sequence and carries the process instance key and the given foreign keys.
 */
public class tcUDProcess extends tcTableDataObj {

    private boolean ibChildTable;

    private boolean ibBulkInsertOperationTask;

    public tcUDProcess(tcDataProvider poDataBase, String psTableName, String psOrcKey, String psKeyName,
            String psKey, String[] pasForeignKeyNames, String[] pasForeignKeyValues, byte[] paRowVersion) {
        super(poDataBase, psTableName, psKeyName);
        init(psOrcKey, psKey, pasForeignKeyNames, pasForeignKeyValues, paRowVersion);
    }

    public tcUDProcess(tcDataObj poParent, String psTableName, String psOrcKey, String psKeyName, String psKey,
            String[] pasForeignKeyNames, String[] pasForeignKeyValues, byte[] paRowVersion) {
        super(poParent, psTableName, psKeyName);
        init(psOrcKey, psKey, pasForeignKeyNames, pasForeignKeyValues, paRowVersion);
    }

    private void init(String psOrcKey, String psKey, String[] pasForeignKeyNames, String[] pasForeignKeyValues,
            byte[] paRowVersion) {
        // The table name doubles as the user-defined object name and is set before the row is
        // loaded.
        setUDDataObjName(getTableName());
        initialize(psKey, paRowVersion);
        if (isInserting()) {
            // orc_key is written only for a new row, only when the form has that column, and only
            // for a non-null process key.
            if (psOrcKey != null && hasColumn("orc_key")) {
                setString("orc_key", psOrcKey);
            }
            // Null foreign key values become an empty array; the names are passed as given.
            setParentKeys(pasForeignKeyNames, pasForeignKeyValues == null ? new String[0] : pasForeignKeyValues);
        }
    }

    /**
     * A null Long writes SQL null instead of failing on unboxing; other values go to the primitive
     * overload.
     */
    public void setLong(String psColumn, Long poValue) {
        if (poValue == null) {
            setNull(psColumn, true);
        } else {
            setLong(psColumn, poValue.longValue());
        }
    }

    /** Marks the row as one of a child form of the process form. */
    public void setChildTableFlag(boolean pbChildTable) {
        // The flag is held on the object only; no column is written.
        ibChildTable = pbChildTable;
    }

    public boolean isChildTable() {
        return ibChildTable;
    }

    /** Marks the row as written by a bulk insert task. */
    public void setBulkInsertOperationTask(boolean pbBulk) {
        // The flag is held on the object only; no column is written.
        ibBulkInsertOperationTask = pbBulk;
    }

    public boolean isBulkInsertOperationTask() {
        return ibBulkInsertOperationTask;
    }
}
