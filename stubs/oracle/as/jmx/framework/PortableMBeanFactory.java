// Stand-in for the application server's portable MBean factory (oracle.as.jmx.framework): the JVM's
// platform MBean server.
package oracle.as.jmx.framework;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.ObjectName;

public class PortableMBeanFactory {

    public MBeanServer getMBeanServer() {
        return ManagementFactory.getPlatformMBeanServer();
    }

    /** The platform MBean server has a single name space, so a name is already global. */
    public ObjectName translateObjectNameToGlobalNameSpace(ObjectName name) {
        return name;
    }
}
