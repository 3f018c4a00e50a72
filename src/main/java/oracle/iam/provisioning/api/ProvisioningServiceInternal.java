package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.request.vo.Request;

/**
 * This is an internal provisioning service.
 */
@Service
 public interface ProvisioningServiceInternal {
 /**
    * Propagates the given entitlement instance to the target system.
    *
    * @param entInstance
    * @throws GenericProvisioningException
    */
   void propagateEntitlementToTarget(EntitlementInstance entInstance)throws GenericProvisioningException ;

   /**
    * This method updates the account with its application instance and type.
    *
    * @param accountId The ID of the account.
    * @throws GenericProvisioningException
    */
   void updateAccountWithAppInstanceAndType(long accountId)
         throws GenericProvisioningException;

   /**
    * This returns a list of entitlement instances.
    *
    * @param entitlementInstIds A list of entitlement instance IDs.
    * @return A list of EntitlementInstance objects.
    * @throws GenericProvisioningException When any other error occurs during operation.
    */
   List<EntitlementInstance> findEntitlementInstances(List<String> entitlementInstIds)
         throws GenericProvisioningException;

   /**
    * This returns a list of provisioned accounts.
    *
    * @param appInstanceKeys The application instance keys whose accounts are returned.
    * @param params Additional search parameters.
    * @return A list of Account objects.
    * @throws GenericProvisioningException When any other error occurs during operation.
    */

   List<Account> findProvisionedAccounts(List<String> appInstanceKeys, HashMap<String, Object> params)
         throws GenericProvisioningException;

   /**
    * Returns details of a provisioned account.
    *
    * @param accountId An unique identifier for the account.
    * @return An Account object.
    * @throws GenericProvisioningException When any other error occurs during operation.
    */
   Account findProvisionedAccount(long accountId)
         throws GenericProvisioningException;

   /**
    * This invokes a legacy API call.
    *
    * @param apiClass          The API to invoke.
    * @param apiClassAttribute The API method to invoke.
    * @param apiArguments      An Object array of arguments to pass into
    *                           the api.
    * @return An Object returned from the execution of the api.
    * @throws GenericProvisioningException When any other error occurs during operation.
    * @throws AccessDeniedException When the calling principal does not have access to operate the
    *                    task.
    */
   Object invokeLegacyAPI(String apiClass, String apiClassAttribute, Object[] apiArguments)
         throws GenericProvisioningException, AccessDeniedException;

   /**
    * This returns a true if there is a provision account request that is pending for
    * the given application instance and the given user login.
    *
    * @param userKeyOrLogin The login name of the user.
    * @param applicationInstanceKey An instance of application type.
    * @return Returns true if an account request is pending.
    * @throws GenericProvisioningException
    */
   boolean isAccountRequestPending(String userKeyOrLogin, String applicationInstanceKey)
         throws GenericProvisioningException;

   /**
    * Get a pending account request for an application instance.
    *
    * @param userKeyOrLogin The login name of the user.
    * @param applicationInstanceKey An instance of application type.
    * @return Returns the request details of the pending request.
    * @throws GenericProvisioningException
    */
   Request getPendingAccountRequest(String userKeyOrLogin, String applicationInstanceKey)
         throws GenericProvisioningException;

   /**
    * This returns the set of unique users based on the search criteria.
    *
    * @param searchCriteria The search criteria to evaluate against
    * @param optionalParams Map for sorting or filtering operations
    * @return A set of unique users as strings.
    * @throws AccessDeniedException
    */
   Set<String> getUniqueUsersBasedOnSearchCriteria(SearchCriteria searchCriteria,
         Map<String, String> optionalParams)
         throws AccessDeniedException;

   /**
    * This returns the accounts and their details based on the search
    * criteria.
    *
    * @param searchCriteria The search criteria to evaluate against
    * @param optionalParams Map for sorting or filtering operations
    * @return A map of lists of Account objects.
    * @throws AccessDeniedException
    */
   Map<String, List<Account>> searchAccounts(SearchCriteria searchCriteria,
         Map<String, String> optionalParams)
         throws AccessDeniedException;

   /**
    * This method allows for a preview of the entitlements that are
    * impacted by granting and/or revoking the provided entitlements
    * for the given user.
    *
    * @param userKeyOrLogin The user login as a String object.
    * @param grantedEntitlements The entitlements that will be granted.
    * @param revokedEntitlements The entitlements that will be revoked.
    * @param optionalParams Additional parameters.
    * @return A map of lists of affected entitlements.
    * @throws Exception
    */
   Map<String, List<Entitlement>> previewEntitlementChanges(final String userKeyOrLogin,
                                                            final List<String> grantedEntitlements,
                                                            final List<String> revokedEntitlements,
                                                            final Map<String, Object> optionalParams)
         throws Exception;

   /**
    * This method is used to obtain a list of policy keys for the given role.
    *
    * @param roleName The role to search upon.
    * @return A list of policy keys as String objects.
    * @throws Exception
    */
   List<String> getPolicyKeysForRole(String roleName)
         throws Exception;

   /**
    * This returns the name of the application type of the given application
    * instance.
    *
    * @param applicationInstance The ApplicationInstance object.
    * @return The name of the application type of the given application
    * instance.
    * @throws AccessDeniedException
    */
   String getApplicationTypeForAppInstance(final ApplicationInstance applicationInstance)
         throws AccessDeniedException;

   /**
    * This method is used to retrieve a list of application types as a list
    * of maps.
    *
    * @param optionalParams Search criteria used to filter the results.
    * @return A list of application types as maps.
    * @throws AccessDeniedException Thrown when the current running principal does not have authority
    *                           to perform this operation.
    */
   List<Map<String, Object>> findApplicationTypes(final SearchCriteria optionalParams)
         throws AccessDeniedException;

   /**
    * This method returns a list of application type attributes for the given
    * application type.
    *
    * @param applicationTypeName The name of the application type.
    * @return A list of attribute details as maps.
    * @throws AccessDeniedException
    */
   List<Map<String, Object>> findApplicationTypeAttributes(final String applicationTypeName)
         throws AccessDeniedException;

   /**
    * This method is used to retrieve a list of application instances as a list
    * of maps.
    *
    * @param optionalParams Search criteria used to filter the results.
    * @return A list of application instances as maps.
    * @throws AccessDeniedException Thrown when the current running principal does not have authority
    *                           to perform this operation.
    */
   List<Map<String, Object>> findApplicationInstances(final SearchCriteria optionalParams)
         throws AccessDeniedException;

   /**
    * This method is used to retrieve a list of application instance attributes
    * as a list of maps.
    *
    * @param optionalParams Search criteria used to filter the results.
    * @return A list of application instance attributes as maps.
    * @throws AccessDeniedException Thrown when the current running principal does not have authority
    *                           to perform this operation.
    */
   List<Map<String, Object>> findApplicationInstanceAttributes(final SearchCriteria optionalParams)
         throws AccessDeniedException;

   /**
    * This method is used to retrieve a list of attributes for
    * the account entity as a list of maps.
    *
     * @param optionalParams
    * @return A list of account attributes as maps.
    * @throws AccessDeniedException
    */
   List<Map<String, Object>> findAccountAttributes(final SearchCriteria optionalParams)
         throws AccessDeniedException;

   /**
    * This method is used to retrieve a list of complex account attributes
    * as a list of maps.
    *
    * @param optionalParams
    * @param accountTypeOID
    * @return A list of Account complex attributes as maps.
    * @throws AccessDeniedException
    */
   List<Map<String, Object>> findAccountComplexAttributes(final SearchCriteria optionalParams,
                                                          final String accountTypeOID)
         throws AccessDeniedException;

   /**
    * This returns accounts as a list of maps of attribute names to values.
    *
    * @param optionalParams Search criteria used to filter the results.
    * @param orderAndLimit
    * @return A list of maps of attribute names to values.
    * @throws AccessDeniedException When the calling principal does not have access to perform the
    *                            operation.
    */
   List<Map<String, Object>> findAccounts(final SearchCriteria optionalParams,
                                          final Map<String, Object> orderAndLimit)
         throws AccessDeniedException;

   /**
    * This returns account attribute values as a list of maps of attribute
    * names to values.
    *
    * @param attributeName
    * @param attributeValue
    * @param applicationInstanceKey
    * @return A list of maps of attribute names to values.
    * @throws AccessDeniedException When the calling principal does not have access to perform the
    *                            operation.
    */
   List<Map<String, Object>> findAccountAttributeValues(String attributeName,
                                                        String attributeValue,
                                                        String applicationInstanceKey)
         throws AccessDeniedException;

   /**
    * This returns the roles associated with the given entitlement instance IDs.
    *
    * @param entitlementInstances The keys of the EntitlementInstance objects.
    * @return A map of EntitlementInstance keys to Role names
    * @throws AccessDeniedException When the calling principal does not have access to view the role
    *                            entitlement details.
    */
   Map<String, List<String>> getRolesForEntitlements(List<String> entitlementInstances)
         throws AccessDeniedException;
   /**
    * This method looks for all entitlements belonging to given role name.
    *
    * @param roleName Role to search upon
    * @return  List of Entitlements belonging to the given role
    * @throws Exception
    */
   List<Entitlement> findEntitlementsForRole(String roleName)
         throws Exception;

   /**
    * This method looks for all entitlements belonging to given policies.
    *
    * @param poliyKeys List of keys of the policies for which entitlements to be searched
    * @param params Additional search parameters (optional)
    * @return List of Entitlements belonging to the given policy keys
    * @throws Exception
    */
   List<Entitlement> getEntitlementsForAccessPolicies (List<String> poliyKeys, Map<String,Object> params) throws
         Exception;
}
