/*
 * Companion contract that repeats each of UnauthenticatedSelfService's 16 methods with an "x"
 * suffix and a trailing String context, keeping their checked exceptions. It neither extends that
 * interface nor carries @Service(unauthenticated=true), so implementations declare it separately.
 * Generic maps and lists become raw types, including the Map<String, Serializable> parameters, so
 * callers lose compile-time type checks. The deprecated base methods are not marked deprecated
 * here.
 */
package oracle.iam.selfservice.uself.uselfmgmt.api;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.iam.notification.exception.NotificationException;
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

public interface UnauthenticatedSelfServiceExtended
{
  /**
   * Context comes last; the Locale overload returns a raw Map rather than Map<String, String>.
   */
  public abstract String[] getChallengeQuestionsx(String userLogin, String context) throws AuthSelfServiceException, UserAccountDisabledException, UserAccountInvalidException;

  public abstract Map getChallengeQuestionsx(String userLogin, Locale locale, String context)
    throws AuthSelfServiceException, UserAccountDisabledException, UserAccountInvalidException;

  /**
   * Keeps all ten checked exceptions of the base reset method and its boolean result.
   */
  public abstract boolean resetPasswordx(String userLogin, Map challengeAnswers, char[] newPassword, String context)
    throws AuthSelfServiceException, UserAccountDisabledException, UserAccountInvalidException, NumberOfChallengesMismatchException, QuestionsNotDefinedException, PasswordIncorrectException, PasswordMismatchException, PasswordPolicyException, PasswordResetAttemptsExceededException, UserAlreadyLoggedInException;

  /**
   * Counterpart of the deprecated setChallengeValues, not marked deprecated here.
   */
  public abstract void setChallengeValuesx(String userLogin, char[] password, Map challengeValues, String context)
    throws UnauthenticatedSelfServiceException, UserAccountDisabledException, UserAccountInvalidException, NumberOfChallengesMismatchException, InvalidQuestionException;

  /**
   * Both system-question lookups keep InvalidLookupException and drop the deprecation of their
   * base forms.
   */
  public abstract String[] getSystemChallengeQuestionsx(String context)
    throws AuthSelfServiceException, InvalidLookupException;

  public abstract Map getSystemChallengeQuestionsx(Locale locale, String context)
    throws AuthSelfServiceException, InvalidLookupException;

  /**
   * Both registration forms take raw maps for user attributes, request attributes and parameters,
   * with context after the justification.
   */
  public abstract String submitRegistrationRequestx(Map userAttributes, Map requestAttributes, String justification, Map parameters, String context)
    throws RequestServiceException, InvalidRequestException, InvalidRequestDataException, BulkBeneficiariesAddException, BulkEntitiesAddException, ValidationFailedException, UnauthenticatedSelfServiceException;

  public abstract String submitRegistrationx(Map userAttributes, Map requestAttributes, String justification, Map parameters, String context)
    throws RequestServiceException, InvalidRequestException, InvalidRequestDataException, BulkBeneficiariesAddException, BulkEntitiesAddException, ValidationFailedException, UnauthenticatedSelfServiceException;

  /**
   * As in the base method, no checked exceptions are declared.
   */
  public abstract boolean validateSelfRegistrationEmailx(String email, Map parameters, String context);

  public abstract void notifyForgottenUsernamex(String email, Map parameters, String context)
    throws UnauthenticatedSelfServiceException, NotificationException;

  /**
   * Keeps the six checked exceptions of canSelfRecoverPassword, with context after the login.
   */
  boolean canSelfRecoverPasswordx(String userLogin, String context) throws UserAccountDisabledException, UserAccountInvalidException, ResetPasswordException, PasswordPolicyException, QuestionsNotDefinedException, AuthSelfServiceException;

  /**
   * The back-URL and secure-URL accessors take only the context and return raw List, String or Map
   * results.
   */
  List getAllowedBackURLsx(String context);

  String getAllowedBackURLsModex(String context);

  List getAllowedBackURLRequestParamsx(String context);

  Map getSecureURLPropertiesx(String context);

  /**
   * Keeps the single UserAccountInvalidException of getLoginId, with context as the second
   * argument.
   */
  String getLoginIdx(String userIdentifier, String context)
    throws UserAccountInvalidException;
}
