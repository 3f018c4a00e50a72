package com.selmedor.xl.dataobj;

/**
 * A row of an object form (a user-defined table), named by its numeric key. A new row carries
 * the given foreign keys.
 */
public class tcUDObject extends tcTableDataObj {

    public tcUDObject(tcDataObj poParent, String psTableName, String psKeyName, long plKey,
            String[] pasForeignKeyNames, long[] palForeignKeyValues, byte[] paRowVersion) {
        super(poParent, psTableName, psKeyName);
        setUDDataObjName(psTableName);
        // A key of 0 or below prepares a new row; 42 loads row "42".
        initialize(plKey > 0 ? String.valueOf(plKey) : null, paRowVersion);
        // Foreign keys go only on a new row and only when both arrays are given; names and values
        // are paired by index.
        if (isInserting() && pasForeignKeyNames != null && palForeignKeyValues != null) {
            String[] values = new String[palForeignKeyValues.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = String.valueOf(palForeignKeyValues[i]);
            }
            setParentKeys(pasForeignKeyNames, values);
        }
    }
}
