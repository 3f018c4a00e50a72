/*
 * Client-side CertificationService that forwards each call to a remote
 * CertificationServiceExtended bean by invoking the same method name with an x suffix, plus a
 * trailing string from ContextManager.wrapContext. Each forwarding method follows the same steps.
 * It installs a client context when ContextManager reports none, wraps that context, times the
 * bean call, and throws a RuntimeException cause in place of its EJBException. In a finally block
 * it logs, at FINE, the elapsed milliseconds and the first stack frame whose class name contains
 * ".ui.". The bean is held in the transient field certificationService, which is filled by the
 * JNDI constructor, setCertificationService or readObject.
 */
package oracle.iam.certification.api;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import oracle.iam.certification.exception.CertificationIllegalStateException;
import oracle.iam.certification.exception.CertificationServiceException;
import oracle.iam.certification.exception.InvalidArgumentException;
import oracle.iam.certification.exception.InvalidPasswordException;
import oracle.iam.certification.exception.NotYetCompletedException;
import oracle.iam.certification.vo.CertificationInstance;
import oracle.iam.certification.vo.CertificationStats;
import oracle.iam.certification.vo.CertificationTaskInfo;
import oracle.iam.certification.vo.IDCConfiguration;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;
import oracle.iam.certification.exception.CertificationEngineException;
import oracle.iam.certification.exception.PrimaryReviewerDelegationException;
import oracle.iam.certification.exception.SelfCertificationException;
import oracle.iam.certification.vo.AppInstCertificationStats;
import oracle.iam.certification.vo.CertificationConstants;
import oracle.iam.certification.vo.IdentityCertification;
import oracle.iam.certification.vo.PaginationContext;
import java.util.Date;
import oracle.iam.certification.vo.RoleCertificationStats;
import oracle.iam.certification.vo.UserCertificationStats;
import oracle.iam.certification.vo.EntitlementCertificationStats;
import java.io.IOException;
import java.io.ObjectInputStream;
import oracle.iam.platform.utils.SpringBeanFactory;

/**
 * Serializable, but its only field is transient, so a serialized delegate writes no instance data
 * and depends on readObject to obtain a bean reference again.
 */
