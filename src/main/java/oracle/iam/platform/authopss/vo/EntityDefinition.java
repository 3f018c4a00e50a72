package oracle.iam.platform.authopss.vo;

/**
 * Which publication class holds the publications of an entity type.
 */
public class EntityDefinition {

    private final String entityType;

    /**
     * The publication subclass, such as RolePublication, that holds publications of entityType.
     */
    private final Class lookupClass;

    public EntityDefinition(String entityType, Class lookupClass) {
        this.entityType = entityType;
        this.lookupClass = lookupClass;
    }

    public String getEntityType() {
        return entityType;
    }

    public Class getLookupClass() {
        return lookupClass;
    }
}
