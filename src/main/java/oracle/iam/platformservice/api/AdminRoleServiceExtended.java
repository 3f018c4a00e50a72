/*
 * Declares a counterpart to the AdminRoleService operations. Each method name ends in x and takes
 * an extra trailing String context argument. List and Map are used as raw types, so callers must
 * cast the elements they get back. Unlike AdminRoleService, this interface neither extends that
 * interface nor carries the @Service annotation.
 */
package oracle.iam.platformservice.api;

import java.util.List;
import java.util.Map;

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
public interface AdminRoleServiceExtended
  {
    /**
     * Both getAdminRolesx overloads return a raw List of roles. The second one narrows the list to
     * scopeName, matching getAdminRoles(String scopeName).
     */
    public List getAdminRolesx(String context);

    public List getScopedAdminRolesx(String context);

    public List getAdminRolesx(String scopeName, String context);

    /**
     * The getCapabilitiessx overloads filter by resource and action, by user name, or by resource
     * alone. getCapabilitiesx instead filters by resource and Capability.Type.
     */
    public List getCapabilitiessx(PolicyConstants.Resources resource,
                                  PolicyConstants.Actions action,
                                  String context);

    public List getCapabilitiessx(String username,
                                  String context);

    public List getCapabilitiesx(PolicyConstants.Resources resource,
                                 Capability.Type capability,
                                 String context);

    public List getGlobalAdminRolesx(String context);

    /**
     * Single-role lookups return a typed AdminRole, by name here or by id in getAdminRoleForIDx;
     * the list-returning methods stay raw.
     */
    public AdminRole getAdminRolex(String rolename,
                                   String context);

    public AdminRole getAdminRoleForIDx(String roleId,
                                        String context);

    public List getCapabilitiessx(PolicyConstants.Resources resource,
                                  String context);

    public boolean removeAdminRolex(AdminRole adminRole, String context);

    /**
     * createAdminRolex, getAdminRoleVOx and modifyAdminRolex work on AdminRoleVO.
     * removeAdminRolesx takes a raw List of role ids.
     */
    public AdminRoleVO createAdminRolex(AdminRoleVO adminRoleVO, String context);

    public boolean removeAdminRolesx(List adminRoleIds,
                                     String context);

    public AdminRoleVO getAdminRoleVOx(String roleId, String context);

    public void modifyAdminRolex(AdminRoleVO adminRoleVO, String context);

    /**
     * Membership changes take a whole AdminRoleMembership record plus the context string.
     */
    public AdminRoleMembership addAdminRoleMembershipx(AdminRoleMembership roleMembership,
                                                       String context);

    public boolean removeAdminRoleMembershipx(AdminRoleMembership adminRoleMembership,
                                              String context);

    public boolean updateRoleMembershipsx(AdminRoleMembership roleMembership,
                                          String context);

    /**
     * Lists AdminRole membership records for the given users, AdminRole name and scope; the third
     * parameter is the scope name, as in the matching AdminRoleService method.
     */
    public List listUsersMembershipx(List userIdList,
                                     String roleName, String scopeName,
                                     boolean includeInheritedRoles,
                                     Map options, String context);

    /*
     * Lists AdminRole membership records for a given user, AdminRole name and scope.
     */
    public List listUsersMembershipx(String userId, String roleName, String scopeName,
                                     boolean includeInheritedRoles, Map options, String context);

    /**
     * Variant of the single-user listing without the includeInheritedRoles flag.
     */
    public List listUsersMembershipx(String userId, String roleName, String scopeName,
                                     Map options, String context);

    /**
     * Lists memberships within one scope for a role name, with the inherited-roles flag and
     * options passed through before the context.
     */
    public List listMembershipsInScopex(String scopeName, String roleName,
                                        boolean includeInheritedRoles, Map options,
                                        String context);

    public List getAdminRolesForUserx(String userId, Map options,
                                      String context);

    /**
     * Adds a SearchCriteria to the per-user role lookup to narrow the roles returned.
     */
    public List getAdminRolesForUserx(String userId, Map options,
                                      SearchCriteria searchCriteria, String context);

    public List listMembershipsForUserByRoleNamex(String userId,
                                                  List roleNames,
                                                  String context);

    /**
     * The only method here that declares a checked exception; it takes the same criteria and
     * options as AdminRoleService.search plus the context.
     */
    public List searchx(SearchCriteria sc, Map options, String context) throws Exception;
}
