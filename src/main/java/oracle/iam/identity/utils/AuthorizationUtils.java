/*
 * Gates identity operations on the platform AuthorizationService. Each check picks the caller,
 * falling back to the user key held by ContextManager when none is given, and asks the service for
 * a single-target or bulk decision. Any service failure or denial becomes an AccessDeniedException
 * whose message comes from the LRB bundle, filled with resolved entity names. The direct-operation
 * variants also refuse results that demand approval, and the attribute helpers narrow a requested
 * attribute set through an attribute obligation. checkAuthorizationForModify chains these: it
 * first computes the modifiable attributes, then validates and authorizes any new manager or
 * organization by passing it as an environment attribute to further bulk checks.
 */
package oracle.iam.identity.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.entityresolver.org.OrgEntityResolver;
import oracle.iam.identity.entityresolver.role.RoleEntityResolver;
import oracle.iam.identity.entityresolver.user.UserEntityResolver;
import oracle.iam.identity.exception.NoSuchOrganizationException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.resources.LRB;
import oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName;
import oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeValues;
import oracle.iam.identity.usermgmt.impl.UserMgrUtil;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AllowUnlockUserIfFailedLoginObligation;
import oracle.iam.platform.authopss.api.ApprovalObligation;
import oracle.iam.platform.authopss.api.AttributeObligation;
import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.api.PolicyConstants.Actions;
import oracle.iam.platform.authopss.api.PolicyConstants.CommonActions;
import oracle.iam.platform.authopss.api.PolicyConstants.Obligations;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.entityresolver.IExternalEntity;
import oracle.iam.platform.utils.entityresolver.IExternalEntity.Attribute;
import oracle.iam.platform.utils.entityresolver.IExternalEntityResolver;

/**
 * Stateless static helpers; the checking methods fetch the AuthorizationService from Platform on
 * every call and hold no fields.
 */
public class AuthorizationUtils {

  /**
   * Checks that the logged in user may perform the given action on all the given entities.
   *
   * @throws AccessDeniedException if the access is not allowed
   */
  public static AuthorizationResult checkAuthorization(String loggedUserKey, List<String> targetEntityKeys,
    Resources resourceType, Actions resourceAction, String LRBkey, String className, String methodName)
    throws AccessDeniedException {
    /* If the logged in user is not provided, set it to the context user */
    if (loggedUserKey == null) {
      // A null caller means the check is made for the user on the current context; the value read
      // is passed to the service unchanged.
      loggedUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
    }

    AuthorizationService authzService = Platform.getService(AuthorizationService.class);
    AuthorizationResult authzResult = null;

    try {
      // bulkHasAccess yields one combined decision for all target keys; any exception it throws is
      // rethrown as AccessDeniedException carrying the original message and the original's own
      // cause, not the caught exception.
      authzResult = authzService.bulkHasAccess(loggedUserKey, resourceType, targetEntityKeys, resourceAction);
    } catch (Exception e) {
      throw new AccessDeniedException(e.getMessage(), e.getCause());
    }

    // A null result counts as a denial; LRBkey is filled with the resolved names of all targets,
    // while className and methodName only label the FINE log record.
    if (authzResult == null || !(authzResult.isAllowed())) {
      AccessDeniedException exception = constructAccessDeniedException(resourceType, targetEntityKeys, LRBkey,
        className, methodName);
      throw exception;
    }
    // The allowed result is returned with its obligations so callers can inspect them, for example
    // through checkUserUnlockObligation.
    return authzResult;
  }
  
  /**
   * Same as the list checkAuthorization, but an allowed result that still carries an approval
   * obligation is also refused with the same message key, so a direct operation goes ahead only
   * when policy allows it outright.
   */
  public static void checkAuthorizationForDirectOperation(final String loggedUserKey, final List<String> targetEntityKeys,
	    final Resources resourceType, final Actions resourceAction, final String LRBkey, final String className, final String methodName)
	    throws AccessDeniedException {

	    final AuthorizationResult authzResult = checkAuthorization(loggedUserKey, targetEntityKeys, resourceType, resourceAction,
	      LRBkey, className, methodName);
	    // Denial is thrown inside checkAuthorization first, so the approval test only ever sees
	    // allowed results.
	    if (isApprovalRequired(authzResult)) {
	      final AccessDeniedException exception = constructAccessDeniedException(resourceType, targetEntityKeys, LRBkey, className, methodName);
	      throw exception;
	    }	    
  }

