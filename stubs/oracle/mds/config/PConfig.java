// Stand-in for the metadata repository's persistence configuration (oracle.mds.config): the
// stores and the namespaces they serve.
package oracle.mds.config;

import oracle.mds.naming.Namespace;
import oracle.mds.persistence.MetadataStore;

public class PConfig {

    private final NamespaceConfig[] namespaces;

    public PConfig(NamespaceConfig[] namespaces) {
        this.namespaces = namespaces;
    }

    /** One store for the whole repository, at the root namespace "/". */
    public PConfig(MetadataStore store) {
        this(new NamespaceConfig[] { new NamespaceConfig(Namespace.create("/"), store) });
    }

    public NamespaceConfig[] getNamespaceConfigs() {
        return namespaces;
    }
}
