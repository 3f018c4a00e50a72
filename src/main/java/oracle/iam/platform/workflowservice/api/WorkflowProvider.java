package oracle.iam.platform.workflowservice.api;

import java.util.List;
import java.util.Map;

import oracle.bpel.services.workflow.task.model.Task;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;

/**
 * A workflow engine: starts composites and works on their human tasks.
 */
public interface WorkflowProvider {

    /**
     * Starts the composite's service operation with the payload and returns the instance's
     * identification key.
     */
    String initiate(String payload, String compositeName, String serviceName, String operationName,
                    String payloadID) throws IAMWorkflowException;

    /**
     * The comma-separated names of the composite's human tasks.
     */
    String getAllHumanTasksForComposite(String compositeName) throws IAMWorkflowException;

    /**
     * Records the outcome the user gave the instance's task.
     */
    void updateTask(String identificationKey, String user, String outcome) throws IAMWorkflowException;

    /**
     * An assigneeType of "Group", in any case, marks the assignee as a group; any other value as a
     * user.
     */
    void reassignTasks(List<String> identificationKeys, String assignee, String assigneeType)
        throws IAMWorkflowException;

    String getTaskTitle(String identificationKey) throws IAMWorkflowException;

    /**
     * Keyed by identification key.
     */
    Map<String, String> getTaskTitles(List<String> identificationKeys) throws IAMWorkflowException;

    List<Task> getManualFulfilmentTasks(Map<Object, Object> entitlementAssignments) throws IAMWorkflowException;

    Task getTaskDetailsByID(String taskId) throws IAMWorkflowException;

    /**
     * Rejects the task on behalf of its assignee (a user, or a group when isAssignedToGroup).
     */
    void rejectTask(Task task, String assignee, boolean isAssignedToGroup) throws IAMWorkflowException;

    void withdrawTasks(String taskName, boolean byPayload, Map<String, String> payloadFilter)
        throws IAMWorkflowException;

    /**
     * taskNumber is the instance number, not its identification key.
     */
    boolean checkAuthzForManualSOATask(int taskNumber, String userLogin, List<String> roleNames,
                                       Map<String, String> entities) throws IAMWorkflowException;

    /**
     * The instance stays known after closing but counts as completed.
     */
    void close(String identificationKey) throws IAMWorkflowException;
}
