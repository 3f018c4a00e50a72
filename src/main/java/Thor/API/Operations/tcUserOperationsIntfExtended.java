/*
 * Declares the contract for user management calls that each end in a String context: creating,
 * enabling, disabling, deleting and unlocking users, searching users, managing proxies, changing
 * one's own password or credential, reading and setting challenge answers, and provisioning or
 * revoking objects, resources and app roles. Most queries return a tcResultSet. Single-key calls
 * declare tcUserNotFoundException, and their array-taking bulk counterparts add tcBulkException.
 * Search inputs are raw Maps and String arrays of attribute names, so callers and implementers
 * must agree on keys outside the type system. Only signatures are declared here, with no shared
 * state or required call order.
 */
package Thor.API.Operations;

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

import com.selmedor.xl.vo.ResourceData;

import java.util.Date;
import java.util.Map;

/**
 * Extended form of the user operations interface in which each method name ends in "x" and each
 * takes the caller's wrapped context as its trailing String argument. Several throws clauses list
 * tcAPIException twice, which Java allows and which changes nothing for callers.
 */
public abstract interface tcUserOperationsIntfExtended
{
	/**
	 * User attributes arrive as a raw Map, so a missing or malformed attribute can only surface at
	 * run time, through tcAttributeMissingException or tcInvalidAttributeException.
	 * tcDuplicateUserException is declared for a clash with an existing user, and the method
	 * returns a long.
	 */
	public abstract long createUserx(Map userDetails, String context)
	    throws tcAPIException, tcDuplicateUserException, tcAttributeMissingException, tcInvalidAttributeException, tcAPIException;

	/**
	 * Acts on a single user named by a long key and declares tcUserNotFoundException; disableUserx
	 * and deleteUserx have the same shape, and enableUsersx further down is the array form.
	 */
	public abstract void enableUserx(long iUsrKey, String context)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;

	public abstract void disableUserx(long iUsrKey, String context)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
	
	public abstract void deleteUserx(long iUsrKey, String context)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
	  
	/**
	 * Takes an explicit user key, whereas getChallengeValuesForSelfx takes only the context; both
	 * declare tcQuestionsNotDefinedException.
	 */
	public abstract tcResultSet getChallengeValuesForUserx(long userKey, String context)
    throws tcAPIException, tcQuestionsNotDefinedException, tcUserNotFoundException, tcAPIException;
	
	/**
	 * The two provisionObjectx overloads differ only in the boolean notify flag, which this one
	 * omits. Both return a long and declare tcProvisioningNotAllowedException besides the
	 * object-not-found and user-not-found exceptions.
	 */
	public abstract long provisionObjectx(long userKey, long orchKey, String context)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcUserNotFoundException, tcAPIException;

	/**
	 * Lets the caller pass notify explicitly. provisionResourcex further down repeats this pair of
	 * shapes but returns ResourceData instead of a long.
	 */
	public abstract long provisionObjectx(long userKey, long orchKey, boolean notify, String context)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcUserNotFoundException, tcAPIException;
	
	/**
	 * Proxy settings come in as a raw Map, and tcRecursiveProxyException is declared;
	 * setProxyForUserx declares the same exception.
	 */
	public abstract void updateProxyForUserx(long userKey, Map proxyDetails, String context)
    throws tcAPIException, tcUserNotFoundException, tcRecursiveProxyException, tcAPIException;

	public abstract tcResultSet getProxyListx(Map searchCriteria, String[] attributeNames, String context)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;

	public abstract tcResultSet getProxyDetailsx(long proxyKey, String context)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;

	/**
	 * Needs both the user key and the proxy key, and declares tcAPIException only once;
	 * deleteProxiesx takes just a user key.
	 */
	public abstract void deleteProxyx(long userKey, long proxyKey, String context)
    throws tcAPIException, tcUserNotFoundException;

	/**
	 * The three findUsersx overloads grow by one argument each: criteria only, then a revision
	 * string, then also the attribute names to return. None of them declares
	 * tcUserNotFoundException.
	 */
	public abstract tcResultSet findUsersx(Map searchCriteria, String context)
    throws tcAPIException, tcAPIException;

	public abstract tcResultSet findUsersx(Map searchCriteria, String revision, String context)
    throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet findUsersx(Map searchCriteria, String revision, String[] attributeNames, String context)
	    throws tcAPIException, tcAPIException;
	
	/**
	 * Takes the previously read tcResultSet together with a Map of changes and declares
	 * tcStaleDataUpdateException. This overload adds the updateForLocale flag that the one below
	 * omits.
	 */
	public abstract void updateUserx(tcResultSet details, Map updateDetails, boolean updateForLocale, String context)
    throws tcAPIException, tcUserNotFoundException, tcStaleDataUpdateException, tcAPIException;

	public abstract void updateUserx(tcResultSet details, Map updateDetails, String context)
	throws tcAPIException, tcUserNotFoundException, tcStaleDataUpdateException, tcAPIException;

