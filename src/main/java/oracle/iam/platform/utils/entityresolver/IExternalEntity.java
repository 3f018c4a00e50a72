package oracle.iam.platform.utils.entityresolver;

/**
 * An entity kept outside the authorization store (a user, role or organization), read through
 * its attributes.
 */
public interface IExternalEntity {

    public enum EntityType {
        USER, ROLE, ORGANIZATION
    }

    /**
     * resolve may return null for an attribute the entity does not have.
     */
    public enum Attribute {
        USER_NAME, ORG_NAME, ORG_STATUS, ROLE_KEY, ROLE_NAME, ROLE_CATEGORY_KEY, ROLE_CATEGORY_NAME
    }

    /**
     * ACTIVE is the only status defined.
     */
    public enum Status {
        ACTIVE
    }

    /**
     * The value of the given attribute, or null.
     */
    String resolve(Attribute attribute);
}
