/*
 * Builds the attribute maps an authorization check evaluates: one method describes the target
 * resource (its organizations and their parents, the management chain, published organization
 * hierarchy, whether it is assigned to the subject), the other describes the acting user
 * (organization scopes per admin role, manager, home organizations). Each call fills a fresh
 * HashMap, so the two methods share no state and can be called in any order. Most data comes from
 * AuthorizationServiceUtil lookups. Many keys are added only when a lookup returns data, so a
 * missing key usually means nothing was found.
 */
package oracle.iam.platform.authopss.plugin.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AdminRoleServiceInternal;
import oracle.iam.platform.authopss.api.PolicyConstants.ResourceSecurityAttributes;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.api.PolicyConstants.SubjectSecurityAttributes;
import oracle.iam.platform.authopss.plugin.AttributeResolver;
import oracle.iam.platform.authopss.util.AuthorizationServiceUtil;
import oracle.iam.platform.authopss.util.PDPServiceUtil;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.authopss.vo.AdminRoleMembership;

public class AttributeResolverImpl implements AttributeResolver {

    @Override
    public Map<String, Object> resolveResourceAttributes(String subjectId, Resources resourceType, String resourceId) throws Exception {
        // Keys are attribute ids; most list attributes are added only when non-empty, so policies
        // see an absent key rather than an empty list.
        Map<String, Object> env = new HashMap<String, Object>();
        if (resourceType == Resources.USER) {
            // User direct and hierarchy org membership.
            Map<String, List<String>> userOrgMembershipWithHierarchy = AuthorizationServiceUtil.getTargetUserOrgHierarchy(resourceId);
            // Holds ancestor organizations, de-duplicated through the set, followed by the direct
            // organizations; e.g. {A:[P,Q], B:[P]} gives P and Q (set order), then A and B.
            List<String> userOrgMembershipWithParents = new ArrayList<String>();
            Set<String> orgs = new HashSet<String>();
            for (List<String> orgHierarchy :userOrgMembershipWithHierarchy.values()) {
                orgs.addAll(orgHierarchy);
            }
            userOrgMembershipWithParents.addAll(orgs);
            // Direct keys are appended without checking the set, so an organization in both a key
            // and a hierarchy list appears twice.
            userOrgMembershipWithParents.addAll(userOrgMembershipWithHierarchy.keySet());
            List<String> userOrgMembership = new ArrayList<String>();
            userOrgMembership.addAll(userOrgMembershipWithHierarchy.keySet());
            // The direct-organization attribute is present only if the user belongs to at least
            // one organization.
            if(userOrgMembership != null && !userOrgMembership.isEmpty()){
                env.put(ResourceSecurityAttributes.RESOURCE_USER_ORGANIZATIONS.getId(), userOrgMembership);
            }
            if(userOrgMembershipWithParents != null && !userOrgMembershipWithParents.isEmpty()){
                env.put(ResourceSecurityAttributes.RESOURCE_USER_ORGANIZATIONS_WITH_PARENTS.getId(), userOrgMembershipWithParents);
            }
                        
            // User Management Chain
            List<String> managementChain = AuthorizationServiceUtil.getTargetUserManagementChain(resourceId);
            // The management chain is added only when the lookup returns a non-empty list.
            if(managementChain != null && !managementChain.isEmpty()){
                env.put(ResourceSecurityAttributes.USER_MANAGEMENT_CHAIN.getId(), managementChain);
            }
        } else if (resourceType == Resources.ORGANIZATION) {
            // Organization with all its parents.
            List<String> resourceOrgHierarchyUP = AuthorizationServiceUtil.getCompleteOrgHierarchyUP(resourceId);
            
            List<String> orgList = new ArrayList<String>();
            // The direct list holds just the resource itself and is added even when no parent
            // hierarchy is found.
            orgList.add(resourceId);
            if(resourceOrgHierarchyUP != null && !resourceOrgHierarchyUP.isEmpty()){
                env.put(ResourceSecurityAttributes.RESOURCE_ORGANIZATION_WITH_PARENTS.getId(), resourceOrgHierarchyUP);
            }
            env.put(ResourceSecurityAttributes.RESOURCE_ORGANIZATION_DIRECT.getId(), orgList);
        } else if (resourceType == Resources.ROLE) {
            // For roles the helper writes its attributes straight into env instead of returning
            // them.
            AuthorizationServiceUtil.updateTargetRolePublishedOrgHierarchy(resourceId, env);
        } else if (resourceType != Resources.IDENTITY_AUDIT_RULE && resourceType != Resources.IDENTITY_AUDIT_POLICY
                && resourceType != Resources.IDENTITY_AUDIT_SCAN_DEFINITION && resourceType != Resources.IDENTITY_AUDIT_SCAN_RUN
                && resourceType != Resources.IDENTITY_AUDIT_POLICY_VIOLATION && resourceType != Resources.IDENTITY_AUDIT_POLICY_VIOLATION_CAUSE) {
            // Every other type except the six identity audit types gets published-organization
            // attributes; those audit types get none.
            AuthorizationServiceUtil.updateTargetResourcePublishedOrgHierarchy(resourceType, resourceId, env);
        }
        
        // Runs for every resource type; the flag is stored only when true, so an absent key means
        // not assigned.
        boolean ifEntityIsAssignedToUser = AuthorizationServiceUtil.isEntityAssignedToUser(subjectId,resourceId,resourceType);
        if(ifEntityIsAssignedToUser){
        	env.put(ResourceSecurityAttributes.RESOURCE_ENTITY_ASSIGNED_TO_USER.getId(), ifEntityIsAssignedToUser);
        }
        // The target id is always present, whatever the resource type.
        env.put(ResourceSecurityAttributes.RESOURCE_TARGET_OBJ.getId(), resourceId);
        return env;
    }
    
