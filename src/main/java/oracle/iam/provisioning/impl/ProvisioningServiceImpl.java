/*
 * Implements the public and internal provisioning services, mostly as a thin front over the
 * default provisioning mechanism and the static DOBProvisioningUtil reads. A user argument may be
 * a key or a login, and getUserKey turns it into a key before delegating; role arguments are
 * resolved the same way by getRoleKey. Calls that need a client go through
 * DOBProvisioningMechanism.clientCall with an anonymous ClientCall. The bulk grant, revoke and
 * update methods try every item and throw one BulkProvisioningException at the end. A few helpers
 * run SQL directly through PreparedStatementUtil on DOBProvisioningUtil.getDatabase().
 */
package oracle.iam.provisioning.impl;

import java.io.Serializable;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;

import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.api.ProvisioningServiceInternal;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.iam.provisioning.exception.BulkProvisioningException;
import oracle.iam.provisioning.exception.EntitlementAlreadyProvisionedException;
import oracle.iam.provisioning.exception.EntitlementInstanceNotFoundException;
import oracle.iam.provisioning.exception.EntitlementNotFoundException;
import oracle.iam.provisioning.exception.EntitlementNotProvisionedException;
import oracle.iam.provisioning.exception.GenericEntitlementServiceException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.exception.ImproperAccountStateException;
import oracle.iam.provisioning.exception.UserNotFoundException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.spi.DOBProvisioningMechanism;
import oracle.iam.provisioning.spi.DOBProvisioningUtil;
import oracle.iam.provisioning.spi.ProvisioningMechanismFactory;
import oracle.iam.provisioning.util.__;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestStage;

/**
 * The provisioning service of the server. Accounts are the user's object instances (OIU) with the
 * status of their resource object (OST); the account and entitlement work and the searches are
 * the default provisioning mechanism's (DOBProvisioningMechanism, over DOBProvisioningUtil). The
 * orchestrations run by the kernel call this service from their action handlers, so nothing here
 * starts an orchestration.
 */
public class ProvisioningServiceImpl implements ProvisioningService, ProvisioningServiceInternal {

    /**
     * Used as the source class when logging and as the prefix of the first logged parameter in
     * getUserKey.
     */
    private static final String CLASS_NAME = ProvisioningServiceImpl.class.getName();

    // the requests for a beneficiary (1) of an entity of a type (2) and key (3) with an operation
    // (4), latest first
    private static final String ACCOUNT_REQUESTS =
            "SELECT REQUEST.REQUEST_ID, REQUEST.REQUEST_STATUS FROM REQUEST, REQUEST_BENEFICIARY_ENTITIES RBE "
            + "WHERE RBE.RBE_REQUEST_KEY = REQUEST.REQUEST_KEY AND RBE.RBE_BENEFICIARY_KEY = ? AND "
            + "RBE.RBE_ENTITY_TYPE = ? AND RBE.RBE_ENTITY_KEY = ? AND RBE.RBE_OPERATION = ? "
            + "ORDER BY REQUEST.REQUEST_CREATION_DATE DESC";

    // a user by login (1)
    private static final String USER_BY_LOGIN =
            "SELECT USR_KEY FROM USR WHERE UPPER(USR_LOGIN) = UPPER(?)";

    // a role by name (1)
    private static final String ROLE_BY_NAME =
            "SELECT UGP_KEY FROM UGP WHERE UGP_NAME = ?";

    // what the overloads without search criteria search with: all of the user's entitlement
    // instances (and DOBProvisioningMechanism.ALL_ACCOUNTS: all of the user's live accounts)
    private static final SearchCriteria ALL_ENTITLEMENTS = new SearchCriteria(
            ProvisioningConstants.EntitlementSearchAttribute.ENTITLEMENT_KEY.getId(), "0",
            SearchCriteria.Operator.NOT_EQUAL);

    /**
     * The mechanism is fetched from the factory on every call and never cached, so each operation
     * uses whatever the factory returns as the default at that moment.
     */
    private DOBProvisioningMechanism mechanism() {
        return ProvisioningMechanismFactory.getInstance().getDefaultProvisioningMechanism();
    }

    // ---- account lifecycle ----

