/*
 * Declares the group-management operations a caller can invoke: creating, updating and deleting
 * groups, adding and removing member users and member groups and adjusting their priority, and
 * assigning administrators, forms, menu items, provision policies, membership rules and data
 * object permissions. Most assignment areas come as a single-id call, an array-taking bulk call,
 * and queries for what a group has assigned, what it has not, and everything available. Reads
 * return tcResultSet, except one that returns tcDataSetData. The NoTxnx member calls return a Map
 * instead. Most calls that target one group take it as a long id; updateGroupx takes a tcResultSet
 * record instead, and several lookups take a criteria Map. The interface itself holds no state, so
 * nothing here fixes an order between calls.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminGroupInvalidException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcDataObjectNotFoundException;
import Thor.API.Exceptions.tcDuplicateGroupException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidMemberGroupException;
import Thor.API.Exceptions.tcMemberGroupNotFoundException;
import Thor.API.Exceptions.tcPolicyNotFoundException;
import Thor.API.Exceptions.tcRuleNotFoundException;
import Thor.API.Exceptions.tcStaleDataUpdateException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.vo.DataObjectPermissions;

import java.util.Map;

/**
 * Every operation takes the wrapped context as its last argument, since an interface holds no
 * per-instance state to keep it in. Only the four close and locale calls at the end declare no
 * checked exception.
 */
