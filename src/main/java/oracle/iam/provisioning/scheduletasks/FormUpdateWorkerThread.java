/*
 * Brings one process instance's form rows up to the form's active version. The constructor logs in
 * the internal client and opens a database connection. run reads each row's key and version
 * through that connection. For each row whose version differs from the active one, it writes the
 * stored field values for that version, plus the new version, through the form instance service.
 * Form metadata comes from the static FormUpdateTask.tableVersionMap, keyed by table name.
 * clearResources closes the connection and logs out in a finally block, so each instance serves a
 * single run.
 */
package oracle.iam.provisioning.scheduletasks;

import static oracle.iam.provisioning.spi.__.LOGGER;

import Thor.API.Operations.tcFormInstanceOperationsIntf;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.logging.Level;

import javax.security.auth.login.LoginException;

import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.Platform;
import oracle.iam.provisioning.resources.LRB;

public class FormUpdateWorkerThread implements Runnable{

    private String processInstanceKey;
    private String tableName;
    /**
     * Opened in the constructor, used only by getVersionForAnAccount and closed in clearResources;
     * it stays null if the data source call fails.
     */
    private Connection con = null;
    private OIMInternalClient oimClient = new OIMInternalClient();

    public FormUpdateWorkerThread(String processInstanceKey, String tableName) {
        this.processInstanceKey = processInstanceKey;
        this.tableName = tableName;
        // Login and connection failures are only logged, so construction always completes and run
        // proceeds with whatever state was reached.
        try {
            oimClient.loginAsOIMInternal();
            con = Platform.getOperationalDS().getConnection();
        } catch (LoginException e) {
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068000"), new Object[] { "FormUpdateTask", e.getMessage() });
        } catch (SQLException e) {
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068000"), new Object[] { "FormUpdateTask", e.getMessage() });
        }
    }

    @Override
    public void run(){  
        String methodName = "run";
        LOGGER.entering(this.getClass().getName(), methodName);
        
        LOGGER.logp(Level.INFO, this.getClass().getName(), methodName, "processInstance: " + this.processInstanceKey);
       
        tcFormInstanceOperationsIntf formInstDef = oimClient.getService(tcFormInstanceOperationsIntf.class);
        String currVersion = "";
        String udPrimaryKey = "";
        // Shared static lookup keyed by the table name this worker was built with; every worker
        // for the same table reads the same entry.
        FormUpdateTask.FormInformation formInfo = FormUpdateTask.tableVersionMap.get(this.tableName);
        String formDefinitionKey = formInfo.getFormKey();
        // Maps a version string to the field values that are written when a row is moved off that
        // version.
        HashMap versionDetailsMap = formInfo.getVersionMap();
        String activeVersion = formInfo.getFormActiveVersion();
        boolean isParent = formInfo.isParent();
        
        // Row key to stored version, in the order the query returned them; empty when there are no
        // rows or the query failed.
        HashMap<String, String> udKeyMap= getVersionForAnAccount(this.processInstanceKey,this.tableName);
        
        try{   
            if(!udKeyMap.isEmpty()){
                for(String primaryKey : udKeyMap.keySet()){
                    currVersion = udKeyMap.get(primaryKey);
                    udPrimaryKey = primaryKey;
                    // Both sides are trimmed, so a stored "3 " against an active "3" counts as
                    // current and the row is skipped.
                    if(!currVersion.trim().equals(activeVersion.trim())){
                        HashMap versionMap = (HashMap)versionDetailsMap.get(currVersion);
                        HashMap newVersionValues = new HashMap();
                        if(!versionMap.isEmpty()){
                            // Cloning keeps the version column entry added next out of the shared
                            // per-version map that other rows and workers reuse.
                            newVersionValues = (HashMap) versionMap.clone();
                        }
                        // For table UD_X with active version "5", this adds UD_X_VERSION=5 to the
                        // values written.
                        newVersionValues.put(this.tableName+"_VERSION", activeVersion);
                        // Child rows are updated one by one by their own key, while parent data is
                        // written against the process instance key.
                        if(!isParent){
                            formInstDef.updateProcessFormChildData(Long.valueOf(formDefinitionKey), Long.valueOf(udPrimaryKey), 
                                                                    newVersionValues);
                            LOGGER.log(Level.INFO, "Thread " + Thread.currentThread().getName() + " updated process " +
                                       "for child data for key" + udPrimaryKey);
                        }else{
                            formInstDef.setProcessFormData(Long.valueOf(this.processInstanceKey),newVersionValues);
                            LOGGER.log(Level.INFO, "Thread " + Thread.currentThread().getName() + " updated process form for parent data with key" + udPrimaryKey);
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068008"), new Object[] { tableName, this.processInstanceKey, e.getMessage() });
        }finally{
            // Runs whether or not the update succeeded, releasing the connection and the internal
            // login taken in the constructor.
            clearResources();
        }
      
        LOGGER.exiting(this.getClass().getName(), methodName);
    }

    private void clearResources()
    {
        String methodName = "clearResources";
        LOGGER.entering(this.getClass().getName(), methodName);
        
        try
        {
            if (this.con != null){
                this.con.close();
            }
            if(this.oimClient != null){
                this.oimClient.logout();
            }
        }
        catch (SQLException sqle) {

        }

        LOGGER.exiting(this.getClass().getName(), methodName);
    }
    
    /**
     * Builds the query from the form name: the version column name is upper-cased but the key
     * column name is not, so "ud_abc" gives UD_ABC_VERSION and ud_abc_KEY. Rows are matched on the
     * given orc key, which is bound as a parameter.
     */
    private HashMap<String, String> getVersionForAnAccount(String orcKey, String formName) {
        String methodName = "getVersionForAnAccount";
        LOGGER.entering(this.getClass().getName(), methodName);
        PreparedStatement pstmt = null;
        ResultSet rSet = null;
        String currVersion = "";
        String udPrimaryKeyValue = "";
        LinkedHashMap<String, String> retMap = new LinkedHashMap<String, String>();
        String udVersionColumnName = formName.toUpperCase() + "_VERSION";
        String udPrimaryKey = formName.concat("_KEY");
        String query = "SELECT " + udVersionColumnName + " , " + udPrimaryKey + "  from " + formName + " where orc_key = ?"; 
        try {
            pstmt = con.prepareStatement(query);
            pstmt.setString(1, orcKey);
            rSet = pstmt.executeQuery();
            // isBeforeFirst is false when the result has no rows, which leaves the returned map
            // empty.
            if (rSet.isBeforeFirst()) {
                while (rSet.next()) {
                    udPrimaryKeyValue = rSet.getString(udPrimaryKey);
                    currVersion = rSet.getString(udVersionColumnName);
                    retMap.put(udPrimaryKeyValue, currVersion);
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068005"),
                       new Object[] { methodName, "FormUpdateTask:FormUpdateWorkerThread:" + orcKey, e.getMessage() });
        } finally {
            // Result set and statement are closed here, but the connection is left open for
            // clearResources.
            try {
                if (rSet != null) {
                    rSet.close();
                }
                if (pstmt != null) {
                    pstmt.close();
                }
            } catch (SQLException sqle) {

            }
        }
        LOGGER.exiting(this.getClass().getName(), methodName);
        return retMap;
    }


}
