package com.selmedor.xl.dataobj;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.util.XLDatabase;

/**
 * A data object over one row of a link table, named by the values of several key columns. A new
 * row is inserted with the key values it was initialized with.
 */
public class tcLinkDataObj extends tcDataObj {

    protected String isTableName;

    protected String[] iasKeyNames;

    protected String[] iasKeyValues;

    protected byte[] ioRowVersion;

    /**
     * Uses the shared XLDatabase instance; table and key names must be set before initializing.
     */
    public tcLinkDataObj() {
        super(XLDatabase.getInstance());
    }

    public tcLinkDataObj(tcDataProvider poDataBase, String psTableName, String[] pasKeyNames) {
        super(poDataBase);
        isTableName = psTableName;
        iasKeyNames = pasKeyNames;
    }

    public tcLinkDataObj(tcDataObj poParent, String psTableName, String[] pasKeyNames) {
        super(poParent);
        isTableName = psTableName;
        iasKeyNames = pasKeyNames;
    }

    public void setTableName(String psTableName) {
        isTableName = psTableName;
    }

    public String getTableName() {
        return isTableName;
    }

    public void setKeyNames(String[] pasKeyNames) {
        iasKeyNames = pasKeyNames;
    }

    public String[] getKeyNames() {
        return iasKeyNames;
    }

    public String[] getKeyValues() {
        return iasKeyValues;
    }

    /** A link table named by one key column only. */
    public void setKeyName(String psKeyName) {
        iasKeyNames = new String[] { psKeyName };
    }

    public String getKeyName() {
        // Null when no key names are set, otherwise the first key column only.
        return iasKeyNames == null || iasKeyNames.length == 0 ? null : iasKeyNames[0];
    }

    /**
     * Loads the row with the given key values (in the order of the key names).
     */
    public void LinkDataObj_initialize(String[] pasKeys, byte[] paRowVersion) {
        // The array is kept as given, not copied; its values must follow the order of the key
        // names. They are set before loadRow, and a new row is inserted with them.
        iasKeyValues = pasKeys;
        ioRowVersion = paRowVersion;
        loadRow(pasKeys);
    }

    public void initialize(String psKey, byte[] paRowVersion) {
        // Single-key form: the key names should hold one column for the value to line up.
        LinkDataObj_initialize(new String[] { psKey }, paRowVersion);
    }

    protected String[] getKeyColumnNames() {
        // The same array as getKeyNames returns, not a copy.
        return iasKeyNames;
    }

    protected String[] getKeyColumnValues() {
        return iasKeyValues;
    }
}
