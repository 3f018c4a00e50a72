/*
 * Reads and writes authorization data in a JPS policy store for one application policy, which is
 * found by a name search, cached in a static field and used by every other method to reach its
 * role, resource type, extension and policy domain managers. The read methods list role names,
 * resource types and their actions and attributes, and the policies with their actions,
 * obligations, principals and conditions; role membership is cached in two lazily built static
 * maps, forward and reverse. createOESPolicy writes a grant policy for a role whose capability
 * lists denied attributes: it ensures the role exists, builds an organization-scoping condition
 * tree and an obligation that carries the denied attributes as comma-separated text.
 * populateDeniedAttributes, called from getCapabilitiesForApplicationRole, reads that text back.
 * Create and both deletes share the naming rule role name + action + "Policy".
 */
package oracle.iam.platform.authopss.util;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.iam.platform.authopss.impl.__;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AdminRoleServiceInternal;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.vo.Capability;
import oracle.security.jps.JpsContext;
import oracle.security.jps.JpsContextFactory;
import oracle.security.jps.JpsException;
import oracle.security.jps.search.SearchQuery;
import oracle.security.jps.service.policystore.ApplicationPolicy;
import oracle.security.jps.service.policystore.PolicyStore;
import oracle.security.jps.service.policystore.PolicyStoreException;
import oracle.security.jps.service.policystore.entitymanager.AppRoleManager;
import oracle.security.jps.service.policystore.entitymanager.ExtensionManager;
import oracle.security.jps.service.policystore.entitymanager.PolicyDomainManager;
import oracle.security.jps.service.policystore.entitymanager.PolicyManager;
import oracle.security.jps.service.policystore.entitymanager.ResourceTypeManager;
import oracle.security.jps.service.policystore.info.AppRoleEntry;
import oracle.security.jps.service.policystore.info.AttributeAssignment;
import oracle.security.jps.service.policystore.info.AttributeEntry;
import oracle.security.jps.service.policystore.info.BasicObligationEntry;
import oracle.security.jps.service.policystore.info.BasicPolicyRuleEntry;
import oracle.security.jps.service.policystore.info.BasicPrincipalEntry;
import oracle.security.jps.service.policystore.info.BasicResourceActionsEntry;
import oracle.security.jps.service.policystore.info.BooleanExpressionEntry;
import oracle.security.jps.service.policystore.info.BuiltInFunctionsHandler;
import oracle.security.jps.service.policystore.info.DataType;
import oracle.security.jps.service.policystore.info.Expression;
import oracle.security.jps.service.policystore.info.FunctionEntry;
import oracle.security.jps.service.policystore.info.ObligationEntry;
import oracle.security.jps.service.policystore.info.OpssBoolean;
import oracle.security.jps.service.policystore.info.OpssString;
import oracle.security.jps.service.policystore.info.PolicyDomainEntry;
import oracle.security.jps.service.policystore.info.PolicyEntry;
import oracle.security.jps.service.policystore.info.PolicyRuleEntry;
import oracle.security.jps.service.policystore.info.PrincipalEntry;
import oracle.security.jps.service.policystore.info.RuleExpressionEntry;
import oracle.security.jps.service.policystore.info.resource.ResourceActionsEntry;
import oracle.security.jps.service.policystore.info.resource.ResourceNameExpression;
import oracle.security.jps.service.policystore.info.resource.ResourceTypeEntry;
import oracle.security.jps.service.policystore.search.AppRoleSearchQuery;
import oracle.security.jps.service.policystore.search.ApplicationPolicySearchQuery;
import oracle.security.jps.service.policystore.search.ComparatorType;
import oracle.security.jps.service.policystore.search.PolicySearchQuery;
import oracle.security.jps.service.policystore.search.ResourceTypeSearchQuery;

/**
 * Every member is static, so the four static fields below are shared by all callers that load this
 * class.
 */
public class PDPServiceUtil {

    /**
     * Assigned only inside getOIMApplicationPolicy under the class lock and never cleared, so once
     * set, later changes to the store's application policies are not picked up.
     */
    private static ApplicationPolicy                   OIMApplicationPolicy;

    /**
     * Maps a role name to the names of its member roles. It is volatile so that a map swapped in
     * by initializeTheApplicationRoleMapping is seen by other threads; a published map is not
     * changed here afterwards.
     */
    private static volatile Map<String, List<String>>  MAPPED_APPLICATION_ROLES;

    /**
     * Inverse of the map above: member role name to the roles that contain it. If role A has
     * members B and C, the forward map is {A:[B,C]} and this one is {B:[A], C:[A]}.
     */
    private static volatile Map<String, List<String>>  MAPPED_APPLICATION_ROLES_REVERSE;

    /**
     * Cache for getApplicationRolesPriviledged; it stays null until a search there succeeds.
     */
    private static List<String>                        APPLICATION_ROLES    ;
    /**
     * @return the OIM application name.
     */
    public static String getOIMApplicationName() {
        // A lookup that finds no policy yields null, so getApplicationName throws
        // NullPointerException; it is caught like any other failure and the literal fallback below
        // is returned.
        try {
            return getOIMApplicationPolicy().getApplicationName();
        }
        catch (Exception e) {
            __.LOGGER.log(Level.FINE, "IAM-1011000", e);
        }
        return "OIM";
    }

