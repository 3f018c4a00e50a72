package oracle.iam.selfservice.uself.uselfmgmt.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.iam.identity.exception.UserManagerException;
import oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName;
import oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeValues;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.Utils;
import oracle.iam.notification.api.NotificationService;
import oracle.iam.notification.exception.NotificationException;
import oracle.iam.notification.vo.NotificationEvent;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.request.api.UnauthenticatedRequestService;
import oracle.iam.request.exception.BulkBeneficiariesAddException;
import oracle.iam.request.exception.BulkEntitiesAddException;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.exception.InvalidRequestException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.request.vo.RequestTemplateAttribute;
import oracle.iam.selfservice.exception.AuthSelfServiceException;
import oracle.iam.selfservice.exception.InvalidLookupException;
import oracle.iam.selfservice.exception.InvalidQuestionException;
import oracle.iam.selfservice.exception.NumberOfChallengesMismatchException;
import oracle.iam.selfservice.exception.PasswordIncorrectException;
import oracle.iam.selfservice.exception.PasswordMismatchException;
import oracle.iam.selfservice.exception.PasswordPolicyException;
import oracle.iam.selfservice.exception.PasswordResetAttemptsExceededException;
import oracle.iam.selfservice.exception.QuestionsNotDefinedException;
import oracle.iam.selfservice.exception.ResetPasswordException;
import oracle.iam.selfservice.exception.UnauthenticatedSelfServiceException;
import oracle.iam.selfservice.exception.UserAccountDisabledException;
import oracle.iam.selfservice.exception.UserAccountInvalidException;
import oracle.iam.selfservice.exception.UserAlreadyLoggedInException;
import oracle.iam.selfservice.self.selfmgmt.impl.AuthenticatedSelfServiceImpl;
import oracle.iam.selfservice.uself.uselfmgmt.api.UnauthenticatedSelfService;
import oracle.iam.selfservice.utils.Constants;
import oracle.iam.selfservice.utils.HomeOrganizationPolicyUtil;

/**
 * The services of a user who is not signed in: the challenge questions of a login, the password
 * reset by the answers to them, the registration and its checks and the notice of a forgotten user
 * name, through the user, password management, request and notification services.
 */
public class UnauthenticatedSelfServiceImpl implements UnauthenticatedSelfService {

    /** The request model of a self-registration. */
    private static final String SELF_REGISTER_MODEL = "Self-Register User";

    /** The template of the notice of a forgotten user name, as the template service lists it. */
    private static final String FORGOTTEN_USERNAME_TEMPLATE = "Forgotten Username Notification";

    /** The event parameter naming the user, as the notification resolvers read it. */
    private static final String USER_LOGIN_ID = "userLoginId";

    /**
     * Looked up on each call; this class holds no reference to the user service.
     */
    private static UserManagerInternal users() {
        return Platform.getService(UserManagerInternal.class);
    }

    /**
     * The user with the login; an unknown login gives UserAccountInvalidException, a disabled or
     * deleted user UserAccountDisabledException.
     */
    private static User account(String userLogin) throws UserAccountInvalidException, UserAccountDisabledException {
        // Any exception from the lookup is reported as an invalid account with the cause kept, so
        // callers see one exception type for an unknown login.
        User user;
        try {
            user = users().getDetails(userLogin, null, true);
        } catch (Exception e) {
            throw new UserAccountInvalidException(userLogin, e);
        }
        // Only the active status passes; a null status or any other value counts as disabled.
        if (!AttributeValues.USER_STATUS_ACTIVE.getId().equals(user.getStatus())) {
            throw new UserAccountDisabledException(userLogin);
        }
        return user;
    }

    /**
     * Maps each question text to the stored answer that resetPassword compares against; a user
     * manager failure becomes AuthSelfServiceException.
     */
    private static Map<String, Object> challenges(User user) throws AuthSelfServiceException {
        try {
            return (Map<String, Object>) users().getUserChallengeValues(user.getEntityId(), false);
        } catch (UserManagerException e) {
            throw new AuthSelfServiceException(e.getMessage(), e);
        }
    }

    public String[] getChallengeQuestions(String userLogin)
        throws AuthSelfServiceException, UserAccountDisabledException, UserAccountInvalidException {
        // The questions are the map's keys, so a user with none gets an empty array, not an
        // exception.
        return challenges(account(userLogin)).keySet().toArray(new String[0]);
    }

    /**
     * The questions, each under its own text.
     */
    public Map<String, String> getChallengeQuestions(String userLogin, Locale locale)
        throws AuthSelfServiceException, UserAccountDisabledException, UserAccountInvalidException {
        // Insertion order follows the array, so callers get the questions in the order the
        // challenge map gives them.
        Map<String, String> questions = new LinkedHashMap<String, String>();
        for (String question : getChallengeQuestions(userLogin)) {
            questions.put(question, question);
        }
        return questions;
    }

