/*
 * Extends EntityPublication with three role-specific fields set and read through plain accessors.
 * The category is held both by name and by id, and each is set independently.
 */
package oracle.iam.platform.authopss.vo;

/**
 * The publication of a role to an organization, with the role's name and category.
 */
public class RolePublication extends EntityPublication {

    private static final long serialVersionUID = 1L;

    private String roleName;

    private String roleCategoryName;

    /**
     * Boxed, so it is null when no category id is set.
     */
    private Long roleCategoryId;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleCategoryName() {
        return roleCategoryName;
    }

    public void setRoleCategoryName(String roleCategoryName) {
        this.roleCategoryName = roleCategoryName;
    }

    public Long getRoleCategoryId() {
        return roleCategoryId;
    }

    public void setRoleCategoryId(Long roleCategoryId) {
        this.roleCategoryId = roleCategoryId;
    }
}
