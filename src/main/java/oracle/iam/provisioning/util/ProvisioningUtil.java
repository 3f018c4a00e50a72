/*
 * Static helpers for the provisioning layer that look up keys with named SQL queries, turn
 * orchestration payloads into account form data, check dates and configuration, build provisioning
 * exceptions, and clear pending workflow tasks. Each lookup gets its SQL text by name from
 * ProvisioningMechanismFactory, binds parameters on a fresh PreparedStatementUtil against
 * getDatabase, and reads the first row, turning an empty result into a not-found error.
 * convertOrchDataToProcessParentData first merges SoD attributes from the request named in the
 * ContextManager "requestData" entry, then renames label keys to form field names;
 * updateAccountWithSoDForEntitlement writes that result back to an account. Most validation
 * helpers return false on failure instead of throwing. The class holds no mutable state; the
 * shared fields are constants and an unmodifiable status set.
 */
package oracle.iam.provisioning.util;

import Thor.API.tcResultSet;

import com.selmedor.xl.dataaccess.tcDataBase;
import com.selmedor.xl.dataaccess.tcDataSet;
import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.bpel.services.workflow.task.model.IdentityType;
import oracle.bpel.services.workflow.task.model.IdentityTypeImpl;
import oracle.bpel.services.workflow.task.model.Task;
import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.workflowservice.api.WorkflowProvider;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.impl.BPELProvider;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.EntitlementInstanceNotFoundException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.spi.DOBProvisioningMechanism;
import oracle.iam.provisioning.spi.DOBProvisioningUtil;
import oracle.iam.provisioning.spi.ProvisioningMechanismFactory;
import oracle.iam.provisioning.spi.__;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.ChildTableRecord;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.provisioning.vo.FormField;
import oracle.iam.provisioning.vo.FormInfo;
import oracle.iam.request.api.RequestInternalService;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.requestactions.plugins.PluginUtil;
import oracle.iam.sod.api.SODCheckService;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.w3c.dom.NodeList;

public class ProvisioningUtil
{

  private static final String DISCONNECTED = "Disconnected";
  private static final String CLASS_NAME = "oracle.iam.provisioning.util.ProvisioningUtil";
  
  
  /**
   * Built once when the class loads and made unmodifiable, so getPrimaryAccountList can share it
   * across threads without copying. It holds the upper-cased ids of the PROVISIONED, ENABLED and
   * DISABLED statuses, and callers must upper-case a status before testing membership.
   */
  public static final Set<String> validPrimaryAccountStatusSet = createValidPrimaryAccountStatusSet();
  /**
   * Name of the system property that checkSOA reads to decide whether workflows are switched on;
   * it is also passed as a message parameter when that lookup fails.
   */
  private static String PTY_WORKFLOWS_ENABLED = "Workflows Enabled";
  
  /**
   * System property read by isAPBasedEntitlementProvisioningInBulkSupported; a missing or
   * unreadable value means the feature is off.
   */
  public static final String ALLOW_AP_BASED_ENTITLEMENT_PROVISIONING_BULK = "XL.AllowAccessPolicyBasedBulkEntitlementProvisioning";
  /**
   * System property read by getEntitlementThreshold; a missing or non-integer value falls back to
   * 500.
   */
  public static final String ENTITLEMENT_THRESHOLD = "XL.EntitlementBulkProvisioningBatchSize";
  
  /**
   * Creates a set with the all valid account status for identifying primary.
   */
  private static Set<String> createValidPrimaryAccountStatusSet()
  {
    // Ids are upper-cased here because getPrimaryAccountList upper-cases each account status
    // before the lookup, so a status stored in mixed case such as "Enabled" still matches.
    Set<String> accountStatusSet = new HashSet<String>();
    accountStatusSet.add( ProvisioningConstants.ObjectStatus.PROVISIONED.getId().toUpperCase() );
    accountStatusSet.add( ProvisioningConstants.ObjectStatus.ENABLED.getId().toUpperCase() );
    accountStatusSet.add( ProvisioningConstants.ObjectStatus.DISABLED.getId().toUpperCase() );
    return Collections.unmodifiableSet(accountStatusSet);
  }


  /**
   * Resolves the localized message for errCode, with errData as arguments when present, and wraps
   * it with the cause in an EventFailedException. The two-argument overload passes null for
   * adlMessage and errData, so the message is resolved without arguments and adlMessage stays
   * null.
   */
  public static EventFailedException createEventFailedException(
      String errCode, 
      String adlMessage,
      String eventName,
      Throwable cause,
      Object[] errData)
  {

    String message;

    if( errData != null )
      message = LRB.DEFAULT.getString(errCode, errData);
    else
      message = LRB.DEFAULT.getString(errCode);

    // The cause's message replaces adlMessage only when adlMessage is non-null and non-empty and a
    // cause exists; a null or empty adlMessage is passed through unchanged.
    if( adlMessage != null && 
        !(adlMessage.equals("")) && 
        cause != null )
    {
      adlMessage = cause.getMessage();
    }

    EventFailedException efe = 
      new EventFailedException(errCode, message, adlMessage, eventName, cause);

    // Error data is attached only when supplied, so the exception carries no data array for the
    // short overload.
    if( errData != null )
      efe.setErrorData(errData);

    return efe;
  }

  public static EventFailedException createEventFailedException(
      String errCode, 
      String eventName,
      Throwable cause)
  {
    return ProvisioningUtil.createEventFailedException(
        errCode, 
        null,
        eventName,
        cause, 
        null);
  }



  /**
   * Resolves the localized message the same way as createEventFailedException, then sets the
   * optional process id, error code and data only when given. A processId of 0 is the "not set"
   * value, so a real process id of 0 cannot be recorded.
   */
  public static ValidationFailedException createValidationFailedException(
      String errCode, 
      String adlMessage,
      long processId,
      Throwable cause,
      Serializable[] errData)
  {
    String message;

    if( errData != null )
      message = LRB.DEFAULT.getString(errCode, errData);
    else
      message = LRB.DEFAULT.getString(errCode);

    if( adlMessage != null && 
        !(adlMessage.equals("")) && 
        cause != null )
    {
      adlMessage = cause.getMessage();
    }

    ValidationFailedException vfe = 
      new ValidationFailedException(message, cause);

    if( processId != 0 )
      vfe.setProcessID(processId);

    if( errCode != null )
      vfe.setErrorCode(errCode);

    if( errData != null )
      vfe.setErrorData(errData);

    return vfe;
  }

  public static ValidationFailedException createValidationFailedException(
      String errCode, 
      long processId,
      Throwable cause)
  {
    return ProvisioningUtil.createValidationFailedException(
        errCode, 
        null,
        processId,
        cause, 
        null);
  }


  /**
   * Picks column names by a plain prefix test, so for formName "UD_X" both "UD_X_LOGIN" and
   * "UD_XY_NAME" are returned; column order from the result set is kept.
   */
  public static ArrayList<String> getFieldList(String formName, tcResultSet resultSet)
  {
    ArrayList<String> fields = new ArrayList<String>();
    String allFields[] = resultSet.getColumnNames();
    for (int i = 0; i < allFields.length; i++)
    {
      if(allFields[i].startsWith(formName))
        fields.add(allFields[i]);
    }
    return fields;
  }


  /**
   * Rolls back only when the transaction is still open, because Spring's transaction manager
   * rejects a rollback on a status that is already committed or rolled back; callers can therefore
   * call this from a finally block unconditionally.
   */
  public static void rollbackTransaction(PlatformTransactionManager platformTxMgr, TransactionStatus txStatus)
  {
    if (!txStatus.isCompleted())
      platformTxMgr.rollback(txStatus);
  }



  /**
   * Renders the full trace, including any chained causes printed by printStackTrace, into a string
   * for logging.
   */
  public static String getPrintableStackTrace(Exception e)
  {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    e.printStackTrace(pw);
    return sw.toString();
  }


  /**
   * Despite its name this method only logs the error code with params at SEVERE and returns the
   * exception; the caller must throw the returned value itself.
   */
  public static GenericProvisioningException throwGenericProvisioningException(String className, String methodName, Serializable[] params, String errorCode, Exception exp)
  {
    __.LOGGER.logp(Level.SEVERE, className, methodName, errorCode, params);
    String errorMessage = LRB.DEFAULT.getString(errorCode,params);
    return new GenericProvisioningException(errorCode, errorMessage, params);
  }





