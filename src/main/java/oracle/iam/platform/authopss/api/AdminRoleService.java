/*
 * Declares the admin role service: lookups of admin roles and capabilities, search by criteria,
 * and the creation, change and removal of roles. It also covers granting, revoking and listing
 * user memberships, one at a time or in bulk. It carries @Service with every default, so the
 * annotation names no implementation class. AdminRoleServiceInternal extends it and redeclares
 * isAuthorizationRequired.
 */
package oracle.iam.platform.authopss.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.authopss.vo.AdminRoleMembership;
import oracle.iam.platform.authopss.vo.AdminRoleMembershipWithoutHierarchy;
import oracle.iam.platform.authopss.vo.AdminRoleVO;
import oracle.iam.platform.authopss.vo.Capability;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Admin roles, their capabilities and their memberships.
 */
@Service
public interface AdminRoleService {

    List<AdminRole> getAdminRoles();

    /**
     * Three overloads spell this name getCapabilitiess and two spell it getCapabilities. A call
     * with only a Resources argument resolves here, while adding a Capability.Type resolves to the
     * next one.
     */
    List<Capability> getCapabilitiess(PolicyConstants.Resources resourceType);

    List<Capability> getCapabilities(PolicyConstants.Resources resourceType, Capability.Type capType);

    List<Capability> getCapabilitiess(String adminRoleName);

    Capability getCapability(String resourceType, String action);

    Capability getCapabilityForID(String capabilityId);

    List<Capability> getCapabilitiess(PolicyConstants.Resources resourceType, PolicyConstants.Actions action);

    List<Capability> getCapabilities(PolicyConstants.Resources resourceType, List<String> actions);

    List<AdminRole> getScopedAdminRoles();

    List<AdminRole> getGlobalAdminRoles();

    AdminRole getAdminRole(String roleName);

    /**
     * Only search declares throws Exception, so its callers, unlike callers of the other methods
     * here, must catch or rethrow.
     */
    List<AdminRole> search(SearchCriteria sc, Map<String, Object> controlParams) throws Exception;

    String buildSearchWhereClause(SearchCriteria crit, List<String> pstmtArgs);

    AdminRole getAdminRoleForID(String roleId);

    void evaluateMemRule(AdminRole role);

    boolean removeAdminRole(AdminRole adminRole);

    AdminRoleMembership addAdminRoleMembership(AdminRoleMembership membership);

    boolean removeAdminRoleMembership(AdminRoleMembership membership);

    /**
     * The listUsersMembership overloads take either a list of user ids or one id, and either state
     * includeHierarchy or omit it. Each takes a paramsMap, which the Internal variant below does
     * not.
     */
    List<AdminRoleMembership> listUsersMembership(List<String> lstUserId, String roleName, String scopeId,
                                                  boolean includeHierarchy, Map<String, Object> paramsMap);

    List<AdminRoleMembership> listUsersMembership(String userId, String roleName, String scopeId,
                                                  boolean includeHierarchy, Map<String, Object> paramsMap);

    List<AdminRoleMembership> listUsersMembership(String userId, String roleName, String scopeId,
                                                  Map<String, Object> paramsMap);

    List<AdminRoleMembership> listUsersMembershipInternal(String userId, String roleName, String scopeId,
                                                          boolean includeHierarchy);

    List<AdminRoleMembership> listMembershipsInScope(String scopeId, String roleName, boolean includeHierarchy,
                                                     Map<String, Object> paramsMap);

    boolean updateRoleMemberships(AdminRoleMembership roleMembership);

    List<AdminRoleMembership> listMembershipsForUserByRoleName(String userId, List<String> roleNames);

    List<AdminRole> getAdminRolesForUser(String userId, Map<String, Object> paramsMap);

    List<AdminRole> getAdminRolesForUser(String userId, Map<String, Object> paramsMap, SearchCriteria criteria);

    List<AdminRole> getAdminRoles(String scopeId);

    boolean isAuthorizationRequired();

    AdminRoleVO createAdminRole(AdminRoleVO compAdminRole);

    /**
     * The bulk grant and revoke take AdminRoleMembershipWithoutHierarchy items and return nothing.
     * By contrast, the single add returns an AdminRoleMembership and the single remove returns a
     * boolean.
     */
    void addAdminRoleMembershipsInBulk(List<AdminRoleMembershipWithoutHierarchy> armList);

    void revokeAdminRoleMembershipsInBulk(List<AdminRoleMembershipWithoutHierarchy> armList);

    boolean removeAdminRoles(List<String> roleIds);

    void modifyAdminRole(AdminRoleVO changedAdminRoleVO);

    /**
     * Unlike the Map parameters elsewhere, configParams must be a HashMap here and in the scoped
     * variant below.
     */
    List<String> getUsersAssigned(String adminRoleId, Set<String> retAttrs, HashMap<String, Object> configParams);

    List<String> getUsersAssignedWithScope(String adminRoleId, Set<String> retAttrs,
                                           HashMap<String, Object> configParams, String scopeId);

    AdminRoleVO getAdminRoleVO(String adminRoleId);

    <T> List<T> intersection(List<T> list1, List<T> list2);
}
