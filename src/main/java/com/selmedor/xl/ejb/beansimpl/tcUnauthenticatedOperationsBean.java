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

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.security.tcLoginException;
import com.selmedor.xl.util.metadata.ProfileMetaData;
import com.selmedor.xl.util.metadata.RegistrationMetaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.selfservice.exception.InvalidQuestionException;
import oracle.iam.selfservice.exception.NumberOfChallengesMismatchException;
import oracle.iam.selfservice.exception.PasswordIncorrectException;
import oracle.iam.selfservice.exception.PasswordMismatchException;
import oracle.iam.selfservice.exception.PasswordPolicyException;
import oracle.iam.selfservice.uself.uselfmgmt.api.UnauthenticatedSelfService;

/**
 * Server-side operations for callers that have not logged in: system properties, column codes and
 * the user attributes (lku), password policies, and the challenge questions and forgotten-password
 * reset of the unauthenticated self service. A user is named by login; an unknown login, or one of
 * a deleted user, is an invalid account, that of a disabled user a disabled account.
 */
public class tcUnauthenticatedOperationsBean extends tcTableOperationsBase implements tcUnauthenticatedOperationsIntf {

    public tcUnauthenticatedOperationsBean() {
        super("tcUnauthenticatedOperations");
    }

    public String getPropertyValue(String str) throws tcAPIException, tcPropertyNotFoundException, tcDuplicatePropertyException {
        tcPropertyOperationsBean properties = new tcPropertyOperationsBean();
        try {
            return properties.getPropertyValue(str);
        } finally {
            properties.close();
        }
    }

    /**
     * The code of the column, or the column name when no code names it.
     */
    public String getColumnCode(String str) throws tcAPIException {
        return super.getColumnCode(str == null ? null : str.toUpperCase());
    }

    /**
     * The column codes of the user columns.
     */
    public List getAttributes() throws tcAPIException {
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
    public HashMap getUserPasswordPolicyDescription(String str) throws tcAPIException {
        String userKey = first(query("select usr_key from usr where upper(usr_login) = upper(?)", str), "usr_key");
        if (userKey == null) {
            throw new tcAPIException("No user " + str);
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

    public String[] getChallengeValuesForUser(String str)
            throws tcAPIException, tcUserAccountDisabledException, tcUserAccountInvalidException {
        checkAccount(str);
        try {
            return selfService().getChallengeQuestions(str);
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public void setChallengeValuesForUser(String str, String str0, Map map) throws tcNumberOfChallengesMismatchException,
            tcAPIException, tcInvalidQuestionException, tcUserAccountInvalidException, tcUserAccountDisabledException,
            tcPropertyNotFoundException, tcDuplicatePropertyException, tcInvalidLookupException,
            tcPasswordResetAttemptsExceededException, tcLoginAttemptsExceededException, tcPasswordIncorrectException {
        checkAccount(str);
        try {
            selfService().setChallengeValues(str, str0.toCharArray(), map);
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
    public boolean resetForgottenPassword(String str, Map map, String str0) throws tcAPIException,
            tcUserAccountDisabledException, tcUserAccountInvalidException, tcNumberOfChallengesMismatchException,
            tcQuestionsNotDefinedException, tcPasswordIncorrectException, tcPasswordMismatchException,
            tcPasswordPolicyException, tcPasswordResetAttemptsExceededException, tcUserAlreadyLoggedInException {
        checkAccount(str);
        try {
            return selfService().resetPassword(str, map, str0.toCharArray());
        } catch (NumberOfChallengesMismatchException e) {
            throw new tcNumberOfChallengesMismatchException(e.getMessage());
        } catch (PasswordIncorrectException e) {
            throw new tcPasswordIncorrectException(e.getMessage());
        } catch (PasswordMismatchException e) {
            throw new tcPasswordMismatchException(e.getMessage());
        } catch (PasswordPolicyException e) {
            throw new tcPasswordPolicyException(e.getMessage());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    // ---- members whose data this server does not keep ----

    public void login(String str, String str0) throws tcLoginException, tcAPIException {
        throw new tcAPIException("Login is served by the server's login service, not by this operation");
    }

    public void signatureLogin(String str, String str0) throws tcLoginException, tcAPIException {
        throw new tcAPIException("Login is served by the server's login service, not by this operation");
    }

    public int canUserLogin(String str, String str0) throws tcAPIException {
        throw new tcAPIException("Login is served by the server's login service, not by this operation");
    }

    public void changePasswordForUser(String str, String str0, String str1, String str2) throws tcAPIException,
            tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException,
            tcUserAccountInvalidException, tcUserAccountDisabledException {
        throw new tcAPIException("A password is changed by its signed-in user through the self service");
    }

    public RegistrationMetaData getRegistrationMetaData() throws tcAPIException {
        throw new tcAPIException("Registration metadata is not kept by this server");
    }

    public ProfileMetaData getProfileMetaData() throws tcAPIException {
        throw new tcAPIException("Profile metadata is not kept by this server");
    }

    // ---- helpers ----

    private static UnauthenticatedSelfService selfService() {
        return Platform.getService(UnauthenticatedSelfService.class);
    }

    private void checkAccount(String login) throws tcAPIException, tcUserAccountInvalidException, tcUserAccountDisabledException {
        String status = first(query("select usr_status from usr where upper(usr_login) = upper(?)", login), "usr_status");
        if (status == null || "Deleted".equals(status)) {
            throw new tcUserAccountInvalidException("No user " + login);
        }
        if ("Disabled".equals(status)) {
            throw new tcUserAccountDisabledException("User " + login + " is disabled");
        }
    }
}
