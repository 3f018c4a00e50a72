/*
 * Serves the signed-in user's own profile, password, challenge answers and proxies. self()
 * resolves that user's key, which is then passed to the user service or the password management
 * service, both fetched from Platform on each call. self() uses the user key stored in the
 * context's preferences and falls back to looking up the context's login. Most methods wrap any
 * failure in a self-service exception of the operation's kind, keeping the original as the cause.
 * The proxy add, update and remove methods let the user service's exceptions through as declared.
 */
package oracle.iam.selfservice.self.selfmgmt.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.RecursiveProxyException;
import oracle.iam.identity.exception.UserManagerException;
import oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.Proxy;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.selfservice.exception.AuthSelfServiceException;
import oracle.iam.selfservice.exception.ChangePasswordException;
import oracle.iam.selfservice.exception.PasswordIncorrectException;
import oracle.iam.selfservice.exception.ResetPasswordException;
import oracle.iam.selfservice.exception.SetChallengeValueException;
import oracle.iam.selfservice.exception.UserAccountDisabledException;
import oracle.iam.selfservice.exception.UserAccountInvalidException;
import oracle.iam.selfservice.exception.UserLookupException;
import oracle.iam.selfservice.exception.ValidationFailedException;
import oracle.iam.selfservice.self.selfmgmt.api.AuthenticatedSelfService;
import oracle.idm.common.ipf.api.vo.UserInfo;
import oracle.idm.common.ipf.api.vo.UserInfoInterface;

/**
 * The signed-in user's own services: the profile, the password, the challenge questions and the
 * proxies of the signed-in user, through the user service (which checks the user's self-service
 * capabilities) and the password management service. The signed-in user is the context's user
 * key, or else the user whose login the context's user is.
 */
public class AuthenticatedSelfServiceImpl implements AuthenticatedSelfService {

    /**
     * Looks the service up again on every call instead of keeping it in a field.
     */
    private static UserManagerInternal users() {
        return Platform.getService(UserManagerInternal.class);
    }

    /**
     * The key of the signed-in user.
     */
    static String self() throws UserManagerException {
        // A key found in the context's preferences wins without any lookup, and its toString is
        // used as the key.
        Object key = ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
        if (key != null) {
            return key.toString();
        }
        // With no stored key, the context's login is resolved instead, and with no login at all
        // the call fails.
        String login = ContextManager.getOIMUser();
        if (login == null) {
            throw new UserManagerException("No user is signed in");
        }
        try {
            // Asks only for the user key attribute. The true flag goes with passing a login, as in
            // addProxyForUser, where isUserLogin picks the same flag.
            return users().getDetails(login, new HashSet<String>(Collections.singleton(AttributeName.USER_KEY.getId())), true)
                .getEntityId();
        } catch (Exception e) {
            // Any failure of the lookup comes out as a UserManagerException that keeps the cause,
            // so every caller of self() sees one type.
            throw new UserManagerException(e.getMessage(), e);
        }
    }

    // ---------------------------------------------------------------- password

    /**
     * Whether the password is the user's: the stored one decrypted (as the user service stores
     * it).
     */
    public static boolean isPassword(String userKey, char[] password) {
        try {
            Object stored = Platform.getService(EntityManager.class)
                .findEntity("User", userKey, new HashSet<String>(Collections.singleton(AttributeName.PASSWORD.getId())))
                .getAttribute(AttributeName.PASSWORD.getId());
            // Decrypts the stored value and compares it with the given one char by char, and a
            // null stored value gives false. For example, if the stored value decrypts to
            // {'a','b'}, giving {'a','b'} returns true and giving {'a'} returns false.
            return stored != null && Arrays.equals(CryptoUtil.getDecryptedPassword(stored.toString(), null), password);
        } catch (Exception e) {
            // Any failure to read or decrypt the value gives false, the same answer as a wrong
            // password.
            return false;
        }
    }

    /**
     * Changes the signed-in user's password after checking the current one (a wrong one fails with
     * a PasswordIncorrectException as the cause); the new one must be given twice alike and pass
     * the user's password policy.
     */
    public void changePassword(char[] oldPassword, char[] newPassword, char[] confirmPassword)
        throws ValidationFailedException, ChangePasswordException {
        // Checked before self(), so a mismatch fails without calling any service. A null
        // confirmation with a non-null new password also fails here, because Arrays.equals is
        // false then.
        if (newPassword == null || !Arrays.equals(newPassword, confirmPassword)) {
            throw new ValidationFailedException("The new password and its confirmation differ");
        }
        try {
            String key = self();
            // A null current password counts as wrong without the stored one being read.
            if (oldPassword == null || !isPassword(key, oldPassword)) {
                throw new ChangePasswordException("The current password is not correct",
                    new PasswordIncorrectException("The current password is not correct"));
            }
            // Any policy check happens inside this user service call, since this method adds none
            // of its own.
            users().changePassword(key, newPassword, false);
        } catch (ChangePasswordException e) {
            // Rethrown before the general catch so the exception carrying the
            // PasswordIncorrectException cause is not wrapped a second time.
            throw e;
        } catch (Exception e) {
            // Every other failure, including self() failing, becomes a ChangePasswordException
            // with the original as its cause.
            throw new ChangePasswordException(e.getMessage(), e);
        }
    }

