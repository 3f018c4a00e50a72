// Stand-in for the server-platform portability layer (oracle.jrf): inside the stand-in application
// server (host.AppServer, which sets the system property "server.platform") it gives that
// platform's support; anywhere else there is no server platform, as a client outside a server sees.
package oracle.jrf;

public class ServerPlatformSupportFactory {

    public static ServerPlatformSupport getInstance() throws PortabilityLayerException {
        String platform = System.getProperty("server.platform");
        if (platform == null) {
            throw new PortabilityLayerException("Not running in an application server");
        }
        return new ServerPlatformSupport(platform);
    }
}
