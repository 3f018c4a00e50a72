package oracle.iam.passwordmgmt.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Level;

import oracle.iam.exception.OIMError;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.domain.determination.PasswordPolicyDeterminer;
import oracle.iam.passwordmgmt.impl.PasswordMgmtLogger;
import oracle.iam.passwordmgmt.resources.LRB;
import oracle.iam.passwordmgmt.vo.Constants;
import oracle.iam.passwordmgmt.vo.OimPasswordPolicy;
import oracle.iam.passwordmgmt.vo.PasswordPolicyDescription;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.passwordmgmt.vo.PasswordPolicyViolationsDescription;
import oracle.iam.passwordmgmt.vo.UserInfo;
import oracle.iam.passwordmgmt.vo.ValidationResult;
import oracle.iam.passwordmgmt.vo.rules.PasswordRuleDescription;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.utils.OIMMessageResourcesUtil;
import oracle.iam.platform.utils.SuperResourceBundle;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.crypto.CryptoException;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.idm.common.ipf.api.password.PasswordCharSet;
import oracle.idm.common.ipf.api.vo.PasswordValidationResult;
import oracle.idm.common.ipf.api.vo.UserStatus;

import org.eclipse.persistence.queries.ReadAllQuery;

/**
 * Contains utility methods that can be reused by different password management components
 */
public abstract class Utils {
	// default fetch size when only start index is specified
	public static final int DEFAULT_FETCH_SIZE = -1;

	// minimum search index that can be specified
	public static final int MIN_SEARCH_INDEX = 0;

	/**
	 * Sort order for displaying password policies
	 */
	public enum SortOrder {
		ASCENDING, DESCENDING
	}

	/**
	 * Converts character array to an equivalent list of Character objects.
	 * 
	 * @param charArray
	 *            array of primitive char
	 * @return list of character objects
	 */
	public static java.util.List<java.lang.Character> toCharacterList(char[] charArray) {
		java.util.List<Character> characterList = new java.util.ArrayList<Character>();
		for (char character : charArray) {
			characterList.add(character);
		}
		return characterList;
	}

	/**
	 * Constructs list by adding the elements of the collection.
	 * 
	 * @param charSet
	 *            a collection of character objects
	 * @return list containing elements of the specified collection
	 */
	public static java.util.List<java.lang.Character> getAsList(java.util.Set<Character> charSet) {
		java.util.List<Character> charList = new java.util.ArrayList<Character>();
		charList.addAll(charSet);
		return charList;
	}

	/**
	 * Gets the number of unique characters in the specified character list.
	 * 
	 * @param charList
	 *            list containing characters to be inspected.
	 * @return number of unique characters in the list.
	 */
	public static int countUniqueChars(java.util.List<Character> charList) {
		// Duplicates are collapsed by the set. For example, "aab" gives 2.
		java.util.Set<Character> uniqueChars = new java.util.HashSet<Character>();
		for (Character character : charList) {
			uniqueChars.add(character);
		}
		return uniqueChars.size();
	}

	/**
	 * Gets the number of numerals in the specified character list.
	 * 
	 * @param charList
	 *            list containing characters to be inspected.
	 * @return the number of numerals in the specified list.
	 */
	public static int countNumerals(java.util.List<Character> charList) {
		int numeralsCount = 0;
		for (Character character : charList) {
			if (Character.isDigit(character))
				numeralsCount++;
		}
		return numeralsCount;
	}

	/**
	 * Gets the number of numerals in the specified char array.
	 * 
	 * @param charArray
	 *            array containing characters to be inspected.
	 * @return number of numerals in the specified char array.
	 */
	public static int countNumerals(char[] charArray) {
		int numeralsCount = 0;
		// Each char is boxed for the Character tests. A null list or array throws
		// NullPointerException in all of these counters.
		for (Character character : charArray) {
			if (Character.isDigit(character))
				numeralsCount++;
		}
		return numeralsCount;
	}

	/**
	 * Gets the number of upper-case characters in the specified character list.
	 * 
	 * @param charList
	 *            list containing characters to be inspected.
	 * @return number of upper-case characters the in the specified list.
	 */
	public static int countUpperCaseChars(java.util.List<Character> charList) {
		int count = 0;
		for (Character character : charList) {
			if (Character.isUpperCase(character))
				count++;
		}
		return count;
	}

	/**
	 * Gets the number of upper-case characters in the specified char array.
	 * 
	 * @param charArray
	 *            array containing characters to be inspected.
	 * @return number of upper-case characters in the specified char array.
	 */
	public static int countUpperCaseChars(char[] charArray) {
		int count = 0;
		for (Character character : charArray) {
			if (Character.isUpperCase(character))
				count++;
		}
		return count;
	}

	/**
	 * Gets the number of lower-case characters in the specified character list.
	 * 
	 * @param charList
	 *            list containing characters to be inspected.
	 * @return number of lower-case characters in the specified list.
	 */
	public static int countLowerCaseChars(java.util.List<Character> charList) {
		int count = 0;
		for (Character character : charList) {
			if (Character.isLowerCase(character))
				count++;
		}
		return count;
	}

	/**
	 * Gets the number of lower-case characters in the specified char array.
	 * 
	 * @param charArray
	 *            array containing characters to be inspected.
	 * @return the number of lower-case characters in the char array.
	 */
	public static int countLowerCaseChars(char[] charArray) {
		int count = 0;
		for (Character character : charArray) {
			if (Character.isLowerCase(character))
				count++;
		}
		return count;
	}

	/**
	 * Gets the number of special characters in the specified char array.
	 * 
	 * @param charArray
	 *            array containing characters to be inspected.
	 * @return total number of special characters in the specified char array.
	 */
	public static int countSpecialChars(char[] charArray) {
		// Membership is tested against the shared PasswordCharSet special-character list.
		java.util.Set<Character> specialChars = getSpecialChars();
		int count = 0;
		for (int i = 0; i < charArray.length; i++) {
			if (specialChars.contains(charArray[i]))
				count++;
		}
		return count;
	}