	/**
	 * excludeList is an array of long keys; the next overload adds a search Map.
	 */
	public abstract tcResultSet getAvailableObjectsx(long[] excludeList, String context)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;

	public abstract tcResultSet getAvailableObjectsx(long[] excludeList, Map searchCriteria, String context)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;

	public abstract tcResultSet getObjectsx(long userKey, String context)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
	  
	public abstract tcResultSet getGroupsx(long userKey, String context)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
	 
	/**
	 * Looks groups up by a criteria Map instead of by a user key, yet still declares
	 * tcUserNotFoundException like the key-based overload above.
	 */
	public abstract tcResultSet getGroupsx(Map searchCriteria, String context)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
	
	public abstract tcResultSet getChallengeValuesForSelfx(String context)
    throws tcAPIException, tcQuestionsNotDefinedException, tcAPIException;
	
	public abstract tcResultSet getEncodedValuex(String propertyName, String propertyValue, String context)
    throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getMenuListx(long userkey, String context)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;
	
	/**
	 * One of the bulk calls, along with deleteUsersx, enableUsersx and unlockUsersx. Each takes a
	 * long array of user keys and declares tcBulkException on top of tcUserNotFoundException.
	 */
	public abstract void disableUsersx(long[] iUsrKey, String context)
    throws tcAPIException, tcUserNotFoundException, tcBulkException, tcAPIException;
	
	public abstract tcResultSet findAllUsersx(Map searchCriteria, String context)
    throws tcAPIException, tcAPIException;

	public abstract void deleteUsersx(long[] iUsrKey, String context)
    throws tcAPIException, tcUserNotFoundException, tcBulkException, tcAPIException;
	
	public abstract void enableUsersx(long[] iUsrKey, String context)
    throws tcAPIException, tcUserNotFoundException, tcBulkException, tcAPIException;
	
	/**
	 * Takes the old value followed by the new value twice. tcPasswordIncorrectException,
	 * tcPasswordMismatchException and tcPasswordPolicyException are declared, and
	 * changeCredForSelfx below has the same shape and the same exceptions.
	 */
	public abstract void changePasswordforSelfx(String oldPassword, String newPassword, String confirmPassword, String context)
    throws tcAPIException, tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException, tcAPIException;
	
	public abstract void changeCredForSelfx(String oldCredential, String newCredential, String confirmCredential, String context)
    throws tcAPIException, tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException, tcAPIException;
	
	public abstract tcResultSet getAvailableObjectsForSelfx(String context)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getAvailableObjectsForSelfx(Map searchCriteria, String context)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getAvailableObjectsForUserx(long[] orchList, String context)
	throws tcUserNotFoundException, tcAPIException, tcAPIException;
	
	public abstract tcResultSet getSelfProfilex(String context)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet getSelfProfileFilteredx(String[] attributeNames, String context)
	throws tcAPIException, tcAPIException;
	
	/**
	 * Adds paging and ordering to the short overload: highestLimit and lowestLimit ints, an
	 * orderBy array and a resolve flag. Both limits are int with highestLimit first, so swapping
	 * them at a call site still compiles.
	 */
	public abstract tcResultSet findUsersFilteredx(Map searchCriteria, String[] requiredList, int highestLimit, int lowestLimit, String[] orderBy, boolean resolve, String context)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet findUsersFilteredx(Map searchCriteria, String[] requiredList, String context)
	throws tcAPIException, tcAPIException;

	/**
	 * Takes the same criteria and required list as the short findUsersFilteredx overload, but
	 * returns an int count instead of a result set.
	 */
	public abstract int findUsersFilteredCountx(Map searchCriteria, String[] requiredList, String context)
	throws tcAPIException, tcAPIException;
	
	/**
	 * Takes only the user key besides the context, unlike getObjectsByTypex below.
	 */
	public abstract tcResultSet getObjectAuthorizationPermissionsx(long userKey, String context)
	throws tcAPIException, tcUserNotFoundException, tcAPIException;
	
	public abstract tcResultSet getObjectsByTypex(long userKey, String objectType, String context)
	throws tcAPIException, tcUserNotFoundException, tcAPIException;

	/**
	 * Narrows getObjectsByTypex by one more String, objectStatus, placed before the context.
	 */
	public abstract tcResultSet getObjectsByTypeStatusx(long userKey, String objectType, String objectStatus, String context)
	throws tcAPIException, tcUserNotFoundException, tcAPIException;

	/**
	 * Returns a String array rather than a tcResultSet and declares no not-found exception.
	 */
	public abstract String[] getUserFromObjectInfox(String objType, String infoField, String infoValue, String context)
	throws tcAPIException, tcAPIException;
	
	public abstract ResourceData provisionResourcex(long userKey, long orchKey, String context)
	throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcUserNotFoundException, tcAPIException;
	
	public abstract ResourceData provisionResourcex(long userKey, long orchKey, boolean notify, String context)
	throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcUserNotFoundException, tcAPIException;

