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
     * Each method mirrors one in AdminRoleService with an x suffix and one extra String argument.
     * Lists are raw types, so callers must cast the elements.
     */
    public List getAdminRolesx(String scopeName);

    public List getScopedAdminRolesx(String mandatoryMemberships);

    public List getAdminRolesx(String scopeName, String mandatoryMemberships);

    public List getCapabilitiessx(PolicyConstants.Resources resource,
                                  PolicyConstants.Actions action,
                                  String scopeName);

    public List getCapabilitiessx(String username,
                                  String scopeName);

    public List getCapabilitiesx(PolicyConstants.Resources resource,
                                 Capability.Type capability,
                                 String scopeName);

    public List getGlobalAdminRolesx(String mandaotoryMembership);

    public AdminRole getAdminRolex(String rolename,
                                   String mandatoryMembership);

    public AdminRole getAdminRoleForIDx(String roleId,
                                        String mandatoryMembership);

    public List getCapabilitiessx(PolicyConstants.Resources resource,
                                  String scopeName);

    public boolean removeAdminRolex(AdminRole adminRole, String id);

    public AdminRoleVO createAdminRolex(AdminRoleVO adminRoleVO, String id);

    public boolean removeAdminRolesx(List adminRoleIds,
                                     String id);

    public AdminRoleVO getAdminRoleVOx(String roleId, String id);

    public void modifyAdminRolex(AdminRoleVO adminRoleVO, String id);

    public AdminRoleMembership addAdminRoleMembershipx(AdminRoleMembership roleMembership,
                                                       String scopeName);

    public boolean removeAdminRoleMembershipx(AdminRoleMembership adminRoleMembershipList,
                                              String scopeName);

    public boolean updateRoleMembershipsx(AdminRoleMembership membershipList,
                                          String scopeName);

    /**
     * The third parameter is named modeAndPedigree where the matching AdminRoleService method
     * takes scopeName.
     */
    public List listUsersMembershipx(List userIdList,
                                     String roleName, String modeAndPedigree,
                                     boolean includeInheritedRoles,
                                     Map options, String gotOptions);

    /*
     * Lists AdminRole membership records for a given user, AdminRole name and scope.
     */
    public List listUsersMembershipx(String userId, String roleName, String scopeName,
                                     boolean includeInheritedRoles, Map options, String gotOptions);

    /**
     * Same as the previous overload, but without the includeInheritedRoles flag.
     */
    public List listUsersMembershipx(String userId, String roleName, String scopeName,
                                     Map options, String gotOptions);

    public List listMembershipsInScopex(String scopeName, String roleName,
                                        boolean includeInheritedRoles, Map options,
                                        String gotOptions);

    public List getAdminRolesForUserx(String userId, Map options,
                                      String gotOptions);

    public List getAdminRolesForUserx(String userId, Map options,
                                      SearchCriteria searchCriteria, String gotOptions);

    public List listMembershipsForUserByRoleNamex(String userId,
                                                  List adminRoleName,
                                                  String gotOptions);

    /**
     * Like search in AdminRoleService, this is the only method here that declares a checked
     * exception.
     */
    public List searchx(SearchCriteria sc, Map options, String gotOptions) throws Exception;
}
