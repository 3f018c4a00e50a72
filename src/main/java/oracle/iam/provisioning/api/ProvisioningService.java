package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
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
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;

/**
 * <p/>
 * This service is used to manage all aspects of account and entitlement
 * provisioning to users.
 */
@Service
public interface ProvisioningService {
   /**
    * Provision a new Account instance to a User.
    *
    * @param userKeyOrLogin      The user key or login name of the user to provision the account to.
    * @param accountInstance     An Account instance containing the required information to be created
    *                            in the target system.
    * @return                    account Key that has been successfully provisioned.
    * @throws UserNotFoundException When the User being provided the Account instance could not be found.
    * @throws ApplicationInstanceNotFoundException When the target system details specified
    *                            in the given Account instance does not match a current system.
    * @throws GenericProvisioningException When any other error occurs during account provisioning.
    */
   long provision(String userKeyOrLogin, Account accountInstance)
         throws UserNotFoundException, ApplicationInstanceNotFoundException,
         AccessDeniedException, GenericProvisioningException;

   /**
    * Enables a provisioned account.
    *
    * @param accountId an unique identifier for the provisioned account.
    * @throws AccountNotFoundException When the Account being enabled could not be found.
    * @throws ImproperAccountStateException When the account is not in a state that allows it to be enabled.
    * @throws GenericProvisioningException When any other error occurs during account enablement.
    */
   void enable(long accountId)
         throws AccountNotFoundException, ImproperAccountStateException, AccessDeniedException,
         GenericProvisioningException;

   /**
    * Disables a provisioned account.
    *
    * @param accountId an unique identifier for the provisioned account.
    * @throws AccountNotFoundException When the Account being disabled could not be found.
    * @throws ImproperAccountStateException When the account is not in a state that allows it to be disabled.
    * @throws GenericProvisioningException When any other error occurs during account disablement.
    */
   void disable(long accountId)
         throws AccountNotFoundException, ImproperAccountStateException,
         AccessDeniedException, GenericProvisioningException;

   /**
    * Modify the attributes of an existing account.
    *
    * @param accountInstance An Account instance containing the new values for account
    *                        attributes to be modified.<br>The Account instance must specify an unique ID
    *                        referencing an existing account in the target system.
    * @throws AccountNotFoundException The thrown exception if the unique ID given in the given
    *                        Account instance cannot be found.
    * @throws GenericProvisioningException When any other error occurs during account modification.
    * @throws AccessDeniedException  The thrown exception if the calling principal associated with
    *                        the current session does not have the authority to modify the given account.
    */
   void modify(Account accountInstance)
         throws AccountNotFoundException, AccessDeniedException, GenericProvisioningException;

   /**
    * Revokes the given account.
    *
    * @param accountId an unique identifier for the provisioned account.
    * @throws AccountNotFoundException The thrown exception if the given account could not be found.
    * @throws AccessDeniedException  The thrown exception if the calling principal associated with
    *                        the current session does not have the authority to revoke the given account.
    * @throws GenericProvisioningException When any other error occurs during account revocation.
    */
   void revoke(long accountId)
         throws AccountNotFoundException, AccessDeniedException, GenericProvisioningException;

   /**
    * Grants a new entitlement to a provisioned account.
    *
    * @param accountId     an unique identifier for the provisioned account.
    * @param entitlementInstance The entitlement being granted to the account.
    * @throws AccountNotFoundException The thrown exception if the given account could not be found.
    * @throws ImproperAccountStateException The thrown exception if the given account is not in a
    *                          state that allows the grant.
    * @throws EntitlementNotFoundException The thrown exception if the given entitlement cannot
    *                          be found.
    * @throws EntitlementAlreadyProvisionedException The thrown exception if the given entitlement
    *                          is already granted to the account.
    * @throws AccessDeniedException The thrown exception if the calling principal associated with
    *                          the current session does not have the authority to grant the entitlement
    *                          to the given account.
    * @throws GenericProvisioningException When any other error occurs during entitlement provisioning.
    */
   @Deprecated void grantEntitlement(long accountId, Entitlement entitlementInstance)
         throws AccountNotFoundException, ImproperAccountStateException, EntitlementNotFoundException,
         EntitlementAlreadyProvisionedException, AccessDeniedException, GenericProvisioningException;

