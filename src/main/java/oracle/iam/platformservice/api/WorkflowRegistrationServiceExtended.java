package oracle.iam.platformservice.api;

import java.util.List;

import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.vo.WorkflowDefinition;

/**
 * Remote counterpart of WorkflowRegistrationService: each method takes one extra trailing string,
 * the context wrapped on the client side.
 */
public interface WorkflowRegistrationServiceExtended {
	void registerWorkFlowDefinitionx(WorkflowDefinition new_name, String epoch) throws IAMWorkflowException;
	/**
	 * Unlike the other calls, this one declares no IAMWorkflowException.
	 */
	List getAllWorkflowDefinitionsx(String epoch);
	boolean disableWorkflowDefinitionx(String name, String epoch) throws IAMWorkflowException;
	void enableWorkFlowDefinitionx(String name, String epoch) throws IAMWorkflowException;
	void registerWFDefinitionNoMappingx(WorkflowDefinition new_name, String epoch) throws IAMWorkflowException;
	java.util.List getWorkflowDefinitionsx(String name, String name2, String epoch) throws IAMWorkflowException;
}