  /**
   * 
   * 
   * @param accountId
   */
  public static String getUserIdFromAccountId(
      String accountId)
      throws GenericProvisioningException, AccountNotFoundException
  {
    // Runs the named account query with the account key bound as a string and returns the usr_key
    // column of the first row. A missing account raises AccountNotFoundException, which the first
    // catch rethrows unchanged so it is not wrapped by the general catch below it.
    String METHOD_NAME = "getUserIdFromAccountId(String accountId)";
    String usrKey = null;
    PreparedStatementUtil psUtil = null;
    tcDataSet ds = null;

    psUtil = new PreparedStatementUtil();
    String query = 
      ProvisioningMechanismFactory.getInstance().getQueries("GET_OIU_RECORD_FOR_ACCOUNT_KEY");
    psUtil.setStatement(getDatabase(), query );
    psUtil.setString(1, accountId);
    try
    {
      psUtil.execute();
      ds = psUtil.getDataSet();
      // An empty result set means no account row exists for this key; the error code is logged,
      // resolved to text and thrown as AccountNotFoundException.
      if( ds.getRowCount() == 0 )
      {
        Serializable[] params = {
            CLASS_NAME +"/"+ METHOD_NAME, 
            accountId};
        __.LOGGER.log(Level.SEVERE, "IAM-4067002", params);
        String errorMessage = LRB.DEFAULT.getString("IAM-4067002", params);
        throw new AccountNotFoundException("IAM-4067002", errorMessage, params);
      }
      // Only the first row is read; if the query returns several rows for one key, the rest are
      // ignored.
      ds.goToRow(0);
      usrKey = ds.getString( "usr_key" );
      return usrKey;
    }
    catch(AccountNotFoundException exp)
    {
      throw exp;
    }
    catch(Exception exp)
    {
      throw new GenericProvisioningException(exp);
    }
  }


  public static void updateAccountWithAppInstanceAndType(long accountID) throws Exception {
    String METHOD_NAME = "updateAccountWithAppInstanceAndType";
    __.LOGGER.entering(CLASS_NAME, METHOD_NAME);
    APIUtils.updateAccountWithAppInstanceAndType(getDatabase(), accountID);
    __.LOGGER.exiting(CLASS_NAME, METHOD_NAME);
  }

  /**
   * Every query in this class goes through this single accessor, so all lookups share the same
   * XLDatabase instance.
   */
  public static tcDataBase getDatabase() {
    return XLDatabase.getInstance();
  }

  /**
   * Returns the name of the form column that holds the IT resource;
   * convertOrchDataToProcessParentData treats a null or empty result as "no such column".
   */
  public static String getITResourceFieldFromProcesssForm(long formKey) throws Exception {
    String itResourceField = null;
    itResourceField = APIUtils.getITResourceFieldOnForm(getDatabase(), formKey);
    return itResourceField;
  }



  /**
   * @param entitlementInstanceKey
   */
  public static String getUserIdFromEntitlementInstanceKey(
      String entitlementInstanceKey)
      throws GenericProvisioningException, EntitlementInstanceNotFoundException
  {
    // Looks up the entitlement instance row by key and returns its usr_key. As with the account
    // lookup, the not-found exception has its own catch clause so callers receive
    // EntitlementInstanceNotFoundException rather than a wrapped error.
    String METHOD_NAME = "getUserIdFromEntitlementInstance(String entitlementInstanceKey)";
    String usrKey = null;
    PreparedStatementUtil psUtil = null;
    tcDataSet ds = null;

    psUtil = new PreparedStatementUtil();
    String query = 
        ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT_INSTANCE_BY_KEY");
    psUtil.setStatement(getDatabase(), query );
    psUtil.setString(1, entitlementInstanceKey);
    try
    {
      psUtil.execute();
      ds = psUtil.getDataSet();
      if( ds.getRowCount() == 0 )
      {
        Serializable[] params = {
            CLASS_NAME +"/"+ METHOD_NAME, 
            entitlementInstanceKey};
        __.LOGGER.log(Level.SEVERE, "IAM-4067026", params);
        String errorMessage = LRB.DEFAULT.getString("IAM-4067026", params);
        throw new EntitlementInstanceNotFoundException("IAM-4067026", errorMessage, params);
      }
      ds.goToRow(0);
      usrKey = ds.getString( "usr_key" );
      return usrKey;
    }
    catch(EntitlementInstanceNotFoundException exp)
    {
      throw exp;
    }
    catch(Exception exp)
    {
      throw new GenericProvisioningException(exp);
    }
  }

  /**
   * @param entitlementInstanceKey
   */
  public static String getEntitlementKeyFromEntitlementInstanceKey(
      String entitlementInstanceKey)
      throws GenericProvisioningException
  {
    // Uses the same instance query as getUserIdFromEntitlementInstanceKey but returns
    // ent_list_key. Here the only catch is the general one, so a missing row reaches the caller as
    // GenericProvisioningException wrapping the not-found exception.
    String METHOD_NAME = "getUserIdFromEntitlementInstance(String entitlementInstanceKey)";
    String entitlementKey = null;
    PreparedStatementUtil psUtil = null;
    tcDataSet ds = null;

    psUtil = new PreparedStatementUtil();
    String query = 
        ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT_INSTANCE_BY_KEY");
    psUtil.setStatement(getDatabase(), query );
    psUtil.setString(1, entitlementInstanceKey);
    try
    {
      psUtil.execute();
      ds = psUtil.getDataSet();
      if( ds.getRowCount() == 0 )
      {
        Serializable[] params = {
            CLASS_NAME +"/"+ METHOD_NAME, 
            entitlementInstanceKey};
        __.LOGGER.log(Level.SEVERE, "IAM-4067026", params);
        String errorMessage = LRB.DEFAULT.getString("IAM-4067026", params);
        throw new EntitlementInstanceNotFoundException("IAM-4067026", errorMessage, params);
      }
      ds.goToRow(0);
      entitlementKey = ds.getString( "ent_list_key" );
      return entitlementKey;
    }
    catch(Exception exp)
    {
      throw new GenericProvisioningException(exp);
    }
  }

  /**
   * Finds the ent_assign_key for one account and entitlement pair; the account is bound as
   * parameter 1 and the entitlement key as parameter 2, matching the named query. A missing pair
   * is reported with error IAM-4067040 but, like any other failure here, reaches the caller
   * wrapped in GenericProvisioningException.
   */
  public static long getEntitlementInstanceKey(long accountId, long entitlementKey) throws GenericProvisioningException
  {
    String METHOD_NAME = "getEntitlementInstanceKey(String accountId, String entitlementKey)";
    long entitlementInstanceKey = 0;
    PreparedStatementUtil psUtil = null;
    tcDataSet ds = null;

    psUtil = new PreparedStatementUtil();
    String query = 
        ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT_INSTANCE_KEY_BY_ACCOUNT_ID_AND_ENTITLEMENT_KEY");
    psUtil.setStatement(getDatabase(), query );
    psUtil.setLong(1, accountId);
    psUtil.setLong(2, entitlementKey);
    try
    {
      psUtil.execute();
      ds = psUtil.getDataSet();
      if( ds.getRowCount() == 0 )
      {
        Serializable[] params = {
            CLASS_NAME +"/"+ METHOD_NAME, 
            accountId,
            entitlementKey};
        String errorCode = "IAM-4067040";
        __.LOGGER.log(Level.SEVERE, errorCode, params);
        String errorMessage = LRB.DEFAULT.getString(errorCode, params);
        throw new EntitlementInstanceNotFoundException(errorCode, errorMessage, params);
      }
      ds.goToRow(0);
      entitlementInstanceKey = ds.getLong( "ent_assign_key" );
      return entitlementInstanceKey;
    }
    catch(Exception exp)
    {
      throw new GenericProvisioningException(exp);
    }
  }

