/*
 * Client-side IDAWorkflowCallbackService that forwards each of the eight task events to a remote
 * IDAWorkflowCallbackServiceExtended, adding a string form of the caller's platform context as the
 * last argument. Every method makes sure a context exists, wraps it, calls the x-suffixed
 * counterpart with its arguments in the same order, unwraps a RuntimeException carried inside an
 * EJBException, and logs elapsed time at FINE in a finally block. The remote reference comes from
 * the JNDI constructor, the setter or readObject. The no-arg constructor leaves it null until the
 * setter runs.
 */
package oracle.iam.ida.api;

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

public class IDAWorkflowCallbackServiceDelegate
  implements IDAWorkflowCallbackService, Serializable
{
  /**
   * Transient remote reference, shared by all eight methods and re-created in readObject after
   * deserialization.
   */
  private transient IDAWorkflowCallbackServiceExtended IDAWorkflowCallbackService;

  /**
   * Leaves the remote reference null; setIDAWorkflowCallbackService must be called before any
   * callback method.
   */
  public IDAWorkflowCallbackServiceDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Looks up the remote bean once through the given template; a naming failure ends construction.
   */
  public IDAWorkflowCallbackServiceDelegate(JndiTemplate template)
    throws NoSuchServiceException
  {
    try
    {
      // WebSphere needs the bean looked up by remote interface name and narrowed for RMI-IIOP.
      // Other servers use a typed lookup on the stateless bean's mapped name.
      if (OIMPlatformFactory.isWebSphere())
        this.IDAWorkflowCallbackService = ((IDAWorkflowCallbackServiceExtended)PortableRemoteObject.narrow(template.lookup("oracle.iam.ida.api.IDAWorkflowCallbackServiceRemote"), IDAWorkflowCallbackServiceExtended.class));
      else
        this.IDAWorkflowCallbackService = template.lookup("ejb.stateless.IDAWorkflowCallbackService#oracle.iam.ida.api.IDAWorkflowCallbackServiceRemote", IDAWorkflowCallbackServiceExtended.class);
    }
    catch (NamingException e)
    {
      // The NamingException is wrapped, so callers handle only NoSuchServiceException.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Forwards an assignment: key, task id, assignee and assigneeType pass through unchanged,
   * followed by the wrapped context.
   */
  public void assignPolicyViolationCallback(String policyViolationKey, String taskId, String assignee, String assigneeType)
    throws Exception
  {
    // Sets a client context when the thread has none, so that wrapContext has one to serialize.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // A wrapping failure is only printed; the call continues and the remote side receives a null
      // context string.
      e.printStackTrace();
    }

    // Timing starts after context setup, so the logged time covers the remote call alone.
    long startTime = System.currentTimeMillis();
    try
    {
      // Only EJBException is caught below, so any other exception from the remote side passes
      // straight out through the declared throws Exception.
      this.IDAWorkflowCallbackService.assignPolicyViolationCallbackx(policyViolationKey, taskId, assignee, assigneeType, wrappedContext);
    }
    catch (EJBException e)
    {
      // The server's runtime exception is rethrown unwrapped. An EJBException with no cause, or
      // with a checked cause, is rethrown as is.
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // The finally block runs whether the call succeeds or throws, so failed calls are timed too.
      // The stack walk only happens when FINE is on.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        // The innermost frame whose class name contains ".ui." is kept. If there is none,
        // uiElement stays null and the log shows "NON-UI Class" and "NON-UI Method".
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            uiElement = stackTrace[i];
          }
        }
        // {0} is this method's name and {1} is the service name; both are fixed strings and must
        // be kept in step with the method if it is renamed.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "assignPolicyViolationCallback", "IDAWorkflowCallbackService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards completion with only the key, task id and wrapped context, using the same context,
   * timing and unwrapping steps as the assign callback.
   */
  public void completePolicyViolationCallback(String policyViolationKey, String taskId)
    throws Exception
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // Any exception other than EJBException from completePolicyViolationCallbackx reaches the
      // caller unchanged.
      this.IDAWorkflowCallbackService.completePolicyViolationCallbackx(policyViolationKey, taskId, wrappedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            uiElement = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "completePolicyViolationCallback", "IDAWorkflowCallbackService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards expiry of the task. It takes the same two identifiers as completion and goes through
   * the same wrapper steps.
   */
  public void expirePolicyViolationCallback(String policyViolationKey, String taskId)
    throws Exception
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // Expiry passes no user argument, only the key, the task id and the wrapped context.
      this.IDAWorkflowCallbackService.expirePolicyViolationCallbackx(policyViolationKey, taskId, wrappedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            uiElement = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "expirePolicyViolationCallback", "IDAWorkflowCallbackService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards an escalation, passing escalatedTo between the task id and the wrapped context.
   */
  public void escalatePolicyViolationCallback(String policyViolationKey, String taskId, String escalatedTo)
    throws Exception
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // If wrapContext failed earlier, wrappedContext is still null here.
      this.IDAWorkflowCallbackService.escalatePolicyViolationCallbackx(policyViolationKey, taskId, escalatedTo, wrappedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            uiElement = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "escalatePolicyViolationCallback", "IDAWorkflowCallbackService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards a proxy event. As with assign, both remediator and remediatorType pass through before
   * the wrapped context.
   */
  public void proxyPolicyViolationCallback(String policyViolationKey, String taskId, String remediator, String remediatorType)
    throws Exception
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      this.IDAWorkflowCallbackService.proxyPolicyViolationCallbackx(policyViolationKey, taskId, remediator, remediatorType, wrappedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // The log line for this method names proxyPolicyViolationCallback, so timings can be told
      // apart per event.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            uiElement = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "proxyPolicyViolationCallback", "IDAWorkflowCallbackService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards a claim, passing claimedBy after the task id and adding the wrapped context last.
   */
  public void claimPolicyViolationCallback(String policyViolationKey, String taskId, String claimedBy)
    throws Exception
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      this.IDAWorkflowCallbackService.claimPolicyViolationCallbackx(policyViolationKey, taskId, claimedBy, wrappedContext);
    }
    catch (EJBException e)
    {
      // As in every method here, a RuntimeException inside EJBException is unwrapped so callers
      // see the server's own exception type.
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            uiElement = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "claimPolicyViolationCallback", "IDAWorkflowCallbackService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards a routing event, passing routedTo after the task id and then the wrapped context.
   */
  public void routePolicyViolationCallback(String policyViolationKey, String taskId, String routedTo)
    throws Exception
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      this.IDAWorkflowCallbackService.routePolicyViolationCallbackx(policyViolationKey, taskId, routedTo, wrappedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            uiElement = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "routePolicyViolationCallback", "IDAWorkflowCallbackService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards a release, passing releasedBy after the task id. This last callback follows the same
   * wrapper sequence as the other seven.
   */
  public void releasePolicyViolationCallback(String policyViolationKey, String taskId, String releasedBy)
    throws Exception
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // A null remote reference, left by the no-arg constructor without the setter, fails here
      // with NullPointerException, which the finally block still times and logs.
      this.IDAWorkflowCallbackService.releasePolicyViolationCallbackx(policyViolationKey, taskId, releasedBy, wrappedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            uiElement = stackTrace[i];
          }
        }
        // The elapsed milliseconds {4} are measured from startTime to the moment of logging, so
        // they include only the remote call and its exception handling.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "releasePolicyViolationCallback", "IDAWorkflowCallbackService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Supplies the remote reference without JNDI; this is the only way to make a delegate built with
   * the no-arg constructor usable.
   */
  public void setIDAWorkflowCallbackService(IDAWorkflowCallbackServiceExtended service)
  {
    this.IDAWorkflowCallbackService = service;
  }

  /**
   * Default deserialization skips the transient reference, so it is fetched again from the Spring
   * bean named IDAWorkflowCallbackServiceEJB. Without that step, a deserialized delegate would
   * fail on its first callback.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    stream.defaultReadObject();
    this.IDAWorkflowCallbackService = SpringBeanFactory.getBean("IDAWorkflowCallbackServiceEJB", IDAWorkflowCallbackServiceExtended.class);
  }
}
