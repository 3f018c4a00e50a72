/*
 * Forwards organization operations (create, modify, delete, enable, disable, detail lookups,
 * search, membership and role-availability queries) to a remote OrganizationManagerExtended bean.
 * Each call goes to the matching method whose name ends in x, with one extra trailing argument:
 * the caller context wrapped as a String. The only shared state is the transient
 * organizationManager reference. It is set by JNDI lookup in the JndiTemplate constructor, by
 * setOrganizationManager, or from the Spring bean factory in readObject after deserialization.
 * Every forwarding method runs the same sequence: ensure a context exists, wrap it, time the
 * remote call, and unwrap RuntimeException causes from EJBException. In a finally block it logs
 * the elapsed time and the nearest caller whose class name contains .ui., when the clientperf
 * logger is at FINE.
 */
package oracle.iam.identity.orgmgmt.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.identity.exception.NoSuchOrganizationException;
import oracle.iam.identity.exception.OrganizationAlreadyDeletedException;
import oracle.iam.identity.exception.OrganizationDeleteException;
import oracle.iam.identity.exception.OrganizationDeleteSubOrgsExistException;
import oracle.iam.identity.exception.OrganizationDeleteSubOrgsUsersExistException;
import oracle.iam.identity.exception.OrganizationDeleteUsersExistException;
import oracle.iam.identity.exception.OrganizationDisableException;
import oracle.iam.identity.exception.OrganizationDisableSubOrgsExistException;
import oracle.iam.identity.exception.OrganizationDisableSubOrgsUsersExistException;
import oracle.iam.identity.exception.OrganizationDisableUsersExistException;
import oracle.iam.identity.exception.OrganizationEnableException;
import oracle.iam.identity.exception.OrganizationManagerException;
import oracle.iam.identity.exception.OrganizationOrphanedPublishedEntitiesException;
import oracle.iam.identity.exception.OrganizationStatusChangeException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.orgmgmt.vo.OrganizationManagerBulkResult;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Serializable, but the remote reference is transient and never written to the stream, so
 * readObject rebuilds it rather than restoring it.
 */
public class OrganizationManagerDelegate implements OrganizationManager, Serializable
{
  /**
   * Remote bean that does the real work for every forwarding method; each one dereferences it
   * without a null check. It stays null after the no-argument constructor until
   * setOrganizationManager or readObject assigns it, so calling any API method before then ends in
   * a NullPointerException.
   */
  private transient OrganizationManagerExtended organizationManager;

  /**
   * Sets no fields at all; the remote reference must be supplied afterwards through
   * setOrganizationManager before any API method is called.
   */
  public OrganizationManagerDelegate() throws NoSuchServiceException {
  }
  
  /**
   * Obtains the remote bean through the given JndiTemplate, choosing both the JNDI name and the
   * lookup style by platform, so a delegate built this way is ready for use at once.
   */
  public OrganizationManagerDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
    try {
      // On WebSphere the object found under the plain interface name is an RMI-IIOP stub, which
      // must pass through PortableRemoteObject.narrow before the cast. Elsewhere the name carries
      // the ejb.stateless prefix and a # separator, and Spring's typed lookup does the type check
      // itself.
      if (OIMPlatformFactory.isWebSphere())
        this.organizationManager = (OrganizationManagerExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.identity.orgmgmt.api.OrganizationManagerRemote"), OrganizationManagerExtended.class);
      else
        this.organizationManager = jndiTemplate.lookup("ejb.stateless.OrganizationManager#oracle.iam.identity.orgmgmt.api.OrganizationManagerRemote", OrganizationManagerExtended.class);
    } catch (NamingException ex) {
      // Any lookup failure aborts construction. The NamingException, including a type mismatch
      // reported by Spring's typed lookup, is kept as the cause of NoSuchServiceException.
      throw new NoSuchServiceException(ex);
    }
  }
  
