/*
 * Acts as a client-side proxy for attestation operations. Each public method forwards its
 * arguments to the x-suffixed counterpart on a remote AttestationOperationsIntfExtended and
 * appends a string form of the caller's platform context as the last argument. Every call runs the
 * same steps in order: ensure a context exists, wrap it, start a timer, invoke the remote method,
 * unwrap unchecked causes of EJBException, and in a finally block log the elapsed time at FINE.
 * The remote reference is the only state the methods share. It comes from a JNDI lookup in one
 * constructor, from the setter, or from a Spring bean after deserialization.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.AttestationProcessNotFoundException;
import Thor.API.Exceptions.AttestationRecordNotDelegatedException;
import Thor.API.Exceptions.MissingResponsesException;
import Thor.API.Exceptions.TaskAlreadyAttestedException;
import Thor.API.Exceptions.UnknownAttestationRecordResponse;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidPermissionsException;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.vo.AttestationItemResponse;
import com.selmedor.xl.vo.UDFormData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * The class is Serializable, yet its only field is transient. readObject rebuilds that field, so a
 * deserialized copy talks to the bean registered as AttestationOperationsIntfEJB, not to the
 * reference the sending side held.
 */
public class AttestationOperationsIntfDelegate
  implements AttestationOperationsIntf, Serializable
{
  /**
   * This is the remote target for every delegated call. After the no-argument constructor it stays
   * null until setAttestationOperationsIntf runs. Any call made before then throws
   * NullPointerException at the forwarding step, which the EJBException handler does not
   * intercept.
   */
  private transient AttestationOperationsIntfExtended attestationOperationsIntf;

  /**
   * Leaves the remote reference unset. Callers using this form must supply it through
   * setAttestationOperationsIntf before calling any operation.
   */
  public AttestationOperationsIntfDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote reference once, at construction, and keeps it for the life of the object.
   * Every later call goes through this same reference.
   */
  public AttestationOperationsIntfDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere, the plain remote interface name is looked up and the result is narrowed with
      // PortableRemoteObject, as RMI-IIOP stubs require. Other servers look up a name that joins
      // the bean's global name and the interface with '#', and the typed JndiTemplate lookup does
      // the cast.
      if (OIMPlatformFactory.isWebSphere())
        this.attestationOperationsIntf = ((AttestationOperationsIntfExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("Thor.API.Operations.AttestationOperationsIntfRemote"), AttestationOperationsIntfExtended.class));
      else
        this.attestationOperationsIntf = jndiTemplate.lookup("ejb.stateless.AttestationOperationsIntf#Thor.API.Operations.AttestationOperationsIntfRemote", AttestationOperationsIntfExtended.class);

    }
    catch (NamingException e)
    {
      // A naming failure reaches the caller as NoSuchServiceException, with the original
      // NamingException kept as its cause.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Returns pending attestation tasks for userKey, sending the attributes map along, and gives
   * back whatever result set the remote call produces. The steps below are shared, line for line,
   * by every delegated method in this class.
   */
  public tcResultSet getPendingAttestationTasks(long userKey, Map attributes)
    throws tcAPIException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    // Creates a client context only when none is bound, so a context the caller set up earlier is
    // reused rather than replaced.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Starts as null so that, if wrapping fails, the remote call still happens and receives a null
    // context string.
    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      // A wrapping failure is printed to standard error and swallowed, and the operation proceeds
      // instead of aborting.
      e.printStackTrace();
    }

    // The timer starts after context setup, so the logged time covers the remote call and the
    // exception handling but not the wrapping.
    startTime = System.currentTimeMillis();
    try {
      // A return inside try still runs the finally block after the result is produced, so
      // successful calls are timed as well as failed ones.
      return this.attestationOperationsIntf.getPendingAttestationTasksx(userKey, attributes, wrapCtx); } catch (EJBException exException) {
      // Container-wrapped unchecked exceptions are unwrapped. For example, an EJBException whose
      // cause is an IllegalStateException reaches the caller as that IllegalStateException. A null
      // or checked cause fails the instanceof test, and the EJBException itself is rethrown.
      // Declared checked exceptions are not caught here and pass straight through.
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      // Runs on success and on failure alike. The logger is fetched by name on every call.
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      // The stack walk below is costly, so it happens only when FINE is enabled for this logger.
      if (log.isLoggable(Level.FINE)) {
        // Created only to capture the current call stack; it is never thrown.
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        // Index 0 is this delegate method, whose class name has no '.ui.', so the loop moves
        // outward through the callers and stops at the first frame whose class name contains
        // '.ui.'. For example, a stack of delegate, then service.Helper, then web.ui.TaskBean
        // stops at TaskBean. If no frame matches, ste stays null.
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        // The placeholders are {0} the API method name, {1} the field name as a fixed label, {2}
        // and {3} the UI caller's class and method or the NON-UI defaults, and {4} the elapsed
        // milliseconds. For example, a start of 1000 and an end of 1250 log TIME:[250].
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getPendingAttestationTasks", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Same flow as the overload above but without the attributes map, so the remote side receives
   * only userKey and the wrapped context.
   */
  public tcResultSet getPendingAttestationTasks(long userKey)
    throws tcAPIException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      // Targets the two-argument remote counterpart, which is a different remote method from the
      // one the attributes overload calls.
      return this.attestationOperationsIntf.getPendingAttestationTasksx(userKey, wrapCtx); } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        // Logs the same API label as the attributes overload, so FINE output does not tell the two
        // overloads apart.
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getPendingAttestationTasks", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns paged detail rows for one attestation request. beginIndex and endIndex pass through
   * without any check here, so range rules are whatever the remote side enforces.
   */
  public tcResultSet getAttestationRequestDetails(long requestKey, Map attributes, int beginIndex, int endIndex)
    throws tcAPIException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      // Argument order is kept exactly: requestKey, attributes, beginIndex, endIndex, then the
      // context string last.
      return this.attestationOperationsIntf.getAttestationRequestDetailsx(requestKey, attributes, beginIndex, endIndex, wrapCtx); } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAttestationRequestDetails", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Extends the paged query with groupKeys and a countOnly flag. Neither is inspected here, so a
   * null groupKeys array or either flag value reaches the remote method as given.
   */
  public tcResultSet getAttestationRequestDetails(long requestKey, Map attributes, int beginIndex, int endIndex, String[] groupKeys, boolean countOnly)
    throws tcAPIException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      // Calls the seven-argument remote overload, whereas the four-argument public method reaches
      // a different remote overload.
      return this.attestationOperationsIntf.getAttestationRequestDetailsx(requestKey, attributes, beginIndex, endIndex, groupKeys, countOnly, wrapCtx); } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAttestationRequestDetails", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Starts an attestation process by name and returns nothing. Success shows only as the absence
   * of an exception; AttestationProcessNotFoundException and tcInvalidPermissionsException
   * propagate unchanged from the remote call.
   */
  public void initiateAttestationProcess(String processName)
    throws tcAPIException, tcInvalidPermissionsException, AttestationProcessNotFoundException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      // Because there is no return value, the finally block is the only trace of the call's
      // duration, and it runs whether or not the remote call throws.
      this.attestationOperationsIntf.initiateAttestationProcessx(processName, wrapCtx);
    } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initiateAttestationProcess", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Sends per-item responses for one task, together with submitter remarks and an overall response
   * string. The array is forwarded as is, with no null or empty check here.
   */
  public void submitReponses(long taskKey, AttestationItemResponse[] response, String submitterRemarks, String submitterResponse)
    throws TaskAlreadyAttestedException, tcAPIException, tcInvalidPermissionsException, UnknownAttestationRecordResponse, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      // The four arguments go out in declared order, with the wrapped context appended as the
      // fifth.
      this.attestationOperationsIntf.submitReponsesx(taskKey, response, submitterRemarks, submitterResponse, wrapCtx);
    } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "submitReponses", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Attests a single task by key. MissingResponsesException, when the remote side raises it,
   * reaches the caller directly, because only EJBException is intercepted.
   */
  public void attestTask(long taskKey)
    throws MissingResponsesException, tcAPIException, tcInvalidPermissionsException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      // taskKey is a long here, whereas attestSpecificTask takes its keys as strings.
      this.attestationOperationsIntf.attestTaskx(taskKey, wrapCtx);
    } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "attestTask", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Attests several tasks, given as string keys, on behalf of userKey. It makes one remote call
   * rather than one per key, so a single timing line covers the whole batch.
   */
  public void attestSpecificTask(String[] taskKeys, long userKey)
    throws MissingResponsesException, tcAPIException, tcInvalidPermissionsException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      // None of the keys is parsed or checked locally, so a malformed key can only be reported by
      // the remote side.
      this.attestationOperationsIntf.attestSpecificTaskx(taskKeys, userKey, wrapCtx);
    } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "attestSpecificTask", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the form data object for one entitlement record exactly as the remote call returns it,
   * including null if that is what comes back.
   */
  public UDFormData getEntitlementRecordDetails(long recordKey)
    throws tcAPIException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      return this.attestationOperationsIntf.getEntitlementRecordDetailsx(recordKey, wrapCtx); } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getEntitlementRecordDetails", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns a primitive int, so no null can arise here. The Long built in the log line holds the
   * elapsed time, not this count.
   */
  public int getAttestationRequestTasksCount(long requestkey)
    throws tcAPIException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      return this.attestationOperationsIntf.getAttestationRequestTasksCountx(requestkey, wrapCtx); } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAttestationRequestTasksCount", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * A dashboard variant of the paged request query, keyed by certificationKey, with retAttr
   * forwarded as the attribute map. As in getAttestationRequestDetails, the paging bounds pass
   * through unchecked.
   */
  public tcResultSet getRequestDetailsForDashBoard(long certificationKey, Map retAttr, int beginIndex, int endIndex)
    throws tcAPIException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      // certificationKey goes in the first slot of a remote method that is separate from
      // getAttestationRequestDetailsx, even though the argument shapes match.
      return this.attestationOperationsIntf.getRequestDetailsForDashBoardx(certificationKey, retAttr, beginIndex, endIndex, wrapCtx); } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRequestDetailsForDashBoard", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the execution history for one process key. AttestationProcessNotFoundException is
   * declared and passes through untouched.
   */
  public tcResultSet getAttestationProcessExecutionHistory(long processKey)
    throws tcAPIException, AttestationProcessNotFoundException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      return this.attestationOperationsIntf.getAttestationProcessExecutionHistoryx(processKey, wrapCtx); } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAttestationProcessExecutionHistory", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the delegation path for one record. AttestationRecordNotDelegatedException is declared
   * for this case and propagates unchanged from the remote call.
   */
  public tcResultSet getAttestationRecordDelegatedPath(long recordKey)
    throws tcAPIException, AttestationRecordNotDelegatedException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      return this.attestationOperationsIntf.getAttestationRecordDelegatedPathx(recordKey, wrapCtx); } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAttestationRecordDelegatedPath", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Takes no business arguments, so the wrapped context is the only input the remote call
   * receives.
   */
  public tcResultSet getOwnerAttestationProcesses()
    throws tcAPIException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      return this.attestationOperationsIntf.getOwnerAttestationProcessesx(wrapCtx); } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getOwnerAttestationProcesses", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Unlike the other readers, this one returns a tcDataSet rather than a tcResultSet, and the
   * value is passed back untouched.
   */
  public tcDataSet getAttestationTaskDetailKeys(long taskId)
    throws tcAPIException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      return this.attestationOperationsIntf.getAttestationTaskDetailKeysx(taskId, wrapCtx); } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAttestationTaskDetailKeys", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Sends one response string and one remarks string, together with the whole taskKeys array, in a
   * single remote call. The declared data-access exceptions pass through, because only
   * EJBException is caught.
   */
  public void updateResponses(String[] taskKeys, String response, String remarks)
    throws tcDataAccessException, tcAPIException, tcDataSetException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      this.attestationOperationsIntf.updateResponsesx(taskKeys, response, remarks, wrapCtx);
    } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateResponses", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * The raw List of task keys is forwarded unchanged, and its element type is not checked here.
   */
  public void sendWarningEmails(List taskKeys)
    throws tcAPIException, tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      this.attestationOperationsIntf.sendWarningEmailsx(taskKeys, wrapCtx);
    } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "sendWarningEmails", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Even this simple accessor runs the full context, unwrap and timing sequence, so every call
   * costs a remote round trip.
   */
  public String getName()
    throws tcAPIException
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      return this.attestationOperationsIntf.getNamex(wrapCtx); } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getName", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Declares no checked exceptions, yet a remote failure wrapped in EJBException still reaches the
   * caller, either unwrapped or as the EJBException. The field is left as it was after the call.
   */
  public void close()
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      this.attestationOperationsIntf.closex(wrapCtx);
    } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "close", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards the country string to the remote side. Nothing is stored in this object, so a later
   * deserialized copy holds no record of it.
   */
  public void setCountry(String country)
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      this.attestationOperationsIntf.setCountryx(country, wrapCtx);
    } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setCountry", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Like setCountry, this only forwards, and the language value is not kept in this object.
   */
  public void setLanguage(String language)
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      this.attestationOperationsIntf.setLanguagex(language, wrapCtx);
    } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLanguage", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * The last of the locale setters. It forwards variant and keeps no local copy.
   */
  public void setVariant(String variant)
  {
    long startTime;
    String wrapCtx;
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    wrapCtx = null;
    try {
      wrapCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    startTime = System.currentTimeMillis();
    try {
      this.attestationOperationsIntf.setVariantx(variant, wrapCtx);
    } catch (EJBException exException) {
      if (exException.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)exException.getCause());
      }
      throw exException;
    }
    finally {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        Exception pception = new Exception();
        StackTraceElement[] stackTrace = pception.getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); ++i)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
            ste = stackTrace[i];
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setVariant", "attestationOperationsIntf", (ste != null) ? ste.getClassName() : "NON-UI Class", (ste != null) ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Replaces the remote target used by every later call. It performs no lookup and no null check,
   * so passing null makes later calls fail at the forwarding step.
   */
  public void setAttestationOperationsIntf(AttestationOperationsIntfExtended attestationOperationsIntf) {
    this.attestationOperationsIntf = attestationOperationsIntf;
  }

  /**
   * A custom deserialization hook. The transient reference is never written to the stream, so it
   * has to be rebuilt on arrival.
   */
  private void readObject(ObjectInputStream aInputStream)
    throws IOException, ClassNotFoundException
  {
    // Reads the default fields first, as the serialization protocol expects before any other work
    // in readObject.
    aInputStream.defaultReadObject();
    // Rebinds to the Spring bean named AttestationOperationsIntfEJB instead of repeating the JNDI
    // lookup, so a deserialized copy never carries the reference that the constructor or setter
    // gave the original.
    this.attestationOperationsIntf = SpringBeanFactory.getBean("AttestationOperationsIntfEJB", AttestationOperationsIntfExtended.class);
  }
}
