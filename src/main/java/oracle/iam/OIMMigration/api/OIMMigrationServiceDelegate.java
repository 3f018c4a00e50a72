/*
 * Client-side proxy for the migration service. Each service method ensures a client context
 * exists, serializes it with ContextManager.wrapContext, and forwards the call plus that string to
 * the same-named method with an x suffix on the remote OIMMigrationServiceExtended reference.
 * EJBException wrappers with a runtime cause are peeled off so callers see that cause, and a
 * finally block times every call and, when FINE logging is on, reports which UI class and method
 * made it. The remote reference comes from a JNDI lookup in the constructor, from the setter, or
 * from a Spring bean after deserialization.
 */
package oracle.iam.OIMMigration.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class OIMMigrationServiceDelegate implements OIMMigrationService, Serializable
{

  /**
   * Every service method dereferences this reference, so it must be set before any call. Being
   * transient, it is skipped by serialization, and readObject obtains a fresh one.
   */
  private transient OIMMigrationServiceExtended OIMMigrationService;

  /**
   * Leaves the service reference null. setOIMMigrationService must be called before any service
   * method, which would otherwise throw a NullPointerException.
   */
  public OIMMigrationServiceDelegate() throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote bean once at construction, and the resulting stub is reused for every
   * later call on this instance.
   */
  public OIMMigrationServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException
  {
    try {
      // On WebSphere the lookup result is narrowed with PortableRemoteObject before the cast, as
      // RMI-IIOP stubs require. A plain cast is not relied on there.
      if (OIMPlatformFactory.isWebSphere())
      {
        OIMMigrationService = (OIMMigrationServiceExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.OIMMigration.api.OIMMigrationServiceRemote"), OIMMigrationServiceExtended.class);

      } 
      else 
      {
       // Elsewhere the name joins the bean's mapped name and remote interface with '#'.
       // JndiTemplate.lookup with a required type performs the type check itself.
       OIMMigrationService = jndiTemplate.lookup("ejb.stateless.OIMMigrationService#oracle.iam.OIMMigration.api.OIMMigrationServiceRemote",  OIMMigrationServiceExtended.class);
      }
    }
    catch (NamingException e)
    {
      // Lookup failures reach callers only as NoSuchServiceException, with the NamingException
      // kept as the cause.
      throw new NoSuchServiceException(e);
    }
  }
//Returns list of data under given dir element
  public ArrayList listData(String dir)
  { if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    // Starts null, so if wrapContext throws, the exception is only printed and the remote call
    // still goes ahead with a null context string.
    String clientContext = null;
    try {
      clientContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The logged TIME runs from here to the finally block, so it also covers calls that end in an
    // exception.
    long beginTime = System.currentTimeMillis();
    try {
      // The context string travels as an extra trailing argument alongside the caller's own
      // argument.
      return OIMMigrationService.listDatax(dir , clientContext);
    }
    catch (EJBException e) {
      // When the EJBException carries a runtime cause, that cause is thrown instead, so callers
      // can catch the specific type rather than the wrapper.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // A checked cause or no cause at all leaves the EJBException itself to propagate.
      throw e;
    } finally {
      // Runs on success and failure alike. The stack walk and message building happen only when
      // the clientperf logger accepts FINE, so ordinary calls skip that work.
      Logger perf_logger = Logger.getLogger("oracle.iam.clientperf");
      if (perf_logger.isLoggable(Level.FINE)) {
        // A fresh exception supplies the current call stack. Frame 0 is this delegate method and
        // later frames are its callers in order.
        StackTraceElement[] stackTrace = new Exception()
          .getStackTrace();
        StackTraceElement callingMethod = null;
        // Stops at the first frame whose class name contains '.ui.'. For example, with frames
        // [OIMMigrationServiceDelegate.listData, a.b.ui.MigrationPage.load, ...], frame 0 fails
        // the test because its package is oracle.iam.OIMMigration.api, and frame 1 is chosen. If
        // no frame matches, callingMethod stays null and the NON-UI fallbacks are logged.
        for (int i = 0; (i < stackTrace.length) && 
          (callingMethod == null); ++i) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            callingMethod = stackTrace[i];
          }
        }
        // Placeholders {0} to {4} take the API method name, the service name, the UI class and
        // method, and the elapsed milliseconds.
        perf_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "listData", 
          "OIMMigrationService", 
          (callingMethod != null) ? callingMethod.getClassName() : 
          "NON-UI Class", 
          (callingMethod != null) ? callingMethod.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - beginTime) });
      }

    }

  }
    
    //Imports plugin into the system
  public void importPlugins(HashMap expPluginsList)
  { if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    // Same context preparation as listData: a failed wrap is printed and the call proceeds with a
    // null context.
    String clientContext = null;
    try {
      clientContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beginTime = System.currentTimeMillis();
    try {
    // Returns nothing, so the caller learns of a failure only through the exceptions unwrapped
    // below.
    OIMMigrationService.importPluginsx(expPluginsList , clientContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perf_logger = Logger.getLogger("oracle.iam.clientperf");
      if (perf_logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception()
          .getStackTrace();
        StackTraceElement callingMethod = null;
        for (int i = 0; (i < stackTrace.length) && 
          (callingMethod == null); ++i) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            callingMethod = stackTrace[i];
          }
        }
        // Each method hard-codes its own name in the first placeholder, so a renamed method needs
        // this string changed too.
        perf_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "importPlugins", 
          "OIMMigrationService", 
          (callingMethod != null) ? callingMethod.getClassName() : 
          "NON-UI Class", 
          (callingMethod != null) ? callingMethod.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - beginTime) });
      }

    }
  }

  //Exports resource bundles
  public List exportResourceBundles(SearchCriteria criteria , String exreportdir)
  { if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String clientContext = null;
    try {
      // The ContextManager.getContext check above runs first, so wrapContext always sees a context
      // set either earlier or by ClientContextSetter.
      clientContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beginTime = System.currentTimeMillis();
    try {
      // The criteria and report directory are passed through unchanged, and the List returned is
      // whatever the remote call produced.
      return OIMMigrationService.exportResourceBundlesx(criteria , exreportdir , clientContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perf_logger = Logger.getLogger("oracle.iam.clientperf");
      if (perf_logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception()
          .getStackTrace();
        StackTraceElement callingMethod = null;
        for (int i = 0; (i < stackTrace.length) && 
          (callingMethod == null); ++i) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            callingMethod = stackTrace[i];
          }
        }
        perf_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "exportResourceBundles", 
          "OIMMigrationService", 
          (callingMethod != null) ? callingMethod.getClassName() : 
          "NON-UI Class", 
          (callingMethod != null) ? callingMethod.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - beginTime) });
      }

    }
  }
    
    /**
     * Follows the same context, unwrapping and timing pattern as the other service methods,
     * forwarding the criteria and report directory to exportJarsx.
     */
    public List exportJars(SearchCriteria criteria , String exreportdir)
  { if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String clientContext = null;
    try {
      clientContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beginTime = System.currentTimeMillis();
    try {
      return OIMMigrationService.exportJarsx(criteria , exreportdir , clientContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perf_logger = Logger.getLogger("oracle.iam.clientperf");
      if (perf_logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception()
          .getStackTrace();
        StackTraceElement callingMethod = null;
        for (int i = 0; (i < stackTrace.length) && 
          (callingMethod == null); ++i) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            callingMethod = stackTrace[i];
          }
        }
        perf_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "exportJars", 
          "OIMMigrationService", 
          (callingMethod != null) ? callingMethod.getClassName() : 
          "NON-UI Class", 
          (callingMethod != null) ? callingMethod.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - beginTime) });
      }

    }
  }
    
    //Exports plugins matching the criteria to the given report directory
    public List exportPlugins(SearchCriteria criteria , String exreportdir)
  { if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String clientContext = null;
    try {
      clientContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beginTime = System.currentTimeMillis();
    try {
      // Same pass-through as the other export methods. Only the remote method called and the name
      // logged differ.
      return OIMMigrationService.exportPluginsx(criteria , exreportdir , clientContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perf_logger = Logger.getLogger("oracle.iam.clientperf");
      if (perf_logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception()
          .getStackTrace();
        StackTraceElement callingMethod = null;
        for (int i = 0; (i < stackTrace.length) && 
          (callingMethod == null); ++i) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            callingMethod = stackTrace[i];
          }
        }
        perf_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "exportPlugins", 
          "OIMMigrationService", 
          (callingMethod != null) ? callingMethod.getClassName() : 
          "NON-UI Class", 
          (callingMethod != null) ? callingMethod.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - beginTime) });
      }

    }
  }
  
  //Imports resource bundle into system
  public void importResourceBundles(HashMap expResbundleList)
  { if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String clientContext = null;
    try {
      clientContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beginTime = System.currentTimeMillis();
    try {
       // Sends the whole map in one remote call rather than one call per entry.
       OIMMigrationService.importResourceBundlesx(expResbundleList , clientContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perf_logger = Logger.getLogger("oracle.iam.clientperf");
      if (perf_logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception()
          .getStackTrace();
        StackTraceElement callingMethod = null;
        for (int i = 0; (i < stackTrace.length) && 
          (callingMethod == null); ++i) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            callingMethod = stackTrace[i];
          }
        }
        perf_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "importResourceBundles", 
          "OIMMigrationService", 
          (callingMethod != null) ? callingMethod.getClassName() : 
          "NON-UI Class", 
          (callingMethod != null) ? callingMethod.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - beginTime) });
      }

    }
  }
