/*
 * Client-side implementation of EntitlementService that forwards each entitlement operation to a
 * remote EntitlementServiceExtended bean, using the method with the same name plus an "x" suffix.
 * Every operation follows the same sequence: make sure a client context exists, wrap it into a
 * string, pass that string with the arguments to the remote method, unwrap any EJBException that
 * carries a runtime cause, and finally log the elapsed time at FINE. The remote reference is the
 * only state; it comes from a JNDI lookup, from setEntitlementService, or from the Spring bean
 * factory after deserialization.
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
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.provisioning.exception.BulkException;
import oracle.iam.provisioning.exception.DuplicateEntitlementException;
import oracle.iam.provisioning.exception.EntitlementNotFoundException;
import oracle.iam.provisioning.exception.FormFieldNotFoundException;
import oracle.iam.provisioning.exception.FormNotFoundException;
import oracle.iam.provisioning.exception.GenericEntitlementServiceException;
import oracle.iam.provisioning.exception.ITResourceNotFoundException;
import oracle.iam.provisioning.exception.LookupValueNotFoundException;
import oracle.iam.provisioning.exception.ObjectNotFoundException;
import oracle.iam.provisioning.vo.Entitlement;

import org.springframework.jndi.JndiTemplate;

public class EntitlementServiceDelegate
  implements EntitlementService, Serializable
{
  /**
   * Remote bean that every operation calls. It is transient, so serialization skips it and
   * readObject fetches a new one. After the no-arg constructor it stays null until
   * setEntitlementService is called, and any operation called before that fails on the
   * dereference.
   */
  private transient EntitlementServiceExtended entitlementService;

  /**
   * Leaves the remote reference unset; the caller must inject it through setEntitlementService
   * before calling any operation.
   */
  public EntitlementServiceDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote bean through the given JNDI template. The JNDI name used and the way the
   * result is cast both depend on the server platform.
   */
  public EntitlementServiceDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On the platform that OIMPlatformFactory.isWebSphere() reports, the plain interface name is
      // looked up. Other platforms use the "bean#interface" mapped name in the else branch.
      if (OIMPlatformFactory.isWebSphere())
      {
        Object entitlementServiceRemote = jndiTemplate.lookup("oracle.iam.provisioning.api.EntitlementServiceRemote");

        // The looked-up object may be an RMI-IIOP stub, which has to be narrowed with
        // PortableRemoteObject before it can be cast to the interface.
        Object obj = PortableRemoteObject.narrow(entitlementServiceRemote, EntitlementServiceExtended.class);

        this.entitlementService = ((EntitlementServiceExtended)obj);
      }
      else
      {
        // The typed lookup performs the cast itself, so no narrow step is needed on this path.
        this.entitlementService = jndiTemplate.lookup("ejb.stateless.EntitlementService#oracle.iam.provisioning.api.EntitlementServiceRemote", EntitlementServiceExtended.class);
      }
    }
    catch (NamingException e)
    {
      // Callers see only NoSuchServiceException, with the naming failure kept as its cause.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Adds one entitlement by forwarding it to addEntitlementx. The context setup, the exception
   * unwrapping and the timing log below are repeated unchanged in every other operation of this
   * class; only the remote method and the name in the log differ.
   */
  public Entitlement addEntitlement(Entitlement entitlement)
    throws ITResourceNotFoundException, ObjectNotFoundException, DuplicateEntitlementException, GenericEntitlementServiceException, FormFieldNotFoundException, LookupValueNotFoundException, FormNotFoundException, AccessDeniedException
  {
    // A new client context is set only when ContextManager has none, so a context the caller
    // already holds is reused rather than replaced.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    // The wrapped context string goes to the remote side as the extra argument. If wrapContext
    // throws, the exception is printed and the remote call still goes ahead with null.
    String tcContextPartsMap = null;
    try
    {
      tcContextPartsMap = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // The start time is taken after the context setup, so the logged time covers the remote call
    // and not the wrapping.
    long lStartTime = System.currentTimeMillis();
    try
    {
      return this.entitlementService.addEntitlementx(entitlement, tcContextPartsMap);
    }
    catch (EJBException ex)
    {
      // The container wraps server-side runtime failures in EJBException. When the cause is a
      // RuntimeException, that cause is rethrown so the caller sees the original exception;
      // otherwise the EJBException itself propagates. The declared checked exceptions are not
      // caught here and pass through unchanged.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      // This block runs after success and after failure alike, so a timing line is written either
      // way, but only when the "oracle.iam.clientperf" logger is enabled for FINE. When it is not,
      // the stack capture below is skipped.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        // The current stack is captured, and the loop keeps the first frame, counting from the
        // innermost, whose class name contains ".ui.". For example, with a caller x.ui.Page.save
        // above this method, the log shows x.ui.Page and save. With no such frame, it shows
        // "NON-UI Class" and "NON-UI Method".
        StackTraceElement[] stetrcElArray = new Exception().getStackTrace();
        StackTraceElement findStetrcEl = null;
        for (int i = 0; (i < stetrcElArray.length) && (findStetrcEl == null); i++) {
          if (stetrcElArray[i].getClassName().contains(".ui."))
            findStetrcEl = stetrcElArray[i];
        }
        // Placeholders {0} to {4} are filled with the operation name, the fixed service label, the
        // UI class, the UI method and the elapsed milliseconds.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addEntitlement", "entitlementService", findStetrcEl != null ? findStetrcEl.getClassName() : "NON-UI Class", findStetrcEl != null ? findStetrcEl.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStartTime) });
      }
    }
  }

  /**
   * Bulk form of addEntitlement, forwarded to addEntitlementsx. The list is passed as is, and only
   * BulkException is declared for failures.
   */
  public List addEntitlements(List entitlements)
    throws BulkException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String tcContextPartsMap = null;
    try
    {
      tcContextPartsMap = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long lStartTime = System.currentTimeMillis();
    try
    {
      return this.entitlementService.addEntitlementsx(entitlements, tcContextPartsMap);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stetrcElArray = new Exception().getStackTrace();
        StackTraceElement findStetrcEl = null;
        for (int i = 0; (i < stetrcElArray.length) && (findStetrcEl == null); i++) {
          if (stetrcElArray[i].getClassName().contains(".ui."))
            findStetrcEl = stetrcElArray[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addEntitlements", "entitlementService", findStetrcEl != null ? findStetrcEl.getClassName() : "NON-UI Class", findStetrcEl != null ? findStetrcEl.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStartTime) });
      }
    }
  }

  /**
   * Looks up one entitlement by key, passing the caller's OperationContext to the remote side
   * along with the wrapped context.
   */
  public Entitlement findEntitlement(long entitlementKey, OperationContext ctx)
    throws GenericEntitlementServiceException, EntitlementNotFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String tcContextPartsMap = null;
    try
    {
      tcContextPartsMap = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long lStartTime = System.currentTimeMillis();
    try
    {
      return this.entitlementService.findEntitlementx(entitlementKey, ctx, tcContextPartsMap);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stetrcElArray = new Exception().getStackTrace();
        StackTraceElement findStetrcEl = null;
        for (int i = 0; (i < stetrcElArray.length) && (findStetrcEl == null); i++) {
          if (stetrcElArray[i].getClassName().contains(".ui."))
            findStetrcEl = stetrcElArray[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findEntitlement", "entitlementService", findStetrcEl != null ? findStetrcEl.getClassName() : "NON-UI Class", findStetrcEl != null ? findStetrcEl.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStartTime) });
      }
    }
  }

  /**
   * Overload without an OperationContext. It logs under the same name, "findEntitlement", so the
   * two overloads cannot be told apart in the timing log.
   */
  public Entitlement findEntitlement(long entitlementKey)
    throws GenericEntitlementServiceException, EntitlementNotFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String tcContextPartsMap = null;
    try
    {
      tcContextPartsMap = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long lStartTime = System.currentTimeMillis();
    try
    {
      return this.entitlementService.findEntitlementx(entitlementKey, tcContextPartsMap);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stetrcElArray = new Exception().getStackTrace();
        StackTraceElement findStetrcEl = null;
        for (int i = 0; (i < stetrcElArray.length) && (findStetrcEl == null); i++) {
          if (stetrcElArray[i].getClassName().contains(".ui."))
            findStetrcEl = stetrcElArray[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findEntitlement", "entitlementService", findStetrcEl != null ? findStetrcEl.getClassName() : "NON-UI Class", findStetrcEl != null ? findStetrcEl.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStartTime) });
      }
    }
  }

  /**
   * Search operation. The search criteria and the attribute map go to findEntitlementsx unchanged,
   * and the list it returns is handed back directly.
   */
  public List findEntitlements(SearchCriteria searchCriteria, HashMap attributes)
    throws GenericEntitlementServiceException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String tcContextPartsMap = null;
    try
    {
      tcContextPartsMap = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long lStartTime = System.currentTimeMillis();
    try
    {
      return this.entitlementService.findEntitlementsx(searchCriteria, attributes, tcContextPartsMap);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stetrcElArray = new Exception().getStackTrace();
        StackTraceElement findStetrcEl = null;
        for (int i = 0; (i < stetrcElArray.length) && (findStetrcEl == null); i++) {
          if (stetrcElArray[i].getClassName().contains(".ui."))
            findStetrcEl = stetrcElArray[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findEntitlements", "entitlementService", findStetrcEl != null ? findStetrcEl.getClassName() : "NON-UI Class", findStetrcEl != null ? findStetrcEl.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStartTime) });
      }
    }
  }

  /**
   * Updates one entitlement through updateEntitlementx and returns the entitlement that the remote
   * side sends back.
   */
  public Entitlement updateEntitlement(Entitlement entitlement)
    throws EntitlementNotFoundException, GenericEntitlementServiceException, AccessDeniedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String tcContextPartsMap = null;
    try
    {
      tcContextPartsMap = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long lStartTime = System.currentTimeMillis();
    try
    {
      return this.entitlementService.updateEntitlementx(entitlement, tcContextPartsMap);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stetrcElArray = new Exception().getStackTrace();
        StackTraceElement findStetrcEl = null;
        for (int i = 0; (i < stetrcElArray.length) && (findStetrcEl == null); i++) {
          if (stetrcElArray[i].getClassName().contains(".ui."))
            findStetrcEl = stetrcElArray[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateEntitlement", "entitlementService", findStetrcEl != null ? findStetrcEl.getClassName() : "NON-UI Class", findStetrcEl != null ? findStetrcEl.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStartTime) });
      }
    }
  }

  /**
   * Bulk update, forwarded to updateEntitlementsx. Per-item failures are expected to arrive as
   * BulkException.
   */
  public List updateEntitlements(List entitlements)
    throws BulkException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String tcContextPartsMap = null;
    try
    {
      tcContextPartsMap = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long lStartTime = System.currentTimeMillis();
    try
    {
      return this.entitlementService.updateEntitlementsx(entitlements, tcContextPartsMap);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stetrcElArray = new Exception().getStackTrace();
        StackTraceElement findStetrcEl = null;
        for (int i = 0; (i < stetrcElArray.length) && (findStetrcEl == null); i++) {
          if (stetrcElArray[i].getClassName().contains(".ui."))
            findStetrcEl = stetrcElArray[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateEntitlements", "entitlementService", findStetrcEl != null ? findStetrcEl.getClassName() : "NON-UI Class", findStetrcEl != null ? findStetrcEl.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStartTime) });
      }
    }
  }

  /**
   * Deletes by key and returns the boolean that deleteEntitlementx gives back.
   */
  public boolean deleteEntitlement(long entitlementKey)
    throws GenericEntitlementServiceException, AccessDeniedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String tcContextPartsMap = null;
    try
    {
      tcContextPartsMap = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long lStartTime = System.currentTimeMillis();
    try
    {
      return this.entitlementService.deleteEntitlementx(entitlementKey, tcContextPartsMap);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stetrcElArray = new Exception().getStackTrace();
        StackTraceElement findStetrcEl = null;
        for (int i = 0; (i < stetrcElArray.length) && (findStetrcEl == null); i++) {
          if (stetrcElArray[i].getClassName().contains(".ui."))
            findStetrcEl = stetrcElArray[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "deleteEntitlement", "entitlementService", findStetrcEl != null ? findStetrcEl.getClassName() : "NON-UI Class", findStetrcEl != null ? findStetrcEl.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStartTime) });
      }
    }
  }

  /**
   * Bulk delete by an array of keys. Nothing is returned, so failures surface only as exceptions.
   */
  public void deleteEntitlements(long[] entitlementKeys)
    throws BulkException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String tcContextPartsMap = null;
    try
    {
      tcContextPartsMap = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long lStartTime = System.currentTimeMillis();
    try
    {
      // The finally block still runs after this return, so the timing line is logged for the void
      // case as well.
      this.entitlementService.deleteEntitlementsx(entitlementKeys, tcContextPartsMap); return;
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stetrcElArray = new Exception().getStackTrace();
        StackTraceElement findStetrcEl = null;
        for (int i = 0; (i < stetrcElArray.length) && (findStetrcEl == null); i++) {
          if (stetrcElArray[i].getClassName().contains(".ui."))
            findStetrcEl = stetrcElArray[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "deleteEntitlements", "entitlementService", findStetrcEl != null ? findStetrcEl.getClassName() : "NON-UI Class", findStetrcEl != null ? findStetrcEl.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - lStartTime) });
      }
    }
  }

  /**
   * Replaces the remote reference that all operations use. This is the only way to make an
   * instance from the no-arg constructor usable.
   */
  public void setEntitlementService(EntitlementServiceExtended entitlementService)
  {
    this.entitlementService = entitlementService;
  }

  /**
   * Restores the transient remote reference on deserialization. defaultReadObject has to run first
   * so the stream is read in order; then the "EntitlementServiceEJB" bean is fetched from
   * SpringBeanFactory, whatever way the serialized instance was originally built.
   */
  private void readObject(ObjectInputStream ois)
    throws IOException, ClassNotFoundException
  {
    ois.defaultReadObject();
    this.entitlementService = SpringBeanFactory.getBean("EntitlementServiceEJB", EntitlementServiceExtended.class);
  }
}
