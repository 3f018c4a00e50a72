/*
 * Declares the service contract for roles: creating, modifying and deleting them; granting and
 * revoking them for users; linking parent and child roles; reading members, memberships and
 * pending grants; handling dynamic membership rules; and searching role history. Most write
 * operations come in two forms: one returns a RoleManagerResult, and a same-named ...Request form
 * returns a String, so callers pick a form by the result they need. Many operations are overloaded
 * to address a role or user either by key or by an attribute name and value pair, and the
 * attribute forms also declare SearchKeyNotUniqueException. Every method except
 * updateEntityDefinition declares AccessDeniedException.
 */
package oracle.iam.identity.rolemgmt.api;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.auditevent.vo.AuditEvent;
import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.NoSuchRoleGrantException;
import oracle.iam.identity.exception.NoSuchRoleRelationshipException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.RoleAlreadyExistsException;
import oracle.iam.identity.exception.RoleCreateException;
import oracle.iam.identity.exception.RoleDeleteException;
import oracle.iam.identity.exception.RoleGrantException;
import oracle.iam.identity.exception.RoleGrantLookupException;
import oracle.iam.identity.exception.RoleGrantRevokeException;
import oracle.iam.identity.exception.RoleGrantUpdateException;
import oracle.iam.identity.exception.RoleLookupException;
import oracle.iam.identity.exception.RoleManagerException;
import oracle.iam.identity.exception.RoleMemberException;
import oracle.iam.identity.exception.RoleModifyException;
import oracle.iam.identity.exception.RoleRelationshipException;
import oracle.iam.identity.exception.RoleRelationshipLookupException;
import oracle.iam.identity.exception.RoleRelationshipRemoveException;
import oracle.iam.identity.exception.RoleRelationshipUpdateException;
import oracle.iam.identity.exception.RoleSearchException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.exception.UserMembershipException;
import oracle.iam.identity.exception.UserSearchException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.rolemgmt.vo.RoleConsolidation;
import oracle.iam.identity.rolemgmt.vo.RoleGrant;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.vo.Relationship;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;

/**
 * Marked with the platform's Service annotation. The abstract modifier on this interface and on
 * its methods is implicit in Java and changes nothing.
 */
@Service
public abstract interface RoleManager
{
  /**
   * Builds a role from the given Role value object and reports the outcome as a RoleManagerResult.
   * RoleAlreadyExistsException and ValidationFailedException are declared apart from
   * RoleCreateException, so callers can handle each separately.
   */
  public abstract RoleManagerResult create(Role role)
    throws ValidationFailedException, AccessDeniedException, RoleAlreadyExistsException, RoleCreateException;
  
  /**
   * Lacks the abstract keyword but is still abstract, because an interface method without a body
   * is implicitly public abstract. Implementers must supply it with the same parameter, result
   * type and exceptions as create.
   */
  public RoleManagerResult createWithIntentAny(Role role)
      throws ValidationFailedException, AccessDeniedException, RoleAlreadyExistsException, RoleCreateException;
  
  /**
   * Takes the same Role and declares the same exceptions as create, but returns a String instead
   * of a RoleManagerResult. Switching between the two changes how the caller reads the outcome.
   */
  public abstract String createRequest(Role role)
    throws ValidationFailedException, AccessDeniedException, RoleAlreadyExistsException, RoleCreateException;
  
  /**
   * The Role argument is the only input, so it must carry whatever identifies the target role.
   * Unlike create, it declares NoSuchRoleException in place of RoleAlreadyExistsException.
   */
  public abstract RoleManagerResult modify(Role role)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException;
  
  /**
   * Implicitly abstract like createWithIntentAny, and shares modify's parameter and exception
   * list.
   */
  public RoleManagerResult modifyWithIntentAny(Role role)
	      throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException;
  
  public abstract String modifyRequest(Role role)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException;
  
  /**
   * Finds the target by matching attributeName to attributeValue instead of by key. It adds
   * SearchKeyNotUniqueException and RoleLookupException to modify's exceptions, so lookup problems
   * reach the caller as types distinct from RoleModifyException.
   */
  public abstract RoleManagerResult modify(String attributeName, Object attributeValue, Role role)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException, SearchKeyNotUniqueException, RoleLookupException;
  
  /**
   * Unlike the direct attribute form, this request form does not declare RoleLookupException; only
   * the five listed exception types can be thrown.
   */
  public abstract String modifyRequest(String attributeName, Object attributeValue, Role role)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException, SearchKeyNotUniqueException;
  
