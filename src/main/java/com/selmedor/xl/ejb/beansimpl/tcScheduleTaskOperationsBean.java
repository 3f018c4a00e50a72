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
 * not given in this tree, so executeEscalationOnTask fails.
 */
public class tcScheduleTaskOperationsBean extends tcTableOperationsBase implements tcScheduleTaskOperationsIntf {

    public tcScheduleTaskOperationsBean() {
        super("tcScheduleTaskOperations");
    }

    /**
     * Sets the value of the IT resource parameter value row (svp_key).
     */
    public void updateITResourceParameter(String str1, String str2) throws tcITResourceNotFoundException, tcAPIException {
        if (update("update svp set svp_field_value = ?, svp_update = current_timestamp where svp_key = ?", str2,
                Long.valueOf(str1)) == 0) {
            throw new tcITResourceNotFoundException("IT resource parameter value " + str1 + " not found");
        }
    }

    public void executeEscalationOnTask(tcDataSet tcdataset) throws tcAPIException, tcTaskNotFoundException {
        throw new tcAPIException("tcScheduleTaskOperations.executeEscalationOnTask is not supported: the escalation"
                + " of a task is not given in this tree");
    }

    /**
     * Sets the parameters the map names of the scheduled task of the name.
     */
    public void updateScheduleTask(String Str1, Map tcMap) throws tcAPIException, tcTaskNotFoundException {
        tcSchedulerOperationsBean scheduler = new tcSchedulerOperationsBean();
        try {
            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("sch_name", Str1);
            tcResultSet found = scheduler.findScheduleTasks(criteria);
            if (found.getRowCount() == 0) {
                throw new tcTaskNotFoundException("Scheduled task " + Str1 + " not found");
            }
            scheduler.updateScheduleTask(found.getLongValue("sch_key"), tcMap);
        } catch (tcScheduledTaskNotFoundException e) {
            throw new tcTaskNotFoundException(e.getMessage());
        } catch (tcInvalidAttributeException e) {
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
     * Adds a pending task instance of the task named str2 of the process named str1 to the
     * process instance l, with the columns the map's codes name.
     */
    public void createScheduleItem(String str1, String str2, Map tcMap, long l)
            throws tcAPIException, tcProcessNotFoundException, tcTaskNotFoundException {
        tcDataSet task = query("select mil.mil_key, tos.tos_key, pkg.pkg_key from pkg pkg join tos tos on tos.pkg_key ="
                + " pkg.pkg_key join mil mil on mil.tos_key = tos.tos_key where pkg.pkg_name = ? and mil.mil_name = ?", str1,
                str2);
        try {
            if (task.getRowCount() == 0) {
                if (!exists("select pkg_key from pkg where pkg_name = ?", str1)) {
                    throw new tcProcessNotFoundException("Process " + str1 + " not found");
                }
                throw new tcTaskNotFoundException("Task " + str2 + " of process " + str1 + " not found");
            }
            tcDataSet process = query("select act_key from orc where orc_key = ? and pkg_key = ?", l, task.getLong("pkg_key"));
            if (process.getRowCount() == 0) {
                throw new tcProcessNotFoundException("Process instance " + l + " of process " + str1 + " not found");
            }
            tcScheduleItem item = new tcScheduleItem(getDataBase(), null, String.valueOf(l), task.getString("mil_key"),
                    new byte[0], new byte[0]);
            item.setString("tos_key", task.getString("tos_key"));
            item.setString("pkg_key", task.getString("pkg_key"));
            item.setString("act_key", process.getString("act_key"));
            item.setString("sch_status", "P");
            setColumns(item, tcMap);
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
