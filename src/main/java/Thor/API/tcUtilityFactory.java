/*
 * Gives callers services from an identity-management server through OIMClient, and wraps login
 * failures and service errors in the package's own tc exceptions. The two login constructors
 * authenticate, either with a user id and password or with a signed user-id message. They store
 * the client and set the static isLoggedIn flag. The instance lookups getService and getUtility
 * reuse that client, or build one from the stored environment when none exists. The static helpers
 * each build a fresh client per call, either unauthenticated or logged in briefly as the given
 * user. getPropertyValue also caches values by provider URL and keyword.
 */
package Thor.API;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcChallengeNotSetException;
import Thor.API.Exceptions.tcDuplicatePropertyException;
import Thor.API.Exceptions.tcInvalidLookupException;
import Thor.API.Exceptions.tcInvalidQuestionException;
import Thor.API.Exceptions.tcLoginAttemptsExceededException;
import Thor.API.Exceptions.tcNumberOfChallengesMismatchException;
import Thor.API.Exceptions.tcPasswordExpiredException;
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
import Thor.API.Security.LoginHandler.LoginSession;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.crypto.Base64;
import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.crypto.tcSignatureMessage;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.util.APITaskLocal;
import com.selmedor.xl.security.tcLoginException;
import com.selmedor.xl.util.logging.LoggerMessages;
import com.selmedor.xl.util.metadata.ProfileMetaData;
import com.selmedor.xl.util.metadata.RegistrationMetaData;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.security.auth.login.LoginException;

import oracle.iam.platform.Role;
import oracle.iam.selfservice.self.selfmgmt.api.AuthenticatedSelfService;

