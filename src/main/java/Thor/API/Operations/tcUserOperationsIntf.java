/*
 * Declares user administration operations. These cover creating, deleting, enabling, disabling and
 * unlocking users; password and challenge handling for the caller; user searches by criteria map;
 * group, object and proxy queries; and account relinking and service-account changes. The
 * interface extends tcUtilityOperationsIntf. Unlike the Extended interfaces, none of these methods
 * takes a context string, and queries mostly return a tcResultSet. Where a single-key method has
 * an array counterpart, such as deleteUser and deleteUsers, the array form also declares
 * tcBulkException.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcDuplicateUserException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidQuestionException;
import Thor.API.Exceptions.tcNumberOfChallengesMismatchException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcPasswordIncorrectException;
import Thor.API.Exceptions.tcPasswordMismatchException;
import Thor.API.Exceptions.tcPasswordPolicyException;
import Thor.API.Exceptions.tcProvisioningNotAllowedException;
import Thor.API.Exceptions.tcQuestionsNotDefinedException;
import Thor.API.Exceptions.tcRecursiveProxyException;
import Thor.API.Exceptions.tcRevocationNotAllowedException;
import Thor.API.Exceptions.tcStaleDataUpdateException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.ejb.beansimpl.tcUserOperationsBean;
import com.selmedor.xl.vo.ResourceData;

import java.util.Date;
import java.util.Map;

import oracle.iam.platform.Role;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.annotations.ServiceMethod;

/**
 * The implementation attribute names tcUserOperationsBean as the class behind this interface. cmt
 * and audit are both set to true.
 */
