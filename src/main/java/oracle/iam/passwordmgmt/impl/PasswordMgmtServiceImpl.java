/*
 * Answers password questions for a user. Each call builds a fresh PasswordPolicyDeterminer and
 * takes a policy from the user's attributes, from those plus a resource key, from an organization,
 * or the system default. It then validates a password or describes the policy, turning the results
 * into API value objects through Utils. Policy create, read, update, delete and search go to one
 * DBPasswordPolicyRepository held per instance; create, update and delete first run an access
 * check. During validation, a user with a key but no login attribute is reloaded so the rules get
 * its login and names.
 */
package oracle.iam.passwordmgmt.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.domain.PasswordManager;
import oracle.iam.passwordmgmt.domain.determination.PasswordPolicyDeterminer;
import oracle.iam.passwordmgmt.domain.repository.DBPasswordPolicyRepository;
import oracle.iam.passwordmgmt.exception.NoSuchPasswordPolicyException;
import oracle.iam.passwordmgmt.resources.LRB;
import oracle.iam.passwordmgmt.utils.Utils;
import oracle.iam.passwordmgmt.vo.OimPasswordPolicy;
import oracle.iam.passwordmgmt.vo.PasswordPolicyDescription;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.passwordmgmt.vo.ValidationResult;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.idm.common.ipf.api.IpfApi;
import oracle.idm.common.ipf.api.vo.UserId;
import oracle.idm.common.ipf.api.vo.UserInfo;

/**
 * The password management service of the server: the policy that applies to a user (through
 * PasswordPolicyDeterminer) checks passwords and describes itself; policies are kept in the
 * database (DBPasswordPolicyRepository). A String user id is the user key, or the login when the
 * isUserLogin flag says so.
 */
public class PasswordMgmtServiceImpl implements PasswordMgmtService {

    /**
     * Used by every policy CRUD and search call; the determiner, by contrast, is built per call.
     */
    private final DBPasswordPolicyRepository repository = new DBPasswordPolicyRepository();

    @Deprecated
    public void resetPassword(String userId) {
        // Delegates to a new PasswordManager with the id as given; no login lookup is done here.
        new PasswordManager().resetPassword(userId);
    }

    @Deprecated
    public void resetPassword(String userId, Map<String, Object> options) {
        new PasswordManager().resetPassword(userId, options);
    }

    public ValidationResult validatePasswordAgainstPolicy(char[] password, String userId, Locale locale) {
        // Treats userId as the user key, not a login.
        return validatePasswordAgainstPolicy(password, userId, locale, false);
    }

    public ValidationResult validatePasswordAgainstPolicy(char[] password, String userId, Locale locale, boolean isUserLogin) {
        // Resolves the id to a User first; with isUserLogin a failed lookup throws
        // UserNotFoundException before any policy is picked.
        return validatePasswordAgainstPolicy(password, getUser(userId, isUserLogin), locale);
    }

    public ValidationResult validatePasswordAgainstPolicy(char[] password, User user, Locale locale) {
        // A null user gives the determiner an empty attribute map.
        return validate(determiner().determine(getAttributes(user)), password, user, locale);
    }

    public ValidationResult validatePasswordAgainstDefaultPolicy(char[] password, User user, Locale locale) {
        // Ignores the user's attributes when picking the policy; the user only supplies the key,
        // login and names passed to validatePassword.
        return validate(determiner().determineSystemDefaultPolicy(), password, user, locale);
    }

    /**
     * The key names the resource (application instance) whose policy assignments apply.
     */
    public ValidationResult validatePasswordAgainstPolicy(char[] password, User user, String key, Locale locale) {
        // Same as the attribute-based lookup, except that the determiner also receives the
        // resource key.
        return validate(determiner().determine(key, getAttributes(user)), password, user, locale);
    }

    /**
     * The arguments come in a different order here: orgId and user precede the password.
     */
    public ValidationResult validatePasswordAgainstPolicyForOrg(String orgId, User user, char[] password, Locale locale) {
        return validate(getOrgPolicy(orgId), password, user, locale);
    }

    public PasswordPolicyDescription getApplicablePasswordPolicyDescription(User user) {
        // Uses the JVM default locale, not a caller-supplied one.
        return describe(determiner().determine(getAttributes(user)), Locale.getDefault());
    }

    public PasswordPolicyDescription getApplicablePasswordPolicyDescription(String userId) {
        return getApplicablePasswordPolicyDescription(userId, Locale.getDefault());
    }

