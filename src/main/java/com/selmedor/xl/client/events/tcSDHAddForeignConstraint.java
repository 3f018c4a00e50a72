/*
 * When a new parent/child row is inserted, adds the foreign key constraint from the child's table
 * to the parent's. It reads the child sdk row, checks that exactly one sdh row links the two keys,
 * and sets up tcStructureUtil with the child table as primary and the parent tables as foreign. It
 * then runs the tcStructureUtil statements and one index statement per foreign key, all inside the
 * DirectDB window. Any exception from createColumns is reported as SDK.ADDFKCON.
 */
package com.selmedor.xl.client.events;

import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.tcStructureUtil;
import com.selmedor.xl.util.DirectDB;

/**
 * Event Handler adding the foreign constraint for a new parent/child relation.
 */
public class tcSDHAddForeignConstraint extends tcBaseEvent {
    
    /**
     * Lazily created per handler instance; this class keeps its own copy rather than inheriting
     * one.
     */
    private tcStructureUtil ioUtil;
    
    public tcSDHAddForeignConstraint() {
        setEventName("Adding Foreign Constraint");
    }
    
    protected void implementation() throws Exception {
        if (getDataObject().isInserting()) {
            // paste operation
            setOperation(2);
            // Operation 2 is set before createColumns, so tcStructureUtil builds its statements
            // for it.
            try {
                createColumns();
            }
            catch (Exception e) {
                // Only the code is looked up; the exception itself is not passed on.
                handleError("SDK.ADDFKCON");
            }
        }
    }
    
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
        tcDataSet   moForeignDS = new tcDataSet();
        String  masForeignKeys[] = null;
        String  masForeignTables[] = null;
        String          msTableName;
        String          msSchema;
        String          msPrimaryKey;
        
        tcDataSet       moDataSet = new tcDataSet();
        // sdh_child_key names the child's sdk row, whose table receives the constraint.
        moDataSet.setQuery(getDataBase(), "SELECT sdk_name, sdk_schema from sdk WHERE sdk_key=" + getDataObject().getSqlText("sdh_child_key"));
        moDataSet.executeQuery();
        
        tcDataSet moSdlDS = new tcDataSet();
        moSdlDS.setQuery(getDataBase(),
                         "SELECT count(*) as counter from sdh WHERE sdh_parent_key=" + getDataObject().getSqlText("sdh_parent_key") + " " +
                         "and sdh_child_key=" + getDataObject().getSqlText("sdh_child_key"));
        moSdlDS.executeQuery();
        // Only act when exactly one matching relation exists
        if (moSdlDS.getInt("counter") ==1) {
        
            // Both the primary key and each foreign key column follow the sdk_name plus _key
            // naming.
            msTableName = moDataSet.getString("sdk_name");
            msPrimaryKey = msTableName + "_key";
            msSchema = moDataSet.getString("sdk_schema");
            getUtil().setPrimaryTableName(msTableName);
            getUtil().setPrimaryKey(msPrimaryKey);

            getUtil().setSchema(msSchema);

            // Joins sdh to sdk on the parent key, so each returned row names a parent table.
            moForeignDS.setQuery(getDataBase(),
                                 "SELECT sdk.sdk_key, sdk.sdk_name FROM sdk sdk, sdh sdh " +
                                 "WHERE sdh.sdh_parent_key=" + getDataObject().getSqlText("sdh_parent_key") + " and sdh.sdh_child_key=" + getDataObject().getSqlText("sdh_child_key") + " and sdk.sdk_key=sdh.sdh_parent_key");
            moForeignDS.executeQuery();
            
            /*
             * Foreign keys are only set when a parent is found
             */
            if (!moForeignDS.isEmpty()) {
                int mnRowCount = moForeignDS.getRowCount();
                masForeignKeys = new String[mnRowCount];
                masForeignTables = new String[mnRowCount];
                
                for (int mnIdx = 0; mnIdx < mnRowCount; mnIdx++) {
                    // goToRow positions the data set before each row's name is read.
                    moForeignDS.goToRow(mnIdx);
                    masForeignKeys[mnIdx] = moForeignDS.getString("sdk_name") + "_key";
                    masForeignTables[mnIdx] = moForeignDS.getString("sdk_name");
                }
                                
                getUtil().setForeignKey(masForeignKeys);
                getUtil().setForeignTableName(masForeignTables);
            }
            
            String[] masStatements = getUtil().getStatement();
            
            DirectDB.useDirectDB();
            try {
            int n = masStatements.length;
            for (int i = 0; i < n; i++) 
            {
                getDataBase().writeStatement(masStatements[i]);
            }
            
            // Clear cached column metadata
            CacheUtil.purgeCategory("ColumnMetaData");
            
            // One index statement runs per foreign key column, after the constraint statements and
            // the cache purge.
            for (int mnIdx = 0; mnIdx < masForeignKeys.length; mnIdx++)
                getDataBase().writeStatement(getUtil().getIndicesStatement(masForeignKeys[mnIdx]));

            } finally {
            // DirectDB.clear runs even if a statement throws.
            DirectDB.clear();           
            }
        }
    }
}