    /**
     * Gives the user the account, and writes the account's form data, if any, to the row of its
     * process form.
     */
    public long provision(String userKeyOrLogin, Account accountInstance)
            throws UserNotFoundException, ApplicationInstanceNotFoundException, AccessDeniedException,
            GenericProvisioningException {
        // The user is resolved before delegating, so an unknown user or login fails with
        // UserNotFoundException before the mechanism is reached.
        return mechanism().provision(getUserKey(userKeyOrLogin), accountInstance);
    }

    public void enable(long accountId) throws AccountNotFoundException, ImproperAccountStateException,
            AccessDeniedException, GenericProvisioningException {
        mechanism().enable(accountId);
    }

    public void disable(long accountId) throws AccountNotFoundException, ImproperAccountStateException,
            AccessDeniedException, GenericProvisioningException {
        mechanism().disable(accountId);
    }

    public void modify(Account accountInstance)
            throws AccountNotFoundException, AccessDeniedException, GenericProvisioningException {
        mechanism().modify(accountInstance);
    }

    /**
     * A revoked account is no longer valid, and is reported as not found.
     */
    public void revoke(long accountId)
            throws AccountNotFoundException, AccessDeniedException, GenericProvisioningException {
        // The account's validity is checked here before the mechanism is called. An account that
        // is no longer valid, for example one already revoked, gives AccountNotFoundException.
        if (!DOBProvisioningUtil.isAccountValid(accountId)) {
            throw DOBProvisioningMechanism.accountNotFound(accountId, "revoke");
        }
        try {
            mechanism().revoke(accountId);
        } catch (ApplicationInstanceNotFoundException e) {
            // The mechanism's revoke can throw ApplicationInstanceNotFoundException, which this
            // method does not declare, so it is wrapped in GenericProvisioningException.
            throw new GenericProvisioningException(e);
        }
    }

    public void changeAccountType(long accountId, Account.ACCOUNT_TYPE accountTypeOID)
            throws AccessDeniedException, AccountNotFoundException, GenericProvisioningException {
        mechanism().changeAccountType(accountId, accountTypeOID);
    }

    public void changeAccountPassword(final long accountId, char[] newTargetPassword)
            throws AccessDeniedException, AccountNotFoundException, GenericProvisioningException {
        mechanism().changeAccountPassword(accountId, newTargetPassword);
    }

    public boolean confirmAccountPassword(final long accountId, char[] targetPassword)
            throws AccessDeniedException, AccountNotFoundException, GenericProvisioningException {
        // The char array is copied into a String for the utility call; the caller's array is left
        // unchanged.
        final String password = new String(targetPassword);
        // Unlike the other clientCall uses in this class, this one also passes
        // AccountNotFoundException.class, the checked type this method declares besides the
        // generic ones.
        return DOBProvisioningMechanism.clientCall(new DOBProvisioningMechanism.ClientCall<Boolean>() {
            public Boolean call(OIMInternalClient oimClient) throws Exception {
                return DOBProvisioningUtil.confirmAccountPassword(oimClient, accountId, password);
            }
        }, AccountNotFoundException.class);
    }

    // ---- entitlements ----

    @Deprecated
    public void grantEntitlement(long accountId, Entitlement entitlementInstance)
            throws AccountNotFoundException, ImproperAccountStateException, EntitlementNotFoundException,
            EntitlementAlreadyProvisionedException, AccessDeniedException, GenericProvisioningException {
        // The deprecated overload adapts to the instance-based method: it wraps the entitlement in
        // a new EntitlementInstance, sets the account key and delegates.
        EntitlementInstance entInstance = new EntitlementInstance(entitlementInstance);
        entInstance.setAccountKey(accountId);
        grantEntitlement(entInstance);
    }

    /**
     * Adds the entitlement's child form row to the process instance of a live account, and the
     * entitlement instance (ENT_ASSIGN) of the row, provisioned.
     */
    public void grantEntitlement(final EntitlementInstance entInstance)
            throws AccountNotFoundException, ImproperAccountStateException, EntitlementNotFoundException,
            EntitlementAlreadyProvisionedException, AccessDeniedException, GenericProvisioningException {
        mechanism().grantEntitlement(entInstance);
    }