@Service(cmt = true, implementation = tcUserOperationsBean.class, audit = true)
public abstract interface tcUserOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Returns a long. It declares separate exceptions for a duplicate user, a missing attribute and
   * an invalid attribute, so callers can tell these cases apart.
   */
  public abstract long createUser(Map attributes)
    throws tcAPIException, tcDuplicateUserException, tcAttributeMissingException, tcInvalidAttributeException, tcAPIException;
  
  public abstract void deleteUser(long userKey)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
  
  public abstract void deleteUsers(long[] userKeys)
    throws tcAPIException, tcUserNotFoundException, tcBulkException, tcAPIException;
  
  public abstract void disableUser(long userKey)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
  
  public abstract void disableUsers(long[] userKeys)
    throws tcAPIException, tcUserNotFoundException, tcBulkException, tcAPIException;
  
  public abstract void enableUser(long userKey)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
  
  public abstract void enableUsers(long[] userKeys)
    throws tcAPIException, tcUserNotFoundException, tcBulkException, tcAPIException;
  
  /**
   * changePasswordforSelf and changeCredForSelf share the same three-string parameter shape and
   * the same declared exceptions. Neither takes a user key.
   */
  public abstract void changePasswordforSelf(String oldPassword, String newPassword, String confirmPassword)
    throws tcAPIException, tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException, tcAPIException;
  
  public abstract void changeCredForSelf(String oldCredential, String newCredential, String confirmCredential)
    throws tcAPIException, tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException, tcAPIException;
  
  /**
   * Overloaded with a criteria form just below. Neither form takes a user key, unlike
   * getAvailableObjectsForUser and getAvailableObjects.
   */
  public abstract tcResultSet getAvailableObjectsForSelf()
    throws tcAPIException, tcAPIException;
  
  public abstract tcResultSet getAvailableObjectsForSelf(Map criteria)
    throws tcAPIException, tcAPIException;
  
  /**
   * getAvailableObjectsForUser(long[]) and getAvailableObjects(long[]) have the same parameters
   * and exceptions. Only getAvailableObjects adds an overload that also takes a criteria map.
   */
  public abstract tcResultSet getAvailableObjectsForUser(long[] userKeys)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;
  
  public abstract tcResultSet getAvailableObjects(long[] userKeys)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;
  
  public abstract tcResultSet getAvailableObjects(long[] userKeys, Map criteria)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;
  
  public abstract tcResultSet getSelfProfile()
    throws tcAPIException, tcAPIException;
  
  @ServiceMethod(allowedoimrole = Role.challengenotset)
  public abstract tcResultSet getSelfProfileFiltered(String[] fields)
    throws tcAPIException, tcAPIException;
  
  /**
   * The three findUsers overloads add, in turn, a sortColumn and then a fields array to the
   * criteria map.
   */
  public abstract tcResultSet findUsers(Map criteria)
    throws tcAPIException, tcAPIException;
  
  public abstract tcResultSet findUsers(Map criteria, String sortColumn)
    throws tcAPIException, tcAPIException;
  
  public abstract tcResultSet findUsers(Map criteria, String sortColumn, String[] fields)
    throws tcAPIException, tcAPIException;
  
  /**
   * Adds startRow, pageSize, an orderBy array and an ascending flag to the criteria and fields
   * taken by the two-argument findUsersFiltered.
   */
  public abstract tcResultSet findUsersFiltered(Map criteria, String[] fields, int startRow, int pageSize, String[] orderBy, boolean ascending)
    throws tcAPIException, tcAPIException;
  
  public abstract tcResultSet findUsersFiltered(Map criteria, String[] fields)
    throws tcAPIException, tcAPIException;
  
  /**
   * Takes the same criteria and fields as findUsersFiltered but returns an int instead of a
   * tcResultSet.
   */
  public abstract int findUsersFilteredCount(Map criteria, String[] fields)
    throws tcAPIException, tcAPIException;
  
  /**
   * getGroups is overloaded: by a user key here and by a criteria map at the end of the interface.
   * Both declare tcUserNotFoundException.
   */
  public abstract tcResultSet getGroups(long userKey)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract tcResultSet getObjectAuthorizationPermissions(long userKey)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract tcResultSet getObjects(long userKey)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
  
  /**
   * Takes a user key and an objectType string. Unlike getObjects and getObjectsByTypeStatus, it is
   * not deprecated.
   */
  public abstract tcResultSet getObjectsByType(long userKey, String objectType)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract tcResultSet getObjectsByTypeStatus(long userKey, String objectType, String status)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
  
  /**
   * Takes an object name, a field name and a field value, and returns a String array rather than a
   * tcResultSet.
   */
  public abstract String[] getUserFromObjectInfo(String objectName, String fieldName, String fieldValue)
    throws tcAPIException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract long provisionObject(long userKey, long objectKey)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcUserNotFoundException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract long provisionObject(long userKey, long objectKey, boolean flag)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcUserNotFoundException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract ResourceData provisionResource(long userKey, long objectKey)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcUserNotFoundException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract ResourceData provisionResource(long userKey, long objectKey, boolean flag)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcUserNotFoundException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract void revokeObject(long userKey, long objectInstanceKey)
    throws tcAPIException, tcObjectNotFoundException, tcRevocationNotAllowedException, tcUserNotFoundException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract void revokeObjects(long userKey, long[] objectInstanceKeys)
    throws tcAPIException, tcObjectNotFoundException, tcRevocationNotAllowedException, tcUserNotFoundException, tcBulkException, tcAPIException;
  
  /**
   * Takes a tcResultSet and a map of attributes and declares tcStaleDataUpdateException. The
   * overload below takes the same two arguments without the boolean flag.
   */
  public abstract void updateUser(tcResultSet userData, Map attributes, boolean flag)
    throws tcAPIException, tcUserNotFoundException, tcStaleDataUpdateException, tcAPIException;
  
  public abstract void updateUser(tcResultSet userData, Map attributes)
    throws tcAPIException, tcUserNotFoundException, tcStaleDataUpdateException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract void enableAppForUser(long userKey, long objectInstanceKey)
    throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract void enableAppsForUser(long userKey, long[] objectInstanceKeys)
    throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract void disableAppForUser(long userKey, long objectInstanceKey)
    throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract void disableAppsForUser(long userKey, long[] objectInstanceKeys)
    throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract tcResultSet getMenuListForSelf()
    throws tcAPIException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract tcResultSet getMenuList(long userKey)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;
  
  /**
   * findAllUsers and findAllUsersFiltered take the same criteria map, and for the filtered form
   * the same fields array, as findUsers and findUsersFiltered.
   */
  public abstract tcResultSet findAllUsers(Map criteria)
    throws tcAPIException, tcAPIException;
  
  /**
   * Also annotated with Role.challengenotset. The other challenge calls for the caller,
   * getChallengeValuesForSelf, compareChallengeValuesForSelf and isChallengeQuestionsSetForSelf,
   * carry no such annotation.
   */
  @ServiceMethod(allowedoimrole = Role.challengenotset)
  public abstract void setChallengeValuesForSelf(Map challengeAnswers)
    throws tcNumberOfChallengesMismatchException, tcAPIException, tcInvalidQuestionException, tcAPIException;
  
  public abstract tcResultSet getChallengeValuesForSelf()
    throws tcAPIException, tcQuestionsNotDefinedException, tcAPIException;
  
  /**
   * The user-key form of getChallengeValuesForSelf. It adds tcUserNotFoundException to
   * tcQuestionsNotDefinedException.
   */
  public abstract tcResultSet getChallengeValuesForUser(long userKey)
    throws tcAPIException, tcQuestionsNotDefinedException, tcUserNotFoundException, tcAPIException;
  
  /**
   * Returns a boolean for the given answers map and declares
   * tcNumberOfChallengesMismatchException.
   */
  public abstract boolean compareChallengeValuesForSelf(Map challengeAnswers)
    throws tcNumberOfChallengesMismatchException, tcAPIException, tcAPIException;
  
  public abstract boolean isChallengeQuestionsSetForSelf()
    throws tcAPIException, tcAPIException;
  
  /**
   * Unlocking exists only in array form, with tcBulkException declared.
   */
  public abstract void unlockUsers(long[] userKeys)
    throws tcAPIException, tcUserNotFoundException, tcBulkException, tcAPIException;
  
  public abstract tcResultSet getProxyDetails(long userKey)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
  
  public abstract void deleteProxies(long userKey)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
  
  /**
   * Takes both a user key and a proxy key, whereas deleteProxies takes only the user key.
   */
  public abstract void deleteProxy(long userKey, long proxyKey)
    throws tcAPIException, tcUserNotFoundException;
  
  /**
   * Returns a long. updateProxyForUser then takes a long proxyKey with an attribute map, and both
   * declare tcRecursiveProxyException.
   */
  public abstract long setProxyForUser(long userKey, long proxyUserKey, Date startDate, Date endDate)
    throws tcAPIException, tcUserNotFoundException, tcRecursiveProxyException, tcAPIException;
  
  public abstract void updateProxyForUser(long proxyKey, Map attributes)
    throws tcAPIException, tcUserNotFoundException, tcRecursiveProxyException, tcAPIException;
  
  public abstract tcResultSet getProxiedUser(long userKey)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
  
  /**
   * relinkAccount, moveServiceAccount, changeToServiceAccount and changeFromServiceAccount all
   * take an objectInstanceKey and declare only tcAPIException. Only relinkAccount adds a boolean
   * flag.
   */
  public abstract void relinkAccount(long objectInstanceKey, long userKey, boolean flag)
    throws tcAPIException, tcAPIException;
  
  public abstract void moveServiceAccount(long objectInstanceKey, long userKey)
    throws tcAPIException, tcAPIException;
  
  public abstract void changeToServiceAccount(long objectInstanceKey)
    throws tcAPIException, tcAPIException;
  
  public abstract void changeFromServiceAccount(long objectInstanceKey)
    throws tcAPIException, tcAPIException;
  
  public abstract tcResultSet getUnAssignedGroups(long userKey)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
  
  /**
   * @deprecated
   */
  @Deprecated
  public abstract boolean canResourceBeProvisioned(long userKey, long objectKey)
    throws tcAPIException, tcUserNotFoundException, tcObjectNotFoundException, tcAPIException;
  
  /**
   * Takes a lookupCode and a value and returns a tcResultSet.
   */
  public abstract tcResultSet getEncodedValue(String lookupCode, String value)
    throws tcAPIException, tcAPIException;
  
  public abstract tcResultSet getActiveUsers(Map criteria)
    throws tcAPIException, tcAPIException;
  
  /**
   * Declares tcUserNotFoundException even though it takes a criteria map and a fields array rather
   * than a user key.
   */
  public abstract tcResultSet getProxyList(Map criteria, String[] fields)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;
  
  public abstract tcResultSet findAllUsersFiltered(Map criteria, String[] fields)
    throws tcAPIException, tcAPIException;
  
  /**
   * Takes a reason string and no user key, yet declares tcUserNotFoundException.
   */
  public abstract void lockSelf(String reason)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
  
  /**
   * The criteria-map overload of getGroups(long). It still declares tcUserNotFoundException.
   */
  public abstract tcResultSet getGroups(Map criteria)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
}