public abstract interface tcGroupOperationsIntfExtended
{
	/**
	 * Returns the administrators for the group given by its long id; the overload below selects by
	 * a criteria Map yet still declares tcGroupNotFoundException.
	 */
	public abstract tcResultSet getAdministratorsx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet getAdministratorsx(Map criteria, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	/**
	 * The overload below adds a boolean option whose effect is set by the implementing class; both
	 * overloads declare the same three exception types.
	 */
	public abstract void removeMemberUserx(long groupId, long userId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

	public abstract void removeMemberUserx(long groupId, long userId, boolean option, String context)
		throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

	/**
	 * Same pairing as removeMemberUserx: a two-id form and a form with an extra boolean option,
	 * neither of which returns anything to report the outcome.
	 */
	public abstract void addMemberUserx(long groupId, long userId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

	public abstract void addMemberUserx(long groupId, long userId, boolean option, String context)
		throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

	/**
	 * One of three provision-policy reads: assigned to this group, unassigned for this group, and
	 * getAllProvisionPoliciesx, which takes no group id and so declares no
	 * tcGroupNotFoundException.
	 */
	public abstract tcResultSet getAssignedProvisionPoliciesx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	/**
	 * Bulk removal declares tcBulkException alongside tcPolicyNotFoundException, so a caller
	 * passing several ids must handle both; the single-id removeProvisionPolicyx declares no
	 * tcBulkException.
	 */
	public abstract void removeProvisionPoliciesx(long groupId, long[] policyIds, String context)
		throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException, tcBulkException, tcAPIException;

	/**
	 * Returns a boxed Boolean, not a primitive; if an implementation returns null, assigning the
	 * result to a boolean throws NullPointerException on unboxing.
	 */
	public abstract Boolean isUserGroupMemberx(long groupId, long userId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

	/**
	 * No group id is passed here, so only tcAPIException is declared; the overload below adds a
	 * qualifier string ahead of the context.
	 */
	public abstract tcResultSet findGroupsx(Map criteria, String context)
		throws tcAPIException, tcAPIException;

	public abstract tcResultSet findGroupsx(Map criteria, String qualifier, String context)
		throws tcAPIException, tcAPIException;

	/**
	 * The two boolean arrays mirror the firstFlag and secondFlag parameters of addAdministratorx
	 * in the same order. Unlike the removal and update bulk calls, this one also declares
	 * tcAdminGroupInvalidException.
	 */
	public abstract void addAdministratorsx(long groupId, long[] adminGroupIds, boolean[] firstFlags, boolean[] secondFlags, String context)
		throws tcAdminNotFoundException, tcAdminGroupInvalidException, tcGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException;

	public abstract void addAdministratorx(long groupId, long adminGroupId, boolean firstFlag, boolean secondFlag, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAdminNotFoundException, tcAdminGroupInvalidException, tcAPIException;

	/**
	 * Declares tcAdminNotFoundException and tcBulkException but not tcAdminGroupInvalidException,
	 * which only the two add calls declare.
	 */
	public abstract void removeAdministratorsx(long groupId, long[] adminGroupIds, String context)
		throws tcAdminNotFoundException, tcGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException;

	public abstract void removeAdministratorx(long groupId, long adminGroupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAdminNotFoundException, tcAPIException;

	/**
	 * Same array shape as addAdministratorsx, so the arrays for one administrator line up by index
	 * with adminGroupIds.
	 */
	public abstract void updateAdministratorsx(long groupId, long[] adminGroupIds, boolean[] firstFlags, boolean[] secondFlags, String context)
		throws tcAdminNotFoundException, tcGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException;

	public abstract void updateAdministratorx(long groupId, long adminGroupId, boolean firstFlag, boolean secondFlag, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAdminNotFoundException, tcAPIException;

	/**
	 * Lists administrators not yet assigned to the group; the overload below selects by criteria
	 * Map instead of by id.
	 */
	public abstract tcResultSet getUnassignedAdministratorsx(long groupId, String context)
		throws tcGroupNotFoundException, tcAPIException, tcAPIException;

	public abstract tcResultSet getUnassignedAdministratorsx(Map criteria, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	/**
	 * Both this and the bulk form declare tcInvalidMemberGroupException as well as
	 * tcMemberGroupNotFoundException, separating an id that exists but is rejected from one that
	 * is absent.
	 */
	public abstract void addMemberGroupx(long groupId, long memberGroupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcAPIException;

	public abstract void addMemberGroupsx(long groupId, long[] memberGroupIds, String context)
		throws tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException;

	/**
	 * Takes an array of user ids, but unlike most array-taking calls here it declares no
	 * tcBulkException, only the single-user exceptions.
	 */
	public abstract void addMemberUsersx(long groupId, long[] userIds, String context)
		throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

	public abstract void addMemberUsersx(long groupId, long[] userIds, boolean option, String context)
		throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

	/**
	 * Same parameters as the optioned addMemberUsersx, but returns a Map instead of void; the keys
	 * and values of that map are defined by the implementing class.
	 */
	public abstract Map addMemberUsersNoTxnx(long groupId, long[] userIds, boolean option, String context)
		throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

	/**
	 * Returns a long, while every other write operation here returns void or a Map. Declares
	 * tcDuplicateGroupException and tcInvalidAttributeException but not tcGroupNotFoundException,
	 * since no existing group is named.
	 */
	public abstract long createGroupx(Map attributes, String context)
		throws tcAPIException, tcDuplicateGroupException, tcInvalidAttributeException, tcAPIException;

	/**
	 * Priority can be changed in three ways: a relative step down here or up in the increase
	 * calls, or an explicit int through setMemberGroupPriorityx.
	 */
	public abstract void decreaseMemberGroupPriorityx(long groupId, long memberGroupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException;

	/**
	 * The user counterpart of decreaseMemberGroupPriorityx; it declares the same exception types
	 * in a different order, which has no effect on callers.
	 */
	public abstract void decreaseMemberUserPriorityx(long groupId, long userId, String context)
		throws tcAPIException, tcUserNotFoundException, tcGroupNotFoundException, tcAPIException;

	/**
	 * Takes both the group id and a criteria Map, unlike the Map-only lookups, so results are
	 * scoped to one group and then filtered.
	 */
	public abstract tcResultSet getUnassignedMemberUsersx(long groupId, Map criteria, String context)
		throws tcGroupNotFoundException, tcAPIException, tcAPIException;

	public abstract tcResultSet getUnassignedMemberGroupsx(long groupId, Map criteria, String context)
		throws tcGroupNotFoundException, tcAPIException, tcAPIException;

	/**
	 * The overload below returns a page: startRow and endRow bound the rows, orderBy names one
	 * sort column and ascending sets its direction. Whether the bounds are inclusive and where
	 * counting starts is left to the implementing class.
	 */
	public abstract tcResultSet getAllMemberUsersx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet getAllMemberUsersx(long groupId, int startRow, int endRow, String orderBy, boolean ascending, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	/**
	 * getMemberGroupsx and getAllMemberGroupsx share a signature and differ only in name and in
	 * what the implementing class returns.
	 */
	public abstract tcResultSet getMemberGroupsx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet getAllMemberGroupsx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	/**
	 * Returns tcDataSetData rather than tcResultSet, the only read here with that return type.
	 */
	public abstract tcDataSetData getAllMemberGroupsDatax(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	/**
	 * Walks the other way from getAllMemberGroupsx: it asks for the groups this group belongs to
	 * rather than those it contains.
	 */
	public abstract tcResultSet getAllParentGroupsx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet getMemberUsersx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract void increaseMemberGroupPriorityx(long groupId, long memberGroupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException;

	public abstract void increaseMemberUserPriorityx(long groupId, long userId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

	/**
	 * The single-group removal declares no tcInvalidMemberGroupException, while the bulk
	 * removeMemberGroupsx below does.
	 */
	public abstract void removeMemberGroupx(long groupId, long memberGroupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException;

	public abstract void removeMemberGroupsx(long groupId, long[] memberGroupIds, String context)
		throws tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException;

	/**
	 * As with addMemberUsersx, the array forms declare no tcBulkException; the overload adds the
	 * same boolean option as the single-user call.
	 */
	public abstract void removeMemberUsersx(long groupId, long[] userIds, String context)
		throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

	public abstract void removeMemberUsersx(long groupId, long[] userIds, boolean option, String context)
		throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

	/**
	 * The removal counterpart of addMemberUsersNoTxnx, likewise returning a Map instead of void.
	 */
	public abstract Map removeMemberUsersNoTxnx(long groupId, long[] userIds, boolean option, String context)
		throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

	/**
	 * Takes an explicit int priority, so a caller can move a member to a position in one call
	 * instead of repeating increase or decrease steps.
	 */
	public abstract void setMemberGroupPriorityx(long groupId, long memberGroupId, int priority, String context)
		throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException;

	public abstract void setMemberUserPriorityx(long groupId, long userId, int priority, String context)
		throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

	/**
	 * The group is identified by a tcResultSet record rather than a long id, with the new values
	 * in the Map. This is the only operation declaring tcStaleDataUpdateException.
	 */
	public abstract void updateGroupx(tcResultSet groupRecord, Map attributes, String context)
		throws tcAPIException, tcGroupNotFoundException, tcStaleDataUpdateException, tcAPIException;

	/**
	 * Besides the form id, takes a parentId and two ints; the bulk form below takes arrays of each
	 * in the same order, so they line up by index.
	 */
	public abstract void addFormx(long groupId, long formId, long parentId, int firstValue, int secondValue, String context)
		throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException;

	public abstract void addFormsx(long groupId, long[] formIds, long[] parentIds, int[] firstValues, int[] secondValues, String context)
		throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException;

	/**
	 * Single and bulk removal both declare tcFormNotFoundException; only the bulk form adds
	 * tcBulkException.
	 */
	public abstract void removeFormx(long groupId, long formId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException;

	public abstract void removeFormsx(long groupId, long[] formIds, String context)
		throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException;

	/**
	 * Form reads follow the three-way split used across this interface: assigned, unassigned, and
	 * getAllFormsx, which needs no group id.
	 */
	public abstract tcResultSet getAssignedFormsx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet getUnassignedFormsx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet getAllFormsx(String context)
		throws tcAPIException, tcAPIException;

	/**
	 * Menu items follow the same single, bulk and three-read layout as forms, and declare the same
	 * tcFormNotFoundException.
	 */
	public abstract void addMenuItemx(long groupId, long menuItemId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException;

	public abstract void addMenuItemsx(long groupId, long[] menuItemIds, String context)
		throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException;

	public abstract void removeMenuItemx(long groupId, long menuItemId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException;

	public abstract void removeMenuItemsx(long groupId, long[] menuItemIds, String context)
		throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException;

	public abstract tcResultSet getAssignedMenuItemsx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet getUnassignedMenuItemsx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet getAllMenuItemsx(String context)
		throws tcAPIException, tcAPIException;

	/**
	 * Single-id provision policy assignment; its bulk counterpart is addProvisionPoliciesx, and
	 * removal comes in both single and bulk forms.
	 */
	public abstract void addProvisionPolicyx(long groupId, long policyId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException, tcAPIException;

	public abstract void addProvisionPoliciesx(long groupId, long[] policyIds, String context)
		throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException, tcBulkException, tcAPIException;

	public abstract void removeProvisionPolicyx(long groupId, long policyId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException, tcAPIException;

	public abstract tcResultSet getUnassignedProvisionPoliciesx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet getAllProvisionPoliciesx(String context)
		throws tcAPIException, tcAPIException;

	/**
	 * Membership rules follow the single, bulk and three-read layout; the bulk forms add
	 * tcBulkException to tcRuleNotFoundException.
	 */
	public abstract void addMembershipRulex(long groupId, long ruleId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException, tcAPIException;

	public abstract void addMembershipRulesx(long groupId, long[] ruleIds, String context)
		throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException, tcBulkException, tcAPIException;

	public abstract void removeMembershipRulex(long groupId, long ruleId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException, tcAPIException;

	public abstract void removeMembershipRulesx(long groupId, long[] ruleIds, String context)
		throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException, tcBulkException, tcAPIException;

	public abstract tcResultSet getAssignedMembershipRulesx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	/**
	 * Selects by criteria Map yet declares tcGroupNotFoundException, whereas
	 * findUnassignedMembershipRulesx below declares only tcAPIException.
	 */
	public abstract tcResultSet findAssignedMembershipRulesx(Map criteria, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet getUnassignedMembershipRulesx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet findUnassignedMembershipRulesx(Map criteria, String context)
		throws tcAPIException;

	public abstract tcResultSet getAllMembershipRulesx(String context)
		throws tcAPIException, tcAPIException;

	/**
	 * Three booleans give the insert, update and delete permissions for one data object; the bulk
	 * form takes one boolean array for each, aligned by index with dataObjectIds.
	 */
	public abstract void addObjectPermissionx(long groupId, long dataObjectId, boolean allowInsert, boolean allowUpdate, boolean allowDelete, String context)
		throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcAPIException;

	public abstract void addObjectPermissionsx(long groupId, long[] dataObjectIds, boolean[] allowInserts, boolean[] allowUpdates, boolean[] allowDeletes, String context)
		throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcBulkException, tcAPIException;

	public abstract void removeObjectPermissionx(long groupId, long dataObjectId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcAPIException;

	public abstract void removeObjectPermissionsx(long groupId, long[] dataObjectIds, String context)
		throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcBulkException, tcAPIException;

	/**
	 * Object permissions can be read by group id or by criteria Map, for both assigned and
	 * unassigned sets.
	 */
	public abstract tcResultSet getAssignedObjectPermissionsx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet getAssignedObjectPermissionsx(Map criteria, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet getUnassignedObjectPermissionsx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet getUnassignedObjectPermissionsx(Map criteria, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract tcResultSet getAllObjectPermissionsx(String context)
		throws tcAPIException, tcAPIException;

	/**
	 * Updates take a Map here but an array of DataObjectPermissions in updateObjectPermissionsx,
	 * not the boolean arrays used when adding.
	 */
	public abstract void updateObjectPermissionx(long groupId, long dataObjectId, Map permissions, String context)
		throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcAPIException;

	/**
	 * The bulk deleteGroupsx declares the same exceptions as this single delete, with no
	 * tcBulkException.
	 */
	public abstract void deleteGroupx(long groupId, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	public abstract void deleteGroupsx(long[] groupIds, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	/**
	 * Like getAllMemberUsersx, offered unpaged and paged with the same startRow, endRow, orderBy
	 * and ascending parameters.
	 */
	public abstract tcResultSet getAllMembersx(long groupId, String context)
		throws tcGroupNotFoundException, tcAPIException, tcAPIException;

	public abstract tcResultSet getAllMembersx(long groupId, int startRow, int endRow, String orderBy, boolean ascending, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	/**
	 * Clears the group's members in one call instead of passing their ids to removeMemberUsersx or
	 * removeMemberGroupsx.
	 */
	public abstract void removeAllMembersx(long groupId, String context)
		throws tcGroupNotFoundException, tcAPIException, tcAPIException;

	/**
	 * Each element carries the permissions for one data object, so no parallel arrays need to line
	 * up.
	 */
	public abstract void updateObjectPermissionsx(long groupId, DataObjectPermissions[] permissions, String context)
		throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcBulkException, tcAPIException;

	/**
	 * Puts the group id after the criteria Map, unlike the other group-scoped lookups, so
	 * arguments cannot be copied across positionally.
	 */
	public abstract tcResultSet findUnAssignedGroupsx(Map criteria, long groupId, String context)
		throws tcAPIException, tcAPIException;

	/**
	 * Returns users and groups together; the paged overload takes the same paging parameters as
	 * getAllMembersx.
	 */
	public abstract tcResultSet getAllMemberUsersAndGroupsx(long groupId, String context)
		throws tcGroupNotFoundException, tcAPIException, tcAPIException;

	public abstract tcResultSet getAllMemberUsersAndGroupsx(long groupId, int startRow, int endRow, String orderBy, boolean ascending, String context)
		throws tcAPIException, tcGroupNotFoundException, tcAPIException;

	/**
	 * Extends the paging pattern: columns selects which fields come back and orderBy is an array,
	 * so several sort columns share one ascending flag.
	 */
	public abstract tcResultSet findGroupsFilteredx(Map criteria, String[] columns, int startRow, int endRow, String[] orderBy, boolean ascending, String context)
		throws tcAPIException, tcAPIException;

	/**
	 * The only call here that takes nothing but the context and returns a String.
	 */
	public abstract String getNamex(String context)
		throws tcAPIException;

	public abstract void closex(String context);

	/**
	 * Country, language and variant match the three parts of a java.util.Locale and are set by
	 * separate calls, each taking one String.
	 */
	public abstract void setCountryx(String country, String context);

	public abstract void setLanguagex(String language, String context);

	public abstract void setVariantx(String variant, String context);
}