  /**
   * Single-target counterpart of the list check: same context fallback, exception wrapping and
   * null-as-denial rule, using hasAccess, with the message naming one resolved entity.
   */
  public static AuthorizationResult checkAuthorization(String loggedUserKey, String targetEntityKey,
    Resources resourceType, Actions resourceAction, String LRBkey, String className, String methodName)
    throws AccessDeniedException {
    /* If the logged in user is not provided, set it to the context user */
    if (loggedUserKey == null) {
      loggedUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
    }

    AuthorizationService authzService = Platform.getService(AuthorizationService.class);
    AuthorizationResult authzResult = null;

    try {
      authzResult = authzService.hasAccess(loggedUserKey, resourceType, targetEntityKey, resourceAction);
    } catch (Exception e) {
      throw new AccessDeniedException(e.getMessage(), e.getCause());
    }

    if (authzResult == null || !(authzResult.isAllowed())) {
      AccessDeniedException exception = constructAccessDeniedException(resourceType, targetEntityKey, LRBkey, className,
        methodName);
      throw exception;
    }
    return authzResult;
  }
  
  /**
   * Single-target counterpart of the direct-operation check; the approval obligation on an allowed
   * result is refused the same way.
   */
  public static void checkAuthorizationForDirectOperation(final String loggedUserKey, final String targetEntityKey,
	    final Resources resourceType, final Actions resourceAction, final String LRBkey, final String className, final String methodName)
	    throws AccessDeniedException {

	    final AuthorizationResult authzResult = checkAuthorization(loggedUserKey, targetEntityKey, resourceType, resourceAction,
	      LRBkey, className, methodName);
	    if (isApprovalRequired(authzResult)) {
	      final AccessDeniedException exception = constructAccessDeniedException(resourceType, targetEntityKey, LRBkey, className, methodName);
	      throw exception;
	    }	    
  }

  /**
   * True only when the result has obligations and an approval obligation among them reports that
   * approval is required; a null result, no obligations or no approval obligation all give false.
   */
  private static boolean isApprovalRequired(final AuthorizationResult authzResult) {
	    if (authzResult != null && authzResult.hasObligations()) {
	      final ApprovalObligation approvalObligation = (ApprovalObligation) authzResult.getObligation(Obligations.APPROVAL_REQUIRED.getId());
	      return approvalObligation == null ? false : approvalObligation.approvalRequired();
	    }
	    return false;
  }


  /**
   * Throws access denied if the unlock obligation is present and one of the given users
   * is locked manually.
   *
   * @throws AccessDeniedException
   */
  public static void checkUserUnlockObligation(AuthorizationResult authzResult, ArrayList<String> userIds, String errorCode) throws AccessDeniedException {

    if (authzResult != null && authzResult.hasObligations()) {
      // The obligation stored under this id is cast to the unlock obligation type.
      AllowUnlockUserIfFailedLoginObligation unlockObligation = (AllowUnlockUserIfFailedLoginObligation) authzResult.getObligation(Obligations.ALLOW_IFLOCKEDBY_FAILLOGINATTEMPS.getId());

      // Users are loaded only when the obligation is present and allows unlocking after failed
      // logins; otherwise the method returns without any lookup.
      if (unlockObligation != null && unlockObligation.allowUnlockUserIfFailedLoginAttempts()) {
        // Only the two attributes the lock test needs are fetched for each user.
        Set<String> attrs = new HashSet<String>();
        attrs.add(AttributeName.MANUALLY_LOCKED.getId());
        attrs.add(AttributeName.ACCOUNT_STATUS.getId());

        for (String id : userIds) {
          User user = null;
          try {
            // A failed user lookup is reported as an access denial rather than passed on as its
            // own exception type.
            user = (User) UserMgrUtil.findUser(id, attrs);
          } catch (Exception e) {
            throw new AccessDeniedException(e.getMessage(), e.getCause());
          }
          // A user blocks the call only when the status is locked and the manual-lock flag is yes;
          // a user locked after failed logins without that flag passes. The first such user ends
          // the loop, and the message resolves every key in userIds, not just that user.
          if (AttributeValues.ACCOUNT_STATUS_LOCKED.getId().equals(user.getAccountStatus()) && AttributeValues.MANUALLY_LOCKED_YES.getId().equals(user.getManuallyLocked())) {
            AccessDeniedException exception = constructAccessDeniedException(Resources.USER, userIds, errorCode,
              "AuthorizationUtils", "checkUserUnlockObligation");
            throw exception;
          }
        }
      }
    }
  }

