// Stand-in for the policy store's application policy (oracle.security.jps.service.policystore):
// one application stripe, kept in memory, with its roles, resource types, attributes, policy
// domains and application-level policies. It serves as its own role, resource type, extension
// and policy domain manager.
package oracle.security.jps.service.policystore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.security.jps.service.policystore.entitymanager.AppRoleManager;
import oracle.security.jps.service.policystore.entitymanager.ExtensionManager;
import oracle.security.jps.service.policystore.entitymanager.PolicyDomainManager;
import oracle.security.jps.service.policystore.entitymanager.PolicyManager;
import oracle.security.jps.service.policystore.entitymanager.ResourceTypeManager;
import oracle.security.jps.service.policystore.info.AppRoleEntry;
import oracle.security.jps.service.policystore.info.AttributeEntry;
import oracle.security.jps.service.policystore.info.BuiltInFunctionsHandler;
import oracle.security.jps.service.policystore.info.DataType;
import oracle.security.jps.service.policystore.info.FunctionEntry;
import oracle.security.jps.service.policystore.info.PolicyDomainEntry;
import oracle.security.jps.service.policystore.info.PrincipalEntry;
import oracle.security.jps.service.policystore.info.RuleExpressionEntry;
import oracle.security.jps.service.policystore.info.resource.ResourceTypeEntry;
import oracle.security.jps.service.policystore.search.AppRoleSearchQuery;
import oracle.security.jps.service.policystore.search.ResourceTypeSearchQuery;

/**
 * Unlike the library, where ApplicationPolicy is an interface over a persistent policy store, this
 * class keeps every role, resource type, attribute and domain only in its own maps.
 */
public class ApplicationPolicy implements java.io.Serializable, AppRoleManager, ResourceTypeManager, ExtensionManager, PolicyDomainManager {

    private final String name;
    private final String displayName;
    private final String description;
    private final Map<String, AppRoleEntry> appRoles = new LinkedHashMap<String, AppRoleEntry>();
    private final Map<String, ResourceTypeEntry> resourceTypes = new LinkedHashMap<String, ResourceTypeEntry>();
    private final Map<String, AttributeEntry<? extends DataType>> attributes =
            new LinkedHashMap<String, AttributeEntry<? extends DataType>>();
    private final Map<String, PolicyDomainEntry> policyDomains = new LinkedHashMap<String, PolicyDomainEntry>();
    private final PolicyDomainEntry applicationPolicies;

    public ApplicationPolicy(String name, String displayName, String description) {
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        this.applicationPolicies = new PolicyDomainEntry(name);
    }

    public String getName() {
        return name;
    }

    public String getApplicationName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public AppRoleManager getAppRoleManager() {
        return this;
    }

    public ResourceTypeManager getResourceTypeManager() {
        return this;
    }

    public ExtensionManager getExtensionManager() {
        return this;
    }

    public PolicyDomainManager getPolicyDomainManager() {
        return this;
    }

    /** The policies of the application itself, outside any policy domain. */
    public PolicyManager getPolicyManager() {
        return applicationPolicies;
    }

    // ---- application roles

    public synchronized List<AppRoleEntry> getAppRoles(AppRoleSearchQuery query) {
        List<AppRoleEntry> result = new ArrayList<AppRoleEntry>();
        for (AppRoleEntry role : appRoles.values()) {
            String value;
            // Only the single property of the query is read here, and any property other than
            // DISPLAY_NAME or DESCRIPTION is compared against the name; combined queries of
            // several conditions, which the library can also search by, are not handled.
            switch (query.getPropertyName()) {
            case "DISPLAY_NAME":
                value = role.getDisplayName();
                break;
            case "DESCRIPTION":
                value = role.getDescription();
                break;
            default:
                value = role.getName();
            }
            if (query.matches(value)) {
                result.add(role);
            }
        }
        return result;
    }

    public synchronized AppRoleEntry getAppRole(String roleName) throws PolicyStoreException {
        AppRoleEntry role = appRoles.get(roleName);
        if (role == null) {
            throw new PolicyObjectNotFoundException(roleName);
        }
        return role;
    }

    public synchronized AppRoleEntry createAppRole(String roleName, String roleDisplayName, String roleDescription)
            throws PolicyStoreException {
        if (appRoles.containsKey(roleName)) {
            throw new PolicyObjectAlreadyExistsException(roleName);
        }
        AppRoleEntry role = new AppRoleEntry(roleName, roleDisplayName, roleDescription);
        appRoles.put(roleName, role);
        return role;
    }

    public synchronized void deleteAppRole(String roleName, boolean cascade) throws PolicyStoreException {
        if (appRoles.remove(roleName) == null) {
            throw new PolicyObjectNotFoundException(roleName);
        }
        // Cascading here only drops the deleted role from other roles' member lists; unlike the
        // library's cascading delete, grants that name the role in any policy are left in place.
        if (cascade) {
            for (AppRoleEntry role : appRoles.values()) {
                role.getMembers().removeIf(m -> isAppRole(m) && roleName.equals(m.getName()));
            }
        }
    }

    public synchronized void grantAppRole(AppRoleEntry role, List<PrincipalEntry> principals)
            throws PolicyStoreException {
        AppRoleEntry stored = getAppRole(role.getName());
        for (PrincipalEntry principal : principals) {
            if (!contains(stored.getMembers(), principal)) {
                stored.getMembers().add(principal);
            }
        }
    }

