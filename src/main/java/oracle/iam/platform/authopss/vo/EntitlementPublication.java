package oracle.iam.platform.authopss.vo;

/**
 * The publication of an entitlement to an organization.
 */
public class EntitlementPublication extends EntityPublication {

    /**
     * Has no fields of its own. The class itself marks the entity type, as EntityDefinition uses
     * it.
     */
    private static final long serialVersionUID = 1L;
}
