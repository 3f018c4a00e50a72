/*
 * Declares password and signature login, a check of whether a login may proceed, challenge
 * question setup and forgotten-password reset, password change for a named user, and reads of
 * properties, column codes, registration and profile metadata and password policy. Calls that act
 * on a user name them by a userLogin string rather than a numeric key. Results come back as lists,
 * arrays, maps, metadata objects, a boolean or an int, not as result sets.
 */
package Thor.API.Operations;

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

/**
 * These operations run without a logged-in user. Each takes the caller's wrapped context as its
 * last parameter.
 */
public abstract interface tcUnauthenticatedOperationsIntfExtended
{
   public abstract List getAttributesx(String context)
     throws tcAPIException, tcAPIException;
 
   /**
    * signatureLoginx and loginx declare tcLoginException from the security package rather than a
    * Thor.API exception, so login failures reach the caller as a distinct checked type.
    */
   public abstract void signatureLoginx(String userLogin, String signature, String context)
     throws tcLoginException, tcAPIException;
 
   /**
    * Declares tcUserAccountDisabledException and tcUserAccountInvalidException for the named
    * account, in addition to tcAPIException.
    */
   public abstract String[] getChallengeValuesForUserx(String userLogin, String context)
     throws tcAPIException, tcUserAccountDisabledException, tcUserAccountInvalidException, tcAPIException;
 
   public abstract String getColumnCodex(String columnName, String context)
     throws tcAPIException, tcAPIException;
 
   public abstract void loginx(String userLogin, String password, String context)
     throws tcLoginException, tcAPIException;
 
   /**
    * Returns a boolean and declares exceptions for account state, challenge count and definition,
    * password correctness, match and policy, reset attempt limits, and a user who is already
    * logged in.
    */
   public abstract boolean resetForgottenPasswordx(String userLogin, Map challengeAnswers, String newPassword, String context)
     throws tcAPIException, tcUserAccountDisabledException, tcUserAccountInvalidException, tcNumberOfChallengesMismatchException, tcQuestionsNotDefinedException, tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException, tcPasswordResetAttemptsExceededException, tcUserAlreadyLoggedInException, tcAPIException;
 
   /**
    * Uses two separate checked exceptions to tell a property that is not found apart from a
    * duplicate property.
    */
   public abstract String getPropertyValuex(String propertyName, String context)
     throws tcAPIException, tcPropertyNotFoundException, tcDuplicatePropertyException, tcAPIException;
 
   /**
    * Takes only the context. tcInvalidLookupException signals a failed lookup of the challenge
    * list.
    */
   public abstract String[] getSystemChallengesx(String context)
     throws tcAPIException, tcInvalidLookupException, tcAPIException;
 
   /**
    * Takes the old password, then newPassword and confirmPassword as separate strings.
    * tcPasswordMismatchException is declared alongside the incorrect-password and policy
    * exceptions.
    */
   public abstract void changePasswordForUserx(String userLogin, String oldPassword, String newPassword, String confirmPassword, String context)
     throws tcAPIException, tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException, tcUserAccountInvalidException, tcUserAccountDisabledException, tcAPIException;
 
   /**
    * Needs the user's password along with the answers map. Besides the challenge count and
    * question checks, it declares lookup, property, login-attempt and reset-attempt exceptions.
    */
   public abstract void setChallengeValuesForUserx(String userLogin, String password, Map challengeAnswers, String context)
     throws tcNumberOfChallengesMismatchException, tcAPIException, tcInvalidQuestionException, tcUserAccountInvalidException, tcUserAccountDisabledException, tcPropertyNotFoundException, tcDuplicatePropertyException, tcInvalidLookupException, tcPasswordResetAttemptsExceededException, tcLoginAttemptsExceededException, tcPasswordIncorrectException, tcAPIException;
 
   public abstract RegistrationMetaData getRegistrationMetaDatax(String context)
     throws tcAPIException, tcAPIException;
 
   public abstract ProfileMetaData getProfileMetaDatax(String context)
     throws tcAPIException, tcAPIException;
 
   /**
    * Reports its result as an int rather than a boolean and declares only tcAPIException.
    */
   public abstract int canUserLoginx(String userLogin, String password, String context)
     throws tcAPIException, tcAPIException;
 
   /**
    * Declared to return the concrete HashMap type rather than Map, unlike the Map parameters
    * elsewhere in this interface.
    */
   public abstract HashMap getUserPasswordPolicyDescriptionx(String userLogin, String context)
     throws tcAPIException, tcAPIException;
 
   public abstract String getNamex(String context)
     throws tcAPIException;
 
   /**
    * closex and the three locale setters declare no checked exceptions.
    */
   public abstract void closex(String context);
 
   public abstract void setCountryx(String country, String context);
 
   public abstract void setLanguagex(String language, String context);
 
   public abstract void setVariantx(String variant, String context);
 }
