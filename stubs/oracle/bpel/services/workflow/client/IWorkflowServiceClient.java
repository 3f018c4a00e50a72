// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.client): the client's services.
package oracle.bpel.services.workflow.client;

import oracle.bpel.services.workflow.metadata.ITaskMetadataService;
import oracle.bpel.services.workflow.query.ITaskQueryService;
import oracle.bpel.services.workflow.runtimeconfig.IRuntimeConfigService;
import oracle.bpel.services.workflow.task.ITaskService;
import oracle.bpel.services.workflow.user.IUserMetadataService;

public interface IWorkflowServiceClient {

    ITaskQueryService getTaskQueryService();

    ITaskService getTaskService();

    IUserMetadataService getUserMetadataService();

    ITaskMetadataService getTaskMetadataService();

    IRuntimeConfigService getRuntimeConfigService();
}
