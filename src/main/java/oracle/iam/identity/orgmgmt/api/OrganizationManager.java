/*
 * Declares the organization-management service contract. It covers creating, searching, looking
 * up, modifying, deleting, enabling and disabling organizations, plus user-membership rules,
 * role-availability rules, child organizations and membership relations. Many operations come in
 * pairs that address an organization either by an id string with a boolean isName flag, or by an
 * attribute name and value. The attribute-based forms also declare SearchKeyNotUniqueException.
 * Single-organization status changes declare a separate checked exception for each refusal case,
 * while the Set-based bulk forms return an OrganizationManagerBulkResult and declare only three
 * exceptions.
 */
package oracle.iam.identity.orgmgmt.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.exception.NoSuchOrganizationException;
import oracle.iam.identity.exception.OrganizationAlreadyDeletedException;
import oracle.iam.identity.exception.OrganizationDeleteException;
import oracle.iam.identity.exception.OrganizationDeleteSubOrgsExistException;
import oracle.iam.identity.exception.OrganizationDeleteSubOrgsUsersExistException;
import oracle.iam.identity.exception.OrganizationDeleteUsersExistException;
import oracle.iam.identity.exception.OrganizationDisableException;
import oracle.iam.identity.exception.OrganizationDisableSubOrgsExistException;
import oracle.iam.identity.exception.OrganizationDisableSubOrgsUsersExistException;
import oracle.iam.identity.exception.OrganizationDisableUsersExistException;
import oracle.iam.identity.exception.OrganizationEnableException;
import oracle.iam.identity.exception.OrganizationManagerException;
import oracle.iam.identity.exception.OrganizationOrphanedPublishedEntitiesException;
import oracle.iam.identity.exception.OrganizationStatusChangeException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.orgmgmt.vo.OrgUserRelationship;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.orgmgmt.vo.OrganizationManagerBulkResult;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;

/**
 * Interfaces and their methods are implicitly abstract and public in Java, so the explicit
 * modifiers here change nothing for implementers or callers.
 */
@Service
public abstract interface OrganizationManager {
    public abstract String create(Organization organization)
            throws OrganizationManagerException, AccessDeniedException;

    /**
     * configParams is an untyped Map whose keys the contract does not define; the same shape
     * recurs in the other list-returning queries.
     */
    public abstract List<Organization> search(SearchCriteria criteria, Set<String> retAttrs, Map<String, Object> configParams)
            throws OrganizationManagerException, AccessDeniedException;

    public abstract Organization getDetails(String orgId, Set<String> retAttrs, boolean isName)
            throws OrganizationManagerException, AccessDeniedException;

    /**
     * Same parameters and exceptions as the overload above, plus an OperationContext argument that
     * the caller supplies.
     */
    public abstract Organization getDetails(String orgId, Set<String> retAttrs, boolean isName, OperationContext context)
            throws OrganizationManagerException, AccessDeniedException;

    /**
     * Lookup by an arbitrary attribute name and Object value adds SearchKeyNotUniqueException to
     * the id-based form's exceptions.
     */
    public abstract Organization getDetails(String attributeName, Object attributeValue, Set<String> retAttrs)
            throws OrganizationManagerException, AccessDeniedException, SearchKeyNotUniqueException;

    public abstract String modify(Organization organization)
            throws OrganizationManagerException, AccessDeniedException;

    /**
     * attributes is declared as HashMap rather than Map, so a caller holding another Map
     * implementation must copy it into a HashMap first.
     */
    public abstract String modify(String attributeName, Object attributeValue, HashMap<String, Object> attributes)
            throws OrganizationManagerException, AccessDeniedException, SearchKeyNotUniqueException;

    /**
     * Each deletion refusal has its own checked exception, so callers can tell apart
     * sub-organizations existing, users existing, both, an already deleted target and orphaned
     * published entities.
     */
    public abstract void delete(String orgId, boolean isName)
            throws OrganizationDeleteException, NoSuchOrganizationException, OrganizationAlreadyDeletedException,
                   OrganizationDeleteSubOrgsExistException, OrganizationDeleteSubOrgsUsersExistException,
                   OrganizationDeleteUsersExistException, OrganizationOrphanedPublishedEntitiesException,
                   AccessDeniedException;

