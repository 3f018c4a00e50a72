/*
 * Creates workflow instances for a list of remediation payloads in parallel. The list is split
 * into batches, each batch is scheduled as a WorkflowInstantiationRunnable on a commonj
 * WorkManager looked up in JNDI, and the calling thread waits for all of them. Each runnable calls
 * performInstantiation under an internal login, which initiates one BPEL instance per payload and
 * reports successes and exceptions into the shared WorkflowInstantiationContext. The total read
 * from the context after the wait is the result.
 */
package oracle.iam.ida.soa;

import commonj.work.WorkException;
import commonj.work.WorkItem;
import commonj.work.WorkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.iam.ida.soa.payload.IdentityAuditRemediationTaskPayload;
import oracle.iam.oimcommon.utils.ListBatcher;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.iam.platform.workflowservice.impl.BPELProvider;

class WorkflowInstantiationHelper
{
  public static final String DEFAULT_WORK_MANAGER_WAS = "wm/default";
  public static final String OIM_WORK_MANAGER_DEFAULT = "java:comp/env/wm/default";
  private static final String CLASSNAME = WorkflowInstantiationHelper.class.getName();
  private static final Logger logger = SuperLogger.getLogger();
  private static final long AWAIT_TERM_WAKE_INTERVAL = 5000L;
  
  /**
   * Throwing here stops the helper from being instantiated, even by reflection; all its methods
   * are static.
   */
  WorkflowInstantiationHelper()
  {
    throw new AssertionError();
  }
  
  /**
   * Returns 0 without touching the work manager for a null or empty list. It also returns 0 when
   * the work manager lookup throws NamingException, which is logged at FINE and not rethrown.
   */
  static long createWorkflowInstances(List<IdentityAuditRemediationTaskPayload> payloads, WorkflowInstantiationContext context, int numberOfThreads, int batchSize)
  {
    String METHODNAME = "createWorkflowInstances";
    logger.entering(CLASSNAME, "createWorkflowInstances");
    long instanceCount = 0L;
    if ((payloads == null) || (payloads.isEmpty())) {
      return instanceCount;
    }
    logger.fine("-> Starting workflow instantiaion for " + payloads.size() + " items. Batch Size: " + batchSize + ", Number of threads: " + numberOfThreads);
    
    long startedAt = System.currentTimeMillis();
    try
    {
      WorkManager workManager = getWorkManager();
      List<WorkItem> allWorkItems = new ArrayList();
      
      // Schedule one work item per batch of payloads
      ListBatcher<IdentityAuditRemediationTaskPayload> payloadBatcher = new ListBatcher(payloads, batchSize);
      // A batch whose scheduling throws WorkException is logged and dropped, so its payloads are
      // never initiated and are absent from the count.
      while (payloadBatcher.hasValues())
      {
        List<IdentityAuditRemediationTaskPayload> payloadBatch = payloadBatcher.getValues();
        WorkflowInstantiationRunnable workflowInstantiationThread = new WorkflowInstantiationRunnable(context, payloadBatch);
        try
        {
          allWorkItems.add(workManager.schedule(workflowInstantiationThread));
        }
        catch (WorkException we)
        {
          logger.logp(Level.FINE, CLASSNAME, "createWorkflowInstances", "Exception while scheduling worklfow instantiation thread", we);
        }
        payloadBatcher.next();
      }
      try
      {
        // waitForAll returns false when the 5000 ms timeout passes first, so each pass drains and
        // logs the exceptions reported so far; a run lasting 12 seconds gives two timed-out passes
        // before it returns true.
        while (!workManager.waitForAll(allWorkItems, 5000L))
        {
          logger.fine("--> Awaiting completion of threads in Workflow Instantiation thread pool.");
          context.logExceptions();
        }
      }
      catch (InterruptedException ie)
      {
        // An interrupt ends the wait early, and the count read next covers only batches that had
        // already added their totals.
        logger.logp(Level.WARNING, CLASSNAME, "createWorkflowInstances", "Workflow instantiation work manager interrupted", ie);
      }
      instanceCount = context.getNumberOfWorkflowInstancesCreated();
      
      long finishedAt = System.currentTimeMillis();
      logger.fine("-> Finished workflow instantiaion for " + payloads.size() + " items. Created " + instanceCount + " instances in " + (finishedAt - startedAt) + " millis.");
    }
    catch (NamingException ne)
    {
      logger.logp(Level.FINE, CLASSNAME, "createWorkflowInstances", "Exception while getting work manager for worklfow instantiation:", ne);
    }
    logger.exiting(CLASSNAME, "createWorkflowInstances", Long.valueOf(instanceCount));
    return instanceCount;
  }
  
  /**
   * Runs on a work-manager thread for one batch. A payload whose initiate call throws is recorded
   * in the context and skipped, so one bad payload does not stop the rest. The batch's success
   * count is added to the context once, after the loop.
   */
  static void performInstantiation(List<IdentityAuditRemediationTaskPayload> payloads, WorkflowInstantiationContext context)
  {
    String METHODNAME = "performInstantiation";
    if ((payloads == null) || (payloads.isEmpty()))
    {
      logger.fine("--> No workflow instances to be created in thread - " + Thread.currentThread().getName());
      return;
    }
    logger.fine("--> Starting workflow instantiations for thread - " + Thread.currentThread().getName());
    logger.fine("---> Number of workflow instances to be created - " + payloads.size());
    long instanceCount = 0L;
    
    BPELProvider workflowProvider = new BPELProvider();
    for (IdentityAuditRemediationTaskPayload payload : payloads) {
      try
      {
        // The payload is serialised to XML for its own composite and sent to that composite with
        // the context's service, operation and payload ID.
        workflowProvider.initiate(payload.toXML(payload.getCompositeName()), payload.getCompositeName(), context.getServiceName(), context.getOperationName(), context.getPayloadID());
        
        logger.fine("----> Created workflow instance for Policy Violation Id: " + payload.getPolicyViolationId() + " , Remediator: " + payload.getRemediator());
        instanceCount += 1L;
      }
      catch (Exception ex)
      {
        logger.logp(Level.FINE, CLASSNAME, "performInstantiation", "Exception while creating workflow instance", ex);
        context.addException(ex);
      }
    }
    context.incrementNumberOfWorkflowInstancesCreated(instanceCount);
    logger.fine("--> Finished workflow instantiations for thread - " + Thread.currentThread().getName());
  }
  
  static WorkManager getWorkManager()
    throws NamingException
  {
    InitialContext ctx = null;
    WorkManager wm;
    try
    {
      ctx = new InitialContext();
      wm = (WorkManager)ctx.lookup("java:comp/env/wm/default");
    }
    catch (NamingException e)
    {
      // Fall back to the plain JNDI name; rethrow the original failure if that fails too
      try
      {
        // ctx is still null when the InitialContext constructor itself threw, leaving nothing to
        // retry the lookup with.
        if (ctx == null) {
          throw e;
        }
        wm = (WorkManager)ctx.lookup("wm/default");
      }
      catch (NamingException f)
      {
        throw e;
      }
    }
    return wm;
  }
}
