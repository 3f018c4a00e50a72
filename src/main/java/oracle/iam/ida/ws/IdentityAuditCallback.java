/*
 * Exposes a SOAP web service, protected by a username-token security policy, whose operations are
 * called when a workflow task tied to a policy violation changes state: complete, assign, route,
 * expire, reassign, escalate, proxy, claim or release. Each operation traces its arguments at
 * FINER and looks up the IDAWorkflowCallbackService from the Platform registry on every call. It
 * then forwards the violation id, task id and any remediator details to the matching callback
 * method. No state is kept between calls beyond the static logger and class name. Any Exception is
 * caught and logged at SEVERE, so the client sees a normal return even when the callback failed.
 */
package oracle.iam.ida.ws;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jws.WebMethod;
import javax.jws.WebParam;

import oracle.iam.ida.api.IDAWorkflowCallbackService;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.webservices.annotations.PortableWebService;
import oracle.webservices.annotations.SecurityPolicy;

/**
 * The port name and security policy together set how clients address and authenticate to this
 * endpoint, so changing either one changes what callers must send.
 */
@PortableWebService(portName = "IdentityAuditCallbackPort")
@SecurityPolicy("oracle/wss_username_token_service_policy")
public class IdentityAuditCallback {
  /**
   * The class name is passed to logger.entering so that trace records name this class as their
   * source.
   */
  private static final String CLASSNAME = IdentityAuditCallback.class
    .getName();
  /**
   * Shared by every operation; its FINER setting decides whether entry tracing runs at all.
   */
  private static final Logger logger = SuperLogger.getLogger();
  
  /**
   * The web service runtime needs a public no-argument constructor to create the endpoint
   * instance.
   */
  public IdentityAuditCallback() {
  }
  
  /**
   * Forwards the completion of a violation's task to completePolicyViolationCallback, using the
   * violation id and task id exactly as received.
   */
  @WebMethod
  public void taskComplete(@WebParam(name = "policyViolationId") String policyViolationId,
      @WebParam(name = "taskUid") String taskUid) {
    final String METHODNAME = "taskComplete";
    // The level check avoids building the argument array when FINER tracing is off; every
    // operation repeats this pattern.
    if (logger.isLoggable(Level.FINER)) {
      String[] logArgs = {policyViolationId, taskUid };
      logger.entering(CLASSNAME, METHODNAME, logArgs);
    }
    
    try {
      // The service is fetched per request rather than cached, so each call uses whatever instance
      // the platform returns at that moment.
      IDAWorkflowCallbackService idaWorkflowCallbackService = Platform.getService(IDAWorkflowCallbackService.class);
      idaWorkflowCallbackService.completePolicyViolationCallback(policyViolationId, taskUid);
    } catch (Exception e) {
        // The exception is logged and swallowed, so no SOAP fault reaches the caller and a failed
        // update looks the same as a successful one.
        logger.log(Level.SEVERE, "Error updating task assigncallbacks ", e);
    } 
  }
  
  /**
   * Passes remediatorType through to the service, but leaves it out of the traced arguments.
   */
  @WebMethod
  public void taskAssign(@WebParam(name = "policyViolationId") String policyViolationId,
      @WebParam(name = "taskUid") String taskUid,
      @WebParam(name = "remediator") String remediator,
      @WebParam(name = "remediatorType") String remediatorType) {
    final String METHODNAME = "taskAssign";
    if (logger.isLoggable(Level.FINER)) {
      String[] logArgs = {policyViolationId, taskUid, remediator };
      logger.entering(CLASSNAME, METHODNAME, logArgs);
    }
    
    try {
      IDAWorkflowCallbackService idaWorkflowCallbackService = Platform.getService(IDAWorkflowCallbackService.class);
      idaWorkflowCallbackService.assignPolicyViolationCallback(policyViolationId, taskUid, remediator, remediatorType);
    } catch (Exception e) {
        logger.log(Level.SEVERE, "Error updating task assigncallbacks ", e);
    } 
  }
  
  /**
   * Sends the new remediator to routePolicyViolationCallback; in the trace array newRemediator
   * comes before taskUid, the reverse of the order in the service call.
   */
  @WebMethod
  public void taskRoute(@WebParam(name = "policyViolationId") String policyViolationId,
      @WebParam(name = "taskUid") String taskUid,
      @WebParam(name = "newRemediator") String newRemediator) {
    final String METHODNAME = "taskRoute";
    if (logger.isLoggable(Level.FINER)) {
      String[] logArgs = {policyViolationId, newRemediator, taskUid };
      logger.entering(CLASSNAME, METHODNAME, logArgs);
    }
    
    try {
      IDAWorkflowCallbackService idaWorkflowCallbackService = Platform.getService(IDAWorkflowCallbackService.class);
      idaWorkflowCallbackService.routePolicyViolationCallback(policyViolationId, taskUid, newRemediator);
    } catch (Exception e) {
        logger.log(Level.SEVERE, "Error updating task routingcallbacks ", e);
    }
  }

  
  /**
   * Reports an expired task with the violation id and task id only; no remediator is involved.
   */
  @WebMethod
  public void taskExpire(@WebParam(name = "policyViolationId") String policyViolationId,
      @WebParam(name = "taskUid") String taskUid) {
    final String METHODNAME = "taskExpire";
    if (logger.isLoggable(Level.FINER)) {
      String[] logArgs = {policyViolationId, taskUid };
      logger.entering(CLASSNAME, METHODNAME, logArgs);
    }
    
    try {
      IDAWorkflowCallbackService idaWorkflowCallbackService = Platform.getService(IDAWorkflowCallbackService.class);
      idaWorkflowCallbackService.expirePolicyViolationCallback(policyViolationId, taskUid);
    } catch (Exception e) {
        logger.log(Level.SEVERE, "Error updating task expirycallbacks ", e);
    }

  }
 
