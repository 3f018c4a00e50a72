// Stand-in for the server-platform portability layer's port configuration (oracle.jrf): the ports
// of the server this process runs, on this machine (host.AppServer's "server.port").
package oracle.jrf;

public class PortConfig {

    public static class ServerPort {
        private final String protocol;

        ServerPort(String protocol) {
            this.protocol = protocol;
        }

        public String getDnsResolvedURLString() {
            return protocol + "://localhost:" + Integer.getInteger("server.port", 14000);
        }
    }

    public ServerPort getServerPort(String protocol) {
        return new ServerPort(protocol);
    }
}
