package oracle.iam.provisioning.spi;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.iam.provisioning.exception.EntitlementAlreadyProvisionedException;
import oracle.iam.provisioning.exception.EntitlementNotFoundException;
import oracle.iam.provisioning.exception.EntitlementNotProvisionedException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.exception.ImproperAccountStateException;
import oracle.iam.provisioning.exception.ProvisioningRuntimeException;
import oracle.iam.provisioning.exception.UserNotFoundException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.ApplicationInstanceUtil;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.provisioning.vo.FormField;
import oracle.iam.provisioning.vo.FormInfo;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;

/**
 * The default provisioning mechanism: accounts kept as the user's object instances (OIU) with the
 * status of their resource object (OST), process instances and their process forms; entitlements
 * as child form rows with their entitlement instances (ENT_ASSIGN).
 */
public class DOBProvisioningMechanism implements ProvisioningMechanismIntf {

    /**
     * This name is used as the source class in log records and as part of the first message
     * parameter.
     */
    private static final String CLASS_NAME = DOBProvisioningMechanism.class.getName();

    // the account and the status of its resource object (1)
    private static final String ACCOUNT_STATUS =
            "SELECT OST.OST_STATUS, OST.OBJ_KEY FROM OIU, OST WHERE OIU.OIU_KEY = ? AND OST.OST_KEY = OIU.OST_KEY";

    // the status (2) of a resource object (1)
    private static final String OBJECT_STATUS =
            "SELECT OST_KEY FROM OST WHERE OBJ_KEY = ? AND OST_STATUS = ?";

    // moves an account (3) to a status (1) at a time (2)
    private static final String UPDATE_ACCOUNT_STATUS =
            "UPDATE OIU SET OST_KEY = ?, OIU_UPDATE = ? WHERE OIU_KEY = ?";

    // a provisioned entitlement instance of an entitlement (1) in a child form row (2), valid from
    // (3) to (4), created at (5), for an account (6) and its user
    private static final String INSERT_ENTITLEMENT_INSTANCE =
            "INSERT INTO ENT_ASSIGN (ENT_ASSIGN_KEY, USR_KEY, OIU_KEY, ENT_LIST_KEY, UD_CHILD_KEY, ENT_STATUS, "
            + "VALID_FROM_DATE, VALID_TO_DATE, ENT_ASSIGN_CREATE) SELECT ENT_ASSIGN_SEQ.NEXTVAL, OIU.USR_KEY, "
            + "OIU.OIU_KEY, ?, ?, 'Provisioned', ?, ?, ? FROM OIU WHERE OIU.OIU_KEY = ?";

    // an entitlement instance (1) provisioned
    private static final String PROVISION_ENTITLEMENT_INSTANCE =
            "UPDATE ENT_ASSIGN SET ENT_STATUS = 'Provisioned' WHERE ENT_ASSIGN_KEY = ?";

    // the entitlement instance of an account (1) in a child form row (2)
    private static final String DELETE_ENTITLEMENT_INSTANCE =
            "DELETE FROM ENT_ASSIGN WHERE OIU_KEY = ? AND UD_CHILD_KEY = ?";

    /**
     * What a search of all of a user's live accounts searches with (the query leaves out revoked
     * ones itself).
     */
    public static final SearchCriteria ALL_ACCOUNTS = new SearchCriteria(
            ProvisioningConstants.AccountSearchAttribute.ACCOUNT_STATUS.getId(), "Revoked",
            SearchCriteria.Operator.NOT_EQUAL);

    /** A call made with a legacy client. */
    public interface ClientCall<T> {
        /**
         * The call may throw anything; clientCall decides what reaches the caller unwrapped.
         */
        T call(OIMInternalClient oimClient) throws Exception;
    }

    // ---- account lifecycle ----