    public synchronized List<AppRoleEntry> getDirectGrantedAppRoles(PrincipalEntry principal) {
        List<AppRoleEntry> result = new ArrayList<AppRoleEntry>();
        for (AppRoleEntry role : appRoles.values()) {
            if (contains(role.getMembers(), principal)) {
                result.add(role);
            }
        }
        return result;
    }

    public synchronized <T extends PrincipalEntry> List<T> getAllAppRoleMembers(Class<T> kind, String roleName)
            throws PolicyStoreException {
        List<PrincipalEntry> all = new ArrayList<PrincipalEntry>();
        collectMembers(getAppRole(roleName), all);
        List<T> result = new ArrayList<T>();
        for (PrincipalEntry member : all) {
            if (kind.isInstance(member)) {
                result.add(kind.cast(member));
            }
        }
        return result;
    }

    private void collectMembers(AppRoleEntry role, List<PrincipalEntry> into) {
        for (PrincipalEntry member : role.getMembers()) {
            PrincipalEntry resolved = isAppRole(member) && appRoles.containsKey(member.getName())
                    ? appRoles.get(member.getName()) : member;
            if (into.contains(resolved)) {
                continue;
            }
            into.add(resolved);
            if (resolved instanceof AppRoleEntry) {
                collectMembers((AppRoleEntry) resolved, into);
            }
        }
    }

    private static boolean isAppRole(PrincipalEntry principal) {
        return AppRoleEntry.APP_ROLE_CLASS.equals(principal.getClassName());
    }

    private static boolean contains(List<PrincipalEntry> members, PrincipalEntry principal) {
        for (PrincipalEntry member : members) {
            if (member.getName().equals(principal.getName())
                    && String.valueOf(member.getClassName()).equals(String.valueOf(principal.getClassName()))) {
                return true;
            }
        }
        return false;
    }

    // ---- resource types

    public synchronized List<ResourceTypeEntry> getResourceTypes(ResourceTypeSearchQuery query) {
        List<ResourceTypeEntry> result = new ArrayList<ResourceTypeEntry>();
        for (ResourceTypeEntry type : resourceTypes.values()) {
            String value;
            switch (query.getPropertyName()) {
            case "DISPLAY_NAME":
                value = type.getDisplayName();
                break;
            case "DESCRIPTION":
                value = type.getDescription();
                break;
            default:
                value = type.getName();
            }
            if (query.matches(value)) {
                result.add(type);
            }
        }
        return result;
    }

    public synchronized ResourceTypeEntry getResourceType(String typeName) throws PolicyStoreException {
        ResourceTypeEntry type = resourceTypes.get(typeName);
        if (type == null) {
            throw new PolicyObjectNotFoundException(typeName);
        }
        return type;
    }

    /** Adds a resource type, or replaces the one of the same name. */
    public synchronized void putResourceType(ResourceTypeEntry type) {
        resourceTypes.put(type.getName(), type);
    }

    public synchronized void modifyResourceType(ResourceTypeEntry type) throws PolicyStoreException {
        getResourceType(type.getName());
        resourceTypes.put(type.getName(), type);
    }

    // ---- attributes and functions

    public synchronized AttributeEntry<? extends DataType> getAttribute(String attributeName)
            throws PolicyStoreException {
        AttributeEntry<? extends DataType> attribute = attributes.get(attributeName);
        if (attribute == null) {
            throw new PolicyObjectNotFoundException(attributeName);
        }
        return attribute;
    }

    public synchronized <T extends DataType> AttributeEntry<T> createAttribute(String attributeName,
            String attributeDisplayName, String attributeDescription, Class<T> type,
            AttributeEntry.AttributeCategory category, boolean singleValued) throws PolicyStoreException {
        if (attributes.containsKey(attributeName)) {
            throw new PolicyObjectAlreadyExistsException(attributeName);
        }
        AttributeEntry<T> attribute = new AttributeEntry<T>(attributeName, attributeDisplayName,
                attributeDescription, type, category, singleValued);
        attributes.put(attributeName, attribute);
        return attribute;
    }

    /** The built-in functions are known by their constant names. */
    public FunctionEntry getFunction(String functionName) throws PolicyStoreException {
        // Functions that the library lets an application define through its extension manager are
        // never found here, since only built-in names are checked, and each call returns a new
        // entry.
        for (RuleExpressionEntry.BuiltInFunctions f : RuleExpressionEntry.BuiltInFunctions.values()) {
            if (f.name().equals(functionName)) {
                return new FunctionEntry(functionName);
            }
        }
        for (BuiltInFunctionsHandler.TypeAtLeastOneMemberFunctions f
                : BuiltInFunctionsHandler.TypeAtLeastOneMemberFunctions.values()) {
            if (f.name().equals(functionName)) {
                return new FunctionEntry(functionName);
            }
        }
        throw new PolicyObjectNotFoundException(functionName);
    }

    // ---- policy domains

    public synchronized List<PolicyDomainEntry> getPolicyDomains() {
        return new ArrayList<PolicyDomainEntry>(policyDomains.values());
    }

    /** The named policy domain; a domain is made on first use. */
    public synchronized PolicyDomainEntry getPolicyDomain(String domainName) {
        // Unlike the library, which reports an unknown domain as not found, any name, even a
        // misspelt one, silently adds a new empty domain here.
        return policyDomains.computeIfAbsent(domainName, PolicyDomainEntry::new);
    }
}
