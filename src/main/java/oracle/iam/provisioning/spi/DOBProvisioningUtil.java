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

public class DOBProvisioningUtil {
  // Constants for values referred frequently
  private static final String OPERATION_ADD = "ADD";
  private static final String OPERATION_MODIFY = "MODIFY";
  private static final String OPERATION_DELETE = "DELETE";
  private final static String CLASS_NAME = DOBProvisioningUtil.class.getName();
  private final static String ENCRYPTED_POL_KEY = "ENCRYPTED_POL_KEY";
  private static HashMap<String, String> entitlementFieldMap = null;
  private static HashMap<String, String> appInstanceFieldMap = null;
  private static HashMap<String, String> entitlementInstanceFieldMap = null;
  private static HashMap<String, String> accountFieldMap = null;
  /**
   * Translates search attribute ids into column names; ids not listed here have no column mapping.
   */
  private static Map<String, String> accountSearchFieldMap = new HashMap<String, String>() {{
    put(ProvisioningConstants.EntitlementInstanceSearchAttribute.ENTITLEMENT_ID.getId(), "ENT_LIST_KEY");
    put(ProvisioningConstants.EntitlementInstanceSearchAttribute.ENTITLEMENT_CODE.getId(), "ENT_CODE");
    put(ProvisioningConstants.AccountSearchAttribute.APPINST_ID.getId(), "APP_INSTANCE_KEY");
    put(ProvisioningConstants.AccountSearchAttribute.APPINST_NAME.getId(), "APP_INSTANCE_NAME");
    put(ProvisioningConstants.AccountSearchAttribute.USER_ID.getId(), "USR_KEY");
  }};

  /**
   * Maps a key column to the table that holds its grants, such as entitlement keys to ENT_ASSIGN.
   */
  private static Map<String, String> grantTablesMap = new HashMap<String, String>() {{
    put("ENT_LIST_KEY", "ENT_ASSIGN");
    put("APP_INSTANCE_KEY", "OIU");
  }};

  /**
   * Maps a code or name attribute to the key attribute it stands for, such as entitlement code to
   * entitlement id.
   */
  private static Map<String, String> entitykeyNameMap =
          new HashMap<String, String>() {{
            put(ProvisioningConstants.EntitlementInstanceSearchAttribute.ENTITLEMENT_CODE.getId(),
                ProvisioningConstants.EntitlementInstanceSearchAttribute.ENTITLEMENT_ID.getId());
            put(ProvisioningConstants.AccountSearchAttribute.APPINST_NAME.getId(),
                ProvisioningConstants.AccountSearchAttribute.APPINST_ID.getId());
          }};

