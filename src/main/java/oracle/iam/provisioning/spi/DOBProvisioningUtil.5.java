package oracle.iam.provisioning.spi;
import Thor.API.Operations.tcFormDefinitionOperationsIntf;
import Thor.API.Operations.tcFormInstanceOperationsIntf;
import Thor.API.tcResultSet;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.ApplicationInstanceUtil;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.util.__;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.ChildTableRecord;
import oracle.iam.provisioning.vo.FormField;
import oracle.iam.provisioning.vo.FormInfo;
import oracle.iam.provisioning.vo.RiskSummary;
import oracle.iam.request.vo.Request;

public class DOBProvisioningUtil {

	/**
	 * Builds one Account per row of ds, in row order. With populateAccountData false, each account
	 * gets an AccountData holding only the process form key; otherwise the parent form, child
	 * forms and entitlement grants are loaded. An empty data set returns an empty list. Any
	 * failure is logged and rethrown as IAM-4067001, discarding the accounts built so far.
	 */
	private static List<Account> populateAccountListWithResultSetOfAccount(OIMInternalClient oimClient, tcDataSet ds,
			boolean populateAccountData) throws GenericProvisioningException {
		String METHOD_NAME = "populateAccountListWithResultSetOfAccount";
		__.LOGGER.entering(DOBProvisioningUtil.class.getName(), METHOD_NAME);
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
			tcFormInstanceOperationsIntf formInstanceOperationsIntf = oimClient
					.getService(tcFormInstanceOperationsIntf.class);
			tcFormDefinitionOperationsIntf formDefinitionOperationsIntf = oimClient
					.getService(tcFormDefinitionOperationsIntf.class);
			if (ds.getRowCount() == 0) {
				return accountList;
			}
			int totalNumRows = ds.getRowCount();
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
				if (ds.getString("ACTIVEVERSION") != null
						&& !ds.getString("ACTIVEVERSION").isEmpty()) {
					// activeVersion is also kept across rows: a row with a null or empty
					// ACTIVEVERSION reuses the previous row's value, or -1 for the first row. A
					// non-numeric value throws NumberFormatException and aborts the whole list.
					activeVersion = Integer.parseInt(ds.getString("ACTIVEVERSION"));
				}
				String accountStatus = ds.getString("OST_STATUS");
				provisionedOnDate = ds.getDate("ORC_CREATE");
				// A date stored as epoch zero is treated as unset, so callers see null rather than
				// the start of 1970.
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

				// requestID is kept across rows as well; when a request key is present but no
				// Request is found, the account gets the previous row's request ID.
				if (requestKey != null && !requestKey.equals("")) {
					Request request = ProvisioningUtil.getRequestVOFromRequestKey(Long.valueOf(requestKey));
					if (request != null) {
						requestID = request.getRequestID();
					}
				} else {
					requestID = requestKey;
				}
				account = new Account(accountKey, processInstanceKey + "", userKey, riskSummary);
				FormInfo parentForm = null;
				FormInfo childForm = null;
				List<FormInfo> childFormsList = new ArrayList<>();
				ApplicationInstance appInst = null;
				if (appInstanceKey > 0) {
					appInst = findAppInstance(appInstanceKey);
				}
				// A missing or non-positive app instance key, or a key with no matching instance,
				// falls back to a placeholder instance with key -1. The form definitions then come
				// from the account's resource object instead.
				if (appInst == null) {
					// -1: there is no AppInstance
					appInst = new ApplicationInstance(-1L);
					parentForm = CommonUtil.getParentFormInfo(getObjectName(accountKey));
					childFormsList = CommonUtil.getChildFormInfo(parentForm.getFormKey());
				} else {
					parentForm = appInst.getAccountForm();
					childFormsList = appInst.getChildForms();
				}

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
				accountList.add(account);

				if (!populateAccountData) {
					/**
					 * don't populate the account data
					 */
					AccountData accData = new AccountData(processFormKey + "", "", parentData);
					account.setAccountData(accData);
				} else {
					// A process instance key of zero or less leaves parentProcessData null, so no
					// account data is set at all in this branch.
					if (processInstanceKey > 0) {
						parentProcessData = formInstanceOperationsIntf.getProcessFormData(processInstanceKey);
					}
					if (parentProcessData != null) {
						List<Map<String, Object>> formData = getFormData(parentForm, parentProcessData);
						if (!formData.isEmpty()) {
							parentData = formData.get(0);
						}
						// parentData is declared outside the row loop and replaced only when form
						// data is non-empty, so an account whose process form returns no rows
						// keeps the previous account's data and key.
						udTableRecordPrimaryKey = (String) parentData.get(processFormName + "_KEY");
						AccountData objAccountData = new AccountData(processFormKey + "", udTableRecordPrimaryKey,
								parentData);
						account.setAccountData(objAccountData);
						// fetching the child process form related information
						childFormRs = formInstanceOperationsIntf.getChildFormDefinition(processFormKey, activeVersion);
						Map<String, ArrayList<ChildTableRecord>> childData = new HashMap<>();
						int childFormCount = childFormRs.getRowCount();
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
							// An unknown child form name yields an empty FormInfo, whose null name
							// makes getFormData fail when it calls startsWith.
							childForm = getFormInfo(childFormName, childFormsList);
							ArrayList<ChildTableRecord> childTableRecords = getChildData(childFormName,
									getFormData(childForm, childFormDataRs));
							childData.put(childFormName, childTableRecords);
						}
						objAccountData.setChildData(childData);
						// Set entitlement grants for this account
						account.setEntitlementGrants(DOBProvisioningUtil.getEntitlementGrants(accountKey));
					}
				}

			}
		} catch (Exception e) {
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

	private static String getObjectName(String accountId) throws GenericProvisioningException {
		tcDataSet objDataset = null;
		PreparedStatementUtil pstmt = null;
		String objName = null;
		String query = null;

		query = ProvisioningMechanismFactory.getInstance().getQueries("GET_OBJECTNAME_IN_ACCOUNT");
		try {
			pstmt = new PreparedStatementUtil();
			pstmt.setStatement(getDatabase(), query);
			pstmt.setString(1, accountId);
			pstmt.execute();
			objDataset = pstmt.getDataSet();
			// Reads only the first row; an empty result throws and is wrapped in
			// GenericProvisioningException.
			objDataset.goToRow(0);
			objName = objDataset.getString("obj_name");
		} catch (Exception e) {
			throw new GenericProvisioningException(e);

		}
		return objName;
	}

	private static ArrayList<ChildTableRecord> getChildData(String formName, List<Map<String, Object>> formData) {
		ArrayList<ChildTableRecord> childData = new ArrayList<>();

		for (Map<String, Object> data : formData) {
			ChildTableRecord childTableRecord = new ChildTableRecord();
			// The row key is taken from the column named formName plus "_KEY". For form "UD_X"
			// that is "UD_X_KEY".
			childTableRecord.setRowKey((String) data.get(formName + "_KEY"));
			childTableRecord.setChildData(data);
			childData.add(childTableRecord);
		}
		return childData;
	}

	/**
	 * The name match ignores case and returns the first match. When nothing matches, it returns a
	 * new empty FormInfo rather than null.
	 */
	private static FormInfo getFormInfo(String formName, List<FormInfo> forms) {
		FormInfo returnFormInfo = null;
		for (FormInfo formInfo : forms) {
			if (formInfo.getName().equalsIgnoreCase(formName)) {
				returnFormInfo = formInfo;
				break;
			}
		}
		if (returnFormInfo == null) {
			returnFormInfo = new FormInfo();
		}
		return returnFormInfo;
	}

	/**
	 * Returns the value of the first field whose AccountName property is "true" (any case). It
	 * returns null when the form does not have exactly one row or when no field is marked.
	 */
	private static String getAccountDescriptiveField(FormInfo formInfo, tcResultSet formDs) throws Exception {
		String processFormName = formInfo.getName();
		if (formDs.getRowCount() != 1) {
			return null;
		}
		formDs.goToRow(0);
		List<String> parentFields = ProvisioningUtil.getFieldList(processFormName, formDs);
		for (String parentField : parentFields) {
			FormField fld = formInfo.getFormField(parentField);

			Object value = formDs.getStringValue(parentField);

			if (fld != null) {
				HashMap propertiesMap = fld.getProperties();

				if (propertiesMap.containsKey("AccountName") && (

						((String) propertiesMap.get("AccountName")).equalsIgnoreCase("true"))) {
					return (String) value;
				}
			}
		}

		return null;
	}

	/**
	 * Returns one map per row. Only columns prefixed with the form name are kept. Non-empty DATE
	 * values become timestamps, BOOLEAN values become Booleans, and password fields are blanked to
	 * "".
	 */
	private static List<Map<String, Object>> getFormData(FormInfo formInfo, tcResultSet formDs) throws Exception {
		List<Map<String, Object>> list = new ArrayList<>();
		String processFormName = formInfo.getName();
		for (int i = 0; i < formDs.getRowCount(); i++) {
			formDs.goToRow(i);
			HashMap<String, Object> formData = new HashMap<>();
			List<String> formFields = ProvisioningUtil.getFieldList(processFormName, formDs);
			for (String formField : formFields) {

				if (formField.startsWith(processFormName)) {

					FormField fld = formInfo.getFormField(formField);

					Object value = formDs.getStringValue(formField);

					if (fld != null) {
						// The cast assumes getStringValue returns a String; a null value here
						// throws NullPointerException.
						if (fld.getVariantType().equalsIgnoreCase("DATE") && !((String) value).isEmpty()) {
							value = formDs.getTimestamp(formField);
						} else if (fld.getVariantType().equalsIgnoreCase("BOOLEAN")) {
							value = Boolean.valueOf(formDs.getBooleanValue(formField));
						}
						// This check is separate from the variant check, so a password field is
						// blanked even when its variant is DATE or BOOLEAN.
						if (fld.getType().equalsIgnoreCase("passwordField")) {
							value = "";
						}
					}

					formData.put(formField, value);
				}
			}

			list.add(formData);
		}

		return list;
	}

	/**
	 * Unlike the row-based overload, this one reads the data set's current row and checks for a
	 * password field only in the final else. A password field with a DATE or BOOLEAN variant is
	 * therefore not blanked.
	 */
	private static HashMap<String, Object> getFormData(FormInfo formInfo, tcDataSet formDs) throws Exception {
		HashMap<String, Object> formData = new HashMap<>();
		for (FormField formField : formInfo.getFormFields()) {
			String fieldName = formField.getName();

			if (fieldName.startsWith(formInfo.getName())) {
				Object value = formDs.getString(fieldName);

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
	 * Returns the first instance the query yields, or null when there is none.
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
			appInstList = ApplicationInstanceUtil.populateAppInstances(ds);
			if (!appInstList.isEmpty()) {
				appInst = appInstList.get(0);
			}
		} catch (Exception e) {
			throw new GenericProvisioningException(e);

		}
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
		List<Account> accountList = null;
		PreparedStatementUtil psUtil = null;
		tcDataSet ds = null;

		psUtil = new PreparedStatementUtil();
		// Parameter order follows the query: the app instance key first, then the user login.
		String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_ACCOUNTS_PROVISIONED_TO_USER_IN_APP_INSTANCE");
		psUtil.setStatement(getDatabase(), query);
		psUtil.setLong(1, appInstanceKey);
		psUtil.setString(2, userId);

		try {
			psUtil.execute();
			ds = psUtil.getDataSet();
			accountList = populateAccountListWithResultSetOfAccount(oimClient, ds, populateAccountData);
		} catch (Exception e) {
			throw new GenericProvisioningException(e);

		}

		return accountList;
	}

	/* populate the accountDetail */
	public static Account getAccountDetails(OIMInternalClient oimClient, long accountID, boolean populateAccountData)
			throws AccountNotFoundException, GenericProvisioningException {
		String METHOD_NAME = "getAccountDetails";
		__.LOGGER.entering(DOBProvisioningUtil.class.getName(), METHOD_NAME);
		List<Account> accountList = null;
		PreparedStatementUtil psUtil = null;
		tcDataSet ds = null;

		psUtil = new PreparedStatementUtil();

		String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_ACCOUNT_DETAILS");
		psUtil.setStatement(getDatabase(), query);
		psUtil.setLong(1, accountID);
		// The account ID is bound to two placeholders of the query.
		psUtil.setLong(2, accountID);

		try {
			psUtil.execute();
			ds = psUtil.getDataSet();
			// An unknown ID is reported as AccountNotFoundException with IAM-4067000 instead of an
			// empty list. Only the first account is returned even if the query matches several
			// rows.
			if (ds.getRowCount() == 0) {
				Serializable[] params = new Serializable[] { DOBProvisioningUtil.class.getName(), accountID };
				__.LOGGER.logp(Level.SEVERE, DOBProvisioningUtil.class.getName(), METHOD_NAME,
						"IAM-4067000", params);
				String errorMessage = LRB.DEFAULT
						.getString("IAM-4067000", params);
				throw new AccountNotFoundException("IAM-4067000",
						errorMessage, params);
			}
			accountList = populateAccountListWithResultSetOfAccount(oimClient, ds, populateAccountData);
		} catch (AccountNotFoundException exp) {
			throw exp;
		} catch (Exception e) {
			throw new GenericProvisioningException(e);

		}

		__.LOGGER.exiting(DOBProvisioningUtil.class.getName(), METHOD_NAME);
		return accountList.get(0);
	}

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

			// Any returned row counts as valid.
			if (entDS.getRowCount() <= 0) {
				return false;
			}
			return true;
		} catch (Exception e) {
			throw new GenericProvisioningException(e);

		}
	}

	public static boolean checkUserExistsForAccount(long accountID, boolean onlyActive)
			throws AccountNotFoundException, GenericProvisioningException {
		String query;
		// The log and error parameters use this name, not the public method's own name.
		String METHOD_NAME = "getUserIdFromAccountId";
		query = ProvisioningMechanismFactory.getInstance().getQueries("GET_USR_STATUS_FOR_ACCOUNT");
		String userId = null;
		tcDataSet ds = null;
		try {
			PreparedStatementUtil pstmt = new PreparedStatementUtil();
			pstmt.setStatement(getDatabase(), query);
			pstmt.setLong(1, accountID);
			pstmt.execute();
			ds = pstmt.getDataSet();
			// No row for the account raises IAM-4067029. When rows exist, USR_KEY is read from the
			// current row of the data set.
			if (ds.getRowCount() == 0) {

				Serializable[] params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, accountID };

				__.LOGGER.logp(Level.SEVERE, DOBProvisioningUtil.class.getName(), METHOD_NAME,
						"IAM-4067029", params);

				String errorMessage = LRB.DEFAULT
						.getString("IAM-4067029", params);

				throw new AccountNotFoundException("IAM-4067029",
						errorMessage, params);
			}
			userId = ds.getString("USR_KEY");
		} catch (AccountNotFoundException e) {
			throw e;
		} catch (Exception e) {
			throw new GenericProvisioningException(e);
		}
		return checkUserExists(ds, userId, onlyActive);

	}
}
