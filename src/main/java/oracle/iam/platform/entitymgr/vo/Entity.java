/*
 * Value object for one entity: a type, an id and a HashMap of attribute values by name. The
 * map-taking constructor and setAttributes copy the given map into a fresh HashMap. getAttributes
 * hands out the live map, so edits through it change the entity.
 */
package oracle.iam.platform.entitymgr.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An entity of the entity manager: its type, id and attribute values by attribute name.
 */
public class Entity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String entityType;
    private String id;
    /**
     * Starts empty and is never null, since both the constructor and setAttributes skip a null map
     * instead of storing it.
     */
    private HashMap<String, Object> attributes = new HashMap<String, Object>();

    public Entity() {
    }

    public Entity(String entityType, String id) {
        this.entityType = entityType;
        this.id = id;
    }

    public Entity(String entityType, String id, Map<String, Object> attributes) {
        this(entityType, id);
        if (null != attributes) {
            this.attributes.putAll(attributes);
        }
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public void removeAttribute(String name) {
        attributes.remove(name);
    }

    public HashMap<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        // Replaces the map rather than clearing it, so a map obtained earlier from getAttributes
        // stops reflecting this entity.
        this.attributes = new HashMap<String, Object>();
        if (null != attributes) {
            this.attributes.putAll(attributes);
        }
    }

    @Override
    public String toString() {
        return "Entity " + entityType + " " + id + " " + attributes;
    }
}