    /**
     * Gives the user (by key) the account, and writes the account's form data, if any, to the row
     * of its process form and its child form records to the child forms.
     */
    public long provision(final String userId, final Account account) throws UserNotFoundException,
            ApplicationInstanceNotFoundException, AccessDeniedException, GenericProvisioningException {
        // This runs before the client call on purpose. An ApplicationInstanceNotFoundException
        // thrown here reaches the caller as it is, while inside clientCall only
        // UserNotFoundException is passed on.
        DOBProvisioningUtil.checkApplicationInstanceExists(account.getAppInstance().getApplicationInstanceKey());
        return clientCall(new ClientCall<Long>() {
            public Long call(OIMInternalClient oimClient) throws Exception {
                long accountKey = DOBProvisioningUtil.provisionObject(oimClient, userId, account);
                AccountData accountData = account.getAccountData();
                // With no form key, or a blank one, neither the process form nor the child forms
                // are written. The account is still provisioned.
                if (accountData != null && accountData.getFormKey() != null
                        && accountData.getFormKey().trim().length() > 0) {
                    // Missing form data becomes an empty map, so the process form row is still
                    // written.
                    Map<String, Object> data = accountData.getData() != null ? accountData.getData()
                            : new HashMap<String, Object>();
                    // The process instance exists only after provisionObject, so its key is looked
                    // up afterwards.
                    long processInstKey = DOBProvisioningUtil.getProcessInstanceKey(accountKey);
                    // The form key must be numeric. Otherwise NumberFormatException is wrapped in
                    // a GenericProvisioningException.
                    DOBProvisioningUtil.setProcessFormData(oimClient, Long.parseLong(accountData.getFormKey()),
                            processInstKey, data);
                    DOBProvisioningUtil.setChildData(oimClient, processInstKey, account.getAppInstance(),
                            accountData.getChildData());
                }
                return accountKey;
            }
        }, UserNotFoundException.class);
    }

    public void enable(long accountId) throws AccountNotFoundException, ImproperAccountStateException,
            AccessDeniedException, GenericProvisioningException {
        // Enable is allowed only from Disabled.
        changeStatus(accountId, "enable", Arrays.asList("Disabled"), "Enabled");
    }

    public void enable(Account account) throws AccountNotFoundException, ImproperAccountStateException,
            AccessDeniedException, GenericProvisioningException {
        // The account ID must be numeric. A NumberFormatException here is not wrapped.
        enable(Long.parseLong(account.getAccountID()));
    }

    public void disable(long accountId) throws AccountNotFoundException, ImproperAccountStateException,
            AccessDeniedException, GenericProvisioningException {
        // Disable is allowed only from Provisioned or Enabled.
        changeStatus(accountId, "disable", Arrays.asList("Provisioned", "Enabled"), "Disabled");
    }

    public void disable(Account account) throws AccountNotFoundException, ImproperAccountStateException,
            AccessDeniedException, GenericProvisioningException {
        disable(Long.parseLong(account.getAccountID()));
    }

    /**
     * Writes the parent form data and the child form records held in the account's data to its
     * process instance, after checking the account against the stored one.
     */
    public void modify(Account account) throws AccountNotFoundException, GenericProvisioningException {
        String loggedInUser = ContextManager.getOIMUser();
        OIMInternalClient oimClient = null;
        try {
            oimClient = CommonUtil.beginLegacyAuth();
            DOBProvisioningUtil.validateModifiedAccount(oimClient, account);
            long processInstKey = Long.parseLong(account.getProcessInstanceKey());
            AccountData accountData = account.getAccountData();
            // The parent form is written only when there is form data. The child data is always
            // written, even when the parent form is not.
            if (accountData.getData() != null && !accountData.getData().isEmpty()) {
                DOBProvisioningUtil.setProcessFormData(oimClient, Long.parseLong(accountData.getFormKey()),
                        processInstKey, accountData.getData());
            }
            DOBProvisioningUtil.setChildData(oimClient, processInstKey, account.getAppInstance(),
                    accountData.getChildData());
        } catch (AccountNotFoundException e) {
            throw e;
        } catch (GenericProvisioningException e) {
            throw e;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        } finally {
            if (oimClient != null) {
                CommonUtil.endLegacyAuth(oimClient, loggedInUser);
            }
        }
    }

