/*
 * Declares the user operations as signatures only, so every behaviour comes from the implementing
 * class. lock, delete, disable, enable and unlock each come as an overload family that picks users
 * in one of three ways: one string plus the isUserLogin flag, an attribute name and value, or an
 * ArrayList of several users. The attribute forms are the ones that add
 * SearchKeyNotUniqueException to their throws clause, and getDetails, modify and changePassword
 * offer the same attribute form. Most collection parameters and results are raw types, so the
 * compiler does not check their element types and callers must pass what the implementation reads.
 */
package oracle.iam.identity.usermgmt.api;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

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
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.usermgmt.vo.UserManagerResult;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * User management service: create, modify, lock, enable, delete, search and look up users.
 */
@Service
public interface UserManager
{
  /**
   * Every lock form returns one UserManagerResult. The sysDetails variants take one extra flag and
   * declare the same exceptions as the form they extend.
   */
  public UserManagerResult lock(String usr, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException;

  public UserManagerResult lock(String usr, boolean isUserLogin, boolean sysDetails)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException;

  /**
   * The user is chosen by matching attributeValue against attributeName instead of by a key. That
   * is why SearchKeyNotUniqueException is declared only on this kind of overload.
   */
  public UserManagerResult lock(String attributeName, Object attributeValue)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException, SearchKeyNotUniqueException;

  public UserManagerResult lock(String attributeName, Object attributeValue, boolean sysDetails)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException, SearchKeyNotUniqueException;

  /**
   * Several users are handled in one call, yet a single UserManagerResult comes back rather than
   * one per user.
   */
  public UserManagerResult lock(ArrayList usrs, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException;

  public UserManagerResult lock(ArrayList usrs, boolean isUserLogin, boolean sysDetails)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException;

  /**
   * delete, disable, enable and unlock repeat the single, attribute and list pattern of lock,
   * without the sysDetails variants.
   */
  public UserManagerResult delete(String usr, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserDeleteException, NoSuchUserException;

  public UserManagerResult delete(String attributeName, Object attributeValue)
    throws ValidationFailedException, AccessDeniedException, UserDeleteException, NoSuchUserException, SearchKeyNotUniqueException;

  public UserManagerResult delete(ArrayList usrs, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserDeleteException, NoSuchUserException;

  /**
   * search declares only AccessDeniedException and UserSearchException. Its result, attrs and
   * params are all raw types.
   */
  public List search(SearchCriteria searchCriteria, Set attrs, HashMap params)
    throws AccessDeniedException, UserSearchException;

  /**
   * UserAlreadyExistsException is declared apart from UserCreateException, so a caller can catch a
   * duplicate user separately from other create failures.
   */
  public UserManagerResult create(User user)
    throws ValidationFailedException, AccessDeniedException, UserAlreadyExistsException, UserCreateException;

  public UserManagerResult create(User user, Map params)
    throws ValidationFailedException, AccessDeniedException, UserAlreadyExistsException, UserCreateException;

  public UserManagerResult disable(String usr, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserDisableException, NoSuchUserException;

  public UserManagerResult disable(String attributeName, Object attributeValue)
    throws ValidationFailedException, AccessDeniedException, UserDisableException, NoSuchUserException, SearchKeyNotUniqueException;

  public UserManagerResult disable(ArrayList usrs, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserDisableException, NoSuchUserException;

  public UserManagerResult enable(String usr, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserEnableException, NoSuchUserException;

  public UserManagerResult enable(String attributeName, Object attributeValue)
    throws ValidationFailedException, AccessDeniedException, UserEnableException, NoSuchUserException, SearchKeyNotUniqueException;

  public UserManagerResult enable(ArrayList usrs, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserEnableException, NoSuchUserException;

  /**
   * The first parameter here is named userKey, but it has the same String and boolean shape as usr
   * in the other families.
   */
  public UserManagerResult unlock(String userKey, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserUnlockException, NoSuchUserException;

  public UserManagerResult unlock(String attributeName, Object attributeValue)
    throws ValidationFailedException, AccessDeniedException, UserUnlockException, NoSuchUserException, SearchKeyNotUniqueException;

  public UserManagerResult unlock(ArrayList userKeys, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserUnlockException, NoSuchUserException;

  /**
   * The lookup forms return a User rather than a UserManagerResult. The OperationContext form
   * below takes the same three arguments plus the context.
   */
  public User getDetails(String usr, Set attrsToGet, boolean isUserLogin)
    throws AccessDeniedException, NoSuchUserException, UserLookupException;

  public User getDetails(String usr, Set attrsToGet, boolean isUserLogin, OperationContext operationContext)
    throws AccessDeniedException, NoSuchUserException, UserLookupException;

  public User getDetails(String attributeName, Object attributeValue, Set attrs)
    throws AccessDeniedException, NoSuchUserException, UserLookupException, SearchKeyNotUniqueException;

  /**
   * All three resetPassword forms return nothing, so any failure is reported only through the
   * declared exceptions. They differ only in the last argument: none, a notification flag, or a
   * raw Map.
   */
  public void resetPassword(String usr, boolean isUserLogin)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  public void resetPassword(String usr, boolean isUserLogin, boolean sendNotification)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  public void resetPassword(String usr, boolean isUserLogin, Map resetParams)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  /**
   * This form adds SearchKeyNotUniqueException, like the other attribute-chosen overloads. The two
   * forms below do not declare it.
   */
  public UserManagerResult modify(String attributeName, Object attributeValue, User user)
    throws ValidationFailedException, AccessDeniedException, UserModifyException, NoSuchUserException, SearchKeyNotUniqueException;

  public UserManagerResult modify(User user)
    throws ValidationFailedException, AccessDeniedException, UserModifyException, NoSuchUserException;

  /**
   * The keys and the changes are passed separately, both as raw collections, and one result is
   * returned for the whole list.
   */
  public UserManagerResult modify(ArrayList usrKeys, HashMap attrStatus, boolean isUserLogin)
    throws ValidationFailedException, AccessDeniedException, UserModifyException, NoSuchUserException;

  public String getPolicyDescription(String policyKey, Locale locale)
    throws UserManagerException;

  public String getUserLogin(String userKey)
    throws AccessDeniedException, UserManagerException;

  /**
   * UserNameGenerationException is kept apart from the general UserManagerException for the
   * name-generation calls, here and in generateUserName and generateUserNameFromPolicy.
   */
  public String generateUserNameFromDefaultPolicy(Map user)
    throws UserNameGenerationException, UserManagerException;

  public List getCurrentProxies(String userKey, boolean isUserLogin)
    throws AccessDeniedException, NoSuchUserException, UserManagerException;

  public List getPastProxies(String usr, boolean isUserLogin)
    throws AccessDeniedException, NoSuchUserException, UserManagerException;

  /**
   * The two addProxyForUser forms differ in key type: a long proxy gives a long back and a String
   * proxy gives a String. updateProxyForUser and removeProxy likewise accept the key as long or
   * String.
   */
  public long addProxyForUser(String usr, long proxyusr, Date startDate, Date endDate, boolean isUserLogin)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException;

  public String addProxyForUser(String usr, String proxyusr, Date startDate, Date endDate, boolean isUserLogin)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException;

  /**
   * RecursiveProxyException is declared on adding and updating proxies only, not on the removal
   * calls below.
   */
  public void updateProxyForUser(long proxyKey, Map proxyInfo)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException;

  public void updateProxyForUser(String proxyKey, Map proxyAttrMap)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException;

  public boolean isUserNameValid(String userid, Map user)
    throws UserManagerException;

  public boolean isUserNameValid(String userId, String policyKey, Map user)
    throws UserManagerException;

  /**
   * Passwords are char arrays in every changePassword form, so, unlike a String, the caller can
   * overwrite the contents once the call returns.
   */
  public void changePassword(String usr, char[] password, boolean isUserLogin, Locale locale, boolean sendNotification)
    throws NoSuchUserException, AccessDeniedException, UserManagerException;

  public void changePassword(String usr, char[] password, boolean isUserLogin)
    throws NoSuchUserException, AccessDeniedException, UserManagerException;

  public void changePassword(String attributeName, Object attributeValue, char[] newPassword)
    throws NoSuchUserException, AccessDeniedException, UserManagerException, SearchKeyNotUniqueException;

  public void changePassword(String userKey, char[] password, boolean isUserLogin, boolean sendNotification)
    throws NoSuchUserException, AccessDeniedException, UserManagerException;

  /**
   * This form alone takes both pwdIsGenerated and skipScreening as separate flags alongside the
   * locale.
   */
  public void changePassword(String userKey, char[] password, boolean isUserLogin, Locale locale, boolean pwdIsGenerated, boolean skipScreening)
    throws NoSuchUserException, AccessDeniedException, UserManagerException;

  /**
   * Only the attribute-chosen changePassword forms declare SearchKeyNotUniqueException.
   */
  public void changePassword(String attributeName, Object attributeValue, char[] newPassword, boolean sendNotification)
    throws NoSuchUserException, AccessDeniedException, UserManagerException, SearchKeyNotUniqueException;

  public List getAllProxies(String userKey, boolean isUserLogin)
    throws AccessDeniedException, NoSuchUserException, UserManagerException;

  public void removeAllProxiesForUser(String userKey, boolean isUserLogin)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  public void removeProxy(String userKey, long proxyKey, Map proxyInfo, boolean isUserLogin)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  public void removeProxy(String usr, long proxyKey, boolean isUserLogin)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  public void removeProxy(String usr, String proxyKey, boolean isUserLogin)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  public String generateUserName(Map userdata)
    throws UserNameGenerationException, UserManagerException;

  public String generateUserName(String policyName, Map userdata)
    throws UserNameGenerationException, UserManagerException;

  public List getAllUserNamePolicies(Locale locale)
    throws UserManagerException;

  public String generateUserNameFromPolicy(String name, Map user)
    throws UserNameGenerationException, UserManagerException;

  /**
   * The isUserNameValid family returns a boolean for the given name; only UserManagerException is
   * declared, with no AccessDeniedException.
   */
  public boolean isUserNameValidForDefaultPolicy(String userId, Map input)
    throws UserManagerException;

  public boolean isUserNameValidForPolicy(String userLogin, String policyName, Map user)
    throws UserManagerException;

  public List getUserOrganizationMemberships(String usr, Set attrSet, Map labels)
    throws UserManagerException, AccessDeniedException;

  /**
   * Neither getUsersAssigned form declares any checked exception, unlike the rest of the
   * interface, so their failures can surface only as unchecked exceptions.
   */
  public List getUsersAssigned(String entityID, Set attrs, HashMap params);

  public List getUsersAssignedWithScope(String entityId, Set attrs, HashMap params, String scope);

  /**
   * The challenge getter returns a raw Map, while the setter requires a HashMap specifically.
   */
  public Map getUserChallengeValues(String usr, boolean isUserLogin)
    throws AccessDeniedException, UserManagerException;

  public void setUserChallengeValues(String usr, boolean isUserLogin, HashMap challenges)
    throws AccessDeniedException, UserManagerException;
}
