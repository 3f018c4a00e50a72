// Stand-in for the metadata repository's key of an element type (oracle.mds.type): a namespace,
// a name and the path of element names that leads to the type.
package oracle.mds.type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TypeKey {

    private static final Map<TypeKey, TypeKey> INTERNED = new HashMap<TypeKey, TypeKey>();

    private final String namespace;
    private final String name;
    private final List<?> elementNamePath;

    private TypeKey(String namespace, String name, List<?> elementNamePath) {
        this.namespace = namespace;
        this.name = name;
        this.elementNamePath = elementNamePath == null ? new ArrayList<Object>() : new ArrayList<Object>(elementNamePath);
    }

    public static TypeKey createTypeKey(String namespace, String name, List<?> elementNamePath) {
        return new TypeKey(namespace, name, elementNamePath);
    }

    /** The one shared key equal to this one. */
    public TypeKey intern() {
        synchronized (INTERNED) {
            return INTERNED.computeIfAbsent(this, k -> k);
        }
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object o) {
        if (!(o instanceof TypeKey)) {
            return false;
        }
        TypeKey other = (TypeKey) o;
        return Objects.equals(namespace, other.namespace) && Objects.equals(name, other.name)
                && Objects.equals(String.valueOf(elementNamePath), String.valueOf(other.elementNamePath));
    }

    public int hashCode() {
        return Objects.hash(namespace, name, String.valueOf(elementNamePath));
    }
}
