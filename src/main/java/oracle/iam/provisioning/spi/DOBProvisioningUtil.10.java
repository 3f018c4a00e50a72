package oracle.iam.provisioning.spi;

import Thor.API.Operations.tcFormInstanceOperationsIntf;
import Thor.API.tcResultSet;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.exception.ProvisioningRuntimeException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.ApplicationInstanceUtil;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.util.EntitlementUtil;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.util.__;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.provisioning.vo.FormField;
import oracle.iam.provisioning.vo.FormInfo;

public class DOBProvisioningUtil {

	private static HashMap<String, String> entitlementFieldMap = null;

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
			// A key is returned only when the name matches exactly one row. Zero or several
			// matches give null, and so does a data-access error, which is logged and not thrown.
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

		final String METHOD_NAME = "checkMultiplePrimaryInAppInstance(String userKey, long appInstanceKey)";

		Serializable[] params = null;
		boolean isMultiplePrimaryAccounts = false;

		PreparedStatementUtil psUtil = null;
		tcDataSet ds = null;

		psUtil = new PreparedStatementUtil();

		String userLogin = ProvisioningUtil.getUserLoginFromUserKey(userKey);

		String query = ProvisioningMechanismFactory.getInstance().getQueries("CHECK_MULTIPLE_PRIMARY_IN_APP_INSTANCE");
		psUtil.setStatement(getDatabase(), query);
		psUtil.setString(1, userKey);
		psUtil.setString(2, appInstanceKey + "");
		// The Primary type id is bound in upper case.
		psUtil.setString(3, Account.ACCOUNT_TYPE.Primary.getId().toUpperCase());

