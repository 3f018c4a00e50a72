/*
 * Declares the organization operations: delete, disable, enable, create, modify, detail lookup,
 * search, membership queries, and the user-membership and available-roles rules. Most methods end
 * with a userId string; setUdfInMdsx is the exception. Several operations are overloaded by how
 * the target is given: a key with a children flag, a key plus an Object search key, a key plus an
 * options Map, or a Set of root keys that returns an OrganizationManagerBulkResult. Parameters and
 * results use raw Map, Set and List types, so the compiler checks no element types and callers
 * must cast what they read.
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
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.orgmgmt.vo.OrganizationManagerBulkResult;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;

/**
 * Every member is implicitly public and abstract, so the explicit modifiers on each method change
 * nothing.
 */
public interface OrganizationManagerExtended {

	/**
	 * A boolean argument selects this overload. A boxed Boolean instead selects the Object
	 * searchKey overload, because widening to Object is tried before unboxing. For example,
	 * deletex(key, Boolean.TRUE, uid) does not call this method.
	 */
	public abstract void deletex(String rootKey, boolean deleteChildren,
			String userId) throws OrganizationDeleteException,
			NoSuchOrganizationException, OrganizationAlreadyDeletedException,
			OrganizationDeleteSubOrgsExistException,
			OrganizationDeleteSubOrgsUsersExistException,
			OrganizationDeleteUsersExistException,
			OrganizationOrphanedPublishedEntitiesException,
			AccessDeniedException;

	/**
	 * A null literal never reaches this overload. Map is more specific than Object, so
	 * deletex(key, null, uid) resolves to the Map form; cast null to Object to call this one.
	 * Compared with the boolean form, this overload also declares SearchKeyNotUniqueException.
	 */
	public abstract void deletex(String rootKey, Object searchKey,
			String userId) throws OrganizationDeleteException,
			NoSuchOrganizationException, OrganizationAlreadyDeletedException,
			OrganizationDeleteSubOrgsExistException,
			OrganizationDeleteSubOrgsUsersExistException,
			OrganizationDeleteUsersExistException, AccessDeniedException,
			OrganizationOrphanedPublishedEntitiesException,
			SearchKeyNotUniqueException;

	/**
	 * Declares the same exceptions as the boolean form. The options map is untyped, so its keys
	 * and values are unchecked at compile time.
	 */
	public abstract void deletex(String rootKey, Map options, String userId)
			throws OrganizationDeleteException, NoSuchOrganizationException,
			OrganizationAlreadyDeletedException,
			OrganizationDeleteSubOrgsExistException,
			OrganizationDeleteSubOrgsUsersExistException,
			OrganizationDeleteUsersExistException,
			OrganizationOrphanedPublishedEntitiesException,
			AccessDeniedException;

	/**
	 * This Set-based form returns a bulk result instead of void. It declares
	 * OrganizationStatusChangeException in place of the cause-specific delete exceptions of the
	 * single-key forms.
	 */
	public abstract OrganizationManagerBulkResult deletex(Set rootOrgKeys,
			boolean deleteChildren, String userId)
			throws OrganizationStatusChangeException,
			NoSuchOrganizationException, AccessDeniedException;

	/**
	 * Same as the bulk form above, with an options Map taking the place of the children flag.
	 */
	public abstract OrganizationManagerBulkResult deletex(Set rootOrgKeys,
			Map options, String userId) throws OrganizationStatusChangeException,
			NoSuchOrganizationException, AccessDeniedException;

