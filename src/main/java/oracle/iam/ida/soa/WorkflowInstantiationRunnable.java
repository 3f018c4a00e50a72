/*
 * Wraps one batch of payloads as a commonj unit of work. When the work manager runs it, it logs in
 * as the OIM internal user, runs performInstantiation inside that login session, and logs out
 * afterwards whatever happened. Exceptions, whether thrown during login or returned from the
 * privileged action, are added to the shared context instead of propagating. The WorkListener
 * callbacks only log the batch size.
 */
package oracle.iam.ida.soa;

import Thor.API.Security.LoginHandler.LoginSession;

import commonj.work.Work;
import commonj.work.WorkEvent;
import commonj.work.WorkListener;

import java.security.PrivilegedAction;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.ida.soa.payload.IdentityAuditRemediationTaskPayload;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.utils.logging.SuperLogger;

public class WorkflowInstantiationRunnable
  implements Work, WorkListener
{
  private static final String CLASSNAME = WorkflowInstantiationRunnable.class.getName();
  private static final Logger logger = SuperLogger.getLogger();
  private List<IdentityAuditRemediationTaskPayload> payloads = null;
  private WorkflowInstantiationContext context = null;
  
  public WorkflowInstantiationRunnable(WorkflowInstantiationContext tmpContext, List<IdentityAuditRemediationTaskPayload> tmpPayloads)
  {
    this.context = tmpContext;
    this.payloads = tmpPayloads;
  }
  
  public void run()
  {
    String METHODNAME = "run";
    OIMInternalClient oimInternalClient = new OIMInternalClient();
    try
    {
      // Run the instantiation under the OIM internal login session
      oimInternalClient.loginAsOIMInternal();
      LoginSession loginSess = oimInternalClient.getLoginSession();
      logger.fine("OIMInternalClient login session: " + loginSess.toString());
      // The action's return value, cast back here, is the exception it caught or null; a non-null
      // value is recorded in the context.
      Exception ex = (Exception)loginSess.runAs(new TaskExecutionAction());
      if (null != ex) {
        this.context.addException(ex);
      }
      logger.fine("Thread:" + Thread.currentThread().getName() + ". Finished");
    }
    catch (Exception ex)
    {
      this.context.addException(ex);
      logger.logp(Level.SEVERE, CLASSNAME, "run", "Exception during creating workflow instances. Thread:" + Thread.currentThread().getName(), ex);
    }
    finally
    {
      // Logout runs in every outcome, including a failed login.
      oimInternalClient.logout();
    }
  }
  
  /**
   * Nothing to stop, because the batch loop has no cancellation check.
   */
  public void release() {}
  
  /**
   * False marks this as ordinary pool work rather than a long-running daemon under the commonj
   * contract.
   */
  public boolean isDaemon()
  {
    return false;
  }
  
  public void workAccepted(WorkEvent workEvent)
  {
    String METHODNAME = "workAccepted";
    logger.logp(Level.FINE, CLASSNAME, "workAccepted", "--> Work accepted for " + this.payloads.size() + " items.");
  }
  
  public void workRejected(WorkEvent workEvent)
  {
    String METHODNAME = "workRejected";
    logger.logp(Level.FINE, CLASSNAME, "workRejected", "--> Work rejected for " + this.payloads.size() + " items.");
  }
  
  public void workStarted(WorkEvent workEvent)
  {
    String METHODNAME = "workStarted";
    logger.logp(Level.FINE, CLASSNAME, "workStarted", "--> Work started for " + this.payloads.size() + " items.");
  }
  
  public void workCompleted(WorkEvent workEvent)
  {
    String METHODNAME = "workCompleted";
    logger.logp(Level.FINE, CLASSNAME, "workCompleted", "--> Work completed for " + this.payloads.size() + " items.");
  }
  
  // Returns the exception thrown during instantiation, or null on success
  private class TaskExecutionAction
    implements PrivilegedAction<Object>
  {
    public TaskExecutionAction() {}
    
    /**
     * Catches instead of throwing because PrivilegedAction.run declares no checked exceptions;
     * exceptions from individual payloads never arrive here, since performInstantiation records
     * them itself.
     */
    public Object run()
    {
      Exception retEx = null;
      try
      {
        WorkflowInstantiationHelper.performInstantiation(WorkflowInstantiationRunnable.this.payloads, context);
      }
      catch (Exception ex)
      {
        retEx = ex;
      }
      return retEx;
    }
  }
}
