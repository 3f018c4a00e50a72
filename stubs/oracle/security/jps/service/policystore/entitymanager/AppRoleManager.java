// Stand-in for the policy store's application role manager (oracle.security.jps.service.policystore.entitymanager).
package oracle.security.jps.service.policystore.entitymanager;

import java.util.List;

import oracle.security.jps.service.policystore.PolicyStoreException;
import oracle.security.jps.service.policystore.info.AppRoleEntry;
import oracle.security.jps.service.policystore.info.PrincipalEntry;
import oracle.security.jps.service.policystore.search.AppRoleSearchQuery;

public interface AppRoleManager {

    List<AppRoleEntry> getAppRoles(AppRoleSearchQuery query) throws PolicyStoreException;

    AppRoleEntry getAppRole(String name) throws PolicyStoreException;

    AppRoleEntry createAppRole(String name, String displayName, String description) throws PolicyStoreException;

    /** Deletes the role; with cascade, it is also removed as a member of the other roles. */
    void deleteAppRole(String name, boolean cascade) throws PolicyStoreException;

    void grantAppRole(AppRoleEntry role, List<PrincipalEntry> principals) throws PolicyStoreException;

    /** The roles the principal is a direct member of. */
    List<AppRoleEntry> getDirectGrantedAppRoles(PrincipalEntry principal) throws PolicyStoreException;

    /** The members of the role, and of the roles among them, that are of the given kind. */
    <T extends PrincipalEntry> List<T> getAllAppRoleMembers(Class<T> kind, String roleName)
            throws PolicyStoreException;
}
