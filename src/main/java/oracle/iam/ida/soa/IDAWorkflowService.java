package oracle.iam.ida.soa;

import java.util.List;
import java.util.Map;

import oracle.iam.ida.exception.IDAWorkflowException;
import oracle.iam.ida.soa.payload.IdentityAuditRemediationTaskPayload;
import oracle.soa.management.facade.Composite;

public abstract interface IDAWorkflowService
{
  /**
   * Creates remediation workflow instances from the payloads using the given thread count and
   * batch size, then returns how many instances were actually created.
   */
  public abstract long createViolationRemediationTasks(List<IdentityAuditRemediationTaskPayload> paramList, int paramInt1, int paramInt2)
    throws IDAWorkflowException;
  
  public abstract void completeViolationRemediationTask(String paramString1, String paramString2, String paramString3)
    throws IDAWorkflowException;
  
  public abstract void reassignViolationRemediationTasks(List<String> paramList, String paramString1, String paramString2)
    throws IDAWorkflowException;
  
  public abstract Map<String, Composite> findIdentityAuditComposites(String paramString)
    throws IDAWorkflowException;
}
