/*
 * Client-side IDAConfigurationManager that forwards each call to a remote
 * IDAConfigurationManagerExtended and adds a string form of the caller's platform context as the
 * last argument. Every method runs the same sequence: make sure a context exists, wrap it, call
 * the matching x-suffixed method, unwrap a RuntimeException carried inside an EJBException, and
 * log elapsed time at FINE in a finally block. The remote reference comes from the JNDI
 * constructor, from the setter, or from readObject after deserialization. The no-arg constructor
 * leaves it null, so the setter must run before any service call.
 */
package oracle.iam.ida.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.ida.vo.IDAConfiguration;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class IDAConfigurationManagerDelegate implements IDAConfigurationManager, Serializable
{
  /**
   * Transient, so it is never serialized and is restored in readObject.
   */
  private transient IDAConfigurationManagerExtended IDAConfigurationManager;

  public IDAConfigurationManagerDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote bean through the given template once, at construction.
   */
  public IDAConfigurationManagerDelegate(JndiTemplate template)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the bean is looked up by remote interface name and narrowed with
      // PortableRemoteObject for RMI-IIOP. Elsewhere a typed lookup uses the stateless bean's
      // mapped name.
      if (OIMPlatformFactory.isWebSphere())
        this.IDAConfigurationManager = ((IDAConfigurationManagerExtended)PortableRemoteObject.narrow(template.lookup("oracle.iam.ida.api.IDAConfigurationManagerRemote"), IDAConfigurationManagerExtended.class));
      else
        this.IDAConfigurationManager = template.lookup("ejb.stateless.IDAConfigurationManager#oracle.iam.ida.api.IDAConfigurationManagerRemote", IDAConfigurationManagerExtended.class);
    }
    catch (NamingException e)
    {
      // Naming failures reach the caller as NoSuchServiceException instead of NamingException.
      throw new NoSuchServiceException(e);
    }
  }

  public Map getIdentityAuditComposites(String name)
  {
    // A client context is set first, so wrapContext below has something to serialize.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      // If wrapping fails, the stack trace is printed and the remote call still goes ahead with a
      // null context string.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // The clock starts after context setup, so only the remote call is timed.
    long startTime = System.currentTimeMillis();
    try
    {
      return this.IDAConfigurationManager.getIdentityAuditCompositesx(name, wrappedContext);
    }
    catch (EJBException e)
    {
      // Callers see the server's original runtime exception instead of the EJB wrapper. With any
      // other cause, or no cause, the EJBException itself is rethrown.
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // Runs on success and on failure alike, so every call is timed. The stack walk below only
      // happens when FINE is enabled.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        // A new Exception captures the current stack. The loop stops at the first frame, innermost
        // first, whose class name contains ".ui.". For frames [this delegate, a.ui.Page.load,
        // a.ui.App.run] it picks a.ui.Page.load.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++)
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            uiElement = stackTrace[i];
          }
        }
        // The MessageFormat placeholders {0} to {4} receive the API method, the service name, the
        // UI frame's class and method (or the NON-UI fallbacks), and the elapsed milliseconds.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getIdentityAuditComposites", "IDAConfigurationManager", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Same context, timing and exception steps as getIdentityAuditComposites, forwarding to
   * loadIDAConfigurationx.
   */
  public IDAConfiguration loadIDAConfiguration()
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
      return this.IDAConfigurationManager.loadIDAConfigurationx(wrappedContext);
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
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadIDAConfiguration", "IDAConfigurationManager", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Same sequence again, forwarding the configuration with the wrapped context to
   * saveIDAConfigurationx; nothing is returned.
   */
  public void saveIDAConfiguration(IDAConfiguration configuration)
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
      this.IDAConfigurationManager.saveIDAConfigurationx(configuration, wrappedContext);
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
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "saveIDAConfiguration", "IDAConfigurationManager", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Supplies the remote reference directly, skipping JNDI. The no-arg constructor needs this call.
   */
  public void setIDAConfigurationManager(IDAConfigurationManagerExtended manager)
  {
    this.IDAConfigurationManager = manager;
  }

  /**
   * After the non-transient fields are read, the transient remote reference is fetched again from
   * the Spring bean named IDAConfigurationManagerEJB. Without this, a deserialized delegate would
   * fail with a null reference on its first call.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    stream.defaultReadObject();
    this.IDAConfigurationManager = SpringBeanFactory.getBean("IDAConfigurationManagerEJB", IDAConfigurationManagerExtended.class);
  }
}
