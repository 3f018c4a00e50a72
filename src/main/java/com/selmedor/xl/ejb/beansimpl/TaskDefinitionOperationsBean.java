package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Operations.TaskDefinitionOperationsIntf;
import Thor.API.tcResultSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Server-side task definition operations on mil: the tasks of a process definition (pkg) are
 * those of its task list (tos) that are not deleted.
 */
public class TaskDefinitionOperationsBean extends tcTableOperationsBase implements TaskDefinitionOperationsIntf {

    public TaskDefinitionOperationsBean() {
        super("TaskDefinitionOperations");
    }

    /**
     * The tasks of the process definition that match the column codes of the map.
     */
    public tcResultSet getTaskDetail(long lprov, Map mAttrs) throws tcAPIException {
        // An unknown process definition fails the call, where a known one with no matching tasks
        // gives an empty result.
        if (!exists("select pkg_key from pkg where pkg_key = ?", Long.valueOf(lprov))) {
            throw new tcAPIException("Process definition " + lprov + " not found");
        }
        // The process key fills the first placeholder of the query, so it must be added before the
        // values of the map's filter.
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(lprov));
        String where = filter(mAttrs, params);
        return result("select mil.* from mil mil, tos tos where mil.tos_key = tos.tos_key and tos.pkg_key = ?"
                + " and mil.mil_is_soft_delete is null" + where + " order by mil.mil_key", params.toArray());
    }
}
