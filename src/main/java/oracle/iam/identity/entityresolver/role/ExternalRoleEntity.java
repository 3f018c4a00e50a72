/*
 * Holds a role's key, name, category key and category name, all final and set once in the
 * constructor, and hands them out by attribute through resolve.
 */
package oracle.iam.identity.entityresolver.role;

import oracle.iam.platform.utils.entityresolver.IExternalEntity;

/**
 * A role as the authorization code sees it: key, name and category.
 */
public class ExternalRoleEntity implements IExternalEntity {

    private final String roleKey;

    private final String roleName;

    private final String roleCategoryKey;

    private final String roleCategoryName;

    /**
     * No argument is checked, so a null passed here comes back as null from resolve, the same as
     * for an unsupported attribute.
     */
    public ExternalRoleEntity(String roleKey, String roleName, String roleCategoryKey, String roleCategoryName) {
        this.roleKey = roleKey;
        this.roleName = roleName;
        this.roleCategoryKey = roleCategoryKey;
        this.roleCategoryName = roleCategoryName;
    }

    /**
     * The role attributes; any other attribute gives null.
     */
    @Override
    public String resolve(Attribute attribute) {
        switch (attribute) {
        case ROLE_KEY:
            return roleKey;
        case ROLE_NAME:
            return roleName;
        case ROLE_CATEGORY_KEY:
            return roleCategoryKey;
        case ROLE_CATEGORY_NAME:
            return roleCategoryName;
        default:
            return null;
        }
    }

    /**
     * Prints only the key and the name; the category fields are left out.
     */
    public String toString() {
        return "Role " + roleKey + " (" + roleName + ")";
    }
}