  /**
   * Attribute-based delete. It declares the same lookup exceptions as the attribute-based modify,
   * including SearchKeyNotUniqueException and RoleLookupException.
   */
  public abstract RoleManagerResult delete(String attributeName, Object attributeValue)
    throws SearchKeyNotUniqueException, ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException, RoleLookupException;
  
  /**
   * Differs from the two-argument form only by the cascadeMembers flag. Callers who need to set
   * that flag for an attribute lookup must use this overload.
   */
  public abstract RoleManagerResult delete(String attributeName, Object attributeValue, boolean cascadeMembers)
    throws SearchKeyNotUniqueException, ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException, RoleLookupException;
  
  /**
   * Like the attribute-based modifyRequest, the request forms of attribute-based delete omit
   * RoleLookupException.
   */
  public abstract String deleteRequest(String attributeName, Object attributeValue)
    throws SearchKeyNotUniqueException, ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;
  
  public abstract String deleteRequest(String attributeName, Object attributeValue, boolean cascadeMembers)
    throws SearchKeyNotUniqueException, ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;
  
  /**
   * Takes a set of role keys and a single Role and returns one RoleManagerResult for the whole
   * set, not one per key.
   */
  public abstract RoleManagerResult modify(Set<String> roleKeys, Role role)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException;
  
  /**
   * String-returning counterpart of the set-based modify, with an identical exception list.
   */
  public abstract String modifyRequest(Set<String> roleKeys, Role role)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException;
  
  /**
   * Key-based delete. Unlike the attribute forms, it declares neither SearchKeyNotUniqueException
   * nor RoleLookupException.
   */
  public abstract RoleManagerResult delete(String roleKey)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;
  
  /**
   * Implicitly abstract despite lacking the modifier. It mirrors delete(String) with the same
   * exceptions.
   */
  public RoleManagerResult deleteWithIntentAny(String roleKey)
	      throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;
  
  /**
   * Adds the cascadeMembers flag to the key-based delete; the single-argument overload has no way
   * to pass it.
   */
  public abstract RoleManagerResult delete(String roleKey, boolean cascadeMembers)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;
  
  /**
   * Implicitly abstract counterpart of delete(String, boolean), with the same parameters and
   * exceptions.
   */
  public RoleManagerResult deleteWithIntentAny(String roleKey, boolean cascadeMembers)
	      throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;
  
  /**
   * The overload just below that adds cascadeMembers is deprecated. The non-deprecated ways to
   * make a cascading delete request are the set-based deleteRequest(Set, boolean) and the
   * attribute-based deleteRequest with a flag.
   */
  public abstract String deleteRequest(String roleKey)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;
  
  /** @deprecated */
  @Deprecated
  public abstract String deleteRequest(String roleKey, boolean cascadeMembers)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;
  
  /**
   * Batch delete over a set of role keys, returning a single RoleManagerResult for the whole set.
   */
  public abstract RoleManagerResult delete(Set<String> roleKeys)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;
  
  /**
   * Set-based delete with the cascadeMembers flag. The same exceptions are declared as for the
   * single-key form.
   */
  public abstract RoleManagerResult delete(Set<String> roleKeys, boolean cascadeMembers)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;
  
  public abstract String deleteRequest(Set<String> roleKeys)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;
  
  /**
   * Unlike the single-key request form with a flag, this set-based variant is not deprecated.
   */
  public abstract String deleteRequest(Set<String> roleKeys, boolean cascadeMembers)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;
  
  /**
   * Reads one role by key. returnAttributes names the attributes requested for the returned Role.
   */
  public abstract Role getDetails(String roleKey, Set<String> returnAttributes)
    throws AccessDeniedException, NoSuchRoleException, RoleLookupException;
  
  /**
   * Same key lookup with an extra OperationContext argument; the exception list is unchanged.
   */
  public abstract Role getDetails(String roleKey, Set<String> returnAttributes, OperationContext operationContext)
    throws AccessDeniedException, NoSuchRoleException, RoleLookupException;
  
  /**
   * Returns RoleConsolidation entries rather than Role objects and declares only the broad
   * RoleManagerException, not a lookup-specific one.
   */
  public abstract List<RoleConsolidation> getSimilarRoles(Role role)
    throws RoleManagerException, AccessDeniedException;
  