	public abstract List searchx(SearchCriteria searchCriteria,
			Set attributeNames, Map options, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	public abstract String createx(Organization parentOrg, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	/**
	 * disablex has no Map overload, so disablex(key, null, uid) resolves to the Object searchKey
	 * form. Unlike the delete forms, none of the disable forms declares
	 * OrganizationOrphanedPublishedEntitiesException.
	 */
	public abstract void disablex(String rootKey, boolean disableChildren,
			String userId) throws OrganizationDisableException,
			NoSuchOrganizationException, OrganizationAlreadyDeletedException,
			OrganizationDisableSubOrgsExistException,
			OrganizationDisableSubOrgsUsersExistException,
			OrganizationDisableUsersExistException, AccessDeniedException;

	/**
	 * Adds SearchKeyNotUniqueException to the exceptions of the boolean form.
	 */
	public abstract void disablex(String rootKey, Object searchKey,
			String userId) throws OrganizationDisableException,
			NoSuchOrganizationException, OrganizationAlreadyDeletedException,
			OrganizationDisableSubOrgsExistException,
			OrganizationDisableSubOrgsUsersExistException,
			OrganizationDisableUsersExistException, AccessDeniedException,
			SearchKeyNotUniqueException;

	/**
	 * This is the only bulk disable form; disable has no bulk variant that takes an options Map.
	 */
	public abstract OrganizationManagerBulkResult disablex(Set rootOrgKeys,
			boolean disableChildren, String userId)
			throws OrganizationStatusChangeException,
			NoSuchOrganizationException, AccessDeniedException;

	/**
	 * Declares fewer exceptions than disablex. No sub-organization or user-member exceptions
	 * appear in any enablex signature.
	 */
	public abstract void enablex(String rootKey, boolean enableChildren,
			String userId) throws OrganizationEnableException,
			OrganizationAlreadyDeletedException,
			NoSuchOrganizationException, AccessDeniedException;

	/**
	 * As with disablex, a null second argument selects this overload, because no Map overload
	 * competes with it.
	 */
	public abstract void enablex(String rootKey, Object searchKey, String userId)
			throws OrganizationEnableException,
			OrganizationAlreadyDeletedException,
			NoSuchOrganizationException, AccessDeniedException,
			SearchKeyNotUniqueException;

	public abstract OrganizationManagerBulkResult enablex(Set rootOrgKeys,
			boolean enableChildren, String userId)
			throws OrganizationStatusChangeException,
			NoSuchOrganizationException, AccessDeniedException;

	/**
	 * The three getDetailsx overloads differ in parameter types at each position. A call with a
	 * Set followed by a boolean matches this form, and adding an OperationContext before userId
	 * selects the next one.
	 */
	public abstract Organization getDetailsx(String organizationKey,
			Set attributeNames, boolean lookup, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	public abstract Organization getDetailsx(String organizationKey,
			Set attributeNames, boolean lookupRoles, 
			OperationContext opContext, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	/**
	 * A search-key lookup. Because the attribute Set sits in the third position, a null second
	 * argument still reaches only this overload.
	 */
	public abstract Organization getDetailsx(String searchKeyName,
			Object searchKeyValue, Set attributeNames, String userId)
			throws OrganizationManagerException, AccessDeniedException,
			SearchKeyNotUniqueException;

	public abstract String modifyx(Organization modifiedOrg, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	/**
	 * The attribute map is declared as HashMap, not Map. A Map-typed variable or a TreeMap must be
	 * copied into a HashMap before this overload will accept it.
	 */
	public abstract String modifyx(String searchKeyName,
			Object searchKeyValue, HashMap modifiedOrgAttrs, String userId)
			throws OrganizationManagerException, AccessDeniedException,
			SearchKeyNotUniqueException;

	public abstract List getUserMembershipsx(String orgKey, Set attributeNames,
			SearchCriteria users, Map usropts, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	public abstract List getOrganizationsRoleIsAvailableTox(String roleKey,
			SearchCriteria orgs, Set attributeNames, Map orgopts, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	public abstract List previewDynamicUserMembershipx(String orgKey,
			SearchRule orgRule, Set attributeNames, Map options, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	public abstract String setUserMembershipRulex(String orgKey,
			SearchRule userMembershipRule, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	/**
	 * Differs from the previous overload only by the evaluate flag. Both overloads return a
	 * String.
	 */
	public abstract String setUserMembershipRulex(String orgKey,
			SearchRule userMembershipRule, boolean evaluate, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	public abstract SearchRule getUserMembershipRulex(String orgKey, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	public abstract boolean isUserMemberOfx(String userKey, String orgKey, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	public abstract List getOrganizationMembersx(String orgKey,
			Set attributeNames, SearchCriteria options, Map usropts,
			String userId) throws OrganizationManagerException,
			AccessDeniedException;

	public abstract List getOrganizationMemberIdsx(String orgKey, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	/**
	 * Declares only OrganizationManagerException, without AccessDeniedException.
	 */
	public abstract boolean hasStaticUserMembersx(String orgKey, String userId)
			throws OrganizationManagerException;

	public abstract List getChildOrganizationsx(String parentOrgKey,
			Set attributeNames, Map options, String userId) 
					throws OrganizationManagerException, AccessDeniedException;

	/**
	 * The only method here without a userId parameter, and the only one with no checked
	 * exceptions.
	 */
	public abstract void setUdfInMdsx(String udfName);
	
	public abstract SearchRule getAvailableRolesRulex(String orgKey, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	public abstract String setAvailableRolesRulex(String orgKey, SearchRule availRulesRule, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	public abstract List getRolesAvailableToOrganizationx(String orgKey, SearchCriteria roles, Set attributeNames, Map opts, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	public abstract List previewDynamicAvailableRolesx(String orgKey, SearchRule availableRoleRule, Set attributeNames, Map opts, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	public abstract boolean isRoleAvailableTox(String roleKey, String orgKey, String userId)
			throws OrganizationManagerException, AccessDeniedException;

	/**
	 * Has the same signature shape as isRoleAvailableTox, so swapping the roleKey and orgKey
	 * arguments still compiles.
	 */
	public abstract boolean isRoleDynamicallyAvailableTox(String roleKey, String orgKey, String userId)
			throws OrganizationManagerException, AccessDeniedException;
	
	public abstract List getUserMembershipRelationsx(String orgKey,
			Set attributeNames, SearchCriteria criteria, Map options, String userId)
			throws OrganizationManagerException, AccessDeniedException;
	
	/**
	 * Takes the same parameter kinds as getUserMembershipRelationsx, in the same order, under
	 * different parameter names.
	 */
	public abstract List getOrganizationMembersRelationsx(String org,
			Set attrsToReturn, SearchCriteria criteria, Map opts, String userId)
			throws OrganizationManagerException, AccessDeniedException;
}