    /**
     * Declares the same exceptions as the id-based delete plus SearchKeyNotUniqueException; their
     * order differs, which has no effect on callers.
     */
    public abstract void delete(String attributeName, Object attributeValue)
            throws OrganizationDeleteException, NoSuchOrganizationException, OrganizationAlreadyDeletedException,
                   OrganizationDeleteSubOrgsExistException, OrganizationDeleteSubOrgsUsersExistException,
                   OrganizationDeleteUsersExistException, AccessDeniedException, OrganizationOrphanedPublishedEntitiesException,
                   SearchKeyNotUniqueException;

    /**
     * Replaces the isName flag with an options map; its exception list matches the boolean form
     * exactly.
     */
    public abstract void delete(String orgId, Map<String, Object> options)
            throws OrganizationDeleteException, NoSuchOrganizationException, OrganizationAlreadyDeletedException,
                   OrganizationDeleteSubOrgsExistException, OrganizationDeleteSubOrgsUsersExistException,
                   OrganizationDeleteUsersExistException, OrganizationOrphanedPublishedEntitiesException,
                   AccessDeniedException;

    /**
     * Unlike disable and delete, enable declares no sub-organization or user exceptions.
     */
    public abstract void enable(String orgId, boolean isName)
            throws OrganizationEnableException, OrganizationAlreadyDeletedException, NoSuchOrganizationException,
                   AccessDeniedException;

    public abstract void enable(String attributeName, Object attributeValue)
            throws OrganizationEnableException, OrganizationAlreadyDeletedException, NoSuchOrganizationException,
                   AccessDeniedException, SearchKeyNotUniqueException;

    /**
     * Declares the sub-organization, sub-organization-user and user exceptions that delete has,
     * but not the orphaned-published-entities case.
     */
    public abstract void disable(String orgId, boolean isName)
            throws OrganizationDisableException, NoSuchOrganizationException,
                   OrganizationAlreadyDeletedException, OrganizationDisableSubOrgsExistException,
                   OrganizationDisableSubOrgsUsersExistException, OrganizationDisableUsersExistException,
                   AccessDeniedException;

    public abstract void disable(String attributeName, Object attributeValue)
            throws OrganizationDisableException, NoSuchOrganizationException,
                   OrganizationAlreadyDeletedException, OrganizationDisableSubOrgsExistException,
                   OrganizationDisableSubOrgsUsersExistException, OrganizationDisableUsersExistException,
                   AccessDeniedException, SearchKeyNotUniqueException;

    /**
     * The bulk forms take a Set, so duplicate ids collapse before the call. They declare none of
     * the specific refusal exceptions that the single-organization forms list.
     */
    public abstract OrganizationManagerBulkResult enable(Set<String> orgIds, boolean isName)
            throws OrganizationStatusChangeException, NoSuchOrganizationException, AccessDeniedException;

    public abstract OrganizationManagerBulkResult disable(Set<String> orgIds, boolean isName)
            throws OrganizationStatusChangeException, NoSuchOrganizationException, AccessDeniedException;

    public abstract OrganizationManagerBulkResult delete(Set<String> orgIds, boolean isName)
            throws OrganizationStatusChangeException, NoSuchOrganizationException, AccessDeniedException;

    /**
     * Set-based counterpart of the options delete, with the same three declared exceptions as the
     * other bulk forms.
     */
    public abstract OrganizationManagerBulkResult delete(Set<String> orgIds, Map<String, Object> options)
            throws OrganizationStatusChangeException, NoSuchOrganizationException, AccessDeniedException;

    public abstract String setUserMembershipRule(String orgId, SearchRule rule)
            throws OrganizationManagerException, AccessDeniedException;

    /**
     * The two-argument overload omits evaluateNow, and the contract does not fix what that
     * omission means.
     */
    public abstract String setUserMembershipRule(String orgId, SearchRule rule, boolean evaluateNow)
            throws OrganizationManagerException, AccessDeniedException;

