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

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Server-side provisioning operations on the accounts (oiu, with their object instance obi and
 * status ost), the process instances (orc) and the process definitions (pkg) of resource objects
 * (obj). The task instances of a process have no tables in this tree, so the task members fail.
 */
public class tcProvisioningOperationsBean extends tcTableOperationsBase implements tcProvisioningOperationsIntf {

    private static final String ACCOUNTS = " from oiu oiu join obi obi on obi.obi_key = oiu.obi_key"
            + " join obj obj on obj.obj_key = obi.obj_key join usr usr on usr.usr_key = oiu.usr_key"
            + " left join ost ost on ost.ost_key = oiu.ost_key where 1 = 1";

    private static final String PROCESSES = "select orc.orc_key, orc.orc_status, orc.usr_key, orc.pkg_key, pkg.pkg_name,"
            + " pkg.obj_key, obj.obj_name, orc.orc_create from orc orc left join pkg pkg on pkg.pkg_key = orc.pkg_key"
            + " left join obj obj on obj.obj_key = pkg.obj_key where 1 = 1";

    public tcProvisioningOperationsBean() {
        super("tcProvisioningOperations");
    }

public tcResultSet findObjects(String objectType, String[] statuses, String searchValue, String[] sortColumns, String[] columns, Map filter, boolean option) throws tcAPIException {
        return findObjects(objectType, statuses, searchValue, sortColumns, columns, filter);
    }