  /**
   * configParams is an open String-to-Object map, so this signature does not fix the keys it
   * accepts; they come from the implementation.
   */
  public abstract List<Role> search(SearchCriteria criteria, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleSearchException;
  
  /**
   * Attribute-based lookup. It declares SearchKeyNotUniqueException in addition to the key form's
   * exceptions.
   */
  public abstract Role getDetails(String attributeName, Object attributeValue, Set<String> returnAttributes)
    throws SearchKeyNotUniqueException, AccessDeniedException, NoSuchRoleException, RoleLookupException;
  
  /**
   * The role key comes first, then a set of user keys: one role for many users. Compare
   * grantRoles, which takes the user first.
   */
  public abstract RoleManagerResult grantRole(String roleKey, Set<String> userKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException;
  
  /**
   * String-returning counterpart of grantRole(String, Set), with the same parameters and
   * exceptions.
   */
  public abstract String grantRoleRequest(String roleKey, Set<String> userKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException;
  
  /** @deprecated */
  @Deprecated
  public abstract RoleManagerResult grantRole(String roleKey, Set<String> userKeys, boolean flag)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException;
  
  /**
   * Same role-first argument order as grantRole(String, Set). Both parameters are Strings or sets
   * of Strings, so swapped arguments still compile.
   */
  public abstract RoleManagerResult revokeRoleGrant(String roleKey, Set<String> userKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException;
  
  /**
   * Request form of the role-first revoke, returning a String instead of a RoleManagerResult.
   */
  public abstract String revokeRoleGrantRequest(String roleKey, Set<String> userKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException;
  
  /** @deprecated */
  @Deprecated
  public abstract RoleManagerResult revokeRoleGrant(String roleKey, Set<String> userKeys, boolean flag)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException;
  
  /**
   * Reads a single role-user grant as a Relationship, ordered role key then user key.
   */
  public abstract Relationship getRoleGrantDetails(String roleKey, String userKey, Set<String> returnAttributes)
    throws AccessDeniedException, NoSuchRoleGrantException, RoleGrantLookupException;
  
  /**
   * Reverses grantRole's direction: the user key comes first, then a set of role keys. Both
   * signatures are (String, Set<String>), so mixing them up is not caught at compile time.
   */
  public abstract RoleManagerResult grantRoles(String userKey, Set<String> roleKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException;
  
  public abstract String grantRolesRequest(String userKey, Set<String> roleKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException;
  
  /**
   * User-first revoke, mirroring grantRoles. Its counterpart revokeRoleGrant takes the role key
   * first.
   */
  public abstract RoleManagerResult revokeRoleGrants(String userKey, Set<String> roleKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException;
  
  public abstract String revokeRoleGrantsRequest(String userKey, Set<String> roleKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException;
  
  /**
   * Changes attributes on an existing grant. It declares NoSuchRoleGrantException for the case
   * where the pair has no grant.
   */
  public abstract RoleManagerResult updateRoleGrant(String roleKey, String userKey, Map<String, Object> attributes)
    throws ValidationFailedException, AccessDeniedException, RoleGrantUpdateException, NoSuchRoleGrantException;
  
  /**
   * directOnly is the second argument here but the last argument in the five-argument
   * getRoleMembers overload.
   */
  public abstract List<User> getRoleMembers(String roleKey, boolean directOnly)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * Returns only dynamically derived members, separate from getRoleMembers.
   */
  public abstract List<User> getDynamicRoleMembers(String roleKey)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * Dynamic-member read with attribute selection and an open configParams map.
   */
  public abstract List<User> getDynamicRoleMembers(String roleKey, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * Full member query. Note that directOnly sits after configParams in this overload.
   */
  public abstract List<User> getRoleMembers(String roleKey, SearchCriteria criteria, Set<String> returnAttributes, Map<String, Object> configParams, boolean directOnly)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * Pending grants keyed by user. getPendingRoleGrants is the role-keyed counterpart.
   */
  public abstract List<RoleGrant> getPendingUserGrants(String userKey, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * Same as getPendingUserGrants, with a SearchCriteria appended as the last parameter.
   */
  public abstract List<RoleGrant> getPendingUserGrantsWithSearchCriteria(String userKey, Set<String> returnAttributes, Map<String, Object> configParams, SearchCriteria criteria)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * Pending grants keyed by role rather than by user.
   */
  public abstract List<RoleGrant> getPendingRoleGrants(String roleKey, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * Indirect members only. This overload has no directOnly flag.
   */
  public abstract List<User> getRoleIndirectMembers(String roleKey, SearchCriteria criteria, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * Simplest form, taking only the role key.
   */
  public abstract List<User> getUnassignedRoleMembers(String roleKey)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * Unassigned-member query with criteria, attribute selection and configParams.
   */
  public abstract List<User> getUnassignedRoleMembers(String roleKey, SearchCriteria criteria, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * Role key first, then user key. isPendingRoleGrant takes them in the opposite order.
   */
  public abstract boolean isRoleGranted(String roleKey, String userKey, boolean directOnly)
    throws AccessDeniedException, UserMembershipException;
  
  /**
   * Checks dynamic membership for one role-user pair, in the same role-first order as
   * isRoleGranted.
   */
  public abstract boolean isRoleDynamicallyGranted(String roleKey, String userKey)
    throws AccessDeniedException, UserMembershipException;
  
  /**
   * Lists the roles a user belongs to. directOnly controls whether only direct memberships are
   * returned.
   */
  public abstract List<Role> getUserMemberships(String userKey, boolean directOnly)
    throws AccessDeniedException, UserMembershipException;
  
  /**
   * Full membership query. directOnly is again the last parameter.
   */
  public abstract List<Role> getUserMemberships(String userKey, SearchCriteria criteria, Set<String> returnAttributes, Map<String, Object> configParams, boolean directOnly)
    throws AccessDeniedException, UserMembershipException;
  
  /**
   * Takes three adjacent Set<String> parameters, for role, grant and user attributes in that
   * order; swapping them still compiles. It also declares the most exception types of any read
   * method here.
   */
  public abstract List<RoleGrant> getUserRoleGrants(String userKey, SearchCriteria criteria, Map<String, Object> configParams, boolean directOnly, Set<String> roleAttributes, Set<String> grantAttributes, Set<String> userAttributes)
    throws AccessDeniedException, UserMembershipException, NoSuchRoleGrantException, RoleGrantLookupException, NoSuchUserException, UserLookupException;
  
  /**
   * Unassigned-membership query for a user, mirroring getUnassignedRoleMembers.
   */
  public abstract List<Role> getUnassignedUserMemberships(String userKey, SearchCriteria criteria, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, UserMembershipException;
  
  /**
   * The parent key comes before the child key. Both are Strings, so reversing them compiles.
   */
  public abstract RoleManagerResult addRoleRelationship(String parentRoleKey, String childRoleKey)
    throws ValidationFailedException, AccessDeniedException, RoleRelationshipException;
  
  /**
   * Same parent-then-child order as addRoleRelationship.
   */
  public abstract RoleManagerResult removeRoleRelationship(String parentRoleKey, String childRoleKey)
    throws ValidationFailedException, AccessDeniedException, RoleRelationshipRemoveException;
  
  /**
   * Reads the relationship between a parent and child role as a Relationship.
   */
  public abstract Relationship getRoleRelationshipDetails(String parentRoleKey, String childRoleKey, Set<String> returnAttributes)
    throws AccessDeniedException, NoSuchRoleRelationshipException, RoleRelationshipLookupException;
  
  /**
   * Updates the attributes of an existing parent-child relationship. It declares
   * NoSuchRoleRelationshipException for a missing link.
   */
  public abstract RoleManagerResult updateRoleRelationship(String parentRoleKey, String childRoleKey, Map<String, Object> attributes)
    throws ValidationFailedException, AccessDeniedException, RoleRelationshipUpdateException, NoSuchRoleRelationshipException;
  
  /**
   * Lists child roles. directOnly limits the result to direct children.
   */
  public abstract List<Role> getRoleChildren(String roleKey, boolean directOnly)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * Direct-only child query with attribute selection and configParams.
   */
  public abstract List<Role> getDirectRoleChildren(String roleKey, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * Parent key first, then child key, matching addRoleRelationship.
   */
  public abstract boolean isRoleParent(String parentRoleKey, String childRoleKey, boolean directOnly)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * Lists parent roles, with the same directOnly switch as getRoleChildren.
   */
  public abstract List<Role> getRoleParents(String roleKey, boolean directOnly)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * Direct-only parent query with attribute selection and configParams.
   */
  public abstract List<Role> getDirectRoleParents(String roleKey, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleMemberException;
  
  /**
   * The only method with no parameters, no result and no declared exceptions, not even
   * AccessDeniedException.
   */
  public abstract void updateEntityDefinition();
  
  /**
   * Attribute-pair grant: a name and value select the role, and another name and value select the
   * user. It declares NoSuchRoleException and NoSuchUserException.
   */
  public abstract RoleManagerResult grantRole(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;
  
  /**
   * Request form of the attribute-pair grant, with the same exceptions.
   */
  public abstract String grantRoleRequest(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;
  
  /**
   * Attribute-pair form of getRoleGrantDetails, ending with returnAttributes.
   */
  public abstract Relationship getRoleGrantDetails(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue, Set<String> returnAttributes)
    throws AccessDeniedException, NoSuchRoleGrantException, RoleGrantLookupException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;
  
  /**
   * Attribute-pair grant update; the attributes map comes last.
   */
  public abstract RoleManagerResult updateRoleGrant(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue, Map<String, Object> attributes)
    throws ValidationFailedException, AccessDeniedException, RoleGrantUpdateException, NoSuchRoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;
  
  /**
   * Attribute-pair revoke, following the same role-then-user pairing as the attribute-pair grant.
   */
  public abstract RoleManagerResult revokeRoleGrant(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;
  
  /**
   * Request form of the attribute-pair revoke.
   */
  public abstract String revokeRoleGrantRequest(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;
  
  /**
   * Parent pair first, then child pair. Only NoSuchRoleException is declared here, since no user
   * is involved.
   */
  public abstract Relationship getRoleRelationshipDetails(String parentAttributeName, Object parentAttributeValue, String childAttributeName, Object childAttributeValue, Set<String> returnAttributes)
    throws AccessDeniedException, NoSuchRoleRelationshipException, RoleRelationshipLookupException, SearchKeyNotUniqueException, NoSuchRoleException;
  
  /**
   * Attribute-pair form of addRoleRelationship, with parent first.
   */
  public abstract RoleManagerResult addRoleRelationship(String parentAttributeName, Object parentAttributeValue, String childAttributeName, Object childAttributeValue)
    throws ValidationFailedException, AccessDeniedException, RoleRelationshipException, SearchKeyNotUniqueException, NoSuchRoleException;
  
  /**
   * Attribute-pair form of removeRoleRelationship.
   */
  public abstract RoleManagerResult removeRoleRelationship(String parentAttributeName, Object parentAttributeValue, String childAttributeName, Object childAttributeValue)
    throws ValidationFailedException, AccessDeniedException, RoleRelationshipRemoveException, SearchKeyNotUniqueException, NoSuchRoleException;
  
  /**
   * Attribute-pair relationship update; the attributes map comes last.
   */
  public abstract RoleManagerResult updateRoleRelationship(String parentAttributeName, Object parentAttributeValue, String childAttributeName, Object childAttributeValue, Map<String, Object> attributes)
    throws ValidationFailedException, AccessDeniedException, RoleRelationshipUpdateException, NoSuchRoleRelationshipException, SearchKeyNotUniqueException, NoSuchRoleException;
  
  /**
   * Returns the role's dynamic membership rule as a SearchRule.
   */
  public abstract SearchRule getUserMembershipRule(String roleKey)
    throws AccessDeniedException, NoSuchRoleException, RoleLookupException;
  
  /**
   * Replaces the rule; the overload below adds a boolean flag.
   */
  public abstract RoleManagerResult setUserMembershipRule(String roleKey, SearchRule membershipRule)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException;
  
  /**
   * Same as the two-argument form, plus a flag whose meaning this signature does not state.
   */
  public abstract RoleManagerResult setUserMembershipRule(String roleKey, SearchRule membershipRule, boolean flag)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException;
  
  /**
   * Lists users a candidate rule would select, without setting the rule.
   */
  public abstract List<User> previewDynamicUserMembership(String roleKey, SearchRule membershipRule, Set<String> returnAttributes, Map<String, Object> configParams)
    throws ValidationFailedException, AccessDeniedException, RoleMemberException;
  
  /**
   * Returns users grouped under String keys in a Map. Unlike previewDynamicUserMembership, it also
   * declares UserSearchException.
   */
  public abstract Map<String, List<User>> previewDynamicUserMembershipChanges(String roleKey, SearchRule membershipRule, Set<String> returnAttributes, Map<String, Object> configParams)
    throws ValidationFailedException, AccessDeniedException, RoleMemberException, UserSearchException;
  
  /**
   * Attribute-pair grant with an optionalInfo map appended.
   */
  public abstract RoleManagerResult grantRole(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue, Map<String, Object> optionalInfo)
	    throws ValidationFailedException, AccessDeniedException, RoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;
  
  /**
   * Although it is named grantRole, this overload takes the user key first and a set of role keys,
   * the reverse of grantRole(String, Set).
   */
  public abstract RoleManagerResult grantRole(String userKey, Set<String> roleKeys, Map<String, Object> optionalInfo)
		  throws ValidationFailedException, AccessDeniedException, RoleGrantException;
  
  /**
   * Roles arrive as an ordered List paired with a List of Serializable-valued maps, so the entries
   * can line up by position, unlike the Set form.
   */
  public abstract RoleManagerResult grantRole(String userKey, List<String> roleKeys, List<Map<String, Serializable>> roleGrantOptionalInfoArray)
	      throws ValidationFailedException, AccessDeniedException, RoleGrantException;
  
  /**
   * User-first set form with optionalInfo, plus a trailing flag.
   */
  public abstract RoleManagerResult grantRole(String userKey, Set<String> roleKeys, Map<String, Object> optionalInfo, boolean flag)
		  throws ValidationFailedException, AccessDeniedException, RoleGrantException;
  
  /**
   * Request form of the attribute-pair grant with optionalInfo.
   */
  public abstract String grantRoleRequest(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue, Map<String, Object> optionalInfo)
	      throws ValidationFailedException, AccessDeniedException, RoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;
  
  /**
   * Request form of the user-first grant with optionalInfo.
   */
  public abstract String grantRoleRequest(String userKey, Set<String> roleKeys, Map<String, Object> optionalInfo)
	      throws ValidationFailedException, AccessDeniedException, RoleGrantException;
  
  /**
   * Request form of the ordered-list grant.
   */
  public abstract String grantRoleRequest(String userKey, List<String> roleKeys, List<Map<String, Serializable>> roleGrantOptionalInfoArray)
	      throws ValidationFailedException, AccessDeniedException, RoleGrantException;
  
  /**
   * grantRoles with an optionalInfo map. The user key still comes first.
   */
  public abstract RoleManagerResult grantRoles(String userKey, Set<String> roleKeys, Map<String, Object> optionalInfo)
		  throws ValidationFailedException, AccessDeniedException, RoleGrantException;
  
  /**
   * Request form of grantRoles with optionalInfo.
   */
  public abstract String grantRolesRequest(String userKey, Set<String> roleKeys, Map<String, Object> optionalInfo)
	      throws ValidationFailedException, AccessDeniedException, RoleGrantException;
  
  /**
   * User key first, then role key, the reverse of getRoleGrantDetails(String, String, Set).
   */
  public abstract Relationship getPendingRoleUserRelationshipAttributes(String userKey, String roleKey, Set<String> attributes)
		  throws AccessDeniedException, NoSuchRoleGrantException, RoleGrantLookupException;
  
  /**
   * Updates a pending grant's attributes and declares RoleGrantUpdateException.
   */
  public abstract RoleManagerResult setPendingRoleUserRelationshipAttributes(String userKey, String roleKey, Map<String, Object> optionalInfo)
	      throws ValidationFailedException, AccessDeniedException, RoleGrantUpdateException, NoSuchRoleGrantException;
  
  /**
   * The request form declares RoleGrantException where the direct form declares
   * RoleGrantUpdateException.
   */
  public abstract String setPendingRoleUserRelationshipAttributesRequest(String userKey, String roleKey, Map<String, Object> optionalInfo)
	      throws ValidationFailedException, AccessDeniedException, RoleGrantException, NoSuchRoleGrantException;
  
  /**
   * User key first, then role key, the reverse of isRoleGranted.
   */
  public abstract boolean isPendingRoleGrant(String userKey, String roleKey) throws AccessDeniedException, UserMembershipException;
 
  /**
   * Filters history by a RoleHistoryType from RoleManagerConstants and returns AuditEvent entries.
   */
  public abstract List<AuditEvent> searchRoleHistory(String roleKey, RoleManagerConstants.RoleHistoryType filterType, SearchCriteria searchCriteria, 
		  Set<String> searchAttributes, Map<String, Object> searchOptionalInfo) throws AccessDeniedException, RoleManagerException;
}
