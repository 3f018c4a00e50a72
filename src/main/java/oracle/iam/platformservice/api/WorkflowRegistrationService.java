/*
 * Manages registered workflow definitions: registers them with or without mapping, enables and
 * disables them by name, and lists all of them or those matching a name and category.
 */
package oracle.iam.platformservice.api;

import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.vo.WorkflowDefinition;
import oracle.iam.platform.annotations.Service;

/**
 * Registers and unregisters workflow composites.
 */
@Service
public interface WorkflowRegistrationService {

    public void registerWorkFlowDefinition(WorkflowDefinition definition) throws oracle.iam.platform.workflowservice.exception.IAMWorkflowException;

    public java.util.List getAllWorkflowDefinitions();

    /**
     * Disabling reports a boolean result, while enabling returns nothing.
     */
    public boolean disableWorkflowDefinition(String name) throws IAMWorkflowException;

    public void enableWorkFlowDefinition(String name) throws IAMWorkflowException;

    public void registerWFDefinitionNoMapping(WorkflowDefinition definition) throws IAMWorkflowException;

    public java.util.List getWorkflowDefinitions(String name, String category) throws IAMWorkflowException;
}
