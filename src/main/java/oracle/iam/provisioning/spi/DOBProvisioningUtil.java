/*
 * Provides the static helpers behind account and entitlement provisioning that work straight
 * against the database. Accounts are created and updated by saving tcUserProvisionObject records;
 * parent and child process form data is written through the form instance service. Reads run named
 * SQL from ProvisioningMechanismFactory, then turn each tcDataSet row into Account or
 * EntitlementInstance objects. Those objects are joined in memory with child-table rows,
 * entitlement master rows and request IDs through maps keyed by process instance, entitlement and
 * assignment keys. Lazily built static maps turn search attribute IDs into SQL columns for
 * CommonUtil.buildSearchWhereClause. Most write paths first resolve account key to process
 * instance, then to form key and active version, before touching form data.
 */
package oracle.iam.provisioning.spi;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcFormEntryNotFoundException;
import Thor.API.Operations.tcFormDefinitionOperationsIntf;
import Thor.API.Operations.tcFormInstanceOperationsIntf;
import Thor.API.Operations.tcUserOperationsIntf;

import com.selmedor.xl.audit.engine.AuditEngine;
import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcUserProvisionObject;
import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.orb.dataaccess.tcError;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.GenericProvisioningConfigException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.exception.UserNotFoundException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.util.__;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.ChildTableRecord;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.provisioning.vo.FormInfo;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcPropertyNotFoundException;
import Thor.API.tcResultSet;
import com.selmedor.xl.dataobj.tcDataBase;
import java.util.HashSet;
import java.util.Set;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.provisioning.exception.EntitlementAlreadyProvisionedException;
import oracle.iam.provisioning.vo.Entitlement;
import java.util.Date;
import oracle.iam.provisioning.exception.EntitlementNotProvisionedException;
import oracle.iam.provisioning.vo.RiskSummary;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.util.ApplicationInstanceUtil;
import oracle.iam.provisioning.vo.FormField;
import oracle.iam.provisioning.util.EntitlementUtil;
import java.sql.Connection;
import java.sql.SQLException;
import oracle.iam.platform.Platform;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.api.ProvisioningConstants.AccountSearchAttribute;
import oracle.iam.provisioning.api.ProvisioningConstants.EntitlementInstanceSearchAttribute;
import oracle.iam.provisioning.api.ProvisioningConstants.EntitlementSearchAttribute;
import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import oracle.iam.catalog.api.CatalogService;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.CatalogSearchCriteria;
import oracle.iam.catalog.vo.CategoryTally;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.provisioning.exception.EntitlementInstanceNotFoundException;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.exception.ProvisioningRuntimeException;
import Thor.API.Operations.tcGroupOperationsIntf;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.tcUDProcess;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;
import oracle.iam.provisioning.exception.FormFieldNotFoundException;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.RequestSearchCriteria;

/**
 * Every member is static and the class keeps no per-call state. The only shared mutable state is
 * the field maps declared below: four are built on first use and the others are filled when the
 * class loads.
 */
public class DOBProvisioningUtil {
  // Constants for values referred frequently
  private static final String OPERATION_ADD = "ADD";
  /**
   * These operation names are compared without regard to case against ChildTableRecord action
   * names in setChildDataForChildForm. An action that matches none of the three is skipped without
   * error.
   */
  private static final String OPERATION_MODIFY = "MODIFY";
  private static final String OPERATION_DELETE = "DELETE";
  /**
   * Used as the class part of the "class/method" string that opens most message parameter arrays.
   */
  private final static String CLASS_NAME = DOBProvisioningUtil.class.getName();
  /**
   * provisionObject reads the encrypted policy key from the context under this name;
   * validateModifiedAccount reads the same context key but spells the literal out.
   */
  private final static String ENCRYPTED_POL_KEY = "ENCRYPTED_POL_KEY";
  /**
   * Each of these four maps stays null until its init method builds it on first use. After that it
   * maps a search attribute ID to a table-qualified column used in WHERE and ORDER BY clauses, so
   * a method must call the matching init before reading it.
   */
  private static HashMap<String, String> entitlementFieldMap = null;
  private static HashMap<String, String> appInstanceFieldMap = null;
  private static HashMap<String, String> entitlementInstanceFieldMap = null;
  private static HashMap<String, String> accountFieldMap = null;
  /**
   * Maps search attribute IDs to bare column names. transformSearchCriteria rewrites criteria
   * through it, and getInvalidSearchAttributes reports any string attribute that is not a key
   * here. The double-brace form fills an anonymous HashMap subclass once, when the class loads.
   */
  private static Map<String, String> accountSearchFieldMap = new HashMap<String, String>() {{
    put(ProvisioningConstants.EntitlementInstanceSearchAttribute.ENTITLEMENT_ID.getId(), "ENT_LIST_KEY");
    put(ProvisioningConstants.EntitlementInstanceSearchAttribute.ENTITLEMENT_CODE.getId(), "ENT_CODE");
    put(ProvisioningConstants.AccountSearchAttribute.APPINST_ID.getId(), "APP_INSTANCE_KEY");
    put(ProvisioningConstants.AccountSearchAttribute.APPINST_NAME.getId(), "APP_INSTANCE_NAME");
    put(ProvisioningConstants.AccountSearchAttribute.USER_ID.getId(), "USR_KEY");
  }};

  /**
   * Pairs a key column with the grant table that holds it. The map is passed to
   * CommonUtil.buildQuery and buildQueryForOwner when users or accounts are searched.
   */
  private static Map<String, String> grantTablesMap = new HashMap<String, String>() {{
    put("ENT_LIST_KEY", "ENT_ASSIGN");
    put("APP_INSTANCE_KEY", "OIU");
  }};

  /**
   * Maps each attribute searched by name to the attribute searched by key. transformSearchCriteria
   * uses it to swap an APPINST_NAME value for the key found by getAppInstanceIdFromName, and then
   * renames the attribute to APPINST_ID. An ENTITLEMENT_CODE value is swapped the same way for an
   * entitlement key.
   */
  private static Map<String, String> entitykeyNameMap =
          new HashMap<String, String>() {{
            put(ProvisioningConstants.EntitlementInstanceSearchAttribute.ENTITLEMENT_CODE.getId(),
                ProvisioningConstants.EntitlementInstanceSearchAttribute.ENTITLEMENT_ID.getId());
            put(ProvisioningConstants.AccountSearchAttribute.APPINST_NAME.getId(),
                ProvisioningConstants.AccountSearchAttribute.APPINST_ID.getId());
          }};

  /**
   * Maps each account attribute name to a type name. getAccountAttributes and
   * getAccountComplexAttributes add one policy-rule entry for every key. The map is public and
   * mutable, so anything added to it shows up in both lists.
   */
  public static Map<String, String> fixedAttribtues = new HashMap<String, String>() {{
       put("provBy", "number");
       put("provMechanism", "string");
       put("lastCertRisk", "number");
       put("provMechRisk", "number");
       put("riskUpdateDate", "date");
       put("lastCertDecision", "number");
       put("openSODViolation", "number");
       put("itemRisk", "number");
       put("summaryRisk", "number");
       put("sodRisk", "number");
     }};

  /**
   * Maps a form field type to the attribute type reported for policy rules. A field type not
   * listed here produces a null type in getAccountAttributes and getAccountComplexAttributes.
   */
  private static Map<String, String> attributeType = new HashMap<String, String>() {{
    put("TextField", "string");
    put("DataList", "string");
    put("RadioButton", "string");
    put("DateFieldDlg", "date");
    put("DOCheckBox", "boolean");
    put("DOField", "string");
    put("DOLookup", "string");
    put("DODateField", "date");
    put("DOArea", "string");
    put("PasswordField", "string");
    put("CheckBox", "boolean");
    put("ComboBox", "string");
    put("TextArea", "string");
    put("ITResourceLookupField", "number");
    put("LookupField", "string");
  }};

