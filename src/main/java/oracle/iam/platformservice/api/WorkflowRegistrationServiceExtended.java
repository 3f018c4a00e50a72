/*
 * Remote contract behind the delegate: each method mirrors a public workflow registration
 * operation and adds a trailing string holding the caller's wrapped context.
 */
package oracle.iam.platformservice.api;

import java.util.List;

import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.vo.WorkflowDefinition;

public interface WorkflowRegistrationServiceExtended {
	/**
	 * The context argument always comes last, after the operation's own parameters.
	 */
	void registerWorkFlowDefinitionx(WorkflowDefinition definition, String context) throws IAMWorkflowException;
	List getAllWorkflowDefinitionsx(String context);
	boolean disableWorkflowDefinitionx(String name, String context) throws IAMWorkflowException;
	void enableWorkFlowDefinitionx(String name, String context) throws IAMWorkflowException;
	void registerWFDefinitionNoMappingx(WorkflowDefinition definition, String context) throws IAMWorkflowException;
	java.util.List getWorkflowDefinitionsx(String name, String category, String context) throws IAMWorkflowException;
}
