/*
 * Exposes certification task events as web service operations protected by a username-token
 * policy, and forwards each one to the platform's CertificationService. Every operation takes the
 * same steps: log entry with its arguments at FINER, parse the certification id into a Long, look
 * up the service, call the matching service method, and log any exception at WARNING with a
 * message code. A failing service call therefore still gives the caller a normal reply. A null or
 * non-numeric id instead throws NumberFormatException before the try block and does reach the
 * caller.
 */
package oracle.iam.certification.ws;

import java.util.logging.Level;

import javax.jws.WebMethod;
import javax.jws.WebParam;

import oracle.iam.certification.api.CertificationService;
import oracle.iam.platform.Platform;
import oracle.webservices.annotations.PortableWebService;
import oracle.webservices.annotations.SecurityPolicy;

@PortableWebService(portName="CertificationCallbackPort")
@SecurityPolicy("oracle/wss_username_token_service_policy")
public class CertificationCallback
{

  private static String CLASSNAME = CertificationCallback.class.getName();

  @WebMethod
  public void taskComplete(String certificationId, String taskUid)
  {
    final String METHODNAME = "taskComplete";
    // The argument array is built only when FINER logging is on, so ordinary calls skip the
    // allocation.
    if(__.LOGGER.isLoggable(Level.FINER)) {
      String msgparams[] = { certificationId, taskUid };
      __.LOGGER.entering(CLASSNAME, METHODNAME, msgparams);
    }
    // Parsing sits outside the try, so an id such as "12a" fails with NumberFormatException
    // instead of being logged and swallowed.
    Long certId = Long.valueOf(certificationId);
    // The service is looked up from the platform on every call rather than kept in a field.
    CertificationService certService = Platform.getService(CertificationService.class);
    try {
      certService.taskComplete(certId, taskUid);
    } catch (Exception e) {
      // Any exception from the service, checked or runtime, ends here and is not rethrown, so the
      // web operation returns normally.
      __.LOGGER.log(Level.WARNING, "IAM-8060005", e);
    }
  } 

  @WebMethod
  public void taskReset(String certificationId, String taskUid, String newReviewer)
  {
    final String METHODNAME = "taskReset";
    if(__.LOGGER.isLoggable(Level.FINER)) {
      String msgparams[] = { certificationId, taskUid };
      __.LOGGER.entering(CLASSNAME, METHODNAME, msgparams);
    }
    Long certId = Long.valueOf(certificationId);
    CertificationService certService = Platform.getService(CertificationService.class);
    try {
      certService.taskReset(certId, taskUid, newReviewer);
    } catch (Exception e) {
      // Each operation logs with its own message code, so a warning entry shows which callback
      // failed.
      __.LOGGER.log(Level.WARNING, "IAM-8060004", e);
    }
  } 

  @WebMethod
  public void taskExpire(String certificationId, String taskUid)
  {
    final String METHODNAME = "taskExpire";
    if(__.LOGGER.isLoggable(Level.FINER)) {
      String msgparams[] = { certificationId, taskUid };
      __.LOGGER.entering(CLASSNAME, METHODNAME, msgparams);
    }
    Long certId = Long.valueOf(certificationId);
    CertificationService certService = Platform.getService(CertificationService.class);
    try {
      certService.taskExpire(certId, taskUid);
    } catch (Exception e) {
      __.LOGGER.log(Level.WARNING, "IAM-8060001", e);
    }
  } 

  @WebMethod
  public void taskReassign(String certificationId, String taskUid, String reviewer)
  {
    final String METHODNAME = "taskReassign";
    if(__.LOGGER.isLoggable(Level.FINER)) {
      String msgparams[] = { certificationId, taskUid, reviewer };
      __.LOGGER.entering(CLASSNAME, METHODNAME, msgparams);
    }
    Long certId = Long.valueOf(certificationId);
    CertificationService certService = Platform.getService(CertificationService.class);
    try {
      // The reviewer string is passed to the service as received, with no check for null or empty.
      certService.taskReassign(certId, taskUid, reviewer);
    } catch (Exception e) {
      __.LOGGER.log(Level.WARNING, "IAM-8060002", e);
    }
  }

  @WebMethod
  public void taskProxy(String certificationId, String taskUid, String reviewer, String originalReviewer, String taskStatus)
  {
    final String METHODNAME = "taskProxy";
    if(__.LOGGER.isLoggable(Level.FINER)) {
      String msgparams[] = { certificationId, taskUid, reviewer, taskStatus};
      __.LOGGER.entering(CLASSNAME, METHODNAME, msgparams);
    }
    Long certId = Long.valueOf(certificationId);
    CertificationService certService = Platform.getService(CertificationService.class);
    try {
      // All five arguments are handed to the service; only the certification id is converted
      // first.
      certService.taskProxy(certId, taskUid, reviewer, originalReviewer, taskStatus);
    } catch (Exception e) {
      __.LOGGER.log(Level.WARNING, "IAM-8060003", e);
    }
  }

  @WebMethod
  public void taskAcquire(String certificationId, String taskUid, String reviewer)
  {
    final String METHODNAME = "taskAcquire";
    if(__.LOGGER.isLoggable(Level.FINER)) {
      String msgparams[] = { certificationId, taskUid, reviewer };
      __.LOGGER.entering(CLASSNAME, METHODNAME, msgparams);
    }
    Long certId = Long.valueOf(certificationId);
    CertificationService certService = Platform.getService(CertificationService.class);
    try {
      certService.taskAcquire(certId, taskUid, reviewer);
    } catch (Exception e) {
      __.LOGGER.log(Level.WARNING, "IAM-8060006", e);
    }
  }

  @WebMethod
  public void taskRelease(@WebParam(name="certificationId") String certificationId, @WebParam(name="taskUid") String taskUid, @WebParam(name="reviewer") String reviewer)
  {
    final String METHODNAME = "taskRelease";
    if (__.LOGGER.isLoggable(Level.FINER)) {
      String msgparams[] = { certificationId, taskUid, reviewer };
      __.LOGGER.entering(CLASSNAME, METHODNAME, msgparams);
    }
    Long certId = Long.valueOf(certificationId);

    CertificationService certService = Platform.getService(CertificationService.class);

    try
    {
      // Same pattern as the other operations: a service failure is logged below and the call still
      // returns normally.
      certService.taskRelease(certId, taskUid, reviewer);
    } catch (Exception e) {
      __.LOGGER.log(Level.WARNING, "IAM-8060006", e);
    }
  }
}