    /**
     * Removes the entitlement's child form row from the account, with its entitlement instance.
     */
    public void revokeEntitlement(final EntitlementInstance entitlementInstance)
            throws AccountNotFoundException, EntitlementNotProvisionedException, AccessDeniedException,
            GenericProvisioningException {
        mechanism().revokeEntitlement(entitlementInstance);
    }

    /**
     * Writes the child form row of the entitlement instance, then its dates and status.
     */
    public void updateEntitlement(final EntitlementInstance entitlementInstance)
            throws AccountNotFoundException, EntitlementNotFoundException, AccessDeniedException,
            GenericProvisioningException {
        mechanism().updateEntitlement(entitlementInstance);
    }

    @Deprecated
    public void grantEntitlements(long accountId, List<Entitlement> newEntitlements)
            throws BulkProvisioningException {
        // All the instances are built first and then passed in one bulk call, so failures are
        // reported the same way as in grantEntitlements(List).
        List<EntitlementInstance> instances = new ArrayList<EntitlementInstance>();
        for (Entitlement entitlement : newEntitlements) {
            EntitlementInstance entInstance = new EntitlementInstance(entitlement);
            entInstance.setAccountKey(accountId);
            instances.add(entInstance);
        }
        grantEntitlements(instances);
    }

    public void grantEntitlements(List<EntitlementInstance> entitlementInstances)
            throws BulkProvisioningException {
        List<String> failed = new ArrayList<String>();
        for (EntitlementInstance entInstance : entitlementInstances) {
            try {
                grantEntitlement(entInstance);
            } catch (Exception e) {
                // Grant failures are labelled by the entitlement's key, while revoke and update
                // failures are labelled by the entitlement instance key.
                failed.add(entInstance.getEntitlement().getEntitlementKey() + ": " + e.getMessage());
            }
        }
        // Thrown only after the whole list has been tried. Items that went through before or after
        // a failure are not undone by this method.
        bulkFailures("grantEntitlements", failed);
    }

    public void revokeEntitlements(List<EntitlementInstance> entitlements) throws BulkProvisioningException {
        List<String> failed = new ArrayList<String>();
        for (EntitlementInstance entInstance : entitlements) {
            try {
                revokeEntitlement(entInstance);
            } catch (Exception e) {
                failed.add(entInstance.getEntitlementInstanceKey() + ": " + e.getMessage());
            }
        }
        bulkFailures("revokeEntitlements", failed);
    }

    public void updateEntitlements(List<EntitlementInstance> entitlements) throws BulkProvisioningException {
        List<String> failed = new ArrayList<String>();
        for (EntitlementInstance entInstance : entitlements) {
            try {
                updateEntitlement(entInstance);
            } catch (Exception e) {
                failed.add(entInstance.getEntitlementInstanceKey() + ": " + e.getMessage());
            }
        }
        bulkFailures("updateEntitlements", failed);
    }

    // ---- account reads ----

    public List<Account> getAccountsProvisionedToUser(String userKeyOrLogin)
            throws UserNotFoundException, GenericProvisioningException {
        // The short overloads default to ALL_ACCOUNTS, no params and keysOnly false.
        return getAccountsProvisionedToUser(userKeyOrLogin, DOBProvisioningMechanism.ALL_ACCOUNTS, null, false);
    }

    public List<Account> getAccountsProvisionedToUser(String userKeyOrLogin, SearchCriteria searchCriteria,
            HashMap<String, Object> params) throws UserNotFoundException, GenericProvisioningException {
        return getAccountsProvisionedToUser(userKeyOrLogin, searchCriteria, params, false);
    }

    public List<Account> getAccountsProvisionedToUser(String userKeyOrLogin, boolean keysOnly)
            throws UserNotFoundException, GenericProvisioningException {
        return getAccountsProvisionedToUser(userKeyOrLogin, DOBProvisioningMechanism.ALL_ACCOUNTS, null, keysOnly);
    }

