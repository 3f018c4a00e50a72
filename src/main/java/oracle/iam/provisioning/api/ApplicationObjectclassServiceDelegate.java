/*
 * Client-side implementation of the object class service that forwards every call to a remote bean
 * of the extended interface and passes the caller's context along as a string. Each of the six
 * operations runs the same sequence: set up a client context if the thread has none, wrap it with
 * ContextManager.wrapContext, call the matching method whose name ends in x, rethrow a runtime
 * cause taken out of an EJBException, and finally log the elapsed time at FINE with the first UI
 * frame found on the stack. The bean reference comes from a JNDI lookup, the setter, or the Spring
 * bean factory after deserialization, and one of these must happen before any operation runs.
 */
package oracle.iam.provisioning.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.provisioning.exception.AppicationObjectclassNotFoundException;
import oracle.iam.provisioning.exception.DuplicateApplicationObjectclassException;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.vo.ApplicationObjectclass;

import org.springframework.jndi.JndiTemplate;

public class ApplicationObjectclassServiceDelegate
  implements ApplicationObjectclassService, Serializable
{

  /**
   * Target of every forwarded call; being transient, the remote reference is left out of the
   * serialized form.
   */
  private transient ApplicationObjectclassServiceExtended applicationObjectclassService;

  /**
   * Leaves the service unset, so setApplicationObjectclassService must be called before any
   * operation, since each one dereferences the field.
   */
  public ApplicationObjectclassServiceDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Looks up the remote bean once at construction; a NamingException from either lookup is
   * rethrown as NoSuchServiceException with the naming failure kept as its cause.
   */
  public ApplicationObjectclassServiceDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the looked-up stub is narrowed through PortableRemoteObject before the cast;
      // other servers use a different JNDI name that the template casts to the extended interface
      // directly.
      if (OIMPlatformFactory.isWebSphere()) {
        this.applicationObjectclassService = ((ApplicationObjectclassServiceExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.provisioning.api.ApplicationObjectclassServiceRemote"), ApplicationObjectclassServiceExtended.class));
      }
      else
        this.applicationObjectclassService = jndiTemplate.lookup("ejb.stateless.ApplicationObjectclassService#oracle.iam.provisioning.api.ApplicationObjectclassServiceRemote", ApplicationObjectclassServiceExtended.class);

    }
    catch (NamingException ne)
    {
      throw new NoSuchServiceException(ne);
    }
  }

  /**
   * Deletes the object class with the given id through deletex and returns its boolean result; the
   * checked exceptions declared by deletex pass straight through the catch below.
   */
  public boolean delete(String id)
    throws AppicationObjectclassNotFoundException, AccessDeniedException, GenericAppConfigException
  {
    // wrapContext below needs an existing context, so one is set up for the calling client when
    // the thread has none.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String mapping = null;
    try
    {
      // If wrapping fails, the stack trace is printed, mapping stays null, and the remote call
      // still goes ahead with a null context string.
      mapping = ContextManager.wrapContext();
    } catch (Exception ne) {
      ne.printStackTrace();
    }
    // Timing starts after context handling, so the logged time covers the remote call and its
    // exception handling only.
    long beginTime = System.currentTimeMillis();
    try {
      return this.applicationObjectclassService.deletex(id, mapping);
    }
    catch (EJBException ejbe) {
      // When the EJBException's cause is a RuntimeException, that cause is rethrown so callers see
      // the original unchecked type; otherwise the EJBException itself propagates unchanged.
      if ((ejbe.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ejbe.getCause());
      }
      throw ejbe;
    }
    finally {
      // Runs whether the call returned or threw, so failed calls are timed too; the stack walk and
      // the message are built only when the performance logger accepts FINE.
      Logger uiPerfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (uiPerfLogger.isLoggable(Level.FINE)) {
        // A fresh exception captures the current stack, and index 0 is this delegate method, whose
        // package does not contain .ui.
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement caller = null;

        // Find the first UI class on the call stack for the perf log entry
        for (int i = 0; i < ste.length; i++) {
          if (caller != null)
          {
            break;
          }

          // Example: with frames [this delegate, a.ui.Page.save, more callers], caller is set at
          // index 1 and the loop breaks at index 2.
          if (ste[i].getClassName().contains(".ui."))
          {
            caller = ste[i];
          }
        }

        // Placeholders 0 to 4 take the operation name, a fixed service label, the UI caller's
        // class and method (or the NON-UI texts when none was found), and the elapsed
        // milliseconds; a call that starts at 1000 ms and ends at 1250 ms logs TIME:[250].
        uiPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "applicationObjectclassService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Creates the object class through createx and returns the object handed back by the remote
   * call, not the argument; a duplicate is reported as DuplicateApplicationObjectclassException.
   */
  public ApplicationObjectclass create(ApplicationObjectclass appObj)
    throws DuplicateApplicationObjectclassException, AccessDeniedException, GenericAppConfigException
  {
    // The context, timing and unwrapping steps are the same as in delete; only the forwarded
    // method and the logged operation name differ.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String mapping = null;
    try
    {
      mapping = ContextManager.wrapContext();
    } catch (Exception ne) {
      ne.printStackTrace();
    }
    long beginTime = System.currentTimeMillis();
    try {
      return this.applicationObjectclassService.createx(appObj, mapping);
    }
    catch (EJBException ejbe) {
      if ((ejbe.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ejbe.getCause());
      }
      throw ejbe;
    }
    finally {
      Logger uiPerfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (uiPerfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement caller = null;

        // Find the first UI class on the call stack for the perf log entry
        for (int i = 0; i < ste.length; i++) {
          if (caller != null)
          {
            break;
          }

          if (ste[i].getClassName().contains(".ui."))
          {
            caller = ste[i];
          }
        }

        uiPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "create", "applicationObjectclassService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards the changed object class to modifyx and returns the remote result; a missing target
   * surfaces as AppicationObjectclassNotFoundException.
   */
  public ApplicationObjectclass modify(ApplicationObjectclass objectclass)
    throws AppicationObjectclassNotFoundException, AccessDeniedException, GenericAppConfigException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String mapping = null;
    try
    {
      mapping = ContextManager.wrapContext();
    } catch (Exception ne) {
      ne.printStackTrace();
    }
    long beginTime = System.currentTimeMillis();
    try {
      return this.applicationObjectclassService.modifyx(objectclass, mapping);
    }
    catch (EJBException ejbe) {
      if ((ejbe.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ejbe.getCause());
      }
      throw ejbe;
    }
    finally
    {
      Logger uiPerfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (uiPerfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement caller = null;

        // Find the first UI class on the call stack for the perf log entry
        for (int i = 0; i < ste.length; i++) {
          if (caller != null)
          {
            break;
          }

          if (ste[i].getClassName().contains(".ui."))
          {
            caller = ste[i];
          }
        }

        uiPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "modify", "applicationObjectclassService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Looks up one object class by name through findApplicationObjectclassByNamex; unlike the write
   * operations, it declares no AccessDeniedException.
   */
  public ApplicationObjectclass findApplicationObjectclassByName(String name)
    throws AppicationObjectclassNotFoundException, GenericAppConfigException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String mapping = null;
    try
    {
      mapping = ContextManager.wrapContext();
    } catch (Exception ne) {
      ne.printStackTrace();
    }
    long beginTime = System.currentTimeMillis();
    try {
      return this.applicationObjectclassService.findApplicationObjectclassByNamex(name, mapping);
    }
    catch (EJBException ejbe) {
      if ((ejbe.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ejbe.getCause());
      }
      throw ejbe;
    }
    finally {
      Logger uiPerfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (uiPerfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement caller = null;

        // Find the first UI class on the call stack for the perf log entry
        for (int i = 0; i < ste.length; i++) {
          if (caller != null)
          {
            break;
          }

          if (ste[i].getClassName().contains(".ui."))
          {
            caller = ste[i];
          }
        }

        uiPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findApplicationObjectclassByName", "applicationObjectclassService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards applname unchanged as the id argument of findApplicationObjectclassByIDx.
   */
  public ApplicationObjectclass findApplicationObjectclassByID(String applname)
    throws AppicationObjectclassNotFoundException, GenericAppConfigException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String mapping = null;
    try
    {
      mapping = ContextManager.wrapContext();
    } catch (Exception ne) {
      ne.printStackTrace();
    }
    long beginTime = System.currentTimeMillis();
    try {
      return this.applicationObjectclassService.findApplicationObjectclassByIDx(applname, mapping);
    }
    catch (EJBException ejbe) {
      if ((ejbe.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ejbe.getCause());
      }
      throw ejbe;
    }
    finally {
      Logger uiPerfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (uiPerfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement caller = null;

        // Find the first UI class on the call stack for the perf log entry
        for (int i = 0; i < ste.length; i++) {
          if (caller != null)
          {
            break;
          }

          if (ste[i].getClassName().contains(".ui."))
          {
            caller = ste[i];
          }
        }

        uiPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findApplicationObjectclassByID", "applicationObjectclassService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Passes the criteria and the untyped parameter map unchanged to findApplicationObjectclassx and
   * returns its raw List; only GenericAppConfigException is declared, so other failures surface
   * unchecked.
   */
  public List findApplicationObjectclass(SearchCriteria criteria, HashMap params) throws GenericAppConfigException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String mapping = null;
    try
    {
      mapping = ContextManager.wrapContext();
    } catch (Exception ne) {
      ne.printStackTrace();
    }
    long beginTime = System.currentTimeMillis();
    try {
      return this.applicationObjectclassService.findApplicationObjectclassx(criteria, params, mapping);
    }
    catch (EJBException ejbe) {
      if ((ejbe.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ejbe.getCause());
      }
      throw ejbe;
    }
    finally {
      Logger uiPerfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (uiPerfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement caller = null;

        // Find the first UI class on the call stack for the perf log entry
        for (int i = 0; i < ste.length; i++) {
          if (caller != null)
          {
            break;
          }

          if (ste[i].getClassName().contains(".ui."))
          {
            caller = ste[i];
          }
        }

        uiPerfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findApplicationObjectclass", "applicationObjectclassService", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Injects the remote bean directly, replacing any reference obtained from JNDI; this is the
   * route that makes the no-argument constructor usable.
   */
  public void setApplicationObjectclassService(ApplicationObjectclassServiceExtended applicationObjectclassService)
  {
    this.applicationObjectclassService = applicationObjectclassService;
  }

  // The service reference is transient, so it is fetched again after deserialization
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Non-transient state is restored first, then the service is replaced with the bean registered
    // as ApplicationObjectclassServiceEJB.
    in.defaultReadObject();
    this.applicationObjectclassService = SpringBeanFactory.getBean("ApplicationObjectclassServiceEJB", ApplicationObjectclassServiceExtended.class);
  }
}