  /**
   * Returns the subset of attributes the caller may look up on one target, with the decision
   * driven by the operation context rather than by an action.
   */
  public static Set<String> getAuthorizedLookupableAttrs(String loggedUserKey, String targetUserKey,
    Resources resourceType, Set<String> attributes, OperationContext opContext) throws AccessDeniedException {
    Set<String> authorizedLookupableAttrs = new HashSet<String>();
    AuthorizationService authzService = Platform.getService(AuthorizationService.class);
    AuthorizationResult authzResult = null;

    // if the logged in user is not provided, set it to the context user
    if (loggedUserKey == null) {
      loggedUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
    }
    try {
      authzResult = authzService.hasAccess(loggedUserKey, resourceType, targetUserKey, opContext);
      // if access is denied
      if (!(authzResult.isAllowed())) {
        // The denial always uses the fixed key IAM-3054125, whatever the resource type.
        AccessDeniedException exception = constructAccessDeniedException(resourceType, targetUserKey, "IAM-3054125",
          "AuthorizationUtils", "getAuthorizedLookupableAttrs");
        throw exception;
      }

      AttributeObligation attributeObligation = (AttributeObligation) authzResult.getObligation(Obligations.ATTRIBUTES_OBLIGATION.getId());
      // The attributes are copied into a list because the obligation works on lists; collecting
      // the outcome in a set collapses duplicates.
      List<String> passedAttributes = new ArrayList<String>(attributes);
      if (attributeObligation != null) {
        // With an attribute obligation the result is whatever getAllowedAttributes returns for an
        // empty first list and the requested attributes; without one every requested attribute is
        // kept, so requesting {a, b} yields {a, b}.
        List<String> allowedAttrs = attributeObligation.getAllowedAttributes(new ArrayList<String>(), passedAttributes);
        authorizedLookupableAttrs.addAll(allowedAttrs);
      } else {
        authorizedLookupableAttrs.addAll(passedAttributes);
      }
    } catch (oracle.iam.platform.authopss.exception.AccessDeniedException e) {
      // Only the authopss AccessDeniedException is translated here; the denial built above is
      // already the authz type and propagates unchanged. This rethrow keeps the message but no
      // cause.
      UserManagerUtils.LOGGER.logp(Level.FINE, UserManagerUtils.class.getName(), "getAuthorizedLookupableAttrs", e.getMessage());
      throw new AccessDeniedException(e.getMessage());
    }
    return authorizedLookupableAttrs;
  }

  /**
   * Bulk counterpart for modification: returns the requested attributes the caller may change on
   * all the targets for the given action.
   */
  public static Set<String> getAuthorizedModifiableAttrs(String loggedUserKey, List<String> targetUserKeys,
    Resources resourceType, Actions resourceAction, Set<String> attributes) throws AccessDeniedException {
    Set<String> authorizedModifiableAttrs = new HashSet<String>();
    AuthorizationService authzService = Platform.getService(AuthorizationService.class);
    AuthorizationResult authzResult = null;

    /* If the logged in user is not provided, set it to the context user */
    if (loggedUserKey == null) {
      loggedUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
    }

    try {
      // A null environment map asks for a plain decision with no extra security attributes, unlike
      // the manager and organization checks in checkAuthorizationForModify.
      authzResult = authzService.bulkHasAccess(loggedUserKey, resourceType, targetUserKeys, resourceAction, null);
      // if access is denied
      if (authzResult == null || !(authzResult.isAllowed())) {
        // The denial always uses the fixed key IAM-3054113.
        AccessDeniedException exception = constructAccessDeniedException(resourceType, targetUserKeys, "IAM-3054113",
          "AuthorizationUtils", "getAutorizedModifiableAttrs");
        throw exception;
      }
      List<String> passedAttributes = new ArrayList<String>(attributes);
      AttributeObligation attributeObligation = (AttributeObligation) authzResult.getObligation(Obligations.ATTRIBUTES_OBLIGATION.getId());
      if (attributeObligation != null) {
        List<String> allowedAttrs = attributeObligation.getAllowedAttributes(new ArrayList<String>(), passedAttributes);
        authorizedModifiableAttrs.addAll(allowedAttrs);
      } else {
        authorizedModifiableAttrs.addAll(passedAttributes);
      }
    } catch (oracle.iam.platform.authopss.exception.AccessDeniedException e) {
      UserManagerUtils.LOGGER.logp(Level.FINE, "AuthorizationUtils", "getAutorizedModifiableAttrs", e.getMessage());
      // Unlike the lookup variant, this rethrow keeps the cause of the translated exception.
      throw new AccessDeniedException(e.getMessage(), e.getCause());
    }
    return authorizedModifiableAttrs;
  }

