/*
 * Declares the group-management contract: reads that return tcResultSet rows for a group picked by
 * long key or by a Map of search criteria, and mutators for user and group membership, member
 * priority, administrators, forms, menu items, provision policies, membership rules and
 * data-object permissions. The calls share no state at this level, and each mutator names its
 * group by key; createGroup returns the long key that the others accept as groupKey. Most variants
 * that take long arrays also declare tcBulkException, but addMemberUsers, removeMemberUsers and
 * deleteGroups do not. Because this is an interface extending tcUtilityOperationsIntf, every
 * method is implicitly public and abstract, and an implementation must also meet the inherited
 * contract.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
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
 * The operations that tcGroupOperationsIntfDelegate serves, with the delegate's signatures and
 * throws clauses.
 */
public abstract interface tcGroupOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Names the group by its long key; the overload below takes a Map of search criteria instead,
   * and both return a tcResultSet and declare tcGroupNotFoundException.
   */
  public abstract tcResultSet getAdministrators(long groupKey)
    throws tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getAdministrators(Map searchCriteria)
    throws tcGroupNotFoundException, tcAPIException;

  /**
   * The two-argument form takes no forceRemove flag; only the three-argument overload lets the
   * caller pass one.
   */
  public abstract void removeMemberUser(long groupKey, long userKey)
    throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

  public abstract void removeMemberUser(long groupKey, long userKey, boolean forceRemove)
    throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

  /**
   * Mirrors removeMemberUser: the three-argument overload adds an explicit forceAssignment flag
   * that this form does not take.
   */
  public abstract void addMemberUser(long groupKey, long userKey)
    throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

  public abstract void addMemberUser(long groupKey, long userKey, boolean forceAssignment)
    throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

  public abstract tcResultSet getAssignedProvisionPolicies(long groupKey)
    throws tcGroupNotFoundException, tcAPIException;

  /**
   * Besides tcPolicyNotFoundException this declares tcBulkException, so a caller must catch or
   * declare both.
   */
  public abstract void removeProvisionPolicies(long groupKey, long[] policyKeys)
    throws tcGroupNotFoundException, tcPolicyNotFoundException, tcBulkException, tcAPIException;

  /**
   * Returns a boxed Boolean, not a primitive, so auto-unboxing a null result into a boolean would
   * throw NullPointerException.
   */
  public abstract Boolean isUserGroupMember(long groupKey, long userKey)
    throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

  /**
   * Declares only tcAPIException and no not-found exception, because no single group is named. The
   * overload below adds a String tenantName to the same criteria Map.
   */
  public abstract tcResultSet findGroups(Map searchCriteria)
    throws tcAPIException;

  public abstract tcResultSet findGroups(Map searchCriteria, String tenantName)
    throws tcAPIException;

  /**
   * Takes one rmUserKeys array and two separate boolean arrays, administrative and allGroups. The
   * signature itself places no constraint on their lengths.
   */
  public abstract void addAdministrators(long groupKey, long[] rmUserKeys, boolean[] administrative, boolean[] allGroups)
    throws tcAdminNotFoundException, tcAdminGroupInvalidException, tcGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  /**
   * The single-admin form names its flags canWrite and canDelete, while the bulk addAdministrators
   * above names them administrative and allGroups.
   */
  public abstract void addAdministrator(long groupKey, long adminGroupKey, boolean canWrite, boolean canDelete)
    throws tcAPIException, tcGroupNotFoundException, tcAdminNotFoundException, tcAdminGroupInvalidException, tcAPIException;

  public abstract void removeAdministrators(long groupKey, long[] adminGroupKeys)
    throws tcAdminNotFoundException, tcGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract void removeAdministrator(long groupKey, long adminGroupKey)
    throws tcAPIException, tcGroupNotFoundException, tcAdminNotFoundException, tcAPIException;

  /**
   * Takes adminGroupKeys with separate canWrite and canDelete arrays, the same flag names as the
   * single updateAdministrator below.
   */
  public abstract void updateAdministrators(long groupKey, long[] adminGroupKeys, boolean[] canWrite, boolean[] canDelete)
    throws tcAdminNotFoundException, tcGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract void updateAdministrator(long groupKey, long adminGroupKey, boolean canWrite, boolean canDelete)
    throws tcAPIException, tcGroupNotFoundException, tcAdminNotFoundException, tcAPIException;

  /**
   * Lists candidates not yet administering the group. The Map overload below picks the group by
   * its attributes instead of by key.
   */
  public abstract tcResultSet getUnassignedAdministrators(long groupKey)
    throws tcGroupNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getUnassignedAdministrators(Map groupAttributes)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  /**
   * Declares tcInvalidMemberGroupException as well as tcMemberGroupNotFoundException. The bulk
   * addMemberGroups below adds tcBulkException.
   */
  public abstract void addMemberGroup(long groupKey, long memberGroupKey)
    throws tcAPIException, tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcAPIException;

  public abstract void addMemberGroups(long groupKey, long[] memberGroupKeys)
    throws tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  /**
   * Unlike addMemberGroups, neither addMemberUsers overload declares tcBulkException, so the only
   * user-specific exception it declares is tcUserNotFoundException.
   */
  public abstract void addMemberUsers(long groupKey, long[] userKeys)
    throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

  public abstract void addMemberUsers(long groupKey, long[] userKeys, boolean flag)
    throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

  /**
   * Takes the same arguments as the flag overload above but returns a Map instead of void. That
   * Map is raw, so its key and value types are not fixed by the signature.
   */
  public abstract Map addMemberUsersNoTxn(long groupKey, long[] userKeys, boolean flag)
    throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

  /**
   * Returns the new group's long key. It declares tcDuplicateGroupException and
   * tcInvalidAttributeException, both raised against the supplied attributes Map.
   */
  public abstract long createGroup(Map attributes)
    throws tcAPIException, tcDuplicateGroupException, tcInvalidAttributeException, tcAPIException;

  /**
   * The group key comes first and the member key second, and both are long, so swapped arguments
   * would still compile.
   */
  public abstract void decreaseMemberGroupPriority(long groupKey, long memberKey)
    throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException;

  public abstract void decreaseMemberUserPriority(long groupKey, long memberKey)
    throws tcAPIException, tcUserNotFoundException, tcGroupNotFoundException, tcAPIException;

  /**
   * Takes both the group key and a filter Map; the getUnassignedMemberGroups overload below has
   * the same shape.
   */
  public abstract tcResultSet getUnassignedMemberUsers(long groupKey, Map filter)
    throws tcGroupNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getUnassignedMemberGroups(long groupKey, Map filter)
    throws tcGroupNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getAllMemberUsers(long groupKey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  /**
   * This paged form names its third int rowCount, but getAllMembers and getAllMemberUsersAndGroups
   * name it endRow, so the same meaning cannot be assumed across them.
   */
  public abstract tcResultSet getAllMemberUsers(long groupKey, int startRow, int rowCount, String sortColumn, boolean sortAscending)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getMemberGroups(long groupKey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getAllMemberGroups(long groupKey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  /**
   * Takes the same argument as getAllMemberGroups but returns tcDataSetData rather than
   * tcResultSet.
   */
  public abstract tcDataSetData getAllMemberGroupsData(long groupKey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getAllParentGroups(long groupKey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getMemberUsers(long groupKey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  /**
   * The parameter names here are targetGroupKey and memberGroupKey, but the order matches
   * decreaseMemberGroupPriority: group first, member second.
   */
  public abstract void increaseMemberGroupPriority(long targetGroupKey, long memberGroupKey)
    throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException;

  public abstract void increaseMemberUserPriority(long targetGroupKey, long memberUserKey)
    throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

  public abstract void removeMemberGroup(long targetGroupKey, long memberGroupKey)
    throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException;

  /**
   * The array counterpart of removeMemberGroup. It also declares tcInvalidMemberGroupException and
   * tcBulkException, which the single form does not.
   */
  public abstract void removeMemberGroups(long groupKey, long[] memberGroupKeys)
    throws tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract void removeMemberUsers(long targetGroupKey, long[] memberUserKeys)
    throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

  /**
   * Adds a revokeRoleAdmins flag to the two-argument form. The NoTxn variant below takes the same
   * three arguments and returns a raw Map instead of void.
   */
  public abstract void removeMemberUsers(long targetGroupKey, long[] memberUserKeys, boolean revokeRoleAdmins)
    throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

  public abstract java.util.Map removeMemberUsersNoTxn(long targetGroupKey, long[] memberUserKeys, boolean revokeRoleAdmins)
    throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

  /**
   * memberPriority is a plain int. The interface sets no range for it, and the user variant below
   * takes the same form.
   */
  public abstract void setMemberGroupPriority(long targetGroupKey, long memberGroupKey, int memberPriority)
    throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException, tcAPIException;

  public abstract void setMemberUserPriority(long targetGroupKey, long memberUserKey, int memberPriority)
    throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException, tcAPIException;

  /**
   * Takes a tcResultSet of the group's details plus a Map of new row values rather than a key. It
   * is the only method here declaring tcStaleDataUpdateException.
   */
  public abstract void updateGroup(tcResultSet groupDetails, Map groupRowValues)
    throws tcAPIException, tcGroupNotFoundException, tcStaleDataUpdateException, tcAPIException;

  /**
   * childTableCaption and formIsDisplayed are typed int, not boolean. The array form below takes
   * one array for each of the four arguments.
   */
  public abstract void addForm(long targetGroupKey, long formKey, long parameterKey, int childTableCaption, int formIsDisplayed)
    throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException;

  public abstract void addForms(long targetGroupKey, long[] formKey, long[] parameterKey, int[] childTableCaption, int[] formIsDisplayed)
    throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException;

  /**
   * The second argument is named withGroupKey, while the method declares tcFormNotFoundException;
   * removeForms below uses the same naming.
   */
  public abstract void removeForm(long groupKey, long withGroupKey)
    throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException;

  public abstract void removeForms(long groupKey, long[] withGroupKeys)
    throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException;

  public abstract tcResultSet getAssignedForms(long groupKey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getUnassignedForms(long groupKey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  /**
   * Takes no group, so unlike the per-group form reads it declares no tcGroupNotFoundException.
   * The same holds for getAllMenuItems, getAllProvisionPolicies, getAllMembershipRules and
   * getAllObjectPermissions.
   */
  public abstract tcResultSet getAllForms()
    throws tcAPIException, tcAPIException;

  /**
   * The menu-item methods name their group argument groupsDataKey and declare
   * tcFormNotFoundException, as the form methods do.
   */
  public abstract void addMenuItem(long groupsDataKey, long adminGroupDataKey)
    throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException;

  public abstract void addMenuItems(long groupsDataKey, long[] adminGroupDataKeys)
    throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException;

  public abstract void removeMenuItem(long groupsDataKey, long adminGroupDataKey)
    throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcAPIException;

  public abstract void removeMenuItems(long groupsDataKey, long[] adminGroupDataKeys)
    throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException, tcAPIException;

  public abstract tcResultSet getAssignedMenuItems(long groupsDataKey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getUnassignedMenuItems(long groupsDataKey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getAllMenuItems()
    throws tcAPIException, tcAPIException;

  public abstract void addProvisionPolicy(long groupsDataKey, long requestProvPolKey)
    throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException, tcAPIException;

  /**
   * The array counterpart of addProvisionPolicy, with objectKeys as the policy keys; it adds
   * tcBulkException.
   */
  public abstract void addProvisionPolicies(long groupkey , long[] objectKeys)
    throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException, tcBulkException, tcAPIException;

  public abstract void removeProvisionPolicy(long groupkey , long objectKey)
    throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException, tcAPIException;

  /**
   * The parameter is named objectKey, yet the method declares tcGroupNotFoundException, as the
   * other per-group lookups do.
   */
  public abstract tcResultSet getUnassignedProvisionPolicies(long objectKey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getAllProvisionPolicies()
    throws tcAPIException, tcAPIException;

  public abstract void addMembershipRule(long groupkey, long objectKey)
    throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException, tcAPIException;

  public abstract void addMembershipRules(long groupkey, long[] objectKeys)
    throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException, tcBulkException, tcAPIException;

  public abstract void removeMembershipRule(long groupkey, long objectKey)
    throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException, tcAPIException;

  public abstract void removeMembershipRules(long groupkey, long[] objectKeys)
    throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException, tcBulkException, tcAPIException;

  public abstract tcResultSet getAssignedMembershipRules(long groupkey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  /**
   * Picks the group by a search-criteria Map and declares tcGroupNotFoundException.
   * findUnassignedMembershipRules below takes a Map too, but declares only tcAPIException.
   */
  public abstract tcResultSet findAssignedMembershipRules(Map searchCriteria)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getUnassignedMembershipRules(long groupkey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet findUnassignedMembershipRules(Map searchCriteria)
    throws tcAPIException;

  public abstract tcResultSet getAllMembershipRules()
    throws tcAPIException, tcAPIException;

  /**
   * The three booleans grant insert, update and delete separately. The bulk form below takes one
   * boolean array for each alongside objectKeys.
   */
  public abstract void addObjectPermission(long groupKey, long objectKey, boolean insertAllowed, boolean updateAllowed, boolean deleteAllowed)
    throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcAPIException;

  public abstract void addObjectPermissions(long groupKey, long[] objectKeys, boolean[] insertAllowed, boolean[] updateAllowed, boolean[] deleteAllowed)
    throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcBulkException, tcAPIException;

  public abstract void removeObjectPermission(long groupKey, long objectKey)
    throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcAPIException;

  public abstract void removeObjectPermissions(long groupKey, long[] objectKeys)
    throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcBulkException, tcAPIException;

  public abstract tcResultSet getAssignedObjectPermissions(long groupKey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getAssignedObjectPermissions(Map attributeMap)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getUnassignedObjectPermissions(long groupKey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getUnassignedObjectPermissions(Map attributeMap)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getAllObjectPermissions()
    throws tcAPIException, tcAPIException;

  /**
   * Changes a single permission from an attributeMap, whereas updateObjectPermissions below takes
   * an array of DataObjectPermissions values rather than parallel arrays.
   */
  public abstract void updateObjectPermission(long groupKey, long objectKey, Map attributeMap)
    throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcAPIException;

  public abstract void deleteGroup(long groupKey)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  /**
   * Declares no tcBulkException, so a bulk delete can report a missing group only through
   * tcGroupNotFoundException or tcAPIException.
   */
  public abstract void deleteGroups(long[] groupKeys)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract tcResultSet getAllMembers(long groupKey)
    throws tcGroupNotFoundException, tcAPIException, tcAPIException;

  /**
   * The paged form takes startRow and endRow with a sortColumn and an ascending flag.
   */
  public abstract tcResultSet getAllMembers(long groupKey, int startRow, int endRow, String sortColumn, boolean ascending)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  public abstract void removeAllMembers(long groupKey)
    throws tcGroupNotFoundException, tcAPIException, tcAPIException;

  public abstract void updateObjectPermissions(long groupKey, DataObjectPermissions[] permissions)
    throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcBulkException, tcAPIException;

  /**
   * Takes a group key but declares no tcGroupNotFoundException, only tcAPIException.
   */
  public abstract tcResultSet findUnAssignedGroups(Map criteria, long groupKey)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getAllMemberUsersAndGroups(long groupKey)
    throws tcGroupNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getAllMemberUsersAndGroups(long groupKey, int startRow, int endRow, String sortColumn, boolean ascending)
    throws tcAPIException, tcGroupNotFoundException, tcAPIException;

  /**
   * Takes criteria, a String array of columns, a startRow to endRow window and a String array
   * orderBy with a single ascending flag. One flag cannot give a different direction to each
   * orderBy column.
   */
  public abstract tcResultSet findGroupsFiltered(Map criteria, String[] columns, int startRow, int endRow, String[] orderBy, boolean ascending)
    throws tcAPIException, tcAPIException;
}