    public abstract SearchRule getUserMembershipRule(String orgId)
            throws OrganizationManagerException, AccessDeniedException;

    public abstract boolean isUserMemberOf(String orgId, String userId)
            throws OrganizationManagerException, AccessDeniedException;

    public abstract List<User> getOrganizationMembers(String orgId, Set<String> retAttrs, SearchCriteria criteria, Map<String, Object> configParams)
            throws OrganizationManagerException, AccessDeniedException;

    /**
     * Returns only ids and takes no retAttrs, criteria or configParams, unlike
     * getOrganizationMembers.
     */
    public abstract List<String> getOrganizationMemberIds(String orgId)
            throws OrganizationManagerException, AccessDeniedException;

    public abstract List<Organization> getUserMemberships(String userId, Set<String> retAttrs, SearchCriteria criteria, Map<String, Object> configParams)
            throws OrganizationManagerException, AccessDeniedException;

    /**
     * The rule is passed in directly rather than read from the organization, so it need not match
     * what setUserMembershipRule stored.
     */
    public abstract List<User> previewDynamicUserMembership(String orgId, SearchRule rule, Set<String> retAttrs, Map<String, Object> configParams)
            throws OrganizationManagerException, AccessDeniedException;

    /**
     * Declares only OrganizationManagerException; it is the sole organization query here without
     * AccessDeniedException.
     */
    public abstract boolean hasStaticUserMembers(String orgId)
            throws OrganizationManagerException;

    public abstract List<Organization> getChildOrganizations(String orgId, Set<String> retAttrs, Map<String, Object> configParams)
            throws OrganizationManagerException, AccessDeniedException;

    /**
     * Takes no arguments, returns nothing and declares no checked exceptions, so callers have
     * nothing they are forced to catch.
     */
    public abstract void setUdfInMds();

    /**
     * Role availability mirrors the user-membership pair, a SearchRule getter and setter per
     * organization, but has no evaluateNow overload.
     */
    public abstract SearchRule getAvailableRolesRule(String orgId)
            throws OrganizationManagerException, AccessDeniedException;

    public abstract String setAvailableRolesRule(String orgId, SearchRule rule)
            throws OrganizationManagerException, AccessDeniedException;

    /**
     * These two queries run in opposite directions: from a role to organizations, and from an
     * organization to roles. Note that the role query takes criteria before retAttrs.
     */
    public abstract List<Organization> getOrganizationsRoleIsAvailableTo(String roleId, SearchCriteria criteria, Set<String> retAttrs, Map<String, Object> configParams)
            throws OrganizationManagerException, AccessDeniedException;

    public abstract List<Role> getRolesAvailableToOrganization(String orgId, SearchCriteria criteria, Set<String> retAttrs, Map<String, Object> configParams)
            throws OrganizationManagerException, AccessDeniedException;

    public abstract List<Role> previewDynamicAvailableRoles(String orgId, SearchRule rule, Set<String> retAttrs, Map<String, Object> configParams)
            throws OrganizationManagerException, AccessDeniedException;

    /**
     * Both role checks take roleId first and orgId second, the reverse of the orgId-first order
     * most methods here use.
     */
    public abstract boolean isRoleAvailableTo(String roleId, String orgId)
            throws OrganizationManagerException, AccessDeniedException;

    public abstract boolean isRoleDynamicallyAvailableTo(String roleId, String orgId)
            throws OrganizationManagerException, AccessDeniedException;

    /**
     * Relationship-returning counterparts of getUserMemberships and getOrganizationMembers with
     * identical parameters, returning OrgUserRelationship objects instead of bare Organizations or
     * Users.
     */
    public abstract List<OrgUserRelationship> getUserMembershipRelations(String userId, Set<String> retAttrs, SearchCriteria criteria, Map<String, Object> configParams)
            throws OrganizationManagerException, AccessDeniedException;

    public abstract List<OrgUserRelationship> getOrganizationMembersRelations(String orgId, Set<String> retAttrs, SearchCriteria criteria, Map<String, Object> configParams)
            throws OrganizationManagerException, AccessDeniedException;
}
