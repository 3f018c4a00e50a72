/*
 * Forwards authorization queries to a remote AuthorizationOPSSServiceExtended, which comes from a
 * JNDI lookup in the constructor, from the setter, or from a Spring bean after deserialization.
 * Every public query follows one sequence. It makes sure a caller context exists and wraps it into
 * a String, then calls the matching x-suffixed remote method with that string as the last
 * argument. It rethrows the runtime cause of any EJBException, and in a finally block it can log
 * the call's duration along with the first stack frame whose class name contains ".ui.". The
 * service reference is transient, so readObject must restore it after serialization.
 */
package oracle.iam.platformservice.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class AuthorizationOPSSServiceDelegate
  implements AuthorizationOPSSService, Serializable
{
  /**
   * Target of every delegated call. Because it is transient, serialization skips it and readObject
   * fills it again. After the no-argument constructor it stays null until
   * setAuthorizationOPSSService assigns it, so that setter must run before any query.
   */
  private transient AuthorizationOPSSServiceExtended authorizationOPSSService;

  /**
   * Leaves the service reference unset, so the caller must inject it through
   * setAuthorizationOPSSService before making any query.
   */
  public AuthorizationOPSSServiceDelegate() throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote service from the given JNDI template, choosing both the binding name and
   * the lookup style by application server.
   */
  public AuthorizationOPSSServiceDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the raw lookup result goes through PortableRemoteObject.narrow, the RMI-IIOP
      // way to cast a remote stub to an interface. Elsewhere the typed JndiTemplate.lookup with
      // the longer binding name returns the typed object directly.
      if (OIMPlatformFactory.isWebSphere())
      {
        this.authorizationOPSSService = ((AuthorizationOPSSServiceExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.platformservice.api.AuthorizationOPSSServiceRemote"), AuthorizationOPSSServiceExtended.class));
      }
      else
        this.authorizationOPSSService = jndiTemplate.lookup("ejb.stateless.AuthorizationOPSSService#oracle.iam.platformservice.api.AuthorizationOPSSServiceRemote", AuthorizationOPSSServiceExtended.class);
    }
    catch (NamingException e)
    {
      // A failed lookup surfaces as NoSuchServiceException with the NamingException as its cause,
      // so construction fails instead of producing a delegate with no service.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Returns the Map that allowedActionsx produces for the entity. Every query method in this class
   * repeats the steps below, so a change to context handling, exception unwrapping or timing must
   * be made in each of them.
   */
  public Map allowedActions(String entity) throws AccessDeniedException
  {
    // A client context is created only when none is present. An existing context is kept, and that
    // is the one wrapped next.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // If wrapContext throws, the stack trace is printed and context stays null, and the remote
    // call still goes ahead with a null context string.
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // Taken after context setup, so the logged time covers the remote call and its exception
    // handling only. For example, a start of 1000 ms and a finish at 1045 ms logs TIME:[45].
    long startTime = System.currentTimeMillis();
    try
    {
      return this.authorizationOPSSService.allowedActionsx(entity, context);
    } catch (EJBException e) {
      // The container wraps unchecked bean exceptions in EJBException, so rethrowing a
      // RuntimeException cause gives the caller the original exception type. A checked cause, or
      // no cause at all (instanceof is false for null), leaves the EJBException itself to be
      // rethrown.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      // Runs after both a normal return and a thrown exception, so failed calls are timed as well.
      // Nothing beyond the logger lookup happens unless FINE is enabled for the
      // "oracle.iam.clientperf" logger.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        // This Exception is created only to capture the current call stack. Frame 0 is this
        // method, whose class name contains no ".ui.", so the scan moves outward through the
        // callers.
        Exception e = new Exception();
        StackTraceElement[] stackTrace = e.getStackTrace();
        StackTraceElement callerStack = null;
        // The loop stops at the first, innermost frame whose class name contains ".ui.". If no
        // frame matches, callerStack stays null and the log shows "NON-UI Class" and "NON-UI
        // Method".
        for (int i = 0; (i < stackTrace.length) && (callerStack == null); i++) {
          StackTraceElement currentStackTrace = stackTrace[i];
          if (currentStackTrace.getClassName().contains(".ui.")) {
            callerStack = currentStackTrace;
          }
        }
        // Placeholders {0} to {4} receive, in order, the API method name, the fixed label
        // "authorizationOPSSService", the UI caller's class, its method, and the elapsed
        // milliseconds.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "allowedActions", 
          "authorizationOPSSService", 
          callerStack != null ? callerStack.getClassName() : 
          "NON-UI Class", callerStack != null ? callerStack.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    } 
  }

  /**
   * Checks an action on a resource type with no resource id, through the four-argument hasAccessx.
   * Every hasAccess overload logs the same "hasAccess" label, so a perf entry does not show which
   * overload ran.
   */
  public AuthorizationResult hasAccess(String entity, PolicyConstants.Resources resource, PolicyConstants.Actions action)
    throws AccessDeniedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The context string is passed last, after the caller's arguments, matching the parameter
      // order of the interface method.
      return this.authorizationOPSSService.hasAccessx(entity, resource, action, context);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackTrace = e.getStackTrace();
        StackTraceElement callerStack = null;
        for (int i = 0; (i < stackTrace.length) && (callerStack == null); i++) {
          StackTraceElement currentStackTrace = stackTrace[i];
          if (currentStackTrace.getClassName().contains(".ui.")) {
            callerStack = currentStackTrace;
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "hasAccess", 
          "authorizationOPSSService", 
          callerStack != null ? callerStack.getClassName() : 
          "NON-UI Class", callerStack != null ? callerStack.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    } 
  }

  /**
   * Adds a specific resourceId and forwards it, together with the Actions value, to the
   * five-argument hasAccessx.
   */
  public AuthorizationResult hasAccess(String entity, PolicyConstants.Resources resource, String resourceId, PolicyConstants.Actions action)
    throws AccessDeniedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return this.authorizationOPSSService.hasAccessx(entity, resource, resourceId, action, context);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackTrace = e.getStackTrace();
        StackTraceElement callerStack = null;
        for (int i = 0; (i < stackTrace.length) && (callerStack == null); i++) {
          StackTraceElement currentStackTrace = stackTrace[i];
          if (currentStackTrace.getClassName().contains(".ui.")) {
            callerStack = currentStackTrace;
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "hasAccess", 
          "authorizationOPSSService", 
          callerStack != null ? callerStack.getClassName() : 
          "NON-UI Class", callerStack != null ? callerStack.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    } 
  }

  /**
   * Passes operationContext through unchanged in place of an Actions value. The interface overload
   * is chosen by that declared parameter type.
   */
  public AuthorizationResult hasAccess(String entity, PolicyConstants.Resources resource, String resourceId, OperationContext operationContext) throws AccessDeniedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return this.authorizationOPSSService.hasAccessx(entity, resource, resourceId, operationContext, context);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackTrace = e.getStackTrace();
        StackTraceElement callerStack = null;
        for (int i = 0; (i < stackTrace.length) && (callerStack == null); i++) {
          StackTraceElement currentStackTrace = stackTrace[i];
          if (currentStackTrace.getClassName().contains(".ui.")) {
            callerStack = currentStackTrace;
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "hasAccess", 
          "authorizationOPSSService", 
          callerStack != null ? callerStack.getClassName() : 
          "NON-UI Class", callerStack != null ? callerStack.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    } 
  }

  /**
   * Carries an extra parameters Map, which is forwarded ahead of the wrapped context to the
   * six-argument hasAccessx.
   */
  public AuthorizationResult hasAccess(String entity, PolicyConstants.Resources resource, String resourceId, PolicyConstants.Actions action, Map parameters) throws AccessDeniedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return this.authorizationOPSSService.hasAccessx(entity, resource, resourceId, action, parameters, context);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackTrace = e.getStackTrace();
        StackTraceElement callerStack = null;
        for (int i = 0; (i < stackTrace.length) && (callerStack == null); i++) {
          StackTraceElement currentStackTrace = stackTrace[i];
          if (currentStackTrace.getClassName().contains(".ui.")) {
            callerStack = currentStackTrace;
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "hasAccess", 
          "authorizationOPSSService", 
          callerStack != null ? callerStack.getClassName() : 
          "NON-UI Class", callerStack != null ? callerStack.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    } 
  }

  /**
   * Checks one action over a list of resource ids in a single remote call. The list is passed on
   * as given, with no null or empty check here.
   */
  public AuthorizationResult bulkHasAccess(String entity, PolicyConstants.Resources resource, List resourceIds, PolicyConstants.Actions action) throws AccessDeniedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return this.authorizationOPSSService.bulkHasAccessx(entity, resource, resourceIds, action, context);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
     if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackTrace = e.getStackTrace();
        StackTraceElement callerStack = null;
        for (int i = 0; (i < stackTrace.length) && (callerStack == null); i++) {
          StackTraceElement currentStackTrace = stackTrace[i];
          if (currentStackTrace.getClassName().contains(".ui.")) {
            callerStack = currentStackTrace;
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "bulkHasAccess", 
          "authorizationOPSSService", 
          callerStack != null ? callerStack.getClassName() : 
          "NON-UI Class", callerStack != null ? callerStack.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    } 
  }

  /**
   * Works like the bulk check above but also takes a parameters Map, which is forwarded just
   * before the context string.
   */
  public AuthorizationResult bulkHasAccess(String entity, PolicyConstants.Resources resource, List resourceIds, PolicyConstants.Actions action, Map parameters) throws AccessDeniedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return this.authorizationOPSSService.bulkHasAccessx(entity, resource, resourceIds, action, parameters, context);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackTrace = e.getStackTrace();
        StackTraceElement callerStack = null;
        for (int i = 0; (i < stackTrace.length) && (callerStack == null); i++) {
          StackTraceElement currentStackTrace = stackTrace[i];
          if (currentStackTrace.getClassName().contains(".ui.")) {
            callerStack = currentStackTrace;
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "bulkHasAccess", 
          "authorizationOPSSService", 
          callerStack != null ? callerStack.getClassName() : 
          "NON-UI Class", callerStack != null ? callerStack.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    } 
  }

  /**
   * Checks a relationship action between two id lists of two resource types in one remote call.
   * ignoreStatus is forwarded unchanged, and the call is logged as "bulkHasAccessRelationship".
   */
  public AuthorizationResult bulkHasAccessRelationship(String entityId1, PolicyConstants.Resources resourceType1, List resourceId1List, PolicyConstants.Resources resourceType2, List resourceId2List, PolicyConstants.Actions relationship, boolean ignoreStatus)
    throws AccessDeniedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return this.authorizationOPSSService.bulkHasAccessRelationshipx(entityId1, resourceType1, resourceId1List, resourceType2, resourceId2List, relationship, ignoreStatus, context);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackTrace = e.getStackTrace();
        StackTraceElement callerStack = null;
        for (int i = 0; (i < stackTrace.length) && (callerStack == null); i++) {
          StackTraceElement currentStackTrace = stackTrace[i];
          if (currentStackTrace.getClassName().contains(".ui.")) {
            callerStack = currentStackTrace;
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "bulkHasAccessRelationship", 
          "authorizationOPSSService", 
          callerStack != null ? callerStack.getClassName() : 
          "NON-UI Class", callerStack != null ? callerStack.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Single-pair form of the relationship check: one id for each of the two resource types, logged
   * as "hasAccessRelationship".
   */
  public AuthorizationResult hasAccessRelationship(String entity1, PolicyConstants.Resources resourceType1, String resourceId1, PolicyConstants.Resources resourceType2, String resourceId2, PolicyConstants.Actions relationship)
    throws AccessDeniedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return this.authorizationOPSSService.hasAccessRelationshipx(entity1, resourceType1, resourceId1, resourceType2, resourceId2, relationship, context);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackTrace = e.getStackTrace();
        StackTraceElement callerStack = null;
        for (int i = 0; (i < stackTrace.length) && (callerStack == null); i++) {
          StackTraceElement currentStackTrace = stackTrace[i];
          if (currentStackTrace.getClassName().contains(".ui.")) {
            callerStack = currentStackTrace;
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "hasAccessRelationship", 
          "authorizationOPSSService", 
          callerStack != null ? callerStack.getClassName() : 
          "NON-UI Class", callerStack != null ? callerStack.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    } 
  }

  /**
   * Unlike the one-argument allowedActions, which returns a Map, this overload narrows the query
   * to one resource type and returns a List. Both overloads log under "allowedActions".
   */
  public List allowedActions(String entity, PolicyConstants.Resources resourceType) throws AccessDeniedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return this.authorizationOPSSService.allowedActionsx(entity, resourceType, context);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackTrace = e.getStackTrace();
        StackTraceElement callerStack = null;
        for (int i = 0; (i < stackTrace.length) && (callerStack == null); i++) {
          StackTraceElement currentStackTrace = stackTrace[i];
          if (currentStackTrace.getClassName().contains(".ui.")) {
            callerStack = currentStackTrace;
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "allowedActions", 
          "authorizationOPSSService", 
          callerStack != null ? callerStack.getClassName() : 
          "NON-UI Class", callerStack != null ? callerStack.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    } 
  }

  /**
   * Injection point for delegates built with the no-argument constructor; it also replaces a
   * service found by lookup. No null check is made.
   */
  public void setAuthorizationOPSSService(AuthorizationOPSSServiceExtended authorizationOPSSServiceExtended)
  {
    this.authorizationOPSSService = authorizationOPSSServiceExtended;
  }

  /**
   * After defaultReadObject restores the non-transient state, the transient service is set to the
   * Spring bean "AuthorizationOPSSServiceEJB". A deserialized delegate therefore uses that bean,
   * whatever it held before serialization.
   */
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
  {
    stream.defaultReadObject();
    this.authorizationOPSSService = SpringBeanFactory.getBean("AuthorizationOPSSServiceEJB", AuthorizationOPSSServiceExtended.class);
  }
}