	/**
	 * Gets the number of alpha alphanumerals in the specified character list.
	 * 
	 * @param charList
	 *            list containing characters to be inspected.
	 * @return total number of alphanumeric characters.
	 */
	public static int countAlphanumerals(java.util.List<Character> charList) {
		int count = 0;
		for (Character character : charList) {
			if (Character.isLetter(character) || Character.isDigit(character))
				count++;
		}
		return count;
	}

	/**
	 * Gets the number of ALPHANUMERICs in the specified char array.
	 * 
	 * @param charArray
	 *            array containing characters to be inspected.
	 * @return number of alphanumeric characters.
	 */
	public static int countAlphanumerals(char[] charArray) {
		int count = 0;
		for (Character character : charArray) {
			if (Character.isLetter(character) || Character.isDigit(character))
				count++;
		}
		return count;
	}

	/**
	 * Gets the number of UNICODE characters in the specified character array.
	 * 
	 * @param charArray
	 *            array containing characters to be inspected.
	 * @return number of Unicode characters in the list.
	 */
	public static int countUnicodeChars(char[] charArray) {
		// check preconditions
		if (charArray == null || charArray.length == 0)
			return 0;

		int numUnicodeChars = 0;
		for (int i = 0; i < charArray.length; i++) {
			// Counts letters that are neither lower nor upper case, such as CJK ideographs. Digits
			// and symbols are never counted. A null or empty array gives 0.
			if (Character.isLetter(charArray[i]) && !Character.isLowerCase(charArray[i])
					&& !Character.isUpperCase(charArray[i])) {
				numUnicodeChars++;
			}
		}
		return numUnicodeChars;
	}

	/**
	 * Gets set of special characters.
	 * 
	 * @return set of special characters.
	 */
	private static Set<Character> getSpecialChars() {
		// A new set is built on every call, so counting loops fetch it once outside the loop.
		return getAsSet(PasswordCharSet.SPECIAL_CHARACTERS);
	}

	/**
	 * Gets the specified character array as a set of characters.
	 * 
	 * @param charArray
	 *            array containing characters to be returned as a set.
	 * @return set containing the characters in the char array.
	 */
	public static java.util.Set<java.lang.Character> getAsSet(Character[] charArray) {
		java.util.Set<java.lang.Character> characters = new java.util.HashSet<java.lang.Character>();
		characters.addAll(Arrays.asList(charArray));
		return characters;
	}

	/**
	 * Gets the number of special characters in the specified character list.
	 * 
	 * @param passwordBuffer
	 *            list containing characters to be inspected.
	 * @return number of special characters.
	 */
	public static int countSpecialChars(java.util.List<Character> passwordBuffer) {
		int count = 0;
		java.util.Set<Character> specialChars = getSpecialChars();
		for (Character character : passwordBuffer) {
			if (specialChars.contains(character))
				count++;
		}
		return count;
	}

	/**
	 * Checks whether the specified character is a special character.
	 * 
	 * @param character
	 *            character to be check for membership in special-characters.
	 * @return true if the character is a special character; false otherwise.
	 */
	public static boolean isSpecialCharacter(Character character) {
		return getSpecialChars().contains(character);
	}

	/**
	 * Converts the listed characters to a primitive char array.
	 * 
	 * @param charList
	 *            list containing character objects.
	 * @return array containing primitive characters.
	 */
	public static char[] toCharArray(List<Character> charList) {
		// A null element in the list throws NullPointerException during unboxing.
		int passwordLength = charList.size();
		char[] passwordCharArray = new char[passwordLength];
		for (int i = 0; i < passwordLength; i++) {
			passwordCharArray[i] = charList.get(i);
		}
		return passwordCharArray;
	}

	/**
	 * Randomly rearranges the characters in the password.
	 * 
	 * @param passwordCharList
	 *            password to be re-ordered.
	 */
	public static void shufflePassword(List<Character> passwordCharList) {
		// check preconditions
		if (passwordCharList == null || passwordCharList.size() == 0)
			return;

		// first character is not shuffled
		Character startCharacter = passwordCharList.get(0);

		// shuffle password buffer
		List<Character> shuffledSubList = passwordCharList.subList(1, passwordCharList.size());

		Collections.shuffle(shuffledSubList);

		// create the list to hold shuffled characters
		List<Character> shuffledList = new ArrayList<Character>();
		shuffledList.add(startCharacter);
		shuffledList.addAll(shuffledSubList);

	}

	/**
	 * Concatenates the characters as single string.
	 * 
	 * @param chars
	 *            characters to be concatenated into a single string.
	 * @return concatenated string containing the specified characters.
	 */
	public static String getAsString(java.util.Set<Character> chars) {
		StringBuffer allowedCharsBuffer = new StringBuffer();
		for (Character character : chars) {
			allowedCharsBuffer.append(character);
		}
		return allowedCharsBuffer.toString();
	}

	/**
	 * Concatenates the string as single string.
	 * 
	 * @param strings
	 *            strings to be concatenated into a single string.
	 * @return concatenated string containing the specified strings.
	 */
	public static String getStringSetAsString(java.util.Set<String> strings) {
		final StringBuffer buffer = new StringBuffer();
		for (String string : strings) {
			buffer.append(string);
			buffer.append(" , ");
		}
		if (buffer.length() >= 3)
			buffer.delete(buffer.length() - 3, buffer.length());
		return buffer.toString();
	}

	/**
	 * Construct equivalent <code>UserInfo</code> object from
	 * UserManager-representation.
	 * 
	 * @param user
	 *            the user to get the equivalent <code>UserInfo</code> for.
	 * @return <code>{@link UserInfo}</code> instance representing the specified
	 *         <code>User</code> object.
	 */
	public static UserInfo getUserInfo(User user) {
		// A null user maps to null rather than to an empty UserInfo.
		if (user == null)
			return null;

		// create UserInfo instance with user-key
		UserInfo userInfo = new UserInfo(user.getEntityId());
		userInfo.setAttributes(user.getAttributes());
		return userInfo;
	}

