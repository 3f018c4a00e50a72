package Thor.API.Security;

import Thor.API.Security.LoginHandler.LoginSession;

import oracle.iam.platform.OIMClient;

/**
 * Holds the client's security association: the login session of the last successful client login
 * and the client through which services are looked up: the client that signed in last, or else
 * one made on the default naming environment.
 */
public class XLClientSecurityAssociation
{
   /**
    * Static, so one session serves the whole JVM; each call to setLoginSession replaces it.
    */
   private static LoginSession loginSession;
   private static OIMClient clientHandle;

   public static LoginSession getLoginSession()
   {
      return loginSession;
   }

   public static void setLoginSession(LoginSession session)
   {
      loginSession = session;
   }

   public static synchronized void setClientHandle(OIMClient client)
   {
      clientHandle = client;
   }

   public static synchronized OIMClient getClientHandle()
   {
      // Made lazily when no client was set. Later calls return this same client until
      // setClientHandle replaces it.
      if (clientHandle == null)
         clientHandle = new OIMClient();
      return clientHandle;
   }
}
