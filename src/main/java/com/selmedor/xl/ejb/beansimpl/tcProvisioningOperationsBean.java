/*
 * Answers provisioning questions by building SQL over accounts, process instances and task
 * instances, with every caller value bound as a parameter in the same order as its placeholder.
 * Searches start from a fixed select ending in "where 1 = 1", append " and …" conditions while
 * adding to a parameter list, then hand both to the inherited query, filter, ordering and paging
 * helpers. Task lookups by assignee, manager or group all go through one shared task query.
 * Updates check that each task key exists first, then change it as a schedule item and save it, so
 * its handlers run. Unsupported members throw a tcAPIException built by one helper.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeNotFoundException;
import Thor.API.Exceptions.tcAwaitingApprovalDataCompletionException;
import Thor.API.Exceptions.tcAwaitingObjectDataCompletionException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcNotAtomicProcessException;
import Thor.API.Exceptions.tcNotProvisionedException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcRevocationNotAllowedException;
import Thor.API.Exceptions.tcStaleDataUpdateException;
import Thor.API.Exceptions.tcTaskNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.Operations.tcProvisioningOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server-side provisioning operations on the accounts (oiu, with their object instance obi and
 * status ost), the process instances (orc, of a user or of an organization) and the process
 * definitions (pkg) of resource objects (obj), and the task instances of the processes (osi with
 * their schedule rows sch, of the task definitions mil). The responses, history, archive, note
 * encryption, updatability and cancellation of tasks and the offlining of processes are not
 * supported, so those members fail.
 */
public class tcProvisioningOperationsBean extends tcTableOperationsBase implements tcProvisioningOperationsIntf {

    /**
     * Accounts with their object instance, resource object and user; ost is left-joined so an
     * account with no status row still appears, with a null ost_status. The trailing "where 1 = 1"
     * lets every added condition begin with " and".
     */
    private static final String ACCOUNTS = " from oiu oiu join obi obi on obi.obi_key = oiu.obi_key"
            + " join obj obj on obj.obj_key = obi.obj_key join usr usr on usr.usr_key = oiu.usr_key"
            + " left join ost ost on ost.ost_key = oiu.ost_key where 1 = 1";

    /**
     * Process instances with their definition and resource object; the left joins keep a process
     * whose definition or object row is missing, with null names.
     */
    private static final String PROCESSES = "select orc.orc_key, orc.orc_status, orc.usr_key, orc.pkg_key, pkg.pkg_name,"
            + " pkg.obj_key, obj.obj_name, orc.orc_create from orc orc left join pkg pkg on pkg.pkg_key = orc.pkg_key"
            + " left join obj obj on obj.obj_key = pkg.obj_key where 1 = 1";

    /**
     * The task instances (osi with their schedule row sch), with the task definition (mil) and the
     * process instance (orc) they belong to.
     */
    private static final String TASKS = "select osi.sch_key, osi.orc_key, osi.mil_key, mil.mil_name, sch.sch_status,"
            + " sch.sch_note, sch.sch_reason, sch.sch_data, sch.sch_actual_end, osi.osi_assign_type,"
            + " osi.osi_assigned_to_usr_key, osi.osi_assigned_to_ugp_key, orc.usr_key, orc.act_key, orc.pkg_key,"
            + " pkg.pkg_name, obj.obj_name from osi osi join sch sch on sch.sch_key = osi.sch_key left join mil mil"
            + " on mil.mil_key = osi.mil_key left join orc orc on orc.orc_key = osi.orc_key left join pkg pkg on"
            + " pkg.pkg_key = orc.pkg_key left join obj obj on obj.obj_key = pkg.obj_key where 1 = 1";

    /** The statuses of an open task: pending, rejected and waiting, as the provisioning queries count them. */
    private static final String[] OPEN = { "P", "R", "W" };