   /**
    * Grants a new entitlement to a provisioned account.
    *
    * @param entInstance The entitlement instance being granted to the account.
    * @throws AccountNotFoundException The thrown exception if the given account could not be found.
    * @throws ImproperAccountStateException The thrown exception if the given account is not in a
    *                          state that allows the grant.
    * @throws EntitlementNotFoundException The thrown exception if the given entitlement entInstance cannot
    *                          be found.
    * @throws EntitlementAlreadyProvisionedException The thrown exception if the given entitlement
    *                          entInstance is already granted to the account.
    * @throws AccessDeniedException The thrown exception if the calling principal associated with
    *                          the current session does not have the authority to grant the entitlement
    *                          to the given entInstance's account.
    * @throws GenericProvisioningException When any other error occurs during entitlement provisioning.
    */
   void grantEntitlement(EntitlementInstance entInstance)
         throws AccountNotFoundException, ImproperAccountStateException, EntitlementNotFoundException,
         EntitlementAlreadyProvisionedException, AccessDeniedException, GenericProvisioningException;

   /**
    * Removes an entitlement instance from an account.
    *
    * @param entitlementInstance The entitlement instance to remove from an account.
    * @throws AccountNotFoundException The thrown exception if the given account could not be found.
    * @throws EntitlementNotProvisionedException The thrown exception if the given entitlement instance is
    *                        not currently provisioned to the account.
    * @throws AccessDeniedException The thrown exception if the calling principal associated with
    *                        the current session does not have the authority to revoke the
    *                        entitlement for the given account.
    * @throws GenericProvisioningException When any other error occurs during entitlement revocation.
    */
   void revokeEntitlement(EntitlementInstance entitlementInstance)
         throws AccountNotFoundException, EntitlementNotProvisionedException, AccessDeniedException,
         GenericProvisioningException;

   /**
    * Updates the details of an EntitlementInstance.
    *
    * @param entitlementInstance The entitlement instance to be updated.
    * @throws AccountNotFoundException The thrown exception if the given account could not be found.
    * @throws EntitlementNotFoundException The thrown exception if the entitlement instance could not be
    *                        found.
    * @throws GenericProvisioningException When any other error occurs during entitlement update.
    * @throws AccessDeniedException The thrown exception if the calling principal associated with
    *                        the current session does not have the authority to update the given
    *                        account entitlement details.
    */
   void updateEntitlement(EntitlementInstance entitlementInstance)
         throws AccountNotFoundException, EntitlementNotFoundException, AccessDeniedException,
         GenericProvisioningException;

   /**
    * Grants a list of Entitlement objects to the account with the given ID.
    *
    * @param accountId      an unique identifier for the provisioned account.
    * @param newEntitlements a list of Entitlement objects to grant to the target account.
    * @throws BulkProvisioningException If provisioning of the entitlements fails.
    */
   @Deprecated void grantEntitlements(long accountId, List<Entitlement> newEntitlements)
         throws BulkProvisioningException;

   /**
    * Revokes all of the given EntitlementInstance objects from their accounts.
    *
    * @param entitlements A list of entitlement instance objects.
    * @throws BulkProvisioningException If revoking of the entitlements fails.
    */
   void revokeEntitlements(List<EntitlementInstance> entitlements)
         throws BulkProvisioningException;

   /**
    * Updates a list of EntitlementInstance objects.
    *
    * @param entitlements A list of EntitlementInstance objects.
    * @throws BulkProvisioningException If update of the entitlements fails.
    */
   void updateEntitlements(List<EntitlementInstance> entitlements)
         throws BulkProvisioningException;

   /**
    * Returns a list of all target accounts provisioned to the given user.
    *
    * @param userKeyOrLogin The user Key or login used to identify a single user.
    * @return A list of Account objects.
    * @throws UserNotFoundException
    * @throws GenericProvisioningException
    */
   List<Account> getAccountsProvisionedToUser(String userKeyOrLogin)
         throws UserNotFoundException, GenericProvisioningException;

   /**
    * Returns a list of target accounts provisioned to the given user.
    *
    * @param userKeyOrLogin     The user Key or login used to identify a single user.
    * @param searchCriteria     SearchCriteria object used to apply searching filters to the list.
    * @param params             Additional search parameters.
    * @return A list of Account objects based on the given search criteria and parameters.
    * @throws UserNotFoundException
    * @throws GenericProvisioningException
    */
   List<Account> getAccountsProvisionedToUser(String userKeyOrLogin, SearchCriteria searchCriteria, HashMap<String, Object> params)
         throws UserNotFoundException, GenericProvisioningException;