	/**
	 * Construct equivalent <code>User</code> object from
	 * UserInfo-representation.
	 * 
	 * @param userInfo
	 *            the user to get the equivalent <code>User</code> for.
	 * @return <code>{@link User}</code> instance representing the specified
	 *         <code>UserInfo</code> object.
	 */
	public static User getUser(UserInfo userInfo) {
		if (userInfo == null)
			return null;

		// create User instance with user-key
		User user = new User(userInfo.getUserKey());
		Map<String, Object> userAttributes = userInfo.getAttributes();
		// Only attributes present in the map are copied. A null map gives a User holding just its
		// key.
		if (userAttributes != null) {
			Set<String> attrNames = userAttributes.keySet();
			for (String attrName : attrNames) {
				user.setAttribute(attrName, userInfo.getAttribute(attrName));
			}
		}
		return user;
	}

	/**
	 * Validate access for <code>Resource</code> and operation <code>action
	 * </code> using OPSS AuthorizationService.
	 * 
	 * @param user
	 *            the user for validating policy.
	 * @param entityId
	 *            the resource to validate policy
	 * @param oper
	 *            the action for validating policy.
	 * @return {code true} if the user is allowed to perform the action and
	 *         {code false} if action is not allowed for user
	 */
	public static final boolean checkOperationAccess(String user, PolicyConstants.Resources entityId,
			PolicyConstants.Actions oper) {
		boolean operationAllowed;
		AuthorizationService authorizationEngine = Platform.getService(AuthorizationService.class);
		// Any exception raised by the authorization service counts as access denied.
		try {
			operationAllowed = authorizationEngine.hasAccess(user, entityId, oper).isAllowed();
		} catch (Exception e) {
			operationAllowed = false;
		}
		return operationAllowed;
	}

