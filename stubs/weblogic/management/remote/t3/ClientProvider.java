// Stand-in for the application server's JMX client over its "t3" protocol
// (weblogic.management.remote.t3), found by JMXConnectorFactory through the
// "weblogic.management.remote" provider package. No address is called: each host:port names an
// administration server kept in this process (see AdminServer), whose edit and domain runtime
// MBean servers the connector hands out.
package weblogic.management.remote.t3;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Map;

import javax.management.ListenerNotFoundException;
import javax.management.MBeanServerConnection;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorProvider;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;
import javax.security.auth.Subject;

public class ClientProvider implements JMXConnectorProvider {

    public JMXConnector newJMXConnector(final JMXServiceURL url, final Map<String, ?> environment) throws IOException {
        if (!"t3".equals(url.getProtocol())) {
            throw new MalformedURLException("Unsupported protocol: " + url.getProtocol());
        }
        return new JMXConnector() {
            private AdminServer server;

            public void connect() throws IOException {
                connect(environment);
            }

            public void connect(Map<String, ?> env) throws IOException {
                Object user = env == null ? null : env.get(Context.SECURITY_PRINCIPAL);
                Object password = env == null ? null : env.get(Context.SECURITY_CREDENTIALS);
                server = AdminServer.at(url.getHost(), url.getPort());
                server.authenticate(user == null ? null : user.toString(), password == null ? null : password.toString());
            }

            public MBeanServerConnection getMBeanServerConnection() throws IOException {
                if (server == null) {
                    throw new IOException("Not connected to " + url);
                }
                // The URL path is never read, so one MBean server answers for every path. The
                // server keeps separate edit, runtime and domain runtime MBean servers, chosen by
                // the path.
                return server.mbeanServer();
            }

            public MBeanServerConnection getMBeanServerConnection(Subject delegationSubject) throws IOException {
                return getMBeanServerConnection();
            }

            public void close() throws IOException {
                server = null;
            }

            // Listeners are dropped here, and no connection events are sent, unlike a real
            // connector.
            public void addConnectionNotificationListener(NotificationListener listener, NotificationFilter filter,
                    Object handback) {
            }

            public void removeConnectionNotificationListener(NotificationListener listener)
                    throws ListenerNotFoundException {
            }

            public void removeConnectionNotificationListener(NotificationListener l, NotificationFilter f, Object handback)
                    throws ListenerNotFoundException {
            }

            public String getConnectionId() throws IOException {
                return url.toString();
            }
        };
    }
}
