/*
 * Client-side proxy for the utility service that manages jars, resource bundles and caches. Each
 * public method makes sure a client context exists on the thread, wraps it into a string, and
 * forwards the call to the matching x-suffixed method of a PlatformUtilsServiceExtended reference.
 * It then unwraps EJB failures, times the call and logs it. The reference comes from a JNDI lookup
 * in one constructor, from the setter, or, after deserialization on the server, from the Spring
 * bean factory. One of these must run before any API method is called.
 */
package oracle.iam.platformservice.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Set;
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
import oracle.iam.platformservice.exception.InvalidCacheCategoryException;
import oracle.iam.platformservice.exception.PlatformServiceException;

import org.springframework.jndi.JndiTemplate;

/**
 * Serializable so the proxy can be shipped to the server, where readObject binds it to the local
 * service bean in place of a remote stub.
 */
public class PlatformUtilsServiceDelegate implements PlatformUtilsService, Serializable {
  /**
   * Transient because a lookup result from one JVM is not carried along with the proxy. It is null
   * after deserialization until readObject fills it, and null after the no-argument constructor
   * until setPlatformUtilsService is called.
   */
  private transient PlatformUtilsServiceExtended platformUtilsService;

  /**
   * Leaves the service reference null, so any API method called before the setter would fail with
   * a NullPointerException at the forwarded call.
   */
  public PlatformUtilsServiceDelegate() throws NoSuchServiceException {}

  /**
   * Looks up the remote service through the given JNDI template.
   *
   * @param template
   * @throws NoSuchServiceException
   */
  public PlatformUtilsServiceDelegate(JndiTemplate template) throws NoSuchServiceException {
    try {
      // WebSphere binds the remote interface under its plain name and hands back an RMI-IIOP stub,
      // so the result must be narrowed to the interface. Other servers are looked up by the mapped
      // name followed by '#' and the interface, and JndiTemplate's typed lookup checks the type
      // itself.
      if (OIMPlatformFactory.isWebSphere())
        platformUtilsService =
            (PlatformUtilsServiceExtended) PortableRemoteObject.narrow(template.lookup("oracle.iam.platformservice.api.PlatformUtilsServiceRemote"),
                                                                       PlatformUtilsServiceExtended.class);
      else
        platformUtilsService =
            template.lookup("ejb.stateless.PlatformUtilsService#oracle.iam.platformservice.api.PlatformUtilsServiceRemote",
                                                           PlatformUtilsServiceExtended.class);
    }
    catch (NamingException ne) {
      // Every naming failure, including JndiTemplate's type-mismatch naming exception, reaches the
      // caller as NoSuchServiceException with the original exception kept as its cause.
      throw new NoSuchServiceException(ne);
    }
  }

