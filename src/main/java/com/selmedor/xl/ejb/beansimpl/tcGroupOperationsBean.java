/*
 * Manages groups and their relations, using the query helpers of the base class and the platform's
 * role manager. Creating, changing and deleting a group, and granting or revoking its users, go
 * through RoleManager; ROLE_ATTRIBUTES maps the group column codes to role attributes. Priorities,
 * membership reads and all other relations are plain SQL on the link tables. Most methods start
 * with checkGroup. The array variants loop over the single methods and stop at the first failure,
 * while the NoTxn variants record an outcome for each key. Nested membership is followed by walks
 * over gpg that visit each group once.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminGroupInvalidException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcColumnNotFoundException;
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
import Thor.API.Operations.tcGroupOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.vo.DataObjectPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.RoleAlreadyExistsException;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.platform.Platform;

/**
 * Server-side group operations. A group is a role (ugp): groups are created, changed and deleted
 * and users granted and revoked through the role manager; the other relations are rows of their
 * link tables: gpg (member groups, ugp_key the group, gpg_ugp_key the member), gpp (administrator
 * groups with their write and delete rights), rug (membership rules), pog (access policies), fug
 * (forms, sdk, with their version, priority and access rights), group_menu_item (the forms shown as
 * menu items) and group_data_object_permission (insert, update and delete on data objects, dob).
 */
public class tcGroupOperationsBean extends tcTableOperationsBase implements tcGroupOperationsIntf {

    /** The group column codes that createGroup and updateGroup take, with the role attribute of each. */
    private static final Map<String, String> ROLE_ATTRIBUTES = new HashMap<String, String>();

    static {
        // Keys are the column codes callers pass, and any other key makes roleAttributes throw
        // tcInvalidAttributeException; the two attributes ending in Key have their string values
        // turned into Long.
        ROLE_ATTRIBUTES.put("Groups.Group Name", "Role Name");
        ROLE_ATTRIBUTES.put("Groups.Role Display Name", "Role Display Name");
        ROLE_ATTRIBUTES.put("Groups.Role Description", "Role Description");
        ROLE_ATTRIBUTES.put("Groups.E-mail", "Role Email");
        ROLE_ATTRIBUTES.put("Groups.Role Namespace", "Role Namespace");
        ROLE_ATTRIBUTES.put("Groups.Role Category Key", "Role Category Key");
        ROLE_ATTRIBUTES.put("Groups.Role Owner Key", "Role Owner Key");
        ROLE_ATTRIBUTES.put("Groups.LDAP GUID", "LDAP GUID");
        ROLE_ATTRIBUTES.put("Groups.LDAP DN", "LDAP DN");
    }

    /**
     * The user columns of the direct member list, with the member's priority in this group taken
     * from usg.
     */
    private static final String USER_COLUMNS = "usr.usr_key, usr.usr_login, usr.usr_first_name, usr.usr_last_name,"
            + " usr.usr_status, usg.usg_priority";

    /**
     * The group columns shared by the member-group and parent-group lists; queries that use it
     * must alias ugp as ugp.
     */
    private static final String GROUP_COLUMNS = "ugp.ugp_key, ugp.ugp_name, ugp.ugp_display_name, ugp.ugp_description";

    /**
     * The form columns shared by the form and menu-item lists; queries must alias sdk as sdk.
     */
    private static final String FORM_COLUMNS = "sdk.sdk_key, sdk.sdk_name, sdk.sdk_description";

    /**
     * The flag columns of data object permissions; queries must alias group_data_object_permission
     * as gdp.
     */
    private static final String PERMISSION_COLUMNS = "gdp.insert_allowed, gdp.update_allowed, gdp.delete_allowed";

    /**
     * These are the only column names updateObjectPermission may write; a code that maps to any
     * other name is refused before it reaches the SQL text.
     */
    private static final List<String> PERMISSIONS = Arrays.asList("insert_allowed", "update_allowed", "delete_allowed");

    public tcGroupOperationsBean() {
        super("tcGroupOperations");
    }

    // ---- groups ----

