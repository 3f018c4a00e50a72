package com.selmedor.xl.client;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcTableDataObj;

import java.util.List;

/**
 * Writes the changed values of one row of a data set back through a data object. The data object
 * is named by its class name (com.selmedor.xl.dataobj.tcXXX works on table xxx, keyed by
 * xxx_key); the row is named by its key value.
 */
public class tcClientServerDataSingle {

    private static final String DATA_OBJECT_PREFIX = "com.selmedor.xl.dataobj.tc";

    private final tcClientServerData ioContext;

    private tcTableDataObj ioDataObj;

    private tcDataSet ioDataSet;

    public tcClientServerDataSingle(tcClientServerData poContext) {
        ioContext = poContext;
    }

    public void initialize(String psDataObjectName, tcDataSet poDataSet, String[] pasKeyValues, byte[] paRowVersion) {
        // Example: com.selmedor.xl.dataobj.tcUsr gives table usr with key usr_key. Any other name
        // is only lowercased.
        String table = psDataObjectName.startsWith(DATA_OBJECT_PREFIX)
                ? psDataObjectName.substring(DATA_OBJECT_PREFIX.length()).toLowerCase()
                : psDataObjectName.toLowerCase();
        ioDataObj = new tcTableDataObj(ioContext.getDataObject(), table, table + "_key");
        // Only the first key value names the row. A null or empty array passes null.
        ioDataObj.initialize(pasKeyValues == null || pasKeyValues.length == 0 ? null : pasKeyValues[0], paRowVersion);
        ioDataSet = poDataSet;
    }

    /**
     * Copies the changed columns of the data set's current row into the data object and saves it.
     */
    public boolean save() throws Exception {
        // Only columns changed in the current row are copied. initialize must have run first, or
        // both fields are still null.
        List updated = ioDataSet.getUpdatedColumns(ioDataSet.getRow());
        for (Object column : updated) {
            String name = (String) column;
            // Changed columns the table data object does not have are skipped without error.
            if (!ioDataObj.hasColumn(name)) {
                continue;
            }
            if (ioDataSet.isNull(name)) {
                ioDataObj.setNull(name, true);
            } else {
                // Values are carried as strings, whatever their column type.
                ioDataObj.setString(name, ioDataSet.getString(name));
            }
        }
        return ioDataObj.save();
    }

    public tcTableDataObj getDataObject() {
        return ioDataObj;
    }
}