  /**
   * downloadJars(Set<String> jarNames)
   *
   * @param jarNames
   * @return void
   * @throws PlatformServiceException
   */
  @Override
  public void downloadJars(java.util.Set jarNames) throws PlatformServiceException {
    // check context, if not set it.
    if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    // Stays null if wrapping fails; that failure is only printed, and the remote call below still
    // goes ahead with a null context.
    String context = null;
    try {
    // Serializes the thread's context into the string that every x-suffixed service method takes
    // as its last argument. The null check above ensures there is a context to wrap.
    context = ContextManager.wrapContext();
    } catch (Exception e) {
       e.printStackTrace();
    }
    // Taken just before the remote call, so the logged time covers the round trip whether the call
    // returns or throws.
    long startTime = System.currentTimeMillis();
    try {
    // A checked PlatformServiceException from the service is not caught here and reaches the
    // caller unchanged.
    platformUtilsService.downloadJarsx(jarNames, context);
    } catch (EJBException ee) {
      // The container wraps server-side failures in EJBException. A RuntimeException cause is
      // rethrown bare so callers see the original type; any other cause, or none at all (null
      // fails instanceof), rethrows the EJBException itself.
      Throwable cause = ee.getCause();
      if (cause instanceof RuntimeException)
        throw (RuntimeException)cause;
      else
        throw ee;
    } finally {
       // Runs in finally, so failed calls are timed as well. The stack capture and scan below
       // happen only when FINE is enabled on this logger.
       Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
       if (perfLogger.isLoggable(Level.FINE)) {
         // Built only to capture the current call stack; it is never thrown.
         Exception ex = new Exception();
         StackTraceElement[] stack = ex.getStackTrace();
         StackTraceElement uiInfo = null;
         // Walks from the innermost frame outward and keeps the first class whose name contains
         // '.ui.'. For a stack of Delegate.downloadJars, a.ui.Panel.onSave, b.ui.Frame.run, the
         // result is a.ui.Panel.onSave. The check at the top of the loop ends the scan once a
         // frame is found.
         for(int i=0; i<stack.length; i++) {
            if(uiInfo != null)  break;
            if(stack[i].getClassName().contains(".ui."))  uiInfo = stack[i];
         }
         // The arguments fill placeholders 0 to 4 in order: API method name, service label, caller
         // class and method, and elapsed milliseconds. When no UI frame was found, the NON-UI
         // texts stand in for the caller class and method.
         perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"downloadJars", "platformUtilsService", (uiInfo != null)?uiInfo.getClassName():"NON-UI Class", (uiInfo != null)?uiInfo.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
       }
    }
}

    
  /**
   * updateJars(Set<String> jarNames)
   *
   * @param jarNames
   * @return void
   */
  @Override
  public void updateJars(java.util.Set jarNames) {
    // check context, if not set it.
    if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    // updateJars declares no checked exception, so only runtime failures and the unwrapped EJB
    // failures can leave it.
    String context = null;
    try {
    context = ContextManager.wrapContext();
    } catch (Exception e) {
       e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
    // The service's updateJarsx also declares no checked exception, which is why this method can
    // omit a throws clause.
    platformUtilsService.updateJarsx(jarNames, context);
    } catch (EJBException ee) {
      Throwable cause = ee.getCause();
      if (cause instanceof RuntimeException)
        throw (RuntimeException)cause;
      else
        throw ee;
    } finally {
       Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
       if (perfLogger.isLoggable(Level.FINE)) {
         Exception ex = new Exception();
         StackTraceElement[] stack = ex.getStackTrace();
         StackTraceElement uiInfo = null;
         for(int i=0; i<stack.length; i++) {
            if(uiInfo != null)  break;
            if(stack[i].getClassName().contains(".ui."))  uiInfo = stack[i];
         }
         // The first placeholder is updateJars here; each method logs its own name so perf lines
         // can be grouped per API.
         perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"updateJars", "platformUtilsService", (uiInfo != null)?uiInfo.getClassName():"NON-UI Class", (uiInfo != null)?uiInfo.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
       }
    }
}

    
  /**
   * deleteResourceBundles(Set<String> bundleKeys)
   *
   * @param bundleKeys
   * @return void
   * @throws PlatformServiceException
   */
  @Override
  public void deleteResourceBundles(java.util.Set bundleKeys) throws PlatformServiceException {
    // check context, if not set it.
    if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String context = null;
    try {
    context = ContextManager.wrapContext();
    } catch (Exception e) {
       e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
    // The key set is forwarded as given, with no null or empty check here, so how those cases
    // behave is decided by the service.
    platformUtilsService.deleteResourceBundlesx(bundleKeys, context);
    } catch (EJBException ee) {
      // Same unwrapping as in the other methods: a runtime cause escapes bare, anything else keeps
      // the EJBException.
      Throwable cause = ee.getCause();
      if (cause instanceof RuntimeException)
        throw (RuntimeException)cause;
      else
        throw ee;
    } finally {
       Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
       if (perfLogger.isLoggable(Level.FINE)) {
         Exception ex = new Exception();
         StackTraceElement[] stack = ex.getStackTrace();
         StackTraceElement uiInfo = null;
         for(int i=0; i<stack.length; i++) {
            if(uiInfo != null)  break;
            if(stack[i].getClassName().contains(".ui."))  uiInfo = stack[i];
         }
         perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"deleteResourceBundles", "platformUtilsService", (uiInfo != null)?uiInfo.getClassName():"NON-UI Class", (uiInfo != null)?uiInfo.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
       }
    }
}

    
  /**
   * downloadResourceBundles(Set<String> bundleKeys)
   *
   * @param bundleKeys
   * @return void
   * @throws PlatformServiceException
   */
  @Override
  public void downloadResourceBundles(java.util.Set bundleKeys) throws PlatformServiceException {
    // check context, if not set it.
    if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String context = null;
    try {
    context = ContextManager.wrapContext();
    } catch (Exception e) {
       e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
    // Forwards the bundle keys and the wrapped context; a checked PlatformServiceException passes
    // straight through.
    platformUtilsService.downloadResourceBundlesx(bundleKeys, context);
    } catch (EJBException ee) {
      Throwable cause = ee.getCause();
      if (cause instanceof RuntimeException)
        throw (RuntimeException)cause;
      else
        throw ee;
    } finally {
       // Looked up on every call rather than kept in a field. Nothing in this block runs when FINE
       // logging is off.
       Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
       if (perfLogger.isLoggable(Level.FINE)) {
         Exception ex = new Exception();
         StackTraceElement[] stack = ex.getStackTrace();
         StackTraceElement uiInfo = null;
         for(int i=0; i<stack.length; i++) {
            if(uiInfo != null)  break;
            if(stack[i].getClassName().contains(".ui."))  uiInfo = stack[i];
         }
         perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"downloadResourceBundles", "platformUtilsService", (uiInfo != null)?uiInfo.getClassName():"NON-UI Class", (uiInfo != null)?uiInfo.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
       }
    }
}

    
  /**
   * uploadResourceBundles(Set<String> bundleKeys)
   *
   * @param bundleKeys
   * @return void
   * @throws PlatformServiceException
   */
  @Override
  public void uploadResourceBundles(java.util.Set bundleKeys) throws PlatformServiceException {
    // check context, if not set it.
    if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String context = null;
    try {
    context = ContextManager.wrapContext();
    } catch (Exception e) {
       e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
    // Same forwarding pattern as downloadResourceBundles, with uploadResourceBundlesx as the
    // target.
    platformUtilsService.uploadResourceBundlesx(bundleKeys, context);
    } catch (EJBException ee) {
      Throwable cause = ee.getCause();
      if (cause instanceof RuntimeException)
        throw (RuntimeException)cause;
      else
        throw ee;
    } finally {
       Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
       if (perfLogger.isLoggable(Level.FINE)) {
         Exception ex = new Exception();
         StackTraceElement[] stack = ex.getStackTrace();
         StackTraceElement uiInfo = null;
         for(int i=0; i<stack.length; i++) {
            // Matching uses contains, so any package segment named ui qualifies, whatever precedes
            // or follows it.
            if(uiInfo != null)  break;
            if(stack[i].getClassName().contains(".ui."))  uiInfo = stack[i];
         }
         perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"uploadResourceBundles", "platformUtilsService", (uiInfo != null)?uiInfo.getClassName():"NON-UI Class", (uiInfo != null)?uiInfo.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
       }
    }
}

    
  /**
   * purgeCache(java.lang.String cacheCategoryName)
   *
   * @param cacheCategoryName java.lang.String
   * @return void
   * @throws InvalidCacheCategoryException
   */
  @Override
  public void purgeCache(java.lang.String cacheCategoryName) throws InvalidCacheCategoryException {
    // check context, if not set it.
    if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String context = null;
    try {
    context = ContextManager.wrapContext();
    } catch (Exception e) {
       e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
    // InvalidCacheCategoryException from the service passes through unchanged, since only
    // EJBException is caught.
    platformUtilsService.purgeCachex(cacheCategoryName, context);
    } catch (EJBException ee) {
      Throwable cause = ee.getCause();
      if (cause instanceof RuntimeException)
        throw (RuntimeException)cause;
      else
        throw ee;
    } finally {
       // Timing is logged even when purgeCache rejects the category, because this block sits in
       // finally.
       Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
       if (perfLogger.isLoggable(Level.FINE)) {
         Exception ex = new Exception();
         StackTraceElement[] stack = ex.getStackTrace();
         StackTraceElement uiInfo = null;
         for(int i=0; i<stack.length; i++) {
            if(uiInfo != null)  break;
            if(stack[i].getClassName().contains(".ui."))  uiInfo = stack[i];
         }
         perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"purgeCache", "platformUtilsService", (uiInfo != null)?uiInfo.getClassName():"NON-UI Class", (uiInfo != null)?uiInfo.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
       }
    }
}

    
  /**
   * hasCache(java.lang.String cacheCategoryName)
   *
   * @param cacheCategoryName java.lang.String
   * @return boolean
   */
  @Override
  public boolean hasCache(java.lang.String cacheCategoryName) {
    // check context, if not set it.
    if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String context = null;
    try {
    context = ContextManager.wrapContext();
    } catch (Exception e) {
       e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
    // The value is returned from inside try, yet the finally block still runs and logs the timing
    // before the boolean reaches the caller.
    return platformUtilsService.hasCachex(cacheCategoryName, context);
    } catch (EJBException ee) {
      // Unwrapping applies to hasCache too, though it declares no checked exception of its own.
      Throwable cause = ee.getCause();
      if (cause instanceof RuntimeException)
        throw (RuntimeException)cause;
      else
        throw ee;
    } finally {
       Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
       if (perfLogger.isLoggable(Level.FINE)) {
         Exception ex = new Exception();
         StackTraceElement[] stack = ex.getStackTrace();
         StackTraceElement uiInfo = null;
         for(int i=0; i<stack.length; i++) {
            if(uiInfo != null)  break;
            if(stack[i].getClassName().contains(".ui."))  uiInfo = stack[i];
         }
         perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasCache", "platformUtilsService", (uiInfo != null)?uiInfo.getClassName():"NON-UI Class", (uiInfo != null)?uiInfo.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
       }
    }
}

    
  /**
   * uploadJars(Set<String> jarNames)
   *
   * @param jarNames
   * @return void
   * @throws PlatformServiceException
   */
  @Override
  public void uploadJars(java.util.Set jarNames) throws PlatformServiceException {
    // check context, if not set it.
    if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String context = null;
    try {
    context = ContextManager.wrapContext();
    } catch (Exception e) {
       e.printStackTrace();
    }
    // The clock starts after context wrapping, so time spent setting or wrapping the context is
    // not counted.
    long startTime = System.currentTimeMillis();
    try {
    // Delegates to uploadJarsx; the jar set is passed through untouched.
    platformUtilsService.uploadJarsx(jarNames, context);
    } catch (EJBException ee) {
      Throwable cause = ee.getCause();
      if (cause instanceof RuntimeException)
        throw (RuntimeException)cause;
      else
        throw ee;
    } finally {
       Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
       if (perfLogger.isLoggable(Level.FINE)) {
         Exception ex = new Exception();
         StackTraceElement[] stack = ex.getStackTrace();
         StackTraceElement uiInfo = null;
         for(int i=0; i<stack.length; i++) {
            if(uiInfo != null)  break;
            if(stack[i].getClassName().contains(".ui."))  uiInfo = stack[i];
         }
         perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"uploadJars", "platformUtilsService", (uiInfo != null)?uiInfo.getClassName():"NON-UI Class", (uiInfo != null)?uiInfo.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
       }
    }
}

    
  /**
   * deleteJars(Set<String> jarNames)
   *
   * @param jarNames
   * @return void
   * @throws PlatformServiceException
   */
  @Override
  public void deleteJars(java.util.Set jarNames) throws PlatformServiceException {
    // check context, if not set it.
    if(ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String context = null;
    try {
    context = ContextManager.wrapContext();
    } catch (Exception e) {
       e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
    // Delegates to deleteJarsx with the same context handling as the other jar methods.
    platformUtilsService.deleteJarsx(jarNames, context);
    } catch (EJBException ee) {
      Throwable cause = ee.getCause();
      if (cause instanceof RuntimeException)
        throw (RuntimeException)cause;
      else
        throw ee;
    } finally {
       // Identical logging block; only the first placeholder, deleteJars, differs.
       Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
       if (perfLogger.isLoggable(Level.FINE)) {
         Exception ex = new Exception();
         StackTraceElement[] stack = ex.getStackTrace();
         StackTraceElement uiInfo = null;
         for(int i=0; i<stack.length; i++) {
            if(uiInfo != null)  break;
            if(stack[i].getClassName().contains(".ui."))  uiInfo = stack[i];
         }
         perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"deleteJars", "platformUtilsService", (uiInfo != null)?uiInfo.getClassName():"NON-UI Class", (uiInfo != null)?uiInfo.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
       }
    }
}

    

    /**
     * Read the object back on the server by getting the service bean
     * from the Spring bean factory.
     * 
     * @param s
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        // Reads the default serialized state first, as the serialization contract requires before
        // any custom step. The transient reference comes back null and is replaced right after.
        s.defaultReadObject();
        // look up on server side.
        platformUtilsService = 
            SpringBeanFactory.getBean("PlatformUtilsServiceEJB", PlatformUtilsServiceExtended.class);
    }
    /**
     * set remote reference to the run-time reference on the server.
     * 
     * @param platformUtilsService
     */
    public void setPlatformUtilsService(PlatformUtilsServiceExtended platformUtilsService) {
        // Lets server code plug in a local reference directly, bypassing both the JNDI lookup and
        // readObject.
        this.platformUtilsService = platformUtilsService;
    }
}