    /**
     * Reused logic to get the ApplicationPolicy for OIM
     * 
     * @return the OIM Application Policy.
     */
    private static synchronized ApplicationPolicy getOIMApplicationPolicy() throws PolicyStoreException, JpsException {
        // A null result is not cached, so with no match every call searches the store again; being
        // synchronized, only one thread searches at a time.
        if (OIMApplicationPolicy != null) {
            return OIMApplicationPolicy;
        }
        JpsContextFactory ctxFact = JpsContextFactory.getContextFactory();
        JpsContext ctx = ctxFact.getContext();
        PolicyStore policyStore = ctx.getServiceInstance(PolicyStore.class);
        // Matches application policies by name with the CONTAINED_IN matcher; when several match,
        // the first in the returned list is cached.
        ApplicationPolicySearchQuery query = new ApplicationPolicySearchQuery(ApplicationPolicySearchQuery.SEARCH_PROPERTY.NAME, false, ComparatorType.EQUALITY,
                "OIM", SearchQuery.MATCHER.CONTAINED_IN);
        List<ApplicationPolicy> appList = policyStore.getApplicationPolicies(query);
        if (appList != null && !appList.isEmpty()) {
            OIMApplicationPolicy = appList.get(0);
        }
        // May be null when nothing matched; callers here dereference it directly, so they then
        // fail with NullPointerException.
        return OIMApplicationPolicy;
    }

    /**
     * @return list of application roles configured to use OES
     */
    public static List<String> getApplicationRoles() throws PolicyStoreException, JpsException {
        // Searches the store on every call with no caching; the names come back in the order the
        // role manager lists them.
        List<String> appRoleList = new ArrayList<String>();
        // Application Roles.
        AppRoleManager appRoleMgr = getOIMApplicationPolicy().getAppRoleManager();
        // get all of the roles
        List<AppRoleEntry> appRoles = appRoleMgr.getAppRoles(new AppRoleSearchQuery(AppRoleSearchQuery.SEARCH_PROPERTY.DISPLAY_NAME, false, ComparatorType.EQUALITY, "",
                SearchQuery.MATCHER.BEGINS_WITH));
        for (AppRoleEntry appRole : appRoles) {
            appRoleList.add(appRole.getName());
        }
        return appRoleList;
    }
    
