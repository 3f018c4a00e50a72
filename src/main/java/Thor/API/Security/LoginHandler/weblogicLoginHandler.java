package Thor.API.Security.LoginHandler;

import Thor.API.Security.XellerateCallbackHandler;

import java.util.Hashtable;

import javax.naming.Context;

/**
 * Client login for a WebLogic server: a JAAS login with the user name, the password and the
 * server URL (the environment's provider URL).
 * The session of a successful login becomes the client's login session.
 */
public class weblogicLoginHandler extends JAASLoginHandler
{
   XellerateCallbackHandler getCallbackHandler(Hashtable env, String username, char[] password)
   {
      // A null env gives a null URL instead of failing.
      String url = (env == null) ? null : (String) env.get(Context.PROVIDER_URL);
      return new XellerateCallbackHandler(username, password, url);
   }
}