    @Override
    public Map<String, Object> resolveSubjectAttributes(String subjectId, Resources resourceType) throws Exception {
        Map<String, Object> env = new HashMap<String, Object>();
        /*
         * Admin role scoping security attributes. Each admin role gets a
         * "Direct" and a "WithHierarchy" attribute, and for resource types
         * other than user and organization an "AllWithParents" attribute.
         */
        // Admin role membership based security attributes.
        AdminRoleServiceInternal adminRoleService = Platform.getService(AdminRoleServiceInternal.class);
        List<AdminRole> adminRoles = adminRoleService.getAdminRoles();
        // Each admin role produces its own set of scope attributes, named from the role, even when
        // the subject holds no membership in it.
        for (AdminRole adminrole : adminRoles) {
            List<AdminRoleMembership> adminRoleMemeberShips = AuthorizationServiceUtil.getAdminRoleMemberships(subjectId, adminrole.getRoleName());
            List<String> securityScopedOrgKeys = new ArrayList<String>();
            List<String> securityScopedIncludeHierarchyOrgKeys = new ArrayList<String>();
            // Every membership adds its scope to the direct list; the hierarchy list gets it only
            // for a hierarchical scope or an unscoped role. E.g. scope 10 non-hierarchical on a
            // scoped role and scope 20 hierarchical give Direct [10, 20] and WithHierarchy [20].
            if (adminRoleMemeberShips != null && !adminRoleMemeberShips.isEmpty()) {
                for (AdminRoleMembership adminRoleMem : adminRoleMemeberShips) {
                    securityScopedOrgKeys.add(adminRoleMem.getScopeId());
                    if (adminRoleMem.isHierarchicalScope() || !adminRoleMem.getAdminRole().isScoped()) {
                        securityScopedIncludeHierarchyOrgKeys.add(adminRoleMem.getScopeId());
                    }
                }
            }
            // fetch mapped application roles.
            List<String> mappedAppRoles = PDPServiceUtil.getMappedApplicationRoles(adminrole.getRoleName());
            if(mappedAppRoles != null){
                for(String mappedAppRole: mappedAppRoles){
                    // Memberships held through each mapped application role are merged into the
                    // same two lists; the contains checks keep scopes already taken from the admin
                    // role itself from being added twice.
                    adminRoleMemeberShips = AuthorizationServiceUtil.getAdminRoleMemberships(subjectId, mappedAppRole);
                    if (adminRoleMemeberShips != null && !adminRoleMemeberShips.isEmpty()) {
                        for (AdminRoleMembership adminRoleMem : adminRoleMemeberShips) {
                            if(!securityScopedOrgKeys.contains(adminRoleMem.getScopeId())){
                                securityScopedOrgKeys.add(adminRoleMem.getScopeId());
                            }
                            if ((adminRoleMem.isHierarchicalScope() || !adminRoleMem.getAdminRole().isScoped())
                                    && !securityScopedIncludeHierarchyOrgKeys.contains(adminRoleMem.getScopeId())) {
                                securityScopedIncludeHierarchyOrgKeys.add(adminRoleMem.getScopeId());
                            }
                        }
                    }
                }
            }
            // The name derived from the role is the prefix for the "Direct", "WithHierarchy" and
            // "AllWithParents" keys.
            String attributePrefix = AuthorizationServiceUtil.getOrscopingAttributeName(adminrole.getRoleName());
            // Unlike the resource attributes, these keys are always set, falling back to the
            // shared empty list, so every admin role has both keys.
            if (securityScopedOrgKeys != null && !securityScopedOrgKeys.isEmpty()) {
                env.put(attributePrefix+ "Direct", securityScopedOrgKeys);
            } else {
                env.put(attributePrefix+ "Direct", AuthorizationServiceUtil.STATIC_EMPTY_LIST);
            }

            if (securityScopedIncludeHierarchyOrgKeys != null && !securityScopedIncludeHierarchyOrgKeys.isEmpty()) {
                env.put(attributePrefix + "WithHierarchy", securityScopedIncludeHierarchyOrgKeys);
            } else {
                env.put(attributePrefix + "WithHierarchy", AuthorizationServiceUtil.STATIC_EMPTY_LIST);
            }
            // For user and organization only direct and hierarchy orscoping is required
            if (resourceType != Resources.USER && resourceType != Resources.ORGANIZATION) {
                List<String> securityScopedWithALLParentOrgKeys = AuthorizationServiceUtil.getTCompleteOrgHierarchyUP(securityScopedOrgKeys);
                if (securityScopedWithALLParentOrgKeys != null && !securityScopedWithALLParentOrgKeys.isEmpty()) {
                    env.put(attributePrefix + "AllWithParents", securityScopedWithALLParentOrgKeys);
                } else {
                    env.put(attributePrefix + "AllWithParents", AuthorizationServiceUtil.STATIC_EMPTY_LIST);
                }
            }
        }
        
        // Subject attributes
        env.put(SubjectSecurityAttributes.ENV_SUBJECT_USERKEY.getId(), subjectId);
        
        // User's Manager  Details 
        String subjManager = AuthorizationServiceUtil.getTargetUserManager(subjectId);
        // The manager key is set only when the subject has a manager.
        if(subjManager != null){
            env.put(SubjectSecurityAttributes.ENV_SUBJECT_MANAGERKEY.getId(), subjManager);
        }
        
        // User home organization and their hierarchy membership.
        Map<String, List<String>> userOrgMembershipWithHierarchy = AuthorizationServiceUtil.getTargetUserOrgHierarchy(subjectId);
        // Unlike the resource side, this list holds only the de-duplicated ancestors from the
        // hierarchy values; the home organizations themselves are not appended.
        List<String> homeOrgsWithParents = new ArrayList<String>();
        Set<String> orgs = new HashSet<String>();
        for (List<String> orgHierarchy :userOrgMembershipWithHierarchy.values()) {
            orgs.addAll(orgHierarchy);
        }
        homeOrgsWithParents.addAll(orgs);
        List<String> userHomeOrg = new ArrayList<String>();
        userHomeOrg.addAll(userOrgMembershipWithHierarchy.keySet());
        if(userHomeOrg != null && !userHomeOrg.isEmpty()){
            env.put(SubjectSecurityAttributes.ENV_SUBJECT_HOME_ORGS.getId(), userHomeOrg);
            // The with-parents attribute is nested inside the home-organization check, so it is
            // never set for a subject without home organizations.
            if(homeOrgsWithParents != null && !homeOrgsWithParents.isEmpty()){
                env.put(SubjectSecurityAttributes.ENV_SUBJECT_HOME_ORGS_WITH_PARENTS.getId(), homeOrgsWithParents);
            }
        } 
        // Admin role keys, the subject key and any found manager or organization attributes all
        // end up in the one returned map.
        return env;
    }
}