    public PasswordPolicyDescription getApplicablePasswordPolicyDescription(String userId, Locale locale) {
        // Always treats userId as a key: the id goes into new User(userId) as is, with no login
        // lookup.
        return describe(determiner().determine(getAttributes(getUser(userId, false))), locale);
    }

    public PasswordPolicyDescription getSystemDefaultPolicyDescription(Locale locale) {
        return describe(determiner().determineSystemDefaultPolicy(), locale);
    }

    public PasswordPolicyDescription getApplicablePasswordPolicyDescription(String userId, String key)
        throws NoSuchPasswordPolicyException {
        return getApplicablePasswordPolicyDescription(userId, key, Locale.getDefault());
    }

    public PasswordPolicyDescription getApplicablePasswordPolicyDescription(String userId, String key, Locale locale)
        throws NoSuchPasswordPolicyException {
        OimPasswordPolicy policy = determiner().determine(key, getAttributes(getUser(userId, false)));
        // Compared by identity, so only the shared NULL_PASSWORD_POLICY instance counts as no
        // policy. Unlike the other describe paths, this one reports that case as error IAM-3053072
        // instead of describing it.
        if (policy == OimPasswordPolicy.NULL_PASSWORD_POLICY) {
            NoSuchPasswordPolicyException exception = new NoSuchPasswordPolicyException(LRB.DEFAULT.getString("IAM-3053072"));
            exception.setErrorCode("IAM-3053072");
            throw exception;
        }
        return describe(policy, locale);
    }

    public PasswordPolicyDescription getPasswordPolicyDescriptionForOrg(String orgId, Locale locale) {
        return describe(getOrgPolicy(orgId), locale);
    }

    public PasswordPolicyInfo create(PasswordPolicyInfo policy) {
        // The access check runs before the repository is touched.
        Utils.checkOperationAccessForPwdMgmt(PolicyConstants.PasswordPolicyActions.CREATE);
        return repository.save(policy);
    }

    public PasswordPolicyInfo getDetails(String policyName) {
        // No access check; delete below treats a null result as a missing policy.
        return repository.getDetails(policyName);
    }

    public void update(PasswordPolicyInfo policy) {
        Utils.checkOperationAccessForPwdMgmt(PolicyConstants.PasswordPolicyActions.MODIFY);
        repository.update(policy);
    }

    public void delete(String policyName) {
        Utils.checkOperationAccessForPwdMgmt(PolicyConstants.PasswordPolicyActions.DELETE);
        // Loading first lets a missing name fail with IAM-3053002, carrying the name as error
        // data, and hands the repository the loaded object rather than a name.
        PasswordPolicyInfo policy = repository.getDetails(policyName);
        if (policy == null) {
            NoSuchPasswordPolicyException exception =
                new NoSuchPasswordPolicyException(LRB.DEFAULT.getString("IAM-3053002", policyName));
            exception.setErrorCode("IAM-3053002");
            exception.setErrorData(new String[] { policyName });
            throw exception;
        }
        repository.delete(policy);
    }

    public List<PasswordPolicyInfo> search(SearchCriteria criteria) {
        return repository.search(criteria);
    }

    public List<PasswordPolicyInfo> search(SearchCriteria criteria, Map<String, Object> configParams) {
        return repository.search(criteria, configParams);
    }

    public PasswordPolicyInfo getApplicablePasswordPolicy(String userId) {
        return getApplicablePasswordPolicy(userId, Boolean.FALSE);
    }

    public PasswordPolicyInfo getApplicablePasswordPolicy(String userId, Boolean isUserLogin) {
        // Boolean.TRUE.equals makes a null isUserLogin count as false.
        OimPasswordPolicy policy = determiner().determine(getAttributes(getUser(userId, Boolean.TRUE.equals(isUserLogin))));
        return Utils.getOimPasswordPolicyInfoVO(policy.getPasswordPolicyInfo());
    }

    public PasswordPolicyInfo getApplicablePasswordPolicyForOrg(String orgId) {
        return Utils.getOimPasswordPolicyInfoVO(getOrgPolicy(orgId).getPasswordPolicyInfo());
    }

    public Map<String, String> getApplicableDefaultChallengeQuestions(String userId, Boolean isUserLogin, Locale locale) {
        PasswordPolicyInfo policy = getApplicablePasswordPolicy(userId, isUserLogin);
        // A null policy info gives an empty question set, so the localized map is built from
        // nothing instead of failing.
        Set<String> questions = policy == null ? new HashSet<String>() : policy.getChDefaultSetOfQuestions();
        return Utils.getLocalizedChallengeQuestions(questions, locale);
    }

