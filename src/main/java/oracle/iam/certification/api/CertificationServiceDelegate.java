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

/**
 * Client-side delegate for the certification bean. Every method follows the same steps: make sure
 * a context exists, wrap it, call the matching "x" method on the remote bean, unwrap EJBException,
 * and log the timing at FINE.
 */
public class CertificationServiceDelegate
  implements CertificationService, Serializable
{
  /**
   * This is the remote bean reference resolved by the JndiTemplate constructor. Every public
   * method dereferences it.
   */
  private transient CertificationServiceExtended certificationService;

  /**
   * This constructor performs no lookup, so the field remains unset.
   */
  public CertificationServiceDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * The bean is resolved once here, and the reference is kept for all later calls.
   */
  public CertificationServiceDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // WebSphere returns an IIOP stub for remote lookups, and it must be narrowed with
      // PortableRemoteObject before the cast. Other servers are looked up by the
      // "ejb.stateless.CertificationService#" mapped name with the interface type given directly.
      if (OIMPlatformFactory.isWebSphere())
        this.certificationService = ((CertificationServiceExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.certification.api.CertificationServiceRemote"), CertificationServiceExtended.class));
      else {
        this.certificationService = ((CertificationServiceExtended)jndiTemplate.lookup("ejb.stateless.CertificationService#oracle.iam.certification.api.CertificationServiceRemote", CertificationServiceExtended.class));
      }
    }
    catch (NamingException e)
    {
      // A failed lookup is reported as NoSuchServiceException, the exception both constructors
      // declare, so callers handle a single type.
      throw new NoSuchServiceException(e);
    }
  }

  @Override
  public List findCertifications(SearchCriteria criteria, Set params, Map map)
    throws CertificationServiceException
  {
    // A call made outside a server request may have no context on this thread. A client context is
    // set first so that wrapContext has something to serialize for the remote side.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      // The current context is packed into a string and passed as the last argument of the "x"
      // variant of the remote call, so the bean can restore the caller's identity. If wrapping
      // throws, the trace is printed and the call still goes ahead with a null context string.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Timing starts after the context is wrapped, so the logged time covers only the remote call.
    long startTime = System.currentTimeMillis();
    try
    {
      // The criteria, params and map arguments are forwarded unchanged. Checked
      // CertificationServiceException from the bean reaches the caller directly, since only
      // EJBException is caught.
      return this.certificationService.findCertificationsx(criteria, params, map, wrappedContext);
    }
    catch (EJBException e)
    {
      // The bean container wraps server-side runtime failures in EJBException. When the cause is
      // itself a RuntimeException, it is rethrown unwrapped, so callers see the same exception
      // type the service raised. Any other cause leaves the EJBException to propagate as is.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      // This timing log runs in finally, so it records the elapsed time of failed calls as well as
      // successful ones. The stack walk is done only when the "oracle.iam.clientperf" logger
      // accepts FINE, so callers pay nothing for it otherwise.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        // The stack trace of a fresh exception walks the caller chain from this method outward.
        // The first frame whose class name contains ".ui." is taken as the calling screen. If no
        // frame matches, element stays null and the log shows "NON-UI Class" and "NON-UI Method".
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        // The placeholders {0} to {4} are filled in order: API method name, service name, UI
        // class, UI method and elapsed milliseconds. For example, a start at 1000 and an end at
        // 1250 logs TIME:[250].
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findCertifications", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  @Override
  public long countCertifications(SearchCriteria criteria)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // Here only unchecked exceptions can reach the caller, because the method declares no
      // checked ones.
      return this.certificationService.countCertificationsx(criteria, wrappedContext);
    }
    catch (EJBException e)
    {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "countCertifications", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  @Override
  public CertificationInstance completeCertification(Long certificationId, String userLogin, char[] password)
    throws InvalidPasswordException, NotYetCompletedException, InvalidArgumentException, CertificationIllegalStateException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // The password array is passed through to the bean unchanged, along with the wrapped
      // context.
      return this.certificationService.completeCertificationx(certificationId, userLogin, password, wrappedContext);
    }
    catch (EJBException e)
    {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "completeCertification", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  @Override
  public void completeCertificationTask(Long certificationId, String userLogin, char[] password)
    throws InvalidPasswordException, NotYetCompletedException, InvalidArgumentException, CertificationIllegalStateException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // This call has no result. Success is signalled only by the absence of an exception.
      this.certificationService.completeCertificationTaskx(certificationId, userLogin, password, wrappedContext);
    }
    catch (EJBException e)
    {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "completeCertificationTask", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  @Override
  public boolean canBeCompleted(Long taskId, String userLogin)
    throws CertificationServiceException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // The bean's answer is returned directly. No value is cached on the client side, so each
      // call goes to the server.
      return this.certificationService.canBeCompletedx(taskId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "canBeCompleted", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  @Override
  public CertificationStats getCertificationStats(Long taskId, String userLogin)
    throws CertificationServiceException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // The statistics for the task and user are taken directly from the bean.
      return this.certificationService.getCertificationStatsx(taskId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCertificationStats", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  @Override
  public CertificationInstance loadCertification(Long certificationId)
    throws CertificationServiceException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // This overload sends no user login. The bean receives only the ID and the wrapped context.
      return this.certificationService.loadCertificationx(certificationId, wrappedContext);
    }
    catch (EJBException e)
    {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadCertification", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  @Override
  public CertificationInstance loadCertification(Long certificationId, String userLogin)
    throws CertificationServiceException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // This overload also passes userLogin. The timing log uses the same name,
      // "loadCertification", for both overloads, so their entries cannot be told apart by API
      // name.
      return this.certificationService.loadCertificationx(certificationId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadCertification", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  @Override
  public IDCConfiguration getCertificationConfiguration(Long taskId, String userLogin)
    throws CertificationServiceException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // The configuration for this task and user is taken as the bean returns it.
      return this.certificationService.getCertificationConfigurationx(taskId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCertificationConfiguration", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  @Override
  public IDCConfiguration getCertificationGlobalConfiguration(Long taskId, String userLogin)
    throws CertificationServiceException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // This method shares its signature with getCertificationConfiguration but calls the global
      // variant on the bean.
      return this.certificationService.getCertificationGlobalConfigurationx(taskId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCertificationGlobalConfiguration", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  @Override
  public Map getListOfUDFAttributes(Long taskId, String userLogin)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // Whatever map the bean returns is passed back to the caller as is.
      return this.certificationService.getListOfUDFAttributesx(taskId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getListOfUDFAttributes", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  @Override
  public String getTaskTitle(Long taskId, String userLogin)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // The task title comes straight from the bean. No default is applied here if it returns
      // null.
      return this.certificationService.getTaskTitlex(taskId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTaskTitle", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  @Override
  public CertificationTaskInfo getTaskInfo(Long taskId, String userLogin)
    throws CertificationServiceException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // The task info object from the bean is returned without any change.
      return this.certificationService.getTaskInfox(taskId, userLogin, wrappedContext);
    }
    catch (EJBException e)
    {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement element = null;
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui."))
            element = stackTrace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTaskInfo", "certificationService", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
}
