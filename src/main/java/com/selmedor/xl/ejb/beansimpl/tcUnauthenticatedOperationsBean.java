package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicatePropertyException;
import Thor.API.Exceptions.tcInvalidLookupException;
import Thor.API.Exceptions.tcInvalidQuestionException;
import Thor.API.Exceptions.tcLoginAttemptsExceededException;
import Thor.API.Exceptions.tcNumberOfChallengesMismatchException;
import Thor.API.Exceptions.tcPasswordIncorrectException;
import Thor.API.Exceptions.tcPasswordMismatchException;
import Thor.API.Exceptions.tcPasswordPolicyException;
import Thor.API.Exceptions.tcPasswordResetAttemptsExceededException;
import Thor.API.Exceptions.tcPropertyNotFoundException;
import Thor.API.Exceptions.tcQuestionsNotDefinedException;
import Thor.API.Exceptions.tcUserAccountDisabledException;
import Thor.API.Exceptions.tcUserAccountInvalidException;
import Thor.API.Exceptions.tcUserAlreadyLoggedInException;
import Thor.API.Operations.tcUnauthenticatedOperationsIntf;

import com.selmedor.xl.crypto.Base64;
import com.selmedor.xl.crypto.tcCryptoHelper;
import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.crypto.tcSignatureMessage;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.security.tcLoginException;
import com.selmedor.xl.security.tcLoginExceptionUtil;
import com.selmedor.xl.util.metadata.ProfileMetaData;
import com.selmedor.xl.util.metadata.RegistrationMetaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.identity.exception.UserManagerException;
import oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeValues;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.platform.Platform;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.selfservice.exception.InvalidQuestionException;
import oracle.iam.selfservice.exception.NumberOfChallengesMismatchException;
import oracle.iam.selfservice.exception.PasswordIncorrectException;
import oracle.iam.selfservice.exception.PasswordMismatchException;
import oracle.iam.selfservice.exception.PasswordPolicyException;
import oracle.iam.selfservice.exception.PasswordResetAttemptsExceededException;
import oracle.iam.selfservice.self.selfmgmt.impl.AuthenticatedSelfServiceImpl;
import oracle.iam.selfservice.uself.uselfmgmt.api.UnauthenticatedSelfService;

/**
 * Server-side operations for callers that have not logged in: system properties, column codes and
 * the user attributes (lku), password policies, the challenge questions and forgotten-password
 * reset of the unauthenticated self service, logins checked against usr as the server signs users
 * in, password changes with the current password, and the attributes of the self-registration and
 * profile request data sets. A user is named by login; an unknown login, or one of
 * a deleted user, is an invalid account, that of a disabled user a disabled account.
 */
public class tcUnauthenticatedOperationsBean extends tcTableOperationsBase implements tcUnauthenticatedOperationsIntf {

    public tcUnauthenticatedOperationsBean() {
        super("tcUnauthenticatedOperations");
    }

    public String getPropertyValue(String propertyKey) throws tcAPIException, tcPropertyNotFoundException, tcDuplicatePropertyException {
        tcPropertyOperationsBean properties = new tcPropertyOperationsBean();
        try {
            return properties.getPropertyValue(propertyKey);
        } finally {
            // Closed even when the lookup throws.
            properties.close();
        }
    }

    /**
     * The code of the column, or the column name when no code names it.
     */
    public String getColumnCode(String columnName) throws tcAPIException {
        // Uppercased before the code is looked up; null is passed through.
        return super.getColumnCode(columnName == null ? null : columnName.toUpperCase());
    }

    /**
     * The column codes of the user columns.
     */
    public List getAttributes() throws tcAPIException {
        // Lists only lookup rows of type 'f' whose key starts with "Users.", sorted by that key.
        tcDataSet ds = query("select lku_type_string_key from lku where lku_type = 'f' and lku_type_string_key like 'Users.%'"
                + " order by lku_type_string_key");
        List<String> codes = new ArrayList<String>();
        try {
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                codes.add(ds.getString("lku_type_string_key"));
            }
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        return codes;
    }

    /**
     * The rules of the password policy that applies to the user: each rule's message key with its
     * text.
     */
    public HashMap getUserPasswordPolicyDescription(String userLogin) throws tcAPIException {
        // Matched without regard to case or user status.
        String userKey = first(query("select usr_key from usr where upper(usr_login) = upper(?)", userLogin), "usr_key");
        if (userKey == null) {
            throw new tcAPIException("No user " + userLogin);
        }
        tcPasswordOperationsBean passwords = new tcPasswordOperationsBean();
        try {
            return passwords.getUserPasswordPolicyDescription(Long.parseLong(userKey));
        } finally {
            passwords.close();
        }
    }

    // ---- challenges and forgotten passwords ----

