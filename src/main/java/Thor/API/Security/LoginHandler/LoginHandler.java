package Thor.API.Security.LoginHandler;

import com.selmedor.xl.crypto.tcSignatureMessage;

import java.util.Hashtable;

import javax.security.auth.login.LoginException;

/**
 * Logs a user in within the application server and returns the resulting login session.
 */
public interface LoginHandler
{
   /**
    * Name of the JAAS login configuration entry that the client login uses.
    */
   public static final String LOGIN_CONFIGURATION = "xellerate";

   /**
    * Prefix of the password that carries a signed message instead of a typed password.
    */
   public static final String SIGNED_PASSWORD_PREFIX = "xlSigned::";

   /**
    * The password comes as a char array, so a caller can clear it after the login.
    */
   public LoginSession login(Hashtable env, String username, char[] password) throws LoginException;

   /**
    * Logs in with a signed message in place of a typed password.
    */
   public LoginSession login(Hashtable env, tcSignatureMessage signMessage) throws LoginException;
}
