package oracle.iam.provisioning.spi;
import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcUserProvisionObject;
import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.orb.dataaccess.tcError;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.util.__;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.EntitlementInstance;

public class DOBProvisioningUtil {
	private static HashMap<String, String> entitlementInstanceFieldMap = null;
	private static HashMap<String, String> accountFieldMap = null;

	

	/**
	 * Checks run in a fixed order and the first failing rule throws, so an account that is both
	 * revoked and of the requested type reports the same-type error.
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

			params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME,
					newAccountType.getId(), accountId, objAccount.getAccountType().getId() };
			__.LOGGER.log(Level.SEVERE, "IAM-4065022", params);

			String errorMessage = LRB.DEFAULT.getString("IAM-4065022", params);

			throw new GenericProvisioningException("IAM-4065022", errorMessage, params);
		}

		// if the account status is revoked then account type can not be changed error
		if ("Revoked".equalsIgnoreCase(objAccount.getAccountStatus())) {

			params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME,
					newAccountType.getId(), accountId, objAccount.getAccountType().getId() };
			__.LOGGER.log(Level.SEVERE, "IAM-4065019", params);

			String errorMessage = LRB.DEFAULT.getString("IAM-4065019", params);
			throw new GenericProvisioningException("IAM-4065019", errorMessage, params);
		}

		// if the account status is Provisioning then operation not supported

		if ("Provisioning".equalsIgnoreCase(objAccount.getAccountStatus())) {
			params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME,
					newAccountType.getId(), accountId };
			__.LOGGER.log(Level.SEVERE, "IAM-4060026", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4060026", params);
			throw new GenericProvisioningException("IAM-4060026", errorMessage, params);
		}

		// a primary account may only change its type if the user has more than one
		// primary account in the same instance
		Account.ACCOUNT_TYPE originalAccountType = objAccount.getAccountType();
		// Demoting a primary account is allowed only while the user keeps another primary account
		// in the same application instance, so the instance always keeps at least one primary
		// account.
		if (originalAccountType.equals(Account.ACCOUNT_TYPE.Primary)) {
			boolean hasMultiPrimaryAccount = false;
			try {
				hasMultiPrimaryAccount = checkMultiplePrimaryInAppInstance(userKey, appInstanceKey);
			} catch (AccountNotFoundException e) {
				throw new GenericProvisioningException(e);
			}
			// this is the only primary account of the user in the instance
			if (!hasMultiPrimaryAccount) {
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
	 * Loads the stored account by its numeric ID and throws if the application instance or the
	 * process form differs, since neither may change through a modify; a non-numeric account ID or
	 * process instance key fails with NumberFormatException.
	 */
	public static void validateModifiedAccount(OIMInternalClient oimClient, Account modifiedAccount)
			throws NumberFormatException, AccountNotFoundException, GenericProvisioningException, Exception {
		final String METHOD_NAME = "validateModifiedAccount";

		Serializable[] params = null;
		String modifiedAccountId = modifiedAccount.getAccountID();

		Account oldAccount = getAccountDetails(oimClient, Long.parseLong(modifiedAccountId), true);

		long oldAppInstanceKey = oldAccount.getAppInstance().getApplicationInstanceKey();
		long modifiedAppInstanceKey = modifiedAccount.getAppInstance().getApplicationInstanceKey();

		if (oldAppInstanceKey != modifiedAppInstanceKey) {
			params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME,
					oldAccount.getAccountID(), (Serializable) oldAppInstanceKey, (Serializable) modifiedAppInstanceKey };
			__.LOGGER.log(Level.SEVERE, "IAM-4067018", params);

			String errorMessage = LRB.DEFAULT.getString("IAM-4067018", params);
			throw new GenericProvisioningException("IAM-4067018", errorMessage, params);
		}
		long oldProcessFormKey = getSDKKey(oimClient, Long.parseLong(oldAccount.getProcessInstanceKey()));
		long modifiedProcessFormKey = getSDKKey(oimClient, Long.parseLong(modifiedAccount.getProcessInstanceKey()));

