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
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * The extended interface for performing Oracle Identity Manager User
 * management operations.
 *
 */
public interface UserManagerExtended {

   // Locks the user account.
  public UserManagerResult lockx(String userId, boolean isUserLogin, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException;

   // Locks the user account.
  public UserManagerResult lockx(String userId, boolean isUserLogin, boolean manualLock, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException;

  /**
   * Looks up the single user whose attribute equals the given value. SearchKeyNotUniqueException
   * is declared because the attribute and value may match more than one user.
   */
  public UserManagerResult lockx(String attributeName, Object attributeValue, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException, SearchKeyNotUniqueException;

   // Locks the user account.
  public UserManagerResult lockx(String attributeName, Object attributeValue, boolean manualLock, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException, SearchKeyNotUniqueException;

  /**
   * Bulk form of lockx. The list is a raw ArrayList, so its element type is not checked at compile
   * time. The isUserLogin flag applies to every entry in the list.
   */
  public UserManagerResult lockx(ArrayList userIds, boolean isUserLogin, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException;

  /**
   * Bulk form that also carries the manualLock flag of the single-user overload. The same
   * isUserLogin flag applies to all entries.
   */
  public UserManagerResult lockx(ArrayList userIds, boolean isUserLogin, boolean manualLock, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException;

  //Deletes the user data.
  public UserManagerResult deletex(String userId, boolean isUserLogin, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserDeleteException, NoSuchUserException;

   //Deletes the user data.
  public UserManagerResult deletex(String attributeName, Object attributeValue, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserDeleteException, NoSuchUserException, SearchKeyNotUniqueException;

   //Deletes the user data.
  public UserManagerResult deletex(ArrayList userIds, boolean isUserLogin, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserDeleteException, NoSuchUserException;

  //Searches for a user record with the specified attributes.
  public List searchx(SearchCriteria criteria, Set retAttrs, HashMap configParams, String additionalInfo)
    throws AccessDeniedException, UserSearchException;

  //Creates the user record in the data store.
  public UserManagerResult createx(User user, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserAlreadyExistsException, UserCreateException;

  //Creates the user record in the data store.
  public UserManagerResult createx(User user, Map options, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserAlreadyExistsException, UserCreateException;

   //User is disabled.
  public UserManagerResult disablex(String userId, boolean isUserLogin, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserDisableException, NoSuchUserException;

   //User is disabled.
  public UserManagerResult disablex(String attributeName, Object attributeValue, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserDisableException, NoSuchUserException, SearchKeyNotUniqueException;

   //User is disabled.
  public UserManagerResult disablex(ArrayList userIds, boolean isUserLogin, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserDisableException, NoSuchUserException;

   //Enables the user account.
  public UserManagerResult enablex(String userId, boolean isUserLogin, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserEnableException, NoSuchUserException;

   //Enables the user account.
  public UserManagerResult enablex(String attributeName, Object attributeValue, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserEnableException, NoSuchUserException, SearchKeyNotUniqueException;

   //Enables the user account.
  public UserManagerResult enablex(ArrayList userIds, boolean isUserLogin, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserEnableException, NoSuchUserException;

   //Unlocks the account.
  public UserManagerResult unlockx(String userId, boolean isUserLogin, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserUnlockException, NoSuchUserException;

  // Unlocks the account.
  public UserManagerResult unlockx(String attributeName, Object attributeValue, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserUnlockException, NoSuchUserException, SearchKeyNotUniqueException;

   //Unlocks the account.
  public UserManagerResult unlockx(ArrayList userIds, boolean isUserLogin, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserUnlockException, NoSuchUserException;

  // Fetches the details of the specified user based on a primary key.
  public User getDetailsx(String userId, Set retAttrs, boolean isUserLogin, String additionalInfo)
    throws AccessDeniedException, NoSuchUserException, UserLookupException;

  /**
   * Same lookup as the four-argument getDetailsx, but the caller also passes an OperationContext.
   */
  public User getDetailsx(String userId, Set retAttrs, boolean isUserLogin, OperationContext operationContext, String additionalInfo)
    throws AccessDeniedException, NoSuchUserException, UserLookupException;

   //Fetches the details of the users based on a search key.
  public User getDetailsx(String attributeName, Object attributeValue, Set retAttrs, String additionalInfo)
    throws AccessDeniedException, NoSuchUserException, UserLookupException, SearchKeyNotUniqueException;

   //Changes the account password of the specified user.
  public void resetPasswordx(String userId, boolean isUserLogin, String additionalInfo)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  //Changes the account password of the specified user.
  public void resetPasswordx(String userId, boolean isUserLogin, boolean sendNotification, String additionalInfo)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  //Changes the account password of the specified user.
  public void resetPasswordx(String userId, boolean isUserLogin, Map options, String additionalInfo)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  // Performs updation of the attributes associated with the user record.
  public UserManagerResult modifyx(String attributeName, Object attributeValue, User user, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserModifyException, NoSuchUserException, SearchKeyNotUniqueException;

   //Performs updation of the attributes associated with the user record.
  public UserManagerResult modifyx(User user, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserModifyException, NoSuchUserException;

  // Performs updation of the attributes associated with the user record.
  public UserManagerResult modifyx(ArrayList userIds, HashMap attributes, boolean isUserLogin, String additionalInfo)
    throws ValidationFailedException, AccessDeniedException, UserModifyException,NoSuchUserException;
    
  // Returns the description of the specified policy.
  public String getPolicyDescriptionx(String policyName, Locale locale, String additionalInfo)
    throws UserManagerException;
  
  /**
   * Maps a user key to the user's login. Only AccessDeniedException and UserManagerException are
   * declared, and no NoSuchUserException.
   */
  public String getUserLoginx(String userKey, String additionalInfo)
    throws AccessDeniedException, UserManagerException;
  
  // Generates a new user name using the default policy.
  public String generateUserNameFromDefaultPolicyx(Map userData, String additionalInfo)
    throws UserNameGenerationException, UserManagerException;
  
  // Returns the list of current proxies who can perform actions on behalf of this login.
  public List getCurrentProxiesx(String userId, boolean isUserLogin, String additionalInfo)
    throws AccessDeniedException, NoSuchUserException, UserManagerException;

  /*Returns the list of all proxies who were assigned to perform actions on
    behalf of the user even if they are no longer proxies.*/
  public List getPastProxiesx(String userId, boolean isUserLogin, String additionalInfo)
    throws AccessDeniedException, NoSuchUserException, UserManagerException;

  /**
   * The proxy user is given by its numeric key, and the method returns a long. Among the proxy
   * methods, RecursiveProxyException is declared only by the add and update forms.
   */
  public long addProxyForUserx(String userId, long proxyUserKey, Date startDate, Date endDate, boolean isUserLogin, String additionalInfo)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException;

  /**
   * String counterpart of the long-key form. Both the proxy user and the returned value are
   * Strings.
   */
  public String addProxyForUserx(String userId, String proxyUserId, Date startDate, Date endDate, boolean isUserLogin, String additionalInfo)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException;

  /**
   * Updates the proxy with this long key from the entries in proxyData. It declares the same
   * exceptions as the String-key overload below.
   */
  public void updateProxyForUserx(long proxyKey, Map proxyData, String additionalInfo)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException; 
    
  /*Updates the proxy information for the specified user's proxy based on the proxy key.*/
  public void updateProxyForUserx(String proxyKey, Map proxyData, String additionalInfo)
    throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException;

  /**
   * Checks a user name against userData with no policy id. The only checked exception is
   * UserManagerException.
   */
  public boolean isUserNameValidx(String userName, Map userData, String additionalInfo)
    throws UserManagerException;

  /**
   * Same check as isUserNameValidx above, but against the policy named by policyId.
   */
  public boolean isUserNameValidx(String userName, String policyId, Map userData, String additionalInfo)
    throws UserManagerException;

  /**
   * The new password is passed as a char[] rather than a String. The locale and sendNotification
   * parameters control the notification.
   */
  public void changePasswordx(String userId, char[] newPassword, boolean isUserLogin, Locale locale, boolean sendNotification, String additionalInfo)
    throws NoSuchUserException, AccessDeniedException, UserManagerException;

  /**
   * Shortest changePasswordx form. It has no locale and no notification flag.
   */
  public void changePasswordx(String userId, char[] newPassword, boolean isUserLogin, String additionalInfo)
    throws NoSuchUserException, AccessDeniedException, UserManagerException;

  /**
   * Finds the user by attribute value. SearchKeyNotUniqueException is declared because the value
   * may match more than one user.
   */
  public void changePasswordx(String attributeName, Object attributeValue, char[] newPassword, String additionalInfo)
    throws NoSuchUserException, AccessDeniedException, UserManagerException, SearchKeyNotUniqueException;

  /**
   * Carries the notification flag but no locale.
   */
  public void changePasswordx(String userId, char[] newPassword, boolean isUserLogin, boolean sendNotification, String additionalInfo)
    throws NoSuchUserException, AccessDeniedException, UserManagerException;

  /**
   * Same as the locale and notification form plus one more boolean, extraFlag.
   */
  public void changePasswordx(String userId, char[] newPassword, boolean isUserLogin, Locale locale, boolean sendNotification, boolean extraFlag, String additionalInfo)
    throws NoSuchUserException, AccessDeniedException, UserManagerException;

  /**
   * Attribute-lookup form that also takes the notification flag.
   */
  public void changePasswordx(String attributeName, Object attributeValue, char[] newPassword, boolean sendNotification, String additionalInfo)
    throws NoSuchUserException, AccessDeniedException, UserManagerException, SearchKeyNotUniqueException;
    
  /*Returns the list of all proxies who can perform actions on behalf of this login.*/
  public List getAllProxiesx(String userId, boolean isUserLogin, String additionalInfo)
    throws AccessDeniedException, NoSuchUserException, UserManagerException;

  /**
   * Removes every proxy of the user in one call. No proxy key is needed.
   */
  public void removeAllProxiesForUserx(String userId, boolean isUserLogin, String additionalInfo)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  /**
   * Removes a single proxy by its long key. The options map is passed in along with the key.
   */
  public void removeProxyx(String userId, long proxyKey, Map options, boolean isUserLogin, String additionalInfo)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  /**
   * Same as the options form, but without an options map.
   */
  public void removeProxyx(String userId, long proxyKey, boolean isUserLogin, String additionalInfo)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;

  /**
   * String-key counterpart of the long-key removeProxyx.
   */
  public void removeProxyx(String userId, String proxyKey, boolean isUserLogin, String additionalInfo)
    throws NoSuchUserException, UserManagerException, AccessDeniedException;
    
  /**
   * Generates a user name from userData with no policy id.
   */
  public String generateUserNamex(Map userData, String additionalInfo)
    throws UserNameGenerationException, UserManagerException;

  /**
   * Generates a user name from userData using the given policyId.
   */
  public String generateUserNamex(String policyId, Map userData, String additionalInfo)
    throws UserNameGenerationException, UserManagerException;

  /*Returns a list of available User ID policies.*/
  public List getAllUserNamePoliciesx(Locale locale, String additionalInfo)
    throws UserManagerException;

  /**
   * Declares the same parameters and exceptions as generateUserNamex with a policyId.
   */
  public String generateUserNameFromPolicyx(String policyId, Map userData, String additionalInfo)
    throws UserNameGenerationException, UserManagerException;

  /**
   * Validates a user name against the default policy.
   */
  public boolean isUserNameValidForDefaultPolicyx(String userName, Map userData, String additionalInfo)
    throws UserManagerException;

  /**
   * Validates a user name against the policy named by policyId.
   */
  public boolean isUserNameValidForPolicyx(String userName, String policyId, Map userData, String additionalInfo)
    throws UserManagerException;

  /**
   * Returns the user's organization memberships. retAttrs limits the attributes that are returned.
   */
  public List getUserOrganizationMembershipsx(String userId, Set retAttrs, Map configParams, String additionalInfo)
    throws UserManagerException, AccessDeniedException; 
  
  /**
   * Declares no checked exceptions. Failures can only surface as unchecked exceptions.
   */
  public List getUsersAssignedx(String entityKey, Set retAttrs, HashMap configParams, String additionalInfo);

  /**
   * Same as getUsersAssignedx with an extra scope argument. It also declares no checked
   * exceptions.
   */
  public List getUsersAssignedWithScopex(String entityKey, Set retAttrs, HashMap configParams, String scope, String additionalInfo);
  
  // Gets the challenge values associated with a user
  public Map getUserChallengeValuesx(String userId, boolean isUserLogin, String additionalInfo)
    throws AccessDeniedException, UserManagerException;

  /**
   * Writes the user's challenge values from the given HashMap.
   */
  public void setUserChallengeValuesx(String userId, boolean isUserLogin, HashMap challengeValues, String additionalInfo)
    throws AccessDeniedException, UserManagerException;
  
  
}
