/*
 * Implements the user service over the User entity. Reads and searches go to the entity manager.
 * Each change resolves the target user to a key, checks the signed-in caller's access for the
 * action, and runs a kernel orchestration with an attribute map built for that action; any
 * password in that map is encrypted first. Proxies and challenge answers skip the entity layer and
 * are read and written with JDBC on the PXD and PCQ tables of the operational data source. The
 * checkingReads flag, together with a signed-in user in the context, decides whether read results
 * are narrowed and filtered. Bulk overloads repeat the single-user call for each entry and stop at
 * the first failure.
 */
package oracle.iam.identity.usermgmt.impl;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.RecursiveProxyException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.UserAlreadyExistsException;
import oracle.iam.identity.exception.UserCreateException;
import oracle.iam.identity.exception.UserDeleteException;
import oracle.iam.identity.exception.UserDisableException;
import oracle.iam.identity.exception.UserEnableException;
import oracle.iam.identity.exception.UserLockException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.exception.UserManagerException;
import oracle.iam.identity.exception.UserModifyException;
import oracle.iam.identity.exception.UserNameGenerationException;
import oracle.iam.identity.exception.UserSearchException;
import oracle.iam.identity.exception.UserUnlockException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.orgmgmt.internal.api.OrganizationManagerInternal;
import oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName;
import oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeValues;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.identity.usermgmt.utils.UserNameGenerationUtil;
import oracle.iam.identity.usermgmt.vo.Proxy;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.usermgmt.vo.UserManagerResult;
import oracle.iam.identity.utils.AuthorizationUtils;
import oracle.iam.identity.utils.EntityOperations;
import oracle.iam.identity.utils.Utils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AdminRoleService;
import oracle.iam.platform.authopss.api.PolicyConstants.Actions;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.api.PolicyConstants.UserActions;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.crypto.CryptoException;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.idm.common.ipf.api.IpfApi;
import oracle.idm.common.ipf.api.password.RandomPasswordGeneratorImpl;
import oracle.idm.common.ipf.api.vo.PasswordPolicy;
import oracle.idm.common.ipf.api.vo.UserId;

/**
 * The user service. Reads go straight to the entity manager (entity type "User"); changes run as
 * orchestrations of the User entity through the kernel, whose default action writes them through
 * the entity manager. Enable and disable are MODIFY orchestrations of the status and disabled
 * attributes; lock, unlock, delete and the password changes are User operations of their own
 * (META-INF/kernel/identity.xml), and a deleted user stays as a row with the status "Deleted". A
 * signed-in caller is checked by the authorization service before a change, and on a read through
 * the public service (UserManager).
 */
