// Stand-in for a metadata repository instance (oracle.mds.core): named instances of the
// process, each reading and writing documents through the stores its configuration names
// (a document goes to the store of the longest namespace that holds it).
package oracle.mds.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.mds.config.MDSConfig;
import oracle.mds.config.MDSConfigurationException;
import oracle.mds.config.NamespaceConfig;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;

public class MDSInstance {

    private static final Map<String, MDSInstance> INSTANCES = new HashMap<String, MDSInstance>();

    private final String name;
    private final NamespaceConfig[] namespaces;

    private MDSInstance(String name, NamespaceConfig[] namespaces) {
        this.name = name;
        this.namespaces = namespaces;
    }

    /**
     * The instance registered under the name, made from the configuration when there is none or,
     * with checkConfig, when the registered one's namespaces or stores differ from it.
     */
    public static synchronized MDSInstance getOrCreateInstance(String name, MDSConfig config, boolean checkConfig)
            throws MDSConfigurationException {
        MDSInstance instance = INSTANCES.get(name);
        if (instance == null || checkConfig && !instance.hasConfig(config)) {
            if (config == null || config.getPConfig() == null || config.getPConfig().getNamespaceConfigs() == null) {
                throw new MDSConfigurationException("No persistence configuration for " + name);
            }
            instance = new MDSInstance(name, config.getPConfig().getNamespaceConfigs());
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    /** Whether the configuration maps the same namespaces, in the same order, to equal stores. */
    private boolean hasConfig(MDSConfig config) {
        NamespaceConfig[] other = config == null || config.getPConfig() == null ? null : config.getPConfig().getNamespaceConfigs();
        if (other == null || other.length != namespaces.length) {
            return false;
        }
        for (int i = 0; i < other.length; i++) {
            if (!other[i].getNamespace().getPath().equals(namespaces[i].getNamespace().getPath())
                    || !other[i].getMetadataStore().equals(namespaces[i].getMetadataStore())) {
                return false;
            }
        }
        return true;
    }

    public static synchronized void releaseInstance(String name) {
        INSTANCES.remove(name);
    }

    public String getName() {
        return name;
    }

    /** A new session; the second argument (the session's customizations) is not used here. */
    public MDSSession createSession(SessionOptions options, Object customizations) {
        return new MDSSession(this);
    }

    /** The store serving the document, or null when no namespace holds it. */
    public MetadataStore getStore(String absoluteName) {
        NamespaceConfig best = null;
        for (NamespaceConfig ns : namespaces) {
            if (ns.getNamespace().contains(absoluteName)
                    && (best == null || ns.getNamespace().getPath().length() > best.getNamespace().getPath().length())) {
                best = ns;
            }
        }
        return best == null ? null : best.getMetadataStore();
    }

    /** The absolute names of all documents the instance serves. */
    public List<String> getDocumentNames() throws MDSIOException {
        List<String> result = new ArrayList<String>();
        for (NamespaceConfig ns : namespaces) {
            for (String doc : ns.getMetadataStore().names()) {
                if (getStore(doc) == ns.getMetadataStore() && !result.contains(doc)) {
                    result.add(doc);
                }
            }
        }
        return result;
    }
}