    public tcProvisioningOperationsBean() {
        super("tcProvisioningOperations");
    }

/**
 * Same search as the six-argument form; the extra flag does not change the query.
 */
public tcResultSet findObjects(String objectType, String[] statuses, String searchValue, String[] sortColumns, String[] columns, Map filter, boolean option) throws tcAPIException {
        return findObjects(objectType, statuses, searchValue, sortColumns, columns, filter);
    }

    /**
     * Builds the account search: the chosen columns, then one condition per given criterion, each
     * with its parameters appended in the order its placeholders appear.
     */
    public tcResultSet findObjects(String objectType, String[] statuses, String searchValue, String[] sortColumns, String[] columns, Map filter) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder("select " + select(columns) + ACCOUNTS);
        // A null or empty type, status list or search value adds no condition, so all of them
        // empty returns every account.
        if (objectType != null && objectType.length() > 0) {
            sql.append(" and obj.obj_type = ?");
            params.add(objectType);
        }
        // Two statuses, for example, give " and ost.ost_status in (?, ?)" with both values bound;
        // an account with no status row never matches a status list.
        if (statuses != null && statuses.length > 0) {
            sql.append(" and ost.ost_status in (");
            for (int i = 0; i < statuses.length; i++) {
                sql.append(i == 0 ? "?" : ", ?");
                params.add(statuses[i]);
            }
            sql.append(")");
        }
        // A "*" in the search value becomes the SQL wildcard, so "jo*" is matched as "jo%" against
        // both the resource name and the user login, ignoring case. The value is added twice
        // because the condition has two placeholders.
        if (searchValue != null && searchValue.length() > 0) {
            sql.append(" and (upper(obj.obj_name) like upper(?) or upper(usr.usr_login) like upper(?))");
            params.add(searchValue.replace('*', '%'));
            params.add(searchValue.replace('*', '%'));
        }
        // The filter's parameters are added after the ones above, matching where its text lands in
        // the statement.
        sql.append(filter(filter, params)).append(orderBy(sortColumns, true));
        return result(sql.toString(), params.toArray());
    }

    public tcResultSet findObjects(String objectType, String[] statuses, String searchValue, Map filter) throws tcAPIException {
        return findObjects(objectType, statuses, searchValue, null, null, filter);
    }

    /**
     * The passed key is matched against oiu.oiu_key, giving that account's object, process and
     * status; no row raises tcNotProvisionedException.
     */
    public tcResultSet getUserProvisioningProcessInformation(long userKey) throws tcAPIException, tcNotProvisionedException {
        tcResultSet rs = result("select oiu.oiu_key, oiu.obi_key, oiu.usr_key, oiu.orc_key, obi.obj_key, obj.obj_name,"
                + " ost.ost_status from oiu oiu join obi obi on obi.obi_key = oiu.obi_key join obj obj on obj.obj_key ="
                + " obi.obj_key left join ost ost on ost.ost_key = oiu.ost_key where oiu.oiu_key = ?", userKey);
        if (rs.getRowCount() == 0) {
            throw new tcNotProvisionedException("No provisioned resource " + userKey);
        }
        return rs;
    }

    /**
     * Reads the process instances of the given keys, ordered by key.
     */
    public tcResultSet getProcessInstanceData(List processInstanceKeys) throws tcAPIException {
        // An empty or null list still runs the query, with a condition no row meets, so the caller
        // gets an empty result with the usual columns instead of an invalid "in ()".
        if (processInstanceKeys == null || processInstanceKeys.isEmpty()) {
            return result(PROCESSES + " and 1 = 0");
        }
        StringBuilder sql = new StringBuilder(PROCESSES + " and orc.orc_key in (");
        for (int i = 0; i < processInstanceKeys.size(); i++) {
            sql.append(i == 0 ? "?" : ", ?");
        }
        List<Object> params = new ArrayList<Object>();
        // Each key passes through its text form, so an Integer 42, a Long 42 and the string "42"
        // all bind as Long 42; text that is not a number throws NumberFormatException.
        for (Object key : processInstanceKeys) {
            params.add(Long.valueOf(String.valueOf(key)));
        }
        return result(sql.append(") order by orc.orc_key").toString(), params.toArray());
    }

    /**
     * The existence check runs first, so an unknown key is reported as tcTaskNotFoundException
     * before the schedule item is opened.
     */
    public void updateTask(long taskInstanceKey, Map attributes) throws tcTaskNotFoundException, tcAPIException, tcAwaitingObjectDataCompletionException, tcAwaitingApprovalDataCompletionException {
        checkTask(taskInstanceKey);
        tcScheduleItem task = task(taskInstanceKey);
        try {
            // An attribute the task cannot take is reported as a general tcAPIException, which
            // this signature declares.
            setColumns(task, attributes);
        } catch (tcInvalidAttributeException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        save(task);
    }

    /**
     * Takes the same path as updateTask(long, Map).
     */
    public void updateTask(long taskInstanceKey, byte[] rowVersion, Map attributes) throws tcTaskNotFoundException, tcAPIException, tcAwaitingObjectDataCompletionException, tcAwaitingApprovalDataCompletionException, tcStaleDataUpdateException {
        updateTask(taskInstanceKey, attributes);
    }

    /**
     * Every open task, further narrowed to the given statuses when any are given. The two status
     * lists must both hold, so asking for a status outside the open ones returns nothing.
     */
    public tcResultSet findAllOpenProvisioningTasks(Map filter, String[] statuses) throws tcAPIException {
        return tasks("", new ArrayList<Object>(), filter, statuses, true, 0, 0, null, true);
    }

    /**
     * Runs the task again: a new pending instance of its task definition on its process instance
     * (osi_retry_for naming the task retried), whose handler runs on the insert, as the SoD
     * check's background task retries the SoD checker task. Returns the new task's key.
     */
    public String retryTask(long taskInstanceKey) throws tcTaskNotFoundException, tcAPIException {
        // Checked before the osi row is read, so the read below always finds the task's row.
        checkTask(taskInstanceKey);
        tcDataSet task = query("select orc_key, mil_key, tos_key, pkg_key, act_key from osi where sch_key = ?",
                taskInstanceKey);
        try {
            // The new task takes the retried task's process instance, task definition and its tos,
            // pkg and act keys.
            tcScheduleItem retry = pendingTask(task.getString("orc_key"), task.getString("mil_key"), task);
            retry.setString("osi_retry_for", String.valueOf(taskInstanceKey));
            save(retry);
            // The new key is read after saving, since the item was built with none.
            return retry.getString("sch_key");
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * Retries each task (an unknown one refused before any is retried); the new task's key by
     * the key of the task retried.
     */
    public Map retryTasks(long[] taskInstanceKeys) throws tcTaskNotFoundException, tcBulkException, tcAPIException {
        // All keys are checked before the first retry, so one unknown key leaves no task retried.
        for (long key : taskInstanceKeys) {
            checkTask(key);
        }
        Map<String, String> retries = new HashMap<String, String>();
        // A key given twice is retried twice, and the map keeps the key of the later retry.
        for (long key : taskInstanceKeys) {
            retries.put(String.valueOf(key), retryTask(key));
        }
        return retries;
    }

    public tcResultSet getAssignedOpenProvisioningTasks(long userKey, Map filter, String[] statuses) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        return assignedTasks(userKey, filter, statuses, true, 0, 0, null, true);
    }

    /**
     * Only processes with no user are taken, so these are the organization's own processes and not
     * those of its users. The inner joins leave out processes without a definition or object. No
     * row raises tcNotProvisionedException.
     */
    public tcResultSet getOrganizationProvisioningProcessInformation(long organizationKey) throws tcAPIException, tcNotProvisionedException {
        tcResultSet rs = result("select orc.orc_key, orc.act_key, orc.orc_status, orc.pkg_key, pkg.pkg_name, pkg.obj_key,"
                + " obj.obj_name, orc.orc_create from orc orc join pkg pkg on pkg.pkg_key = orc.pkg_key join obj obj on"
                + " obj.obj_key = pkg.obj_key where orc.act_key = ? and orc.usr_key is null order by obj.obj_name",
                organizationKey);
        if (rs.getRowCount() == 0) {
            throw new tcNotProvisionedException("No resource provisioned to organization " + organizationKey);
        }
        return rs;
    }

    /**
     * One process instance; the not-found case raises a tcAPIException, as the declared exceptions
     * have no process-not-found type.
     */
    public tcResultSet getProcessDetail(long processInstanceKey) throws tcAPIException, tcNotAtomicProcessException {
        tcResultSet rs = result(PROCESSES + " and orc.orc_key = ?", processInstanceKey);
        if (rs.getRowCount() == 0) {
            throw new tcAPIException("Process instance " + processInstanceKey + " not found");
        }
        return rs;
    }

    /**
     * The account join is a left join, so an instance gives one row per account on it, or one row
     * with null account columns when it has none; only an unknown instance fails.
     */
    public tcResultSet getObjectDetail(long objectInstanceKey) throws tcAPIException, tcDataAccessException {
        tcResultSet rs = result("select obi.obi_key, obi.obj_key, obj.obj_name, obj.obj_type, obi.obi_status, oiu.oiu_key,"
                + " oiu.usr_key, oiu.orc_key, ost.ost_status from obi obi join obj obj on obj.obj_key = obi.obj_key"
                + " left join oiu oiu on oiu.obi_key = obi.obi_key left join ost ost on ost.ost_key = oiu.ost_key"
                + " where obi.obi_key = ?", objectInstanceKey);
        if (rs.getRowCount() == 0) {
            throw new tcAPIException("Object instance " + objectInstanceKey + " not found");
        }
        return rs;
    }

    /**
     * The task definition is checked first and then the process instance, so each missing key
     * fails with its own exception before anything is built.
     */
    public long addProcessTaskInstance(long taskKey, long processInstanceKey) throws tcTaskNotFoundException, tcAPIException {
        if (!exists("select mil_key from mil where mil_key = ?", taskKey)) {
            throw new tcTaskNotFoundException("Task " + taskKey + " not found");
        }
        tcDataSet process = query("select tos_key, pkg_key, act_key from orc where orc_key = ?", processInstanceKey);
        try {
            if (process.getRowCount() == 0) {
                throw new tcAPIException("Process instance " + processInstanceKey + " not found");
            }
            // The keys are passed as text because the schedule item takes them as strings.
            tcScheduleItem task = pendingTask(String.valueOf(processInstanceKey), String.valueOf(taskKey), process);
            save(task);
            return task.getLong("sch_key");
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * A new pending task instance of the task of the process instance, with the process's tos_key,
     * pkg_key and act_key taken from the row.
     */
    private tcScheduleItem pendingTask(String orcKey, String milKey, tcDataSet process) throws Exception {
        // A null key makes this a new schedule item for the given process instance and task
        // definition, not an open of an existing one.
        tcScheduleItem task = new tcScheduleItem(getDataBase(), null, orcKey, milKey, new byte[0], new byte[0]);
        task.setString("tos_key", process.getString("tos_key"));
        task.setString("pkg_key", process.getString("pkg_key"));
        task.setString("act_key", process.getString("act_key"));
        // "P" is the first of the open statuses, so the new task counts as open in the task
        // searches.
        task.setString("sch_status", "P");
        return task;
    }

    /**
     * Unsupported; always throws.
     */
    public boolean isTaskUpdatable(long processInstanceKey, long taskKey) throws tcTaskNotFoundException, tcAPIException {
        throw noTasks("isTaskUpdatable");
    }

    /**
     * One task instance by its schedule key; the inner join with sch means a task without a
     * schedule row is reported as not found.
     */
    public tcResultSet getProvisioningTaskDetails(long taskInstanceKey) throws tcAPIException {
        tcResultSet rs = result(TASKS + " and osi.sch_key = ?", taskInstanceKey);
        if (rs.getRowCount() == 0) {
            throw new tcAPIException("Task instance " + taskInstanceKey + " not found");
        }
        return rs;
    }

    /**
     * Tasks assigned directly to the user, in any status unless statuses are given.
     */
    public tcResultSet getAssignedProvisioningTasks(long userKey, Map filter, String[] statuses) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        return assignedTasks(userKey, filter, statuses, false, 0, 0, null, true);
    }

    /**
     * Tasks assigned to users who have this user as their manager, in any status unless statuses
     * are given.
     */
    public tcResultSet getProvisioningTasksAssignedToManagedUsers(long userKey, Map filter, String[] statuses) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        return managedUsersTasks(userKey, filter, statuses, false, 0, 0, null, true);
    }

    /**
     * The target user is checked before the tasks, so an unknown user fails before any task is
     * looked at.
     */
    public void reassignTasksToUser(long[] taskInstanceKeys, long userKey) throws tcAPIException, tcUserNotFoundException, tcTaskNotFoundException, tcBulkException {
        checkUser(userKey);
        reassign(taskInstanceKeys, Long.valueOf(userKey), null);
    }

    /**
     * Takes the same path as the form without row versions.
     */
    public void reassignTasksToUser(long[] taskInstanceKeys, byte[][] rowVersions, long userKey) throws tcAPIException, tcUserNotFoundException, tcTaskNotFoundException, tcStaleDataUpdateException, tcBulkException {
        reassignTasksToUser(taskInstanceKeys, userKey);
    }

    /**
     * The target group is checked before the tasks, so an unknown group fails before any task is
     * looked at.
     */
    public void reassignTasksToGroup(long[] taskInstanceKeys, long groupKey) throws tcAPIException, tcGroupNotFoundException, tcTaskNotFoundException, tcBulkException {
        checkGroup(groupKey);
        reassign(taskInstanceKeys, null, Long.valueOf(groupKey));
    }

    public void reassignTasksToGroup(long[] taskInstanceKeys, byte[][] rowVersions, long groupKey) throws tcAPIException, tcGroupNotFoundException, tcTaskNotFoundException, tcStaleDataUpdateException, tcBulkException {
        reassignTasksToGroup(taskInstanceKeys, groupKey);
    }

    /**
     * Counts by fetching every matching row and taking the row count.
     */
    public int getNumberOfProvisioningTasksAssignedToUser(long userKey, String[] statuses) throws tcUserNotFoundException, tcAPIException {
        try {
            return assignedTasks(userKey, null, statuses, false, 0, 0, null, true).getRowCount();
        } catch (tcAttributeNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * All keys are checked before any task changes, so one unknown key leaves every task as it
     * was.
     */
    public void setTasksCompletedManually(long[] taskInstanceKeys) throws tcTaskNotFoundException, tcBulkException, tcAPIException {
        for (long key : taskInstanceKeys) {
            checkTask(key);
        }
        for (long key : taskInstanceKeys) {
            tcScheduleItem task = task(key);
            // "C" with the current time as the actual end; each task is saved on its own, so its
            // handlers run once per task.
            task.setString("sch_status", "C");
            task.setTimestamp("sch_actual_end", new Timestamp(System.currentTimeMillis()));
            save(task);
        }
    }

    public tcResultSet getResponsesForInstanceTask(long taskInstanceKey) throws tcAPIException, tcTaskNotFoundException {
        throw noTasks("getResponsesForInstanceTask");
    }

    /**
     * Unsupported; always throws.
     */
    public Date getProvisioingProcessOfflinedDate(long processInstanceKey) throws tcAPIException {
        throw new tcAPIException("tcProvisioningOperations.getProvisioingProcessOfflinedDate is not supported: the"
                + " offlining of a process is not kept in this tree");
    }

    /**
     * Tasks in any status, unless statuses are given, assigned to the user's groups and, when
     * includeNested is set, to their member groups.
     */
    public tcResultSet getProvisioningTasksAssignedToSubgroups(long userKey, Map filter, String[] statuses, boolean includeNested) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        return groupTasks(userKey, filter, statuses, includeNested, false, 0, 0, null, true);
    }

    public tcResultSet getTaskHistory(long taskInstanceKey) throws tcAPIException {
        throw noTasks("getTaskHistory");
    }

    public tcResultSet getTasksAvailableForUpdate(long processInstanceKey) throws tcAPIException {
        throw noTasks("getTasksAvailableForUpdate");
    }

    /**
     * Open tasks of the user, as the rows from startRow to endRow in the given order.
     */
    public tcResultSet getAssignedOpenProvisioningTasksPaged(long userKey, Map filter, String[] statuses, int startRow, int endRow, String[] orderBy, boolean ascending, boolean option) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        return assignedTasks(userKey, filter, statuses, true, startRow, endRow, orderBy, ascending);
    }

    public tcResultSet getOpenProvisioningTasksAssignedToManagedUsers(long userKey, Map filter, String[] statuses) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        return managedUsersTasks(userKey, filter, statuses, true, 0, 0, null, true);
    }

    public tcResultSet getOpenProvisioningTasksAssignedToManagedUsersPaged(long userKey, Map filter, String[] statuses, int startRow, int endRow, String[] orderBy, boolean ascending, boolean option) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        return managedUsersTasks(userKey, filter, statuses, true, startRow, endRow, orderBy, ascending);
    }

    /**
     * No status list is passed, so all three open statuses are counted.
     */
    public int getNumberOfOpenProvisioningTasksAssignedToUser(long userKey) throws tcUserNotFoundException, tcAPIException {
        try {
            return assignedTasks(userKey, null, null, true, 0, 0, null, true).getRowCount();
        } catch (tcAttributeNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public tcResultSet getOpenProvisioningTasksAssignedToSubgroups(long userKey, Map filter, String[] statuses, boolean includeNested) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        return groupTasks(userKey, filter, statuses, includeNested, true, 0, 0, null, true);
    }

    /**
     * Unsupported; always throws.
     */
    public long getTasksArchived(String criteria) throws tcUserNotFoundException, tcAPIException {
        throw noTasks("getTasksArchived");
    }

    public tcResultSet getOpenProvisioningTasksAssignedToSubgroupsPaged(long userKey, Map filter, String[] statuses, boolean includeNested, int startRow, int endRow, String[] orderBy, boolean ascending, boolean option) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        return groupTasks(userKey, filter, statuses, includeNested, true, startRow, endRow, orderBy, ascending);
    }

    public boolean isTaskNoteEncrypted(long taskInstanceKey) throws tcTaskNotFoundException, tcAPIException {
        throw noTasks("isTaskNoteEncrypted");
    }

    /**
     * The definition is checked first, so an unknown key raises tcProcessNotFoundException instead
     * of failing inside openRow.
     */
    public void updateProcessDefinitionName(long processKey, Map attributes) throws tcAPIException, tcInvalidAttributeException, tcProcessNotFoundException {
        if (!exists("select pkg_key from pkg where pkg_key = ?", processKey)) {
            throw new tcProcessNotFoundException("Process definition " + processKey + " not found");
        }
        // The attribute map is applied to the opened pkg row, which is then saved.
        tcTableDataObj row = openRow("pkg", processKey);
        setColumns(row, attributes);
        save(row);
    }

    /**
     * Unsupported; always throws.
     */
    public void cancelProvisioningTasks(String name, String value) throws tcAPIException {
        throw noTasks("cancelProvisioningTasks");
    }

    /**
     * Handled by the user operations' object revocation, with the same user and object instance
     * keys.
     */
    public void revokeDisconnectedAccount(long userKey, long objectInstanceKey) throws tcAPIException, tcObjectNotFoundException, tcRevocationNotAllowedException, tcUserNotFoundException {
        new tcUserOperationsBean().revokeObject(userKey, objectInstanceKey);
    }
    /**
     * The select list of the account search: the column codes asked for, or the account columns.
     */
    private String select(String[] columnCodes) throws tcAPIException {
        // With no codes, the default account columns are returned; their aliases match the
        // ACCOUNTS joins.
        if (columnCodes == null || columnCodes.length == 0) {
            return "oiu.oiu_key, oiu.obi_key, oiu.orc_key, oiu.usr_key, usr.usr_login, obj.obj_key, obj.obj_name,"
                    + " obj.obj_type, ost.ost_status";
        }
        StringBuilder sql = new StringBuilder();
        for (int i = 0; i < columnCodes.length; i++) {
            // Each code is mapped to its column name, which goes into the statement text rather
            // than being bound.
            String column = getColumnName(columnCodes[i]);
            // Only letters, digits, underscores and dots are let through, so a name such as
            // "usr.usr_login" passes while one with a space or a parenthesis is refused.
            if (!column.matches("[\\w.]+")) {
                throw new tcAPIException("Invalid column " + columnCodes[i]);
            }
            sql.append(i == 0 ? "" : ", ").append(column);
        }
        return sql.toString();
    }

    /**
     * Existence is judged by the osi row with this schedule key.
     */
    private void checkTask(long taskInstanceKey) throws tcTaskNotFoundException, tcAPIException {
        if (!exists("select sch_key from osi where sch_key = ?", taskInstanceKey)) {
            throw new tcTaskNotFoundException("Task instance " + taskInstanceKey + " not found");
        }
    }

    /**
     * The task instance of the key as a schedule item, so that its handlers run when it is saved.
     */
    private tcScheduleItem task(long taskInstanceKey) {
        return new tcScheduleItem(getDataBase(), String.valueOf(taskInstanceKey), null, null, null, null);
    }

    /**
     * The tasks of the condition (with its parameters), in the given statuses (and open ones only
     * when asked), matching the filter's column codes, as rows startRow to endRow when paged.
     */
    private tcResultSet tasks(String condition, List<Object> params, Map filter, String[] statuses, boolean open,
            int startRow, int endRow, String[] orderBy, boolean ascending) throws tcAPIException {
        // The condition is appended straight after "where 1 = 1", so each caller's condition
        // begins with " and".
        StringBuilder sql = new StringBuilder(TASKS).append(condition);
        // The open statuses and the asked-for statuses each add an "in" list, and a task must meet
        // both.
        if (open) {
            in(sql, params, OPEN);
        }
        if (statuses != null && statuses.length > 0) {
            in(sql, params, statuses);
        }
        // Parameters go in the list in the same order as the text: the condition's, the open
        // statuses, the given statuses, then the filter's.
        sql.append(filter(filter, params));
        // Without a sort order the tasks come by schedule key, so repeated pages see a stable
        // order.
        sql.append(orderBy == null || orderBy.length == 0 ? " order by osi.sch_key" : orderBy(orderBy, ascending));
        return page(sql.toString(), startRow, endRow, params);
    }

    /**
     * Adds one placeholder per status, with each status bound in turn.
     */
    private static void in(StringBuilder sql, List<Object> params, String[] statuses) {
        sql.append(" and sch.sch_status in (");
        for (int i = 0; i < statuses.length; i++) {
            sql.append(i == 0 ? "?" : ", ?");
            params.add(statuses[i]);
        }
        sql.append(")");
    }

    /** The tasks assigned to the user. */
    private tcResultSet assignedTasks(long userKey, Map filter, String[] statuses, boolean open, int startRow, int endRow,
            String[] orderBy, boolean ascending) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        // The user is checked before any task query runs.
        checkUser(userKey);
        List<Object> params = new ArrayList<Object>();
        // The user key is the first parameter because the condition's one placeholder comes first
        // in the statement.
        params.add(Long.valueOf(userKey));
        return tasks(" and osi.osi_assigned_to_usr_key = ?", params, filter, statuses, open, startRow, endRow, orderBy,
                ascending);
    }

    /** The tasks assigned to the users whose manager the user is. */
    private tcResultSet managedUsersTasks(long userKey, Map filter, String[] statuses, boolean open, int startRow,
            int endRow, String[] orderBy, boolean ascending)
            throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        // The user is checked before any task query runs.
        checkUser(userKey);
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(userKey));
        // The subquery picks the users whose manager key is this user; only direct reports are
        // covered.
        return tasks(" and osi.osi_assigned_to_usr_key in (select usr_key from usr where usr_manager_key = ?)", params,
                filter, statuses, open, startRow, endRow, orderBy, ascending);
    }

    /**
     * The tasks assigned to the groups the user is a member of and, when nested ones are asked
     * for, to their member groups (gpg) at any depth.
     */
    private tcResultSet groupTasks(long userKey, Map filter, String[] statuses, boolean includeNested, boolean open,
            int startRow, int endRow, String[] orderBy, boolean ascending)
            throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        // The user is checked before the group lookups.
        checkUser(userKey);
        List<Long> groups = longs(query("select ugp_key from usg where usr_key = ?", userKey), "ugp_key");
        // The list grows while it is walked, so each member group found is itself expanded in
        // turn. With groups 1→2 and 2→3, a user in group 1 ends with [1, 2, 3].
        for (int i = 0; includeNested && i < groups.size(); i++) {
            for (Long member : longs(query("select gpg_ugp_key from gpg where ugp_key = ?", groups.get(i)), "gpg_ugp_key")) {
                // Skipping known groups keeps the list free of duplicates and ends the walk on a
                // cycle, such as 1→2→1.
                if (!groups.contains(member)) {
                    groups.add(member);
                }
            }
        }
        List<Object> params = new ArrayList<Object>();
        // The leading null keeps the list valid when the user has no groups; null equals nothing,
        // so such a user gets no tasks. Two groups give "in (null, ?, ?)".
        StringBuilder condition = new StringBuilder(" and osi.osi_assigned_to_ugp_key in (null");
        for (Long group : groups) {
            condition.append(", ?");
            params.add(group);
        }
        return tasks(condition.append(")").toString(), params, filter, statuses, open, startRow, endRow, orderBy,
                ascending);
    }

    /**
     * Assigns each task to the user or the group; an unknown task is refused before any is moved.
     */
    private void reassign(long[] taskInstanceKeys, Long userKey, Long groupKey) throws tcTaskNotFoundException, tcAPIException {
        // All keys are checked before any task is changed.
        for (long key : taskInstanceKeys) {
            checkTask(key);
        }
        for (long key : taskInstanceKeys) {
            tcScheduleItem task = task(key);
            // Both assignee columns are written, with the other one set to null, so a task moved
            // to a user loses its group and the reverse.
            task.setString("osi_assigned_to_usr_key", userKey == null ? null : userKey.toString());
            task.setString("osi_assigned_to_ugp_key", groupKey == null ? null : groupKey.toString());
            save(task);
        }
    }

    /**
     * Returned rather than thrown, so the unsupported members can write "throw noTasks(...)" and
     * compile without a return value.
     */
    private static tcAPIException noTasks(String method) {
        return new tcAPIException("tcProvisioningOperations." + method + " is not supported: what it keeps or reads"
                + " of task instances (responses, history, archive, note encryption, updatable tasks, cancellation)"
                + " is not given in this tree");
    }
}
