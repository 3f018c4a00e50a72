package com.selmedor.xl.dataobj;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.util.XLDatabase;

/**
 * A data object over one row of a table named by a single key column (by default the table name
 * followed by "_key"). A new row gets its key from the table's sequence when it is saved.
 */
public class tcTableDataObj extends tcDataObj {

    protected String isTableName;

    protected String isKeyName;

    protected String isKeyValue;

    protected byte[] ioRowVersion;

    /**
     * A data object on the current caller's database; name its table and key, then initialize.
     */
    public tcTableDataObj() {
        // Table and key names are unset here; call setTableName, and setKeyName if needed, before
        // initialize.
        super(XLDatabase.getInstance());
    }

    public tcTableDataObj(tcDataProvider poDataBase, String psTableName, String psKeyName) {
        super(poDataBase);
        isTableName = psTableName;
        isKeyName = psKeyName;
    }

    public tcTableDataObj(tcDataObj poParent, String psTableName, String psKeyName) {
        super(poParent);
        isTableName = psTableName;
        isKeyName = psKeyName;
    }

    public void setTableName(String psTableName) {
        isTableName = psTableName;
    }

    public String getTableName() {
        return isTableName;
    }

    public void setKeyName(String psKeyName) {
        isKeyName = psKeyName;
    }

    public String getKeyName() {
        // A key name that is set always wins; otherwise table "usr" gives "usr_key".
        if (isKeyName == null && isTableName != null) {
            return isTableName + "_key";
        }
        return isKeyName;
    }

    /**
     * Loads the row with the given key; a null or empty key prepares a new row.
     */
    public void initialize(String psKey, byte[] paRowVersion) {
        // The key is kept as given, so a new row's null key stays null until setGeneratedKey
        // supplies the sequence value.
        isKeyValue = psKey;
        ioRowVersion = paRowVersion;
        loadRow(new String[] { psKey });
    }

    protected String[] getKeyColumnNames() {
        return new String[] { getKeyName() };
    }

    protected String[] getKeyColumnValues() {
        return new String[] { isKeyValue };
    }

    /**
     * Always true here, so a new row's key is generated on save.
     */
    protected boolean isKeyGenerated() {
        return true;
    }

    /**
     * After a save, getKeyValue returns the generated key instead of null.
     */
    protected void setGeneratedKey(String psKey) {
        isKeyValue = psKey;
    }

    public String getKeyValue() {
        return isKeyValue;
    }
}