    public long createGroup(Map attributes) throws tcAPIException, tcDuplicateGroupException, tcInvalidAttributeException {
        try {
            // The role manager creates the role from the mapped attributes, and the role's entity
            // id, parsed as a long, is the new group key.
            return Long.parseLong(roles().create(new Role(roleAttributes(attributes))).getEntityId());
        } catch (RoleAlreadyExistsException e) {
            // An existing role becomes tcDuplicateGroupException, an invalid column code passes
            // through unchanged, and any other failure is wrapped in tcAPIException.
            throw new tcDuplicateGroupException(e.getMessage());
        } catch (tcInvalidAttributeException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * The group's row must still carry the name the caller read; otherwise
     * tcStaleDataUpdateException is thrown.
     */
    public void updateGroup(tcResultSet groupDetails, Map groupRowValues)
            throws tcAPIException, tcGroupNotFoundException, tcStaleDataUpdateException {
        long groupKey;
        String name;
        try {
            // The key and the name the caller read come from the current row of the passed result
            // set; a missing column becomes tcAPIException.
            groupKey = groupDetails.getLongValue("Groups.Key");
            name = groupDetails.getStringValue("Groups.Group Name");
        } catch (tcColumnNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        checkGroup(groupKey);
        // Only the name is compared: if the stored name differs from the one read, the update is
        // refused with the group key recorded as the failed key.
        if (!exists("select ugp_key from ugp where ugp_key = ? and ugp_name = ?", groupKey, name)) {
            tcStaleDataUpdateException e = new tcStaleDataUpdateException("Group " + groupKey + " was changed since it was read");
            e.setFailedKeys(new long[] { groupKey });
            throw e;
        }
        try {
            // The role id is the group key as a string; an invalid column code is wrapped in
            // tcAPIException, since this method does not declare tcInvalidAttributeException.
            roles().modify(new Role(String.valueOf(groupKey), roleAttributes(groupRowValues)));
        } catch (tcInvalidAttributeException e) {
            throw new tcAPIException(e.getMessage(), e);
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * Deletes the group with its member-group, administrator and rule rows.
     */
    public void deleteGroup(long groupKey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        try {
            roles().delete(String.valueOf(groupKey));
        } catch (NoSuchRoleException e) {
            throw new tcGroupNotFoundException(e.getMessage());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        // Link rows are cleared only after the role manager deletes the role. gpg and gpp rows go
        // on both sides, where the group owns the link and where it is the member or
        // administrator, while rug rows are matched by group only.
        update("delete from gpg where ugp_key = ? or gpg_ugp_key = ?", groupKey, groupKey);
        update("delete from gpp where ugp_key = ? or gpp_ugp_key = ?", groupKey, groupKey);
        update("delete from rug where ugp_key = ?", groupKey);
    }

    public void deleteGroups(long[] groupKeys) throws tcAPIException, tcGroupNotFoundException {
        for (long groupKey : groupKeys) {
            deleteGroup(groupKey);
        }
    }

    public tcResultSet findGroups(Map searchCriteria) throws tcAPIException {
        // params collects the bind values for filter's conditions, which follow "where 1 = 1", and
        // is passed to result in the same order.
        List<Object> params = new ArrayList<Object>();
        return result("select ugp.* from ugp ugp where 1 = 1" + filter(searchCriteria, params) + " order by ugp.ugp_name",
                params.toArray());
    }

    /**
     * The server keeps no tenants: the tenant name selects no other groups.
     */
    public tcResultSet findGroups(Map searchCriteria, String tenantName) throws tcAPIException {
        return findGroups(searchCriteria);
    }

    public tcResultSet findGroupsFiltered(Map criteria, String[] columns, int startRow, int endRow, String[] orderBy,
            boolean ascending) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        // A null or empty column array selects every column; otherwise the column codes are mapped
        // to column names and joined with commas.
        String select = columns == null || columns.length == 0 ? "*" : String.join(", ", getColumnNameMap(columns));
        return page("select " + select + " from ugp where 1 = 1" + filter(criteria, params) + orderBy(orderBy, ascending),
                startRow, endRow, params);
    }

    /**
     * The groups that match the criteria and are neither the group nor one of its member groups.
     */
    public tcResultSet findUnAssignedGroups(Map criteria, long groupKey) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        // The group key is bound twice, for the self-exclusion and for the member subquery, and
        // both bindings must come before filter's values, matching the order of the placeholders
        // in the text.
        params.add(groupKey);
        params.add(groupKey);
        return result("select ugp.* from ugp ugp where ugp.ugp_key <> ? and ugp.ugp_key not in"
                + " (select gpg_ugp_key from gpg where ugp_key = ?)" + filter(criteria, params) + " order by ugp.ugp_name",
                params.toArray());
    }

    // ---- member users ----

    public void addMemberUser(long groupKey, long userKey) throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
        addMemberUser(groupKey, userKey, false);
    }

    /**
     * Grants the group to the user through the role manager; the flag is not used.
     */
    public void addMemberUser(long groupKey, long userKey, boolean forceAssignment)
            throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
        // Both keys are checked before the grant, and the role id and user id are passed as the
        // keys' strings.
        checkGroup(groupKey);
        checkUser(userKey);
        try {
            roles().grantRole(String.valueOf(groupKey), Collections.singleton(String.valueOf(userKey)));
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public void addMemberUsers(long groupKey, long[] userKeys) throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
        addMemberUsers(groupKey, userKeys, false);
    }

    public void addMemberUsers(long groupKey, long[] userKeys, boolean flag)
            throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
        for (long userKey : userKeys) {
            addMemberUser(groupKey, userKey, flag);
        }
    }

    /**
     * Each user key with "SUCCESS", or the message of its failure; a failure does not stop the
     * other users.
     */
    public Map addMemberUsersNoTxn(long groupKey, long[] userKeys, boolean flag)
            throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
        // Only the group is checked up front, so a missing user or a failed grant is recorded
        // against its key. The LinkedHashMap keeps the input order, and a key given twice keeps
        // only its last outcome.
        checkGroup(groupKey);
        Map<Long, String> results = new LinkedHashMap<Long, String>();
        for (long userKey : userKeys) {
            try {
                addMemberUser(groupKey, userKey, flag);
                results.put(userKey, "SUCCESS");
            } catch (Exception e) {
                results.put(userKey, e.getMessage());
            }
        }
        return results;
    }

    public void removeMemberUser(long groupKey, long userKey) throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
        removeMemberUser(groupKey, userKey, false);
    }

    /**
     * Revokes the group from the user through the role manager; the flag is not used.
     */
    public void removeMemberUser(long groupKey, long userKey, boolean forceRemove)
            throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
        checkGroup(groupKey);
        checkUser(userKey);
        try {
            roles().revokeRoleGrant(String.valueOf(groupKey), Collections.singleton(String.valueOf(userKey)));
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public void removeMemberUsers(long targetGroupKey, long[] memberUserKeys)
            throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
        removeMemberUsers(targetGroupKey, memberUserKeys, false);
    }

