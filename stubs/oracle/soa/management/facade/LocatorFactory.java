// Stand-in for the SOA composite management API (oracle.soa.management.facade): locators over one in-memory
// SOA server that keeps the composites deployed to it (the human-workflow stand-in reads its task
// definitions from here). As the server's auto-deploy does, each new locator first finds deployed the
// composite archives (*.jar) in the auto-deploy folder soa/autodeploy of the server's domain, named by
// -Dsoa.domain.home (none without it).
package oracle.soa.management.facade;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.integration.platform.blocks.deploy.servlet.CompositeDeployerClient;
import oracle.soa.management.CompositeDN;
import oracle.soa.management.util.ComponentFilter;

public class LocatorFactory {

    private static final Map<CompositeDN, Deployed> COMPOSITES = new LinkedHashMap<CompositeDN, Deployed>();

    private LocatorFactory() {
    }

    /**
     * The JNDI properties are ignored. The real factory connects to the server they name; here
     * every locator shares one in-memory server.
     */
    public static Locator createLocator(Hashtable<String, String> jndiProperties) throws Exception {
        String domain = System.getProperty("soa.domain.home");
        File[] archives = domain == null ? null
                : new File(domain, "soa" + File.separator + "autodeploy").listFiles((dir, name) -> name.endsWith(".jar"));
        if (archives != null) {
            for (File archive : archives) {
                CompositeDeployerClient deployer = new CompositeDeployerClient(null, 0);
                deployer.setCommand("deploy");
                deployer.setOverwrite(true);
                deployer.setSar(archive.getPath());
                deployer.sendRequest();
            }
        }
        return new InMemoryLocator();
    }

    /**
     * Records a deployed composite in the in-memory server, replacing an earlier deployment of the
     * same DN only when overwrite is set; answers whether it was recorded. Each component is given as
     * {name, engine type, target namespace of its definition (may be null)}.
     */
    public static synchronized boolean deploy(CompositeDN compositeDN, String partition, List<String[]> components,
            boolean overwrite) {
        return deploy(compositeDN, partition, components, new LinkedHashMap<String, String>(), overwrite);
    }

    /** As above, with the composite's properties (the property elements of its composite.xml) by name. */
    public static synchronized boolean deploy(CompositeDN compositeDN, String partition, List<String[]> components,
            Map<String, String> properties, boolean overwrite) {
        if (!overwrite && COMPOSITES.containsKey(compositeDN)) {
            return false;
        }
        Deployed deployed = new Deployed(compositeDN, partition);
        deployed.properties.putAll(properties);
        for (String[] component : components) {
            deployed.components.add(new DeployedComponent(component[0], component[1],
                    component.length > 2 ? component[2] : null, compositeDN));
        }
        COMPOSITES.put(compositeDN, deployed);
        return true;
    }

    /**
     * The target namespace of a deployed component's definition, e.g. of a human task, or null when the
     * composite or component is not deployed or named none.
     */
    public static synchronized String getComponentTargetNamespace(String compositeDN, String componentName) {
        for (Deployed composite : COMPOSITES.values()) {
            if (composite.compositeDN.getStringDN().equals(compositeDN)) {
                for (DeployedComponent component : composite.components) {
                    if (component.name.equals(componentName)) {
                        return component.targetNamespace;
                    }
                }
            }
        }
        return null;
    }

    /** The value of a deployed composite's property, or null when it is not deployed or has no such property. */
    public static synchronized String getCompositeProperty(CompositeDN compositeDN, String name) {
        Deployed composite = COMPOSITES.get(compositeDN);
        return composite == null ? null : composite.properties.get(name);
    }

    private static final class Deployed implements Composite, Serializable {
        private final CompositeDN compositeDN;
        private final String partition;
        private final List<DeployedComponent> components = new ArrayList<DeployedComponent>();
        private final Map<String, String> properties = new LinkedHashMap<String, String>();

        Deployed(CompositeDN compositeDN, String partition) {
            this.compositeDN = compositeDN;
            this.partition = partition;
        }

        public CompositeDN getCompositeDN() {
            return compositeDN;
        }

        public String getPartition() {
            return partition;
        }
    }

    private static final class DeployedComponent implements Component, Serializable {
        private final String name;
        private final String engineType;
        private final String targetNamespace;
        private final CompositeDN compositeDN;

        DeployedComponent(String name, String engineType, String targetNamespace, CompositeDN compositeDN) {
            this.name = name;
            this.engineType = engineType;
            this.targetNamespace = targetNamespace;
            this.compositeDN = compositeDN;
        }

        public String getName() {
            return name;
        }

        public CompositeDN getCompositeDN() {
            return compositeDN;
        }
    }

    private static final class InMemoryLocator implements Locator {
        private boolean closed;

        private void checkOpen() {
            if (closed) {
                throw new IllegalStateException("Locator is closed");
            }
        }

        public List<CompositeDN> listComposites() {
            checkOpen();
            synchronized (LocatorFactory.class) {
                return new ArrayList<CompositeDN>(COMPOSITES.keySet());
            }
        }

        public Composite lookupComposite(CompositeDN compositeDN) {
            checkOpen();
            synchronized (LocatorFactory.class) {
                return COMPOSITES.get(compositeDN);
            }
        }

        public List<Component> getComponents(ComponentFilter filter) {
            checkOpen();
            List<Component> result = new ArrayList<Component>();
            synchronized (LocatorFactory.class) {
                for (Deployed composite : COMPOSITES.values()) {
                    if (filter.getCompositeDN() != null
                            && !filter.getCompositeDN().equals(composite.compositeDN.getStringDN())) {
                        continue;
                    }
                    for (DeployedComponent component : composite.components) {
                        if (filter.getEngineType() == null || filter.getEngineType().equals(component.engineType)) {
                            result.add(component);
                        }
                    }
                }
            }
            return result;
        }

        public void close() {
            closed = true;
        }
    }
}