    public tcResultSet findObjects(String objectType, String[] statuses, String searchValue, String[] sortColumns, String[] columns, Map filter) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder("select " + select(columns) + ACCOUNTS);
        if (objectType != null && objectType.length() > 0) {
            sql.append(" and obj.obj_type = ?");
            params.add(objectType);
        }
        if (statuses != null && statuses.length > 0) {
            sql.append(" and ost.ost_status in (");
            for (int i = 0; i < statuses.length; i++) {
                sql.append(i == 0 ? "?" : ", ?");
                params.add(statuses[i]);
            }
            sql.append(")");
        }
        if (searchValue != null && searchValue.length() > 0) {
            sql.append(" and (upper(obj.obj_name) like upper(?) or upper(usr.usr_login) like upper(?))");
            params.add(searchValue.replace('*', '%'));
            params.add(searchValue.replace('*', '%'));
        }
        sql.append(filter(filter, params)).append(orderBy(sortColumns, true));
        return result(sql.toString(), params.toArray());
    }

    public tcResultSet findObjects(String objectType, String[] statuses, String searchValue, Map filter) throws tcAPIException {
        return findObjects(objectType, statuses, searchValue, null, null, filter);
    }

    public tcResultSet getUserProvisioningProcessInformation(long userKey) throws tcAPIException, tcNotProvisionedException {
        tcResultSet rs = result("select oiu.oiu_key, oiu.obi_key, oiu.usr_key, oiu.orc_key, obi.obj_key, obj.obj_name,"
                + " ost.ost_status from oiu oiu join obi obi on obi.obi_key = oiu.obi_key join obj obj on obj.obj_key ="
                + " obi.obj_key left join ost ost on ost.ost_key = oiu.ost_key where oiu.oiu_key = ?", userKey);
        if (rs.getRowCount() == 0) {
            throw new tcNotProvisionedException("No provisioned resource " + userKey);
        }
        return rs;
    }

    public tcResultSet getProcessInstanceData(List processInstanceKeys) throws tcAPIException {
        if (processInstanceKeys == null || processInstanceKeys.isEmpty()) {
            return result(PROCESSES + " and 1 = 0");
        }
        StringBuilder sql = new StringBuilder(PROCESSES + " and orc.orc_key in (");
        for (int i = 0; i < processInstanceKeys.size(); i++) {
            sql.append(i == 0 ? "?" : ", ?");
        }
        List<Object> params = new ArrayList<Object>();
        for (Object key : processInstanceKeys) {
            params.add(Long.valueOf(String.valueOf(key)));
        }
        return result(sql.append(") order by orc.orc_key").toString(), params.toArray());
    }

    public void updateTask(long taskInstanceKey, Map attributes) throws tcTaskNotFoundException, tcAPIException, tcAwaitingObjectDataCompletionException, tcAwaitingApprovalDataCompletionException {
        throw noTasks("updateTask");
    }

    public void updateTask(long taskInstanceKey, byte[] rowVersion, Map attributes) throws tcTaskNotFoundException, tcAPIException, tcAwaitingObjectDataCompletionException, tcAwaitingApprovalDataCompletionException, tcStaleDataUpdateException {
        throw noTasks("updateTask");
    }

    public tcResultSet findAllOpenProvisioningTasks(Map filter, String[] statuses) throws tcAPIException {
        throw noTasks("findAllOpenProvisioningTasks");
    }

    public String retryTask(long taskInstanceKey) throws tcTaskNotFoundException, tcAPIException {
        throw noTasks("retryTask");
    }

    public Map retryTasks(long[] taskInstanceKeys) throws tcTaskNotFoundException, tcBulkException, tcAPIException {
        throw noTasks("retryTasks");
    }

    public tcResultSet getAssignedOpenProvisioningTasks(long userKey, Map filter, String[] statuses) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        throw noTasks("getAssignedOpenProvisioningTasks");
    }

    public tcResultSet getOrganizationProvisioningProcessInformation(long organizationKey) throws tcAPIException, tcNotProvisionedException {
        throw new tcAPIException("tcProvisioningOperations.getOrganizationProvisioningProcessInformation is not"
                + " supported: the resources provisioned to organizations have no table in this tree");
    }

    public tcResultSet getProcessDetail(long processInstanceKey) throws tcAPIException, tcNotAtomicProcessException {
        tcResultSet rs = result(PROCESSES + " and orc.orc_key = ?", processInstanceKey);
        if (rs.getRowCount() == 0) {
            throw new tcAPIException("Process instance " + processInstanceKey + " not found");
        }
        return rs;
    }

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

    public long addProcessTaskInstance(long taskKey, long processInstanceKey) throws tcTaskNotFoundException, tcAPIException {
        throw noTasks("addProcessTaskInstance");
    }

    public boolean isTaskUpdatable(long processInstanceKey, long taskKey) throws tcTaskNotFoundException, tcAPIException {
        throw noTasks("isTaskUpdatable");
    }

    public tcResultSet getProvisioningTaskDetails(long taskInstanceKey) throws tcAPIException {
        throw noTasks("getProvisioningTaskDetails");
    }

    public tcResultSet getAssignedProvisioningTasks(long userKey, Map filter, String[] statuses) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        throw noTasks("getAssignedProvisioningTasks");
    }

    public tcResultSet getProvisioningTasksAssignedToManagedUsers(long userKey, Map filter, String[] statuses) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        throw noTasks("getProvisioningTasksAssignedToManagedUsers");
    }

    public void reassignTasksToUser(long[] taskInstanceKeys, long userKey) throws tcAPIException, tcUserNotFoundException, tcTaskNotFoundException, tcBulkException {
        throw noTasks("reassignTasksToUser");
    }

    public void reassignTasksToUser(long[] taskInstanceKeys, byte[][] rowVersions, long userKey) throws tcAPIException, tcUserNotFoundException, tcTaskNotFoundException, tcStaleDataUpdateException, tcBulkException {
        throw noTasks("reassignTasksToUser");
    }

    public void reassignTasksToGroup(long[] taskInstanceKeys, long groupKey) throws tcAPIException, tcGroupNotFoundException, tcTaskNotFoundException, tcBulkException {
        throw noTasks("reassignTasksToGroup");
    }

    public void reassignTasksToGroup(long[] taskInstanceKeys, byte[][] rowVersions, long groupKey) throws tcAPIException, tcGroupNotFoundException, tcTaskNotFoundException, tcStaleDataUpdateException, tcBulkException {
        throw noTasks("reassignTasksToGroup");
    }

    public int getNumberOfProvisioningTasksAssignedToUser(long userKey, String[] statuses) throws tcUserNotFoundException, tcAPIException {
        throw noTasks("getNumberOfProvisioningTasksAssignedToUser");
    }

    public void setTasksCompletedManually(long[] taskInstanceKeys) throws tcTaskNotFoundException, tcBulkException, tcAPIException {
        throw noTasks("setTasksCompletedManually");
    }

    public tcResultSet getResponsesForInstanceTask(long taskInstanceKey) throws tcAPIException, tcTaskNotFoundException {
        throw noTasks("getResponsesForInstanceTask");
    }

    public Date getProvisioingProcessOfflinedDate(long processInstanceKey) throws tcAPIException {
        throw new tcAPIException("tcProvisioningOperations.getProvisioingProcessOfflinedDate is not supported: the"
                + " offlining of a process is not kept in this tree");
    }

    public tcResultSet getProvisioningTasksAssignedToSubgroups(long userKey, Map filter, String[] statuses, boolean includeNested) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        throw noTasks("getProvisioningTasksAssignedToSubgroups");
    }

    public tcResultSet getTaskHistory(long taskInstanceKey) throws tcAPIException {
        throw noTasks("getTaskHistory");
    }

    public tcResultSet getTasksAvailableForUpdate(long processInstanceKey) throws tcAPIException {
        throw noTasks("getTasksAvailableForUpdate");
    }

    public tcResultSet getAssignedOpenProvisioningTasksPaged(long userKey, Map filter, String[] statuses, int startRow, int endRow, String[] orderBy, boolean ascending, boolean option) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        throw noTasks("getAssignedOpenProvisioningTasksPaged");
    }

    public tcResultSet getOpenProvisioningTasksAssignedToManagedUsers(long userKey, Map filter, String[] statuses) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        throw noTasks("getOpenProvisioningTasksAssignedToManagedUsers");
    }

    public tcResultSet getOpenProvisioningTasksAssignedToManagedUsersPaged(long userKey, Map filter, String[] statuses, int startRow, int endRow, String[] orderBy, boolean ascending, boolean option) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        throw noTasks("getOpenProvisioningTasksAssignedToManagedUsersPaged");
    }

    public int getNumberOfOpenProvisioningTasksAssignedToUser(long userKey) throws tcUserNotFoundException, tcAPIException {
        throw noTasks("getNumberOfOpenProvisioningTasksAssignedToUser");
    }

    public tcResultSet getOpenProvisioningTasksAssignedToSubgroups(long userKey, Map filter, String[] statuses, boolean includeNested) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        throw noTasks("getOpenProvisioningTasksAssignedToSubgroups");
    }

    public long getTasksArchived(String criteria) throws tcUserNotFoundException, tcAPIException {
        throw noTasks("getTasksArchived");
    }

    public tcResultSet getOpenProvisioningTasksAssignedToSubgroupsPaged(long userKey, Map filter, String[] statuses, boolean includeNested, int startRow, int endRow, String[] orderBy, boolean ascending, boolean option) throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException {
        throw noTasks("getOpenProvisioningTasksAssignedToSubgroupsPaged");
    }

    public boolean isTaskNoteEncrypted(long taskInstanceKey) throws tcTaskNotFoundException, tcAPIException {
        throw noTasks("isTaskNoteEncrypted");
    }

    public void updateProcessDefinitionName(long processKey, Map attributes) throws tcAPIException, tcInvalidAttributeException, tcProcessNotFoundException {
        if (!exists("select pkg_key from pkg where pkg_key = ?", processKey)) {
            throw new tcProcessNotFoundException("Process definition " + processKey + " not found");
        }
        tcTableDataObj row = openRow("pkg", processKey);
        setColumns(row, attributes);
        save(row);
    }

    public void cancelProvisioningTasks(String name, String value) throws tcAPIException {
        throw noTasks("cancelProvisioningTasks");
    }

    public void revokeDisconnectedAccount(long userKey, long objectInstanceKey) throws tcAPIException, tcObjectNotFoundException, tcRevocationNotAllowedException, tcUserNotFoundException {
        new tcUserOperationsBean().revokeObject(userKey, objectInstanceKey);
    }
    /**
     * The select list of the account search: the column codes asked for, or the account columns.
     */
    private String select(String[] columnCodes) throws tcAPIException {
        if (columnCodes == null || columnCodes.length == 0) {
            return "oiu.oiu_key, oiu.obi_key, oiu.orc_key, oiu.usr_key, usr.usr_login, obj.obj_key, obj.obj_name,"
                    + " obj.obj_type, ost.ost_status";
        }
        StringBuilder sql = new StringBuilder();
        for (int i = 0; i < columnCodes.length; i++) {
            String column = getColumnName(columnCodes[i]);
            if (!column.matches("[\\w.]+")) {
                throw new tcAPIException("Invalid column " + columnCodes[i]);
            }
            sql.append(i == 0 ? "" : ", ").append(column);
        }
        return sql.toString();
    }

    private static tcAPIException noTasks(String method) {
        return new tcAPIException("tcProvisioningOperations." + method + " is not supported: the task instances of"
                + " a process have no tables in this tree");
    }
}
