/*
 * Read-only workflow queries: the SOA composites deployed, the workflow definitions that are
 * disabled, and the approval tasks of one workflow instance. Each method declares
 * IAMWorkflowException for a query that cannot be answered.
 */
package oracle.iam.platform.workflowservice.api;

import java.util.List;

import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.vo.ApprovalTask;
import oracle.iam.platform.workflowservice.vo.WorkflowDefinition;
import oracle.soa.management.facade.Composite;

/**
 * Workflow queries: composites, disabled workflows and approval tasks.
 */
public interface WorkflowService {

    List<Composite> getAllSOACompositesByType(String compositeType, String activeOnly) throws IAMWorkflowException;

    List<WorkflowDefinition> getAllDisabledWorkflows() throws IAMWorkflowException;

    ApprovalTask[] getApprovalTasks(String taskUid, boolean includeHistory, boolean includeCompleted)
        throws IAMWorkflowException;

    boolean isApprovalTaskAssigned(String taskUid, boolean includeCompleted) throws IAMWorkflowException;
}
