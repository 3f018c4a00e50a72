/*
 * Builds a payload for one manual provisioning task, turns it into XML and sends it to a BPEL
 * composite, then gives back the state the task should take. invokeSOA handles accounts and
 * invokeSOAForEntitlement handles entitlements. Both call getPayLoadDetails, which reads the
 * account, user, application instance and IT resource rows for the given orc key and adds the
 * request key, the requester login and a callback URL. The composite is then started inside an OIM
 * transaction, after its human tasks are registered once per composite name. For entitlements,
 * getEntitlementInformation must run first, because it fills the instance fields that
 * getPayLoadDetails reads.
 */
package oracle.iam.provisioning.adapters;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

import oracle.iam.platform.Platform;
import oracle.iam.platform.config.DiscoveryConfig;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.tx.OIMTransactionResult;
import oracle.iam.platform.utils.Configuration;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.iam.platform.workflowservice.api.WorkflowProvider;
import oracle.iam.platform.workflowservice.api.WorkflowRepository;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.impl.BPELProvider;
import oracle.iam.platform.workflowservice.impl.WorkflowRepositoryImpl;
import oracle.iam.platform.workflowservice.vo.WorkflowDefinition;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.spi.__;
import oracle.iam.request.vo.Request;

import org.springframework.transaction.TransactionStatus;

/**
 * An instance keeps state between calls: entitlementKey and entitlementDisplayname are set by
 * getEntitlementInformation and read later by getPayLoadDetails, and provider is replaced on every
 * transaction callback.
 */
public class ManualProvisioning {

   private WorkflowProvider provider;
   private static final java.util.logging.Logger LOGGER = SuperLogger.getLogger();
   /**
    * Stays empty until getEntitlementInformation finds a matching row; getPayLoadDetails copies it
    * into the payload only when the entity type is Entitlement.
    */
   private String entitlementKey = "";
   private String entitlementDisplayname = "";
   // Composites whose human tasks have already been registered
   private static final Hashtable<String, AtomicBoolean> blnRegisterDiscProvTaskTable = new Hashtable<>();

    /**
     * Task states.
     */
   private enum TaskResponses {
      /**
       * Rejected Status.
       */
       REJECTED("Rejected"),
       /**
        * Returned on success for an Update operation and for every entitlement operation.
        */
       SUSPENDED("Suspended"),
       /**
        * Returned on success by invokeSOA for any operation other than Update; failures return
        * Rejected instead.
        */
       COMPLETED("Completed");
     private String id;

     private TaskResponses(String id) {
         this.id = id;
     }

     /**
      * Returns the value of the Task State.
      * @return id
      */
     public String getId() {
         return id;
     }
   }

   /**
    * Provisioning operations.
    */
   private enum ProvOperations {
     /**
      * Values are compared case-insensitively with the trimmed operation string; only Revoke
      * Entitlement, Update and Provision lead to their own branches in this class.
      */
     REVOKE_ENTITLEMENT("Revoke Entitlement"),
      GRANT_ENTITLEMENT("Grant Entitlement"),
      MODIFY_ENTITLEMENT("Update Entitlement"),
      UPDATE("Update"),
      PROVISION("Provision");
     private String op;

     private ProvOperations(String op) {
         this.op = op;
     }

     /**
      * Returns the value of the op.
      * @return op
      */
     public String getOp() {
         return op;
     }
   }
   
   /**
    * The entity type decides whether the payload carries the application instance key and name or
    * the entitlement key and name.
    */
   private enum EntityType {
     ENTITLEMENT("Entitlement"),
      APP_INSTANCE("ApplicationInstance");
     private String et;

     private EntityType(String et) {
         this.et = et;
     }

     /**
      * Returns the value of the et.
      * @return et
      */
     public String getEt() {
         return et;
     }
   }


