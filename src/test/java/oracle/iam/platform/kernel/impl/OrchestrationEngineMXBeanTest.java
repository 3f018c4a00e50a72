/*
 * Both tests expose the JVM's platform MBean server through a fresh RMI connector server on
 * localhost. They connect to it as a JMX client and invoke operations of the orchestration engine
 * MXBean by name. The connector server is stopped in a finally block. The first test reads the
 * entity types and the handlers registered for PlatformTestTask RUN. The second makes two such
 * orchestrations fail and pages through the failed processes one per page, reading the
 * CompositeData results by item name.
 */
package oracle.iam.platform.kernel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

import host.TestServer;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;

import org.junit.Test;

/**
 * The orchestration engine's MXBean, registered at start, as a JMX client reads it over an RMI
 * connector to the server's MBean server.
 */
public class OrchestrationEngineMXBeanTest {

    @Test
    public void theEventHandlersOfUserCreationAreReadOverJmx() throws Exception {
        // Makes sure the test server is running, so its start has registered the MXBean before the
        // lookup.
        TestServer.port();
        JMXConnectorServer server = JMXConnectorServerFactory.newJMXConnectorServer(
            new JMXServiceURL("service:jmx:rmi://localhost"), null, ManagementFactory.getPlatformMBeanServer());
        server.start();
        try (JMXConnector connector = JMXConnectorFactory.connect(server.getAddress())) {
            MBeanServerConnection jmx = connector.getMBeanServerConnection();
            ObjectName name = new ObjectName(OrchestrationEngineMXBean.beanName);
            // An operation without parameters takes null for both the argument and the signature
            // array.
            List<String> types = Arrays.asList((String[]) jmx.invoke(name, "listEntityTypes", null, null));
            assertTrue(types.toString(), types.contains("User"));
            CompositeData[] handlers = (CompositeData[]) jmx.invoke(name, "findEventHandlers",
                new Object[] { "PlatformTestTask", "RUN" }, new String[] { String.class.getName(), String.class.getName() });
            // Exactly one handler is registered for PlatformTestTask RUN, and it must be the
            // failing one.
            assertEquals(1, handlers.length);
            assertEquals(FailingActionHandler.class.getName(), handlers[0].get("class"));
        } finally {
            server.stop();
        }
    }

    /** The processes found a page at a time: the second page has the page's count, none of the first page's. */
    @Test
    public void theSecondPageOfProcessesRepeatsNoneOfTheFirst() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        // With the property set, each of the two runs fails, leaving at least two failed processes
        // to page through.
        System.setProperty("PlatformTestTask.fail", "true");
        try {
            for (int i = 0; i < 2; i++) {
                try {
                    Platform.getService(OrchestrationEngine.class)
                        .orchestrate(new Orchestration("RUN", true, new EntityOrchestration("PlatformTestTask")));
                } catch (RuntimeException expected) {
                }
            }
        } finally {
            // Cleared in finally so that a later orchestration is not made to fail.
            System.clearProperty("PlatformTestTask.fail");
            client.logout();
        }
        JMXConnectorServer server = JMXConnectorServerFactory.newJMXConnectorServer(
            new JMXServiceURL("service:jmx:rmi://localhost"), null, ManagementFactory.getPlatformMBeanServer());
        server.start();
        try (JMXConnector connector = JMXConnectorFactory.connect(server.getAddress())) {
            MBeanServerConnection jmx = connector.getMBeanServerConnection();
            CompositeData[] first = findPage(jmx, 1);
            CompositeData[] second = findPage(jmx, 2);
            assertEquals(1, first.length);
            assertEquals(1, second.length);
            // Different process ids show that page 2 does not repeat page 1's single entry.
            assertNotEquals(first[0].get("processId"), second[0].get("processId"));
        } finally {
            server.stop();
        }
    }

    private static CompositeData[] findPage(MBeanServerConnection jmx, int page) throws Exception {
        String s = String.class.getName();
        // Passes eleven arguments matched by position to the signature: a null Long, then seven
        // strings of which only the entity type, RUN and FAILED are set. Next comes false, then
        // the Integer 1, which the test expects as each page's length, and finally the page
        // number. The primitives are autoboxed to the declared Boolean and Integer.
        return (CompositeData[]) jmx.invoke(new ObjectName(OrchestrationEngineMXBean.beanName), "findProcess",
            new Object[] { null, null, "PlatformTestTask", "RUN", "FAILED", null, null, null, false, 1, page },
            new String[] { Long.class.getName(), s, s, s, s, s, s, s, Boolean.class.getName(),
                           Integer.class.getName(), Integer.class.getName() });
    }
}