    /**
     * Sets the new password when every question of the user is answered as the user set it; false
     * when an answer differs. The wrong answers are counted (usr_pwd_reset_attempts_ctr, set back
     * to 0 by a reset); one past the maximum of incorrect attempts of the user's password policy
     * locks the user and gives PasswordResetAttemptsExceededException, as does any try of a user so
     * locked.
     */
    public boolean resetPassword(String userLogin, Map<String, Object> challengeAnswers, char[] newPassword)
        throws AuthSelfServiceException, UserAccountDisabledException, UserAccountInvalidException, NumberOfChallengesMismatchException,
               QuestionsNotDefinedException, PasswordIncorrectException, PasswordMismatchException, PasswordPolicyException,
               PasswordResetAttemptsExceededException, UserAlreadyLoggedInException {
        User user = account(userLogin);
        Map<String, Object> expected = challenges(user);
        // With no questions set, the reset fails before any answer or counter is looked at.
        if (expected.isEmpty()) {
            throw new QuestionsNotDefinedException(userLogin);
        }
        // The answer count must equal the question count exactly, and a null map counts as a
        // mismatch. With the right count but a wrong key, that question's answer is null and is
        // counted as wrong below.
        if (challengeAnswers == null || challengeAnswers.size() != expected.size()) {
            throw new NumberOfChallengesMismatchException(userLogin);
        }
        PasswordPolicyInfo policy = Platform.getService(PasswordMgmtService.class).getApplicablePasswordPolicy(user.getEntityId());
        // A missing policy, a missing maximum, or a maximum of 0 or less means no limit. Example:
        // a maximum of 3 gives allowed 3, so the fourth wrong answer (failed 4) locks the user.
        Integer max = policy == null ? null : policy.getChMaxIncorrectAttempts();
        int allowed = max == null || max <= 0 ? Integer.MAX_VALUE : max;
        Object counted = user.getAttribute(AttributeName.PWD_RESET_ATTEMPTS_CTR.getId());
        // The stored counter is parsed from its text; an absent counter counts as 0, and
        // non-numeric text throws NumberFormatException.
        int failed = counted == null ? 0 : Integer.parseInt(counted.toString());
        // A user already past the limit is refused only while the account status is locked.
        // Without that status the answers are checked again with the high count, so one more wrong
        // answer locks the user again.
        if (failed > allowed
            && AttributeValues.ACCOUNT_STATUS_LOCKED.getId().equals(String.valueOf(user.getAttribute(AttributeName.ACCOUNT_STATUS.getId())))) {
            throw new PasswordResetAttemptsExceededException(userLogin);
        }
        // The first wrong or missing answer ends the check, so each call counts at most one
        // failure.
        for (Map.Entry<String, Object> question : expected.entrySet()) {
            Object answer = challengeAnswers.get(question.getKey());
            // An answer may arrive as char[] or any other object; either way it is compared as
            // text with exact, case-sensitive equals.
            String given = answer instanceof char[] ? new String((char[]) answer) : answer == null ? null : answer.toString();
            if (given == null || !given.equals(question.getValue())) {
                // The count is stored before the lock, so it is kept even if locking fails.
                countResetAttempts(user, ++failed);
                // Only a count above allowed locks; a count equal to allowed still just returns
                // false.
                if (failed > allowed) {
                    try {
                        users().lock(user.getEntityId(), false, true);
                    } catch (Exception e) {
                        throw new AuthSelfServiceException(e.getMessage(), e);
                    }
                    throw new PasswordResetAttemptsExceededException(userLogin);
                }
                return false;
            }
        }
        // This point is reached only when every answer matched. A UserManagerException is reported
        // as the new password failing the policy; any other failure becomes
        // AuthSelfServiceException.
        try {
            users().changePassword(user.getEntityId(), newPassword, false);
        } catch (UserManagerException e) {
            throw new PasswordPolicyException(e.getMessage(), e);
        } catch (Exception e) {
            throw new AuthSelfServiceException(e.getMessage(), e);
        }
        // The counter is written back to 0 only when it was non-zero, which saves a write
        // otherwise.
        if (failed != 0) {
            countResetAttempts(user, 0);
        }
        return true;
    }

    /** Keeps the number of wrong answers of the user's password resets. */
    private static void countResetAttempts(User user, int failed) throws AuthSelfServiceException {
        // Stored on the User entity through the entity manager, with the count as an Integer.
        HashMap<String, Object> attrs = new HashMap<String, Object>();
        attrs.put(AttributeName.PWD_RESET_ATTEMPTS_CTR.getId(), Integer.valueOf(failed));
        try {
            Platform.getService(EntityManager.class).modifyEntity("User", user.getEntityId(), attrs);
        } catch (Exception e) {
            throw new AuthSelfServiceException(e.getMessage(), e);
        }
    }