   /**
    * Returns a list of target accounts provisioned to the given user.
    *
    * @param userKeyOrLogin     The user Key or login used to identify a single user.
    * @param searchCriteria     SearchCriteria object used to apply searching filters to the list.
    * @param params             Additional search parameters.
    * @param keysOnly           Whether only key details of the accounts are retrieved.
    * @return  A list of Account objects based on the given search criteria and parameters.
    * @throws UserNotFoundException
    * @throws GenericProvisioningException
    */
   List<Account> getAccountsProvisionedToUser(String userKeyOrLogin, SearchCriteria searchCriteria, HashMap<String, Object> params,
         boolean keysOnly)
         throws UserNotFoundException, GenericProvisioningException;

   /**
    * Returns a list of all target accounts provisioned to the given user.
    *
    * @param userKeyOrLogin The user Key or login used to identify a single user.
    * @param keysOnly       Whether only key details of the accounts are retrieved.
    * @return list of Accounts.
    * @throws UserNotFoundException
    * @throws GenericProvisioningException
    */
   List<Account> getAccountsProvisionedToUser(String userKeyOrLogin, boolean keysOnly)
         throws UserNotFoundException, GenericProvisioningException;

   /**
    * Check if the user is provisioned the entitlement to one of their
    * accounts.
    *
    * @param userKeyOrLogin The user Key or login used to identify a single user.
    * @param entitlement    An Entitlement instance to be checked.
    * @return Returns true if the user has the entitlement provisioned
    *          in the account.
    * @throws GenericProvisioningException
    * @throws AccessDeniedException
    * @throws UserNotFoundException
    * @throws EntitlementNotFoundException
    */
   boolean isEntitlementProvisionedToUser(String userKeyOrLogin, Entitlement entitlement)
         throws UserNotFoundException, EntitlementNotFoundException,
         AccessDeniedException, GenericProvisioningException;

   /**
    * Returns an account details with the given identifier.
    *
    * @param accountId An unique identifier for the provisioned account.
    * @return Account object of the account with the given identifier.
    * @throws AccountNotFoundException
    * @throws AccessDeniedException
    * @throws GenericProvisioningException
    */
   Account getAccountDetails(long accountId)
         throws AccountNotFoundException, AccessDeniedException, GenericProvisioningException;

   /**
    * Returns a list of user accounts in a target system.
    * The given user login and application instance key
    * identifies the specific target system containing the accounts to retrieve.
    *
    * @param userKeyOrLogin       The key or login name of the user.
    * @param applicationInstanceKey The key of the application instance.
    * @return A list of Account objects.
    * @throws UserNotFoundException
    * @throws ApplicationInstanceNotFoundException
    * @throws AccessDeniedException
    * @throws GenericProvisioningException
    */
   List<Account> getUserAccountDetailsInApplicationInstance(String userKeyOrLogin,
                                                            long applicationInstanceKey)
         throws UserNotFoundException, ApplicationInstanceNotFoundException,
         AccessDeniedException, GenericProvisioningException;

   /**
    * Returns a list of user accounts in a target system.
    * The given user login and application instance key
    * identifies the specific target system containing the accounts to retrieve.
    *
    * @param userKeyOrLogin       The key or login name of the user.
    * @param applicationInstanceKey The key of the application instance.
    * @param requestDepth The depth of the request.
    * @return A list of Account objects.
    * @throws UserNotFoundException
    * @throws ApplicationInstanceNotFoundException
    * @throws AccessDeniedException
    * @throws GenericProvisioningException
    */
   List<Account> getUserAccountDetailsInApplicationInstance(String userKeyOrLogin,
                                                             long applicationInstanceKey, boolean requestDepth)
         throws UserNotFoundException, ApplicationInstanceNotFoundException,
         AccessDeniedException, GenericProvisioningException;

   /**
    * Returns just minimal attributes of an account details.
    *
    * @param accountId ID of the account to retrieve details for.
    * @return An Account object.
    * @throws AccountNotFoundException
    * @throws AccessDeniedException
    * @throws GenericProvisioningException
    */
   Account getMinimalAccountDetails(long accountId)
         throws AccountNotFoundException, AccessDeniedException, GenericProvisioningException;

