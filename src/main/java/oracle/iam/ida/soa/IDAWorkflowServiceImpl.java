/*
 * Implements the remediation-workflow operations on top of the platform workflow service and a
 * BPEL provider. Task creation hands the payload list to WorkflowInstantiationHelper, which runs
 * the batches on a work manager and returns the number of instances created. The distinct
 * composites named by the payloads are then registered in the workflow repository, with a static
 * flag map so that a name already registered successfully is skipped. Completion and reassignment
 * go straight to the provider, and composite lookup filters the workflow service's composite list.
 * Each of the four service operations logs a failure and rethrows it as IDAWorkflowException with
 * a localized message key.
 */
package oracle.iam.ida.soa;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.ida.exception.IDAWorkflowException;
import oracle.iam.ida.resources.LRB;
import oracle.iam.ida.soa.payload.IdentityAuditRemediationTaskPayload;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.iam.platform.workflowservice.api.WorkflowProvider;
import oracle.iam.platform.workflowservice.api.WorkflowRepository;
import oracle.iam.platform.workflowservice.api.WorkflowService;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.impl.BPELProvider;
import oracle.iam.platform.workflowservice.impl.WorkflowRepositoryImpl;
import oracle.iam.platform.workflowservice.vo.WorkflowDefinition;
import oracle.soa.management.CompositeDN;
import oracle.soa.management.facade.Composite;