		if (oldProcessFormKey != modifiedProcessFormKey) {
			params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME,
					oldAccount.getAccountID(), (Serializable) oldProcessFormKey, (Serializable) modifiedProcessFormKey };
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

		// Validation against the user is done after the instance and form checks, so those errors
		// take precedence.
		if (!ProvisioningUtil.isAccountValid(modifiedAccount.getUserKey(), modifiedAccount)) {
			params = new Serializable[] {
					DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME,
					modifiedAccount.getAccountID() };

			String errorMessage = LRB.DEFAULT.getString("IAM-4067044", params);
			throw new GenericProvisioningException("IAM-4067044", errorMessage, params);
		}

		String oldPolKey = oldAccount.getPolicyKey();
		String modifiedAccountPolKey = modifiedAccount.getPolicyKey();
		// A null new policy key means "unchanged", so no policy update happens for it.
		if (modifiedAccountPolKey != null && !modifiedAccountPolKey.equals(oldPolKey)) {
			if (modifiedAccountPolKey != null && !modifiedAccountPolKey.isEmpty()) {
				
				// the policy info is only updated when the new policy key matches the one held in the context
				String encryptedPolKey=(String)ContextManager.getValue("ENCRYPTED_POL_KEY");
				String decryptedPolKey = CommonUtil.decrypt(encryptedPolKey);
				                 
				
				if(modifiedAccountPolKey.equals(decryptedPolKey)){
					updatePolicyInfoInOIU(oldAccount, modifiedAccount);
				}
						
			}
		}

	}
	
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

		// An empty, null or unchanged policy key adds no changes; the three optional fields below
		// are written only with a new key, and only when they are set.
		if (modifiedAccountPolKey == null || modifiedAccountPolKey.isEmpty()
				|| (modifiedAccountPolKey.equals(oldPolKey))) {
			// do nothing -- if there is no new policy key
		} else {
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

		String query = ProvisioningMechanismFactory.getInstance()
				.getQueries("GET_OBI_DETAILS");
		psUtil.setStatement(getDatabase(), query);
		psUtil.setString(1, modifiedAccount.getAccountID());

		try {

			psUtil.execute();
			ds = psUtil.getDataSet();
			// Every returned row overwrites the three values, so with several rows the last one is
			// used; with no rows the key and both row versions stay null when passed on below.
			for (int i = 0; i < ds.getRowCount(); i++) {
				ds.goToRow(i);
				objectInstanceKey = ds.getString("obi_key");
				objectInstanceRowVer = ds.getByteArray("obi_rowver");
				accountIDRowVer = ds.getByteArray("oiu_rowver");
			}

			// The row versions read above are handed to the data object so that save checks them
			// against the stored rows.
			provisionedDO = new tcUserProvisionObject(XLDatabase.getInstance(), objectInstanceKey,
					modifiedAccount.getAccountID(), String.valueOf(modifiedAccount.getAppInstance().getObjectKey()),
					modifiedAccount.getUserKey(), objectInstanceRowVer, accountIDRowVer);

			// With no new policy key the change map is empty, yet the object is still built and
			// saved.
			for (String key : changes.keySet()) {
				provisionedDO.setString(key, changes.get(key));
			}

			// save all the changes now;
			boolean blnProvSucess = provisionedDO.save();
			// Only the first error is reported, and only when no error is present is the first
			// rejection reported; with neither, the message is empty.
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
			throw new GenericProvisioningException(e);

		}

		__.LOGGER.exiting(DOBProvisioningUtil.class.getName(), METHOD_NAME);

	}

	/**
	 * Returns -1 when the map is null, the field is missing or null, the string is blank, or the
	 * value is neither Long nor String. A string such as " 42" is trimmed only for the blank test,
	 * so Long.parseLong throws on its padding.
	 */
	private static long getITResourceKeyFromAccountData(Map<String, Object> data, String oldITResourceField) {
		long iTResourceKey = -1;

		if (data != null) {
			if (data.containsKey(oldITResourceField)) {
				Object oldITResourceObj = data.get(oldITResourceField);
				if (oldITResourceObj != null) {
					if (oldITResourceObj instanceof Long) {
						iTResourceKey = (Long) oldITResourceObj;
					} else if (oldITResourceObj instanceof String) {
						if (!((String) oldITResourceObj).trim().equals("")) {
							iTResourceKey = Long.parseLong((String) oldITResourceObj);
						}
					}
				}
			}
		}

		return iTResourceKey;
	}	

	@SuppressWarnings("unchecked")
	public static List<Account> getAccountsForAppInstance(List<String> appInstKeys, SearchCriteria crit, HashMap<String, Object> configParams) throws GenericProvisioningException {

		return findProvisionedAccounts(appInstKeys, crit, configParams, false);

	}	
	
	@SuppressWarnings("unchecked")
	public static List<EntitlementInstance> getEntitlementInstanceForEntitlement(long entitlementKey,
			SearchCriteria searchCriteria, HashMap<String, Object> configParams)
			throws GenericProvisioningException {

		return findEntitlementInstanceForEntitlement(entitlementKey, searchCriteria, configParams);

	}

	private static List<EntitlementInstance> findEntitlementInstanceForEntitlement(long entitlementKey,
			SearchCriteria searchCriteria, HashMap<String, Object> configParams) throws GenericProvisioningException {

		String METHOD_NAME = "findEntitlementIntanceforEntitlement";
		__.LOGGER.entering(DOBProvisioningUtil.class.getName(), METHOD_NAME);

		PreparedStatementUtil psUtil = new PreparedStatementUtil();
		OIMInternalClient oimClient = new OIMInternalClient();

		// Missing bounds come back as -1, which turns off pagination; a value of any type other
		// than Integer makes the cast throw.
		int startRow = getStartRow(configParams, "STARTROW");
		int endRow = getEndRow(configParams, "ENDROW");

		String query = ProvisioningMechanismFactory.getInstance()
				.getQueries("GET_ENTITLEMENTINSTANCE_FOR_ENTITLEMENT");
		List<String> pstmtArgs = new ArrayList<String>();
		SearchCriteria entitlementKeySearchCriteria = new SearchCriteria(
				ProvisioningConstants.EntitlementInstanceSearchAttribute.ENTITLEMENT_ID.getId(), entitlementKey,
				SearchCriteria.Operator.EQUAL);

		initEntitlementInstanceFieldMap();
		// The entitlement key filter is always applied; the caller's criteria only narrow it
		// further. Both clauses add their bind values to pstmtArgs in the order they appear in the
		// query.
		query += " AND  (" + CommonUtil.buildSearchWhereClause(entitlementKeySearchCriteria, entitlementInstanceFieldMap, pstmtArgs) + ")";

		if (searchCriteria != null) {

			query += " AND (" + CommonUtil.buildSearchWhereClause(searchCriteria, entitlementInstanceFieldMap, pstmtArgs) + ")";
			
		}
				
		// A fixed sort order keeps row-based pages stable between calls.
		query += " ORDER BY ENT_ASSIGN.ENT_ASSIGN_KEY";

		__.LOGGER.log(Level.CONFIG, "Query for GET_ENTITLEMENTINSTANCE_FOR_ENTITLEMENT  :" + query);
		psUtil.setStatement(getDatabase(), query);
		tcDataSet entitlmentInstancetDS = getDataSet(psUtil, pstmtArgs, startRow, endRow);
		__.LOGGER.exiting(DOBProvisioningUtil.class.getName(), METHOD_NAME);
		return populateEntitlementInstances(entitlmentInstancetDS);
	}


	/**
	 * Bind values are set from position 1 in list order, so pstmtArgs must match the placeholders
	 * in the query in order. Pagination is used only when both bounds are set; if only one is set,
	 * every row is returned.
	 */
	private static tcDataSet getDataSet(PreparedStatementUtil psUtil, List<String> pstmtArgs, int startRow,
			int endRow) throws GenericProvisioningException {
		try {
			for (int i = 1; i <= pstmtArgs.size(); i++) {

				String dynamicArgValue = pstmtArgs.get(i - 1).toString();

				psUtil.setString(i, dynamicArgValue);

			}

			if (startRow != -1 && endRow != -1) {
				psUtil.executePaginated(startRow, endRow);
			} else {
				psUtil.execute();
			}

		} catch (Exception e) {
			throw new GenericProvisioningException(e);
		}
		return psUtil.getDataSet();
	}

	/**
	 * Returns -1 when the parameter is absent, meaning no start bound.
	 */
	private static int getStartRow(HashMap<String, Object> configParams, String START_ROW) {
		int startRow = -1;
		if (configParams != null && configParams.get(START_ROW) != null) {
			startRow = (Integer) configParams.get(START_ROW);
		}
		return startRow;
	}

	private static int getEndRow(HashMap<String, Object> configParams, String END_ROW) {
		int endRow = -1;
		if (configParams != null && configParams.get(END_ROW) != null) {
			endRow = (Integer) configParams.get(END_ROW);
		}
		return endRow;
	}

	

	/**
	 * Same search with no criteria, so every account in the given instances is returned.
	 */
	public static List<Account> findProvisionedAccounts(List<String> appInstanceKeys, HashMap<String, Object> configParams,
			boolean populateAccountData) throws GenericProvisioningException {

		return findProvisionedAccounts(appInstanceKeys, null, configParams, populateAccountData);

	}

	
	@SuppressWarnings("unchecked")
	public static List<Account> findProvisionedAccounts(List<String> appInstanceKeys, SearchCriteria crit,
			HashMap<String, Object> configparams, boolean populateAccountData) throws GenericProvisioningException {

		String METHOD_NAME = "findProvisionedAccounts";
		PreparedStatementUtil psUtil = new PreparedStatementUtil();
		tcDataSet ds = null;

		OIMInternalClient oimClient = new OIMInternalClient();
		int startRow = -1;
		int endRow = -1;

		if (configparams != null) {
			if (configparams.get("STARTROW") != null)
				startRow = ((Integer) configparams.get("STARTROW")).intValue();
			if (configparams.get("ENDROW") != null)
				endRow = ((Integer) configparams.get("ENDROW")).intValue();

		}

		String query = ProvisioningMechanismFactory.getInstance()
			.getQueries("GET_ACCOUNTS_PROVISIONED");
		List<String> pstmtArgs = new ArrayList<String>();
		// The instance keys go in as bind values ahead of any criteria values, matching the order
		// of their placeholders.
		query += APIUtils.getInClauseForString(appInstanceKeys, "APP_INSTANCE.APP_INSTANCE_KEY", true, true,
					pstmtArgs);       		
		// process search criteria
		if (crit != null) {

			// get the searchable validate fields
			initAccountFieldMap();
			query += " AND (" + CommonUtil.buildSearchWhereClause(crit, accountFieldMap, pstmtArgs) + ")";

		}

		// Ordering by account key keeps paginated results stable.
		query += " ORDER BY OIU.OIU_KEY";

		try {

			psUtil.setStatement(getDatabase(), query);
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
			String loggedInUserKey = (String) ContextManager
					.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
			// The caller's user key is stored before switching to the admin login, so code run
			// while building the account list can still see who made the original request.
			APIUtils.loggedInUserThreadLocal.set(loggedInUserKey);

			// Loading account details runs under the admin session; logout in the finally block
			// ends it on every path, including failures.
			oimClient.loginAsAdmin();

			return populateAccountListWithResultSetOfAccount(oimClient, ds, populateAccountData);

		} catch (Exception e) {

			throw new GenericProvisioningException(e);
		} finally {
			// The thread-local is cleared in finally so the caller's user key never outlives this
			// call on a pooled thread, even when the query or the admin login throws.
			String loggedInUser = (String) APIUtils.loggedInUserThreadLocal.get();
			if (loggedInUser != null) {
				APIUtils.loggedInUserThreadLocal.set(null);
			}

			oimClient.logout();

		}
	}

	

	/**
	 * Loads all entitlement grants of one account, without pagination or extra criteria.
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

			return populateEntitlementInstances(ds);

		} catch (Exception e) {

			throw new GenericProvisioningException(e);
		}
	}
	
}