    @Deprecated
    public void changePassword(char[] newPassword) throws ValidationFailedException, ResetPasswordException {
        // Sets the new password with no check of the current one and no confirmation. Any failure,
        // of whatever kind, comes out as a ResetPasswordException.
        try {
            users().changePassword(self(), newPassword, false);
        } catch (Exception e) {
            throw new ResetPasswordException(e.getMessage(), e);
        }
    }

    // ---------------------------------------------------------------- challenges

    /**
     * The default challenge questions of the signed-in user's password policy.
     */
    @Deprecated
    public String[] getSystemChallengeQuestions() throws AuthSelfServiceException {
        try {
            Map<String, String> questions = Platform.getService(PasswordMgmtService.class)
                .getApplicableDefaultChallengeQuestions(self(), false, Locale.getDefault());
            // Only the question texts, which are the map's values, are returned, in the map's
            // iteration order, and the keys are dropped.
            return questions.values().toArray(new String[0]);
        } catch (Exception e) {
            throw new AuthSelfServiceException(e.getMessage(), e);
        }
    }

    /**
     * Replaces the signed-in user's questions and answers (question to answer).
     */
    public void setChallengeValues(Map<String, Object> challengeValues) throws ValidationFailedException, SetChallengeValueException {
        // A null or empty map fails before the signed-in user is resolved.
        if (challengeValues == null || challengeValues.isEmpty()) {
            throw new ValidationFailedException("No challenge questions given");
        }
        try {
            // The service gets its own HashMap copy of the caller's map.
            users().setUserChallengeValues(self(), false, new HashMap<String, Object>(challengeValues));
        } catch (Exception e) {
            throw new SetChallengeValueException(e.getMessage(), e);
        }
    }

    /**
     * The questions of the user with the login (no answers).
     */
    public String[] getUserDefinedChallengeQuestions(String userLogin)
        throws UserAccountDisabledException, UserAccountInvalidException, AuthSelfServiceException {
        try {
            // Takes a login rather than the signed-in user's key, hence the true flag. Only the
            // map's keys are kept, so no answers are returned, and every failure comes out as a
            // UserAccountInvalidException.
            return ((Map<String, Object>) users().getUserChallengeValues(userLogin, true)).keySet().toArray(new String[0]);
        } catch (Exception e) {
            throw new UserAccountInvalidException(e.getMessage(), e);
        }
    }

    public HashMap<String, Object> getChallengeValuesForSelf() throws AuthSelfServiceException {
        try {
            // Returns a copy, so the caller can change the result without touching the map the
            // service returned.
            return new HashMap<String, Object>(users().getUserChallengeValues(self(), false));
        } catch (Exception e) {
            throw new AuthSelfServiceException(e.getMessage(), e);
        }
    }

    // ---------------------------------------------------------------- profile

    /**
     * Modifies the signed-in user's attributes and gives them as they are afterwards.
     */
    public HashMap<String, Object> modifyProfileDetails(HashMap<String, Object> attributes)
        throws ValidationFailedException, AccessDeniedException, AuthSelfServiceException {
        // Delegates without any extra step.
        return modifyProfileDetailsDirect(attributes);
    }

    public HashMap<String, Object> modifyProfileDetailsDirect(HashMap<String, Object> attributes)
        throws ValidationFailedException, AccessDeniedException, AuthSelfServiceException {
        try {
            String key = self();
            // Pairs the given attributes with the signed-in user's key for the modify call.
            User user = new User(key, attributes);
            users().modify(user);
            // Reads back, by key, only the attribute names that were passed in, so the result
            // shows their stored values after the change.
            return new HashMap<String, Object>(users().getDetails(key, new HashSet<String>(attributes.keySet()), false).getAttributes());
        } catch (oracle.iam.identity.exception.ValidationFailedException e) {
            throw new ValidationFailedException(e.getMessage(), e);
        } catch (AccessDeniedException e) {
            throw e;
        } catch (Exception e) {
            throw new AuthSelfServiceException(e.getMessage(), e);
        }
    }

