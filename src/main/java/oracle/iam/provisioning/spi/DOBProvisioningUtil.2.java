package oracle.iam.provisioning.spi;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcPropertyNotFoundException;
import Thor.API.Operations.tcFormDefinitionOperationsIntf;
import Thor.API.Operations.tcFormInstanceOperationsIntf;
import Thor.API.tcResultSet;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataBase;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.EntitlementAlreadyProvisionedException;
import oracle.iam.provisioning.exception.GenericProvisioningConfigException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;

public class DOBProvisioningUtil {

    private static HashMap<String, String> appInstanceFieldMap = null;

    /**
     * Gets the name of the form for the provided SDK key
     *
     * @param sdkKey key of the form
     * @return name of the form
     * @throws GenericProvisioningException
     */
    public static String getFormName(long sdkKey)
        throws GenericProvisioningException {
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
            // An unknown form key is logged and thrown, then wrapped in
            // GenericProvisioningException by the catch below.
            if (ds.getRowCount() == 0) {
                params =
                    new Object[] { DOBProvisioningUtil.class.getName() + "/" +
                                                                     METHOD_NAME, sdkKey };
                oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-4067003", params);
                String errorMessage =
                    LRB.DEFAULT.getString("IAM-4067003", params);
                throw new tcFormNotFoundException(errorMessage);
            }
            // Only the first row's name is returned if the query yields several.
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
            // An empty result is thrown as an error instead of returning an empty data set; the
            // catch below wraps it again.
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
        try {
            tcFormDefinitionOperationsIntf formDefIntf =
                oimClient.getService(tcFormDefinitionOperationsIntf.class);
            tcResultSet formFieldsResultSet =
                formDefIntf.getFormFields(sdkKey, aciveFormVersion);
            String formName = getFormName(sdkKey);
            if (formFieldsResultSet.getRowCount() > 0) {
                for (int i = 0; i < formFieldsResultSet.getRowCount(); i++) {
                    formFieldsResultSet.goToRow(i);
                    if (formFieldsResultSet.getStringValue("sdc_field_type").equalsIgnoreCase("passwordField")) {
                        String sdcName =
                            formFieldsResultSet.getStringValue("sdc_name");
                        // Defaults to "false" so a field without the AccountPassword property
                        // falls through to the name check.
                        String sdpValue = "false";
                        try {
                            long sdcKey =
                                formFieldsResultSet.getLongValue("Structure Utility.Additional Columns.Key");
                            sdpValue =
                                    formDefIntf.getFormFieldPropertyValue(sdcKey, "AccountPassword");
                        } catch (tcPropertyNotFoundException e) {
                            // property not found so do nothing
                        }
                        // A password field counts as the account password if its AccountPassword
                        // property is true, or, lacking that, if its name is the form name
                        // followed by "_PASSWORD". The first matching field in result order wins.
                        if (sdpValue.equalsIgnoreCase("true")) {
                            return sdcName;
                        } else if (sdcName.equalsIgnoreCase(formName +
                                                            "_PASSWORD")) {
                            return sdcName;
                        }
                    }
                }
            }
            // Empty string means the form has no account password field; callers test isEmpty
            // rather than null.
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
        try {
            tcFormDefinitionOperationsIntf formDefIntf =
                oimClient.getService(tcFormDefinitionOperationsIntf.class);
            tcResultSet formFieldsResultSet =
                formDefIntf.getFormFields(sdkKey, aciveFormVersion);
            // Result is unused; the call still throws when the form key has no form, so decryption
            // fails early for an unknown form.
            getFormName(sdkKey);
            if (formFieldsResultSet.getRowCount() > 0) {
                for (int i = 0; i < formFieldsResultSet.getRowCount(); i++) {
                    formFieldsResultSet.goToRow(i);
                    if (formFieldsResultSet.getStringValue("sdc_field_type").equalsIgnoreCase("passwordField")) {
                        String sdcName =
                                formFieldsResultSet.getStringValue("sdc_name");
                        // Only fields already present in the data are touched; absent keys are not
                        // added.
                        if (parentData.containsKey(sdcName)) {
                            Object fieldValue = parentData.get(sdcName);
                            // Non-string values, such as already decrypted character arrays, are
                            // left as they are.
                            if (null != fieldValue && fieldValue instanceof String) {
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
        String passwordFieldName="";
        try {
            //Get the process instance key
            long processInstanceKey = getProcessInstanceKey(accountId);

            //get the form key using process instance key
            long processFormKey = getSDKKey(oimClient, processInstanceKey);

            Map<String, Object> data = new HashMap<String, Object>();

            // Called for its check only: throws if the process form key does not resolve to a
            // form.
            getFormName(processFormKey);

            int activeFormVersion = getActiveFormVersion(oimClient, processFormKey);

            passwordFieldName = getFormPasswordField(oimClient,processFormKey,activeFormVersion);
            // If the form has no password field the data map stays empty, and setProcessFormData
            // is still called with it.
            if(!passwordFieldName.isEmpty()){
                data.put(passwordFieldName, strNewPassword);
            }

            setProcessFormData(oimClient, processFormKey, processInstanceKey, data);
        } catch (AccountNotFoundException exp) {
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
        final String METHOD_NAME = "checkUserExists"; //NOT LOCALIZABLE
        // Defaults to true; only an empty lookup, or a deleted or disabled status with onlyActive
        // set, returns false.
        boolean isUserExist = true; //Default is the user exists
        Object[] params = null;
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        psUtil = new PreparedStatementUtil();
        String query =
            ProvisioningMechanismFactory.getInstance().getQueries("CHECK_USER_EXISTS"); //NOT LOCALIZABLE

        psUtil.setStatement(getDatabase(), query);
        psUtil.setString(1, userId);
        try {
            psUtil.execute();
            ds = psUtil.getDataSet();

            // A missing user is logged and reported as false rather than thrown.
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

        // The data set is handed on positioned as the query left it, and the status is read from
        // that current row.
        return checkUserExists(ds, userId, onlyActive);
    }

    /**
     * Checks the status of the user found in the data set. A deleted or disabled
     * user only counts as missing when onlyActive is set.
     */
    private static boolean checkUserExists(tcDataSet ds, String userId,
                                           boolean onlyActive) throws GenericProvisioningException {
        final String METHOD_NAME = "checkUserExists"; //NOT LOCALIZABLE
        boolean isUserExist = true; //Default is the user exists
        Object[] params = null;

        try {
            String userStatus = ds.getString("USR_STATUS"); //NOT LOCALIZABLE
            // Status match ignores case and surrounding spaces. A null status counts as an
            // existing, active user.
            if (userStatus != null &&
                (userStatus.trim().equalsIgnoreCase("deleted") ||
                 userStatus.trim().equalsIgnoreCase("disabled"))) {
                params =
                    new Object[] { DOBProvisioningUtil.class.getName() + "/" +
                                                                     METHOD_NAME, userId, userStatus };
                oracle.iam.provisioning.util.__.LOGGER.logp(Level.SEVERE,
                               DOBProvisioningUtil.class.getName(),
                               METHOD_NAME, "IAM-4067028", params);
                // Deleted or disabled users are logged in both modes, but only count as missing
                // when onlyActive is true.
                if (onlyActive) {
                    isUserExist = false;
                } else {
                    isUserExist = true;
                }
            }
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
        StringBuilder query = new StringBuilder();
        List<String> pstmtArgs = new ArrayList<String>();
        // The shared field map must be filled before it is used for sorting and for building the
        // where clause.
        initAppInstanceFieldMap();

        // Initialize search params with default values.
        int startRow = -1;
        int endRow = -1;
        Searchable.SortOrder sortOrder = null;
        String sortBy = null;
        
        // Read search parameters
        if (configparams != null) {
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
                // The sort column comes from the app instance field map, not straight from the
                // caller, so an unmapped SORTEDBY yields null and the default APP_INSTANCE_KEY
                // ordering is used.
                sortBy = appInstanceFieldMap.get(configparams.get("SORTEDBY")); //NOT LOCALIZABLE
            }
        }

        // Get the query which returns all accounts for a user
        query.append(ProvisioningMechanismFactory.getInstance().getQueries("GET_ACCOUNTS_PROVISIONED_TO_USER")); //NOT LOCALIZABLE

        // Convert OIM search criteria into SQL where clause and append to query
        query.append(" AND (");
        query.append(CommonUtil.buildSearchWhereClause(criteria, appInstanceFieldMap, pstmtArgs));
        query.append(")");

        if (sortBy != null && !sortBy.isEmpty()) {
            // sortBy is appended as raw SQL text, so it must only ever come from
            // appInstanceFieldMap values.
            query.append(" ORDER BY ").append(sortBy); //NOT LOCALIZABLE
        } else {
            // Sort by APP_INSTANCE key by default.
            query.append(" ORDER BY APP_INSTANCE.APP_INSTANCE_KEY"); //NOT LOCALIZABLE
        }
        // ASC or DESC is appended after whichever ORDER BY column was chosen; a null sort order
        // leaves the database default.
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
            // The search clause can contain two ORed status comparisons without enclosing
            // parentheses; they are wrapped here so the OR stays grouped with the surrounding AND
            // terms. The replacement changes no placeholder count, so parameter binding below is
            // unaffected.
            if(query.toString().contains("(UPPER(OST.OST_STATUS) = UPPER(?)) OR (UPPER(OST.OST_STATUS) = UPPER(?))")){
                changedQuery = query.toString().replace("(UPPER(OST.OST_STATUS) = UPPER(?)) OR (UPPER(OST.OST_STATUS) = UPPER(?))",
                                                        "((UPPER(OST.OST_STATUS) = UPPER(?)) OR (UPPER(OST.OST_STATUS) = UPPER(?)))");
            }
        if(changedQuery != null){
            psUtil.setStatement(getDatabase(),changedQuery);
        }
        else {
            psUtil.setStatement(getDatabase(), query.toString());
        }
        // Set userid in query
        psUtil.setString(count++, userId);
        psUtil.setString(count++, userId);

        // Add search params
        if ((query.indexOf("?")) > 0) {
            for (int i = 0; i < pstmtArgs.size(); i++) {
                psUtil.setString(count++, pstmtArgs.get(i).toString());
            }
        }

        try {
            // Pagination applies only when both STARTROW and ENDROW were supplied; if either is
            // missing the full result is fetched.
            if (startRow == -1 || endRow == -1) {
                psUtil.execute();
            } else {
                psUtil.executePaginated(startRow, endRow);
            }

            ds = psUtil.getDataSet();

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
        return XLDatabase.getInstance();
    }

    /**
     * Converts Account type string representation to ACCOUNT_TYPE
     * @param accountType String representation of an account type
     * @return Converted account type
     */
    public static Account.ACCOUNT_TYPE getDBAccountType(String accountType) {
        // A null type is treated as Primary; any unrecognised string maps to Other rather than
        // failing.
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
        long childKey = 0;
        try {
            tcFormInstanceOperationsIntf formInstanceOperationsIntf =
                oimClient.getService(tcFormInstanceOperationsIntf.class);
            Entitlement entitlement = entitlementInstance.getEntitlement();
            String formfieldName =
                getFormFieldName(entitlement.getFormFieldKey());
            // Writes the entitlement code into the caller's child form values under the
            // entitlement's form field, so the duplicate check and the insert both see it.
            entitlementInstance.getChildFormValues().put(formfieldName,
                                                         entitlement.getEntitlementCode());
            HashMap<String, Object> configCheckMap = new HashMap<String, Object>();
            String appInstanceType =
                getAppInstanceType(entitlement);
            configCheckMap.put("ENTITLEMENT_KEY",
                               entitlement.getEntitlementKey());
            configCheckMap.put("FORM_KEY",
                               entitlement.getFormKey());
            configCheckMap.put("APPINST_TYPE",
                               appInstanceType);
            // The entitlement, form and app instance type must form a valid configuration before
            // anything is written; an empty app instance type comes from a lookup that did not
            // find exactly one row.
            if (!ProvisioningUtil.isConfigurationValid(configCheckMap)) {
                Serializable[] params = { formfieldName };
                oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-4062080", params);
                String errorMessage =
                    LRB.DEFAULT.getString("IAM-4062080", params);
                throw new GenericProvisioningConfigException("IAM-4062080",
                                                             errorMessage,
                                                             params);
            }

            // Duplicate check runs before the insert; on a match nothing is written and no SOD
            // check runs.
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


            childKey =
                    formInstanceOperationsIntf.addProcessFormChildData(entitlement.getFormKey(), processInstKey,
                                                                       entitlementInstance.getChildFormValues(),
                                                                       true,
                                                                       false);
            // The SOD check runs only after the child row was added, against the whole process
            // instance.
            formInstanceOperationsIntf.executeSODCheck(processInstKey);

        } catch (EntitlementAlreadyProvisionedException e) {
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
        String entAttrQuery =
            ProvisioningMechanismFactory.getInstance().getQueries("GET_APP_INSTANCE_TYPE"); //NOT LOCALIZABLE

        PreparedStatementUtil pstmt;
        try {
            pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), entAttrQuery);
            pstmt.setLong(1, entitlement.getObjectKey());
            pstmt.setLong(2, entitlement.getItResourceKey());
            pstmt.execute();
            tcDataSet ds = pstmt.getDataSet();
            // Zero or several matching rows both give an empty type rather than an error.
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
        String codeValue = null;
        String UDTableName = getUDTableName(formKey);
        String formfieldName = null;
        Set<String> entSet = new HashSet<String>();
        try {
        
            // With no single entitlement attribute, the entitlement is reported as a duplicate, so
            // addChildFormData refuses to add it.
            boolean isEntAttrSet =
                isEntitlementAttributeSet(entitlementKey, entSet);
        
            // Compare code value with existing records.
            // Return false as soon as a value has no matching record, true otherwise.
            if (isEntAttrSet) {
                for (Iterator iterator = entSet.iterator(); iterator.hasNext(); ) {
                    
                    String SDCKey = (String)iterator.next();
                    
                    formfieldName = getFormFieldName(Long.parseLong(SDCKey));
                    
                    // If the child values lack this field, codeValue keeps its earlier value or
                    // stays null and is bound as such.
                    if (childTableValues.containsKey(formfieldName)) {
                        codeValue = (String)childTableValues.get(formfieldName);
                    }
                    
                    // Table and column names are concatenated into the SQL; only the code value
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
                    // One attribute value with no matching row for this process instance is enough
                    // to say it is not a duplicate.
                    if (finalds.getRowCount() == 0) {
                        return false;
                    }
                }
                return true;
            }
            else {
                return true;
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
        // A key of 0 is treated as no entitlement and skips the query. A null key would fail here
        // on unboxing.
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
            // Exactly one attribute row is required; the set receives that row's sdc_key only in
            // this case.
            if (ds.getRowCount() != 1) {
                return false;
            } else {
                ds.goToRow(0);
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
        String rfmQuery =
            ProvisioningMechanismFactory.getInstance().getQueries("CHECK_RECON_FIELD_MAPPING"); //NOT LOCALIZABLE

        PreparedStatementUtil pstmt1;
        try {
            pstmt1 = new PreparedStatementUtil();
            pstmt1.setStatement(getDatabase(), rfmQuery);
            pstmt1.setLong(1, formKey);
            pstmt1.execute();
            tcDataSet ds1 = pstmt1.getDataSet();
            // Every mapped field key is added to the set; the set is left unchanged when there are
            // none.
            if (ds1.getRowCount() <= 0) {
                return false;
            } else {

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

}