  /**
   * The keys of args are the attributes being changed; the returned set comes from step 1 alone,
   * and the manager and organization steps only throw, as ValidationFailedException when the new
   * value does not exist or AccessDeniedException when it may not be assigned.
   */
  public static Set<String> checkAuthorizationForModify(String loggedUserKey, List<String> targetUserKeys,
    Resources resourceType, Actions resourceAction, HashMap<String, Object> args) throws AccessDeniedException,
    ValidationFailedException, NoSuchUserException {
    // This empty set is replaced by the result of step 1 below.
    Set<String> authorizedModifiableAttrs = new HashSet<String>();
    AuthorizationService authzService = Platform.getService(AuthorizationService.class);
    AuthorizationResult authzResult = null;

    /* If the logged in user is not provided, set it to the context user */
    if (loggedUserKey == null) {
      loggedUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
    }

    /*
     * STEP 1. Get the authorized modifiable attributes for the given user
     * keys and the logged in user.
     */
    authorizedModifiableAttrs = getAuthorizedModifiableAttrs(loggedUserKey, targetUserKeys, resourceType,
      resourceAction, args.keySet());

    /*
     * STEP 2. Check if the new manager provided for the given user resources
     * are valid, i.e. they exists in OIM
     */

    /* Environment for the authorization checks below */
    HashMap<String, Object> authEnvMap = new HashMap<String, Object>();

    // Steps 2 and 3 run only when args holds a non-null manager key; any value is used through its
    // toString form.
    Object managerKey = args.get(AttributeName.MANAGER_KEY.getId());
    if (managerKey != null) {
      String managerKeyStr = managerKey.toString();
      try {
        UserManagerInternal usermgrService = Platform.getService(UserManagerInternal.class);
        Set<String> retAttrs = new HashSet<String>();
        retAttrs.add(AttributeName.USER_KEY.getId());

        // The returned details are discarded; the call only proves the manager exists, fetching
        // just the user key. Catch order matters: NoSuchUserException and UserLookupException get
        // their own message keys before the general catch maps everything else to IAM-3051213.
        usermgrService.getDetails(managerKeyStr, retAttrs, false);
      } catch (NoSuchUserException e) {
        String message = LRB.DEFAULT.getString("IAM-3050103", managerKeyStr);
        UserManagerUtils.LOGGER.logp(Level.FINE, "AuthorizationUtils", "checkAuthorizationForModify", message);
        ValidationFailedException exception = new ValidationFailedException(message, e, "IAM-3050103");
        throw exception;
      } catch (UserLookupException e) {
        String message = LRB.DEFAULT.getString("IAM-3051227", managerKeyStr);
        UserManagerUtils.LOGGER.logp(Level.FINE, "AuthorizationUtils", "checkAuthorizationForModify", message);
        ValidationFailedException exception = new ValidationFailedException(message, e, "IAM-3051227");
        throw exception;
      } catch (Exception e) {
        String message = LRB.DEFAULT.getString("IAM-3051213", managerKeyStr);
        UserManagerUtils.LOGGER.logp(Level.FINE, "AuthorizationUtils", "checkAuthorizationForModify", message);
        ValidationFailedException exception = new ValidationFailedException(message, e, "IAM-3051213");
        throw exception;
      }

      /*
       * STEP 3.Check if the logged in user is allowed to modify the managers
       * of the given user keys with the new manager provided
       */
      authEnvMap.put(PolicyConstants.ResourceSecurityAttributes.USER_MANAGEMENT_CHAIN.getId(), managerKeyStr);

      // The manager key is placed in the environment under the management-chain attribute so the
      // bulk check below judges the targets together with the proposed manager.
      try {
        /*
         * Throw access denied exception if the logged in user is not allowed
         * to view the manager
         */

        authzResult = authzService.hasAccess(loggedUserKey, resourceType, managerKeyStr,
          CommonActions.VIEW_SEARCH_ENTITY);

        // The caller must first be allowed to view the manager; a denial here names both the
        // targets and the manager, and is thrown directly rather than through the catch below.
        if (authzResult == null || !(authzResult.isAllowed())) {
          String message = LRB.DEFAULT.getString("IAM-3054144",
            getResolvedName(resourceType, targetUserKeys), getResolvedName(resourceType, managerKeyStr));
          UserManagerUtils.LOGGER.logp(Level.FINE, "AuthorizationUtils", "checkAuthorizationForModify", message);
          throw new AccessDeniedException(message);

        }

        /* Check if the manager can be set for modifiable attributes */
        authzResult = authzService.bulkHasAccess(loggedUserKey, resourceType, targetUserKeys, resourceAction,
          authEnvMap);
      } catch (oracle.iam.platform.authopss.exception.AccessDeniedException e) {
        UserManagerUtils.LOGGER.logp(Level.FINE, "AuthorizationUtils", "checkAuthorizationForModify", e.getMessage());
        throw new AccessDeniedException(e.getMessage(), e.getCause());
      }

      // The same message key is used when the bulk check with the manager environment denies the
      // change.
      if (authzResult == null || !(authzResult.isAllowed())) {
        String message = LRB.DEFAULT.getString("IAM-3054144",
          getResolvedName(resourceType, targetUserKeys), getResolvedName(resourceType, managerKeyStr));
        UserManagerUtils.LOGGER.logp(Level.FINE, "AuthorizationUtils", "checkAuthorizationForModify", message);
        throw new AccessDeniedException(message);
      }
    }

    /*
     * STEP 4. Check if the new organizations provided for the given users
     * are valid, If valid authorization check for the logged in user is done
     * for changing the organization of the given users to the new
     * organization.
     */
    authEnvMap.clear();
    // Clearing the map and the result keeps the manager's chain attribute and decision from
    // leaking into the organization check.
    authzResult = null;
    Object organizationKey = args.get(AttributeName.USER_ORGANIZATION.getId());

    /* Check if the new organization to be set is a valid one */
    if (organizationKey != null) {
      // Utils.getEntityId serves only as an existence test; a missing organization maps to
      // IAM-3051008 and any other failure to IAM-3051027, both as validation errors.
      try {
        /* getEntityId throws NoSuchOrganizationException if the organization does not exist */
        Utils.getEntityId("Organization", organizationKey.toString(), false);

      } catch (NoSuchOrganizationException e) {
        String message = LRB.DEFAULT.getString("IAM-3051008", organizationKey);
        UserManagerUtils.LOGGER.logp(Level.FINE, "AuthorizationUtils", "checkAuthorizationForModify", message);
        ValidationFailedException exception = new ValidationFailedException(message, e, "IAM-3051008");
        throw exception;
      } catch (Exception e) {
        String message = LRB.DEFAULT.getString("IAM-3051027", organizationKey);
        UserManagerUtils.LOGGER.logp(Level.FINE, "AuthorizationUtils", "checkAuthorizationForModify", message);
        ValidationFailedException exception = new ValidationFailedException(message, e, "IAM-3051027");
        throw exception;
      }

      List<String> orgList = new ArrayList<String>();
      // The organization key goes in as a one-element list under the user-organizations attribute.
      orgList.add(organizationKey.toString());
      authEnvMap.put(PolicyConstants.ResourceSecurityAttributes.RESOURCE_USER_ORGANIZATIONS.getId(), orgList);

      try {
        /*
         * STEP 5. Check if the logged in user is allowed to modify the organizations of
         * the given user keys with the new organization provided
         */
        authzResult = authzService.bulkHasAccess(loggedUserKey, resourceType, targetUserKeys, resourceAction,
          authEnvMap);
      } catch (oracle.iam.platform.authopss.exception.AccessDeniedException e) {
        UserManagerUtils.LOGGER.logp(Level.FINE, "AuthorizationUtils", "checkAuthorizationForModify", e.getMessage());
        throw new AccessDeniedException(e.getMessage(), e.getCause());
      }

      // The message resolves the targets with the given resource type but the organization always
      // with the organization resolver.
      if (authzResult == null || !(authzResult.isAllowed())) {
        String message = LRB.DEFAULT.getString("IAM-3054145",
          getResolvedName(resourceType, targetUserKeys), getResolvedName(Resources.ORGANIZATION, organizationKey.toString()));
        UserManagerUtils.LOGGER.logp(Level.FINE, "AuthorizationUtils", "checkAuthorizationForModify", message);
        throw new AccessDeniedException(message);
      }
    }
    // When args holds neither a manager nor an organization, this is just the result of step 1.
    return authorizedModifiableAttrs;
  }

