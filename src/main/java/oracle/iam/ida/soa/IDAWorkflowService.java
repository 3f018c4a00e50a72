/*
 * Declares the remediation-workflow operations the identity-audit code calls. These are bulk
 * creation of violation remediation task instances with a thread count and batch size, completion
 * of one task with an outcome, bulk reassignment of tasks, and lookup of identity-audit SOA
 * composites keyed by name. Every method reports failure as IDAWorkflowException.
 */
package oracle.iam.ida.soa;

import java.util.List;
import java.util.Map;

import oracle.iam.ida.exception.IDAWorkflowException;
import oracle.iam.ida.soa.payload.IdentityAuditRemediationTaskPayload;
import oracle.soa.management.facade.Composite;

public abstract interface IDAWorkflowService
{
  public abstract long createViolationRemediationTasks(List<IdentityAuditRemediationTaskPayload> violationPayloads, int numberOfThreads, int batchSize)
    throws IDAWorkflowException;
  
  public abstract void completeViolationRemediationTask(String taskIdentifier, String userLogin, String outcome)
    throws IDAWorkflowException;
  
  public abstract void reassignViolationRemediationTasks(List<String> taskIdentifiers, String assignee, String assigneeType)
    throws IDAWorkflowException;
  
  public abstract Map<String, Composite> findIdentityAuditComposites(String searchExpression)
    throws IDAWorkflowException;
}
