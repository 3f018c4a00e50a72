package oracle.iam.platform.utils.portability;

import oracle.jrf.PortabilityLayerException;
import oracle.jrf.ServerPlatformSupport;
import oracle.jrf.ServerPlatformSupportFactory;
import oracle.jrf.UnknownPlatformException;

/**
 * Tells which application server the code runs on.
 */
public final class OIMPlatformFactory {

    private static final String APP_SERVER_WAS = "was";

    private OIMPlatformFactory() {
    }

    /**
     * The platform of the running server.
     */
    public static OIMPlatform getInstance() throws UnknownPlatformException {
        ServerPlatformSupport platformSupport;
        try {
            platformSupport = ServerPlatformSupportFactory.getInstance();
        } catch (PortabilityLayerException e) {
            // Only the message of the portability failure is carried over.
            throw new UnknownPlatformException(e.getMessage());
        }
        // WebSphere is checked first. A platform that is neither WebSphere nor WebLogic throws
        // UnknownPlatformException.
        if (platformSupport.isWebSphere()) {
            return new OIMWebspherePlatform();
        }
        if (platformSupport.isWebLogic()) {
            return new OIMWebLogicPlatform();
        }
        throw new UnknownPlatformException("Unknown application server platform");
    }

    /**
     * True on WebSphere. When the platform cannot be told, APPSERVER_TYPE (environment, then
     * system property) decides: "was" means WebSphere.
     */
    public static boolean isWebSphere() {
        try {
            return ServerPlatformSupportFactory.getInstance().isWebSphere();
        } catch (PortabilityLayerException e) {
            // The environment variable wins over the system property. The match is exact and
            // case-sensitive, and with neither set the answer is false.
            String appServer = System.getenv("APPSERVER_TYPE");
            if (appServer == null) {
                appServer = System.getProperty("APPSERVER_TYPE");
            }
            return APP_SERVER_WAS.equals(appServer);
        }
    }
}