		try {
			psUtil.execute();
			ds = psUtil.getDataSet();

			// Each row returned is one Primary account of this user in the instance, so the row
			// count decides the result: 0 throws, 1 gives false, and 2 or more give true.
			int primaryAccountCount = ds.getRowCount();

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
			return isMultiplePrimaryAccounts;

		} catch (AccountNotFoundException exp) {
			throw exp;

		} catch (Exception exp) {
			throw new GenericProvisioningException(exp);
		}

	}

	public static void updateEntitlementInstance(
		EntitlementInstance entInstance) throws Exception {

		try {
			PreparedStatementUtil psUtil = new PreparedStatementUtil();

			String query1 = "select ent_assign_key,"
				 + " valid_from_date, valid_to_date, ent_status from ent_assign where oiu_key=? and ent_list_key=?";
			psUtil.setStatement(getDatabase(), query1);
			psUtil.setLong(1, entInstance.getAccountKey());
			psUtil.setLong(2, entInstance.getEntitlement().getEntitlementKey());
			psUtil.execute();

			tcDataSet ds = psUtil.getDataSet();
			// This expects the account and entitlement pair to have an assignment row. Its key,
			// dates and status are read from the first row and used as the defaults for the
			// update.
			ds.goToRow(0);

			long entAssignKey = ds.getLong("ent_assign_key");
			String entStatus = ds.getString("ent_status");
			java.sql.Date validFromDate = ds.getDate("valid_from_date");
			java.sql.Date validToDate = ds.getDate("valid_to_date");

			// The instance comes back carrying the ent_assign_key of the row being updated.
			entInstance.setEntitlementInstanceKey(entAssignKey);

			Date startDate = entInstance.getValidFromDate();
			Date endDate = entInstance.getValidToDate();

			// A caller date replaces the stored one only when it is set and later than the epoch.
			// A null or zero-time date leaves the stored valid_from_date as it is.
			if ((startDate != null)
				 && (startDate.getTime() > 0)) {
				validFromDate = new java.sql.Date(startDate.getTime());
			}

			// A caller end date overrides the stored valid_to_date only when it is non-null and
			// after the epoch.
			if ((endDate != null)
				 && (endDate.getTime() > 0)) {
				validToDate = new java.sql.Date(endDate.getTime());
			}

			// A stored or passed date of exactly 0 ms is written back as SQL NULL rather than as
			// the epoch.
			if ((validFromDate != null)
				 && (validFromDate.getTime() == 0)) {
				validFromDate = null;
			}

			if ((validToDate != null)
				 && (validToDate.getTime() == 0)) {
				validToDate = null;
			}

			// A null end date on the instance always clears valid_to_date, even if a date is
			// stored. For example, stored 2030-01-01 with getValidToDate() null is written as
			// NULL. The start date gets no such treatment.
			if (endDate == null) {
				validToDate = null;
			}

			// A null status keeps the status already stored on the row.
			if (entInstance.getStatus() != null) {
				entStatus = entInstance.getStatus();
			}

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
			e.printStackTrace();
			throw e;
		}
	}

	@SuppressWarnings ("unused")
	public static boolean confirmAccountPassword(
		OIMInternalClient oimClient,
		long accountId, String strExistingAccountPassword)
	throws GenericProvisioningException, AccountNotFoundException {
	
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
	
			// With no password field on the active form version, nothing is compared and the
			// method returns false.
			if(passwordFieldName.isEmpty()) {
				
			} else {
				try {
		            tcFormInstanceOperationsIntf formInstanceOperationsIntf = oimClient.getService(tcFormInstanceOperationsIntf.class);
		            tcResultSet processFormsResultSet = formInstanceOperationsIntf.getProcessFormDataInViewMode(processInstanceKey);
		
		            if ((processFormsResultSet != null)
								&& (processFormsResultSet.getRowCount() > 0)) {
		
		                // The value is taken from the result set's current row. A null stored
		                // password never matches, even when the given password is null.
		                accntPassword = processFormsResultSet.getStringValue(passwordFieldName) ;
		                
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

    public static List<Map<String, Object>> getAccountAttributes(SearchCriteria sc) {
        __.LOGGER.info("DOBProvisioningUtil.getAccountAttributes()");
        List<Map<String, Object>> accountAttributes = new ArrayList<Map<String, Object>>();
        // Fixed account attributes come first, once per call. Each application instance then adds
        // its account form fields and, after them, one "complex" entry per child form.
        for (String attributeName : fixedAttribtues.keySet()) {
            accountAttributes.add(CommonUtil.getMapForPolicyRuleConfiguration(attributeName, "attribute", fixedAttribtues.get(attributeName), "Account",
                    "appInstance", null, null));
        }
        try {
			List<ApplicationInstance> findAppInstances = ApplicationInstanceUtil.findAppInstances(sc, null);
			for (ApplicationInstance appInstance : findAppInstances) {
			    FormInfo formInfo = appInstance.getAccountForm();
			    // An instance without an account form is logged and skipped. Its child forms are
			    // still listed.
			    if (formInfo != null) {
			        for (FormField formField : formInfo.getFormFields()) {
			            // The type is looked up by the field's type in attributeType. An unmapped
			            // type gives a null type in the entry.
			            accountAttributes.add(CommonUtil.getMapForPolicyRuleConfiguration(formField.getLabel(), "attribute", attributeType.get(formField.getType()),
			                    "Account", "appInstance", appInstance.getApplicationInstanceName(), formField.getLabel()));
			        }
			    } else {
			        __.LOGGER.info("FORM Information is NULL for appInstance : " + appInstance.getApplicationInstanceName() + " with appInstanceKey" + appInstance.getApplicationInstanceKey());
			    }
			
			    for (FormInfo childFormInfo : appInstance.getChildForms()) {
			        accountAttributes.add(CommonUtil.getMapForPolicyRuleConfiguration(childFormInfo.getName(), "complex", null, "ComplexAttribute",
			                "appInstance", appInstance.getApplicationInstanceName(), childFormInfo.getDescription()));
			    }
			}
		} catch (GenericAppInstanceServiceException e) {
			throw new RuntimeException(e);
		}
        return accountAttributes;
    }

    public static List<Map<String, Object>> getAccountComplexAttributes(SearchCriteria sc, String complexMVAName) {
        List<Map<String, Object>> accountAttributes = new ArrayList<Map<String, Object>>();
        try {
			List<ApplicationInstance> findAppInstances = ApplicationInstanceUtil.findAppInstances(sc, null);
			for (ApplicationInstance appInstance : findAppInstances) {
			    // The fixed attributes are added again for every matching application instance,
			    // each tagged with the complex attribute name.
			    for (String attributeName : fixedAttribtues.keySet()) {
			        accountAttributes.add(CommonUtil.getMapForPolicyRuleConfiguration(attributeName, "attribute", fixedAttribtues.get(attributeName), complexMVAName,
			                "Account", null, attributeName));
			    }
			    for (FormInfo childFormInfo : appInstance.getChildForms()) {
			        // Child forms are matched case-insensitively by name. Only the first match in
			        // each instance is used, because of the break below.
			        if (childFormInfo.getName().equalsIgnoreCase(complexMVAName)) {
			            for (FormField formField : childFormInfo.getFormFields()) {
			                // A field whose "Entitlement" property is "true" (any case) is
			                // preceded by a "catalog" entity entry and another copy of the fixed
			                // attributes. The field's own entry is then added after them.
			                if ("true".equalsIgnoreCase((String) formField.getProperty("Entitlement"))) {
			                    accountAttributes.add(CommonUtil.getMapForPolicyRuleConfiguration("catalog", "entity", null, "Catalog", "Account",
			                            complexMVAName, "catalog"));
			                    for (String attributeName : fixedAttribtues.keySet()) {
			                        accountAttributes.add(CommonUtil.getMapForPolicyRuleConfiguration(attributeName, "attribute", fixedAttribtues.get(attributeName), complexMVAName,
			                                "Account", null, attributeName));
			                    }
			                }
			                accountAttributes.add(CommonUtil.getMapForPolicyRuleConfiguration(formField.getLabel(), "attribute", attributeType.get(formField.getType()),
			                        complexMVAName, "Account", null, formField.getLabel()));
			            }
			            break;
			        }
			    }
			}
		} catch (GenericAppInstanceServiceException e) {
			throw new RuntimeException(e);
		}
        return accountAttributes;
    }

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
		__.LOGGER.info("DOBProvisioningUtil.getRolesForEntitlements()");
		Map<String, List<String>> rolesForEntitlements = new HashMap<String, List<String>>();
		try {

			String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_ROLES_FOR_ENTITLEMENTS");
			// Every occurrence of INCLAUSE in the stored query is replaced with an IN list on
			// ENT_LIST.ENT_LIST_KEY built from the given keys.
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
			// Rows are grouped by role key (UGP_KEY). Entitlement keys are appended in row order,
			// so a role granting two of the given entitlements maps to a list of two.
			for (int i = 0; i < rowCount; i++) {
				dataSet.goToRow(i);
				String roleId = dataSet.getString("UGP_KEY");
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
			throw new ProvisioningRuntimeException(e);
		} catch (tcDataSetException e) {
			throw new ProvisioningRuntimeException(e);
		}
		return rolesForEntitlements;
	}

	public static List<Entitlement> getEntitlementsForAccessPolicies
				(List<String> policyKeys, Map<String, Object> configParams) throws Exception {

		tcDataSet ds = null;
		List<Entitlement> entitlementSet = new ArrayList<Entitlement>();
		// A null or empty key list returns an empty list before any query runs or the field map is
		// initialised.
		if(policyKeys == null || policyKeys.size() == 0) return entitlementSet;
		// This fills entitlementFieldMap, which is used below to turn the SORTEDBY value into a
		// column name.
		initEntitlementFieldMap();
		
		int startRow = -1 ;
		int endRow = -1;
		Searchable.SortOrder sortOrder = null;
		String sortBy = null;
		
		if (configParams != null) {
			if (configParams.get("STARTROW") != null) {
				// Values in configParams are cast directly, so STARTROW and ENDROW must be
				// Integers and SORTORDER must be a Searchable.SortOrder.
				startRow = (Integer) configParams.get("STARTROW");
			}

			if (configParams.get("ENDROW") != null) {
				endRow = (Integer) configParams.get("ENDROW");
			}
			
			if (configParams.get("SORTORDER") != null) {
				sortOrder = (Searchable.SortOrder) configParams.get("SORTORDER");
			}

			if (configParams.get("SORTEDBY") != null) {
				// A SORTEDBY value with no mapping gives null, and the default ordering is used
				// instead.
				sortBy = entitlementFieldMap.get(configParams.get("SORTEDBY"));
			}
		}
		
		// The policy keys become a condition on POL_KEY that is appended after the POC_FIELD_NAME
		// filter.
		String policyInClauseWithAnd = APIUtils.getInClauseForString(policyKeys, "POL_KEY", true, true);
		
		String fieldNameMarkedEntitlementQuery = ProvisioningMechanismFactory.getInstance().getQueries("GET_FIELD_NAME_MARKED_ENTITLEMENT");

		StringBuffer pocFieldQuery = new StringBuffer("");
		// The subquery selects POC field values whose field names are marked as entitlements for
		// the given policies. These values are then matched against ENT_CODE.
		pocFieldQuery.append(" ( SELECT POC_FIELD_VALUE FROM POC WHERE POC_FIELD_NAME IN (");
		pocFieldQuery.append(fieldNameMarkedEntitlementQuery) ;
		pocFieldQuery.append(" ) ") ;
		pocFieldQuery.append(policyInClauseWithAnd) ;
		pocFieldQuery.append(")");
		
		StringBuffer entitlementQuery = new StringBuffer(EntitlementUtil.getQuery("FIND_ENTITLEMENTS"));
		
		entitlementQuery.append(" AND ENT_CODE IN ");
		entitlementQuery.append(pocFieldQuery);
		
		// Without a usable sort column, results are ordered by ENT_LIST.ENT_LIST_KEY. This gives a
		// stable order for paging.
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
		
		// Paging applies only when both STARTROW and ENDROW were supplied. If only one is given,
		// all rows are fetched.
		if(startRow != -1 && endRow != -1) {
			psUtil.execute(startRow, endRow);
		} else {
			psUtil.execute();
		}
		
		end = System.currentTimeMillis();
		__.LOGGER.info("DOBProvisioningUtil.getEntitlementsFromAccessPolicies():Time to execute : " + (end - start) + " msec ie." + APIUtils.covertMilliSecToReadbleFormat(end - start));
		ds = psUtil.getDataSet();
		start = System.currentTimeMillis();
		// EntitlementUtil turns the rows into Entitlement objects, keeping the order of the query.
		entitlementSet.addAll(EntitlementUtil.populateEntitlements(ds, false));
		end = System.currentTimeMillis();

		__.LOGGER.info("DOBProvisioningUtil.getEntitlementsFromAccessPolicies():Time to populate entitlementSet: " + (end - start) + " msec ie." + APIUtils.covertMilliSecToReadbleFormat(end - start));
		return entitlementSet;
	}

}