    /** Moves the account, in any status, to its resource object's Revoked status. */
    public void revoke(long accountId)
            throws ApplicationInstanceNotFoundException, AccessDeniedException, GenericProvisioningException {
        try {
            // A null allowed list accepts every status, so the state check never fails here.
            // Revoke does not declare the two account exceptions, so both are wrapped.
            changeStatus(accountId, "revoke", null, "Revoked");
        } catch (AccountNotFoundException e) {
            throw new GenericProvisioningException(e);
        } catch (ImproperAccountStateException e) {
            throw new GenericProvisioningException(e);
        }
    }

    public void revoke(Account account)
            throws ApplicationInstanceNotFoundException, AccessDeniedException, GenericProvisioningException {
        revoke(Long.parseLong(account.getAccountID()));
    }

    public void changeAccountType(long accountId, Account.ACCOUNT_TYPE accountType)
            throws AccessDeniedException, AccountNotFoundException, GenericProvisioningException {
        // The account is read without its form data, because only its type is changed.
        DOBProvisioningUtil.changeAccountType(getAccountDetails(accountId, false), accountType);
    }

    public void changeAccountPassword(final long accountId, char[] password)
            throws AccessDeniedException, AccountNotFoundException, GenericProvisioningException {
        final String newPassword = new String(password);
        clientCall(new ClientCall<Object>() {
            public Object call(OIMInternalClient oimClient) throws Exception {
                DOBProvisioningUtil.setAccountPassword(oimClient, accountId, newPassword);
                return null;
            }
        }, AccountNotFoundException.class);
    }

    // ---- entitlements ----

    /**
     * Adds the entitlement's child form row to the process instance of a live account, and the
     * entitlement instance (ENT_ASSIGN) of the row, provisioned.
     */
    public void grantEntitlement(final EntitlementInstance entInstance) throws AccountNotFoundException,
            EntitlementNotFoundException, EntitlementAlreadyProvisionedException, AccessDeniedException,
            ImproperAccountStateException, GenericProvisioningException {
        // Validity is checked before the client is opened, so AccountNotFoundException and
        // EntitlementNotFoundException reach the caller unwrapped.
        if (!DOBProvisioningUtil.isAccountValid(entInstance.getAccountKey())) {
            throw accountNotFound(entInstance.getAccountKey(), "grantEntitlement");
        }
        if (!DOBProvisioningUtil.isEntitlementValid(entInstance.getEntitlement())) {
            throw new EntitlementNotFoundException("Entitlement "
                    + entInstance.getEntitlement().getEntitlementKey() + " not found");
        }
        // The process instance key is read outside the call and captured for use inside it.
        final long processInstKey = DOBProvisioningUtil.getProcessInstanceKey(entInstance.getAccountKey());
        clientCall(new ClientCall<Object>() {
            public Object call(OIMInternalClient oimClient) throws Exception {
                // The child form row must exist first, because its key becomes UD_CHILD_KEY of the
                // entitlement instance.
                long childKey = DOBProvisioningUtil.addChildFormData(oimClient, processInstKey, entInstance);
                PreparedStatementUtil psUtil = new PreparedStatementUtil();
                // The INSERT selects from OIU and takes the user key from the account row. If
                // there is no OIU row for the account, no instance is inserted and no error is
                // raised.
                psUtil.setStatement(DOBProvisioningUtil.getDatabase(), INSERT_ENTITLEMENT_INSTANCE);
                psUtil.setLong(1, entInstance.getEntitlement().getEntitlementKey());
                psUtil.setLong(2, childKey);
                // A missing valid-from or valid-to date is written as null.
                psUtil.setTimestamp(3, timestamp(entInstance.getValidFromDate()));
                psUtil.setTimestamp(4, timestamp(entInstance.getValidToDate()));
                psUtil.setTimestamp(5, new Timestamp(System.currentTimeMillis()));
                psUtil.setLong(6, entInstance.getAccountKey());
                psUtil.executeUpdate();
                return null;
            }
        }, EntitlementAlreadyProvisionedException.class);
    }

