/*
 * Client-side wrapper that sends every policy-type query to a remote manager found through JNDI,
 * attaching the caller's context and timing each call. Each public query method follows the same
 * sequence: make sure a client context exists, get its string form from
 * ContextManager.wrapContext, call the matching "x" method on the remote reference with that
 * string as the last argument, replace an EJBException by its RuntimeException cause, and log the
 * elapsed time at FINE. The remote reference is the only state. It is set by the JNDI constructor,
 * by setPolicyTypeManager, or from a Spring bean after deserialization. An instance built with the
 * no-argument constructor needs setPolicyTypeManager before any query.
 */
package oracle.iam.policyengine.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.exception.EntitySearchException;
import oracle.iam.platform.entitymgr.exception.ValidationFailedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.policyengine.exception.PolicyTypeManagerException;
import oracle.iam.policyengine.vo.PolicyType;

import org.springframework.jndi.JndiTemplate;

/**
 * Serializable, but the remote reference is not written out; readObject rebuilds it so that a
 * deserialized delegate can still make calls.
 */
public class PolicyTypeManagerDelegate
  implements PolicyTypeManager, Serializable
{
  /**
   * Target of every query. It stays null after the no-argument constructor until
   * setPolicyTypeManager runs, so a query made before then ends in a NullPointerException at the
   * remote call. It is transient, so readObject obtains it again instead of reading it from the
   * stream.
   */
  private transient PolicyTypeManagerExtended policyTypeManager;

  /**
   * Leaves the remote reference unset; the declared NoSuchServiceException is never thrown here.
   */
  public PolicyTypeManagerDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Looks up the remote manager through the given JNDI template. Any NamingException is rethrown
   * as NoSuchServiceException, so callers see one exception type whatever went wrong with the
   * lookup.
   */
  public PolicyTypeManagerDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the bare remote interface name is looked up and the result is converted with
      // PortableRemoteObject.narrow, the RMI-IIOP way to turn a looked-up object into an interface
      // type. On other servers the typed lookup uses the "ejb.stateless...#interface" binding
      // name.
      if (OIMPlatformFactory.isWebSphere()) {
        Object obj = PortableRemoteObject.narrow(
          jndiTemplate.lookup("oracle.iam.policyengine.api.PolicyTypeManagerRemote"),
          PolicyTypeManagerExtended.class);

        // narrow has already checked the type against PolicyTypeManagerExtended, so this cast only
        // changes the static type.
        this.policyTypeManager = (PolicyTypeManagerExtended)obj;
      } else {
        // JndiTemplate's typed lookup checks the bound object against PolicyTypeManagerExtended
        // and reports a mismatch as a NamingException.
        this.policyTypeManager = jndiTemplate.lookup(
          "ejb.stateless.PolicyTypeManager#oracle.iam.policyengine.api.PolicyTypeManagerRemote",
          PolicyTypeManagerExtended.class);
      }
    }
    catch (NamingException e)
    {
      // Covers a missing binding and, on the non-WebSphere branch, a binding of the wrong type as
      // well.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Runs an entity search on the remote manager through searchx. The arguments go through
   * unchanged with the wrapped context appended, and the remote list is returned as it comes.
   */
  public List search(SearchCriteria criteria, Set attrsToFetch, Map caseInsensitiveMap)
    throws EntitySearchException, AccessDeniedException, NoSuchEntityException, ValidationFailedException
  {
    // A client context is set up only when ContextManager has none, so a context the caller
    // already has is kept and forwarded.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Stays null if wrapping fails. In that case the error is printed to standard error and the
    // remote call still goes ahead with a null context string.
    String wrappedCtx = null;
    try {
      wrappedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Taken before the remote call and read in finally, so the logged time covers the whole round
    // trip, including calls that end in an exception.
    long startTime = System.currentTimeMillis();

    // Every checked exception that searchx declares propagates unchanged; only EJBException is
    // handled below.
    try { List result = this.policyTypeManager.searchx(criteria, attrsToFetch, caseInsensitiveMap, wrappedCtx);

      return result; } catch (javax.ejb.EJBException e) { Throwable cause = e.getCause();
      // When an EJBException's cause is a RuntimeException, that cause is thrown in place of the
      // wrapper, so callers catch the unchecked exception itself.
      if ((cause != null) && (cause instanceof RuntimeException)) throw ((RuntimeException)cause);

      // A checked or null cause is not unwrapped: the original EJBException is rethrown.
      throw e; }
    finally { Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

      // The stack walk and the message are built only when FINE is enabled on
      // "oracle.iam.clientperf", so ordinary calls pay only for the logger lookup.
      if (perfLogger.isLoggable(Level.FINE)) {
        // A fresh Exception captures the current call stack. Frame 0 is this method, so the walk
        // moves outward toward the callers.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();

        StackTraceElement methodInfo = null;
        // Stops at the first frame whose class name contains ".ui.", which is the nearest matching
        // caller. For the stack search → a.ui.Page.load → …, methodInfo becomes the a.ui.Page.load
        // frame. If no frame matches, methodInfo stays null.
        for (int i = 0; (i < stackTrace.length) && (methodInfo == null); i++)
        {
          if (!stackTrace[i].getClassName().contains(".ui."))
            continue;
          methodInfo = stackTrace[i];
        }
        // The arguments fill {0}..{4}: the API method name, "policyTypeManager", the UI class and
        // method ("NON-UI Class"/"NON-UI Method" when no frame matched), and the elapsed
        // milliseconds. For example, a call that starts at 1000 and finishes at 1250 logs
        // TIME:[250].
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "search", "policyTypeManager", methodInfo != null ? methodInfo.getClassName() : "NON-UI Class", methodInfo != null ? methodInfo.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Passes uid and paths to getDetailsx with the wrapped context appended and returns its
   * PolicyType. Context setup, exception unwrapping and timing work as in search.
   */
  public PolicyType getDetails(String uid, Set paths)
    throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntitySearchException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String wrappedCtx = null;
    try {
      wrappedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try { PolicyType result = this.policyTypeManager.getDetailsx(uid, paths, wrappedCtx);

      return result; } catch (javax.ejb.EJBException e) { Throwable cause = e.getCause();
      if ((cause != null) && (cause instanceof RuntimeException)) throw ((RuntimeException)cause);

      throw e; }
    finally { Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();

        StackTraceElement methodInfo = null;
        for (int i = 0; (i < stackTrace.length) && (methodInfo == null); i++)
        {
          if (!stackTrace[i].getClassName().contains(".ui."))
            continue;
          methodInfo = stackTrace[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDetails", "policyTypeManager", methodInfo != null ? methodInfo.getClassName() : "NON-UI Class", methodInfo != null ? methodInfo.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards policyTypeKey to the two-argument getAllowedAttributePathElementsx. The interface
   * calls that parameter expression, but the key is passed as it is.
   */
  public List getAllowedAttributePathElements(String policyTypeKey)
    throws PolicyTypeManagerException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String wrappedCtx = null;
    try {
      wrappedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try { List result = this.policyTypeManager.getAllowedAttributePathElementsx(policyTypeKey, wrappedCtx);

      return result; } catch (javax.ejb.EJBException e) { Throwable cause = e.getCause();
      if ((cause != null) && (cause instanceof RuntimeException)) throw ((RuntimeException)cause);

      throw e; }
    finally { Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();

        StackTraceElement methodInfo = null;
        for (int i = 0; (i < stackTrace.length) && (methodInfo == null); i++)
        {
          if (!stackTrace[i].getClassName().contains(".ui."))
            continue;
          methodInfo = stackTrace[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAllowedAttributePathElements", "policyTypeManager", methodInfo != null ? methodInfo.getClassName() : "NON-UI Class", methodInfo != null ? methodInfo.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Overload that also passes curElements and configParams through unchanged.
   */
  public List getAllowedAttributePathElements(String policyTypeKey, List curElements, Map configParams)
    throws PolicyTypeManagerException
  {
    // Same steps as the one-argument overload. The perf log uses the same API name for both, so
    // the two overloads cannot be told apart there.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String wrappedCtx = null;
    try {
      wrappedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try { List result = this.policyTypeManager.getAllowedAttributePathElementsx(policyTypeKey, curElements, configParams, wrappedCtx);

      return result; } catch (javax.ejb.EJBException e) { Throwable cause = e.getCause();
      if ((cause != null) && (cause instanceof RuntimeException)) throw ((RuntimeException)cause);

      throw e; }
    finally { Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();

        StackTraceElement methodInfo = null;
        for (int i = 0; (i < stackTrace.length) && (methodInfo == null); i++)
        {
          if (!stackTrace[i].getClassName().contains(".ui."))
            continue;
          methodInfo = stackTrace[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAllowedAttributePathElements", "policyTypeManager", methodInfo != null ? methodInfo.getClassName() : "NON-UI Class", methodInfo != null ? methodInfo.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards policyTypeKey to getAllowedReturnAttributePathElementsx with only the wrapped context
   * added.
   */
  public List getAllowedReturnAttributePathElements(String policyTypeKey)
    throws PolicyTypeManagerException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String wrappedCtx = null;
    try {
      wrappedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try { List result = this.policyTypeManager.getAllowedReturnAttributePathElementsx(policyTypeKey, wrappedCtx);

      return result; } catch (javax.ejb.EJBException e) { Throwable cause = e.getCause();
      if ((cause != null) && (cause instanceof RuntimeException)) throw ((RuntimeException)cause);

      throw e; }
    finally { Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();

        StackTraceElement methodInfo = null;
        for (int i = 0; (i < stackTrace.length) && (methodInfo == null); i++)
        {
          if (!stackTrace[i].getClassName().contains(".ui."))
            continue;
          methodInfo = stackTrace[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAllowedReturnAttributePathElements", "policyTypeManager", methodInfo != null ? methodInfo.getClassName() : "NON-UI Class", methodInfo != null ? methodInfo.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Overload that also passes curElements and configParams through unchanged.
   */
  public List getAllowedReturnAttributePathElements(String policyTypeKey, List curElements, Map configParams)
    throws PolicyTypeManagerException
  {
    // The perf log labels this overload the same as the one-argument form.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String wrappedCtx = null;
    try {
      wrappedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try { List result = this.policyTypeManager.getAllowedReturnAttributePathElementsx(policyTypeKey, curElements, configParams, wrappedCtx);

      return result; } catch (javax.ejb.EJBException e) { Throwable cause = e.getCause();
      if ((cause != null) && (cause instanceof RuntimeException)) throw ((RuntimeException)cause);

      throw e; }
    finally { Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();

        StackTraceElement methodInfo = null;
        for (int i = 0; (i < stackTrace.length) && (methodInfo == null); i++)
        {
          if (!stackTrace[i].getClassName().contains(".ui."))
            continue;
          methodInfo = stackTrace[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAllowedReturnAttributePathElements", "policyTypeManager", methodInfo != null ? methodInfo.getClassName() : "NON-UI Class", methodInfo != null ? methodInfo.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Passes policyTypeKey, curElements, crit and configParams in that order, followed by the wrapped
   * context.
   */
  public List getAllowedAttributeValuePathElements(String policyTypeKey, List curElements, SearchCriteria crit, Map configParams)
    throws PolicyTypeManagerException
  {
    // PolicyTypeManagerException passes straight through. An EJBException whose cause is a
    // RuntimeException is unwrapped as in search.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String wrappedCtx = null;
    try {
      wrappedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try { List result = this.policyTypeManager.getAllowedAttributeValuePathElementsx(policyTypeKey, curElements, crit, configParams, wrappedCtx);

      return result; } catch (javax.ejb.EJBException e) { Throwable cause = e.getCause();
      if ((cause != null) && (cause instanceof RuntimeException)) throw ((RuntimeException)cause);

      throw e; }
    finally { Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();

        StackTraceElement methodInfo = null;
        for (int i = 0; (i < stackTrace.length) && (methodInfo == null); i++)
        {
          if (!stackTrace[i].getClassName().contains(".ui."))
            continue;
          methodInfo = stackTrace[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAllowedAttributeValuePathElements", "policyTypeManager", methodInfo != null ? methodInfo.getClassName() : "NON-UI Class", methodInfo != null ? methodInfo.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards all four arguments to getAllowedReturnAttributeValuePathElementsx in the order they
   * are declared, with the wrapped context last.
   */
  public List getAllowedReturnAttributeValuePathElements(String policyTypeKey, List curElements, SearchCriteria crit, Map configParams)
    throws PolicyTypeManagerException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String wrappedCtx = null;
    try {
      wrappedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try { List result = this.policyTypeManager.getAllowedReturnAttributeValuePathElementsx(policyTypeKey, curElements, crit, configParams, wrappedCtx);

      return result; } catch (javax.ejb.EJBException e) { Throwable cause = e.getCause();
      if ((cause != null) && (cause instanceof RuntimeException)) throw ((RuntimeException)cause);

      throw e; }
    finally { Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();

        StackTraceElement methodInfo = null;
        for (int i = 0; (i < stackTrace.length) && (methodInfo == null); i++)
        {
          if (!stackTrace[i].getClassName().contains(".ui."))
            continue;
          methodInfo = stackTrace[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAllowedReturnAttributeValuePathElements", "policyTypeManager", methodInfo != null ? methodInfo.getClassName() : "NON-UI Class", methodInfo != null ? methodInfo.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards policyTypeKey and attributePath to getPathElementsx; the interface calls the first
   * parameter policyType.
   */
  public List getPathElements(String policyTypeKey, String attributePath)
    throws PolicyTypeManagerException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String wrappedCtx = null;
    try {
      wrappedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try { List result = this.policyTypeManager.getPathElementsx(policyTypeKey, attributePath, wrappedCtx);

      return result; } catch (javax.ejb.EJBException e) { Throwable cause = e.getCause();
      if ((cause != null) && (cause instanceof RuntimeException)) throw ((RuntimeException)cause);

      throw e; }
    finally { Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();

        StackTraceElement methodInfo = null;
        for (int i = 0; (i < stackTrace.length) && (methodInfo == null); i++)
        {
          if (!stackTrace[i].getClassName().contains(".ui."))
            continue;
          methodInfo = stackTrace[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getPathElements", "policyTypeManager", methodInfo != null ? methodInfo.getClassName() : "NON-UI Class", methodInfo != null ? methodInfo.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Follows the same path as getPathElements but calls getReturnPathElementsx and logs under
   * "getReturnPathElements".
   */
  public List getReturnPathElements(String policyTypeKey, String attributePath)
    throws PolicyTypeManagerException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String wrappedCtx = null;
    try {
      wrappedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try { List result = this.policyTypeManager.getReturnPathElementsx(policyTypeKey, attributePath, wrappedCtx);

      return result; } catch (javax.ejb.EJBException e) { Throwable cause = e.getCause();
      if ((cause != null) && (cause instanceof RuntimeException)) throw ((RuntimeException)cause);

      throw e; }
    finally { Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();

        StackTraceElement methodInfo = null;
        for (int i = 0; (i < stackTrace.length) && (methodInfo == null); i++)
        {
          if (!stackTrace[i].getClassName().contains(".ui."))
            continue;
          methodInfo = stackTrace[i];
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getReturnPathElements", "policyTypeManager", methodInfo != null ? methodInfo.getClassName() : "NON-UI Class", methodInfo != null ? methodInfo.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Replaces the remote reference used by every later query, which an instance built with the
   * no-argument constructor needs. The value does not survive serialization because the field is
   * transient.
   */
  public void setPolicyTypeManager(PolicyTypeManagerExtended policyTypeManager)
  {
    this.policyTypeManager = policyTypeManager;
  }

  /**
   * Deserialization hook. The default fields are read first, then the transient reference is
   * fetched again from the Spring bean "PolicyTypeManagerEJB". A deserialized copy therefore uses
   * that bean even if the original got its reference from a JNDI lookup or from
   * setPolicyTypeManager.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    this.policyTypeManager = SpringBeanFactory.getBean(
      "PolicyTypeManagerEJB",
      PolicyTypeManagerExtended.class);
  }
}