public class IDAWorkflowServiceImpl
  implements IDAWorkflowService
{
  private static String CLASSNAME = IDAWorkflowServiceImpl.class.getName();
  public static final Logger logger = SuperLogger.getLogger();
  public static final String serviceName = "IdentityAuditRemediationService";
  public static final String RemediationTaskName = "IdentityAuditRemediationTask";
  public static final String operationName = "process";
  public static final String payloadID = "payload";
  public static final String CATEGORY = "IdentityAudit";
  private static final String IDA_COMPOSITE_PROPERTY = "identityAuditComposite";
  /**
   * Created lazily by getWorkflowService and getWorkflowProvider, so read it through those getters
   * rather than the field.
   */
  private WorkflowService workflowService;
  private WorkflowProvider workflowProvider;
  /**
   * Shared by all instances, this maps a composite name to a flag that turns true only after
   * registerIDATaskflow completes for that name. Later task-creation calls skip a registered
   * composite, while a registration that threw leaves the flag false and is retried next time.
   */
  private static final ConcurrentMap<String, AtomicBoolean> registerTaskMap = new ConcurrentHashMap();
  
  public long createViolationRemediationTasks(List<IdentityAuditRemediationTaskPayload> violationPayloads, int numberOfThreads, int batchSize)
    throws IDAWorkflowException
  {
    String METHODNAME = "createViolationRemediationTask";
    logger.entering(CLASSNAME, "createViolationRemediationTask");
    long taskCount = 0L;
    try
    {
      // Every worker thread passes the service name, operation and payload ID set here to
      // BPELProvider.initiate for each payload; the context also collects worker exceptions and
      // the shared instance count.
      WorkflowInstantiationContext context = new WorkflowInstantiationContext(serviceName, operationName, payloadID);
      
      // Blocks until all scheduled batches finish or the wait is interrupted; the count covers
      // only payloads whose initiate call did not throw, so it can be lower than the list size.
      taskCount = WorkflowInstantiationHelper.createWorkflowInstances(violationPayloads, context, numberOfThreads, batchSize);
      
      // A set means many payloads sharing one composite trigger a single registration.
      // Registration runs after instantiation, so an exception there fails the whole call even
      // though the instances already exist.
      Set<String> distictCompositeNames = new HashSet();
      for (IdentityAuditRemediationTaskPayload payload : violationPayloads) {
        distictCompositeNames.add(payload.getCompositeName());
      }
      for (String compositeNameToRegister : distictCompositeNames)
      {
        logger.fine("--Registering URI for composite : " + compositeNameToRegister);
        registerURI(compositeNameToRegister);
      }
    }
    catch (Exception e)
    {
      // Any failure, including one from registration, is logged at SEVERE with its cause and
      // rethrown under IAM-8150004 with only the original message as data.
      String[] errorData = { e.getMessage() };
      String msg = LRB.getLocalizedStringByContextLocale("IAM-8150004", errorData);
      logger.logp(Level.SEVERE, CLASSNAME, "createViolationRemediationTask", msg, e);
      throw new IDAWorkflowException("IAM-8150004", errorData);
    }
    logger.exiting(CLASSNAME, "createViolationRemediationTask", Long.valueOf(taskCount));
    return taskCount;
  }
  
  public void completeViolationRemediationTask(String taskIdentifier, String userLogin, String outcome)
  {
    String METHODNAME = "completeViolationRemediationTask";
    try
    {
      // The outcome string goes to the provider unchanged; any failure is rethrown under
      // IAM-8150002 carrying the task identifier and user login.
      getWorkflowProvider().updateTask(taskIdentifier, userLogin, outcome);
    }
    catch (Exception e)
    {
      String[] errorData = { taskIdentifier, userLogin };
      String msg = LRB.getLocalizedStringByContextLocale("IAM-8150002", errorData);
      logger.logp(Level.SEVERE, CLASSNAME, "completeViolationRemediationTask", msg, e);
      throw new IDAWorkflowException("IAM-8150002", errorData);
    }
  }
  
  public final Map<String, Composite> findIdentityAuditComposites(String searchExpression)
    throws IDAWorkflowException
  {
    String METHODNAME = "findIdentityAuditCompositeNames";
    Map<String, Composite> compositeNames = new HashMap();
    try
    {
      // Fetches composites selected by the identityAuditComposite property with value "true", then
      // all disabled workflow definitions, which are used below to drop disabled composites.
      List<Composite> compositeList = getWorkflowService().getAllSOACompositesByType("identityAuditComposite", "true");
      
      List<WorkflowDefinition> disabledWorkflows = getWorkflowService().getAllDisabledWorkflows();
      for (Composite composite : compositeList)
      {
        CompositeDN compositeDN = composite.getCompositeDN();
        // A probe definition carrying only the composite's DN string as its name lets the disabled
        // list's contains check match this composite; composites with no DN are skipped entirely.
        WorkflowDefinition byDN = new WorkflowDefinition();
        byDN.setName(compositeDN == null ? null : compositeDN.getStringDN());
        if ((compositeDN != null) && (!disabledWorkflows.contains(byDN)))
        {
          boolean matches = true;
          // A null or empty search expression keeps every composite; otherwise the DN string must
          // contain it ignoring case, so a search for "remed" keeps any composite whose DN
          // contains "Remediation".
          if ((searchExpression != null) && (!searchExpression.equalsIgnoreCase("")) && (!compositeDN.getStringDN().toLowerCase().contains(searchExpression.toLowerCase())))
          {
            matches = false;
          }
          if (matches)
          {
            // Two composites with the same domain and composite name but different DNs share this
            // "domain/name" key, and only one of them is kept.
            String name = compositeDN.getDomainName() + "/" + compositeDN.getCompositeName();
            if (!compositeNames.containsKey(name))
            {
              compositeNames.put(name, composite);
            }
            else
            {
              // Keep the composite with the higher DN for the same domain/name
              Composite existingComposite = compositeNames.get(name);
              if ((existingComposite != null) && (existingComposite.getCompositeDN() != null))
              {
                // A result below zero means the stored DN sorts before the new one, so the new
                // composite replaces it; an equal or greater stored DN stays.
                int result = existingComposite.getCompositeDN().compareTo(compositeDN);
                if (result < 0) {
                  compositeNames.put(name, composite);
                }
              }
            }
          }
        }
      }
      return compositeNames;
    }
    catch (Exception e)
    {
      // The failure data names the property searched on, not the caller's search expression.
      String[] errorData = { "identityAuditComposite" };
      String msg = LRB.getLocalizedStringByContextLocale("IAM-8150003", errorData);
      logger.logp(Level.SEVERE, CLASSNAME, "findIdentityAuditCompositeNames", msg, e);
      throw new IDAWorkflowException("IAM-8150003", errorData);
    }
  }
  
  public void reassignViolationRemediationTasks(List<String> taskIdentifiers, String assignee, String assigneeType)
    throws IDAWorkflowException
  {
    String METHODNAME = "reassignViolationRemediationTask";
    try
    {
      // The whole list goes to the provider in one call; any failure is rethrown under IAM-8150004
      // with only the assignee as data.
      getWorkflowProvider().reassignTasks(taskIdentifiers, assignee, assigneeType);
    }
    catch (Exception e)
    {
      String[] errorData = { assignee };
      String msg = LRB.getLocalizedStringByContextLocale("IAM-8150004", errorData);
      logger.logp(Level.SEVERE, CLASSNAME, "reassignViolationRemediationTask", msg, e);
      throw new IDAWorkflowException("IAM-8150004", errorData);
    }
  }
  
  /**
   * Looks up the platform WorkflowService on first use and caches it in this instance.
   */
  public WorkflowService getWorkflowService()
  {
    if (this.workflowService == null) {
      this.workflowService = Platform.getService(WorkflowService.class);
    }
    return this.workflowService;
  }
  
  /**
   * Creates one BPELProvider on first use and reuses it for completion and reassignment; task
   * registration builds its own provider instead.
   */
  public WorkflowProvider getWorkflowProvider()
  {
    if (this.workflowProvider == null) {
      this.workflowProvider = new BPELProvider();
    }
    return this.workflowProvider;
  }
  
  /**
   * putIfAbsent makes all callers for the same composite name share one flag. The caller that
   * inserts gets null back and uses its own new flag, while later callers get the stored one. A
   * true flag means the composite is already registered, so nothing is done.
   */
  private void registerURI(String assignedCompositeName)
    throws IAMWorkflowException
  {
    AtomicBoolean workingAtomic = null;
    AtomicBoolean newBoolean = new AtomicBoolean(false);
    
    workingAtomic = registerTaskMap.putIfAbsent(assignedCompositeName, newBoolean);
    if (workingAtomic == null) {
      workingAtomic = newBoolean;
    }
    if (workingAtomic.get()) {
      return;
    }
    registerIDATaskflow(assignedCompositeName, workingAtomic);
  }
  
  /**
   * Builds an enabled definition for the composite in the IdentityAudit category, with BPEL
   * provider type, the remediation service name and the human-task list the provider returns, then
   * writes it through updateHumanTaskURI. Any exception propagates before the flag is set.
   */
  private void registerIDATaskflow(String compositeName, AtomicBoolean compURI)
    throws IAMWorkflowException
  {
    WorkflowProvider workflowProvider = new BPELProvider();
    String listOfTasks = workflowProvider.getAllHumanTasksForComposite(compositeName);
    
    WorkflowDefinition workflowDefinition = new WorkflowDefinition();
    workflowDefinition.setName(compositeName);
    workflowDefinition.setCategory("IdentityAudit");
    workflowDefinition.setProviderType("BPEL");
    workflowDefinition.setServiceName("IdentityAuditRemediationService");
    
    workflowDefinition.setListOfTasks(listOfTasks);
    workflowDefinition.setEnabled(true);
    
    WorkflowRepository workflowRepository = new WorkflowRepositoryImpl();
    workflowRepository.updateHumanTaskURI(workflowDefinition);
    
    // Set only after the repository update has returned, so registerURI skips this composite on
    // later calls.
    compURI.set(true);
    logger.fine("--> Registered Identity Audit Taskflow for composite: " + compositeName);
  }
}
