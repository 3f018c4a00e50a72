/*
 * Client-side proxy that forwards every PlatformService operation to a remote
 * PlatformServiceExtended bean. The bean is found through JNDI, injected by setter, or fetched
 * from a Spring bean factory after deserialization. Each public method follows the same sequence.
 * It makes sure a context exists, turns it into a string with ContextManager.wrapContext, and
 * calls the matching x-suffixed remote method with that string as the last argument. It then
 * unwraps an EJBException whose cause is a RuntimeException, and in a finally block logs the
 * elapsed time and the nearest UI caller at FINE. The single field platformService is the only
 * shared state; a constructor, setPlatformService or readObject must fill it before any operation
 * runs.
 */
package oracle.iam.platformservice.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.ProcessNotInPrePostStageException;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.platformservice.exception.PlatformServiceAccessDeniedException;

import org.springframework.jndi.JndiTemplate;

/**
 * Serializable, yet the remote reference is transient: it is never written to the stream, and
 * readObject rebuilds it on the receiving side.
 */
public class PlatformServiceDelegate
implements PlatformService, Serializable
{
  /**
   * Target of every delegated call. It is null after the no-arg constructor until
   * setPlatformService assigns it. Being transient, default serialization skips it, so readObject
   * has to reassign it.
   */
  private transient PlatformServiceExtended platformService;

  /**
   * Leaves platformService null, so the caller must inject the reference through
   * setPlatformService before invoking any operation; otherwise each method reaches the remote
   * call with a null target.
   */
  public PlatformServiceDelegate()
    throws NoSuchServiceException
  {
  }

  public PlatformServiceDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // Two lookup styles. When isWebSphere reports true, the bean is looked up under the bare
      // interface name and the result is narrowed with PortableRemoteObject, which resolves an
      // RMI-IIOP stub to the interface type before the cast. Otherwise a single typed lookup on
      // the name with the '#interface' suffix does both steps.
      if (OIMPlatformFactory.isWebSphere())
      {
        Object ejbRef = jndiTemplate.lookup("oracle.iam.platformservice.api.PlatformServiceRemote");
        this.platformService = (PlatformServiceExtended)PortableRemoteObject.narrow(ejbRef, PlatformServiceExtended.class);
      }
      else {
        // Spring's typed lookup checks that the bound object is assignable to
        // PlatformServiceExtended and reports a mismatch as a NamingException subtype, so the
        // catch below also covers a wrong binding.
        this.platformService = jndiTemplate.lookup("ejb.stateless.PlatformService#oracle.iam.platformservice.api.PlatformServiceRemote", PlatformServiceExtended.class);
      }
    } catch (NamingException e) {
      // Any lookup failure, whether a missing name or a wrong type, reaches the caller as
      // NoSuchServiceException with the NamingException as its cause, and no delegate object is
      // returned.
      throw new NoSuchServiceException(e);
    }
  }

  public String getLocalizedMessage(String code, Exception e, Object[] args)
  {
    // A context must exist on this thread before it can be wrapped; when none is present, a client
    // context is installed first.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      // The wrapped string carries the caller's context to the server as the last argument of the
      // x-method. If wrapping throws, the stack trace goes to System.err and null is sent instead,
      // so the remote call still goes ahead.
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e2) {
      e2.printStackTrace();
    }

    StackTraceElement caller = null;
    // The clock starts after context setup, so the logged duration covers the remote call, any
    // exception unwrapping and the stack scan, but not wrapContext.
    long starttime = System.currentTimeMillis();

    // The logger is fetched by name on each call. The isLoggable check in finally keeps the stack
    // capture and scan from running unless this logger is enabled at FINE.
    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      return this.platformService.getLocalizedMessagex(code, e, args, wrappedContext);
    } catch (EJBException eex) {
      // When the EJBException's cause is a RuntimeException, that cause is rethrown so the caller
      // sees the server's own type; for example, an IllegalStateException wrapped by the container
      // arrives as an IllegalStateException. Any other EJBException, including one with no cause
      // or a checked cause, is rethrown as is.
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      throw eex;
    }
    finally
    {
      // Runs whether the call returned or threw, so failed calls are also timed and logged before
      // the exception leaves the method.
      if (LOGGER.isLoggable(Level.FINE))
      {
        // A new Exception is created only to capture the current stack. Element 0 is this method,
        // whose package holds no '.ui.' segment, so the scan walks outward from the delegate
        // toward its callers.
        StackTraceElement[] stack = new Exception().getStackTrace();

        // The loop stops at the first frame whose class name contains '.ui.'. For the chain
        // delegate, then x.ui.LoginBean.submit, then x.ui.Page.render, caller becomes
        // LoginBean.submit, the nearest UI frame, and the later frames are never examined.
        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        // Arguments fill {0} to {4} in order: API name, service label, UI class, UI method, and
        // elapsed milliseconds boxed with Long.valueOf. A 42 ms call with no UI frame on the stack
        // logs TIME:[42] together with NON-UI Class and NON-UI Method.
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLocalizedMessage", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  /**
   * Same sequence as the code-based overload, with a raw List sent in place of the single message
   * code.
   */
  public String getLocalizedMessage(List list, Exception e, Object[] args)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e2) {
      e2.printStackTrace();
    }
    StackTraceElement caller = null;
    long starttime = System.currentTimeMillis();

    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      // The list, the exception and args are passed to the server unchanged, and its string is
      // returned as is; this class does no formatting.
      return this.platformService.getLocalizedMessagex(list, e, args, wrappedContext);
    } catch (EJBException eex) {
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      throw eex;
    }
    finally
    {
      if (LOGGER.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        // Logs under the same getLocalizedMessage label as the String overload, so FINE output
        // does not tell the two apart.
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLocalizedMessage", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  /**
   * Overload that identifies the event by its id; the ones below use the event name.
   */
  public void setEventResult(long processId, long eventId, EventResult results)
    throws PlatformServiceAccessDeniedException, ProcessNotInPrePostStageException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    } catch (Exception e2) {
      e2.printStackTrace();
    }
    StackTraceElement caller = null;
    long starttime = System.currentTimeMillis();

    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      // Returns nothing, so success only means that no exception came back.
      // PlatformServiceAccessDeniedException and ProcessNotInPrePostStageException from the remote
      // method pass through untouched, because only EJBException is caught.
      this.platformService.setEventResultx(processId, eventId, results, wrappedContext);
    } catch (EJBException eex) {
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      throw eex;
    }
    finally
    {
      if (LOGGER.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        // All three setEventResult overloads log under this one label, so the id-based and
        // name-based calls look alike in the perf log.
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setEventResult", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  public void setEventResult(long processId, String eventName, EventResult results)
    throws PlatformServiceAccessDeniedException, ProcessNotInPrePostStageException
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
    StackTraceElement caller = null;
    long starttime = System.currentTimeMillis();

    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      // Because the arguments are a String name and an EventResult, the compiler binds this call
      // to the name-and-result remote overload; the id overload above binds to the long variant
      // instead.
      this.platformService.setEventResultx(processId, eventName, results, wrappedContext);
    } catch (EJBException eex) {
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      throw eex;
    }
    finally
    {
      if (LOGGER.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setEventResult", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  /**
   * Reports a failed event by handing the EventFailedException object to the server where the
   * other overloads send an EventResult.
   */
  public void setEventResult(long processId, String eventName, EventFailedException results)
    throws PlatformServiceAccessDeniedException, ProcessNotInPrePostStageException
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
    StackTraceElement caller = null;
    long starttime = System.currentTimeMillis();

    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      // The exception is an argument here, not something thrown, so the catch below reacts only to
      // failures of the remote call itself.
      this.platformService.setEventResultx(processId, eventName, results, wrappedContext);
    } catch (EJBException eex) {
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      throw eex;
    }
    finally
    {
      if (LOGGER.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setEventResult", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  /**
   * Nothing is cached locally, so every call makes a fresh remote round trip and reflects the
   * server's current answer.
   */
  public boolean isSSOEnabled()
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
    StackTraceElement caller = null;
    long starttime = System.currentTimeMillis();

    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      return this.platformService.isSSOEnabledx(wrappedContext);
    } catch (EJBException eex) {
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      // Even for this read-only query, a non-runtime EJBException reaches the caller unchanged,
      // with no default false returned.
      throw eex;
    }
    finally
    {
      if (LOGGER.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isSSOEnabled", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  /**
   * The whole plugin bundle travels as one byte array in a single remote call. No result comes
   * back; registerPluginAndReturnStatus is the variant that returns the server's status table.
   */
  public void registerPlugin(byte[] pluginBundle)
    throws PlatformServiceAccessDeniedException, PluginException, IOException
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
    StackTraceElement caller = null;
    long starttime = System.currentTimeMillis();

    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      // IOException and PluginException declared on this method come from the remote
      // registerPluginx and are not caught here.
      this.platformService.registerPluginx(pluginBundle, wrappedContext);
    } catch (EJBException eex) {
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      throw eex;
    }
    finally
    {
      if (LOGGER.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "registerPlugin", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  /**
   * Same upload as registerPlugin, but it returns the server's raw Hashtable as is, without
   * reading its keys or values.
   */
  public Hashtable registerPluginAndReturnStatus(byte[] pluginBundle)
    throws PlatformServiceAccessDeniedException, PluginException, IOException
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
    StackTraceElement caller = null;
    long starttime = System.currentTimeMillis();

    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      return this.platformService.registerPluginAndReturnStatusx(pluginBundle, wrappedContext);
    } catch (EJBException eex) {
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      throw eex;
    }
    finally
    {
      if (LOGGER.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "registerPluginAndReturnStatus", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  /**
   * Removes a plugin by id alone; the two-argument overload below also sends a version string.
   */
  public void unRegisterPlugin(String pluginId) throws PlatformServiceAccessDeniedException, PluginException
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
    StackTraceElement caller = null;
    long starttime = System.currentTimeMillis();

    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      // Binds to the two-argument remote unRegisterPluginx, which is separate from the
      // three-argument one used when a version is given.
      this.platformService.unRegisterPluginx(pluginId, wrappedContext);
    } catch (EJBException eex) {
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      throw eex;
    }
    finally
    {
      if (LOGGER.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        // Shares the unRegisterPlugin label with the versioned overload, so the log does not show
        // whether a version was passed.
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "unRegisterPlugin", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  /**
   * Forwards both the id and the version to unRegisterPluginx.
   */
  public void unRegisterPlugin(String pluginId, String version)
    throws PlatformServiceAccessDeniedException, PluginException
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
    StackTraceElement caller = null;
    long starttime = System.currentTimeMillis();

    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      this.platformService.unRegisterPluginx(pluginId, version, wrappedContext);
    } catch (EJBException eex) {
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      throw eex;
    }
    finally
    {
      if (LOGGER.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "unRegisterPlugin", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  /**
   * Id-only removal that returns the server's Hashtable as is, with no status table built or
   * checked locally.
   */
  public Hashtable unRegisterPluginAndReturnStatus(String pluginId)
    throws PlatformServiceAccessDeniedException, PluginException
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
    StackTraceElement caller = null;
    long starttime = System.currentTimeMillis();

    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      return this.platformService.unRegisterPluginAndReturnStatusx(pluginId, wrappedContext);
    } catch (EJBException eex) {
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      throw eex;
    }
    finally
    {
      if (LOGGER.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "unRegisterPluginAndReturnStatus", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  /**
   * Declares Exception, so any checked failure from the remote method reaches the caller
   * unchanged; only EJBException is unwrapped.
   */
  public Properties LoadResourceBundleFromDB(String pBundleName, String pLocale)
    throws Exception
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
    StackTraceElement caller = null;
    long starttime = System.currentTimeMillis();

    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      // The bundle name and locale strings are forwarded without validation or defaulting, and the
      // server's Properties are returned directly.
      return this.platformService.LoadResourceBundleFromDBx(pBundleName, pLocale, wrappedContext);
    } catch (EJBException eex) {
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      throw eex;
    }
    finally
    {
      if (LOGGER.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "LoadResourceBundleFromDB", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  /**
   * Sends the given Properties to the server under the bundle name and locale.
   */
  public void LoadResourceBundleToDB(Properties properties, String pBundleName, String pLocale)
    throws Exception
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
    StackTraceElement caller = null;
    long starttime = System.currentTimeMillis();

    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      // Nothing is returned, so a completed call without an exception is the only sign that the
      // properties were accepted.
      this.platformService.LoadResourceBundleToDBx(properties, pBundleName, pLocale, wrappedContext);
    } catch (EJBException eex) {
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      throw eex;
    }
    finally
    {
      if (LOGGER.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "LoadResourceBundleToDB", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  /**
   * Returns the server's string directly, with no local fallback if it is null.
   */
  public String getIDSProfileName()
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
    StackTraceElement caller = null;
    long starttime = System.currentTimeMillis();

    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      return this.platformService.getIDSProfileNamex(wrappedContext);
    } catch (EJBException eex) {
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      throw eex;
    }
    finally
    {
      if (LOGGER.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getIDSProfileName", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  /**
   * Only triggers the reload on the server side; no state in this delegate changes, and
   * PlatformServiceAccessDeniedException passes straight through.
   */
  public void reloadEntityConfig()
    throws PlatformServiceAccessDeniedException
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
    StackTraceElement caller = null;
    long starttime = System.currentTimeMillis();

    Logger LOGGER = Logger.getLogger("oracle.iam.clientperf");
    try
    {
      this.platformService.reloadEntityConfigx(wrappedContext);
    } catch (EJBException eex) {
      if (eex.getCause() instanceof RuntimeException) {
        throw ((RuntimeException)eex.getCause());
      }
      throw eex;
    }
    finally
    {
      if (LOGGER.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (caller == null); i++)
        {
          if (stack[i].getClassName().contains(".ui."))
          {
            caller = stack[i];
          }
        }
        LOGGER.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "reloadEntityConfig", "platformService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - starttime) });
      }
    }
  }

  /**
   * Replaces the target reference, so every later call from any thread using this delegate goes to
   * the new object. This is the required step after the no-arg constructor.
   */
  public void setPlatformService(PlatformServiceExtended platformService)
  {
    this.platformService = platformService;
  }

  /**
   * Custom deserialization hook. defaultReadObject must run first to consume the stream's default
   * state; the transient reference, null at that point, is then taken from the PlatformServiceEJB
   * bean in SpringBeanFactory. As a result, a deserialized copy always uses that bean, whichever
   * constructor built the original.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    this.platformService = SpringBeanFactory.getBean("PlatformServiceEJB", PlatformServiceExtended.class);
  }
}