	/**
	 * Checks for operation access using OPSS AuthorizationService and throws
	 * dynamic exception stating which operation failed. This is used only for
	 * checking 'admin' operations on "default password policy".
	 * 
	 * @param oper
	 * @throws SuperRuntimeException
	 *             if policy validation fails
	 */
	public static final void checkOperationAccessForPwdMgmt(PolicyConstants.Actions oper) {
		// The caller's identity comes from the user key stored in the context preferences. If that
		// key is absent, toString throws NullPointerException before any access check runs.
		if (!checkOperationAccess(ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey())
				.toString(), PolicyConstants.Resources.PASSWORD_POLICY, oper)) {
			throw new SuperRuntimeException("IAM-3053038", LRB.DEFAULT.getString(
					"IAM-3053038", ContextManager.getOIMUser(), oper), new Object[] {
					ContextManager.getOIMUser(), oper });
		}
	}
	

	/**
	 * Adds an error into the ListErrors List .
	 * 
	 * @param errors
	 *            the List of oimerror responses.
	 * @param msg
	 *            the message to be used for exception.
	 * @param code
	 *            the exception code.
	 * @param data
	 *            the list of arguments for the message.
	 * @return the list containing the added error.
	 */
	public static List<OIMError> addOIMError(List<OIMError> errors, String msg, String code, Serializable[] data) {
		// Appends to the caller's list and returns that same list, so calls can be chained.
		OIMError err = new OIMError(msg);
		err.setErrorData(data);
		err.setErrorCode(code);
		errors.add(err);
		return errors;
	}

	/**
	 * Decrypts the incoming password .
	 * 
	 * @param passwdOrchParam
	 *            the password.
	 * @param entityId
	 *            the Orchestration entity name to be logged
	 * @return the readable password which was encoded.
	 */
	public static String getDecryptedPassword(Object passwdOrchParam, String entityId) {
		String password = null;
		char[] decryptPassword = null;
		String message;
		// A ContextAware parameter is unwrapped to its object value before decryption. Any other
		// object is decrypted from its toString form.
		if (passwdOrchParam != null) {
			if (passwdOrchParam instanceof ContextAware)
				password = ((ContextAware) passwdOrchParam).getObjectValue().toString();
			else
				password = passwdOrchParam.toString();
			try {
				decryptPassword = CryptoUtil.getDecryptedPassword(password, null);
			} catch (CryptoException e) {
				message = LRB.DEFAULT.getString("IAM-3030005", new Object[] { entityId });
				PasswordMgmtLogger.LOGGER.log(Level.WARNING, "PasswordMgmt Utils", message);
			}
			return decryptPassword != null ? new String(decryptPassword) : null;
		} else {
			// A missing parameter is also logged and returns null. Callers therefore cannot tell a
			// missing password from one that failed to decrypt.
			message = LRB.DEFAULT.getString("IAM-3030006", new Object[] { entityId });
			PasswordMgmtLogger.LOGGER.log(Level.WARNING, "PasswordMgmt Utils", message);
		}
		return null;
	}

	/**
	 * determines if the password change flow is admin reset or user controlled
	 * reset .
	 * 
	 * @param initiator
	 *            the type of actor .
	 * @param operation
	 *            the orchestration event name
	 * @return the PasswordChangeType enum containing the mode of password
	 *         change.
	 */
	public static UserStatus.PasswordChangeType getPasswordChangeType(String initiator, String operation) {
		boolean isAdminFlow = false;
		// A null, empty or "Admin" initiator is treated as an administrator flow.
		if (initiator == null || initiator.equals("") || initiator.equals("Admin")) {
			isAdminFlow = true;
		}

		// The CREATE comparison is case-sensitive, while the password operations below ignore
		// case. A null operation throws NullPointerException here.
		if (operation.equals(UserManagerConstants.Operations.CREATE.toString())) {
			if (isAdminFlow) {
				return UserStatus.PasswordChangeType.ADMIN_CREATE;
			} else {
				return UserStatus.PasswordChangeType.SELFREG_CREATE;
			}
		} else if (UserManagerConstants.Operations.CHANGE_PASSWORD.toString().equalsIgnoreCase(operation)
				|| UserManagerConstants.Operations.RESET_PASSWORD.toString().equalsIgnoreCase(operation)) {
			if (isAdminFlow) {
				return UserStatus.PasswordChangeType.ADMIN_RESET;
			} else if ("USelf".equals(initiator)) {
				return UserStatus.PasswordChangeType.SELF_RECOVER;
			}
			 else return
                     UserStatus.PasswordChangeType.SELF_RESET;
		}
		// Operations other than create, change password or reset password have no change type.
		return null;
	}

	/**
	 * Adds policy data to the inter event data .
	 * 
	 * @param orchestration
	 *            the orchestration containing details of the operation,targeted
	 *            user , process name etc.
	 * @param passwordPolicyInfo
	 *            the password policy containing the password lifecycle related
	 *            attributes.
	 */
	public static void addInterEventDataForPasswordLifecycleAttributes(Orchestration orchestration,
			PasswordPolicyInfo passwordPolicyInfo) {
		if (null == passwordPolicyInfo)
			return;
		HashMap<String, String> policyData = new HashMap<String, String>();
		// Missing lifecycle values are stored as "-1", so every map written here holds
		// warnAfterDays, minAgeDays and expireAfterDays.
		Integer warnAfterInDays = passwordPolicyInfo.getPasswordWarningAfterInDays() != null ? passwordPolicyInfo
				.getPasswordWarningAfterInDays() : -1;
		policyData.put("warnAfterDays", String.valueOf(warnAfterInDays));
		Integer minAgeInDays = passwordPolicyInfo.getMinPasswordAgeInDays() != null ? passwordPolicyInfo
				.getMinPasswordAgeInDays() : -1;
		policyData.put("minAgeDays", String.valueOf(minAgeInDays));
		Integer expiresAfterInDays = passwordPolicyInfo.getPasswordExpiresAfterInDays() != null ? passwordPolicyInfo
				.getPasswordExpiresAfterInDays() : -1;
		policyData.put("expireAfterDays", String.valueOf(expiresAfterInDays));

		// add applied policy info
		policyData.put("applicablePolicy", passwordPolicyInfo.getId());

		// various constraints according to policy flags
		boolean historyRulePresent = (passwordPolicyInfo.getNumPasswordsInHistory() != null && passwordPolicyInfo
				.getNumPasswordsInHistory() > 0);
		if (historyRulePresent) {
			policyData.put("numPreviousPasswordDisallowedCount",
					String.valueOf(passwordPolicyInfo.getNumPasswordsInHistory()));
		}

		// add policy data to inter-event data
		HashMap<String, Serializable> interEventData = orchestration.getInterEventData();
		// If the orchestration has no inter-event data yet, a map is created and attached so the
		// put below is not lost.
		if (interEventData == null) {
			interEventData = new HashMap<String, Serializable>();
			orchestration.setInterEventData(interEventData);
		}
		// This replaces any policyData already present for the orchestration.
		interEventData.put("policyData", policyData);
	}

	/**
	 * Inner Event Data will contain HashMap<String, String> policyData
	 * containing the various password lifecycle related attributes.
	 * 
	 * @param orch
	 *            target entity containing details of the operation and the
	 *            intended user.
	 * @return HashMap<String, String> - containing details of the
	 *         password-lifecycle policy
	 */
	public static HashMap<String, String> retrievePasswordPolicyData(Orchestration orch) {

		// Policy data is recomputed when it is absent, or when the stored applicablePolicy key is
		// -1.
		boolean updatePwdData = false;
		HashMap<String, String> pwdData = null;
		HashMap<String, Serializable> interEventData = orch.getInterEventData();
		if (interEventData != null) {
			pwdData = (HashMap<String, String>) interEventData.get("policyData");
			if (pwdData != null && pwdData.get("applicablePolicy") != null) {
				// applicablePolicy must parse as a long. A non-numeric id throws
				// NumberFormatException from this method.
				long polKey = Long.parseLong(pwdData.get("applicablePolicy"));
				if ((polKey == -1)) {
					updatePwdData = true;
				}
			} else {
				pwdData = new HashMap<String, String>();
				updatePwdData = true;
			}
		} else {
			// A map created here is attached to the orchestration, so the recomputation below
			// stores its data through addInterEventDataForPasswordLifecycleAttributes into it.
			pwdData = new HashMap<String, String>();
			interEventData = new HashMap<String, Serializable>();
			interEventData.put("policyData", pwdData);
			orch.setInterEventData(interEventData);
			updatePwdData = true;
		}
		if (updatePwdData) {
			// get password policy
			HashMap<String, Serializable> orchParams = orch.getParameters();
			// The user key is copied in as an attribute so that the policy determiner sees it
			// alongside the orchestration parameters.
			String entityId = orch.getTarget().getEntityId();
			User user = new User(entityId);
			if (null != entityId) {
				user.setAttribute(UserManagerConstants.AttributeName.USER_KEY.getId(), entityId);
			}
			// Orchestration parameters are copied after the user key, so a parameter with the same
			// name overwrites it.
			for (String orchParamName : orchParams.keySet()) {
				user.setAttribute(orchParamName, orchParams.get(orchParamName));
			}
			// MLS attributes are converted to plain strings before the determination runs.
			MLSUtils.setStringValuesForMLSAttributes(user);
			PasswordPolicyDeterminer determiner = new PasswordPolicyDeterminer();
			OimPasswordPolicy applicablePolicy = determiner.determine(user.getAttributes());
			if (applicablePolicy != null) {
				addInterEventDataForPasswordLifecycleAttributes(orch, Utils.getOimPasswordPolicyInfoVO(applicablePolicy
						.getPasswordPolicyInfo()));
			}
			// The result is re-read from the map held in this method. If no policy was determined,
			// this yields whatever that map already held, which is the original data or the empty
			// map created above.
			pwdData = (HashMap<String, String>) interEventData.get("policyData");
		}
		return pwdData;
	}

	/**
	 * Gets the localized representation of each question in the set. This
	 * method returns a mapping of the unlocalized form of the question to the
	 * locale-dependent form.
	 * 
	 * @param challenges
	 *            the subjected set of challenge questions.
	 * @param locale
	 *            the user's preferred locale.
	 * @return map of the unlocalized question to its locale-dependent
	 *         representation.
	 */
	public static Map<String, String> getLocalizedChallengeQuestions(final Set<String> challenges, final Locale locale) {
		// prepare the set with localized string values
		final Map<String, String> localizedCQs = new java.util.HashMap<String, String>();

		// preconditions
		if (challenges == null)
			// will return empty map
			return localizedCQs;

		// Lookup order is the custom bundle first, then the Logging bundle, then the unlocalized
		// question text itself.
		PropertyResourceBundle customPropertyResourceBundle = OIMMessageResourcesUtil.getCustomResources(locale);

		SuperResourceBundle DEFAULT = new SuperResourceBundle("oracle.iam.passwordmgmt.resources.Logging", locale,
				TimeZone.getDefault());
		DEFAULT.unmodifiable();
		for (String challengeQues : challenges) {
			try {

				String resChallengeKey = createCustomResKey(challengeQues);
				String localizedQues = fetchLocalizedQues(customPropertyResourceBundle, resChallengeKey);
				if (localizedQues == null)
					localizedQues = DEFAULT.getString(resChallengeKey);

				// failsafe: in case user does not have appropriate locale
				if (localizedQues == null || localizedQues.equals(resChallengeKey))
					localizedQues = challengeQues;

				localizedCQs.put(challengeQues, localizedQues);
			} catch (Exception e) {
				final String message = LRB.DEFAULT.getString("IAM-3053085", challengeQues);
				PasswordMgmtLogger.LOGGER.log(Level.SEVERE, message, e);
				// failsafe: return the unlocalized question
				localizedCQs.put(challengeQues, challengeQues);
			}
		}
		return localizedCQs;
	}

	/*
	 * Replaces spaces in the challenge question with ~ to build the key of
	 * the localized message in user's locale
	 */
	private static String createCustomResKey(String challengeQuesString) {
		// Example: the question "Your city" becomes the key
		// "global.Lookup.WebClient.Questions.Your~city".
		challengeQuesString = challengeQuesString.replace(" ", "~");
		return "global.Lookup.WebClient.Questions." + challengeQuesString;
	}

	/*
	 * Gets the localized customization for the challengeQuestion string
	 */

	private static String fetchLocalizedQues(PropertyResourceBundle customPropertyResourceBundle, String key) {
		try {
			return customPropertyResourceBundle.getString(key);
		} catch (MissingResourceException mre) {
			PasswordMgmtLogger.LOGGER.log(Level.INFO, "Localized challenge question not found");
			return null;
		}

	}

	/**
	 * Converts {@link oracle.idm.common.ipf.api.vo.PasswordPolicyInfo} to
	 * {@link PasswordPolicyInfo}
	 * 
	 * @param pInfo
	 * @return PasswordPolicyInfo
	 */

	public static PasswordPolicyInfo getOimPasswordPolicyInfoVO(
			oracle.idm.common.ipf.api.vo.PasswordPolicyInfo pInfo) {
		// Copies field by field. A field added to either policy class must also be added here and
		// in getIpfPasswordPolicyInfoVO, or it is silently dropped in conversion.
		PasswordPolicyInfo passwordPolicyInfo = new PasswordPolicyInfo();
		if (pInfo != null) {
			passwordPolicyInfo.setName(pInfo.getName());
			passwordPolicyInfo.setDesc(pInfo.getDesc());
			passwordPolicyInfo.setAllowedChars(pInfo.getAllowedChars());
			passwordPolicyInfo.setComplexPolicy(pInfo.isComplexPolicy());
			passwordPolicyInfo.setDictionaryDelimiter(pInfo.getDictionaryDelimiter());
			passwordPolicyInfo.setDictionaryLocation(pInfo.getDictionaryLocation());
			passwordPolicyInfo.setDisallowedChars(pInfo.getDisallowedChars());
			passwordPolicyInfo.setDisallowedSubstrings(pInfo.getDisallowedSubstrings());
			passwordPolicyInfo.setFirstNameDisallowed(pInfo.isFirstNameDisallowed());
			passwordPolicyInfo.setId(pInfo.getId());
			passwordPolicyInfo.setLastNameDisallowed(pInfo.isLastNameDisallowed());
			passwordPolicyInfo.setLockoutDuration(pInfo.getLockoutDuration());
			passwordPolicyInfo.setMaxIncorrectAttempts(pInfo.getMaxIncorrectAttempts());
			passwordPolicyInfo.setMaxLength(pInfo.getMaxLength());
			passwordPolicyInfo.setMaxRepeatedChars(pInfo.getMaxRepeatedChars());
			passwordPolicyInfo.setMaxSpecialChars(pInfo.getMaxSpecialChars());
			passwordPolicyInfo.setMaxUnicodeChars(pInfo.getMaxUnicodeChars());
			passwordPolicyInfo.setMinAlphaNumerals(pInfo.getMinAlphaNumerals());
			passwordPolicyInfo.setMinAlphabets(pInfo.getMinAlphabets());
			passwordPolicyInfo.setMinLength(pInfo.getMinLength());
			passwordPolicyInfo.setMinLowerCase(pInfo.getMinLowerCase());
			passwordPolicyInfo.setMinNumerals(pInfo.getMinNumerals());
			passwordPolicyInfo.setMinPasswordAgeInDays(pInfo.getMinPasswordAgeInDays());
			passwordPolicyInfo.setMinSpecialChars(pInfo.getMinSpecialChars());
			passwordPolicyInfo.setMinUnicodeChars(pInfo.getMinUnicodeChars());
			passwordPolicyInfo.setMinUniqueChars(pInfo.getMinUniqueChars());
			passwordPolicyInfo.setMinUpperCase(pInfo.getMinUpperCase());
			passwordPolicyInfo.setNumPasswordsInHistory(pInfo.getNumPasswordsInHistory());
			passwordPolicyInfo.setPasswordExpiresAfterInDays(pInfo.getPasswordExpiresAfterInDays());
			passwordPolicyInfo.setPasswordWarningAfterInDays(pInfo.getPasswordWarningAfterInDays());
			passwordPolicyInfo.setRequiredChars(pInfo.getRequiredChars());
			passwordPolicyInfo.setStartsWithAlphabet(pInfo.getStartsWithAlphabet());
			passwordPolicyInfo.setUserIdDisallowed(pInfo.isUserIdDisallowed());
			passwordPolicyInfo.setChAllAtOnce(pInfo.isChAllAtOnce());
			passwordPolicyInfo.setChAllowDuplicateResponses(pInfo.isChAllowDuplicateResponses());
			passwordPolicyInfo.setChSource(pInfo.getChSource());
			passwordPolicyInfo.setChDefaultQuestions(pInfo.getChDefaultQuestions());
			passwordPolicyInfo.setChEnabled(pInfo.isChEnabled());
			passwordPolicyInfo.setChMaxIncorrectAttempts(pInfo.getChMaxIncorrectAttempts());
			passwordPolicyInfo.setChMinAnswers(pInfo.getChMinAnswers());
			passwordPolicyInfo.setChMinQuestions(pInfo.getChMinQuestions());
			passwordPolicyInfo.setChResponseMinLength(pInfo.getChResponseMinLength());
			passwordPolicyInfo.setChSendMail(pInfo.isChSendMail());
		}
		return passwordPolicyInfo;
	}

	/**
	 * Converts
	 * {@link oracle.idm.common.ipf.api.vo.desc.PasswordRuleDescription} to
	 * {@link PasswordRuleDescription}
	 * 
	 * @param rule
	 * @return oracle.iam.passwordmgmt.vo.rules.PasswordRuleDescription
	 */

	public static PasswordRuleDescription getOimPasswordRuleDescriptionVO(
			oracle.idm.common.ipf.api.vo.desc.PasswordRuleDescription rule) {
		String resourceBundleKey = null, placeHolderValue = null, displayValue = null;
		boolean isComplex;
		List<PasswordRuleDescription> componentRuleDescriptions = null;
		PasswordRuleDescription passwordRuleDescription = new PasswordRuleDescription();
		// A null input still produces an empty description object rather than null. The same holds
		// for the other converters below.
		if (rule != null) {
			if (rule.getMessage() != null) {
				resourceBundleKey = rule.getMessage().getResourceBundleKey();
				Object[] values = rule.getMessage().getPlaceHolderValue();
				if (values != null && values.length > 0) {
					// Only the first placeholder value is carried over. Any further values are
					// dropped.
					placeHolderValue = values[0].toString();
				}
			}
			displayValue = rule.getDisplayValue();
			isComplex = rule.isComplex();
			componentRuleDescriptions = new ArrayList<PasswordRuleDescription>();
			if (rule.getComponentRuleDescriptions() != null) {
				for (oracle.idm.common.ipf.api.vo.desc.PasswordRuleDescription r : rule
						.getComponentRuleDescriptions()) {
					// Component rules are converted recursively, so nested complex rules keep
					// their structure.
					componentRuleDescriptions.add(getOimPasswordRuleDescriptionVO(r));
				}
			}
			passwordRuleDescription.setComplex(isComplex);
			passwordRuleDescription.setDisplayValue(displayValue);
			passwordRuleDescription.setComponentRuleDescriptions(componentRuleDescriptions);
			passwordRuleDescription.setPlaceHolderValue(placeHolderValue);
			passwordRuleDescription.setResourceBundleKey(resourceBundleKey);
		}
		return passwordRuleDescription;
	}

	/**
	 * Converts
	 * oracle.idm.common.ipf.api.vo.desc.PasswordPolicyViolationsDescription
	 * to PasswordPolicyViolationsDescription
	 *
	 * @param desc
	 *            oracle.idm.common.ipf.api.vo.desc.PasswordPolicyViolationsDescription
	 * @return PasswordPolicyViolationsDescription
	 */

	public static PasswordPolicyViolationsDescription getOimPasswordPolicyViolationsDescriptionVO(
			oracle.idm.common.ipf.api.vo.desc.PasswordPolicyViolationsDescription desc) {
		// This header key is used only when desc is null, and in that case no setter runs. When
		// desc is present but has no header message, the key is set to null.
		String headerResourceBundleKey = "IAM-3053067", headerDisplayValue = null, headerPlaceHolderValue = null, displayValue = null;
		List<PasswordRuleDescription> passwordRulesDescription = null;
		PasswordPolicyViolationsDescription passwordPolicyViolationsDescription = new PasswordPolicyViolationsDescription();
		if (desc != null) {
			if (desc.getHeaderMessage() != null) {
				headerResourceBundleKey = desc.getHeaderMessage().getResourceBundleKey();
				// The header display value combines the bundle key and the text, as in "key :
				// text".
				headerDisplayValue = desc.getHeaderMessage().getResourceBundleKey() + " : "
						+ desc.getHeaderMessage().getDisplayValue();
				displayValue = desc.getHeaderMessage().getDisplayValue();
				Object[] values = desc.getHeaderMessage().getPlaceHolderValue();
				if (values != null && values.length > 0) {
					headerPlaceHolderValue = values[0].toString();
				}
			}
			PasswordRuleDescription pwdRuleDesc = null;
			passwordRulesDescription = new ArrayList<PasswordRuleDescription>();
			if (desc.getPasswordRulesDescription() != null) {
				for (oracle.idm.common.ipf.api.vo.desc.PasswordRuleDescription r : desc.getPasswordRulesDescription()) {
					pwdRuleDesc = getOimPasswordRuleDescriptionVO(r);
					passwordRulesDescription.add(pwdRuleDesc);
				}
			}
			passwordPolicyViolationsDescription.setHeaderDisplayValue(headerDisplayValue);
			passwordPolicyViolationsDescription.setDisplayValue(displayValue);
			passwordPolicyViolationsDescription.setHeaderPlaceHolderValue(headerPlaceHolderValue);
			passwordPolicyViolationsDescription.setHeaderResourceBundleKey(headerResourceBundleKey);
			passwordPolicyViolationsDescription.setPasswordRulesDescription(passwordRulesDescription);
		}
		return passwordPolicyViolationsDescription;
	}

	/**
	 * Converts oracle.idm.common.ipf.api.vo.desc.PasswordPolicyDescription to
	 * PasswordPolicyDescription
	 *
	 * @param desc
	 *            oracle.idm.common.ipf.api.vo.desc.PasswordPolicyDescription
	 * @return PasswordPolicyDescription
	 */
	public static PasswordPolicyDescription getOimPasswordPolicyDescriptionVO(
			oracle.idm.common.ipf.api.vo.desc.PasswordPolicyDescription desc) {
		PasswordPolicyDescription passwordPolicyDescription = new PasswordPolicyDescription();
		// This default header key is likewise never applied to the returned object. With desc
		// present, a missing header message leaves the key set to null.
		String headerResourceBundleKey = "IAM-3053062", headerPlaceHolderValue = null, headerDisplayValue = null;
		List<PasswordRuleDescription> passwordRulesDescription = null;
		if (desc != null) {
			if (desc.getHeaderMessage() != null) {
				headerResourceBundleKey = desc.getHeaderMessage().getResourceBundleKey();
				headerDisplayValue = desc.getHeaderMessage().getDisplayValue();
				Object[] values = desc.getHeaderMessage().getPlaceHolderValue();
				if (values != null && values.length > 0) {
					headerPlaceHolderValue = values[0].toString();
				}
			}
			passwordRulesDescription = new ArrayList<PasswordRuleDescription>();
			PasswordRuleDescription pwdRuleDesc = null;
			if (desc.getPasswordRulesDescription() != null) {
				for (oracle.idm.common.ipf.api.vo.desc.PasswordRuleDescription r : desc.getPasswordRulesDescription()) {
					pwdRuleDesc = getOimPasswordRuleDescriptionVO(r);
					passwordRulesDescription.add(pwdRuleDesc);
				}
			}
			passwordPolicyDescription.setHeaderDisplayValue(headerDisplayValue);
			passwordPolicyDescription.setHeaderPlaceHolderValue(headerPlaceHolderValue);
			passwordPolicyDescription.setHeaderResourceBundleKey(headerResourceBundleKey);
			passwordPolicyDescription.setPasswordRulesDescription(passwordRulesDescription);
		}
		return passwordPolicyDescription;
	}

	/**
	 * Converts PasswordValidationResult to ValidationResult
	 *
	 * @param result
	 *            oracle.idm.common.ipf.api.vo.PasswordValidationResult
	 * @return ValidationResult
	 */
	public static ValidationResult getOimValidationResultVO(PasswordValidationResult result) {
		ValidationResult validationResult = new ValidationResult();
		boolean isPasswordValid = false;
		String validationErrorMessage = null;
		if (result != null) {
			isPasswordValid = result.isValid();
			if (result.getPasswordPolicyViolationsDescription() != null
					&& result.getPasswordPolicyViolationsDescription().getHeaderMessage() != null) {
				// The error message is the violations header's bundle key, not localized text.
				validationErrorMessage = result.getPasswordPolicyViolationsDescription().getHeaderMessage()
						.getResourceBundleKey();
			}
			PasswordPolicyDescription passwordPolicyDescription = getOimPasswordPolicyDescriptionVO(result
					.getPasswordPolicyDescription());
			PasswordPolicyViolationsDescription policyViolationsDescription = getOimPasswordPolicyViolationsDescriptionVO(result
					.getPasswordPolicyViolationsDescription());
			PasswordPolicyInfo passwordPolicyInfo = getOimPasswordPolicyInfoVO(result.getPasswordPolicyInfo());

			validationResult.setPasswordPolicyDescription(passwordPolicyDescription);
			validationResult.setPasswordPolicyInfo(passwordPolicyInfo);
			validationResult.setPasswordValid(isPasswordValid);
			validationResult.setPolicyViolationsDescription(policyViolationsDescription);
			validationResult.setValidationErrorMessage(validationErrorMessage);
		}
		return validationResult;
	}

	/**
	 * Converts PasswordPolicyInfo to oracle.idm.common.ipf.api.vo.
	 * PasswordPolicyInfo
	 *
	 * @param pInfo
	 * @return oracle.idm.common.ipf.api.vo.PasswordPolicyInfo
	 */
	public static oracle.idm.common.ipf.api.vo.PasswordPolicyInfo getIpfPasswordPolicyInfoVO(
			PasswordPolicyInfo pInfo) {
		// This is the mirror of getOimPasswordPolicyInfoVO. Keep the two field lists in step.
		oracle.idm.common.ipf.api.vo.PasswordPolicyInfo passwordPolicyInfo = new oracle.idm.common.ipf.api.vo.PasswordPolicyInfo();
		if (pInfo != null) {
			passwordPolicyInfo.setName(pInfo.getName());
			passwordPolicyInfo.setDesc(pInfo.getDesc());
			passwordPolicyInfo.setAllowedChars(pInfo.getAllowedChars());
			passwordPolicyInfo.setComplexPolicy(pInfo.isComplexPolicy());
			passwordPolicyInfo.setDictionaryDelimiter(pInfo.getDictionaryDelimiter());
			passwordPolicyInfo.setDictionaryLocation(pInfo.getDictionaryLocation());
			passwordPolicyInfo.setDisallowedChars(pInfo.getDisallowedChars());
			passwordPolicyInfo.setDisallowedSubstrings(pInfo.getDisallowedSubstrings());
			passwordPolicyInfo.setFirstNameDisallowed(pInfo.isFirstNameDisallowed());
			passwordPolicyInfo.setId(pInfo.getId());
			passwordPolicyInfo.setLastNameDisallowed(pInfo.isLastNameDisallowed());
			passwordPolicyInfo.setLockoutDuration(pInfo.getLockoutDuration());
			passwordPolicyInfo.setMaxIncorrectAttempts(pInfo.getMaxIncorrectAttempts());
			passwordPolicyInfo.setMaxLength(pInfo.getMaxLength());
			passwordPolicyInfo.setMaxRepeatedChars(pInfo.getMaxRepeatedChars());
			passwordPolicyInfo.setMaxSpecialChars(pInfo.getMaxSpecialChars());
			passwordPolicyInfo.setMaxUnicodeChars(pInfo.getMaxUnicodeChars());
			passwordPolicyInfo.setMinAlphaNumerals(pInfo.getMinAlphaNumerals());
			passwordPolicyInfo.setMinAlphabets(pInfo.getMinAlphabets());
			passwordPolicyInfo.setMinLength(pInfo.getMinLength());
			passwordPolicyInfo.setMinLowerCase(pInfo.getMinLowerCase());
			passwordPolicyInfo.setMinNumerals(pInfo.getMinNumerals());
			passwordPolicyInfo.setMinPasswordAgeInDays(pInfo.getMinPasswordAgeInDays());
			passwordPolicyInfo.setMinSpecialChars(pInfo.getMinSpecialChars());
			passwordPolicyInfo.setMinUnicodeChars(pInfo.getMinUnicodeChars());
			passwordPolicyInfo.setMinUniqueChars(pInfo.getMinUniqueChars());
			passwordPolicyInfo.setMinUpperCase(pInfo.getMinUpperCase());
			passwordPolicyInfo.setNumPasswordsInHistory(pInfo.getNumPasswordsInHistory());
			passwordPolicyInfo.setPasswordExpiresAfterInDays(pInfo.getPasswordExpiresAfterInDays());
			passwordPolicyInfo.setPasswordWarningAfterInDays(pInfo.getPasswordWarningAfterInDays());
			passwordPolicyInfo.setRequiredChars(pInfo.getRequiredChars());
			passwordPolicyInfo.setStartsWithAlphabet(pInfo.getStartsWithAlphabet());
			passwordPolicyInfo.setUserIdDisallowed(pInfo.isUserIdDisallowed());
			passwordPolicyInfo.setChAllAtOnce(pInfo.isChAllAtOnce());
			passwordPolicyInfo.setChAllowDuplicateResponses(pInfo.isChAllowDuplicateResponses());
			passwordPolicyInfo.setChSource(pInfo.getChSource());
			passwordPolicyInfo.setChDefaultQuestions(pInfo.getChDefaultQuestions());
			passwordPolicyInfo.setChEnabled(pInfo.isChEnabled());
			passwordPolicyInfo.setChMaxIncorrectAttempts(pInfo.getChMaxIncorrectAttempts());
			passwordPolicyInfo.setChMinAnswers(pInfo.getChMinAnswers());
			passwordPolicyInfo.setChMinQuestions(pInfo.getChMinQuestions());
			passwordPolicyInfo.setChResponseMinLength(pInfo.getChResponseMinLength());
			passwordPolicyInfo.setChSendMail(pInfo.isChSendMail());
		}
		return passwordPolicyInfo;
	}

	/**
	 * Method to update all additional parameters for read all query supporting
	 * the following attributes - startIndex, endIndex, sortOrder, sortedBy
	 * 
	 * @param query
	 *            the query to be executed on the entity(like the one for getAll
	 *            password policies)
	 * @param paramsMap
	 *            Additional parameters map containing details as mentioned
	 *            above.
	 * @return the updated <code>ReadAllQuery</code> to search for password
	 *         polcies.
	 */
	public static ReadAllQuery updateQuerywithAdditionalParams(ReadAllQuery query, Map<String, Object> paramsMap) {
		// With no parameters the query is returned unchanged: it has no offset, no row limit and
		// no ordering.
		if ((paramsMap == null) || (paramsMap.isEmpty())) {
			return query;
		}

		int minIndex = MIN_SEARCH_INDEX;
		int maxIndex = DEFAULT_FETCH_SIZE;

		// A non-empty STARTROW must be an Integer, because the cast below throws
		// ClassCastException for any other type. The same applies to ENDROW.
		if (paramsMap.get("STARTROW") != null && !paramsMap.get("STARTROW").toString().equals("")) {
			minIndex = (Integer) paramsMap.get("STARTROW");
		}
		if (paramsMap.get("ENDROW") != null && !paramsMap.get("ENDROW").toString().equals("")) {
			maxIndex = (Integer) paramsMap.get("ENDROW");
		}
		// update query
		minIndex = minIndex > 0 ? minIndex - 1 : 0;
		query.setFirstResult(minIndex);

		// The fetch size only decides whether a row limit is applied. setMaxRows receives the end
		// row itself, not the size. For example, STARTROW 11 and ENDROW 20 give first result 10
		// and max rows 20. With no ENDROW, maxIndex stays -1, so no limit is set and only the
		// warning is logged.
		int fetch_size = (maxIndex - minIndex);
		if (fetch_size > 0) {
			query.setMaxRows(maxIndex);
		} else
			PasswordMgmtLogger.LOGGER.warning(LRB.DEFAULT.getString(
					"IAM-3053086", minIndex, maxIndex));

		// sort policy
		String sortColumn = (String) paramsMap.get("SORTEDBY");
		// A SORTORDER of an unrecognised type makes getSortOrder return null, which falls back to
		// ascending here.
		Utils.SortOrder sortOrder = getSortOrder(paramsMap.get("SORTORDER"));
		sortOrder = (sortOrder == null) ? SortOrder.ASCENDING : sortOrder;
		// Ordering is added only when a SORTEDBY column is given. A sort order on its own has no
		// effect.
		if (sortColumn != null) {
			if (sortOrder == Utils.SortOrder.DESCENDING)
				query.addDescendingOrdering(getAttrFromColumn(sortColumn));
			else
				query.addAscendingOrdering(getAttrFromColumn(sortColumn));
		}

		return query;
	}

	/**
	 * Accepts this class's SortOrder, Searchable.SortOrder, or null. A null input means ascending,
	 * and any other type returns null.
	 */
	private static SortOrder getSortOrder(Object object) {
		if (object == null)
			return SortOrder.ASCENDING;

		if (object instanceof Utils.SortOrder)
			return (Utils.SortOrder) object;

		// Maps the entity-manager sort order onto this class's enum. Any value other than
		// ASCENDING becomes DESCENDING.
		if (object instanceof Searchable.SortOrder) {
			Searchable.SortOrder emSortOrder = (Searchable.SortOrder) object;
			if (emSortOrder == Searchable.SortOrder.ASCENDING)
				return Utils.SortOrder.ASCENDING;
			else
				return Utils.SortOrder.DESCENDING;
		}

		return null;
	}

	/**
	 * Translates a caller-supplied column name into the entity field used for ordering.
	 */
	private static String getAttrFromColumn(String col) {
		// The column name is upper-cased and must match a Constants.Attributes constant. Otherwise
		// valueOf throws IllegalArgumentException, which fails the whole query update.
		Constants.Attributes attr = Constants.Attributes.valueOf(col.toUpperCase());
		return attr.getField();
	}

}