  /**
   * Falls back to the key itself when the resolver finds no entity, so an unknown key "42" is
   * shown as "42".
   */
  private static String getResolvedName(Resources resourceType, String entityKey) {

    IExternalEntityResolver resolver = getEntityResolver(resourceType);
    IExternalEntity entity = resolver.getExternalEntity(entityKey);
    String userName = entity == null ? entityKey : entity.resolve(getEntityName(resourceType));

    return userName;
  }

  /**
   * Keys missing from the map returned by getExternalEntities are left out, and the names follow
   * the map's key order, not the input order.
   */
  private static List<String> getResolvedName(Resources resourceType, List<String> entityKeys) {

    IExternalEntityResolver resolver = getEntityResolver(resourceType);
    Attribute entityName = getEntityName(resourceType);

    Map<String, IExternalEntity> entities = resolver.getExternalEntities(entityKeys);
    List<String> resolvedEntities = new ArrayList<String>();

    for (String entityKey : entities.keySet()) {
      resolvedEntities.add(entities.get(entityKey).resolve(entityName));
    }
    return resolvedEntities;
  }

  /**
   * A new resolver is built on each call; null is returned for a null type or any type other than
   * user, organization or role.
   */
  private static IExternalEntityResolver getEntityResolver(Resources resourceType) {

    if (resourceType == null) {
      return null;
    } else {
      switch (resourceType) {
        case USER:
          return (new UserEntityResolver());
        case ORGANIZATION:
          return (new OrgEntityResolver());
        case ROLE:
          return (new RoleEntityResolver());
        default:
          return null;
      }
    }
  }