    /**
     * Removes the entitlement's child form row from the account, with its entitlement instance.
     */
    public void revokeEntitlement(final EntitlementInstance entitlementInstance) throws AccountNotFoundException,
            AccessDeniedException, EntitlementNotProvisionedException, GenericProvisioningException {
        clientCall(new ClientCall<Object>() {
            public Object call(OIMInternalClient oimClient) throws Exception {
                // The child form row is removed first. If that fails, the entitlement instance row
                // is left in place.
                DOBProvisioningUtil.removeChildFormData(oimClient, entitlementInstance);
                PreparedStatementUtil psUtil = new PreparedStatementUtil();
                psUtil.setStatement(DOBProvisioningUtil.getDatabase(), DELETE_ENTITLEMENT_INSTANCE);
                psUtil.setLong(1, entitlementInstance.getAccountKey());
                // The instance row is matched by account and child row key, not by its own key.
                psUtil.setLong(2, entitlementInstance.getChildTablePrimaryKey());
                psUtil.executeUpdate();
                return null;
            }
        }, EntitlementNotProvisionedException.class);
    }

    /**
     * Writes the child form row of the entitlement instance, then its dates and status.
     */
    public void updateEntitlement(final EntitlementInstance entitlementInstance) throws AccountNotFoundException,
            EntitlementNotFoundException, AccessDeniedException, GenericProvisioningException {
        clientCall(new ClientCall<Object>() {
            public Object call(OIMInternalClient oimClient) throws Exception {
                // The form row is written before the instance's dates and status. A failure in the
                // form write leaves the instance unchanged.
                DOBProvisioningUtil.updateChildFormData(oimClient, entitlementInstance);
                DOBProvisioningUtil.updateEntitlementInstance(entitlementInstance);
                return null;
            }
        });
    }

    /**
     * Puts an entitlement instance granted from a date that has come (a future grant, whose child
     * form row the account already has) into the target: its child form row is written through
     * the form instance service, as an entitlement change is sent on, and the instance becomes
     * provisioned.
     */
    public void grantEntitlementToTarget(final EntitlementInstance entInstance) throws Exception {
        clientCall(new ClientCall<Object>() {
            public Object call(OIMInternalClient oimClient) throws Exception {
                // The status becomes Provisioned only after the child form row has been written.
                DOBProvisioningUtil.updateChildFormData(oimClient, entInstance);
                PreparedStatementUtil psUtil = new PreparedStatementUtil();
                psUtil.setStatement(DOBProvisioningUtil.getDatabase(), PROVISION_ENTITLEMENT_INSTANCE);
                // The instance row is addressed by its own key, unlike in revokeEntitlement.
                psUtil.setLong(1, entInstance.getEntitlementInstanceKey());
                psUtil.executeUpdate();
                return null;
            }
        });
    }

    public boolean isEntitlementProvisionedToUser(String userId, Entitlement entitlement)
            throws UserNotFoundException, EntitlementNotFoundException, GenericProvisioningException {
        return DOBProvisioningUtil.isEntitlementProvisionedToUser(userId, entitlement);
    }

    public Map<String, List<String>> getRolesForEntitlements(List<String> entitlements) {
        return DOBProvisioningUtil.getRolesForEntitlements(entitlements);
    }

    // ---- account reads ----

    /**
     * @param populateAccountData whether the form data of the account is read too
     */
    public Account getAccountDetails(long accountId, boolean populateAccountData)
            throws AccountNotFoundException, GenericProvisioningException {
        // This call does not go through clientCall, so there is no legacy login and no logout
        // here.
        return DOBProvisioningUtil.getAccountDetails(new OIMInternalClient(), accountId, populateAccountData);
    }

    /**
     * The user's live accounts whose process form has an account password field.
     */
    public List<Account> getPasswordResettableAccountsForUser(final String userId, final boolean populateAccountData)
            throws UserNotFoundException, GenericProvisioningException {
        return clientCall(new ClientCall<List<Account>>() {
            public List<Account> call(OIMInternalClient oimClient) throws Exception {
                List<Account> resettable = new ArrayList<Account>();
                for (Account account : DOBProvisioningUtil.getAccountsProvisionedToUser(oimClient, userId,
                        ALL_ACCOUNTS, null, populateAccountData)) {
                    // Accounts with no application instance or no account form are skipped.
                    FormInfo form = account.getAppInstance() == null ? null
                            : account.getAppInstance().getAccountForm();
                    // The active version must be numeric. A non-empty password field name is what
                    // makes an account resettable.
                    if (form != null && DOBProvisioningUtil.getFormPasswordField(oimClient, form.getFormKey(),
                            Integer.parseInt(form.getActiveVersion())).length() > 0) {
                        resettable.add(account);
                    }
                }
                return resettable;
            }
        });
    }