  /**
   * Reverse of getEntitlementInstanceKey: returns the oiu_key of the account that owns the given
   * entitlement instance. Both a missing row and a query failure come out as
   * GenericProvisioningException.
   */
  public static long getAccountKeyFromEntitlementInstanceKey(long entitlementInstanceKey) throws GenericProvisioningException
  {
    String METHOD_NAME = "getEntitlementInstanceKey(String accountId, String entitlementKey)";
    long accountId = 0;
    PreparedStatementUtil psUtil = null;
    tcDataSet ds = null;

    psUtil = new PreparedStatementUtil();
    String query = 
        ProvisioningMechanismFactory.getInstance().getQueries("GET_ACCOUNT_ID_BY_ENTITLEMENT_INSTANCE_KEY");
    psUtil.setStatement(getDatabase(), query );
    psUtil.setLong(1, entitlementInstanceKey);
    try
    {
      psUtil.execute();
      ds = psUtil.getDataSet();
      if( ds.getRowCount() == 0 )
      {
        Serializable[] params = {
            CLASS_NAME +"/"+ METHOD_NAME, 
            entitlementInstanceKey};
        String errorCode = "IAM-4067026";
        __.LOGGER.log(Level.SEVERE, errorCode, params);
        String errorMessage = LRB.DEFAULT.getString(errorCode, params);
        throw new EntitlementInstanceNotFoundException(errorCode, errorMessage, params);
      }
      ds.goToRow(0);
      accountId = ds.getLong( "oiu_key" );
      return accountId;
    }
    catch(Exception exp)
    {
      throw new GenericProvisioningException(exp);
    }
  }



  /**
   * Does nothing unless the SoD check service reports that checks are enabled. Otherwise it loads
   * the account, rebuilds its parent form data from the orchestration map via
   * convertOrchDataToProcessParentData, keeps the existing form key and UD table primary key, and
   * calls modify on the default provisioning mechanism.
   */
  public static void updateAccountWithSoDForEntitlement(
      long accountId, HashMap orchParameters) throws Exception {

    //Check whether SOD is enabled
    SODCheckService sodCheckService = Platform.getService(SODCheckService.class);
    boolean isSodEnabled = sodCheckService.isSODCheckEnabled();
    if (isSodEnabled) {
      DOBProvisioningMechanism objDOBProvisioningMechanism = ProvisioningMechanismFactory.getInstance().getDefaultProvisioningMechanism();
      Account existingAccount = objDOBProvisioningMechanism.getAccountDetails(accountId, true);
      ApplicationInstance appInstance = existingAccount.getAppInstance();
      HashMap<String, Object> parentData = convertOrchDataToProcessParentData(appInstance, orchParameters);
      // The new AccountData reuses the stored UD table primary key so modify updates the existing
      // form row instead of creating one; the parent data contains only fields present in the
      // orchestration map plus the IT resource field.
      AccountData objAccountData = new AccountData(
          String.valueOf(existingAccount.getAppInstance().getAccountForm().getFormKey()),
          existingAccount.getAccountData().getUdTablePrimaryKey(),
          parentData
          );
      existingAccount.setAccountData(objAccountData);
      objDOBProvisioningMechanism.modify(existingAccount);
    }
  }



  /**
   * Copies SoD-relevant request attributes into orchParentData, keyed by their attribute
   * reference. It reads the "requestData" context entry, converts each ContextAware value to a
   * String, and proceeds only when a "requestKey" entry exists; without request context the map is
   * left untouched.
   */
  private static void updateOrchParentDataWithSODData(HashMap<String, Object> orchParentData) throws Exception {
    String METHOD_NAME = "updateOrchParentDataWithSODData";
    HashMap<String, String> requestDataFromContext = null;
    String requestKey = "";
    String requestId = null;
    HashMap<String, ContextAware> requestContext = (HashMap) ContextManager.getValue("requestData");
    if (requestContext != null) {
      requestDataFromContext = new HashMap<String, String>();
      for (String name : requestContext.keySet()) {
        requestDataFromContext.put(name, (String) requestContext.get(name).getObjectValue());
      }
    }
    if (null != requestDataFromContext) {
      if (requestDataFromContext.containsKey("requestKey")) {
        requestKey = requestDataFromContext.get("requestKey");
        requestId = requestDataFromContext.get("requestId");
        Request request;
        RequestService requestService = Platform.getService(RequestService.class);
        try {
          // When both are present the request id takes precedence over the request key for loading
          // the request.
          if (requestId != null) {
            request = requestService.getBasicRequestData(requestId);
          }
          else {
            request = requestService.getBasicRequestData(requestKey);
          }
        } catch (Exception e) {
          Serializable[] params = {
              CLASS_NAME +"/"+ METHOD_NAME, 
              requestKey, 
              e.getMessage()
          };
          __.LOGGER.log(Level.SEVERE, "IAM-4067033", params);
          String errorMessage = LRB.DEFAULT.getString(
              "IAM-4067033", 
              params);
          throw new GenericProvisioningException(
              "IAM-4067033", 
              errorMessage, 
              params, 
              e);
        }
        // Only the first beneficiary and its first target entity are examined, so attributes of
        // further beneficiaries or entities in the same request are not merged.
        List<Beneficiary> beneficiaries =  request.getBeneficiaries();     
        RequestBeneficiaryEntity entity = 
            beneficiaries.get(0).getTargetEntities().get(0);
        List<RequestBeneficiaryEntityAttribute> entityDataAttributes = 
            entity.getEntityData();
        RequestDataSet requestDataSet = requestService.getRequestDataSet(entity);
        for (RequestBeneficiaryEntityAttribute entityDataAttribute: entityDataAttributes)
        {
          AttributeReference attrRef = PluginUtil.getAttributeReference(
              entityDataAttribute.getName(), requestDataSet);

          // attrRef may be null
          String attrRefValue=null;
          if(attrRef!=null){
            attrRefValue = attrRef.getAttrRef();
          }
               
          //Adding sod Fields to orchParentData
          if (Constants.sodFieldSet.contains(attrRefValue) && !entityDataAttribute.hasChild())
          {
            orchParentData.put(attrRefValue,
                getEntityAttributeValue(entityDataAttribute.getValue()));
          }
        }
      }
    }
  }



  /**
   * Method to convert EntitlementData to Account Data
   * @param objAppInstance
   * @param orchParameters
   * @return parentData
   * @throws Exception
   */

  public static HashMap<String, Object> convertOrchDataToProcessParentData(
      ApplicationInstance objAppInstance, 
      HashMap orchParameters) throws Exception
  {
    // Takes the "ParentData" map from the orchestration parameters, or a new empty map when absent
    // or null, and merges SoD request data into it; when the map came from the caller, those
    // additions change the caller's map too.
    HashMap<String, Object> orchParentData = null;
    if(orchParameters.containsKey("ParentData"))
    {
      orchParentData = (HashMap) orchParameters.get("ParentData");
    }
    if(orchParentData == null)
    {
      orchParentData = new HashMap<String, Object>();
    }
    
    //Add SOD Checks data map to parent data
    updateOrchParentDataWithSODData(orchParentData);
    HashMap<String,ArrayList<ChildTableRecord>> orchChildData = 
      (HashMap<String, ArrayList<ChildTableRecord>>) orchParameters.get("ChildData");
    FormInfo objFormInfo = objAppInstance.getAccountForm();
    long formKey = objFormInfo.getFormKey();
    List<FormField> formFields = objFormInfo.getFormFields();
    HashMap<String, Object> parentData = new HashMap<String, Object>();
    // Translates keys from form labels to column names. For example, a field with label "Login"
    // and name "UD_X_LOGIN" turns {"Login":"abc"} into {"UD_X_LOGIN":"abc"}; entries whose key
    // matches no field label are dropped.
    for(FormField formField : formFields)
    {
      String label = formField.getLabel();
      if(orchParentData.containsKey(label))
      {
        parentData.put(formField.getName(), orchParentData.get(label));
      }
    }
    // When the form has an IT resource column, it is always set to the application instance's IT
    // resource key as a string, overriding any value copied from the orchestration data.
    String itResourceFieldName = getITResourceFieldFromProcesssForm(formKey);
    if(!((itResourceFieldName == null) || (itResourceFieldName.isEmpty())))
    {
      parentData.put(itResourceFieldName, String.valueOf(objAppInstance.getItResourceKey()));
    }
    return parentData;
  }