//Imports package to the system
  public void importPackage(HashMap expPackageList)
  { if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String clientContext = null;
    try {
      clientContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beginTime = System.currentTimeMillis();
    try {
       // Like the other imports, nothing comes back, and a runtime cause inside an EJBException
       // surfaces as itself.
       OIMMigrationService.importPackagex(expPackageList , clientContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perf_logger = Logger.getLogger("oracle.iam.clientperf");
      if (perf_logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception()
          .getStackTrace();
        StackTraceElement callingMethod = null;
        for (int i = 0; (i < stackTrace.length) && 
          (callingMethod == null); ++i) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            callingMethod = stackTrace[i];
          }
        }
        perf_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "importPackage", 
          "OIMMigrationService", 
          (callingMethod != null) ? callingMethod.getClassName() : 
          "NON-UI Class", 
          (callingMethod != null) ? callingMethod.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - beginTime) });
      }

    }
  }
  //Gets the export list for the given request
  public HashMap getExportList(HashMap exportRequest)
  { if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String clientContext = null;
    try {
      clientContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beginTime = System.currentTimeMillis();
    try {
      // Returns the remote HashMap directly to the caller, with no copy or filtering on this side.
      return OIMMigrationService.getExportListx(exportRequest ,clientContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perf_logger = Logger.getLogger("oracle.iam.clientperf");
      if (perf_logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception()
          .getStackTrace();
        StackTraceElement callingMethod = null;
        for (int i = 0; (i < stackTrace.length) && 
          (callingMethod == null); ++i) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            callingMethod = stackTrace[i];
          }
        }
        perf_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getExportList", 
          "OIMMigrationService", 
          (callingMethod != null) ? callingMethod.getClassName() : 
          "NON-UI Class", 
          (callingMethod != null) ? callingMethod.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - beginTime) });
      }

    }
  }
  //Prints the error report
    public void printErrorReport()
  { if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String clientContext = null;
    try {
      clientContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long beginTime = System.currentTimeMillis();
    try {
       // Takes no arguments, so the context string is the only thing sent.
       OIMMigrationService.printErrorReportx(clientContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perf_logger = Logger.getLogger("oracle.iam.clientperf");
      if (perf_logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception()
          .getStackTrace();
        StackTraceElement callingMethod = null;
        for (int i = 0; (i < stackTrace.length) && 
          (callingMethod == null); ++i) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            callingMethod = stackTrace[i];
          }
        }
        perf_logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "printErrorReport", 
          "OIMMigrationService", 
          (callingMethod != null) ? callingMethod.getClassName() : 
          "NON-UI Class", 
          (callingMethod != null) ? callingMethod.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - beginTime) });
      }

    }
  }
  /**
   * Supplies the reference for instances built with the no-argument constructor. A deserialized
   * copy gets its reference from readObject instead.
   */
  public void setOIMMigrationService(OIMMigrationServiceExtended OIMMigrationService) {
    this.OIMMigrationService = OIMMigrationService;
  }

  /**
   * Restores the non-transient fields, of which this class declares none, then replaces the
   * transient reference with the Spring bean named OIMMigrationServiceEJB. The copy therefore does
   * not depend on the original's JNDI lookup.
   */
  private void readObject(ObjectInputStream in) throws IOException,ClassNotFoundException {
    in.defaultReadObject();
    this.OIMMigrationService = SpringBeanFactory.getBean("OIMMigrationServiceEJB", OIMMigrationServiceExtended.class);
  }

}
