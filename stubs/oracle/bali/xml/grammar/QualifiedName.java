// Stand-in for the XML grammar model (oracle.bali.xml.grammar): a namespace and local name; one shared
// instance per distinct name.
package oracle.bali.xml.grammar;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class QualifiedName {

    private static final ConcurrentMap<String, QualifiedName> NAMES = new ConcurrentHashMap<String, QualifiedName>();

    private final String namespace;
    private final String localName;

    private QualifiedName(String namespace, String localName) {
        this.namespace = namespace;
        this.localName = localName;
    }

    public static QualifiedName getQualifiedName(String namespace, String localName) {
        String key = "{" + (namespace == null ? "" : namespace) + "}" + localName;
        return NAMES.computeIfAbsent(key, k -> new QualifiedName(namespace, localName));
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return localName;
    }

    public String toString() {
        return "{" + (namespace == null ? "" : namespace) + "}" + localName;
    }
}