  /**
   * Method to update child forms data for convertOrchDataToProcessParentData method
   * @param objAppInstance
   * @param orchChildData
   * @return orchChildData
   */
  public static HashMap<String, ArrayList<ChildTableRecord>> updateChildTableRecordDataMap(ApplicationInstance objAppInstance, HashMap<String, ArrayList<ChildTableRecord>> orchChildData)
  {
    // Rewrites each child record of the orchestration map in place so its keys become column names
    // instead of labels; a child form with no matching entry in the map is skipped, and record
    // fields whose label matches no form field are dropped.
    List<FormInfo> childForms = objAppInstance.getChildForms();

    String childFormName = null;

    // With no child forms on the application instance, null is returned, so callers must handle a
    // null child data map.
    if((childForms == null) || (childForms.size() == 0)) 
    {
      orchChildData = null;
      return orchChildData;
    }
    for(FormInfo childForm : childForms)
    {
      childFormName = childForm.getName();
      List<FormField> childFormFields = childForm.getFormFields();
      if(orchChildData.containsKey(childFormName))
      {
        ArrayList<ChildTableRecord> childTableRecords = orchChildData.get(childFormName);
        for(ChildTableRecord childTableRecord: childTableRecords)
        {
          Map<String, Object> childRecordData = childTableRecord.getChildData();
          HashMap<String, Object> singleRecordData = new HashMap<String, Object>();
          for (FormField childFormField : childFormFields)
          {
            String childFieldLabel = childFormField.getLabel();
            String childFieldName = childFormField.getName();
            if (childRecordData.containsKey(childFieldLabel))
            {
              singleRecordData.put(childFieldName, childRecordData.get(childFieldLabel));
            }
          }
          childTableRecord.setChildData(singleRecordData);
        }
      }
    }
    return orchChildData;
  }
  /**
   * Method to update child form data
   * @param entitlement
   * @param orchChildData
   */
  public static void updateChildData(Entitlement entitlement, HashMap<String, Object> orchChildData)
  {
    // Renames label keys to field names inside the same map: for label "Role" and name
    // "UD_CHILD_ROLE", {"Role":"x"} becomes {"UD_CHILD_ROLE":"x"}. Keys that match no label stay
    // as they are. Entitlements without a child form leave the map unchanged.
    FormInfo childForm = entitlement.getChildForm();
    if(childForm != null)
    {
      List<FormField> childFormFields = childForm.getFormFields();
      for (FormField childFormField : childFormFields)
      {
        String childFieldLabel = childFormField.getLabel();
        String childFieldName = childFormField.getName();
        if(orchChildData.containsKey(childFieldLabel))
        {
          orchChildData.put(childFieldName, orchChildData.get(childFieldLabel));
          orchChildData.remove(childFieldLabel);
        }
      }
    }
  }

  /**
   * @param Object value
   * @return Object
   */
  public static Object getStringValueForAccountData(
      Object value, String variantType)
  {
    // Turns a form value into the string form stored in account data. A null value with variant
    // type "boolean" becomes "0"; a null value with any other variant type stays null. Types not
    // listed below are returned unchanged.
    if((value == null) && (variantType != null) && 
       (variantType.equalsIgnoreCase("boolean")))
    {
      value = "0";
    }
    else if (value instanceof Boolean)
    {
      value = (Boolean)value;
      // Booleans are stored as "0" for false and "1" for true.
      if(!((Boolean)value).booleanValue())
      {
        value = "0";
      }
      else
      {
        value = "1";
      }
    }

    else if (value instanceof Date)
    {
      // The time of day is dropped: the value is cut to its java.sql.Date form, yyyy-mm-dd, and a
      // fixed midnight time with six fractional digits is appended.
      long date = ((Date)value).getTime();
      java.sql.Date sqlDate = new java.sql.Date(date);
      value = sqlDate + " 00:00:00.000000";
    }

    else if (value instanceof Timestamp)
    {
      java.sql.Date sqlDate = 
        new java.sql.Date(((Timestamp)value).getTime());
      value = sqlDate + " 00:00:00.000000";
    }

    else if (value instanceof Byte)
    {
      value = (Byte)value;
      // Numeric wrappers become their decimal text, for example Integer 42 becomes "42" and Double
      // 1.5 becomes "1.5".
      value += "";
    }
    else if (value instanceof Double)
    {
      value = (Double)value;
      value += "";
    }
    else if (value instanceof Integer)
    {
      value = (Integer)value;
      value += "";
    }
    else if (value instanceof String)
    {
      value = (String)value;
    }
    else if (value instanceof Short)
    {
      value = (Short)value;
      value += "";
    }
    else if (value instanceof Long)
    {
      value = (Long)value;
      value += "";
    }
    return value;
  }

  /**
   * This method removes the system fields from the parent or child
   * form data and returns the result
   * @param tableNme
   * @param data
   * @return parentData
   */

  public static Map<String, Object> deleteSystemFieldEntries(
      String tableNme, 
      Map<String, Object> data,
      String parentFormName)
  {
    // Builds the set of system column names for the table, such as "UD_X_KEY" and "UD_X_ROWVER"
    // for tableNme "UD_X", so only user data remains. Matching is exact and case-sensitive, so
    // "ud_x_key" would be kept.
    Set<String> excludeColumnSet = new HashSet<String>();
    excludeColumnSet.add(tableNme + "_KEY");
    excludeColumnSet.add(tableNme + "_UPDATE");
    excludeColumnSet.add(tableNme + "_UPDATEBY");
    excludeColumnSet.add(tableNme + "_CREATE");
    excludeColumnSet.add(tableNme + "_CREATEBY");
    excludeColumnSet.add(tableNme + "_VERSION");
    excludeColumnSet.add(tableNme + "_NOTE");
    excludeColumnSet.add(tableNme + "_ROWVER");
    excludeColumnSet.add(tableNme + "_DATA_LEVEL");
    excludeColumnSet.add(tableNme + "_REVOKE");
    
    // For a child form, the foreign key column that points to the parent form row is also
    // excluded.
    if(parentFormName != null) {
      excludeColumnSet.add(parentFormName + "_KEY");
    }
    
    // A new map is returned and the input is never modified; a null data map yields an empty
    // result.
    Map<String, Object> parentData = new HashMap();
    if (data != null)
    {
      for(Map.Entry<String,Object> entry : data.entrySet())
      {
        String key = entry.getKey();
        Object value = entry.getValue();
        if(excludeColumnSet.contains(key))
        {
          continue;
        }
        parentData.put(key, value);
      }
    }
    return parentData;
  }
  
  
  /**
   * Passes through values of the listed simple types unchanged and returns null for anything else,
   * for example a Float or a List. A java.util.Date is converted to a java.sql.Date holding the
   * same millisecond value.
   */
  public static Object getEntityAttributeValue(Object entityAttributeValue)
  {
    if(entityAttributeValue instanceof Byte)
    {
      return (Byte)entityAttributeValue;
    }
    else if(entityAttributeValue instanceof Double)
    {
      return (Double)entityAttributeValue;
    }
    else if(entityAttributeValue instanceof Integer)
    {
      return (Integer)entityAttributeValue;
    }
    else if(entityAttributeValue instanceof String)
    {
      return (String)entityAttributeValue;
    }
    else if(entityAttributeValue instanceof Short)
    {
      return (Short)entityAttributeValue;
    }
    else if(entityAttributeValue instanceof Long)
    {
      return (Long)entityAttributeValue;
    }
    else if(entityAttributeValue instanceof Date)
    {
      long date = ((Date)entityAttributeValue).getTime();
      java.sql.Date sqlDate = new java.sql.Date(date);
      return sqlDate;
    }
    else if(entityAttributeValue instanceof java.sql.Date)
    {
      return (java.sql.Date)entityAttributeValue;
    }
    else if(entityAttributeValue instanceof Boolean)
    {
      return (Boolean)entityAttributeValue; 
    }
    return null;    
  }
  
