package oracle.iam.platform.utils.vo;

/**
 * The kinds of entity the server manages; the value is the entity type name.
 */
public enum OIMType {
    User, Role, ApplicationInstance, Entitlement, Resource;

    /**
     * The constant's name, so renaming a constant changes its value.
     */
    public String getValue() {
        return name();
    }
}
