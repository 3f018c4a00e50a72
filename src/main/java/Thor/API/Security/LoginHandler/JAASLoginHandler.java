package Thor.API.Security.LoginHandler;

import Thor.API.Security.XLClientSecurityAssociation;
import Thor.API.Security.XellerateCallbackHandler;

import com.selmedor.xl.crypto.Base64;
import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.crypto.tcSignatureMessage;

import java.util.Hashtable;

import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

/**
 * Client login as a JAAS login with the callback handler that the server type gives.
 * The session of a successful login becomes the client's login session.
 */
abstract class JAASLoginHandler implements LoginHandler
{
   /**
    * The callback handler that answers the login with the user name and the password.
    */
   abstract XellerateCallbackHandler getCallbackHandler(Hashtable env, String username, char[] password);

   /**
    * loginContext.login throws LoginException on a failed login, and then the stored session is
    * left as it was.
    */
   public LoginSession login(Hashtable env, String username, char[] password) throws LoginException
   {
      LoginContext loginContext = new LoginContext(LOGIN_CONFIGURATION,
            getCallbackHandler(env, username, password));
      loginContext.login();
      LoginSession loginSession = new LoginSession(loginContext);
      // Set only after login succeeded; every successful login replaces the session of the one
      // before.
      XLClientSecurityAssociation.setLoginSession(loginSession);
      return loginSession;
   }

   /**
    * Logs in as the user the message is signed for, with the Base64 form of the serialized
    * message, after the signed-password prefix, as the password.
    */
   public LoginSession login(Hashtable env, tcSignatureMessage signMessage) throws LoginException
   {
      String username;
      String password;
      try
      {
         // The signed object must be the user name as a String; anything else fails here and
         // reaches the caller as LoginException.
         username = (String) signMessage.getSignedObject().getObject();
         password = SIGNED_PASSWORD_PREFIX + Base64.getEncoded(tcCryptoUtil.getSerializedMessage(signMessage));
      }
      catch (Exception e)
      {
         // The cause is kept through initCause because LoginException has no constructor that
         // takes one.
         LoginException le = new LoginException(e.getMessage());
         le.initCause(e);
         throw le;
      }
      return login(env, username, password.toCharArray());
   }
}