    /**
     * @param keysOnly when set, the accounts come without their form data
     */
    public List<Account> getAccountsProvisionedToUser(String userKeyOrLogin, final SearchCriteria searchCriteria,
            final HashMap<String, Object> params, final boolean keysOnly)
            throws UserNotFoundException, GenericProvisioningException {
        // The user is resolved outside the client call, so UserNotFoundException reaches the
        // caller directly. The final locals let the anonymous class capture them.
        final String userKey = getUserKey(userKeyOrLogin);
        return DOBProvisioningMechanism.clientCall(new DOBProvisioningMechanism.ClientCall<List<Account>>() {
            public List<Account> call(OIMInternalClient oimClient) throws Exception {
                // keysOnly is inverted because the utility's last argument asks for form data:
                // keysOnly true passes false.
                return DOBProvisioningUtil.getAccountsProvisionedToUser(oimClient, userKey, searchCriteria, params,
                        !keysOnly);
            }
        });
    }

    public Account getAccountDetails(long accountId)
            throws AccountNotFoundException, AccessDeniedException, GenericProvisioningException {
        return mechanism().getAccountDetails(accountId, true);
    }

    public Account getMinimalAccountDetails(long accountId)
            throws AccountNotFoundException, AccessDeniedException, GenericProvisioningException {
        // Differs from getAccountDetails(long) only in passing false for the mechanism's boolean
        // argument.
        return mechanism().getAccountDetails(accountId, false);
    }

    public List<Account> getAccountDetails(long[] accountIds) throws GenericProvisioningException {
        List<Account> accounts = new ArrayList<Account>();
        // This stops at the first missing account. The not-found is wrapped in
        // GenericProvisioningException, and the accounts already read are discarded.
        for (long accountId : accountIds) {
            try {
                accounts.add(mechanism().getAccountDetails(accountId, true));
            } catch (AccountNotFoundException e) {
                throw new GenericProvisioningException(e);
            }
        }
        return accounts;
    }

    public List<Account> getUserAccountDetailsInApplicationInstance(String userKeyOrLogin,
            long applicationInstanceKey) throws UserNotFoundException, ApplicationInstanceNotFoundException,
            AccessDeniedException, GenericProvisioningException {
        // The short overload always asks for form data (requestDepth true).
        return getUserAccountDetailsInApplicationInstance(userKeyOrLogin, applicationInstanceKey, true);
    }

    /**
     * @param requestDepth whether the accounts come with their form data
     */
    public List<Account> getUserAccountDetailsInApplicationInstance(String userKeyOrLogin,
            final long applicationInstanceKey, final boolean requestDepth) throws UserNotFoundException,
            ApplicationInstanceNotFoundException, AccessDeniedException, GenericProvisioningException {
        String userKey = getUserKey(userKeyOrLogin);
        // The application instance must exist before the mechanism is called; otherwise
        // ApplicationInstanceNotFoundException is thrown here.
        DOBProvisioningUtil.checkApplicationInstanceExists(applicationInstanceKey);
        // Only the key is set on the new ApplicationInstance, so the mechanism gets nothing else
        // about it.
        ApplicationInstance appInstance = new ApplicationInstance();
        appInstance.setApplicationInstanceKey(applicationInstanceKey);
        return mechanism().getUserAccountDetailsInApplicationInstance(userKey, appInstance, requestDepth);
    }

    public boolean isApplicationInstanceProvisionedToUser(String userKeyOrLogin,
            ApplicationInstance applicationInstance) throws UserNotFoundException,
            ApplicationInstanceNotFoundException, GenericProvisioningException, AccessDeniedException {
        // Only the key of the given application instance is passed on; its other fields are not
        // used.
        return mechanism().isApplicationInstanceProvisionedToUser(getUserKey(userKeyOrLogin),
                applicationInstance.getApplicationInstanceKey());
    }

    public List<Account> getProvisionedAccountsForAppInstance(String appInstanceKeys,
            SearchCriteria searchCriteria, HashMap<String, Object> params)
            throws GenericProvisioningException, AccessDeniedException {
        // The keys arrive as one comma-separated string and are not trimmed: "11,12" becomes
        // ["11", "12"], but "11, 12" gives " 12" with a leading space.
        return mechanism().getAccountsForAppInstance(Arrays.asList(appInstanceKeys.split(",")),
                searchCriteria, params);
    }

    /**
     * The user's live accounts whose process form has an account password field.
     */
    public List<Account> getPasswordResettableAccountsForUser(String userKeyOrLogin)
            throws UserNotFoundException, GenericProvisioningException {
        return mechanism().getPasswordResettableAccountsForUser(getUserKey(userKeyOrLogin), false);
    }

