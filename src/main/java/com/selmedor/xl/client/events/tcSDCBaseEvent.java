/*
 * Base for handlers that turn a column definition on a data object into DDL. createColumns reads
 * the owning sdk row, configures a lazily created tcStructureUtil with table, key, schema and
 * column details, then runs the statements it produces while DirectDB is switched on. Subclasses
 * must set the operation before calling createColumns, because the table flags and the skip on
 * delete depend on it.
 */
package com.selmedor.xl.client.events;

import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.dataaccess.tcVariantTypes;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.tcStructureUtil;
import com.selmedor.xl.util.DirectDB;

public abstract class tcSDCBaseEvent extends tcBaseEvent {

    /**
     * Created on first use with the current database and kept for this handler instance, so the
     * operation set before createColumns is the one createColumns reads.
     */
    private tcStructureUtil ioUtil;
    
    protected abstract void implementation() throws Exception;
    
    protected int getOperation() {
        return getUtil().getOperation();
    }
    
    protected void setOperation(int pnOperation) {
        getUtil().setOperation(pnOperation);
    }
    
    protected tcStructureUtil getUtil() {
        if (ioUtil == null)
            ioUtil = new tcStructureUtil(getDatabase());
        return ioUtil;
    }
    
    protected void createColumns() throws Exception {
        boolean         mbORC = false;
        tcDataSet       moDataSet = new tcDataSet();
        String          msTableName;
        String          msColumn;
        String          msSchema;
        // The sdk row is found through the data object's sdk_key.
        moDataSet.setQuery(getDataBase(), "SELECT sdk_name, sdk_type, sdk_schema, sdk_description, sdk_orc from sdk WHERE sdk_key=" + getDataObject().getSqlText("sdk_key"));
        moDataSet.executeQuery();
        
        msTableName = moDataSet.getString("sdk_name");
        msColumn = getDataObject().getString("sdc_name");
        msSchema = moDataSet.getString("sdk_schema");
        
        mbORC = moDataSet.getBoolean("sdk_orc");
        getUtil().setDescription(moDataSet.getString("sdk_description"));
        // For operation 2, both types P and O set the order content flag; type O also clears the
        // process table flag.
        if (getOperation() == 2) {
            if (moDataSet.getString("sdk_type").equals("P"))
                getUtil().setOrderContentTable(true);
            else if (moDataSet.getString("sdk_type").equals("O")) {
                getUtil().setOrderContentTable(true);
                getUtil().setProcessTable(false);
            }
        }
        
        // If deletion and no existing column
        if (getOperation() == 3 && !tcStructureUtil.isExistingColumn(getDataBase(), msSchema, msTableName, msColumn))
            return;
        getUtil().setPrimaryTableName(msTableName);
        // The primary key name is the table name plus _key, e.g. table ABC gives ABC_key; a column
        // with that name is not added.
        getUtil().setPrimaryKey(msTableName + "_key");
        msColumn = getDataObject().getString("sdc_name");
        
        // If the column is the primary key or is an existing fk on the table then skip adding it
        if (!msColumn.equalsIgnoreCase(getUtil().getPrimaryKey()) && !getUtil().isExistingForeignKey(msColumn)) {
            int mnSqlLength = getDataObject().getInt("sdc_sql_length");
            // Encrypted String or boolean columns are widened in two steps: first to the encrypted
            // size, then by two for each full 76 beyond the first. For example, 152 gives
            // ((151/76)<<1) = 2, so the length becomes 154.
            if (getDataObject().getBoolean("sdc_encrypted")) {
                if (getDataObject().getString("sdc_variant_type").equals("String") || getDataObject().getString("sdc_variant_type").equals("boolean")) {
                    mnSqlLength = tcCryptoUtil.getEncryptedSize(mnSqlLength, "DBSecretKey");  
                    mnSqlLength += (((mnSqlLength - 1) / 76) << 1);
                }
            }
            getUtil().setColumn(getDataObject().getString("sdc_name"),
                                tcVariantTypes.getVariantTypeValue(getDataObject().getString("sdc_variant_type")),
                                mnSqlLength,
                                true);
        }

        getUtil().setSchema(msSchema);
        String[] masStatements = getUtil().getStatement();
        
        // The DDL runs between useDirectDB() and clear(); clear() runs even if the loop throws.
        DirectDB.useDirectDB();
        try {
        int n = masStatements.length;
        for (int i = 0; i < n; i++) 
        {
            getDataBase().writeStatement(masStatements[i]);
        }
        } finally {
        DirectDB.clear();          
        }
    }    
}
