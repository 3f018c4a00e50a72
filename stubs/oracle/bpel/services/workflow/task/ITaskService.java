// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.task): task actions.
package oracle.bpel.services.workflow.task;

import oracle.bpel.services.workflow.WorkflowException;
import oracle.bpel.services.workflow.task.model.Task;
import oracle.bpel.services.workflow.verification.IWorkflowContext;

public interface ITaskService {

    Task withdrawTask(IWorkflowContext context, String taskId) throws WorkflowException;
}
