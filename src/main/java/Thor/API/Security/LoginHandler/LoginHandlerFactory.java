package Thor.API.Security.LoginHandler;

import oracle.jrf.PortabilityLayerException;
import oracle.jrf.ServerPlatformSupport;
import oracle.jrf.ServerPlatformSupportFactory;

/**
 * Gives the login handler for the application server the client talks to. The server is told by
 * the platform support layer or, when that cannot tell, by the APPSERVER_TYPE environment variable
 * or system property ("wls" or "was").
 */
public class LoginHandlerFactory
{
   public static LoginHandler getLoginHandler()
   {
      try
      {
         ServerPlatformSupport platformSupport = ServerPlatformSupportFactory.getInstance();
         if (platformSupport.isWebLogic())
            return new weblogicLoginHandler();
         if (platformSupport.isWebSphere())
            return new websphereLoginHandler();
         // Once the platform layer answers, an unknown server fails here and APPSERVER_TYPE is not
         // consulted; this RuntimeException is not caught below.
         throw new RuntimeException("Platform not supported");
      }
      catch (PortabilityLayerException e)
      {
         // The environment variable wins over the system property. Values are compared exactly, so
         // "WLS" matches neither server.
         String appServer = System.getenv("APPSERVER_TYPE");
         if (appServer == null)
            appServer = System.getProperty("APPSERVER_TYPE");
         if ("wls".equals(appServer))
            return new weblogicLoginHandler();
         if ("was".equals(appServer))
            return new websphereLoginHandler();
         // Thrown when neither source is set or the value is neither "wls" nor "was".
         throw new RuntimeException("No information available for APPSERVER_TYPE");
      }
   }
}