	public abstract void revokeObjectx(long userKey, long orchKey, String context)
	throws tcAPIException, tcObjectNotFoundException, tcRevocationNotAllowedException, tcUserNotFoundException, tcAPIException;

	/**
	 * Array form of revokeObjectx for one user; it adds tcBulkException to the same exceptions.
	 */
	public abstract void revokeObjectsx(long userKey, long[] orchKeys, String context)
	throws tcAPIException, tcObjectNotFoundException, tcRevocationNotAllowedException, tcUserNotFoundException, tcBulkException, tcAPIException;
	
	/**
	 * enableAppForUserx and disableAppForUserx act on a single app-role key. Their plural forms
	 * take a long array and add tcBulkException.
	 */
	public abstract void enableAppForUserx(long userKey, long approleKey, String context)
	throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcAPIException;
	
	public abstract void enableAppsForUserx(long userKey, long[] approleKeys, String context)
	throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException, tcAPIException;
	
	public abstract void disableAppForUserx(long userKey, long approleKey, String context)
	throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcAPIException;
	
	public abstract void disableAppsForUserx(long userKey, long[] approleKeys, String context)
	throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException, tcAPIException;
	
	public abstract tcResultSet getMenuListForSelfx(String context)
	throws tcAPIException, tcAPIException;
	
	/**
	 * The Map carries the challenge responses. compareChallengeValuesForSelfx below declares the
	 * count mismatch but not tcInvalidQuestionException, and returns a boolean.
	 */
	public abstract void setChallengeValuesForSelfx(Map challengeResponseData, String context)
	throws tcNumberOfChallengesMismatchException, tcAPIException, tcInvalidQuestionException, tcAPIException;
	
	public abstract boolean compareChallengeValuesForSelfx(Map challengeResposneData, String context)
	throws tcNumberOfChallengesMismatchException, tcAPIException, tcAPIException;

	public abstract boolean isChallengeQuestionsSetForSelfx(String context)
	throws tcAPIException, tcAPIException;
	
	public abstract void unlockUsersx(long[] iUsrKey, String context)
	throws tcAPIException, tcUserNotFoundException, tcBulkException, tcAPIException;
	
	public abstract void deleteProxiesx(long iUsrKey, String context)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
	
	/**
	 * Takes a start Date and an end Date, returns a long, and declares tcRecursiveProxyException
	 * like updateProxyForUserx.
	 */
	public abstract long setProxyForUserx(long userKey, long proxyKey, Date startDate, Date endDate, String context)
	throws tcAPIException, tcUserNotFoundException, tcRecursiveProxyException, tcAPIException;
	
	public abstract tcResultSet getProxiedUserx(long iUsrKey, String context)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;
	
	/**
	 * Takes two account keys and a moveResource flag. This call and the three service-account
	 * calls below declare only tcAPIException.
	 */
	public abstract void relinkAccountx(long accountKey, long targetAccountKey, boolean moveResource, String context)
	throws tcAPIException, tcAPIException;
	
	public abstract void moveServiceAccountx(long fromUserKey, long toUserKey, String context)
	throws tcAPIException, tcAPIException;

	public abstract void changeToServiceAccountx(long accountKey, String context)
	throws tcAPIException, tcAPIException;
	
	public abstract void changeFromServiceAccountx(long accountKey, String context)
	throws tcAPIException, tcAPIException;

	public abstract tcResultSet getUnAssignedGroupsx(long userKey, String context)
	throws tcAPIException, tcUserNotFoundException, tcAPIException;
	
	/**
	 * Takes the same userKey and orchKey pair as provisionObjectx and provisionResourcex but
	 * returns a boolean, and it does not declare tcProvisioningNotAllowedException.
	 */
	public abstract boolean canResourceBeProvisionedx(long userKey, long orchKey, String context)
	throws tcAPIException, tcUserNotFoundException, tcObjectNotFoundException, tcAPIException;

	public abstract tcResultSet getActiveUsersx(Map searchCriteria, String context)
	throws tcAPIException, tcAPIException;
	
	public abstract tcResultSet findAllUsersFilteredx(Map searchCriteria, String[] returnAttrs, String context)
	throws tcAPIException, tcAPIException;

	/**
	 * The first argument is the reason for the lock; the second is the context.
	 */
	public abstract void lockSelfx(String reason, String context)
    throws tcAPIException, tcUserNotFoundException, tcAPIException;

	public abstract String getNamex(String context)
	throws tcAPIException;

	/**
	 * closex declares no checked exceptions, and neither do the three locale setters that follow.
	 */
	public abstract void closex(String context);

	/**
	 * setCountryx, setLanguagex and setVariantx each take the single locale part their name refers
	 * to, and the context after it.
	 */
	public abstract void setCountryx(String country, String context);

	public abstract void setLanguagex(String language, String context);

	public abstract void setVariantx(String variant, String context);
	
}
