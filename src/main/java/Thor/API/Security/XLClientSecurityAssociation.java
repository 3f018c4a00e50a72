package Thor.API.Security;

import Thor.API.Security.LoginHandler.LoginSession;

import oracle.iam.platform.OIMClient;

/**
 * Holds the client's security association: the login session of the last successful client login
 * and the client, made on the default naming environment, through which services are looked up.
 */
public class XLClientSecurityAssociation
{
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

   public static synchronized OIMClient getClientHandle()
   {
      if (clientHandle == null)
         clientHandle = new OIMClient();
      return clientHandle;
   }
}