  /**
   * Deletes one organization by key, passing isName to the remote call unchanged. The steps
   * commented here are repeated in every other forwarding method.
   */
  public void delete(String key, boolean isName)
    throws OrganizationDeleteException, NoSuchOrganizationException, OrganizationAlreadyDeletedException, OrganizationDeleteSubOrgsExistException, OrganizationDeleteSubOrgsUsersExistException, OrganizationDeleteUsersExistException, OrganizationOrphanedPublishedEntitiesException, AccessDeniedException
  {
    // Makes sure a context exists before wrapContext runs. Only when ContextManager reports none
    // does ClientContextSetter install a client context; an existing context is left untouched.
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    // Starts as null so that, if wrapping fails, the remote call still goes ahead and receives
    // null as its context argument.
    String wrappedContext = null;
    try {
      // Turns the current context into the String that travels as the last argument of the remote
      // x method.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      // A wrapping failure is only printed to standard error; the operation is not aborted, and
      // wrappedContext stays null.
      e.printStackTrace();
    }
    // The start time is taken after context preparation, so TIME covers the remote call plus the
    // stack walk in the finally block, but not the wrapping.
    long timestamp = System.currentTimeMillis();
    // Forwards key and isName unchanged to deletex. Only EJBException is caught, so the checked
    // exceptions declared by both sides reach the caller as they are.
    try { this.organizationManager.deletex(key, isName, wrappedContext);
    } catch (EJBException e) {
      // When the EJBException carries a RuntimeException cause, that cause is rethrown, so the
      // caller sees the original unchecked type. For example, an IllegalArgumentException raised
      // by the bean arrives as IllegalArgumentException, not wrapped.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // With a null cause or a checked cause, the EJBException itself propagates; the finally
      // block still runs before it leaves.
      throw e; } finally {
      // Runs whether the call returned or threw, so failed calls are timed too. java.util.logging
      // returns the same Logger instance for the same name, so looking it up on each call creates
      // nothing new after the first time.
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      // Unless FINE is enabled for this logger, both the stack walk and the message array are
      // skipped, and the only cost left is this level check.
      if (clientLogger.isLoggable(Level.FINE))
      {
        // The Exception is created only to capture the current call stack and is never thrown.
        Exception ex = new Exception();
        // Element 0 is this method itself; later elements are its callers, moving outward.
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        // Scans outward and stops at the first frame whose class name contains .ui.; the uiSTE ==
        // null test ends the loop once one is found. This class's own package contains .api., so
        // its frame never matches. Example: frames [OrganizationManagerDelegate.delete,
        // a.b.Helper.run, a.ui.OrgPage.onDelete, a.ui.Shell.main] yield a.ui.OrgPage and onDelete,
        // and a.ui.Shell is never reached.
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Fills {0} to {4} with the API name, the fixed manager label, the UI class and method (or
        // the NON-UI placeholders when no frame matched), and the elapsed milliseconds. Example:
        // start 1000, end 1250 gives TIME:[250]. All five delete overloads log the same API name,
        // so entries cannot tell them apart.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Deletes the organization whose attributeName has the value attributeValue. It can also raise
   * SearchKeyNotUniqueException from the remote call.
   */
  public void delete(String attributeName, Object attributeValue) throws OrganizationDeleteException, NoSuchOrganizationException, OrganizationAlreadyDeletedException, OrganizationDeleteSubOrgsExistException, OrganizationDeleteSubOrgsUsersExistException, OrganizationDeleteUsersExistException, AccessDeniedException, OrganizationOrphanedPublishedEntitiesException, SearchKeyNotUniqueException {
    // Context preparation matches the key-based delete and happens before the timer starts, so it
    // never counts toward TIME.
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The attribute name and value are forwarded exactly as given; nothing here checks them for
    // null or blank before the remote call.
    try { this.organizationManager.deletex(attributeName, attributeValue, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // A checked or missing cause is not unwrapped; the caller then receives the EJBException
      // itself rather than one of the declared delete exceptions.
      throw e; } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE))
      {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Logged under the shared delete tag, with the same UI-frame lookup as the key-based
        // overload.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Deletes one organization by key with a parameters map in place of the isName flag. The raw Map
   * is passed on as given, null included, and nothing here reads its entries.
   */
  public void delete(String key, Map parameters) throws OrganizationDeleteException, NoSuchOrganizationException, OrganizationAlreadyDeletedException, OrganizationDeleteSubOrgsExistException, OrganizationDeleteSubOrgsUsersExistException, OrganizationDeleteUsersExistException, OrganizationOrphanedPublishedEntitiesException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // Exceptions other than EJBException, including every declared checked delete exception, are
    // not caught here and reach the caller directly.
    try { this.organizationManager.deletex(key, parameters, wrappedContext); } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Elapsed time is measured up to this log call, so it includes the stack walk done just
        // above it.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Bulk delete of a whole key set in one remote call, with isName passed through. It declares
   * fewer checked exceptions than the single-key deletes: OrganizationStatusChangeException,
   * NoSuchOrganizationException and AccessDeniedException.
   */
  public OrganizationManagerBulkResult delete(Set keys, boolean isName) throws OrganizationStatusChangeException, NoSuchOrganizationException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The return value is computed before the finally block runs, so the logged time covers the
    // full remote call. The set is not inspected, so an empty or null set is still sent, and the
    // bulk result comes back unchanged.
    try { return this.organizationManager.deletex(keys, isName, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Shares the delete tag with the single-key overloads, so bulk and single deletes look
        // alike in the performance log.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Bulk delete driven by a parameters map instead of the isName flag. It returns the remote
   * bulk result unchanged.
   */
  public OrganizationManagerBulkResult delete(Set keys, Map parameters) throws OrganizationStatusChangeException, NoSuchOrganizationException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // One remote round trip for the whole set; nothing on this side splits, sorts or batches the
    // keys before deletex receives them.
    try { return this.organizationManager.deletex(keys, parameters, wrappedContext); } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // As in the other bulk overload, the time logged includes waiting for the whole set to be
        // processed remotely.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Runs an organization search entirely on the remote side. Criteria, attribute set and
   * parameters go through unchanged, and the raw List that searchx returns is handed back as is,
   * with no element type fixed at compile time.
   */
  public List search(SearchCriteria criteria, Set attributes, Map parameters) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // No paging, sorting or filtering happens here; whatever parameters carry is interpreted only
    // by the remote searchx.
    try { return this.organizationManager.searchx(criteria, attributes, parameters, wrappedContext); } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Logged under the search tag; a slow remote search shows up directly in TIME because
        // nothing else runs inside the timed span.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "search", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Creates an organization from the given value object and returns the String produced by
   * createx, unchanged.
   */
  public String create(Organization organization) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The Organization is passed to the remote method without any field validation on this side;
    // problems surface as OrganizationManagerException or AccessDeniedException from the remote
    // call.
    try { return this.organizationManager.createx(organization, wrappedContext); } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Logged under the create tag once the remote call has returned or thrown.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "create", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Disables one organization by key, forwarding isName unchanged to disablex. Its declared
   * exceptions are the disable counterparts of the single-key delete set.
   */
  public void disable(String key, boolean isName) throws OrganizationDisableException, NoSuchOrganizationException, OrganizationAlreadyDeletedException, OrganizationDisableSubOrgsExistException, OrganizationDisableSubOrgsUsersExistException, OrganizationDisableUsersExistException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // Only EJBException is intercepted, so the declared disable exceptions, for example for
    // sub-organizations or users that still exist, reach the caller as thrown remotely.
    try { this.organizationManager.disablex(key, isName, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e; } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE))
      {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // All three disable overloads log the same disable tag.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "disable", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Disables the organization whose attributeName has the value attributeValue. It can also raise
   * SearchKeyNotUniqueException.
   */
  public void disable(String attributeName, Object attributeValue) throws OrganizationDisableException, NoSuchOrganizationException, OrganizationAlreadyDeletedException, OrganizationDisableSubOrgsExistException, OrganizationDisableSubOrgsUsersExistException, OrganizationDisableUsersExistException, AccessDeniedException, SearchKeyNotUniqueException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // Attribute name and value go to disablex untouched; which organization matches is resolved on
    // the remote side, not here.
    try { this.organizationManager.disablex(attributeName, attributeValue, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // A non-RuntimeException cause stays wrapped, and the EJBException itself propagates after
      // the finally block logs.
      throw e; } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE))
      {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "disable", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Bulk disable of a key set in one remote call; like the other bulk methods it returns the
   * remote OrganizationManagerBulkResult and declares only the status-change, not-found and
   * access-denied exceptions.
   */
  public OrganizationManagerBulkResult disable(Set keys, boolean isName) throws OrganizationStatusChangeException, NoSuchOrganizationException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The set goes over as given, empty or not; nothing here checks its contents before disablex.
    try { return this.organizationManager.disablex(keys, isName, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Time is logged even when the bulk call throws, because logging sits in finally.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "disable", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Enables one organization by key, passing isName through.
   */
  public void enable(String key, boolean isName) throws OrganizationEnableException, OrganizationAlreadyDeletedException, NoSuchOrganizationException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // Forwards key and isName to enablex; the only added argument is the wrapped context, which is
    // null if wrapping failed earlier.
    try { this.organizationManager.enablex(key, isName, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e; } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE))
      {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Logged under the enable tag, shared by all three enable overloads.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "enable", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Enables the organization whose attributeName has the value attributeValue. It can also raise
   * SearchKeyNotUniqueException.
   */
  public void enable(String attributeName, Object attributeValue) throws OrganizationEnableException, OrganizationAlreadyDeletedException, NoSuchOrganizationException, AccessDeniedException, SearchKeyNotUniqueException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // Attribute name and value are passed through unchanged; any ambiguity in the match is
    // reported by the remote enablex, not detected here.
    try { this.organizationManager.enablex(attributeName, attributeValue, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e; } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE))
      {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // A RuntimeException cause has already been unwrapped and rethrown by this point, yet the
        // elapsed time is still logged.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "enable", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Bulk enable of a key set in one remote call, returning the remote bulk result unchanged. It
   * declares only the status-change, not-found and access-denied checked exceptions.
   */
  public OrganizationManagerBulkResult enable(Set keys, boolean isName) throws OrganizationStatusChangeException, NoSuchOrganizationException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The returned bulk result is neither copied nor inspected; the caller receives exactly what
    // enablex produced.
    try { return this.organizationManager.enablex(keys, isName, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "enable", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Fetches one organization's details, limited to the requested attribute set; orgKey, attributes
   * and isName go to getDetailsx unchanged, and the Organization it returns is handed back as is.
   */
  public Organization getDetails(String orgKey, Set attributes, boolean isName) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // A null attribute set is forwarded as null; any meaning given to it is decided remotely.
    try { return this.organizationManager.getDetailsx(orgKey, attributes, isName, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // All three getDetails overloads log the same getDetails tag.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDetails", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Same as the three-argument getDetails but also forwards a caller-supplied OperationContext.
   * The remote call then receives two context values: that OperationContext first, then the
   * wrapped ContextManager string as the last argument.
   */
  public Organization getDetails(String orgKey, Set attributes, boolean isName, OperationContext context) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The OperationContext is passed without any check; the wrapped context is still built the
    // usual way and does not take its place.
    try { return this.organizationManager.getDetailsx(orgKey, attributes, isName, context, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDetails", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Fetches details of the organization whose attributeName has the value attributeValue. It can
   * also raise SearchKeyNotUniqueException.
   */
  public Organization getDetails(String attributeName, Object attributeValue, Set attributes) throws OrganizationManagerException, AccessDeniedException, SearchKeyNotUniqueException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // Attribute name, value and requested attribute set are forwarded in that order to the
    // three-value getDetailsx.
    try { return this.organizationManager.getDetailsx(attributeName, attributeValue, attributes, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Timing covers the lookup only; context wrapping before the timer is excluded.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDetails", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Updates an organization from the given value object and returns the String that modifyx
   * produces, unchanged.
   */
  public String modify(Organization organization) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The object is sent as is; which fields change is decided on the remote side, and nothing is
    // compared or validated here.
    try { return this.organizationManager.modifyx(organization, wrappedContext); } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Both modify overloads share the modify tag in the performance log.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "modify", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Modifies the organization whose attributeName has the value attributeValue. The signature
   * requires a HashMap, not any Map, so callers holding another Map type must copy it first.
   */
  public String modify(String attributeName, Object attributeValue, HashMap attributes) throws OrganizationManagerException, AccessDeniedException, SearchKeyNotUniqueException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The HashMap of new attribute values is forwarded with the match attribute name and value;
    // nothing here copies or inspects it.
    try { return this.organizationManager.modifyx(attributeName, attributeValue, attributes, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Declared exceptions include SearchKeyNotUniqueException, which, like the others, passes
        // straight through the EJBException handling.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "modify", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Lists an organization's user memberships. orgKey, requested user attributes, user search
   * criteria and parameters are forwarded unchanged, and the remote raw List is returned as is.
   */
  public List getUserMemberships(String orgKey, Set attributes, SearchCriteria userCriteria, Map parameters) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The argument order here, key, attributes, criteria, parameters, must match
    // getUserMembershipsx exactly; swapping attributes and criteria would still compile only if
    // the types allowed it.
    try { return this.organizationManager.getUserMembershipsx(orgKey, attributes, userCriteria, parameters, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Logged under the getUserMemberships tag.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserMemberships", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Lists organizations a role is available to. rolekey, organization criteria, attributes and
   * parameters go through unchanged; note that criteria comes before attributes here, unlike
   * getUserMemberships.
   */
  public List getOrganizationsRoleIsAvailableTo(String rolekey, SearchCriteria organizationCriteria, Set attributes, Map parameters) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The raw List result is returned without copying or filtering.
    try { return this.organizationManager.getOrganizationsRoleIsAvailableTox(rolekey, organizationCriteria, attributes, parameters, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Logged under the getOrganizationsRoleIsAvailableTo tag.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getOrganizationsRoleIsAvailableTo", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Previews which users a dynamic membership rule would match for an organization, by forwarding
   * the SearchRule with the attributes and parameters to previewDynamicUserMembershipx. Nothing is
   * evaluated or stored on this side.
   */
  public List previewDynamicUserMembership(String organizationKey, SearchRule userRule, Set attributes, Map parameters) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // Returns the remote List unchanged; an empty list is passed back as it came.
    try { return this.organizationManager.previewDynamicUserMembershipx(organizationKey, userRule, attributes, parameters, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "previewDynamicUserMembership", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Sets an organization's user membership rule through the three-argument setUserMembershipRulex
   * and returns its String result unchanged.
   */
  public String setUserMembershipRule(String organizationKey, SearchRule userRule) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The rule object is forwarded without validation; a null rule goes over as null.
    try { return this.organizationManager.setUserMembershipRulex(organizationKey, userRule, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Shares the setUserMembershipRule tag with the flush overload.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setUserMembershipRule", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Variant that also forwards the flush flag. It calls the four-argument setUserMembershipRulex,
   * a different remote method from the two-argument overload, and what flush controls is decided
   * remotely.
   */
  public String setUserMembershipRule(String organizationKey, SearchRule userRule, boolean flush) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // flush is passed in position three, before the wrapped context, as the four-argument remote
    // signature expects.
    try { return this.organizationManager.setUserMembershipRulex(organizationKey, userRule, flush, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setUserMembershipRule", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Reads back an organization's user membership rule as the SearchRule returned by
   * getUserMembershipRulex; a null from the remote side is returned as null.
   */
  public SearchRule getUserMembershipRule(String organizationKey) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The only arguments are the key and the wrapped context.
    try { return this.organizationManager.getUserMembershipRulex(organizationKey, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserMembershipRule", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Returns the remote yes or no on whether the user belongs to the organization. A failure never
   * turns into false here: it always arrives as an exception, because no path returns a default.
   */
  public boolean isUserMemberOf(String orgKey, String usrKey) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // Argument order is organization key first, then user key, matching isUserMemberOfx.
    try { return this.organizationManager.isUserMemberOfx(orgKey, usrKey, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUserMemberOf", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Lists an organization's members with the given attributes, member criteria and parameters; the
   * raw List from getOrganizationMembersx is returned unchanged.
   */
  public List getOrganizationMembers(String organizationKey, Set attributes, SearchCriteria membersCriteria, Map parameters) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // Nothing here limits or pages the result; the size of the list depends only on the remote
    // side and the parameters passed.
    try { return this.organizationManager.getOrganizationMembersx(organizationKey, attributes, membersCriteria, parameters, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getOrganizationMembers", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Fetches only member identifiers for an organization; the key is the single input besides the
   * wrapped context.
   */
  public List getOrganizationMemberIds(String organizationKey) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The List is returned as the remote side built it; its element type is not fixed by this
    // signature.
    try { return this.organizationManager.getOrganizationMemberIdsx(organizationKey, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getOrganizationMemberIds", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Asks the remote side whether the organization has static user members. Unlike its neighbours
   * it declares no AccessDeniedException, so callers only have to handle
   * OrganizationManagerException as a checked type.
   */
  public boolean hasStaticUserMembers(String organizationKey) throws OrganizationManagerException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // An access failure from the remote side can still surface, but only as an unchecked
    // exception, for example one unwrapped from EJBException.
    try { return this.organizationManager.hasStaticUserMembersx(organizationKey, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasStaticUserMembers", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Lists child organizations of the given key with the requested attributes and parameters,
   * forwarding them unchanged and returning the remote raw List.
   */
  public List getChildOrganizations(String organizationKey, Set attributes, Map parameters) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // Whether the result includes only direct children or deeper descendants is decided by the
    // remote side and its parameters, not here.
    try { return this.organizationManager.getChildOrganizationsx(organizationKey, attributes, parameters, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getChildOrganizations", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Takes no arguments and declares no checked exceptions. The remote call therefore receives only
   * the wrapped context, and any failure reaches the caller as a RuntimeException or EJBException.
   */
  public void setUdfInMds() {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // No return value: success is shown only by the absence of an exception.
    try { this.organizationManager.setUdfInMdsx(wrappedContext); } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Still timed and logged like the rest, under the setUdfInMds tag.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setUdfInMds", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Reads the SearchRule that governs role availability for an organization, returning what
   * getAvailableRolesRulex gives back without change.
   */
  public SearchRule getAvailableRolesRule(String organizationKey) throws OrganizationManagerException, AccessDeniedException
  {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The organization key is forwarded as given; a null key is not rejected on this side.
    try { return this.organizationManager.getAvailableRolesRulex(organizationKey, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAvailableRolesRule", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Stores a role-availability rule for an organization and returns the String result of
   * setAvailableRolesRulex unchanged.
   */
  public String setAvailableRolesRule(String organizationKey, SearchRule rule) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // Rule and key are forwarded in that order with the wrapped context last; nothing here
    // validates the rule.
    try { return this.organizationManager.setAvailableRolesRulex(organizationKey, rule, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setAvailableRolesRule", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Lists roles available to an organization. Key, role criteria, attributes and parameters are
   * forwarded in that order, and the remote raw List is returned as is.
   */
  public List getRolesAvailableToOrganization(String organizationKey, SearchCriteria rolesCriteria, Set attributes, Map parameters) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The criteria narrows the roles remotely; this method adds no filtering of its own.
    try { return this.organizationManager.getRolesAvailableToOrganizationx(organizationKey, rolesCriteria, attributes, parameters, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRolesAvailableToOrganization", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Previews which roles a dynamic availability rule would yield for an organization, forwarding
   * the rule, attributes and parameters; nothing is saved by this method itself.
   */
  public List previewDynamicAvailableRoles(String organizationKey, SearchRule roleRule, Set attributes, Map parameters) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // Returns the previewed list unchanged, so an empty result means the remote side matched no
    // roles.
    try { return this.organizationManager.previewDynamicAvailableRolesx(organizationKey, roleRule, attributes, parameters, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "previewDynamicAvailableRoles", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Returns the remote answer to whether a role is available to an organization. Arguments are
   * role key first, then organization key, the reverse of the order used by most
   * organization-first methods here.
   */
  public boolean isRoleAvailableTo(String roleKey, String organizationKey) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The boolean is returned as is; any failure arrives as an exception rather than false.
    try { return this.organizationManager.isRoleAvailableTox(roleKey, organizationKey, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isRoleAvailableTo", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Variant of isRoleAvailableTo that asks isRoleDynamicallyAvailableTox instead, with the same
   * role-then-organization argument order.
   */
  public boolean isRoleDynamicallyAvailableTo(String roleKey, String organizationKey) throws OrganizationManagerException, AccessDeniedException
  {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // As with the other boolean queries, no path here produces false on error; the remote
    // exceptions propagate.
    try { return this.organizationManager.isRoleDynamicallyAvailableTox(roleKey, organizationKey, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isRoleDynamicallyAvailableTo", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Lists user membership relations of an organization with attributes, user criteria and
   * parameters, mirroring getUserMemberships in argument order but calling
   * getUserMembershipRelationsx.
   */
  public List getUserMembershipRelations(String orgKey, Set attributes, SearchCriteria userCriteria, Map parameters) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // The raw List is returned unchanged; its entries are whatever the remote relations call
    // builds.
    try { return this.organizationManager.getUserMembershipRelationsx(orgKey, attributes, userCriteria, parameters, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE))
      {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Logged under its own getUserMembershipRelations tag, so it can be told apart from
        // getUserMemberships.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserMembershipRelations", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Lists member relations of an organization with attributes, member criteria and parameters by
   * forwarding them to getOrganizationMembersRelationsx.
   */
  public List getOrganizationMembersRelations(String orgKey, Set attributes, SearchCriteria membersCriteria, Map parameters) throws OrganizationManagerException, AccessDeniedException {
    if (ContextManager.getContext() == null) ClientContextSetter.setClientContext();
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timestamp = System.currentTimeMillis();
    // Mirrors getOrganizationMembers in argument order; only the remote method differs.
    try { return this.organizationManager.getOrganizationMembersRelationsx(orgKey, attributes, membersCriteria, parameters, wrappedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
        throw ((RuntimeException)e.getCause());
      throw e;
    } finally {
      Logger clientLogger = Logger.getLogger("oracle.iam.clientperf");
      if (clientLogger.isLoggable(Level.FINE))
      {
        Exception ex = new Exception();
        StackTraceElement[] stackTE = ex.getStackTrace();
        StackTraceElement uiSTE = null;
        for (int i = 0; (i < stackTE.length) && (uiSTE == null); i++) {
          if (stackTE[i].getClassName().contains(".ui."))
            uiSTE = stackTE[i];
        }
        // Logged under the getOrganizationMembersRelations tag once the call finishes or fails.
        clientLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getOrganizationMembersRelations", "organizationManager", uiSTE != null ? uiSTE.getClassName() : "NON-UI Class", uiSTE != null ? uiSTE.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp) });
      }
    }
  }

  /**
   * Sets the remote reference that every forwarding method uses, replacing any reference set
   * earlier by the JNDI constructor. null is accepted without a check.
   */
  public void setOrganizationManager(OrganizationManagerExtended organizationManager) {
    this.organizationManager = organizationManager;
  }

  /**
   * Custom deserialization hook. defaultReadObject must run first to consume the default fields in
   * stream order; after that, the transient reference is filled from the Spring bean named
   * OrganizationManagerEJB.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    // Any reference held before serialization, whether from JNDI or the setter, is not restored:
    // the deserialized delegate always uses this bean instead.
    this.organizationManager = SpringBeanFactory.getBean("OrganizationManagerEJB", OrganizationManagerExtended.class);
  }
}
