/*
 * Wraps a single id as an IExternalEntity: the factory stores it under ROLE_KEY, and resolve
 * returns it for that attribute and null for any other.
 */
package oracle.iam.platform.authopss.vo;

import java.util.EnumMap;
import java.util.Map;

import oracle.iam.platform.utils.entityresolver.IExternalEntity;

/**
 * An external entity known only by its id, which is its key attribute.
 */
public class BasicExternalEntity implements IExternalEntity {

    private final Map<Attribute, String> attributes = new EnumMap<Attribute, String>(Attribute.class);

    private BasicExternalEntity(String entityId) {
        attributes.put(Attribute.ROLE_KEY, entityId);
    }

    /**
     * Returns a new instance on each call; a null id is stored and resolves as null.
     */
    public static IExternalEntity getInstance(String entityId) {
        return new BasicExternalEntity(entityId);
    }

    public String resolve(Attribute attribute) {
        return attributes.get(attribute);
    }
}
