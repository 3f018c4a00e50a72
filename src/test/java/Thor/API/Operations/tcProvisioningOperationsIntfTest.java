/*
 * Exercises provisioning tasks and organization provisioning through tcProvisioningOperationsIntf.
 * Fixtures come from helpers: processWithForm and sql in tcFormInstanceOperationsIntfTest, and
 * createUser and organizationWithPolicy in tcUserOperationsIntfTest. The first test follows one
 * task instance through assignment, note update, manual completion and retry. The second
 * provisions an object to an organization and reads it back through the provisioning and object
 * interfaces.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcTaskNotFoundException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class tcProvisioningOperationsIntfTest {

    /**
     * A task of a process is added to a process instance, assigned to a user and listed as the
     * user's open task; its note is updated, it is completed manually and is no longer open, and
     * a retry runs it again as a new pending task. An unknown task is refused.
     */
    @Test
    public void processTaskAssignedUpdatedAndCompleted() throws Exception {
        tcFormInstanceOperationsIntfTest.processWithForm(922700, "L2TASK");
        // mil_key and tos_key both take 922700, the same key the fixture call above used and the
        // calls below pass for task and process instance.
        tcFormInstanceOperationsIntfTest.sql("insert into mil (mil_key, tos_key, mil_name) values (922700, 922700, 'Create Account')");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            long user = tcUserOperationsIntfTest.createUser(factory, "L2TASKUSER",
                    tcUserOperationsIntfTest.organizationWithPolicy("L2TaskOrg"));
            tcProvisioningOperationsIntf provisioning = (tcProvisioningOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcProvisioningOperationsIntf");
            // Both arguments are 922700; the returned value is the key of the new task instance,
            // used by every later call.
            long task = provisioning.addProcessTaskInstance(922700L, 922700L);
            // Reassigning the one new task to the user is what puts it in that user's task lists
            // read below.
            provisioning.reassignTasksToUser(new long[] { task }, user);
            tcResultSet open = provisioning.getAssignedOpenProvisioningTasks(user, null, null);
            assertEquals(1, open.getRowCount());
            assertEquals("Create Account", open.getStringValue("mil_name"));
            // The new task instance is expected to start with status P; after manual completion
            // the same column reads C.
            assertEquals("P", open.getStringValue("sch_status"));
            Map<String, String> note = new HashMap<String, String>();
            note.put("sch_note", "Waiting for the directory");
            // updateTask writes the sch_note column named in the map, and
            // getProvisioningTaskDetails reads it back.
            provisioning.updateTask(task, note);
            assertEquals("Waiting for the directory", provisioning.getProvisioningTaskDetails(task).getStringValue("sch_note"));

            provisioning.setTasksCompletedManually(new long[] { task });
            // After completion the open count drops to zero, while getAssignedProvisioningTasks
            // still lists the task, now with status C.
            assertEquals(0, provisioning.getNumberOfOpenProvisioningTasksAssignedToUser(user));
            assertEquals("C", provisioning.getAssignedProvisioningTasks(user, null, null).getStringValue("sch_status"));
            // retryTask returns the new task key as a String, hence the parse before reading its
            // details.
            tcResultSet retry = provisioning.getProvisioningTaskDetails(Long.parseLong(provisioning.retryTask(task)));
            // The retried task is read through its long column code and is expected to be pending
            // for the same 'Create Account' task.
            assertEquals("P", retry.getStringValue("Process Instance.Task Details.Status"));
            assertEquals("Create Account", retry.getStringValue("mil_name"));
            try {
                // Key 922799 is not created by this test, which expects tcTaskNotFoundException
                // for it.
                provisioning.updateTask(922799L, note);
                fail("an unknown task was updated");
            } catch (tcTaskNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /**
     * A resource provisioned to an organization is read back as the organization's process
     * information, lists the organization, and is no longer provisionable to it.
     */
    @Test
    public void organizationProvisioningProcessIsRead() throws Exception {
        tcFormInstanceOperationsIntfTest.processWithForm(922710, "L2ORGRES");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcOrganizationOperationsIntf orgs = (tcOrganizationOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcOrganizationOperationsIntf");
            // organizationWithPolicy returns the organization key as a String, parsed here for the
            // calls that take a long.
            long org = Long.parseLong(tcUserOperationsIntfTest.organizationWithPolicy("L2ProvOrg"));
            // provisionObject returns the process instance key, compared below with orc_key.
            long process = orgs.provisionObject(org, 922710L);
            tcProvisioningOperationsIntf provisioning = (tcProvisioningOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcProvisioningOperationsIntf");
            tcResultSet info = provisioning.getOrganizationProvisioningProcessInformation(org);
            assertEquals(1, info.getRowCount());
            assertEquals(process, info.getLongValue("orc_key"));
            assertEquals("L2ORGRES", info.getStringValue("Objects.Name"));
            tcObjectOperationsIntf objects = (tcObjectOperationsIntf) factory.getUtility("Thor.API.Operations.tcObjectOperationsIntf");
            // The object's associated organizations, read with null as the second argument,
            // include this organization.
            assertEquals(org, objects.getAssociatedOrganizations(922710L, null).getLongValue("Organizations.Key"));
            Map<String, String> name = new HashMap<String, String>();
            name.put("Objects.Name", "L2ORGRES");
            // Filtered by the object's name, no provisionable object remains for the organization
            // once it holds L2ORGRES.
            assertEquals(0, objects.findProvisionableObjectsForOrganizations(new long[] { org }, name).getRowCount());
        } finally {
            factory.close();
        }
    }
}