    /**
     * @return list of application roles configured to use OES
     */
    public static List<String> getApplicationRolesPriviledged() {
        // Refills the cache when it is null or empty, so an empty role set makes every call search
        // again. doPrivileged runs the search with this class's own permissions rather than those
        // of its callers.
        if ((APPLICATION_ROLES == null) || APPLICATION_ROLES.isEmpty()) {
            AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
                public Boolean run() {
                    try {
                        PDPServiceUtil.APPLICATION_ROLES = getApplicationRoles();
                        return Boolean.TRUE;
                    }
                    catch (PolicyStoreException e) {
                    }
                    catch (JpsException e) {
                    }
                    // Both checked exception types are swallowed and the Boolean result is
                    // ignored, so after a failed search the method returns whatever the field held
                    // before, possibly null.
                    return Boolean.FALSE;
                }

            });
        }
        return APPLICATION_ROLES;
    }

    /**
     * @return the application roles that are members of the given application role
     */
    public static List<String> getMappedApplicationRoles(String appRole) {
        // If either the map is null or empty, both maps are rebuilt. An AccessDeniedException
        // thrown by the build propagates out of this method before the lookup below.
        if ((MAPPED_APPLICATION_ROLES == null) || MAPPED_APPLICATION_ROLES.isEmpty()) {
            AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
                public Boolean run() {
                    initializeTheApplicationRoleMapping();
                    return Boolean.TRUE;
                }
            });
        }
        if (MAPPED_APPLICATION_ROLES.containsKey(appRole)) {
            // Returns the list stored in the map itself, so a caller that modifies it changes the
            // cached mapping.
            return MAPPED_APPLICATION_ROLES.get(appRole);
        }
        // A name absent from the map gets a new empty list, not null.
        return new ArrayList<String>();
    }

    /**
     * Returns the roles that list appRole as a member: with A containing B, passing B gives [A].
     * It rebuilds the same pair of maps as getMappedApplicationRoles when this map is null or
     * empty.
     */
    public static List<String> getMappedApplicationRolesReverse(String appRole) {
        if ((MAPPED_APPLICATION_ROLES_REVERSE == null) || MAPPED_APPLICATION_ROLES_REVERSE.isEmpty()) {
            AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
                public Boolean run() {
                    initializeTheApplicationRoleMapping();
                    return Boolean.TRUE;
                }
            });
        }
        if (MAPPED_APPLICATION_ROLES_REVERSE.containsKey(appRole)) {
            return MAPPED_APPLICATION_ROLES_REVERSE.get(appRole);
        }
        return new ArrayList<String>();
    }

    private static void initializeTheApplicationRoleMapping() {
        // The maps are built locally and published only after the search completes. If the
        // search fails the previous maps stay, and the next lookup tries the build again.
        Map<String, List<String>> mapped = new HashMap<String, List<String>>();
        Map<String, List<String>> mappedReverse = new HashMap<String, List<String>>();
        List<String> appRoleList = new ArrayList<String>();
        try {
            // Application Roles.
            AppRoleManager appRoleMgr = getOIMApplicationPolicy().getAppRoleManager();
            // get all of the roles
            List<AppRoleEntry> appRoles = appRoleMgr.getAppRoles(new AppRoleSearchQuery(AppRoleSearchQuery.SEARCH_PROPERTY.DISPLAY_NAME, false, ComparatorType.EQUALITY, "",
                    SearchQuery.MATCHER.BEGINS_WITH));
            // One member query per role, so the cost grows with the number of roles; each member
            // found also appends the outer role to that member's reverse entry.
            for (AppRoleEntry appRole : appRoles) {
                // initialize the list of principles mapped to this role here.
                appRoleList = new ArrayList<String>();
                // Members are requested as AppRoleEntry objects and only their names are kept.
                List<AppRoleEntry> appRoleEntries = appRoleMgr.getAllAppRoleMembers(AppRoleEntry.class, appRole.getName());
                for (AppRoleEntry member : appRoleEntries) {
                    appRoleList.add(member.getName());
                    if (mappedReverse.containsKey(member.getName())) {
                        List<String> appRolesReverse = mappedReverse.get(member.getName());
                        appRolesReverse.add(appRole.getName());
                    }
                    else {
                        List<String> appRolesReverse = new ArrayList<String>();
                        appRolesReverse.add(appRole.getName());
                        mappedReverse.put(member.getName(), appRolesReverse);
                    }
                }
                // now put this in the MAP.
                mapped.put(appRole.getName(), appRoleList);
            }
            // Reverse is published first; because both fields are volatile, a thread that reads
            // the new forward map also sees the new reverse map.
            MAPPED_APPLICATION_ROLES_REVERSE = mappedReverse;
            MAPPED_APPLICATION_ROLES = mapped;
        }
        catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, "IAM-1011000", e);
            throw new AccessDeniedException(e);
        }
    }

    /**
     * @return the resource types passed to OES
     */
    protected static List<String> getResourceTypes() throws PolicyStoreException, JpsException {
        // Only the resource type names are returned; the entries themselves are dropped.
        List<String> resourceList = new ArrayList<String>();
        ResourceTypeManager resourceTypeMgr = getOIMApplicationPolicy().getResourceTypeManager();
        // get all of the resource types
        List<ResourceTypeEntry> resourceTypes = resourceTypeMgr.getResourceTypes(new ResourceTypeSearchQuery(ResourceTypeSearchQuery.SEARCH_PROPERTY.DISPLAY_NAME, false,
                ComparatorType.EQUALITY, "", SearchQuery.MATCHER.BEGINS_WITH));
        for (ResourceTypeEntry resourceType : resourceTypes) {
            resourceList.add(resourceType.getName());
        }
        return resourceList;
    }

    /**
     * @return the valid actions of the resource type
     */
    protected static List<String> getActionsForResourceTypes(String resourceType) throws PolicyStoreException, JpsException {
        ResourceTypeManager resourceTypeMgr = getOIMApplicationPolicy().getResourceTypeManager();
        // get the resource type for this string.
        ResourceTypeEntry resourceEntry = resourceTypeMgr.getResourceType(resourceType);
        // Returns the list that the entry returns, without copying it here. An unknown type name
        // fails inside the manager or with a null entry.
        return resourceEntry.getValidActions();
    }

    /**
     * @return the names of the valid attributes of the resource type
     */
    protected static List<String> getAttributesForResourceTypes(String resourceType) throws PolicyStoreException, JpsException {
        List<String> attributeList = new ArrayList<String>();
        ResourceTypeManager resourceTypeMgr = getOIMApplicationPolicy().getResourceTypeManager();
        // get the resource type for this string.
        ResourceTypeEntry resourceEntry = resourceTypeMgr.getResourceType(resourceType);
        // Keeps each attribute's name and drops its data type and category.
        for (AttributeEntry<? extends DataType> attribute : resourceEntry.getValidResourceAttributes()) {
            attributeList.add(attribute.getName());
        }
        return attributeList;
    }

    /**
     * Returns the names of the known policies, limited to the resource type if one is given.
     */
    protected static List<String> getPolicies(String resourceType) throws PolicyStoreException, JpsException {
        List<String> policyList = new ArrayList<String>();
        PolicySearchQuery searchQuery = new PolicySearchQuery(PolicySearchQuery.SEARCH_PROPERTY.DISPLAY_NAME, false, ComparatorType.EQUALITY, "",
                SearchQuery.MATCHER.BEGINS_WITH);
        // A null or empty type keeps the unfiltered display-name query; otherwise only policies
        // whose resource type equals the argument exactly are returned, e.g. "UserType" matches
        // only "UserType".
        if ((resourceType != null) && !resourceType.isEmpty()) {
            searchQuery = new PolicySearchQuery(PolicySearchQuery.SEARCH_PROPERTY.RESOURCE_TYPE, false, ComparatorType.EQUALITY, resourceType, SearchQuery.MATCHER.EXACT);
        }
        List<PolicyEntry> policies = getPolicyManager().getPolicies(searchQuery);
        for (PolicyEntry policy : policies) {
            policyList.add(policy.getName());
        }
        return policyList;
    }

    private static void populateCapabilityWithAction(Capability cap) {
        // With a null id the capability is left untouched, so callers go on with whatever action
        // and resource name it already carried.
        String capId = cap.getCapabilityId();
        if (capId != null) {
            AdminRoleServiceInternal admServ = Platform.getService(AdminRoleServiceInternal.class);
            Capability fetchedCap = admServ.getCapabilityForID(capId);
            // createOESPolicy and deleteOESPolicy call this first, so the policy name they derive
            // uses the action stored for this id by the admin role service.
            cap.setActionName(fetchedCap.getActionName());
            cap.setResourceName(fetchedCap.getResourceName());
        }
    }

    /**
     * Returns the policy with the given name.
     */
    protected static PolicyEntry getPolicy(String policyName) throws PolicyStoreException, JpsException {
        // Resolves the policy manager again on every call rather than holding it.
        return getPolicyManager().getPolicy(policyName);
    }

    /**
     * Returns the known allowed actions for a policy Name.
     * 
     * @throws PolicyStoreException
     * @throws JpsException
     */
    public static List<String> getAllowedActions(String policyName) throws PolicyStoreException, JpsException {
        PolicyEntry policy = getPolicy(policyName);
        List<String> allowedActionsList = new ArrayList<String>();
        // Flattens the actions of all resource-action entries in order and keeps duplicates:
        // entries [read, write] and [read] give [read, write, read].
        for (ResourceActionsEntry resourceActionEntry : policy.getResourceActions()) {
            allowedActionsList.addAll(resourceActionEntry.getActionList());
        }
        return allowedActionsList;
    }

    /**
     * @param policyName
     *            policy name to get the obligations for
     * @return the obligations associated with the policy.
     */
    protected static List<String> getObligations(String policyName) throws PolicyStoreException, JpsException {
        PolicyEntry policy = getPolicy(policyName);
        List<String> obligationsList = new ArrayList<String>();
        // Each assignment becomes "name=value". An assignment that refers to an attribute reports
        // the attribute's name instead of a value, e.g.
        // "OrclOIMOrgScopingDirect=AuditorOrgsDirect" for the role name "Auditor"; a literal value
        // uses its toString, and a null value prints "null".
        for (ObligationEntry obligation : policy.getObligations()) {
            List<AttributeAssignment<? extends DataType>> attrAssignments = obligation.getAttributeAssignments();
            // Obligations without assignments add nothing.
            if (attrAssignments != null) {
                for (AttributeAssignment<? extends DataType> attrAssignment : attrAssignments) {
                    AttributeEntry<? extends DataType> attribute = attrAssignment.getAttribute();
                    if (attribute != null) {
                        // if this is directly an attribute name, then lets
                        // attach that instead.
                        obligationsList.add(attrAssignment.getName() + "=" + attrAssignment.getAttribute().getName());
                    }
                    else {
                        obligationsList.add(attrAssignment.getName() + "=" + attrAssignment.getValue());
                    }
                }
            }
        }
        return obligationsList;
    }

    /**
     * Returns the application roles assigned to this policy.
     * 
     * @throws PolicyStoreException
     * @throws JpsException
     */
    protected static List<String> getAppRolesAssigned(String policyName) throws PolicyStoreException, JpsException {
        PolicyEntry policy = getPolicy(policyName);
        List<String> appRolesList = new ArrayList<String>();
        List<PrincipalEntry> principalEntries = policy.getPrincipals();
        for (PrincipalEntry principal : principalEntries) {
            // Only principal names are kept, whatever kind of principal each entry is.
            appRolesList.add(principal.getName());
        }
        return appRolesList;
    }

    /**
     * @param policyName
     *            policy name
     * @return conditions associated with the policy
     */
    protected static List<String> getConditions(String policyName) throws PolicyStoreException, JpsException {
        PolicyEntry policy = getPolicy(policyName);
        List<String> conditionsList = new ArrayList<String>();
        for (PolicyRuleEntry policyRule : policy.getRules()) {
            // String concatenation turns the condition into its toString text, and a rule with no
            // condition into "null".
            conditionsList.add(policyRule.getCondition() + "");
        }
        return conditionsList;
    }

    /**
     * Returns the manager associated with the OIMDomain
     * 
     * @throws PolicyStoreException
     * @throws JpsException
     */
    protected static PolicyManager getPolicyManager() throws PolicyStoreException, JpsException {
        // Application Policy Domain.
        PolicyDomainManager domainMgr = getOIMApplicationPolicy().getPolicyDomainManager();
        // All policy reads, creates and deletes in this class go through this one named domain of
        // the cached application policy.
        PolicyDomainEntry policyDomain = domainMgr.getPolicyDomain("OIMDomain");
        return policyDomain.getPolicyManager();
    }

    /**
     * Returns the capabilities granted through the policies of the application role.
     * 
     * @param appRoleName
     * @throws PolicyStoreException
     * @throws JpsException
     */
    public static List<Capability> getCapabilitiesForApplicationRole(final String appRoleName) throws PolicyStoreException, JpsException {
        // Inside the privileged block a failed search is only logged and leaves policies null, so
        // the method then returns an empty list instead of throwing its declared exceptions.
        List<Capability> policies = AccessController.doPrivileged(new PrivilegedAction<List<Capability>>() {
            public List<Capability> run() {
                List<PolicyEntry> policies = null;
                try {
                    PolicySearchQuery searchQuery = new PolicySearchQuery(PolicySearchQuery.SEARCH_PROPERTY.DISPLAY_NAME, false, ComparatorType.EQUALITY, "",
                            SearchQuery.MATCHER.BEGINS_WITH);
                    // A null or empty role name lists policies unfiltered; otherwise only policies
                    // that name the role exactly as a principal.
                    if ((appRoleName != null) && !appRoleName.isEmpty()) {
                        searchQuery = new PolicySearchQuery(PolicySearchQuery.SEARCH_PROPERTY.PRINCIPAL_NAME, false, ComparatorType.EQUALITY, appRoleName, SearchQuery.MATCHER.EXACT);
                    }
                    policies = getPolicyManager().getPolicies(searchQuery);
                }
                catch (Exception e) {
                    __.LOGGER.log(Level.INFO, "Error seenn in finding the attribute", e);
                }
                AdminRoleServiceInternal adminRoleSercive = Platform.getService(AdminRoleServiceInternal.class);
                String resourceType = null;
                List<String> actionList = null;
                List<Capability> cap = new ArrayList<Capability>();
                Capability capability = null;
                if (policies != null) {
                    for (PolicyEntry pe : policies) {
                        // Each resource type and action pair is looked up as a capability in the
                        // admin role service; pairs with no capability are skipped.
                        for (ResourceActionsEntry resourceActionEntry : pe.getResourceActions()) {
                            // get the resource type and action.
                            resourceType = resourceActionEntry.getResourceType();
                            actionList = resourceActionEntry.getActionList();
                            for (String action : actionList) {
                                capability = adminRoleSercive.getCapability(resourceType, action);
                                if (capability != null) {
                                    // this is the capability mapping to Policy.
                                    // but check if it is not denied attributes.
                                    capability.setAssociatedWithPolicy(true);
                                    try {
                                        populateDeniedAttributes(pe, capability);
                                    }
                                    catch (Exception e) {
                                        __.LOGGER.log(Level.INFO, "Error seenn in finding the attribute", e);
                                    }
                                    // Duplicates are filtered with Capability.equals, so what
                                    // counts as one capability depends on that method.
                                    if (!cap.contains(capability)) {
                                        cap.add(capability);
                                    }
                                }
                            }
                        }
                    }
                }
                return cap;
            }
        });
        return policies;
    }

    /**
     * Delete the OES policy.
     * 
     * @param cap
     * @param appRoleName
     * @throws PolicyStoreException
     * @throws JpsException
     */
    public static Boolean deleteOESPolicy(Capability cap, String appRoleName) throws PolicyStoreException, JpsException {
        populateCapabilityWithAction(cap);
        String action = cap.getActionName();
        // Example: role "Auditor" and action "view" give "AuditorviewPolicy", the name
        // createOESPolicy uses. The resource type is not part of the name, so one role's
        // capabilities with the same action share a single policy name.
        String policyName = appRoleName + action + "Policy";
        getPolicyManager().deletePolicy(policyName);
        return Boolean.TRUE;
    }

    /**
     * Removes every policy that names the role exactly as a principal, then every role with that
     * exact display name; failures surface as exceptions, and TRUE is returned otherwise.
     */
    public static Boolean deleteOESPolicy(String appRoleName) throws PolicyStoreException, JpsException {
        // find all policies belonging to this approle Name and first delete it.
        PolicySearchQuery searchQuery = new PolicySearchQuery(PolicySearchQuery.SEARCH_PROPERTY.PRINCIPAL_NAME, false, ComparatorType.EQUALITY, appRoleName,
                SearchQuery.MATCHER.EXACT);
        List<PolicyEntry> policies = getPolicyManager().getPolicies(searchQuery);
        for (PolicyEntry policy : policies) {
            // The policy manager is resolved again for each deletion. Policies go before the role
            // they name as principal.
            getPolicyManager().deletePolicy(policy.getName());
        }
        // now delete the application role itself.
        AppRoleManager appRoleMgr = getOIMApplicationPolicy().getAppRoleManager();
        // get all of the roles
        List<AppRoleEntry> appRoles = appRoleMgr.getAppRoles(new AppRoleSearchQuery(AppRoleSearchQuery.SEARCH_PROPERTY.DISPLAY_NAME, false, ComparatorType.EQUALITY, appRoleName,
                SearchQuery.MATCHER.EXACT));
        // delete them all.
        if ((appRoles != null) && !appRoles.isEmpty()) {
            for (AppRoleEntry appRoleEn : appRoles) {
                appRoleMgr.deleteAppRole(appRoleEn.getName(), true);
            }
        }

        return Boolean.TRUE;
    }

    /**
     * with the policy, populate the Capability with the denied attritubes.
     * 
     * @param policy
     * @param cap
     */
    public static void populateDeniedAttributes(PolicyEntry policy, Capability cap) throws PolicyStoreException, JpsException {
        String deniedAttributes = null;
        // Scans every assignment of every obligation; when several carry the denied-attributes id,
        // the last one wins.
        for (ObligationEntry obligation : policy.getObligations()) {
            List<AttributeAssignment<? extends DataType>> attrAssignments = obligation.getAttributeAssignments();
            if (attrAssignments != null) {
                for (AttributeAssignment<? extends DataType> attrAssignment : attrAssignments) {
                    attrAssignment.getAttribute();
                    if (attrAssignment.getName().equals(PolicyConstants.InternalObligations.DENIED_ATTRIBUTES_DIRECT.getId())) {
                        deniedAttributes = attrAssignment.getValue().toString();
                    }
                }
            }
        }
        // No match or an empty value leaves the capability's denied attributes as they were.
        if ((deniedAttributes != null) && !deniedAttributes.isEmpty()) {
            // Splits on commas without trimming: "email,phone" gives [email, phone], while "email,
            // phone" gives [email, " phone"]. The copy into an ArrayList makes the list resizable.
            List<String> list = new ArrayList<String>(Arrays.asList(deniedAttributes.split(",")));
            cap.setDeniedAttributes(list);
        }
    }

    /**
     * Generated OES Policy.
     * 
     * @param cap
     * @param appRoleName
     * @throws PolicyStoreException
     * @throws JpsException
     */
    public static Boolean createOESPolicy(Capability cap, String appRoleName) throws PolicyStoreException, JpsException {
        // Only a capability with at least one denied attribute produces a policy; otherwise
        // nothing is written and TRUE is still returned.
        populateCapabilityWithAction(cap);
        String resourceType = cap.getResourceName();
        String action = cap.getActionName();
        List<String> deniedAttributes = cap.getDeniedAttributes();
        if ((deniedAttributes != null) && !deniedAttributes.isEmpty()) {
            // Gets or creates the role, which becomes the policy's only principal.
            AppRoleEntry applicationRoleCreated = createAppRole(appRoleName);
            List<PrincipalEntry> principals = new ArrayList<PrincipalEntry>();
            principals.add(applicationRoleCreated);
            // Resource and actions.
            List<ResourceActionsEntry> resActs = new ArrayList<ResourceActionsEntry>();
            // prepare the condition.
            RuleExpressionEntry condition = null;
            List<ObligationEntry> obligationList = null;
            // The condition and the obligations both use attributes named appRoleName +
            // "OrgsDirect" and appRoleName + "OrgsWithHierarchy"; each helper creates them when
            // they are missing, so the call order does not matter for their existence.
            condition = getConditionForEntities(appRoleName);
            obligationList = createObligationList(action, deniedAttributes, appRoleName);
            String policyName = appRoleName + action + "Policy";
            // The rule id and name are the policy name plus "POLICY_RULE", and its GRANT effect
            // applies only when the condition holds.
            PolicyRuleEntry ruleEntry = new BasicPolicyRuleEntry(policyName + "POLICY_RULE", policyName + "POLICY_RULE", "Rule for action " + action,
                    PolicyRuleEntry.EffectType.GRANT, condition);
            List<String> actions = new ArrayList<String>();
            actions.add(action);
            // The ".*" pattern covers every resource name of the capability's resource type for
            // the single action.
            ResourceNameExpression exp = new ResourceNameExpression(resourceType, ".*");
            resActs.add(new BasicResourceActionsEntry(exp, actions));
            // create all of these.
            getPolicyManager().createPolicy(policyName, policyName, "Policy for " + action + " on " + resourceType, ruleEntry, principals, null, resActs, null, obligationList,
                    PolicyEntry.POLICY_SEMANTIC.OR);
            return Boolean.TRUE;
        }
        return Boolean.TRUE;
    }

    /**
     * Get-or-create for the attribute named applicationRoleName + suffix, e.g. ("OrgsDirect",
     * "Auditor") gives "AuditorOrgsDirect". A failed lookup counts as absent and is logged at
     * INFO; a failed create propagates.
     */
    public static AttributeEntry createAttributeOrgsDirect(String suffix, String applicationRoleName) throws PolicyStoreException, JpsException {
        ExtensionManager xMgr = getOIMApplicationPolicy().getExtensionManager();
        String attributeName = applicationRoleName + suffix;
        AttributeEntry attrCheck = null;
        try {
            attrCheck = xMgr.getAttribute(attributeName);
        }
        catch (Exception e) {
            __.LOGGER.log(Level.INFO, "Error seenn in finding the attribute", e);
        }
        if (attrCheck == null) {
            // New attributes are dynamic string attributes whose name, display name and
            // description are all the attribute name.
            attrCheck = xMgr.createAttribute(attributeName, attributeName, attributeName, OpssString.class, AttributeEntry.AttributeCategory.DYNAMIC, false);
        }
        return attrCheck;
    }

    /**
     * Same get-or-create as createAttributeOrgsDirect but for a name used as given, which is how
     * the fixed user and target attribute names are ensured.
     */
    public static AttributeEntry getAttributeForName(String attributeName) throws PolicyStoreException, JpsException {
        ExtensionManager xMgr = getOIMApplicationPolicy().getExtensionManager();
        AttributeEntry attrCheck = null;
        try {
            attrCheck = xMgr.getAttribute(attributeName);
        }
        catch (Exception e) {
            __.LOGGER.log(Level.INFO, "Error seenn in finding the attribute", e);
        }
        if (attrCheck == null) {
            attrCheck = xMgr.createAttribute(attributeName, attributeName, attributeName, OpssString.class, AttributeEntry.AttributeCategory.DYNAMIC, false);
        }
        return attrCheck;
    }

    /**
     * Builds OR(targetAbsent, OR(direct, hierarchy)): access holds when the target-entity
     * attribute has no value, or when the user's organizations share a member with the role's
     * direct organizations, or when the user's organizations with parents share one with the
     * role's hierarchy organizations.
     */
    public static RuleExpressionEntry getConditionForEntities(String applicationRoleName) throws PolicyStoreException, JpsException {
        ExtensionManager xMgr = getOIMApplicationPolicy().getExtensionManager();
        FunctionEntry orFunc = xMgr.getFunction(RuleExpressionEntry.BuiltInFunctions.OR.name());
        Expression orExpression = new Expression(orFunc);

        // First branch: true when no target entity is present.
        orExpression.addExpressionComponent(expressionForResourceIdPresent());

        Expression secondOrExpression = new Expression(orFunc);
        // Side effect: the role's two organization attributes are created in the store if missing.
        AttributeEntry attrDirect = createAttributeOrgsDirect("OrgsDirect", applicationRoleName);
        AttributeEntry attrWithHierArchy = createAttributeOrgsDirect("OrgsWithHierarchy", applicationRoleName);

        AttributeEntry resourceDirectOrganization = getAttributeForName("OrclOIMUserOrganizations");

        AttributeEntry resourceOrganizationsWithParents = getAttributeForName("OrclOIMUserOrganizationsWithParents");

        // Each membership test also requires both of its attributes to have values, as built by
        // expressionForStringAtLeastOneMemberOf.
        secondOrExpression.addExpressionComponent(expressionForStringAtLeastOneMemberOf(resourceDirectOrganization, attrDirect));
        secondOrExpression.addExpressionComponent(expressionForStringAtLeastOneMemberOf(resourceOrganizationsWithParents, attrWithHierArchy));

        orExpression.addExpressionComponent(secondOrExpression);

        // The root OR expression is wrapped as the rule condition that createOESPolicy places in
        // its GRANT rule.
        RuleExpressionEntry condition = new BooleanExpressionEntry(orExpression);
        return condition;
    }

    // true when both attributes have values and
    // stringAtLeastOneMemberOf(firstAttribute, secondAttribute) holds.
    public static Expression expressionForStringAtLeastOneMemberOf(AttributeEntry firstAttribute, AttributeEntry secondAttribute) throws PolicyStoreException, JpsException {
        ExtensionManager xMgr = getOIMApplicationPolicy().getExtensionManager();
        // stringAtLeastOneMemberOf
        FunctionEntry atLeastOneMemberFunction = xMgr.getFunction(BuiltInFunctionsHandler.TypeAtLeastOneMemberFunctions.STRING_AT_LEAST_ONE_MEMBER_OF.name());
        FunctionEntry attributeHasValueFunction = xMgr.getFunction(RuleExpressionEntry.BuiltInFunctions.ATTRIBUTE_HAS_VALUE.name());
        FunctionEntry andFunc = xMgr.getFunction(RuleExpressionEntry.BuiltInFunctions.AND.name());
        xMgr.getFunction(RuleExpressionEntry.BuiltInFunctions.OR.name());
        FunctionEntry booleanEqualFunction = xMgr.getFunction(RuleExpressionEntry.BuiltInFunctions.BOOLEAN_EQUAL.name());

        // ATTRIBUTE_HAS_VALUE takes the attribute's name as a string, while the membership
        // function below takes the attribute entries themselves.
        Expression firstAttributeHasValue = new Expression(attributeHasValueFunction);
        firstAttributeHasValue.addExpressionComponent(new OpssString(firstAttribute.getName()));

        // Each test is wrapped in BOOLEAN_EQUAL with true, so all three operands of the AND are
        // boolean comparisons.
        Expression booleanEqualExpression = new Expression(booleanEqualFunction);
        booleanEqualExpression.addExpressionComponent(firstAttributeHasValue);
        booleanEqualExpression.addExpressionComponent(new OpssBoolean(true));

        // secondAttribute has a value function.
        Expression secondAttributeHasValue = new Expression(attributeHasValueFunction);
        secondAttributeHasValue.addExpressionComponent(new OpssString(secondAttribute.getName()));

        Expression booleanSecondEqualExpression = new Expression(booleanEqualFunction);
        booleanSecondEqualExpression.addExpressionComponent(secondAttributeHasValue);
        booleanSecondEqualExpression.addExpressionComponent(new OpssBoolean(true));

        // at least one expression.
        Expression atLeastOneMemberExpression = new Expression(atLeastOneMemberFunction);
        atLeastOneMemberExpression.addExpressionComponent(firstAttribute);
        atLeastOneMemberExpression.addExpressionComponent(secondAttribute);

        Expression secondBooleanEqualExpression = new Expression(booleanEqualFunction);
        secondBooleanEqualExpression.addExpressionComponent(atLeastOneMemberExpression);
        secondBooleanEqualExpression.addExpressionComponent(new OpssBoolean(true));

        // and the three equal to true expressions.
        Expression andExpressison = new Expression(andFunc);

        andExpressison.addExpressionComponent(booleanEqualExpression);
        andExpressison.addExpressionComponent(booleanSecondEqualExpression);
        andExpressison.addExpressionComponent(secondBooleanEqualExpression);
        return andExpressison;
    }

    public static Expression expressionForResourceIdPresent() throws PolicyStoreException, JpsException {
        ExtensionManager xMgr = getOIMApplicationPolicy().getExtensionManager();
        // makes sure the attribute exists in the policy store
        getAttributeForName("OrclOIMTargetEntity");
        FunctionEntry attributeHasValueFunction = xMgr.getFunction(RuleExpressionEntry.BuiltInFunctions.ATTRIBUTE_HAS_VALUE.name());
        FunctionEntry booleanEqualFunction = xMgr.getFunction(RuleExpressionEntry.BuiltInFunctions.BOOLEAN_EQUAL.name());
        // Compared with false, so this expression is true only when the target-entity attribute
        // has no value.
        Expression firstAttributeHasValue = new Expression(attributeHasValueFunction);
        firstAttributeHasValue.addExpressionComponent(new OpssString("OrclOIMTargetEntity"));

        Expression booleanEqualExpression = new Expression(booleanEqualFunction);
        booleanEqualExpression.addExpressionComponent(firstAttributeHasValue);
        booleanEqualExpression.addExpressionComponent(new OpssBoolean(false));
        return booleanEqualExpression;
    }

    /**
     * Joins with commas and no escaping: [a, b] builds ",a,b" and returns "a,b"; an empty list
     * returns "". An element that itself contains a comma is split into two when
     * populateDeniedAttributes reads the text back.
     */
    private static String convertListToString(List<String> list) {
        String conver = "";
        for (String st : list) {
            conver += "," + st;
        }
        if (conver.startsWith(",")) {
            conver = conver.substring(1);
        }
        return conver;
    }

    private static List<ObligationEntry> createObligationList(String action, List<String> deniedAttributes, String appRoleName) throws PolicyStoreException, JpsException {
        // Example: role "Auditor" and action "view" give "AuditorviewObligation", one obligation
        // per policy.
        String obligationName = appRoleName + action + "Obligation";
        // get these attributes
        AttributeEntry attrDirect = getAttributeForName(appRoleName + "OrgsDirect");
        AttributeEntry attrWithHierArchy = getAttributeForName(appRoleName + "OrgsWithHierarchy");
        // The two scoping assignments refer to the role's organization attributes, so
        // getObligations reports them as name=attribute name.
        AttributeAssignment attrAssignmentDirect = new AttributeAssignment("OrclOIMOrgScopingDirect", attrDirect);
        // The denied attributes are stored as one comma-joined string under the id that
        // populateDeniedAttributes looks for.
        AttributeAssignment<OpssString> attrAssigment = new AttributeAssignment(PolicyConstants.InternalObligations.DENIED_ATTRIBUTES_DIRECT.getId(),
                new OpssString(convertListToString(deniedAttributes)));

        AttributeAssignment attrAssignmentWithHierarchy = new AttributeAssignment("OrclOIMOrgScopingWithHierarchy", attrWithHierArchy);
        // create the list of obligations now.
        List<AttributeAssignment<? extends DataType>> attrAssignments = new ArrayList<AttributeAssignment<? extends DataType>>();
        // The obligation carries three assignments: hierarchy scoping, direct scoping, then denied
        // attributes.
        attrAssignments.add(attrAssignmentWithHierarchy);
        attrAssignments.add(attrAssignmentDirect);
        attrAssignments.add(attrAssigment);
        // Insert attribute assignments as obligations.
        BasicObligationEntry entry = new BasicObligationEntry(obligationName, obligationName, obligationName, attrAssignments);
        List<ObligationEntry> obligations = new ArrayList<ObligationEntry>();
        obligations.add(entry);
        return obligations;
    }

    public static boolean applicationRoleExists(String roleName) throws PolicyStoreException, JpsException {
        AppRoleManager appRoleMgr = getOIMApplicationPolicy().getAppRoleManager();
        List<AppRoleEntry> appRoles = appRoleMgr.getAppRoles(new AppRoleSearchQuery(AppRoleSearchQuery.SEARCH_PROPERTY.DISPLAY_NAME, false, ComparatorType.EQUALITY, roleName,
                SearchQuery.MATCHER.EXACT));
        // True when at least one role has exactly this display name.
        return appRoles.size() > 0;
    }

    public static List<AppRoleEntry> getApplicationRole(String roleName) throws PolicyStoreException, JpsException {
        AppRoleManager appRoleMgr = getOIMApplicationPolicy().getAppRoleManager();
        List<AppRoleEntry> appRoles = appRoleMgr.getAppRoles(new AppRoleSearchQuery(AppRoleSearchQuery.SEARCH_PROPERTY.DISPLAY_NAME, false, ComparatorType.EQUALITY, roleName,
                SearchQuery.MATCHER.EXACT));
        // Returns the manager's result list as is, which may hold several roles with the same
        // display name.
        return appRoles;
    }

    public static AppRoleEntry createAppRole(String applicationRoleName) throws PolicyStoreException, JpsException {
        // get the Application role manager.
        AppRoleManager appRoleMgr = getOIMApplicationPolicy().getAppRoleManager();
        // check if this application role exists. if yes return also the existing
        // application role.
        List<AppRoleEntry> appRoles = appRoleMgr.getAppRoles(new AppRoleSearchQuery(AppRoleSearchQuery.SEARCH_PROPERTY.DISPLAY_NAME, false, ComparatorType.EQUALITY,
                applicationRoleName, SearchQuery.MATCHER.EXACT));
        // An existing role is returned unchanged and its grants are not touched; with several
        // matches the first is used.
        if ((appRoles != null) && !appRoles.isEmpty()) {
            return appRoles.get(0);
        }
        AppRoleEntry appRoleE = appRoleMgr.createAppRole(applicationRoleName, applicationRoleName, "Role for  " + applicationRoleName);
        // A new role is granted to a group principal, of the class named here, that has the same
        // name as the role.
        BasicPrincipalEntry entry = new BasicPrincipalEntry("weblogic.security.principal.WLSGroupImpl", applicationRoleName);
        List<PrincipalEntry> principals = new ArrayList<PrincipalEntry>();
        principals.add(entry);
        appRoleMgr.grantAppRole(appRoleE, principals);
        return appRoleE;
    }

}
