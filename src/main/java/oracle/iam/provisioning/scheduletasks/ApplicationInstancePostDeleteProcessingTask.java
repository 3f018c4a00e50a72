/*
 * Scheduled task that cleans up after soft-deleted application instances. It reads their keys from
 * app_instance, pages through their provisioned accounts in batches, and handles each batch as
 * Mode selects: REVOKE revokes the accounts, DELETE hard-deletes their form and process rows, and
 * DECOMMISSION sets them to the object's Revoked status. After the last batch, DELETE mode also
 * purges the app_instance rows, and any valid mode then removes entity publications and withdraws
 * manual provisioning tasks for each instance. The two lists filled at the start are shared by the
 * paging loop, the purge and the reference cleanup. SQL failures inside the helpers are logged,
 * not thrown.
 */
package oracle.iam.provisioning.scheduletasks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.EntityPublicationService;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.workflowservice.api.WorkflowProvider;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.impl.BPELProvider;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.api.ProvisioningServiceInternal;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.ChildTableRecord;
import oracle.iam.scheduler.vo.TaskSupport;

public class ApplicationInstancePostDeleteProcessingTask extends TaskSupport {

     /**
      * Compared against the REVOKE, DELETE and DECOMMISSION ids; removeAccounts rejects any other
      * value.
      */
     private String mode;
     private String appInstanceName;
     private ProvisioningServiceInternal provServiceInternal;
     private ProvisioningService provService;
     /**
      * Key strings, filled in step with appInstanceList by populateSoftDeletedAppInstancesInList,
      * one entry per soft-deleted instance found.
      */
     private List<String> appInstKeys = new ArrayList<String>();
     private List<ApplicationInstance> appInstanceList = new ArrayList<ApplicationInstance>();
     /**
      * Rows per page for findProvisionedAccounts; execute unboxes it, so the attribute must be
      * present.
      */
     private Long batchSize;

     public ApplicationInstancePostDeleteProcessingTask() {
          // Services are fetched once per task instance and reused by every batch.
          provServiceInternal = Platform
                    .getService(ProvisioningServiceInternal.class);
          provService = Platform.getService(ProvisioningService.class);
     }

     @Override
     public void execute(HashMap attributes) throws Exception {
          mode = (String) attributes.get("Mode");
          appInstanceName = (String) attributes.get("Application Instance Name");
          // Must be a Long; a missing value fails with NullPointerException at intValue below.
          batchSize = (Long) attributes.get("Batch Size");

          // A stop request before any work leaves the database untouched.
          if (isStop()) {
               return;
          }

          populateSoftDeletedAppInstancesInList();
          // No soft-deleted instance, or a failed query, ends the task with nothing removed.
          if (appInstKeys.isEmpty()) {
               return;
          }

          List<Account> acctList;
          HashMap<String, Object> configParams = new HashMap<String, Object>();
          // Rows are 1-based and inclusive. With Batch Size 100 the first window is rows 1 to 100;
          // in DECOMMISSION mode the next is 101 to 200, while REVOKE and DELETE keep asking for 1
          // to 100.
          int startRow = 1;
          int endRow = batchSize.intValue();

          do {
               configParams.put("STARTROW", startRow);
               configParams.put("ENDROW", endRow);
               acctList = provServiceInternal.findProvisionedAccounts(
                         appInstKeys, configParams);
               // An unrecognized Mode throws here on the first pass, even for an empty batch, so
               // nothing after the loop runs.
               removeAccounts(acctList);
               // Revoke and delete take processed accounts out of the result set, so the window
               // moves forward only in other modes.
               if (!ProvisioningConstants.Mode.REVOKE.getId().equals(mode)
                         && !ProvisioningConstants.Mode.DELETE.getId().equals(mode)) {
                    startRow = (int) (startRow + batchSize);
                    endRow = (int) (endRow + batchSize);
               }
               // Stopping between batches also skips the purge and the reference cleanup below.
               if (isStop()) {
                    return;
               }
          } while (acctList.size() == batchSize.intValue());

          if (ProvisioningConstants.Mode.DELETE.getId().equals(mode)) {
               // Runs only after every account batch has been deleted, so no account rows still
               // point at these instances.
               purgeAppInstanceTable();
          }

          removeAppInstanceReferences();
     }