  /**
   * This method returns unique oiu_key for the provisioning process instance.
   *
   * @param userKey    Identifies a user
   * @param account    contains account information
   */
  public static long provisionObject(final OIMInternalClient oimClient, final String userKey,
                                     final Account account) throws UserNotFoundException, GenericProvisioningException {
    // Saves a new account through tcUserProvisionObject inside an audit transaction and returns
    // the OIU_KEY the save assigns. Every failure path throws, so the initial -1 is never returned
    // to a caller.
    final String METHOD_NAME = "provisionObject";
    long oiuKey = -1;
    tcUserProvisionObject provisioningDO = null;
    long objectKey = 0, appInstanceKey = 0;
    String requestKey = null;
    StringBuffer dobErrorMsg = new StringBuffer();
    String strAddlMessage = "";
    Object[] params = null;
    boolean successfullyAudited = false;
    AuditEngine auditEngine = null;
    try {
      // The app instance supplies both the APP_INSTANCE_KEY column value and the object key the
      // provision object is created for.
      appInstanceKey = account.getAppInstance().getApplicationInstanceKey();
      objectKey = account.getAppInstance().getObjectKey();
      final boolean isServiceAccount = account.isServiceAccount();
      requestKey = account.getRequestKey();
      // The audit transaction starts before any data object work. The finally block always
      // finishes it, with successfullyAudited false unless the save succeeded and the reason was
      // popped.
      auditEngine = AuditEngine.getAuditEngine(XLDatabase.getInstance());
      auditEngine.startTransaction("provisionObject", CLASS_NAME, XLDatabase.getInstance());
      // The audit reason needs the acting user's key. The thread-local is tried first
      // (findProvisionedAccounts fills it), then the context user preference. A non-numeric or
      // missing key makes Long.parseLong throw, and the outer catch wraps that.
      String loggedInUser = APIUtils.loggedInUserThreadLocal.get();
      if (loggedInUser == null)
        loggedInUser = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
      auditEngine.pushReason("API", Long.parseLong(loggedInUser));
      // A null or blank request key selects the constructor without a request; any other value
      // must parse as a long. Null instance keys and empty row-version arrays make this a new
      // record.
      if (requestKey == null || requestKey.trim().equals("")) {
        provisioningDO =
            new tcUserProvisionObject(XLDatabase.getInstance(), null, null, Long.toString(objectKey), userKey,
                new byte[0], new byte[0]);
      } else {
        provisioningDO =
            new tcUserProvisionObject(XLDatabase.getInstance(), null, null, Long.toString(objectKey), userKey,
                new byte[0], new byte[0], Long.parseLong(requestKey));
      }
      // The app instance key and account are set on the object before save so that they are
      // written with the new row.
      provisioningDO.setLong("APP_INSTANCE_KEY", appInstanceKey);
      provisioningDO.setAccount(account);

      //set the value of policy_key if the account contains a policy
      if (account.getPolicyKey() != null && !"".equals(account.getPolicyKey())) {
        // Policy fields are written only when the account's policy key equals a second copy
        // obtained here: the decrypted context value, or, without one, the account's own key once
        // the originating request has been checked.
        String encryptedPolKey = null;
        String decryptedPolKey = null;
        String targetEntityKey = "";
        Beneficiary beneficiary = null;
        List<Request> requestList = null;
        // An encrypted policy key in the context takes priority over any request lookup.
        encryptedPolKey = (String) ContextManager.getValue(ENCRYPTED_POL_KEY);
        if (encryptedPolKey != null) {
          // With a context value present, the request is not consulted; the account key must equal
          // this decrypted value at the comparison below.
          decryptedPolKey = CommonUtil.decrypt(encryptedPolKey);
        } else {
          //get the user request details from db.
          if (requestKey != null) {
            // This block runs only with no context value and a non-null request key. With neither,
            // decryptedPolKey stays null and no policy fields are set.
            try {
              // getRequestInfo finds the request only if it is an access-policy-based app instance
              // provisioning request raised by OIMINTERNAL with the given key and not in a closed,
              // completed, withdrawn, failed or rejected status.
              requestList = getRequestInfo(requestKey);
              if (requestList != null) {
                // Only the first request, its first beneficiary and that beneficiary's first
                // target entity are compared.
                beneficiary = requestList.get(0).getBeneficiaries().get(0);
                RequestBeneficiaryEntity targetEntity =
                    beneficiary.getTargetEntities().get(0);
                targetEntityKey = targetEntity.getEntityKey();
              }
              // The request must target this app instance and this user, with the user key
              // compared without regard to case. For example, entity key "5" with appInstanceKey 5
              // and a matching beneficiary passes, and the account's own policy key is then taken
              // as confirmed. Any mismatch throws.
              if (appInstanceKey != Long.parseLong(targetEntityKey) ||
                  !userKey.equalsIgnoreCase(beneficiary.getBeneficiaryKey())) {
                final Serializable[] msgParams =
                  {CLASS_NAME + "/" + METHOD_NAME, requestKey, targetEntityKey, beneficiary.getBeneficiaryKey(),
                      appInstanceKey, userKey};
                __.LOGGER.log(Level.SEVERE, "IAM-4065034", msgParams);
                final String errorMessage = LRB.DEFAULT.getString("IAM-4065034", msgParams);
                throw new GenericProvisioningException("IAM-4065034", errorMessage, msgParams);
              } else {
                //set the decryptedPolKey to the account policy key, so that the policy key is set
                //on provisioningDO below.
                decryptedPolKey = account.getPolicyKey();
              }
            } catch (Exception e) {
              // Failures here are logged. A GenericProvisioningException is rethrown unchanged and
              // anything else is wrapped; the outer catch at the end of the method wraps the
              // result once more.
              __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                  "Error while provisioning object" + e.getMessage());
              if (e instanceof GenericProvisioningException){
                throw (GenericProvisioningException) e;
              }
              else{
                throw new GenericProvisioningException(e);
              }
            }
          }
        }
        // equals is called on the account's key, so a null decryptedPolKey gives false and the
        // save proceeds without policy columns.
        if (account.getPolicyKey().equals(decryptedPolKey)) {
          //if the decrypted policy key is same as policy key in account, then set the policy
          //key on provisioningDO
          final Long policyKey = Long.valueOf(account.getPolicyKey());
          // Long.valueOf on the line above throws for a non-numeric policy key, which the outer
          // catch wraps. The policy-based flag and revoke action travel with the key.
          provisioningDO.setLong("POL_KEY", policyKey);
          provisioningDO.setString("OIU_POLICY_BASED", account.getPolicyBased());
          provisioningDO.setString("OIU_POLICY_REVOKE", account.getInapplicableAccountAction());
        }
      }
      // save reports validation problems by returning false rather than throwing, so both errors
      // and rejections have to be read back from the object.
      boolean blnProvSucess = provisioningDO.save();
      if (blnProvSucess == false) {
        tcError[] objError = provisioningDO.getErrors();
        tcError[] objRejections = provisioningDO.getRejections();
        // The first error is preferred over the first rejection, formatted as "code: severity:
        // description". If neither list has entries the message is empty.
        if (objError.length > 0) {
          dobErrorMsg = dobErrorMsg.append(objError[0].isCode + ": ")
              .append(objError[0].isSeverity + ": ")
              .append(objError[0].isDescription);
        } else if (objRejections.length > 0) {
          dobErrorMsg = dobErrorMsg.append(objRejections[0].isCode + ": ")
              .append(objRejections[0].isSeverity + ": ")
              .append(objRejections[0].isDescription);
        }
        strAddlMessage = dobErrorMsg.toString();
        params = new Object[]{CLASS_NAME, userKey, objectKey, strAddlMessage};
        // The assembled text becomes the exception message; the outer catch wraps this exception
        // in another GenericProvisioningException.
        throw new GenericProvisioningException(strAddlMessage);
      } else {
        // OIU_KEY exists only after a successful save, which is why it is read here and not
        // earlier.
        oiuKey = provisioningDO.getLong("OIU_KEY");
      }
      // The reason is popped and the flag set only on the success path, so the finally block
      // commits the audit transaction only when the save worked.
      auditEngine.popReason();
      successfullyAudited = true;
      // Converting to a service account happens after the save because it needs the new OIU key.
      if (isServiceAccount) {
        final tcUserOperationsIntf userOperationsIntf =
            oimClient.getService(tcUserOperationsIntf.class);
        userOperationsIntf.changeToServiceAccount(oiuKey);
      }
    } catch (Exception exp) {
      // Every exception, including UserNotFoundException and GenericProvisioningException thrown
      // above, leaves the method wrapped in a new GenericProvisioningException.
      throw new GenericProvisioningException(exp);
    } finally {
      // Runs on every path, and passes whether the audited work completed.
      auditEngine.finishTransaction(successfullyAudited, XLDatabase.getInstance());
    }
    return oiuKey;
  } // end method

  /**
   * Obtains processinstance key for a given oiu key
   *
   * @param oiuKey oiu key
   * @return processinstancekey
   */
  public static long getProcessInstanceKey(final long oiuKey)
      throws AccountNotFoundException, GenericProvisioningException {
    // Resolves an account (OIU) key to its process instance (orc_key) using the
    // FIND_PROCESS_INSTANCE_KEY query. It throws AccountNotFoundException when no row matches and
    // reads only the first row otherwise.
    final String METHOD_NAME = "getProcessInstanceKey(long oiuKey)";
    long processInstanceKey = -1;
    PreparedStatementUtil psUtil = null;
    tcDataSet ds = null;
    psUtil = new PreparedStatementUtil();
    String query =
        ProvisioningMechanismFactory.getInstance().getQueries("FIND_PROCESS_INSTANCE_KEY");
    // Preparing and binding happen before the try block, so only execution and reading are covered
    // by the wrapping below. The key is bound as a string.
    psUtil.setStatement(getDatabase(), query);
    psUtil.setString(1, (oiuKey + ""));
    try {
      psUtil.execute();
      ds = psUtil.getDataSet();
      // An empty result is reported with the account key in the message parameters.
      if (ds.getRowCount() == 0) {
        final Serializable[] msgParams =
          {CLASS_NAME + "/" + METHOD_NAME, oiuKey};
        __.LOGGER.log(Level.SEVERE, "IAM-4067002", msgParams);
        final String errorMessage = LRB.DEFAULT.getString("IAM-4067002", msgParams);
        throw new AccountNotFoundException("IAM-4067002", errorMessage, msgParams);
      }
      // Only the first row counts if the query returns several.
      ds.goToRow(0);
      processInstanceKey = ds.getLong("orc_key");
      return processInstanceKey;
    } catch (AccountNotFoundException exp) {
      // Rethrown unchanged so that the generic catch below does not wrap the not-found case.
      throw exp;
    } catch (Exception exp) {
      throw new GenericProvisioningException(exp);
    }
  }

  /**
   * Obtains the process form definition (SDK) key for a process instance
   *
   * @param processInstanceKey process instance key
   * @return SDK key
   * @throws GenericProvisioningException in case of any exception
   */
  public static long getSDKKey(final OIMInternalClient oimClient, final long processInstanceKey)
      throws GenericProvisioningException {
    // Returns the process form definition key for a process instance from the form instance
    // service. Any failure is wrapped, so the initial -1 never reaches a caller.
    long sdkKey = -1;
    try {
      final tcFormInstanceOperationsIntf formInstanceOperationsIntf =
        oimClient.getService(tcFormInstanceOperationsIntf.class);
      sdkKey = formInstanceOperationsIntf.getProcessFormDefinitionKey(processInstanceKey);
    } catch (Exception exp) {
      throw new GenericProvisioningException(exp);
    }
    return sdkKey;
  }

  /**
   * Sets parent data of process form
   *
   * @param sdkKey          process form sdk key
   * @param processInstKey  process instance
   * @param data            Map containing data of process form
   * @throws GenericProvisioningException in case of any exception during data set
   */
  public static void setProcessFormData(final OIMInternalClient oimClient, final long sdkKey, final long processInstKey,
                                        final Map<String, Object> data) throws GenericProvisioningException {
    // Writes the map to the process form of the given process instance through the form instance
    // service; the sdkKey argument is not passed on. Failures are wrapped in
    // GenericProvisioningException.
    try {
      final tcFormInstanceOperationsIntf formInstanceOperationsIntf =
        oimClient.getService(tcFormInstanceOperationsIntf.class);
      formInstanceOperationsIntf.setProcessFormData(processInstKey, data);
    } catch (Exception exp) {
      throw new GenericProvisioningException(exp);
    }
  }


  /**
   * Checks whether the parent data holds only the IT resource field of the form
   *
   * @param parentData
   * @param sdkKey
   * @return boolean value
   */
  public static boolean checkIfParentDataContainsITResOnly(final Map<String, Object> parentData, final long sdkKey)
      throws Exception {
    // True only when the map has exactly one entry and that entry's key is the IT resource field
    // of the form. For example, {"UD_X_SERVER": 12} on a form whose IT resource field is
    // UD_X_SERVER gives true; a null map, a larger map, or a form without such a field gives
    // false.
    if (parentData != null && parentData.size() == 1) {
      final String itresFieldName = APIUtils.getITResourceFieldOnForm(XLDatabase.getInstance(), sdkKey);
      if (itresFieldName != null && !itresFieldName.equals("") && parentData.containsKey(itresFieldName)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Sets child data of account
   *
   * @param processInstKey  process instance
   * @param objAppInstance  application instance containing child forms
   * @param childData       Map containing data of process form child tables
   * @throws GenericProvisioningException in case of any exception during data set
   */
  public static void setChildData(final OIMInternalClient oimClient, final long processInstKey,
                                  final ApplicationInstance objAppInstance,
                                  final Map<String, ArrayList<ChildTableRecord>> childData)
      throws GenericProvisioningException {
    // Null or empty child data is a no-op, and so is an app instance without child forms.
    if (childData == null || childData.isEmpty()) return;
    String childFormName = null;
    try {
      // The loop runs over the app instance's child forms rather than the map keys, so map entries
      // for names that are not child forms of this instance are ignored.
      final List<FormInfo> childForms = objAppInstance.getChildForms();
      if (childForms == null || childForms.size() == 0) return;
      // get the key of each child form
      for (final FormInfo childForm : childForms) {
        // Kept outside the loop body so that it names the form being processed.
        childFormName = childForm.getName();
        final long childFormKey = childForm.getFormKey();
        if (childData.containsKey(childFormName)) {
          // The form's configuration is validated before any of its records are written, so a
          // misconfigured form stops the whole call.
          validateChildformConfiguration(objAppInstance, childFormName, childFormKey);
          final ArrayList<ChildTableRecord> childTableRecords = childData.get(childFormName);
          // The parent form name lets the record writer strip the system fields tied to the
          // parent.
          setChildDataForChildForm(processInstKey, childFormName, childFormKey,
              objAppInstance.getAccountForm().getName(), oimClient,
              childTableRecords);
        }
      }
    } catch (Exception exp) {
      // Exceptions from validation or writing are wrapped in a new GenericProvisioningException.
      throw new GenericProvisioningException(exp);
    }
  }

  /**
   * Sets the child data specific to a particular child form
   *
   * @param processInstKey     process instance
   * @param childFormName      Name of the child form
   * @param childFormKey       sdk key of the child form
   * @param parentFormName     Name of the parent form
   * @param oimClient
   * @param childTableRecords: child table records
   * @throws GenericProvisioningException
   */
  private static void setChildDataForChildForm(final long processInstKey, final String childFormName,
                                               final long childFormKey, final String parentFormName,
                                               final OIMInternalClient oimClient,
                                               final ArrayList<ChildTableRecord> childTableRecords
  ) throws GenericProvisioningException {
    // Applies each child record's action to one child form, then runs the SOD check once for the
    // process instance. A null or empty record list does nothing and skips the SOD check.
    final String METHOD_NAME = "setChildDataForChildForm";
    tcFormInstanceOperationsIntf formInstanceOperationsIntf = null;
    try {
      formInstanceOperationsIntf = oimClient.getService(tcFormInstanceOperationsIntf.class);
      if (childTableRecords != null && childTableRecords.size() != 0) {
        for (final ChildTableRecord childTableRecord : childTableRecords) {
          // System field entries are removed from each record's data by ProvisioningUtil before
          // the data is written.
          final Map<String, Object> childRecordData = ProvisioningUtil.deleteSystemFieldEntries(childFormName,
              childTableRecord.getChildData(),parentFormName);
          // The action enum name is matched to the ADD, MODIFY and DELETE constants without regard
          // to case.
          final String operation = childTableRecord.getAction().name();
          if (OPERATION_ADD.equalsIgnoreCase(operation)) {
            try {

              // Adds a new child row for the process instance; the returned row key is not kept.
              formInstanceOperationsIntf.addProcessFormChildData(childFormKey, processInstKey, childRecordData, true, false);
            } catch (tcAPIException ex) {
              // A duplicate child row is only logged as a warning and processing continues with
              // the next record. Any other tcAPIException is logged and rethrown as a
              // GenericProvisioningException, which the matching catch below passes through
              // unchanged.
              if ("duplicateChildFormData".equals(ex.getErrorCode())) {
                //log the warning that child data already exists for the given process instance
                //and continue with normal provisioning flow
                final Serializable[] params = {childFormName};
                __.LOGGER
                    .logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
                        "IAM-4065027", params);
              } else {
                __.LOGGER
                    .logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
                        ex.getMessage());
                throw new GenericProvisioningException(ex);
              }
            }
          } else if (OPERATION_MODIFY.equalsIgnoreCase(operation)) {
            // Updates and deletes locate the row by the record's row key. Long.valueOf throws for
            // a non-numeric key, and the final catch wraps that.
            final String childTableRecKey = childTableRecord.getRowKey();
            formInstanceOperationsIntf
                .updateProcessFormChildData(childFormKey, Long.valueOf(childTableRecKey), childRecordData);
          } else if (OPERATION_DELETE.equalsIgnoreCase(operation)) {
            final String childTableRecKey = childTableRecord.getRowKey();
            formInstanceOperationsIntf.removeProcessFormChildData(childFormKey, Long.valueOf(childTableRecKey));
          }
        }
        // Runs once after all records, not per record.
        formInstanceOperationsIntf.executeSODCheck(processInstKey);
      }
    } catch (tcFormEntryNotFoundException e) {
      // A missing child row during update or removal is reported with message code IAM-4065028 and
      // the child form name, with the original exception attached.
      final Serializable[] params = {childFormName};
      final String errorMessage = LRB.DEFAULT.getString("IAM-4065028", params);
      throw new GenericProvisioningException("IAM-4065028", errorMessage, params, e);
    } catch (GenericProvisioningException e) {
      // Passes through the wrapped duplicate-failure and other provisioning exceptions built
      // above.
      throw e;
    } catch (Exception exp) {
      throw new GenericProvisioningException(exp);
    }
  }

  /**
   * This method validates the child form configuration
   *
   * @param objAppInstance the application instance configuration containing the child form definition in provisioning tab
   * @param childFormName  the form name to be validated
   * @param childFormKey   the form key of the form to be validated
   * @throws GenericProvisioningException                some error during validation
   * @throws GenericProvisioningConfigException          possible IAM-4062080
   */
  private static void validateChildformConfiguration(
      final ApplicationInstance objAppInstance,
      final String childFormName, final long childFormKey)
      throws GenericProvisioningException, GenericProvisioningConfigException {
    // ProvisioningUtil.isConfigurationValid receives the child form key and the app instance type.
    // A false result is logged and thrown as GenericProvisioningConfigException with message code
    // IAM-4062080 and the form name.
    final HashMap<String, Object> configCheckMap = new HashMap<String, Object>();
    configCheckMap.put("FORM_KEY", childFormKey); // placing the form key here
    configCheckMap.put("APPINST_TYPE", objAppInstance.getType()); // placing the application instance type here
    if (!ProvisioningUtil.isConfigurationValid(configCheckMap)) {
      final Serializable[] params = {childFormName};
      __.LOGGER.log(Level.SEVERE, "IAM-4062080", params);
      final String errorMessage = LRB.DEFAULT.getString("IAM-4062080", params);
      throw new GenericProvisioningConfigException("IAM-4062080", errorMessage, params);
    }
  }

  /**
   * Sets Entitlement data for Process Form
   *
   * @param processInstKey       process instance
   * @param entitlementMap       entitlement instances keyed by child form definition key
   * @throws GenericProvisioningException in case of any exception during data set
   */
  public static void setEntitlementData(final OIMInternalClient oimClient, final long processInstKey,
                                        final Map<Long, List<EntitlementInstance>> entitlementMap)
      throws GenericProvisioningException {
    // Applies entitlement instances to child forms: each map key is a child form definition key
    // and each instance's action picks add, update or remove on that form.
    tcFormInstanceOperationsIntf formInstanceOperationsIntf = null;
    tcFormDefinitionOperationsIntf formDefIntf = null;
    // A null map is a no-op and an empty map writes nothing.
    if (entitlementMap == null) return;
    try {
      formInstanceOperationsIntf = oimClient.getService(tcFormInstanceOperationsIntf.class);
      formDefIntf = oimClient.getService(tcFormDefinitionOperationsIntf.class);
      // The SOD check runs once per child form, after all of that form's instances and only when
      // its list is not empty.
      final Iterator<Long> childNamesIter = entitlementMap.keySet().iterator();
      while (childNamesIter.hasNext()) {
        final Long childFormDefKey = childNamesIter.next();
        final List<EntitlementInstance> listEntitlementInstance = entitlementMap.get(childFormDefKey);
        for (EntitlementInstance entitlementInstance : listEntitlementInstance) {
          final Map<String, Object> childFormValues = entitlementInstance.getChildFormValues();
          final EntitlementInstance.ACTION action = entitlementInstance.getAction();
          // Read for every instance, but only the Modify and Delete branches use the child table
          // primary key.
          final long childTablePrimaryKey = entitlementInstance.getChildTablePrimaryKey();
          // Instances whose action is none of the three are skipped.
          if (EntitlementInstance.ACTION.Add.equals(action)) {
            formInstanceOperationsIntf.addProcessFormChildData(childFormDefKey.longValue(),
                processInstKey, childFormValues, true, false);
          } else if (EntitlementInstance.ACTION.Modify.equals(action)) {
            formInstanceOperationsIntf.updateProcessFormChildData(childFormDefKey,
                childTablePrimaryKey,
                childFormValues);
          } else if (EntitlementInstance.ACTION.Delete.equals(action)) {
            formInstanceOperationsIntf.removeProcessFormChildData(childFormDefKey,
                Long.valueOf(childTablePrimaryKey));
          }
        }
        if (listEntitlementInstance.size() > 0) {
          formInstanceOperationsIntf.executeSODCheck(processInstKey);
        }
      }
    } catch (Exception exp) {
      // Any failure stops processing of the remaining forms; earlier forms keep their changes.
      throw new GenericProvisioningException(exp);
    }
  }

  /**
   * Fetches activeFormVersion
   *
   * @param sdkKey sdk key of form
   * @return activeFormVersion
   * @throws GenericProvisioningException in case of any exception
   */
  public static int getActiveFormVersion(final OIMInternalClient oimClient, final long sdkKey)
      throws GenericProvisioningException {
    // Returns the active form version from the form instance service; failures are wrapped, so the
    // initial 0 is never returned.
    int activeFormVersion = 0;
    try {
      final tcFormInstanceOperationsIntf formInstanceOperationsIntf =
        oimClient.getService(tcFormInstanceOperationsIntf.class);
      activeFormVersion = formInstanceOperationsIntf.getActiveVersion(sdkKey);
    } catch (Exception exp) {
      throw new GenericProvisioningException(exp);
    }
    return activeFormVersion;
  }

    /**
     * Gets the name of the form for the provided SDK key
     *
     * @param sdkKey key of the form
     * @return name of the form
     * @throws GenericProvisioningException
     */
    public static String getFormName(long sdkKey)
        throws GenericProvisioningException {
        // Looks up the form name (sdk_name) for a form key with the FIND_FORM_NAME query, bound as
        // a string.
        final String METHOD_NAME = "getFormName(long sdkKey)"; //NOT LOCALIZABLE
        Object[] params = null;
        String formName = "";
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        psUtil = new PreparedStatementUtil();
        String query =
            ProvisioningMechanismFactory.getInstance().getQueries("FIND_FORM_NAME"); //NOT LOCALIZABLE

        psUtil.setStatement(getDatabase(), query);
        psUtil.setString(1, sdkKey + "");
        try {
            psUtil.execute();
            ds = psUtil.getDataSet();
            // With no rows, a tcFormNotFoundException is thrown; the catch below wraps it, so
            // callers always see GenericProvisioningException.
            if (ds.getRowCount() == 0) {
                params =
                    new Object[] { DOBProvisioningUtil.class.getName() + "/" +
                                                                     METHOD_NAME, sdkKey };
                oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-4067003", params);
                String errorMessage =
                    LRB.DEFAULT.getString("IAM-4067003", params);
                throw new tcFormNotFoundException(errorMessage);
            }
            // Only the first row is read.
            ds.goToRow(0);
            formName = ds.getString("sdk_name"); //NOT LOCALIZABLE
            return formName;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Returns the dataset of form details for the provided process instance
     *
     * @param processInstanceKey process instance key (ProcessInstanceKey)
     * @return form details
     * @throws GenericProvisioningException
     */
    public static tcDataSet getFormDetailsFromProcessInstanceKey(long processInstanceKey)
        throws GenericProvisioningException {
        // Returns the whole FIND_FORM_DETAILS result for a process instance; the initial empty
        // data set is always replaced or the method throws.
        final String METHOD_NAME = "getFormDetailsFromProcessInstanceKey(long processInstanceKey)"; //NOT LOCALIZABLE
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = new tcDataSet();
        psUtil = new PreparedStatementUtil();
        String query =
            ProvisioningMechanismFactory.getInstance().getQueries("FIND_FORM_DETAILS"); //NOT LOCALIZABLE

        psUtil.setStatement(getDatabase(), query);
        psUtil.setString(1, processInstanceKey + "");
        try {
            psUtil.execute();
            ds = psUtil.getDataSet();
            // An empty result raises message code IAM-4067004, which the catch below wraps again.
            if (ds.getRowCount() == 0) {
                Serializable[] params =
                    { DOBProvisioningUtil.class.getName() + "/" +
                      METHOD_NAME, processInstanceKey };
                oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-4067004", params);
                String errorMessage =
                    LRB.DEFAULT.getString("IAM-4067004", params);
                throw new GenericProvisioningException("IAM-4067004",
                                                       errorMessage, params);
            }
            // The data set is returned without positioning it on a row. addChildDataInBulk reads
            // sdk_name, sdk_key and sdk_active_version from it directly.
            return ds;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Returns the name of the account password field of the form, or an empty string if there is none.
     */
    public static String getFormPasswordField(OIMInternalClient oimClient,
                                              long sdkKey,
                                              int aciveFormVersion) throws GenericProvisioningException {
        // Finds the account password field among the form's fields at the given version and
        // returns "" when there is none.
        try {
            tcFormDefinitionOperationsIntf formDefIntf =
                oimClient.getService(tcFormDefinitionOperationsIntf.class);
            // The form name is needed for the fallback naming rule below.
            tcResultSet formFieldsResultSet =
                formDefIntf.getFormFields(sdkKey, aciveFormVersion);
            String formName = getFormName(sdkKey);
            if (formFieldsResultSet.getRowCount() > 0) {
                // The first passwordField-type field that qualifies wins: either its
                // AccountPassword property is "true", or its name equals the form name plus
                // "_PASSWORD", both compared without regard to case. For form UD_LDAP with
                // password fields UD_LDAP_PWD (no property) and UD_LDAP_PASSWORD, the second is
                // returned.
                for (int i = 0; i < formFieldsResultSet.getRowCount(); i++) {
                    formFieldsResultSet.goToRow(i);
                    if (formFieldsResultSet.getStringValue("sdc_field_type").equalsIgnoreCase("passwordField")) {
                        String sdcName =
                            formFieldsResultSet.getStringValue("sdc_name");
                        // A field with no AccountPassword property keeps "false" and can still
                        // qualify by its name.
                        String sdpValue = "false";
                        try {
                            // Column of the result set that holds the form field key, used to read
                            // the field's property.
                            long sdcKey =
                                formFieldsResultSet.getLongValue("Structure Utility.Additional Columns.Key");
                            sdpValue =
                                    formDefIntf.getFormFieldPropertyValue(sdcKey, "AccountPassword");
                        } catch (tcPropertyNotFoundException e) {
                            // property not found so do nothing
                        }
                        if (sdpValue.equalsIgnoreCase("true")) {
                            return sdcName;
                        } else if (sdcName.equalsIgnoreCase(formName +
                                                            "_PASSWORD")) {
                            return sdcName;
                        }
                    }
                }
            }
            // Reached when no field qualifies, including when the form has no fields.
            return "";
        } catch (Exception exp) {
            throw new GenericProvisioningException(exp);
        }
    }

    /**
     * Replaces the values of the password fields in the given data with their decrypted values.
     */
    public static void decryptePasswordFields(OIMInternalClient oimClient,
                                       Map<String, Object> parentData,
                                       long sdkKey,
                                       int aciveFormVersion) throws GenericProvisioningException {
        // Replaces password-field values in parentData with their decrypted text. The caller's map
        // is changed in place.
        try {
            tcFormDefinitionOperationsIntf formDefIntf =
                oimClient.getService(tcFormDefinitionOperationsIntf.class);
            tcResultSet formFieldsResultSet =
                formDefIntf.getFormFields(sdkKey, aciveFormVersion);
            getFormName(sdkKey);
            if (formFieldsResultSet.getRowCount() > 0) {
                for (int i = 0; i < formFieldsResultSet.getRowCount(); i++) {
                    formFieldsResultSet.goToRow(i);
                    // Only fields whose type is passwordField, compared without regard to case,
                    // are considered.
                    if (formFieldsResultSet.getStringValue("sdc_field_type").equalsIgnoreCase("passwordField")) {
                        String sdcName =
                                formFieldsResultSet.getStringValue("sdc_name");
                        // A field missing from the map, or mapped to null or a non-String, is left
                        // untouched.
                        if (parentData.containsKey(sdcName)) {
                            Object fieldValue = parentData.get(sdcName);
                            if (null != fieldValue && fieldValue instanceof String) {
                                // The decrypted characters from CryptoUtil become a String that
                                // replaces the stored value under the same key.
                                char[] decryptedPassword = CryptoUtil.getDecryptedPassword((String)fieldValue,"null");
                                parentData.put(sdcName, String.valueOf(decryptedPassword));
                            }
                        }
                    }
                }
            }
            return;
        } catch (Exception exp) {
            throw new GenericProvisioningException(exp);
        }
    }

    /**
     * set the password for account of DOB process
     *
     * @param oimClient: oim client
     * @param accountId: account id
     * @param strNewPassword: password
     * @throws GenericProvisioningException
     */
    public static void setAccountPassword(OIMInternalClient oimClient,
                                          long accountId,
                                          String strNewPassword) throws GenericProvisioningException,
                                                                        AccountNotFoundException {
        // Writes a new password to the account's process form by walking account key, process
        // instance, form key, active version and password field in that order. Each step needs the
        // result of the one before.
        String passwordFieldName="";
        try {
            //Get the process instance key
            long processInstanceKey = getProcessInstanceKey(accountId);

            //get the form key using process instance key
            long processFormKey = getSDKKey(oimClient, processInstanceKey);

            // The map holds only the password entry, so setProcessFormData changes no other field.
            Map<String, Object> data = new HashMap<String, Object>();

            getFormName(processFormKey);

            // The active version selects which field definitions getFormPasswordField scans.
            int activeFormVersion = getActiveFormVersion(oimClient, processFormKey);

            passwordFieldName = getFormPasswordField(oimClient,processFormKey,activeFormVersion);
            // With no password field the map stays empty, yet it is still passed to
            // setProcessFormData.
            if(!passwordFieldName.isEmpty()){
                data.put(passwordFieldName, strNewPassword);
            }

            setProcessFormData(oimClient, processFormKey, processInstanceKey, data);
        } catch (AccountNotFoundException exp) {
            // An unknown account surfaces as AccountNotFoundException from the process instance
            // lookup; everything else is wrapped.
            throw exp;
        } catch (Exception exp) {
            throw new GenericProvisioningException(exp);
        }
    }

    /**
     * Checks for active user existence
     *
     * @param userId user identifier of the user whose existence needs to be checked
     * @return true if the user exists or false otherwise
     * @throws GenericProvisioningException
     */
    public static boolean checkUserExists(String userId,
                                          boolean onlyActive) throws GenericProvisioningException {
        // Looks the user up with CHECK_USER_EXISTS. No row gives false after logging; otherwise
        // the status on the returned data set decides through the private overload.
        final String METHOD_NAME = "checkUserExists"; //NOT LOCALIZABLE
        // Stays true unless the query finds no row; the status check returns its own result.
        boolean isUserExist = true; //Default is the user exists
        Object[] params = null;
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        psUtil = new PreparedStatementUtil();
        String query =
            ProvisioningMechanismFactory.getInstance().getQueries("CHECK_USER_EXISTS"); //NOT LOCALIZABLE

        // Preparation and binding happen outside the try block, so only execution is wrapped.
        psUtil.setStatement(getDatabase(), query);
        psUtil.setString(1, userId);
        try {
            psUtil.execute();
            ds = psUtil.getDataSet();

            if (ds.getRowCount() == 0) {
                params =
                        new Object[] { DOBProvisioningUtil.class.getName() + "/" +
                                       METHOD_NAME, userId };
                oracle.iam.provisioning.util.__.LOGGER.logp(Level.SEVERE,
                               DOBProvisioningUtil.class.getName(),
                               METHOD_NAME, "IAM-4067005", params);
                isUserExist = false;
                return isUserExist;
            }
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }

        // The data set is passed on so that the status column is read from the same query result.
        return checkUserExists(ds, userId, onlyActive);
    }

    /**
     * Checks the status of the user found in the data set. A deleted or disabled
     * user only counts as missing when onlyActive is set.
     */
    private static boolean checkUserExists(tcDataSet ds, String userId,
                                           boolean onlyActive) throws GenericProvisioningException {
        // Judges a found user by USR_STATUS. A "deleted" or "disabled" status (trimmed, any case)
        // is logged and gives !onlyActive; any other status, including null, gives true.
        final String METHOD_NAME = "checkUserExists"; //NOT LOCALIZABLE
        boolean isUserExist = true; //Default is the user exists
        Object[] params = null;

        try {
            String userStatus = ds.getString("USR_STATUS"); //NOT LOCALIZABLE
            // For example, " Disabled " with onlyActive true gives false; with onlyActive false
            // the user still counts as existing, but the status is logged.
            if (userStatus != null &&
                (userStatus.trim().equalsIgnoreCase("deleted") ||
                 userStatus.trim().equalsIgnoreCase("disabled"))) {
                params =
                    new Object[] { DOBProvisioningUtil.class.getName() + "/" +
                                                                     METHOD_NAME, userId, userStatus };
                oracle.iam.provisioning.util.__.LOGGER.logp(Level.SEVERE,
                               DOBProvisioningUtil.class.getName(),
                               METHOD_NAME, "IAM-4067028", params);
                if (onlyActive) {
                    isUserExist = false;
                } else {
                    isUserExist = true;
                }
            }
            // Read errors from the data set are wrapped.
            return isUserExist;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Gets the list of all the Accounts that are provisioned to the user.
     * @param userId User Id whose accounts are retrieved
     * @return List of accounts.
     * @throws GenericProvisioningException
     */
    public static List<Account>
    getAccountsProvisionedToUser(OIMInternalClient oimClient, String userId,
                                 SearchCriteria criteria,
                                 HashMap<String, Object> configparams,
                                 boolean populateAccountData) throws GenericProvisioningException {
        // Lists a user's accounts with optional filtering, sorting and paging, then builds Account
        // objects row by row. The search criteria are required, since they always become part of
        // the WHERE clause.
        StringBuilder query = new StringBuilder();
        List<String> pstmtArgs = new ArrayList<String>();
        // The app instance field map must exist before SORTEDBY and the criteria are translated.
        initAppInstanceFieldMap();

        // Initialize search params with default values.
        int startRow = -1;
        // -1 means "not set"; the query is paged only when both STARTROW and ENDROW are present.
        int endRow = -1;
        Searchable.SortOrder sortOrder = null;
        String sortBy = null;
        
        // Read search parameters
        if (configparams != null) {
            // These values are cast directly, so STARTROW and ENDROW must be Integer and SORTORDER
            // a Searchable.SortOrder. The casts sit outside the try block.
            if (configparams.get("STARTROW") != null) {
                startRow = (Integer)configparams.get("STARTROW");
            }
            if (configparams.get("ENDROW") != null) {
                endRow = (Integer)configparams.get("ENDROW");
            }
            if (configparams.get("SORTORDER") != null) {
                sortOrder = (Searchable.SortOrder)configparams.get("SORTORDER");
            }
            if (configparams.get("SORTEDBY") != null) {
                // SORTEDBY is translated through the field map, so an unknown attribute yields
                // null and the default ordering is used.
                sortBy = appInstanceFieldMap.get(configparams.get("SORTEDBY")); //NOT LOCALIZABLE
            }
        }

        // Get the query which returns all accounts for a user
        query.append(ProvisioningMechanismFactory.getInstance().getQueries("GET_ACCOUNTS_PROVISIONED_TO_USER")); //NOT LOCALIZABLE

        // Convert OIM search criteria into SQL where clause and append to query
        query.append(" AND (");
        // The generated condition is wrapped in parentheses after the base query so that it is
        // ANDed as a whole. buildSearchWhereClause appends bind values to pstmtArgs in placeholder
        // order.
        query.append(CommonUtil.buildSearchWhereClause(criteria, appInstanceFieldMap, pstmtArgs));
        query.append(")");

        // Without a usable sort column, rows are ordered by app instance key. A direction is
        // appended only when a sort order was supplied.
        if (sortBy != null && !sortBy.isEmpty()) {
            query.append(" ORDER BY ").append(sortBy); //NOT LOCALIZABLE
        } else {
            // Sort by APP_INSTANCE key by default.
            query.append(" ORDER BY APP_INSTANCE.APP_INSTANCE_KEY"); //NOT LOCALIZABLE
        }
        if (sortOrder != null) {
            if (sortOrder.equals(Searchable.SortOrder.ASCENDING)) {
                query.append(" ASC"); //NOT LOCALIZABLE
            } else if (sortOrder.equals(Searchable.SortOrder.DESCENDING)) {
                query.append(" DESC"); //NOT LOCALIZABLE
            }
        }

        List<Account> accountList = null;
        PreparedStatementUtil psUtil = null;
        int count = 1;
        tcDataSet ds = null;
        psUtil = new PreparedStatementUtil();
        String changedQuery = null;
            // When the generated text holds two ORed status comparisons side by side, an outer
            // pair of parentheses is added around them. "A AND (X) OR (Y)" becomes "A AND ((X) OR
            // (Y))", so the OR stays inside the AND.
            if(query.toString().contains("(UPPER(OST.OST_STATUS) = UPPER(?)) OR (UPPER(OST.OST_STATUS) = UPPER(?))")){
                changedQuery = query.toString().replace("(UPPER(OST.OST_STATUS) = UPPER(?)) OR (UPPER(OST.OST_STATUS) = UPPER(?))",
                                                        "((UPPER(OST.OST_STATUS) = UPPER(?)) OR (UPPER(OST.OST_STATUS) = UPPER(?)))");
            }
        // The rewritten text is executed, but the "?" test below still reads the original builder;
        // both have the same number of placeholders.
        if(changedQuery != null){
            psUtil.setStatement(getDatabase(),changedQuery);
        }
        else {
            psUtil.setStatement(getDatabase(), query.toString());
        }
        // Set userid in query
        psUtil.setString(count++, userId);
        // The base query takes the user ID in its first two placeholders; search values follow
        // from position 3.
        psUtil.setString(count++, userId);

        // Add search params
        if ((query.indexOf("?")) > 0) {
            // Search values are bound in the order buildSearchWhereClause added them.
            for (int i = 0; i < pstmtArgs.size(); i++) {
                psUtil.setString(count++, pstmtArgs.get(i).toString());
            }
        }

        try {
            // Paging applies only when both bounds were given.
            if (startRow == -1 || endRow == -1) {
                psUtil.execute();
            } else {
                psUtil.executePaginated(startRow, endRow);
            }

            ds = psUtil.getDataSet();

            // Conversion to Account objects, with or without form data, is shared with the other
            // account lookups.
            accountList =
                    populateAccountListWithResultSetOfAccount(oimClient, ds,
                                                              populateAccountData);
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }

        return accountList;
    }

    /**
     * Gets the database handle.
     *
     * @return database handle.
     */
    public static tcDataBase getDatabase() {
        // Every query in this class runs against this handle.
        return XLDatabase.getInstance();
    }

    /**
     * Converts Account type string representation to ACCOUNT_TYPE
     * @param accountType String representation of an account type
     * @return Converted account type
     */
    public static Account.ACCOUNT_TYPE getDBAccountType(String accountType) {
        // Converts a stored account type to the enum by comparing it without regard to case
        // against each type's ID. Null maps to Primary and any unmatched string maps to Other.
        if (accountType == null ||
            accountType.equalsIgnoreCase(Account.ACCOUNT_TYPE.Primary.getId())) {
            return Account.ACCOUNT_TYPE.Primary;
        } else if (accountType.equalsIgnoreCase(Account.ACCOUNT_TYPE.Secondery.getId())) {
            return Account.ACCOUNT_TYPE.Secondery;
        } else if (accountType.equalsIgnoreCase(Account.ACCOUNT_TYPE.Admin.getId())) {
            return Account.ACCOUNT_TYPE.Admin;
        } else if (accountType.equalsIgnoreCase(Account.ACCOUNT_TYPE.ServiceAccount.getId())) {
            return Account.ACCOUNT_TYPE.ServiceAccount;
        } else if (accountType.equalsIgnoreCase(Account.ACCOUNT_TYPE.Unknown.getId())) {
            return Account.ACCOUNT_TYPE.Unknown;
        } else {
            return Account.ACCOUNT_TYPE.Other;
        }
    }

    /**
     * adds child form data
     *
     * @param processInstKey process instance key
     * @param entitlementInstance entitlement instance
     * @return child key for entitlement instance
     * @throws GenericProvisioningException
     * @throws EntitlementAlreadyProvisionedException
     */
    public static long addChildFormData(OIMInternalClient oimClient,
                                        long processInstKey,
                                        EntitlementInstance entitlementInstance) throws GenericProvisioningException,
                                                                                         EntitlementAlreadyProvisionedException {
        // Adds one entitlement row to the account's child form after a configuration check and a
        // duplicate check, runs the SOD check, and returns the new child row key.
        long childKey = 0;
        try {
            tcFormInstanceOperationsIntf formInstanceOperationsIntf =
                oimClient.getService(tcFormInstanceOperationsIntf.class);
            Entitlement entitlement = entitlementInstance.getEntitlement();
            // The entitlement code is written into the instance's own child form values under the
            // name of its form field, so the caller's map changes.
            String formfieldName =
                getFormFieldName(entitlement.getFormFieldKey());
            entitlementInstance.getChildFormValues().put(formfieldName,
                                                         entitlement.getEntitlementCode());
            HashMap<String, Object> configCheckMap = new HashMap<String, Object>();
            // An empty type is returned when the app instance type cannot be narrowed to exactly
            // one row; it is passed to the check as is.
            String appInstanceType =
                getAppInstanceType(entitlement);
            configCheckMap.put("ENTITLEMENT_KEY",
                               entitlement.getEntitlementKey());
            configCheckMap.put("FORM_KEY",
                               entitlement.getFormKey());
            configCheckMap.put("APPINST_TYPE",
                               appInstanceType);
            // The configuration check gets the entitlement key, form key and app instance type. A
            // failure raises GenericProvisioningConfigException with message code IAM-4062080 and
            // the field name.
            if (!ProvisioningUtil.isConfigurationValid(configCheckMap)) {
                Serializable[] params = { formfieldName };
                oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-4062080", params);
                String errorMessage =
                    LRB.DEFAULT.getString("IAM-4062080", params);
                throw new GenericProvisioningConfigException("IAM-4062080",
                                                             errorMessage,
                                                             params);
            }

            // The duplicate test runs against the updated values, so the code just written into
            // the map is the value compared.
            if (isDuplicateEntitlement(entitlement.getEntitlementKey(),
                                       processInstKey,
                                       entitlement.getFormKey(),
                                       entitlementInstance.getChildFormValues())) {
                Serializable[] params =
                    { entitlement.getDisplayName() };
                String errorMessage =
                    LRB.DEFAULT.getString("IAM-4062062", params);
                throw new EntitlementAlreadyProvisionedException("IAM-4062062",
                                                                 errorMessage,
                                                                 params);
            }


            // The insert happens only after both checks pass; the SOD check follows it.
            childKey =
                    formInstanceOperationsIntf.addProcessFormChildData(entitlement.getFormKey(), processInstKey,
                                                                       entitlementInstance.getChildFormValues(),
                                                                       true,
                                                                       false);
            formInstanceOperationsIntf.executeSODCheck(processInstKey);

        } catch (EntitlementAlreadyProvisionedException e) {
            // The catch order keeps the already-provisioned and provisioning exceptions unchanged
            // and wraps tcAPIException and anything else.
            throw e;
        } catch (tcAPIException e) {
            throw new GenericProvisioningException(e);
        } catch (GenericProvisioningException e) {
            throw e;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }

        return childKey;
    }

    /**
     * Retrieves app instance type for the provided entitlement
     *
     * @param entitlement entitlement
     * @return app instance type, or an empty string if not exactly one is found
     * @throws Exception
     */
    private static String
    getAppInstanceType(Entitlement entitlement) throws Exception {
        // Returns APP_INSTANCE_TYPE for the entitlement's object key and IT resource key.
        String entAttrQuery =
            ProvisioningMechanismFactory.getInstance().getQueries("GET_APP_INSTANCE_TYPE"); //NOT LOCALIZABLE

        PreparedStatementUtil pstmt;
        try {
            pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), entAttrQuery);
            // Binding order: object key first, IT resource key second.
            pstmt.setLong(1, entitlement.getObjectKey());
            pstmt.setLong(2, entitlement.getItResourceKey());
            pstmt.execute();
            tcDataSet ds = pstmt.getDataSet();
            // Zero or several matching rows both give "".
            if (ds.getRowCount() != 1) {
                return "";
            } else {
                ds.goToRow(0);
                return ds.getString("APP_INSTANCE_TYPE"); //NOT LOCALIZABLE
            }

        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }


    /**
     * Checks for entitlement already provisioned
     *
     * @param entitlementKey 	entitlement key
     * @param processInstKey     process instance key
     * @param formKey 			form key
     * @param childTableValues values from child table
     * @return true if entitlement is already provisioned or false otherwise
     * @throws GenericProvisioningException
     */
    private static boolean isDuplicateEntitlement(long entitlementKey,
                                                  long processInstKey,
                                                  long formKey,
                                                  Map<String, Object> childTableValues) throws GenericProvisioningException {
        // Reports whether the entitlement's value already sits in the account's child table.
        // Without exactly one entitlement attribute it returns false.
        String codeValue = null;
        // The child table name is the form name for the form key, or "" when the form is not
        // found.
        String UDTableName = getUDTableName(formKey);
        String formfieldName = null;
        // isEntitlementAttributeSet adds at most one key to this fresh set, so the loop below runs
        // once or not at all.
        Set<String> entSet = new HashSet<String>();
        try {
        
            // With no single entitlement attribute there is no value to compare, so the entitlement
            // is not reported as a duplicate; the child form insert checks duplicates itself.
            boolean isEntAttrSet =
                isEntitlementAttributeSet(entitlementKey, entSet);
        
            // Compare code value with existing records.
            // Return false as soon as a value has no matching record, true otherwise.
            if (isEntAttrSet) {
                // Each attribute key must have a matching row; the first one without a match gives
                // false.
                for (Iterator iterator = entSet.iterator(); iterator.hasNext(); ) {
                    
                    String SDCKey = (String)iterator.next();
                    
                    // The column to compare is the form field name of the attribute key; its value
                    // comes from the child values when present.
                    formfieldName = getFormFieldName(Long.parseLong(SDCKey));
                    
                    if (childTableValues.containsKey(formfieldName)) {
                        codeValue = (String)childTableValues.get(formfieldName);
                    }
                    
                    // Table and column names are concatenated into the SQL text, while the value
                    // and process instance key are bound.
                    String dupQuery =
                        "select * from " + UDTableName + " where " + formfieldName + " =? and orc_key=?";
                    
                    PreparedStatementUtil pstmtFinal;
                    
                    pstmtFinal = new PreparedStatementUtil();
                    pstmtFinal.setStatement(getDatabase(), dupQuery);
                    pstmtFinal.setString(1, codeValue);
                    pstmtFinal.setLong(2, processInstKey);
                    pstmtFinal.execute();

                    tcDataSet finalds = pstmtFinal.getDataSet();
                    // For example, with UD_GRP_NAME = "Admins" already present for process
                    // instance 42, a row comes back and the method returns true.
                    if (finalds.getRowCount() == 0) {
                        return false;
                    }
                }
                return true;
            }
            else {
                return false;
            }
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Checks whether an entitlement attribute is defined for the entitlement
     * and adds its form field key to the given set.
     *
     * @param entitlementKey entitlement key
     * @param entSet set that receives the form field key
     * @return true if exactly one entitlement attribute is found, false otherwise
     * @throws Exception
     */
    public static boolean
    isEntitlementAttributeSet(Long entitlementKey,
                              Set<String> entSet) throws Exception {
        // Key 0 gives false without a query.
        if (entitlementKey == 0)
            return false;
        String entAttrQuery =
            ProvisioningMechanismFactory.getInstance().getQueries("CHECK_ENTITLEMENT_ATTRIBUTE"); //NOT LOCALIZABLE

        PreparedStatementUtil pstmt;
        try {
            pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), entAttrQuery);
            pstmt.setLong(1, entitlementKey);
            pstmt.execute();
            tcDataSet ds = pstmt.getDataSet();
            // Exactly one attribute row is required. Zero or several give false and leave the set
            // unchanged.
            if (ds.getRowCount() != 1) {
                return false;
            } else {
                ds.goToRow(0);
                // The form field key is added as a string; isDuplicateEntitlement parses it back
                // to a long.
                entSet.add(ds.getString("sdc_key")); //NOT LOCALIZABLE
            }
            return true;

        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Check if passed parameters are specified in Recon field mappings
     *
     * @param formKey form key
     * @param prfSet set that receives the form field keys
     * @return boolean value
     * @throws Exception
     */
    public static boolean
    isReconFieldMappingSet(long formKey,
                           Set<String> prfSet) throws Exception {
        // Collects the form field keys that have reconciliation field mappings for the form into
        // prfSet and reports whether any were found.
        String rfmQuery =
            ProvisioningMechanismFactory.getInstance().getQueries("CHECK_RECON_FIELD_MAPPING"); //NOT LOCALIZABLE

        PreparedStatementUtil pstmt1;
        try {
            pstmt1 = new PreparedStatementUtil();
            pstmt1.setStatement(getDatabase(), rfmQuery);
            pstmt1.setLong(1, formKey);
            pstmt1.execute();
            tcDataSet ds1 = pstmt1.getDataSet();
            // No rows gives false and leaves the set as passed.
            if (ds1.getRowCount() <= 0) {
                return false;
            } else {

                // Keys are added to whatever the set already holds, so repeated calls accumulate.
                for (int i = 0; i < ds1.getRowCount(); i++) {
                    ds1.goToRow(i);
                    prfSet.add(ds1.getString("sdc_key")); //NOT LOCALIZABLE
                }

            }
            return true;

        } catch (Exception e) {
            throw new GenericProvisioningException(e);

        }
    }

    /**
     * Collects the entitlement-attribute field keys (SDC_KEY) of a form into entSet; true when at
     * least one row exists.
     */
    public static boolean getEntitlementAttrFromFormKey(Long formKey, Set<String> entSet) throws GenericProvisioningException {
        String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT_ATTRIBUTE_FROM_FORM_KEY");
        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, formKey);

            pstmt.execute();
            tcDataSet ds = pstmt.getDataSet();

            // An empty result gives false without changing the set.
            if (!(ds.getRowCount() > 0)) {
                return false;
            }

            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                entSet.add(ds.getString("SDC_KEY"));
            }
            return true;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Overwrites one child row, identified by the entitlement's form key and the instance's child
     * table primary key, with the instance's values. Unlike addChildFormData, no SOD check runs
     * here.
     */
    public static void updateChildFormData(OIMInternalClient oimClient, EntitlementInstance entitlementInstance)
            throws GenericProvisioningException{
        try {
            tcFormInstanceOperationsIntf formInstanceOperationsIntf = oimClient.getService(tcFormInstanceOperationsIntf.class);
                formInstanceOperationsIntf.updateProcessFormChildData(entitlementInstance.getEntitlement().getFormKey(), entitlementInstance.getChildTablePrimaryKey(),
                        entitlementInstance.getChildFormValues());
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }

    }

    /**
     * Deletes the child row identified by the entitlement's form key and the instance's child
     * table primary key.
     */
    public static void removeChildFormData(OIMInternalClient oimClient, EntitlementInstance entitlementInstance)
            throws GenericProvisioningException, EntitlementNotProvisionedException{
        try {
            tcFormInstanceOperationsIntf formInstanceOperationsIntf = oimClient.getService(tcFormInstanceOperationsIntf.class);
                formInstanceOperationsIntf.removeProcessFormChildData(entitlementInstance.getEntitlement().getFormKey(), entitlementInstance.getChildTablePrimaryKey());
        }catch (Exception e){
            // if entitlement is already revoked
            if (e instanceof tcFormEntryNotFoundException){
                // A missing row is reported as EntitlementNotProvisionedException (message code
                // IAM-4065029) with the entitlement display name; every other failure is wrapped.
                Serializable params[] = { entitlementInstance.getEntitlement().getDisplayName()};
                String errorMessage = LRB.DEFAULT.getString("IAM-4065029", params);
                throw new EntitlementNotProvisionedException("IAM-4065029", errorMessage, params);
            }else{
                throw new GenericProvisioningException(e);
            }
        }
    }

    /**
     * Helper method to find the name of a form field
     *
     * @param formFieldKey
     * @return
     * @throws GenericProvisioningException
     */
    public static String getFormFieldName(long formFieldKey) throws GenericProvisioningException {
        // Returns SDC_NAME for a form field key.
        String query = ProvisioningMechanismFactory.getInstance().getQueries("FIND_FORM_FIELD_NAME");
        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, formFieldKey);

            pstmt.execute();
            tcDataSet entDS = pstmt.getDataSet();

            // The first row is read without a row-count check; whatever goToRow or getString raise
            // on an empty result is wrapped.
            entDS.goToRow(0);
            return entDS.getString("SDC_NAME");
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Returns the name of the form with the given key, or an empty string if none is found.
     *
     * @param object
     * @return
     * @throws GenericProvisioningException
     */
    public static String getUDTableName(Long object) throws GenericProvisioningException {
        // Returns the form name (sdk_name) for a form key; isDuplicateEntitlement uses it as the
        // child table name.
        String getSdkName;
        getSdkName =  ProvisioningMechanismFactory.getInstance().getQueries("GET_FORMNAME_FROM_KEY");
        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), getSdkName);
            pstmt.setLong(1, object);
            pstmt.execute();
            tcDataSet ds = pstmt.getDataSet();
            // No rows gives "".
            if (!(ds.getRowCount() > 0))
                return "";
            // The loop returns on its first pass, so only row 0 is ever read.
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                return ds.getString("sdk_name");
            }
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
        return "";
    }

    /**
     * This method checks whether the entitlement available in OIM is valid
     *
     * @param entitlement
     * @return
     * @throws GenericProvisioningException
     */
    public static boolean isEntitlementValid(Entitlement entitlement) throws GenericProvisioningException {
        // True when FIND_ENTITLEMENT returns any row for the entitlement key.
        String query = ProvisioningMechanismFactory.getInstance().getQueries("FIND_ENTITLEMENT");
        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, entitlement.getEntitlementKey());

            pstmt.execute();
            tcDataSet entDS = pstmt.getDataSet();

            if (!(entDS.getRowCount() > 0)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Builds an Account from the current row of the data set.
     *
     * @param ds
     */
    private static Account getAccountVO(tcDataSet ds) throws Exception {
        // Builds an Account from the row the caller has already selected; the cursor is not moved.
        int activeVersion = -1;
        List<String> formKeyList = new ArrayList<String>();
        String udTableRecordPrimaryKey = "";
        HashMap<String, String> formDataMap = new HashMap<String, String>();
        Date provisionedOnDate = null;
        String requestID = "";

        // This value is read but not used further here.
        long appInstanceKey = ds.getLong("APP_INSTANCE_KEY");
        long processInstanceKey = ds.getLong("ORC_KEY");

        String accountType = ds.getString("ACCOUNT_TYPE");
        String accountKey = ds.getString("OIU_KEY");
        processInstanceKey = ds.getLong("ORC_KEY");

        String userKey = ds.getString("USR_KEY"); // OIM user key
        String policyKey = ds.getString("POL_KEY"); // Policy Key

        // ORC_TOS_INSTANCE_KEY becomes the account's descriptive field.
        String accountDescriptiveField = ds.getString("ORC_TOS_INSTANCE_KEY");

        boolean isServiceAccount = ds.getBoolean("OIU_SERVICEACCOUNT");

        long processFormKey = ds.getLong("PROCESSFORMKEY");
        String processFormName = ds.getString("PROCESSFORMNAME");

        if (ds.getString("ACTIVEVERSION") != null && !ds.getString("ACTIVEVERSION").isEmpty()) {
            activeVersion = Integer.parseInt(ds.getString("ACTIVEVERSION"));
        }

        String accountStatus = ds.getString("OST_STATUS");
        provisionedOnDate = ds.getDate("ORC_CREATE");
        // A date whose time is 0 is treated as "no date" and becomes null; the same rule applies
        // to the start, end and risk-update dates.
        if (provisionedOnDate != null && provisionedOnDate.getTime() == 0) {
            provisionedOnDate = null;
        }
        Date startDate = ds.getDate("OIU_PROV_START_DATE");
        if (startDate != null && startDate.getTime() == 0) {
            startDate = null;
        }
        Date endDate = ds.getDate("OIU_PROV_END_DATE");
        if (endDate != null && endDate.getTime() == 0) {
            endDate = null;
        }

        // A non-empty request key is later replaced by the request ID shown to callers.
        String requestKey = ds.getString("REQUEST_KEY");
        String provisionedBy = ds.getString("OIU_PROV_BY");
        String provisionedByMechanism = ds.getString("OIU_PROV_MECHANISM");

        // The risk values feed the RiskSummary given to the Account constructor.
        Integer provisioningMethodRisk = ds.getInt("OIU_PROV_MECH_RISK");
        Integer summaryRisk = ds.getInt("OIU_SUMMARY_RISK");
        Integer itemRisk = ds.getInt("OIU_ITEM_RISK");
        Boolean openSodViolations = ds.getBoolean("OIU_OPEN_SOD_VIOLATION");
        Integer lastCertificationDecision = ds.getInt("OIU_LAST_CERT_DECISION");
        Integer lastCertificationRisk = ds.getInt("OIU_LAST_CERT_RISK");

        Date riskUpdateDate = ds.getDate("OIU_RISK_UPDATE_DATE");
        if (riskUpdateDate != null && riskUpdateDate.getTime() == 0) {
            riskUpdateDate = null;
        }
        RiskSummary riskSummary = new RiskSummary(provisioningMethodRisk, itemRisk, openSodViolations, lastCertificationDecision, lastCertificationRisk, riskUpdateDate,
                summaryRisk);
        // When the request cannot be found, requestID keeps its initial "". A null or empty key is
        // copied through unchanged.
        if (requestKey != null && !requestKey.equals("")) {
            Request request = ProvisioningUtil.getRequestVOFromRequestKey(Long.valueOf(requestKey));
            if (request != null)
                requestID = request.getRequestID();
        } else {
            requestID = requestKey;
        }
        // The Account is keyed by OIU key, with the process instance key as a string, the user key
        // and the risk summary.
        Account objAccount = new Account(accountKey, processInstanceKey + "", userKey, riskSummary);
        // ACCOUNT_TYPE goes through getDBAccountType, so null becomes Primary and unknown values
        // become Other.
        objAccount.setAccountType(getDBAccountType(accountType));
        objAccount.setServiceAccount(isServiceAccount);
        objAccount.setPolicyKey(policyKey);
        objAccount.setAccountStatus(accountStatus);
        objAccount.setProvisionedOnDate(provisionedOnDate);
        objAccount.setValidFromDate(startDate);
        objAccount.setValidToDate(endDate);
        objAccount.setProvisionedBy(provisionedBy);
        objAccount.setProvisionedByMechanism(provisionedByMechanism);
        objAccount.setRequestKey(requestID);
        objAccount.setAccountDescriptiveField(accountDescriptiveField);
        return objAccount;
    }

    /**
     * Helper method to build an EntitlementInstance from the current row of the data set
     *
     * @param ds
     * @throws Exception
     */

    private static EntitlementInstance getEntitlementInstanceVO(tcDataSet ds) throws Exception {
        // Builds an EntitlementInstance from the row the caller has selected. The entitlement
        // itself is not set here; callers attach it after joining with the entitlement master
        // rows.
        long usrKey = ds.getLong("USR_KEY");
        String childTableName = ds.getString("SDK_NAME");

        long formKey = ds.getLong("SDK_KEY");
        long appInstanceKey = ds.getLong("ENT_LIST_KEY");
        // UD_CHILD_KEY is the child table row key that later matches the instance to its child
        // row.
        long childTablePrimaryKey = ds.getLong("UD_CHILD_KEY");
        // This is the UD_TABLENAME_KEY
        String childTablePrimaryKeyName = childTableName + "_KEY";
        long accountKey = ds.getLong("OIU_KEY");

        long entitlementInstanceKey = ds.getLong("ENT_ASSIGN_KEY");
        String entProvMechanism = ds.getString("ENT_ASSIGN_PROV_MECHANISM");
        String entProvBy = ds.getString("ENT_ASSIGN_PROV_BY");

        String entStatus = ds.getString("ENT_STATUS");

        // Valid-from, valid-to, created and risk-update dates with time 0 become null.
        Date validFrom = ds.getDate("VALID_FROM_DATE");
        if (validFrom != null && validFrom.getTime() == 0) {
            validFrom = null;
        }
        Date validTo = ds.getDate("VALID_TO_DATE");
        if (validTo != null && validTo.getTime() == 0) {
            validTo = null;
        }
        // ENT_ASSIGN_CREATE becomes the instance's provisioned-on date.
        Date provisionedOn = ds.getDate("ENT_ASSIGN_CREATE");

        if (provisionedOn != null && provisionedOn.getTime() == 0) {
            provisionedOn = null;
        }

        Integer provisioningMethodRisk = ds.getInt("ENT_ASSIGN_PROV_MECH_RISK");
        Integer summaryRisk = ds.getInt("ENT_ASSIGN_SUMMARY_RISK");
        Integer itemRisk = ds.getInt("ENT_ASSIGN_ITEM_RISK");
        Boolean openSodViolations = ds.getBoolean("ENT_ASSIGN_OPEN_SOD_VIOLATION");
        Integer lastCertificationDecision = ds.getInt("ENT_ASSIGN_LAST_CERT_DECISION");
        Integer lastCertificationRisk = ds.getInt("ENT_ASSIGN_LAST_CERT_RISK");
        Date riskUpdateDate = ds.getDate("ENT_ASSIGN_RISK_UPDATE_DATE");

        if (riskUpdateDate != null && riskUpdateDate.getTime() == 0) {
            riskUpdateDate = null;
        }
        RiskSummary riskSummary = new RiskSummary(provisioningMethodRisk, itemRisk, openSodViolations, lastCertificationDecision, lastCertificationRisk, riskUpdateDate,
                summaryRisk);

        // The risk summary built from the ENT_ASSIGN_* risk columns is passed to the constructor;
        // the other values are set afterwards.
        EntitlementInstance entInstance = new EntitlementInstance(riskSummary);

        entInstance.setChildTablePrimaryKey(childTablePrimaryKey);
        entInstance.setProvisionedOn(provisionedOn);
        entInstance.setAccountKey(accountKey);
        entInstance.setEntitlementInstanceKey(entitlementInstanceKey);
        entInstance.setProvisionedByMechanism(entProvMechanism);
        entInstance.setProvisionedBy(entProvBy);
        entInstance.setStatus(entStatus);
        entInstance.setValidFromDate(validFrom);
        entInstance.setValidToDate(validTo);
        entInstance.setUsrKey(usrKey);
        entInstance.setChildFormName(childTableName);

        return entInstance;
    }

    /**
     * Copies the entitlement master columns into a new Entitlement. Form name and child form are
     * left unset, because callers fill them once they know which child form the instance sits in.
     */
    private static Entitlement getEntitlementVO(tcDataSet ds) throws Exception {
        Entitlement entitlement = new Entitlement();
        entitlement.setDescription(ds.getString("ENT_DESCRIPTION"));
        entitlement.setDisplayName(ds.getString("ENT_DISPLAY_NAME"));
        entitlement.setEntitlementCode(ds.getString("ENT_CODE"));
        entitlement.setEntitlementValue(ds.getString("ENT_VALUE"));
        entitlement.setEntitlementKey(ds.getLong("ENT_LIST_KEY"));

        // Form field, form, IT resource, object and lookup keys come from SDC_KEY, SDK_KEY,
        // SVR_KEY, OBJ_KEY and LKV_KEY.
        entitlement.setFormFieldKey(ds.getLong("SDC_KEY"));
        entitlement.setFormKey(ds.getLong("SDK_KEY"));
        entitlement.setItResourceKey(ds.getLong("SVR_KEY"));
        entitlement.setObjectKey(ds.getLong("OBJ_KEY"));
        entitlement.setLookupValueKey(ds.getLong("LKV_KEY"));
        entitlement.setValid(ds.getBoolean("ENT_VALID"));

        return entitlement;
    }
	/**
	 * Loads the accounts for a list of OIU keys in bulk and returns them grouped by user key. One
	 * query fetches accounts, one fetches entitlement instances and one fetches entitlement
	 * masters. Each app instance then gets one query for its parent form and one per child form;
	 * everything is joined in memory.
	 */
	private static Map<String, List<Account>> populateUserAccountListMap(OIMInternalClient oimClient, List<String> oiuKeyList, Map<String, List<String>> auditableEntitiesFromCatalog, boolean populateAccountData, boolean isAuditable) throws GenericProvisioningException {
		// The timing and row-count entries written in this method do not affect the result.
		final String METHOD_NAME = "populateUserAccountListMap1";
		__.LOGGER.entering(DOBProvisioningUtil.class.getName(), METHOD_NAME);

		// One statement helper is reused for every query, each time with a new setStatement.
		PreparedStatementUtil psUtil = new PreparedStatementUtil();
		tcDataSet ds = null;
		Map<String, List<Account>> userAccountListMap = new HashMap<String, List<Account>>();

		Map<String, Object> parentData = null;
		List<Account> accountList = null;
		Account objAccount = null;

		// ================= track time ==============================
		long start = -1;
		long end   = -1;
		int totalNumRows = 0;
		// ===========================================================

		// ~~~~~~~~~~~~  Lookup Data Cache for Optimized processing ~~~~~~~~~~~~~~~~~~~~~~
		Map<Long, List<Long>> appInstanceToOrcListMap = new HashMap<Long, List<Long>>();
		// The ORC-key-to-Account map is the hub of every later join: parent rows, child rows and
		// entitlement instances all find their account through it.
		Map<Long, Account> orcToAccountMap = new HashMap<Long, Account>();
		Map<Long, Long> entAssignKeyToEntListKeyMap = new HashMap<Long, Long>();
		Map<Long, Entitlement> entListKeyToEntitementMap = new HashMap<Long, Entitlement>();
		Map<Long, String> appInstanceToProcessformMap = new HashMap<Long, String>();

		// These hold the list being appended to and the keys of the row being read.
		List<Long> orcList = null;
		List<EntitlementInstance> entitlementInstanceList = null;
		long appInstanceKey = -1;
		long processInstanceKey = -1;
		long oiuKey = -1;
		/*
		 * 1) Get account data for all OIU keys
		 */
		String querySnippet = ") ORC_EXIST, OBI OBI, OST OST "+
							  "WHERE OIU.OBI_KEY = OBI.OBI_KEY AND OIU.OST_KEY = OST.OST_KEY AND OBI.OBJ_KEY = OBJ.OBJ_KEY" +
							  " AND ORC_EXIST.ORC_KEY(+)=OIU.ORC_KEY ";
		// The same IN clause over the OIU keys is appended twice: once after the base query and
		// once after the join snippet.
		String inClause = APIUtils.getInClause(oiuKeyList,"oiu_key",true,true);

		// The snippet joins OIU with OBI, OST and OBJ, and outer-joins ORC_EXIST on the process
		// instance key.
		StringBuffer queryBuff = new StringBuffer(ProvisioningMechanismFactory.getInstance().getQueries("GET_ACCOUNTS_DETAILS"));
		queryBuff.append(inClause); // add in clause for User Provisioned Table rows
		queryBuff.append(querySnippet); // common query snipet
		queryBuff.append(inClause); // in clause for the exists clause to get primary key for each parent table record
		psUtil.setStatement(getDatabase(), queryBuff.toString());
		__.LOGGER.info("sqlQuery to get distinct oiuKeys: \n" + queryBuff);

		try {
			start = System.currentTimeMillis();
			psUtil.execute();
			end  = System.currentTimeMillis();
			__.LOGGER.info("time to execute query for accounts given list of oiu: " + APIUtils.covertMilliSecToReadbleFormat(end-start));

			ds = psUtil.getDataSet();
			// No matching accounts gives an empty map.
			if(ds.getRowCount()==0)
				return userAccountListMap;

			//{a) Populate the Account DATA and cache it with ProcessKey-> Account object
			totalNumRows = ds.getRowCount();
			__.LOGGER.info("oiu records: totalNumRows: " + totalNumRows);

			// Each row becomes an Account indexed by its process instance key. Its ORC key is
			// appended to its app instance's list.
			for(int i = 0; i < totalNumRows; i++) {
				ds.goToRow(i);
				 appInstanceKey = ds.getLong("APP_INSTANCE_KEY");
				 processInstanceKey = ds.getLong("ORC_KEY");
				 String processFormName = ds.getString("PROCESSFORMNAME");

				// A repeated process instance key would replace the earlier Account in the map.
				Account account = getAccountVO(ds);
				orcToAccountMap.put(processInstanceKey, account);

				 //1-a) for each App instance maintain set of orcKeys
				 if(appInstanceToProcessformMap.get(appInstanceKey) ==null){
					 // The process form name of the first row seen for each app instance is the
					 // one used for that instance's parent table query.
					 appInstanceToProcessformMap.put(appInstanceKey, processFormName);
				 }
				 if(appInstanceToOrcListMap.get(appInstanceKey)!=null){
					 orcList = appInstanceToOrcListMap.get(appInstanceKey);
				 }
				 else{
					 orcList = new ArrayList<Long>();
				 }
				 // The ORC keys are grouped per app instance so that each form table is queried
				 // once per instance.
				 orcList.add(processInstanceKey);
				 appInstanceToOrcListMap.put(appInstanceKey, orcList);
			}

			//b) Get the EntInstances by the oiuKey
			queryBuff = new StringBuffer(ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT_INSTANCES"));
			// Only the first IN clause applies here: one set of OIU keys.
			queryBuff.append(inClause); //only one set of oiuKeys in IN Clause.
			psUtil.setStatement(getDatabase(), queryBuff.toString());
			__.LOGGER.info("sqlQuery to get distinct oiuKeys: \n" + queryBuff);
			start = System.currentTimeMillis();
			psUtil.execute();
			end  = System.currentTimeMillis();
			__.LOGGER.info("time to execute query for enetitlementInstances given list of oiu : " + APIUtils.covertMilliSecToReadbleFormat(end-start));
			ds = psUtil.getDataSet();
			totalNumRows = ds.getRowCount();
			__.LOGGER.info("entitlementInstance record count: totalNumRows: " + totalNumRows);

			long entitlementKey = -1;
			long entitlementInstanceKey = -1;
			start = System.currentTimeMillis();
			long totalVoTime = 0; long voStart=-1; long voEnd = -1;
			long dsTotalPopTime = 0; long dsPopStart=-1; long dsPopEnd = -1;
			long mapTotalPopTime = 0; long mapPopStart=-1; long mapPopEnd = -1;

			// Distinct entitlement keys feed the single master-row query below.
			Set<Long> entSetKeys = new HashSet<Long>();
			//maintain map of oiuKey -> EntInstances keys
			Map<Long, List<EntitlementInstance>> oiuToEntitlementInstanceMap = new HashMap<Long, List<EntitlementInstance>>(oiuKeyList.size());
			// Each instance row is recorded under its OIU key and its assignment key is mapped to
			// its entitlement key.
			for(int i=0;i<totalNumRows;i++) {
				dsPopStart = System.currentTimeMillis();
				ds.goToRow(i);
				oiuKey = ds.getLong("OIU_KEY");

				entitlementKey = ds.getLong("ENT_LIST_KEY");
				entitlementInstanceKey = ds.getLong("ENT_ASSIGN_KEY");

				// ~~~~~~~~~~ VO  population ~~~~~~~~~
				voStart = System.currentTimeMillis();
				// Timing variables around this call only feed the entries written after the loop.
				EntitlementInstance entitlementInstance = getEntitlementInstanceVO(ds);
				voEnd = System.currentTimeMillis();
				totalVoTime = totalVoTime + (voEnd-voStart);

				dsPopEnd = System.currentTimeMillis();
				dsTotalPopTime= dsTotalPopTime +(dsPopEnd-dsPopStart);
				//****************************************************************************************/
				mapPopStart = System.currentTimeMillis();
				// this information will be used to get [entitlement] for each entInstance
				entAssignKeyToEntListKeyMap.put(entitlementInstanceKey, entitlementKey);
				//collecting entKey: to be used in in clause of bulk execution of getEntitlementVO
				entSetKeys.add(entitlementKey);
				// The list for an OIU key is created on first sight and appended to afterwards.
				if(oiuToEntitlementInstanceMap.get(oiuKey)!=null){
					entitlementInstanceList = oiuToEntitlementInstanceMap.get(oiuKey);
				}else{
				    entitlementInstanceList = new ArrayList<EntitlementInstance>();
				}
				entitlementInstanceList.add(entitlementInstance);
				oiuToEntitlementInstanceMap.put(oiuKey, entitlementInstanceList); // map oiuKey to list of entitlement instance VOs
				mapPopEnd = System.currentTimeMillis();
				mapTotalPopTime= mapTotalPopTime +(mapPopEnd-mapPopStart);
			}//~ for(int i=0;i<totalNumRows;i++)
			__.LOGGER.info("total time to populate EntitlementInstance VO : : "
					+ totalVoTime + " msec ie. " + APIUtils.covertMilliSecToReadbleFormat(totalVoTime) +" for record#: "+totalNumRows);
			__.LOGGER.info("total time to navigate tcDataset + VO population : : "
					+ dsTotalPopTime + " msec ie. " + APIUtils.covertMilliSecToReadbleFormat(dsTotalPopTime) +" for record#: "+totalNumRows);
			__.LOGGER.info("total time to populate Entitlement MAPs : : "
					+ mapTotalPopTime + " msec ie. " + APIUtils.covertMilliSecToReadbleFormat(mapTotalPopTime) +" for record#: "+totalNumRows);
			end  = System.currentTimeMillis();
			__.LOGGER.info("time to populate oiuToEntitlementInstanceMap: : "
					+ (end-start) + " msec ie " + APIUtils.covertMilliSecToReadbleFormat(end-start) +" for record#: "+totalNumRows);


			//c)Get the Entitlement VO-for each EntiInstance
			// Get master tables records for given distinct set of entitlementKeys for optimization
			if(entSetKeys!=null&& entSetKeys.size()>0){
				// The set is empty only when no instance rows came back. Then the query is skipped
				// and totalNumRows is still 0, so the loop below does nothing.
				queryBuff = new StringBuffer(ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT"));
				inClause = APIUtils.getInClause(new ArrayList<Long>(entSetKeys),"ent_list_key", false, true);
				queryBuff.append(inClause);
				psUtil.setStatement(getDatabase(), queryBuff.toString());
				__.LOGGER.info("sqlQuery to get entList records: \n" + queryBuff);
				start = System.currentTimeMillis();
				psUtil.execute();
				end  = System.currentTimeMillis();
				__.LOGGER.info("time to execute query for entList given list of entListKey : " + APIUtils.covertMilliSecToReadbleFormat(end-start));
				ds = psUtil.getDataSet();
				totalNumRows = ds.getRowCount();
				__.LOGGER.info("entitlements record count: totalNumRows: " + totalNumRows);
			}

			start = System.currentTimeMillis();
			// Each master row becomes one Entitlement, shared by every instance of that
			// entitlement.
			for(int i=0;i<totalNumRows;i++) {
				ds.goToRow(i);
				entitlementKey = ds.getLong("ENT_LIST_KEY");
				Entitlement entitlement = getEntitlementVO(ds);
				// The same Entitlement object later receives the form name of whichever child form
				// matched last.
				entListKeyToEntitementMap.put(entitlementKey, entitlement);
			}
			end = System.currentTimeMillis();
			__.LOGGER.info("time to populate Entitlement + entListKeyToEntitementMap : " + APIUtils.covertMilliSecToReadbleFormat(end-start));

			//d) Iterating appInstanceToOrcListMap to get single query for get all data from Parent and child forms
			//d-i) Populate the account data
			// d-ii) Populate allEntInstances and allEntitlement Data ........ Expensive call ..so be cautious on exact placement of this flow
			List<FormInfo> childFormsList = new ArrayList<FormInfo>();
			// For each app instance, its definition is loaded, its parent form table is read for
			// all its ORC keys at once, and each of its child form tables is read the same way.
			for(Map.Entry<Long, List<Long>> entry:appInstanceToOrcListMap.entrySet()){
				Long appInstKey = entry.getKey();
				String procFormName = appInstanceToProcessformMap.get(appInstKey);
				List<Long> orcKeysList = entry.getValue();
				//find Formnames
				ApplicationInstance appInstance= null;
				if(appInstKey > 0) {
					// The app instance definition supplies the parent and child FormInfo used to
					// read form columns.
					appInstance = findAppInstance(appInstKey);
				}
				// Child rows are read per child form defined on the app instance; forms not
				// defined there are not read.
				FormInfo parentForm = appInstance.getAccountForm();
				childFormsList = appInstance.getChildForms();

				// ~~~~~~~~~~~~~~~~ Account /parent data collection ~~~~~~~~~~~~~~~~~~~~~~~~~~~~
				String sqlQuery = "select  * from "+procFormName+" where " + APIUtils.getInClause(orcKeysList,"orc_key", false, true);
				__.LOGGER.info("1) parent data sqlQuery "+sqlQuery+" \n");

				psUtil.setStatement(getDatabase(), sqlQuery);
				start = System.currentTimeMillis();
				psUtil.execute();
				end  = System.currentTimeMillis();
				__.LOGGER.info("2) tiem to execute sqlQuery "+ APIUtils.covertMilliSecToReadbleFormat(end-start) + " \n");
				ds = psUtil.getDataSet();
				totalNumRows = ds.getRowCount();
				__.LOGGER.info("3) totalNumRows " +totalNumRows+" so executing for each orc for appInstance:" +appInstKey+" \n");

				// Each parent row is attached to the Account with the same ORC key.
				for(int j=0;j < totalNumRows;j++) {
					ds.goToRow(j);
					long orcKey = ds.getLong("orc_key");
					// The parent row key column is the form name plus "_KEY"; for form UD_AD that
					// is UD_AD_KEY.
					String primaryKeyName = parentForm.getName() + "_KEY";
					String udTableRecordPrimaryKey = ds.getString(primaryKeyName);
					// Every account gets the app instance object, so later steps can read its key
					// and forms from the account.
					objAccount = orcToAccountMap.get(orcKey);
					objAccount.setAppInstance(appInstance); // set the App instance into each Account

					// populateAccountData does not change during the call, so on this branch
					// parentData is still null and the AccountData has an empty record key.
					if(!populateAccountData){ //set empty account Data for more perf
						AccountData accData = new AccountData(appInstance.getAccountForm().getFormKey()+"", "", parentData);
						objAccount.setAccountData(accData);
					}
					else{// populate the data from the dataset
						// Only form fields whose names start with the form name are copied, with
						// dates, booleans and password blanking handled by getFormData.
						parentData = getFormData(parentForm, ds);
						AccountData objAccountData = new AccountData(appInstance.getAccountForm().getFormKey()+"", udTableRecordPrimaryKey, parentData);
						objAccount.setAccountData(objAccountData);
					}
				}
				__.LOGGER.info("4) completed iterations for "+totalNumRows+" rows for appInstance:" +appInstKey+" and "+
				"account data"+" is populated"+" \n");

				// ~~~~~~~~~~~~~ Child Form Data + EntitlementInstance data fetch ~~~~~~~~~~~~~~~~~~~~~~~

				//e)Iterate for each Childform
				//get all tcDataset from child tables .........~~~expensive calll~~~~..
				 start = System.currentTimeMillis();
				// Child form data and entitlement instances are joined per child form of this app
				// instance.
				for(FormInfo childForm: childFormsList){
					String childFormName = childForm.getName();

					// Same shape as the parent query: child table name concatenated, ORC keys
					// inlined.
					sqlQuery = "select  * from "+childFormName+" where " + APIUtils.getInClause(orcKeysList,"orc_key", false, true);
					__.LOGGER.info("5) sqlQuery " +sqlQuery+" for childForm: "+ childFormName+"\n");
					psUtil.setStatement(getDatabase(), sqlQuery);
					long start1 = System.currentTimeMillis();
					psUtil.execute();
					long end1 = System.currentTimeMillis();
					__.LOGGER.info("6) tiem to execute sqlQuery for childForm: "+childFormName+" is:"+ APIUtils.covertMilliSecToReadbleFormat(end1-start1) + " \n");
					ds = psUtil.getDataSet();
					totalNumRows = ds.getRowCount();
					__.LOGGER.info("7) totalNumRows " +totalNumRows+" so executing for each orc for childForm:" +childFormName+""+ " for appInstance:" +appInstKey+":"+appInstance.getApplicationInstanceName());
					for(int j=0;j<totalNumRows;j++) {
						ds.goToRow(j);
						long orcKey = ds.getLong("orc_key");
						// Each child row's policy and request keys go onto its ChildTableRecord.
						long policyKey = ds.getLong("pol_key");
						long requestKey = ds.getLong("request_key");
						// The child row key column is the child form name plus "_KEY".
						String childFormPrimaryKey = ds.getString(childFormName + "_KEY");

						//setup the Account data for each OIU in Map<name data>
						Map<String, Object> childTableRecordData = new HashMap<String, Object>();
						// The first map assigned above is discarded; getFormData supplies the
						// values.
						childTableRecordData = getFormData(childForm, ds);
						ChildTableRecord childTableRecord = new ChildTableRecord();
						childTableRecord.setRowKey(childFormPrimaryKey);
						childTableRecord.setChildData(childTableRecordData);
						childTableRecord.setPolicyKey(policyKey);
						childTableRecord.setRequestKey(requestKey);

						//group childtable record for each Account /user
						Account account = orcToAccountMap.get(orcKey);
						// A row is added only when its account exists and has AccountData; both
						// are set for accounts whose parent row was read.
						if(account !=null) {
							if (account.getAccountData() != null) {
								account.getAccountData().addSingleChildData(childFormName,childTableRecord);
							}
						}

						//8) join with Ent Instances and set Entitlement Vo for EntInstance
						//use HashMap for better performance, get the oiuKey and then use the key to lookup in entitlementInstance arrayList
						List<EntitlementInstance> entInstanceList = oiuToEntitlementInstanceMap.get(Long.parseLong(account.getAccountID()));

						// The account's entitlement instances are looked up by its account ID,
						// parsed as the OIU key.
						if(entInstanceList!=null) {
							//1).join instance on childForm Name
							for (EntitlementInstance entitlementInstance : entInstanceList) {
								// Instances are matched to this child form by name, compared
								// without regard to case; instances in other child forms wait for
								// their own form's pass.
								if(entitlementInstance.getChildFormName() !=null && entitlementInstance.getChildFormName().equalsIgnoreCase(childFormName)) {

									// The matched instance gets its Entitlement through assignment
									// key, then entitlement key, then the shared Entitlement,
									// which is stamped with this form's name and FormInfo. Only
									// when the instance's child key equals this row's key, for
									// example row "301" and key 301, does it also receive the
									// row's values and ORC key and join the account's grants.
									long childTablePrimaryKey = entitlementInstance.getChildTablePrimaryKey();
									//Now just lookup the instanceDeails
									long entListKey = entAssignKeyToEntListKeyMap.get(entitlementInstance.getEntitlementInstanceKey()).longValue();
									Entitlement objEntitlement = entListKeyToEntitementMap.get(entListKey);
									objEntitlement.setFormName(childFormName);
									objEntitlement.setChildForm(childForm);
									entitlementInstance.setEntitlement(objEntitlement);
									//2) join on childPrimaryKey - 1 row per child form/table
		                            if (childTableRecord.getRowKey().equalsIgnoreCase(String.valueOf(childTablePrimaryKey))) {
									  //add all child form attributes in childFormValues map
									  entitlementInstance.setChildFormValues(childTableRecord.getChildData());
									  entitlementInstance.setProcessInstanceKey(orcKey);
									  // only entitlements listed as auditable in the catalog for this app instance
									  if(isAuditable){
										  // When isAuditable is set, a grant is kept only if the
										  // catalog lists its entitlement key under this app
										  // instance key; filterAuditableEntitlementGrants applies
										  // the same test again later. Without isAuditable every
										  // matched grant is kept.
										  String aIKey = String.valueOf(account.getAppInstance().getApplicationInstanceKey());
										  String entKey = String.valueOf(entitlementInstance.getEntitlement().getEntitlementKey());
										 List<String> entListFromCatalog = auditableEntitiesFromCatalog.get(aIKey);
										 if(entListFromCatalog !=null && entListFromCatalog.contains(entKey))
										 account.getEntitlementGrants().add(entitlementInstance);
									  }
									  else{
										  // not auditable: add every entitlement
										  account.getEntitlementGrants().add(entitlementInstance);
									  }
		                            }
								}

							}//~~ for (EntitlementInstance entitlementInstance : entInstanceList)
						}
					}//~~for(int j=0;j<totalNumRows;j++)

					__.LOGGER.info("8) completed executing "+totalNumRows+" rows for each orc for childForm:" +childFormName+" for appInstance:" +appInstKey+":"+appInstance.getApplicationInstanceName());
				}//~~~~~~~~~~~~~~~~~~~~end of childForms loop  ----------------------

				end  = System.currentTimeMillis();
				__.LOGGER.info("time to populate all child data + entitlement instance: "+ APIUtils.covertMilliSecToReadbleFormat(end-start));
				__.LOGGER.info("10) Done iterating thru all childForms for appInstance:" +appInstKey+":"+appInstance.getApplicationInstanceName());
			}

			__.LOGGER.info("11) Done iterating thru all appInstances");
			/*
			 * populate map --> [String userKey->List<Account>]
			 * Iterate over the orcToAccountMap
			 */

			__.LOGGER.info("12) start iterating MAP [orcKey --> {list of account}");
			// Accounts are grouped by user key. The order inside each list follows HashMap
			// iteration, not the query order.
			for(Map.Entry<Long, Account> entry:orcToAccountMap.entrySet()){
				Long orcKey = entry.getKey();
				Account account = orcToAccountMap.get(orcKey);
				String userKey = account.getUserKey();
				// Grants that are not auditable are filtered out before the account is added to
				// its user's list.
				if(isAuditable){
					filterAuditableEntitlementGrants(account, auditableEntitiesFromCatalog);
				}
				if(userAccountListMap.get(userKey)!=null){
					accountList = userAccountListMap.get(userKey);
				}else{
					accountList=new ArrayList<Account>();
				}
				accountList.add(account);
				userAccountListMap.put(userKey,accountList);
			}
			__.LOGGER.info("13) Done iterating MAP [orcKey --> {list of account}: userAccountListMap is populated");

		} catch (Exception e) {
			// Any failure is logged and rethrown with message code IAM-4067001, the cause
			// attached.
			Serializable[] params = {DOBProvisioningUtil.class.getName(), e.getMessage()};
			__.LOGGER.logp(Level.SEVERE, DOBProvisioningUtil.class.getName(), METHOD_NAME, "IAM-4067001", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4067001", params);
			throw new GenericProvisioningException("IAM-4067001", errorMessage, params, e);
		}

		__.LOGGER.exiting(DOBProvisioningUtil.class.getName(), METHOD_NAME);
		return userAccountListMap;
	}

	/**
	 * Turns each row of an account query into an Account. With populateAccountData, it also reads
	 * the parent form data and every child form's rows through the form instance service and loads
	 * the entitlement grants with a separate query per account.
	 */
	private static List<Account> populateAccountListWithResultSetOfAccount(OIMInternalClient oimClient, tcDataSet ds,
			boolean populateAccountData) throws GenericProvisioningException {
		// getAccountsProvisionedToUser, getUserAccountDetailsInApplicationInstance,
		// getAccountDetails, findProvisionedAccounts and findAccounts all build their results
		// here.
		String METHOD_NAME = "populateAccountListWithResultSetOfAccount";
		__.LOGGER.entering(DOBProvisioningUtil.class.getName(), METHOD_NAME);
		// The list follows the row order of the data set passed in.
		List<Account> accountList = new ArrayList<>();
		Account account = null;
		int activeVersion = -1;
		String udTableRecordPrimaryKey = "";
		Map<String, Object> parentData = new HashMap<>();
		Date provisionedOnDate = null;
		String requestID = "";
		PreparedStatementUtil psUtil = null;
		tcResultSet parentProcessData = null;
		tcResultSet childFormDataRs = null;
		tcResultSet childFormRs = null;

		psUtil = new PreparedStatementUtil();

		try {
			// Both services are obtained once and reused for every row.
			tcFormInstanceOperationsIntf formInstanceOperationsIntf = oimClient
					.getService(tcFormInstanceOperationsIntf.class);
			tcFormDefinitionOperationsIntf formDefinitionOperationsIntf = oimClient
					.getService(tcFormDefinitionOperationsIntf.class);
			// An empty data set gives an empty list.
			if (ds.getRowCount() == 0) {
				return accountList;
			}
			int totalNumRows = ds.getRowCount();
			// Each row is processed independently, apart from the variables declared before the
			// loop.
			for (int i = 0; i < totalNumRows; i++) {
				ds.goToRow(i);
				parentProcessData = null;
				long appInstanceKey = ds.getLong("APP_INSTANCE_KEY");
				String accountType = ds.getString("ACCOUNT_TYPE");
				String accountKey = ds.getString("OIU_KEY");
				long processInstanceKey = ds.getLong("ORC_KEY");
				String userKey = ds.getString("USR_KEY");
				String policyKey = ds.getString("POL_KEY");
				String accountDescriptiveField = ds.getString("ORC_TOS_INSTANCE_KEY");
				boolean isServiceAccount = ds.getBoolean("OIU_SERVICEACCOUNT");
				long processFormKey = ds.getLong("PROCESSFORMKEY");
				String processFormName = ds.getString("PROCESSFORMNAME");
				// A blank or missing ACTIVEVERSION leaves the value in place and is then used to
				// read the child form definitions.
				if (ds.getString("ACTIVEVERSION") != null
						&& !ds.getString("ACTIVEVERSION").isEmpty()) {
					activeVersion = Integer.parseInt(ds.getString("ACTIVEVERSION"));
				}
				String accountStatus = ds.getString("OST_STATUS");
				// Dates with time 0 become null, as in getAccountVO.
				provisionedOnDate = ds.getDate("ORC_CREATE");
				if (provisionedOnDate != null && provisionedOnDate.getTime() == 0) {
					provisionedOnDate = null;
				}
				Date startDate = ds.getDate("OIU_PROV_START_DATE");
				if (startDate != null && startDate.getTime() == 0) {
					startDate = null;
				}
				Date endDate = ds.getDate("OIU_PROV_END_DATE");
				if (endDate != null && endDate.getTime() == 0) {
					endDate = null;
				}
				String requestKey = ds.getString("REQUEST_KEY");
				String provisionedBy = ds.getString("OIU_PROV_BY");
				String provisionedByMechanism = ds.getString("OIU_PROV_MECHANISM");
				Integer provisioningMethodRisk = ds.getInt("OIU_PROV_MECH_RISK");
				Integer summaryRisk = ds.getInt("OIU_SUMMARY_RISK");
				Integer itemRisk = ds.getInt("OIU_ITEM_RISK");
				Boolean openSodViolations = ds.getBoolean("OIU_OPEN_SOD_VIOLATION");
				Integer lastCertificationDecision = ds.getInt("OIU_LAST_CERT_DECISION");
				Integer lastCertificationRisk = ds.getInt("OIU_LAST_CERT_RISK");
				Date riskUpdateDate = ds.getDate("OIU_RISK_UPDATE_DATE");
				if (riskUpdateDate != null && riskUpdateDate.getTime() == 0) {
					riskUpdateDate = null;
				}
				RiskSummary riskSummary = new RiskSummary(provisioningMethodRisk, itemRisk, openSodViolations,
						lastCertificationDecision, lastCertificationRisk, riskUpdateDate, summaryRisk);

				// A non-empty request key is replaced by the request ID found through
				// ProvisioningUtil.
				if (requestKey != null && !requestKey.equals("")) {
					Request request = ProvisioningUtil.getRequestVOFromRequestKey(Long.valueOf(requestKey));
					if (request != null) {
						requestID = request.getRequestID();
					}
				} else {
					requestID = requestKey;
				}
				// The Account is keyed by OIU key and carries the process instance key as a
				// string.
				account = new Account(accountKey, processInstanceKey + "", userKey, riskSummary);
				FormInfo parentForm = null;
				FormInfo childForm = null;
				List<FormInfo> childFormsList = new ArrayList<>();
				ApplicationInstance appInst = null;
				// Only positive app instance keys are looked up.
				if (appInstanceKey > 0) {
					appInst = findAppInstance(appInstanceKey);
				}
				// Without an app instance, the account gets an ApplicationInstance with key -1,
				// and the parent and child forms are derived from the resource object name through
				// CommonUtil.
				if (appInst == null) {
					// -1: there is no AppInstance
					appInst = new ApplicationInstance(-1L);
					parentForm = CommonUtil.getParentFormInfo(getObjectName(accountKey));
					childFormsList = CommonUtil.getChildFormInfo(parentForm.getFormKey());
				} else {
					parentForm = appInst.getAccountForm();
					childFormsList = appInst.getChildForms();
				}

				// The setters mirror the row's columns, with the account type converted by
				// getDBAccountType.
				account.setAppInstance(appInst);
				account.setAccountType(getDBAccountType(accountType));
				account.setServiceAccount(isServiceAccount);
				account.setPolicyKey(policyKey);
				account.setAccountStatus(accountStatus);
				account.setProvisionedOnDate(provisionedOnDate);
				account.setValidFromDate(startDate);
				account.setValidToDate(endDate);
				account.setProvisionedBy(provisionedBy);
				account.setProvisionedByMechanism(provisionedByMechanism);
				account.setRequestKey(requestID);
				account.setAccountDescriptiveField(accountDescriptiveField);
				// The account is added to the list before any form data is read.
				accountList.add(account);

				// Without populateAccountData, the account gets AccountData holding the form key,
				// an empty record key and the shared parent map.
				if (!populateAccountData) {
					/**
					 * don't populate the account data
					 */
					AccountData accData = new AccountData(processFormKey + "", "", parentData);
					account.setAccountData(accData);
				} else {
					// Form data is read only for positive process instance keys; otherwise no
					// AccountData is set on this branch.
					if (processInstanceKey > 0) {
						parentProcessData = formInstanceOperationsIntf.getProcessFormData(processInstanceKey);
					}
					// The parent map comes from the first row the form data conversion returns.
					if (parentProcessData != null) {
						// getFormData keeps only the columns that start with the parent form name,
						// converts dates and booleans, and blanks password fields.
						List<Map<String, Object>> formData = getFormData(parentForm, parentProcessData);
						if (!formData.isEmpty()) {
							parentData = formData.get(0);
						}
						// The parent record key is read from the column named after the process
						// form plus "_KEY".
						udTableRecordPrimaryKey = (String) parentData.get(processFormName + "_KEY");
						AccountData objAccountData = new AccountData(processFormKey + "", udTableRecordPrimaryKey,
								parentData);
						account.setAccountData(objAccountData);
						// fetching the child process form related information
						childFormRs = formInstanceOperationsIntf.getChildFormDefinition(processFormKey, activeVersion);
						// Every child form defined for the process form at its active version is
						// read, each through its own service call.
						Map<String, ArrayList<ChildTableRecord>> childData = new HashMap<>();
						int childFormCount = childFormRs.getRowCount();
						// For each definition row, the child form key and table name come from the
						// result set, and the child rows of this process instance are read.
						for (int k = 0; k < childFormCount; k++) {
							childFormRs.goToRow(k);
							long childFormKey = childFormRs
									.getLongValue("Structure Utility.Child Tables.Child Key");
							String childFormName = childFormRs
									.getStringValue("Structure Utility.Table Name");
							childFormRs.getStringValue("Structure Utility.Child Tables.Child Version");
							childFormRs.getStringValue("Structure Utility.Description");
							childFormDataRs = formInstanceOperationsIntf.getProcessFormChildData(childFormKey,
									processInstanceKey);
							// The FormInfo is matched by name, and a blank FormInfo is used when
							// none matches.
							childForm = getFormInfo(childFormName, childFormsList);
							// Each child row becomes a ChildTableRecord whose row key is the value
							// of "<child form>_KEY".
							ArrayList<ChildTableRecord> childTableRecords = getChildData(childFormName,
									getFormData(childForm, childFormDataRs));
							childData.put(childFormName, childTableRecords);
						}
						// After child data is set, the account's entitlement grants are loaded
						// with a separate query by account key.
						objAccountData.setChildData(childData);
						// Set entitlement grants for this account
						account.setEntitlementGrants(DOBProvisioningUtil.getEntitlementGrants(accountKey));
					}
				}

			}
		} catch (Exception e) {
			// Any failure is logged and rethrown with message code IAM-4067001.
			Serializable[] params = new Serializable[] { DOBProvisioningUtil.class.getName(), e.getMessage() };
			__.LOGGER.logp(Level.SEVERE, DOBProvisioningUtil.class.getName(), METHOD_NAME,
					"IAM-4067001", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4067001", params);
			throw new GenericProvisioningException("IAM-4067001",
					errorMessage, params, e);
		}

		__.LOGGER.exiting(DOBProvisioningUtil.class.getName(), METHOD_NAME);
		return accountList;
	}

	/**
	 * Returns obj_name for an account; populateAccountListWithResultSetOfAccount uses it to find
	 * forms when an account has no app instance.
	 */
	private static String getObjectName(String accountId) throws GenericProvisioningException {
		tcDataSet objDataset = null;
		PreparedStatementUtil pstmt = null;
		String objName = null;
		String query = null;

		// The query takes the account key as a string.
		query = ProvisioningMechanismFactory.getInstance().getQueries("GET_OBJECTNAME_IN_ACCOUNT");
		try {
			pstmt = new PreparedStatementUtil();
			pstmt.setStatement(getDatabase(), query);
			pstmt.setString(1, accountId);
			pstmt.execute();
			objDataset = pstmt.getDataSet();
			// The first row is read without a row-count check; read failures are wrapped.
			objDataset.goToRow(0);
			objName = objDataset.getString("obj_name");
		} catch (Exception e) {
			throw new GenericProvisioningException(e);

		}
		return objName;
	}

	/**
	 * Wraps each row map in a ChildTableRecord whose row key is the value under formName + "_KEY";
	 * that value must be a String or null.
	 */
	private static ArrayList<ChildTableRecord> getChildData(String formName, List<Map<String, Object>> formData) {
		ArrayList<ChildTableRecord> childData = new ArrayList<>();

		for (Map<String, Object> data : formData) {
			ChildTableRecord childTableRecord = new ChildTableRecord();
			// The record shares the row map itself.
			childTableRecord.setRowKey((String) data.get(formName + "_KEY"));
			childTableRecord.setChildData(data);
			childData.add(childTableRecord);
		}
		return childData;
	}

	/**
	 * Finds a form by name, compared without regard to case.
	 */
	private static FormInfo getFormInfo(String formName, List<FormInfo> forms) {
		FormInfo returnFormInfo = null;
		for (FormInfo formInfo : forms) {
			if (formInfo.getName().equalsIgnoreCase(formName)) {
				returnFormInfo = formInfo;
				break;
			}
		}
		// A blank FormInfo is returned instead of null, so callers can read fields from it without
		// a null check.
		if (returnFormInfo == null) {
			returnFormInfo = new FormInfo();
		}
		return returnFormInfo;
	}

	/**
	 * Returns the value of the first field whose definition has AccountName "true", or null.
	 */
	private static String getAccountDescriptiveField(FormInfo formInfo, tcResultSet formDs) throws Exception {
		String processFormName = formInfo.getName();
		// Exactly one row is required; any other count gives null.
		if (formDs.getRowCount() != 1) {
			return null;
		}
		formDs.goToRow(0);
		// The field list comes from ProvisioningUtil for the form name and the result set.
		List<String> parentFields = ProvisioningUtil.getFieldList(processFormName, formDs);
		for (String parentField : parentFields) {
			FormField fld = formInfo.getFormField(parentField);

			Object value = formDs.getStringValue(parentField);

			if (fld != null) {
				HashMap propertiesMap = fld.getProperties();

				// Fields without a definition in the FormInfo are skipped.
				if (propertiesMap.containsKey("AccountName") && (

						((String) propertiesMap.get("AccountName")).equalsIgnoreCase("true"))) {
					return (String) value;
				}
			}
		}

		return null;
	}

	/**
	 * Converts every row of a form result set into a map, keeping only columns whose names begin
	 * with the form name.
	 */
	private static List<Map<String, Object>> getFormData(FormInfo formInfo, tcResultSet formDs) throws Exception {
		List<Map<String, Object>> list = new ArrayList<>();
		String processFormName = formInfo.getName();
		// Each row gets its own map; the list keeps row order.
		for (int i = 0; i < formDs.getRowCount(); i++) {
			formDs.goToRow(i);
			HashMap<String, Object> formData = new HashMap<>();
			// The field list is fetched again for every row.
			List<String> formFields = ProvisioningUtil.getFieldList(processFormName, formDs);
			for (String formField : formFields) {

				// Columns that do not start with the form name, such as system columns, are
				// dropped.
				if (formField.startsWith(processFormName)) {

					FormField fld = formInfo.getFormField(formField);

					// Values start as strings; fields without a definition stay as strings.
					Object value = formDs.getStringValue(formField);

					if (fld != null) {
						// A DATE field with a non-empty value becomes a timestamp, and a BOOLEAN
						// field becomes a Boolean.
						if (fld.getVariantType().equalsIgnoreCase("DATE") && !((String) value).isEmpty()) {
							value = formDs.getTimestamp(formField);
						} else if (fld.getVariantType().equalsIgnoreCase("BOOLEAN")) {
							value = Boolean.valueOf(formDs.getBooleanValue(formField));
						}
						// This test runs after the type conversion, so any passwordField value is
						// replaced by "" whatever its variant type.
						if (fld.getType().equalsIgnoreCase("passwordField")) {
							value = "";
						}
					}

					// For example, UD_AD_PWD is stored as "" and UD_AD_CREATED as a timestamp,
					// when both are defined on the form.
					formData.put(formField, value);
				}
			}

			list.add(formData);
		}

		return list;
	}

	/**
	 * Converts the current row of a data set into a map by walking the form's field definitions
	 * rather than the columns.
	 */
	private static HashMap<String, Object> getFormData(FormInfo formInfo, tcDataSet formDs) throws Exception {
		HashMap<String, Object> formData = new HashMap<>();
		// Fields come from the definition, so a column with no definition is never read.
		for (FormField formField : formInfo.getFormFields()) {
			String fieldName = formField.getName();

			// Only field names that start with the form name are read.
			if (fieldName.startsWith(formInfo.getName())) {
				Object value = formDs.getString(fieldName);

				// A DATE field with a non-empty value becomes a timestamp, and a BOOLEAN field
				// becomes a Boolean.
				if (formField.getVariantType().equalsIgnoreCase("DATE") && !((String) value).isEmpty()) {
					value = formDs.getTimestamp(fieldName);
				} else if (formField.getVariantType().equalsIgnoreCase("BOOLEAN")) {
					value = Boolean.valueOf(formDs.getBoolean(fieldName));
				} else if (formField.getType().equalsIgnoreCase("passwordField")) {
					value = "";
				}

				formData.put(fieldName, value);
			}
		}
		return formData;
	}

	/**
	 * Loads one app instance by key with FIND_APP_INSTANCE.
	 */
	private static ApplicationInstance findAppInstance(long key) throws GenericProvisioningException {
		PreparedStatementUtil psUtil = null;
		tcDataSet ds = null;
		ApplicationInstance appInst = null;
		List<ApplicationInstance> appInstList = new ArrayList<>();
		String query = ProvisioningMechanismFactory.getInstance().getQueries("FIND_APP_INSTANCE");
		try {
			psUtil = new PreparedStatementUtil();
			psUtil.setStatement(getDatabase(), query);
			psUtil.setLong(1, key);
			psUtil.execute();
			ds = psUtil.getDataSet();
			// ApplicationInstanceUtil builds the objects; the first one is taken.
			appInstList = ApplicationInstanceUtil.populateAppInstances(ds);
			if (!appInstList.isEmpty()) {
				appInst = appInstList.get(0);
			}
		} catch (Exception e) {
			throw new GenericProvisioningException(e);

		}
		// Null when no app instance matched.
		return appInst;
	}

	/**
	 * Returns a list of user account details when a user is provisioned in an
	 * Application Instance.
	 * 
	 * @param oimClient
	 *            the reference to internal system client
	 * @param userId
	 *            the user login
	 * @param appInstanceKey
	 *            Key of the application instance
	 * @param populateAccountData
	 *            whether the account form data is populated
	 * @return List of Accounts
	 * @throws GenericProvisioningException
	 *             if the accounts cannot be retrieved
	 */
	public static List<Account> getUserAccountDetailsInApplicationInstance(OIMInternalClient oimClient, String userId,
			long appInstanceKey, boolean populateAccountData) throws GenericProvisioningException {
		// Lists a user's accounts in one app instance, built by the shared row converter.
		List<Account> accountList = null;
		PreparedStatementUtil psUtil = null;
		tcDataSet ds = null;

		psUtil = new PreparedStatementUtil();
		String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_ACCOUNTS_PROVISIONED_TO_USER_IN_APP_INSTANCE");
		// Binding order: app instance key first, user ID second.
		psUtil.setStatement(getDatabase(), query);
		psUtil.setLong(1, appInstanceKey);
		psUtil.setString(2, userId);

		try {
			psUtil.execute();
			ds = psUtil.getDataSet();
			// Execution and conversion failures are wrapped.
			accountList = populateAccountListWithResultSetOfAccount(oimClient, ds, populateAccountData);
		} catch (Exception e) {
			throw new GenericProvisioningException(e);

		}

		return accountList;
	}

	/* populate the accountDetail */
	public static Account getAccountDetails(OIMInternalClient oimClient, long accountID, boolean populateAccountData)
			throws AccountNotFoundException, GenericProvisioningException {
		// Loads one account by key; both placeholders of GET_ACCOUNT_DETAILS take the account key.
		String METHOD_NAME = "getAccountDetails";
		__.LOGGER.entering(DOBProvisioningUtil.class.getName(), METHOD_NAME);
		List<Account> accountList = null;
		PreparedStatementUtil psUtil = null;
		tcDataSet ds = null;

		psUtil = new PreparedStatementUtil();

		String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_ACCOUNT_DETAILS");
		psUtil.setStatement(getDatabase(), query);
		// The same account key fills both placeholders.
		psUtil.setLong(1, accountID);
		psUtil.setLong(2, accountID);

		try {
			psUtil.execute();
			ds = psUtil.getDataSet();
			// No row raises AccountNotFoundException with message code IAM-4067000.
			if (ds.getRowCount() == 0) {
				Serializable[] params = new Serializable[] { DOBProvisioningUtil.class.getName(), accountID };
				__.LOGGER.logp(Level.SEVERE, DOBProvisioningUtil.class.getName(), METHOD_NAME,
						"IAM-4067000", params);
				String errorMessage = LRB.DEFAULT
						.getString("IAM-4067000", params);
				throw new AccountNotFoundException("IAM-4067000",
						errorMessage, params);
			}
			// The rows go through the shared converter; the first Account is returned.
			accountList = populateAccountListWithResultSetOfAccount(oimClient, ds, populateAccountData);
		} catch (AccountNotFoundException exp) {
			throw exp;
		} catch (Exception e) {
			throw new GenericProvisioningException(e);

		}

		__.LOGGER.exiting(DOBProvisioningUtil.class.getName(), METHOD_NAME);
		// Only the first account is returned if several rows match.
		return accountList.get(0);
	}

	/**
	 * True when IS_ACCOUNT_VALID returns any row for the account key.
	 */
	public static boolean isAccountValid(long accountID) throws GenericProvisioningException {
		tcDataSet entDS = null;
		PreparedStatementUtil pstmt = null;

		String query = ProvisioningMechanismFactory.getInstance().getQueries("IS_ACCOUNT_VALID");
		try {
			pstmt = new PreparedStatementUtil();
			pstmt.setStatement(getDatabase(), query);
			pstmt.setLong(1, accountID);
			pstmt.execute();
			entDS = pstmt.getDataSet();

			// Zero rows gives false.
			if (entDS.getRowCount() <= 0) {
				return false;
			}
			return true;
		} catch (Exception e) {
			throw new GenericProvisioningException(e);

		}
	}

	/**
	 * Finds the account's user and judges that user's status with the same rules as
	 * checkUserExists.
	 */
	public static boolean checkUserExistsForAccount(long accountID, boolean onlyActive)
			throws AccountNotFoundException, GenericProvisioningException {
		String query;
		String METHOD_NAME = "getUserIdFromAccountId";
		// The query returns the user's status for the account.
		query = ProvisioningMechanismFactory.getInstance().getQueries("GET_USR_STATUS_FOR_ACCOUNT");
		String userId = null;
		tcDataSet ds = null;
		try {
			PreparedStatementUtil pstmt = new PreparedStatementUtil();
			pstmt.setStatement(getDatabase(), query);
			pstmt.setLong(1, accountID);
			pstmt.execute();
			ds = pstmt.getDataSet();
			// An account with no row raises AccountNotFoundException with message code
			// IAM-4067029.
			if (ds.getRowCount() == 0) {

				Serializable[] params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, accountID };

				__.LOGGER.logp(Level.SEVERE, DOBProvisioningUtil.class.getName(), METHOD_NAME,
						"IAM-4067029", params);

				String errorMessage = LRB.DEFAULT
						.getString("IAM-4067029", params);

				throw new AccountNotFoundException("IAM-4067029",
						errorMessage, params);
			}
			// The user key is read only for the status messages.
			userId = ds.getString("USR_KEY");
		} catch (AccountNotFoundException e) {
			throw e;
		} catch (Exception e) {
			throw new GenericProvisioningException(e);
		}
		// Status rules: deleted or disabled counts as missing only when onlyActive is set.
		return checkUserExists(ds, userId, onlyActive);

	}

    /** 
     * Retrieves a list of Entitlements provisioned to an OIM user with support
     * for pagination, sorting and filtering.
     * 
     * @param userId A valid Identity key.
     * @param criteria Search criteria.
     * @param configparams other Optional config params.
     *                     keys can be: SORTEDBY, SORTORDER,STARTROW, ENDROW
     * @return List of Entitlements
     * @throws UserNotFoundException
     * @throws GenericProvisioningException
     */
    public static List<EntitlementInstance> getEntitlementsForUser(String userId, SearchCriteria criteria, HashMap<String, Object> configparams) throws UserNotFoundException,GenericProvisioningException{
        // Lists the entitlement instances of a user with optional filtering, sorting and paging.
        // The search criteria are required, since they always become part of the WHERE clause.
        final String METHOD_NAME = "getEntitlementsForUser";
        Serializable[] params = null;
        // onlyActive is false, so deleted or disabled users pass; only users missing from the
        // table fail.
        boolean isUserExist = DOBProvisioningUtil.checkUserExists(userId, false);
        if (!isUserExist){
            // The message shows the user login when one is found, and the raw user ID otherwise.
            String userName = ProvisioningUtil.getUserLoginFromUserKey(userId);
            if (userName != null) {
                params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, userName };
            } else {
                params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, userId };
            }
            __.LOGGER.logp(Level.SEVERE, DOBProvisioningUtil.class.getName(), METHOD_NAME, "IAM-4060025", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4060025", params);
            throw new UserNotFoundException("IAM-4060025", errorMessage, params);
        }
        // The entitlement field map must exist before SORTEDBY and the criteria are translated.
        initEntitlementFieldMap();

        List<String> pstmtArgs = new ArrayList<String>();

        int startRow = -1;
        int endRow = -1;
        Searchable.SortOrder sortOrder = null;
        String sortBy = null;
        if (configparams != null) {
            if (configparams.get("STARTROW") != null) {
                startRow = (Integer) configparams.get("STARTROW");
            }
            if (configparams.get("ENDROW") != null) {
                endRow = (Integer) configparams.get("ENDROW");
            }
            if (configparams.get("SORTORDER") != null) {
                sortOrder = (Searchable.SortOrder) configparams.get("SORTORDER");
            }
            if (configparams.get("SORTEDBY") != null) {
                // An unknown SORTEDBY attribute translates to null and falls back to ordering by
                // entitlement key.
                sortBy = entitlementFieldMap.get(configparams.get("SORTEDBY"));
            }
        }

        // The criteria become a parenthesised condition ANDed to the base query, with bind values
        // collected in pstmtArgs.
        String query = ProvisioningMechanismFactory.getInstance().getQueries("FIND_ENTITLEMENT_PROVISIONED_TO_USER") + " AND (" + CommonUtil.buildSearchWhereClause(criteria, entitlementFieldMap, pstmtArgs) + ")";
        // A direction is appended only when a sort order was supplied.
        if(sortBy!=null && !sortBy.isEmpty()){
            query+=" ORDER BY "+sortBy;
        }else{
            query+=" ORDER BY ENT_LIST.ENT_LIST_KEY";
        }
        if(sortOrder!=null){
            if(sortOrder.equals(Searchable.SortOrder.ASCENDING)){
                query+=" ASC";
            }else if (sortOrder.equals(Searchable.SortOrder.DESCENDING)){
                query+=" DESC";
            }
        }
        int count = 1;
        long start = -1l;
        long end = -1l;
        try{
            __.LOGGER.info("DOBProvisioningUtil.getEntitlementsForUser(): query: "+ query);
            start = System.currentTimeMillis();
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(DOBProvisioningUtil.getDatabase(), query);
            // The user ID fills the first placeholder; search values follow from position 2.
            pstmt.setString(count++, userId);

            // Search values are bound only when the query contains a "?" past its first character.
            if (query.indexOf('?') > 0) {
                for (int i = 0; i < pstmtArgs.size(); i++) {
                    pstmt.setString(count++, pstmtArgs.get(i).toString());
                }
            }

            // Paging applies only when both STARTROW and ENDROW were given.
            if (startRow != -1 && endRow != -1) {
                pstmt.executePaginated(startRow, endRow);
            } else {
                pstmt.execute();
            }       
            end = System.currentTimeMillis();
            __.LOGGER.info("DOBProvisioningUtil.getEntitlementsForUser(): time to execute query is: "+APIUtils.covertMilliSecToReadbleFormat(end-start));
            System.out.println("DOBProvisioningUtil.getEntitlementsForUser(): time to execute query is: "+APIUtils.covertMilliSecToReadbleFormat(end-start));
        
            tcDataSet ds = pstmt.getDataSet();

            // The rows go through populateEntitlementInstances, which also drops rows without an
            // entitlement.
            return populateEntitlementInstances(ds);
        }catch(Exception e){
            throw new GenericProvisioningException(e);
        }     
    }

    /**
     * This method constructs the EntitlementInstanceVO beans.
     * @param ds dataset of the entitlement instances provisioned to the user
     * @return the entitlement instances that have an entitlement set
     * @throws GenericProvisioningException
     */

    private static List<EntitlementInstance> populateEntitlementInstances(tcDataSet ds) throws GenericProvisioningException {
        // Builds entitlement instances in three passes. First, each row becomes an instance and is
        // indexed. Second, child FormInfo, the entitlement master rows and each child table's rows
        // are loaded and attached. Third, request keys are turned into request IDs with one query.
        // Instances left without an Entitlement are dropped.
        __.LOGGER.info("DOBProvisioningUtil.populateEntitlementInstances entered : " +  APIUtils.covertMilliSecToReadbleFormat(System.currentTimeMillis()));
        // this will contain the entitlement instances 
        ArrayList<EntitlementInstance> entInstanceList = new ArrayList<EntitlementInstance>();
        
        // This map will have childTableName --> {childPrimaryKey1,childPrimaryKey2,childPrimaryKey3 } mapping
        Map<String, List<Long>> childNameToPrimaryKeysMap = new HashMap<String, List<Long>>();
    
        // This set will houlist the entitlement keys i.e ent list keys
        Set<Long> entKeysSet = new HashSet<Long>();
        
        /* This map will have entListKey --> EntitlementVO mapping */
        Map<Long,Entitlement> entListKeyToEntitementMap = new HashMap<Long,Entitlement>();

        
        // this map will have childTablePrimaryKey:childTableKey --> EntitlementInstanceVO 
        Map<String,EntitlementInstance> childPrimaryKeyToEntitementInstanceMap = new HashMap<String,EntitlementInstance>();
        
        // we will need mapping of entitlementInstance key to its corresponding entitlement
        Map<Long,Long> entAssignKeyToEntListKeyMap = new HashMap<Long,Long>();
        
        // we will need mapping of entitlementInstance key to its corresponding requestKey
        Map<Long,Long> entAssignKeyToRequestKeyMap = new HashMap<Long,Long>();
               
        // we will need mapping of request key to request ID
        Map<Long,Long> requestKeyTorequestIDMap = new HashMap<Long,Long>();
        // to store mapping between childTableKey : childTableActiveVersion 
        Map<Long,Integer> childTableKeyToActiveVersionMap = new HashMap<Long,Integer>();
        // to store mapping between childTableKey : FormInfo of the active version of the child form
        Map<Long,FormInfo> childTableKeyToChildFormInfoMap = new HashMap<Long,FormInfo>();
        // To store mapping between childTableName : childTableKey
        // This would help in locating EntitlementInstance record for each dataset entry
        Map<String,Long> childTableNameToChildTableKeyMap = new HashMap<String,Long>();

        long populateEntInstanceStart = -1l;
        long populateEntInstanceEnd = -1l;
        

        List<Long> childPrimaryKeysList = null;

        StringBuffer queryBuff = new StringBuffer();  

        long start = -1l;
        long end = -1l;
        int totalNumRows = 0;
        String inClause = "";
        int childTableActiveVersion = -1;


        /*
         * Populate the values for the below fields
         * String accountName
         * Long accountKey
         * String resourceName
         * for EntitlementInstanceVO
         */

        queryBuff = new StringBuffer();
        // Collects the positive request keys met in child rows for the request-ID query.
        Set<Long> requestKeySet = new HashSet<Long>();

        // this part of code prepares following data structure
        // entInstanceList: ArrayList<EntitlementInstanceVO> 
        // entKeysSet: Set<Long>(entListKey)
        // childNameToPrimaryKeysMap: Map<String, List<Long>> childName -> {childTablePrimaryKey1,childTablePrimaryKey2,childTablePrimaryKey3} 
        // childPrimaryKeyToEntitementInstanceMap: Map<String,EntitlementInstanceVO> childTablePk:childTableKey --> EntitlementInstanceVO
        // entAssignKeyToEntListKeyMap: Map<Long,Long> entAssignKey --> EntLinstKey 
        // childTableKeyToActiveVersionMap: Map<Long,Integer> childTableKey --> childTableActiveVersion  
        populateEntInstanceStart = System.currentTimeMillis();

         try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();  

            // Pass 1 starts here.
            totalNumRows = ds.getRowCount();
            __.LOGGER.finest("DOBProvisioningUtil.populateEntitlementInstances entitlementInstance record count: totalNumRows: "+totalNumRows);
            start = System.currentTimeMillis();
            // Each row becomes an instance and is indexed under "childPrimaryKey:childTableKey",
            // for example "301:17". The child table is recorded with its active version and the
            // row key is grouped under its table name.
            for(int i=0; i < totalNumRows; i++){
                ds.goToRow(i);
                long usrKey= ds.getLong("USR_KEY");
            String childTableName= ds.getString("SDK_NAME");
            long childTableKey= ds.getLong("SDK_KEY");
            // If several rows name the same child table, the last row's active version is kept for
            // it.
            childTableActiveVersion = ds.getInt("SDK_ACTIVE_VERSION");

            long entitlementKey = ds.getLong("ENT_LIST_KEY");
            // UD_CHILD_KEY ties the instance to one row of its child table.
            long childTablePrimaryKey = ds.getLong("UD_CHILD_KEY");

            long accountKey= ds.getLong("OIU_KEY");
            long entitlementInstanceKey = ds.getLong("ENT_ASSIGN_KEY");

            String entProvMechanism = ds.getString("ENT_ASSIGN_PROV_MECHANISM");

            String entProvBy = ds.getString("ENT_ASSIGN_PROV_BY");
            String entStatus = ds.getString("ENT_STATUS");
            String accountName= ds.getString("ORC_TOS_INSTANCE_KEY");
            String resourceName= ds.getString("OBJ_NAME");

            // Dates with time 0 become null, as in getEntitlementInstanceVO.
            Date validFrom =ds.getDate("VALID_FROM_DATE");
            if(validFrom != null && validFrom.getTime() == 0)
                validFrom = null;
            
            Date validTo = ds.getDate("VALID_TO_DATE");
            if(validTo != null && validTo.getTime() == 0)
                validTo= null;
            
            Date provisionedOn = ds.getDate("ENT_ASSIGN_CREATE");
            if(provisionedOn != null && provisionedOn.getTime() == 0)
                provisionedOn = null;
            

            Integer provisioningMethodRisk = ds.getInt("ENT_ASSIGN_PROV_MECH_RISK");
            Integer summaryRisk = ds.getInt("ENT_ASSIGN_SUMMARY_RISK");
            Integer itemRisk = ds.getInt("ENT_ASSIGN_ITEM_RISK");
            Boolean openSodViolations = ds.getBoolean("ENT_ASSIGN_OPEN_SOD_VIOLATION");
            Integer lastCertificationDecision = ds.getInt("ENT_ASSIGN_LAST_CERT_DECISION");
            Integer lastCertificationRisk = ds.getInt("ENT_ASSIGN_LAST_CERT_RISK");
            Date riskUpdateDate = ds.getDate("ENT_ASSIGN_RISK_UPDATE_DATE");
            if(riskUpdateDate != null && riskUpdateDate.getTime() == 0)
                riskUpdateDate = null;

            // to store risk assesment information
            RiskSummary riskSummary = new RiskSummary(provisioningMethodRisk, itemRisk, openSodViolations, lastCertificationDecision, lastCertificationRisk, riskUpdateDate, summaryRisk);

                // The instance gets the account name and resource name as well, which
                // getEntitlementInstanceVO does not set.
                EntitlementInstance entInstance = new EntitlementInstance(riskSummary);
                entInstance.setChildTablePrimaryKey(childTablePrimaryKey);
                entInstance.setProvisionedOn(provisionedOn);
                entInstance.setAccountKey(accountKey);
                entInstance.setEntitlementInstanceKey(entitlementInstanceKey);
                entInstance.setProvisionedByMechanism(entProvMechanism);
                entInstance.setProvisionedBy(entProvBy);
                entInstance.setStatus(entStatus);
                entInstance.setValidFromDate(validFrom);
                entInstance.setValidToDate(validTo);
                entInstance.setUsrKey(usrKey);
                entInstance.setAccountName(accountName);
                entInstance.setResourceName(resourceName);
                
                // childTablePrimaryKey:childTableKey to entitlement instance mapping
                childPrimaryKeyToEntitementInstanceMap.put(childTablePrimaryKey+":"+childTableKey, entInstance);
                // entitlement instance to entlist key mapping
                entAssignKeyToEntListKeyMap.put(entitlementInstanceKey,entitlementKey);
                // childTableKey to active Version mapping
                childTableKeyToActiveVersionMap.put(childTableKey,childTableActiveVersion);
                // entitlement listKey Set
                entKeysSet.add(entitlementKey);
                
                // Row keys are grouped per table so that each child table is read with one IN
                // query.
                if(childNameToPrimaryKeysMap.containsKey(childTableName)){
                    childNameToPrimaryKeysMap.get(childTableName).add(childTablePrimaryKey);                }
                else{
                            childPrimaryKeysList = new ArrayList<Long>();
                            childPrimaryKeysList.add(childTablePrimaryKey);
                            childNameToPrimaryKeysMap.put(childTableName, childPrimaryKeysList);
               }

                // Every instance enters the list here; instances that never receive an Entitlement
                // are removed at the end.
                entInstanceList.add(entInstance);
            }  
            end = System.currentTimeMillis();
            __.LOGGER.finest("time to partially populate : "+totalNumRows + " number of EntInstance in first pass is: "+APIUtils.covertMilliSecToReadbleFormat(end-start));

            // Pass 2 starts here: each child form is loaded as FormInfo at its recorded active
            // version through CommonUtil.
            Set<Long> childTableKeySet = childTableKeyToActiveVersionMap.keySet();
            __.LOGGER.finest("Get the child FormInfo details for "+ childTableKeySet.size() +" number of child tables.");
            start = System.currentTimeMillis();
            for(Long childFormKey: childTableKeySet){
                int childFormVersion = childTableKeyToActiveVersionMap.get(childFormKey).intValue();
                // get the formInfo
                FormInfo childFormInfo = CommonUtil.getChildFormInfo(childFormKey, childFormVersion);
                // Form key to FormInfo is used to stamp entitlements; FormInfo name to form key is
                // used to rebuild the lookup key of child rows.
                childTableKeyToChildFormInfoMap.put(childFormKey,childFormInfo);
                childTableNameToChildTableKeyMap.put(childFormInfo.getName(),childFormKey);
            }

            end = System.currentTimeMillis();
            __.LOGGER.finest("time to get the child FormInfo details for : "+childTableKeySet.size()+" number of child tables is: " + APIUtils.covertMilliSecToReadbleFormat(end-start));
                /*
                 * =========================================================================================
                 * Part-1. 
                 * Create List object one one pass and Set Entitlement
                 * We will assume
                 * Entitlement Instance 'key i.e.entitlementInstanceKey'    --> Entitlement Key
                 * Entitlement 'key i.e. entitlementKey: ents.ent_list_key' --> Entitiement List Key
                 * =========================================================================================
                 */

                if(entKeysSet!=null && entKeysSet.size()>0){
                    // One IN query fetches the master rows for all distinct entitlement keys; ds
                    // now refers to this result.
                    queryBuff = new StringBuffer(ProvisioningMechanismFactory.getInstance(). getQueries("GET_ENTITLEMENT"));
                    
                    inClause = APIUtils.getInClause(new ArrayList<Long>(entKeysSet), "ent_list_key", false, true);
                    queryBuff.append(inClause);

                    // The statement helper created at the start of the pass is reused here.
                    pstmt.setStatement(DOBProvisioningUtil.getDatabase(),queryBuff.toString());

                    __.LOGGER.finest("sqlQuery to get entList records: \n" + queryBuff);
                    start = System.currentTimeMillis();
                    pstmt.execute();
                    end = System.currentTimeMillis();

                    __.LOGGER.finest("time to execute query for entKeysSet given set of entListKey : "+ APIUtils.covertMilliSecToReadbleFormat(end-start));    
                    ds = pstmt.getDataSet();


                    totalNumRows = ds.getRowCount();
                    __.LOGGER.finest("entitlements record count: totalNumRows: "+totalNumRows);

                    start = System.currentTimeMillis();
                    // Each master row becomes one Entitlement, shared by every instance of that
                    // entitlement.
                    for(int i=0;i<totalNumRows;i++){
                        ds.goToRow(i);

                        long entitlementKey = ds.getLong("ENT_LIST_KEY");

                        // populate Entitlement Contents
                        Entitlement entitlement = getEntitlementVO(ds);
                        entListKeyToEntitementMap.put(entitlementKey, entitlement);
                    }
                        end = System.currentTimeMillis();
                        __.LOGGER.finest("time to populate Entitlement + entListKeyToEntitementMap : "+APIUtils.covertMilliSecToReadbleFormat(end-start));
                }

                /*
                 * =========================================================================================
                 * Part-2. setChildFormName setChildFormValues
                 * 
                 * ================================================================================================
                 */

           
                // get the child table dataset from each of the child table using its primary key

                

                for(Map.Entry<String, List<Long>> entry : childNameToPrimaryKeysMap.entrySet()){
                     // Each child table is read once for all its recorded row keys.
                     String childName = entry.getKey();
                        // The table key is found through the FormInfo name recorded above.
                        Long childTabKey = childTableNameToChildTableKeyMap.get(childName);
                        List<Long> childPrimaryKeys = entry.getValue();
             
                        String childPrimaryKeyName = childName+"_KEY";
                        inClause = APIUtils.getInClause(new ArrayList<Long>(childPrimaryKeys), childPrimaryKeyName, false, true);
                        // The table and key column names are concatenated and the keys inlined, so
                        // nothing is bound.
                        queryBuff = new StringBuffer("SELECT * FROM "+childName+" WHERE " + inClause);
                        pstmt = new PreparedStatementUtil();
                        pstmt.setStatement(DOBProvisioningUtil.getDatabase(),queryBuff.toString());
                        pstmt.execute();
                        tcDataSet childDataDs = pstmt.getDataSet();

                        
                        int rowCount = childDataDs.getRowCount();
                        for(int i=0;i<rowCount;i++){
                            childDataDs.goToRow(i);
                            // Each row's key column is named after the table plus "_KEY".
                            long childPrimKey = childDataDs.getLong(childPrimaryKeyName);
                            long policyKey = childDataDs.getLong("POL_KEY");
                            long requestKey = childDataDs.getLong("REQUEST_KEY");
                            // Only positive request keys are collected for the ID lookup.
                            if(requestKey > 0)
                                requestKeySet.add(requestKey);
                            long processInstanceKey= childDataDs.getLong("ORC_KEY");
                                // we will need childPrimKey:childTableKey
                            
                                String tempKeyToLocateEntInstance = childPrimKey+":"+childTabKey;
                                // The row reaches its instance through the composite key built in
                                // pass 1; rows with no instance are skipped.
                                if(childPrimaryKeyToEntitementInstanceMap.containsKey(tempKeyToLocateEntInstance))
                                {
                                    EntitlementInstance entInstance = childPrimaryKeyToEntitementInstanceMap.get(tempKeyToLocateEntInstance);
                                    if(entInstance != null)
                                    {
                                        // let us first set the policy key
                                        entInstance.setPolicyKey(policyKey);
                                        // let us first set the processInstanceKey
                                        entInstance.setProcessInstanceKey(processInstanceKey);
                                        // Now need entListKey for entitlementInstance
                                        Entitlement entitlement = entListKeyToEntitementMap.get(entAssignKeyToEntListKeyMap.get(entInstance.getEntitlementInstanceKey()));
                                        // Without a master row the instance stays without an
                                        // Entitlement and is dropped at the end.
                                        if(entitlement != null){
                                            // we should have active version key of the childFormInfo
                                            long childFormKey = entitlement.getFormKey();
                                            // The FormInfo is looked up by the entitlement's own
                                            // form key, and the shared Entitlement is stamped with
                                            // that form.
                                            FormInfo childFormInfo = childTableKeyToChildFormInfoMap.get(childFormKey);
                                            entitlement.setFormName(childFormInfo.getName());
                                            entitlement.setChildForm(childFormInfo);

                                            // The first map is discarded; getFormData supplies the
                                            // row's values.
                                            HashMap<String, Object> childFormValues = new HashMap<String, Object>();
                                            // get the fields
                                            childFormValues = DOBProvisioningUtil.getFormData(childFormInfo, childDataDs);
                                            entInstance.setEntitlement(entitlement);
                                            entInstance.setChildFormName(childFormInfo.getName());
                                            // populate childFormValues
                                            entInstance.setChildFormValues(childFormValues);
                                            // keep track of requestKey
                                            entAssignKeyToRequestKeyMap.put(entInstance.getEntitlementInstanceKey(), requestKey);
                                        }  
                                }
                                
                            }      
                        }             
                  
                    
                    
                }  
                /*
                 * =========================================================================================
                 * Part-3. 
                 * Set Request Details
                 * 
                 * =========================================================================================
                 */
                // we need to get requestID from requestKeySet
                // get the requestID
            if(requestKeySet!=null && requestKeySet.size()>0){
                    // Pass 3 runs only when some child row carried a positive request key.
                    queryBuff = new StringBuffer(ProvisioningMechanismFactory.getInstance(). getQueries("GET_REQUEST_ID")); 
                    
                    inClause = APIUtils.getInClause(new ArrayList<Long>(requestKeySet), "REQUEST_KEY", false, true);
                    queryBuff.append(inClause);

                    pstmt = new PreparedStatementUtil();
                    pstmt.setStatement(DOBProvisioningUtil.getDatabase(),queryBuff.toString());

                    __.LOGGER.finest("sqlQuery to get requestList records: \n" + queryBuff);
                    start = System.currentTimeMillis();
                    pstmt.execute();
                    end = System.currentTimeMillis();

                    __.LOGGER.finest("time to execute query for requestList given set of requestKeySet : "+ APIUtils.covertMilliSecToReadbleFormat(end-start));

                    ds = pstmt.getDataSet();
                    totalNumRows = ds.getRowCount();
                    __.LOGGER.finest("request record count: totalNumRows: "+totalNumRows);
                    start = System.currentTimeMillis();
                    long requestID = -1l;
                    long requestKey=-1l;
                    // Maps each request key to its numeric request ID.
                    for(int i=0;i<totalNumRows;i++){
                        ds.goToRow(i);
                        requestKey = ds.getLong("REQUEST_KEY");
                        requestID = ds.getLong("REQUEST_ID");

                        requestKeyTorequestIDMap.put(requestKey, requestID);
                  
                    }
                    end = System.currentTimeMillis();
                    __.LOGGER.finest("time to populate requestKeyTorequestIDMap : "+APIUtils.covertMilliSecToReadbleFormat(end-start));       
            } 
                
            start = System.currentTimeMillis();
            // An instance receives the request ID, as a string, as its request key only when its
            // request key is greater than 1 and an ID was found.
            for(EntitlementInstance entInstance : entInstanceList){

                Long tempRequestKey = entAssignKeyToRequestKeyMap.get(entInstance.getEntitlementInstanceKey());
                if(tempRequestKey != null && tempRequestKey > 1 ){
                    if(requestKeyTorequestIDMap.get(tempRequestKey)!=null){
                        entInstance.setRequestKey(requestKeyTorequestIDMap.get(tempRequestKey)+"");
                    }
                }
                
            }
            end=System.currentTimeMillis();
            __.LOGGER.finest("time to populate entInstanceList with requestID : "+APIUtils.covertMilliSecToReadbleFormat(end-start));
    }catch (Exception e) {
        // Failures log the full stack trace and are wrapped; the finally block only records
        // elapsed time.
        __.LOGGER.severe("DOBProvisioningUtil.populateEntitlementInstances() : "+ APIUtils.covertMilliSecToReadbleFormat(System.currentTimeMillis())+"\n"+ DOBProvisioningUtil.getPrintableStackTrace(e));
        throw new GenericProvisioningException(e);   
    } finally{
        populateEntInstanceEnd  = System.currentTimeMillis(); 
        __.LOGGER.finest("time to populate entInstanceList : "+APIUtils.covertMilliSecToReadbleFormat(populateEntInstanceEnd-populateEntInstanceStart)); 
        System.out.println("time to populate entInstanceList : "+APIUtils.covertMilliSecToReadbleFormat(populateEntInstanceEnd-populateEntInstanceStart)); 
    }

                // get rid of entitlements which are null
                ArrayList<EntitlementInstance> finalEntInstList = new ArrayList<EntitlementInstance>();
                // Only instances that received an Entitlement in pass 2 are returned, in their
                // original row order.
                for(EntitlementInstance enInst : entInstanceList){
                    Entitlement entitlement = enInst.getEntitlement();
                    if(entitlement==null)
                        continue;
                    finalEntInstList.add(enInst);
                }
        return finalEntInstList;

    }

    /**
     * Retrieves a single Entitlement based on the unique key of the Entitlement passed
     * 
     * @param key A valid Entitlement key.
     * @return Entitlement
     * @throws GenericProvisioningException
     */
    private static Entitlement findEntitlement(long key) throws GenericProvisioningException {
        // Returns the first entitlement FIND_ENTITLEMENT yields for the key, or null.
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        Entitlement entitlement = null;
        List<Entitlement> entitlementList = new ArrayList<Entitlement>();
        String query = ProvisioningMechanismFactory.getInstance().getQueries("FIND_ENTITLEMENT"); 
        try {
            psUtil = new PreparedStatementUtil();
            psUtil.setStatement(DOBProvisioningUtil.getDatabase(), query);
            psUtil.setLong(1, key);
            psUtil.execute();
            ds = psUtil.getDataSet();
             // EntitlementUtil builds the objects; only the first is used.
             entitlementList = EntitlementUtil.populateEntitlements(ds);
            if(!entitlementList.isEmpty())
                entitlement = entitlementList.get(0);
            return entitlement;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        } 
       
    }
	
	private static void initAccountFieldMap(){	
		// Built on the first call only; later calls find the map non-null and return at once.
		if(accountFieldMap==null) {
			accountFieldMap = new HashMap<String, String>();
			//Account Status
			accountFieldMap.put(AccountSearchAttribute.ACCOUNT_STATUS.getId(),"OST.OST_STATUS");
			//Account Type
			accountFieldMap.put(AccountSearchAttribute.ACCOUNT_TYPE.getId(),"OIU.ACCOUNT_TYPE");
			//Account Start Date
			accountFieldMap.put(AccountSearchAttribute.ACCOUNT_START_DATE.getId(),"OIU.PROV_START_DATE");
			//Account End Date
			accountFieldMap.put(AccountSearchAttribute.ACCOUNT_END_DATE.getId(),"OIU.PROV_END_DATE");		
		}
	}
	
	private static void initEntitlementFieldMap(){	
		// Builds the entitlement search map on the first call only.
		if(entitlementFieldMap==null) {
			entitlementFieldMap = new HashMap<String, String>();
			// these fields are used for entitlement search 
			//Entitlement display name
			entitlementFieldMap.put(EntitlementSearchAttribute.ENTITLEMENT_DISPLAYNAME.getId(),"ENT_LIST.ENT_DISPLAY_NAME");
			// Display name and name both map to the same display-name column.
			entitlementFieldMap.put(EntitlementSearchAttribute.ENTITLEMENT_NAME.getId(),"ENT_LIST.ENT_DISPLAY_NAME");
			//Entitlement Key
			entitlementFieldMap.put(EntitlementSearchAttribute.ENTITLEMENT_KEY.getId(),"ENT_LIST.ENT_LIST_KEY");
			//Entitlement assignment status
			entitlementFieldMap.put(EntitlementSearchAttribute.ENTITLEMENT_ASSIGN_STATUS.getId(),"ENT_ASSIGN.ENT_STATUS");
			// Application Instance Name
			entitlementFieldMap.put(EntitlementSearchAttribute.APPINST_NAME.getId(),"APP_INSTANCE.APP_INSTANCE_DISPLAY_NAME");
			// Entitlement Code
			entitlementFieldMap.put(EntitlementSearchAttribute.ENTITLEMENT_CODE.getId(),"ENT_LIST.ENT_CODE");
			// Account Name
			entitlementFieldMap.put(EntitlementSearchAttribute.ACCOUNT_NAME.getId(),"ORC.ORC_TOS_INSTANCE_KEY");
			// Start Date
			entitlementFieldMap.put(EntitlementSearchAttribute.START_DATE.getId(),"ENT_ASSIGN.VALID_FROM_DATE");
			// End Date
			entitlementFieldMap.put(EntitlementSearchAttribute.END_DATE.getId(),"ENT_ASSIGN.VALID_TO_DATE");
			// Provisioning Date
			entitlementFieldMap.put(EntitlementSearchAttribute.ENT_PROVISIONED_DATE.getId(),"ENT_ASSIGN.ENT_ASSIGN_CREATE");
			// Resource Name
			entitlementFieldMap.put(EntitlementSearchAttribute.RESOURCE_NAME.getId(),"OBJ.OBJ_NAME");
			
		}
	}
	
	private static void initAppInstanceFieldMap()
	{
		
		// Builds the account search map on the first call only; besides attribute IDs it accepts
		// "Application Instance Name" and "resourceName" as extra keys.
		if(appInstanceFieldMap==null){
			appInstanceFieldMap=new HashMap<String, String>();
			//Display Name
			appInstanceFieldMap.put(AccountSearchAttribute.DISPLAY_NAME.getId(),"APP_INSTANCE.APP_INSTANCE_DISPLAY_NAME");
			// Maps to the same column as DISPLAY_NAME.
			appInstanceFieldMap.put("Application Instance Name","APP_INSTANCE.APP_INSTANCE_DISPLAY_NAME");
			//Resource Name
			appInstanceFieldMap.put(AccountSearchAttribute.OBJ_NAME.getId(),"OBJ.OBJ_NAME");
			appInstanceFieldMap.put("resourceName","OBJ.OBJ_NAME");
			//App Instance Key
			appInstanceFieldMap.put(AccountSearchAttribute.APPINST_KEY.getId(),"OIU.APP_INSTANCE_KEY");
			//Account Status
			appInstanceFieldMap.put(AccountSearchAttribute.ACCOUNT_STATUS.getId(),"OST.OST_STATUS");
			//Provisioning Date
			appInstanceFieldMap.put(AccountSearchAttribute.PROVISIONED_ON.getId(),"ORC_EXIST.ORC_CREATE");
			//Acccount Type
			appInstanceFieldMap.put(AccountSearchAttribute.ACCOUNT_TYPE.getId(),"OIU.ACCOUNT_TYPE");
			// Managed Account Name
			appInstanceFieldMap.put(AccountSearchAttribute.ACCOUNT_DESCRIPTIVE_FIELD.getId(),"ORC_EXIST.ORC_TOS_INSTANCE_KEY");
			//Account Start Date
			appInstanceFieldMap.put(AccountSearchAttribute.ACCOUNT_START_DATE.getId(),"OIU.OIU_PROV_START_DATE");
			//Account End Date
			appInstanceFieldMap.put(AccountSearchAttribute.ACCOUNT_END_DATE.getId(),"OIU.OIU_PROV_END_DATE");	
	}
	}
	private static void initEntitlementInstanceFieldMap()
	{
		// Builds the entitlement-instance search map on the first call only: assignment status and
		// entitlement key.
		if(entitlementInstanceFieldMap==null){
			entitlementInstanceFieldMap=new HashMap<String, String>();
			// these fields are used for entitlement Instance search 
			//Entitlement assignment status
			entitlementInstanceFieldMap.put(EntitlementInstanceSearchAttribute.ENT_ASSIGN_STATUS.getId(),"ENT_ASSIGN.ENT_STATUS");
			//Entitlement Key
			entitlementInstanceFieldMap.put(EntitlementInstanceSearchAttribute.ENTITLEMENT_ID.getId(),"ENT_ASSIGN.ENT_LIST_KEY");
		}
	}
	/**
	 * True when IS_ENTITLEMENT_PROVISIONED_TO_USER returns a row for the entitlement and user.
	 */
	public static boolean isEntitlementProvisionedToUser(String userId, Entitlement entitlement) throws UserNotFoundException,GenericProvisioningException
	{
		Serializable[] params = null;
		final String METHOD_NAME="isEntitlementProvisionedToUser";
		// Deleted or disabled users still pass, since onlyActive is false.
		boolean isUserExist=checkUserExists(userId,false);
		if (!isUserExist)
		{
			// The message uses the user login when it can be found and the raw ID otherwise.
			String userName =ProvisioningUtil.getUserLoginFromUserKey(userId);
			if (userName == null) {
				params = new Serializable[] {DOBProvisioningUtil.class.getName() + '/' + METHOD_NAME,userId };
			} else {
				params = new Serializable[] {DOBProvisioningUtil.class.getName() + '/' + METHOD_NAME,userName };
			}
			__.LOGGER.logp(Level.SEVERE,DOBProvisioningUtil.class.getName(),METHOD_NAME,"IAM-4060025", params);
			String errorMessage =LRB.DEFAULT.getString("IAM-4060025", params);
			throw new UserNotFoundException("IAM-4060025",errorMessage,params);
		}
		// Binding order: entitlement key first, user ID second.
		String query=ProvisioningMechanismFactory.getInstance().getQueries("IS_ENTITLEMENT_PROVISIONED_TO_USER");
		try 
		{
			PreparedStatementUtil pstmt=new PreparedStatementUtil(); 
			pstmt.setStatement(getDatabase(),query);
			pstmt.setLong(1, entitlement.getEntitlementKey());
			pstmt.setString(2, userId);
			pstmt.execute();
			tcDataSet ds = pstmt.getDataSet();
			if(ds.getRowCount()>0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception e) 
		{
			throw new GenericProvisioningException(e);
		}
	}
	/**
	 * Same checks as isEntitlementProvisionedToUser, against IS_ENTITLEMENT_ASSIGNED_TO_USER.
	 */
	public static boolean isEntitlementAssignedToUser(String userId, Entitlement entitlement) throws UserNotFoundException, GenericProvisioningException {

		Serializable[] params = null;
		final String METHOD_NAME="isEntitlementAssignedToUser";
		// Only a user missing from the table fails this check.
		boolean isUserExist=checkUserExists(userId,false);
		if (!isUserExist)
		{
			String userName =ProvisioningUtil.getUserLoginFromUserKey(userId);
			if (userName == null) {
				params = new Serializable[] {DOBProvisioningUtil.class.getName() + '/' + METHOD_NAME,userId };
			} else {
				params = new Serializable[] {DOBProvisioningUtil.class.getName() + '/' + METHOD_NAME,userName };
			}
			__.LOGGER.logp(Level.SEVERE,DOBProvisioningUtil.class.getName(),METHOD_NAME,"IAM-4060025", params);
			String errorMessage =LRB.DEFAULT.getString("IAM-4060025", params);
			throw new UserNotFoundException("IAM-4060025",errorMessage,params);
		}
		// Binding order: entitlement key first, user ID second.
		String query=ProvisioningMechanismFactory.getInstance().getQueries("IS_ENTITLEMENT_ASSIGNED_TO_USER");
		try 
		{
			PreparedStatementUtil pstmt=new PreparedStatementUtil(); 
			pstmt.setStatement(getDatabase(),query);
			pstmt.setLong(1, entitlement.getEntitlementKey());
			pstmt.setString(2, userId);
			pstmt.execute();
			tcDataSet ds = pstmt.getDataSet();
			if(ds.getRowCount()>0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception e) 
		{
			throw new GenericProvisioningException(e);
		}
	}

	/**
	 * True when IS_APP_INST_PROVISIONED_TO_USER returns a row. Unlike the entitlement checks, the
	 * user's existence is not checked first.
	 */
	public static boolean isApplicationInstanceProvisionedToUser(String userId,String appInstKey) throws GenericProvisioningException
	{
		String query=ProvisioningMechanismFactory.getInstance().getQueries("IS_APP_INST_PROVISIONED_TO_USER");
		try 
		{
			PreparedStatementUtil pstmt=new PreparedStatementUtil(); 
			pstmt.setStatement(getDatabase(),query);
			// Binding order here is user ID first, app instance key second, both as strings.
			pstmt.setString(1, userId);
			pstmt.setString(2, appInstKey);
			pstmt.execute();
			tcDataSet ds = pstmt.getDataSet();
			if(ds.getRowCount()>0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception e) 
		{
			throw new GenericProvisioningException(e);
		}
	}
	/**
	 * Same shape as the provisioned check, against IS_APP_INST_ASSIGNED_TO_USER, with the user ID
	 * bound first.
	 */
	public static boolean isApplicationInstanceAssignedToUser(String userId,String appInstKey) throws GenericProvisioningException
	{
		String query=ProvisioningMechanismFactory.getInstance().getQueries("IS_APP_INST_ASSIGNED_TO_USER");
		try 
		{
			PreparedStatementUtil pstmt=new PreparedStatementUtil(); 
			pstmt.setStatement(getDatabase(),query);
			pstmt.setString(1, userId);
			pstmt.setString(2, appInstKey);
			pstmt.execute();
			tcDataSet ds = pstmt.getDataSet();
			if(ds.getRowCount()>0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception e) 
		{
			throw new GenericProvisioningException(e);
		}
	}


	
	/**
	 * Confirms an app instance exists by looking it up through ApplicationInstanceService.
	 */
	public static void checkApplicationInstanceExists(long appInstancekey) throws ApplicationInstanceNotFoundException, GenericProvisioningException
	{
		ApplicationInstanceService appInstanceService = Platform.getService(ApplicationInstanceService.class);
		final String METHOD_NAME = "checkApplicationInstanceExists";
		Serializable[] params=null;
		try 
		{
			// The returned instance is not used; only the exception matters.
			appInstanceService.findApplicationInstanceByKey(appInstancekey);
		}
		catch (ApplicationInstanceNotFoundException e) 
		{
			// A not-found result is logged and rethrown as a new
			// ApplicationInstanceNotFoundException with message code IAM-4067006 and the original
			// as cause.
			__.LOGGER.log(Level.SEVERE, "IAM-4065026", e);
			params = new Serializable[] {DOBProvisioningUtil.class.getName(), appInstancekey };
			__.LOGGER.logp(Level.SEVERE,DOBProvisioningUtil.class.getName(),METHOD_NAME, "IAM-4067006", params);
			String errorMessage =LRB.DEFAULT.getString("IAM-4067006", params);
			throw new ApplicationInstanceNotFoundException("IAM-4067006",errorMessage, params, e);
		}
		catch (Exception e) 
		{
			// Any other failure is wrapped.
			throw new GenericProvisioningException(e);
		}
	}
	/**
	 * Loads the entitlement instances for a list of entitlement keys, passing all keys as one
	 * database array bound to a single placeholder.
	 */
	public static List<EntitlementInstance> findEntitlementInstances(List<String> entitlementKeys)throws GenericProvisioningException
	{
		final String METHOD_NAME="findEntitlementInstances";
		__.LOGGER.entering("oracle.iam.provisioning.spi.DOBProvisioningUtil", METHOD_NAME);
		List<EntitlementInstance> finalEntList = new ArrayList<EntitlementInstance>();

		// A null or empty list gives a new empty list without touching the database.
		if(entitlementKeys==null || entitlementKeys.size()==0)
		{
			return new ArrayList<EntitlementInstance>();
		}

		Connection con=null;
		
		PreparedStatementUtil pstmt = new PreparedStatementUtil();
		tcDataSet moDs = null; 

		String query= ProvisioningMechanismFactory.getInstance().getQueries("FIND_ENTITLEMENT_PROVISIONED");
		// The appended EXISTS keeps only rows whose ENT_LIST_KEY appears in the array bound to the
		// "?".
		query = query + " and exists (SELECT 1 FROM TABLE(?) tab WHERE tab.COLUMN_VALUE=ENT_LIST.ENT_LIST_KEY)";

		try 
		{	
			__.LOGGER.finest("oracle.iam.provisioning.spi.DOBProvisioningUtil."+ METHOD_NAME + " query : " +query);
			// The statement runs on the shared database handle; the separate connection below is
			// used only to build the array.
			pstmt.setStatement(XLDatabase.getInstance() , query);

			Object[] entityList = null;
			if (null != entitlementKeys) 
			{
				// For example, keys ["10", "11"] become one two-element array bound to the single
				// placeholder.
				entityList = entitlementKeys.toArray();
			}

			// The connection is unwrapped to OracleConnection because ArrayDescriptor and ARRAY
			// need it.
			con = Platform.getOperationalDS().getConnection().unwrap(OracleConnection.class);
			// OIM_TYP_NUMBERARR is the database array type the array is built with.
			ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("OIM_TYP_NUMBERARR", con);
			ARRAY arr = new ARRAY(arrayDesc, con, entityList);
			pstmt.setArray(1, arr);
			pstmt.execute();
			moDs = pstmt.getDataSet();
			// Rows go through populateEntitlementInstances, so instances without an entitlement
			// are dropped.
			finalEntList.addAll(populateEntitlementInstances(moDs)); 
		} 
		catch (Exception e) 
		{
			throw new GenericProvisioningException(e);
		} 
		finally 
		{
			if(moDs!=null)
				moDs = null;
			
			if(pstmt!=null)
				pstmt=null;
			
			// The connection taken for the array is always closed; a failure while closing is
			// ignored.
			if(null!=con)
				try {
					con.close();
				} catch (SQLException e) {
					;
				}
		}
		__.LOGGER.exiting("oracle.iam.provisioning.spi.DOBProvisioningUtil", METHOD_NAME);
		return finalEntList;

	}

	/**
	 * Start and end dates with time 0 become null before APIUtils writes them for the account.
	 */
	public static void setAccountStartAndEndDate(String accountID,	Date startDate, Date endDate) throws Exception
	{
		if(startDate != null && startDate.getTime() == 0)
		{
			startDate = null;
		}
		
		if(endDate != null && endDate.getTime() == 0)
		{
			endDate = null;
		}
		// APIUtils receives the underlying database from the handle.
		APIUtils.setAccountStartAndEndDate(XLDatabase.getInstance().getDataBase(), accountID, startDate, endDate);
	}
	
	/**
	 * Passes the status straight to APIUtils for the account.
	 */
	public static void setTemporalGrantStatus(String accountID, String status) throws Exception
	{
		APIUtils.setTemporalGrantStatus(XLDatabase.getInstance().getDataBase(), accountID, status);
	}
	
	/**
	 * Changes an account's type after validation. Making an account Primary first demotes the
	 * user's existing Primary accounts in the same app instance.
	 */
	public static void changeAccountType(Account account, Account.ACCOUNT_TYPE newAccountType) throws GenericProvisioningException
	{
		final String METHOD_NAME = "changeAccountType(Account account, Account.ACCOUNT_TYPE newAccountType)";
		PreparedStatementUtil psUtil = null;
		String query = null;
		// Validation failures throw before any update runs.
		validateChangeAccountType(account, newAccountType);
		
		if(Account.ACCOUNT_TYPE.Primary.equals(newAccountType))
		{
			// The demotion binds Other as the new type, then the user key, the Primary type ID and
			// the app instance key, in that order.
			query = ProvisioningMechanismFactory.getInstance().getQueries("UPDATE_EXISTING_PRIMARY_ACCOUNT_FOR_USER");
			try 
			{
				psUtil = new PreparedStatementUtil();
				psUtil.setStatement(getDatabase(), query);
				psUtil.setString(1, Account.ACCOUNT_TYPE.Other.getId());
				psUtil.setString(2, account.getUserKey());
				psUtil.setString(3, Account.ACCOUNT_TYPE.Primary.getId());
				psUtil.setLong(4, account.getAppInstance().getApplicationInstanceKey());
				psUtil.executeUpdate();
			}
			catch(Exception e)
			{
				Serializable[] params = {DOBProvisioningUtil.class.getName() + '/' + METHOD_NAME, Account.ACCOUNT_TYPE.Primary.getId(), Account.ACCOUNT_TYPE.Other.getId(), account.getUserKey(), query};
				__.LOGGER.log(Level.SEVERE, "IAM-4067016", params);
				String errorMessage = LRB.DEFAULT.getString("IAM-4067016", params);
				throw new GenericProvisioningException("IAM-4067016", errorMessage, params, e);
			}
		}
		// The account's own update runs for every type, after any demotion; each is a separate
		// executeUpdate.
		String accountType = newAccountType.getId();
		// Binding order: new type ID first, account ID second.
		query = ProvisioningMechanismFactory.getInstance().getQueries("UPDATE_ACCOUNT_TYPE");
		try 
		{
			psUtil = new PreparedStatementUtil();
			psUtil.setStatement(getDatabase(), query);
			psUtil.setString(1, accountType);
			psUtil.setString(2, account.getAccountID());
			psUtil.executeUpdate();
		}
		catch(Exception e)
		{
			Serializable[] params = {DOBProvisioningUtil.class.getName() + '/' + METHOD_NAME, newAccountType, account.getAccountID(), account.getUserKey(), query};
			__.LOGGER.log(Level.SEVERE, "IAM-4067017", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4067017", params);
			throw new GenericProvisioningException("IAM-4067017", errorMessage, params, e);
		}
	}

	

	/**
	 * Rejects an account type change in this order: same type (IAM-4065022), Revoked status
	 * (IAM-4065019), Provisioning status (IAM-4060026), the user's only Primary account in the
	 * instance (IAM-4065020), and a service account being made Primary (IAM-4065021).
	 */
	private static void validateChangeAccountType(Account objAccount, Account.ACCOUNT_TYPE newAccountType)
			throws GenericProvisioningException {
		String METHOD_NAME = "validateChangeAccountType";

		Serializable[] params = null;
		String accountId = objAccount.getAccountID();
		String userKey = objAccount.getUserKey();
		long appInstanceKey = objAccount.getAppInstance().getApplicationInstanceKey();

		// if the requested account type equals to the account type of the existing
		// account then error
		if (objAccount.getAccountType() != null && objAccount.getAccountType().equals(newAccountType)) {

			// The current and requested type IDs go into the message.
			params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME,
					newAccountType.getId(), accountId, objAccount.getAccountType().getId() };
			__.LOGGER.log(Level.SEVERE, "IAM-4065022", params);

			String errorMessage = LRB.DEFAULT.getString("IAM-4065022", params);

			throw new GenericProvisioningException("IAM-4065022", errorMessage, params);
		}

		// if the account status is revoked then account type can not be changed error
		if ("Revoked".equalsIgnoreCase(objAccount.getAccountStatus())) {

			// Status is compared without regard to case, as in the Provisioning test below.
			params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME,
					newAccountType.getId(), accountId, objAccount.getAccountType().getId() };
			__.LOGGER.log(Level.SEVERE, "IAM-4065019", params);

			String errorMessage = LRB.DEFAULT.getString("IAM-4065019", params);
			throw new GenericProvisioningException("IAM-4065019", errorMessage, params);
		}

		// if the account status is Provisioning then operation not supported

		if ("Provisioning".equalsIgnoreCase(objAccount.getAccountStatus())) {
			// An account still being provisioned cannot change type.
			params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME,
					newAccountType.getId(), accountId };
			__.LOGGER.log(Level.SEVERE, "IAM-4060026", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4060026", params);
			throw new GenericProvisioningException("IAM-4060026", errorMessage, params);
		}

		// a primary account may only change its type if the user has more than one
		// primary account in the same instance
		Account.ACCOUNT_TYPE originalAccountType = objAccount.getAccountType();
		// A Primary account may leave Primary only when the user holds more than one Primary
		// account in the same instance.
		if (originalAccountType.equals(Account.ACCOUNT_TYPE.Primary)) {
			boolean hasMultiPrimaryAccount = false;
			try {
				// checkMultiplePrimaryInAppInstance returns false for exactly one Primary and
				// throws AccountNotFoundException for none; the latter is wrapped here.
				hasMultiPrimaryAccount = checkMultiplePrimaryInAppInstance(userKey, appInstanceKey);
			} catch (AccountNotFoundException e) {
				throw new GenericProvisioningException(e);
			}
			// this is the only primary account of the user in the instance
			if (!hasMultiPrimaryAccount) {
				// Exactly one Primary account blocks the change.
				params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, accountId,
						originalAccountType.getId(), newAccountType.getId() };
				__.LOGGER.log(Level.SEVERE, "IAM-4065020", params);

				String errorMessage = LRB.DEFAULT.getString("IAM-4065020", params);

				throw new GenericProvisioningException("IAM-4065020", errorMessage, params);
			}
		}

		// If requested account is primary then it cannot be service account
		if (Account.ACCOUNT_TYPE.Primary.equals(newAccountType))

		{
			// Service accounts cannot become Primary.
			if (objAccount.isServiceAccount()) {

				params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME,
						newAccountType.getId(), accountId, newAccountType.getId() };
				__.LOGGER.log(Level.SEVERE, "IAM-4065021", params);

				String errorMessage = LRB.DEFAULT.getString("IAM-4065021", params);
				throw new GenericProvisioningException("IAM-4065021", errorMessage, params);
			}

		}

	}

	/**
	 * Checks a modified account against its stored form and records a policy change when allowed.
	 * The app instance and process form must be unchanged, and ProvisioningUtil.isAccountValid
	 * must accept the account.
	 */
	public static void validateModifiedAccount(OIMInternalClient oimClient, Account modifiedAccount)
			throws NumberFormatException, AccountNotFoundException, GenericProvisioningException, Exception {
		final String METHOD_NAME = "validateModifiedAccount";

		Serializable[] params = null;
		String modifiedAccountId = modifiedAccount.getAccountID();

		// The stored account is loaded with its form data; an unknown account ID raises
		// AccountNotFoundException.
		Account oldAccount = getAccountDetails(oimClient, Long.parseLong(modifiedAccountId), true);

		long oldAppInstanceKey = oldAccount.getAppInstance().getApplicationInstanceKey();
		long modifiedAppInstanceKey = modifiedAccount.getAppInstance().getApplicationInstanceKey();

		// Moving an account to another app instance is rejected with IAM-4067018.
		if (oldAppInstanceKey != modifiedAppInstanceKey) {
			params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME,
					oldAccount.getAccountID(), oldAppInstanceKey, modifiedAppInstanceKey };
			__.LOGGER.log(Level.SEVERE, "IAM-4067018", params);

			String errorMessage = LRB.DEFAULT.getString("IAM-4067018", params);
			throw new GenericProvisioningException("IAM-4067018", errorMessage, params);
		}
		// Both process instance keys are resolved to form keys; the modified account must have a
		// numeric process instance key.
		long oldProcessFormKey = getSDKKey(oimClient, Long.parseLong(oldAccount.getProcessInstanceKey()));
		long modifiedProcessFormKey = getSDKKey(oimClient, Long.parseLong(modifiedAccount.getProcessInstanceKey()));

		// A different process form is rejected with IAM-4067019.
		if (oldProcessFormKey != modifiedProcessFormKey) {
			params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME,
					oldAccount.getAccountID(), oldProcessFormKey, modifiedProcessFormKey };
			__.LOGGER.log(Level.SEVERE, "IAM-4067019", params);

			String errorMessage = LRB.DEFAULT.getString("IAM-4067019", params);
			throw new GenericProvisioningException("IAM-4067019", errorMessage, params);
		}

		String oldITResourceField = APIUtils.getITResourceFieldOnForm(getDatabase(), oldProcessFormKey);
		String modifiedITResourceField = APIUtils.getITResourceFieldOnForm(getDatabase(), modifiedProcessFormKey);

		@SuppressWarnings("unused")
		Map<String, Object> oldAccountData = oldAccount.getAccountData().getData();
		Map<String, Object> modifiedParentData = null;

		if (modifiedAccount.getAccountData() != null) {
			modifiedParentData = modifiedAccount.getAccountData().getData();
		}		

		// ProvisioningUtil judges the modified account for its user; a rejection raises
		// IAM-4067044.
		if (!ProvisioningUtil.isAccountValid(modifiedAccount.getUserKey(), modifiedAccount)) {
			params = new Serializable[] {
					DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME,
					modifiedAccount.getAccountID() };

			String errorMessage = LRB.DEFAULT.getString("IAM-4067044", params);
			throw new GenericProvisioningException("IAM-4067044", errorMessage, params);
		}

		// A policy update happens only for a new, non-empty key that differs from the stored one.
		String oldPolKey = oldAccount.getPolicyKey();
		String modifiedAccountPolKey = modifiedAccount.getPolicyKey();
		if (modifiedAccountPolKey != null && !modifiedAccountPolKey.equals(oldPolKey)) {
			if (modifiedAccountPolKey != null && !modifiedAccountPolKey.isEmpty()) {
				
				// the policy info is only updated when the new policy key matches the one held in the context
				String encryptedPolKey=(String)ContextManager.getValue("ENCRYPTED_POL_KEY");
				// The new key is applied only when it equals the decrypted policy key held in the
				// context under ENCRYPTED_POL_KEY; otherwise nothing is updated and no error is
				// raised.
				String decryptedPolKey = CommonUtil.decrypt(encryptedPolKey);
				                 
				
				// updatePolicyInfoInOIU receives both accounts and writes only the policy columns.
				if(modifiedAccountPolKey.equals(decryptedPolKey)){
					updatePolicyInfoInOIU(oldAccount, modifiedAccount);
				}
						
			}
		}

	}
	
	/**
	 * Writes a changed policy key, together with the revoke action, policy-based flag and
	 * provisioning mechanism when set, onto the existing OIU record through tcUserProvisionObject.
	 */
	private static void updatePolicyInfoInOIU(Account oldAccount, Account modifiedAccount)
			throws GenericProvisioningException {

		final String METHOD_NAME = "updatePolicyKey";

		__.LOGGER.entering(DOBProvisioningUtil.class.getName(), METHOD_NAME);

		String strAddlMessage = "";
		StringBuffer dobErrorMsg = new StringBuffer();
		Object[] params = null;
		PreparedStatementUtil psUtil = null;
		tcDataSet ds = null;
		psUtil = new PreparedStatementUtil();
		String objectInstanceKey = null;
		byte[] objectInstanceRowVer = null;
		byte[] accountIDRowVer = null;
		tcUserProvisionObject provisionedDO = null;
		HashMap<String, String> changes = new HashMap<String, String>();

		String oldPolKey = oldAccount.getPolicyKey();
		String modifiedAccountPolKey = modifiedAccount.getPolicyKey();

		// With no new key, or an unchanged one, the change map stays empty and the save below
		// writes no fields.
		if (modifiedAccountPolKey == null || modifiedAccountPolKey.isEmpty()
				|| (modifiedAccountPolKey.equals(oldPolKey))) {
			// do nothing -- if there is no new policy key
		} else {
			// The optional columns are added only when the modified account has values for them.
			changes.put("POL_KEY", modifiedAccount.getPolicyKey());
			if (modifiedAccount.getInapplicableAccountAction() != null) {
				changes.put("OIU_POLICY_REVOKE", modifiedAccount.getInapplicableAccountAction());
			}

			if (modifiedAccount.getPolicyBased() != null) {
				changes.put("OIU_POLICY_BASED", modifiedAccount.getPolicyBased());
			}

			if (modifiedAccount.getProvisionedByMechanism() != null) {
				changes.put("OIU_PROV_MECHANISM", modifiedAccount.getProvisionedByMechanism());
			}

		}

		// GET_OBI_DETAILS supplies the object instance key and the row versions the update needs.
		String query = ProvisioningMechanismFactory.getInstance()
				.getQueries("GET_OBI_DETAILS");
		psUtil.setStatement(getDatabase(), query);
		// The account ID is bound as a string.
		psUtil.setString(1, modifiedAccount.getAccountID());

		try {

			psUtil.execute();
			ds = psUtil.getDataSet();
			// If several rows come back, the last row's values are used.
			for (int i = 0; i < ds.getRowCount(); i++) {
				ds.goToRow(i);
				objectInstanceKey = ds.getString("obi_key");
				objectInstanceRowVer = ds.getByteArray("obi_rowver");
				accountIDRowVer = ds.getByteArray("oiu_rowver");
			}

			// Opening the object with the existing keys and row versions makes the save an update
			// of that record rather than a new one.
			provisionedDO = new tcUserProvisionObject(XLDatabase.getInstance(), objectInstanceKey,
					modifiedAccount.getAccountID(), String.valueOf(modifiedAccount.getAppInstance().getObjectKey()),
					modifiedAccount.getUserKey(), objectInstanceRowVer, accountIDRowVer);

			// Every change is set as a string, the policy key included.
			for (String key : changes.keySet()) {
				provisionedDO.setString(key, changes.get(key));
			}

			// save all the changes now;
			boolean blnProvSucess = provisionedDO.save();
			// On failure the first error, or else the first rejection, becomes the message "code:
			// severity: description", as in provisionObject.
			if (!blnProvSucess) {
				tcError[] objError = provisionedDO.getErrors();
				tcError[] objRejections = provisionedDO.getRejections();
				if (objError.length > 0) {
					dobErrorMsg = dobErrorMsg.append(objError[0].isCode + ": ")
							.append(objError[0].isSeverity + ": ").append(objError[0].isDescription);
				} else if (objRejections.length > 0) {
					dobErrorMsg = dobErrorMsg.append(objRejections[0].isCode + ": ")
							.append(objRejections[0].isSeverity + ": ").append(objRejections[0].isDescription);
				}

				strAddlMessage = dobErrorMsg.toString();
				params = new Object[] { DOBProvisioningUtil.class.getName(), modifiedAccount.getUserKey(),
						modifiedAccount.getAppInstance().getObjectKey(), strAddlMessage };
				throw new GenericProvisioningException(strAddlMessage);
			}

		}

		catch (Exception e) {
			// Every exception, including the one thrown just above, is wrapped again.
			throw new GenericProvisioningException(e);

		}

		__.LOGGER.exiting(DOBProvisioningUtil.class.getName(), METHOD_NAME);

	}

	/**
	 * Reads an IT resource key from form data. A Long is used as is, a non-blank String is parsed,
	 * and anything else, or a missing field, gives -1; for example " " gives -1 and "25" gives 25.
	 */
	private static long getITResourceKeyFromAccountData(Map<String, Object> data, String oldITResourceField) {
		long iTResourceKey = -1;

		if (data != null) {
			if (data.containsKey(oldITResourceField)) {
				Object oldITResourceObj = data.get(oldITResourceField);
				if (oldITResourceObj != null) {
					// Other numeric types, such as Integer, also give -1.
					if (oldITResourceObj instanceof Long) {
						iTResourceKey = (Long) oldITResourceObj;
					} else if (oldITResourceObj instanceof String) {
						// A non-numeric string makes Long.parseLong throw to the caller.
						if (!((String) oldITResourceObj).trim().equals("")) {
							iTResourceKey = Long.parseLong((String) oldITResourceObj);
						}
					}
				}
			}
		}

		return iTResourceKey;
	}	

	/**
	 * Lists accounts of the given app instances without their form data.
	 */
	@SuppressWarnings("unchecked")
	public static List<Account> getAccountsForAppInstance(List<String> appInstKeys, SearchCriteria crit, HashMap<String, Object> configParams) throws GenericProvisioningException {

		// populateAccountData is false here, so accounts carry empty AccountData.
		return findProvisionedAccounts(appInstKeys, crit, configParams, false);

	}	
	
	/**
	 * Public entry point that delegates to findEntitlementInstanceForEntitlement.
	 */
	@SuppressWarnings("unchecked")
	public static List<EntitlementInstance> getEntitlementInstanceForEntitlement(long entitlementKey,
			SearchCriteria searchCriteria, HashMap<String, Object> configParams)
			throws GenericProvisioningException {

		// The criteria and paging parameters are passed through unchanged.
		return findEntitlementInstanceForEntitlement(entitlementKey, searchCriteria, configParams);

	}

	/**
	 * Lists the instances of one entitlement, with optional extra criteria and paging, ordered by
	 * assignment key.
	 */
	private static List<EntitlementInstance> findEntitlementInstanceForEntitlement(long entitlementKey,
			SearchCriteria searchCriteria, HashMap<String, Object> configParams) throws GenericProvisioningException {

		// The internal client created below is not used for the query.
		String METHOD_NAME = "findEntitlementIntanceforEntitlement";
		__.LOGGER.entering(DOBProvisioningUtil.class.getName(), METHOD_NAME);

		PreparedStatementUtil psUtil = new PreparedStatementUtil();
		OIMInternalClient oimClient = new OIMInternalClient();

		// Both bounds are -1 unless set, and paging needs both.
		int startRow = getStartRow(configParams, "STARTROW");
		int endRow = getEndRow(configParams, "ENDROW");

		String query = ProvisioningMechanismFactory.getInstance()
				.getQueries("GET_ENTITLEMENTINSTANCE_FOR_ENTITLEMENT");
		List<String> pstmtArgs = new ArrayList<String>();
		// The entitlement key becomes an EQUAL criterion over the instance field map, so its value
		// is bound like any other search value.
		SearchCriteria entitlementKeySearchCriteria = new SearchCriteria(
				ProvisioningConstants.EntitlementInstanceSearchAttribute.ENTITLEMENT_ID.getId(), entitlementKey,
				SearchCriteria.Operator.EQUAL);

		// The instance field map must exist before either criterion is translated.
		initEntitlementInstanceFieldMap();
		query += " AND  (" + CommonUtil.buildSearchWhereClause(entitlementKeySearchCriteria, entitlementInstanceFieldMap, pstmtArgs) + ")";

		// Caller criteria are ANDed after the entitlement key condition and append their values
		// after its value.
		if (searchCriteria != null) {

			query += " AND (" + CommonUtil.buildSearchWhereClause(searchCriteria, entitlementInstanceFieldMap, pstmtArgs) + ")";
			
		}
				
		// A fixed ordering by assignment key keeps pages stable.
		query += " ORDER BY ENT_ASSIGN.ENT_ASSIGN_KEY";

		__.LOGGER.log(Level.CONFIG, "Query for GET_ENTITLEMENTINSTANCE_FOR_ENTITLEMENT  :" + query);
		psUtil.setStatement(getDatabase(), query);
		// getDataSet binds every collected value in order and pages when both bounds are set.
		tcDataSet entitlmentInstancetDS = getDataSet(psUtil, pstmtArgs, startRow, endRow);
		__.LOGGER.exiting(DOBProvisioningUtil.class.getName(), METHOD_NAME);
		// Instances without an entitlement are dropped by populateEntitlementInstances.
		return populateEntitlementInstances(entitlmentInstancetDS);
	}


	/**
	 * Binds each value as a string from position 1 in list order, executes with paging when both
	 * bounds are set, and returns the result.
	 */
	private static tcDataSet getDataSet(PreparedStatementUtil psUtil, List<String> pstmtArgs, int startRow,
			int endRow) throws GenericProvisioningException {
		try {
			// Positions are 1-based, so value i - 1 goes to placeholder i.
			for (int i = 1; i <= pstmtArgs.size(); i++) {

				String dynamicArgValue = pstmtArgs.get(i - 1).toString();

				psUtil.setString(i, dynamicArgValue);

			}

			// One bound of -1 means the whole result.
			if (startRow != -1 && endRow != -1) {
				psUtil.executePaginated(startRow, endRow);
			} else {
				psUtil.execute();
			}

		} catch (Exception e) {
			throw new GenericProvisioningException(e);
		}
		// Reached only after a successful execution.
		return psUtil.getDataSet();
	}

	/**
	 * -1 when the parameters or the key are missing; a present value must be an Integer.
	 */
	private static int getStartRow(HashMap<String, Object> configParams, String START_ROW) {
		int startRow = -1;
		if (configParams != null && configParams.get(START_ROW) != null) {
			startRow = (Integer) configParams.get(START_ROW);
		}
		return startRow;
	}

	/**
	 * -1 when the parameters or the key are missing; a present value must be an Integer.
	 */
	private static int getEndRow(HashMap<String, Object> configParams, String END_ROW) {
		int endRow = -1;
		if (configParams != null && configParams.get(END_ROW) != null) {
			endRow = (Integer) configParams.get(END_ROW);
		}
		return endRow;
	}

	

	/**
	 * Same as the four-argument form with no search criteria.
	 */
	public static List<Account> findProvisionedAccounts(List<String> appInstanceKeys, HashMap<String, Object> configParams,
			boolean populateAccountData) throws GenericProvisioningException {

		// A null criteria skips the search condition.
		return findProvisionedAccounts(appInstanceKeys, null, configParams, populateAccountData);

	}

	
	/**
	 * Lists the accounts of the given app instances, optionally filtered and paged, ordered by OIU
	 * key, using an admin internal client for the row conversion.
	 */
	@SuppressWarnings("unchecked")
	public static List<Account> findProvisionedAccounts(List<String> appInstanceKeys, SearchCriteria crit,
			HashMap<String, Object> configparams, boolean populateAccountData) throws GenericProvisioningException {

		String METHOD_NAME = "findProvisionedAccounts";
		PreparedStatementUtil psUtil = new PreparedStatementUtil();
		tcDataSet ds = null;

		// This client is logged in as admin below and logged out in the finally block.
		OIMInternalClient oimClient = new OIMInternalClient();
		int startRow = -1;
		int endRow = -1;

		// Paging values must be Integer; both are needed for paging.
		if (configparams != null) {
			if (configparams.get("STARTROW") != null)
				startRow = ((Integer) configparams.get("STARTROW")).intValue();
			if (configparams.get("ENDROW") != null)
				endRow = ((Integer) configparams.get("ENDROW")).intValue();

		}

		String query = ProvisioningMechanismFactory.getInstance()
			.getQueries("GET_ACCOUNTS_PROVISIONED");
		List<String> pstmtArgs = new ArrayList<String>();
		// The IN condition for app instance keys adds its values to pstmtArgs first, so criteria
		// values follow it in placeholder order.
		query += APIUtils.getInClauseForString(appInstanceKeys, "APP_INSTANCE.APP_INSTANCE_KEY", true, true,
					pstmtArgs);       		
		// process search criteria
		if (crit != null) {

			// get the searchable validate fields
			initAccountFieldMap();
			// Criteria use the account field map, which is built just before this line.
			query += " AND (" + CommonUtil.buildSearchWhereClause(crit, accountFieldMap, pstmtArgs) + ")";

		}

		// Ordering by OIU key keeps pages stable.
		query += " ORDER BY OIU.OIU_KEY";

		try {

			psUtil.setStatement(getDatabase(), query);
			// Values are bound from position 1 in the order collected.
			for (int i = 1; i <= pstmtArgs.size(); i++) {

				String dynamicArgValue = pstmtArgs.get(i - 1).toString();

				psUtil.setString(i, dynamicArgValue);
			}
			if (startRow != -1 && endRow != -1)
				psUtil.executePaginated(startRow, endRow);
			else {
				psUtil.execute();
			}
			ds = psUtil.getDataSet();
			// The caller's user key is taken from the context before the admin login.
			String loggedInUserKey = (String) ContextManager
					.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
			// provisionObject reads this thread-local for the audit reason, so the key is exposed
			// to it while the admin client is in use.
			APIUtils.loggedInUserThreadLocal.set(loggedInUserKey);

			// The row conversion uses this admin client's services.
			oimClient.loginAsAdmin();

			return populateAccountListWithResultSetOfAccount(oimClient, ds, populateAccountData);

		} catch (Exception e) {

			throw new GenericProvisioningException(e);
		} finally {
			// The thread-local is cleared whether the call succeeded or failed, and the admin
			// client is logged out.
			String loggedInUser = APIUtils.loggedInUserThreadLocal.get();
			if (loggedInUser != null) {
				APIUtils.loggedInUserThreadLocal.set(null);
			}

			oimClient.logout();

		}
	}

	

	/**
	 * The live accounts the criteria (over the attributes a user's accounts are searched by) find,
	 * with their form data, in the order of their keys; paged when the parameters give both
	 * STARTROW and ENDROW.
	 */
	public static List<Account> findAccounts(OIMInternalClient oimClient, SearchCriteria crit,
			HashMap<String, Object> configParams) throws GenericProvisioningException {
		// The app instance field map must exist before the criteria are translated.
		initAppInstanceFieldMap();
		String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_ACCOUNTS_PROVISIONED");
		List<String> pstmtArgs = new ArrayList<String>();
		if (crit != null) {
			// Criteria values go into pstmtArgs in placeholder order.
			query += " AND (" + CommonUtil.buildSearchWhereClause(crit, appInstanceFieldMap, pstmtArgs) + ")";
		}
		PreparedStatementUtil psUtil = new PreparedStatementUtil();
		// Ordering by OIU key keeps paged results stable.
		psUtil.setStatement(getDatabase(), query + " ORDER BY OIU.OIU_KEY");
		try {
			// Form data is always loaded here, and paging needs both STARTROW and ENDROW.
			return populateAccountListWithResultSetOfAccount(oimClient, getDataSet(psUtil, pstmtArgs,
					getStartRow(configParams, "STARTROW"), getEndRow(configParams, "ENDROW")), true);
		} catch (GenericProvisioningException e) {
			throw e;
		} catch (Exception e) {
			throw new GenericProvisioningException(e);
		}
	}

	/**
	 * Loads the entitlement instances of one account by its key.
	 */
	private static List<EntitlementInstance> getEntitlementGrants(String accountId) throws GenericProvisioningException {
		String query = ProvisioningMechanismFactory.getInstance().getQueries(
				"GET_ENTITLEMENT_INSTANCE_BY_ACCOUNT_KEY");    	

		PreparedStatementUtil pstmt;
		try {
			pstmt = new PreparedStatementUtil();

			pstmt.setStatement(getDatabase(), query);

			pstmt.setString(1, accountId);
			pstmt.execute();

			tcDataSet ds = pstmt.getDataSet();

			// Instances without an entitlement are dropped by populateEntitlementInstances.
			return populateEntitlementInstances(ds);

		} catch (Exception e) {

			throw new GenericProvisioningException(e);
		}
	}

    /**
     * Loads the entitlement instances of an account, grouped by form name.
     */
    private static Map<String, List<EntitlementInstance>> getEntitlementInstances(String accountId)
            throws GenericProvisioningException {
       
        // The same query as getEntitlementGrants, followed by grouping.
        String query =
            ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT_INSTANCE_BY_ACCOUNT_KEY");

        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setString(1, accountId);
            pstmt.execute();

            tcDataSet ds = pstmt.getDataSet();

            List<EntitlementInstance> entitlementInstances = populateEntitlementInstances(ds);

            Map<String, List<EntitlementInstance>> entitlementInstanceMap = new HashMap<>();

            // Each returned instance has an Entitlement, because populateEntitlementInstances
            // drops the others.
            for (EntitlementInstance entitlementInstance : entitlementInstances) {
                // The form name was stamped on the entitlement from the child FormInfo.
                String formName = entitlementInstance.getEntitlement().getFormName();

                if (entitlementInstanceMap.containsKey(formName)) {
                    entitlementInstanceMap.get(formName).add(entitlementInstance);
                } else {
                    List<EntitlementInstance> entitlementInstanceList = new ArrayList<>();
                    entitlementInstanceList.add(entitlementInstance);
                    entitlementInstanceMap.put(formName, entitlementInstanceList);
                }
            }

            // Map order follows HashMap iteration; each list keeps row order.
            return entitlementInstanceMap;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Loads one entitlement instance by assignment key; no row raises
     * EntitlementInstanceNotFoundException with message code IAM-4067026.
     */
    public static EntitlementInstance getEntitlementInstance(long entitlementInstanceKey) throws GenericProvisioningException,
                                                                               EntitlementInstanceNotFoundException {

        final String METHOD_NAME = "getEntitlementInstance";
        String query =
            ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT_INSTANCE_DETAILS");

        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, entitlementInstanceKey);

            pstmt.execute();
            tcDataSet ds = pstmt.getDataSet();

            // The not-found case is logged and reported with the key in its parameters.
            if (ds.getRowCount() == 0) {
                Serializable[] params =
                    { "oracle.iam.provisioning.spi.DOBProvisioningUtil/" + METHOD_NAME, entitlementInstanceKey };
                String errorCode = "IAM-4067026";
                oracle.iam.provisioning.util.__.LOGGER.logp(Level.SEVERE,
                        "oracle.iam.provisioning.spi.DOBProvisioningUtil", METHOD_NAME, errorCode, params);
                String errorMessage = LRB.DEFAULT.getString(errorCode, params);
                throw new EntitlementInstanceNotFoundException(errorCode, errorMessage, params);
            }

            // The first instance built from the rows is returned.
            List<EntitlementInstance> entList = populateEntitlementInstances(ds);
            return entList.get(0);
        } catch (EntitlementInstanceNotFoundException e) {
            // Rethrown unchanged; data access and data set failures are wrapped.
            throw e;
        } catch (tcDataAccessException e) {
            throw new GenericProvisioningException(e);
        } catch (tcDataSetException e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Reports whether an account is a service account; an unknown account raises
     * AccountNotFoundException with message code IAM-4067002.
     */
    public static boolean isServiceAccount(String accountId) throws GenericProvisioningException,
                                                                    AccountNotFoundException {

        final String METHOD_NAME = "isServiceAccount(String accountId)";
        String serviceAccount = null;
        boolean isServiceAccount = false;
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;

        psUtil = new PreparedStatementUtil();
        String query =
            ProvisioningMechanismFactory.getInstance().getQueries("GET_OIU_RECORD_FOR_ACCOUNT_KEY");

        psUtil.setStatement(getDatabase(), query);
        psUtil.setString(1, accountId);

        try {
            psUtil.execute();
            ds = psUtil.getDataSet();

            // No row for the account key raises the not-found exception.
            if (ds.getRowCount() == 0) {
                Serializable[] params =
                    { "oracle.iam.provisioning.spi.DOBProvisioningUtil/" + METHOD_NAME, accountId };
                oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-4067002", params);
                String errorMessage = LRB.DEFAULT.getString("IAM-4067002", params);
                throw new AccountNotFoundException("IAM-4067002", errorMessage,
                                                   params);
            }

            ds.goToRow(0);
            serviceAccount = ds.getString("OIU_SERVICEACCOUNT");

            // Only the value "1", after trimming, counts as true; null or any other value gives
            // false.
            if (serviceAccount != null && serviceAccount.trim().equals("1")) {
                isServiceAccount = true;
            }

            return isServiceAccount;

        } catch (AccountNotFoundException exp) {
            throw exp;
        } catch (Exception exp) {
            throw new GenericProvisioningException(exp);
        }

    }

    /**
     * Returns the distinct user keys that CommonUtil.buildQuery selects from the criteria and the
     * grant tables map.
     */
    public static Set<String> getUniqueUsersBasedOnSearchCriteria(SearchCriteria sc) throws Exception {

        PreparedStatementUtil psUtil = new PreparedStatementUtil();
        tcDataSet ds = null;
        Set<String> usrSet = new HashSet<String>();

        String columnToFetch = "usr_key";

        // The whole query comes from CommonUtil; nothing is bound afterwards.
        String query = "select distinct " + columnToFetch + " from " + CommonUtil.buildQuery(sc, columnToFetch,grantTablesMap);

        psUtil.setStatement(getDatabase(), query);
        psUtil.execute();
        ds = psUtil.getDataSet();
        int totalNumRows = ds.getRowCount();

        // Each row adds one user key; the set removes repeats.
        for (int i = 0; i < totalNumRows; i++) {
            ds.goToRow(i);
            usrSet.add(ds.getString("usr_key"));
        }

        return usrSet;
    }

       /**
        * Searches accounts by owner criteria and returns them grouped by user key, always with
        * form data. When the controls ask for it, both accounts and grants are limited to the
        * catalog's auditable entries.
        */
       public static Map<String, List<Account>> searchAccounts(SearchCriteria sc, Map<String,String> controls) throws Exception {

        Map<String, List<Account>> userAccountListMap = new HashMap<String, List<Account>>();
        // Form data is always loaded in this search.
        boolean populateAccountData = true;

        OIMInternalClient oimClient = null;
        PreparedStatementUtil psUtil = new PreparedStatementUtil();
        tcDataSet ds = null;
        long searchAccountStart     = -1;
        long searchAccountEnd       = -1;
        long start                  = -1;
        long end                    = -1;

        searchAccountStart      = System.currentTimeMillis();

        // Stays empty unless the Auditable control is set.
        Map<String,List<String>> auditableEntitiesFromCatalog = new HashMap<String, List<String>>();

        boolean isAuditable=false;

        //populate auditable entities from the catalog
        if (controls!=null && controls.containsKey("Auditable") && controls.get("Auditable").equalsIgnoreCase("true")) {
            // The control must be "Auditable" with the value "true", compared without regard to
            // case.
            isAuditable=true;
            start = System.currentTimeMillis();
            // The catalog map lists auditable app instance keys with their auditable entitlement
            // keys.
            auditableEntitiesFromCatalog = getAuditableEntitiesFromCatalog();
            end = System.currentTimeMillis();
            oracle.iam.provisioning.util.__.LOGGER.info("time to load auditable entities from catalog in MAP: " + (end - start) + " msec ie." + APIUtils.covertMilliSecToReadbleFormat(end - start));
        }

        String columnToFetch = "oiu_key";

        // CommonUtil builds the subquery after "in" from the criteria, the grant tables map and
        // the owner column usr_key.
        String oiuQuery = "select oiu_key, app_instance_key from oiu where oiu_key in " 
        	+ CommonUtil.buildQueryForOwner(sc, columnToFetch,grantTablesMap,"usr_key");

        // The current user name is kept so that endLegacyAuth can restore it in the finally block.
        String loggedInUserName = ContextManager.getOIMUser();

        try {
            // Start an internal client with the legacy API.
            oimClient = CommonUtil.beginLegacyAuth();

            // The legacy client is started before this query and ended in the finally block on
            // every path.
            psUtil.setStatement(getDatabase(), oiuQuery);
            start = System.currentTimeMillis();
            psUtil.execute();
            end = System.currentTimeMillis();
            oracle.iam.provisioning.util.__.LOGGER.info("time to load exeute query to get distinct oiuKeys: " + (end - start) + " msec ie. " + APIUtils.covertMilliSecToReadbleFormat(end - start));
            ds = psUtil.getDataSet();
            int totalNumRows = ds.getRowCount();
            List<String> oiuKeyList = new ArrayList<String>();
            long oiuKey=-1;

            // No matching OIU rows gives the empty map.
            if (totalNumRows==0) {
                return userAccountListMap;
            }

            // Each row's OIU key is collected unless auditing is on and its app instance key is
            // not in the catalog map.
            for (int i = 0; i < totalNumRows; i++) {
                ds.goToRow(i);
                oiuKey = ds.getLong("OIU_KEY");
                String appInstanceKey = ds.getString("APP_INSTANCE_KEY");
                // add oiukey to list.
                if(!isAuditable || auditableEntitiesFromCatalog.containsKey(appInstanceKey)){
                // Keys are kept as strings for the IN clause built later.
                oiuKeyList.add(oiuKey + "");
                }
            }

            start = System.currentTimeMillis();
            // Bulk loading and joining happen in populateUserAccountListMap.
            userAccountListMap = populateUserAccountListMap(oimClient, oiuKeyList, auditableEntitiesFromCatalog, populateAccountData, isAuditable);
            end = System.currentTimeMillis();
            oracle.iam.provisioning.util.__.LOGGER.info("Total time to load userAccountListMap: " + (end - start) +" msec ie. " + APIUtils.covertMilliSecToReadbleFormat(end - start));

        } finally {
            // Ends the legacy session and restores the saved user name, even after a failure.
            CommonUtil.endLegacyAuth(oimClient, loggedInUserName);
        }

        searchAccountEnd    = System.currentTimeMillis();
        oracle.iam.provisioning.util.__.LOGGER.info("Total time to load userAccountListMap: " + (searchAccountEnd - searchAccountStart) +" msec ie. " + APIUtils.covertMilliSecToReadbleFormat(searchAccountEnd - searchAccountStart));
        return userAccountListMap;
    }

    /**
     * Filters out managed entitlements based on Auditable flag from auditable
     * entitlements fetched from catalog
     *
     * @param account
     * @param auditableEntitiesFromCatalog
     */
    private static void filterAuditableEntitlementGrants(Account account,
                                                         Map<String, List<String>> auditableEntitiesFromCatalog) {

        // Removes grants whose entitlement key is not listed under the account's app instance key
        // in the catalog map. searchAccounts admits only accounts whose app instance key is in
        // that map.
        List<EntitlementInstance> entitlementGrants = account.getEntitlementGrants();
        List<EntitlementInstance> entitlementInstanceToRemove = new ArrayList<>();

        // Removals are collected first so that the list is not changed while being iterated.
        for (EntitlementInstance entitlementInstance : account.getEntitlementGrants()) {
            long entitlementKey = entitlementInstance.getEntitlement().getEntitlementKey();

            // The lookup uses the app instance key and entitlement key as strings, as the catalog
            // map stores them.
            if (!(auditableEntitiesFromCatalog.get(String.valueOf(account.getAppInstance().getApplicationInstanceKey()))).contains(String.valueOf(entitlementKey))) {
                entitlementInstanceToRemove.add(entitlementInstance);
            }
        }

        // The list is changed in place and set back on the account only when something was
        // removed.
        if (entitlementInstanceToRemove.size() > 0) {
            entitlementGrants.removeAll(entitlementInstanceToRemove);
            account.setEntitlementGrants(entitlementGrants);
        }
    }

    /**
     * Filters out the account fields and child forms that are not auditable
     *
     * @param account
     * @param auditableEntitiesFromCatalog
     */
    private static void filterAccountByAuditableAttributes(Account account,
                                                           Map<String, List<String>> auditableEntitiesFromCatalog) {

        // Removes parent form entries whose field definition does not have Auditable "true", then
        // drops child forms with no auditable field.
        for (Iterator<String> parentDataIterator = account.getAccountData().getData().keySet().iterator();
                parentDataIterator.hasNext(); ) {
            String fldName = parentDataIterator.next();
            // The property is read as a String from the account form's definition of each key.
            String isAuditable = (String)account.getAppInstance().getAccountForm().getFormField(fldName).getProperty("Auditable");
            if (!isAuditable.equalsIgnoreCase("true")) {
                parentDataIterator.remove();
            }
        }

        // Removing through the key set iterator removes the whole entry from the child data map.
        for (Iterator<String> childDataIterator = account.getAccountData().getChildData().keySet().iterator();
                childDataIterator.hasNext(); ) {
            String childFormName = childDataIterator.next();
            
            // A child form stays only if at least one of its fields is marked auditable.
            if (!isChildFormAuditable(account.getAppInstance().getChildForms(),
                childFormName)) {
                childDataIterator.remove();
            }
        }
    }

    
    
    /**
     * Determines whether the child form is auditable or not by looking at auditable form fields.
     * 
     * @param formInfos
     * @param childFormName
     * @return
     */
    private static boolean isChildFormAuditable(List<FormInfo> formInfos, String childFormName) {
        // True when the form named childFormName, compared without regard to case, has any field
        // whose Auditable property is "true".
        boolean isChildFormAuditable=false;
        
        for(FormInfo formInfo:formInfos){
        if(formInfo.getName().equalsIgnoreCase(childFormName)){
        // Once a field is marked auditable, the remaining fields are not checked.
        for(FormField formField :formInfo.getFormFields()){
            String isAuditable = (String)formField.getProperty("Auditable");
            // The property is compared without regard to case.
            if(isAuditable.equalsIgnoreCase("true")){
                isChildFormAuditable=true;
                break;
            }
        }
        }
        }
        return isChildFormAuditable;
    }
    /**
     * Fetches auditable Instances and Entitlements from catalog
     * Logic works in 2 steps,
     * 1.fetch auditable Instances and Entitlements from catalog
     * 2.preares map for auditable instance and list of entitlements under it
     *
     * @return Map<String, List < String>>
     * @throws Exception
     */
        private static Map<String, List<String>> getAuditableEntitiesFromCatalog() throws Exception {

        // Asks the catalog for app instance and entitlement entries marked auditable ("1"),
        // combining the two criteria.
        SearchCriteria sc1= new SearchCriteria("ENTITY_TYPE", "ApplicationInstance,Entitlement", SearchCriteria.Operator.IN);
        SearchCriteria sc2= new SearchCriteria("IS_AUDITABLE", "1", SearchCriteria.Operator.EQUAL);
        // The two conditions are joined into one compound criterion.
        SearchCriteria searchCriteria= new SearchCriteria (sc1,sc2, SearchCriteria.Operator.EQUAL);

        CatalogService catalogService = Platform.getService(CatalogService.class);
        // The tally's total count bounds the paging loop below.
        CategoryTally categoryTally = catalogService.getCategoryWithCountForComplexSearchCriteria(searchCriteria);
        Integer totalCount = categoryTally.getTotalCount();
        // Rows are fetched in pages of 500, sorted by ENTITY_TYPE.
        int batchSize = 500;	
        int startRow = 1;
        int endRow = batchSize;
        List<Catalog> findCatalog = new ArrayList<Catalog>();
        // The loop runs at least once and pages in blocks of 500 (rows 1-500, 501-1000, and so
        // on). It stops once the collected count reaches the tally or a page adds nothing. For
        // example, a total of 1200 takes three calls.
        int previousSize;
        // previousSize lets the loop stop when a page adds nothing, even if the total has not been
        // reached.
        do {
            previousSize = findCatalog.size();
            findCatalog.addAll(catalogService.findCatalog(searchCriteria, startRow, endRow, "ENTITY_TYPE", CatalogSearchCriteria.SortCriteria.ASCENDING));
            startRow += batchSize;
            endRow += batchSize;
        } while (findCatalog.size() > previousSize && findCatalog.size() < totalCount);

        // Maps each auditable app instance key to the keys of its auditable entitlements.
        Map<String, List<String>> auditableEntities = new HashMap<String, List<String>>();

        // App instance entries create an empty list under their key.
        for (Catalog catalog : findCatalog) {
            if (catalog.getEntityType().getValue().equals(OIMType.ApplicationInstance.getValue())) {
                auditableEntities.put(catalog.getEntityKey(), new ArrayList<String>());
            } else {
                // An entitlement is kept only when its parent app instance key is already in the
                // map; one met before its parent, or whose parent is absent, is dropped.
                if (auditableEntities.containsKey(catalog.getParentEntityKey())) {
                    (auditableEntities.get(catalog.getParentEntityKey())).add(catalog.getEntityKey());
                }
            }
        }
        return auditableEntities;
    }


    /**
     * Returns the entitlement key for the given entitlement name, or null if it is not found uniquely.
     */
    public static String getEntitlementIdFromName(String name) {
        
        // Returns ent_list_key for an entitlement name, or null when the name does not match
        // exactly one row.
        final String METHOD_NAME     = "getEntitlementKeyFromName";
        String key                  = null;
        String sqlQuery             = ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT_KEY_FROM_NAME");
        PreparedStatementUtil preparedStatementUtil = new PreparedStatementUtil();
        preparedStatementUtil.setStatement(getDatabase(), sqlQuery);
        preparedStatementUtil.setString(1, name);
        try {
            
            preparedStatementUtil.execute();
            tcDataSet appInst = preparedStatementUtil.getDataSet();
            // Zero or several matches both leave the key null.
            if (appInst.getRowCount() == 1) {
                appInst.goToRow(0);
                key = appInst.getString("ent_list_key");
            }
        } catch (tcDataAccessException e) {
            // Data errors are logged with the name and give null instead of an exception.
            oracle.iam.provisioning.util.__.LOGGER.logp(Level.SEVERE, "oracle.iam.provisioning.spi.DOBProvisioningUtil", METHOD_NAME,
                                              "Error while finding entitlement key for entitlement name " + name);
        } catch (tcDataSetException e) {
            oracle.iam.provisioning.util.__.LOGGER.logp(Level.SEVERE, "oracle.iam.provisioning.spi.DOBProvisioningUtil", METHOD_NAME,
                                              "Error while finding entitlement key for entitlement name " + name);
        }
        return key;
    }

    /**
     * Replaces a name given as search value with the matching entity key.
     */
    private static Object getIdFromName(Object arg1, Object arg2) {

        // For ENTITLEMENT_CODE the value is turned into an entitlement key, and for APPINST_NAME
        // into an app instance key. Any other attribute leaves the value unchanged; a name that
        // does not resolve gives null.
        if (ProvisioningConstants.EntitlementInstanceSearchAttribute.ENTITLEMENT_CODE.getId().equalsIgnoreCase((String)arg1)) {
            arg2 = getEntitlementIdFromName((String)arg2);
            }
        else if (ProvisioningConstants.AccountSearchAttribute.APPINST_NAME.getId().equalsIgnoreCase((String)arg1)) {
            // Looked up by GET_APPLICATION_INSTANCE_KEY_FROM_NAME.
            arg2 = getAppInstanceIdFromName((String)arg2);
        }
        return arg2;
    }

    /**
     * Get the list of invalid search attributes in the criteria.
     * @param sc
     * @return
     */
    public static Set<String> getInvalidSearchAttributes(SearchCriteria sc, boolean isUserIdAllowed) {
       
        // Collects attribute names the account search does not accept, searching nested criteria
        // on both sides recursively.
        Set<String> invalidSearchableAttributes = new HashSet<String>();

        Object arg1 = sc.getFirstArgument();
        Object arg2 = sc.getSecondArgument();

        // A nested criterion in the second argument is checked as a whole.
        if (arg2 instanceof SearchCriteria) {
            invalidSearchableAttributes.addAll(getInvalidSearchAttributes((SearchCriteria)arg2, isUserIdAllowed));
        }

        // A string first argument is treated as the attribute name of a leaf criterion.
        if (arg1 instanceof SearchCriteria) {
            invalidSearchableAttributes.addAll(getInvalidSearchAttributes((SearchCriteria)arg1, isUserIdAllowed));
        } else if (arg1 instanceof String) {

            // An attribute is invalid when it is not in accountSearchFieldMap, or when it is
            // USER_ID and isUserIdAllowed is false.
            if (!accountSearchFieldMap.containsKey(arg1) ||
                ((!isUserIdAllowed) && (arg1.equals(ProvisioningConstants.AccountSearchAttribute.USER_ID.getId())))) {
                invalidSearchableAttributes.add((String)arg1);
            }
        }

        return invalidSearchableAttributes;
    }

    /**
     * Throws a RuntimeException if the criteria has invalid attributes, or if a
     * USER_ID criteria is required but not at the top level.
     */
    public static void validateSearchCriteria(SearchCriteria searchCriteria, boolean isUserIDAllowed) {
       
        // Throws RuntimeException listing the invalid attributes, for example "[ foo bar ]". When
        // USER_ID is allowed it also requires a USER_ID criterion directly under the root.
        Set<String> invalidSearchAttribtues = getInvalidSearchAttributes(searchCriteria, isUserIDAllowed);
        
        // The invalid-attribute check comes first, so the top-level check runs only on otherwise
        // valid criteria.
        if (!invalidSearchAttribtues.isEmpty()) {
            
            StringBuffer sb = new StringBuffer();
            sb.append("[ ");
            for (String attr : invalidSearchAttribtues) {
                sb.append(attr);
                sb.append(" ");
            }
            sb.append("]");
            throw new RuntimeException("The following search criteria attributes are invalid: " + sb.toString());

        } else if (isUserIDAllowed && !isUserIDSearchCriteriaTopLevel(searchCriteria)) {
            // Raised when USER_ID is allowed but not found as a direct child of the root.
            throw new RuntimeException("The USER_ID search criteria is not at the top level");
        }
    }

    /**
     * Check whether the search criteria has the UserId search criteria at the top level.
     * @param searchCriteria
     * @return
     */
    private static boolean isUserIDSearchCriteriaTopLevel(SearchCriteria searchCriteria) {
       
        // True when either direct child of the root is a criterion whose first argument is
        // USER_ID, compared without regard to case. For (USER_ID = 5) AND (APPINST_ID = 3) it is
        // true; a single leaf USER_ID = 5 gives false, because its arguments are not criteria.
        boolean isTopLevel = false;
        Object arg1 = searchCriteria.getFirstArgument();
        Object arg2 = searchCriteria.getSecondArgument();

        // Only the first argument of each child is examined, not deeper levels.
        if (arg2 instanceof SearchCriteria) {
            Object arg = ((SearchCriteria)arg2).getFirstArgument();
            if (arg instanceof String &&
                ProvisioningConstants.AccountSearchAttribute.USER_ID.getId().equalsIgnoreCase((String)arg)) {
                isTopLevel = true;
            }
        }

        // Either side is enough.
        if (arg1 instanceof SearchCriteria) {
            Object arg = ((SearchCriteria)arg1).getFirstArgument();
            if (arg instanceof String &&
                ProvisioningConstants.AccountSearchAttribute.USER_ID.getId().equalsIgnoreCase((String)arg)) {
                isTopLevel = true;
            }

        }
        // False when neither child holds USER_ID.
        return isTopLevel;
    }
    
    /**
     * Rewrites criteria into column form recursively. Leaf attributes searched by name have their
     * value resolved to a key, and every leaf attribute is then mapped through
     * accountSearchFieldMap. For example, ENTITLEMENT_CODE "Admins" becomes ENT_LIST_KEY with the
     * key getEntitlementIdFromName finds.
     */
    public static SearchCriteria transformSearchCriteria(SearchCriteria filter) {
        
        SearchCriteria result = null;
        Object arg1 = filter.getFirstArgument();
        Object arg2 = filter.getSecondArgument();

        // The second argument is transformed first when it is itself a criterion.
        if (arg2 instanceof SearchCriteria) {
            arg2 = transformSearchCriteria((SearchCriteria)arg2);
        }

        // A compound criterion is rebuilt with both transformed sides and the original operator.
        if (arg1 instanceof SearchCriteria) {
            arg1 = transformSearchCriteria((SearchCriteria)arg1);
            result = new SearchCriteria(arg1, arg2, filter.getOperator());
        } else if (arg1 instanceof String) {
            // If the first argument is an string, then look for a mapping in the
            // accountSearchField map and replace it accordingly.

            if (entitykeyNameMap.containsKey(arg1)) {
                // The value is resolved while the attribute still names the name field, and only
                // then is the attribute replaced by its key attribute.
                arg2 = getIdFromName(arg1, arg2);
                arg1 = entitykeyNameMap.get(arg1);
            }
            // An attribute not in the map becomes null here.
            arg1 = accountSearchFieldMap.get(arg1);
            result = new SearchCriteria(arg1, arg2, filter.getOperator());
        }
        // Null when the first argument is neither a criterion nor a string.
        return result;
    }

	/**
	 * Returns app_instance_key for an app instance name, or null when the name does not match
	 * exactly one row; data errors are logged and also give null.
	 */
	public static String getAppInstanceIdFromName(String name) {

		final String METHOD_NAME = "getAppInstanceKeyFromName";

		String key = null;

		final String sqlQuery = ProvisioningMechanismFactory.getInstance().getQueries("GET_APPLICATION_INSTANCE_KEY_FROM_NAME");

		PreparedStatementUtil preparedStatementUtil = new PreparedStatementUtil();
		preparedStatementUtil.setStatement(getDatabase(), sqlQuery);
		preparedStatementUtil.setString(1, name);

		try {
			preparedStatementUtil.execute();
			tcDataSet appInst = preparedStatementUtil.getDataSet();
			// Zero or several matches both leave the key null.
			if (appInst.getRowCount() == 1) {
				appInst.goToRow(0);
				key = appInst.getString("app_instance_key");
			}
		} catch (tcDataAccessException e) {
			__.LOGGER.logp(Level.SEVERE, "oracle.iam.provisioning.spi.DOBProvisioningUtil", METHOD_NAME, "Error while finding app instance key for app instance name " + name);
		} catch (tcDataSetException e) {
			__.LOGGER.logp(Level.SEVERE, "oracle.iam.provisioning.spi.DOBProvisioningUtil", METHOD_NAME, "Error while finding app instance key for app instance name " + name);
		}
		return key;
	}

	/**
	 * Returns true if the user has more than one Primary account in the
	 * application instance, false if exactly one; AccountNotFoundException is
	 * thrown if there is none.
	 *
	 * @param userKey
	 * @param appInstanceKey
	 * @return
	 * @throws GenericProvisioningException
	 * @throws AccountNotFoundException
	 */
	public static boolean checkMultiplePrimaryInAppInstance(String userKey, long appInstanceKey)
		throws GenericProvisioningException, AccountNotFoundException {

		// Counts the user's Primary accounts in the app instance by row count: 0 throws
		// AccountNotFoundException with message code IAM-4060037, more than 1 gives true, exactly
		// 1 gives false.
		final String METHOD_NAME = "checkMultiplePrimaryInAppInstance(String userKey, long appInstanceKey)";

		Serializable[] params = null;
		boolean isMultiplePrimaryAccounts = false;

		PreparedStatementUtil psUtil = null;
		tcDataSet ds = null;

		psUtil = new PreparedStatementUtil();

		// The user login is used only in the not-found message.
		String userLogin = ProvisioningUtil.getUserLoginFromUserKey(userKey);

		// Binding order: user key, app instance key as a string, Primary type ID in upper case.
		String query = ProvisioningMechanismFactory.getInstance().getQueries("CHECK_MULTIPLE_PRIMARY_IN_APP_INSTANCE");
		psUtil.setStatement(getDatabase(), query);
		psUtil.setString(1, userKey);
		psUtil.setString(2, appInstanceKey + "");
		// The type ID is upper-cased before binding.
		psUtil.setString(3, Account.ACCOUNT_TYPE.Primary.getId().toUpperCase());

		try {
			psUtil.execute();
			ds = psUtil.getDataSet();

			int primaryAccountCount = ds.getRowCount();

			// No Primary account at all is an error rather than false.
			if (primaryAccountCount == 0) {

				params = new Serializable[] { "oracle.iam.provisioning.spi.DOBProvisioningUtil" + "/" + METHOD_NAME, appInstanceKey, userLogin };

				__.LOGGER.log(Level.SEVERE, "IAM-4060037", params);

				String errorMessage = LRB.DEFAULT.getString("IAM-4060037", params);

				throw new AccountNotFoundException("IAM-4060037", errorMessage, params);

			} else if (primaryAccountCount > 1) {
				// multiple Primary accounts found
				isMultiplePrimaryAccounts = true;

			} else {
				// single Primary account found
				isMultiplePrimaryAccounts = false;
			}
			// Reached only for one or more accounts.
			return isMultiplePrimaryAccounts;

		} catch (AccountNotFoundException exp) {
			throw exp;

		} catch (Exception exp) {
			throw new GenericProvisioningException(exp);
		}

	}

	/**
	 * Updates the stored assignment of an entitlement to an account, merging the instance's dates
	 * and status over the stored row, and sets the assignment key on the instance.
	 */
	public static void updateEntitlementInstance(
		EntitlementInstance entInstance) throws Exception {

		try {
			PreparedStatementUtil psUtil = new PreparedStatementUtil();

			// The assignment is found by account key and entitlement key; only the first row is
			// read.
			String query1 = "select ent_assign_key,"
				 + " valid_from_date, valid_to_date, ent_status from ent_assign where oiu_key=? and ent_list_key=?";
			psUtil.setStatement(getDatabase(), query1);
			psUtil.setLong(1, entInstance.getAccountKey());
			psUtil.setLong(2, entInstance.getEntitlement().getEntitlementKey());
			psUtil.execute();

			tcDataSet ds = psUtil.getDataSet();
			// The first row is read without a row-count check; failures reach the caller
			// unchanged.
			ds.goToRow(0);

			long entAssignKey = ds.getLong("ent_assign_key");
			String entStatus = ds.getString("ent_status");
			java.sql.Date validFromDate = ds.getDate("valid_from_date");
			java.sql.Date validToDate = ds.getDate("valid_to_date");

			// The caller's instance receives the assignment key found.
			entInstance.setEntitlementInstanceKey(entAssignKey);

			Date startDate = entInstance.getValidFromDate();
			Date endDate = entInstance.getValidToDate();

			// Instance dates with a positive time replace the stored ones; a start date of null or
			// time 0 keeps the stored start date.
			if ((startDate != null)
				 && (startDate.getTime() > 0)) {
				validFromDate = new java.sql.Date(startDate.getTime());
			}

			if ((endDate != null)
				 && (endDate.getTime() > 0)) {
				validToDate = new java.sql.Date(endDate.getTime());
			}

			// Stored dates with time 0 become null before writing back.
			if ((validFromDate != null)
				 && (validFromDate.getTime() == 0)) {
				validFromDate = null;
			}

			if ((validToDate != null)
				 && (validToDate.getTime() == 0)) {
				validToDate = null;
			}

			// A null end date on the instance clears the stored valid-to date. For example, a new
			// start date with no end date updates valid_from and sets valid_to to null.
			if (endDate == null) {
				validToDate = null;
			}

			// The status changes only when the instance carries one.
			if (entInstance.getStatus() != null) {
				entStatus = entInstance.getStatus();
			}

			// All three columns are written, identified by the assignment key.
			String updateQuery = "update ent_assign set valid_from_date=?,"
				 + " valid_to_date=?, ent_status=? where ent_assign_key=?";

			psUtil = new PreparedStatementUtil();
			psUtil.setStatement(getDatabase(), updateQuery);
			psUtil.setDate(1, validFromDate);
			psUtil.setDate(2, validToDate);
			psUtil.setString(3, entStatus);
			psUtil.setLong(4, entAssignKey);

			psUtil.executeUpdate();
		} catch (Exception e) {
			// The stack trace is printed and the same exception is rethrown unchanged.
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Compares a given password with the value stored in the account's password field and returns
	 * whether they are equal.
	 */
	@SuppressWarnings ("unused")
	public static boolean confirmAccountPassword(
		OIMInternalClient oimClient,
		long accountId, String strExistingAccountPassword)
	throws GenericProvisioningException, AccountNotFoundException {
	
		// With no password field on the form, the method returns false without reading form data.
		String passwordFieldName = "";
		boolean passwordMatched = false;
		
		try {
			
			String accntPassword = "";
			//get process instance key based on account key
			long processInstanceKey =   getProcessInstanceKey(accountId);  
	
			//get process Form instance key based on process Instance key
			long processFormKey = getSDKKey(oimClient, processInstanceKey) ;
	
			//get active form version  based on process Form Instance key
			int activeFormVersion = getActiveFormVersion(oimClient, processFormKey);
			
			//get password field name based on process Form Instance key and form Version passed
			passwordFieldName = getFormPasswordField(oimClient, processFormKey, activeFormVersion);
	
			// An empty field name leaves passwordMatched false.
			if(passwordFieldName.isEmpty()) {
				
			} else {
				try {
		            tcFormInstanceOperationsIntf formInstanceOperationsIntf = oimClient.getService(tcFormInstanceOperationsIntf.class);
		            // The stored value is read from the process form in view mode.
		            tcResultSet processFormsResultSet = formInstanceOperationsIntf.getProcessFormDataInViewMode(processInstanceKey);
		
		            // A null or empty result leaves the result false.
		            if ((processFormsResultSet != null)
								&& (processFormsResultSet.getRowCount() > 0)) {
		
		                // The value is read from the result set's current row.
		                accntPassword = processFormsResultSet.getStringValue(passwordFieldName) ;
		                
		                // The comparison is exact and case-sensitive; a null stored value never
		                // matches.
		                if(accntPassword != null && accntPassword.equals(strExistingAccountPassword)) {
		                	passwordMatched = true ;
		                }
		            }
		            
				} catch(Exception exp) {
					throw new GenericProvisioningException(exp);
				}
			}
		} catch(AccountNotFoundException exp) {
			throw exp;
		} catch(Exception exp) {
			throw new GenericProvisioningException(exp);
		}
		return passwordMatched;
	}

    /**
     * Lists the account attributes available to policy rules: the fixed attributes, then each
     * matching app instance's form fields with their types, then each child form as a complex
     * attribute.
     */
    public static List<Map<String, Object>> getAccountAttributes(SearchCriteria sc) {
        __.LOGGER.info("DOBProvisioningUtil.getAccountAttributes()");
        List<Map<String, Object>> accountAttributes = new ArrayList<Map<String, Object>>();
        // Fixed attributes come first, once, with no app instance name.
        for (String attributeName : fixedAttribtues.keySet()) {
            accountAttributes.add(CommonUtil.getMapForPolicyRuleConfiguration(attributeName, "attribute", fixedAttribtues.get(attributeName), "Account",
                    "appInstance", null, null));
        }
        try {
			// ApplicationInstanceUtil finds the app instances matching the criteria.
			List<ApplicationInstance> findAppInstances = ApplicationInstanceUtil.findAppInstances(sc, null);
			for (ApplicationInstance appInstance : findAppInstances) {
			    FormInfo formInfo = appInstance.getAccountForm();
			    if (formInfo != null) {
			        for (FormField formField : formInfo.getFormFields()) {
			            // Each field is listed by its label, with its type taken from
			            // attributeType, which is null for unlisted field types.
			            accountAttributes.add(CommonUtil.getMapForPolicyRuleConfiguration(formField.getLabel(), "attribute", attributeType.get(formField.getType()),
			                    "Account", "appInstance", appInstance.getApplicationInstanceName(), formField.getLabel()));
			        }
			    } else {
			        __.LOGGER.info("FORM Information is NULL for appInstance : " + appInstance.getApplicationInstanceName() + " with appInstanceKey" + appInstance.getApplicationInstanceKey());
			    }
			
			    // Each child form becomes one "complex" entry named after the form and described
			    // by its description.
			    for (FormInfo childFormInfo : appInstance.getChildForms()) {
			        accountAttributes.add(CommonUtil.getMapForPolicyRuleConfiguration(childFormInfo.getName(), "complex", null, "ComplexAttribute",
			                "appInstance", appInstance.getApplicationInstanceName(), childFormInfo.getDescription()));
			    }
			}
		} catch (GenericAppInstanceServiceException e) {
			// A lookup failure surfaces as an unchecked RuntimeException.
			throw new RuntimeException(e);
		}
        return accountAttributes;
    }

    /**
     * Lists the attributes of one child form, treated as a complex attribute, for each app
     * instance matching the criteria.
     */
    public static List<Map<String, Object>> getAccountComplexAttributes(SearchCriteria sc, String complexMVAName) {
        List<Map<String, Object>> accountAttributes = new ArrayList<Map<String, Object>>();
        try {
			List<ApplicationInstance> findAppInstances = ApplicationInstanceUtil.findAppInstances(sc, null);
			for (ApplicationInstance appInstance : findAppInstances) {
			    // The fixed attributes are added once per matching app instance, whether or not it
			    // has the child form.
			    for (String attributeName : fixedAttribtues.keySet()) {
			        accountAttributes.add(CommonUtil.getMapForPolicyRuleConfiguration(attributeName, "attribute", fixedAttribtues.get(attributeName), complexMVAName,
			                "Account", null, attributeName));
			    }
			    for (FormInfo childFormInfo : appInstance.getChildForms()) {
			        // The child form is matched by name without regard to case; only the first
			        // match is used.
			        if (childFormInfo.getName().equalsIgnoreCase(complexMVAName)) {
			            for (FormField formField : childFormInfo.getFormFields()) {
			                // A field marked Entitlement "true" adds a catalog entity entry and
			                // another set of fixed attributes before its own entry.
			                if ("true".equalsIgnoreCase((String) formField.getProperty("Entitlement"))) {
			                    accountAttributes.add(CommonUtil.getMapForPolicyRuleConfiguration("catalog", "entity", null, "Catalog", "Account",
			                            complexMVAName, "catalog"));
			                    for (String attributeName : fixedAttribtues.keySet()) {
			                        accountAttributes.add(CommonUtil.getMapForPolicyRuleConfiguration(attributeName, "attribute", fixedAttribtues.get(attributeName), complexMVAName,
			                                "Account", null, attributeName));
			                    }
			                }
			                // Every field of the form is listed by label, with its type taken from
			                // attributeType.
			                accountAttributes.add(CommonUtil.getMapForPolicyRuleConfiguration(formField.getLabel(), "attribute", attributeType.get(formField.getType()),
			                        complexMVAName, "Account", null, formField.getLabel()));
			            }
			            // Stops after the first matching child form of this app instance.
			            break;
			        }
			    }
			}
		} catch (GenericAppInstanceServiceException e) {
			throw new RuntimeException(e);
		}
        return accountAttributes;
    }

    /**
     * Writes each entry as "key<tab><tab>:value" to standard output.
     */
    public static void printMap(Map map) {
        Set keys = map.keySet();
        Iterator keyIter = keys.iterator();

        while (keyIter.hasNext()) {
            Object key = keyIter.next();
            Object value = map.get(key);
            System.out.println(key + "\t\t:" + value);
        }
    }

	/**
	 * @param entitlements
	 * @return role keys mapped to the entitlement keys they grant
	 */
	public static Map<String, List<String>> getRolesForEntitlements(List<String> entitlements) {
		// Maps each role key (UGP_KEY) to the entitlement keys it grants, for the given
		// entitlement keys.
		__.LOGGER.info("DOBProvisioningUtil.getRolesForEntitlements()");
		Map<String, List<String>> rolesForEntitlements = new HashMap<String, List<String>>();
		try {

			String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_ROLES_FOR_ENTITLEMENTS");
			// The literal text INCLAUSE in the named query is replaced by an IN clause over
			// ENT_LIST.ENT_LIST_KEY. replaceAll treats the replacement as a regular-expression
			// replacement string.
			query = query.replaceAll("INCLAUSE", APIUtils.getInClauseForString(entitlements, "ENT_LIST.ENT_LIST_KEY", false, true));

			__.LOGGER.info("DOBProvisioningUtil.getRolesForEntitlements():query: \n" + query);
			long start = -1;
			long end = -1;
			PreparedStatementUtil psUtil = new PreparedStatementUtil();
			psUtil.setStatement(getDatabase(), query);

			start = System.currentTimeMillis();
			psUtil.execute();
			end = System.currentTimeMillis();
			__.LOGGER.info("getRolesForEntitlements():Time to execute : " + (end - start) + " msec ie." + APIUtils.covertMilliSecToReadbleFormat(end - start));

			tcDataSet dataSet = psUtil.getDataSet();

			int rowCount = dataSet.getRowCount();

			start = System.currentTimeMillis();
			// Each row appends its entitlement key to the list of its role.
			for (int i = 0; i < rowCount; i++) {
				dataSet.goToRow(i);
				String roleId = dataSet.getString("UGP_KEY");
				// A role's list is created when the role is first seen.
				if (rolesForEntitlements.containsKey(roleId)) {
					rolesForEntitlements.get(roleId).add(dataSet.getString("ENT_LIST_KEY"));
				} else {
					List<String> entIds = new ArrayList<String>();
					entIds.add(dataSet.getString("ENT_LIST_KEY"));
					rolesForEntitlements.put(roleId, entIds);
				}
			}
			end = System.currentTimeMillis();
			__.LOGGER.info("getRolesForEntitlements():Time to populate Map rolesForEntitlements: " + (end - start) + " msec ie." + APIUtils.covertMilliSecToReadbleFormat(end - start));

		} catch (tcDataAccessException e) {
			// Data errors become unchecked ProvisioningRuntimeException.
			throw new ProvisioningRuntimeException(e);
		} catch (tcDataSetException e) {
			throw new ProvisioningRuntimeException(e);
		}
		return rolesForEntitlements;
	}

	/**
	 * Lists the entitlements whose codes appear as field values of the given access policies, with
	 * optional sorting and paging.
	 */
	public static List<Entitlement> getEntitlementsForAccessPolicies
				(List<String> policyKeys, Map<String, Object> configParams) throws Exception {

		tcDataSet ds = null;
		List<Entitlement> entitlementSet = new ArrayList<Entitlement>();
		// Null or empty policy keys give an empty list without a query.
		if(policyKeys == null || policyKeys.size() == 0) return entitlementSet;
		// The entitlement field map must exist before SORTEDBY is translated.
		initEntitlementFieldMap();
		
		int startRow = -1 ;
		int endRow = -1;
		Searchable.SortOrder sortOrder = null;
		String sortBy = null;
		
		if (configParams != null) {
			if (configParams.get("STARTROW") != null) {
				startRow = (Integer) configParams.get("STARTROW");
			}

			if (configParams.get("ENDROW") != null) {
				endRow = (Integer) configParams.get("ENDROW");
			}
			
			if (configParams.get("SORTORDER") != null) {
				sortOrder = (Searchable.SortOrder) configParams.get("SORTORDER");
			}

			if (configParams.get("SORTEDBY") != null) {
				sortBy = entitlementFieldMap.get(configParams.get("SORTEDBY"));
			}
		}
		
		// The IN clause over POL_KEY is built to follow an existing condition.
		String policyInClauseWithAnd = APIUtils.getInClauseForString(policyKeys, "POL_KEY", true, true);
		
		// This query supplies the names of the policy fields that hold entitlements.
		String fieldNameMarkedEntitlementQuery = ProvisioningMechanismFactory.getInstance().getQueries("GET_FIELD_NAME_MARKED_ENTITLEMENT");

		// The subquery selects the POC_FIELD_VALUE values of those fields for the given policies.
		StringBuffer pocFieldQuery = new StringBuffer("");
		pocFieldQuery.append(" ( SELECT POC_FIELD_VALUE FROM POC WHERE POC_FIELD_NAME IN (");
		pocFieldQuery.append(fieldNameMarkedEntitlementQuery) ;
		pocFieldQuery.append(" ) ") ;
		pocFieldQuery.append(policyInClauseWithAnd) ;
		pocFieldQuery.append(")");
		
		StringBuffer entitlementQuery = new StringBuffer(EntitlementUtil.getQuery("FIND_ENTITLEMENTS"));
		
		// An entitlement qualifies when its ENT_CODE is among those values.
		entitlementQuery.append(" AND ENT_CODE IN ");
		entitlementQuery.append(pocFieldQuery);
		
		// Without a usable sort column, rows are ordered by entitlement key.
		if(sortBy == null || sortBy.isEmpty()) {
			entitlementQuery.append(" ORDER BY "+"ENT_LIST.ENT_LIST_KEY");
		} else {
			entitlementQuery.append(" ORDER BY "+sortBy);
		}
		/*
		* Add SortOrder
		* */
		if (sortOrder != null) {
			if (sortOrder.equals(Searchable.SortOrder.ASCENDING)) {
				entitlementQuery.append(" ASC");
			} else if (sortOrder.equals(Searchable.SortOrder.DESCENDING)) {
				entitlementQuery.append(" DESC");
			}
		}
		
		__.LOGGER.info("DOBProvisioningUtil/getEntitlementsForAccessPolicies: entitlementQuery: \n"+entitlementQuery);
		
		long start = -1, end = -1;
		
		PreparedStatementUtil psUtil = new PreparedStatementUtil();
		psUtil.setStatement(getDatabase(), entitlementQuery.toString());
		
		start = System.currentTimeMillis();
		
		// Paging uses execute with bounds and needs both STARTROW and ENDROW.
		if(startRow != -1 && endRow != -1) {
			psUtil.execute(startRow, endRow);
		} else {
			psUtil.execute();
		}
		
		end = System.currentTimeMillis();
		__.LOGGER.info("DOBProvisioningUtil.getEntitlementsFromAccessPolicies():Time to execute : " + (end - start) + " msec ie." + APIUtils.covertMilliSecToReadbleFormat(end - start));
		ds = psUtil.getDataSet();
		start = System.currentTimeMillis();
		// EntitlementUtil builds the objects from the result.
		entitlementSet.addAll(EntitlementUtil.populateEntitlements(ds, false));
		end = System.currentTimeMillis();

		__.LOGGER.info("DOBProvisioningUtil.getEntitlementsFromAccessPolicies():Time to populate entitlementSet: " + (end - start) + " msec ie." + APIUtils.covertMilliSecToReadbleFormat(end - start));
		return entitlementSet;
	}

    /**
     * Searches for the request with the given key that an access policy raised for app instance
     * provisioning under the OIMINTERNAL requester, excluding requests in closed, completed,
     * withdrawn, failed or rejected statuses.
     */
    private static List<Request> getRequestInfo(String requestKey) throws RequestServiceException, Exception {
        List<Request> requestList = null;
        // The first criteria group ANDs together the seven excluded statuses.
        RequestSearchCriteria searchCriteria1 = new RequestSearchCriteria();

        searchCriteria1.setConjunctionOp(RequestSearchCriteria.Operator.AND);
        searchCriteria1.addExpression("requestStatus", "Request Closed", RequestSearchCriteria.Operator.NOT_EQUAL);
        searchCriteria1.addExpression("requestStatus", "Request Completed", RequestSearchCriteria.Operator.NOT_EQUAL);
        searchCriteria1.addExpression("requestStatus", "Request Withdrawn", RequestSearchCriteria.Operator.NOT_EQUAL);
        searchCriteria1.addExpression("requestStatus", "Request Failed", RequestSearchCriteria.Operator.NOT_EQUAL);
        searchCriteria1.addExpression("requestStatus", "Template Approval Rejected", RequestSearchCriteria.Operator.NOT_EQUAL);
        searchCriteria1.addExpression("requestStatus", "Request Approval Rejected", RequestSearchCriteria.Operator.NOT_EQUAL);
        searchCriteria1.addExpression("requestStatus", "Operation Approval Rejected", RequestSearchCriteria.Operator.NOT_EQUAL);

        SearchCriteria critera1 = searchCriteria1.getSearchCriteria();

        // The second group ANDs the request model, the requester and the request key.
        RequestSearchCriteria searchCriteria2 = new RequestSearchCriteria();
        searchCriteria2.setConjunctionOp(RequestSearchCriteria.Operator.AND);
        searchCriteria2.addExpression("requestModelName", "Access Policy Based Application Instance Provisioning", RequestSearchCriteria.Operator.EQUAL);
        searchCriteria2.addExpression("Requester User ID", "OIMINTERNAL", RequestSearchCriteria.Operator.EQUAL);
        searchCriteria2.addExpression("reqKey", requestKey, RequestSearchCriteria.Operator.EQUAL);
        // The status group is ANDed in as a nested criterion.
        searchCriteria2.addExpression(critera1, SearchCriteria.Operator.AND);

        RequestService requestService = Platform.getService(RequestService.class);
        // Returns whatever RequestService finds; provisionObject reads only the first request.
        requestList = requestService.search(searchCriteria2, null, null);
        return requestList;
    }

    /**
     * Writes child data per child form, using bulk insertion for forms that have a bulk-insert
     * task for this process instance and the record-by-record path for the others.
     */
    public static void processChildDataAddition(OIMInternalClient oimClient, long orcKey, ApplicationInstance objAppInstance, Map<String, ArrayList<ChildTableRecord>> childData, int entThreshold) throws GenericProvisioningException {
        tcDataSet bulkTaskDS;
        List<FormInfo> childForms = objAppInstance.getChildForms();
        // An app instance without child forms is a no-op.
        if (childForms == null || childForms.size() == 0)
            return;
        else {
            try {
                for (FormInfo childForm : childForms) {
                    String childFormName = childForm.getName();
                    long childFormKey = childForm.getFormKey();
                    // set the child forms only if data passed for them
                    if (childData.containsKey(childFormName)) {
                        // A non-empty result means a bulk-insert task exists for this child form
                        // and process instance.
                        bulkTaskDS = getBulkTaskDetails(childFormName, orcKey);
                        // Bulk insertion skips the configuration check and the per-record service
                        // calls.
                        if (!bulkTaskDS.isEmpty()) {
                            ArrayList<ChildTableRecord> childTableRecords = childData.get(childFormName);
                            addChildDataInBulk(childFormKey, orcKey, childTableRecords, entThreshold);
                        } else {
                            // The regular path validates the form first, then applies each
                            // record's action through the form instance service.
                            validateChildformConfiguration(objAppInstance, childFormName, childFormKey);
                            ArrayList<ChildTableRecord> childTableRecords = childData.get(childFormName);
                            setChildDataForChildForm(orcKey, childFormName, childFormKey, objAppInstance.getAccountForm().getName(), oimClient, childTableRecords);
                        }
                    }
                }
            } catch (Exception e) {
                throw new GenericProvisioningException(e);
            }
        }
    }
    
    /**
     * Returns the bulk-insert task rows for a child form and process instance.
     */
    private static tcDataSet getBulkTaskDetails (String childFormName, long processInstKey) throws GenericProvisioningException {
        String METHOD_NAME =  "getBulkTaskDetails";
        String bulkInsertTriggerType = "bulk-insert";
        String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_BULK_INSERT_TASK_DETAILS");
        tcDataSet ds = null;
        PreparedStatementUtil pstmt;
        try {
            pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            // Binding order: trigger type "bulk-insert", child form name, process instance key.
            pstmt.setString(1, bulkInsertTriggerType);
            pstmt.setString(2, childFormName);
            pstmt.setLong(3, processInstKey);
            pstmt.execute();
            ds = pstmt.getDataSet();
            return ds;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }
    
    /*
     * mil_key - MIL_KEY
     * childFormKeys - sch_note
     */
    private static void scheduleBulkInsertTask (String childFormName, long processInstKey, List<String> childFormKeys) throws GenericProvisioningException {
        // Creates one pending schedule item per bulk-insert task row, noting the keys of the child
        // rows just inserted.
        final String METHOD_NAME = "scheduleBulkInsertTask";
        String bulkInsertTriggerType = "bulk-insert";

        String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_BULK_INSERT_TASK_DETAILS");
        tcDataSet ds = null;
        try {
            // No task rows means nothing is scheduled.
            ds = getBulkTaskDetails(childFormName, processInstKey);
            if (!ds.isEmpty()) {
                // Each task row gives one schedule item, built from its mil_key.
                for (int i = 0; i < ds.getRowCount(); i++) {
                    ds.goToRow(i);
                    String mil_key = ds.getString("mil_key");
                    //create a new schedule item for the object
                    tcScheduleItem schItem = new tcScheduleItem(getDatabase(), null, processInstKey + "", mil_key, new byte[0], new byte[0]);
                    // The process details supply the tos, pkg, act and ord keys copied onto each
                    // item.
                    tcDataSet orcDS = getProcessDetails(processInstKey);
                    schItem.setString("tos_key", orcDS.getString("tos_key"));
                    schItem.setString("pkg_key", orcDS.getString("pkg_key"));
                    schItem.setString("act_key", orcDS.getString("act_key"));
                    schItem.setString("ord_key", orcDS.getString("ord_key"));
                    // Status "P" is set on each item.
                    schItem.setString("sch_status", "P");
                    // The note holds the child row keys in List.toString form, for example "[301,
                    // 302]".
                    schItem.setString("sch_note", childFormKeys.toString());
                    // The item records the child table's key column, named after the form plus
                    // "_KEY".
                    schItem.setString("osi_child_table_key", childFormName + "_KEY");
                    // A failed save raises message code IAM-90400084, which the catch below wraps
                    // again.
                    if (!schItem.save()) {
                        Object[] params = {DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, childFormName};
                        oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-90400084", params);
                        String errorMessage = LRB.DEFAULT.getString("IAM-90400084", params);
                        throw new GenericProvisioningException (errorMessage);
                    }
                }
            }
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Returns the GET_PROCESS_DETAILS row set for a process instance; validateProcessInstanceKey
     * runs the same query.
     */
    private static tcDataSet getProcessDetails (long processInstKey) throws GenericProvisioningException {
        String METHOD_NAME =  "getProcessDetails";
        String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_PROCESS_DETAILS");
        tcDataSet ds = null;
        PreparedStatementUtil pstmt;
        try {
            pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, processInstKey);
            pstmt.execute();
            ds = pstmt.getDataSet();
            return ds;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }
    
    
    /**
     * Inserts child records directly into the child table in batches of entThreshold, scheduling a
     * bulk-insert task after each batch.
     */
    public static void addChildDataInBulk(long childFormKey, long processInstKey, ArrayList<ChildTableRecord> childTableRecords, int entThreshold) throws GenericProvisioningException {
        String METHOD_NAME = "addChildDataInBulk";
        int parentFormActiveVersion = -1;
        String[] foreignKeyNames = new String[2];
        String[] foreignKeyValues = new String[2];
        HashMap<String, String> fieldVariantMap = new HashMap();
        try {

            // The child form name gives the table name and its "<name>_key" primary key column.
            String childFormName = getFormName(childFormKey);
            String childPrimaryKeyName = childFormName + "_key";
            // The process instance must match exactly one process row; otherwise
            // FormFieldNotFoundException with message code IAM-4067034 is thrown and then wrapped.
            if (!validateProcessInstanceKey(processInstKey)) {
                Serializable[] params = {processInstKey};
                oracle.iam.provisioning.util.__.LOGGER.logp(Level.SEVERE, DOBProvisioningUtil.class.getName(), METHOD_NAME, "IAM-4067034", params);
                String errorMessage = LRB.DEFAULT.getString("IAM-4067034", params);
                throw new FormFieldNotFoundException("IAM-4067034", errorMessage, params);
            }
            // The parent form name, key and active version are read from the process instance's
            // form details.
            tcDataSet parentFormDS = getFormDetailsFromProcessInstanceKey(processInstKey);
            String parentFormName = parentFormDS.getString("sdk_name");
            String parentFormKey = parentFormDS.getString("sdk_key");
            String parentFormVersionColumn = parentFormName + "_version";
            String parentFormPrimaryKeyName = parentFormName + "_key";
            if (parentFormDS.getString("sdk_active_version") != null) {
                parentFormActiveVersion = Integer.parseInt(parentFormDS.getString("sdk_active_version"));
            }
            // Each new child row gets two foreign keys: ORC_KEY, the process instance, and the
            // parent form's primary key value for that instance.
            String parentFormPrimaryKeyValue = getPrimaryKeyValueFromParentTable(parentFormName, parentFormPrimaryKeyName, processInstKey);
            foreignKeyNames[0] = "ORC_KEY";
            foreignKeyValues[0] = Long.toString(processInstKey);
            foreignKeyNames[1] = parentFormPrimaryKeyName;
            foreignKeyValues[1] = parentFormPrimaryKeyValue;

            // The child form's field details for the parent's active version give the version
            // column value and each field's variant type.
            tcDataSet childFormDetails = getChildFormFieldsDataSet(childFormKey, parentFormKey, parentFormActiveVersion);
            String childFormVersion = getChildFormVersion(childFormDetails);
            fieldVariantMap = getFieldVariantMap(childFormDetails);
            // An empty or null record list returns after the lookups above, which still run.
            if (childTableRecords == null || childTableRecords.size() == 0) {
                return;
            }
            else {
                
                // Fewer records than the threshold are inserted and scheduled as one batch.
                if (childTableRecords.size() < entThreshold) {
                    List<String> childFormKeys = new ArrayList();
                    childFormKeys = addChildRecords(processInstKey, childPrimaryKeyName, childFormName, parentFormName, foreignKeyNames, foreignKeyValues, childFormVersion, fieldVariantMap, childTableRecords);
                    scheduleBulkInsertTask(childFormName, processInstKey, childFormKeys);
                    
                }
                else {
                    // insert and schedule the records in batches of entThreshold
                    int startIndex = 0;
                    // Batches are sublists [start, end), with end capped at the list size.
                    int endIndex = entThreshold;
                    List<String> childFormKeys;
                    List<ChildTableRecord> batchedChildTableRecordsList;
                    do {
                        childFormKeys = new ArrayList();
                        // For example, 250 records with threshold 100 give batches 0-100, 100-200
                        // and 200-250; the last batch has 50 keys, so the loop stops.
                        batchedChildTableRecordsList = childTableRecords.subList(startIndex, Math.min(childTableRecords.size(), endIndex));
                        // Each batch is inserted and then scheduled before the next batch starts.
                        childFormKeys = addChildRecords(processInstKey, childPrimaryKeyName, childFormName, parentFormName, foreignKeyNames, foreignKeyValues, childFormVersion, fieldVariantMap, batchedChildTableRecordsList);
                        scheduleBulkInsertTask(childFormName, processInstKey, childFormKeys);
                        // The loop continues only while the last batch was full and records
                        // remain; exactly 200 records with threshold 100 stop after two batches.
                        startIndex = endIndex;
                        endIndex += entThreshold;
                    } while (childFormKeys.size() == entThreshold && startIndex < childTableRecords.size());
                }
            }
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }
    
    /**
     * Inserts ADD records and returns one key string per record in order.
     */
    private static List<String> addChildRecords(long processInstKey, String childPrimaryKeyName, String childFormName, String parentFormName, String[] foreignKeyNames, String[] foreignKeyValues, String childFormVersion, HashMap<String, String> fieldVariantMap, List<ChildTableRecord> batchedChildTableRecordsList) throws GenericProvisioningException {
        List<String> childFormKeys = new ArrayList ();
        for(ChildTableRecord childTableRecord: batchedChildTableRecordsList) {
            long childTablePrimaryKey = 0L;
            // System field entries are removed before insertion, as in setChildDataForChildForm.
            Map<String, Object> childRecordData = ProvisioningUtil.deleteSystemFieldEntries(childFormName, childTableRecord.getChildData(), parentFormName);
            String operation = childTableRecord.getAction().name();
            //Currently this is intended only for addition of child form records in bulk
            if("ADD".equalsIgnoreCase(operation))
                childTablePrimaryKey = addChildTableRecord(processInstKey, childPrimaryKeyName, childFormName, foreignKeyNames, foreignKeyValues, childFormVersion, fieldVariantMap, childRecordData);
            // Records whose action is not ADD are not inserted and contribute "0".
            childFormKeys.add(String.valueOf(childTablePrimaryKey));
        }
        return childFormKeys;
    }

    /**
     * Inserts one child row through tcUDProcess with the foreign keys, the field values, the form
     * version and the bulk-insert flag, and returns the new row's key.
     */
    private static long addChildTableRecord(long processInstKey, String childPrimaryKeyName, String childFormName, String[] foreignKeyNames, String[] foreignKeyValues, String childFormVersion, HashMap<String, String> fieldVariantMap, Map<String, Object> childRecordData) throws GenericProvisioningException {
        tcUDProcess ud;
        // A null primary key value makes this a new row linked to the process instance.
        ud = new tcUDProcess(getDatabase(), childFormName, processInstKey + "", childPrimaryKeyName, null, foreignKeyNames, foreignKeyValues, null);
        ud.setChildTableFlag(true);
        for (String record : childRecordData.keySet()) {
            // Only fields listed in the variant map are written; POL_KEY is written as a long, and
            // any other key is ignored.
            if (fieldVariantMap.containsKey(record)) {
                String variantType = fieldVariantMap.get(record);
                String fieldValue = (String) childRecordData.get(record);
                // Date fields take null as "" and otherwise parse the string with
                // Timestamp.valueOf, which needs the yyyy-mm-dd hh:mm:ss[.f] form.
                if (variantType.equalsIgnoreCase("Date")) {
                    if (childRecordData.get(record) == null) {
                        ud.setString(record, "");
                    }
                    else {
                        ud.setTimestamp(record, Timestamp.valueOf(fieldValue));
                    }
                }
                else {
                    ud.setString(record, fieldValue);
                }
            }
            else if ("POL_KEY".equalsIgnoreCase(record)) {
                // The POL_KEY value must be a Long.
                ud.setLong(record, (Long) childRecordData.get(record));
            }

        }

        // The version column is named after the child form plus "_VERSION".
        ud.setString(childFormName + "_VERSION", childFormVersion);
        ud.setBulkInsertOperationTask(true);
        // On a failed save, the first error or else the first rejection becomes the message "code:
        // severity: description".
        if (!ud.save()) {

            StringBuffer dobErrorMsg = new StringBuffer();
            String strAddlMessage = "";
            Object[] params = null;

            tcError[] objError = ud.getErrors();
            tcError[] objRejections = ud.getRejections();

            if (objError.length > 0) {
                dobErrorMsg = dobErrorMsg.append(objError[0].isCode + ": ").append(objError[0].isSeverity + ": ").append(objError[0].isDescription);

            }
            else if (objRejections.length > 0) {
                dobErrorMsg = dobErrorMsg.append(objRejections[0].isCode + ": ").append(objRejections[0].isSeverity + ": ").append(objRejections[0].isDescription);

            }
            strAddlMessage = dobErrorMsg.toString();

            params = new Object[] {DOBProvisioningUtil.class.getName(), childFormName, processInstKey, strAddlMessage};

            throw new GenericProvisioningException(strAddlMessage);

        }
        // The generated key is read back by the primary key column name.
        return ud.getLong(childPrimaryKeyName);
    }

    /**
     * Maps each field name (SDC_NAME) to its variant type (SDC_VARIANT_TYPE); a repeated name
     * keeps the last row's type.
     */
    private static HashMap<String, String> getFieldVariantMap(tcDataSet childFormDetails) throws GenericProvisioningException {
        HashMap<String, String> fieldVariantMap = new HashMap<>();
        try {
            for (int i = 0; i < childFormDetails.getRowCount(); i++) {
                childFormDetails.goToRow(i);
                String fieldName = childFormDetails.getString("SDC_NAME");
                String fieldType = childFormDetails.getString("SDC_VARIANT_TYPE");
                fieldVariantMap.put(fieldName, fieldType);
            }
            return fieldVariantMap;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Returns SDC_VERSION from the data set's current row, or "" when it is empty.
     */
    private static String getChildFormVersion(tcDataSet childFormDetails) throws GenericProvisioningException {
        String formVersion = "";
        try {
            // getChildFormFieldsDataSet throws on an empty set, so the "" case does not arise on
            // the bulk path.
            if (!childFormDetails.isEmpty()) {
                formVersion = childFormDetails.getString("SDC_VERSION");
            }
            return formVersion;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Returns the child form's field details for the parent form's active version.
     */
    private static tcDataSet getChildFormFieldsDataSet(long childFormKey, String parentFormKey, int parentFormActiveVersion) throws GenericProvisioningException {
        String METHOD_NAME = "getChildFormFieldsDataSet";
        String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_FORM_FIELD_DETAILS");
        tcDataSet ds = null;
        PreparedStatementUtil pstmt;
        try {
            pstmt = new PreparedStatementUtil();
            // Binding order: child form key, parent form key (as a string), child form key again,
            // parent active version.
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, childFormKey);
            pstmt.setString(2, parentFormKey);
            pstmt.setLong(3, childFormKey);
            pstmt.setInt(4, parentFormActiveVersion);
            pstmt.execute();
            ds = pstmt.getDataSet();
            // An empty result raises message code IAM-40700030, which the catch below wraps again.
            if (ds.isEmpty()) {
                Serializable[] inputParams = {DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, parentFormKey};
                oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-40700030", inputParams);
                String errorMessage = LRB.DEFAULT.getString("IAM-40700030", inputParams);
                throw new GenericProvisioningException("IAM-40700030", errorMessage, inputParams);
            }
            return ds;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Reads the parent form's primary key value for a process instance; the table and column names
     * are concatenated into the query.
     */
    public static String getPrimaryKeyValueFromParentTable(String parentFormName, String parentFormPrimaryKeyName, long processInstKey) throws GenericProvisioningException {
        tcDataSet ds;
        String METHOD_NAME = "getPrimaryKeyValueFromParentTable";
        // Only the process instance key is bound.
        String query = "select " + parentFormPrimaryKeyName + " from " + parentFormName + " where orc_key = ?";
        String parentFormPrimaryKeyValue = "";
        PreparedStatementUtil pstmt;
        try {
            pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, processInstKey);
            pstmt.execute();
            ds = pstmt.getDataSet();
            // No row raises message code IAM-90400083, wrapped again by the catch below.
            if (ds.getRowCount() == 0) {
                Object[] params = {DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, processInstKey};
                oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-90400083", params);
                String errorMessage = LRB.DEFAULT.getString("IAM-90400083", params);
                throw new GenericProvisioningException(errorMessage);
            }
            // The first row's value is returned.
            ds.goToRow(0);
            parentFormPrimaryKeyValue = ds.getString(parentFormPrimaryKeyName);
            return parentFormPrimaryKeyValue;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * True only when GET_PROCESS_DETAILS returns exactly one row.
     */
    public static boolean validateProcessInstanceKey(long processInstKey) throws GenericProvisioningException {
        String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_PROCESS_DETAILS");
        tcDataSet ds = null;
        PreparedStatementUtil pstmt;
        try {
            pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, processInstKey);
            pstmt.execute();
            ds = pstmt.getDataSet();

            // Zero or several rows both give false.
            if (ds.getRowCount() != 1)
                return false;
            else
                return true;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Returns the keys of the access policies assigned to a role, as strings.
     */
    public static List<String> getPolicyKeysForRole(OIMInternalClient oimClient, String roleKey) throws GenericProvisioningException {

        final String METHOD_NAME = "getPolicyKeysForRole";
        oracle.iam.provisioning.util.__.LOGGER.entering("DOBProvisioningUtil.getPolicyKeysForRole", "getPolicyKeysForRole");
        List<String> policyKeys = new ArrayList<String>();
        // The service is obtained outside the try block, so its failures are not turned into
        // message code IAM-4062120.
        tcGroupOperationsIntf groupOperations = oimClient.getService(tcGroupOperationsIntf.class);

        try {
            // The role key must parse as a long; a parse failure is reported like any other
            // failure below.
            tcResultSet result = groupOperations.getAssignedProvisionPolicies(Long.valueOf(roleKey));
            if (!result.isEmpty()) {
                // Rows are counted with getTotalRowCount and each row's "Access Policies.Key" is
                // added.
                for (int i = 0; i < result.getTotalRowCount(); i++) {
                    result.goToRow(i);
                    policyKeys.add(String.valueOf(result.getLongValue("Access Policies.Key")));
                }
            }
        } catch (Exception e) {
            // Any failure is logged and reported with message code IAM-4062120; the new exception
            // carries only the message text.
            Object[] params = {DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, roleKey};
            oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-4062120", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4062120", params);
            throw new GenericProvisioningException(errorMessage);
        }
        oracle.iam.provisioning.util.__.LOGGER.exiting("DOBProvisioningUtil.getPolicyKeysForRole", "getPolicyKeysForRole");
        return policyKeys;
    }
    /**
     * Renders the exception's stack trace into a string, as used in the error report of
     * populateEntitlementInstances.
     */
    public static String getPrintableStackTrace(Exception e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
} // end class
