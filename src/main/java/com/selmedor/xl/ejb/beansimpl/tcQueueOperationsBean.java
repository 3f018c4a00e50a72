/*
 * Keeps queues in que and the groups bound to them in qum (members) and qug (administrators),
 * using the base class's exists, result, update, openRow and save with ? placeholders. Adding a
 * member or administrator first checks that the queue and group rows exist and that the pair is
 * not yet bound, then inserts. Updating or deleting a pair checks nothing beforehand and treats
 * zero affected rows as a missing pair. Each boolean access right is stored as "1" or "0" through
 * flag, the same strings the permission filter compares against.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicateQueueException;
import Thor.API.Exceptions.tcExistingAdministratorException;
import Thor.API.Exceptions.tcExistingMemberException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidParentException;
import Thor.API.Exceptions.tcInvalidPermissionsException;
import Thor.API.Exceptions.tcNotExistingAdministratorException;
import Thor.API.Exceptions.tcNotExistingMemberException;
import Thor.API.Exceptions.tcQueueNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.Operations.tcQueueOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcTableDataObj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Server-side queue operations on que (a queue with its parent in que_parent_key), qum (the
 * member groups of a queue with their write and delete access) and qug (the administrator groups
 * of a queue with their write and delete access). The users of a queue are the users of its
 * member groups.
 */
public class tcQueueOperationsBean extends tcTableOperationsBase implements tcQueueOperationsIntf {

    /**
     * Columns every queue lookup returns, in this order; the queries alias que as que so the
     * prefixes resolve, and the two per-group and per-user lookups select them after distinct.
     */
    private static final String QUEUE_COLUMNS = "que.que_key, que.que_name, que.que_description, que.que_parent_key";

    public tcQueueOperationsBean() {
        super("tcQueueOperations");
    }

    // ---- queues ----

    /**
     * A parent key of 0 makes a root queue.
     */
    public long createQueue(String queueName, String queueDescription, long parentQueueKey)
            throws tcAPIException, tcInvalidParentException, tcDuplicateQueueException {
        // The parent is checked before the name, so a call with both a missing parent and a taken
        // name reports the parent; a parent key of 0 skips the lookup altogether.
        if (parentQueueKey != 0 && !exists("select que_key from que where que_key = ?", parentQueueKey)) {
            throw new tcInvalidParentException("Queue " + parentQueueKey + " not found");
        }
        // Names must be unique across all queues, not only among siblings, because the lookup has
        // no parent condition.
        if (exists("select que_key from que where que_name = ?", queueName)) {
            throw new tcDuplicateQueueException("Queue " + queueName + " already exists");
        }
        tcTableDataObj row = openRow("que", 0);
        row.setString("que_name", queueName);
        row.setString("que_description", queueDescription);
        // A root is stored with a null parent column, which is exactly what getRootQueues selects
        // with is null; any other key is stored as its decimal string, e.g. 42 as "42".
        row.setString("que_parent_key", parentQueueKey == 0 ? null : String.valueOf(parentQueueKey));
        save(row);
        // The key is read back from the row only after save, so it is the key the stored row ended
        // up with.
        return Long.parseLong(row.getKeyValue());
    }

    /**
     * Sets the queue's columns that the column codes of the map name.
     */
    public void editQueue(long queueKey, Map attributeMap) throws tcAPIException, tcInvalidAttributeException {
        // A missing key is reported as tcAPIException before openRow is reached, so setColumns
        // never works on a row that is not in que.
        if (!exists("select que_key from que where que_key = ?", queueKey)) {
            throw new tcAPIException("Queue " + queueKey + " not found");
        }
        tcTableDataObj row = openRow("que", queueKey);
        setColumns(row, attributeMap);
        save(row);
    }

