// Stand-in for the server-platform portability layer's platform support (oracle.jrf).
package oracle.jrf;

public class ServerPlatformSupport {

    private final String platform;

    ServerPlatformSupport(String platform) {
        this.platform = platform;
    }

    /**
     * Only the "server.platform" property decides here, not the running server.
     */
    public boolean isWebLogic() {
        return "weblogic".equals(platform);
    }

    public boolean isWebSphere() {
        return "websphere".equals(platform);
    }

    public PortConfig getPortConfig() {
        return new PortConfig();
    }
}
