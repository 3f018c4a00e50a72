/*
 * Declares a variant of each ProvisioningService operation that takes one extra trailing String
 * parameter, named currentUser, userlogin, login, userLoginName, currentuser, currentOperatingUser
 * or userKeyOrLogin. The parameters before that String and the declared exceptions match the
 * counterpart in ProvisioningService. Where the counterpart uses generic collections, these
 * signatures use raw List, Map and HashMap. The interface neither extends ProvisioningService nor
 * carries its @Service annotation, so the two are separate types, and one object serves both only
 * if its class implements both.
 */
package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * Results declared as raw List leave the element type unchecked, so callers cast each element
 * themselves; a wrong cast compiles and fails only when the element is read.
 */
public interface ProvisioningServiceExtended
      {
         void disablex(long accountId, String currentUser)
         throws AccountNotFoundException, ImproperAccountStateException,
         AccessDeniedException, GenericProvisioningException;

         void enablex(long accountId, String userlogin)
         throws AccountNotFoundException, ImproperAccountStateException,
         AccessDeniedException, GenericProvisioningException;

         void modifyx(Account accountInstance, String login)
         throws AccountNotFoundException, AccessDeniedException,
         GenericProvisioningException;

         Account getMinimalAccountDetailsx(long accountId, String userKeyOrLogin)
         throws AccountNotFoundException, AccessDeniedException,
         GenericProvisioningException;

         void revokex(long accountId, String userKeyOrLogin)
         throws AccountNotFoundException, AccessDeniedException,
         GenericProvisioningException;

         Account getAccountDetailsx(long accountId, String userKeyOrLogin)
         throws AccountNotFoundException, AccessDeniedException,
         GenericProvisioningException;

         /**
          * The C-style declarator makes the type long[], which is what separates this overload
          * from the single-id getAccountDetailsx. Like getAccountDetails(long[]), it declares only
          * GenericProvisioningException.
          */
         List getAccountDetailsx(long accountIds[], String userKeyOrLogin)
         throws GenericProvisioningException;

         List getEntitlementInstancesx(long entitlementInstIds[], String userKeyOrLogin)
         throws GenericProvisioningException;

         /**
          * Both parameters are String: the first is the user whose entitlement instances are
          * listed, as in getEntitlementsForUser, and the second is the added trailing value.
          * Swapping them still compiles.
          */
         List getEntitlementsForUserx(String userKeyOrLogin, String currentUser)
         throws UserNotFoundException, GenericProvisioningException;

         List getEntitlementsForUserx(String userKeyOrLogin, SearchCriteria searchCriteria, HashMap params, String currentUser)
         throws UserNotFoundException, GenericProvisioningException;

         /**
          * Returns a long, as provision does.
          */
         long provisionx(String userKeyOrLogin, Account accountInstance, String userLoginName)
         throws UserNotFoundException, ApplicationInstanceNotFoundException,
         AccessDeniedException, GenericProvisioningException;

         /**
          * The raw List stands where getEntitlementsForAccessPolicies takes List<String>, and the
          * raw Map where it takes Map<String,Object>, so elements and values of any class are
          * accepted at compile time.
          */
         List getEntitlementsForAccessPoliciesx(List policyKeys, Map params, String currentOperatingUser)
         throws AccessDeniedException, GenericProvisioningException;

         EntitlementInstance getEntitlementInstancex(long entitlementInstId, String userKeyOrLogin)
         throws AccessDeniedException, EntitlementInstanceNotFoundException,
         GenericProvisioningException;

         EntitlementInstance getEntitlementInstancex(long accountId, long entInstanceId, String userKeyOrLogin)
         throws AccessDeniedException, EntitlementInstanceNotFoundException,
         GenericProvisioningException;

         void revokeEntitlementx(EntitlementInstance entitlementInstance, String userKeyOrLogin)
         throws AccountNotFoundException, EntitlementNotProvisionedException,
         AccessDeniedException, GenericProvisioningException;

         /**
          * Only BulkProvisioningException is declared, as in revokeEntitlements. Because the List
          * is raw, the compiler does not check that its elements are EntitlementInstance objects.
          */
         void revokeEntitlementsx(List entitlementInstance, String userKeyOrLogin)
         throws BulkProvisioningException;

         boolean isApplicationInstanceProvisionedToUserx(String userKeyOrLogin, ApplicationInstance applicationInstance, String currentuser)
         throws UserNotFoundException, ApplicationInstanceNotFoundException,
         GenericProvisioningException, AccessDeniedException;

         void grantEntitlementx(long accountId, Entitlement entitlementInstance, String userKeyOrLogin)
         throws AccountNotFoundException, ImproperAccountStateException,
         EntitlementNotFoundException, EntitlementAlreadyProvisionedException,
         AccessDeniedException, GenericProvisioningException;

         void grantEntitlementx(EntitlementInstance entInstance, String userKeyOrLogin)
         throws AccountNotFoundException, ImproperAccountStateException,
         EntitlementNotFoundException, EntitlementAlreadyProvisionedException,
         AccessDeniedException, GenericProvisioningException;

         void updateEntitlementx(EntitlementInstance entitlementInstance, String userKeyOrLogin)
         throws AccountNotFoundException, EntitlementNotFoundException,
         AccessDeniedException, GenericProvisioningException;

         /**
          * The raw list here stands for List<Entitlement>, while the next overload's raw list
          * stands for List<EntitlementInstance>. The compiler can tell the two calls apart only by
          * the leading long.
          */
         void grantEntitlementsx(long accountId, List newEntitlements, String userKeyOrLogin)
         throws BulkProvisioningException;

         void grantEntitlementsx(List entitlementInstances, String userKeyOrLogin)
         throws BulkProvisioningException;

         void updateEntitlementsx(List entitlements, String userKeyOrLogin)
         throws BulkProvisioningException;

         /**
          * Overloads are chosen by arity and by the boolean keysOnly. For example, (login, true,
          * user) selects the three-argument form, and (login, user) selects this one. Two String
          * arguments can be swapped without a compile error.
          */
         List getAccountsProvisionedToUserx(String userKeyOrLogin, String currentuser)
         throws UserNotFoundException, GenericProvisioningException;

         List getAccountsProvisionedToUserx(String userKeyOrLogin, SearchCriteria searchCriteria, HashMap params, boolean keysOnly, String currentuser)
         throws UserNotFoundException, GenericProvisioningException;

         List getAccountsProvisionedToUserx(String userKeyOrLogin, SearchCriteria searchCriteria, HashMap params, String currentuser)
         throws UserNotFoundException, GenericProvisioningException;

         List getAccountsProvisionedToUserx(String userKeyOrLogin, boolean keysOnly, String currentuser)
         throws UserNotFoundException, GenericProvisioningException;

         List getEntitlementInstanceForEntitlementx(Entitlement entitlement,
                 SearchCriteria searchCriteria,
                 HashMap params, String userKeyOrLogin)
         throws GenericProvisioningException, AccessDeniedException, EntitlementNotFoundException,
         GenericEntitlementServiceException;

         boolean isEntitlementProvisionedToUserx(String userKeyOrLogin, Entitlement entitlement, String currentuser)
         throws UserNotFoundException, EntitlementNotFoundException,
         AccessDeniedException, GenericProvisioningException;

         List getUserAccountDetailsInApplicationInstancex(String userKeyOrLogin, long applicationInstanceKey, String currentUser)
         throws UserNotFoundException, ApplicationInstanceNotFoundException,
         AccessDeniedException, GenericProvisioningException;


         /**
          * The boolean requestDepth comes before the trailing String, matching its position in
          * getUserAccountDetailsInApplicationInstance.
          */
         List getUserAccountDetailsInApplicationInstancex(String userKeyOrLogin, long applicationInstanceKey, boolean requestDepth, String currentUser)
         throws UserNotFoundException, ApplicationInstanceNotFoundException,
         AccessDeniedException, GenericProvisioningException;

         /**
          * Taking char[] rather than String lets the caller overwrite the password array once the
          * call returns.
          */
         void changeAccountPasswordx(long accountId, char[] newTargetPassword, String userKeyOrLogin)
         throws AccessDeniedException, AccountNotFoundException,
         GenericProvisioningException;

         List getPasswordResettableAccountsForUserx(String userKeyOrLogin, String currentUser)
         throws UserNotFoundException, GenericProvisioningException;

         void changeAccountTypex(long accountId, Account.ACCOUNT_TYPE accountTypeOID, String userKeyOrLogin)
         throws AccessDeniedException, AccountNotFoundException,
         GenericProvisioningException;

         List findEntitlementsForRolex(String roleName, String userKeyOrLogin)
         throws AccessDeniedException, GenericProvisioningException;

         /**
          * appInstanceKeys is a single String, as in getProvisionedAccountsForAppInstance, not a
          * list.
          */
         List getProvisionedAccountsForAppInstancex(String appInstanceKeys,
                 SearchCriteria searchCriteria,
                 HashMap params, String currentUser)
         throws GenericProvisioningException, AccessDeniedException;

         /**
          * The compared password is also a char[], so the caller can clear it after the call.
          */
         boolean confirmAccountPasswordx(long accountId, char[] targetPasswordInCharArray, String userKeyOrLogin)
         throws AccessDeniedException, AccountNotFoundException,
         GenericProvisioningException;
      }
