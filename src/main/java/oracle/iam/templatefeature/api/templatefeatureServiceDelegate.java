/*
 * Acts as the client-side proxy for templatefeatureService. Each public method first ensures a
 * client context exists and wraps it into a string. It then forwards its argument and that string
 * to the matching x-suffixed method of a remote templatefeatureServiceExtended, timing the call
 * and logging the time at FINE. The remote reference comes from a JNDI lookup in the one-argument
 * constructor, from the setter, or from a Spring bean after deserialization. The no-argument
 * constructor leaves the reference null, so one of those must run before any call. EJBExceptions
 * caused by a RuntimeException are unwrapped, so callers see the original exception.
 */
package oracle.iam.templatefeature.api;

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
import oracle.iam.templatefeature.exception.MoreThanOneSpaceException;
import oracle.iam.templatefeature.exception.NoSpaceException;
import oracle.iam.templatefeature.vo.Result;

import org.springframework.jndi.JndiTemplate;

public class templatefeatureServiceDelegate implements templatefeatureService,  Serializable {

  /**
   * Transient because a remote reference is not serialized; readObject restores it.
   */
  private transient templatefeatureServiceExtended templatefeatureService;

  /**
   * Leaves the remote reference null; settemplatefeatureService or deserialization must supply it
   * before any call.
   */
  public templatefeatureServiceDelegate()
    throws NoSuchServiceException
  {
  }

  public templatefeatureServiceDelegate(JndiTemplate jt)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the remote interface name is looked up directly and the stub is narrowed with
      // PortableRemoteObject, as RMI-IIOP stubs require before casting.
      if (OIMPlatformFactory.isWebSphere())
        templatefeatureService = ((templatefeatureServiceExtended)PortableRemoteObject.narrow(jt.lookup("oracle.iam.templatefeature.api.templatefeatureServiceRemote"), templatefeatureServiceExtended.class));
      else {
        // Elsewhere the name is prefixed with "ejb.stateless.templatefeatureService#", and the
        // typed lookup casts the result.
        templatefeatureService = jt.lookup(new StringBuilder().append("ejb.stateless.templatefeatureService#").append("oracle.iam.templatefeature.api.templatefeatureServiceRemote").toString(), templatefeatureServiceExtended.class);
      }

    }
    catch (NamingException ne)
    {
      // Lookup failure is rethrown as NoSuchServiceException, keeping the NamingException as the
      // cause.
      throw new NoSuchServiceException(ne);
    }
  }

  public Result reverse(String str) throws NoSpaceException, MoreThanOneSpaceException
  {
    // A client context is created only when none is active, so an existing caller context is
    // reused unchanged.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try
    {
      // If wrapping fails, the stack trace is printed and ctx stays null, yet the remote call
      // still goes ahead with a null context.
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // Timing starts after context setup, so the logged time covers the remote call.
    long tstart = System.currentTimeMillis();
    try
    {
      return templatefeatureService.reversex(str, ctx);
    }
    catch (EJBException e)
    {
      // The EJB layer wraps runtime failures; unwrapping rethrows the original RuntimeException to
      // the caller.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // Other EJBExceptions are rethrown as they are, while the declared NoSpaceException and
      // MoreThanOneSpaceException pass straight through.
      throw e;
    }
    finally
    {
      // Runs in finally, so both successful and failed calls are timed.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        // A fresh stack trace is scanned from the innermost frame for the first class whose name
        // contains ".ui.". For example, frames [delegate, a.ui.Page, b.ui.Bean] pick a.ui.Page.
        StackTraceElement[] traceElts = new Exception().getStackTrace();
        StackTraceElement uiTrace = null;
        for (int i = 0; (i < traceElts.length) && (uiTrace == null); i++) {
          if (traceElts[i].getClassName().contains(".ui.")) {
            uiTrace = traceElts[i];
          }
        }
        // Logs the API name, the service name, the found UI class and method (or NON-UI
        // placeholders) and the elapsed milliseconds.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "reverse", "templatefeatureService", uiTrace != null ? uiTrace.getClassName() : "NON-UI Class", uiTrace != null ? uiTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tstart) });
      }
    }
  }

  /**
   * Follows the same context, unwrapping and timing steps as reverse, but forwards to
   * challengeNotSetReversex.
   */
  public Result challengeNotSetReverse(String str) throws NoSpaceException, MoreThanOneSpaceException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try
    {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long tstart = System.currentTimeMillis();
    try
    {
      return templatefeatureService.challengeNotSetReversex(str, ctx);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] traceElts = new Exception().getStackTrace();
        StackTraceElement uiTrace = null;
        for (int i = 0; (i < traceElts.length) && (uiTrace == null); i++) {
          if (traceElts[i].getClassName().contains(".ui.")) {
            uiTrace = traceElts[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "challengeNotSetReverse", "templatefeatureService", uiTrace != null ? uiTrace.getClassName() : "NON-UI Class", uiTrace != null ? uiTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tstart) });
      }
    }
  }

  /**
   * Follows the same context, unwrapping and timing steps as reverse, but forwards to
   * unauthenticatedReversex.
   */
  public Result unauthenticatedReverse(String str) throws NoSpaceException, MoreThanOneSpaceException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try
    {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long tstart = System.currentTimeMillis();
    try
    {
      return templatefeatureService.unauthenticatedReversex(str, ctx);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] traceElts = new Exception().getStackTrace();
        StackTraceElement uiTrace = null;
        for (int i = 0; (i < traceElts.length) && (uiTrace == null); i++) {
          if (traceElts[i].getClassName().contains(".ui.")) {
            uiTrace = traceElts[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "unauthenticatedReverse", "templatefeatureService", uiTrace != null ? uiTrace.getClassName() : "NON-UI Class", uiTrace != null ? uiTrace.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tstart) });
      }
    }
  }

  /**
   * Lets a caller supply the remote reference directly, without a JNDI lookup.
   */
  public void settemplatefeatureService(templatefeatureServiceExtended templatefeatureService)
  {
    this.templatefeatureService = templatefeatureService;
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
    // After the default fields are read, the transient reference is replaced by the
    // "templatefeatureServiceEJB" Spring bean, so a deserialized copy uses that bean rather than
    // whatever reference it had before serialization.
    this.templatefeatureService = SpringBeanFactory.getBean("templatefeatureServiceEJB", templatefeatureServiceExtended.class);
  }
}
