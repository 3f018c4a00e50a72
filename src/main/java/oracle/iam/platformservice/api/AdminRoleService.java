/*
 * Declares the contract for administering admin roles. It covers looking up roles by name, id,
 * scope or user, and adding, removing, updating and listing role memberships. It also covers
 * capability queries by resource, action or user name, and creating, modifying and removing roles.
 * The interface carries the @Service annotation and holds no state or code of its own.
 * AdminRoleServiceExtended offers parallel operations that take an extra context string.
 */
package oracle.iam.platformservice.api;

import java.util.List;
import java.util.Map;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.authopss.vo.AdminRoleMembership;
import oracle.iam.platform.authopss.vo.AdminRoleVO;
import oracle.iam.platform.authopss.vo.Capability;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * AdminRole Service Interface.
 * 
 */
@Service

public interface AdminRoleService {
    /**
     * The no-argument listing, set beside the getScopedAdminRoles and getGlobalAdminRoles variants
     * and the getAdminRoles(String scopeName) overload, which narrows the list to one scope.
     */
    public List<AdminRole> getAdminRoles();

    public List<AdminRole> getScopedAdminRoles();

    public List<AdminRole> getGlobalAdminRoles();

    /**
     * Looks up a single role by its name; getAdminRoleForID looks it up by its id string instead.
     */
    public AdminRole getAdminRole(String rolename);

    public AdminRole getAdminRoleForID(String roleId);

    /**
     * Membership changes (add, remove, update) each take a whole AdminRoleMembership record rather
     * than separate user, role and scope values.
     */
    public AdminRoleMembership addAdminRoleMembership(AdminRoleMembership adminRoleMembership);

    public boolean removeAdminRoleMembership(AdminRoleMembership adminRoleMembership);

    /*
     * Lists AdminRole membership records for a given list of users, AdminRole name and scope.
     */
    public List<AdminRoleMembership> listUsersMembership(List<String> userIdList,
                                                         String roleName, String scopeName,
                                                         boolean includeInheritedRoles,
                                                         Map<String, Object> options);

    /*
     * Lists AdminRole membership records for a given user, AdminRole name and scope.
     */
    public List<AdminRoleMembership> listUsersMembership(String userId, String roleName, String scopeName,
                                                         boolean includeInheritedRoles,
                                                         Map<String, Object> options);

    /**
     * Lists the memberships within one scope for a role name. The flag controls whether inherited
     * roles are included, as in listUsersMembership.
     */
    public List<AdminRoleMembership> listMembershipsInScope(String scopeName, String roleName,
                                                            boolean includeInheritedRoles,
                                                            Map<String, Object> options);

    public boolean updateRoleMemberships(AdminRoleMembership roleMembership);

    public List<AdminRole> getAdminRolesForUser(String userId, Map<String, Object> options);

    /**
     * Same lookup as the overload above, with a SearchCriteria added to narrow the roles returned.
     */
    public List<AdminRole> getAdminRolesForUser(String userId, Map<String, Object> options,
                                                SearchCriteria searchCriteria);

    public List<AdminRoleMembership> listMembershipsForUserByRoleName(String userId,
                                                                      List<String> roleNames);

    public List<AdminRole> getAdminRoles(String scopeName);

    /**
     * The getCapabilitiess overloads narrow capabilities by resource and action, by resource
     * alone, or by user name. getCapabilities filters by resource and Capability.Type instead.
     */
    public List<Capability> getCapabilitiess(PolicyConstants.Resources resource,
                                         PolicyConstants.Actions action);

    public List<Capability> getCapabilitiess(PolicyConstants.Resources resource);

    public List<Capability> getCapabilities(PolicyConstants.Resources resource,
                                         Capability.Type capability);

    public boolean removeAdminRole(AdminRole adminRole);

    public List<Capability> getCapabilitiess(String userName);
    
    /**
     * The only method in this interface that declares a checked exception.
     */
    public List<AdminRole> search(SearchCriteria sc, Map<String, Object> options) throws Exception;

    /**
     * Create, fetch by id and modify work on AdminRoleVO, while lookups and removeAdminRole use
     * AdminRole. removeAdminRoles takes a list of role id strings.
     */
    public AdminRoleVO createAdminRole(AdminRoleVO adminRoleVO);

    public boolean removeAdminRoles(List<String> adminRoleIds);

    public AdminRoleVO getAdminRoleVO(String roleID);
    
    public void modifyAdminRole(AdminRoleVO adminRoleVO);
    
    /**
     * Lists AdminRole membership records for a given user, AdminRole name and scope, like the
     * overload above but without the includeInheritedRoles flag.
     */
    public List<AdminRoleMembership> listUsersMembership(String userId, String roleName, String scopeName,
                                                         Map<String, Object> options);
    
}
