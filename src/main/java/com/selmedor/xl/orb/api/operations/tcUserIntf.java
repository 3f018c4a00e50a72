/*
 * Declares the remote operations on users: creating, deleting, enabling, disabling and unlocking
 * them, searching, provisioning and revoking objects, enabling or disabling a user's applications,
 * and managing self-service data such as passwords, profile, menus, challenge answers and contact
 * information. createUser returns the long key the per-user methods take as userKey, and
 * provisionObject returns a long that pairs with the objectInstanceKey parameters. Each bulk
 * method takes a long[] of keys and also declares tcBulkException. Methods named "ForSelf" take no
 * user key.
 */
package com.selmedor.xl.orb.api.operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcContactTypeNotFoundException;
import Thor.API.Exceptions.tcContactTypeNotUniqueException;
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
import Thor.API.Exceptions.tcRevocationNotAllowedException;
import Thor.API.Exceptions.tcUserContactInformationNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;

import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public abstract interface tcUserIntf
  extends tcUtilityIntf
{
  /**
   * The three exceptions besides tcAPIException separate a clash with an existing user from
   * missing or invalid attributes.
   */
  public abstract long createUser(tcMapping[] attributes)
    throws tcAPIException, tcDuplicateUserException, tcAttributeMissingException, tcInvalidAttributeException;
  
  public abstract void deleteUser(long userKey)
    throws tcAPIException, tcUserNotFoundException;
  
  /**
   * Bulk form of deleteUser; disableUsers and enableUsers follow the same pattern of a long[] plus
   * tcBulkException.
   */
  public abstract void deleteUsers(long[] userKeys)
    throws tcAPIException, tcUserNotFoundException, tcBulkException;
  
  public abstract void disableUser(long userKey)
    throws tcAPIException, tcUserNotFoundException;
  
  public abstract void disableUsers(long[] userKeys)
    throws tcAPIException, tcUserNotFoundException, tcBulkException;
  
  public abstract void enableUser(long userKey)
    throws tcAPIException, tcUserNotFoundException;
  
  public abstract void enableUsers(long[] userKeys)
    throws tcAPIException, tcUserNotFoundException, tcBulkException;
  
  /**
   * Exists only in bulk form; no single-key unlock is declared.
   */
  public abstract void unlockUsers(long[] userKeys)
    throws tcAPIException, tcUserNotFoundException, tcBulkException;
  
  public abstract tcDataSetData findUsers(tcMapping[] attributes)
    throws tcAPIException;
  
  /**
   * Has the same signature as findUsers.
   */
  public abstract tcDataSetData findAllUsers(tcMapping[] attributes)
    throws tcAPIException;
  
  /**
   * Same parameters and exceptions as changePasswordforSelf; both take the new password twice, and
   * tcPasswordMismatchException is declared alongside the incorrect-password and policy
   * exceptions.
   */
  public abstract void changeCredForSelf(String oldPassword, String newPassword, String confirmPassword)
    throws tcAPIException, tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException;
  
  public abstract void changePasswordforSelf(String oldPassword, String newPassword, String confirmPassword)
    throws tcAPIException, tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException;
  
  public abstract tcDataSetData getAvailableObjectsForSelfData()
    throws tcAPIException;
  
  /**
   * Takes an array of user keys; getAvailableObjectsData below has the same signature.
   */
  public abstract tcDataSetData getAvailableObjectsForUserData(long[] userKeys)
    throws tcUserNotFoundException, tcAPIException;
  
  public abstract tcDataSetData getAvailableObjectsData(long[] userKeys)
    throws tcUserNotFoundException, tcAPIException;
  
  public abstract tcDataSetData getSelfProfileData()
    throws tcAPIException;
  
  public abstract tcDataSetData getGroupsData(long userKey)
    throws tcAPIException, tcUserNotFoundException;
  
  public abstract tcDataSetData getObjectAuthorizationPermissionsData(long userKey)
    throws tcAPIException, tcUserNotFoundException;
  
  public abstract tcDataSetData getObjectsData(long userKey)
    throws tcAPIException, tcUserNotFoundException;
  
  public abstract tcDataSetData getObjectsByTypeData(long userKey, String objectType)
    throws tcAPIException, tcUserNotFoundException;
  
  /**
   * Extends getObjectsByTypeData with a status String to narrow the result.
   */
  public abstract tcDataSetData getObjectsByTypeStatusData(long userKey, String objectType, String status)
    throws tcAPIException, tcUserNotFoundException;
  
  /**
   * Looks up by object name, field name and field value, and returns a String[].
   */
  public abstract String[] getUserFromObjectInfo(String objectName, String fieldName, String fieldValue)
    throws tcAPIException;
  
  /**
   * The returned long is the kind of key that revokeObject and the app enable/disable calls take
   * as objectInstanceKey.
   */
  public abstract long provisionObject(long userKey, long objectKey)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcUserNotFoundException;
  
  /**
   * Takes an object instance key, not the object key passed to provisionObject, and can be refused
   * with tcRevocationNotAllowedException.
   */
  public abstract void revokeObject(long userKey, long objectInstanceKey)
    throws tcAPIException, tcObjectNotFoundException, tcRevocationNotAllowedException, tcUserNotFoundException;
  
  public abstract void revokeObjects(long userKey, long[] objectInstanceKeys)
    throws tcAPIException, tcObjectNotFoundException, tcRevocationNotAllowedException, tcUserNotFoundException, tcBulkException;
  
  /**
   * Like findUsers, with fieldsToReturn limiting the columns in the result.
   */
  public abstract tcDataSetData findUsersFiltered(tcMapping[] attributes, String[] fieldsToReturn)
    throws tcAPIException;
  
  /**
   * Identifies the user by a tcDataSetData rather than a long key, the type findUsers returns.
   */
  public abstract void updateUserData(tcDataSetData user, tcMapping[] attributes)
    throws tcAPIException, tcUserNotFoundException;
  
  public abstract void enableAppForUser(long userKey, long objectInstanceKey)
    throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException;
  
  /**
   * Bulk form of enableAppForUser over several instance keys of one user; disableAppsForUser
   * mirrors it.
   */
  public abstract void enableAppsForUser(long userKey, long[] objectInstanceKeys)
    throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException;
  
  public abstract void disableAppForUser(long userKey, long objectInstanceKey)
    throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException;
  
  public abstract void disableAppsForUser(long userKey, long[] objectInstanceKeys)
    throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException;
  
  public abstract tcDataSetData getMenuListData(long userKey)
    throws tcUserNotFoundException, tcAPIException;
  
  public abstract tcDataSetData getMenuListForSelfData()
    throws tcAPIException;
  
  /**
   * Declares tcNumberOfChallengesMismatchException, so a call with the wrong number of challenge
   * entries is refused.
   */
  public abstract void setChallengeValuesForSelfData(tcMapping[] challenges)
    throws tcNumberOfChallengesMismatchException, tcAPIException, tcInvalidQuestionException;
  
  public abstract tcDataSetData getChallengeValuesForSelfData()
    throws tcAPIException, tcQuestionsNotDefinedException;
  
  /**
   * Returns a boolean result of the comparison rather than throwing on a mismatch.
   */
  public abstract boolean compareChallengeValuesForSelfData(tcMapping[] challenges)
    throws tcAPIException;
  
  /**
   * Adding declares tcContactTypeNotUniqueException, while updating declares
   * tcUserContactInformationNotFoundException, so add needs no entry of that type and update needs
   * one.
   */
  public abstract void addContactInformation(long userKey, String contactType, tcMapping[] attributes)
    throws tcAPIException, tcUserNotFoundException, tcContactTypeNotUniqueException, tcContactTypeNotFoundException;
  
  public abstract void updateContactInformation(long userKey, String contactType, tcMapping[] attributes)
    throws tcAPIException, tcUserNotFoundException, tcUserContactInformationNotFoundException, tcContactTypeNotFoundException;
  
  public abstract Object _deref();
}