    // ---- entitlement reads ----

    public boolean isEntitlementProvisionedToUser(String userKeyOrLogin, Entitlement entitlement)
            throws UserNotFoundException, EntitlementNotFoundException, GenericProvisioningException,
            AccessDeniedException {
        return mechanism().isEntitlementProvisionedToUser(getUserKey(userKeyOrLogin), entitlement);
    }

    public List<EntitlementInstance> getEntitlementsForUser(String userKeyOrLogin)
            throws UserNotFoundException, GenericProvisioningException {
        // ALL_ENTITLEMENTS matches every entitlement key not equal to 0, and no params are passed.
        return getEntitlementsForUser(userKeyOrLogin, ALL_ENTITLEMENTS, null);
    }

    public List<EntitlementInstance> getEntitlementsForUser(String userKeyOrLogin, SearchCriteria searchCriteria,
            HashMap<String, Object> params) throws UserNotFoundException, GenericProvisioningException {
        return DOBProvisioningUtil.getEntitlementsForUser(getUserKey(userKeyOrLogin), searchCriteria, params);
    }

    public List<EntitlementInstance> getEntitlementInstances(long[] entitlementInstIds)
            throws GenericProvisioningException {
        // The long keys become decimal strings, for example {5, 9} becomes ["5", "9"], to match
        // findEntitlementInstances, which takes strings.
        List<String> keys = new ArrayList<String>();
        for (long key : entitlementInstIds) {
            keys.add(String.valueOf(key));
        }
        return DOBProvisioningUtil.findEntitlementInstances(keys);
    }

    public List<EntitlementInstance> getEntitlementInstanceForEntitlement(Entitlement entitlement,
            SearchCriteria searchCriteria, HashMap<String, Object> params) throws GenericProvisioningException,
            AccessDeniedException, EntitlementNotFoundException, GenericEntitlementServiceException {
        return DOBProvisioningUtil.getEntitlementInstanceForEntitlement(entitlement.getEntitlementKey(),
                searchCriteria, params);
    }

    public EntitlementInstance getEntitlementInstance(long entitlementInstId)
            throws AccessDeniedException, EntitlementInstanceNotFoundException, GenericProvisioningException {
        return DOBProvisioningUtil.getEntitlementInstance(entitlementInstId);
    }

    /**
     * The entitlement instance, when it belongs to the account.
     */
    public EntitlementInstance getEntitlementInstance(long accountId, long entInstanceId)
            throws AccessDeniedException, EntitlementInstanceNotFoundException, GenericProvisioningException {
        // The instance is read by its own key first, then its account is compared.
        EntitlementInstance entInstance = DOBProvisioningUtil.getEntitlementInstance(entInstanceId);
        // An instance of another account is reported as not found. For example, instance 40 of
        // account 7, asked for under account 8, throws.
        if (entInstance.getAccountKey() != accountId) {
            throw new EntitlementInstanceNotFoundException("Entitlement instance " + entInstanceId
                    + " not found in account " + accountId);
        }
        return entInstance;
    }