    private PasswordPolicyDeterminer determiner() {
        return new PasswordPolicyDeterminer();
    }

    private OimPasswordPolicy getOrgPolicy(String orgId) {
        // Runtime exceptions pass through unchanged; only checked ones are wrapped, so callers
        // never have to declare anything.
        try {
            return determiner().evaluateOrgBasedPolicy(orgId);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new SuperRuntimeException(e);
        }
    }

    /**
     * The user's attributes as the determiner reads them, with the user key of a stored user.
     */
    private Map<String, Object> getAttributes(User user) {
        Map<String, Object> attributes = new HashMap<String, Object>();
        if (user == null) {
            return attributes;
        }
        // Copying into a new map keeps the USER_KEY put below out of the caller's User.
        if (user.getAttributes() != null) {
            attributes.putAll(user.getAttributes());
        }
        // Put after putAll, so the entity id wins over any USER_KEY value copied from the
        // attributes.
        if (user.getEntityId() != null) {
            attributes.put(UserManagerConstants.AttributeName.USER_KEY.getId(), user.getEntityId());
        }
        return attributes;
    }

    /**
     * The user of the key, or of the login when isUserLogin.
     */
    private User getUser(String userId, boolean isUserLogin) {
        // Without isUserLogin the id is taken as the key with no lookup, so an unknown key is not
        // detected here.
        if (!isUserLogin) {
            return new User(userId);
        }
        Set<String> attrs = new HashSet<String>();
        attrs.add(UserManagerConstants.AttributeName.USER_KEY.getId());
        try {
            // Only USER_KEY is fetched, and a fresh User is built from the returned entity id, so
            // later steps see a key-only user.
            return new User(Platform.getService(UserManagerInternal.class).getDetails(userId, attrs, true).getEntityId());
        } catch (Exception e) {
            // Any lookup failure, not only an absent user, becomes UserNotFoundException with the
            // original message and cause.
            throw new oracle.iam.passwordmgmt.exception.UserNotFoundException(e.getMessage(), e);
        }
    }

    private ValidationResult validate(OimPasswordPolicy policy, char[] password, User user, Locale locale) {
        return Utils.getOimValidationResultVO(policy.validatePassword(password, getUserInfo(user), locale));
    }

    private PasswordPolicyDescription describe(OimPasswordPolicy policy, Locale locale) {
        return Utils.getOimPasswordPolicyDescriptionVO(policy.getPasswordPolicyDescription(locale));
    }

    /**
     * The user as the password rules see it: key, login and names; a user given by its key alone
     * is seen with its stored login and names.
     */
    private UserInfo getUserInfo(User user) {
        String key = user == null ? null : user.getEntityId();
        // A user without a key gets a UserId with null type and empty strings; with a key it
        // becomes a GUID id carrying the key.
        UserId userId = key == null ? new UserId(null, null, "", "") : new UserId(UserId.Type.GUID, null, key, "");
        UserInfo info = new UserInfo(userId, IpfApi.MASK_IDENTITY);
        // Reloads only when a key exists and no login attribute is present, such as a User made
        // from a key string alone; a user that already holds its login keeps its own names.
        if (key != null && user.getAttribute(UserManagerConstants.AttributeName.USER_LOGIN.getId()) == null) {
            user = getStoredNames(user);
        }
        // A null user leaves login and names unset on the info.
        if (user != null) {
            info.setLoginId(string(user.getAttribute(UserManagerConstants.AttributeName.USER_LOGIN.getId())));
            info.setFirstName(string(user.getAttribute(UserManagerConstants.AttributeName.FIRSTNAME.getId())));
            info.setLastName(string(user.getAttribute(UserManagerConstants.AttributeName.LASTNAME.getId())));
        }
        return info;
    }

    /**
     * The stored user of the key with its login and names, or the user as given when it cannot
     * be read.
     */
    private User getStoredNames(User user) {
        Set<String> attrs = new HashSet<String>();
        attrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());
        attrs.add(UserManagerConstants.AttributeName.FIRSTNAME.getId());
        attrs.add(UserManagerConstants.AttributeName.LASTNAME.getId());
        try {
            return Platform.getService(UserManagerInternal.class).getDetails(user.getEntityId(), attrs, false);
        } catch (Exception e) {
            // Any read failure falls back to the given user, so validation continues without login
            // and names rather than failing.
            return user;
        }
    }

    private static String string(Object value) {
        // Keeps null as null instead of the string "null" that String.valueOf would produce.
        return value == null ? null : String.valueOf(value);
    }
}