    public String[] getSystemChallenges() throws tcAPIException, tcInvalidLookupException {
        try {
            return selfService().getSystemChallengeQuestions();
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public String[] getChallengeValuesForUser(String userLogin)
            throws tcAPIException, tcUserAccountDisabledException, tcUserAccountInvalidException {
        // Unknown, deleted and disabled logins fail here, before the self service is called.
        checkAccount(userLogin);
        try {
            return selfService().getChallengeQuestions(userLogin);
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public void setChallengeValuesForUser(String userLogin, String password, Map map) throws tcNumberOfChallengesMismatchException,
            tcAPIException, tcInvalidQuestionException, tcUserAccountInvalidException, tcUserAccountDisabledException,
            tcPropertyNotFoundException, tcDuplicatePropertyException, tcInvalidLookupException,
            tcPasswordResetAttemptsExceededException, tcLoginAttemptsExceededException, tcPasswordIncorrectException {
        checkAccount(userLogin);
        try {
            // A null password ends up as a tcAPIException through the catch-all below.
            selfService().setChallengeValues(userLogin, password.toCharArray(), map);
        } catch (NumberOfChallengesMismatchException e) {
            throw new tcNumberOfChallengesMismatchException(e.getMessage());
        } catch (InvalidQuestionException e) {
            throw new tcInvalidQuestionException(e.getMessage());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * Resets the password of the user who answers the challenge questions.
     */
    public boolean resetForgottenPassword(String userLogin, Map map, String newPassword) throws tcAPIException,
            tcUserAccountDisabledException, tcUserAccountInvalidException, tcNumberOfChallengesMismatchException,
            tcQuestionsNotDefinedException, tcPasswordIncorrectException, tcPasswordMismatchException,
            tcPasswordPolicyException, tcPasswordResetAttemptsExceededException, tcUserAlreadyLoggedInException {
        checkAccount(userLogin);
        try {
            // The specific self-service exceptions are mapped to their tc counterparts; any other
            // failure becomes a tcAPIException.
            return selfService().resetPassword(userLogin, map, newPassword.toCharArray());
        } catch (NumberOfChallengesMismatchException e) {
            throw new tcNumberOfChallengesMismatchException(e.getMessage());
        } catch (PasswordIncorrectException e) {
            throw new tcPasswordIncorrectException(e.getMessage());
        } catch (PasswordMismatchException e) {
            throw new tcPasswordMismatchException(e.getMessage());
        } catch (PasswordPolicyException e) {
            throw new tcPasswordPolicyException(e.getMessage());
        } catch (PasswordResetAttemptsExceededException e) {
            throw new tcPasswordResetAttemptsExceededException(e.getMessage());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    // ---- logins, passwords and form metadata ----

    /**
     * Checks the login as the server signs users in: a user that is not deleted, with the password
     * stored for it, neither disabled nor locked; else the tcLoginException of the login error code.
     */
    public void login(String userLogin, String password) throws tcLoginException, tcAPIException {
        // Deleted users are not found. An unknown login and a wrong password give the same code,
        // and the status is checked only after the password matches.
        String userKey = loginKey(userLogin);
        if (userKey == null || password == null || !AuthenticatedSelfServiceImpl.isPassword(userKey, password.toCharArray())) {
            tcLoginExceptionUtil.createException(INVALID_ACCOUNT);
        }
        checkStatus(userKey);
    }

    /**
     * Checks the login with a message signed for the user by the server's signing key (the
     * Base64 form of the serialized message).
     */
    public void signatureLogin(String userLogin, String signedMessage) throws tcLoginException, tcAPIException {
        String userKey = loginKey(userLogin);
        boolean signed;
        try {
            // Any failure in decoding, in looking up the certificate or in verifying counts as not
            // signed.
            tcSignatureMessage message = tcCryptoUtil.getSignedMessage(Base64.getDecoded(signedMessage));
            String alias = tcCryptoHelper.getCryptoConfiguration().getPKIProviderConfigParams().getKeysConfigParams()
                    .getKeyConfigParams().getAlias();
            // All three checks must pass: the server's certificate for the configured alias, a
            // valid signature, and a signed object equal to the login, ignoring case.
            signed = message.getCertificate() != null && message.getCertificate().equals(tcCryptoUtil.getCertificate(alias))
                    && tcCryptoUtil.verifySignature(message)
                    && userLogin.equalsIgnoreCase(String.valueOf(message.getSignedObject().getObject()));
        } catch (Exception e) {
            // A failure here gives the same code as a login that is not signed.
            signed = false;
        }
        if (userKey == null || !signed) {
            tcLoginExceptionUtil.createException(INVALID_ACCOUNT);
        }
        checkStatus(userKey);
    }

    /**
     * 0 when the user can log in with the password, else the login error code.
     */
    public int canUserLogin(String userLogin, String password) throws tcAPIException {
        // A tcAPIException is not turned into a code; it reaches the caller.
        try {
            login(userLogin, password);
            return 0;
        } catch (tcLoginException e) {
            return e.inExceptionCode;
        }
    }

    /**
     * Changes the password of the user who gives the current one; the new one must be given twice
     * alike and pass the user's password policy.
     */
    public void changePasswordForUser(String userLogin, String oldPassword, String newPassword, String confirmPassword) throws tcAPIException,
            tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException,
            tcUserAccountInvalidException, tcUserAccountDisabledException {
        // The account check comes first, so loginKey below finds a user that is not deleted.
        checkAccount(userLogin);
        String userKey = loginKey(userLogin);
        if (oldPassword == null || !AuthenticatedSelfServiceImpl.isPassword(userKey, oldPassword.toCharArray())) {
            throw new tcPasswordIncorrectException(userLogin);
        }
        // A null new password is reported as a mismatch, as is any difference from the
        // confirmation.
        if (newPassword == null || !newPassword.equals(confirmPassword)) {
            throw new tcPasswordMismatchException(userLogin);
        }
        try {
            Platform.getService(UserManagerInternal.class).changePassword(userKey, newPassword.toCharArray(), false);
        } catch (UserManagerException e) {
            throw new tcPasswordPolicyException(e.getMessage());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * The attributes of the "Self-Register User" request's data set.
     */
    public RegistrationMetaData getRegistrationMetaData() throws tcAPIException {
        List<String> attributes = new ArrayList<String>();
        List<String> required = new ArrayList<String>();
        dataSetAttributes("Self-Register User", attributes, required);
        return new RegistrationMetaData(attributes, required);
    }

    /**
     * The attributes of the "Modify User Profile" request's data set.
     */
    public ProfileMetaData getProfileMetaData() throws tcAPIException {
        List<String> attributes = new ArrayList<String>();
        List<String> required = new ArrayList<String>();
        dataSetAttributes("Modify User Profile", attributes, required);
        return new ProfileMetaData(attributes, required);
    }

    // ---- helpers ----

    /** The login error code of an unknown user or a wrong password (see tcUtilityFactory). */
    private static final int INVALID_ACCOUNT = 1038;

    /** The login error codes of a disabled and of a locked account (see tcUtilityFactory). */
    private static final int ACCOUNT_DISABLED = 1053;
    private static final int ACCOUNT_LOCKED = 1071;

    private static UnauthenticatedSelfService selfService() {
        return Platform.getService(UnauthenticatedSelfService.class);
    }

    /**
     * The key of the user of the login that is not deleted, or null.
     */
    private String loginKey(String login) throws tcAPIException {
        // A null status counts as not deleted.
        return first(query("select usr_key from usr where upper(usr_login) = upper(?) and (usr_status is null or usr_status <> ?)",
                login, AttributeValues.USER_STATUS_DELETED.getId()), "usr_key");
    }

    private void checkStatus(String userKey) throws tcLoginException, tcAPIException {
        // userKey must be numeric; it comes from usr_key through loginKey.
        tcDataSet user = query("select usr_status, usr_locked from usr where usr_key = ?", Long.valueOf(userKey));
        // Disabled is checked before locked, so a user who is both gets the disabled code.
        if (AttributeValues.USER_STATUS_DISABLED.getId().equals(first(user, "usr_status"))) {
            tcLoginExceptionUtil.createException(ACCOUNT_DISABLED);
        }
        if (AttributeValues.ACCOUNT_STATUS_LOCKED.getId().equals(first(user, "usr_locked"))) {
            tcLoginExceptionUtil.createException(ACCOUNT_LOCKED);
        }
    }

    /**
     * Adds the attributes of the request model's data set, and those it requires.
     */
    private static void dataSetAttributes(String requestModel, List<String> attributes, List<String> required)
            throws tcAPIException {
        try {
            // The request model's data set for the User entity.
            RequestDataSet dataSet = RequestRepository.getInstance().getRequestDataSet(requestModel, "User");
            for (AttributeReference attribute : dataSet.getAttributeReference()) {
                attributes.add(attribute.getName());
                // A null isRequired counts as not required.
                if (Boolean.TRUE.equals(attribute.isRequired())) {
                    required.add(attribute.getName());
                }
            }
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    private void checkAccount(String login) throws tcAPIException, tcUserAccountInvalidException, tcUserAccountDisabledException {
        // No row, or a row with a null status, counts as an invalid account.
        String status = first(query("select usr_status from usr where upper(usr_login) = upper(?)", login), "usr_status");
        if (status == null || "Deleted".equals(status)) {
            throw new tcUserAccountInvalidException("No user " + login);
        }
        if ("Disabled".equals(status)) {
            throw new tcUserAccountDisabledException("User " + login + " is disabled");
        }
    }
}