    /**
     * A user can recover the password when the account is active and has questions set.
     */
    public boolean canSelfRecoverPassword(String userLogin)
        throws UserAccountDisabledException, UserAccountInvalidException, ResetPasswordException, PasswordPolicyException,
               QuestionsNotDefinedException, AuthSelfServiceException {
        // This method never returns false: an unknown or disabled account, or one without
        // questions, throws instead.
        if (challenges(account(userLogin)).isEmpty()) {
            throw new QuestionsNotDefinedException(userLogin);
        }
        return true;
    }

    /**
     * The default challenge questions of the system default password policy.
     */
    @Deprecated
    public String[] getSystemChallengeQuestions() throws AuthSelfServiceException, InvalidLookupException {
        // Uses the JVM's default locale and returns only the question texts, which are the map's
        // values.
        return getSystemChallengeQuestions(Locale.getDefault()).values().toArray(new String[0]);
    }

    @Deprecated
    public Map<String, String> getSystemChallengeQuestions(Locale locale) throws AuthSelfServiceException, InvalidLookupException {
        // Any failure of the lookup is reported as InvalidLookupException with the cause kept.
        try {
            return Platform.getService(PasswordMgmtService.class).getApplicableDefaultChallengeQuestions(null, false, locale);
        } catch (Exception e) {
            throw new InvalidLookupException(e.getMessage(), e);
        }
    }

    /**
     * Sets the questions and answers of the user whose login and password are given.
     */
    @Deprecated
    public void setChallengeValues(String userLogin, char[] password, Map<String, Object> challengeValues)
        throws UnauthenticatedSelfServiceException, UserAccountDisabledException, UserAccountInvalidException,
               NumberOfChallengesMismatchException, InvalidQuestionException {
        User user = account(userLogin);
        // The password must match the user's current one; a null or wrong password is reported as
        // an invalid account.
        if (password == null || !AuthenticatedSelfServiceImpl.isPassword(user.getEntityId(), password)) {
            throw new UserAccountInvalidException(userLogin);
        }
        // A null or empty map is refused before anything is stored.
        if (challengeValues == null || challengeValues.isEmpty()) {
            throw new NumberOfChallengesMismatchException(userLogin);
        }
        try {
            // The values are copied into a HashMap, so the service never receives the caller's own
            // map.
            users().setUserChallengeValues(user.getEntityId(), false, new HashMap<String, Object>(challengeValues));
        } catch (Exception e) {
            throw new UnauthenticatedSelfServiceException(e.getMessage(), e);
        }
    }

