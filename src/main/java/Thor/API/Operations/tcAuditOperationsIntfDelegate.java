/*
 * Forwards each audit operation to a remote bean typed as tcAuditOperationsIntfExtended. Each call
 * goes to the matching method whose name ends in "x" and passes an extra context string. The
 * remote reference comes from a JNDI lookup in one constructor, from settcAuditOperationsIntf, or
 * from a Spring bean after deserialization. Every public operation runs the same steps: make sure
 * a context exists, wrap it into a string, and time the remote call. It then replaces an
 * EJBException with its runtime cause and, in a finally block, logs the elapsed time and the
 * nearest calling UI frame when FINE logging is on.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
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

public class tcAuditOperationsIntfDelegate
  implements tcAuditOperationsIntf, Serializable
{
  /**
   * Being transient, the reference is not written with the object. After the no-argument
   * constructor it stays null until settcAuditOperationsIntf or readObject sets it, and every
   * operation dereferences it.
   */
  private transient tcAuditOperationsIntfExtended tcAuditOperationsIntf;

  /**
   * Leaves the remote reference unset, so the caller must supply one through
   * settcAuditOperationsIntf before calling any operation.
   */
  public tcAuditOperationsIntfDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * A NamingException from either lookup is rethrown as NoSuchServiceException with the naming
   * failure as its cause, so the object is never left half-built by this constructor.
   */
  public tcAuditOperationsIntfDelegate(JndiTemplate lJndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the lookup result is passed through PortableRemoteObject.narrow, which
      // RMI-IIOP stubs need before they can be treated as the interface. Other servers use a
      // different JNDI name and Spring's typed lookup, which reports a type mismatch as a
      // NamingException as well.
      if (OIMPlatformFactory.isWebSphere())
        this.tcAuditOperationsIntf = ((tcAuditOperationsIntfExtended)PortableRemoteObject.narrow(lJndiTemplate.lookup("Thor.API.Operations.tcAuditOperationsIntfRemote"), tcAuditOperationsIntfExtended.class));
      else
        this.tcAuditOperationsIntf = lJndiTemplate.lookup("ejb.stateless.tcAuditOperationsIntf#Thor.API.Operations.tcAuditOperationsIntfRemote", tcAuditOperationsIntfExtended.class);
    }
    catch (NamingException lException)
    {
      throw new NoSuchServiceException(lException);
    }
  }

  public void generateSnapshot(long lOIU)
    throws tcAPIException
  {
    // A client context is installed only when none is present, so one already set on this thread
    // is kept rather than replaced.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String lContext = null;
    try {
      // The wrapped string becomes the remote method's last argument. If wrapping throws, the
      // trace is printed and the call still goes ahead with lContext null.
      lContext = ContextManager.wrapContext();
    } catch (Exception lException) {
      lException.printStackTrace();
    }

    // The start time is taken after context setup, so the logged time covers the remote call and
    // its exception handling only.
    long lStart = System.currentTimeMillis();
    try {
      this.tcAuditOperationsIntf.generateSnapshotx(lOIU, lContext);
    }
    catch (EJBException lException) {
      // An EJBException whose cause is a RuntimeException is replaced by that cause, so callers
      // see the original runtime error. A checked tcAPIException is not caught here and reaches
      // the caller as thrown.
      if ((lException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)lException.getCause());
      // When getCause() is null or a checked exception, instanceof is false and the EJBException
      // itself propagates.
      throw lException;
    }
    finally {
      // The finally block runs after success and after every exception, so failed calls are timed
      // too. Nothing below runs unless the logger "oracle.iam.clientperf" has FINE enabled.
      Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
      if (lLogger.isLoggable(Level.FINE)) {
        StackTraceElement lStackTrace = null;
        // The Exception is created only to read the current call stack; frame 0 is this method
        // itself.
        StackTraceElement[] lStackTraceElements = new Exception().getStackTrace();
        // The loop stops at the first frame, nearest the top, whose class name contains ".ui.".
        // For example, a caller class a.ui.AuditPage with method load yields
        // UI:[a.ui.AuditPage,load].
        for (int j = 0; (j < lStackTraceElements.length) && (lStackTrace == null); j++) {
          if (lStackTraceElements[j].getClassName().contains(".ui."))
            lStackTrace = lStackTraceElements[j];
        }
        // Placeholders {0} to {4} receive the operation name, the interface name, the UI class and
        // method, and the elapsed milliseconds. When no frame matched, "NON-UI Class" and "NON-UI
        // Method" are used instead. A call starting at 1000 and ending at 1250 logs TIME:[250].
        lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "generateSnapshot", "tcAuditOperationsIntf", lStackTrace != null ? lStackTrace.getClassName() : "NON-UI Class", lStackTrace != null ? lStackTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStart) });
      }
    }
  }

  public tcResultSet getUserProfile(long lOIU)
    throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String lContext = null;
    try {
      lContext = ContextManager.wrapContext();
    } catch (Exception lException) {
      lException.printStackTrace();
    }

    long lStart = System.currentTimeMillis();
    try {
      // The value is computed inside try, so the finally logging still runs before the tcResultSet
      // reaches the caller.
      return this.tcAuditOperationsIntf.getUserProfilex(lOIU, lContext); } catch (EJBException lException) {
      if ((lException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)lException.getCause());
      throw lException;
    }
    finally {
      Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
      if (lLogger.isLoggable(Level.FINE)) {
        StackTraceElement lStackTrace = null;
        StackTraceElement[] lStackTraceElements = new Exception().getStackTrace();
        for (int j = 0; (j < lStackTraceElements.length) && (lStackTrace == null); j++) {
          if (lStackTraceElements[j].getClassName().contains(".ui."))
            lStackTrace = lStackTraceElements[j];
        }
        // Only the first array element differs between the operations' log calls, so this one logs
        // API:[getUserProfile,tcAuditOperationsIntf].
        lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserProfile", "tcAuditOperationsIntf", lStackTrace != null ? lStackTrace.getClassName() : "NON-UI Class", lStackTrace != null ? lStackTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStart) });
      }
    }
  }

  /**
   * Takes an int, unlike the long keys of the snapshot methods, and forwards it unchanged. The
   * boolean result comes straight from the remote side.
   */
  public boolean processAuditMessageOnline(int lOIU)
    throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String lContext = null;
    try {
      lContext = ContextManager.wrapContext();
    } catch (Exception lException) {
      lException.printStackTrace();
    }

    long lStart = System.currentTimeMillis();
    try {
      return this.tcAuditOperationsIntf.processAuditMessageOnlinex(lOIU, lContext); } catch (EJBException lException) {
      if ((lException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)lException.getCause());
      throw lException;
    }
    finally {
      Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
      // Checking isLoggable first keeps the cost of a full stack capture off calls where nothing
      // would be logged.
      if (lLogger.isLoggable(Level.FINE)) {
        StackTraceElement lStackTrace = null;
        StackTraceElement[] lStackTraceElements = new Exception().getStackTrace();
        for (int j = 0; (j < lStackTraceElements.length) && (lStackTrace == null); j++) {
          if (lStackTraceElements[j].getClassName().contains(".ui."))
            lStackTrace = lStackTraceElements[j];
        }
        lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "processAuditMessageOnline", "tcAuditOperationsIntf", lStackTrace != null ? lStackTrace.getClassName() : "NON-UI Class", lStackTrace != null ? lStackTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStart) });
      }
    }
  }

  /**
   * Both identifiers are forwarded exactly as given; this side does no null or empty check on
   * them.
   */
  public void reIssueAuditMessageByIdentifier(String lEventId, String lMessageType)
    throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String lContext = null;
    try {
      lContext = ContextManager.wrapContext();
    } catch (Exception lException) {
      lException.printStackTrace();
    }

    long lStart = System.currentTimeMillis();
    try {
      this.tcAuditOperationsIntf.reIssueAuditMessageByIdentifierx(lEventId, lMessageType, lContext);
    }
    catch (EJBException lException) {
      if ((lException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)lException.getCause());
      throw lException;
    }
    finally {
      Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
      if (lLogger.isLoggable(Level.FINE)) {
        StackTraceElement lStackTrace = null;
        StackTraceElement[] lStackTraceElements = new Exception().getStackTrace();
        for (int j = 0; (j < lStackTraceElements.length) && (lStackTrace == null); j++) {
          if (lStackTraceElements[j].getClassName().contains(".ui."))
            lStackTrace = lStackTraceElements[j];
        }
        lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "reIssueAuditMessageByIdentifier", "tcAuditOperationsIntf", lStackTrace != null ? lStackTrace.getClassName() : "NON-UI Class", lStackTrace != null ? lStackTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStart) });
      }
    }
  }

  /**
   * The four values are passed by position, so their order here must match the parameter order of
   * processIdentifierOfflinex.
   */
  public void processIdentifierOffline(String lEventId, String lMessageType, String lUserKey, String lOrganization)
    throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String lContext = null;
    try {
      lContext = ContextManager.wrapContext();
    } catch (Exception lException) {
      lException.printStackTrace();
    }

    long lStart = System.currentTimeMillis();
    try {
      this.tcAuditOperationsIntf.processIdentifierOfflinex(lEventId, lMessageType, lUserKey, lOrganization, lContext);
    }
    catch (EJBException lException) {
      if ((lException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)lException.getCause());
      throw lException;
    }
    finally {
      Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
      if (lLogger.isLoggable(Level.FINE)) {
        StackTraceElement lStackTrace = null;
        StackTraceElement[] lStackTraceElements = new Exception().getStackTrace();
        // Both the bound on j and the null test end the loop, so only one frame is chosen even
        // when several UI classes are on the stack.
        for (int j = 0; (j < lStackTraceElements.length) && (lStackTrace == null); j++) {
          if (lStackTraceElements[j].getClassName().contains(".ui."))
            lStackTrace = lStackTraceElements[j];
        }
        lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "processIdentifierOffline", "tcAuditOperationsIntf", lStackTrace != null ? lStackTrace.getClassName() : "NON-UI Class", lStackTrace != null ? lStackTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStart) });
      }
    }
  }

  /**
   * The array is returned as the remote side produced it, with no null check or copy in this
   * wrapper.
   */
  public String[] getUsersWithNoSnapshots()
    throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String lContext = null;
    try {
      lContext = ContextManager.wrapContext();
    } catch (Exception lException) {
      lException.printStackTrace();
    }

    long lStart = System.currentTimeMillis();
    try {
      return this.tcAuditOperationsIntf.getUsersWithNoSnapshotsx(lContext); } catch (EJBException lException) {
      if ((lException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)lException.getCause());
      throw lException;
    }
    finally {
      Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
      if (lLogger.isLoggable(Level.FINE)) {
        StackTraceElement lStackTrace = null;
        StackTraceElement[] lStackTraceElements = new Exception().getStackTrace();
        for (int j = 0; (j < lStackTraceElements.length) && (lStackTrace == null); j++) {
          if (lStackTraceElements[j].getClassName().contains(".ui."))
            lStackTrace = lStackTraceElements[j];
        }
        // new Long boxes the elapsed time so it can sit in the Object array handed to the logger.
        lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUsersWithNoSnapshots", "tcAuditOperationsIntf", lStackTrace != null ? lStackTrace.getClassName() : "NON-UI Class", lStackTrace != null ? lStackTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStart) });
      }
    }
  }

  /**
   * Same sequence as generateSnapshot, forwarding to generateSnapshotForUserOnlinex, which adds a
   * second tcAPIException to the throws clause.
   */
  public void generateSnapshotForUserOnline(long lOIU)
    throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String lContext = null;
    try {
      lContext = ContextManager.wrapContext();
    } catch (Exception lException) {
      lException.printStackTrace();
    }

    long lStart = System.currentTimeMillis();
    try {
      this.tcAuditOperationsIntf.generateSnapshotForUserOnlinex(lOIU, lContext);
    }
    catch (EJBException lException) {
      if ((lException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)lException.getCause());
      throw lException;
    }
    finally {
      Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
      if (lLogger.isLoggable(Level.FINE)) {
        StackTraceElement lStackTrace = null;
        StackTraceElement[] lStackTraceElements = new Exception().getStackTrace();
        for (int j = 0; (j < lStackTraceElements.length) && (lStackTrace == null); j++) {
          if (lStackTraceElements[j].getClassName().contains(".ui."))
            lStackTrace = lStackTraceElements[j];
        }
        // lStart is a local of each invocation, so concurrent calls on one delegate each time only
        // their own remote call.
        lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "generateSnapshotForUserOnline", "tcAuditOperationsIntf", lStackTrace != null ? lStackTrace.getClassName() : "NON-UI Class", lStackTrace != null ? lStackTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStart) });
      }
    }
  }

  /**
   * Declares only tcAPIException, so any other checked failure cannot leave this method; runtime
   * errors still arrive through the EJBException handling.
   */
  public void generateGPASnapshot(long lOIU)
    throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String lContext = null;
    try {
      lContext = ContextManager.wrapContext();
    } catch (Exception lException) {
      lException.printStackTrace();
    }

    long lStart = System.currentTimeMillis();
    try {
      this.tcAuditOperationsIntf.generateGPASnapshotx(lOIU, lContext);
    }
    catch (EJBException lException) {
      if ((lException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)lException.getCause());
      throw lException;
    }
    finally {
      Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
      if (lLogger.isLoggable(Level.FINE)) {
        StackTraceElement lStackTrace = null;
        StackTraceElement[] lStackTraceElements = new Exception().getStackTrace();
        for (int j = 0; (j < lStackTraceElements.length) && (lStackTrace == null); j++) {
          if (lStackTraceElements[j].getClassName().contains(".ui."))
            lStackTrace = lStackTraceElements[j];
        }
        lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "generateGPASnapshot", "tcAuditOperationsIntf", lStackTrace != null ? lStackTrace.getClassName() : "NON-UI Class", lStackTrace != null ? lStackTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStart) });
      }
    }
  }

  /**
   * The name is fetched from the remote bean on every call, and nothing is cached in this
   * delegate.
   */
  public String getName()
    throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String lContext = null;
    try {
      lContext = ContextManager.wrapContext();
    } catch (Exception lException) {
      lException.printStackTrace();
    }

    long lStart = System.currentTimeMillis();
    try {
      return this.tcAuditOperationsIntf.getNamex(lContext); } catch (EJBException lException) {
      if ((lException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)lException.getCause());
      throw lException;
    }
    finally {
      Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
      if (lLogger.isLoggable(Level.FINE)) {
        StackTraceElement lStackTrace = null;
        StackTraceElement[] lStackTraceElements = new Exception().getStackTrace();
        for (int j = 0; (j < lStackTraceElements.length) && (lStackTrace == null); j++) {
          if (lStackTraceElements[j].getClassName().contains(".ui."))
            lStackTrace = lStackTraceElements[j];
        }
        lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getName", "tcAuditOperationsIntf", lStackTrace != null ? lStackTrace.getClassName() : "NON-UI Class", lStackTrace != null ? lStackTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStart) });
      }
    }
  }

  /**
   * Declares no checked exception, so only unchecked ones can reach the caller: the unwrapped
   * runtime cause or the EJBException itself.
   */
  public void close()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String lContext = null;
    try {
      lContext = ContextManager.wrapContext();
    } catch (Exception lException) {
      lException.printStackTrace();
    }

    long lStart = System.currentTimeMillis();
    try {
      // After closex returns, the local reference is still set, so later calls on this delegate
      // still go to the same remote bean.
      this.tcAuditOperationsIntf.closex(lContext);
    }
    catch (EJBException lException) {
      if ((lException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)lException.getCause());
      throw lException;
    }
    finally {
      Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
      if (lLogger.isLoggable(Level.FINE)) {
        StackTraceElement lStackTrace = null;
        StackTraceElement[] lStackTraceElements = new Exception().getStackTrace();
        for (int j = 0; (j < lStackTraceElements.length) && (lStackTrace == null); j++) {
          if (lStackTraceElements[j].getClassName().contains(".ui."))
            lStackTrace = lStackTraceElements[j];
        }
        lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "close", "tcAuditOperationsIntf", lStackTrace != null ? lStackTrace.getClassName() : "NON-UI Class", lStackTrace != null ? lStackTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStart) });
      }
    }
  }

  /**
   * The value is forwarded with the context and not stored in this delegate.
   */
  public void setCountry(String country)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String lContext = null;
    try {
      lContext = ContextManager.wrapContext();
    } catch (Exception lException) {
      lException.printStackTrace();
    }

    long lStart = System.currentTimeMillis();
    try {
      this.tcAuditOperationsIntf.setCountryx(country, lContext);
    }
    catch (EJBException lException) {
      if ((lException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)lException.getCause());
      throw lException;
    }
    finally {
      Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
      if (lLogger.isLoggable(Level.FINE)) {
        StackTraceElement lStackTrace = null;
        StackTraceElement[] lStackTraceElements = new Exception().getStackTrace();
        for (int j = 0; (j < lStackTraceElements.length) && (lStackTrace == null); j++) {
          if (lStackTraceElements[j].getClassName().contains(".ui."))
            lStackTrace = lStackTraceElements[j];
        }
        lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setCountry", "tcAuditOperationsIntf", lStackTrace != null ? lStackTrace.getClassName() : "NON-UI Class", lStackTrace != null ? lStackTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStart) });
      }
    }
  }

  /**
   * Like setCountry, this keeps no local copy, so the language cannot be read back through this
   * class.
   */
  public void setLanguage(String language)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String lContext = null;
    try {
      lContext = ContextManager.wrapContext();
    } catch (Exception lException) {
      lException.printStackTrace();
    }

    long lStart = System.currentTimeMillis();
    try {
      this.tcAuditOperationsIntf.setLanguagex(language, lContext);
    }
    catch (EJBException lException) {
      if ((lException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)lException.getCause());
      throw lException;
    }
    finally {
      Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
      if (lLogger.isLoggable(Level.FINE)) {
        StackTraceElement lStackTrace = null;
        StackTraceElement[] lStackTraceElements = new Exception().getStackTrace();
        for (int j = 0; (j < lStackTraceElements.length) && (lStackTrace == null); j++) {
          if (lStackTraceElements[j].getClassName().contains(".ui."))
            lStackTrace = lStackTraceElements[j];
        }
        lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLanguage", "tcAuditOperationsIntf", lStackTrace != null ? lStackTrace.getClassName() : "NON-UI Class", lStackTrace != null ? lStackTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStart) });
      }
    }
  }

  /**
   * Completes the three locale setters. Each sends its single value in a separate remote call, so
   * setting country, language and variant costs three round trips.
   */
  public void setVariant(String variant)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String lContext = null;
    try {
      lContext = ContextManager.wrapContext();
    } catch (Exception lException) {
      lException.printStackTrace();
    }

    long lStart = System.currentTimeMillis();
    try {
      this.tcAuditOperationsIntf.setVariantx(variant, lContext);
    }
    catch (EJBException lException) {
      if ((lException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)lException.getCause());
      throw lException;
    }
    finally {
      Logger lLogger = Logger.getLogger("oracle.iam.clientperf");
      if (lLogger.isLoggable(Level.FINE)) {
        StackTraceElement lStackTrace = null;
        StackTraceElement[] lStackTraceElements = new Exception().getStackTrace();
        for (int j = 0; (j < lStackTraceElements.length) && (lStackTrace == null); j++) {
          if (lStackTraceElements[j].getClassName().contains(".ui."))
            lStackTrace = lStackTraceElements[j];
        }
        lLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setVariant", "tcAuditOperationsIntf", lStackTrace != null ? lStackTrace.getClassName() : "NON-UI Class", lStackTrace != null ? lStackTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStart) });
      }
    }
  }

  /**
   * Replaces the remote reference whichever constructor ran. The no-argument constructor relies on
   * this before any operation can be called.
   */
  public void settcAuditOperationsIntf(tcAuditOperationsIntfExtended lOperationsIntf) {
    this.tcAuditOperationsIntf = lOperationsIntf;
  }

  // The remote reference is transient, so it is looked up again after deserialization.
  private void readObject(ObjectInputStream lStream) throws IOException, ClassNotFoundException {
    // defaultReadObject must run first to consume this class's part of the stream. With only a
    // transient field declared, it restores no field values here.
    lStream.defaultReadObject();
    // The reference comes from the Spring bean "tcAuditOperationsIntfEJB", not from a JNDI
    // template. A deserialized copy therefore gets its bean the same way whichever constructor
    // built the original.
    this.tcAuditOperationsIntf = SpringBeanFactory.getBean("tcAuditOperationsIntfEJB", tcAuditOperationsIntfExtended.class);
  }
}