  /**
   * Public and mutable, so any caller can change these type entries for the whole JVM.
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
   * Maps form field types to value types; types not listed here have no mapping.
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
    final String METHOD_NAME = "provisionObject";
    // Stays -1 only on paths that throw, so callers never receive -1 from a normal return.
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
      appInstanceKey = account.getAppInstance().getApplicationInstanceKey();
      objectKey = account.getAppInstance().getObjectKey();
      final boolean isServiceAccount = account.isServiceAccount();
      requestKey = account.getRequestKey();
      auditEngine = AuditEngine.getAuditEngine(XLDatabase.getInstance());
      auditEngine.startTransaction("provisionObject", CLASS_NAME, XLDatabase.getInstance());
      String loggedInUser = (String) APIUtils.loggedInUserThreadLocal.get();
      if (loggedInUser == null)
        loggedInUser = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
      // Both sources yield a user key as text; if neither has a value or the value is not numeric,
      // parseLong throws and the finally block closes the audit transaction as failed.
      auditEngine.pushReason("API", Long.parseLong(loggedInUser));
      // A blank or whitespace-only request key takes the constructor without a request key; any
      // other value must parse as a long, or NumberFormatException aborts provisioning before
      // anything is saved.
      if (requestKey == null || requestKey.trim().equals("")) {
        provisioningDO =
            new tcUserProvisionObject(XLDatabase.getInstance(), null, null, Long.toString(objectKey), userKey,
                new byte[0], new byte[0]);
      } else {
        provisioningDO =
            new tcUserProvisionObject(XLDatabase.getInstance(), null, null, Long.toString(objectKey), userKey,
                new byte[0], new byte[0], Long.parseLong(requestKey));
      }
      provisioningDO.setLong("APP_INSTANCE_KEY", appInstanceKey);
      provisioningDO.setAccount(account);

      //set the value of policy_key if the account contains a policy
      if (account.getPolicyKey() != null && !"".equals(account.getPolicyKey())) {
        String encryptedPolKey = null;
        String decryptedPolKey = null;
        String targetEntityKey = "";
        Beneficiary beneficiary = null;
        List<Request> requestList = null;
        // A policy key from the context wins over the request lookup: it is decrypted and must
        // equal the account's policy key for POL_KEY to be set. When neither the context value nor
        // a request key exists, decryptedPolKey stays null, and the account is saved with no
        // policy columns.
        encryptedPolKey = (String) ContextManager.getValue(ENCRYPTED_POL_KEY);
        if (encryptedPolKey != null) {
          decryptedPolKey = CommonUtil.decrypt(encryptedPolKey);
        } else {
          //get the user request details from db.
          if (requestKey != null) {
            try {
              requestList = getRequestInfo(requestKey);
              if (requestList != null) {
                // Only the first request, its first beneficiary and that beneficiary's first
                // target entity are checked; an empty list at any level throws
                // IndexOutOfBoundsException, which is wrapped below.
                beneficiary = (Beneficiary) requestList.get(0).getBeneficiaries().get(0);
                RequestBeneficiaryEntity targetEntity =
                    (RequestBeneficiaryEntity) beneficiary.getTargetEntities().get(0);
                targetEntityKey = targetEntity.getEntityKey();
              }
              // Throws NumberFormatException when getRequestInfo returns null, because
              // targetEntityKey keeps its initial "" and parseLong rejects it; the catch below
              // wraps that as GenericProvisioningException. The request must target this exact
              // application instance and user before its policy key is accepted.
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
              __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                  "Error while provisioning object" + e.getMessage());
              // The mismatch error is rethrown as it is so its message code survives; any other
              // failure is wrapped.
              if (e instanceof GenericProvisioningException){
                throw (GenericProvisioningException) e;
              }
              else{
                throw new GenericProvisioningException(e);
              }
            }
          }
        }
        // Policy columns are written only when the key from the context or the verified request
        // matches the account's key; a mismatch leaves them unset without any error.
        if (account.getPolicyKey().equals(decryptedPolKey)) {
          //if the decrypted policy key is same as policy key in account, then set the policy
          //key on provisioningDO
          final Long policyKey = Long.valueOf(account.getPolicyKey());
          provisioningDO.setLong("POL_KEY", policyKey);
          provisioningDO.setString("OIU_POLICY_BASED", account.getPolicyBased());
          provisioningDO.setString("OIU_POLICY_REVOKE", account.getInapplicableAccountAction());
        }
      }
      boolean blnProvSucess = provisioningDO.save();
      if (blnProvSucess == false) {
        tcError[] objError = provisioningDO.getErrors();
        tcError[] objRejections = provisioningDO.getRejections();
        // Only the first error, or the first rejection when there are no errors, goes into the
        // message, formatted as "code: severity: description". With neither, the exception message
        // is empty.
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
        throw new GenericProvisioningException(strAddlMessage);
      } else {
        oiuKey = provisioningDO.getLong("OIU_KEY");
      }
      // popReason and the success flag are reached only after a successful save, so any exception
      // before this point makes finishTransaction record the transaction as failed.
      auditEngine.popReason();
      successfullyAudited = true;
      // The conversion to a service account runs after the audit is marked successful, so a
      // failure here still reports the audit as successful while the caller receives an exception.
      if (isServiceAccount) {
        final tcUserOperationsIntf userOperationsIntf =
            oimClient.getService(tcUserOperationsIntf.class);
        userOperationsIntf.changeToServiceAccount(oiuKey);
      }
    } catch (Exception exp) {
      throw new GenericProvisioningException(exp);
    } finally {
      // If getAuditEngine itself threw, auditEngine is still null here, and the resulting
      // NullPointerException replaces the original exception.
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
    final String METHOD_NAME = "getProcessInstanceKey(long oiuKey)";
    long processInstanceKey = -1;
    PreparedStatementUtil psUtil = null;
    tcDataSet ds = null;
    psUtil = new PreparedStatementUtil();
    String query =
        ProvisioningMechanismFactory.getInstance().getQueries("FIND_PROCESS_INSTANCE_KEY");
    psUtil.setStatement(getDatabase(), query);
    // The query takes the key as a string parameter, so the long is converted to text.
    psUtil.setString(1, (oiuKey + ""));
    try {
      psUtil.execute();
      ds = psUtil.getDataSet();
      // An empty result means no account row for this key, reported as AccountNotFoundException
      // rather than the generic error.
      if (ds.getRowCount() == 0) {
        final Serializable[] msgParams =
          {CLASS_NAME + "/" + METHOD_NAME, oiuKey};
        __.LOGGER.log(Level.SEVERE, "IAM-4067002", msgParams);
        final String errorMessage = LRB.DEFAULT.getString("IAM-4067002", msgParams);
        throw new AccountNotFoundException("IAM-4067002", errorMessage, msgParams);
      }
      ds.goToRow(0);
      processInstanceKey = ds.getLong("orc_key");
      return processInstanceKey;
    } catch (AccountNotFoundException exp) {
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
    // Stays -1 only if the call throws, in which case the exception propagates instead of being
    // returned.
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
    // True only when the map holds exactly one entry and that entry is the form's IT resource
    // field. A null or empty map, a form with no IT resource field, or any extra entry gives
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
    // Nothing to write; returning early also skips the child form lookup.
    if (childData == null || childData.isEmpty()) return;
    String childFormName = null;
    try {
      final List<FormInfo> childForms = objAppInstance.getChildForms();
      if (childForms == null || childForms.size() == 0) return;
      // get the key of each child form
      for (final FormInfo childForm : childForms) {
        childFormName = childForm.getName();
        final long childFormKey = childForm.getFormKey();
        // Child data keyed by a name that matches no child form of the application instance is
        // ignored without any error.
        if (childData.containsKey(childFormName)) {
          // Each child form is validated before any of its records are written, so a bad
          // configuration leaves that form's rows untouched. Forms processed earlier in the loop
          // keep their changes.
          validateChildformConfiguration(objAppInstance, childFormName, childFormKey);
          final ArrayList<ChildTableRecord> childTableRecords = childData.get(childFormName);
          setChildDataForChildForm(processInstKey, childFormName, childFormKey,
              objAppInstance.getAccountForm().getName(), oimClient,
              childTableRecords);
        }
      }
    } catch (Exception exp) {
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
    final String METHOD_NAME = "setChildDataForChildForm";
    tcFormInstanceOperationsIntf formInstanceOperationsIntf = null;
    try {
      formInstanceOperationsIntf = oimClient.getService(tcFormInstanceOperationsIntf.class);
      if (childTableRecords != null && childTableRecords.size() != 0) {
        for (final ChildTableRecord childTableRecord : childTableRecords) {
          // System fields are removed from each record before it is written to the child table.
          final Map<String, Object> childRecordData = ProvisioningUtil.deleteSystemFieldEntries(childFormName,
              childTableRecord.getChildData(),parentFormName);
          final String operation = childTableRecord.getAction().name();
          if (OPERATION_ADD.equalsIgnoreCase(operation)) {
            try {

              formInstanceOperationsIntf.addProcessFormChildData(childFormKey, processInstKey, childRecordData, true, false);
            } catch (tcAPIException ex) {
              // A duplicate row is logged as a warning and skipped, so repeated adds do not stop
              // provisioning. Any other API error aborts the rest of the records.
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
            // Modify and delete need the row key as a numeric string; a null or non-numeric key
            // throws and is wrapped below.
            final String childTableRecKey = childTableRecord.getRowKey();
            formInstanceOperationsIntf
                .updateProcessFormChildData(childFormKey, Long.valueOf(childTableRecKey), childRecordData);
          } else if (OPERATION_DELETE.equalsIgnoreCase(operation)) {
            final String childTableRecKey = childTableRecord.getRowKey();
            formInstanceOperationsIntf.removeProcessFormChildData(childFormKey, Long.valueOf(childTableRecKey));
          }
        }
        // The SoD check runs once per child form, after all of its records are applied, and only
        // when at least one record was given.
        formInstanceOperationsIntf.executeSODCheck(processInstKey);
      }
    } catch (tcFormEntryNotFoundException e) {
      final Serializable[] params = {childFormName};
      final String errorMessage = LRB.DEFAULT.getString("IAM-4065028", params);
      throw new GenericProvisioningException("IAM-4065028", errorMessage, params, e);
    } catch (GenericProvisioningException e) {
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
    final HashMap<String, Object> configCheckMap = new HashMap<String, Object>();
    // The form key and application instance type are checked together, so a child form is accepted
    // only under an instance type that the configuration allows.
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
    tcFormInstanceOperationsIntf formInstanceOperationsIntf = null;
    tcFormDefinitionOperationsIntf formDefIntf = null;
    // A null map is a no-op; an entry whose list is null throws NullPointerException in the loop,
    // and that is wrapped.
    if (entitlementMap == null) return;
    try {
      formInstanceOperationsIntf = oimClient.getService(tcFormInstanceOperationsIntf.class);
      formDefIntf = oimClient.getService(tcFormDefinitionOperationsIntf.class);
      final Iterator<Long> childNamesIter = entitlementMap.keySet().iterator();
      while (childNamesIter.hasNext()) {
        final Long childFormDefKey = childNamesIter.next();
        final List<EntitlementInstance> listEntitlementInstance = entitlementMap.get(childFormDefKey);
        for (EntitlementInstance entitlementInstance : listEntitlementInstance) {
          final Map<String, Object> childFormValues = entitlementInstance.getChildFormValues();
          final EntitlementInstance.ACTION action = entitlementInstance.getAction();
          // Read for every action, though only Modify and Delete use it; Add lets the form create
          // the row.
          final long childTablePrimaryKey = entitlementInstance.getChildTablePrimaryKey();
          // An action other than Add, Modify or Delete is skipped without any error.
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
        // The SoD check runs once per child form that has entitlement changes; an empty list skips
        // it.
        if (listEntitlementInstance.size() > 0) {
          formInstanceOperationsIntf.executeSODCheck(processInstKey);
        }
      }
    } catch (Exception exp) {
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
} // end class