public class UserManagerImpl
  implements UserManagerInternal
{
  /**
   * The entity type name passed to every entity-manager search and every orchestration here, so
   * all reads and writes go to the same type.
   */
  static final String USER_ENTITY = "User";

  /**
   * The status placed in every UserManagerResult this class returns; a failure surfaces as an
   * exception, not as another status.
   */
  static final String COMPLETED = "COMPLETED";

  /**
   * Whether the reads check the signed-in caller's access to the user: those of the public service
   * (UserManager) do, those of the server's (UserManagerInternal) do not.
   */
  private boolean checkingReads;

  /**
   * The flag defaults to false, so reads are not narrowed until this is set to true; it affects
   * only this instance.
   */
  public void setCheckingReads(boolean checkingReads)
  {
    this.checkingReads = checkingReads;
  }

  /**
   * Looked up on each call rather than held in a field, so the instance keeps no entity-manager
   * state.
   */
  private static EntityManager getEntityManager()
  {
    return Platform.getService(EntityManager.class);
  }

  // ---------------------------------------------------------------- reads

  public User getDetails(String usr, Set attrsToGet, boolean isUserLogin)
    throws AccessDeniedException, NoSuchUserException, UserLookupException
  {
    // Passes a null operation context on to the authorization check in readable().
    return getDetails(usr, attrsToGet, isUserLogin, null);
  }

  public User getDetails(String usr, Set attrsToGet, boolean isUserLogin, OperationContext operationContext)
    throws AccessDeniedException, NoSuchUserException, UserLookupException
  {
    // The user is first read with no access check, then narrowed by readable(); a missing user
    // gives NoSuchUserException before authorization is asked.
    return readable(lookup(usr, attrsToGet, isUserLogin), operationContext);
  }

  /**
   * The user whose attribute attributeName has the value attributeValue.
   */
  public User getDetails(String attributeName, Object attributeValue, Set attrs)
    throws AccessDeniedException, NoSuchUserException, UserLookupException, SearchKeyNotUniqueException
  {
    // find() already throws NoSuchUserException for zero matches, so get(0) below always has an
    // element.
    List<Entity> entities = find(attributeName, attributeValue, attrs, UserLookupException::new);
    // More than one match is refused rather than one being picked, e.g. two users with the same
    // value in the searched attribute.
    if (entities.size() > 1)
      throw new SearchKeyNotUniqueException(attributeName + "=" + attributeValue);
    return readable(toUser(entities.get(0)), null);
  }

  public List search(SearchCriteria searchCriteria, Set attrs, HashMap params)
    throws AccessDeniedException, UserSearchException
  {
    List<User> users = new ArrayList<User>();
    // With no paging parameters the whole result is used: start 0, and end -1, meaning no upper
    // bound.
    long start = 0L;
    long end = -1L;
    // Decided once, so the fetch range and the row counting below use the same answer.
    boolean checked = checksReads();
    try
    {
      String sortBy = null;
      Searchable.SortOrder order = null;
      if (params != null)
      {
        // Values are cast to Number, so any numeric type works; a non-number gives
        // ClassCastException, which the catch below wraps as UserSearchException.
        if (params.get("STARTROW") != null)
          start = ((Number)params.get("STARTROW")).longValue();
        if (params.get("ENDROW") != null)
          end = ((Number)params.get("ENDROW")).longValue();
        sortBy = (String)params.get("SORTEDBY");
        // SORTORDER must already be a Searchable.SortOrder; the whole params map is also passed on
        // to the entity manager.
        order = (Searchable.SortOrder)params.get("SORTORDER");
      }
      // a caller whose reads readable() checks gets rows STARTROW..ENDROW of the users it may read, below
      List<Entity> entities = getEntityManager().findEntities(USER_ENTITY, searchCriteria, attrs,
        checked ? 0L : start, checked ? -1L : end, sortBy, order, params);
      // A null result from the entity manager gives an empty list.
      if (entities != null)
        for (Entity entity : entities)
          users.add(toUser(entity));
    }
    catch (Exception e)
    {
      // Any failure, including a bad paging parameter, becomes UserSearchException with the
      // original as its cause.
      throw new UserSearchException(e.getMessage(), e);
    }
    // Counts only the users readable() lets through, numbering the first one 1, so paging applies
    // to what the caller may see. Example: STARTROW 3 and ENDROW 5 over readable users A to G keep
    // C, D and E; a refused user in between is not counted.
    long row = 0L;
    for (Iterator<User> it = users.iterator(); it.hasNext(); )
    {
      try
      {
        // Called for its exception; when reads are not checked it returns at once, and the test
        // below removes nothing.
        readable(it.next(), null);
        // When reads are checked the query above fetched every row, so paging happens here;
        // otherwise the entity manager already applied it and this test is skipped.
        if (checked && (++row < start || end >= 0 && row > end))
          it.remove();
      }
      catch (AccessDeniedException e)
      {
        // A user the caller may not read is dropped quietly instead of failing the whole search.
        it.remove();
      }
    }
    return users;
  }

  public String getUserLogin(String userKey)
    throws AccessDeniedException, UserManagerException
  {
    // Only the login is fetched; userKey is always taken as a key, never as a login.
    Set<String> attrs = Collections.singleton(AttributeName.USER_LOGIN.getId());
    return getDetails(userKey, attrs, false).getLogin();
  }

  /**
   * The user's home organization: the only organization a user belongs to here.
   */
  public List getUserOrganizationMemberships(String usr, Set attrSet, Map labels)
    throws UserManagerException, AccessDeniedException
  {
    // usr is read as a key (isUserLogin false), and only its organization attribute is fetched.
    String orgKey = getDetails(usr, Collections.singleton(AttributeName.USER_ORGANIZATION.getId()), false).getOrganizationKey();
    List result = new ArrayList();
    // A user with no organization gives an empty list, not an exception.
    if (orgKey == null)
      return result;
    try
    {
      // The organization is read through the internal organization service with attrSet, so the
      // list holds at most one element.
      result.add(Platform.getService(OrganizationManagerInternal.class).getDetails(orgKey, attrSet, false));
    }
    catch (Exception e)
    {
      // Any failure of the organization read is wrapped as UserManagerException.
      throw new UserManagerException(e.getMessage(), e);
    }
    return result;
  }

  // ---------------------------------------------------------------- create and modify

  public UserManagerResult create(User user)
    throws ValidationFailedException, AccessDeniedException, UserAlreadyExistsException, UserCreateException
  {
    // With no extra parameters, the user's own attributes are all that reach the orchestration.
    return create(user, null);
  }

  /**
   * Runs a CREATE orchestration with the user's attributes. A login that another user has is
   * refused; a new user is Active and enabled unless the attributes say otherwise.
   */
  public UserManagerResult create(User user, Map params)
    throws ValidationFailedException, AccessDeniedException, UserAlreadyExistsException, UserCreateException
  {
    // Checked before anything else with a null key, as there is no user yet; a refused caller gets
    // AccessDeniedException before the login search runs.
    checkAccess(null, UserActions.CREATE, "create");
    String login = user.getLogin();
    // A null login skips the duplicate test; a failure of the search here is raised as
    // UserCreateException.
    if (login != null && !searchBy(AttributeName.USER_LOGIN.getId(), login, null, UserCreateException::new).isEmpty())
      throw new UserAlreadyExistsException(login);
    // A copy, so the defaults, params and encrypted password below never reach the caller's User.
    HashMap<String, Object> attrs = new HashMap<String, Object>(user.getAttributes());
    // Defaults fill only absent or null entries; a status or disabled flag given by the caller is
    // kept.
    if (attrs.get(AttributeName.STATUS.getId()) == null)
      attrs.put(AttributeName.STATUS.getId(), AttributeValues.USER_STATUS_ACTIVE.getId());
    if (attrs.get(AttributeName.IS_USER_DISABLED.getId()) == null)
      attrs.put(AttributeName.IS_USER_DISABLED.getId(), "0");
    // Applied after the defaults, so a params entry overrides both the user's attribute and the
    // default of the same name.
    if (params != null)
      attrs.putAll(params);
    // Runs after params are merged, so a password given through params is encrypted too.
    encryptPassword(attrs, UserCreateException::new);
    // A null key marks a new user; the key the orchestration returns is the created user's.
    String key = orchestrate(null, "CREATE", attrs, UserCreateException::new);
    return new UserManagerResult(key, COMPLETED);
  }

  public UserManagerResult modify(User user)
    throws ValidationFailedException, AccessDeniedException, UserModifyException, NoSuchUserException
  {
    // The entity id is always taken as a key; a key that does not exist gives NoSuchUserException.
    String key = resolve(user.getEntityId(), false, UserModifyException::new);
    // The order matters: the user is resolved first, so NoSuchUserException comes before any
    // access check. Then comes the general modify check, and then the check on the new manager and
    // organization values.
    checkAccess(key, UserActions.MODIFY, "modify");
    checkManager(key, user.getAttributes());
    return change(key, "MODIFY", user.getAttributes(), UserModifyException::new);
  }

  public UserManagerResult modify(String attributeName, Object attributeValue, User user)
    throws ValidationFailedException, AccessDeniedException, UserModifyException, NoSuchUserException, SearchKeyNotUniqueException
  {
    // The single user matching the attribute: zero matches give NoSuchUserException and several
    // give SearchKeyNotUniqueException.
    String key = resolveBy(attributeName, attributeValue, UserModifyException::new);
    checkAccess(key, UserActions.MODIFY, "modify");
    checkManager(key, user.getAttributes());
    return change(key, "MODIFY", user.getAttributes(), UserModifyException::new);
  }

  public UserManagerResult modify(ArrayList usrKeys, HashMap attrStatus, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserModifyException, NoSuchUserException
  {
    // Each entry is resolved, checked and changed in turn as its own orchestration; a failure
    // stops the loop, and users already changed stay changed. String.valueOf lets keys be given as
    // numbers.
    for (Object usr : usrKeys)
    {
      String key = resolve(String.valueOf(usr), isUserLogin, UserModifyException::new);
      checkAccess(key, UserActions.MODIFY, "modify");
      checkManager(key, attrStatus);
      change(key, "MODIFY", attrStatus, UserModifyException::new);
    }
    // No single key fits a bulk change, so the result carries null.
    return new UserManagerResult(null, COMPLETED);
  }

  // ---------------------------------------------------------------- status changes

  public UserManagerResult lock(String usr, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException
  {
    // Defaults to an administrator lock, which marks the user as manually locked.
    return lock(usr, isUserLogin, false);
  }

  /**
   * sysDetails says the system locks the user (e.g. after failed logins), not an administrator,
   * so the user is not marked as manually locked.
   */
  public UserManagerResult lock(String usr, boolean isUserLogin, boolean sysDetails)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException
  {
    // Resolve, then check MODIFY access, then run LOCK; checked() returns the key unchanged so the
    // three steps chain.
    return change(checked(resolve(usr, isUserLogin, UserLockException::new), UserActions.MODIFY, "lock"), "LOCK",
                  lockAttrs(sysDetails), UserLockException::new);
  }

  public UserManagerResult lock(String attributeName, Object attributeValue)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException, SearchKeyNotUniqueException
  {
    return lock(attributeName, attributeValue, false);
  }

  public UserManagerResult lock(String attributeName, Object attributeValue, boolean sysDetails)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException, SearchKeyNotUniqueException
  {
    // The same chain, with the user found by attribute value.
    return change(checked(resolveBy(attributeName, attributeValue, UserLockException::new), UserActions.MODIFY, "lock"),
                  "LOCK", lockAttrs(sysDetails), UserLockException::new);
  }

  public UserManagerResult lock(ArrayList usrs, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException
  {
    return lock(usrs, isUserLogin, false);
  }

  public UserManagerResult lock(ArrayList usrs, boolean isUserLogin, boolean sysDetails)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException
  {
    // One LOCK orchestration per entry; the first failure stops the rest.
    for (Object usr : usrs)
      lock(String.valueOf(usr), isUserLogin, sysDetails);
    return new UserManagerResult(null, COMPLETED);
  }

  public UserManagerResult unlock(String usr, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserUnlockException, NoSuchUserException
  {
    // UNLOCK also needs only MODIFY access; its attribute values come from
    // Utils.addUnlockAttributes.
    return change(checked(resolve(usr, isUserLogin, UserUnlockException::new), UserActions.MODIFY, "unlock"), "UNLOCK",
                  unlockAttrs(), UserUnlockException::new);
  }

  public UserManagerResult unlock(String attributeName, Object attributeValue)
    throws ValidationFailedException, AccessDeniedException, UserUnlockException, NoSuchUserException, SearchKeyNotUniqueException
  {
    return change(checked(resolveBy(attributeName, attributeValue, UserUnlockException::new), UserActions.MODIFY, "unlock"),
                  "UNLOCK", unlockAttrs(), UserUnlockException::new);
  }

  public UserManagerResult unlock(ArrayList usrs, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserUnlockException, NoSuchUserException
  {
    for (Object usr : usrs)
      unlock(String.valueOf(usr), isUserLogin);
    return new UserManagerResult(null, COMPLETED);
  }

  public UserManagerResult enable(String usr, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserEnableException, NoSuchUserException
  {
    // Enabling is a plain MODIFY that sets the status to Active and the disabled flag to "0",
    // guarded by its own ENABLE_USER_STATUS action rather than MODIFY.
    return change(checked(resolve(usr, isUserLogin, UserEnableException::new), UserActions.ENABLE_USER_STATUS, "enable"), "MODIFY",
                  statusAttrs(AttributeValues.USER_STATUS_ACTIVE, "0"), UserEnableException::new);
  }

  public UserManagerResult enable(String attributeName, Object attributeValue)
    throws ValidationFailedException, AccessDeniedException, UserEnableException, NoSuchUserException, SearchKeyNotUniqueException
  {
    return change(checked(resolveBy(attributeName, attributeValue, UserEnableException::new), UserActions.ENABLE_USER_STATUS, "enable"), "MODIFY",
                  statusAttrs(AttributeValues.USER_STATUS_ACTIVE, "0"), UserEnableException::new);
  }

  public UserManagerResult enable(ArrayList usrs, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserEnableException, NoSuchUserException
  {
    for (Object usr : usrs)
      enable(String.valueOf(usr), isUserLogin);
    return new UserManagerResult(null, COMPLETED);
  }

  public UserManagerResult disable(String usr, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserDisableException, NoSuchUserException
  {
    // Mirrors enable: status Disabled and flag "1", guarded by DISABLE_USER_STATUS.
    return change(checked(resolve(usr, isUserLogin, UserDisableException::new), UserActions.DISABLE_USER_STATUS, "disable"), "MODIFY",
                  statusAttrs(AttributeValues.USER_STATUS_DISABLED, "1"), UserDisableException::new);
  }

  public UserManagerResult disable(String attributeName, Object attributeValue)
    throws ValidationFailedException, AccessDeniedException, UserDisableException, NoSuchUserException, SearchKeyNotUniqueException
  {
    return change(checked(resolveBy(attributeName, attributeValue, UserDisableException::new), UserActions.DISABLE_USER_STATUS, "disable"), "MODIFY",
                  statusAttrs(AttributeValues.USER_STATUS_DISABLED, "1"), UserDisableException::new);
  }

  public UserManagerResult disable(ArrayList usrs, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserDisableException, NoSuchUserException
  {
    for (Object usr : usrs)
      disable(String.valueOf(usr), isUserLogin);
    return new UserManagerResult(null, COMPLETED);
  }

  public UserManagerResult delete(String usr, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserDeleteException, NoSuchUserException
  {
    // The DELETE operation carries status Deleted and disabled "1" in its attributes, so the kept
    // row reads as deleted and disabled.
    return change(checked(resolve(usr, isUserLogin, UserDeleteException::new), UserActions.DELETE, "delete"), "DELETE",
                  statusAttrs(AttributeValues.USER_STATUS_DELETED, "1"), UserDeleteException::new);
  }

  public UserManagerResult delete(String attributeName, Object attributeValue)
    throws ValidationFailedException, AccessDeniedException, UserDeleteException, NoSuchUserException, SearchKeyNotUniqueException
  {
    return change(checked(resolveBy(attributeName, attributeValue, UserDeleteException::new), UserActions.DELETE, "delete"), "DELETE",
                  statusAttrs(AttributeValues.USER_STATUS_DELETED, "1"), UserDeleteException::new);
  }

  public UserManagerResult delete(ArrayList usrs, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserDeleteException, NoSuchUserException
  {
    // Stops at the first user that fails; earlier deletions stand.
    for (Object usr : usrs)
      delete(String.valueOf(usr), isUserLogin);
    return new UserManagerResult(null, COMPLETED);
  }

  // ---------------------------------------------------------------- user names

  public String generateUserName(Map userdata)
    throws UserNameGenerationException, UserManagerException
  {
    // Name generation and validation are handed to the UserNameGenerationUtil singleton, with no
    // access check and no user lookup.
    return UserNameGenerationUtil.getInstance().generateUserName(userdata);
  }

  public String generateUserName(String policyName, Map userdata)
    throws UserNameGenerationException, UserManagerException
  {
    return UserNameGenerationUtil.getInstance().generateUserName(policyName, userdata);
  }

  public String generateUserNameFromDefaultPolicy(Map user)
    throws UserNameGenerationException, UserManagerException
  {
    return UserNameGenerationUtil.getInstance().generateUserNameFromDefaultPolicy(user);
  }

  public String generateUserNameFromPolicy(String name, Map user)
    throws UserNameGenerationException, UserManagerException
  {
    return UserNameGenerationUtil.getInstance().generateUserNameFromPolicy(name, user);
  }

  public boolean isUserNameValid(String userid, Map user)
    throws UserManagerException
  {
    return UserNameGenerationUtil.getInstance().isUserNameValid(userid, user);
  }

  public boolean isUserNameValid(String userId, String policyKey, Map user)
    throws UserManagerException
  {
    return UserNameGenerationUtil.getInstance().isUserNameValid(userId, policyKey, user);
  }

  public boolean isUserNameValidForDefaultPolicy(String userId, Map input)
    throws UserManagerException
  {
    return UserNameGenerationUtil.getInstance().isUserNameValidFromDefaultPolicy(userId, input);
  }

  public boolean isUserNameValidForPolicy(String userLogin, String policyName, Map user)
    throws UserManagerException
  {
    return UserNameGenerationUtil.getInstance().isUserNameValidFromPolicy(userLogin, policyName, user);
  }

  public String getPolicyDescription(String policyKey, Locale locale)
    throws UserManagerException
  {
    return UserNameGenerationUtil.getInstance().getPolicyDescription(policyKey, locale);
  }

  public List getAllUserNamePolicies(Locale locale)
    throws UserManagerException
  {
    return UserNameGenerationUtil.getInstance().getAllUserNamePolicies(locale);
  }

  // ---------------------------------------------------------------- passwords

  public void resetPassword(String usr, boolean isUserLogin)
    throws NoSuchUserException, UserManagerException, AccessDeniedException
  {
    // A null reset map means only the generated password is set.
    resetPassword(usr, isUserLogin, (Map)null);
  }

  public void resetPassword(String usr, boolean isUserLogin, boolean sendNotification)
    throws NoSuchUserException, UserManagerException, AccessDeniedException
  {
    resetPassword(usr, isUserLogin, (Map)null);
  }

  /**
   * Sets a password generated for the user's applicable password policy, as a RESET_PASSWORD
   * orchestration; the user has to change it at the next logon.
   */
  public void resetPassword(String usr, boolean isUserLogin, Map resetParams)
    throws NoSuchUserException, UserManagerException, AccessDeniedException
  {
    // MODIFY access on the target user is checked before any password is generated.
    String key = checked(resolve(usr, isUserLogin, UserManagerException::new), UserActions.MODIFY, "resetPassword");
    char[] password;
    try
    {
      // The user's key (false: not a login) identifies the user to the password policy service.
      UserId userId = UserManagerUtils.getUserId(key, false);
      // The policy is picked for the context's resolved locale, and the generated password is
      // built to that policy.
      PasswordPolicy policy = Platform.getBean(IpfApi.class).getApplicablePasswordPolicy(userId, ContextManager.getResolvedLocale(), null);
      password = new RandomPasswordGeneratorImpl().generatePassword(policy, null);
    }
    catch (Exception e)
    {
      // A failure to get a policy or a password becomes UserManagerException before anything is
      // written.
      throw new UserManagerException(e.getMessage(), e);
    }
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    if (resetParams != null)
      attrs.putAll(resetParams);
    // Put after resetParams, so a password entry in resetParams is replaced by the generated one.
    attrs.put(AttributeName.PASSWORD.getId(), password);
    // The char[] is encrypted in change() before the orchestration sees it.
    changePassword(key, "RESET_PASSWORD", attrs);
  }

  public void changePassword(String usr, char[] password, boolean isUserLogin, Locale locale, boolean sendNotification)
    throws NoSuchUserException, AccessDeniedException, UserManagerException
  {
    changePassword(usr, password, isUserLogin);
  }

  /**
   * Sets the user's password as a CHANGE_PASSWORD orchestration; a password that the user's
   * policy refuses gives ValidationFailedException (IAM-3030006) with the rules it breaks.
   */
  public void changePassword(String usr, char[] password, boolean isUserLogin)
    throws NoSuchUserException, AccessDeniedException, UserManagerException
  {
    // The target is resolved and MODIFY-checked before the password is used.
    String key = checked(resolve(usr, isUserLogin, UserManagerException::new), UserActions.MODIFY, "changePassword");
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    // A plain char[]; change() encrypts it into a copy of this map.
    attrs.put(AttributeName.PASSWORD.getId(), password);
    changePassword(key, "CHANGE_PASSWORD", attrs);
  }

  public void changePassword(String attributeName, Object attributeValue, char[] newPassword)
    throws NoSuchUserException, AccessDeniedException, UserManagerException, SearchKeyNotUniqueException
  {
    // The found key is passed on as a key (false), so it is resolved a second time, by key.
    changePassword(resolveBy(attributeName, attributeValue, UserManagerException::new), newPassword, false);
  }

  public void changePassword(String usr, char[] password, boolean isUserLogin, boolean sendNotification)
    throws NoSuchUserException, AccessDeniedException, UserManagerException
  {
    changePassword(usr, password, isUserLogin);
  }

  public void changePassword(String usr, char[] password, boolean isUserLogin, Locale locale, boolean pwdIsGenerated, boolean sendNotification)
    throws NoSuchUserException, AccessDeniedException, UserManagerException
  {
    changePassword(usr, password, isUserLogin);
  }

  public void changePassword(String attributeName, Object attributeValue, char[] newPassword, boolean sendNotification)
    throws NoSuchUserException, AccessDeniedException, UserManagerException, SearchKeyNotUniqueException
  {
    changePassword(attributeName, attributeValue, newPassword);
  }

  /**
   * The shared end of every password change. A ValidationFailedException from the orchestration,
   * such as a policy refusal, reaches the caller as UserManagerException with the original as its
   * cause.
   */
  private void changePassword(String key, String operation, Map<String, Object> attrs)
    throws UserManagerException
  {
    try
    {
      change(key, operation, attrs, UserManagerException::new);
    }
    catch (ValidationFailedException e)
    {
      throw new UserManagerException(e.getMessage(), e);
    }
  }

  // ---------------------------------------------------------------- proxies

  /**
   * The user's proxies in force now: started and not ended.
   */
  public List getCurrentProxies(String usr, boolean isUserLogin)
    throws AccessDeniedException, NoSuchUserException, UserManagerException
  {
    // Both placeholders get the same current time: started no later than now, and ended after now
    // or never. Example: start day 1, end day 10: current on day 5, not current on day 10.
    return proxies(viewProxies(usr, isUserLogin, "getCurrentProxies"),
                   " AND PXD_START_DATE <= ? AND (PXD_END_DATE IS NULL OR PXD_END_DATE > ?)", 2);
  }

  /**
   * The user's proxies that have ended.
   */
  public List getPastProxies(String usr, boolean isUserLogin)
    throws AccessDeniedException, NoSuchUserException, UserManagerException
  {
    // Only proxies whose end is at or before now; open-ended ones never appear here.
    return proxies(viewProxies(usr, isUserLogin, "getPastProxies"), " AND PXD_END_DATE <= ?", 1);
  }

  public List getAllProxies(String usr, boolean isUserLogin)
    throws AccessDeniedException, NoSuchUserException, UserManagerException
  {
    // No extra condition and no time parameters: every proxy row the user owns.
    return proxies(viewProxies(usr, isUserLogin, "getAllProxies"), "", 0);
  }

  /** The key of the user whose proxies the signed-in user may see. */
  private String viewProxies(String usr, boolean isUserLogin, String method)
    throws AccessDeniedException, NoSuchUserException, UserManagerException
  {
    // VIEW_PROXY_USER access on the owner is checked after the user is resolved.
    return checked(resolve(usr, isUserLogin, UserManagerException::new), UserActions.VIEW_PROXY_USER, method);
  }

  public long addProxyForUser(String usr, long proxyUser, Date startDate, Date endDate, boolean isUserLogin)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException
  {
    // The String overload does the work, and the new PXD key it gives is parsed back to a long.
    return Long.parseLong(addProxyForUser(usr, String.valueOf(proxyUser), startDate, endDate, isUserLogin));
  }

  /**
   * Makes proxyUser (a key) the user's proxy from startDate (now for null) to endDate (open for
   * null). A user is not made the proxy of a user who is the proxy's proxy in that time, nor their
   * own.
   */
  public String addProxyForUser(String usr, String proxyUser, Date startDate, Date endDate, boolean isUserLogin)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException
  {
    // Access is checked on the owner only; the proxy user is resolved by key (false) with no
    // access check, and must exist.
    String key = checked(resolve(usr, isUserLogin, UserManagerException::new), UserActions.ADD_PROXY_USER, "addProxyForUser");
    String proxyKey = resolve(proxyUser, false, UserManagerException::new);
    // Taken once, so the overlap test and the inserted row use the same start.
    Date start = startDate == null ? new Date() : startDate;
    // A self-proxy is refused with the owner's key in the message.
    if (key.equals(proxyKey))
      throw new RecursiveProxyException(key);
    // Loads every proxy the proxy user owns, past and future, and refuses if one names this owner
    // as proxy at an overlapping time. Example: A is already B's proxy on days 1 to 10; making B
    // A's proxy from day 5 is refused, from day 10 it is not.
    for (Object proxy : proxies(proxyKey, "", 0))
      if (key.equals(String.valueOf(((Proxy)proxy).getAttribute("pxd_proxy_key"))) && overlaps((Proxy)proxy, start, endDate))
        throw new RecursiveProxyException(proxyKey + "," + key);
    // One connection serves both the key fetch and the insert.
    try (Connection conn = Platform.getOperationalDS().getConnection())
    {
      long pxdKey;
      // Takes the next PXD_SEQ value as the new row's key.
      try (PreparedStatement stmt = conn.prepareStatement("SELECT NEXT VALUE FOR PXD_SEQ FROM DUAL");
           ResultSet rs = stmt.executeQuery())
      {
        // The query returns one row, so next() is not tested.
        rs.next();
        pxdKey = rs.getLong(1);
      }
      try (PreparedStatement stmt = conn.prepareStatement(
             "INSERT INTO PXD (PXD_KEY, PXD_ORIG_USR_KEY, PXD_PROXY_KEY, PXD_START_DATE, PXD_END_DATE, PXD_STATUS, PXD_CREATE, PXD_UPDATE) "
             + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)"))
      {
        // One timestamp for both the create and update columns.
        Timestamp now = new Timestamp(System.currentTimeMillis());
        stmt.setLong(1, pxdKey);
        // Keys are stored as numbers, so a non-numeric user key fails here and is wrapped as
        // UserManagerException.
        stmt.setLong(2, Long.parseLong(key));
        stmt.setLong(3, Long.parseLong(proxyKey));
        stmt.setTimestamp(4, new Timestamp(start.getTime()));
        // A null end date is stored as NULL, which the proxy queries treat as open-ended.
        stmt.setTimestamp(5, endDate == null ? null : new Timestamp(endDate.getTime()));
        // A new proxy row is written with the Active status value.
        stmt.setString(6, AttributeValues.USER_STATUS_ACTIVE.getId());
        stmt.setTimestamp(7, now);
        stmt.setTimestamp(8, now);
        stmt.executeUpdate();
      }
      return String.valueOf(pxdKey);
    }
    catch (Exception e)
    {
      // Any SQL or parse failure is wrapped, so callers see only UserManagerException.
      throw new UserManagerException(e.getMessage(), e);
    }
  }

  public void updateProxyForUser(long proxyKey, Map proxyInfo)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException
  {
    updateProxyForUser(String.valueOf(proxyKey), proxyInfo);
  }

  /**
   * Changes the proxy's start and end dates (pxd_start_date, pxd_end_date), as a change to the
   * proxies of the user the proxy belongs to.
   */
  public void updateProxyForUser(String proxyKey, Map proxyInfo)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException
  {
    // The owner is read first so that access is checked against the user the proxy belongs to.
    String owner;
    try (Connection conn = Platform.getOperationalDS().getConnection();
         PreparedStatement stmt = conn.prepareStatement("SELECT PXD_ORIG_USR_KEY FROM PXD WHERE PXD_KEY = ?"))
    {
      // A non-numeric key fails here and is wrapped below.
      stmt.setLong(1, Long.parseLong(proxyKey));
      try (ResultSet rs = stmt.executeQuery())
      {
        // No row gives null, which is reported after the connection is closed.
        owner = rs.next() ? rs.getString(1) : null;
      }
    }
    catch (Exception e)
    {
      throw new UserManagerException(e.getMessage(), e);
    }
    if (owner == null)
      throw new UserManagerException("No proxy " + proxyKey);
    // MODIFY_PROXY_USER is checked on the owner before any change.
    checkAccess(owner, UserActions.MODIFY_PROXY_USER, "updateProxyForUser");
    // Only Date values are used; anything else, a String included, counts as null.
    Object start = proxyInfo.get("pxd_start_date");
    Object end = proxyInfo.get("pxd_end_date");
    // The start goes through COALESCE, so a null keeps the stored start. The end depends on
    // whether the map has the key: if it does, the value is written as given, so a null or
    // non-Date value clears the end; if not, COALESCE keeps the stored end. Example:
    // {pxd_end_date: null} removes the end date, and {} changes only PXD_UPDATE.
    proxyUpdate("UPDATE PXD SET PXD_START_DATE = COALESCE(?, PXD_START_DATE), PXD_END_DATE = "
                + (proxyInfo.containsKey("pxd_end_date") ? "?" : "COALESCE(?, PXD_END_DATE)") + ", PXD_UPDATE = ? WHERE PXD_KEY = ?",
                start instanceof Date ? new Timestamp(((Date)start).getTime()) : null,
                end instanceof Date ? new Timestamp(((Date)end).getTime()) : null,
                new Timestamp(System.currentTimeMillis()), Long.valueOf(proxyKey));
  }

  public void removeAllProxiesForUser(String usr, boolean isUserLogin)
    throws NoSuchUserException, UserManagerException, AccessDeniedException
  {
    // DELETE_PROXY_USER access on the owner, then every row the user owns is deleted; rows where
    // the user is the proxy stay.
    String key = checked(resolve(usr, isUserLogin, UserManagerException::new), UserActions.DELETE_PROXY_USER, "removeAllProxiesForUser");
    proxyUpdate("DELETE FROM PXD WHERE PXD_ORIG_USR_KEY = ?", Long.valueOf(key));
  }

  public void removeProxy(String usr, long proxyKey, Map proxyInfo, boolean isUserLogin)
    throws NoSuchUserException, UserManagerException, AccessDeniedException
  {
    removeProxy(usr, String.valueOf(proxyKey), isUserLogin);
  }

  public void removeProxy(String usr, long proxyKey, boolean isUserLogin)
    throws NoSuchUserException, UserManagerException, AccessDeniedException
  {
    removeProxy(usr, String.valueOf(proxyKey), isUserLogin);
  }

  public void removeProxy(String usr, String proxyKey, boolean isUserLogin)
    throws NoSuchUserException, UserManagerException, AccessDeniedException
  {
    String key = checked(resolve(usr, isUserLogin, UserManagerException::new), UserActions.DELETE_PROXY_USER, "removeProxy");
    // Both the owner and the proxy key must match, so another user's proxy key deletes nothing and
    // raises no error.
    proxyUpdate("DELETE FROM PXD WHERE PXD_ORIG_USR_KEY = ? AND PXD_KEY = ?", Long.valueOf(key), Long.valueOf(proxyKey));
  }

  /**
   * condition is appended to the WHERE clause, and nowParams says how many of its placeholders
   * take the current time, bound after the owner key; the two must agree or the statement fails.
   */
  private static List<Proxy> proxies(String key, String condition, int nowParams)
    throws UserManagerException
  {
    List<Proxy> proxies = new ArrayList<Proxy>();
    try (Connection conn = Platform.getOperationalDS().getConnection();
         PreparedStatement stmt = conn.prepareStatement(
           "SELECT PXD_KEY, PXD_ORIG_USR_KEY, PXD_PROXY_KEY, PXD_START_DATE, PXD_END_DATE, PXD_STATUS, PXD_RELATIONSHIP, PXD_CREATE, PXD_UPDATE "
           + "FROM PXD WHERE PXD_ORIG_USR_KEY = ?" + condition + " ORDER BY PXD_KEY"))
    {
      stmt.setLong(1, Long.parseLong(key));
      // The same instant goes into every placeholder, so both time tests use one "now".
      Timestamp now = new Timestamp(System.currentTimeMillis());
      for (int i = 0; i < nowParams; i++)
        stmt.setTimestamp(2 + i, now);
      try (ResultSet rs = stmt.executeQuery())
      {
        while (rs.next())
        {
          // The proxy's id is PXD_KEY as a string.
          Proxy proxy = new Proxy(rs.getString(1));
          // The attribute names follow the SELECT column order, one for one.
          String[] names = { "pxd_key", "pxd_orig_usr_key", "pxd_proxy_key", "pxd_start_date", "pxd_end_date", "pxd_status",
                             "pxd_relationship", "pxd_create", "pxd_update" };
          for (int i = 0; i < names.length; i++)
            proxy.setAttribute(names[i], i < 3 ? rs.getString(i + 1) : rs.getObject(i + 1));
          proxies.add(proxy);
        }
      }
    }
    catch (Exception e)
    {
      throw new UserManagerException(e.getMessage(), e);
    }
    return proxies;
  }

  private static boolean overlaps(Proxy proxy, Date start, Date end)
  {
    // Both dates are as proxies() set them; a null end means open-ended.
    Date otherStart = (Date)proxy.getAttribute("pxd_start_date");
    Date otherEnd = (Date)proxy.getAttribute("pxd_end_date");
    // Half-open intervals, with null as unbounded: they overlap when the existing proxy starts
    // before the new end and ends after the new start. Example: existing days 1 to 10 and new from
    // day 10 on: 10 is not after 10, so no overlap; new from day 9 overlaps.
    return (end == null || otherStart == null || otherStart.before(end)) && (otherEnd == null || otherEnd.after(start));
  }

  /**
   * Each call uses its own connection and statement; values bind to the placeholders in order from
   * 1, so their count must match the SQL.
   */
  private static void proxyUpdate(String sql, Object... values)
    throws UserManagerException
  {
    try (Connection conn = Platform.getOperationalDS().getConnection();
         PreparedStatement stmt = conn.prepareStatement(sql))
    {
      for (int i = 0; i < values.length; i++)
        stmt.setObject(i + 1, values[i]);
      stmt.executeUpdate();
    }
    catch (Exception e)
    {
      throw new UserManagerException(e.getMessage(), e);
    }
  }

  /**
   * The user's challenge questions with their answers (PCQ), question to answer; read by those
   * who may change the user, as setUserChallengeValues.
   */
  public Map getUserChallengeValues(String usr, boolean isUserLogin)
    throws AccessDeniedException, UserManagerException
  {
    // Reading the answers takes MODIFY access, the same as setting them.
    String key = checked(resolve(usr, isUserLogin, UserManagerException::new), UserActions.MODIFY, "getUserChallengeValues");
    Map<String, Object> challenges = new HashMap<String, Object>();
    try (Connection conn = Platform.getOperationalDS().getConnection();
         PreparedStatement stmt = conn.prepareStatement("SELECT PCQ_QUESTION, PCQ_ANSWER FROM PCQ WHERE USR_KEY = ? ORDER BY PCQ_KEY"))
    {
      stmt.setLong(1, Long.parseLong(key));
      try (ResultSet rs = stmt.executeQuery())
      {
        while (rs.next())
          challenges.put(rs.getString(1), rs.getString(2) == null ? null : new String(CryptoUtil.getDecryptedPassword(rs.getString(2), null)));
      }
    }
    catch (Exception e)
    {
      throw new UserManagerException(e.getMessage(), e);
    }
    return challenges;
  }

  /**
   * Replaces the user's challenge questions and answers (question to answer), the answers kept
   * encrypted.
   */
  public void setUserChallengeValues(String usr, boolean isUserLogin, HashMap challenges)
    throws AccessDeniedException, UserManagerException
  {
    // MODIFY access first; then all existing rows are deleted and the map's entries inserted, so
    // the map replaces the whole set, and an empty map leaves the user with none.
    String key = checked(resolve(usr, isUserLogin, UserManagerException::new), UserActions.MODIFY, "setUserChallengeValues");
    try (Connection conn = Platform.getOperationalDS().getConnection())
    {
      try (PreparedStatement stmt = conn.prepareStatement("DELETE FROM PCQ WHERE USR_KEY = ?"))
      {
        stmt.setLong(1, Long.parseLong(key));
        stmt.executeUpdate();
      }
      try (PreparedStatement stmt = conn.prepareStatement(
             "INSERT INTO PCQ (PCQ_KEY, USR_KEY, PCQ_QUESTION, PCQ_ANSWER, PCQ_CREATE) VALUES (NEXT VALUE FOR PCQ_SEQ, ?, ?, ?, ?)"))
      {
        // Each entry gets a new PCQ_SEQ key, with the question as text, reusing the same insert
        // statement.
        for (Object entry : challenges.entrySet())
        {
          Map.Entry<?, ?> challenge = (Map.Entry<?, ?>)entry;
          Object answer = challenge.getValue();
          stmt.setLong(1, Long.parseLong(key));
          stmt.setString(2, String.valueOf(challenge.getKey()));
          // A char[] answer is encrypted directly, other values through their toString(), and null
          // stays NULL.
          stmt.setString(3, answer == null ? null : CryptoUtil.getEncryptedPassword(
            answer instanceof char[] ? (char[])answer : answer.toString().toCharArray(), null));
          stmt.setTimestamp(4, new Timestamp(System.currentTimeMillis()));
          stmt.executeUpdate();
        }
      }
    }
    catch (Exception e)
    {
      throw new UserManagerException(e.getMessage(), e);
    }
  }

  /**
   * The keys of the users assigned the admin role entityID (as AdminRoleService.getUsersAssigned
   * gives them; params as its configuration parameters, e.g. ARMType).
   */
  public List getUsersAssigned(String entityID, Set attrs, HashMap params)
  {
    // A null params is replaced by an empty map before the admin role service is called; no access
    // check is made here.
    return Platform.getService(AdminRoleService.class).getUsersAssigned(entityID, attrs, params == null ? new HashMap<String, Object>() : params);
  }

  /**
   * The same, only the memberships of the scope (an organization key).
   */
  public List getUsersAssignedWithScope(String entityId, Set attrs, HashMap params, String scope)
  {
    return Platform.getService(AdminRoleService.class)
      .getUsersAssignedWithScope(entityId, attrs, params == null ? new HashMap<String, Object>() : params, scope);
  }

  // ---------------------------------------------------------------- helpers

  private static User toUser(Entity entity)
  {
    // The entity's id becomes the user's key, together with its attributes.
    return new User(entity.getID(), entity.getAttributes());
  }

  private static HashMap<String, Object> lockAttrs(boolean sysDetails)
  {
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    // Locking sets the account status, the time of locking and whether the lock was manual.
    attrs.put(AttributeName.ACCOUNT_STATUS.getId(), AttributeValues.ACCOUNT_STATUS_LOCKED.getId());
    attrs.put(AttributeName.ACCOUNT_LOCKED_ON.getId(), new Date());
    // A system lock stores "0" for manually locked; an administrator lock stores the yes value.
    attrs.put(AttributeName.MANUALLY_LOCKED.getId(), sysDetails ? "0" : AttributeValues.MANUALLY_LOCKED_YES.getId());
    return attrs;
  }

  private static HashMap<String, Object> unlockAttrs()
  {
    HashMap<String, Serializable> attrs = new HashMap<String, Serializable>();
    // Utils fills a map typed for Serializable, so its entries are copied into the Object-typed
    // map that change() takes.
    Utils.addUnlockAttributes(attrs);
    return new HashMap<String, Object>(attrs);
  }

  private static HashMap<String, Object> statusAttrs(AttributeValues status, String disabled)
  {
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    // Status and disabled flag are set as a pair: Active with "0", Disabled with "1", or Deleted
    // with "1".
    attrs.put(AttributeName.STATUS.getId(), status.getId());
    attrs.put(AttributeName.IS_USER_DISABLED.getId(), disabled);
    return attrs;
  }

  /**
   * The users whose attribute has the value; none gives NoSuchUserException.
   */
  private static <E extends Exception> List<Entity> find(String attributeName, Object value, Set attrs,
                                                         BiFunction<String, Throwable, E> error)
    throws NoSuchUserException, E
  {
    // A search failure takes the caller's exception type; an empty result becomes
    // NoSuchUserException with the value as text.
    List<Entity> entities = searchBy(attributeName, value, attrs, error);
    if (entities.isEmpty())
      throw new NoSuchUserException(String.valueOf(value), "IAM-3050008");
    return entities;
  }

  private static <E extends Exception> List<Entity> searchBy(String attributeName, Object value, Set attrs,
                                                             BiFunction<String, Throwable, E> error)
    throws E
  {
    List<Entity> entities;
    try
    {
      // An exact match on one attribute over all rows (0 to -1), with no sorting and no extra
      // params.
      entities = getEntityManager().findEntities(USER_ENTITY, new SearchCriteria(attributeName, value, SearchCriteria.Operator.EQUAL),
                                                 attrs, 0L, -1L, null, null);
    }
    catch (Exception e)
    {
      throw error.apply(e.getMessage(), e);
    }
    // A null from the entity manager becomes an empty list, so callers can test isEmpty().
    return entities == null ? new ArrayList<Entity>() : entities;
  }

  private User findOne(String attributeName, Object value, Set attrs)
    throws NoSuchUserException, UserLookupException
  {
    // Takes the first match with no uniqueness test, unlike resolveBy and the by-attribute
    // getDetails.
    return toUser(find(attributeName, value, attrs, UserLookupException::new).get(0));
  }

  /**
   * The user given by key or by login, read without the caller's access to it.
   */
  private User lookup(String usr, Set attrsToGet, boolean isUserLogin)
    throws NoSuchUserException, UserLookupException
  {
    // A login is found by search, taking its first match; a key is read directly.
    if (isUserLogin)
      return findOne(AttributeName.USER_LOGIN.getId(), usr, attrsToGet);
    // A failure of the key read surfaces as UserLookupException; null means no user has that key.
    Entity entity = EntityOperations.findEntity(USER_ENTITY, usr, attrsToGet, UserLookupException::new);
    if (entity == null)
      throw new NoSuchUserException(usr, "IAM-3050008");
    return toUser(entity);
  }

  /**
   * The user as the signed-in caller may read it through the public service: with the attributes
   * that AuthorizationUtils.getAuthorizedLookupableAttrs allows (a refusal is IAM-3054125; a search
   * leaves such a user out); a call made inside the server with no signed-in user is not checked.
   */
  private User readable(User user, OperationContext operationContext)
    throws AccessDeniedException
  {
    // When reads are not checked, the same object is returned untouched.
    if (!checksReads())
      return user;
    // retainAll is called on the set that getAttributeNames() gives, with the names the
    // authorization check allows for this user and operation context.
    user.getAttributeNames().retainAll(AuthorizationUtils.getAuthorizedLookupableAttrs(
      null, user.getEntityId(), Resources.USER, user.getAttributeNames(), operationContext));
    return user;
  }

  /** Whether readable() checks the caller's reads: when they are checked and a user is signed in. */
  private boolean checksReads()
  {
    // A signed-in user is recognised by a USERDETAILS.KEY preference in the context; a call
    // without one is not narrowed even when checkingReads is set.
    return checkingReads && ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey()) != null;
  }

  /**
   * The key of the user given by key or by login; a missing user gives NoSuchUserException.
   */
  private <E extends Exception> String resolve(String usr, boolean isUserLogin, BiFunction<String, Throwable, E> error)
    throws NoSuchUserException, E
  {
    // Only the key attribute is fetched.
    Set<String> attrs = new HashSet<String>(Collections.singleton(AttributeName.USER_KEY.getId()));
    try
    {
      return lookup(usr, attrs, isUserLogin).getEntityId();
    }
    catch (NoSuchUserException e)
    {
      // Rethrown before the general catch, so a missing user keeps its own type instead of
      // becoming E.
      throw e;
    }
    catch (Exception e)
    {
      // Any other lookup failure, such as UserLookupException, becomes the operation's own
      // exception type, e.g. UserLockException for lock.
      throw error.apply(e.getMessage(), e);
    }
  }

  private <E extends Exception> String resolveBy(String attributeName, Object value, BiFunction<String, Throwable, E> error)
    throws NoSuchUserException, SearchKeyNotUniqueException, E
  {
    Set<String> attrs = new HashSet<String>(Collections.singleton(AttributeName.USER_KEY.getId()));
    // find() gives NoSuchUserException when nothing matches; more than one match is refused below.
    List<Entity> entities = find(attributeName, value, attrs, error);
    if (entities.size() > 1)
      throw new SearchKeyNotUniqueException(attributeName + "=" + value);
    return entities.get(0).getID();
  }

  private <E extends Exception> UserManagerResult change(String userKey, String operation, Map attrs,
                                                         BiFunction<String, Throwable, E> error)
    throws ValidationFailedException, E
  {
    // Copied so that encryption never changes the caller's map, e.g. the attributes of the User
    // passed to modify.
    @SuppressWarnings("unchecked")
    Map<String, Object> values = new HashMap<String, Object>(attrs);
    encryptPassword(values, error);
    // The key the orchestration returns goes into the result with COMPLETED.
    return new UserManagerResult(orchestrate(userKey, operation, values, error), COMPLETED);
  }

  /**
   * A password given in plain text (a String or char[]) is passed on encrypted, as the password
   * handlers (UpdateUsrPwdLDAPFields, UserPasswordValidationHandler) read it.
   */
  private static <E extends Exception> void encryptPassword(Map<String, Object> attrs, BiFunction<String, Throwable, E> error)
    throws E
  {
    Object password = attrs.get(AttributeName.PASSWORD.getId());
    // With no password entry there is nothing to encrypt.
    if (password == null)
      return;
    try
    {
      // The entry is replaced in the same map; both callers pass a map they built themselves.
      attrs.put(AttributeName.PASSWORD.getId(), CryptoUtil.getEncryptedPassword(
        password instanceof char[] ? (char[])password : password.toString().toCharArray(), null));
    }
    catch (CryptoException e)
    {
      // A crypto failure takes the operation's exception type.
      throw error.apply(e.getMessage(), e);
    }
  }

  /**
   * Checks that the signed-in user may do the action on the user (null: a new user).
   */
  static void checkAccess(String userKey, Actions action, String method)
    throws AccessDeniedException
  {
    // The class and method name go to the access check along with the User resource and the
    // action; a null key means no existing user.
    EntityOperations.checkAccess(userKey, Resources.USER, action, UserManagerImpl.class, method);
  }

  /**
   * Checks that the signed-in user may make the manager the attributes give the user's manager
   * and move the user to the organization they give (AuthorizationUtils.checkAuthorizationForModify:
   * the caller must be able to view the manager, IAM-3054144, and modify the user in the new
   * organization, IAM-3054145); a call made inside the server with no signed-in user is not checked.
   */
  private static void checkManager(String userKey, Map attrs)
    throws AccessDeniedException, ValidationFailedException, NoSuchUserException
  {
    // Either attribute may be absent; the check is skipped only when both are absent or no user is
    // signed in.
    Object manager = attrs.get(AttributeName.MANAGER_KEY.getId());
    Object organization = attrs.get(AttributeName.USER_ORGANIZATION.getId());
    if ((manager == null && organization == null)
        || ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey()) == null)
      return;
    // Both values go in, and one of them may be null.
    HashMap<String, Object> args = new HashMap<String, Object>();
    args.put(AttributeName.MANAGER_KEY.getId(), manager);
    args.put(AttributeName.USER_ORGANIZATION.getId(), organization);
    // The check covers just this one user, under the MODIFY action.
    AuthorizationUtils.checkAuthorizationForModify(null, Collections.singletonList(userKey), Resources.USER, UserActions.MODIFY, args);
  }

  private static String checked(String userKey, Actions action, String method)
    throws AccessDeniedException
  {
    // Throws before returning, so a key comes back only when access is granted.
    checkAccess(userKey, action, method);
    return userKey;
  }

  /**
   * Runs the operation on the User entity as an orchestration with the attributes as its
   * parameters, and gives the key of the user it worked on. A refusal of the validation stage
   * gives ValidationFailedException; any other failure the error of the operation.
   */
  static <E extends Exception> String orchestrate(String userKey, String operation, Map<String, Object> attrs,
                                                  BiFunction<String, Throwable, E> error)
    throws ValidationFailedException, E
  {
    // The description reads e.g. "LOCK of user 42"; for CREATE the key is null, so it reads
    // "CREATE of user null".
    return EntityOperations.orchestrate(userKey, USER_ENTITY, operation, attrs, operation + " of user " + userKey, error);
  }
}