public class CertificationServiceDelegate
  implements CertificationService, Serializable
{
  /**
   * The remote bean that all forwarding methods call. It is null after the no-argument constructor
   * until setCertificationService or readObject assigns it, and a forwarding call made while it is
   * null throws NullPointerException.
   */
  private transient CertificationServiceExtended certificationService;

  /**
   * Performs no lookup and leaves certificationService null. It declares NoSuchServiceException
   * even though its body cannot throw it, so the bean must be supplied through
   * setCertificationService before any call is forwarded.
   */
  public CertificationServiceDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the bean through the given JndiTemplate. The JNDI name and the way the result is
   * turned into the interface type both depend on whether the platform is WebSphere.
   */
  public CertificationServiceDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the lookup uses the plain remote interface name, and
      // PortableRemoteObject.narrow converts the RMI-IIOP object returned by the lookup into a
      // CertificationServiceExtended before the cast.
      if (OIMPlatformFactory.isWebSphere())
        this.certificationService = ((CertificationServiceExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.certification.api.CertificationServiceRemote"), CertificationServiceExtended.class));
      else {
        // On other servers the name adds the ejb.stateless prefix and a '#' separator. The typed
        // lookup of Spring's JndiTemplate checks that the result has the requested type.
        this.certificationService = jndiTemplate.lookup("ejb.stateless.CertificationService#oracle.iam.certification.api.CertificationServiceRemote", CertificationServiceExtended.class);
      }
    }
    catch (NamingException e)
    {
      // A naming failure becomes NoSuchServiceException with the NamingException as its cause, so
      // construction fails instead of leaving a delegate with a null bean.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Returns the certifications matching criteria, attrs and filter exactly as the bean returns
   * them. The delegate adds only context handling, exception unwrapping and optional timing.
   */
  @Override
  public List findCertifications(SearchCriteria criteria, Set attrs, Map filter)
    throws CertificationServiceException
  {
    // Sets a client context only when getContext returns null, so an existing context is never
    // overwritten. setClientContext must run before wrapContext below so that there is a context
    // to wrap.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null, so if wrapContext throws, the bean still receives a null context string and
    // the call goes ahead anyway.
    String wrappedContext = null;
    try {
      // Turns the current context into a string, which is the form every x method on the bean
      // takes as its last argument.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      // A wrapping failure is only printed to standard error. It stops neither this method nor the
      // remote call.
      e.printStackTrace();
    }

    // Read after the context work, so the logged time excludes wrapContext. For example, a start
    // of 1000 and a clock reading of 1250 in the finally block log 250.
    long startTime = System.currentTimeMillis();
    try
    {
      // The criteria, attrs and filter arguments are forwarded unchanged. Checked
      // CertificationServiceException from the bean reaches the caller directly, since only
      // EJBException is caught.
      return this.certificationService.findCertificationsx(criteria, attrs, filter, wrappedContext);
    }
    catch (EJBException e)
    {
      // The container wraps failures raised in the bean in an EJBException. If the cause is
      // unchecked, that cause is thrown instead, so a caller catching IllegalStateException sees
      // IllegalStateException rather than EJBException.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      // When the cause is a checked exception or is null, the EJBException itself propagates
      // unchanged.
      throw e;
    }
    finally
    {
      // Runs on both the return path and the throw path, so failing calls are timed too. Logging
      // cannot replace the returned list, because the value is computed before this block runs.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      // The stack walk and log call run only when FINE is enabled for oracle.iam.clientperf. At
      // coarser levels the finally block costs a logger lookup and one level check.
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        // A new Exception is created only to capture the current call stack. It is never thrown.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        // Walks from the innermost frame outward and stops at the first match. Frame 0 is this
        // delegate in package oracle.iam.certification.api, which contains no ".ui.", so in
        // practice the search starts with the caller.
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          // A frame counts as UI code when its fully qualified class name contains ".ui.". For
          // example, a.b.ui.Page matches, while a.b.uix.Page and a.b.Ui do not.
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        // The five arguments fill placeholders {0} to {4}: API name, service label, UI class, UI
        // method and elapsed milliseconds. When no UI frame was found, the literals NON-UI Class
        // and NON-UI Method take the two middle slots.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findCertifications", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the number of certifications matching criteria as a primitive long taken straight from
   * countCertificationsx. This method declares no checked exception, so this call compiles only if
   * countCertificationsx declares none either.
   */
  @Override
  public long countCertifications(SearchCriteria criteria)
  {
    // A context is set only when none exists. This check has to come before wrapContext, which
    // works from whatever context is current.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      // If this throws, wrappedContext stays null and countCertificationsx still runs with a null
      // context argument.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The elapsed time is computed inside the log arguments after the stack scan. The logged
    // figure therefore includes the remote call, any unwrapping and the scan itself, but not the
    // context setup above.
    long startTime = System.currentTimeMillis();
    try
    {
      return this.certificationService.countCertificationsx(criteria, wrappedContext);
    }
    catch (EJBException e)
    {
      // For a count, an unchecked failure inside the bean reaches the caller as its own type. For
      // example, IllegalArgumentException arrives as IllegalArgumentException and not wrapped in
      // EJBException.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      // Any EJBException whose cause is not a RuntimeException leaves this method unchanged. This
      // includes one that has no cause at all.
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        // The loop condition checks both the array bound and whether a match was found, so at most
        // one frame is kept. An empty stack array skips the loop and the placeholders are logged.
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        // The log runs after the return value has been fixed but before it is handed back. For
        // example, a count of 42 is still returned as 42 even if formatting the log message is
        // slow.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "countCertifications", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Completes the certification for userLogin and returns the CertificationInstance produced by
   * completeCertificationx. The password array is passed through as given; this method neither
   * copies nor clears it.
   */
  @Override
  public CertificationInstance completeCertification(Long certificationId, String userLogin, char[] password)
    throws InvalidPasswordException, NotYetCompletedException, InvalidArgumentException, CertificationIllegalStateException
  {
    // A context must be present before wrapping, so one is installed here when the manager reports
    // none.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      // A failure here is caught as a general Exception, so even an unchecked error from
      // wrapContext is printed and ignored.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // InvalidPasswordException, NotYetCompletedException, InvalidArgumentException and
      // CertificationIllegalStateException are not caught here, so they reach the caller
      // unchanged. Only EJBException is handled.
      return this.certificationService.completeCertificationx(certificationId, userLogin, password, wrappedContext);
    }
    catch (EJBException e)
    {
      // Only an unchecked cause is unwrapped. A checked exception wrapped inside an EJBException
      // is not converted into one of the four declared types.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      // Logger.getLogger returns the same named logger instance on every call, so fetching it
      // inside finally creates no new loggers.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        // The stack is captured inside the finally block. It therefore shows who called
        // completeCertification, not where the bean failed.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        // The elapsed value is boxed as a Long, so MessageFormat formats it as a number. For
        // example, 1500 ms prints as 1,500 under an English locale.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "completeCertification", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Void counterpart of completeCertification that calls completeCertificationTaskx. With no
   * return value, success shows only as the absence of an exception.
   */
  @Override
  public void completeCertificationTask(Long certificationId, String userLogin, char[] password)
    throws InvalidPasswordException, NotYetCompletedException, InvalidArgumentException, CertificationIllegalStateException
  {
    // The existing context is left untouched when present. Only a missing context triggers
    // setClientContext.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      // The wrapped string is built after the context check, so it reflects the context just
      // installed when there was none.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // Nothing is returned. When FINE is enabled, the finally block's log entry is the only trace
      // of a successful call.
      this.certificationService.completeCertificationTaskx(certificationId, userLogin, password, wrappedContext);
    }
    catch (EJBException e)
    {
      // An unchecked cause replaces the EJBException. The four declared checked exceptions bypass
      // this catch entirely.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      // Runs even when completeCertificationTaskx throws, so failed completions are timed as well.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        // The first frame in a ".ui." package wins. Later UI frames further out on the stack are
        // ignored once one has been found.
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        // Only the UI frame's class and method names are logged, not its line number.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "completeCertificationTask", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the bean's answer to whether userLogin may complete the certification. The boolean is
   * passed back unchanged, with no check added here.
   */
  @Override
  public boolean canBeCompleted(Long certificationId, String userLogin)
    throws CertificationServiceException
  {
    // When no context exists the client one is installed, so the bean is never asked without a
    // context having been attempted.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      // Printing the stack trace is the only reaction to a wrapping failure. No exception from
      // wrapContext reaches the caller.
      e.printStackTrace();
    }

    // Timing starts after wrapping, so a slow wrapContext does not inflate the logged figure.
    long startTime = System.currentTimeMillis();
    try
    {
      // A boolean primitive is returned directly; the finally block cannot change it.
      return this.certificationService.canBeCompletedx(certificationId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      if (e.getCause() instanceof RuntimeException) {
        // If the bean fails with an unchecked exception, no boolean is returned and that exception
        // reaches the caller in place of the EJBException.
        throw (RuntimeException)e.getCause();
      }
      // CertificationServiceException is not caught at all, so it propagates before this catch is
      // considered.
      throw e;
    }
    finally
    {
      // The logger name oracle.iam.clientperf is shared by all methods here, so one level setting
      // turns timing on or off for the whole delegate.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        // Capturing a stack trace has a cost, which is why it happens only behind the isLoggable
        // check above.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        // The logged API name is canBeCompleted, not the bean method name canBeCompletedx.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "canBeCompleted", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns CertificationStats for one certification as seen by userLogin. The checked
   * CertificationServiceException from the bean passes through unchanged.
   */
  @Override
  public CertificationStats getCertificationStats(Long certificationId, String userLogin)
    throws CertificationServiceException
  {
    // The context check happens before every bean call, so a delegate can be used from code that
    // has not set a context itself.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      // The string returned here is passed on without being inspected.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Measured in milliseconds from the system clock. A call shorter than the clock's resolution
    // can log 0.
    long startTime = System.currentTimeMillis();
    try
    {
      // The statistics for the certification and user are taken directly from the bean.
      return this.certificationService.getCertificationStatsx(certificationId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      // A cause that is an Error rather than a RuntimeException is not unwrapped, so the
      // EJBException is rethrown.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      // The finally block holds no state between calls; every invocation looks up the logger and
      // scans the stack afresh.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        // Stops as soon as element is set. For example, on a stack of delegate, handler,
        // x.ui.Bean, y.ui.Page, the scan stops at x.ui.Bean.
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        // The log line carries only timing and caller names; none of the statistics are logged.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCertificationStats", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Loads a certification by id alone and returns the CertificationInstance from the
   * one-argument-plus-context loadCertificationx.
   */
  @Override
  public CertificationInstance loadCertification(Long certificationId)
    throws CertificationServiceException
  {
    // No user is given here, so the wrapped context is the only identity information sent with the
    // call.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      // The same wrapping runs for both loadCertification overloads. Only the bean method
      // signature differs.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // Java overload resolution picks the two-argument loadCertificationx because only the id and
      // the context string are passed.
      return this.certificationService.loadCertificationx(certificationId, wrappedContext);
    }
    catch (EJBException e)
    {
      // An unchecked bean exception is thrown in place of EJBException, so callers never need to
      // unwrap it themselves.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      // The timing is recorded for both loadCertification overloads under one name.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          // A match only requires ".ui." somewhere in the name, so a nested package such as
          // a.ui.b.Helper also counts as UI code.
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        // Both overloads log loadCertification, so entries for the two cannot be told apart by API
        // name.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadCertification", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Loads the certification for a given userLogin through the three-argument loadCertificationx
   * and returns its CertificationInstance unchanged.
   */
  @Override
  public CertificationInstance loadCertification(Long certificationId, String userLogin)
    throws CertificationServiceException
  {
    // Installs a context only when none is present, the same precondition as the id-only overload.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      // Wrapping happens after the context check, so the new context is included in the string.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The start time precedes the remote call only, not the context handling above.
    long startTime = System.currentTimeMillis();
    try
    {
      // The id, the login and then the context string are passed in that order. The bean's
      // signature fixes this order.
      return this.certificationService.loadCertificationx(certificationId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      // Any unchecked cause, such as a ClassCastException in the bean, is thrown as itself.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      // A checked cause stays wrapped inside the EJBException that is rethrown here.
      throw e;
    }
    finally
    {
      // The finally block runs before the returned CertificationInstance reaches the caller.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        // The API name is loadCertification, the same as the id-only overload.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadCertification", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the IDCConfiguration for a certification as seen by userLogin, with no caching or
   * change here.
   */
  @Override
  public IDCConfiguration getCertificationConfiguration(Long certificationId, String userLogin)
    throws CertificationServiceException
  {
    // Sets a context only if none exists, so a context already set by the caller is used as is.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      // Wrap failures are printed and ignored, and the bean is then called with a null context
      // string.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The timer starts just before the try, so setup work above is excluded.
    long startTime = System.currentTimeMillis();
    try
    {
      // The configuration for this certification and user is taken as the bean returns it.
      return this.certificationService.getCertificationConfigurationx(certificationId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      // Only unchecked causes are rethrown bare. CertificationServiceException from the bean
      // bypasses this catch.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      // Executed on every exit path, including when an unchecked cause has just been rethrown.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        // On a stack with no UI frame, the loop runs through every element and leaves element
        // null.
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        // The label certificationService is a fixed second argument, identical in every log line
        // written by this class.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCertificationConfiguration", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the global configuration as the bean computes it for this certification id and
   * userLogin. This delegate does not decide which configuration applies.
   */
  @Override
  public IDCConfiguration getCertificationGlobalConfiguration(Long certificationId, String userLogin)
    throws CertificationServiceException
  {
    // Sets a context on demand. A call made from a thread that already has one leaves that context
    // untouched.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      // The wrapped context passes the caller's identity and settings to the bean.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // The global and per-certification configuration calls take the same arguments and differ
      // only in which bean method they call.
      return this.certificationService.getCertificationGlobalConfigurationx(certificationId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      // An unchecked failure surfaces as its own class, which the caller can catch directly.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      // The same logger is reused here as in getCertificationConfiguration, so both are enabled
      // together.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        // Only the class name is tested, so a UI class calling through a non-UI helper is still
        // found one frame further out.
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        // Logs getCertificationGlobalConfiguration as the API name, so it can be told apart from
        // the per-certification call.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCertificationGlobalConfiguration", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the Map built by getListOfUDFAttributesx for the certification and user. No checked
   * exception is declared, so the bean method declares none either.
   */
  @Override
  public Map getListOfUDFAttributes(Long certificationId, String userLogin)
  {
    // The context is created here only when missing.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      // The string returned by wrapContext is sent as the last argument of the bean call.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Timing begins before the remote call so that the map retrieval is measured.
    long startTime = System.currentTimeMillis();
    try
    {
      // The Map is returned as the bean gives it. No copy or wrapping takes place here.
      return this.certificationService.getListOfUDFAttributesx(certificationId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      // Because no checked exception is declared, every failure reaches the caller either as an
      // unchecked cause or as the EJBException itself.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      // The finally block runs after getListOfUDFAttributesx has returned, so the logged time
      // includes the full remote round trip.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        // The search ends as soon as a UI frame is found, so only the innermost UI caller is
        // reported.
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        // Logged under getListOfUDFAttributes, the public name rather than the x name.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getListOfUDFAttributes", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the task title string from getTaskTitlex for this certification and user. No checked
   * exception is declared, so only unchecked failures and EJBException can escape.
   */
  @Override
  public String getTaskTitle(Long certificationId, String userLogin)
  {
    // Context setup runs on each call because no context is stored in this delegate.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      // The wrapped context is produced fresh on every call and never cached.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // The String is returned unchanged; a null title from the bean is passed back as null.
      return this.certificationService.getTaskTitlex(certificationId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      // Unwrapping lets callers of getTaskTitle see the bean's unchecked exception directly.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      // Rethrowing keeps the original EJBException, including its stack trace, when the cause is
      // not unchecked.
      throw e;
    }
    finally
    {
      // Timing ends after the title has been fetched, so the figure covers the remote call.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        // A UI frame means a class whose name has ".ui." inside it, not one that merely ends with
        // "ui".
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        // Logged API name: getTaskTitle.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTaskTitle", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the CertificationTaskInfo for the given certification id and user. The id is passed to
   * getTaskInfox under the same position as in the other calls.
   */
  @Override
  public CertificationTaskInfo getTaskInfo(Long secCertificationId, String userLogin)
    throws CertificationServiceException
  {
    // Ensures a context exists before it is wrapped below.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      // When this fails, the bean still runs with a null context string.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Elapsed time is taken relative to this value in the finally block.
    long startTime = System.currentTimeMillis();
    try
    {
      // The argument order is the id, the login, then the context string.
      return this.certificationService.getTaskInfox(secCertificationId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      // An unchecked cause is rethrown so the caller does not see EJBException for it.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      // Logs on both success and failure; exceptions still propagate after the block finishes.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        // The loop takes the first matching frame, searching from the innermost frame outward.
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        // API name getTaskInfo is logged with the caller and elapsed ms.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTaskInfo", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns one page of task info for a certification, using pageCtx and searchCriteria as passed.
   * InvalidArgumentException and CertificationEngineException from the bean reach the caller
   * unchanged.
   */
  @Override
  public List getTaskInfoListByCert(Long certificationId, String userId, PaginationContext pageCtx, SearchCriteria searchCriteria)
    throws InvalidArgumentException, CertificationEngineException {
    // The context is only created when ContextManager has none.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Named encodedContext here but used exactly like wrappedContext in the methods above.
    String encodedContext = null;
    try {
      // The encoded string is the final argument of getTaskInfoListByCertx.
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      // A failure to encode is printed and ignored.
      e.printStackTrace();
    }
    // Measurement starts here, so only the remote call and what follows it are timed.
    long startTime = System.currentTimeMillis();
    try {
      // pageCtx and searchCriteria are passed through without inspection, so paging follows
      // whatever the caller put into them.
      return this.certificationService.getTaskInfoListByCertx(certificationId, userId, pageCtx, searchCriteria, encodedContext);
    }
    catch (EJBException e) {
      // The extra parentheses do not change the test: an unchecked cause is rethrown bare.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // Runs even after an unchecked cause has been rethrown from the catch block.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        // Held as a Throwable only so that its stack can be read. It is not thrown.
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        // The loop stops at the first element whose class name contains ".ui.".
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        // Logs the API name getTaskInfoListByCert together with the UI caller, if one was found,
        // and the elapsed ms.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTaskInfoListByCert", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Delegates the items matched by searchCriteria to delegatedUserId with a comment, and returns
   * the string produced by delegateItemsx. Which items are affected depends only on the criteria.
   */
  @Override
  public String delegateItems(Long certificationId, String userId, Long delegatedUserId, SearchCriteria searchCriteria, String comment)
    throws CertificationServiceException
  {
    // A context is supplied when missing, so the delegation is sent with a context whenever
    // setClientContext can provide one.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      // The encoded context travels with the delegation request as its last argument.
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // The clock is read after context setup; only the remote call and the logging are timed.
    long startTime = System.currentTimeMillis();
    try {
      // Both delegateItems overloads call a method named delegateItemsx. The SearchCriteria
      // argument selects the criteria-based overload on the bean.
      return this.certificationService.delegateItemsx(certificationId, userId, delegatedUserId, searchCriteria, comment, encodedContext);
    }
    catch (EJBException e) {
      // Only unchecked causes are unwrapped. CertificationServiceException from the bean is not
      // caught at all.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // Timing is logged whether or not the delegation succeeded.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          // Keeps the first frame from a UI package and ignores the rest.
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        // Both delegateItems overloads log the same name, delegateItems.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delegateItems", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Delegates the items listed in the four item lists to delegatedUserId. The lists are passed
   * through without checks for null or empty values.
   */
  @Override
  public String delegateItems(Long certificationId, String userId, Long delegatedUserId, List roleLineItemId, List accountLineItemId, List entitlementLineItemId, List userItemIds, String comment)
    throws InvalidArgumentException, CertificationIllegalStateException, SelfCertificationException, PrimaryReviewerDelegationException, CertificationEngineException
  {
    // As in the criteria overload, the context is set only when absent.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      // Encoding happens before the call and is not retried if it fails.
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Start of the timed section for the list-based delegation.
    long startTime = System.currentTimeMillis();
    try {
      // The four lists are passed in the order role, account, entitlement, user, matching the
      // bean's parameter order. Swapping two lists would compile, since all are of type List.
      return this.certificationService.delegateItemsx(certificationId, userId, delegatedUserId, roleLineItemId, accountLineItemId, entitlementLineItemId, userItemIds, comment, encodedContext);
    }
    catch (EJBException e) {
      // Among the declared checked exceptions, SelfCertificationException and
      // PrimaryReviewerDelegationException are not caught here and propagate unchanged.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // A checked cause stays wrapped, so it does not become one of the declared checked
      // exceptions.
      throw e;
    }
    finally
    {
      // The timing block runs after a successful delegation and after any exception.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          // When no ".ui." class is on the stack, the NON-UI placeholders are logged.
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        // API name delegateItems, shared with the criteria overload.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delegateItems", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reverses a delegation for the items in the four item lists. Nothing is returned.
   */
  @Override
  public void unDelegateItems(Long certificationId, String userId, List roleLineItemId, List accountLineItemId, List entitlementLineItemId, List userItemIds, String comment)
    throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException
  {
    // The context is set only when none exists, before undelegation.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      // The encoded context is taken once and reused for the single call below.
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Timer start for the list-based undelegation.
    long startTime = System.currentTimeMillis();
    try {
      // The lists are forwarded positionally in the order role, account, entitlement, user.
      // Because all four share the type List, the compiler would not catch a reordering.
      this.certificationService.unDelegateItemsx(certificationId, userId, roleLineItemId, accountLineItemId, entitlementLineItemId, userItemIds, comment, encodedContext);
    }
    catch (EJBException e) {
      // An unchecked cause from the bean replaces the EJBException thrown to the caller.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // Other EJBExceptions are rethrown as they are.
      throw e;
    }
    finally
    {
      // Timing runs after the void call finishes or fails.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          // The first UI frame is kept. The loop stops as soon as it is found.
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        // Logs unDelegateItems, the same name as the criteria overload.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "unDelegateItems", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Undoes delegation for the items matched by criteria. It calls the criteria form of
   * unDelegateItemsx and returns nothing.
   */
  @Override
  public void unDelegateItems(Long certificationId, String userId, SearchCriteria criteria, String comment)
    throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException
  {
    // The context is set lazily, before the encoding below.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      // If encoding fails, the bean gets a null context string.
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Only work after this point is timed.
    long startTime = System.currentTimeMillis();
    try {
      // The SearchCriteria type of criteria selects the criteria-based unDelegateItemsx overload
      // on the bean.
      this.certificationService.unDelegateItemsx(certificationId, userId, criteria, comment, encodedContext);
    }
    catch (EJBException e) {
      // An unchecked cause is rethrown directly, so the caller sees the bean's own runtime
      // exception.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // Runs whether or not the undelegation threw.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          // The innermost UI frame wins; outer UI frames are not considered once one is found.
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        // API name unDelegateItems, as in the list overload.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "unDelegateItems", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * First phase of reassignment for the items in the four item sets. It returns the
   * IdentityCertification produced by reassignItemsPhase1x.
   */
  @Override
  public IdentityCertification reassignItemsPhase1(Long certificationId, String userId, Long delegatedUserID, Set roleLineItemId, Set accountLineItemId, Set entitlementLineItemId, Set userItemIds, String comment)
    throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException, SelfCertificationException
  {
    // Installs a context when ContextManager has none.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      // Encodes the context for the first reassignment phase.
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Timer start for phase 1.
    long startTime = System.currentTimeMillis();
    try {
      // The four item Sets and delegatedUserID are forwarded in bean parameter order, and the
      // IdentityCertification is returned as received. Phase 2 takes the same argument shape.
      return this.certificationService.reassignItemsPhase1x(certificationId, userId, delegatedUserID, roleLineItemId, accountLineItemId, entitlementLineItemId, userItemIds, comment, encodedContext);
    }
    catch (EJBException e) {
      // An unchecked cause replaces the EJBException. SelfCertificationException and the other
      // checked exceptions bypass this catch.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // Runs after phase 1 returns or throws, before the result reaches the caller.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          // Keeps the first class containing ".ui." and ignores frames further out.
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        // Both phase 1 overloads log the name reassignItemsPhase1.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "reassignItemsPhase1", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Runs phase 1 of reassignment for the items chosen by criteria and returns the
   * IdentityCertification from the criteria form of reassignItemsPhase1x.
   */
  @Override
  public IdentityCertification reassignItemsPhase1(Long certificationId, String userId, Long delegatedUserID, SearchCriteria criteria, String comment)
    throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException, SelfCertificationException
  {
    // A context is set only when missing, as in the Set overload.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      // The encoded context is passed as the sixth and last bean argument.
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Timing starts after encoding.
    long startTime = System.currentTimeMillis();
    try {
      // Passing criteria as a SearchCriteria selects the criteria-based reassignItemsPhase1x.
      return this.certificationService.reassignItemsPhase1x(certificationId, userId, delegatedUserID, criteria, comment, encodedContext);
    }
    catch (EJBException e) {
      // An unchecked cause is thrown directly. Checked exceptions declared by the bean are not
      // intercepted.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // The log records elapsed time even when phase 1 fails.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          // The first matching UI frame is chosen.
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        // API name reassignItemsPhase1, shared with the Set overload.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "reassignItemsPhase1", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Second phase of reassignment for the items in the four item sets. It returns the string from
   * reassignItemsPhase2x.
   */
  @Override
  public String reassignItemsPhase2(Long certificationId, String userId, Long delegatedUserID, Set roleLineItemId, Set accountLineItemId, Set entitlementLineItemId, Set userItemIds, String comment)
    throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException
  {
    // The context is set only when absent, for phase 2 as for phase 1.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      // Encoding is repeated per call, so phase 2 sends its own context string rather than one
      // kept from phase 1.
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Timer start for phase 2.
    long startTime = System.currentTimeMillis();
    try {
      // Phase 2 receives the same item Sets and delegatedUserID as phase 1. Which sets to pass in
      // each phase is left to the caller.
      return this.certificationService.reassignItemsPhase2x(certificationId, userId, delegatedUserID, roleLineItemId, accountLineItemId, entitlementLineItemId, userItemIds, comment, encodedContext);
    }
    catch (EJBException e) {
      // An unchecked cause from phase 2 replaces the wrapping EJBException.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // When the cause is not unchecked, the EJBException goes up as it is.
      throw e;
    }
    finally
    {
      // Executed after phase 2 returns its string or throws.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          // The innermost UI frame is reported.
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        // Logs reassignItemsPhase2 for both phase 2 overloads.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "reassignItemsPhase2", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Runs phase 2 for the items matched by criteria and returns the string from the criteria form
   * of reassignItemsPhase2x.
   */
  @Override
  public String reassignItemsPhase2(Long certificationId, String userId, Long delegatedUserID, SearchCriteria criteria, String comment)
    throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException
  {
    // A context is set if none is present.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      // The context is encoded fresh for this call.
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Timing starts here.
    long startTime = System.currentTimeMillis();
    try {
      // The SearchCriteria argument selects the criteria-based bean overload.
      return this.certificationService.reassignItemsPhase2x(certificationId, userId, delegatedUserID, criteria, comment, encodedContext);
    }
    catch (EJBException e) {
      // An unchecked cause is thrown directly.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // Runs after the call on every path.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          // Stops at the first UI frame.
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        // API name reassignItemsPhase2.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "reassignItemsPhase2", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the Integer phase reported by getPhasex for this certification and user, including
   * null if the bean returns null. No checked exception is declared, so getPhasex cannot declare
   * one either.
   */
  @Override
  public Integer getPhase(Long certificationId, String userId) {
    // The context is created when missing.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      // The encoded context is the third bean argument here.
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Timing starts after the context work.
    long startTime = System.currentTimeMillis();
    try {
      // The Integer is passed back without unboxing, so a null phase does not throw here.
      return this.certificationService.getPhasex(certificationId, userId, encodedContext);
    }
    catch (EJBException e) {
      // Unchecked failures surface directly, which is the only kind this method can throw apart
      // from EJBException.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // Timing is logged for getPhase after the bean returns.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          // Takes the first stack element in a UI package.
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        // API name getPhase.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getPhase", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns history rows for the given entity type. userId and entitlementId are passed to
   * the service unchanged, with no check here.
   */
  @Override
  public List getCertificationHistory(Long certificationId, String loggedInUser, CertificationConstants.EntityType entityType, Long userId, Long entitlementId)
    throws CertificationServiceException
  {
    // A context is installed when none exists.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      // The encoded context goes to the bean as its last argument.
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Marks the start of the history lookup.
    long startTime = System.currentTimeMillis();
    try {
      // entityType is forwarded as the enum value. The list returned by getCertificationHistoryx
      // goes back to the caller without being copied.
      return this.certificationService.getCertificationHistoryx(certificationId, loggedInUser, entityType, userId, entitlementId, encodedContext);
    }
    catch (EJBException e) {
      // An unchecked cause is rethrown bare. CertificationServiceException is not caught here.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // The history list is fixed before this block runs, so logging cannot alter it.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          // The first UI frame is kept, otherwise the placeholders are used.
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        // API name getCertificationHistory.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCertificationHistory", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns statistics for one application instance certification, as loggedInUser sees it.
   */
  @Override
  public AppInstCertificationStats getAppInstCertificationStats(Long appInstCertId, String loggedInUser)
    throws CertificationServiceException
  {
    // Sets a context when missing.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      // Encodes the context for the statistics call.
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Timing start.
    long startTime = System.currentTimeMillis();
    try {
      // The AppInstCertificationStats object is returned as the bean produced it.
      return this.certificationService.getAppInstCertificationStatsx(appInstCertId, loggedInUser, encodedContext);
    }
    catch (EJBException e) {
      // An unchecked cause replaces the EJBException.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // Runs after the statistics are fetched or the call fails.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          // First UI frame wins.
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        // API name getAppInstCertificationStats.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAppInstCertificationStats", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns one batch of application instances for the certification, paged by pageCtx and
   * filtered by searchCriteria exactly as the bean interprets them.
   */
  @Override
  public List getIDCApplicationInstancesByBatch(Long certificationId, String userId, PaginationContext pageCtx, SearchCriteria searchCriteria)
    throws CertificationServiceException
  {
    // A context is set only when absent.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      // The encoded context becomes the fifth bean argument.
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Timing starts after encoding.
    long startTime = System.currentTimeMillis();
    try {
      // pageCtx goes before searchCriteria, matching the bean's parameter order.
      return this.certificationService.getIDCApplicationInstancesByBatchx(certificationId, userId, pageCtx, searchCriteria, encodedContext);
    }
    catch (EJBException e) {
      // An unchecked cause is thrown directly to the caller.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // Timing runs on all exits.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          // Stops at the first frame whose class contains ".ui.".
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        // API name getIDCApplicationInstancesByBatch.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getIDCApplicationInstancesByBatch", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the long index reported by the bean for currentIndex under the given paging and
   * filter. Both longs are primitives, so neither can be null.
   */
  public long getIndexForIDCApplicationInstance(Long secCertificationId, String loggedInUser, long currentIndex, PaginationContext paginationContext, SearchCriteria searchCriteria)
    throws CertificationServiceException
  {
    // Declared at method scope but assigned only inside the finally block, where it is also used.
    Logger logger;
    // Sets up a client context only when ContextManager has none.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Stays null if wrapping fails, and the null is then passed to the bean.
    String wrappedSecureContext = null;
    try
    {
      // The wrapped secure context is the sixth bean argument.
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // Only printed; the index lookup proceeds regardless.
      e.printStackTrace();
    }
    // Start time for the index lookup. The finally block subtracts it, so 3000 against 3040 logs
    // 40.
    long start = System.currentTimeMillis();
    try
    {
      // currentIndex is passed as a primitive long and the primitive result is returned, so no
      // boxing is involved.
      return this.certificationService.getIndexForIDCApplicationInstancex(secCertificationId, loggedInUser, currentIndex, paginationContext, searchCriteria, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // The cause is read once and reused for both the test and the cast.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      // When the cause is not unchecked, the original EJBException propagates.
      throw e;
    }
    finally
    {
      // Assigns the logger declared at the top of the method.
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        // first caller from a UI package, if any
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        // Remains null when no UI frame exists, which makes the log use the NON-UI placeholders.
        StackTraceElement uiCaller = null;
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // API name getIndexForIDCApplicationInstance.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getIndexForIDCApplicationInstance", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns one page of the accounts of an application instance, as the extended service returns them.
   */
  public List loadBatchApplicationInstanceAccounts(Long secCertificationId, String loggedInUser, Long appInstId, PaginationContext paginationContext, SearchCriteria criteria)
    throws CertificationServiceException
  {
    // Declared here and assigned only in finally.
    Logger logger;
    // The client context is installed only when none is present.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Null unless wrapContext succeeds below.
    String wrappedSecureContext = null;
    try
    {
      // This string is the last argument of loadBatchApplicationInstanceAccountsx.
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // Wrapping errors are printed and not propagated.
      e.printStackTrace();
    }
    // Timing starts after the context work.
    long start = System.currentTimeMillis();
    try
    {
      // appInstId selects the application instance, and paginationContext and criteria are passed
      // through in that order.
      return this.certificationService.loadBatchApplicationInstanceAccountsx(secCertificationId, loggedInUser, appInstId, paginationContext, criteria, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // Reads the cause once so the test and the cast refer to the same object.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      // The EJBException is rethrown when its cause is checked or absent.
      throw e;
    }
    finally
    {
      // Assigns the method-scoped logger inside finally.
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        // The loop ends at the first UI frame or at the end of the array.
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // API name loadBatchApplicationInstanceAccounts.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadBatchApplicationInstanceAccounts", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the Long count from the bean for account attribute values of appInstId matching
   * criteria. A null result would be returned as null without unboxing.
   */
  public Long getFilteredAccountAttributeValueCountByCertification(Long secCertificationId, String loggedInUser, Long appInstId, SearchCriteria criteria)
    throws CertificationServiceException
  {
    Logger logger;
    // Sets the context only when absent.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Null until wrapping succeeds.
    String wrappedSecureContext = null;
    try
    {
      // The wrapped context is passed last to the bean.
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // A wrap failure is only printed.
      e.printStackTrace();
    }
    // Clock start for the count.
    long start = System.currentTimeMillis();
    try
    {
      // secCertificationId, loggedInUser, appInstId and criteria are passed in that order,
      // followed by the context.
      return this.certificationService.getFilteredAccountAttributeValueCountByCertificationx(secCertificationId, loggedInUser, appInstId, criteria, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // The cause is held in a local for the unchecked test.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      // Other EJBExceptions are rethrown unchanged.
      throw e;
    }
    finally
    {
      // The logger declared above is assigned here.
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        // First UI frame only.
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // API name getFilteredAccountAttributeValueCountByCertification.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFilteredAccountAttributeValueCountByCertification", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Sets comments on the application instances whose ids are in the appInstId Set. It forwards to
   * the Set form of updateApplicationInstanceCertificationCommentsx and returns nothing.
   */
  public void updateApplicationInstanceCertificationComments(Long secCertificationId, String loggedInUser, Set appInstId, String comments)
    throws CertificationServiceException
  {
    // The logger is declared early and used only in finally.
    Logger logger;
    // Installs a context if none exists.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Null unless wrapping succeeds.
    String wrappedSecureContext = null;
    try
    {
      // Wraps the context for the comment update.
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // Printed only; the update still runs.
      e.printStackTrace();
    }
    // Start time of the timed section.
    long start = System.currentTimeMillis();
    try
    {
      // A Set argument selects the Set-based bean overload; the criteria overload below calls the
      // other one.
      this.certificationService.updateApplicationInstanceCertificationCommentsx(secCertificationId, loggedInUser, appInstId, comments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // Reads the cause so an unchecked one can be thrown directly.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      // Rethrows the EJBException if the cause is not unchecked.
      throw e;
    }
    finally
    {
      // Assigns the logger in the finally block.
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        // Stops at the first UI frame.
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // Both overloads log the same API name.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateApplicationInstanceCertificationComments", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Criteria form of the comment update. The instances are chosen by criteria instead of by an id
   * set.
   */
  public void updateApplicationInstanceCertificationComments(Long secCertificationId, String loggedInUser, SearchCriteria criteria, String comments)
    throws CertificationServiceException
  {
    // Logger declared here and assigned in finally.
    Logger logger;
    // Installs a context when absent.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Null if wrapping fails.
    String wrappedSecureContext = null;
    try
    {
      // The wrapped context is the last bean argument.
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // Only printed.
      e.printStackTrace();
    }
    // Timer start.
    long start = System.currentTimeMillis();
    try
    {
      // Passing criteria as a SearchCriteria selects the criteria-based bean overload.
      this.certificationService.updateApplicationInstanceCertificationCommentsx(secCertificationId, loggedInUser, criteria, comments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // Unwraps an unchecked cause.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      // Rethrows the EJBException otherwise.
      throw e;
    }
    finally
    {
      // Logger assigned on every exit.
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        // First UI frame.
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // Same API name as the Set overload.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateApplicationInstanceCertificationComments", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Certifies the remaining content of the application instances in appInstId with the given
   * comments. It forwards to the Set form of certifyRemainingApplicationInstanceContentx.
   */
  public void certifyRemainingApplicationInstanceContent(Long secCertificationId, String loggedInUser, Set appInstId, String comments)
    throws CertificationServiceException
  {
    // Declared for use in the finally block only.
    Logger logger;
    // The context is set only if missing.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Null until wrapping succeeds.
    String wrappedSecureContext = null;
    try
    {
      // The wrapped context is sent as the last argument.
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // A wrapping failure does not stop the certification.
      e.printStackTrace();
    }
    // Start time.
    long start = System.currentTimeMillis();
    try
    {
      // The Set form of the bean method is chosen by the static type of appInstId.
      this.certificationService.certifyRemainingApplicationInstanceContentx(secCertificationId, loggedInUser, appInstId, comments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // The cause is stored for the unchecked test.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      // A checked or missing cause keeps the EJBException.
      throw e;
    }
    finally
    {
      // Logger assigned here.
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        // Innermost UI frame.
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // API name certifyRemainingApplicationInstanceContent.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyRemainingApplicationInstanceContent", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Criteria form: certifies the remaining content of the instances matched by criteria.
   */
  public void certifyRemainingApplicationInstanceContent(Long secCertificationId, String loggedInUser, SearchCriteria criteria, String comments)
    throws CertificationServiceException
  {
    // Logger declared here for the finally block.
    Logger logger;
    // A context is installed only when none exists.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Null if wrapping fails.
    String wrappedSecureContext = null;
    try
    {
      // Wraps the context for the bean.
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long start = System.currentTimeMillis();
    try
    {
      // The SearchCriteria argument selects the criteria-based bean overload.
      this.certificationService.certifyRemainingApplicationInstanceContentx(secCertificationId, loggedInUser, criteria, comments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // Holds the cause for the unchecked test.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      // Otherwise the EJBException is rethrown.
      throw e;
    }
    finally
    {
      // Assigns the logger.
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        // First UI frame found.
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // Shares its API name with the Set overload.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyRemainingApplicationInstanceContent", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * status is passed through as it is. This delegate neither checks nor defaults it.
   */
  public void certifyApplicationInstances(Long secCertificationId, String loggedInUser, Integer status, Set appInstId, String comments)
    throws CertificationServiceException
  {
    // Logger declared here, used in finally.
    Logger logger;
    // Installs a context only when absent.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Null unless wrapping succeeds.
    String wrappedSecureContext = null;
    try
    {
      // Encodes the context for the certification call.
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long start = System.currentTimeMillis();
    try
    {
      // status sits between loggedInUser and appInstId, matching the bean's parameter order. Being
      // an Integer, it may also be null.
      this.certificationService.certifyApplicationInstancesx(secCertificationId, loggedInUser, status, appInstId, comments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // The cause is checked once for the unchecked case.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      // Rethrows the EJBException if the cause is not a RuntimeException.
      throw e;
    }
    finally
    {
      // Logger assigned in finally.
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        // Stops at the first UI frame.
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // API name certifyApplicationInstances.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyApplicationInstances", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * SearchCriteria form of certifyApplicationInstances. status is passed through unchanged.
   */
  public void certifyApplicationInstances(Long secCertificationId, String loggedInUser, Integer status, SearchCriteria criteria, String comments)
    throws CertificationServiceException
  {
    // Logger declared here, assigned in finally.
    Logger logger;
    // A context is set when missing.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Null if wrapping fails.
    String wrappedSecureContext = null;
    try
    {
      // Wraps the context.
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long start = System.currentTimeMillis();
    try
    {
      // criteria takes the position held by the appInstId Set in the other overload.
      this.certificationService.certifyApplicationInstancesx(secCertificationId, loggedInUser, status, criteria, comments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // Reads the cause for the unchecked test.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      // Rethrows the EJBException otherwise.
      throw e;
    }
    finally
    {
      // Assigns the logger.
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        // First UI frame.
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // Same API name as the Set overload.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyApplicationInstances", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Both the entitlement ids and their hashes go to the service in this order. The Date is
   * forwarded as it is.
   */
  public void certifyApplicationInstanceEntitlements(Long secCertificationId, String loggedInUser, Long appInstanceId, Set rolePolicyEntitlementIds, Set rolePolicyEntitlementHashes, Integer status, Date certificationDate, String certificationComments)
    throws CertificationServiceException
  {
    // Logger declared for finally.
    Logger logger;
    // Installs a context only when absent.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Null unless wrapping succeeds.
    String wrappedSecureContext = null;
    try
    {
      // Wraps the context for the entitlement certification.
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long start = System.currentTimeMillis();
    try
    {
      // Nine arguments are passed in bean order: the ids set, the hashes set, status, the date,
      // the comments, then the context. The two Sets share a type, so an accidental swap would
      // still compile.
      this.certificationService.certifyApplicationInstanceEntitlementsx(secCertificationId, loggedInUser, appInstanceId, rolePolicyEntitlementIds, rolePolicyEntitlementHashes, status, certificationDate, certificationComments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // The cause is read once.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      // Rethrows the EJBException when the cause is not unchecked.
      throw e;
    }
    finally
    {
      // Logger assigned here.
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        // First UI frame only.
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // API name certifyApplicationInstanceEntitlements.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyApplicationInstanceEntitlements", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Criteria form: certifies the entitlements of appInstanceId that match criteria, with the given
   * status, date and comments.
   */
  public void certifyApplicationInstanceEntitlements(Long secCertificationId, String loggedInUser, Long appInstanceId, SearchCriteria criteria, Integer status, Date certificationDate, String certificationComments)
    throws CertificationServiceException
  {
    // Logger declared for finally.
    Logger logger;
    // The context is set only if missing.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Null until wrapping succeeds.
    String wrappedSecureContext = null;
    try
    {
      // Wraps the context.
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long start = System.currentTimeMillis();
    try
    {
      // criteria replaces both id Sets of the other overload. status, the date and the comments
      // follow in the same order.
      this.certificationService.certifyApplicationInstanceEntitlementsx(secCertificationId, loggedInUser, appInstanceId, criteria, status, certificationDate, certificationComments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // Holds the cause.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      // Rethrows the EJBException otherwise.
      throw e;
    }
    finally
    {
      // Assigns the logger.
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        // First UI frame.
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // Same API name as the Set overload.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyApplicationInstanceEntitlements", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Id-set form of updating entitlement comments for one application instance.
   */
  public void updateApplicationInstanceEntitlementComments(Long secCertificationId, String loggedInUser, Long appInstanceId, Set rolePolicyEntitlementIds, Set rolePolicyEntitlementHashes, String certificationComments)
    throws CertificationServiceException
  {
    // Logger declared for finally.
    Logger logger;
    // Installs a context when absent.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Null if wrapping fails.
    String wrappedSecureContext = null;
    try
    {
      // Wraps the context for the comment update.
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long start = System.currentTimeMillis();
    try
    {
      // As in certifyApplicationInstanceEntitlements, the ids set goes before the hashes set, but
      // no status or date is passed.
      this.certificationService.updateApplicationInstanceEntitlementCommentsx(secCertificationId, loggedInUser, appInstanceId, rolePolicyEntitlementIds, rolePolicyEntitlementHashes, certificationComments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // The cause is read for the unchecked test.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      // The EJBException is rethrown otherwise.
      throw e;
    }
    finally
    {
      // Logger assigned here.
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        // First UI frame.
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // API name updateApplicationInstanceEntitlementComments.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateApplicationInstanceEntitlementComments", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Criteria form of the entitlement comment update for appInstanceId. Nothing is returned.
   */
  public void updateApplicationInstanceEntitlementComments(Long secCertificationId, String loggedInUser, Long appInstanceId, SearchCriteria criteria, String certificationComments)
    throws CertificationServiceException
  {
    // Logger declared for finally.
    Logger logger;
    // The context is set only when absent.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Null until wrapping succeeds.
    String wrappedSecureContext = null;
    try
    {
      // Wraps the context.
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long start = System.currentTimeMillis();
    try
    {
      // criteria selects the entitlements in place of the id and hash Sets.
      this.certificationService.updateApplicationInstanceEntitlementCommentsx(secCertificationId, loggedInUser, appInstanceId, criteria, certificationComments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // Holds the cause.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      // Rethrows the EJBException otherwise.
      throw e;
    }
    finally
    {
      // Assigns the logger.
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        // First UI frame.
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // Same API name as the Set overload.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateApplicationInstanceEntitlementComments", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the Long count of application instances in the certification that match criteria, as
   * getFilteredApplicationInstanceCountByCertificationx reports it.
   */
  @Override
  public Long getFilteredApplicationInstanceCountByCertification(Long secCertificationId,
                                                                 String loggedInUser,
                                                                 SearchCriteria criteria) throws CertificationServiceException {

    // The context is set only when absent.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Named ctx here but handled the same way: null unless wrapping succeeds.
    String ctx = null;
    try {
      // The wrapped string is the last bean argument.
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start for the count.
    long startTime = System.currentTimeMillis();

    try {
      // The Long is returned without unboxing, so a null count would reach the caller as null.
      return certificationService.getFilteredApplicationInstanceCountByCertificationx(secCertificationId,
                                                                                      loggedInUser,
                                                                                      criteria,
                                                                                      ctx);
    } catch (EJBException e) {
      // A null cause fails the first test and a non-RuntimeException cause fails the second. In
      // both cases the EJBException is rethrown below.
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      // Reached for checked or missing causes.
      throw e;
    } finally {
      // Runs after the count is computed or the call fails.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        // The loop stops at the first UI frame.
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        // Elapsed time is computed as the last argument, after the stack scan, so it includes the
        // scan. For example, a call that ends at 5000 ms of clock time, plus a scan finishing at
        // 5002, logs 2 ms more than the call alone.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getFilteredApplicationInstanceCountByCertification",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method", new Long((System.currentTimeMillis() -
                                                             startTime)) });
      }
    }

  }

  /**
   * Returns RoleCertificationStats for the certification as seen by loggedInUser.
   */
  @Override
  public RoleCertificationStats getRoleCertificationStats(Long certificationId,
                                                          String loggedInUser) throws CertificationServiceException {

    // A context is installed only when absent.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Null if wrapping fails.
    String ctx = null;
    try {
      // Wraps the context.
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long startTime = System.currentTimeMillis();

    try {
      // The stats object is passed back as the bean returned it.
      return certificationService.getRoleCertificationStatsx(certificationId, loggedInUser, ctx);
    } catch (EJBException e) {
      // Only a non-null RuntimeException cause is unwrapped.
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      // Logging runs after the stats are fetched.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        // First UI frame.
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        // API name getRoleCertificationStats.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getRoleCertificationStats",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method", new Long((System.currentTimeMillis() -
                                                             startTime)) });
      }
    }

  }

  /**
   * Returns the Long count of policy entitlements for roleKey that match criteria.
   */
  @Override
  public Long getRolePolicyEntitlementCount(Long secCertificationId, String loggedInUser,
                                            Long roleKey,
                                            SearchCriteria criteria) throws CertificationServiceException {

    // Sets a context only when missing.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Null unless wrapping succeeds.
    String ctx = null;
    try {
      // Wraps the context.
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long startTime = System.currentTimeMillis();
    try {
      // roleKey is the third argument and criteria the fourth, before the context string.
      return certificationService.getRolePolicyEntitlementCountx(secCertificationId,
                                                                 loggedInUser,
                                                                 roleKey,
                                                                 criteria,
                                                                 ctx);
    } catch (EJBException e) {
      // Unwraps an unchecked cause.
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      // Runs on every exit.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        // First UI frame.
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        // API name getRolePolicyEntitlementCount.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getRolePolicyEntitlementCount",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * Returns one page of members of roleKey matching criteria. Paging is taken from
   * paginationContext.
   */
  @Override
  public List getRoleMembersByBatch(Long secCertificationId, String loggedInUser, Long roleKey,
                                    PaginationContext paginationContext,
                                    SearchCriteria criteria) throws CertificationServiceException {

    // The context is set when absent.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Null if wrapping fails.
    String ctx = null;
    try {
      // Wraps the context.
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // Printed only.
      e.printStackTrace();
    }

    // Timer start.
    long startTime = System.currentTimeMillis();

    try {
      // paginationContext precedes criteria, the same order getRoleMemberCount uses for its
      // criteria.
      return certificationService.getRoleMembersByBatchx(secCertificationId, loggedInUser, roleKey,
                                                         paginationContext,
                                                         criteria, ctx);
    } catch (EJBException e) {
      // Only a non-null unchecked cause is thrown in place of the EJBException.
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      // Runs after the page is fetched.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        // First UI frame.
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        // API name getRoleMembersByBatch.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getRoleMembersByBatch",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * Returns one page of role policy entitlements for roleKey, filtered by criteria.
   */
  @Override
  public List getRolePolicyEntitlementsByBatch(Long secCertificationId, String loggedInUser,
                                               Long roleKey,
                                               PaginationContext paginationContext,
                                               SearchCriteria criteria) throws CertificationServiceException {

    // The context is installed only when absent.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Null until wrapping succeeds.
    String ctx = null;
    try {
      // Wraps the context.
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // Printed only.
      e.printStackTrace();
    }

    // Timer start.
    long startTime = System.currentTimeMillis();

    try {
      // Arguments are passed in the same order as getRoleMembersByBatch, but to the policy
      // entitlement bean method.
      return certificationService.getRolePolicyEntitlementsByBatchx(secCertificationId,
                                                                    loggedInUser,
                                                                    roleKey,
                                                                    paginationContext,
                                                                    criteria,
                                                                    ctx);
    } catch (EJBException e) {
      // Unwraps an unchecked cause.
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      // Logs after the call.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        // First UI frame.
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        // API name getRolePolicyEntitlementsByBatch.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getRolePolicyEntitlementsByBatch",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * Returns the Long number of members of roleKey matching criteria. Callers can pair it with
   * getRoleMembersByBatch, which takes the same criteria.
   */
  @Override
  public Long getRoleMemberCount(Long secCertificationId, String loggedInUser, Long roleKey,
                                 SearchCriteria criteria) throws CertificationServiceException {

    // Sets a context only if missing.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Null if wrapping fails.
    String ctx = null;
    try {
      // Wraps the context.
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long startTime = System.currentTimeMillis();

    try {
      // No paginationContext is passed, because a count needs no page.
      return certificationService.getRoleMemberCountx(secCertificationId, loggedInUser, roleKey,
                                                      criteria, ctx);
    } catch (EJBException e) {
      // Unwraps a non-null unchecked cause.
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      // Runs on every exit.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        // First UI frame.
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        // API name getRoleMemberCount.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getRoleMemberCount",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * Sets roleStatus, effectiveDate and comment on the members of roleKey that match criteria.
   * Nothing is returned.
   */
  @Override
  public void updateRoleMemberStatusWithFilter(Long secCertificationId, String loggedInUser,
                                               Long roleKey,
                                               SearchCriteria criteria,
                                               Integer roleStatus,
                                               Date effectiveDate,
                                               String comment) throws CertificationServiceException {
    // The context is set only when absent.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Null unless wrapping succeeds.
    String ctx = null;
    try {
      // Wraps the context.
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long startTime = System.currentTimeMillis();

    try {
      // roleStatus, effectiveDate and comment follow criteria in bean order. Any of them may be
      // null, as no check is made here.
      certificationService.updateRoleMemberStatusWithFilterx(secCertificationId, loggedInUser,
                                                             roleKey,
                                                             criteria,
                                                             roleStatus,
                                                             effectiveDate,
                                                             comment, ctx);
    } catch (EJBException e) {
      // Unwraps an unchecked cause.
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      // Runs after the update or a failure.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        // First UI frame.
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        // API name updateRoleMemberStatusWithFilter.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "updateRoleMemberStatusWithFilter",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * Sets a comment on the members of roleKey that match criteria, without changing their status.
   */
  @Override
  public void updateRoleMemberCommentsWithFilter(Long secCertificationId, String loggedInUser,
                                                 Long roleKey,
                                                 SearchCriteria criteria,
                                                 String comment) throws CertificationServiceException {
    // A context is installed when absent.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Null if wrapping fails.
    String ctx = null;
    try {
      // Wraps the context.
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long startTime = System.currentTimeMillis();

    try {
      // The comment is the only value applied to the matched members.
      certificationService.updateRoleMemberCommentsWithFilterx(secCertificationId, loggedInUser,
                                                               roleKey,
                                                               criteria,
                                                               comment, ctx);
    } catch (EJBException e) {
      // Unwraps an unchecked cause.
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      // Runs on every exit.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        // First UI frame.
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        // API name updateRoleMemberCommentsWithFilter.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "updateRoleMemberCommentsWithFilter",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * Set form of the member status update: the members are named by roleMembersIds instead of
   * criteria.
   */
  @Override
  public void updateSelectedRoleMemberStatus(Long secCertificationId, String loggedInUser,
                                             Long roleKey, Set roleMembersIds,
                                             Integer roleStatus,
                                             Date effectiveDate,
                                             String comment) throws CertificationServiceException {
    // Sets the context only when missing.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Null unless wrapping succeeds.
    String ctx = null;
    try {
      // Wraps the context.
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long startTime = System.currentTimeMillis();

    try {
      // roleMembersIds takes the place held by criteria in updateRoleMemberStatusWithFilter. The
      // remaining arguments follow in the same order.
      certificationService.updateSelectedRoleMemberStatusx(secCertificationId, loggedInUser,
                                                           roleKey,
                                                           roleMembersIds,
                                                           roleStatus,
                                                           effectiveDate,
                                                           comment, ctx);
    } catch (EJBException e) {
      // Unwraps an unchecked cause.
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      // Logs after the call.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        // First UI frame.
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        // API name updateSelectedRoleMemberStatus.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "updateSelectedRoleMemberStatus",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * Sets a comment on the members of roleKey listed in roleMembersIds.
   */
  @Override
  public void updateSelectedRoleMemberComments(Long secCertificationId, String loggedInUser,
                                               Long roleKey, Set roleMembersIds,
                                               String comment) throws CertificationServiceException {
    // A context is installed only when absent.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Null if wrapping fails.
    String ctx = null;
    try {
      // Wraps the context.
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long startTime = System.currentTimeMillis();

    try {
      // No status or date is sent, so only comments change for the selected members.
      certificationService.updateSelectedRoleMemberCommentsx(secCertificationId, loggedInUser,
                                                             roleKey,
                                                             roleMembersIds,
                                                             comment, ctx);
    } catch (EJBException e) {
      // Unwraps an unchecked cause.
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      // Runs on every exit.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        // First UI frame.
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        // API name updateSelectedRoleMemberComments.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "updateSelectedRoleMemberComments",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * Sets roleStatus, effectiveDate and comment on the policy entitlements of roleKey matching
   * criteria.
   */
  @Override
  public void updateRolePolicyStatusWithFilter(Long secCertificationId, String loggedInUser,
                                               Long roleKey,
                                               SearchCriteria criteria,
                                               Integer roleStatus,
                                               Date effectiveDate,
                                               String comment) throws CertificationServiceException {
    // Sets the context when missing.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Null unless wrapping succeeds.
    String ctx = null;
    try {
      // Wraps the context.
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long startTime = System.currentTimeMillis();

    try {
      // Same argument layout as updateRoleMemberStatusWithFilter, sent to the policy variant of
      // the bean method.
      certificationService.updateRolePolicyStatusWithFilterx(secCertificationId, loggedInUser,
                                                             roleKey,
                                                             criteria,
                                                             roleStatus,
                                                             effectiveDate,
                                                             comment, ctx);
    } catch (EJBException e) {
      // Unwraps an unchecked cause.
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      // Runs after the update.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        // First UI frame.
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        // API name updateRolePolicyStatusWithFilter.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "updateRolePolicyStatusWithFilter",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * Sets a comment on the policy entitlements of roleKey matching criteria.
   */
  @Override
  public void updateRolePolicyCommentsWithFilter(Long secCertificationId, String loggedInUser,
                                                 Long roleKey,
                                                 SearchCriteria criteria,
                                                 String comment) throws CertificationServiceException {
    // A context is installed only when absent.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Null if wrapping fails.
    String ctx = null;
    try {
      // Wraps the context.
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long startTime = System.currentTimeMillis();

    try {
      // Only the comment is applied to the matched policy entitlements.
      certificationService.updateRolePolicyCommentsWithFilterx(secCertificationId, loggedInUser,
                                                               roleKey,
                                                               criteria,
                                                               comment, ctx);
    } catch (EJBException e) {
      // Unwraps an unchecked cause.
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      // Runs on every exit.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        // First UI frame.
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        // API name updateRolePolicyCommentsWithFilter.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "updateRolePolicyCommentsWithFilter",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * This method forwards a status update to updateSelectedRolePolicyStatusx, passing both the
   * policy entitlement ids and keys.
   */
  @Override
  public void updateSelectedRolePolicyStatus(Long secCertificationId, String loggedInUser,
                                             Long roleKey, Set rolePolicyEntitlementIds,
                                             Set rolePolicyEntitlementKeys,
                                             Integer roleStatus,
                                             Date effectiveDate,
                                             String comment) throws CertificationServiceException {
    // Sets the context only when missing.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Null unless wrapping succeeds.
    String ctx = null;
    try {
      // Wraps the context.
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      // Printed only.
      e.printStackTrace();
    }
    // Timer start.
    long startTime = System.currentTimeMillis();

    try {
      // The ids set comes before the keys set. Both are Sets, so swapping them would compile but
      // pass the wrong values.
      certificationService.updateSelectedRolePolicyStatusx(secCertificationId, loggedInUser,
                                                           roleKey,
                                                           rolePolicyEntitlementIds,
                                                           rolePolicyEntitlementKeys,
                                                           roleStatus,
                                                           effectiveDate,
                                                           comment, ctx);
    } catch (EJBException e) {
      // Unwraps an unchecked cause.
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      // Logs after the call.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        // First UI frame.
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        // API name updateSelectedRolePolicyStatus.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "updateSelectedRolePolicyStatus",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

    /**
     * Sets comments on the policy entitlements of roleId named by the ids and keys Sets. It
     * forwards to updateSelectedRolePolicyCommentsx with roleCertId as the certification id.
     */
    public void updateSelectedRolePolicyComments (Long roleCertId, 
                                                  String userId, Long roleId, 
                                                  Set rolePolicyEntitlementIds, 
                                                  Set rolePolicyEntitlementKeys, 
                                                  String comments) throws CertificationServiceException
    {
        // Without braces, only setClientContext is governed by the if statement.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        // Named eoContext here; it stays null if wrapping fails.
        String eoContext = null;
        try{
            // Wraps the context for the comment update.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // The ids set goes before the keys set, as in updateSelectedRolePolicyStatus.
            certificationService.updateSelectedRolePolicyCommentsx (roleCertId,
                                                                    userId,
                                                                    roleId,
                                                                    rolePolicyEntitlementIds,
                                                                    rolePolicyEntitlementKeys,
                                                                    comments, 
                                                                    eoContext);
        } catch (EJBException e) {
          // An if/else with a throw in both branches: either the unchecked cause or the
          // EJBException itself is thrown.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            // The logger is fetched under a different local name, but it is the same
            // oracle.iam.clientperf logger.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              // A new Exception is created only for its stack trace.
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              // Stops at the first frame whose class contains ".ui.".
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // The arguments are built into a separate array before logging. Elapsed time is
              // computed after the stack scan.
              Object[] args = {"updateSelectedRolePolicyComments", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              // The same format string as elsewhere, filled from args.
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * Returns one batch of roles for the certification, paged by pgContext and filtered by
     * searchCriteria.
     */
    public List getIDCRolesByBatch (Long roleCertId, String userId, 
                                    PaginationContext pgContext, 
                                    SearchCriteria searchCriteria) throws CertificationServiceException
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        // Null if wrapping fails.
        String eoContext = null;
        try{
            // Wraps the context.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // pgContext precedes searchCriteria, the same order as in the other batch calls.
            return certificationService.getIDCRolesByBatchx (roleCertId,
                                                             userId,
                                                             pgContext,
                                                             searchCriteria, 
                                                             eoContext);
        } catch (EJBException e) {
          // Throws the unchecked cause, or else the EJBException.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            // Logger for the timing line.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              // Captures the stack for the UI caller search.
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              // First UI frame.
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // API name getIDCRolesByBatch, with the elapsed time taken after the scan.
              Object[] args = {"getIDCRolesByBatch", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              // Writes the FINE timing line.
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * itemIndex is a primitive long here, unlike the Long ids elsewhere, so it can never be
     * null. The returned index comes straight from getIndexForIDCRolex.
     */
    public long getIndexForIDCRole (Long roleCertId, String userId, 
                                    long itemIndex, 
                                    PaginationContext pgContext, 
                                    SearchCriteria searchCriteria)  throws CertificationServiceException
    {
        // The context is set only when absent.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        // Null unless wrapping succeeds.
        String eoContext = null;
        try{
            // Wraps the context.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // itemIndex is passed as a primitive, and the primitive long result is returned
            // without boxing.
            return certificationService.getIndexForIDCRolex (roleCertId,
                                                             userId,
                                                             itemIndex,
                                                             pgContext,
                                                             searchCriteria, 
                                                             eoContext);
        } catch (EJBException e) {
          // Unwraps an unchecked cause.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            // Otherwise rethrows the EJBException.
            throw e;
          }
        } finally {
            // Logger for the timing line.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              // Stack capture for the UI search.
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              // First UI frame.
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // API name getIndexForIDCRole.
              Object[] args = {"getIndexForIDCRole", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              // Logs at FINE.
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * Returns the Long count of roles in the certification matching searchCriteria. No checked
     * exception is declared, so the bean method declares none either.
     */
    public Long getFilteredRoleCountByCertification (Long roleCertId, 
                                                     String userId, 
                                                     SearchCriteria searchCriteria) 
    {
        // Only setClientContext depends on this check.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        // Null if wrapping fails.
        String eoContext = null;
        try{
            // Wraps the context.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // The Long is returned without unboxing, so a null count would reach the caller as
            // null.
            return certificationService.getFilteredRoleCountByCertificationx (roleCertId,
                                                                             userId,
                                                                             searchCriteria, 
                                                                             eoContext);
        } catch (EJBException e) {
          // Unwraps an unchecked cause, the only checked-free failure path besides EJBException.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            // Logger for the timing line.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              // Stack capture.
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              // First UI frame.
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // API name getFilteredRoleCountByCertification.
              Object[] args = {"getFilteredRoleCountByCertification", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              // Logs at FINE.
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * Records decision and comments for the roles listed in roles. It forwards to the List form of
     * certifyRolesx.
     */
    public void certifyRoles (Long roleCertId, String userId, 
                              List roles, 
                              Integer decision, 
                              String comments) throws CertificationServiceException
    {
        // The context is set only when absent.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        // Null unless wrapping succeeds.
        String eoContext = null;
        try{
            // Wraps the context.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // The static type List of roles selects the List overload of certifyRolesx. decision
            // is passed as an Integer and may be null.
            certificationService.certifyRolesx (roleCertId,
                                                userId,
                                                roles,
                                                decision,
                                                comments, 
                                                eoContext);
        } catch (EJBException e) {
          // Unwraps an unchecked cause.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            // Logger for the timing line.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              // Stack capture.
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              // First UI frame.
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // Both certifyRoles overloads log the same name.
              Object[] args = {"certifyRoles", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              // Logs at FINE.
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * Criteria form of certifyRoles: the roles are chosen by searchCriteria.
     */
    public void certifyRoles (Long roleCertId, String userId, 
                              SearchCriteria searchCriteria, 
                              Integer decision, 
                              String comments) throws CertificationServiceException
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        // Null if wrapping fails.
        String eoContext = null;
        try{
            // Wraps the context.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // A SearchCriteria argument selects the criteria overload of certifyRolesx.
            certificationService.certifyRolesx (roleCertId,
                                                userId,
                                                searchCriteria,
                                                decision,
                                                comments, 
                                                eoContext);
        } catch (EJBException e) {
          // Unwraps an unchecked cause.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            // Logger for timing.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              // Stack capture.
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              // First UI frame.
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // Same API name as the List overload.
              Object[] args = {"certifyRoles", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              // Logs at FINE.
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * Certifies the remaining content of the roles in roles with comments. No decision value is
     * passed.
     */
    public void certifyRemainingRoleContent (Long roleCertId, String userId, 
                                             List roles, 
                                             String comments) throws CertificationServiceException
    {
        // The context is set only when absent.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        // Null unless wrapping succeeds.
        String eoContext = null;
        try{
            // Wraps the context.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // The List type selects the List overload of certifyRemainingRoleContentx.
            certificationService.certifyRemainingRoleContentx (roleCertId,
                                                               userId,
                                                               roles,
                                                               comments, 
                                                               eoContext);
        } catch (EJBException e) {
          // Unwraps an unchecked cause.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            // Logger for timing.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              // Stack capture.
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              // First UI frame.
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // API name certifyRemainingRoleContent.
              Object[] args = {"certifyRemainingRoleContent", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              // Logs at FINE.
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * Criteria form of certifyRemainingRoleContent.
     */
    public void certifyRemainingRoleContent (Long roleCertId, 
                                             String userId, 
                                             SearchCriteria searchCriteria, 
                                             String comments) throws CertificationServiceException
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        // Null if wrapping fails.
        String eoContext = null;
        try{
            // Wraps the context.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // searchCriteria selects the criteria overload on the bean.
            certificationService.certifyRemainingRoleContentx (roleCertId,
                                                               userId,
                                                               searchCriteria,
                                                               comments, 
                                                               eoContext);
        } catch (EJBException e) {
          // Unwraps an unchecked cause.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            // Logger for timing.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              // Stack capture.
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              // First UI frame.
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // Same API name as the List overload.
              Object[] args = {"certifyRemainingRoleContent", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              // Logs at FINE.
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * Sets comments on the roles listed in roles.
     */
    public void updateRoleCertificationComments (Long roleCertId, String userId, 
                                                 List roles, 
                                                 String comments) throws CertificationServiceException
    {
        // The context is set only when absent.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        // Null unless wrapping succeeds.
        String eoContext = null;
        try{
            // Wraps the context.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // The List overload of updateRoleCertificationCommentsx is chosen by the static type
            // of roles.
            certificationService.updateRoleCertificationCommentsx (roleCertId,
                                                                   userId,
                                                                   roles,
                                                                   comments, 
                                                                   eoContext);
        } catch (EJBException e) {
          // Unwraps an unchecked cause.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            // Logger for timing.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              // Stack capture.
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              // First UI frame.
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // API name updateRoleCertificationComments.
              Object[] args = {"updateRoleCertificationComments", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              // Logs at FINE.
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * Criteria form of the role comment update.
     */
    public void updateRoleCertificationComments (Long roleCertId, 
                                                 String userId, 
                                                 SearchCriteria searchCriteria,
                                                 String comments) throws CertificationServiceException
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        // Null if wrapping fails.
        String eoContext = null;
        try{
            // Wraps the context.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // searchCriteria selects the criteria overload.
            certificationService.updateRoleCertificationCommentsx (roleCertId,
                                                                   userId,
                                                                   searchCriteria,
                                                                   comments, 
                                                                   eoContext);
        } catch (EJBException e) {
          // Unwraps an unchecked cause.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            // Logger for timing.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              // Stack capture.
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              // First UI frame.
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // Same API name as the List overload.
              Object[] args = {"updateRoleCertificationComments", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              // Logs at FINE.
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * Here roleUserKey is a String, not a Long. The method declares no checked exception and returns
     * the list from findCertificationHistoryForRolex.
     */
    public List findCertificationHistoryForRole (String roleUserKey, 
                                                 SearchCriteria searchCriteria) 
    {
        // The context is set only when absent.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        // Null unless wrapping succeeds.
        String eoContext = null;
        try{
            // Wraps the context.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // No certification id is passed; roleUserKey and searchCriteria alone select the
            // history.
            return certificationService.findCertificationHistoryForRolex (roleUserKey,
                                                                          searchCriteria, 
                                                                          eoContext);
        } catch (EJBException e) {
          // With no checked exception declared, callers see only unchecked causes or the
          // EJBException.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            // Logger for timing.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              // Stack capture.
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              // First UI frame.
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // API name findCertificationHistoryForRole.
              Object[] args = {"findCertificationHistoryForRole", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              // Logs at FINE.
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
      
    /**
     * The status and line item id are passed through unchanged. The double returned is whatever
     * getUserCertPhase2Progressx reports.
     */
    public double getUserCertPhase2Progress (Long roleCertId, String userId, String status, long userLineItemId) throws CertificationServiceException {
      // Only setClientContext is conditional.
      if (ContextManager.getContext() == null)
          ClientContextSetter.setClientContext();      
      // Null if wrapping fails.
      String eoContext = null;
      try{
          // Wraps the context.
          eoContext = ContextManager.wrapContext();
      } catch (Exception e){
          // Printed only.
          e.printStackTrace();
      }
      // Timer start.
      long startTime = System.currentTimeMillis();
      try {
          // userLineItemId is a primitive long and the primitive double result is returned without
          // boxing.
          return certificationService.getUserCertPhase2Progressx(roleCertId, userId, status, userLineItemId, eoContext);
      } catch (EJBException e) {
        // Unwraps an unchecked cause.
        if (e.getCause() instanceof RuntimeException) {
          throw (RuntimeException)e.getCause();
        } else {
          // Otherwise rethrows the EJBException.
          throw e;
        }
      } finally {
          // Logger for timing.
          Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
          if (clientPerf.isLoggable(Level.FINE) ) {
            // Stack capture.
            StackTraceElement [] s = (new Exception()).getStackTrace();
            StackTraceElement uiMethod = null;
            // First UI frame.
            for (int i = 0; i< s.length && uiMethod == null; i++) {
              if (s[i].getClassName().contains(".ui.")) {
                uiMethod = s[i];
              }
            }
            // API name getUserCertPhase2Progress.
            Object[] args = {"getUserCertPhase2Progress", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
            // Logs at FINE.
            clientPerf.log(Level.FINE, 
                           "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
          }
      }
    }

	/**
	 * Returns UserCertificationStats for the certification as seen by userId. userId is a String
	 * here, passed straight to getUserCertificationStatsx.
	 */
	@Override
	public UserCertificationStats getUserCertificationStats(Long certificationId, String userId)
			throws CertificationServiceException {
	    // The context is set only when absent.
	    if (ContextManager.getContext() == null)
	        ClientContextSetter.setClientContext();      
	    // Null unless wrapping succeeds.
	    String eoContext = null;
	    try{
	        // Wraps the context.
	        eoContext = ContextManager.wrapContext();
	    } catch (Exception e){
	        // Printed only.
	        e.printStackTrace();
	    }
	    // Timer start.
	    long startTime = System.currentTimeMillis();
	    try {
	        // The stats object is returned as received.
	        return certificationService.getUserCertificationStatsx(certificationId, userId, eoContext);
	    } catch (EJBException e) {
	      // Unwraps an unchecked cause.
	      if (e.getCause() instanceof RuntimeException) {
	        throw (RuntimeException)e.getCause();
	      } else {
	        throw e;
	      }
	    } finally {
	        // Logger for timing.
	        Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
	        if (clientPerf.isLoggable(Level.FINE) ) {
	          // Stack capture.
	          StackTraceElement [] s = (new Exception()).getStackTrace();
	          StackTraceElement uiMethod = null;
	          // First UI frame.
	          for (int i = 0; i< s.length && uiMethod == null; i++) {
	            if (s[i].getClassName().contains(".ui.")) {
	              uiMethod = s[i];
	            }
	          }
	          // API name getUserCertificationStats.
	          Object[] args = {"getUserCertificationStats", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
	          // Logs at FINE.
	          clientPerf.log(Level.FINE, 
	                         "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
	        }
	    }
	}

    /**
     * Returns the Long entitlement count for userId, using a Map filter instead of SearchCriteria.
     */
    public Long getUserEntitlementCount(Long secCertificationId, String loggedInUser, Long userId, Map filter) throws CertificationServiceException {
        // A context is installed only when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Named serializedContext; it stays null if wrapping fails.
        String serializedContext = null;
        try {
            // Wraps the context.
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            // Printed only.
            ioex.printStackTrace();
        }
        // Timer start.
        long startTime = System.currentTimeMillis();
        // Declared without a value. It is definitely assigned when the final return is reached,
        // because both catch branches throw.
        Long result;
        try {
            // The Map static type of filter selects the Map overload of getUserEntitlementCountx.
            result = certificationService.getUserEntitlementCountx(secCertificationId, loggedInUser, userId, filter, serializedContext);
        } catch (EJBException ejbex) {
            // Unwraps an unchecked cause.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            // Otherwise rethrows the EJBException.
            throw ejbex;
        } finally {
            // Runs before the return below, so the count is logged as timing only, never as a
            // value.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // The loop stops at the first UI frame.
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    // Reads the class name once per frame for the ".ui." test.
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // API name getUserEntitlementCount, shared with the criteria overload.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserEntitlementCount", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        // Reached only when no exception was thrown.
        return result;
    }

    /**
     * SearchCriteria form of getUserEntitlementCount.
     */
    public Long getUserEntitlementCount(Long secCertificationId, String loggedInUser, Long userId, SearchCriteria search) throws CertificationServiceException {
        // The context is set when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping fails.
        String serializedContext = null;
        try {
            // Wraps the context.
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            // Printed only.
            ioex.printStackTrace();
        }
        // Timer start.
        long startTime = System.currentTimeMillis();
        // Assigned only on success.
        Long result;
        try {
            // The SearchCriteria type of search selects the criteria overload.
            result = certificationService.getUserEntitlementCountx(secCertificationId, loggedInUser, userId, search, serializedContext);
        } catch (EJBException ejbex) {
            // Unwraps an unchecked cause.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            // Otherwise rethrows the EJBException.
            throw ejbex;
        } finally {
            // Logger for timing.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    // Class name of the current frame.
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // Same API name as the Map overload.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserEntitlementCount", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        // Returns the count after logging.
        return result;
    }

    /**
     * Returns the list built by loadBatchUserEntitlementForXlsx for the certification and
     * loginUser. No paging or filter is passed.
     */
    public List loadBatchUserEntitlementForXls(Long secCertificationId, String loginUser) throws CertificationServiceException {
        // A context is installed only when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null unless wrapping succeeds.
        String serializedContext = null;
        try {
            // Wraps the context.
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            // Printed only.
            ioex.printStackTrace();
        }
        // Timer start.
        long startTime = System.currentTimeMillis();
        // Assigned only when the bean returns normally.
        List result;
        try {
            // Only the certification id and login are sent, plus the context.
            result = certificationService.loadBatchUserEntitlementForXlsx(secCertificationId, loginUser, serializedContext);
        } catch (EJBException ejbex) {
            // Unwraps an unchecked cause.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            // Otherwise rethrows the EJBException.
            throw ejbex;
        } finally {
            // Logger for timing.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    // Frame class name.
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // API name loadBatchUserEntitlementForXls.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadBatchUserEntitlementForXls", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        // Returns the list after logging.
        return result;
    }

    /**
     * Returns one page of userId's entitlements, selected with SearchCriteria.
     */
    public List loadBatchUserEntitlements(Long secCertificationId, String loggedInUser, Long userId, PaginationContext page, SearchCriteria search) throws CertificationServiceException {
        // The context is set when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping fails.
        String serializedContext = null;
        try {
            // Wraps the context.
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            // Printed only.
            ioex.printStackTrace();
        }
        // Timer start.
        long startTime = System.currentTimeMillis();
        // Assigned on success only.
        List result;
        try {
            // search as a SearchCriteria selects the criteria overload of
            // loadBatchUserEntitlementsx.
            result = certificationService.loadBatchUserEntitlementsx(secCertificationId, loggedInUser, userId, page, search, serializedContext);
        } catch (EJBException ejbex) {
            // Unwraps an unchecked cause.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            // Otherwise rethrows the EJBException.
            throw ejbex;
        } finally {
            // Logger for timing.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    // Frame class name.
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // API name loadBatchUserEntitlements, shared with the Map overload.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadBatchUserEntitlements", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        // Returns the list after logging.
        return result;
    }

    /**
     * Map filter form of loadBatchUserEntitlements.
     */
    public List loadBatchUserEntitlements(Long secCertificationId, String loggedInUser, Long userId, PaginationContext page, Map filter) throws CertificationServiceException {
        // A context is installed when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null unless wrapping succeeds.
        String serializedContext = null;
        try {
            // Wraps the context.
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            // Printed only.
            ioex.printStackTrace();
        }
        // Timer start.
        long startTime = System.currentTimeMillis();
        // Assigned only if the bean returns.
        List result;
        try {
            // The Map static type of filter selects the Map overload.
            result = certificationService.loadBatchUserEntitlementsx(secCertificationId, loggedInUser, userId, page, filter, serializedContext);
        } catch (EJBException ejbex) {
            // Unwraps an unchecked cause.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            // Otherwise rethrows the EJBException.
            throw ejbex;
        } finally {
            // Logger for timing.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    // Frame class name.
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // Same API name as the criteria overload.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadBatchUserEntitlements", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        // Returns the list after logging.
        return result;
    }

    /**
     * Paged item list for a certification and user, filtered by SearchCriteria.
     */
    public List getUserCertPh2Pg1ItemList(Long secCertificationId, String loggedInUser, PaginationContext page, SearchCriteria search) throws CertificationServiceException {
        // The context is set only when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping fails.
        String serializedContext = null;
        try {
            // Wraps the context.
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            // Printed only.
            ioex.printStackTrace();
        }
        // Timer start.
        long startTime = System.currentTimeMillis();
        // Assigned on success only.
        List result;
        try {
            // page precedes search, the same order as in the other batch calls.
            result = certificationService.getUserCertPh2Pg1ItemListx(secCertificationId, loggedInUser, page, search, serializedContext);
        } catch (EJBException ejbex) {
            // Unwraps an unchecked cause.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            // Otherwise rethrows the EJBException.
            throw ejbex;
        } finally {
            // Logger for timing.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    // Frame class name.
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // API name getUserCertPh2Pg1ItemList.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserCertPh2Pg1ItemList", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        // Returns the page after logging.
        return result;
    }

    /**
     * Item count for the same certification, user and filter as getUserCertPh2Pg1ItemList, so the list
     * and count pair up for paging.
     */
    public Long getUserCertPh2Pg1ItemCount(Long secCertificationId, String loggedInUser, SearchCriteria search) throws CertificationServiceException {
        // A context is installed when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null unless wrapping succeeds.
        String serializedContext = null;
        try {
            // Wraps the context.
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            // Printed only.
            ioex.printStackTrace();
        }
        // Timer start.
        long startTime = System.currentTimeMillis();
        // Assigned only on success.
        Long result;
        try {
            // No PaginationContext is sent, because the count covers every match.
            result = certificationService.getUserCertPh2Pg1ItemCountx(secCertificationId, loggedInUser, search, serializedContext);
        } catch (EJBException ejbex) {
            // Unwraps an unchecked cause.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            // Otherwise rethrows the EJBException.
            throw ejbex;
        } finally {
            // Logger for timing.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    // Frame class name.
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // API name getUserCertPh2Pg1ItemCount.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserCertPh2Pg1ItemCount", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        // Returns the count after logging.
        return result;
    }

    /**
     * Applies action, decisionDate and decisionReason to the items whose ids are in the role,
     * account and entitlement Sets.
     */
    public void certifyUserCertPh2Pg1Items(Long secCertificationId, String loggedInUser, Set roleItemIds, Set accountItemIds, Set entitlementItemIds, Integer action, Date decisionDate, String decisionReason) throws CertificationServiceException {
        // A context is set only when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping fails.
        String serializedContext = null;
        try {
            // Wraps the context.
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            // Printed only.
            ioex.printStackTrace();
        }
        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // The three Sets are passed in the order role, account, entitlement, then action, date
            // and reason.
            certificationService.certifyUserCertPh2Pg1Itemsx(secCertificationId, loggedInUser, roleItemIds, accountItemIds, entitlementItemIds, action, decisionDate, decisionReason, serializedContext);
        } catch (EJBException ejbex) {
            // Unwraps an unchecked cause.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            // Otherwise rethrows the EJBException.
            throw ejbex;
        } finally {
            // Logger for timing.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    // Frame class name.
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // API name certifyUserCertPh2Pg1Items, shared with the criteria overload.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyUserCertPh2Pg1Items", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Criteria form: the items are selected by search instead of by three id Sets.
     */
    public void certifyUserCertPh2Pg1Items(Long secCertificationId, String loggedInUser, SearchCriteria search, Integer action, Date decisionDate, String decisionReason) throws CertificationServiceException {
        // The context is set when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null unless wrapping succeeds.
        String serializedContext = null;
        try {
            // Wraps the context.
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            // Printed only.
            ioex.printStackTrace();
        }
        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // search replaces the three Sets. action, date and reason follow in the same order.
            certificationService.certifyUserCertPh2Pg1Itemsx(secCertificationId, loggedInUser, search, action, decisionDate, decisionReason, serializedContext);
        } catch (EJBException ejbex) {
            // Unwraps an unchecked cause.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            // Otherwise rethrows the EJBException.
            throw ejbex;
        } finally {
            // Logger for timing.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    // Frame class name.
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // Same API name as the Set overload.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyUserCertPh2Pg1Items", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Applies action, date and reason to the remaining content of the items in the three id Sets.
     */
    public void certifyRemainingUserCertPh2Pg1ItemContent(Long secCertificationId, String loggedInUser, Set roleItemIds, Set accountItemIds, Set entitlementItemIds, Integer action, Date decisionDate, String decisionReason) throws CertificationServiceException {
        // A context is installed when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping fails.
        String serializedContext = null;
        try {
            // Wraps the context.
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            // Printed only.
            ioex.printStackTrace();
        }
        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // The Sets are passed in the order role, account, entitlement, as in
            // certifyUserCertPh2Pg1Items.
            certificationService.certifyRemainingUserCertPh2Pg1ItemContentx(secCertificationId, loggedInUser, roleItemIds, accountItemIds, entitlementItemIds, action, decisionDate, decisionReason, serializedContext);
        } catch (EJBException ejbex) {
            // Unwraps an unchecked cause.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            // Otherwise rethrows the EJBException.
            throw ejbex;
        } finally {
            // Logger for timing.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    // Frame class name.
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // API name certifyRemainingUserCertPh2Pg1ItemContent.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyRemainingUserCertPh2Pg1ItemContent", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Criteria form of certifyRemainingUserCertPh2Pg1ItemContent.
     */
    public void certifyRemainingUserCertPh2Pg1ItemContent(Long secCertificationId, String loggedInUser, SearchCriteria search, Integer action, Date decisionDate, String decisionReason) throws CertificationServiceException {
        // The context is set when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null unless wrapping succeeds.
        String serializedContext = null;
        try {
            // Wraps the context.
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            // Printed only.
            ioex.printStackTrace();
        }
        // Timer start.
        long startTime = System.currentTimeMillis();
        try {
            // search selects the criteria overload on the bean.
            certificationService.certifyRemainingUserCertPh2Pg1ItemContentx(secCertificationId, loggedInUser, search, action, decisionDate, decisionReason, serializedContext);
        } catch (EJBException ejbex) {
            // Unwraps an unchecked cause.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            // Otherwise rethrows the EJBException.
            throw ejbex;
        } finally {
            // Logger for timing.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    // Frame class name.
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // Same API name as the Set overload.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyRemainingUserCertPh2Pg1ItemContent", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Returns the risk summary Map for userId in the certification. No checked exception is
     * declared, so getUserRiskSummaryx declares none either.
     */
    public Map getUserRiskSummary(Long secCertificationId, String loggedInUser, Long userId) {
        // A context is installed when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null if wrapping fails.
        String serializedContext = null;
        try {
            // Wraps the context.
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            // Printed only.
            ioex.printStackTrace();
        }
        // Timer start.
        long startTime = System.currentTimeMillis();
        // Assigned only when the bean returns.
        Map result;
        try {
            // The Map is taken as the bean built it.
            result = certificationService.getUserRiskSummaryx(secCertificationId, loggedInUser, userId, serializedContext);
        } catch (EJBException ejbex) {
            // Unwraps an unchecked cause.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            // Otherwise rethrows the EJBException.
            throw ejbex;
        } finally {
            // Logger for timing.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    // Frame class name.
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // API name getUserRiskSummary.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserRiskSummary", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        // Returns the Map after logging.
        return result;
    }

    /**
     * Paged user item list for one role of a certification, filtered by SearchCriteria.
     */
    public List getUserCertPh2Pg2UserItemList(Long secCertificationId, String loggedInUser, Long roleId, PaginationContext page, SearchCriteria search) throws CertificationServiceException {
        // The context is set only when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Null unless wrapping succeeds.
        String serializedContext = null;
        try {
            // Wraps the context.
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            // Printed only.
            ioex.printStackTrace();
        }
        // Timer start.
        long startTime = System.currentTimeMillis();
        // Assigned on success only.
        List result;
        try {
            // roleId comes after loggedInUser, followed by page and search.
            result = certificationService.getUserCertPh2Pg2UserItemListx(secCertificationId, loggedInUser, roleId, page, search, serializedContext);
        } catch (EJBException ejbex) {
            // Unwraps an unchecked cause.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            // Otherwise rethrows the EJBException.
            throw ejbex;
        } finally {
            // Logger for timing.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    // Frame class name.
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // API name getUserCertPh2Pg2UserItemList.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserCertPh2Pg2UserItemList", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        // Returns the page after logging.
        return result;
    }
/**
 * Returns the Long count of user items for roleId matching searchCriteria. It pairs with
 * getUserCertPh2Pg2UserItemList, which takes the same filter.
 */
@Override
public Long getUserCertPh2Pg2UserItemCount(Long secCertificationId, String loggedInUser, Long roleId, SearchCriteria searchCriteria) throws CertificationServiceException{
		//if the context is null then copy context from the calling thread. Otherwise, it is a no op.
    	if (ContextManager.getContext() == null){
			// Runs only when getContext returns null.
			ClientContextSetter.setClientContext();		
        }
    	
    	 //wrap the context for the current request
        String wrappedContext=null;
        try {
            // Wraps the context for the count request.
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            // Printed only.
            e.printStackTrace();
        }
    	
    	  // Set to 0 and then at once to the clock, so the logged difference is always taken
    	  // against the real start time. For example, a start of 1700 and an end of 1760 log 60.
    	  long t0 = 0;
          
          t0 = System.currentTimeMillis();
          
    	
    	try{
    	// No page is passed, because the count covers all matches.
    	return certificationService.getUserCertPh2Pg2UserItemCountx(secCertificationId, loggedInUser, roleId, searchCriteria, wrappedContext);
    	
    	} catch (EJBException ejbException){
    		//if internal cause is runtime exception throw that
    		if (ejbException.getCause() instanceof RuntimeException)
            {
                // The unchecked cause replaces the EJBException.
                throw (RuntimeException)ejbException.getCause();
            }
            //otherwise rethrow the same ejb exception
            throw ejbException;
    	} finally {
    		
    		// Logger for timing.
    		Logger clientperflogger = Logger.getLogger("oracle.iam.clientperf");
             
    		// The stack walk happens only at FINE.
    		if (clientperflogger.isLoggable( Level.FINE ) )
            {
                // Stack capture.
                StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                    StackTraceElement uimethod = null;
                    // First UI frame.
                    for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                    {
                        if ( stacktrace[i].getClassName().contains( ".ui." ))
                        {
                            uimethod = stacktrace[i] ;
                        }
                    }                    
                    

                    // Elapsed time is computed after the scan, so it includes the scan.
                    clientperflogger.log(Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getUserCertPh2Pg2UserItemCount",
                                        "certificationService" , 
                                        (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                        (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                        new Long( System.currentTimeMillis() - t0)} );
                }
                
    	}
    	
    	
    
	}

/**
 * Returns one page of account items for accountId, filtered by searchCriteria.
 */
@Override
public List getUserCertPh2Pg2AppInstanceAccountItemList(Long secCertificationId, String loggedInUser, Long accountId, PaginationContext pgCtx, SearchCriteria searchCriteria) throws CertificationServiceException{

	// The context is set only when absent.
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // Wraps the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        // Printed only.
        e.printStackTrace();
    }
	
	  // Replaced at once by the clock reading below.
	  long t0 = 0;
      
      // Timer start.
      t0 = System.currentTimeMillis();
      
	
	try{
	// accountId follows loggedInUser, then pgCtx and searchCriteria.
	return certificationService.getUserCertPh2Pg2AppInstanceAccountItemListx(secCertificationId, loggedInUser, accountId, pgCtx, searchCriteria, wrappedContext);
	
	} catch (EJBException ejbException){
		//if internal cause is runtime exception throw that
		if (ejbException.getCause() instanceof RuntimeException)
        {
            // Unwraps an unchecked cause.
            throw (RuntimeException)ejbException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw ejbException;
	} finally {
		
		// Logger for timing.
		Logger clientperflogger = Logger.getLogger("oracle.iam.clientperf");
         
		// The stack scan happens only at FINE.
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            // Stack capture.
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                // First UI frame.
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                // API name getUserCertPh2Pg2AppInstanceAccountItemList.
                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getUserCertPh2Pg2AppInstanceAccountItemList",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Returns the Long count for the same accountId and filter as the list call above, without paging.
 */
@Override
public Long getUserCertPh2Pg2AppInstanceAccountItemCount(Long secCertificationId, String loggedInUser, Long accountId, SearchCriteria searchCriteria) throws CertificationServiceException{

	// The context is set when absent.
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // Wraps the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        // Printed only.
        e.printStackTrace();
    }
	
	  // Overwritten by the clock immediately below.
	  long t0 = 0;
      
      // Timer start.
      t0 = System.currentTimeMillis();
      
	
	try{
	// The count is returned as a Long, so a null from the bean reaches the caller unchanged.
	return certificationService.getUserCertPh2Pg2AppInstanceAccountItemCountx(secCertificationId, loggedInUser, accountId, searchCriteria, wrappedContext);
	
	} catch (EJBException ejbException){
		//if internal cause is runtime exception throw that
		if (ejbException.getCause() instanceof RuntimeException)
        {
            // Unwraps an unchecked cause.
            throw (RuntimeException)ejbException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw ejbException;
	} finally {
		
		// Logger for timing.
		Logger clientperflogger = Logger.getLogger("oracle.iam.clientperf");
         
		// Scan only at FINE.
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            // Stack capture.
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                // First UI frame.
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                // API name getUserCertPh2Pg2AppInstanceAccountItemCount.
                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getUserCertPh2Pg2AppInstanceAccountItemCount",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Same forwarding steps. The PaginationContext parameter is passed in the pagination position,
 * before searchCriteria.
 */
@Override
public List getUserCertPh2Pg2EntDefinitionEntAssignItemList(Long secCertificationId, String loggedInUser, Long endPointId, PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException{

	// The context is set only when absent.
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // Wraps the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        // Printed only.
        e.printStackTrace();
    }
	
	  // Overwritten right away.
	  long t0 = 0;
      
      // Timer start.
      t0 = System.currentTimeMillis();
      
	
	try{
	// endPointId follows loggedInUser.
	return certificationService.getUserCertPh2Pg2EntDefinitionEntAssignItemListx(secCertificationId, loggedInUser, endPointId, paginationContext, searchCriteria, wrappedContext);
	
	} catch (EJBException ejbException){
		//if internal cause is runtime exception throw that
		if (ejbException.getCause() instanceof RuntimeException)
        {
            // Unwraps an unchecked cause.
            throw (RuntimeException)ejbException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw ejbException;
	} finally {
		
		// Logger for timing.
		Logger clientperflogger = Logger.getLogger("oracle.iam.clientperf");
         
		// Scan only at FINE.
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            // Stack capture.
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                // First UI frame.
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                // API name getUserCertPh2Pg2EntDefinitionEntAssignItemList.
                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getUserCertPh2Pg2EntDefinitionEntAssignItemList",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Returns the Long count for endPointId matching searchCriteria, without paging.
 */
@Override
public Long getUserCertPh2Pg2EntDefinitionEntAssignItemCount(Long secCertificationId, String loggedInUser, Long endPointId, SearchCriteria searchCriteria) throws CertificationServiceException{

	// The context is set when absent.
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // Wraps the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        // Printed only.
        e.printStackTrace();
    }
	
	  // Overwritten immediately.
	  long t0 = 0;
      
      // Timer start.
      t0 = System.currentTimeMillis();
      
	
	try{
	// endPointId and searchCriteria are passed as in the list call, minus the page.
	return certificationService.getUserCertPh2Pg2EntDefinitionEntAssignItemCountx(secCertificationId, loggedInUser, endPointId, searchCriteria, wrappedContext);
	
	} catch (EJBException ejbException){
		//if internal cause is runtime exception throw that
		if (ejbException.getCause() instanceof RuntimeException)
        {
            // Unwraps an unchecked cause.
            throw (RuntimeException)ejbException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw ejbException;
	} finally {
		
		// Logger for timing.
		Logger clientperflogger = Logger.getLogger("oracle.iam.clientperf");
         
		// Scan only at FINE.
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            // Stack capture.
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                // First UI frame.
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                // API name getUserCertPh2Pg2EntDefinitionEntAssignItemCount.
                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getUserCertPh2Pg2EntDefinitionEntAssignItemCount",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Same forwarding steps. This has no return value, so only exceptions reach the caller. status,
 * the date, and comments are passed through without checks.
 */
@Override
public void certifyUserCertPh2Pg2Items(Long secCertificationId, String loggedInUser, Long userId, CertificationConstants.EntityType entityType, SearchCriteria searchCriteria, Integer status, Date expiryDate, String comments) throws CertificationServiceException{

	// The context is set only when absent.
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // Wraps the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        // Printed only.
        e.printStackTrace();
    }
	
	  // Overwritten by the clock below.
	  long t0 = 0;
      
      // Timer start.
      t0 = System.currentTimeMillis();
      
	
	try{
	 // The date argument is passed in its declared position between status and comments.
	 // Parameter order must match the service method exactly.
	 certificationService.certifyUserCertPh2Pg2Itemsx(secCertificationId, loggedInUser, userId, entityType, searchCriteria, status, expiryDate, comments, wrappedContext);
	
	} catch (EJBException ejbException){
		//if internal cause is runtime exception throw that
		if (ejbException.getCause() instanceof RuntimeException)
        {
            // Unwraps an unchecked cause.
            throw (RuntimeException)ejbException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw ejbException;
	} finally {
		
		// Logger for timing.
		Logger clientperflogger = Logger.getLogger("oracle.iam.clientperf");
         
		// Scan only at FINE.
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            // Stack capture.
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                // First UI frame.
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                // API name certifyUserCertPh2Pg2Items.
                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"certifyUserCertPh2Pg2Items",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

//IDC APIs
@Override
public long getIndexForIDCUser(Long secCertificationId, String loggedInUser, long currentIndex, PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException {
	
	// The context is set only when absent.
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // Wraps the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        // Printed only.
        e.printStackTrace();
    }
	
	  // Overwritten immediately.
	  long t0 = 0;
      
      // Timer start.
      t0 = System.currentTimeMillis();
      
	
	try{
	// currentIndex is a primitive long, and the long result is returned without boxing.
	return certificationService.getIndexForIDCUserx(secCertificationId, loggedInUser, currentIndex, paginationContext, searchCriteria, wrappedContext);
	
	} catch (EJBException ejbException){
		//if internal cause is runtime exception throw that
		if (ejbException.getCause() instanceof RuntimeException)
        {
            // Unwraps an unchecked cause.
            throw (RuntimeException)ejbException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw ejbException;
	} finally {
		
		// Logger for timing.
		Logger clientperflogger = Logger.getLogger("oracle.iam.clientperf");
         
		// Scan only at FINE.
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            // Stack capture.
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                // First UI frame.
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                // API name getIndexForIDCUser.
                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getIndexForIDCUser",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Same forwarding steps. The page is chosen only by paginationContext, since there is no item id
 * argument.
 */
@Override
public List getIDCUsersByBatch(Long certificationId, String loggedInUser, PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException{
	// The context is set when absent.
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // Wraps the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        // Printed only.
        e.printStackTrace();
    }
	
	  // Overwritten by the clock.
	  long t0 = 0;
      
      // Timer start.
      t0 = System.currentTimeMillis();
      
	
	try{
	// The certification id and the login come first, then paging and criteria.
	return certificationService.getIDCUsersByBatchx(certificationId, loggedInUser, paginationContext, searchCriteria, wrappedContext);
	
	} catch (EJBException ejbException){
		//if internal cause is runtime exception throw that
		if (ejbException.getCause() instanceof RuntimeException)
        {
            // Unwraps an unchecked cause.
            throw (RuntimeException)ejbException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw ejbException;
	} finally {
		
		// Logger for timing.
		Logger clientperflogger = Logger.getLogger("oracle.iam.clientperf");
         
		// Scan only at FINE.
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            // Stack capture.
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                // First UI frame.
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                // API name getIDCUsersByBatch.
                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getIDCUsersByBatch",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Returns the Long count of users in the certification matching searchCriteria.
 */
@Override
public Long getFilteredUserCountByCertification(Long certificationId, String loggedInUser, SearchCriteria searchCriteria) throws CertificationServiceException{
	// The context is set only when absent.
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // Wraps the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        // Printed only.
        e.printStackTrace();
    }
	
	  // Overwritten immediately.
	  long t0 = 0;
      
      // Timer start.
      t0 = System.currentTimeMillis();
      
	
	try{
	// No page is passed, because the count spans every match.
	return certificationService.getFilteredUserCountByCertificationx(certificationId, loggedInUser, searchCriteria, wrappedContext);
	
	} catch (EJBException ejbException){
		//if internal cause is runtime exception throw that
		if (ejbException.getCause() instanceof RuntimeException)
        {
            // Unwraps an unchecked cause.
            throw (RuntimeException)ejbException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw ejbException;
	} finally {
		
		// Logger for timing.
		Logger clientperflogger = Logger.getLogger("oracle.iam.clientperf");
         
		// Scan only at FINE.
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            // Stack capture.
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                // First UI frame.
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                // API name getFilteredUserCountByCertification.
                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"getFilteredUserCountByCertification",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Applies the Integer role and comments to the users listed in userIds.
 */
@Override
public void certifyUsers(Long secCertificationId, String loggedInUser, List userIds, Integer role, String comments) throws CertificationServiceException{
	// The context is set when absent.
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // Wraps the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        // Printed only.
        e.printStackTrace();
    }
	
	  // Overwritten by the clock.
	  long t0 = 0;
      
      // Timer start.
      t0 = System.currentTimeMillis();
      
	
	try{
	// Overload resolution picks the List variant of certifyUsersx from the static type of
	// userIds.
	certificationService.certifyUsersx(secCertificationId, loggedInUser, userIds, role, comments, wrappedContext);
	} catch (EJBException ejbException){
		//if internal cause is runtime exception throw that
		if (ejbException.getCause() instanceof RuntimeException)
        {
            // Unwraps an unchecked cause.
            throw (RuntimeException)ejbException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw ejbException;
	} finally {
		
		// Logger for timing.
		Logger clientperflogger = Logger.getLogger("oracle.iam.clientperf");
         
		// Scan only at FINE.
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            // Stack capture.
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                // First UI frame.
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                // Both certifyUsers overloads log this name.
                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"certifyUsers",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Criteria form of certifyUsers: the users are selected by searchCriteria.
 */
@Override
public void certifyUsers(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria, Integer role, String comments) throws CertificationServiceException{
	// The context is set only when absent.
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // Wraps the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        // Printed only.
        e.printStackTrace();
    }
	
	  // Overwritten immediately.
	  long t0 = 0;
      
      // Timer start.
      t0 = System.currentTimeMillis();
      
	
	try{
	// The static type SearchCriteria selects the criteria overload of certifyUsersx.
	certificationService.certifyUsersx(secCertificationId, loggedInUser, searchCriteria,  role, comments, wrappedContext);
	} catch (EJBException ejbException){
		//if internal cause is runtime exception throw that
		if (ejbException.getCause() instanceof RuntimeException)
        {
            // Unwraps an unchecked cause.
            throw (RuntimeException)ejbException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw ejbException;
	} finally {
		
		// Logger for timing.
		Logger clientperflogger = Logger.getLogger("oracle.iam.clientperf");
         
		// Scan only at FINE.
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            // Stack capture.
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                // First UI frame.
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                // Same API name as the List overload.
                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"certifyUsers",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Certifies the remaining content of the users listed in userIds with comments.
 */
@Override
public void certifyRemainingUserContent(Long secCertificationId, String loggedInUser, List userIds, String comments) throws CertificationServiceException{
	// The context is set when absent.
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // Wraps the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        // Printed only.
        e.printStackTrace();
    }
	
	  // Overwritten by the clock.
	  long t0 = 0;
      
      // Timer start.
      t0 = System.currentTimeMillis();
      
	
	try{
	// The List type selects the List overload of certifyRemainingUserContentx.
	certificationService.certifyRemainingUserContentx(secCertificationId, loggedInUser, userIds,  comments, wrappedContext);
	} catch (EJBException ejbException){
		//if internal cause is runtime exception throw that
		if (ejbException.getCause() instanceof RuntimeException)
        {
            // Unwraps an unchecked cause.
            throw (RuntimeException)ejbException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw ejbException;
	} finally {
		
		// Logger for timing.
		Logger clientperflogger = Logger.getLogger("oracle.iam.clientperf");
         
		// Scan only at FINE.
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            // Stack capture.
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                // First UI frame.
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                // API name certifyRemainingUserContent.
                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"certifyRemainingUserContent",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

/**
 * Criteria form of certifyRemainingUserContent.
 */
@Override
public void certifyRemainingUserContent(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria, String comments) throws CertificationServiceException{
	// The context is set only when absent.
	if (ContextManager.getContext() == null){
		ClientContextSetter.setClientContext();		
    }

	 //wrap the context for the current request
    String wrappedContext=null;
    try {
        // Wraps the context.
        wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
        // Printed only.
        e.printStackTrace();
    }
	
	  // Overwritten immediately.
	  long t0 = 0;
      
      // Timer start.
      t0 = System.currentTimeMillis();
      
	
	try{
	// searchCriteria selects the criteria overload.
	certificationService.certifyRemainingUserContentx(secCertificationId, loggedInUser, searchCriteria,  comments, wrappedContext);
	} catch (EJBException ejbException){
		//if internal cause is runtime exception throw that
		if (ejbException.getCause() instanceof RuntimeException)
        {
            // Unwraps an unchecked cause.
            throw (RuntimeException)ejbException.getCause();
        }
        //otherwise rethrow the same ejb exception
        throw ejbException;
	} finally {
		
		// Logger for timing.
		Logger clientperflogger = Logger.getLogger("oracle.iam.clientperf");
         
		// Scan only at FINE.
		if (clientperflogger.isLoggable( Level.FINE ) )
        {
            // Stack capture.
            StackTraceElement[] stacktrace = (new Exception()).getStackTrace();
                StackTraceElement uimethod = null;
                // First UI frame.
                for ( int i = 0; i < stacktrace.length && uimethod == null; i++)
                {
                    if ( stacktrace[i].getClassName().contains( ".ui." ))
                    {
                        uimethod = stacktrace[i] ;
                    }
                }                    
                

                // Same API name as the List overload.
                clientperflogger.log(Level.FINE,
                    "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] {"certifyRemainingUserContent",
                                    "certificationService" , 
                                    (uimethod != null) ? uimethod.getClassName() : "NON-UI Class",
                                    (uimethod != null) ? uimethod.getMethodName() : "NON-UI Method",
                                    new Long( System.currentTimeMillis() - t0)} );
            }
            
	}
}

    /**
     * Updates comments for the given users. See the class comment for the shared context,
     * exception and timing steps.
     */
    public void updateUserCertificationComments(Long certificationKey, String loggedInUser, List userIds, String comments)
            throws CertificationServiceException
    {
        // Without braces, only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Null unless wrapping succeeds.
        String wrappedContext = null;
        try
        {
            // Wraps the context.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e)
        {
            // Printed only.
            e.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try
        {
            // certificationKey is sent as the certification id, with userIds and comments before
            // the context.
            certificationService.updateUserCertificationCommentsx(certificationKey, loggedInUser, userIds, comments, 
                    wrappedContext);
        }
        catch (EJBException ejbException)
        {

            // Either branch throws: the unchecked cause, or else the EJBException.
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // Logger for timing.
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (cpLogger.isLoggable(Level.FINE))
            {
                // This Exception is created only to read its stack trace.
                Exception e = new Exception();
                // Array declared in C style; the type is the same as StackTraceElement[].
                StackTraceElement uiStackTrace[] = e.getStackTrace();
                StackTraceElement callingUIStack = null;
                // Loop index for the do-while below.
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    // The exit test comes first in the loop body, so an empty stack array ends the
                    // loop at once and the placeholders are logged, as in the for loops elsewhere.
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    // The first UI frame is recorded, and the next pass breaks out of the loop.
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                // Interning a string literal returns the same pooled instance, so the format
                // string passed is the plain literal.
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "updateUserCertificationComments", "certificationService", callingUIStack != null ? callingUIStack.getClassName() : "NON-UI Class", callingUIStack != null ? callingUIStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * The same operation as the list overload, except that the target users are selected by search
     * criteria rather than an explicit user list.
     */
    public void updateUserCertificationComments(Long certificationKey, String loggedInUser, SearchCriteria criteria, 
            String comments)
            throws CertificationServiceException
    {
        // Only setClientContext depends on the null check.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Null if wrapping fails.
        String wrappedContext = null;
        try
        {
            // Wraps the context.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e)
        {
            // Printed only.
            e.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try
        {
            // criteria selects the criteria overload of updateUserCertificationCommentsx.
            certificationService.updateUserCertificationCommentsx(certificationKey, loggedInUser, criteria, comments,
                    wrappedContext);
        }
        catch (EJBException ejbException)
        {

            // Throws the unchecked cause, or else the EJBException.
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // Logger for timing.
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (cpLogger.isLoggable(Level.FINE))
            {
                // Only its stack trace is used.
                Exception e = new Exception();
                // Captured stack frames.
                StackTraceElement uiStackTrace[] = e.getStackTrace();
                StackTraceElement callingUIStack = null;
                // Index for the do-while scan.
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    // Breaks at the end of the array or once a UI frame has been found.
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    // Records the first UI frame.
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                // Same API name as the List overload.
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "updateUserCertificationComments", "certificationService", callingUIStack != null ? callingUIStack.getClassName() : "NON-UI Class", callingUIStack != null ? callingUIStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * Applies action, expirationDate and comments to every user entitlement matching criteria in
     * the certification.
     */
    public void certifyAllUserEntitlements(Long certificationKey, String loggedInUser, SearchCriteria criteria, Integer action,
            Date expirationDate, String comments)
            throws CertificationServiceException
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Null unless wrapping succeeds.
        String wrappedContext = null;
        try
        {
            // Wraps the context.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e)
        {
            // Printed only.
            e.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try
        {
            // No user id is passed; criteria alone selects the entitlements.
            certificationService.certifyAllUserEntitlementsx(certificationKey, loggedInUser, criteria, action, 
                    expirationDate, comments, wrappedContext);
        }
        catch (EJBException ejbException)
        {

            // Throws the unchecked cause, or else the EJBException.
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // Logger for timing.
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (cpLogger.isLoggable(Level.FINE))
            {
                // Only its stack trace is used.
                Exception e = new Exception();
                // Captured frames.
                StackTraceElement uiStackTrace[] = e.getStackTrace();
                StackTraceElement callingUIStack = null;
                // Scan index.
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    // Exit test at the top of each pass.
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    // First UI frame.
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                // API name certifyAllUserEntitlements.
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "certifyAllUserEntitlements", "certificationService", callingUIStack != null ? callingUIStack.getClassName() : "NON-UI Class", callingUIStack != null ? callingUIStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * Applies action, expirationDate and comments to userId's items in the role, account and
     * entitlement line item Sets.
     */
    public void certifyUserEntitlements(Long certificationKey, String loggedInUser, Long userId, Set roleLineItemId, 
            Set accountLineItemId, Set entitlementLineItemId, Integer action, Date expirationDate, String comments)
            throws CertificationServiceException
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Null if wrapping fails.
        String wrappedContext = null;
        try
        {
            // Wraps the context.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e)
        {
            // Printed only.
            e.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try
        {
            // The Sets are passed in the order role, account, entitlement after userId. All three
            // share the type Set, so their order is not checked by the compiler.
            certificationService.certifyUserEntitlementsx(certificationKey, loggedInUser, userId, roleLineItemId,
                    accountLineItemId, entitlementLineItemId, action, expirationDate, comments, wrappedContext);
        }
        catch (EJBException ejbException)
        {

            // Throws the unchecked cause, or else the EJBException.
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // Logger for timing.
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (cpLogger.isLoggable(Level.FINE))
            {
                // Only its stack trace is used.
                Exception e = new Exception();
                // Captured frames.
                StackTraceElement uiStackTrace[] = e.getStackTrace();
                StackTraceElement callingUIStack = null;
                // Scan index.
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    // Exit test first.
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    // First UI frame.
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                // Both certifyUserEntitlements overloads log this name.
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "certifyUserEntitlements", "certificationService", callingUIStack != null ? callingUIStack.getClassName() : "NON-UI Class", callingUIStack != null ? callingUIStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * The criteria-based form of certifyUserEntitlements. The user is still fixed by
     * userId.
     */
    public void certifyUserEntitlements(Long certificationKey, String loggedInUser, Long userId, SearchCriteria criteria, 
            Integer action, Date expirationDate, String comments)
            throws CertificationServiceException
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Null unless wrapping succeeds.
        String wrappedContext = null;
        try
        {
            // Wraps the context.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e)
        {
            // Printed only.
            e.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try
        {
            // criteria replaces the three Sets; action, date and comments follow.
            certificationService.certifyUserEntitlementsx(certificationKey, loggedInUser, userId, criteria, action, 
                    expirationDate, comments, wrappedContext);
        }
        catch (EJBException ejbException)
        {

            // Throws the unchecked cause, or else the EJBException.
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // Logger for timing.
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (cpLogger.isLoggable(Level.FINE))
            {
                // Only its stack trace is used.
                Exception e = new Exception();
                // Captured frames.
                StackTraceElement uiStackTrace[] = e.getStackTrace();
                StackTraceElement callingUIStack = null;
                // Scan index.
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    // Exit test first.
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    // First UI frame.
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                // Same API name as the Set overload.
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "certifyUserEntitlements", "certificationService", callingUIStack != null ? callingUIStack.getClassName() : "NON-UI Class", callingUIStack != null ? callingUIStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * Approves userId's items in the three line item Sets with expirationDate. No action or
     * comments are sent.
     */
    public void approveUserEntitlements(Long certificationKey, String loggedInUser, Long userId, Set roleLineItemId, 
            Set accountLineItemId, Set entitlementLineItemId, Date expirationDate)
            throws CertificationServiceException
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Null if wrapping fails.
        String wrappedContext = null;
        try
        {
            // Wraps the context.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e)
        {
            // Printed only.
            e.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try
        {
            // The Sets are passed in the order role, account, entitlement, then the date.
            certificationService.approveUserEntitlementsx(certificationKey, loggedInUser, userId, roleLineItemId,
                    accountLineItemId, entitlementLineItemId, expirationDate, wrappedContext);
        }
        catch (EJBException ejbException)
        {

            // Throws the unchecked cause, or else the EJBException.
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // Logger for timing.
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (cpLogger.isLoggable(Level.FINE))
            {
                // Only its stack trace is used.
                Exception e = new Exception();
                // Captured frames.
                StackTraceElement uiStackTrace[] = e.getStackTrace();
                StackTraceElement callingUIStack = null;
                // Scan index.
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    // Exit test first.
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    // First UI frame.
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                // Both approveUserEntitlements overloads log this name.
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "approveUserEntitlements", "certificationService", callingUIStack != null ? callingUIStack.getClassName() : "NON-UI Class", callingUIStack != null ? callingUIStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * Approves userId's items of entityType that match criteria, with expirationDate.
     */
    public void approveUserEntitlements(Long certificationKey, String loggedInUser, Long userId, CertificationConstants.EntityType entityType, 
            SearchCriteria criteria, Date expirationDate)
            throws CertificationServiceException
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Null unless wrapping succeeds.
        String wrappedContext = null;
        try
        {
            // Wraps the context.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e)
        {
            // Printed only.
            e.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try
        {
            // entityType precedes criteria. Together they replace the three Sets of the other
            // overload.
            certificationService.approveUserEntitlementsx(certificationKey, loggedInUser, userId, entityType, criteria,
                    expirationDate, wrappedContext);
        }
        catch (EJBException ejbException)
        {

            // Throws the unchecked cause, or else the EJBException.
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // Logger for timing.
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (cpLogger.isLoggable(Level.FINE))
            {
                // Only its stack trace is used.
                Exception e = new Exception();
                // Captured frames.
                StackTraceElement uiStackTrace[] = e.getStackTrace();
                StackTraceElement callingUIStack = null;
                // Scan index.
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    // Exit test first.
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    // First UI frame.
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                // Same API name as the Set overload.
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "approveUserEntitlements", "certificationService", callingUIStack != null ? callingUIStack.getClassName() : "NON-UI Class", callingUIStack != null ? callingUIStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * Sets comments on userId's items in the three line item Sets.
     */
    public void updateUserEntitlementComments(Long certificationKey, String loggedInUser, Long userId, Set roleLineItemId, 
            Set accountLineItemId, Set entitlementLineItemId, String comments)
            throws CertificationServiceException
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Null if wrapping fails.
        String wrappedContext = null;
        try
        {
            // Wraps the context.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e)
        {
            // Printed only.
            e.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try
        {
            // The Sets are passed in the order role, account, entitlement, then comments.
            certificationService.updateUserEntitlementCommentsx(certificationKey, loggedInUser, userId, roleLineItemId,
                    accountLineItemId, entitlementLineItemId, comments, wrappedContext);
        }
        catch (EJBException ejbException)
        {

            // Throws the unchecked cause, or else the EJBException.
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // Logger for timing.
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (cpLogger.isLoggable(Level.FINE))
            {
                // Only its stack trace is used.
                Exception e = new Exception();
                // Captured frames.
                StackTraceElement uiStackTrace[] = e.getStackTrace();
                StackTraceElement callingUIStack = null;
                // Scan index.
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    // Exit test first.
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    // First UI frame.
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                // API name updateUserEntitlementComments.
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "updateUserEntitlementComments", "certificationService", callingUIStack != null ? callingUIStack.getClassName() : "NON-UI Class", callingUIStack != null ? callingUIStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * Criteria form of the user entitlement comment update for userId.
     */
    public void updateUserEntitlementComments(Long certificationKey, String loggedInUser, Long userId, SearchCriteria criteria, 
            String comments)
            throws CertificationServiceException
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Null unless wrapping succeeds.
        String wrappedContext = null;
        try
        {
            // Wraps the context.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e)
        {
            // Printed only.
            e.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try
        {
            // criteria replaces the three Sets.
            certificationService.updateUserEntitlementCommentsx(certificationKey, loggedInUser, userId, criteria,
                    comments, wrappedContext);
        }
        catch (EJBException ejbException)
        {

            // Throws the unchecked cause, or else the EJBException.
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // Logger for timing.
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (cpLogger.isLoggable(Level.FINE))
            {
                // Only its stack trace is used.
                Exception e = new Exception();
                // Captured frames.
                StackTraceElement uiStackTrace[] = e.getStackTrace();
                StackTraceElement callingUIStack = null;
                // Scan index.
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    // Exit test first.
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    // First UI frame.
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                // Same API name as the Set overload.
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "updateUserEntitlementComments", "certificationService", callingUIStack != null ? callingUIStack.getClassName() : "NON-UI Class", callingUIStack != null ? callingUIStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * Returns EntitlementCertificationStats for the certification as seen by loggedInUser.
     */
    public EntitlementCertificationStats getEntitlementCertificationStats(Long certificationKey, String loggedInUser)
            throws CertificationServiceException
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Null if wrapping fails.
        String wrappedContext = null;
        try
        {
            // Wraps the context.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e)
        {
            // Printed only.
            e.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        // Assigned only on success, and returned after the finally block.
        EntitlementCertificationStats entitlementcertificationstats;
        try
        {
            // The stats object is stored as the bean returned it.
            entitlementcertificationstats = certificationService.getEntitlementCertificationStatsx(certificationKey,
                    loggedInUser, wrappedContext);
        }
        catch (EJBException ejbException)
        {

            // Throws the unchecked cause, or else the EJBException.
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // Logger for timing.
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (cpLogger.isLoggable(Level.FINE))
            {
                // Only its stack trace is used.
                Exception e = new Exception();
                // Captured frames.
                StackTraceElement uiStackTrace[] = e.getStackTrace();
                StackTraceElement callingUIStack = null;
                // Scan index.
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    // Exit test first.
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    // First UI frame.
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                // API name getEntitlementCertificationStats.
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "getEntitlementCertificationStats", "certificationService", callingUIStack != null ? callingUIStack.getClassName() : "NON-UI Class", callingUIStack != null ? callingUIStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
        // Reached only if no exception was thrown.
        return entitlementcertificationstats;
    }

    /**
     * Returns one batch of entitlements. Paging state travels in paginationContext and the
     * criteria argument, which are passed through unchanged.
     */
    public List getIDCEntitlementsByBatch(Long secCertificationId, String loggedInUser, PaginationContext paginationContext, 
            SearchCriteria searchCriteria)
            throws CertificationServiceException
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Null unless wrapping succeeds.
        String wrappedContext = null;
        try
        {
            // Wraps the context.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e)
        {
            // Printed only.
            e.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        // Assigned on success only.
        List list;
        try
        {
            // paginationContext precedes searchCriteria.
            list = certificationService.getIDCEntitlementsByBatchx(secCertificationId, loggedInUser, paginationContext,
                    searchCriteria, wrappedContext);
        }
        catch (EJBException ejbException)
        {

            // Throws the unchecked cause, or else the EJBException.
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // Logger for timing.
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (cpLogger.isLoggable(Level.FINE))
            {
                // Only its stack trace is used.
                Exception e = new Exception();
                // Captured frames.
                StackTraceElement uiStackTrace[] = e.getStackTrace();
                StackTraceElement callingUIStack = null;
                // Scan index.
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    // Exit test first.
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    // First UI frame.
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                // API name getIDCEntitlementsByBatch.
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "getIDCEntitlementsByBatch", "certificationService", callingUIStack != null ? callingUIStack.getClassName() : "NON-UI Class", callingUIStack != null ? callingUIStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
        // Returns the batch after logging.
        return list;
    }

    /**
     * Returns the position reported by the service for currentIndex under the same
     * paging inputs as getIDCEntitlementsByBatch.
     */
    public long getIndexForIDCEntitlement(Long secCertificationId, String loggedInUser, long currentIndex, 
            PaginationContext paginationContext, SearchCriteria searchCriteria)
            throws CertificationServiceException
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Null if wrapping fails.
        String wrappedContext = null;
        try
        {
            // Wraps the context.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e)
        {
            // Printed only.
            e.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        // Primitive local, assigned only if the bean returns normally.
        long index;
        try
        {
            // currentIndex is passed as a primitive long, before paginationContext and
            // searchCriteria.
            index = certificationService.getIndexForIDCEntitlementx(secCertificationId, loggedInUser, currentIndex,
                    paginationContext, searchCriteria, wrappedContext);
        }
        catch (EJBException ejbException)
        {

            // Throws the unchecked cause, or else the EJBException.
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // Logger for timing.
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (cpLogger.isLoggable(Level.FINE))
            {
                // Only its stack trace is used.
                Exception e = new Exception();
                // Captured frames.
                StackTraceElement uiStackTrace[] = e.getStackTrace();
                StackTraceElement callingUIStack = null;
                // Scan index.
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    // Exit test first.
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    // First UI frame.
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                // API name getIndexForIDCEntitlement.
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "getIndexForIDCEntitlement", "certificationService", callingUIStack != null ? callingUIStack.getClassName() : "NON-UI Class", callingUIStack != null ? callingUIStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
        // Returns the index after logging.
        return index;
    }

    /**
     * Returns the Long number of entitlements in the certification matching searchCriteria. No
     * checked exception is declared.
     */
    public Long getEntitlementCount(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria)
    {
        // Only setClientContext is conditional.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Null unless wrapping succeeds.
        String wrappedContext = null;
        try
        {
            // Wraps the context.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e)
        {
            // Printed only.
            e.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        // Assigned on success only.
        Long entitlementCount;
        try
        {
            // No paging is passed, because the count spans every match.
            entitlementCount = certificationService.getEntitlementCountx(secCertificationId, loggedInUser, searchCriteria,
                    wrappedContext);
        }
        catch (EJBException ejbException)
        {

            // Throws the unchecked cause, or else the EJBException; no checked exception can occur
            // here.
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // Logger for timing.
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (cpLogger.isLoggable(Level.FINE))
            {
                // Only its stack trace is used.
                Exception e = new Exception();
                // Captured frames.
                StackTraceElement uiStackTrace[] = e.getStackTrace();
                StackTraceElement callingUIStack = null;
                // Scan index.
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    // Exit test first.
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    // First UI frame.
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                // API name getEntitlementCount.
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "getEntitlementCount", "certificationService", callingUIStack != null ? callingUIStack.getClassName() : "NON-UI Class", callingUIStack != null ? callingUIStack.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
        // Returns the count after logging; a null Long is passed back as null.
        return entitlementCount;
    }


    /**
     * This certifies the entitlements identified by the given set in one certification, applying the
     * given action type. The work is done by certifyEntitlementsx in the extended service.
     */
    public void certifyEntitlements(Long secCertificationId, String loggedInUser, Integer typeId, Set entitlementIds,
                                    String comments) throws CertificationServiceException {
        
        // The context is set only when absent.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        // Named contextToken; it stays null if wrapping fails.
        String contextToken = null;
        try{
            // Wraps the context.
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            // Printed only.
            ex.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // typeId is passed before the entitlement id Set, matching the bean's parameter order.
            certificationService.certifyEntitlementsx(secCertificationId, loggedInUser, typeId, entitlementIds, comments, contextToken);
        } catch (EJBException ex){
            // Throws the unchecked cause, or else the EJBException.
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw ex;
            }
        }
        finally {
            // Logger for timing.
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (functionLogger.isLoggable(Level.FINE)) {
                // Only its stack trace is used.
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                // Pre-increment here has the same effect as i++ in the other loops.
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                // Both certifyEntitlements overloads log this name.
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"certifyEntitlements", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * Criteria form of certifyEntitlements. The Integer is named role here, in the position typeId
     * holds in the Set overload.
     */
    public void certifyEntitlements(Long secCertificationId, String loggedInUser, Integer role,
                                  SearchCriteria searchCriteria, String comments) throws CertificationServiceException {
        
        // The context is set when absent.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        // Null unless wrapping succeeds.
        String contextToken = null;
        try{
            // Wraps the context.
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            // Printed only.
            ex.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // searchCriteria takes the place of the entitlement id Set.
            certificationService.certifyEntitlementsx(secCertificationId, loggedInUser, role, searchCriteria, comments, contextToken);
        } catch (EJBException ex){
            // Throws the unchecked cause, or else the EJBException.
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw ex;
            }
        }
        finally {
            // Logger for timing.
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (functionLogger.isLoggable(Level.FINE)) {
                // Only its stack trace is used.
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                // Same API name as the Set overload.
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"certifyEntitlements", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * Certifies the remaining content of the entitlements whose ids are in entitlementId, with
     * comments.
     */
    public void certifyRemainingEntitlementContent(Long secCertificationId, String loggedInUser, Set entitlementId,
                                                 String comments) throws CertificationServiceException {
        
        // The context is set only when absent.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        // Null if wrapping fails.
        String contextToken = null;
        try{
            // Wraps the context.
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            // Printed only.
            ex.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // entitlementId is a Set despite its singular name, and its Set type selects the Set
            // overload of the bean method.
            certificationService.certifyRemainingEntitlementContentx(secCertificationId, loggedInUser, entitlementId, comments, contextToken);
        } catch (EJBException ex){
            // Throws the unchecked cause, or else the EJBException.
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw ex;
            }
        }
        finally {
            // Logger for timing.
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (functionLogger.isLoggable(Level.FINE)) {
                // Only its stack trace is used.
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                // API name certifyRemainingEntitlementContent.
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"certifyRemainingEntitlementContent", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * Criteria form of certifyRemainingEntitlementContent.
     */
    public void certifyRemainingEntitlementContent(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria,
                                                 String comments) throws CertificationServiceException {
        
        // The context is set when absent.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        // Null unless wrapping succeeds.
        String contextToken = null;
        try{
            // Wraps the context.
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            // Printed only.
            ex.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // searchCriteria selects the criteria overload.
            certificationService.certifyRemainingEntitlementContentx(secCertificationId, loggedInUser, searchCriteria, comments, contextToken);
        } catch (EJBException ex){
            // Throws the unchecked cause, or else the EJBException.
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw ex;
            }
        }
        finally {
            // Logger for timing.
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (functionLogger.isLoggable(Level.FINE)) {
                // Only its stack trace is used.
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                // Same API name as the Set overload.
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"certifyRemainingEntitlementContent", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * Sets comments on the entitlements whose ids are in the entitlementId Set.
     */
    public void updateEntitlementCertificationComments(Long secCertificationId, String loggedInUser, Set entitlementId,
                                                       String comments) throws CertificationServiceException {
        
        // The context is set only when absent.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        // Null if wrapping fails.
        String contextToken = null;
        try{
            // Wraps the context.
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            // Printed only.
            ex.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // The Set type selects the Set overload of updateEntitlementCertificationCommentsx.
            certificationService.updateEntitlementCertificationCommentsx(secCertificationId, loggedInUser, entitlementId, comments, contextToken);
        } catch (EJBException ex){
            // Throws the unchecked cause, or else the EJBException.
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw ex;
            }
        }
        finally {
            // Logger for timing.
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (functionLogger.isLoggable(Level.FINE)) {
                // Only its stack trace is used.
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                // API name updateEntitlementCertificationComments.
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"updateEntitlementCertificationComments", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * Criteria form of the entitlement comment update.
     */
    public void updateEntitlementCertificationComments(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria,
                                                     String comments) throws CertificationServiceException {
        
        // The context is set when absent.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        // Null unless wrapping succeeds.
        String contextToken = null;
        try{
            // Wraps the context.
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            // Printed only.
            ex.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // searchCriteria selects the criteria overload.
            certificationService.updateEntitlementCertificationCommentsx(secCertificationId, loggedInUser, searchCriteria, comments, contextToken);
        } catch (EJBException ex){
            // Throws the unchecked cause, or else the EJBException.
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw ex;
            }
        }
        finally {
            // Logger for timing.
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (functionLogger.isLoggable(Level.FINE)) {
                // Only its stack trace is used.
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                // Same API name as the Set overload.
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"updateEntitlementCertificationComments", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * Returns one page of users of entitlementId, filtered by a Map.
     */
    public List getIDCEndPointUsersByBatch(Long secCertificationId, String loggedInUser, Long entitlementId, PaginationContext paginationContext,
                                         Map filter) throws CertificationServiceException {
        
        // The context is set only when absent.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        // Null if wrapping fails.
        String contextToken = null;
        try{
            // Wraps the context.
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            // Printed only.
            ex.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // The Map type of filter selects the Map overload of getIDCEndPointUsersByBatchx.
            return certificationService.getIDCEndPointUsersByBatchx(secCertificationId, loggedInUser, entitlementId, paginationContext, filter, contextToken);
        } catch (EJBException ex){
            // Throws the unchecked cause, or else the EJBException.
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw ex;
            }
        }
        finally {
            // Logger for timing.
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (functionLogger.isLoggable(Level.FINE)) {
                // Only its stack trace is used.
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                // Both overloads log getIDCEndPointUsersByBatch.
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"getIDCEndPointUsersByBatch", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * SearchCriteria form of getIDCEndPointUsersByBatch.
     */
    public List getIDCEndPointUsersByBatch(Long secCertificationId, String loggedInUser, Long entitlementId, PaginationContext paginationContext,
                                         SearchCriteria searchCriteria) throws CertificationServiceException {
        
        // The context is set when absent.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        // Null unless wrapping succeeds.
        String contextToken = null;
        try{
            // Wraps the context.
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            // Printed only.
            ex.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // searchCriteria selects the criteria overload.
            return certificationService.getIDCEndPointUsersByBatchx(secCertificationId, loggedInUser, entitlementId, paginationContext, searchCriteria, contextToken);
        } catch (EJBException ex){
            // Throws the unchecked cause, or else the EJBException.
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw ex;
            }
        }
        finally {
            // Logger for timing.
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (functionLogger.isLoggable(Level.FINE)) {
                // Only its stack trace is used.
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                // Same API name as the Map overload.
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"getIDCEndPointUsersByBatch", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * Returns the Long count of users of entitlementId matching a Map filter.
     */
    public Long getAttributeValueUsersCountWithFilter(Long secCertificationId, String loggedInUser, Long entitlementId, Map filter) throws
        CertificationServiceException {
        
        // The context is set only when absent.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        // Null if wrapping fails.
        String contextToken = null;
        try{
            // Wraps the context.
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            // Printed only.
            ex.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // The Map type selects the Map overload; the Long is returned without unboxing.
            return certificationService.getAttributeValueUsersCountWithFilterx(secCertificationId, loggedInUser, entitlementId, filter, contextToken);
        } catch (EJBException ex){
            // Throws the unchecked cause, or else the EJBException.
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw ex;
            }
        }
        finally {
            // Logger for timing.
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (functionLogger.isLoggable(Level.FINE)) {
                // Only its stack trace is used.
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                // Both overloads log getAttributeValueUsersCountWithFilter.
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"getAttributeValueUsersCountWithFilter", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * SearchCriteria form of the user count for entitlementId.
     */
    public Long getAttributeValueUsersCountWithFilter(Long secCertificationId, String loggedInUser, Long entitlementId, SearchCriteria searchCriteria) throws
        CertificationServiceException {
        
        // The context is set when absent.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        // Null unless wrapping succeeds.
        String contextToken = null;
        try{
            // Wraps the context.
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            // Printed only.
            ex.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // searchCriteria selects the criteria overload.
            return certificationService.getAttributeValueUsersCountWithFilterx(secCertificationId, loggedInUser, entitlementId, searchCriteria, contextToken);
        } catch (EJBException ex){
            // Throws the unchecked cause, or else the EJBException.
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw ex;
            }
        }
        finally {
            // Logger for timing.
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (functionLogger.isLoggable(Level.FINE)) {
                // Only its stack trace is used.
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                // Same API name as the Map overload.
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"getAttributeValueUsersCountWithFilter", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * The Map parameter filterString is forwarded in the same position as the filter Map in
     * the other batch methods. The expiry date and decision are passed
     * through unchecked.
     */
    public void certifyEntitlementUsersWithFilter(Long secCertificationId, String loggedInUser, Long entitlementId,
                                                  Map filterString, Integer role, Date expiryDate,
                                                  String comments) throws CertificationServiceException {
        
        // The context is set only when absent.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        // Null if wrapping fails.
        String contextToken = null;
        try{
            // Wraps the context.
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            // Printed only.
            ex.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // The filter Map is followed by role, expiryDate and comments, in bean order.
            certificationService.certifyEntitlementUsersWithFilterx(secCertificationId, loggedInUser, entitlementId, filterString, role,
                                                                expiryDate, comments, contextToken);
        } catch (EJBException ex){
            // Throws the unchecked cause, or else the EJBException.
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw ex;
            }
        }
        finally {
            // Logger for timing.
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (functionLogger.isLoggable(Level.FINE)) {
                // Only its stack trace is used.
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                // API name certifyEntitlementUsersWithFilter.
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"certifyEntitlementUsersWithFilter", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * This updates comments for users of one entitlement chosen by a filter Map. No action type or date
     * is forwarded.
     */
    public void updateEntitlementUserCommentsWithFilter(Long secCertificationId, String loggedInUser, Long entitlementId,
                                                        Map filterString, String comments) throws CertificationServiceException {
        
        // The context is set when absent.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        // Null unless wrapping succeeds.
        String contextToken = null;
        try{
            // Wraps the context.
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            // Printed only.
            ex.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // The filter Map goes in the same position as in certifyEntitlementUsersWithFilter.
            certificationService.updateEntitlementUserCommentsWithFilterx(secCertificationId, loggedInUser, entitlementId, filterString, comments, contextToken);
        } catch (EJBException ex){
            // Throws the unchecked cause, or else the EJBException.
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw ex;
            }
        }
        finally {
            // Logger for timing.
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (functionLogger.isLoggable(Level.FINE)) {
                // Only its stack trace is used.
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                // API name updateEntitlementUserCommentsWithFilter.
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"updateEntitlementUserCommentsWithFilter", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * Applies role, expiryDate and comments to the users of entitlementId listed in
     * entitlementUserIds.
     */
    public void certifySelectedEntitlementUsers(Long secCertificationId, String loggedInUser, Long entitlementId,
                                              Set entitlementUserIds, Integer role,
                                              Date expiryDate, String comments) throws
        CertificationServiceException {
        
        // The context is set only when absent.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        // Null if wrapping fails.
        String contextToken = null;
        try{
            // Wraps the context.
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            // Printed only.
            ex.printStackTrace();
        }
        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // The Set type of entitlementUserIds selects the Set overload of
            // certifySelectedEntitlementUsersx.
            certificationService.certifySelectedEntitlementUsersx(secCertificationId, loggedInUser, entitlementId, entitlementUserIds, role,
                                                              expiryDate, comments, contextToken);
        } catch (EJBException ex){
            // Throws the unchecked cause, or else the EJBException.
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw ex;
            }
        }
        finally {
            // Logger for timing.
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (functionLogger.isLoggable(Level.FINE)) {
                // Only its stack trace is used.
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                // First UI frame.
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                // Both overloads log certifySelectedEntitlementUsers.
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"certifySelectedEntitlementUsers", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * Certifies the entries chosen by the search criteria. role, expiryDate and comment
     * are passed through unchanged, and any checks on them are left to the service.
     */
    @Override
    public void certifySelectedEntitlementUsers(Long secCertificationId,
                                                String loggedInUser,
                                                Long entitlementId,
                                                SearchCriteria searchCriteria,
                                                Integer role,
                                                Date expiryDate,
                                                String comment) throws
        CertificationServiceException {
        // The context is set when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Null unless wrapping succeeds.
        String ctx = null;
        try {
            // Wraps the context.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // searchCriteria selects the criteria overload of the bean method.
            certificationService.certifySelectedEntitlementUsersx(secCertificationId,
                                                                  loggedInUser,
                                                                  entitlementId,
                                                                  searchCriteria,
                                                                  role,
                                                                  expiryDate,
                                                                  comment,
                                                                  ctx);
        } catch (EJBException e) {
            // The unchecked cause replaces the EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            // Reached for checked or missing causes.
            throw e;
        } finally {
            // Logger for timing.
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (perfLog.isLoggable(Level.FINE)) {
                // Unlike most methods here, elapsed time is fixed before the stack scan, so the
                // scan is not counted. For example, a call from 100 to 160 logs 60 however long
                // the scan takes.
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                // Captures the stack for the UI search.
                StackTraceElement[] array = new Exception().getStackTrace();
                // First UI frame.
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                // Same API name as the Set overload; the ternaries test for null first and
                // otherwise read the frame.
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "certifySelectedEntitlementUsers",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Records a comment against entitlementUserIds of the given entitlement. The set is passed to
     * the service as given, with no check here for null or empty.
     */
    @Override
    public void updateSelectedEntitlementUserComments(Long secCertificationId,
                                                      String loggedInUser,
                                                      Long entitlementId,
                                                      Set entitlementUserIds,
                                                      String comment) throws
        CertificationServiceException {
        // The context is set only when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Null if wrapping fails.
        String ctx = null;
        try {
            // Wraps the context.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // The Set type selects the Set overload of updateSelectedEntitlementUserCommentsx.
            certificationService.updateSelectedEntitlementUserCommentsx(secCertificationId,
                                                                        loggedInUser,
                                                                        entitlementId,
                                                                        entitlementUserIds,
                                                                        comment,
                                                                        ctx);
        } catch (EJBException e) {
            // The unchecked cause replaces the EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            // Otherwise the EJBException is rethrown.
            throw e;
        } finally {
            // Logger for timing.
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (perfLog.isLoggable(Level.FINE)) {
                // Elapsed time is taken before the scan, so it is not counted.
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                // Stack capture.
                StackTraceElement[] array = new Exception().getStackTrace();
                // First UI frame.
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                // Both overloads log updateSelectedEntitlementUserComments.
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "updateSelectedEntitlementUserComments",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Overload that picks the entries by search criteria rather than by an explicit id set; it
     * calls the same "x" method name on the service.
     */
    @Override
    public void updateSelectedEntitlementUserComments(Long secCertificationId,
                                                      String loggedInUser,
                                                      Long entitlementId,
                                                      SearchCriteria searchCriteria,
                                                      String comment) throws
        CertificationServiceException {
        // The context is set when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Null unless wrapping succeeds.
        String ctx = null;
        try {
            // Wraps the context.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // searchCriteria selects the criteria overload.
            certificationService.updateSelectedEntitlementUserCommentsx(secCertificationId,
                                                                        loggedInUser,
                                                                        entitlementId,
                                                                        searchCriteria,
                                                                        comment,
                                                                        ctx);
        } catch (EJBException e) {
            // The unchecked cause replaces the EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            // Otherwise the EJBException is rethrown.
            throw e;
        } finally {
            // Logger for timing.
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (perfLog.isLoggable(Level.FINE)) {
                // Time fixed before the scan.
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                // Stack capture.
                StackTraceElement[] array = new Exception().getStackTrace();
                // First UI frame.
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                // Same API name as the Set overload.
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "updateSelectedEntitlementUserComments",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Returns the action history list for entitlementLineItemId. No checked exception is declared.
     */
    @Override
    public List getLineItemActionHistory(Long secCertificationId, String loggedInUser,
                                         Long entitlementLineItemId) {
        // The context is set only when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Null if wrapping fails.
        String ctx = null;
        try {
            // Wraps the context.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // The list is returned as the bean built it.
            return certificationService.getLineItemActionHistoryx(secCertificationId,
                                                                  loggedInUser,
                                                                  entitlementLineItemId,
                                                                  ctx);
        } catch (EJBException e) {
            // Only unchecked causes or the EJBException itself can escape, since nothing checked
            // is declared.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            // Otherwise the EJBException is rethrown.
            throw e;
        } finally {
            // Logger for timing.
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (perfLog.isLoggable(Level.FINE)) {
                // Time fixed before the scan.
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                // Stack capture.
                StackTraceElement[] array = new Exception().getStackTrace();
                // First UI frame.
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                // API name getLineItemActionHistory.
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "getLineItemActionHistory",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Variant that names the detail entity by an int detail type; the overload below takes the
     * entity type enum.
     */
    @Override
    public List getLineItemDetailActionHistory(Long secCertificationId,
                                               String loggedInUser,
                                               Long targetLineItemId,
                                               Long detailId,
                                               int detailType) {
        // The context is set when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Null unless wrapping succeeds.
        String ctx = null;
        try {
            // Wraps the context.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // The primitive int detailType selects the int overload of
            // getLineItemDetailActionHistoryx.
            return certificationService.getLineItemDetailActionHistoryx(secCertificationId,
                                                                        loggedInUser,
                                                                        targetLineItemId,
                                                                        detailId,
                                                                        detailType,
                                                                        ctx);
        } catch (EJBException e) {
            // The unchecked cause replaces the EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            // Otherwise the EJBException is rethrown.
            throw e;
        } finally {
            // Logger for timing.
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (perfLog.isLoggable(Level.FINE)) {
                // Time fixed before the scan.
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                // Stack capture.
                StackTraceElement[] array = new Exception().getStackTrace();
                // First UI frame.
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                // Both overloads log getLineItemDetailActionHistory.
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "getLineItemDetailActionHistory",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Detail action history where the detail kind is given by the EntityType enum instead of an
     * int.
     */
    @Override
    public List getLineItemDetailActionHistory(Long secCertificationId,
                                               String loggedInUser,
                                               Long targetLineItemId,
                                               Long detailId,
                                               CertificationConstants.EntityType entityType) {
        // The context is set only when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Null if wrapping fails.
        String ctx = null;
        try {
            // Wraps the context.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // The enum argument selects the EntityType overload on the bean.
            return certificationService.getLineItemDetailActionHistoryx(secCertificationId,
                                                                        loggedInUser,
                                                                        targetLineItemId,
                                                                        detailId,
                                                                        entityType,
                                                                        ctx);
        } catch (EJBException e) {
            // The unchecked cause replaces the EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            // Otherwise the EJBException is rethrown.
            throw e;
        } finally {
            // Logger for timing.
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (perfLog.isLoggable(Level.FINE)) {
                // Time fixed before the scan.
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                // Stack capture.
                StackTraceElement[] array = new Exception().getStackTrace();
                // First UI frame.
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                // Same API name as the int overload.
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "getLineItemDetailActionHistory",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Marks the certification task complete for loggedInUser through taskCompletex.
     */
    @Override
    public void taskComplete(Long secCertificationId,
                             String loggedInUser) throws CertificationServiceException {
        // The context is set when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Null unless wrapping succeeds.
        String ctx = null;
        try {
            // Wraps the context.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // Only the id, the user and the context are sent.
            certificationService.taskCompletex(secCertificationId, loggedInUser, ctx);
        } catch (EJBException e) {
            // The unchecked cause replaces the EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            // Otherwise the EJBException is rethrown.
            throw e;
        } finally {
            // Logger for timing.
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (perfLog.isLoggable(Level.FINE)) {
                // Time fixed before the scan.
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                // Stack capture.
                StackTraceElement[] array = new Exception().getStackTrace();
                // First UI frame.
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                // API name taskComplete.
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "taskComplete",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Resets the task named by taskId for the certification through taskResetx.
     */
    @Override
    public void taskReset(Long secCertificationId, String loggedInUser,
                          String taskId) throws CertificationServiceException {
        // The context is set only when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Null if wrapping fails.
        String ctx = null;
        try {
            // Wraps the context.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // taskId is the third argument, before the context.
            certificationService.taskResetx(secCertificationId, loggedInUser, taskId,
                                            ctx);
        } catch (EJBException e) {
            // The unchecked cause replaces the EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            // Otherwise the EJBException is rethrown.
            throw e;
        } finally {
            // Logger for timing.
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (perfLog.isLoggable(Level.FINE)) {
                // Time fixed before the scan.
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                // Stack capture.
                StackTraceElement[] array = new Exception().getStackTrace();
                // First UI frame.
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                // API name taskReset.
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "taskReset",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * The task id, user login and comments are passed through with no check here.
     */
    @Override
    public void taskProxy(Long secCertificationId, String loggedInUser, String taskId,
                          String userLogin, String comments) throws
        CertificationServiceException {
        // The context is set when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Null unless wrapping succeeds.
        String ctx = null;
        try {
            // Wraps the context.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // taskId, userLogin and comments follow loggedInUser in bean order.
            certificationService.taskProxyx(secCertificationId, loggedInUser, taskId,
                                            userLogin, comments, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                // The unchecked cause replaces the EJBException.
                throw (RuntimeException)e.getCause();
            }

            // Otherwise the EJBException is rethrown.
            throw e;
        } finally {
            // Logger for timing.
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (perfLog.isLoggable(Level.FINE)) {
                // Time fixed before the scan.
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                // Stack capture.
                StackTraceElement[] array = new Exception().getStackTrace();
                // First UI frame.
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                // API name taskProxy.
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "taskProxy",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Reassigns the certification task to userLogin through taskReassignx. No task id is passed.
     */
    @Override
    public void taskReassign(Long secCertificationId, String loggedInUser,
                             String userLogin) throws
        CertificationServiceException {
        // The context is set only when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Null if wrapping fails.
        String ctx = null;
        try {
            // Wraps the context.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // userLogin is the target user; loggedInUser is the caller.
            certificationService.taskReassignx(secCertificationId, loggedInUser, userLogin,
                                               ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                // The unchecked cause replaces the EJBException.
                throw (RuntimeException)e.getCause();
            }

            // Otherwise the EJBException is rethrown.
            throw e;
        } finally {
            // Logger for timing.
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (perfLog.isLoggable(Level.FINE)) {
                // Time fixed before the scan.
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                // Stack capture.
                StackTraceElement[] array = new Exception().getStackTrace();
                // First UI frame.
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                // API name taskReassign.
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "taskReassign",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Expires the certification task through taskExpirex, sending only the id, the user and the
     * context.
     */
    @Override
    public void taskExpire(Long secCertificationId, String loggedInUser) throws
        CertificationServiceException {
        // The context is set when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Null unless wrapping succeeds.
        String ctx = null;
        try {
            // Wraps the context.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // Same argument shape as taskComplete.
            certificationService.taskExpirex(secCertificationId, loggedInUser, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                // The unchecked cause replaces the EJBException.
                throw (RuntimeException)e.getCause();
            }

            // Otherwise the EJBException is rethrown.
            throw e;
        } finally {
            // Logger for timing.
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (perfLog.isLoggable(Level.FINE)) {
                // Time fixed before the scan.
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                // Stack capture.
                StackTraceElement[] array = new Exception().getStackTrace();
                // First UI frame.
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                // API name taskExpire.
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "taskExpire",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Acquires the task named by taskId through taskAcquirex. taskRelease below takes the same
     * arguments.
     */
    @Override
    public void taskAcquire(Long secCertificationId, String loggedInUser,
                            String taskId) throws
        CertificationServiceException {
        // The context is set only when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Null if wrapping fails.
        String ctx = null;
        try {
            // Wraps the context.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // taskId is passed third, before the context.
            certificationService.taskAcquirex(secCertificationId, loggedInUser, taskId,
                                              ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                // The unchecked cause replaces the EJBException.
                throw (RuntimeException)e.getCause();
            }

            // Otherwise the EJBException is rethrown.
            throw e;
        } finally {
            // Logger for timing.
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (perfLog.isLoggable(Level.FINE)) {
                // Time fixed before the scan.
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                // Stack capture.
                StackTraceElement[] array = new Exception().getStackTrace();
                // First UI frame.
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                // API name taskAcquire.
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "taskAcquire",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Releases the task named by taskId through taskReleasex, with the same arguments as
     * taskAcquire.
     */
    @Override
    public void taskRelease(Long secCertificationId, String loggedInUser,
                            String taskId) throws
        CertificationServiceException {
        // The context is set when absent.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Null unless wrapping succeeds.
        String ctx = null;
        try {
            // Wraps the context.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // Printed only.
            e.printStackTrace();
        }

        // Timer start.
        long start = System.currentTimeMillis();
        try {
            // Argument order matches taskAcquirex.
            certificationService.taskReleasex(secCertificationId, loggedInUser, taskId,
                                              ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                // The unchecked cause replaces the EJBException.
                throw (RuntimeException)e.getCause();
            }

            // Otherwise the EJBException is rethrown.
            throw e;
        } finally {
            // Logger for timing.
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            // Scan only at FINE.
            if (perfLog.isLoggable(Level.FINE)) {
                // Time fixed before the scan.
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                // Stack capture.
                StackTraceElement[] array = new Exception().getStackTrace();
                // First UI frame.
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                // API name taskRelease.
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "taskRelease",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }


    /**
     * Supplies or replaces the bean after construction, which is the way to fill the field left
     * null by the no-argument constructor. No null check is made, and the value is not kept across
     * serialization because the field is transient.
     */
    public void
        setCertificationService(CertificationServiceExtended certificationService) {
        this.certificationService = certificationService;
    }

    /**
     * Deserialization hook. A delegate read from a stream arrives with a null bean, because the
     * field is transient, and gets one here.
     */
    private void
        readObject(ObjectInputStream stream)
        throws IOException, ClassNotFoundException {
        // Reads the default serialized fields first, as custom readObject methods must. With only
        // a transient field, no field values are restored.
        stream.defaultReadObject();
        // The deserialized delegate takes the Spring bean named CertificationServiceEJB, whatever
        // bean it used before it was serialized.
        certificationService =
                SpringBeanFactory.getBean("CertificationServiceEJB",
                                                                        CertificationServiceExtended.class);
    }
}