   /**
    * Returns a list of accounts for given account IDs.
    *
    * @param accountIds An array of accounts IDs to return a list of details.
    * @return A list of Account objects.
    * @throws GenericProvisioningException
    */
   List<Account> getAccountDetails(long[] accountIds)
         throws GenericProvisioningException;

   /**
    * This returns a list of all of the entitlement instances provisioned
    * to the given user.
    *
    * @param userKeyOrLogin The login name of the user.
    * @return A list of entitlement instances.
    * @throws UserNotFoundException The exception thrown if the user could not be found.
    * @throws GenericProvisioningException When any other error occurs during operation.
    */
   List<EntitlementInstance> getEntitlementsForUser(String userKeyOrLogin)
         throws UserNotFoundException, GenericProvisioningException;

   /**
    * This returns a list of the entitlement instances provisioned
    * to the given user.
    *
    * @param userKeyOrLogin     The login name of the user.
    * @param searchCriteria     SearchCriteria object used to apply searching filters to the list.
    * @param params             Additional search parameters.
    * @return A list of Entitlement Instance objects.
    * @throws UserNotFoundException The exception thrown if the user could not be found.
    * @throws GenericProvisioningException When any other error occurs during operation.
    */
   List<EntitlementInstance> getEntitlementsForUser(String userKeyOrLogin, SearchCriteria searchCriteria, HashMap<String, Object> params)
         throws UserNotFoundException, GenericProvisioningException;

   /**
    * This checks if an application instance is provisioned to a given user.
    *
    * @param userKeyOrLogin           The login name of the user.
    * @param applicationInstance The application instance to check.
    * @return Returns true if the user has account provisioned for the given
    *          application instance. Otherwise false.
    * @throws UserNotFoundException The exception thrown if the user could not be found.
    * @throws ApplicationInstanceNotFoundException The exception thrown if the application instance
    *                   cannot be found.
    * @throws GenericProvisioningException When any other error occurs during operation.
    * @throws AccessDeniedException When the calling principal does not have access to operate the
    *                    task.
    */
   boolean isApplicationInstanceProvisionedToUser(String userKeyOrLogin, ApplicationInstance applicationInstance)
         throws UserNotFoundException, ApplicationInstanceNotFoundException,
         GenericProvisioningException, AccessDeniedException;

   /**
    * This returns a list all obtained entitlement instances given a list of entitlement instance IDs.
    *
    * @param entitlementInstIds The list of IDs of the entitlement instances to be returned.
    * @return A list of entitlement instances.
    * @throws GenericProvisioningException When any other error occurs during operation.
    */
   List<EntitlementInstance> getEntitlementInstances(long[] entitlementInstIds)
         throws GenericProvisioningException;

   /**
    * This returns the entitlement instances of the given entitlement.
    *
    * @param entitlement The entitlement to search upon.
    * @param searchCriteria A SearchCriteria used to narrow down the list of EntitlementInstances.
    * @param params HashMap containing details for filtering parameters.
    * @return A list of entitlement instances.
    * @throws GenericProvisioningException When any other error occurs during operation.
    * @throws AccessDeniedException When the calling principal does not have access to operate the
    *                    task.
    * @throws EntitlementNotFoundException When the entitlement cannot be found.
    * @throws GenericEntitlementServiceException When an error occurs on the entitlement side.
    */
   List<EntitlementInstance> getEntitlementInstanceForEntitlement(Entitlement entitlement,
         SearchCriteria searchCriteria,
         HashMap<String, Object> params)
         throws GenericProvisioningException, AccessDeniedException, EntitlementNotFoundException,
         GenericEntitlementServiceException;

   /**
    * This returns an entitlement instance.
    *
    * @param entitlementInstId The ID of the entitlement instance to be returned.
    * @return The matching EntitlementInstance.
    * @throws AccessDeniedException When the calling principal does not have access to view the
    *                    entitlement instance details.
    * @throws EntitlementInstanceNotFoundException When no such entitlement instance exists.
    * @throws GenericProvisioningException When any other error occurs while fetching the entitlement
    *                    instance details.
    */
   EntitlementInstance getEntitlementInstance(long entitlementInstId)
         throws AccessDeniedException, EntitlementInstanceNotFoundException,
         GenericProvisioningException;