    /**
     * Returns null when no row matches the orc key, and the callers treat that as Rejected. Any
     * failure inside, including the missing update task below, is logged and rethrown wrapped in a
     * localized message. The operationKey argument is overwritten for Update operations.
     */
    private ManualProvisioningPayLoad getPayLoadDetails(tcDataProvider tcdataprovider, String orcKey, String provOperation, String compositeURL, String operationKey, String entityType) throws Exception {
        ManualProvisioningPayLoad payLoad = null;

        try {

            tcDataSet moQds = new tcDataSet();
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            // The outer joins allow an account without an application instance or IT resource, so
            // those columns can be null; the null checks below turn them into empty strings.
            String strQuery = "select orc.request_key,orc.orc_tos_instance_key,oiu.oiu_key,app_instance.app_instance_key,app_instance.app_instance_display_name,obj.obj_name,usr.usr_first_name, usr.usr_last_name,usr.usr_login,svr.svr_name from orc orc, obi obi,obj obj,usr usr,oiu oiu left outer join app_instance app_instance on oiu.app_instance_key=app_instance.app_instance_key left outer join svr svr on svr.svr_key = app_instance.itresource_key where oiu.usr_key=usr.usr_key and oiu.orc_key=orc.orc_key and oiu.obi_key=obi.obi_key and obi.obj_key=obj.obj_key and orc.orc_key= ?";
            pstmt.setStatement(tcdataprovider, strQuery);
            pstmt.setString(1, orcKey);

            pstmt.execute(1);
            moQds = pstmt.getDataSet();

            if (moQds.getRowCount() > 0) {
                // We have got a row set
                String beneficaryFirstName = moQds.getString("usr_first_name");
                String beneficaryLastName = moQds.getString("usr_last_name");
                String beneficaryLogin = moQds.getString("usr_login");
                String appInstanceName = moQds.getString("app_instance_display_name") != null ? moQds.getString("app_instance_display_name") : "";
                String objectName = moQds.getString("obj_name") != null ? moQds.getString("obj_name") : "";
                // Uses the value of the form field flagged as the account name; when that gives an
                // empty string, the TOS instance key is used instead.
                String descriptiveField = getAccountName(tcdataprovider, orcKey);
                // If descriptive field is empty, use the TOS instance key as descriptive field.
                if("".equalsIgnoreCase(descriptiveField)) {
                  descriptiveField = moQds.getString("orc_tos_instance_key");
                }
                String itResourceName = moQds.getString("svr_name") != null ? moQds.getString("svr_name") : "";
                String accountID = moQds.getString("oiu_key");
                // For Provision this may come from the account's own rows; otherwise it comes from
                // the current request context, and it may be empty.
                String requestKey = getRequestKeyFromContext(tcdataprovider, accountID, provOperation);
                String requesterLogin = getRequesterLogin(tcdataprovider, requestKey);
                String url = getCallbackURL();

                String entityKey = "";
                String entityName = "";

                String appInstanceKey = moQds.getString("app_instance_key") != null ? moQds.getString("app_instance_key") : "";
                
                // Any entity type other than these two leaves both entityKey and entityName empty.
                if (entityType.equalsIgnoreCase(EntityType.APP_INSTANCE.getEt())) {
                    entityKey = appInstanceKey;
                    entityName = appInstanceName;
                } else if (entityType.equalsIgnoreCase(EntityType.ENTITLEMENT.getEt())) {
                    entityKey = entitlementKey;
                    entityName = entitlementDisplayname;
                }

                // An update needs the sch_key of its task; if none can be found the payload is not
                // built and the exception below is wrapped by the catch block.
                if (provOperation.equalsIgnoreCase(ProvOperations.UPDATE.getOp())) {
                    operationKey = getOperationKeyForUpdateOperation(tcdataprovider, requestKey, accountID, objectName);
                    if ("".equalsIgnoreCase(operationKey)) {
                        throw new Exception("Cannot find sch_key for update operation for account with id" + accountID);
                    }
                }

                payLoad = new ManualProvisioningPayLoad(accountID, appInstanceName, objectName, itResourceName, beneficaryLogin, beneficaryFirstName, beneficaryLastName, descriptiveField, provOperation, url, compositeURL, requestKey, requesterLogin, operationKey, entityKey, entityType, entityName);
            }
        } catch (Exception e) {
            // Every exception is logged with the orc key and replaced by a localized one that
            // keeps the original as its cause.
            LOGGER.logp(Level.SEVERE, getClass().getName(),
                    "getPayLoadDetails", "IAM-4069001", orcKey);
            String errorMsg = LRB.DEFAULT.getString("IAM-4069001", orcKey);
            throw new Exception(errorMsg, e);
        }
        return payLoad;
    }

