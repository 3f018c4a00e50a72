package oracle.iam.platform.kernel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.List;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;

import host.TestServer;

import org.junit.Test;

/**
 * The orchestration engine's MXBean, registered at start, as a JMX client reads it over an RMI
 * connector to the server's MBean server.
 */
public class OrchestrationEngineMXBeanTest {

    @Test
    public void theEventHandlersOfUserCreationAreReadOverJmx() throws Exception {
        TestServer.port();
        JMXConnectorServer server = JMXConnectorServerFactory.newJMXConnectorServer(
            new JMXServiceURL("service:jmx:rmi://localhost"), null, ManagementFactory.getPlatformMBeanServer());
        server.start();
        try (JMXConnector connector = JMXConnectorFactory.connect(server.getAddress())) {
            MBeanServerConnection jmx = connector.getMBeanServerConnection();
            ObjectName name = new ObjectName(OrchestrationEngineMXBean.beanName);
            List<String> types = Arrays.asList((String[]) jmx.invoke(name, "listEntityTypes", null, null));
            assertTrue(types.toString(), types.contains("User"));
            CompositeData[] handlers = (CompositeData[]) jmx.invoke(name, "findEventHandlers",
                new Object[] { "PlatformTestTask", "RUN" }, new String[] { String.class.getName(), String.class.getName() });
            assertEquals(1, handlers.length);
            assertEquals(FailingActionHandler.class.getName(), handlers[0].get("class"));
        } finally {
            server.stop();
        }
    }
}
