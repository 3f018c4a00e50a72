/*
 * Declares the operations of a service marked @Service(unauthenticated = true): password and
 * signature login, a login check, password change and forgotten-password reset, challenge
 * questions and answers, and reads of properties, column codes, attributes and registration or
 * profile metadata. Where a user is involved, the user login is passed as a plain String argument.
 * The long throws clauses let a caller tell apart a disabled or invalid account, wrong or
 * mismatched passwords, policy failures, missing or mismatched challenges and exceeded attempt
 * limits.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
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

import com.selmedor.xl.security.tcLoginException;
import com.selmedor.xl.util.metadata.ProfileMetaData;
import com.selmedor.xl.util.metadata.RegistrationMetaData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.annotations.Service;

/**
 * The operations that tcUnauthenticatedOperationsIntfDelegate serves, with the delegate's
 * signatures and throws clauses. They are called before any login, so the service is marked
 * unauthenticated.
 */
@Service(unauthenticated = true)
public abstract interface tcUnauthenticatedOperationsIntf
  extends tcUtilityOperationsIntf
{
  public abstract List getAttributes()
    throws tcAPIException, tcAPIException;

  /**
   * Takes a signature string in place of a password; this and login are the two methods here that
   * declare tcLoginException.
   */
  public abstract void signatureLogin(String userLogin, String signature)
    throws tcLoginException, tcAPIException;

  public abstract String[] getChallengeValuesForUser(String userLogin)
    throws tcAPIException, tcUserAccountDisabledException, tcUserAccountInvalidException, tcAPIException;

  public abstract String getColumnCode(String columnName)
    throws tcAPIException, tcAPIException;

  public abstract void login(String userLogin, String password)
    throws tcLoginException, tcAPIException;

  /**
   * Takes the challenge answers as a raw Map with the new password and returns a boolean; its
   * throws clause covers account state, challenge count and definition, password checks,
   * reset-attempt limits and a user who is already logged in.
   */
  public abstract boolean resetForgottenPassword(String userLogin, Map challengeAnswers, String newPassword)
    throws tcAPIException, tcUserAccountDisabledException, tcUserAccountInvalidException, tcNumberOfChallengesMismatchException, tcQuestionsNotDefinedException, tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException, tcPasswordResetAttemptsExceededException, tcUserAlreadyLoggedInException, tcAPIException;

  public abstract String getPropertyValue(String propertyName)
    throws tcAPIException, tcPropertyNotFoundException, tcDuplicatePropertyException, tcAPIException;

  public abstract String[] getSystemChallenges()
    throws tcAPIException, tcInvalidLookupException, tcAPIException;

  /**
   * Takes the old, new and confirmation passwords as separate arguments, and declares
   * tcPasswordMismatchException beside the incorrect-password and policy exceptions.
   */
  public abstract void changePasswordForUser(String userLogin, String oldPassword, String newPassword, String confirmPassword)
    throws tcAPIException, tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException, tcUserAccountInvalidException, tcUserAccountDisabledException, tcAPIException;

  /**
   * Takes the current password together with the answers Map, and declares both the password-reset
   * and the login attempt-limit exceptions as well as lookup, property and question failures.
   */
  public abstract void setChallengeValuesForUser(String userLogin, String password, Map challengeAnswers)
    throws tcNumberOfChallengesMismatchException, tcAPIException, tcInvalidQuestionException, tcUserAccountInvalidException, tcUserAccountDisabledException, tcPropertyNotFoundException, tcDuplicatePropertyException, tcInvalidLookupException, tcPasswordResetAttemptsExceededException, tcLoginAttemptsExceededException, tcPasswordIncorrectException, tcAPIException;

  public abstract RegistrationMetaData getRegistrationMetaData()
    throws tcAPIException, tcAPIException;

  public abstract ProfileMetaData getProfileMetaData()
    throws tcAPIException, tcAPIException;

  /**
   * Unlike login, declares no tcLoginException and returns an int, so the outcome reaches the
   * caller as a value rather than as an exception.
   */
  public abstract int canUserLogin(String userLogin, String password)
    throws tcAPIException, tcAPIException;

  /**
   * Returns a raw HashMap, so the types of its keys and values are not fixed by the signature.
   */
  public abstract HashMap getUserPasswordPolicyDescription(String userLogin)
    throws tcAPIException, tcAPIException;
}
