package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcITResourceNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcScheduledTaskNotFoundException;
import Thor.API.Exceptions.tcTaskNotFoundException;
import Thor.API.Operations.tcScheduleTaskOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcScheduleItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Server-side operations for scheduled tasks: the value of an IT resource parameter (svp) and
 * the parameters of a scheduled task named by its job name (through tcSchedulerOperations), and the
 * task instances (schedule items, osi with sch) of a process instance. The escalation of a task is
 * not supported, so executeEscalationOnTask fails.
 */
public class tcScheduleTaskOperationsBean extends tcTableOperationsBase implements tcScheduleTaskOperationsIntf {

    public tcScheduleTaskOperationsBean() {
        super("tcScheduleTaskOperations");
    }

    /**
     * Sets the value of the IT resource parameter value row (svp_key).
     */
    public void updateITResourceParameter(String parameterValueKey, String value) throws tcITResourceNotFoundException, tcAPIException {
        // A non-numeric key throws NumberFormatException before any update is made. svp_update
        // takes the database's current time, and zero updated rows means the key does not exist.
        if (update("update svp set svp_field_value = ?, svp_update = current_timestamp where svp_key = ?", value,
                Long.valueOf(parameterValueKey)) == 0) {
            throw new tcITResourceNotFoundException("IT resource parameter value " + parameterValueKey + " not found");
        }
    }

    /**
     * This always fails. The parameter is never read.
     */
    public void executeEscalationOnTask(tcDataSet tcdataset) throws tcAPIException, tcTaskNotFoundException {
        throw new tcAPIException("tcScheduleTaskOperations.executeEscalationOnTask is not supported: the escalation"
                + " of a task is not given in this tree");
    }

    /**
     * Sets the parameters the map names of the scheduled task of the name.
     */
    public void updateScheduleTask(String taskName, Map parameters) throws tcAPIException, tcTaskNotFoundException {
        // A new scheduler bean is created for each call. The finally block closes it on every
        // path, including when the task is not found.
        tcSchedulerOperationsBean scheduler = new tcSchedulerOperationsBean();
        try {
            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("sch_name", taskName);
            tcResultSet found = scheduler.findScheduleTasks(criteria);
            if (found.getRowCount() == 0) {
                throw new tcTaskNotFoundException("Scheduled task " + taskName + " not found");
            }
            scheduler.updateScheduleTask(found.getLongValue("sch_key"), parameters);
        } catch (tcScheduledTaskNotFoundException e) {
            // The scheduler's not-found error becomes this interface's tcTaskNotFoundException.
            // Only its message is carried over.
            throw new tcTaskNotFoundException(e.getMessage());
        } catch (tcInvalidAttributeException e) {
            // These exceptions are not declared here, so they are wrapped in tcAPIException with
            // the cause kept.
            throw new tcAPIException(e.getMessage(), e);
        } catch (tcAttributeMissingException e) {
            throw new tcAPIException(e.getMessage(), e);
        } catch (Thor.API.Exceptions.tcColumnNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        } finally {
            scheduler.close();
        }
    }

    /**
     * Adds a pending task instance of the task named taskName of the process named processName to
     * the process instance, with the columns the map's codes name.
     */
    public void createScheduleItem(String processName, String taskName, Map columns, long processInstanceKey)
            throws tcAPIException, tcProcessNotFoundException, tcTaskNotFoundException {
        // A single join resolves the task, its tos and its process. No row means that either the
        // process or the task is missing.
        tcDataSet task = query("select mil.mil_key, tos.tos_key, pkg.pkg_key from pkg pkg join tos tos on tos.pkg_key ="
                + " pkg.pkg_key join mil mil on mil.tos_key = tos.tos_key where pkg.pkg_name = ? and mil.mil_name = ?", processName,
                taskName);
        try {
            if (task.getRowCount() == 0) {
                // A second query tells the two cases apart, so the caller gets the more specific
                // exception.
                if (!exists("select pkg_key from pkg where pkg_name = ?", processName)) {
                    throw new tcProcessNotFoundException("Process " + processName + " not found");
                }
                throw new tcTaskNotFoundException("Task " + taskName + " of process " + processName + " not found");
            }
            // The instance must belong to the same process as the task. Otherwise it counts as not
            // found.
            tcDataSet process = query("select act_key from orc where orc_key = ? and pkg_key = ?", processInstanceKey, task.getLong("pkg_key"));
            if (process.getRowCount() == 0) {
                throw new tcProcessNotFoundException("Process instance " + processInstanceKey + " of process " + processName + " not found");
            }
            tcScheduleItem item = new tcScheduleItem(getDataBase(), null, String.valueOf(processInstanceKey), task.getString("mil_key"),
                    new byte[0], new byte[0]);
            item.setString("tos_key", task.getString("tos_key"));
            item.setString("pkg_key", task.getString("pkg_key"));
            item.setString("act_key", process.getString("act_key"));
            item.setString("sch_status", "P");
            // This runs after the defaults are set, so the map can override sch_status and the
            // copied keys.
            setColumns(item, columns);
            save(item);
        } catch (tcAPIException e) {
            throw e;
        } catch (tcProcessNotFoundException e) {
            throw e;
        } catch (tcTaskNotFoundException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }
}