     /**
      * Runs for every instance in appInstanceList; an IAMWorkflowException from a withdrawal
      * propagates to execute, and later instances are not processed.
      */
     private void removeAppInstanceReferences() throws IAMWorkflowException {
          EntityPublicationService publicationService = Platform
                    .getService(EntityPublicationService.class);
          WorkflowProvider workflowProvider = new BPELProvider();
          Map<String, String> payloadFilterMap = null;
          for (ApplicationInstance appInstance : appInstanceList) {
               // The instance key is passed as a string, and the third argument is left null.
               List<EntityPublication> entityPublishList = publicationService.listEntityPublications(
                         PolicyConstants.Resources.APPLICATION_INSTANCE,
                         appInstance.getApplicationInstanceKey() + "",
                         null);
               publicationService.removeEntityPublications(entityPublishList);

               payloadFilterMap = new HashMap<String, String>();
               payloadFilterMap.put("AppInstanceName",
                         appInstance.getApplicationInstanceName());
               // Withdraws "ManualProvisioningTask" tasks whose payload AppInstanceName equals
               // this instance's name.
               workflowProvider.withdrawTasks("ManualProvisioningTask", true,
                         payloadFilterMap);
          }
     }

     private void populateSoftDeletedAppInstancesInList() {
          String query = "select app_instance_key, app_instance_name "
                    + "from app_instance "
                    + "where app_instance_is_soft_delete = 1 ";
          // A null name or "ALL", in any case, selects every soft-deleted instance; any other
          // value selects only the instance with exactly that name.
          boolean filterByName = (appInstanceName != null)
                    && (!appInstanceName.equalsIgnoreCase("ALL"));
          if (filterByName) {
               query = query + " and app_instance_name = ?";
          }
          Connection con = null;
          ResultSet rs = null;
          PreparedStatement ps = null;
          try {
               con = Platform.getOperationalDS().getConnection();
               ps = con.prepareCall(query);
               if (filterByName) {
                    ps.setString(1, appInstanceName);
               }
               rs = ps.executeQuery();
               String entKey, entName;
               while (rs.next()) {
                    entKey = rs.getString("app_instance_key");
                    entName = rs.getString("app_instance_name");
                    ApplicationInstance appInstance = new ApplicationInstance();
                    appInstance.setApplicationInstanceKey(Long
                              .parseLong(entKey));
                    appInstance.setApplicationInstanceName(entName);
                    appInstanceList.add(appInstance);
                    appInstKeys.add(entKey);
               }
          } catch (Exception e) {
               __.LOGGER.log(Level.SEVERE, LRB.DEFAULT
                         .getString("IAM-4068000"), new Object[] { getName(),
                         e.getMessage() });
          } finally {
               try {
                    if (con != null) {
                         con.close();
                    }
                    if (rs != null) {
                         rs.close();
                    }
                    if (ps != null) {
                         ps.close();
                    }
               } catch (SQLException sqle) {
               }
          }
     }

     private void removeAccounts(List<Account> acctList) throws Exception {
          if (ProvisioningConstants.Mode.REVOKE.getId().equals(mode)) {
               for (Account account : acctList) {
                    // The account ID is the key that revoke expects; a non-numeric ID throws
                    // NumberFormatException out of execute.
                    provService.revoke(Long.parseLong(account.getAccountID()));
               }
          } else if (ProvisioningConstants.Mode.DELETE.getId().equals(mode)) {
               hardDelete(acctList);
          } else if (ProvisioningConstants.Mode.DECOMMISSION.getId().equals(
                    mode)) {
               decommission(acctList);
          } else {
               throw new Exception("Incorrect value for Mode. "
                         + "Expected values are "
                         + ProvisioningConstants.Mode.DELETE.getId() + " or "
                         + ProvisioningConstants.Mode.REVOKE.getId() + " or "
                         + ProvisioningConstants.Mode.DECOMMISSION.getId());
          }
     }

     /**
      * Order matters: form rows go first, then process tables, with orc last, and app_instance is
      * purged once after the final batch.
      */
     private void hardDelete(List<Account> acctList) {
          // The batch's process instance keys are collected once and used by both the form deletes
          // and the process-table deletes.
          List<String> orcKeys = getDeletedProcessInstanceKeys(acctList);
          deleteFromChildParentForms(acctList, orcKeys);
          deleteFromOtherTables(orcKeys);
     }

     private void deleteFromChildParentForms(List<Account> acctList,
               List<String> orcKeys) {
          // For each account, every child form named in its data and then its parent form lose all
          // rows whose orc_key is in the batch.
          for (Account account : acctList) {
               Map<String, ArrayList<ChildTableRecord>> childTableRecord = 
                            account.getAccountData().getChildData();
               for (String formName : childTableRecord.keySet()) {
                    deleteRowsFromTables(formName, "orc_key", orcKeys); 
               }
               // The parent form's table name is looked up in sdk by the form key.
               String formName = getFormName(Long.valueOf(account.getAccountData().getFormKey()));
               deleteRowsFromTables(formName, "orc_key", orcKeys);
          }
     }