    /**
     * Finds the sch_key of the update task for the account, by request key if present,
     * otherwise by the latest "Updated" task of the object.
     */
    private String getOperationKeyForUpdateOperation(tcDataProvider tcdataprovider, String requestKey, String accountID, String objectName) throws Exception {
        String strQuery;
        String operationKey = "";
        try {

            // Without an account key neither query can be bound, so an empty key is returned,
            // which makes getPayLoadDetails fail for Update.
            if (accountID == null || "".equalsIgnoreCase(accountID)) {
                return operationKey;
            }
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            // The request key is preferred; the object name is only needed for the fallback query,
            // and without either one the result is empty.
            if (null == requestKey || requestKey.equalsIgnoreCase("")) {
                if (objectName == null || objectName.equalsIgnoreCase("")) {
                    return operationKey;
                }
                // No request key: look up the latest update task by object name.
                strQuery = "select max(osi.sch_key) as schKey from osi osi "
                        + ", orc orc, oiu oiu "
                        + "where osi.mil_key in "
                        + "(select mil.mil_key from "
                        + "sdk sdk,tos tos,pkg pkg, obj obj ,mil mil "
                        + "where sdk.sdk_key=tos.sdk_key and tos.pkg_key=pkg.pkg_key "
                        + "and pkg.obj_key=obj.obj_key "
                        + "and obj.obj_name=? "
                        + "and tos.tos_key=mil.tos_key "
                        + "and mil.mil_name=sdk.sdk_name || ' Updated') "
                        + "and osi.orc_key =orc.orc_key and orc.orc_key=oiu.orc_key and oiu.oiu_key=?";

                pstmt.setStatement(tcdataprovider, strQuery);
                pstmt.setString(1, objectName);
                pstmt.setString(2, accountID);
                pstmt.execute(1);
                tcDataSet moQds = pstmt.getDataSet();
                // MAX gives a single row even when no task matches, with a NULL value, so the
                // value read then depends on how the data set reports NULL.
                if (moQds.getRowCount() == 1) {
                    // We have got a row set
                    moQds.goToRow(0);
                    operationKey = moQds.getString("schKey");
                }
            } else {
                // Finds the task created by this request for this account; zero or several rows
                // leave the key empty.
                strQuery = "select osi.sch_key from osi osi, orc orc, oiu oiu"
                        + " where osi.request_key=?"
                        + " and osi.orc_key =orc.orc_key"
                        + " and orc.orc_key=oiu.orc_key"
                        + " and oiu.oiu_key=?";
                pstmt.setStatement(tcdataprovider, strQuery);
                pstmt.setString(1, requestKey);
                pstmt.setString(2, accountID);
                pstmt.execute(1);
                tcDataSet moQds = pstmt.getDataSet();
                if (moQds.getRowCount() == 1) {
                    // We have got a row set
                    moQds.goToRow(0);
                    operationKey = moQds.getString("sch_key");
                }
            }
        } catch (Exception e) {
            LOGGER.logp(Level.SEVERE, getClass().getName(),
                    "getOperationKeyForUpdateOperation", "Error while getting sch_key for update operation key for account key =" + accountID);
            throw e;
        }
        return operationKey;
    }
    