    /**
     * An e-mail address is good for a registration when no user has it.
     */
    public boolean validateSelfRegistrationEmail(String email, Map<String, Serializable> parameters) {
        try {
            // A null address and any search failure both give false, so a failed lookup refuses
            // the address rather than passing it.
            return email != null
                && users().search(new SearchCriteria(AttributeName.EMAIL.getId(), email, SearchCriteria.Operator.EQUAL), null, null).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The login of the user whose login or e-mail address the identifier is.
     */
    public String getLoginId(String userIdentifier) throws UserAccountInvalidException {
        try {
            // The identifier matches either a login or an e-mail address. Anything but exactly one
            // user is invalid, including one user matching by login and another by e-mail.
            List<User> found = users().search(new SearchCriteria(
                new SearchCriteria(AttributeName.USER_LOGIN.getId(), userIdentifier, SearchCriteria.Operator.EQUAL),
                new SearchCriteria(AttributeName.EMAIL.getId(), userIdentifier, SearchCriteria.Operator.EQUAL),
                SearchCriteria.Operator.OR), null, null);
            if (found.size() == 1) {
                return found.get(0).getLogin();
            }
        } catch (Exception e) {
            throw new UserAccountInvalidException(userIdentifier, e);
        }
        throw new UserAccountInvalidException(userIdentifier);
    }

    public String submitRegistrationRequest(Map<String, Object> userAttributes, Map<String, Object> requestAttributes, String justification,
                                            Map<String, String> parameters)
        throws RequestServiceException, InvalidRequestException, InvalidRequestDataException, BulkBeneficiariesAddException,
               BulkEntitiesAddException, ValidationFailedException, UnauthenticatedSelfServiceException {
        return submitRegistration(userAttributes, requestAttributes, justification, parameters);
    }

    /**
     * Submits, without login, a request of the self-registration model for a user with the
     * attributes (those of the model's data set), the request attributes as its additional
     * attributes; gives the request's id. A user given no organization gets the one the home
     * organization policy gives (the default policy is seeded when there is none).
     */
    public String submitRegistration(Map<String, Object> userAttributes, Map<String, Object> requestAttributes, String justification,
                                     Map<String, String> parameters)
        throws RequestServiceException, InvalidRequestException, InvalidRequestDataException, BulkBeneficiariesAddException,
               BulkEntitiesAddException, ValidationFailedException, UnauthenticatedSelfServiceException {
        // The attributes are copied, so setting the organization below leaves the caller's map
        // unchanged.
        User user = new User(null, new HashMap<String, Object>(userAttributes));
        // An organization given by the caller is kept; the policy fills in only a missing one.
        if (user.getAttribute(AttributeName.USER_ORGANIZATION.getId()) == null) {
            String organization = homeOrganization(userAttributes);
            if (organization != null) {
                // The policy gives the organization key as text, which must parse as a long or
                // NumberFormatException is thrown.
                user.setAttribute(AttributeName.USER_ORGANIZATION.getId(), Long.valueOf(organization));
            }
        }
        RequestData data = Utils.prepareRequestData(Collections.singleton((String) null), user, SELF_REGISTER_MODEL);
        data.setJustification(justification);
        // Request attributes are optional. Each value must be Serializable or the cast throws
        // ClassCastException; a null value is typed String.
        if (requestAttributes != null && !requestAttributes.isEmpty()) {
            List<RequestTemplateAttribute> additional = new ArrayList<RequestTemplateAttribute>();
            for (Map.Entry<String, Object> attr : requestAttributes.entrySet()) {
                additional.add(new RequestTemplateAttribute(attr.getKey(), typeOf(attr.getValue()),
                                                            (Serializable) attr.getValue()));
            }
            data.setAdditionalAttributes(additional);
        }
        return Platform.getService(UnauthenticatedRequestService.class).submitRequest(data);
    }

    /** The key of the organization the home organization policy gives a self-registering user. */
    private static synchronized String homeOrganization(Map<String, Object> userAttributes)
        throws UnauthenticatedSelfServiceException {
        // Synchronized, so within this JVM two registrations cannot both find no policy and each
        // seed the default.
        if (HomeOrganizationPolicyUtil.fetchHomeOrgPolicy() == null) {
            HomeOrganizationPolicyUtil.seedDefaultHomeOrgPolicy();
        }
        return HomeOrganizationPolicyUtil.evaluatePolicyForHomeOrgInUnauthMode(userAttributes, Constants.OPERATION_SELF_REG);
    }

    /** The request attribute type named as the value's class, String when there is none such. */
    private static RequestEntityAttribute.TYPE typeOf(Object value) {
        try {
            // Matches the value's simple class name against the TYPE constant names. An unknown
            // name (IllegalArgumentException) or a null value (NullPointerException) gives String.
            return RequestEntityAttribute.TYPE.valueOf(value.getClass().getSimpleName());
        } catch (RuntimeException e) {
            return RequestEntityAttribute.TYPE.String;
        }
    }

    /**
     * Sends the user whose e-mail address it is the forgotten-username template, the login, first
     * name and display name as the event's userLoginId, firstName and displayName; an address that is not one user's gives UnauthenticatedSelfServiceException.
     */
    public void notifyForgottenUsername(String email, Map<String, Serializable> parameters)
        throws UnauthenticatedSelfServiceException, NotificationException {
        List<User> found;
        try {
            found = users().search(new SearchCriteria(AttributeName.EMAIL.getId(), email, SearchCriteria.Operator.EQUAL),
                                   null, null);
        } catch (Exception e) {
            throw new UnauthenticatedSelfServiceException(e.getMessage(), e);
        }
        // No match and several matches both fail, so the notice reaches exactly one account; the
        // exception message is the address itself.
        if (found.size() != 1) {
            throw new UnauthenticatedSelfServiceException(email);
        }
        String login = found.get(0).getLogin();
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (parameters != null) {
            params.putAll(parameters);
        }
        // These three keys are put after the caller's parameters, so they always replace caller
        // values of the same name.
        params.put(USER_LOGIN_ID, login);
        params.put("firstName", found.get(0).getFirstName());
        params.put("displayName", found.get(0).getDisplayName());
        NotificationEvent event = new NotificationEvent();
        event.setTemplateName(FORGOTTEN_USERNAME_TEMPLATE);
        // The only recipient is the matched user, named by login.
        event.setUserIds(new String[] { login });
        event.setParams(params);
        Platform.getService(NotificationService.class).notify(event);
    }

    public List<String> getAllowedBackURLs() {
        return new ArrayList<String>();
    }

    public String getAllowedBackURLsMode() {
        return null;
    }

    public List<String> getAllowedBackURLRequestParams() {
        return new ArrayList<String>(Collections.singletonList(oracle.iam.selfservice.utils.Constants.BACK_URL));
    }

    public Map<String, Object> getSecureURLProperties() {
        return new HashMap<String, Object>();
    }
}