     /**
      * Deletes rows of one table by a list of key values; failures are logged so that the next
      * table's delete still runs.
      */
     private void deleteRowsFromTables(String formName, String columnName,
               List<String> orcKeys) {
          Connection con = null;
          PreparedStatement ps = null;
          StringBuffer builder = new StringBuffer();
          // One placeholder per key, then the trailing comma is removed: three keys give "?,?,?".
          // The list must not be empty, since the removal assumes at least one character.
          for (int i = 0; i < orcKeys.size(); i++) {
               builder.append("?,");
          }
          // Table and column names are joined into the SQL text, not bound; the callers pass fixed
          // names or an sdk_name value.
          String query = "delete from " + formName + " where "+columnName+" in ("
                    + builder.deleteCharAt(builder.length() - 1).toString()
                    + " )";
          try {
               con = Platform.getOperationalDS().getConnection();
               ps = con.prepareCall(query);
               int index = 1;
               for (String orcKey : orcKeys) {
                    ps.setString(index++, orcKey);
               }
               ps.executeUpdate();
          } catch (Exception e) {
               __.LOGGER.log(Level.SEVERE, LRB.DEFAULT
                         .getString("IAM-4068000"), new Object[] { getName(),
                         e.getMessage() });
          } finally {
               try {
                    if (con != null) {
                         con.close();
                    }
                    if (ps != null) {
                         ps.close();
                    }
               } catch (SQLException sqle) {
               }
          }
     }

     /**
      * One key per account, in list order; duplicates are kept.
      */
     private List<String> getDeletedProcessInstanceKeys(List<Account> acctList) {
          List<String> orcKeys = new ArrayList<String>();
          for (Account acct : acctList) {
               orcKeys.add(acct.getProcessInstanceKey());
          }
          return orcKeys;
     }

     private void deleteFromOtherTables(List<String> orcKeys) {
          // An empty batch is logged and leaves the process tables alone.
          if (orcKeys.isEmpty()) {
               __.LOGGER.log(Level.SEVERE, LRB.DEFAULT
                         .getString("IAM-4068000"), new Object[] { getName(),
                         "There is no process instances to be deleted." });
               return;
          }
          // sch keys are read from osi, so they must be collected before the osi rows are deleted.
          List<String> schKeys = getSCHKeys(orcKeys);
          deleteRowsFromTables("oiu", "orc_key", orcKeys);
          deleteRowsFromTables("osi", "orc_key", orcKeys);
          // An empty schKeys list, for example when no osi rows exist, skips these two deletes.
          if (!schKeys.isEmpty()) {
               deleteRowsFromTables("osh", "sch_key", schKeys);
               deleteRowsFromTables("sch", "sch_key", schKeys);
          }
          // orc rows go last, after every other table that is keyed by orc_key.
          deleteRowsFromTables("oti", "orc_key", orcKeys);
          deleteRowsFromTables("obi", "orc_key", orcKeys);
          deleteRowsFromTables("orc", "orc_key", orcKeys);
     }

     /**
      * Returns the distinct sch_key values of the osi rows for the given process instances. On
      * error it returns whatever was read, possibly nothing, which makes the caller skip the osh
      * and sch deletes.
      */
     private List<String> getSCHKeys(List<String> orcKeys) {
          List<String> schKeys = new ArrayList<String>();
          Connection con = null;
          ResultSet rs = null;
          PreparedStatement ps = null;
          String query = "select distinct sch_key from osi "
                    + "where orc_key in ("
                    + CommonUtil.getCommaSeparatedString(orcKeys) + ")";
          try {
               con = Platform.getOperationalDS().getConnection();
               ps = con.prepareCall(query);
               rs = ps.executeQuery();
               String schKey;
               while (rs.next()) {
                    schKey = rs.getString("sch_key");
                    schKeys.add(schKey);
               }
          } catch (Exception e) {
               __.LOGGER.log(Level.SEVERE, LRB.DEFAULT
                         .getString("IAM-4068000"), new Object[] { getName(),
                         e.getMessage() });
          } finally {
               try {
                    if (con != null) {
                         con.close();
                    }
                    if (rs != null) {
                         rs.close();
                    }
                    if (ps != null) {
                         ps.close();
                    }
               } catch (SQLException sqle) {
               }
          }
          return schKeys;
     }