  /**
   * Calls proxyPolicyViolationCallback, the same service method that taskProxy uses, so a
   * reassignment and a proxy with equal arguments reach the service identically.
   */
  @WebMethod
  public void taskReassign(@WebParam(name = "policyViolationId") String policyViolationId,
      @WebParam(name = "taskUid") String taskUid,
      @WebParam(name = "remediator") String remediator,
      @WebParam(name = "remediatorType") String remediatorType) {
    final String METHODNAME = "taskReassign";
    if (logger.isLoggable(Level.FINER)) {
      String[] logArgs = {policyViolationId, taskUid, remediator };
      logger.entering(CLASSNAME, METHODNAME, logArgs);
    }
    try {
      IDAWorkflowCallbackService idaWorkflowCallbackService = Platform.getService(IDAWorkflowCallbackService.class);
      idaWorkflowCallbackService.proxyPolicyViolationCallback(policyViolationId, taskUid, remediator, remediatorType);
    } catch (Exception e) {
        logger.log(Level.SEVERE, "Error updating task reassigncallbacks ", e);
    }
  }

  
  /**
   * Passes the remediator to escalatePolicyViolationCallback; unlike assign and reassign, no
   * remediator type is taken.
   */
  @WebMethod
  public void taskEscalate(@WebParam(name = "policyViolationId") String policyViolationId,
      @WebParam(name = "taskUid") String taskUid,
      @WebParam(name = "remediator") String remediator) {
    final String METHODNAME = "taskEscalate";
    if (logger.isLoggable(Level.FINER)) {
      String[] logArgs = {policyViolationId, taskUid, remediator };
      logger.entering(CLASSNAME, METHODNAME, logArgs);
    }
    
    try {
      IDAWorkflowCallbackService idaWorkflowCallbackService = Platform.getService(IDAWorkflowCallbackService.class);
      idaWorkflowCallbackService.escalatePolicyViolationCallback(policyViolationId, taskUid, remediator);
    } catch (Exception e) {
        logger.log(Level.SEVERE, "Error updating task escalationcallbacks ", e);
    }
  }
  
  /**
   * originalRemediator is recorded only in the FINER trace; the service receives the same four
   * values a reassignment would send.
   */
  @WebMethod
  public void taskProxy(@WebParam(name = "policyViolationId") String policyViolationId,
      @WebParam(name = "taskUid") String taskUid,
      @WebParam(name = "remediator") String remediator,
      @WebParam(name = "remediatorType") String remediatorType,
      @WebParam(name = "originalRemediator") String originalRemediator) {
    final String METHODNAME = "taskProxy";
    if (logger.isLoggable(Level.FINER)) {
      String[] logArgs = {policyViolationId, taskUid, remediator, originalRemediator };
      logger.entering(CLASSNAME, METHODNAME, logArgs);
    }
    
    try {
      IDAWorkflowCallbackService idaWorkflowCallbackService = Platform.getService(IDAWorkflowCallbackService.class);
      idaWorkflowCallbackService.proxyPolicyViolationCallback(policyViolationId, taskUid, remediator, remediatorType);
    } catch (Exception e) {
        logger.log(Level.SEVERE, "Error updating task proxycallbacks ", e);
    }
  }

  
  /**
   * Records which remediator claimed the task, through claimPolicyViolationCallback.
   */
  @WebMethod
  public void taskClaim(@WebParam(name = "policyViolationId") String policyViolationId,
      @WebParam(name = "taskUid") String taskUid,
      @WebParam(name = "remediator") String remediator) {
    final String METHODNAME = "taskClaim";
    if (logger.isLoggable(Level.FINER)) {
      String[] logArgs = {policyViolationId, taskUid, remediator };
      logger.entering(CLASSNAME, METHODNAME, logArgs);
    }
    
    try {
      IDAWorkflowCallbackService idaWorkflowCallbackService = Platform.getService(IDAWorkflowCallbackService.class);
      idaWorkflowCallbackService.claimPolicyViolationCallback(policyViolationId, taskUid, remediator);
    } catch (Exception e) {
        logger.log(Level.SEVERE, "Error updating task claimcallbacks ", e);
    }
  }

  
  /**
   * Records the remediator releasing the task, through releasePolicyViolationCallback.
   */
  @WebMethod
  public void taskRelease(@WebParam(name = "policyViolationId") String policyViolationId,
      @WebParam(name = "taskUid") String taskUid,
      @WebParam(name = "remediator") String remediator) {
    final String METHODNAME = "taskRelease";
    if (logger.isLoggable(Level.FINER)) {
      String[] logArgs = {policyViolationId, taskUid, remediator };
      logger.entering(CLASSNAME, METHODNAME, logArgs);
    }
    
    try {
      IDAWorkflowCallbackService idaWorkflowCallbackService = Platform.getService(IDAWorkflowCallbackService.class);
      idaWorkflowCallbackService.releasePolicyViolationCallback(policyViolationId, taskUid, remediator);
    } catch (Exception e) {
        logger.log(Level.SEVERE, "Error updating task release callbacks ", e);
    }
  }
}