public class tcUtilityFactory
   implements java.io.Serializable
{
   protected static Logger amLogger = Logger.getLogger("Xellerate.AccountManagement");
   /**
    * Transient, so a deserialized factory has a null environment; getUtility then passes null to
    * getRemoteUtility.
    */
   protected transient Hashtable environment;
   /**
    * Core-server discovery settings, loaded once by getLocalUtility and shared by all later local
    * lookups.
    */
   protected static Hashtable localEnv;
   protected String username;
   /**
    * Static, so it is shared by every instance: a login on one factory, or close on another,
    * changes it for all.
    */
   protected static transient boolean isLoggedIn = false;
   protected static Map unAuthHomeMap = new HashMap();
   /**
    * Transient and built lazily: it is set by the login constructors, or created on demand by
    * getService or getRemoteUtility from the environment.
    */
   protected transient oracle.iam.platform.OIMClient oimClient;
   protected static final String NAMING_PROVIDER_URL = "java.naming.provider.url";

   /**
    * On a LoginException, a plain exception becomes tcAPIException with its message. A
    * tcLoginException has its code mapped by createLoginException, which always throws. username
    * and isLoggedIn are set only after login succeeds.
    */
   public tcUtilityFactory(Hashtable env, String psUserId, String psPassword) throws tcAPIException, tcChallengeNotSetException, tcLoginAttemptsExceededException, tcPasswordResetAttemptsExceededException, tcPasswordExpiredException, tcUserAccountDisabledException, tcUserAccountInvalidException, tcUserAlreadyLoggedInException {
      this.environment = env;
      try  {
         this.oimClient = new oracle.iam.platform.OIMClient(env);
         this.oimClient.login(psUserId, psPassword.toCharArray());
         this.username = psUserId;
         isLoggedIn = true;
      } catch(LoginException ex) {
    	  amLogger.error("Failed to login as user " +psUserId +" .Login Exception: " + ex.getMessage());
        if (!(ex instanceof com.selmedor.xl.security.tcLoginException)) {
          throw new tcAPIException(ex.getMessage());
        }
         tcLoginException tmpException = (tcLoginException)ex;
         createLoginException(tmpException.inExceptionCode, tmpException);
      }
   }

   /**
    * Returns true only for a non-null role list that contains challengenotset; a null list gives
    * false.
    */
   private boolean challengeNotSet(List<Role> listOfRoles)
   {
     return listOfRoles != null ? listOfRoles.contains(Role.challengenotset) : false;
   }

   /**
    * Any failure to read the signed object, or a null or blank user id, raises
    * tcUserAccountInvalidException before any client is built.
    */
   public tcUtilityFactory(Hashtable env, tcSignatureMessage poUserIDMessage) throws tcAPIException, tcUserAccountDisabledException, tcPasswordResetAttemptsExceededException, tcLoginAttemptsExceededException, tcPasswordExpiredException, tcUserAccountInvalidException, tcUserAlreadyLoggedInException {
	   this.environment = env;
      String user;
      try{

         user = (String)poUserIDMessage.getSignedObject().getObject();
      }catch (Exception e) {
    	  amLogger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcUtilityFactory/tcUtilityFactory(Hashtable env, tcSignatureMessage poUserIDMessage)", e.getMessage()),e);
          throw new tcUserAccountInvalidException();
      }
      if ((user == null) || (user.trim().equals(""))) {
    	  amLogger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcUtilityFactory/tcUtilityFactory(Hashtable env, tcSignatureMessage poUserIDMessage)", "User Id is null/Empty, Cannot login"));
        throw new tcUserAccountInvalidException();
      }
      try
      {
         // The signed message is serialized, Base64-encoded and sent as the password with the
         // xlSigned:: prefix, so the server treats it as a signed credential and not as a plain
         // password.
         String password = getSerializedSignedMessage(poUserIDMessage);
         password = "xlSigned::" + password;
         this.oimClient = new oracle.iam.platform.OIMClient(env);
         List roles = this.oimClient.login(user, password.toCharArray());
         this.username = user;
         // username and isLoggedIn are already set when an expired-password role then raises
         // tcPasswordExpiredException, so that exception leaves the factory marked logged in.
         isLoggedIn = true;
         if ((roles != null) && (roles.contains(Role.pswdexpired))) {
           throw new tcPasswordExpiredException();
         }
      }catch(LoginException ex)
      {
         amLogger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcUtilityFactory/tcUtilityFactory(Hashtable env, tcSignatureMessage poUserIDMessage)", ex.getMessage()),ex);
         throw new tcAPIException(ex.toString());
      }
      catch (tcPasswordExpiredException ex) {
         throw ex;
      }
      catch (Exception ex) {
    	 amLogger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcUtilityFactory/tcUtilityFactory(Hashtable env, tcSignatureMessage poUserIDMessage)", ex.getMessage()),ex);
         throw new tcAPIException(ex.toString());
      }
   }

   /**
    * Builds no client and sets no environment. close then does nothing, and getService or
    * getUtility would build a client from a null environment.
    */
   public tcUtilityFactory()
   {
      isLoggedIn = true;
   }

   /**
    * Acts only while an environment is set, so a second call, or a call on a factory made by the
    * no-arg constructor, leaves the shared flag untouched.
    */
   public void close() {
      if (this.environment != null)   {
         isLoggedIn = false;
         this.environment = null;
      }
   }

   public void close(tcUtilityOperationsIntf poObject) throws java.rmi.RemoteException {
      poObject.close();
   }

   public tcUtilityOperationsIntf getUtility(String psClassName) throws tcAPIException {
      return getRemoteUtility(psClassName, this.environment);
   }

/**
 * Loads the class through the thread's context class loader from the trimmed name. Any failure,
 * from class loading or the service call, is logged and rethrown as tcAPIException with its
 * message.
 */
public Object getService(String psClassName) throws tcAPIException {
      try {
        if (this.oimClient != null) {
          return this.oimClient.getService(Thread.currentThread().getContextClassLoader().loadClass(psClassName.trim()));
        }
        this.oimClient = new oracle.iam.platform.OIMClient(this.environment);
        return this.oimClient.getService(Thread.currentThread().getContextClassLoader().loadClass(psClassName.trim()));
      }
      catch (Exception e) {
    	amLogger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcUtilityFactory/getService", e.getMessage()),e);
        throw new tcAPIException(e.getMessage());
      }
}

   /**
    * Inside a message-driven context the lookup is handed to APITaskLocal; otherwise a local
    * factory is built for the data provider's user.
    */
   public static tcUtilityOperationsIntf getUtility(tcDataProvider poDataBase, String psClassName) throws tcAPIException
   {
      if (APITaskLocal.isMDB()) {
        return APITaskLocal.getUtilityOperations(poDataBase, psClassName);
      }
      return getLocalUtility(poDataBase, psClassName);
   }

   protected static tcUtilityOperationsIntf getLocalUtility(tcDataProvider poDataBase, String psClassName) throws tcAPIException   {
      try
      {
        Object factory = null;
        if (localEnv == null) {
          localEnv = com.selmedor.xl.util.config.ConfigurationClient.getConfigurationClient().getComplexSetting("Discovery.CoreServer").getAllSettings();
        }
        // A tcUtilityFactoryInternal is built from the shared settings and the data provider's
        // login, and then treated as a tcUtilityFactory so that the instance getUtility path is
        // used.
        factory = new com.selmedor.xl.util.tcUtilityFactoryInternal(localEnv, poDataBase.getUserLogin());

        return ((tcUtilityFactory)factory).getUtility(psClassName);
      } catch (Exception e) {
    	amLogger.error(LoggerMessages.getMessage( "ErrorMethodDebug", "tcUtilityFactory/getLocalUtility", e.getMessage()),e);
        throw new tcAPIException(e.getMessage());
      }
   }

   /**
    * Works like getService, but casts the service to tcUtilityOperationsIntf. A failed cast or
    * load is reported only by class name, without the cause.
    */
   protected tcUtilityOperationsIntf getRemoteUtility(String psClassName, Hashtable env) throws tcAPIException    {
      try
      {
        if (this.oimClient != null) {
          return (tcUtilityOperationsIntf)this.oimClient.getService(Thread.currentThread().getContextClassLoader().loadClass(psClassName.trim()));
        }

        this.oimClient = new oracle.iam.platform.OIMClient(env);
        return (tcUtilityOperationsIntf)this.oimClient.getService(Thread.currentThread().getContextClassLoader().loadClass(psClassName.trim()));
      }
      catch (Exception e)
      {
        throw new tcAPIException("Error while getting utility " + psClassName);
      }
   }

   public static String[] getChallengeValuesForUser(Hashtable env, String psUserID) throws tcAPIException, tcUserAccountDisabledException, tcUserAccountInvalidException   {
      return getUnauthenticatedOperations(env).getChallengeValuesForUser(psUserID);
   }

   public static boolean resetForgottenPassword(Hashtable env, String psUserID, Map poQuesAns, String psPassword)
    throws tcAPIException, tcUserAccountDisabledException, tcUserAccountInvalidException, tcNumberOfChallengesMismatchException, tcQuestionsNotDefinedException, tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException, tcPasswordResetAttemptsExceededException, tcUserAlreadyLoggedInException   {
      return getUnauthenticatedOperations(env).resetForgottenPassword(psUserID, poQuesAns, psPassword);
   }

   public static String getPropertyValue(Hashtable env, String psKeyword) throws tcAPIException, tcPropertyNotFoundException, tcDuplicatePropertyException   {
      String Key = null;

      if (env != null)
      {
        // Same key as NAMING_PROVIDER_URL. The provider URL scopes cache entries, so the same
        // keyword on different servers stays separate: URL U with keyword K gives key U.K, and no
        // URL gives .K.
        Key = (String)env.get("java.naming.provider.url");
      }

      if (Key == null)
        Key = "." + psKeyword;
      else {
        Key = Key + "." + psKeyword;
      }

      // A cached value is returned without contacting the server. Only a miss triggers a remote
      // lookup, and the looked-up value is then stored; outside the server there is no cache, so
      // each lookup asks the server.
      String value = (String)CacheUtil.getCachedObject(Key, "System Props");

      if (value != null)
        return value;
      try
      {
        value = getUnauthenticatedOperations(env).getPropertyValue(psKeyword);
        CacheUtil.putObjectIntoCache(Key, value, "System Props");
        return value;
      } catch (Throwable th) {
    	amLogger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcUtilityFactory/getPropertyValue", th.getMessage()),th);
        throw new tcAPIException(th.getMessage());
      }
   }

   public static String[] getSystemChallenges(Hashtable env) throws tcAPIException, tcInvalidLookupException {
    // Always returns an empty array, whatever environment is passed, without contacting the
    // server.
    return new String[0];
   }

   public static RegistrationMetaData getRegistrationMetaData(Hashtable env) throws tcAPIException {
      return getUnauthenticatedOperations(env).getRegistrationMetaData();
   }

   public static ProfileMetaData getProfileMetaData(Hashtable env) throws tcAPIException {
      return getUnauthenticatedOperations(env).getProfileMetaData();
   }

   public static List getAttributes(Hashtable env) throws tcAPIException   {
      return getUnauthenticatedOperations(env).getAttributes();
   }

   public static void changePasswordForUser(Hashtable env, String psUserID, String psOldPassword, String psNewPassword, String psConfirmPassword)
    throws tcAPIException, tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException, tcUserAccountInvalidException, tcUserAccountDisabledException   {
      // A fresh client per call logs in with the old password. Any failure, including a rejected
      // login, surfaces as tcAPIException carrying only the message.
      oracle.iam.platform.OIMClient oimClient = new oracle.iam.platform.OIMClient(env);
      try
      {
         oimClient.login(psUserID, psOldPassword.toCharArray());
         AuthenticatedSelfService authss = (AuthenticatedSelfService)oimClient.getService(Thread.currentThread().getContextClassLoader().loadClass("oracle.iam.selfservice.self.selfmgmt.api.AuthenticatedSelfService"));
         authss.changePassword(psOldPassword.toCharArray(), psNewPassword.toCharArray(), psConfirmPassword.toCharArray());
      } catch (Exception le) {
         throw new tcAPIException(le.getMessage());
      }
      finally
      {
         // Runs even when login failed, so logout is attempted on every path.
         oimClient.logout();
      }
   }

   public static void setChallengeValuesForUser(Hashtable env, String psUserID, String psPassword, Map phQuestionAnswer)
    throws tcNumberOfChallengesMismatchException, tcAPIException, tcInvalidQuestionException, tcUserAccountInvalidException, tcUserAccountDisabledException, tcPropertyNotFoundException, tcDuplicatePropertyException, tcInvalidLookupException, tcPasswordResetAttemptsExceededException, tcLoginAttemptsExceededException, tcPasswordIncorrectException   {

    // Logs in with the given password and then stores the question-to-answer map through the
    // self-service API. As with changePasswordForUser, every failure is wrapped in tcAPIException
    // and logout always follows.
    oracle.iam.platform.OIMClient oimClient = new oracle.iam.platform.OIMClient(env);
      try
      {
         oimClient.login(psUserID, psPassword.toCharArray());
         AuthenticatedSelfService authss = (AuthenticatedSelfService)oimClient.getService(Thread.currentThread().getContextClassLoader().loadClass("oracle.iam.selfservice.self.selfmgmt.api.AuthenticatedSelfService"));
         authss.setChallengeValues(phQuestionAnswer);
      } catch (Exception le) {
         throw new tcAPIException(le.getMessage());
      }
      finally
      {
         oimClient.logout();
      }
   }

   /**
    * Reuses close, so garbage collection of a factory still holding an environment clears the
    * shared isLoggedIn flag.
    */
   protected void finalize() throws Throwable    {
      close();
      super.finalize();
   }

   public boolean isAlive() {
      return true;
   }

   public static String getColumnCode(Hashtable env, String psColumnName) throws tcAPIException    {
      return getUnauthenticatedOperations(env).getColumnCode(psColumnName);
   }

   private static tcUnauthenticatedOperationsIntf getUnauthenticatedOperations(Hashtable env) {
      // Builds a new client on every call and does not log in, so each static helper that uses it
      // opens its own unauthenticated connection.
      return new oracle.iam.platform.OIMClient(env).getService(tcUnauthenticatedOperationsIntf.class);
   }

   public String getUserName() {
      // Reads the user from the platform's thread context rather than the username field that the
      // login constructors set.
      return oracle.iam.platform.context.ContextManager.getOIMUser();
   }

   /**
    * Always throws. Codes 1079 and 1071 both mean login attempts exceeded, and 1029 and 1038 share
    * the invalid-account case. Any other code, for example 9999, falls out of the switch into
    * tcAPIException built from the exception's text.
    */
   private void createLoginException(int errorCode, Exception exception)
    throws tcPasswordResetAttemptsExceededException, tcLoginAttemptsExceededException, tcUserAccountDisabledException, tcPasswordExpiredException, tcUserAccountInvalidException, tcAPIException   {
      switch (errorCode)
      {
      case 1070:
        throw new tcPasswordResetAttemptsExceededException();
      case 1079:
        throw new tcLoginAttemptsExceededException();
      case 1071:
        throw new tcLoginAttemptsExceededException();
      case 1053:
        throw new tcUserAccountDisabledException();
      case 1075:
        throw new tcPasswordExpiredException();
      case 1029:
      case 1038:
        throw new tcUserAccountInvalidException();
      }

      throw new tcAPIException(exception.toString());
   }

   /**
    * Serializes the signed message and Base64-encodes the bytes, so the credential can travel as a
    * character password.
    */
   private String getSerializedSignedMessage(tcSignatureMessage message) throws Exception   {
      byte[] serializedMessage = tcCryptoUtil.getSerializedMessage(message);

      return Base64.getEncoded(serializedMessage);
   }

   public LoginSession getLoginSession() {
      return null;
   }

   /**
    * Asks the server unauthenticated for the policy description of the given user id.
    */
   public static HashMap getUserPasswordPolicyDescription(Hashtable env, String msUserId) throws tcAPIException   {
      return getUnauthenticatedOperations(env).getUserPasswordPolicyDescription(msUserId);
   }
}