  /**
   * Picks the name attribute that pairs with the resolver chosen by getEntityResolver for the same
   * type.
   */
  private static Attribute getEntityName(Resources resourceType) {

    if (resourceType == null) {
      return null;
    } else {
      switch (resourceType) {
        case USER:
          return Attribute.USER_NAME;
        case ORGANIZATION:
          return Attribute.ORG_NAME;
        case ROLE:
          return Attribute.ROLE_NAME;
        default:
          return null;
      }
    }
  }

  /**
   * The same errorData array fills the message and is attached to the exception with LRBkey as its
   * error code, so callers can read both; the exception is returned, leaving the throw to the
   * caller.
   */
  private static AccessDeniedException constructAccessDeniedException(Resources resourceType, String entityKey,
    String LRBkey, String className, String methodName) {
    Object errorData[] = { getResolvedName(resourceType, entityKey) };
    String message = LRB.DEFAULT.getString(LRBkey, errorData);
    UserManagerUtils.LOGGER.logp(Level.FINE, className, methodName, message);
    AccessDeniedException exception = new AccessDeniedException(message);
    exception.setErrorData(errorData);
    exception.setErrorCode(LRBkey);
    return exception;
  }

  /**
   * The whole list of resolved names is passed as a single message argument rather than one
   * argument per entity.
   */
  private static AccessDeniedException constructAccessDeniedException(Resources resourceType, List<String> entityKeys,
    String LRBkey, String className, String methodName) {
    Object errorData[] = { getResolvedName(resourceType, entityKeys) };
    String message = LRB.DEFAULT.getString(LRBkey, errorData);
    UserManagerUtils.LOGGER.logp(Level.FINE, className, methodName, message);
    AccessDeniedException exception = new AccessDeniedException(message);
    exception.setErrorData(errorData);
    exception.setErrorCode(LRBkey);
    return exception;
  }
}
