/*
 * Declares the operations a provisioning mechanism offers on user accounts in application
 * instances. These cover creating, enabling, disabling, modifying and revoking accounts, and
 * granting, revoking and updating entitlements. They also cover changing an account's password or
 * type, and queries over accounts, application types, instances and attributes. Enable, disable
 * and revoke each come as two overloads, one taking a numeric account id and one an Account, with
 * identical declared exceptions. The checked exceptions are the failures callers must handle: a
 * missing user, account, application instance or entitlement, a denied access check, an account in
 * the wrong state, or a generic provisioning failure.
 */
package oracle.iam.provisioning.spi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.iam.provisioning.exception.EntitlementAlreadyProvisionedException;
import oracle.iam.provisioning.exception.EntitlementNotFoundException;
import oracle.iam.provisioning.exception.EntitlementNotProvisionedException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.exception.ImproperAccountStateException;
import oracle.iam.provisioning.exception.UserNotFoundException;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;

public interface ProvisioningMechanismIntf {

  /**
   * Takes the beneficiary's user id and the Account to create; the declared failures cover a
   * missing user or application instance rather than a missing account.
   */
  public abstract long provision(String userId, Account account)
    throws UserNotFoundException, ApplicationInstanceNotFoundException, AccessDeniedException, GenericProvisioningException;

  /**
   * The enable and disable pairs declare ImproperAccountStateException, so an implementation can
   * refuse an account whose current status does not allow the change.
   */
  public abstract void enable(long accountId)
    throws AccountNotFoundException, ImproperAccountStateException, AccessDeniedException, GenericProvisioningException;

  public abstract void enable(Account account)
    throws AccountNotFoundException, ImproperAccountStateException, AccessDeniedException, GenericProvisioningException;

  public abstract void disable(long accountId)
    throws AccountNotFoundException, ImproperAccountStateException, AccessDeniedException, GenericProvisioningException;

  public abstract void disable(Account account)
    throws AccountNotFoundException, ImproperAccountStateException, AccessDeniedException, GenericProvisioningException;

  public abstract void modify(Account account)
    throws AccountNotFoundException, AccessDeniedException, GenericProvisioningException;

  /**
   * The revoke pair declares ApplicationInstanceNotFoundException but not
   * AccountNotFoundException, so callers of either overload handle a missing application instance
   * rather than a missing account.
   */
  public abstract void revoke(long accountId)
    throws ApplicationInstanceNotFoundException, AccessDeniedException, GenericProvisioningException;

  public abstract void revoke(Account account)
    throws ApplicationInstanceNotFoundException, AccessDeniedException, GenericProvisioningException;

  /**
   * Granting can fail because the entitlement is already on the account or because the account's
   * state rejects it; revokeEntitlement instead reports an entitlement that was never provisioned.
   */
  public abstract void grantEntitlement(EntitlementInstance entitlementInstance)
    throws AccountNotFoundException, EntitlementNotFoundException, EntitlementAlreadyProvisionedException, AccessDeniedException, ImproperAccountStateException, GenericProvisioningException;

  public abstract void revokeEntitlement(EntitlementInstance entitlementInstance)
    throws AccountNotFoundException, AccessDeniedException, EntitlementNotProvisionedException, GenericProvisioningException;

  public abstract void updateEntitlement(EntitlementInstance entitlementInstance)
    throws AccountNotFoundException, EntitlementNotFoundException, AccessDeniedException, GenericProvisioningException;

  public abstract void changeAccountPassword(long accountId, char[] password)
    throws AccessDeniedException, AccountNotFoundException, GenericProvisioningException;

  public abstract List<Account> getPasswordResettableAccountsForUser(String userId, boolean populateAccountData)
    throws UserNotFoundException, GenericProvisioningException;

  public abstract List<Account> getUserAccountDetailsInApplicationInstance(String userId, ApplicationInstance appInstance, boolean populateAccountData)
    throws UserNotFoundException, AccessDeniedException, GenericProvisioningException;

  public abstract boolean isEntitlementProvisionedToUser(String userId, Entitlement entitlement)
    throws UserNotFoundException, EntitlementNotFoundException, GenericProvisioningException;

  public abstract boolean isApplicationInstanceProvisionedToUser(String userId, long appInstanceKey)
    throws GenericProvisioningException, UserNotFoundException, ApplicationInstanceNotFoundException;

  public abstract void changeAccountType(long accountId, Account.ACCOUNT_TYPE accountType)
    throws AccessDeniedException, AccountNotFoundException, GenericProvisioningException;

  /**
   * Unlike grantEntitlement, this declares plain Exception, so every caller must catch or rethrow
   * any checked exception.
   */
  public abstract void grantEntitlementToTarget(EntitlementInstance entitlementInstance)
    throws Exception;

  /**
   * Takes configuration as a HashMap of String to Object, while searchAccounts and
   * getUniqueUsersBasedOnSearchCriteria take a Map of String to String, so one parameter map
   * cannot be passed to both without conversion.
   */
  public abstract List<Account> getAccountsForAppInstance(List<String> appInstances, SearchCriteria criteria, HashMap<String, Object> configParams)
    throws GenericProvisioningException;

  /**
   * This method, searchAccounts and the find and lookup methods below declare no checked
   * exceptions, so implementations can report failures only through unchecked exceptions or their
   * return values.
   */
  public abstract Set<String> getUniqueUsersBasedOnSearchCriteria(SearchCriteria criteria, Map<String, String> configParams);

  public abstract Map<String, List<Account>> searchAccounts(SearchCriteria criteria, Map<String, String> configParams);

  public abstract String getApplicationTypeForAppInstance(ApplicationInstance appInstance);

  public abstract List<Map<String, Object>> findApplicationTypes(SearchCriteria criteria);

  public abstract List<Map<String, Object>> findApplicationTypeAttributes(String applicationType);

  public abstract List<Map<String, Object>> findApplicationInstances(SearchCriteria criteria);

  public abstract List<Map<String, Object>> findAccountAttributes(SearchCriteria criteria);

  public abstract List<Map<String, Object>> findAccountComplexAttributes(SearchCriteria criteria, String attributeName);

  public abstract List<Map<String, Object>> findAccountAttributeValues(String first, String second, String third);

  public abstract List<Map<String, Object>> findAccounts(SearchCriteria criteria, HashMap<String, Object> configParams);

  public abstract Map<String, List<String>> getRolesForEntitlements(List<String> entitlements);
}
