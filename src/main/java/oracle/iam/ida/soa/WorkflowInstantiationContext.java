/*
 * Carries the per-call state shared by the worker threads of one bulk task creation. This is the
 * service, operation and payload ID used for every initiation, a running total of created
 * instances, and a list of exceptions the workers report. Workers add exceptions and increments
 * concurrently while the scheduling thread drains and logs the exceptions, so the list is
 * copy-on-write and the counter's accessors are synchronized.
 */
package oracle.iam.ida.soa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

public class WorkflowInstantiationContext
{
  private static final String CLASSNAME = WorkflowInstantiationContext.class.getName();
  private static final Logger logger = SuperLogger.getLogger();
  private final List<Exception> exceptionList = new CopyOnWriteArrayList();
  private final String serviceName;
  private final String operationName;
  private final String payloadID;
  private long numberOfWorkflowInstancesCreated = 0L;
  
  public WorkflowInstantiationContext(String tmpServiceName, String tmpOperationName, String tmpPayloadID)
  {
    this.serviceName = tmpServiceName;
    this.operationName = tmpOperationName;
    this.payloadID = tmpPayloadID;
    this.numberOfWorkflowInstancesCreated = 0L;
  }
  
  void addException(Exception ex)
  {
    this.exceptionList.add(ex);
  }
  
  void logExceptions()
  {
    String METHODNAME = "logExceptions";
    logger.entering(CLASSNAME, "logExceptions");
    if (this.exceptionList.isEmpty()) {
      return;
    }
    // Drain the collected exceptions so each one is logged only once
    List<Exception> exceptionsToLog = new ArrayList();
    exceptionsToLog.addAll(this.exceptionList);
    // removeAll matches by equals, which Exception inherits from Object as identity, so only the
    // copied exceptions are removed and any added after the copy stay for the next call.
    this.exceptionList.removeAll(exceptionsToLog);
    String sizeStr = "" + exceptionsToLog.size();
    logger.logp(Level.SEVERE, CLASSNAME, "logExceptions", " No of exceptions in creating workflow instances: " + sizeStr);
    
    Iterator i = exceptionsToLog.iterator();
    while (i.hasNext())
    {
      Exception ex = (Exception)i.next();
      logger.logp(Level.SEVERE, CLASSNAME, "logExceptions", ex.toString());
    }
    logger.exiting(CLASSNAME, "logExceptions");
  }
  
  /**
   * Called once per batch with that batch's success count; batches that created 100 and 97
   * instances leave the total at 197.
   */
  public synchronized void incrementNumberOfWorkflowInstancesCreated(long tmpNum)
  {
    this.numberOfWorkflowInstancesCreated += tmpNum;
  }
  
  public synchronized long getNumberOfWorkflowInstancesCreated()
  {
    return this.numberOfWorkflowInstancesCreated;
  }
  
  public String getServiceName()
  {
    return this.serviceName;
  }
  
  public String getOperationName()
  {
    return this.operationName;
  }
  
  public String getPayloadID()
  {
    return this.payloadID;
  }
}