   /**
    * This method looks for all entitlements belonging to given policies.
    *
    * @param poliyKeys List of keys of the policies for which entitlements to be searched
    * @param params Additional search parameters (optional)
    * @return List of Entitlements belonging to the given policy keys
    * @throws AccessDeniedException
    * @throws GenericProvisioningException
    */
   List<Entitlement> getEntitlementsForAccessPolicies (List<String> poliyKeys, Map<String,Object> params)
         throws AccessDeniedException, GenericProvisioningException;


   /**
    * This returns the entitlement instance given an account ID and
    * an entitlement instance ID.
    *
    * @param accountId       The account ID to which the entitlement instance to be found is provisioned
    * @param entInstanceId   The entitlement instance ID, pertaining to the account
    * @return The matching entitlement instance.
    * @throws AccessDeniedException
    * @throws EntitlementInstanceNotFoundException
    * @throws GenericProvisioningException
    */
   EntitlementInstance getEntitlementInstance(long accountId, long entInstanceId)
      throws AccessDeniedException, EntitlementInstanceNotFoundException,
            GenericProvisioningException;

   /**
    * This grants each of the given entitlement instances to its account.
    *
    * @param entitlementInstances The entitlement instances to grant.
    */
   void grantEntitlements(List<EntitlementInstance> entitlementInstances)
         throws BulkProvisioningException;

   /**
    * Returns entitlements included as part of the given role.
    *
    * @param roleName The role to search upon.
    * @throws AccessDeniedException
    * @throws GenericProvisioningException
    * @return A list of Entitlement objects.
    */
   List<Entitlement> findEntitlementsForRole(String roleName)
         throws AccessDeniedException, GenericProvisioningException;

   /**
    * This returns the accounts provisioned on the given application instance.
    *
    * @param appInstanceKeys The application instances to search upon.
    * @param searchCriteria SearchCriteria object used to apply searching filters to the list.
    * @param params Additional search parameters.
    * @return A list of Account objects.
    * @throws GenericProvisioningException
    * @throws AccessDeniedException
    */
   List<Account> getProvisionedAccountsForAppInstance(String appInstanceKeys,
                                                      SearchCriteria searchCriteria,
                                                      HashMap<String, Object> params)
         throws GenericProvisioningException, AccessDeniedException;

   /**
    * This method is used to change the password of an account in the target
    * system.
    *
    * @param accountId The ID of the account.
    * @param newTargetPassword The new password for the account only in char[] format.
    * @throws AccessDeniedException When the calling principal does not have access to change the
    *                    account password.
    * @throws AccountNotFoundException When no such account exists.
    * @throws GenericProvisioningException When any other error occurs while changing the password.
    */
   void changeAccountPassword(long accountId, char[] newTargetPassword)
         throws AccessDeniedException, AccountNotFoundException, GenericProvisioningException;

   /**
    * This method returns whether the given password matches the password
    * stored for the account.
    *
    * @param accountId The ID of the account.
    * @param targetPassword The password to compare with.
    * @return Returns true if the given password matches what the system has stored.
    * @throws AccessDeniedException
    * @throws AccountNotFoundException
    * @throws GenericProvisioningException
    */
   boolean confirmAccountPassword(long accountId, char[] targetPassword)
         throws AccessDeniedException, AccountNotFoundException, GenericProvisioningException;

   /**
    * Returns a list of user accounts whose passwords can be reset.
    *
    * @param userKeyOrLogin The key or login name of the user.
    * @return A list of Account objects.
    * @throws UserNotFoundException
    * @throws GenericProvisioningException
    */
   List<Account> getPasswordResettableAccountsForUser(String userKeyOrLogin)
         throws UserNotFoundException, GenericProvisioningException;

   /**
    * Change the account type of the account.
    *
    * @param accountId      an unique identifier for the provisioned account.
    * @param accountTypeOID The new account type.
    * @throws AccessDeniedException
    * @throws AccountNotFoundException
    * @throws GenericProvisioningException
    */
   void changeAccountType(long accountId, Account.ACCOUNT_TYPE accountTypeOID)
         throws AccessDeniedException, AccountNotFoundException, GenericProvisioningException;
}
