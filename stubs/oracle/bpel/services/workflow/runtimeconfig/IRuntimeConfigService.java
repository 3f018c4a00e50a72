// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.runtimeconfig): runtime settings.
package oracle.bpel.services.workflow.runtimeconfig;

import java.util.List;

import oracle.bpel.services.workflow.WorkflowException;
import oracle.bpel.services.workflow.runtimeconfig.model.TaskDisplayInfoType;
import oracle.bpel.services.workflow.verification.IWorkflowContext;

public interface IRuntimeConfigService {

    List<TaskDisplayInfoType> getTaskDisplayInfo(IWorkflowContext context, String taskNamespace, String revision,
            String partition, String applicationName) throws WorkflowException;

    void setTaskDisplayInfo(IWorkflowContext context, String taskNamespace, String revision, String partition,
            List<TaskDisplayInfoType> displayInfo) throws WorkflowException;
}
