/*
 * When a parent/child row is deleted, drops the foreign key constraint between the child's table
 * and the parent's. It sets operation 3, reads the child sdk row, requires exactly one matching
 * sdh row and loads the parent tables as foreign keys. It then asks tcStructureUtil for
 * drop-constraint statements for the first foreign key, runs each non-blank one, and finally runs
 * the statements from getStatement.
 */
package com.selmedor.xl.client.events;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.tcStructureUtil;

public class tcSDHDropForeignConstraint extends tcBaseEvent {
    
    private tcStructureUtil ioUtil;
    
    public tcSDHDropForeignConstraint() {
        setEventName("SDH Drop Foreign Constraint");
    }
    
    protected void implementation() throws Exception {
        if (getDataObject().isDeleting()) {
            // delete operation
            setOperation(3);
            // Operation 3 is set first, so tcStructureUtil builds drop statements.
            try {
                createColumns();
            }
            catch (Exception e) {
                // The exception is replaced by the code SDK.DROPFKCON.
                handleError("SDK.DROPFKCON");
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
        String[] masFKConstraints = null;
        String          msTableName;
        String          msSchema;
        String          msPrimaryKey;
        
        tcDataSet       moDataSet = new tcDataSet();
        moDataSet.setQuery(getDataBase(), "SELECT sdk_name, sdk_schema from sdk WHERE sdk_key=" + getDataObject().getSqlText("sdh_child_key"));
        moDataSet.executeQuery();
        
        tcDataSet moSdlDS = new tcDataSet();
        moSdlDS.setQuery(getDataBase(),
                         "SELECT count(*) as counter from sdh WHERE sdh_parent_key=" + getDataObject().getSqlText("sdh_parent_key") + " " +
                         "and sdh_child_key=" + getDataObject().getSqlText("sdh_child_key"));
        moSdlDS.executeQuery();
        // Only act when exactly one matching relation exists
        if (moSdlDS.getInt("counter") ==1) {
            msTableName = moDataSet.getString("sdk_name");
            msPrimaryKey = msTableName + "_key";
            msSchema = moDataSet.getString("sdk_schema");
            getUtil().setPrimaryTableName(msTableName);
            getUtil().setPrimaryKey(msPrimaryKey);

            getUtil().setSchema(msSchema);
            // Joins on the parent key, so each returned row names a parent table.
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
                    moForeignDS.goToRow(mnIdx);
                    masForeignKeys[mnIdx] = moForeignDS.getString("sdk_name") + "_key";
                    masForeignTables[mnIdx] = moForeignDS.getString("sdk_name");
                }
                                
                getUtil().setForeignKey(masForeignKeys);
                getUtil().setForeignTableName(masForeignTables);
            }           
            // Only the first parent's key is used to build the drop statements, even when several
            // rows came back.
            masFKConstraints = getUtil().getDropForeignKeyConstraintStatement(masForeignKeys[0]);
            
            if (masFKConstraints != null) {
                for (int i = 0; i < masFKConstraints.length; i++) {
                        // Each drop runs in its own try, so a failure records SDK.DROPNONXCONST
                        // and the loop moves on to the next statement.
                        try {
                            if (masFKConstraints[i] != null && !masFKConstraints[i].trim().equals("")) {
                                getDataBase().writeStatement(masFKConstraints[i]);
                            }
                        }
                        catch (Exception e) {
                            handleError("SDK.DROPNONXCONST");
                        }
                }
            }
            // The general statements for operation 3 run after the constraint drops; a failure
            // here leaves through the catch in implementation.
            String[] masStatements = getUtil().getStatement();
            int n = masStatements.length;
            for (int i = 0; i < n; i++) 
            {
                getDataBase().writeStatement(masStatements[i]);
            }            
        }
    }
}