    public void removeMemberUsers(long targetGroupKey, long[] memberUserKeys, boolean revokeRoleAdmins)
            throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
        for (long userKey : memberUserKeys) {
            removeMemberUser(targetGroupKey, userKey, revokeRoleAdmins);
        }
    }

    /**
     * Each user key with "SUCCESS", or the message of its failure.
     */
    public Map removeMemberUsersNoTxn(long targetGroupKey, long[] memberUserKeys, boolean revokeRoleAdmins)
            throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
        // A failure for one key is recorded as its message and the loop goes on; a key given twice
        // keeps only its last outcome.
        checkGroup(targetGroupKey);
        Map<Long, String> results = new LinkedHashMap<Long, String>();
        for (long userKey : memberUserKeys) {
            try {
                removeMemberUser(targetGroupKey, userKey, revokeRoleAdmins);
                results.put(userKey, "SUCCESS");
            } catch (Exception e) {
                results.put(userKey, e.getMessage());
            }
        }
        return results;
    }

    /**
     * Revokes the group from all its users and removes its member groups.
     */
    public void removeAllMembers(long groupKey) throws tcGroupNotFoundException, tcAPIException {
        checkGroup(groupKey);
        Set<String> users = new LinkedHashSet<String>();
        // The users come from the group's direct usg rows, and the LinkedHashSet drops duplicates
        // before the single revoke call.
        for (Long userKey : longs(query("select usr_key from usg where ugp_key = ?", groupKey), "usr_key")) {
            users.add(String.valueOf(userKey));
        }
        // The role manager is called only when the group has direct users.
        if (!users.isEmpty()) {
            try {
                roles().revokeRoleGrant(String.valueOf(groupKey), users);
            } catch (Exception e) {
                throw new tcAPIException(e.getMessage(), e);
            }
        }
        // Member groups are unlinked only after the revoke succeeds. Rows where this group is
        // itself a member of another group are kept.
        update("delete from gpg where ugp_key = ?", groupKey);
    }

    public Boolean isUserGroupMember(long groupKey, long userKey) throws tcGroupNotFoundException, tcUserNotFoundException, tcAPIException {
        checkGroup(groupKey);
        checkUser(userKey);
        // Only direct membership counts; a user who belongs through a member group gives false.
        return Boolean.valueOf(exists("select usr_key from usg where ugp_key = ? and usr_key = ?", groupKey, userKey));
    }

    public tcResultSet getMemberUsers(long groupKey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        // Lists the direct members only, each with its priority from usg, sorted by login.
        return result("select " + USER_COLUMNS + " from usg usg, usr usr where usg.usr_key = usr.usr_key and usg.ugp_key = ?"
                + " order by usr.usr_login", groupKey);
    }

    /**
     * The users of the group and of its member groups, at any depth.
     */
    public tcResultSet getAllMemberUsers(long groupKey) throws tcAPIException, tcGroupNotFoundException {
        // A start row of 0 returns every row, and the null sort column sorts by login ascending.
        return getAllMemberUsers(groupKey, 0, 0, null, true);
    }

    /**
     * Rows startRow to rowCount (1-based, inclusive: the server side names it the end row) when
     * startRow is above 0, ordered by the column code sortColumn or else by login.
     */
    public tcResultSet getAllMemberUsers(long groupKey, int startRow, int rowCount, String sortColumn, boolean sortAscending)
            throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        List<Object> params = new ArrayList<Object>();
        // The keys from withMemberGroups, the group first, become the IN list, and their bind
        // values are added to params in the same order.
        String groups = inList(withMemberGroups(groupKey), params);
        // A null sort column sorts by login ascending whatever sortAscending says; otherwise
        // orderBy handles the column code.
        String order = sortColumn == null ? " order by usr_login" : orderBy(new String[] { sortColumn }, sortAscending);
        // distinct folds a user who belongs to several of the groups into one row; unlike
        // getMemberUsers, no priority is selected.
        return page("select distinct usr.usr_key, usr.usr_login, usr.usr_first_name, usr.usr_last_name, usr.usr_status"
                + " from usg usg, usr usr where usg.usr_key = usr.usr_key and usg.ugp_key in " + groups + order,
                startRow, rowCount, params);
    }

    public tcResultSet getUnassignedMemberUsers(long groupKey, Map filter) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        List<Object> params = new ArrayList<Object>();
        // Users with status Deleted are excluded, as are direct members; the group key is bound
        // before filter's values, matching the order of the placeholders.
        params.add(groupKey);
        return result("select usr.* from usr usr where usr.usr_status <> 'Deleted' and usr.usr_key not in"
                + " (select usr_key from usg where ugp_key = ?)" + filter(filter, params) + " order by usr.usr_login",
                params.toArray());
    }

    public void increaseMemberUserPriority(long targetGroupKey, long memberUserKey)
            throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException {
        // Reads the current priority, counting null as 0, and writes it plus one; for example, 3
        // becomes 4. The read and the write are separate statements.
        setMemberUserPriority(targetGroupKey, memberUserKey, userPriority(targetGroupKey, memberUserKey) + 1);
    }

    public void decreaseMemberUserPriority(long groupKey, long memberKey)
            throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException {
        setMemberUserPriority(groupKey, memberKey, userPriority(groupKey, memberKey) - 1);
    }

    public void setMemberUserPriority(long targetGroupKey, long memberUserKey, int memberPriority)
            throws tcAPIException, tcGroupNotFoundException, tcUserNotFoundException {
        checkGroup(targetGroupKey);
        // The update count stands in for a membership check: zero rows means the user is no direct
        // member, reported as tcUserNotFoundException.
        if (update("update usg set usg_priority = ? where ugp_key = ? and usr_key = ?", Integer.valueOf(memberPriority),
                targetGroupKey, memberUserKey) == 0) {
            throw new tcUserNotFoundException("User " + memberUserKey + " is no member of group " + targetGroupKey);
        }
    }

    // ---- member groups ----

    public void addMemberGroup(long groupKey, long memberGroupKey)
            throws tcAPIException, tcGroupNotFoundException, tcInvalidMemberGroupException, tcMemberGroupNotFoundException {
        checkGroup(groupKey);
        if (!exists("select ugp_key from ugp where ugp_key = ?", memberGroupKey)) {
            throw new tcMemberGroupNotFoundException("Group " + memberGroupKey + " not found");
        }
        // Refuses a group as its own member and any member whose member groups, at any depth,
        // include the group. For example, if B already contains A, adding B to A would close a
        // cycle and throws.
        if (groupKey == memberGroupKey || withMemberGroups(memberGroupKey).contains(groupKey)) {
            throw new tcInvalidMemberGroupException("Group " + memberGroupKey + " cannot be a member of group " + groupKey);
        }
        // An existing link is left as it is, so a repeated add changes nothing and keeps the old
        // priority.
        if (!exists("select ugp_key from gpg where ugp_key = ? and gpg_ugp_key = ?", groupKey, memberGroupKey)) {
            // New links start with priority 0, and both timestamps are set to the current time.
            update("insert into gpg (ugp_key, gpg_ugp_key, gpg_priority, gpg_create, gpg_update)"
                    + " values (?, ?, 0, current_timestamp, current_timestamp)", groupKey, memberGroupKey);
        }
    }

    public void addMemberGroups(long groupKey, long[] memberGroupKeys) throws tcAPIException, tcGroupNotFoundException,
            tcInvalidMemberGroupException, tcMemberGroupNotFoundException, tcBulkException {
        for (long memberGroupKey : memberGroupKeys) {
            addMemberGroup(groupKey, memberGroupKey);
        }
    }

    public void removeMemberGroup(long targetGroupKey, long memberGroupKey)
            throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException {
        checkGroup(targetGroupKey);
        // The delete count stands in for an existence check, so zero deleted rows throws
        // tcMemberGroupNotFoundException.
        if (update("delete from gpg where ugp_key = ? and gpg_ugp_key = ?", targetGroupKey, memberGroupKey) == 0) {
            throw new tcMemberGroupNotFoundException("Group " + memberGroupKey + " is no member of group " + targetGroupKey);
        }
    }

    public void removeMemberGroups(long groupKey, long[] memberGroupKeys) throws tcAPIException, tcGroupNotFoundException,
            tcMemberGroupNotFoundException, tcInvalidMemberGroupException, tcBulkException {
        for (long memberGroupKey : memberGroupKeys) {
            removeMemberGroup(groupKey, memberGroupKey);
        }
    }

    public tcResultSet getMemberGroups(long groupKey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        return result("select " + GROUP_COLUMNS + ", gpg.gpg_priority from gpg gpg, ugp ugp"
                + " where gpg.gpg_ugp_key = ugp.ugp_key and gpg.ugp_key = ? order by ugp.ugp_name", groupKey);
    }

    /**
     * The member groups of the group and of its member groups, at any depth.
     */
    public tcResultSet getAllMemberGroups(long groupKey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        List<Long> groups = withMemberGroups(groupKey);
        // withMemberGroups lists the group itself first; remove takes a Long, so it removes by
        // value rather than by index, leaving only the members.
        groups.remove(Long.valueOf(groupKey));
        return groupsResult(groups);
    }

    public tcDataSetData getAllMemberGroupsData(long groupKey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        List<Long> groups = withMemberGroups(groupKey);
        groups.remove(Long.valueOf(groupKey));
        List<Object> params = new ArrayList<Object>();
        // With no member groups the IN list is (null), which matches no row, so the data set is
        // empty.
        return query("select " + GROUP_COLUMNS + " from ugp ugp where ugp.ugp_key in " + inList(groups, params)
                + " order by ugp.ugp_name", params.toArray()).getDataSetData();
    }

    /**
     * The groups the group is a member of, at any depth.
     */
    public tcResultSet getAllParentGroups(long groupKey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        List<Long> parents = new ArrayList<Long>();
        // This is a breadth-first walk up gpg: each round takes the first waiting group and queues
        // the groups that list it as a member. For example, with C in B and B in A, starting from
        // C gives [B, A]. The start group is never added, which ends the walk if the links loop
        // back to it.
        List<Long> next = new ArrayList<Long>(Collections.singletonList(groupKey));
        while (!next.isEmpty()) {
            Long current = next.remove(0);
            for (Long parent : longs(query("select ugp_key from gpg where gpg_ugp_key = ?", current), "ugp_key")) {
                if (!parents.contains(parent) && parent.longValue() != groupKey) {
                    parents.add(parent);
                    next.add(parent);
                }
            }
        }
        return groupsResult(parents);
    }

    public tcResultSet getUnassignedMemberGroups(long groupKey, Map filter) throws tcAPIException, tcGroupNotFoundException {
        // checkGroup makes an unknown group throw here; findUnAssignedGroups alone would not check
        // it.
        checkGroup(groupKey);
        return findUnAssignedGroups(filter, groupKey);
    }

    public void increaseMemberGroupPriority(long targetGroupKey, long memberGroupKey)
            throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException {
        // groupPriority throws before any write when the link does not exist, and a null priority
        // counts as 0, so it becomes 1.
        setMemberGroupPriority(targetGroupKey, memberGroupKey, groupPriority(targetGroupKey, memberGroupKey) + 1);
    }

    public void decreaseMemberGroupPriority(long groupKey, long memberKey)
            throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException {
        // Lowers the priority by one, so a priority of 0 becomes -1.
        setMemberGroupPriority(groupKey, memberKey, groupPriority(groupKey, memberKey) - 1);
    }

    public void setMemberGroupPriority(long targetGroupKey, long memberGroupKey, int memberPriority)
            throws tcAPIException, tcGroupNotFoundException, tcMemberGroupNotFoundException {
        checkGroup(targetGroupKey);
        // Also stamps gpg_update; zero updated rows means there is no such link.
        if (update("update gpg set gpg_priority = ?, gpg_update = current_timestamp where ugp_key = ? and gpg_ugp_key = ?",
                Integer.valueOf(memberPriority), targetGroupKey, memberGroupKey) == 0) {
            throw new tcMemberGroupNotFoundException("Group " + memberGroupKey + " is no member of group " + targetGroupKey);
        }
    }

    // ---- users and groups together ----

    /**
     * The direct member users and member groups, each row with its member type ("User" or
     * "Group"), key and name.
     */
    public tcResultSet getAllMemberUsersAndGroups(long groupKey) throws tcAPIException, tcGroupNotFoundException {
        return getAllMemberUsersAndGroups(groupKey, 0, 0, null, true);
    }

    public tcResultSet getAllMemberUsersAndGroups(long groupKey, int startRow, int endRow, String sortColumn,
            boolean ascending) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        List<Object> params = new ArrayList<Object>();
        // One bind value for each of the two " = ?" fragments in membersQuery, the users'
        // placeholder first and the groups' second.
        params.add(groupKey);
        params.add(groupKey);
        // memberOrder sorts on the union's columns, by member_name ascending by default.
        return page(membersQuery(" = ?", " = ?") + memberOrder(sortColumn, ascending), startRow, endRow, params);
    }

    /**
     * The member users and member groups of the group and of its member groups, at any depth.
     */
    public tcResultSet getAllMembers(long groupKey) throws tcAPIException, tcGroupNotFoundException {
        return getAllMembers(groupKey, 0, 0, null, true);
    }

    public tcResultSet getAllMembers(long groupKey, int startRow, int endRow, String sortColumn, boolean ascending)
            throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        List<Long> groups = withMemberGroups(groupKey);
        List<Object> params = new ArrayList<Object>();
        // The same key list is bound twice, in text order: first for the users' groups, then for
        // the owners in gpg. For example, a group with one member group gives four bind values,
        // and the member groups of every group in the set are listed, so all depths are covered.
        String userGroups = inList(groups, params);
        String memberGroups = inList(groups, params);
        return page(membersQuery(" in " + userGroups, " in " + memberGroups) + memberOrder(sortColumn, ascending),
                startRow, endRow, params);
    }

    // ---- administrators ----

    public tcResultSet getAdministrators(long groupKey) throws tcGroupNotFoundException, tcAPIException {
        checkGroup(groupKey);
        // Administrator groups are the gpp_ugp_key side of the link, listed with their write and
        // delete flags.
        return result("select ugp.ugp_key, ugp.ugp_name, gpp.gpp_write, gpp.gpp_delete from gpp gpp, ugp ugp"
                + " where gpp.gpp_ugp_key = ugp.ugp_key and gpp.ugp_key = ? order by ugp.ugp_name", groupKey);
    }

    /**
     * The administrator groups of the groups that match the criteria.
     */
    public tcResultSet getAdministrators(Map searchCriteria) throws tcGroupNotFoundException, tcAPIException {
        List<Object> params = new ArrayList<Object>();
        // group_key is the administered group and ugp_key is the administrator, so rows from
        // different matched groups can be told apart.
        return result("select gpp.ugp_key as group_key, ugp.ugp_key, ugp.ugp_name, gpp.gpp_write, gpp.gpp_delete"
                + " from gpp gpp, ugp ugp where gpp.gpp_ugp_key = ugp.ugp_key and gpp.ugp_key in"
                + " (select ugp_key from ugp where 1 = 1" + filter(searchCriteria, params) + ") order by ugp.ugp_name",
                params.toArray());
    }

    public tcResultSet getUnassignedAdministrators(long groupKey) throws tcGroupNotFoundException, tcAPIException {
        checkGroup(groupKey);
        // Lists every group that does not yet administer the group, the group itself included.
        return result("select ugp.ugp_key, ugp.ugp_name from ugp ugp where ugp.ugp_key not in"
                + " (select gpp_ugp_key from gpp where ugp_key = ?) order by ugp.ugp_name", groupKey);
    }

    /**
     * The groups that administer none of the groups that match the criteria.
     */
    public tcResultSet getUnassignedAdministrators(Map groupAttributes) throws tcGroupNotFoundException, tcAPIException {
        List<Object> params = new ArrayList<Object>();
        return result("select ugp.ugp_key, ugp.ugp_name from ugp ugp where ugp.ugp_key not in (select gpp.gpp_ugp_key"
                + " from gpp gpp where gpp.ugp_key in (select ugp_key from ugp where 1 = 1" + filter(groupAttributes, params)
                + ")) order by ugp.ugp_name", params.toArray());
    }

    public void addAdministrator(long groupKey, long adminGroupKey, boolean canWrite, boolean canDelete)
            throws tcGroupNotFoundException, tcAdminGroupInvalidException, tcAPIException {
        checkGroup(groupKey);
        if (!exists("select ugp_key from ugp where ugp_key = ?", adminGroupKey)) {
            throw new tcAdminGroupInvalidException("Group " + adminGroupKey + " not found");
        }
        // Unlike the other add methods, an existing link throws here instead of being skipped.
        if (exists("select ugp_key from gpp where ugp_key = ? and gpp_ugp_key = ?", groupKey, adminGroupKey)) {
            throw new tcAdminGroupInvalidException("Group " + adminGroupKey + " already administers group " + groupKey);
        }
        // The rights are stored as "1" or "0" through flag.
        update("insert into gpp (ugp_key, gpp_ugp_key, gpp_write, gpp_delete, gpp_create, gpp_update)"
                + " values (?, ?, ?, ?, current_timestamp, current_timestamp)", groupKey, adminGroupKey, flag(canWrite),
                flag(canDelete));
    }

    public void addAdministrators(long groupKey, long[] rmUserKeys, boolean[] administrative, boolean[] allGroups)
            throws tcGroupNotFoundException, tcAdminGroupInvalidException, tcAPIException, tcBulkException {
        // rmUserKeys holds administrator group keys, and administrative[i] and allGroups[i] are
        // passed as the write and delete rights. The flag arrays are read at the same index as the
        // keys, so they must be at least as long, or ArrayIndexOutOfBoundsException is thrown part
        // way through.
        for (int i = 0; i < rmUserKeys.length; i++) {
            addAdministrator(groupKey, rmUserKeys[i], administrative[i], allGroups[i]);
        }
    }

    public void updateAdministrator(long groupKey, long adminGroupKey, boolean canWrite, boolean canDelete)
            throws tcGroupNotFoundException, tcAdminNotFoundException, tcAPIException {
        checkGroup(groupKey);
        // Zero updated rows means there is no such link, reported as tcAdminNotFoundException.
        if (update("update gpp set gpp_write = ?, gpp_delete = ?, gpp_update = current_timestamp"
                + " where ugp_key = ? and gpp_ugp_key = ?", flag(canWrite), flag(canDelete), groupKey, adminGroupKey) == 0) {
            throw new tcAdminNotFoundException("Group " + adminGroupKey + " does not administer group " + groupKey);
        }
    }

    public void updateAdministrators(long groupKey, long[] adminGroupKeys, boolean[] canWrite, boolean[] canDelete)
            throws tcGroupNotFoundException, tcAdminNotFoundException, tcAPIException, tcBulkException {
        // canWrite and canDelete are read at the same index as the keys and must be at least as
        // long as adminGroupKeys.
        for (int i = 0; i < adminGroupKeys.length; i++) {
            updateAdministrator(groupKey, adminGroupKeys[i], canWrite[i], canDelete[i]);
        }
    }

    public void removeAdministrator(long groupKey, long adminGroupKey)
            throws tcGroupNotFoundException, tcAdminNotFoundException, tcAPIException {
        checkGroup(groupKey);
        if (update("delete from gpp where ugp_key = ? and gpp_ugp_key = ?", groupKey, adminGroupKey) == 0) {
            throw new tcAdminNotFoundException("Group " + adminGroupKey + " does not administer group " + groupKey);
        }
    }

    public void removeAdministrators(long groupKey, long[] adminGroupKeys)
            throws tcGroupNotFoundException, tcAdminNotFoundException, tcAPIException, tcBulkException {
        for (long adminGroupKey : adminGroupKeys) {
            removeAdministrator(groupKey, adminGroupKey);
        }
    }

    // ---- access policies ----

    public tcResultSet getAssignedProvisionPolicies(long groupKey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        return result("select pol.* from pol pol, pog pog where pog.pol_key = pol.pol_key and pog.ugp_key = ?"
                + " order by pol.pol_name", groupKey);
    }

    public tcResultSet getUnassignedProvisionPolicies(long objectKey) throws tcAPIException, tcGroupNotFoundException {
        // objectKey is the group key: it is checked with checkGroup and bound as ugp_key.
        checkGroup(objectKey);
        return result("select pol.* from pol pol where pol.pol_key not in (select pol_key from pog where ugp_key = ?)"
                + " order by pol.pol_name", objectKey);
    }

    public tcResultSet getAllProvisionPolicies() throws tcAPIException {
        return result("select pol.* from pol pol order by pol.pol_name");
    }

    public void addProvisionPolicy(long groupsDataKey, long requestProvPolKey)
            throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException {
        checkGroup(groupsDataKey);
        // The policy must exist in pol; an existing link is skipped without error.
        if (!exists("select pol_key from pol where pol_key = ?", requestProvPolKey)) {
            throw new tcPolicyNotFoundException("Access policy " + requestProvPolKey + " not found");
        }
        if (!exists("select pol_key from pog where pol_key = ? and ugp_key = ?", requestProvPolKey, groupsDataKey)) {
            update("insert into pog (pol_key, ugp_key) values (?, ?)", requestProvPolKey, groupsDataKey);
        }
    }

    public void addProvisionPolicies(long groupkey, long[] objectKeys)
            throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException, tcBulkException {
        for (long policyKey : objectKeys) {
            addProvisionPolicy(groupkey, policyKey);
        }
    }

    public void removeProvisionPolicy(long groupkey, long objectKey)
            throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException {
        checkGroup(groupkey);
        // Zero deleted rows means the policy was not linked to the group.
        if (update("delete from pog where pol_key = ? and ugp_key = ?", objectKey, groupkey) == 0) {
            throw new tcPolicyNotFoundException("Access policy " + objectKey + " is not assigned to group " + groupkey);
        }
    }

    public void removeProvisionPolicies(long groupKey, long[] policyKeys)
            throws tcAPIException, tcGroupNotFoundException, tcPolicyNotFoundException, tcBulkException {
        for (long policyKey : policyKeys) {
            removeProvisionPolicy(groupKey, policyKey);
        }
    }

    // ---- membership rules ----

    public void addMembershipRule(long groupkey, long objectKey) throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException {
        checkGroup(groupkey);
        // objectKey is the rule key and is checked against rul; an existing rug link is left
        // alone.
        if (!exists("select rul_key from rul where rul_key = ?", objectKey)) {
            throw new tcRuleNotFoundException("Rule " + objectKey + " not found");
        }
        if (!exists("select rul_key from rug where rul_key = ? and ugp_key = ?", objectKey, groupkey)) {
            update("insert into rug (rul_key, ugp_key) values (?, ?)", objectKey, groupkey);
        }
    }

    public void addMembershipRules(long groupkey, long[] objectKeys)
            throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException, tcBulkException {
        for (long ruleKey : objectKeys) {
            addMembershipRule(groupkey, ruleKey);
        }
    }

    public void removeMembershipRule(long groupkey, long objectKey)
            throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException {
        checkGroup(groupkey);
        // Zero deleted rows means the rule was not linked to the group.
        if (update("delete from rug where rul_key = ? and ugp_key = ?", objectKey, groupkey) == 0) {
            throw new tcRuleNotFoundException("Rule " + objectKey + " is not assigned to group " + groupkey);
        }
    }

    public void removeMembershipRules(long groupkey, long[] objectKeys)
            throws tcAPIException, tcGroupNotFoundException, tcRuleNotFoundException, tcBulkException {
        for (long ruleKey : objectKeys) {
            removeMembershipRule(groupkey, ruleKey);
        }
    }

    public tcResultSet getAssignedMembershipRules(long groupkey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupkey);
        return result("select rul.* from rul rul, rug rug where rug.rul_key = rul.rul_key and rug.ugp_key = ?"
                + " order by rul.rul_key", groupkey);
    }

    /**
     * The rules assigned to the groups that match the criteria.
     */
    public tcResultSet findAssignedMembershipRules(Map searchCriteria) throws tcAPIException, tcGroupNotFoundException {
        List<Object> params = new ArrayList<Object>();
        // rug.ugp_key is selected so each row shows which matched group holds the rule; a rule on
        // two matched groups appears twice.
        return result("select rug.ugp_key, rul.* from rul rul, rug rug where rug.rul_key = rul.rul_key and rug.ugp_key in"
                + " (select ugp_key from ugp where 1 = 1" + filter(searchCriteria, params) + ") order by rul.rul_key",
                params.toArray());
    }

    public tcResultSet getUnassignedMembershipRules(long groupkey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupkey);
        return result("select rul.* from rul rul where rul.rul_key not in (select rul_key from rug where ugp_key = ?)"
                + " order by rul.rul_key", groupkey);
    }

    /**
     * The rules assigned to none of the groups that match the criteria.
     */
    public tcResultSet findUnassignedMembershipRules(Map searchCriteria) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        return result("select rul.* from rul rul where rul.rul_key not in (select rug.rul_key from rug rug"
                + " where rug.ugp_key in (select ugp_key from ugp where 1 = 1" + filter(searchCriteria, params)
                + ")) order by rul.rul_key", params.toArray());
    }

    public tcResultSet getAllMembershipRules() throws tcAPIException {
        return result("select rul.* from rul rul order by rul.rul_key");
    }

    // ---- forms, menu items and data object permissions ----

    /**
     * Gives the group the form (sdk) in the version (sdl) with the priority and access rights.
     */
    public void addForm(long targetGroupKey, long formKey, long parameterKey, int childTableCaption, int formIsDisplayed)
            throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException {
        checkGroup(targetGroupKey);
        // A form already given to the group is not inserted again and keeps its version, priority
        // and rights.
        checkForm(formKey);
        if (!exists("select sdk_key from fug where ugp_key = ? and sdk_key = ?", targetGroupKey, formKey)) {
            // parameterKey is stored as sdl_key, childTableCaption as fug_priority and
            // formIsDisplayed as fug_access_rights.
            update("insert into fug (ugp_key, sdk_key, sdl_key, fug_priority, fug_access_rights) values (?, ?, ?, ?, ?)",
                    targetGroupKey, formKey, parameterKey, childTableCaption, formIsDisplayed);
        }
    }

    public void addForms(long targetGroupKey, long[] formKey, long[] parameterKey, int[] childTableCaption, int[] formIsDisplayed)
            throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException {
        for (int i = 0; i < formKey.length; i++) {
            addForm(targetGroupKey, formKey[i], parameterKey[i], childTableCaption[i], formIsDisplayed[i]);
        }
    }

    public void removeForm(long groupKey, long withGroupKey) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException {
        checkGroup(groupKey);
        // withGroupKey is the form key, matched against fug.sdk_key; zero deleted rows throws
        // tcFormNotFoundException.
        if (update("delete from fug where ugp_key = ? and sdk_key = ?", groupKey, withGroupKey) == 0) {
            throw new tcFormNotFoundException("Form " + withGroupKey + " is not assigned to group " + groupKey);
        }
    }

    public void removeForms(long groupKey, long[] withGroupKeys)
            throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException {
        for (long formKey : withGroupKeys) {
            removeForm(groupKey, formKey);
        }
    }

    public tcResultSet getAssignedForms(long groupKey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        return result("select " + FORM_COLUMNS + ", fug.sdl_key, fug.fug_priority, fug.fug_access_rights from sdk sdk, fug fug"
                + " where fug.sdk_key = sdk.sdk_key and fug.ugp_key = ? order by sdk.sdk_name", groupKey);
    }

    public tcResultSet getUnassignedForms(long groupKey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        // The "sdk_key is not null" condition keeps a null in the subquery from making not in
        // match no form at all.
        return result("select " + FORM_COLUMNS + " from sdk sdk where sdk.sdk_key not in (select sdk_key from fug"
                + " where ugp_key = ? and sdk_key is not null) order by sdk.sdk_name", groupKey);
    }

    public tcResultSet getAllForms() throws tcAPIException {
        return result("select " + FORM_COLUMNS + " from sdk sdk order by sdk.sdk_name");
    }

    /**
     * Gives the group the form as a menu item.
     */
    public void addMenuItem(long groupsDataKey, long adminGroupDataKey) throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException {
        checkGroup(groupsDataKey);
        // adminGroupDataKey is the form key: it is checked as a form and stored as sdk_key; an
        // existing menu item is skipped.
        checkForm(adminGroupDataKey);
        if (!exists("select sdk_key from group_menu_item where ugp_key = ? and sdk_key = ?", groupsDataKey, adminGroupDataKey)) {
            update("insert into group_menu_item (ugp_key, sdk_key) values (?, ?)", groupsDataKey, adminGroupDataKey);
        }
    }

    public void addMenuItems(long groupsDataKey, long[] adminGroupDataKeys)
            throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException {
        for (long formKey : adminGroupDataKeys) {
            addMenuItem(groupsDataKey, formKey);
        }
    }

    public void removeMenuItem(long groupsDataKey, long adminGroupDataKey)
            throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException {
        checkGroup(groupsDataKey);
        if (update("delete from group_menu_item where ugp_key = ? and sdk_key = ?", groupsDataKey, adminGroupDataKey) == 0) {
            throw new tcFormNotFoundException("Menu item " + adminGroupDataKey + " is not assigned to group " + groupsDataKey);
        }
    }

    public void removeMenuItems(long groupsDataKey, long[] adminGroupDataKeys)
            throws tcAPIException, tcGroupNotFoundException, tcFormNotFoundException, tcBulkException {
        for (long formKey : adminGroupDataKeys) {
            removeMenuItem(groupsDataKey, formKey);
        }
    }

    public tcResultSet getAssignedMenuItems(long groupsDataKey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupsDataKey);
        return result("select " + FORM_COLUMNS + " from sdk sdk, group_menu_item mnu where mnu.sdk_key = sdk.sdk_key"
                + " and mnu.ugp_key = ? order by sdk.sdk_name", groupsDataKey);
    }

    public tcResultSet getUnassignedMenuItems(long groupsDataKey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupsDataKey);
        return result("select " + FORM_COLUMNS + " from sdk sdk where sdk.sdk_key not in (select sdk_key from group_menu_item"
                + " where ugp_key = ?) order by sdk.sdk_name", groupsDataKey);
    }

    public tcResultSet getAllMenuItems() throws tcAPIException {
        // Menu items are drawn from the same form list as getAllForms.
        return getAllForms();
    }

    /**
     * Gives the group its insert, update and delete permissions on the data object.
     */
    public void addObjectPermission(long groupKey, long objectKey, boolean insertAllowed, boolean updateAllowed,
            boolean deleteAllowed) throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException {
        checkGroup(groupKey);
        if (!exists("select dob_key from dob where dob_key = ?", objectKey)) {
            throw new tcDataObjectNotFoundException("Data object " + objectKey + " not found");
        }
        // An existing permission row keeps its flags; only updateObjectPermission and
        // updateObjectPermissions change them.
        if (!exists("select dob_key from group_data_object_permission where ugp_key = ? and dob_key = ?", groupKey, objectKey)) {
            update("insert into group_data_object_permission (ugp_key, dob_key, insert_allowed, update_allowed, delete_allowed)"
                    + " values (?, ?, ?, ?, ?)", groupKey, objectKey, flag(insertAllowed), flag(updateAllowed), flag(deleteAllowed));
        }
    }

    public void addObjectPermissions(long groupKey, long[] objectKeys, boolean[] insertAllowed, boolean[] updateAllowed,
            boolean[] deleteAllowed) throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcBulkException {
        for (int i = 0; i < objectKeys.length; i++) {
            addObjectPermission(groupKey, objectKeys[i], insertAllowed[i], updateAllowed[i], deleteAllowed[i]);
        }
    }

    public void removeObjectPermission(long groupKey, long objectKey)
            throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException {
        checkGroup(groupKey);
        if (update("delete from group_data_object_permission where ugp_key = ? and dob_key = ?", groupKey, objectKey) == 0) {
            throw new tcDataObjectNotFoundException("Data object " + objectKey + " has no permissions of group " + groupKey);
        }
    }

    public void removeObjectPermissions(long groupKey, long[] objectKeys)
            throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException, tcBulkException {
        for (long objectKey : objectKeys) {
            removeObjectPermission(groupKey, objectKey);
        }
    }

    public tcResultSet getAssignedObjectPermissions(long groupKey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        return result("select dob.dob_key, dob.dob_name, " + PERMISSION_COLUMNS + " from dob dob, group_data_object_permission gdp"
                + " where gdp.dob_key = dob.dob_key and gdp.ugp_key = ? order by dob.dob_name", groupKey);
    }

    /**
     * The data object permissions of the groups that match the criteria.
     */
    public tcResultSet getAssignedObjectPermissions(Map attributeMap) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        // gdp.ugp_key shows which matched group holds each permission row.
        return result("select gdp.ugp_key, dob.dob_key, dob.dob_name, " + PERMISSION_COLUMNS + " from dob dob,"
                + " group_data_object_permission gdp where gdp.dob_key = dob.dob_key and gdp.ugp_key in"
                + " (select ugp_key from ugp where 1 = 1" + filter(attributeMap, params) + ") order by dob.dob_name",
                params.toArray());
    }

    public tcResultSet getUnassignedObjectPermissions(long groupKey) throws tcAPIException, tcGroupNotFoundException {
        checkGroup(groupKey);
        return result("select dob.dob_key, dob.dob_name from dob dob where dob.dob_key not in (select dob_key from"
                + " group_data_object_permission where ugp_key = ?) order by dob.dob_name", groupKey);
    }

    /**
     * The data objects on which none of the groups that match the criteria has permissions.
     */
    public tcResultSet getUnassignedObjectPermissions(Map attributeMap) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        return result("select dob.dob_key, dob.dob_name from dob dob where dob.dob_key not in (select gdp.dob_key from"
                + " group_data_object_permission gdp where gdp.ugp_key in (select ugp_key from ugp where 1 = 1"
                + filter(attributeMap, params) + ")) order by dob.dob_name", params.toArray());
    }

    public tcResultSet getAllObjectPermissions() throws tcAPIException {
        return result("select dob.dob_key, dob.dob_name from dob dob order by dob.dob_name");
    }

    /**
     * Sets the permission columns (insert_allowed, update_allowed, delete_allowed) that the column
     * codes of the map name.
     */
    public void updateObjectPermission(long groupKey, long objectKey, Map attributeMap)
            throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException {
        // The group and its permission row on the object must exist before any column is written,
        // even when the map is null.
        checkPermission(groupKey, objectKey);
        if (attributeMap == null) {
            return;
        }
        for (Iterator it = attributeMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            // The column code is mapped to a column name and lowercased before the check; for
            // example, a code that maps to INSERT_ALLOWED becomes insert_allowed and passes.
            String column = getColumnName(String.valueOf(entry.getKey())).toLowerCase();
            if (!PERMISSIONS.contains(column)) {
                throw new tcAPIException("Invalid attribute " + entry.getKey());
            }
            // Each entry runs its own update, so an invalid code later in the map throws after the
            // updates for earlier entries have run. Values are bound as given strings, not through
            // flag.
            update("update group_data_object_permission set " + column + " = ? where ugp_key = ? and dob_key = ?",
                    entry.getValue() == null ? null : String.valueOf(entry.getValue()), groupKey, objectKey);
        }
    }

    public void updateObjectPermissions(long groupKey, DataObjectPermissions[] objectPermissions)
            throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException {
        for (DataObjectPermissions permissions : objectPermissions) {
            // Each element is checked just before its update, so a missing permission row stops
            // the loop after the earlier elements' updates have run.
            checkPermission(groupKey, permissions.getDataObjectKey());
            // All three flags are overwritten from the element, as "1" or "0".
            update("update group_data_object_permission set insert_allowed = ?, update_allowed = ?, delete_allowed = ?"
                    + " where ugp_key = ? and dob_key = ?", flag(permissions.isInsertAllowed()),
                    flag(permissions.isUpdateAllowed()), flag(permissions.isDeleteAllowed()), groupKey,
                    permissions.getDataObjectKey());
        }
    }

    // ---- helpers ----

    private static RoleManager roles() {
        // The role manager is looked up from the platform on each call.
        return Platform.getService(RoleManager.class);
    }

    private void checkPermission(long groupKey, long objectKey)
            throws tcAPIException, tcGroupNotFoundException, tcDataObjectNotFoundException {
        checkGroup(groupKey);
        // A group with no permission row for the object counts as not found, for both update
        // paths.
        if (!exists("select dob_key from group_data_object_permission where ugp_key = ? and dob_key = ?", groupKey, objectKey)) {
            throw new tcDataObjectNotFoundException("Data object " + objectKey + " has no permissions of group " + groupKey);
        }
    }

    /**
     * The role attributes of the group column codes; a code that names no role attribute is an
     * invalid attribute.
     */
    private static HashMap<String, Object> roleAttributes(Map attributes) throws tcInvalidAttributeException {
        HashMap<String, Object> roleAttributes = new HashMap<String, Object>();
        // A null map gives an empty attribute map, which createGroup and updateGroup still pass to
        // a Role.
        if (attributes == null) {
            return roleAttributes;
        }
        for (Iterator it = attributes.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            String attribute = ROLE_ATTRIBUTES.get(entry.getKey());
            if (attribute == null) {
                throw new tcInvalidAttributeException("Invalid attribute " + entry.getKey());
            }
            Object value = entry.getValue();
            // Role Category Key and Role Owner Key values given as non-empty strings become Long,
            // so "12" becomes 12L; a non-numeric string throws NumberFormatException, and values
            // of other types pass through as they are.
            if (attribute.endsWith("Key") && value instanceof String && ((String) value).length() > 0) {
                value = Long.valueOf((String) value);
            }
            roleAttributes.put(attribute, value);
        }
        return roleAttributes;
    }

    /**
     * The group and its member groups at any depth, the group first.
     */
    private List<Long> withMemberGroups(long groupKey) throws tcAPIException {
        List<Long> groups = new ArrayList<Long>(Collections.singletonList(groupKey));
        // The list is both the result and the queue: the loop bound grows as members are appended,
        // so every added group is expanded in turn. The contains check keeps each group once, so a
        // cycle in gpg still ends. For example, A with member B and B with member C gives [A, B,
        // C].
        for (int i = 0; i < groups.size(); i++) {
            for (Long member : longs(query("select gpg_ugp_key from gpg where ugp_key = ?", groups.get(i)), "gpg_ugp_key")) {
                if (!groups.contains(member)) {
                    groups.add(member);
                }
            }
        }
        return groups;
    }

    private tcResultSet groupsResult(List<Long> groupKeys) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        // An empty key list yields the IN list (null), which matches nothing, so the result has no
        // rows.
        return result("select " + GROUP_COLUMNS + " from ugp ugp where ugp.ugp_key in " + inList(groupKeys, params)
                + " order by ugp.ugp_name", params.toArray());
    }

    /**
     * "(?, ?, ...)" for the keys, which are added to the parameters; "(null)" for none.
     */
    private static String inList(List<Long> keys, List<Object> params) {
        if (keys.isEmpty()) {
            // "in (null)" matches no row in SQL, since a comparison with null is never true.
            return "(null)";
        }
        StringBuilder sql = new StringBuilder("(");
        for (int i = 0; i < keys.size(); i++) {
            // For example, three keys give "(?, ?, ?)" and append those three keys to params in
            // the same order.
            sql.append(i == 0 ? "?" : ", ?");
            params.add(keys.get(i));
        }
        return sql.append(")").toString();
    }

    private static String membersQuery(String userGroups, String memberGroups) {
        // The two fragments complete usg.ugp_key and gpg.ugp_key, either as " = ?" or as " in
        // (...)". union drops duplicate rows, and the outer select lets memberOrder sort on
        // member_type, member_key or member_name.
        return "select * from (select distinct 'User' as member_type, usr.usr_key as member_key, usr.usr_login as member_name"
                + " from usg usg, usr usr where usg.usr_key = usr.usr_key and usg.ugp_key" + userGroups
                + " union select distinct 'Group' as member_type, ugp.ugp_key as member_key, ugp.ugp_name as member_name"
                + " from gpg gpg, ugp ugp where gpg.gpg_ugp_key = ugp.ugp_key and gpg.ugp_key" + memberGroups + ") members";
    }

    private static String memberOrder(String sortColumn, boolean ascending) throws tcAPIException {
        String column = sortColumn == null ? "member_name" : sortColumn;
        // The sort column is appended to the SQL text, so only word characters are allowed; a null
        // sort column uses member_name.
        if (!column.matches("\\w+")) {
            throw new tcAPIException("Invalid sort column " + sortColumn);
        }
        return " order by " + column + (ascending ? " asc" : " desc");
    }

    private int userPriority(long groupKey, long userKey) throws tcAPIException, tcUserNotFoundException {
        // The priority is read before the membership check; a missing membership throws either
        // way, and a null or empty priority counts as 0.
        String priority = first(query("select usg_priority from usg where ugp_key = ? and usr_key = ?", groupKey, userKey),
                "usg_priority");
        if (!exists("select usr_key from usg where ugp_key = ? and usr_key = ?", groupKey, userKey)) {
            throw new tcUserNotFoundException("User " + userKey + " is no member of group " + groupKey);
        }
        return priority == null || priority.length() == 0 ? 0 : Integer.parseInt(priority);
    }

    private int groupPriority(long groupKey, long memberGroupKey) throws tcAPIException, tcMemberGroupNotFoundException {
        // The link is checked first, so a missing link throws before its priority is read; a null
        // or empty priority counts as 0.
        if (!exists("select ugp_key from gpg where ugp_key = ? and gpg_ugp_key = ?", groupKey, memberGroupKey)) {
            throw new tcMemberGroupNotFoundException("Group " + memberGroupKey + " is no member of group " + groupKey);
        }
        String priority = first(query("select gpg_priority from gpg where ugp_key = ? and gpg_ugp_key = ?", groupKey,
                memberGroupKey), "gpg_priority");
        return priority == null || priority.length() == 0 ? 0 : Integer.parseInt(priority);
    }

    /**
     * This is the "1" or "0" form in which gpp rights and data object permissions are stored.
     */
    private static String flag(boolean value) {
        return value ? "1" : "0";
    }
}