     /**
      * Sends one update per object key, each with its own connection; a failure is logged and the
      * next object is still updated.
      */
     private void decommission(List<Account> acctList) {
          Connection con = null;
          PreparedStatement ps = null;
          HashMap<String, List<String>> rowsToUpdate = getObjectToOIUKeyMap(acctList);
          for (String objKey : rowsToUpdate.keySet()) {
               // Sets each listed oiu row's ost_key to the object's status row named 'Revoked'.
               String query = "update oiu set ost_key = ( "
                         + "select ost_key from ost where obj_key = ? "
                         + "and ost_status = 'Revoked') " + "where oiu_key in ("
                         + CommonUtil.getCommaSeparatedString(rowsToUpdate.get(objKey))
                         + ")";
               try {
                    con = Platform.getOperationalDS().getConnection();
                    ps = con.prepareCall(query);
                    ps.setString(1, objKey);
                    ps.executeUpdate();
               } catch (Exception e) {
                    __.LOGGER.log(Level.SEVERE, LRB.DEFAULT
                              .getString("IAM-4068000"), new Object[] {
                              getName(), e.getMessage() });
               } finally {
                    try {
                         if (con != null) {
                              con.close();
                         }
                         if (ps != null) {
                              ps.close();
                         }
                    } catch (SQLException sqle) {
                    }
               }
          }
     }

     /**
      * Groups account IDs, used as oiu keys, by the object key of their application instance. For
      * example, accounts 11 and 12 on object 5 and account 13 on object 7 give {"5": [11, 12],
      * "7": [13]}.
      */
     private HashMap<String, List<String>> getObjectToOIUKeyMap(
               List<Account> acctList) {
          HashMap<String, List<String>> map = new HashMap<String, List<String>>();
          for (Account account : acctList) {
               String objKey = account.getAppInstance().getObjectKey() + "";
               String oiuKey = account.getAccountID();
               List<String> keys = map.get(objKey);
               if (keys != null) {
                    keys.add(oiuKey);
               } else {
                    keys = new ArrayList<String>();
                    keys.add(oiuKey);
               }
               // Re-putting an existing list is harmless; for a new key it stores the new list.
               map.put(objKey, keys);
          }
          return map;
     }

     private void purgeAppInstanceTable() {
          Connection con = null;
          PreparedStatement ps = null;
          StringBuffer builder = new StringBuffer();
          // execute returns early when appInstKeys is empty, so at least one placeholder is always
          // built here.
          for (int i = 0; i < appInstKeys.size(); i++) {
               builder.append("?,");
          }
          String query = "delete from app_instance where app_instance_key in ("
                    + builder.deleteCharAt(builder.length() - 1).toString()
                    + " )";

          try {
               con = Platform.getOperationalDS().getConnection();
               ps = con.prepareCall(query);
               int index = 1;
               for (String appKey : appInstKeys) {
                    ps.setString(index++, appKey);
               }
               ps.executeUpdate();
          } catch (Exception e) {
               __.LOGGER.log(Level.SEVERE, LRB.DEFAULT
                         .getString("IAM-4068000"), new Object[] { getName(),
                         e.getMessage() });
          } finally {
               try {
                    if (con != null) {
                         con.close();
                    }
                    if (ps != null) {
                         ps.close();
                    }
               } catch (SQLException sqle) {
               }
          }
     }

     /**
      * Returns the sdk_name for the form key, or null when there is no row or the query fails; the
      * finally block still closes the resources after the early return.
      */
     private String getFormName(long formKey) {
          String query = "select sdk_name from sdk where sdk_key = ?";
          Connection con = null;
          ResultSet rs = null;
          PreparedStatement ps = null;
          try {
               con = Platform.getOperationalDS().getConnection();
               ps = con.prepareCall(query);
               ps.setLong(1, formKey);
               rs = ps.executeQuery();
               String sdkName;
               if (rs.next()) {
                    sdkName = rs.getString("sdk_name");
                    return sdkName;
               }
          } catch (Exception e) {
               __.LOGGER.log(Level.SEVERE, LRB.DEFAULT
                         .getString("IAM-4068000"), new Object[] { getName(),
                         e.getMessage() });
          } finally {
               try {
                    if (con != null) {
                         con.close();
                    }
                    if (rs != null) {
                         rs.close();
                    }
                    if (ps != null) {
                         ps.close();
                    }
               } catch (SQLException sqle) {
               }
          }
          return null;
     }


     /**
      * The task keeps no attributes of its own; getAttributes returns null.
      */
     @Override
     public void setAttributes() {
     }

     @Override
     public HashMap getAttributes() {
          return null;
     }
}