    /**
     * @param populateAccountData whether the accounts come with their form data
     */
    public List<Account> getUserAccountDetailsInApplicationInstance(final String userId,
            final ApplicationInstance appInstance, final boolean populateAccountData)
            throws UserNotFoundException, AccessDeniedException, GenericProvisioningException {
        return clientCall(new ClientCall<List<Account>>() {
            public List<Account> call(OIMInternalClient oimClient) throws Exception {
                return DOBProvisioningUtil.getUserAccountDetailsInApplicationInstance(oimClient, userId,
                        appInstance.getApplicationInstanceKey(), populateAccountData);
            }
        });
    }

    public boolean isApplicationInstanceProvisionedToUser(String userId, long appInstanceKey)
            throws GenericProvisioningException, UserNotFoundException, ApplicationInstanceNotFoundException {
        DOBProvisioningUtil.checkApplicationInstanceExists(appInstanceKey);
        return DOBProvisioningUtil.isApplicationInstanceProvisionedToUser(userId, String.valueOf(appInstanceKey));
    }

    public List<Account> getAccountsForAppInstance(List<String> appInstances, SearchCriteria criteria,
            HashMap<String, Object> configParams) throws GenericProvisioningException {
        return DOBProvisioningUtil.getAccountsForAppInstance(appInstances, criteria, configParams);
    }

    public Set<String> getUniqueUsersBasedOnSearchCriteria(SearchCriteria criteria, Map<String, String> configParams) {
        try {
            return DOBProvisioningUtil.getUniqueUsersBasedOnSearchCriteria(criteria);
        } catch (Exception e) {
            throw new ProvisioningRuntimeException(e);
        }
    }

    public Map<String, List<Account>> searchAccounts(SearchCriteria criteria, Map<String, String> configParams) {
        try {
            return DOBProvisioningUtil.searchAccounts(criteria, configParams);
        } catch (Exception e) {
            throw new ProvisioningRuntimeException(e);
        }
    }

    /**
     * The live accounts the criteria find (over the attributes a user's accounts are searched by:
     * appInstanceKey, accountStatus, objectName, ...), in the order of their keys, from STARTROW to
     * ENDROW of the parameters when both are given; each as its attributes (accountKey, userKey,
     * appInstanceKey, appInstanceName, accountStatus, accountType, processInstanceKey,
     * provisionedOn) with its form data by field name.
     */
    public List<Map<String, Object>> findAccounts(final SearchCriteria criteria,
            final HashMap<String, Object> configParams) {
        try {
            return clientCall(new ClientCall<List<Map<String, Object>>>() {
                public List<Map<String, Object>> call(OIMInternalClient oimClient) throws Exception {
                    List<Map<String, Object>> accounts = new ArrayList<Map<String, Object>>();
                    for (Account account : DOBProvisioningUtil.findAccounts(oimClient, criteria, configParams)) {
                        Map<String, Object> values = new HashMap<String, Object>();
                        // Form data goes in first, so the fixed attributes below overwrite any
                        // form field with the same name. For example, a form field named
                        // "accountKey" is replaced by the account's key.
                        if (account.getAccountData() != null && account.getAccountData().getData() != null) {
                            values.putAll(account.getAccountData().getData());
                        }
                        values.put("accountKey", account.getAccountID());
                        values.put("userKey", account.getUserKey());
                        // The key is stored as text, matching accountKey.
                        values.put("appInstanceKey", String.valueOf(account.getAppInstance().getApplicationInstanceKey()));
                        values.put("appInstanceName", account.getAppInstance().getApplicationInstanceName());
                        values.put("accountStatus", account.getAccountStatus());
                        values.put("accountType", String.valueOf(account.getAccountType()));
                        values.put("processInstanceKey", account.getProcessInstanceKey());
                        values.put("provisionedOn", account.getProvisionedOnDate());
                        accounts.add(values);
                    }
                    return accounts;
                }
            });
        } catch (GenericProvisioningException e) {
            throw new ProvisioningRuntimeException(e);
        }
    }