    /**
     * Stores only the first matching entitlement; when nothing matches, both fields keep their
     * earlier values, which are empty on a new instance.
     */
    public void getEntitlementInformation(tcDataProvider tcdataprovider, String operationKey) throws Exception {        
        String entListKey = null;
        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();

            // The task's milestone names the child table, and ent_assign is matched on the child
            // row key, so the result is the entitlement behind this task and account.
            String strQuery = "select ent_list.ent_list_key,ent_list.ent_display_name from ent_list ent_list,ent_assign ent_assign,mil mil,sdk sdk,orc orc,oiu oiu,osi osi where " +
                              " osi.sch_key =? and " +
                              "mil.mil_key = osi.mil_key and mil.mil_child_table_name = sdk.sdk_name and ent_assign.ud_child_key=osi.osi_child_table_key and ent_list.ent_list_key=ent_assign.ent_list_key and " +
                              "sdk.sdk_key =ent_list.sdk_key and osi.orc_key=orc.orc_key and oiu.orc_key=orc.orc_key and oiu.oiu_key=ent_assign.oiu_key";
            
            pstmt.setStatement(tcdataprovider, strQuery);
            pstmt.setString(1, operationKey);

            pstmt.execute(1);
            tcDataSet moQds = pstmt.getDataSet();

            if (moQds.getRowCount() > 0) {
                // We have got a row set
                moQds.goToRow(0);
                entitlementKey = moQds.getString("ent_list_key");
                entitlementDisplayname = moQds.getString("ent_display_name");                
            }
        } catch (Exception e) {
            LOGGER.logp(Level.SEVERE, getClass().getName(),
                    "getEntitlementInformation", "Error while getting entitlement information for operationKey=" + operationKey);
            throw e;
        }
    }

    /**
     * Works in three lookups, each of which can end the method with an empty string: the process
     * form (sdk) of the orc, the form column flagged with AccountName TRUE in the form's active
     * version, and then that column's value in the form table for the orc.
     */
    public String getAccountName(tcDataProvider tcdataprovider, String orcKey) throws Exception {
        String accountName = "";
        String sdkName = "";
        String sdkKey = "";
        String accountFieldName = "";
        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            
            // Get sdk key and name
            String query1 = "select sdk.sdk_key, sdk.sdk_name from orc, tos, sdk "
              + " where orc.tos_key=tos.tos_key "
              + " and tos.sdk_key=sdk.sdk_key "
              + " and orc.orc_key=?";
            pstmt.setStatement(tcdataprovider, query1);
            pstmt.setString(1, orcKey);

            pstmt.execute(1);
            tcDataSet ds = pstmt.getDataSet();
            
            if (ds.getRowCount() > 0) {
                // We have got a row set
                ds.goToRow(0);
                sdkKey = ds.getString("sdk_key");
                sdkName = ds.getString("sdk_name");
            }
            
            if("".equalsIgnoreCase(sdkKey)) {
              return "";
            }
            
            if("".equalsIgnoreCase(sdkName)) {
              return "";
            }
            
            // Get account label
            pstmt = new PreparedStatementUtil();
            // Only a column whose AccountName property is TRUE, ignoring case, in the active form
            // version counts; if several match, the first row is used.
            String query2 = "select sdc.sdc_name from sdk, sdc, sdp "
              + " where sdk.sdk_key=sdc.sdk_key "
              + " and sdk.sdk_active_version=sdc.sdc_version "
              + " and sdc.sdc_key=sdp.sdc_key "
              + " and sdp.sdp_property_name = 'AccountName' "
              + " and upper(sdp.sdp_property_value) = 'TRUE' "
              + " and sdk.sdk_key=?";
            pstmt.setStatement(tcdataprovider, query2);
            pstmt.setString(1, sdkKey);

            pstmt.execute(1);
            ds = pstmt.getDataSet();
            if (ds.getRowCount() > 0) {
                // We have got a row set
                ds.goToRow(0);
                accountFieldName = ds.getString("sdc_name");
            }
            
            if("".equalsIgnoreCase(accountFieldName)) {
              return "";
            }
            
            // Get account name
            pstmt = new PreparedStatementUtil();
            // A table or column name cannot be a bind parameter, so the form name and column name
            // found above are placed into the SQL text directly, and only the orc key is bound.
            String query3 = "select " + accountFieldName + " as accountname from " + sdkName + " where " + sdkName + ".orc_key=?";
            pstmt.setStatement(tcdataprovider, query3);
            pstmt.setString(1, orcKey);

            pstmt.execute(1);
            ds = pstmt.getDataSet();
            
            if (ds.getRowCount() > 0) {
                // We have got a row set
                ds.goToRow(0);
                accountName = ds.getString("accountname");
            }
        } catch (Exception e) {
            LOGGER.logp(Level.SEVERE, getClass().getName(),
                    "getAccountName", "Error while getting account name for account with orcKey=" + orcKey);
            throw e;
        }
        return accountName;
    }
    
    

    /**
     * Appends the fixed callback service path to the front-end URL from the discovery
     * configuration; a missing front-end URL is not checked for here.
     */
    public String getCallbackURL() {
        String url = "";
        Configuration config = Platform.getConfiguration();
        DiscoveryConfig discoveryConfig = config.getDiscoveryConfig();
        String oimFrontEndURL = discoveryConfig.getOimFrontEndURL();
        url = oimFrontEndURL + "/provisioning-callback/ProvisioningCallbackService";
        return url;
    }

    /**
     * Returns null when the task row is missing, and invokeSOAForEntitlement turns that into an
     * error for revocations.
     */
    private String getOSINoteData(tcDataProvider tcdataprovider, String operationKey) throws Exception {
        String retVal = null;
        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            String strQuery = "select osi_note from osi where sch_key=? ";
            pstmt.setStatement(tcdataprovider, strQuery);
            pstmt.setString(1, operationKey);            
            pstmt.execute(1);
            tcDataSet moQds = pstmt.getDataSet();

            if (moQds.getRowCount() > 0) {
                // We have got a row set
                moQds.goToRow(0);
                retVal = moQds.getString("osi_note");                                
            }

        } catch (Exception e) {
            LOGGER.logp(Level.SEVERE, getClass().getName(),
                    "getOSINoteData", "Error getting osi_note value for operationKey " + operationKey);
            throw e;
        }
        return retVal;
    }

    /**
     * Returns an empty string for a null or empty request key, for a request that cannot be
     * loaded, or when the requester has no user row; SQL errors are logged and rethrown.
     */
    public String getRequesterLogin(tcDataProvider tcdataprovider, String requestKey) throws Exception {

        String requesterLogin = "";
        if (null == requestKey || requestKey.equals("")) {
            // nothing to do here
            return requesterLogin;
        }

        String requesterKey = "";
        try {

            // The request object supplies the requester's user key, which is then turned into a
            // login through the usr table.
            Request request = APIUtils.getRequestVOFromRequestKey(requestKey);
            if (null != request) {
                requesterKey = request.getRequesterKey();
                if (!(requesterKey.equals(""))) {
                    tcDataSet moQds = new tcDataSet();
                    PreparedStatementUtil pstmt = new PreparedStatementUtil();
                    String strQuery = "select usr_login from usr where usr_key=? ";
                    pstmt.setStatement(tcdataprovider, strQuery);
                    pstmt.setString(1, requesterKey);
                    pstmt.execute(1);
                    moQds = pstmt.getDataSet();

                    if (moQds.getRowCount() > 0) {
                        // We have got a row set
                        requesterLogin = moQds.getString("usr_login");
                    }
                }
            }

        } catch (Exception e) {
            LOGGER.logp(Level.SEVERE, getClass().getName(),
                    "getRequesterLogin", "Error getting requester login");
            throw e;
        }
        return requesterLogin;
    }

    /**
     * Returns Rejected on any failure: payload lookup errors, no matching account, or an exception
     * inside the transaction. These are logged, not thrown. A null operation or composite URL
     * makes trim throw before the try block, so that exception reaches the caller.
     */
    public String invokeSOA(tcDataProvider tcdataprovider, String compositeName, String serviceName, String orcKey, String provOperation, String compositeURL) {
        String returnValue = TaskResponses.REJECTED.getId();
        String entityType = EntityType.APP_INSTANCE.getEt();

        provOperation = provOperation.trim();
        compositeURL = compositeURL.trim();

        try {
            // An empty operation key is passed in because only Update needs one, and
            // getPayLoadDetails works it out itself.
            final ManualProvisioningPayLoad payLoad = getPayLoadDetails(tcdataprovider, orcKey, provOperation, compositeURL, "", entityType);
            if (payLoad == null) {
                LOGGER.logp(Level.SEVERE, getClass().getName(),
                        "invokeSOA", "IAM-4069002", orcKey);

                return returnValue;
            }

            OIMTransactionManager txManager = Platform.getOIMTransactionManager();
            txManager.setPropagationBehavior(4);
            // Exceptions thrown in the callback do not propagate here; they come back through the
            // transaction result and are checked below.
            OIMTransactionResult txResult =
                txManager.oimExecute(
                        new OIMTransactionCallbackWithoutResult() {

                            @Override
                            public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
                                // Each run creates a new provider and stores it in the instance
                                // field, so the field always holds the provider from the latest
                                // call.
                                provider = new BPELProvider();
                                ManualProvisioning.this.registerDiscProvTask(provider, compositeName.trim());
                                // call BPELProvider initiate
                                provider.initiate(generatePayLoadXML(payLoad),
                                                  compositeName.trim(),
                                                  serviceName.trim(),
                                                  "process",
                                                  "payload");

                            }
                        });

            // A null exception means registration and initiation both finished; Update then
            // returns Suspended and any other operation returns Completed.
            Throwable t = txResult.getException();
            if (t == null) {
                // set return Value
                if (provOperation.equalsIgnoreCase (ProvOperations.UPDATE.getOp())) {
                    returnValue = TaskResponses.SUSPENDED.getId();
                } else {
                    returnValue = TaskResponses.COMPLETED.getId();
                }
            } else {
                // Log and return generic error message
                String errorMsg = LRB.DEFAULT.getString("IAM-4069000", orcKey);
                LOGGER.logp(Level.SEVERE, getClass().getName(),
                            "invokeSOA", errorMsg, t);
            }
        } catch (Exception e) {
            // Reached when building the payload fails, for example when no update task exists for
            // an Update.
            String errorMsg = LRB.DEFAULT.getString("IAM-4069001", orcKey);
            LOGGER.logp(Level.SEVERE, getClass().getName(),
                    "invokeSOA", errorMsg, e);
        }

        return returnValue;
    }

    /**
     * Registers the human tasks of the composite, once per composite.
     * @param provider
     * @param compositeName
     */
    private void registerDiscProvTask(WorkflowProvider provider, String compositeName) {
        // A composite whose entry is present and true is skipped; entries are only ever added with
        // the value true and are never removed, and the table is shared by all instances.
        AtomicBoolean compURI = blnRegisterDiscProvTaskTable.get(compositeName);
        if (compURI != null && compURI.get())
            return;
        final String METHOD_NAME = "registerDiscProvTask";
        String listOfTasks;
        try {
            // The task list from the provider is stored in a workflow definition with the fixed
            // category, provider type and service name, and the repository updates the human task
            // URIs from it.
            listOfTasks = provider.getAllHumanTasksForComposite(compositeName);
            WorkflowDefinition workflowDefinition = new WorkflowDefinition();
            workflowDefinition.setName(compositeName);
            workflowDefinition.setCategory("Disc_Provisioning");
            workflowDefinition.setProviderType("BPEL");
            workflowDefinition.setServiceName("ProvisioningService");
            workflowDefinition.setListOfTasks(listOfTasks);
            workflowDefinition.setEnabled(true);
            WorkflowRepository workflowRepositoryImpl = new WorkflowRepositoryImpl();
            workflowRepositoryImpl.updateHumanTaskURI(workflowDefinition);
            // The composite is marked only after the repository update succeeds, so a failed
            // registration is tried again on the next call.
            blnRegisterDiscProvTaskTable.put(compositeName, new AtomicBoolean(true));
        } catch (IAMWorkflowException e) {
            // A workflow exception is logged but does not stop initiation; other exceptions
            // propagate and fail the transaction.
            Serializable[] params =
            { getClass().getName() + "/" + METHOD_NAME, e.getMessage() };
            String errorMessage = LRB.DEFAULT.getString("IAM-4065031", params);
            __.LOGGER.log(java.util.logging.Level.SEVERE, errorMessage, e);
        }

    }
    
    /**
     * Always returns Suspended on success and Rejected on any logged failure. The operation key is
     * the sch_key of the entitlement task, and for revocations it is extended before it goes into
     * the payload.
     */
    public String invokeSOAForEntitlement(tcDataProvider tcdataprovider, String compositeName, String serviceName, String orcKey, String provOperation, String compositeURL, String operationKey) {
        String returnValue = TaskResponses.REJECTED.getId();
        String entityType = EntityType.ENTITLEMENT.getEt();
        
        provOperation = provOperation.trim();
        compositeURL = compositeURL.trim();

        try {
            // Must come before getPayLoadDetails, which copies the entitlement key and name set
            // here into the payload.
            getEntitlementInformation(tcdataprovider, operationKey);
            
            // A revoked entitlement row may no longer be found through the child table, so the
            // child table details saved in the task's osi_note travel with the key.
            if (provOperation.equalsIgnoreCase(ProvOperations.REVOKE_ENTITLEMENT.getOp())) {
                String opKey = operationKey;
                String osiNoteVal = getOSINoteData(tcdataprovider, operationKey);
                
                if (osiNoteVal == null) {
                       throw new Exception("Could not determine child table information for entitlement from osi_note for operationKey " + operationKey);
                }
                
                // For example, a note value N and task key 501 give the operation key "N:501";
                // other entitlement operations keep the plain key.
                operationKey = osiNoteVal + ":" + opKey;
            }
            
            // For Update Entitlement the ProvOperations check inside does not match Update, so the
            // given key is kept.
            final ManualProvisioningPayLoad payLoad = getPayLoadDetails(tcdataprovider, orcKey, provOperation, compositeURL, operationKey, entityType);
            
            if (payLoad == null) {
                LOGGER.logp(Level.SEVERE, getClass().getName(),
                        "invokeSOAForEntitlement", "IAM-4069002", orcKey);

                return returnValue;
            }

            OIMTransactionManager txManager = Platform.getOIMTransactionManager();
            txManager.setPropagationBehavior(4);
            OIMTransactionResult txResult =
                txManager.oimExecute(
                        new OIMTransactionCallbackWithoutResult() {

                            @Override
                            public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
                                provider = new BPELProvider();
                                ManualProvisioning.this.registerDiscProvTask(provider, compositeName.trim());
                                // call BPELProvider initiate
                                provider.initiate(generatePayLoadXML(payLoad),
                                                  compositeName.trim(),
                                                  serviceName.trim(),
                                                  "process",
                                                  "payload");
                            }
                        });

            // The transaction runs the same registration and initiation as invokeSOA; a null
            // exception means both finished.
            Throwable t = txResult.getException();
            if (t == null) {
                // set return Value
                returnValue = TaskResponses.SUSPENDED.getId();
            } else {
                // Log and return generic error message
                String errorMsg = LRB.DEFAULT.getString("IAM-4069000", orcKey);
                LOGGER.logp(Level.SEVERE, getClass().getName(),
                            "invokeSOAForEntitlement", errorMsg, t);
            }
        } catch (Exception e) {
            String errorMsg = LRB.DEFAULT.getString("IAM-4069001", orcKey);
            LOGGER.logp(Level.SEVERE, getClass().getName(),
                    "invokeSOAForEntitlement", errorMsg, e);
        }

        return returnValue;
    }

    /**
     * Returns an empty string when neither the account rows nor the request context supply a key.
     */
    private String getRequestKeyFromContext(tcDataProvider tcdataprovider, String oiuKey, String provOperation) {
        String requestKey = "";
        // Only Provision looks at the account's own request key, and only when the account has
        // exactly one oud row; anything else, including a logged SQL error, falls through to the
        // context lookup.
        if (provOperation.equalsIgnoreCase(ProvOperations.PROVISION.getOp()) && oiuKey != null) {

            try {

                String query = "select oiu.request_key, oud.oiu_key from oud oud, oiu oiu where oiu.oiu_key=oud.oiu_key and oud.oiu_key=?";
                PreparedStatementUtil pstmt = new PreparedStatementUtil();
                pstmt.setStatement(tcdataprovider, query);
                pstmt.setString(1, oiuKey);
                pstmt.execute(1);
                tcDataSet ds = pstmt.getDataSet();

                if (ds.getRowCount() == 1) {
                    ds.goToRow(0);
                    requestKey = ds.getString("request_key");
                    return requestKey;
                }
            } catch (Exception e) {
                LOGGER.logp(Level.SEVERE, getClass().getName(),
                            "getRequestKeyFromContext", e.getMessage(), e);
            }
        }

        // Reads the "requestKey" entry from the thread's "requestData" context map; a missing map
        // or a null entry leaves the key empty.
        HashMap<String, ContextAware> requestContext = (HashMap<String, ContextAware>)ContextManager.getValue("requestData");

        if (requestContext != null) {
            if (requestContext.containsKey("requestKey") && requestContext.get("requestKey") != null) {
                requestKey = requestContext.get("requestKey").getObjectValue().toString();
            }
        }
        return requestKey;
    }

    /**
     * Returns the payload as XML in the composite's namespace, or the payload's own toXML output
     * when JAXB fails.
     */
    public String generatePayLoadXML(ManualProvisioningPayLoad payLoad) {
        String xml = null;
        try {

            JAXBContext jaxbContext = JAXBContext.newInstance(ManualProvisioningPayLoad.class);
            Marshaller marshaller = jaxbContext.createMarshaller();
            StringWriter out = new StringWriter();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            // Wraps the payload as a "process" element with the ns1 prefix in the fixed default
            // composite namespace, which the replacements below rewrite.
            JAXBElement element =
                new JAXBElement(new QName("http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess", "process", "ns1"), ManualProvisioningPayLoad.class, payLoad);
            marshaller.marshal(element, out);
            xml = out.toString();

            // The search text ends without a closing quote, so the original one is kept:
            // xmlns:ns2="<fixed namespace>" becomes xmlns:ns1="<composite URL>", and every ns2
            // element prefix is renamed ns1 to match.
            String toReplace = new StringBuilder().append("xmlns:ns2=\"").append("http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess").toString();
            xml = xml.replace(toReplace, "xmlns:ns1=\"" + payLoad.getCompositeURL());
            xml = xml.replace("<ns2:", "<ns1:");
            xml = xml.replace("</ns2:", "</ns1:");
            
        } catch (JAXBException e) {
            LOGGER.logp(Level.SEVERE, getClass().getName(),
                        "generatePayLoadXML", e.getMessage(), e);
            LOGGER.logp(Level.SEVERE, getClass().getName(),
                        "generatePayLoadXML","Recovering by generating xml manually instead of JAXB.");
            // The manual fallback skips the namespace rewriting above, so its output depends
            // wholly on the payload's toXML.
            xml = payLoad.toXML();
        }
        return xml;
    }

}