    public List<Entitlement> getEntitlementsForAccessPolicies(List<String> poliyKeys, Map<String, Object> params)
            throws AccessDeniedException, GenericProvisioningException {
        try {
            return DOBProvisioningUtil.getEntitlementsForAccessPolicies(poliyKeys, params);
        } catch (GenericProvisioningException e) {
            // Rethrown as it is, so it is not wrapped a second time by the generic catch below.
            // Every other exception, AccessDeniedException included, is wrapped.
            throw e;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * The entitlements of the access policies of the role.
     */
    public List<Entitlement> findEntitlementsForRole(String roleName)
            throws AccessDeniedException, GenericProvisioningException {
        // getPolicyKeysForRole accepts a key or a name; null params are passed through.
        return getEntitlementsForAccessPolicies(getPolicyKeysForRole(roleName), null);
    }

    // ---- internal ----

    public List<EntitlementInstance> findEntitlementInstances(List<String> entitlementInstIds)
            throws GenericProvisioningException {
        return DOBProvisioningUtil.findEntitlementInstances(entitlementInstIds);
    }

    /**
     * The live accounts of the application instances, without their form data.
     */
    public List<Account> findProvisionedAccounts(List<String> appInstanceKeys, HashMap<String, Object> params)
            throws GenericProvisioningException {
        return DOBProvisioningUtil.findProvisionedAccounts(appInstanceKeys, params, false);
    }

    public Account findProvisionedAccount(long accountId) throws GenericProvisioningException {
        try {
            // A missing account is wrapped as GenericProvisioningException, the only exception
            // this method declares.
            return mechanism().getAccountDetails(accountId, true);
        } catch (AccountNotFoundException e) {
            throw new GenericProvisioningException(e);
        }
    }

    public Set<String> getUniqueUsersBasedOnSearchCriteria(SearchCriteria searchCriteria,
            Map<String, String> optionalParams) throws AccessDeniedException {
        return mechanism().getUniqueUsersBasedOnSearchCriteria(searchCriteria, optionalParams);
    }

    public Map<String, List<Account>> searchAccounts(SearchCriteria searchCriteria,
            Map<String, String> optionalParams) throws AccessDeniedException {
        return mechanism().searchAccounts(searchCriteria, optionalParams);
    }

    /**
     * The keys of the access policies of the role, given by key or by name.
     */
    public List<String> getPolicyKeysForRole(String roleName) throws GenericProvisioningException {
        final String roleKey = getRoleKey(roleName);
        return DOBProvisioningMechanism.clientCall(new DOBProvisioningMechanism.ClientCall<List<String>>() {
            public List<String> call(OIMInternalClient oimClient) throws Exception {
                return DOBProvisioningUtil.getPolicyKeysForRole(oimClient, roleKey);
            }
        });
    }

    public List<Map<String, Object>> findAccountAttributes(SearchCriteria optionalParams)
            throws AccessDeniedException {
        return mechanism().findAccountAttributes(optionalParams);
    }

    public List<Map<String, Object>> findAccountComplexAttributes(SearchCriteria optionalParams,
            String accountTypeOID) throws AccessDeniedException {
        return mechanism().findAccountComplexAttributes(optionalParams, accountTypeOID);
    }

    public Map<String, List<String>> getRolesForEntitlements(List<String> entitlementInstances)
            throws AccessDeniedException {
        return mechanism().getRolesForEntitlements(entitlementInstances);
    }

    /**
     * Puts an entitlement instance granted from a date that has come (a future grant) into the
     * target.
     */
    public void propagateEntitlementToTarget(EntitlementInstance entInstance) throws GenericProvisioningException {
        try {
            mechanism().grantEntitlementToTarget(entInstance);
        } catch (GenericProvisioningException e) {
            // Same pattern as getEntitlementsForAccessPolicies: the generic exception passes
            // through unwrapped, and anything else is wrapped once.
            throw e;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    public void updateAccountWithAppInstanceAndType(long accountId) throws GenericProvisioningException {
        try {
            // The database handle comes from DOBProvisioningUtil; any failure, runtime ones
            // included, is wrapped.
            APIUtils.updateAccountWithAppInstanceAndType(DOBProvisioningUtil.getDatabase(), accountId);
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Calls the method named apiClassAttribute, taking as many arguments as given, of the legacy
     * API whose interface is named apiClass, as the calling user.
     */
    public Object invokeLegacyAPI(final String apiClass, final String apiClassAttribute, final Object[] apiArguments)
            throws GenericProvisioningException, AccessDeniedException {
        // Null arguments are treated as an empty array, so then only zero-parameter methods can
        // match.
        final Object[] args = apiArguments == null ? new Object[0] : apiArguments;
        return DOBProvisioningMechanism.clientCall(new DOBProvisioningMechanism.ClientCall<Object>() {
            public Object call(OIMInternalClient oimClient) throws Exception {
                // The interface is loaded by name, and the implementation comes from the client,
                // so the call runs as that client's user.
                Class<?> api = Class.forName(apiClass);
                Object service = oimClient.getService(api);
                // getMethods returns the public methods, inherited ones included, in no fixed
                // order. The first one whose name, parameter count and argument types match is
                // called, so when two overloads both accept the arguments (for example all nulls),
                // which one runs is not fixed.
                for (Method method : api.getMethods()) {
                    if (method.getName().equals(apiClassAttribute) && method.getParameterTypes().length == args.length
                            && accepts(method.getParameterTypes(), args)) {
                        try {
                            return method.invoke(service, args);
                        } catch (InvocationTargetException e) {
                            // The reflection wrapper is unwrapped so the target's own exception
                            // reaches clientCall; an Error cause stays inside the
                            // InvocationTargetException.
                            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                        }
                    }
                }
                // Reached when no method matched; the message lists the arguments given.
                throw new GenericProvisioningException("No method " + apiClassAttribute + " of " + apiClass
                        + " takes " + Arrays.asList(args));
            }
        });
    }

    public boolean isAccountRequestPending(String userKeyOrLogin, String applicationInstanceKey)
            throws GenericProvisioningException {
        // True when a request exists for this user and application instance that has not reached
        // an end status.
        return pendingAccountRequestId(userKeyOrLogin, applicationInstanceKey) != null;
    }

    /**
     * The latest request, not yet ended, that provisions the application instance to the user, or
     * null when there is none.
     */
    public Request getPendingAccountRequest(String userKeyOrLogin, String applicationInstanceKey)
            throws GenericProvisioningException {
        // The same lookup as isAccountRequestPending, then the request data is fetched only when
        // an id was found.
        String requestId = pendingAccountRequestId(userKeyOrLogin, applicationInstanceKey);
        if (requestId == null) {
            return null;
        }
        try {
            // Only the request's basic data is fetched through the platform's RequestService; any
            // failure is wrapped.
            return Platform.getService(RequestService.class).getBasicRequestData(requestId);
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    public Map<String, List<Entitlement>> previewEntitlementChanges(String userKeyOrLogin,
            List<String> grantedEntitlements, List<String> revokedEntitlements, Map<String, Object> optionalParams)
            throws Exception {
        // Always throws, whatever the arguments.
        throw new GenericProvisioningException("previewEntitlementChanges is not supported: "
                + "which entitlements a change affects is not known");
    }

    public String getApplicationTypeForAppInstance(ApplicationInstance applicationInstance)
            throws AccessDeniedException {
        return mechanism().getApplicationTypeForAppInstance(applicationInstance);
    }

    public List<Map<String, Object>> findApplicationTypes(SearchCriteria optionalParams)
            throws AccessDeniedException {
        return mechanism().findApplicationTypes(optionalParams);
    }

    public List<Map<String, Object>> findApplicationTypeAttributes(String applicationTypeName)
            throws AccessDeniedException {
        return mechanism().findApplicationTypeAttributes(applicationTypeName);
    }

    public List<Map<String, Object>> findApplicationInstances(SearchCriteria optionalParams)
            throws AccessDeniedException {
        return mechanism().findApplicationInstances(optionalParams);
    }

    public List<Map<String, Object>> findApplicationInstanceAttributes(SearchCriteria optionalParams)
            throws AccessDeniedException {
        return mechanism().findApplicationInstanceAttributes(optionalParams);
    }

    public List<Map<String, Object>> findAccounts(SearchCriteria optionalParams,
            Map<String, Object> orderAndLimit) throws AccessDeniedException {
        // The map is copied into a HashMap because the mechanism takes that type; null stays null.
        return mechanism().findAccounts(optionalParams,
                orderAndLimit == null ? null : new HashMap<String, Object>(orderAndLimit));
    }

    public List<Map<String, Object>> findAccountAttributeValues(String attributeName, String attributeValue,
            String applicationInstanceKey) throws AccessDeniedException {
        return mechanism().findAccountAttributeValues(attributeName, attributeValue, applicationInstanceKey);
    }

    // ---- helpers ----

    private static String pendingAccountRequestId(String userKeyOrLogin, String applicationInstanceKey)
            throws GenericProvisioningException {
        String userKey;
        try {
            // Wrapped because this helper declares only GenericProvisioningException.
            userKey = getUserKey(userKeyOrLogin);
        } catch (UserNotFoundException e) {
            throw new GenericProvisioningException(e);
        }
        try {
            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            psUtil.setStatement(DOBProvisioningUtil.getDatabase(), ACCOUNT_REQUESTS);
            psUtil.setString(1, userKey);
            // The request rows are narrowed to the application instance entity type, this key and
            // the operation "PROVISION".
            psUtil.setString(2, OIMType.ApplicationInstance.getValue());
            psUtil.setString(3, applicationInstanceKey);
            psUtil.setString(4, "PROVISION");
            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();
            // The rows come newest first, so the first one not in an end status is the latest
            // pending request. For example, statuses [ended, open, open] return the second row's
            // id.
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                if (!RequestStage.RequestClosedStatusEnum.isRequstEndStatus(ds.getString("REQUEST_STATUS"))) {
                    return ds.getString("REQUEST_ID");
                }
            }
            // null when there are no rows or all of them have ended.
            return null;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Whether the arguments can be passed for the parameter types (a null for any object type).
     */
    private static boolean accepts(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            // A primitive parameter type is boxed for the instance check, for example int becomes
            // Integer through MethodType.wrap, so an Integer argument matches an int parameter.
            Class<?> type = types[i].isPrimitive() ? MethodType.methodType(types[i]).wrap().returnType() : types[i];
            // A null argument fails only for a primitive parameter; a non-null one must be an
            // instance of the boxed type. There is no widening, so a Long argument does not match
            // an int parameter, and an Integer does not match a long one.
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * The key of the user given by key or by login.
     */
    private static String getUserKey(String userKeyOrLogin) throws UserNotFoundException,
            GenericProvisioningException {
        // An all-digit string counts as a key only when CHECK_USER_EXISTS finds it; otherwise it
        // is looked up as a login, so a digits-only login such as "1001" still resolves.
        if (userKeyOrLogin != null && userKeyOrLogin.matches("\\d+")
                && query(userKeyOrLogin, "CHECK_USER_EXISTS")) {
            return userKeyOrLogin;
        }
        try {
            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            // The login is compared case-insensitively, with UPPER on both sides, and the first
            // row's key is taken.
            psUtil.setStatement(DOBProvisioningUtil.getDatabase(), USER_BY_LOGIN);
            psUtil.setString(1, userKeyOrLogin);
            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();
            if (ds.getRowCount() > 0) {
                ds.goToRow(0);
                return ds.getString("USR_KEY");
            }
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
        // Neither a key nor a login matched: the failure is logged at SEVERE, then thrown as
        // UserNotFoundException with the same message key and parameters.
        Serializable[] params = new Serializable[] { CLASS_NAME + "/getUserKey", userKeyOrLogin };
        __.LOGGER.logp(Level.SEVERE, CLASS_NAME, "getUserKey", "IAM-4067005", params);
        throw new UserNotFoundException("IAM-4067005", LRB.DEFAULT.getString("IAM-4067005", params), params);
    }

    /**
     * Whether the query of the given key finds a row for the value.
     */
    private static boolean query(String value, String queryKey) throws GenericProvisioningException {
        try {
            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            // The SQL comes from the factory's query table by key. Exactly one string is bound,
            // and any row found means true.
            psUtil.setStatement(DOBProvisioningUtil.getDatabase(),
                    ProvisioningMechanismFactory.getInstance().getQueries(queryKey));
            psUtil.setString(1, value);
            psUtil.execute();
            return psUtil.getDataSet().getRowCount() > 0;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * The key of the role given by key or by name.
     */
    private static String getRoleKey(String roleKeyOrName) throws GenericProvisioningException {
        // Null or all-digit input is returned as a key without checking that it exists.
        if (roleKeyOrName == null || roleKeyOrName.matches("\\d+")) {
            return roleKeyOrName;
        }
        try {
            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            psUtil.setStatement(DOBProvisioningUtil.getDatabase(), ROLE_BY_NAME);
            psUtil.setString(1, roleKeyOrName);
            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();
            if (ds.getRowCount() == 0) {
                // A name with no matching role is returned unchanged, so an unknown name is passed
                // on as if it were a key.
                return roleKeyOrName;
            }
            ds.goToRow(0);
            return ds.getString("UGP_KEY");
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * The same as EntitlementServiceImpl's helper but with BulkProvisioningException. An empty
     * list throws nothing.
     */
    private static void bulkFailures(String operation, List<String> failed) throws BulkProvisioningException {
        if (!failed.isEmpty()) {
            throw new BulkProvisioningException(operation + " failed for " + failed);
        }
    }
}