    public User getProfileDetails(Set<String> attributeNames) throws UserLookupException {
        try {
            // Passes attributeNames on as given; getUserInfo passes null.
            return users().getDetails(self(), attributeNames, false);
        } catch (Exception e) {
            throw new UserLookupException(e.getMessage(), e);
        }
    }

    /**
     * The users whose manager the signed-in user is.
     */
    public List<User> getMyDirects(Set<String> attributeNames, HashMap<String, Object> searchParams)
        throws UserManagerException, AccessDeniedException {
        // A single equality criterion on the manager key, with attributeNames and searchParams
        // passed to the search untouched.
        return users().search(new SearchCriteria(AttributeName.MANAGER_KEY.getId(), self(), SearchCriteria.Operator.EQUAL),
                              attributeNames, searchParams);
    }

    /**
     * The signed-in user's name, login and account state.
     */
    public UserInfoInterface getUserInfo() throws AuthSelfServiceException {
        try {
            User user = getProfileDetails(null);
            // Builds the info from the user's entity key. After that, only the login, first name
            // and last name are filled in.
            UserInfo info = new UserInfo(oracle.iam.identity.usermgmt.utils.UserManagerUtils.getUserId(user.getEntityId(), false), 0);
            info.setLoginId(user.getLogin());
            info.setFirstName(user.getFirstName());
            info.setLastName(user.getLastName());
            return info;
        } catch (Exception e) {
            throw new AuthSelfServiceException(e.getMessage(), e);
        }
    }

    // ---------------------------------------------------------------- proxies

    @Deprecated
    public long addProxyForUser(long proxyUserKey, Date startDate, Date endDate)
        throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException {
        // Adds a proxy for the signed-in user by numeric key, letting checked exceptions through.
        return users().addProxyForUser(self(), proxyUserKey, startDate, endDate, false);
    }

    @Deprecated
    public void updateProxyForUser(long proxyKey, Map attributes)
        throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException {
        users().updateProxyForUser(proxyKey, attributes);
    }

    @Deprecated
    public void removeProxy(String userId, long proxyKey, Map<String, Object> attributes, boolean flag)
        throws NoSuchUserException, UserManagerException, AccessDeniedException {
        // Unlike removeProxy(long), the user id and the flag come from the caller rather than from
        // self().
        users().removeProxy(userId, proxyKey, attributes, flag);
    }

    @Deprecated
    public void removeProxy(long proxyKey) throws UserManagerException, AccessDeniedException {
        users().removeProxy(self(), proxyKey, false);
    }

    public String addProxyForUser(String proxyUserId, Date startDate, Date endDate, boolean isUserLogin)
        throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException {
        // With isUserLogin the id is a login and is first resolved to its entity key; otherwise it
        // is used as the key. For example, passing a login with true costs one lookup before the
        // add.
        String proxyKey = isUserLogin ? users().getDetails(proxyUserId, null, true).getEntityId() : proxyUserId;
        return users().addProxyForUser(self(), proxyKey, startDate, endDate, false);
    }

    public void updateProxyForUser(String proxyId, Map attributes)
        throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException {
        users().updateProxyForUser(proxyId, attributes);
    }

    public void removeProxy(String proxyId) throws UserManagerException, AccessDeniedException {
        users().removeProxy(self(), proxyId, false);
    }

    public void removeAllProxiesForUser() throws NoSuchUserException, UserManagerException, AccessDeniedException {
        // Removes every proxy of the signed-in user in one call.
        users().removeAllProxiesForUser(self(), false);
    }

    public List<Proxy> getAllProxies() throws AccessDeniedException {
        try {
            return users().getAllProxies(self(), false);
        } catch (UserManagerException e) {
            // A UserManagerException, including one from self() when no user is signed in, is
            // reported as an AccessDeniedException.
            throw new AccessDeniedException(e.getMessage(), e);
        }
    }

    public List<Proxy> getCurrentProxies() throws AccessDeniedException, NoSuchUserException {
        try {
            return users().getCurrentProxies(self(), false);
        } catch (UserManagerException e) {
            // Same mapping as getAllProxies, so a failure to resolve the user also reads as an
            // access denial here.
            throw new AccessDeniedException(e.getMessage(), e);
        }
    }

    public List<Proxy> getPastProxies() throws AccessDeniedException {
        try {
            return users().getPastProxies(self(), false);
        } catch (UserManagerException e) {
            // Same mapping as getAllProxies and getCurrentProxies.
            throw new AccessDeniedException(e.getMessage(), e);
        }
    }
}
