/*
 * Exercises scheduled jobs through tcSchedulerOperationsIntf. A job is created from a map holding
 * its own name, sch_name, and the name of the task definition it runs, sct_name.
 * createScheduleTask returns the job's key, which the find, update, attribute and delete calls
 * take. The tests check that job names are unique, that an attribute such as Batch Size is stored
 * per job, and that deleting one job leaves another of the same definition unchanged. The last
 * test checks the error for an unknown key.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.DuplicateScheduleTaskException;
import Thor.API.Exceptions.tcScheduledTaskNotFoundException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class tcSchedulerOperationsIntfTest {

    /**
     * A scheduled task added as a job of a task definition is listed by name, its attribute is
     * set and read back, and it is deleted.
     */
    @Test
    public void scheduledTaskListedUpdatedAndDeleted() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcSchedulerOperationsIntf scheduler = (tcSchedulerOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcSchedulerOperationsIntf");
            Map<String, String> task = new HashMap<String, String>();
            task.put("sch_name", "L2 Remove Audit Events");
            task.put("sct_name", "Remove Audit Log Events");
            // The key returned here is the one findScheduleTasks reports as sch_key.
            long key = scheduler.createScheduleTask(task);
            try {
                // The same map repeats the job name, so DuplicateScheduleTaskException is
                // expected; sharing only the definition name is allowed, as the second test shows.
                scheduler.createScheduleTask(task);
                fail("a scheduled task name was used twice");
            } catch (DuplicateScheduleTaskException expected) {
            }

            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("sch_name", "L2 Remove Audit Events");
            tcResultSet found = scheduler.findScheduleTasks(criteria);
            assertEquals(1, found.getRowCount());
            assertEquals(key, found.getLongValue("sch_key"));
            assertEquals("Remove Audit Log Events", found.getStringValue("sct_name"));

            Map<String, String> batch = new HashMap<String, String>();
            batch.put("Batch Size", "250");
            // The map key is the attribute's name as matched against sta_name when read back.
            scheduler.updateScheduleTask(key, batch);
            tcResultSet attributes = scheduler.getScheduleTaskAttributes(key);
            // Three attribute rows are expected for a job of this definition, with Batch Size as
            // the first.
            assertEquals(3, attributes.getRowCount());
            // goToRow(0) moves the cursor to the first row before the named getters read from it.
            attributes.goToRow(0);
            assertEquals("Batch Size", attributes.getStringValue("sta_name"));
            assertEquals("250", attributes.getStringValue("sta_value"));

            scheduler.deleteScheduleTask(key);
            // After deletion the search by name returns no row.
            assertEquals(0, scheduler.findScheduleTasks(criteria).getRowCount());
        } finally {
            factory.close();
        }
    }

    /**
     * Two scheduled tasks of one definition keep their own Batch Size, and deleting one leaves the
     * other's key as it was.
     */
    @Test
    public void tasksOfOneDefinitionKeepTheirOwnValuesAndKeys() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcSchedulerOperationsIntf scheduler = (tcSchedulerOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcSchedulerOperationsIntf");
            Map<String, String> task = new HashMap<String, String>();
            task.put("sct_name", "Remove Audit Log Events");
            task.put("sch_name", "L2 Audit Events A");
            long first = scheduler.createScheduleTask(task);
            // The map is reused with only sch_name replaced, so both jobs run the same definition
            // under different names.
            task.put("sch_name", "L2 Audit Events B");
            long second = scheduler.createScheduleTask(task);

            Map<String, String> batch = new HashMap<String, String>();
            batch.put("Batch Size", "100");
            scheduler.updateScheduleTask(first, batch);
            // Reusing the map with 200 for the second job must leave the first job's value at 100,
            // as the next assertions check.
            batch.put("Batch Size", "200");
            scheduler.updateScheduleTask(second, batch);
            assertEquals("100", scheduler.getScheduleTaskAttributes(first).getStringValue("sta_value"));
            assertEquals("200", scheduler.getScheduleTaskAttributes(second).getStringValue("sta_value"));

            // Deleting the first job must leave the second intact: it is still found by name with
            // its original key and value.
            scheduler.deleteScheduleTask(first);
            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("sch_name", "L2 Audit Events B");
            assertEquals(second, scheduler.findScheduleTasks(criteria).getLongValue("sch_key"));
            assertEquals("200", scheduler.getScheduleTaskAttributes(second).getStringValue("sta_value"));
            // The second job is deleted as well, so neither job created here is left behind.
            scheduler.deleteScheduleTask(second);
        } finally {
            factory.close();
        }
    }

    /** An unknown scheduled task is refused with tcScheduledTaskNotFoundException. */
    @Test
    public void unknownScheduledTaskIsRefused() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcSchedulerOperationsIntf scheduler = (tcSchedulerOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcSchedulerOperationsIntf");
            try {
                // Key 922699 is never created by this test.
                scheduler.getScheduleTaskAttributes(922699L);
                fail("an unknown scheduled task was read");
            } catch (tcScheduledTaskNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