    /**
     * The distinct values of the account form field (by label or name) attributeName of the
     * application instance's accounts that are like attributeValue ('*' standing for any text; none:
     * all values), each as a map of attributeName to the value.
     */
    public List<Map<String, Object>> findAccountAttributeValues(String attributeName, String attributeValue,
            String applicationInstanceKey) {
        List<Map<String, Object>> values = new ArrayList<Map<String, Object>>();
        // applicationInstanceKey must be numeric. The NumberFormatException from this line is not
        // wrapped.
        List<ApplicationInstance> appInstances = appInstances(new SearchCriteria("appInstanceKey",
                Long.valueOf(applicationInstanceKey), SearchCriteria.Operator.EQUAL));
        FormInfo form = appInstances.isEmpty() ? null : appInstances.get(0).getAccountForm();
        FormField field = null;
        // The loop runs to the end, so when several fields match by label or name
        // (case-insensitively), the last one wins.
        for (int i = 0; form != null && i < form.getFormFields().size(); i++) {
            FormField candidate = form.getFormFields().get(i);
            if (attributeName.equalsIgnoreCase(candidate.getLabel()) || attributeName.equalsIgnoreCase(candidate.getName())) {
                field = candidate;
            }
        }
        // If there is no such application instance, no account form or no matching field, the
        // result is an empty list and no query is run.
        if (field == null) {
            return values;
        }
        try {
            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            // Table and column names cannot be bound as parameters. They come from the form
            // definition found above. Only the key and the pattern are bound.
            psUtil.setStatement(DOBProvisioningUtil.getDatabase(), "SELECT DISTINCT FORM." + field.getName()
                    + " FORM_VALUE FROM " + form.getName() + " FORM, OIU WHERE FORM.ORC_KEY = OIU.ORC_KEY AND "
                    + "OIU.APP_INSTANCE_KEY = ? AND UPPER(FORM." + field.getName() + ") LIKE UPPER(?) ORDER BY 1");
            psUtil.setLong(1, Long.parseLong(applicationInstanceKey));
            // For example, "ab*" becomes "ab%", and UPPER on both sides makes the match
            // case-insensitive. A null value gives "%", which matches every non-null value; under
            // SQL rules, LIKE never matches NULL.
            psUtil.setString(2, attributeValue == null ? "%" : attributeValue.replace('*', '%'));
            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                Map<String, Object> value = new HashMap<String, Object>();
                value.put(attributeName, ds.getString("FORM_VALUE"));
                values.add(value);
            }
            return values;
        } catch (Exception e) {
            throw new ProvisioningRuntimeException(e);
        }
    }

    public List<Map<String, Object>> findAccountAttributes(SearchCriteria criteria) {
        return DOBProvisioningUtil.getAccountAttributes(criteria);
    }

    public List<Map<String, Object>> findAccountComplexAttributes(SearchCriteria criteria, String attributeName) {
        return DOBProvisioningUtil.getAccountComplexAttributes(criteria, attributeName);
    }

    // ---- application instances and types ----

    /**
     * @return the type the application instance is stored with (DOBBased, Disconnected, ...), or
     *         null when there is no such instance
     */
    public String getApplicationTypeForAppInstance(ApplicationInstance appInstance) {
        try {
            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            // The query text is looked up by name from the factory.
            psUtil.setStatement(DOBProvisioningUtil.getDatabase(),
                    ProvisioningMechanismFactory.getInstance().getQueries("FIND_APP_INSTANCE"));
            psUtil.setLong(1, appInstance.getApplicationInstanceKey());
            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();
            // If no row matches, the result is null rather than an exception.
            if (ds.getRowCount() == 0) {
                return null;
            }
            ds.goToRow(0);
            return ds.getString("APP_INSTANCE_TYPE");
        } catch (Exception e) {
            throw new ProvisioningRuntimeException(e);
        }
    }

    /**
     * The types of the application instances the criteria find (none: all), each once, as the
     * policy rule builder names an entity (name, type "entity", entityType "ApplicationType").
     */
    public List<Map<String, Object>> findApplicationTypes(SearchCriteria criteria) {
        // A LinkedHashSet keeps each type once, in the order first met.
        Set<String> types = new LinkedHashSet<String>();
        for (ApplicationInstance appInstance : appInstances(criteria)) {
            types.add(String.valueOf(appInstance.getType()));
        }
        List<Map<String, Object>> entities = new ArrayList<Map<String, Object>>();
        for (String type : types) {
            entities.add(CommonUtil.getMapForPolicyRuleConfiguration(type, "entity", null, "ApplicationType", null,
                    null, type));
        }
        return entities;
    }

    /** The account attributes (findAccountAttributes) of the application instances of the type. */
    public List<Map<String, Object>> findApplicationTypeAttributes(String applicationType) {
        return findAccountAttributes(new SearchCriteria("appInstanceType", applicationType,
                SearchCriteria.Operator.EQUAL));
    }

    /**
     * The application instances the criteria find (none: all), each as its attributes by their
     * search names (appInstanceKey, appInstanceName, displayName, description, appInstanceType,
     * objectKey, objectName, itResourceKey, itResourceName).
     */
    public List<Map<String, Object>> findApplicationInstances(SearchCriteria criteria) {
        List<Map<String, Object>> appInstances = new ArrayList<Map<String, Object>>();
        for (ApplicationInstance appInstance : appInstances(criteria)) {
            Map<String, Object> values = new HashMap<String, Object>();
            values.put("appInstanceKey", Long.valueOf(appInstance.getApplicationInstanceKey()));
            values.put("appInstanceName", appInstance.getApplicationInstanceName());
            values.put("displayName", appInstance.getDisplayName());
            values.put("description", appInstance.getDescription());
            values.put("appInstanceType", String.valueOf(appInstance.getType()));
            values.put("objectKey", Long.valueOf(appInstance.getObjectKey()));
            values.put("objectName", appInstance.getObjectName());
            values.put("itResourceKey", Long.valueOf(appInstance.getItResourceKey()));
            values.put("itResourceName", appInstance.getItResourceName());
            appInstances.add(values);
        }
        return appInstances;
    }

    /**
     * The attributes the application instances the criteria find give their accounts: the entries
     * of findAccountAttributes that belong to an application instance (its form fields and child
     * forms).
     */
    public List<Map<String, Object>> findApplicationInstanceAttributes(SearchCriteria criteria) {
        List<Map<String, Object>> attributes = new ArrayList<Map<String, Object>>();
        String parent = oracle.iam.provisioning.util.Constants.PolicyRuleBuilderAttributes.PARENTENTITYVALUE.getId();
        for (Map<String, Object> attribute : findAccountAttributes(criteria)) {
            // Only entries that name a parent entity belong to an application instance.
            if (attribute.get(parent) != null) {
                attributes.add(attribute);
            }
        }
        return attributes;
    }

    private static List<ApplicationInstance> appInstances(SearchCriteria criteria) {
        try {
            // Checked failures of the lookup become unchecked, so the callers need no throws
            // clause.
            return ApplicationInstanceUtil.findAppInstances(criteria, null);
        } catch (Exception e) {
            throw new ProvisioningRuntimeException(e);
        }
    }

    // ---- helpers ----

    /**
     * Moves the account to the given status of its resource object, when it is in one of the
     * allowed statuses (any status when none are given).
     */
    private void changeStatus(long accountId, String operation, List<String> allowed, String newStatus)
            throws AccountNotFoundException, ImproperAccountStateException, GenericProvisioningException {
        try {
            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            psUtil.setStatement(DOBProvisioningUtil.getDatabase(), ACCOUNT_STATUS);
            psUtil.setLong(1, accountId);
            psUtil.execute();
            tcDataSet account = psUtil.getDataSet();
            // If the account has no OIU row, the failure is logged and an AccountNotFoundException
            // is thrown.
            if (account.getRowCount() == 0) {
                throw accountNotFound(accountId, operation);
            }
            account.goToRow(0);
            String status = account.getString("OST_STATUS");
            long objectKey = account.getLong("OBJ_KEY");
            // A null list allows any status. A status not in the list leaves the account
            // unchanged.
            if (allowed != null && !allowed.contains(status)) {
                throw new ImproperAccountStateException("Account " + accountId + " is " + status
                        + "; " + operation + " needs an account that is " + allowed);
            }
            psUtil = new PreparedStatementUtil();
            psUtil.setStatement(DOBProvisioningUtil.getDatabase(), OBJECT_STATUS);
            psUtil.setLong(1, objectKey);
            psUtil.setString(2, newStatus);
            psUtil.execute();
            tcDataSet target = psUtil.getDataSet();
            // The resource object must define a status with the target name. Otherwise nothing is
            // updated.
            if (target.getRowCount() == 0) {
                throw new GenericProvisioningException("Resource object " + objectKey + " of account "
                        + accountId + " has no status " + newStatus);
            }
            // If several statuses share the name, the first row is used.
            target.goToRow(0);
            psUtil = new PreparedStatementUtil();
            psUtil.setStatement(DOBProvisioningUtil.getDatabase(), UPDATE_ACCOUNT_STATUS);
            psUtil.setLong(1, target.getLong("OST_KEY"));
            // The update time is the time of the move.
            psUtil.setTimestamp(2, new Timestamp(System.currentTimeMillis()));
            psUtil.setLong(3, accountId);
            psUtil.executeUpdate();
        } catch (AccountNotFoundException e) {
            throw e;
        } catch (ImproperAccountStateException e) {
            throw e;
        } catch (GenericProvisioningException e) {
            throw e;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    private static Timestamp timestamp(java.util.Date date) {
        // A null date stays null instead of throwing.
        return date == null ? null : new Timestamp(date.getTime());
    }

    public static AccountNotFoundException accountNotFound(long accountId, String operation) {
        // The same parameters feed both the log record and the exception message.
        Serializable[] params = new Serializable[] { CLASS_NAME + "/" + operation, accountId };
        // The failure is logged here at SEVERE and the exception is returned, not thrown, so
        // callers write `throw accountNotFound(...)`.
        __.LOGGER.logp(Level.SEVERE, CLASS_NAME, operation, "IAM-4067000", params);
        return new AccountNotFoundException("IAM-4067000", LRB.DEFAULT.getString("IAM-4067000", params), params);
    }

    /**
     * Runs the call with a legacy client logged in as the calling user.
     */
    private static <T> T withClient(ClientCall<T> call) throws Exception {
        // The calling user is read before the legacy login replaces it, so that endLegacyAuth can
        // restore that user afterwards.
        String loggedInUser = ContextManager.getOIMUser();
        OIMInternalClient oimClient = null;
        try {
            oimClient = CommonUtil.beginLegacyAuth();
            return call.call(oimClient);
        } finally {
            // If beginLegacyAuth failed, no client was opened, so there is no login to end.
            if (oimClient != null) {
                CommonUtil.endLegacyAuth(oimClient, loggedInUser);
            }
        }
    }

    /**
     * withClient, with a GenericProvisioningException passed on and other failures wrapped in one.
     */
    public static <T> T clientCall(ClientCall<T> call) throws GenericProvisioningException {
        // Only GenericProvisioningException passes; every other failure is wrapped.
        return clientCall(call, GenericProvisioningException.class);
    }

    /**
     * clientCall, with a failure of the given type passed on as well.
     */
    public static <T, X extends Exception> T clientCall(ClientCall<T> call, Class<X> passedOn)
            throws X, GenericProvisioningException {
        try {
            return withClient(call);
        } catch (GenericProvisioningException e) {
            throw e;
        } catch (Exception e) {
            // Only this type, besides GenericProvisioningException, reaches the caller as it is;
            // every other checked or runtime failure is wrapped below. The `throws X` declaration
            // is what lets a checked exception such as UserNotFoundException pass through generic
            // code.
            if (passedOn.isInstance(e)) {
                throw passedOn.cast(e);
            }
            throw new GenericProvisioningException(e);
        }
    }
}