    public tcResultSet findQueues(Map criteria) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        // where 1 = 1 gives the fragment from filter a condition to follow; filter appends its
        // placeholder values to params, which are then bound in the same order.
        return result("select " + QUEUE_COLUMNS + " from que que where 1 = 1" + filter(criteria, params)
                + " order by que.que_name", params.toArray());
    }

    public tcResultSet getRootQueues(Map criteria) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        // Same query as findQueues but limited to queues stored with a null parent, that is, those
        // created with parent key 0.
        return result("select " + QUEUE_COLUMNS + " from que que where que.que_parent_key is null" + filter(criteria, params)
                + " order by que.que_name", params.toArray());
    }

    public tcResultSet getChildQueues(long queueKey) throws tcAPIException, tcQueueNotFoundException {
        // A missing queue throws tcQueueNotFoundException, while an existing queue without
        // children gives an empty result.
        checkQueue(queueKey);
        return result("select " + QUEUE_COLUMNS + " from que que where que.que_parent_key = ? order by que.que_name", queueKey);
    }

    // ---- members ----

    public tcResultSet getMembers(long queueKey) throws tcAPIException, tcQueueNotFoundException {
        checkQueue(queueKey);
        // Joins each membership row to ugp so every row carries the group's name next to its
        // qum_write and qum_delete flags, ordered by group name.
        return result("select ugp.ugp_key, ugp.ugp_name, qum.qum_write, qum.qum_delete from qum qum, ugp ugp"
                + " where qum.ugp_key = ugp.ugp_key and qum.que_key = ? order by ugp.ugp_name", queueKey);
    }

    public tcResultSet getMemberUsersForQueue(long queueKey) throws tcAPIException, tcQueueNotFoundException {
        checkQueue(queueKey);
        // distinct is needed because a user in two member groups of the queue joins once per group
        // through usg; e.g. one user in member groups 3 and 4 would otherwise be listed twice.
        return result("select distinct usr.usr_key, usr.usr_login, usr.usr_first_name, usr.usr_last_name"
                + " from qum qum, usg usg, usr usr where qum.ugp_key = usg.ugp_key and usg.usr_key = usr.usr_key"
                + " and qum.que_key = ? order by usr.usr_login", queueKey);
    }

    /**
     * Makes the group a member of the queue with the given write and delete access.
     */
    public void addMember(long queueKey, long userKey, boolean canEnQueue, boolean canOverWrite)
            throws tcAPIException, tcExistingMemberException {
        // Both the queue and the group (the userKey argument is looked up in ugp) must exist, or
        // tcAPIException is thrown before the duplicate check runs.
        checkQueueAndGroup(queueKey, userKey);
        if (exists("select que_key from qum where que_key = ? and ugp_key = ?", queueKey, userKey)) {
            throw new tcExistingMemberException("Group " + userKey + " is already a member of queue " + queueKey);
        }
        // canEnQueue is stored in qum_write and canOverWrite in qum_delete, each as "1" or "0".
        update("insert into qum (que_key, ugp_key, qum_write, qum_delete) values (?, ?, ?, ?)", queueKey, userKey,
                flag(canEnQueue), flag(canOverWrite));
    }

    public void updateMember(long queueKey, long userKey, boolean canEnQueue, boolean canOverWrite)
            throws tcAPIException, tcNotExistingMemberException {
        // There is no prior lookup: the update count alone decides, so an unknown queue, an
        // unknown group and a group not bound to the queue all end in
        // tcNotExistingMemberException.
        if (update("update qum set qum_write = ?, qum_delete = ? where que_key = ? and ugp_key = ?", flag(canEnQueue),
                flag(canOverWrite), queueKey, userKey) == 0) {
            throw new tcNotExistingMemberException("Group " + userKey + " is no member of queue " + queueKey);
        }
    }

    public void deleteMember(long queueKey, long userKey) throws tcAPIException, tcNotExistingMemberException {
        // Same rule as updateMember: zero deleted rows means the pair was not bound.
        if (update("delete from qum where que_key = ? and ugp_key = ?", queueKey, userKey) == 0) {
            throw new tcNotExistingMemberException("Group " + userKey + " is no member of queue " + queueKey);
        }
    }

    /**
     * The queues the group is a member of. The two permissions are the read access ("1": any
     * membership) and the write access ("1": members with write access, "0": those without);
     * null or empty selects by neither.
     */
    public tcResultSet getQueuesForGroup(long groupKey, String groupName, String permissionType)
            throws tcAPIException, tcGroupNotFoundException, tcInvalidPermissionsException {
        checkGroup(groupKey);
        List<Object> params = new ArrayList<Object>();
        // The group key goes in first because its placeholder comes before any that the permission
        // fragment adds; params must follow placeholder order.
        params.add(groupKey);
        return result("select distinct " + QUEUE_COLUMNS + " from que que, qum qum where qum.que_key = que.que_key"
                + " and qum.ugp_key = ?" + permissions(groupName, permissionType, params) + " order by que.que_name",
                params.toArray());
    }

    /**
     * The queues of which a group of the user is a member, with the permissions of
     * getQueuesForGroup.
     */
    public tcResultSet getQueuesForMemberUser(long userKey, String userLogin, String permissionType)
            throws tcAPIException, tcUserNotFoundException, tcInvalidPermissionsException {
        checkUser(userKey);
        List<Object> params = new ArrayList<Object>();
        // The user key binds to usg.usr_key and, as in getQueuesForGroup, precedes the permission
        // fragment's value.
        params.add(userKey);
        // A user reaching one queue through two member groups yields two joined rows that distinct
        // folds into one; with a write filter, a queue is listed if any of those groups has the
        // matching qum_write.
        return result("select distinct " + QUEUE_COLUMNS + " from que que, qum qum, usg usg where qum.que_key = que.que_key"
                + " and qum.ugp_key = usg.ugp_key and usg.usr_key = ?" + permissions(userLogin, permissionType, params)
                + " order by que.que_name", params.toArray());
    }

    // ---- administrators ----

    public tcResultSet getAdministrators(long queueKey) throws tcAPIException, tcQueueNotFoundException {
        checkQueue(queueKey);
        // Same shape as getMembers, but reads qug and returns qug_write and qug_delete.
        return result("select ugp.ugp_key, ugp.ugp_name, qug.qug_write, qug.qug_delete from qug qug, ugp ugp"
                + " where qug.ugp_key = ugp.ugp_key and qug.que_key = ? order by ugp.ugp_name", queueKey);
    }

    /**
     * Makes the group an administrator of the queue with the given write and delete access.
     */
    public void addAdministrator(long queueKey, long userKey, boolean canAddChild, boolean canModifyShape)
            throws tcAPIException, tcExistingAdministratorException {
        // Same existence checks as addMember, then a duplicate check in qug; canAddChild is stored
        // in qug_write and canModifyShape in qug_delete.
        checkQueueAndGroup(queueKey, userKey);
        if (exists("select que_key from qug where que_key = ? and ugp_key = ?", queueKey, userKey)) {
            throw new tcExistingAdministratorException("Group " + userKey + " already administers queue " + queueKey);
        }
        update("insert into qug (que_key, ugp_key, qug_write, qug_delete) values (?, ?, ?, ?)", queueKey, userKey,
                flag(canAddChild), flag(canModifyShape));
    }

    public void updateAdministrator(long queueKey, long userKey, boolean canAddChild, boolean canModifyShape)
            throws tcAPIException, tcNotExistingAdministratorException {
        // As with members, zero updated rows alone signals that the group does not administer the
        // queue.
        if (update("update qug set qug_write = ?, qug_delete = ? where que_key = ? and ugp_key = ?", flag(canAddChild),
                flag(canModifyShape), queueKey, userKey) == 0) {
            throw new tcNotExistingAdministratorException("Group " + userKey + " does not administer queue " + queueKey);
        }
    }

    public void deleteAdministrator(long queueKey, long userKey) throws tcAPIException, tcNotExistingAdministratorException {
        // Zero deleted rows means there was no such administrator row to remove.
        if (update("delete from qug where que_key = ? and ugp_key = ?", queueKey, userKey) == 0) {
            throw new tcNotExistingAdministratorException("Group " + userKey + " does not administer queue " + queueKey);
        }
    }

    // ---- helpers ----

    private void checkQueue(long queueKey) throws tcAPIException, tcQueueNotFoundException {
        // Existence check for the read methods; unlike checkQueueAndGroup it throws the
        // queue-specific exception they declare.
        if (!exists("select que_key from que where que_key = ?", queueKey)) {
            throw new tcQueueNotFoundException("Queue " + queueKey + " not found");
        }
    }

    /**
     * The queue is checked before the group, and both failures surface as plain tcAPIException.
     */
    private void checkQueueAndGroup(long queueKey, long groupKey) throws tcAPIException {
        if (!exists("select que_key from que where que_key = ?", queueKey)) {
            throw new tcAPIException("Queue " + queueKey + " not found");
        }
        if (!exists("select ugp_key from ugp where ugp_key = ?", groupKey)) {
            throw new tcAPIException("Group " + groupKey + " not found");
        }
    }

    /**
     * The conditions of the read and write permissions ("1", "0", or null/empty for either).
     */
    private static String permissions(String read, String write, List<Object> params) throws tcInvalidPermissionsException {
        // Both values are validated before either is used, so an invalid write value throws even
        // when read is "0".
        checkPermission(read);
        checkPermission(write);
        // Read "0" yields a condition no row meets, so the result is empty whatever write is; read
        // "1", null and empty add nothing beyond the join itself.
        if ("0".equals(read)) {
            return " and 1 = 0";
        }
        // No write value means no condition and no parameter added.
        if (write == null || write.length() == 0) {
            return "";
        }
        // The value enters params at the point its placeholder is appended; e.g. write "0" gives "
        // and qum.qum_write = ?" bound to "0", selecting memberships without write access.
        params.add(write);
        return " and qum.qum_write = ?";
    }

    private static void checkPermission(String permission) throws tcInvalidPermissionsException {
        // Null and empty pass as no selection; anything else other than "1" or "0", such as "2" or
        // "true", throws.
        if (permission != null && permission.length() > 0 && !"1".equals(permission) && !"0".equals(permission)) {
            throw new tcInvalidPermissionsException("Invalid permission " + permission);
        }
    }

    /**
     * Produces the stored form of access flags that permissions later compares against qum_write.
     */
    private static String flag(boolean value) {
        return value ? "1" : "0";
    }
}
