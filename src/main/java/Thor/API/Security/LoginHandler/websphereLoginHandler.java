package Thor.API.Security.LoginHandler;

import Thor.API.Security.XellerateCallbackHandler;

import java.util.Hashtable;

/**
 * Client login for a WebSphere server: a JAAS login with the user name and the password.
 * The session of a successful login becomes the client's login session.
 */
public class websphereLoginHandler extends JAASLoginHandler
{
   /**
    * env is ignored; only the user name and the password reach the callback handler.
    */
   XellerateCallbackHandler getCallbackHandler(Hashtable env, String username, char[] password)
   {
      return new XellerateCallbackHandler(username, password);
   }
}
