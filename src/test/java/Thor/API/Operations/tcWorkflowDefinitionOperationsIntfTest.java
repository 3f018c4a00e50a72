/*
 * Tests the workflow definition API against the test server. An object row and an sdk row are
 * seeded directly, and a provisioning process is created over them. Its task list is then edited
 * through updateWorkflow, which takes the task list it is sent as the whole list. The test also
 * checks how each call refuses an unknown process key.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.vo.workflow.ProcessDefinition;
import com.selmedor.xl.vo.workflow.WorkflowDefinition;

import org.junit.Test;

public class tcWorkflowDefinitionOperationsIntfTest {

    /**
     * A process definition is created for a resource object and its form, read back by name, given
     * two tasks through updateWorkflow and read back by key; a task left out of the next update is
     * deleted; an unknown process definition is refused.
     */
    @Test
    public void processDefinitionCreatedUpdatedAndReadBack() throws Exception {
        // Seeds object 987501 and an sdk row under the same key, which the process below uses as
        // its form key.
        tcFormInstanceOperationsIntfTest.sql("insert into obj (obj_key, obj_name) values (987501, 'WF5 Object')",
                "insert into sdk (sdk_key, sdk_name, sdk_type) values (987501, 'UD_WF5', 'P')");
        // Signs in as the administrator through the user operations test's helper.
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcWorkflowDefinitionOperationsIntf workflows = (tcWorkflowDefinitionOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcWorkflowDefinitionOperationsIntf");
            ProcessDefinition process = new ProcessDefinition();
            process.setName("WF5 Provisioning");
            process.setType("Provisioning");
            process.setObjectKey(987501);
            process.setFormKey(987501);
            workflows.createProcess(process);

            // Looked up by name: the object name is resolved from the object key, and a new
            // process has no tasks.
            WorkflowDefinition wf = workflows.getWorkflowDefinition("WF5 Provisioning");
            assertEquals("WF5 Object", wf.getObjectName());
            assertEquals(987501, wf.getFormKey());
            assertEquals(0, wf.getTasks().size());

            WorkflowDefinition.Task create = new WorkflowDefinition.Task();
            create.setName("Create WF5 Account");
            create.setEffect("ENABLE");
            WorkflowDefinition.Task delete = new WorkflowDefinition.Task();
            delete.setName("Delete WF5 Account");
            wf.getTasks().add(create);
            wf.getTasks().add(delete);
            // The tasks are appended to the fetched definition's own list, then the whole
            // definition is sent back.
            workflows.updateWorkflow(wf);
            WorkflowDefinition read = workflows.getWorkflowDefinition(wf.getKey());
            assertEquals(2, read.getTasks().size());
            // Tasks come back in the order they were added, so the first one carries the ENABLE
            // effect.
            assertEquals("ENABLE", read.getTasks().get(0).getEffect());

            // Dropping the second task from the read copy and updating deletes that task on the
            // server, leaving one.
            read.getTasks().remove(1);
            workflows.updateWorkflow(read);
            assertEquals(1, workflows.getWorkflowDefinition(wf.getKey()).getTasks().size());

            try {
                // 987599 is not seeded here. Reading it fails with a plain tcAPIException, while
                // addAdministrator reports tcProcessNotFoundException.
                workflows.getWorkflowDefinition(987599L);
                fail("an unknown process definition was read");
            } catch (tcAPIException expected) {
            }
            try {
                workflows.addAdministrator(987599L, 1L, true, false);
                fail("an administrator was added to an unknown process definition");
            } catch (tcProcessNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
