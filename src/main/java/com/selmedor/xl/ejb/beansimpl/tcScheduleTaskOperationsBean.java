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

import java.util.HashMap;
import java.util.Map;

/**
 * Server-side operations for scheduled tasks: the value of an IT resource parameter (svp) and
 * the parameters of a scheduled task named by its job name (through tcSchedulerOperations). The
 * task instances of a process (schedule items) have no tables in this tree, so those members fail.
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
        throw new tcAPIException("tcScheduleTaskOperations.executeEscalationOnTask is not supported: the task"
                + " instances of a process have no tables in this tree");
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

    public void createScheduleItem(String str1, String str2, Map tcMap, long l)
            throws tcAPIException, tcProcessNotFoundException, tcTaskNotFoundException {
        throw new tcAPIException("tcScheduleTaskOperations.createScheduleItem is not supported: the task instances"
                + " of a process have no tables in this tree");
    }
}
