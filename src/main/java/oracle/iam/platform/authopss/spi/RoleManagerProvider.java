/*
 * Plug-in through which authorization resolves role names to keys, checks a user's grants and
 * access, and grants or revokes roles.
 */
package oracle.iam.platform.authopss.spi;

/**
 * Plug-in for the role operations authorization needs.
 */
public interface RoleManagerProvider {

    String resolveRoleNameToKey(String roleName);

    boolean isRoleGrantedToUser(String userKey, String roleKey);

    boolean isRoleAccessibleToUser(String userKey, String roleKey);

    void grantRole(String userKey, String roleKey);

    void revokeRole(String userKey, String roleKey);
}
