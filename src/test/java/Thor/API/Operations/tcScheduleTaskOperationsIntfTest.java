/*
 * Exercises tcScheduleTaskOperationsIntf, the calls that scheduled jobs make into the legacy API.
 * One test builds an IT resource type with one parameter in svd and spd by SQL, creates an
 * instance of it and updates the parameter through its value key. The other adds a task instance
 * to a process instance by process and task names, then looks for it among open tasks through
 * tcProvisioningOperationsIntf. Both tests also check the error raised for a key or name they did
 * not create.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcITResourceNotFoundException;
import Thor.API.Exceptions.tcTaskNotFoundException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class tcScheduleTaskOperationsIntfTest {

    /**
     * A scheduled task sets an IT resource parameter by its value key, as reconciliation tasks
     * do; an unknown value key is refused.
     */
    @Test
    public void itResourceParameterUpdatedByItsValueKey() throws Exception {
        // The type definition and its one parameter share key 922700, so the instance created
        // below has exactly one parameter value.
        tcFormInstanceOperationsIntfTest.sql("insert into svd (svd_key, svd_svr_type) values (922700, 'L2 Recon Source')",
                "insert into spd (spd_key, svd_key, spd_field_name) values (922700, 922700, 'Last Recon TimeStamp')");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcITResourceInstanceOperationsIntf resources = (tcITResourceInstanceOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcITResourceInstanceOperationsIntf");
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("IT Resources.Name", "L2 Recon Source One");
            // The type definition key goes in as the String "922700", the svd_key inserted above,
            // since the attribute map holds only strings.
            attributes.put("IT Resources Type Definition.Key", "922700");
            long key = resources.createITResourceInstance(attributes);
            // With one parameter in the type, the instance's parameter result has a single value
            // row, whose key is read here.
            long valueKey = resources.getITResourceInstanceParameters(key).getLongValue("IT Resources Type Parameter Value.Key");

            tcScheduleTaskOperationsIntf tasks = (tcScheduleTaskOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcScheduleTaskOperationsIntf");
            // The value key is passed as a String, and the value is plain text to this call.
            tasks.updateITResourceParameter(String.valueOf(valueKey), "20261212");
            tcResultSet parameters = resources.getITResourceInstanceParameters(key);
            assertEquals("20261212", parameters.getStringValue("IT Resources Type Parameter Value.Value"));
            try {
                // 922799 is a value key the test did not create, and the call reports it as
                // tcITResourceNotFoundException.
                tasks.updateITResourceParameter("922799", "x");
                fail("an unknown parameter value was updated");
            } catch (tcITResourceNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /**
     * A scheduled task adds a task instance, named by its process and task names, to a process
     * instance, found among the open tasks; an unknown task name is refused.
     */
    @Test
    public void scheduleItemAddedToAProcessInstance() throws Exception {
        tcFormInstanceOperationsIntfTest.processWithForm(922720, "L2SCHED");
        // The mil row names the task 'Approve' under tos_key 922720, the key given to the fixture
        // above.
        tcFormInstanceOperationsIntfTest.sql("insert into mil (mil_key, tos_key, mil_name) values (922720, 922720, 'Approve')");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcScheduleTaskOperationsIntf tasks = (tcScheduleTaskOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcScheduleTaskOperationsIntf");
            Map<String, String> note = new HashMap<String, String>();
            note.put("sch_note", "Scheduled");
            // The process is given by the name 'L2SCHED Process' and the task by its mil_name;
            // 922720 is the process instance key that the search below filters on.
            tasks.createScheduleItem("L2SCHED Process", "Approve", note, 922720L);
            tcProvisioningOperationsIntf provisioning = (tcProvisioningOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcProvisioningOperationsIntf");
            Map<String, String> process = new HashMap<String, String>();
            // The criteria key osi.orc_key selects tasks of process instance 922720; null is
            // passed as the second argument.
            process.put("osi.orc_key", "922720");
            tcResultSet open = provisioning.findAllOpenProvisioningTasks(process, null);
            assertEquals(1, open.getRowCount());
            assertEquals("Scheduled", open.getStringValue("sch_note"));
            try {
                // 'Reject' has no mil row, so tcTaskNotFoundException is expected.
                tasks.createScheduleItem("L2SCHED Process", "Reject", note, 922720L);
                fail("an unknown task was scheduled");
            } catch (tcTaskNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