  /**
   * Fetches only the user login attribute for the given user key; any failure is logged as a
   * warning and null is returned, so callers must accept null.
   */
  public static String getUserLoginFromUserKey(String id) {
    try {
      UserManagerInternal userManager = Platform.getService(UserManagerInternal.class);
      Set<String> userAttributes = new HashSet<String>();
      userAttributes.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());
      Identity user = userManager.getDetails(id, userAttributes, false);
      String userLogin = (String) user.getAttribute(UserManagerConstants.AttributeName.USER_LOGIN.getId());
      return userLogin;
    } catch(Exception e) {
      __.LOGGER.log(Level.WARNING, "Error while getting user's name");
      return null;
    }
  }
  
  /**
   * Collects the names of the user's role memberships. The list is never null: a failed lookup is
   * logged as a warning and whatever was collected, normally nothing, is returned.
   */
  public static List <String> getUserMembershipRoleNames(String userKey) {
    List <String> roleNames = new LinkedList<String>();
    try {
      RoleManager roleManager = Platform.getService(RoleManager.class);
      List<Role> roles = roleManager.getUserMemberships(userKey, true);
      if (roles != null && ! roles.isEmpty()) {
        for (Role r: roles) {
          String roleName = r.getName();
          roleNames.add(roleName);
        }
      }
    } catch(Exception e) {
      __.LOGGER.log(Level.WARNING, "Error while getting user's membership roles");
    }
    
    return roleNames;
  }
  
  /**
   * Compares the entitlement attributes with the reconciliation field mappings for an entitlement
   * key or form key. The entitlement key is preferred for the entitlement attributes; the form key
   * alone is used for the mappings. Any failure in the lookups is wrapped in
   * GenericProvisioningException.
   */
  public static boolean isConfigurationValid(HashMap<String, Object> configKeys) throws GenericProvisioningException {
    Long formKey = null;
    Long entKey = null;
    boolean isEntAttrSet = false;
    boolean isRFMSet = false;
    Serializable[] params = null;
    @SuppressWarnings("unused")
    String appInstType = configKeys.get("APPINST_TYPE").toString();
    for(String key: configKeys.keySet()) {
      if(key.equalsIgnoreCase("ENTITLEMENT_KEY")) {
        entKey = (Long) configKeys.get("ENTITLEMENT_KEY");
      }
      if(key.equalsIgnoreCase("FORM_KEY")) {
        formKey = (Long) configKeys.get("FORM_KEY");
      }
    }
    
    Set<String> entSet = new HashSet<String>();
    Set<String> prfSet = new HashSet<String>();
    
    try {
      if(entKey != null) {
        isEntAttrSet = DOBProvisioningUtil.isEntitlementAttributeSet(entKey, entSet);
      }else if(formKey != null) {
        isEntAttrSet = DOBProvisioningUtil.getEntitlementAttrFromFormKey(formKey, entSet); 
      }
      
      if(formKey != null) {
        isRFMSet = DOBProvisioningUtil.isReconFieldMappingSet(formKey, prfSet);
      }
      
        // With neither attributes nor mappings set, a warning with the UD table name is logged and
        // the configuration is still accepted.
        if(!isRFMSet && !isEntAttrSet) {
          params = new Serializable[] {DOBProvisioningUtil.getUDTableName(formKey)};
          __.LOGGER.log(Level.WARNING, "IAM-4062079", params);
          return true;
        }else if (!isRFMSet && isEntAttrSet){
          return true;
        }else if(entSet.equals(prfSet) || (!isEntAttrSet && isRFMSet)) {
          return true;
        }else {
          // Sets that differ and are both set reach this branch. retainAll reduces entSet to the
          // shared keys and returns true only if it removed something. The result is false only
          // when something was removed and nothing is shared: entSet {A,B} with prfSet {C} gives
          // false, while {A,B} with {B,C} gives true.
          Set keyFromEnt = entSet;
          Set  keyFromPRF = prfSet;
          boolean retainCommonKeys = keyFromEnt.retainAll(keyFromPRF);
          if(!retainCommonKeys || !keyFromEnt.isEmpty()) {
            return true;
          } else {
            return false;
          }        
        }
    }catch(Exception e) {
      throw new GenericProvisioningException(e);
    }
  }
  
  
  /**
   * Reads the "serviceaccount" flag from ParentData only when it is a Boolean, then removes it
   * from the caller's map so later conversion to form data does not see it; a second call
   * therefore returns null. A missing or non-Boolean value gives null and leaves the map
   * untouched.
   */
  public static Boolean getServiceAccountFromOrchParameters(HashMap orchParameters) {
    Boolean serviceAccount = null;
    if(orchParameters.containsKey("ParentData") &&
        orchParameters.get("ParentData") != null) {
      HashMap<String, Object> parentData =  (HashMap) orchParameters.get("ParentData");
      if(parentData.containsKey("serviceaccount") &&
          parentData.get("serviceaccount") != null &&
          parentData.get("serviceaccount") instanceof Boolean) {
        serviceAccount = (Boolean) parentData.get("serviceaccount");
        parentData.remove("serviceaccount");
      }
    }
    return serviceAccount;
  }
  
  /**
   * Checks the instance's validity window against the user's start and end dates loaded with
   * GET_USR_EFFECTIVE_DATES. A date that is null or has time 0 counts as unset and its checks are
   * skipped. Any failure in the lookup or comparisons yields false rather than an exception.
   */
  public static boolean isEntitlementInstanceValid(EntitlementInstance entInstance) {
    final String METHOD_NAME = "grantEntitlement";
    try {
      Date startDate = entInstance.getValidFromDate();
      Date endDate = entInstance.getValidToDate();
      
      PreparedStatementUtil pstmt = new PreparedStatementUtil();
      pstmt.setStatement(getDatabase(),ProvisioningMechanismFactory.getInstance().getQueries("GET_USR_EFFECTIVE_DATES"));
      pstmt.setLong(1, entInstance.getUsrKey());
      pstmt.execute();
      tcDataSet userDS = pstmt.getDataSet();
      Date usrStartDate =  userDS.getDate("USR_START_DATE");
      Date usrEndDate = userDS.getDate("USR_END_DATE");
      
      Serializable[] params = {
          METHOD_NAME,
          entInstance.getEntitlement().getDisplayName(),
          entInstance.getAccountKey()
      };
      
      // A set start date must lie within the user's window: before the user start or after the
      // user end is rejected with IAM-4062111.
      if(startDate != null && startDate.getTime() != 0) {
        if(usrStartDate.getTime() != 0 && startDate.before(usrStartDate)) {
          __.LOGGER.log(Level.SEVERE, "IAM-4062111", params);
          return false;
        }
        
        if(usrEndDate.getTime() != 0 && startDate.after(usrEndDate)) {
          __.LOGGER.log(Level.SEVERE, "IAM-4062111", params);
          return false;
        }      
      }
      
      // Without an end date there is nothing more to check, so the instance is valid.
      if(endDate == null || endDate.getTime() == 0) {
        return true;
      }
      
      // An end date earlier than the start date is rejected; equal dates pass because compareTo
      // returns 0.
      if(startDate != null && endDate.compareTo(startDate) < 0) {
          __.LOGGER.log(Level.SEVERE, "IAM-4062111", params);
        return false;
      }
      
      // The end date must also lie within the user's window; falling after the user end or before
      // the user start is rejected with IAM-4062110.
      if(usrEndDate.getTime() != 0 && endDate.after(usrEndDate)) {
        __.LOGGER.log(Level.SEVERE, "IAM-4062110", params);
        return false;
      }
      
      if(usrStartDate.getTime() != 0 && endDate.before(usrStartDate)) {
        __.LOGGER.log(Level.SEVERE, "IAM-4062110", params);
        return false;
      }
      
    }catch(Exception e) {
      return false;
    }
    return true;
  }

  /**
   * Counts revoke tasks for this instance and returns true when the count is non-zero. The first
   * parameter joins the entitlement form key and child table primary key with a colon, so form key
   * 12 and child key 34 bind "12:34". Any failure is logged and treated as "no task".
   */
  public static boolean isRevokeEntTaskPresent(EntitlementInstance entitlementInstance){
    tcDataSet dataSet = new tcDataSet();
    PreparedStatementUtil pstmt = new PreparedStatementUtil();

    try {
      pstmt.setStatement(getDatabase(),ProvisioningMechanismFactory.getInstance().getQueries("GET_REVOKE_ENTITLEMENT_COUNT"));
      pstmt.setString(1, entitlementInstance.getEntitlement().getFormKey()+":"+entitlementInstance.getChildTablePrimaryKey());
      pstmt.setString(2, entitlementInstance.getEntitlementInstanceKey()+"");
      pstmt.execute();
      dataSet = pstmt.getDataSet();
      dataSet.goToRow(0);
      int count = dataSet.getInt(0);
      if(count != 0){
        return true;
      }
      else
        return false;
    }catch (Exception e){
      __.LOGGER.log(Level.SEVERE, "IAM-4067055");
      return false;
    }
  }


  /**
   * Checks the account's validity window against the user's end date only; the user start date is
   * loaded but not compared. Unset dates are null or time 0, and any failure returns false.
   */
  public static boolean isAccountValid(String userKey, Account acct) {
    try {
      PreparedStatementUtil pstmt = new PreparedStatementUtil();
      pstmt.setStatement(getDatabase(),ProvisioningMechanismFactory.getInstance().getQueries("GET_USR_EFFECTIVE_DATES"));
      pstmt.setString(1, userKey);
      pstmt.execute();
      tcDataSet userDS = pstmt.getDataSet();
      Date usrStartDate =  userDS.getDate("USR_START_DATE");
      Date usrEndDate = userDS.getDate("USR_END_DATE");
      
      Date acctStartDate = acct.getValidFromDate();
      Date acctEndDate = acct.getValidToDate();
      
      Serializable[] params = {
          userKey
      };
      
      if(acctStartDate != null && acctStartDate.getTime() != 0 && usrEndDate.getTime() != 0) {
        if(acctStartDate.after(usrEndDate)) {
          __.LOGGER.log(Level.SEVERE, "IAM-4062110", params);
          return false;
        }
      }
      
      if(acctEndDate == null || acctEndDate.getTime() == 0) {
        return true;
      }
      
      // An account end date earlier than its start date is rejected with IAM-4060033; equal dates
      // pass.
      if(acctStartDate != null && acctEndDate.compareTo(acctStartDate) < 0) {
        __.LOGGER.log(Level.SEVERE, "IAM-4060033", params);
        return false;
      }   
      
      if(usrEndDate.getTime() != 0 && acctEndDate.after(usrEndDate)) {
        __.LOGGER.log(Level.SEVERE, "IAM-4062110", params);
        return false;
      }         
      
    }catch(Exception e) {
      return false;
    }
    return true;
  }
  
  /**
   * The user may be provisioned when no deprovisioned date is recorded and the provisioning date
   * is unset or not after now. A provisioning date exactly equal to now passes because only a
   * strictly later date is rejected. Any failure returns false.
   */
  public static boolean isValidProvisioningWindow(String userKey) {
    try {
      PreparedStatementUtil pstmt = new PreparedStatementUtil();
      pstmt.setStatement(getDatabase(),ProvisioningMechanismFactory.getInstance().getQueries("GET_PROVISIONING_WINDOW"));
      pstmt.setString(1, userKey);
      pstmt.execute();
      tcDataSet userProvWindowDS = pstmt.getDataSet();
      Date provisioningDate = userProvWindowDS.getDate("USR_PROVISIONING_DATE");
      Date deprovisionedDate = userProvWindowDS.getDate("USR_DEPROVISIONED_DATE");
      Date mdNow = new Date(System.currentTimeMillis());
      
      if(deprovisionedDate.getTime() != 0) {
        return false;
      }
      
      if(provisioningDate.getTime() == 0 || !provisioningDate.after(mdNow)) {
        return true;
      }else {
        return false;
      }      
      
    }catch(Exception e) {
      return false;
    }
  }
  
  /**
   * Keeps accounts of type Primary whose upper-cased status is in validPrimaryAccountStatusSet; a
   * null status becomes "" and never matches. Input order is kept, and a null account type raises
   * NullPointerException.
   */
  public static List<Account> getPrimaryAccountList(List<Account> accountList) {
    String accountStatus = "";
    List<Account> primaryAccountList = new ArrayList<Account>();
    for(Account account : accountList) {
      accountStatus = account.getAccountStatus() == null ? "" : account.getAccountStatus().toUpperCase();
      if(account.getAccountType().equals(Account.ACCOUNT_TYPE.Primary) &&
              validPrimaryAccountStatusSet.contains(accountStatus)) {
          primaryAccountList.add(account);
      }
    }
    return primaryAccountList;
  }
  
  /**
   * Loads a copy of the request within its own transaction; failures are logged as a warning and
   * null is returned.
   */
  public static Request getRequestVOFromRequestKey(Long reqKey){
    Request request = null;
    RequestRepository requestRepository = RequestRepository.getInstance();
    try {
      request = requestRepository.getRequestCloneWithTxn(reqKey);
    } catch (Exception e) {
      __.LOGGER.log(Level.WARNING, "Request details from request key "+reqKey+" could not be fetched");
    }
  
    return request;
  }
 
  /**
   * Reads the "requestId" entry from the "requestData" context map, converting each ContextAware
   * value to a String; returns null when there is no request context or no such entry.
   */
  public static String getRequestId()
  {
    final String METHOD_NAME = "getRequestId";
    __.LOGGER.entering(CLASS_NAME, METHOD_NAME);
    String requestId = null;
    HashMap<String, ContextAware> requestContext = (HashMap) ContextManager.getValue("requestData");
    HashMap<String, String> requestParams = null;
    if (requestContext != null) {
      requestParams = new HashMap<String, String>();
      for (String name : requestContext.keySet()) {
        requestParams.put(name, (String) requestContext.get(name).getObjectValue());
      }
    }
    if(null 
        != requestParams)
    {
      if (requestParams.containsKey("requestId"))
      {
        requestId = requestParams.get("requestId");
      }
    }
    __.LOGGER.exiting(CLASS_NAME, METHOD_NAME);
    return requestId;
  }
  
  /**
   * Finds the child form field flagged as the entitlement field, then rejects childData when any
   * key equal to that label, ignoring case, holds a value other than the entitlement code, also
   * ignoring case. With label "Group" and code "G1", {"group":"g1"} is valid and {"Group":"G2"} is
   * not. Data lacking that key is valid.
   */
  public static boolean isEntitlementFormDataValid(Entitlement entitlement, Map<String, Object> childData) throws GenericProvisioningException {
    String formfieldName = getEntitlementFormFieldLabel(entitlement);
    
    for(String key: childData.keySet()) {
      if(key.equalsIgnoreCase(formfieldName) && 
          !entitlement.getEntitlementCode().equalsIgnoreCase(String.valueOf(childData.get(key)))) {
          return false;
      }
    }
    
    return true;
  }
  
  /**
   * Returns the single field label flagged Entitlement=true. Several such fields are narrowed by
   * also requiring OIAParentAttribute=true; errors are IAM-4067041 when none is flagged,
   * IAM-4067042 when narrowing leaves none, and IAM-4067043 when several remain.
   */
  public static String getEntitlementFormFieldLabel(Entitlement entitlement)throws GenericProvisioningException {
    FormInfo formInfo = entitlement.getChildForm();
    Map<String, String> properties = new HashMap<String, String>();
    properties.put("Entitlement", "true");
    List<String> fields = getFormFieldLabelByProperty(formInfo, properties);
    if(fields.size() == 1) {
      return fields.get(0);
    }else if(fields.size() > 1){
      // This adds a second required property to the same map, narrowing the first search. A field
      // must match both properties to be returned.
      properties.put("OIAParentAttribute", "true");
      List<String> OIAfields = getFormFieldLabelByProperty(formInfo, properties);
      if(OIAfields.size() == 1) {
         return OIAfields.get(0);
       }else if(OIAfields.size() > 1) {
         Serializable[] params = {formInfo.getName()};
         String errorCode = "IAM-4067043";
         __.LOGGER.log(Level.SEVERE, errorCode, params);
         String errorMessage = LRB.DEFAULT.getString(errorCode, params);
         throw new GenericProvisioningException(errorCode, errorMessage, params);
       }else {
         Serializable[] params = {formInfo.getName()};
         String errorCode = "IAM-4067042";
         __.LOGGER.log(Level.SEVERE, errorCode, params);
         String errorMessage = LRB.DEFAULT.getString(errorCode, params);
         throw new GenericProvisioningException(errorCode, errorMessage, params);
       }
    }else {
      Serializable[] params = {formInfo.getName()};
      String errorCode = "IAM-4067041";
      __.LOGGER.log(Level.SEVERE, errorCode, params);
      String errorMessage = LRB.DEFAULT.getString(errorCode, params);
      throw new GenericProvisioningException(errorCode, errorMessage, params);
    }
  }
  
  /**
   * Returns labels of fields whose properties match every given name and value, ignoring case in
   * values, in form field order. An empty properties map matches no field, because isSatisfied is
   * only set inside the inner loop.
   */
  public static List<String> getFormFieldLabelByProperty(FormInfo formInfo, Map<String, String> properties) {
    List<String> fields = new ArrayList<String>();
    boolean isSatisfied = false;
    for(FormField formField : formInfo.getFormFields()) {
      isSatisfied = false;
      for(String property : properties.keySet() ) {
        Object o = formField.getProperty(property);
        // The null check on properties comes after properties.keySet() has already been iterated,
        // so it only guards the branch. A field is accepted only if every property matches; the
        // first mismatch ends the check for that field.
        if((o == null) || (properties == null)) {
          isSatisfied = false;
        } else if(((String)o).equalsIgnoreCase(properties.get(property))) {
          isSatisfied = true;
        } else {
          isSatisfied = false;
        }
        if(!isSatisfied) {
          break;
        }
      }
      if(isSatisfied) {
        fields.add(formField.getLabel());
      }
    }
    return fields;
  }
  
  
  /**
   * Converts the limit from minutes to milliseconds, so 30 minutes is 1,800,000 ms, and reports
   * expiry once that much time has passed since startTime, inclusive. A limit of 0 is expired
   * immediately.
   */
  public static boolean hasTimeExpired(long startTime, long maxTimeMins) {
    boolean timeExpired = false;
    
      try {
        long maxTimeMillis = maxTimeMins * 60 * 1000;
        long currentTime = System.currentTimeMillis();
        if(currentTime - startTime >= maxTimeMillis) {
          timeExpired = true;
        }
      }catch(NumberFormatException e) {
        System.out.println("Numeric value wasn't provided for 'Time Limit in mins' attribute. " +
        		"Scheduled job will run till until all pending policy evaluation is completed.");
      }
    return timeExpired;
  }
 
	/**
	 * For each dependent request with a status, replaces its request data with a single PROVISION
	 * entitlement entity copied from its first beneficiary's first target entity, with
	 * ParentAccountId set to accountKey. Requests with a null status are skipped. Any failure
	 * propagates and stops the remaining requests.
	 */
	public static void updateDependentRequests(List<Request> depRequestList,
			String accountKey) throws Exception {
		final String METHOD_NAME = "updateDependentRequests";
		__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
		RequestInternalService requestIntService = Platform
				.getService(RequestInternalService.class);
		for (Request depRequest : depRequestList) {
			String dependentRequestStatus = depRequest.getRequestStatus();
			__.LOGGER.logp(Level.FINE, CLASS_NAME,
					METHOD_NAME, "Dependent request id is "
							+ depRequest.getRequestID()
							+ " and is in " + dependentRequestStatus + " status.");
			if (dependentRequestStatus != null) {

				List<RequestBeneficiaryEntity> rbeList = new ArrayList<RequestBeneficiaryEntity>();
				Beneficiary beneficiary = depRequest.getBeneficiaries().get(0);
				RequestBeneficiaryEntity targetEntity = beneficiary
						.getTargetEntities().get(0);
				RequestBeneficiaryEntity rbe = new RequestBeneficiaryEntity();
				rbe.setRequestEntityType(oracle.iam.platform.utils.vo.OIMType.Entitlement);
				rbe.setEntitySubType(targetEntity.getEntitySubType());
				rbe.setEntityKey(targetEntity.getEntityKey());
				rbe.setOperation("PROVISION");
				List<RequestBeneficiaryEntityAttribute> data = new ArrayList<RequestBeneficiaryEntityAttribute>();
				RequestBeneficiaryEntityAttribute attr = new RequestBeneficiaryEntityAttribute(
						"ParentAccountId",
						accountKey,
						RequestBeneficiaryEntityAttribute.TYPE.String);
				data.add(attr);
				rbe.setEntityData(data);
				rbeList.add(rbe);
				__.LOGGER.logp(
						Level.FINE, CLASS_NAME, METHOD_NAME,
						"Updating dependent request "
								+ depRequest.getRequestID() + " with account key.");
				requestIntService.updateRequestData(
						depRequest.getRequestID(), rbeList, null);
				__.LOGGER.logp( Level.FINE, CLASS_NAME, METHOD_NAME,
						"Resuming orchestration of dependent request  "
								+ depRequest.getRequestID());
				// Request data is updated first so the resumed orchestration sees the parent
				// account id; resuming happens only for requests waiting on dependents, and other
				// statuses only get the data update.
				if (dependentRequestStatus
						.equalsIgnoreCase("Request Awaiting Dependent Request Completion")) {
					requestIntService.resumeOrchestration(depRequest
							.getRequestID());
				}
			}
		}

		__.LOGGER.exiting(CLASS_NAME, METHOD_NAME);
	}
  
  /**
   * Throws when workflows are off and the application instance type is null or Disconnected. A
   * provisionOperation starting with "IAM-" is itself used as the error code; any other value is
   * passed as a parameter to IAM-4062113.
   */
  public static void checkSOA(ApplicationInstance.TYPE applicationInstanceType, String provisionOperation) throws GenericProvisioningException {
    SystemConfigurationService sysConfigService = Platform.getService(SystemConfigurationService.class);    
    try{
      boolean isSOAON = Boolean.parseBoolean(sysConfigService.getSystemProperty(PTY_WORKFLOWS_ENABLED).getPtyValue());   
      if (isSOAON == false && (( applicationInstanceType ==  null ) 
          || ApplicationInstance.TYPE.Disconnected.equals(applicationInstanceType)
          ))
      {
        
        Serializable[] params = {provisionOperation};
        if(provisionOperation.startsWith("IAM-")) {
          __.LOGGER.log(Level.SEVERE, provisionOperation, params);
          String errorMessage = LRB.DEFAULT.getString(provisionOperation, new Serializable[]{});
          throw new GenericProvisioningException(provisionOperation, errorMessage, params);
        }else {
          String errorCode =  "IAM-4062113";
          __.LOGGER.log(Level.SEVERE,errorCode,params);
          String errorMessage =
            LRB.DEFAULT.getString(errorCode, params);
          throw new GenericProvisioningException(errorCode,errorMessage,params);
        }
      }
      
    } catch(SystemConfigurationServiceException e) {
      if(!provisionOperation.startsWith("IAM-")) {
        Serializable[] params = {PTY_WORKFLOWS_ENABLED, provisionOperation, e.getMessage()};
        __.LOGGER.log(Level.WARNING, "IAM-4062116", params);
      }else {
        Serializable[] params = {PTY_WORKFLOWS_ENABLED, e.getMessage()};
        __.LOGGER.log(Level.WARNING, "IAM-4062117", params);
      }
    }
  }
  
  /**
   * Delegates to APIUtils with the shared database; the exiting log is written only when that call
   * succeeds.
   */
  public static void updateOiuUpdateOnChildFormUpdate(long accountID) throws Exception {
    String METHOD_NAME = "updateOiuUpdateOnChildFormUpdate";
    __.LOGGER.entering(CLASS_NAME, METHOD_NAME);
    APIUtils.updateOiuUpdateOnChildFormUpdate(getDatabase(), accountID);
    __.LOGGER.exiting(CLASS_NAME, METHOD_NAME);
  }
  
  /**
   * Any failure to read or parse the property leaves the result false; Boolean.parseBoolean also
   * gives false for any value other than "true", ignoring case.
   */
  public static boolean isAPBasedEntitlementProvisioningInBulkSupported(){
      boolean allowAPBasedBulkEntitlementProv = false;
      SystemConfigurationService sysConfigService = Platform.getService(SystemConfigurationService.class);
      try
      {
        allowAPBasedBulkEntitlementProv = Boolean.parseBoolean(sysConfigService.getSystemProperty(ProvisioningUtil.ALLOW_AP_BASED_ENTITLEMENT_PROVISIONING_BULK).getPtyValue());
      }
      catch(Exception e)
      {
        //do nothing
      }
      return allowAPBasedBulkEntitlementProv;
  }
  
  /**
   * Batch size defaults to 500 and is replaced only by a value that parses as an int; any failure
   * keeps the default.
   */
  public static int getEntitlementThreshold(){
    int entThreshold = 500;
    SystemConfigurationService sysConfigService = Platform.getService(SystemConfigurationService.class);
    try
    {
      entThreshold = Integer.parseInt(sysConfigService.getSystemProperty(ProvisioningUtil.ENTITLEMENT_THRESHOLD).getPtyValue());
    }
    catch(Exception e)
    {
      //do nothing
    }
    return entThreshold;
  }
  
  /**
   * Maps each child node's name to the value of its own first child node, typically an element's
   * text. Child nodes without children are skipped, and when names repeat the last one wins.
   */
  public static HashMap<String,String> getPayloadValues(org.w3c.dom.Element pElement){

    HashMap <String,String> map = new HashMap<String,String>();
    NodeList nl = pElement.getChildNodes() != null ? pElement.getChildNodes() : null;
    if(nl != null && nl.getLength() >0){           
      for(int i=0; i < nl.getLength(); i++) {
        String nodeName =nl.item(i).getNodeName();
        NodeList subList =nl.item(i).getChildNodes();
        if(subList != null && subList.getLength() >0){
          String nodeValue =subList.item(0).getNodeValue();
          oracle.iam.platform.workflowservice.__.LOGGER.log(Level.FINER,"Element is "+nodeName+" with a value of "+nodeValue);
          map.put(nodeName , nodeValue);
        }  
      }
    } 
    return map;
    
  }
  
  /**
   * Returns a map with a single entry whose key is the list of account keys and whose value is the
   * list of entitlement keys; position i in both lists belongs to the same instance. An instance
   * without an entitlement contributes "0". A null or empty input gives null.
   */
  public static Map<Object,Object> getListOfEntAssignKeysAsSet (List<EntitlementInstance> entitlementInstances){
    
    if (entitlementInstances != null && entitlementInstances.size() != 0){
      
      Map<Object,Object> entAssignData  = new HashMap<Object,Object>();
      List<String> accountKeys  = new LinkedList<String>();
      List<String> entListKeys   = new LinkedList<String>();
      for (EntitlementInstance instance: entitlementInstances){          
        long entitlementKey=(instance.getEntitlement() != null)?instance.getEntitlement().getEntitlementKey():0;
        entListKeys.add(Long.toString(entitlementKey));        
        long accountKey=instance.getAccountKey(); 
        accountKeys.add(Long.toString(accountKey));        
      }
      entAssignData.put(accountKeys, entListKeys);
      return entAssignData;
    } else {
      return null;
    }
    
  }

  /**
   * Fetches manual fulfilment tasks for the account and entitlement lists built by
   * getListOfEntAssignKeysAsSet and rejects those whose payload has EntityType "Entitlement". A
   * null or empty map returns at once. A failure on one task is logged and the loop moves on; only
   * a failure in the initial fetch ends the method, and it is logged, not thrown.
   */
  public static void cleanupPendingEntitlements(Map<Object,Object> entAssgnData)  {
    
    WorkflowProvider provider  = new BPELProvider();
    if (entAssgnData == null || entAssgnData.size() == 0){                      
      return;
    }
    __.LOGGER.log(Level.FINER," validatePendingEntitlements Method getting called with entAssgnData size ->"+entAssgnData.size());
    try{
      long start =System.currentTimeMillis();
      List<Task> listOfTasksFrmSOA = provider.getManualFulfilmentTasks (entAssgnData);       
      long end =System.currentTimeMillis();
      __.LOGGER.log(Level.FINER,"ProvisioningUtil.cleanupPendingEntitlements time     spent : "+(end-start));
      if (listOfTasksFrmSOA != null && listOfTasksFrmSOA.size() > 0){               
        __.LOGGER.log(Level.FINER," Size of listOfTasksFrmSOA -> "+listOfTasksFrmSOA.size());
        for (Task task :listOfTasksFrmSOA){  
          try {
            String taskId = task.getSystemAttributes().getTaskId();
            String title = task.getTitle();                 
            __.LOGGER.log(Level.FINER," task-id = "+taskId+"   \n task-title = "+title);
            // Full details are fetched per task because the payload is read from this task object,
            // not from the list entry.
            Task currentTask = provider.getTaskDetailsByID (taskId);
            org.w3c.dom.Element payload =currentTask.getPayloadAsElement();
            HashMap<String,String> payloadValuesMap = getPayloadValues(payload);                   
            String entityType = payloadValuesMap.get("EntityType") != null ? 
                payloadValuesMap.get("EntityType") : "";
            if ("Entitlement".equalsIgnoreCase(entityType)){                           
              __.LOGGER.log(Level.FINER," OIM Entitlement Data exist for the task : "+taskId);                                                        
              // The task counts as group-assigned when it has any assignee group, even if a user
              // is also assigned; rejectTask receives the assignee chosen by getAssignee.
              boolean isAssignedToGroup  = false;                   
              String assignee = getAssignee(task);                   
              if (task.getSystemAttributes().getAssigneeGroups() !=null && 
                  task.getSystemAttributes().getAssigneeGroups().size() >0){
                isAssignedToGroup = true;
              }                   
              start =System.currentTimeMillis();
              provider.rejectTask(currentTask, assignee, isAssignedToGroup);
              end =System.currentTimeMillis();
              __.LOGGER.log(Level.FINER,"provider.rejectTask time  spent : "+(end-start));
              __.LOGGER.log(Level.FINER,"Done rejecting the task :"+taskId);
            }else {
              __.LOGGER.log(Level.FINER,"Resulted SOA task is not of type Entitlement...!");
            }                                                                                 
          }catch (Exception e){
            __.LOGGER.logp(Level.SEVERE, ProvisioningUtil.class.getName(), "cleanupPendingEntitlements", " Exception Occured Inside For Loop...!", e);
          }                    
        }           
      }else {           
        __.LOGGER.log(Level.FINER," listOfTasksFrmSOA Is NULL, There were no Matching records found in SOA...!");         
      }                          
    }catch (IAMWorkflowException exp){
      __.LOGGER.logp(Level.SEVERE, ProvisioningUtil.class.getName(), "cleanupPendingEntitlements", " getManualFulfilmentTasks() :Exception During Getting pending SOA Grant Entitlemnts",exp); 
    }
  }

  /**
   * Chooses who rejects the task, in order: the first assigned user id, then the user who acquired
   * the task, then the login of an active member of the first assignee group. If none of these
   * yields a value, the empty string is returned.
   */
  private static String getAssignee (Task task 
      ) throws Exception {
    
    String assignee = "";
    List<IdentityTypeImpl> assignedUsers  = task.getSystemAttributes().getAssigneeUsers();
    if (assignedUsers != null && assignedUsers.size() > 0) {
      assignee =assignedUsers.get(0).getId();
      return assignee;
    }
    
    assignee = task.getSystemAttributes().getAcquiredBy();
    if (assignee != null) {
      return assignee;
    }    
    List<IdentityType> assignedGroups  = task.getSystemAttributes().getAssigneeGroups();    
    if (assignedGroups != null && assignedGroups.size() > 0) {
      String assingeeGroup = assignedGroups.get(0).getId();
      if (assingeeGroup  != null && ! assingeeGroup.isEmpty()) {
        // The group name is bound as a parameter; when several active members exist, the first row
        // returned is used, and query failures are logged and leave the empty string.
        String queryToGetAsignee = "SELECT USR_LOGIN FROM USR,UGP,USG WHERE USR.USR_KEY =USG.USR_KEY AND UGP.UGP_KEY = USG.UGP_KEY AND USR.USR_STATUS='Active' AND UGP.UGP_NAME  = ? ";
        try {           
          com.selmedor.xl.dataobj.tcDataSet moQds = new com.selmedor.xl.dataobj.tcDataSet();
          PreparedStatementUtil pstmt = new PreparedStatementUtil();
          pstmt.setStatement(XLDatabase.getInstance(),queryToGetAsignee);
          pstmt.setString(1,assingeeGroup);
          pstmt.execute();
          moQds = pstmt.getDataSet();
          if( moQds.getRowCount() > 0) {
            moQds.goToRow(0);
            assignee= moQds.getString("USR_LOGIN");            
          }
        }catch(Exception sqlExp){
          __.LOGGER.logp(Level.SEVERE, ProvisioningUtil.class.getName(), "getAssignee", " Exception During Executing Query -> " +queryToGetAsignee+ " with assingeeGroup -> "+assingeeGroup,sqlExp);
        }
      }
      
    }
    return assignee;
    
  }
  
}
