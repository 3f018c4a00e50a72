/*
 * Contract for self-service calls made without a signed-in user: challenge question lookup,
 * password reset and recovery checks, registration submission, email checks, forgotten-username
 * notice, back-URL settings and login-id lookup. Its ValidationFailedException comes from the
 * platform kernel package, not the selfservice one used by the authenticated interface.
 * UnauthenticatedSelfServiceExtended repeats each of its 16 methods with an "x" suffix and a
 * context argument.
 */
package oracle.iam.selfservice.uself.uselfmgmt.api;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.iam.notification.exception.NotificationException;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.request.exception.BulkBeneficiariesAddException;
import oracle.iam.request.exception.BulkEntitiesAddException;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.exception.InvalidRequestException;
import oracle.iam.request.exception.RequestServiceException;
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

@Service(unauthenticated=true)
public abstract interface UnauthenticatedSelfService
{
  /**
   * Returns the user's questions as an array; the Locale overload returns a String-to-String map
   * instead.
   */
  public abstract String[] getChallengeQuestions(String userLogin)
    throws AuthSelfServiceException, UserAccountDisabledException, UserAccountInvalidException;

  public abstract Map<String, String> getChallengeQuestions(String userLogin, Locale locale)
    throws AuthSelfServiceException, UserAccountDisabledException, UserAccountInvalidException;

  /**
   * Returns a boolean and declares ten checked exceptions, so callers can tell apart disabled or
   * invalid accounts, challenge count or definition problems, wrong or mismatched passwords,
   * policy failures, too many attempts, and an already signed-in user.
   */
  public abstract boolean resetPassword(String userLogin, Map<String, Object> challengeAnswers, char[] newPassword)
    throws AuthSelfServiceException, UserAccountDisabledException, UserAccountInvalidException, NumberOfChallengesMismatchException, QuestionsNotDefinedException, PasswordIncorrectException, PasswordMismatchException, PasswordPolicyException, PasswordResetAttemptsExceededException, UserAlreadyLoggedInException;

  /**
   * Both system-question lookups are deprecated and can also raise InvalidLookupException.
   */
  @Deprecated
  public abstract String[] getSystemChallengeQuestions()
    throws AuthSelfServiceException, InvalidLookupException;

  @Deprecated
  public abstract Map<String, String> getSystemChallengeQuestions(Locale locale)
    throws AuthSelfServiceException, InvalidLookupException;

  /**
   * Both registration methods share one signature and exception list: user attributes, request
   * attributes, a justification and String parameters, returning a String.
   */
  public abstract String submitRegistrationRequest(Map<String, Object> userAttributes, Map<String, Object> requestAttributes, String justification, Map<String, String> parameters)
    throws RequestServiceException, InvalidRequestException, InvalidRequestDataException, BulkBeneficiariesAddException, BulkEntitiesAddException, ValidationFailedException, UnauthenticatedSelfServiceException;

  public abstract String submitRegistration(Map<String, Object> userAttributes, Map<String, Object> requestAttributes, String justification, Map<String, String> parameters)
    throws RequestServiceException, InvalidRequestException, InvalidRequestDataException, BulkBeneficiariesAddException, BulkEntitiesAddException, ValidationFailedException, UnauthenticatedSelfServiceException;

  /**
   * Deprecated; it takes the login and a char-array password along with the values and can reject
   * a question through InvalidQuestionException.
   */
  @Deprecated
  public abstract void setChallengeValues(String userLogin, char[] password, Map<String, Object> challengeValues)
    throws UnauthenticatedSelfServiceException, UserAccountDisabledException, UserAccountInvalidException, NumberOfChallengesMismatchException, InvalidQuestionException;

  /**
   * Declares no checked exceptions, so any problem can only surface as the boolean result or an
   * unchecked exception.
   */
  public abstract boolean validateSelfRegistrationEmail(String email, Map<String, Serializable> parameters);

  /**
   * Takes the email and Serializable parameters, and can fail through either the self-service or
   * the notification exception.
   */
  public abstract void notifyForgottenUsername(String email, Map<String, Serializable> parameters)
    throws UnauthenticatedSelfServiceException, NotificationException;

  /**
   * No modifiers are written on this or the methods below, but they are still public and abstract
   * like the rest.
   */
  boolean canSelfRecoverPassword(String userLogin) throws UserAccountDisabledException, UserAccountInvalidException, ResetPasswordException, PasswordPolicyException, QuestionsNotDefinedException, AuthSelfServiceException;

  /**
   * The three back-URL accessors and getSecureURLProperties take no arguments and return
   * configuration-style lists, a mode String or a property map.
   */
  List<String> getAllowedBackURLs();

  String getAllowedBackURLsMode();

  List<String> getAllowedBackURLRequestParams();

  Map<String, Object> getSecureURLProperties();

  /**
   * Returns a login id String for the given identifier, reporting only
   * UserAccountInvalidException.
   */
  String getLoginId(String userIdentifier)
    throws UserAccountInvalidException;
}
