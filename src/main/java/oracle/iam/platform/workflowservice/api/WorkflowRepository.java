package oracle.iam.platform.workflowservice.api;

import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.vo.WorkflowDefinition;

/**
 * The stored workflow definitions.
 */
public interface WorkflowRepository {

    /**
     * Stores the human task list of the definition, adding the definition when it is new.
     */
    void updateHumanTaskURI(WorkflowDefinition workflowDefinition) throws IAMWorkflowException;
}
