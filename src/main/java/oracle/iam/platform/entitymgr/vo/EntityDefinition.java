/*
 * Holds an entity type name with its attribute definitions keyed by name in insertion order, plus
 * two sets of attribute names. The full constructor copies each given collection and skips any
 * that is null, so the definition does not keep the caller's objects. getAttributeNames returns a
 * copy, while the two set getters return the live sets.
 */
package oracle.iam.platform.entitymgr.vo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The attributes of an entity type, with the names of its multi-language (MLS) attributes and of
 * its attributes kept in more than one representation.
 */
public class EntityDefinition implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String entityType;
    /**
     * Keyed by AttributeDefinition.getName(); adding a second definition with the same name
     * replaces the first but keeps the first one's place in the order.
     */
    private final LinkedHashMap<String, AttributeDefinition> attributes = new LinkedHashMap<String, AttributeDefinition>();
    /**
     * Plain HashSet, so unlike the attributes these names have no defined iteration order.
     */
    private final Set<String> mlsAttributeNames = new HashSet<String>();
    private final Set<String> multiRepresentedAttributeNames = new HashSet<String>();

    public EntityDefinition(String entityType) {
        this.entityType = entityType;
    }

    public EntityDefinition(String entityType, Map<String, AttributeDefinition> attributes,
                            Set<String> mlsAttributeNames, Set<String> multiRepresentedAttributeNames) {
        this(entityType);
        if (null != attributes) {
            // putAll follows the iteration order of the given map, so passing a LinkedHashMap
            // fixes the attribute order.
            this.attributes.putAll(attributes);
        }
        if (null != mlsAttributeNames) {
            this.mlsAttributeNames.addAll(mlsAttributeNames);
        }
        if (null != multiRepresentedAttributeNames) {
            this.multiRepresentedAttributeNames.addAll(multiRepresentedAttributeNames);
        }
    }

    public String getEntityType() {
        return entityType;
    }

    /**
     * @return the names of all the attributes, in definition order (a copy)
     */
    public Set<String> getAttributeNames() {
        return new LinkedHashSet<String>(attributes.keySet());
    }

    public AttributeDefinition getAttributeDefinition(String name) {
        return attributes.get(name);
    }

    /**
     * A null definition fails on getName with a NullPointerException before anything is stored.
     */
    public void addAttributeDefinition(AttributeDefinition definition) {
        attributes.put(definition.getName(), definition);
    }

    public Set<String> getMLSAttributeNames() {
        return mlsAttributeNames;
    }

    public Set<String> getMultiRepresentedAttributeNames() {
        return multiRepresentedAttributeNames;
    }
}
