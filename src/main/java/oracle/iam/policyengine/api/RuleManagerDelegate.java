/*
 * Client-side proxy for rule management. Each public operation forwards to the remote rule manager
 * method of the same name plus an x suffix, and appends the string returned by
 * ContextManager.wrapContext as the last argument. Every operation runs the same steps in order.
 * It makes sure a thread context exists, wraps it, records a start time, and makes the remote
 * call. It then unwraps an EJBException whose cause is a runtime exception. In a finally block it
 * logs the elapsed time at FINE, with the first calling frame from a class whose name contains
 * .ui.. The only shared state is the transient remote reference, which must be set before any
 * operation runs.
 */
package oracle.iam.policyengine.api;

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

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.exception.EntityAlreadyExistsException;
import oracle.iam.platform.entitymgr.exception.EntityCreateException;
import oracle.iam.platform.entitymgr.exception.EntityDeleteException;
import oracle.iam.platform.entitymgr.exception.EntityLockException;
import oracle.iam.platform.entitymgr.exception.EntityLockedException;
import oracle.iam.platform.entitymgr.exception.EntityModifyException;
import oracle.iam.platform.entitymgr.exception.EntitySearchException;
import oracle.iam.platform.entitymgr.exception.ValidationFailedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.policyengine.exception.EntityDisableException;
import oracle.iam.policyengine.exception.RuleManagerException;
import oracle.iam.policyengine.vo.PolicyType;
import oracle.iam.policyengine.vo.ReturnValue;
import oracle.iam.policyengine.vo.Rule;
import oracle.iam.policyengine.vo.RuleManagerResult;
import oracle.iam.policyengine.vo.ValueObject;

import org.springframework.jndi.JndiTemplate;

/**
 * Implements RuleManager purely by delegation. It is Serializable, but its only field is
 * transient, so none of the default serialized state carries the delegate. readObject rebuilds the
 * delegate on the receiving side.
 */
public class RuleManagerDelegate
  implements RuleManager, Serializable
{
  /**
   * This is the remote rule manager that receives every forwarded call. It is null after the
   * no-arg constructor until setRuleManager runs, and null again after default deserialization
   * until readObject assigns it. If an operation runs while it is null, the forwarding call throws
   * NullPointerException. That exception is not caught, so it propagates after the timing block in
   * finally has run.
   */
  private transient RuleManagerExtended ruleManager;

  /**
   * Creates a delegate with no remote reference. Nothing in the body can throw the declared
   * NoSuchServiceException. The caller must supply the delegate through setRuleManager before any
   * operation is used.
   */
  public RuleManagerDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Obtains the remote bean through the given Spring JndiTemplate. The JNDI name and the lookup
   * style both depend on the platform check below. On success the field is set, and on failure the
   * constructor throws.
   */
  public RuleManagerDelegate(JndiTemplate template)
    throws NoSuchServiceException
  {
    try
    {
      // When OIMPlatformFactory.isWebSphere() is true, the looked-up object is passed through
      // PortableRemoteObject.narrow, which is the RMI-IIOP way to cast a remote stub to the
      // interface. Otherwise a different name is looked up and typed directly by
      // JndiTemplate.lookup(name, requiredType).
      if (OIMPlatformFactory.isWebSphere())
        this.ruleManager = ((RuleManagerExtended)PortableRemoteObject.narrow(template.lookup("oracle.iam.policyengine.api.RuleManagerRemote"), RuleManagerExtended.class));
      else
        this.ruleManager = template.lookup("ejb.stateless.RuleManager#oracle.iam.policyengine.api.RuleManagerRemote", RuleManagerExtended.class);
    }
    catch (NamingException e) {
      
// A failed lookup under either name ends construction with NoSuchServiceException, which wraps the
// NamingException. This path therefore never returns an instance with a null reference.
throw new NoSuchServiceException(e);
    }
  }

  /**
   * Locks the rule with the given key by calling lockx. Its body is the template that every later
   * operation repeats with only the remote method and the log label changed. The step comments
   * here describe all of them.
   */
  public RuleManagerResult lock(String key)
    throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntityLockException
  {
    // Installs a client context on the current thread only when none is present, so that
    // wrapContext has a context to wrap. A context the caller already set is kept unchanged.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Starts as null so that, if wrapping fails, the remote call still goes ahead with a null
    // context argument.
    String context = null;
    try
    {
      // The wrapped string is what carries the caller's context across the remote boundary. The
      // remote method receives it as its final parameter.
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // A wrapping failure is only printed to standard error and is not rethrown. The operation
      // continues with context still null.
      e.printStackTrace();
    }
    // The start time is taken after the context is prepared. The logged time therefore covers the
    // remote call and its exception handling, but not the context setup above.
    long starttime = System.currentTimeMillis();
    try
    {
      // Only EJBException is caught below. Declared checked exceptions from lockx, such as
      // EntityLockException, therefore reach the caller untouched.
      return this.ruleManager.lockx(key, context);
    }
    catch (EJBException e)
    {
      // When the container wraps a runtime failure in EJBException, the cause is rethrown. The
      // caller then sees, for example, an IllegalStateException instead of the wrapper.
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }
      // An EJBException whose cause is checked, or null, is rethrown unchanged, because instanceof
      // is false for a null cause.
      throw e;
    }
    finally
    {
      // This block runs in finally, so timing is logged after a successful return and after any
      // exception alike. The logger is fetched by name on every call.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      // The stack walk below is costly, so it runs only when FINE is enabled for this logger.
      // Otherwise the finally block does no work.
      if (logger.isLoggable(Level.FINE))
      {
        // This exception is never thrown. It only captures the current call stack, whose first
        // element is this delegate method itself.
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        // The walk stops at the first frame whose class name contains .ui., so later matches are
        // ignored. For example, with frames RuleManagerDelegate.lock, a.ui.RuleBean.save and
        // a.ui.Page.submit, i ends at 2 and e is RuleBean.save.
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        // The message fields are the operation name, a fixed delegate label, the chosen UI class
        // and method, and the elapsed milliseconds. When no frame matched, placeholder text
        // replaces the UI class and method. For example, a start time of 1000 and a current time
        // of 1042 log TIME:[42].
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "lock", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Deletes the rule with the given key through deletex. The context preparation, error unwrapping
   * and timing steps are the same as in lock.
   */
  public RuleManagerResult delete(String key)
    throws EntityDeleteException, NoSuchEntityException, AccessDeniedException, ValidationFailedException, EntityLockedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // Checked exceptions from deletex, including EntityLockedException and
      // EntityDeleteException, are not caught and reach the caller as they are.
      return this.ruleManager.deletex(key, context);
    }
    catch (EJBException e)
    {
      // A runtime cause inside EJBException is surfaced directly, so callers of delete never need
      // to catch EJBException for runtime failures.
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        // Entries for this call are logged with the label delete, which keeps them apart from the
        // other operations in the same logger.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Searches rules by criteria and returns the list produced by searchx. The attribute set and the
   * parameter map are forwarded without being inspected here.
   */
  public List search(SearchCriteria searchcriteria, Set attributes, Map params)
    throws EntitySearchException, AccessDeniedException, NoSuchEntityException, ValidationFailedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // The raw List is handed back as it is. Its element type and its content for an empty match
      // are decided by searchx.
      return this.ruleManager.searchx(searchcriteria, attributes, params, context);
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "search", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Creates a rule through createx and returns the result object from the remote side. The Rule
   * argument is forwarded without checks.
   */
  public RuleManagerResult create(Rule rule)
    throws ValidationFailedException, EntityAlreadyExistsException, EntityCreateException, AccessDeniedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // An EntityAlreadyExistsException or EntityCreateException raised by createx propagates
      // unchanged, because only EJBException is intercepted.
      return this.ruleManager.createx(rule, context);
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "create", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Disables the rule with the given key through disablex. The caller's context and the timing
   * steps are handled as in lock.
   */
  public RuleManagerResult disable(String key)
    throws ValidationFailedException, EntityDisableException, NoSuchEntityException, AccessDeniedException, EntitySearchException, EntityModifyException, EntityLockedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // The declared exceptions from disablex propagate unchanged. These are
      // EntityDisableException, EntitySearchException, EntityModifyException and
      // EntityLockedException, among others.
      return this.ruleManager.disablex(key, context);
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "disable", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Enables the rule with the given key through enablex. It declares the same exception list as
   * disable, including EntityDisableException.
   */
  public RuleManagerResult enable(String key)
    throws ValidationFailedException, EntityDisableException, NoSuchEntityException, AccessDeniedException, EntitySearchException, EntityModifyException, EntityLockedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // A null key or other bad input is forwarded as it is. Any resulting
      // ValidationFailedException comes from enablex, not from this delegate.
      return this.ruleManager.enablex(key, context);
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "enable", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Releases the lock on the rule with the given key through unlockx. It is the counterpart of
   * lock and declares the same exceptions.
   */
  public RuleManagerResult unlock(String key)
    throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntityLockException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // If unlockx fails with a runtime cause, that cause is thrown after the timing entry
      // labelled unlock has been logged.
      return this.ruleManager.unlockx(key, context);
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "unlock", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Evaluates a rule against a value object for the given policy type through evaluatex, and
   * returns the ValueObject that call produces.
   */
  public ValueObject evaluate(Rule rule, ValueObject vo, PolicyType type)
    throws RuleManagerException, AccessDeniedException, NoSuchEntityException, EntitySearchException, ValidationFailedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // All three inputs are forwarded without checks. RuleManagerException and the other declared
      // checked exceptions come straight from evaluatex.
      return this.ruleManager.evaluatex(rule, vo, type, context);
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "evaluate", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Fetches one rule by key, limited to the requested attributes, through getDetailsx.
   */
  public Rule getDetails(String key, Set attributes)
    throws NoSuchEntityException, AccessDeniedException, EntitySearchException, ValidationFailedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // Whether the Rule returned by getDetailsx is fully populated depends on the attributes set
      // passed in. This delegate does not alter it.
      return this.ruleManager.getDetailsx(key, attributes, context);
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDetails", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Applies the changes held in the Rule to the stored rule through modifyx, and returns that
   * call's result.
   */
  public RuleManagerResult modify(Rule rule)
    throws ValidationFailedException, EntityModifyException, NoSuchEntityException, AccessDeniedException, EntityLockedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // EntityLockedException from modifyx reaches the caller directly, as do the other declared
      // checked exceptions.
      return this.ruleManager.modifyx(rule, context);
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "modify", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Lists the policies the given rule is assigned to; attributes and parameters are passed through
   * unchanged.
   */
  public List getAssignedPolicies(String ruleId, Set attributes, HashMap configParams)
    throws RuleManagerException, EntitySearchException, AccessDeniedException, NoSuchEntityException, ValidationFailedException
  {
    // The same context guard runs here, so calls from a thread without a context still send one to
    // getAssignedPoliciesx.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // The configParams HashMap is handed over as given.
      return this.ruleManager.getAssignedPoliciesx(ruleId, attributes, configParams, context);
    }
    catch (EJBException e)
    {
      // Only EJBException is intercepted. RuleManagerException and the other checked exceptions
      // from getAssignedPoliciesx pass straight through.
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        // Logged under the label getAssignedPolicies, using the same first-match UI frame search
        // as lock.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAssignedPolicies", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }

  }

  /**
   * Reads one return value of a rule by its id, restricted to the attributes.
   */
  public ReturnValue getReturnValue(String ruleId, String returnValueId, Set attributes)
    throws NoSuchEntityException, EntitySearchException, ValidationFailedException
  {
    // The three lookup arguments are not read here. A missing rule or return value is reported by
    // getReturnValuex through NoSuchEntityException.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // Forwards the rule id, return value id and attributes with the wrapped context.
      return this.ruleManager.getReturnValuex(ruleId, returnValueId, attributes, context);
    }
    catch (EJBException e)
    {
      // A runtime cause is rethrown as is, and an EJBException with any other cause is rethrown
      // unchanged.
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getReturnValue", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }

  }

  /**
   * Lists a rule's return values matching the criteria, filtered and sorted on the server.
   */
  public List getReturnValues(String ruleId, SearchCriteria searchcriteria, Set attributes, HashMap configParams)
    throws NoSuchEntityException, EntitySearchException, ValidationFailedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // The rule id, criteria, attribute set and config map all go to getReturnValuesx, followed
      // by the context. None of them is inspected on this side.
      return this.ruleManager.getReturnValuesx(ruleId, searchcriteria, attributes, configParams, context);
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        // The timing entry is labelled getReturnValues, which distinguishes it from the
        // single-value lookup above.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getReturnValues", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }

  }

  /**
   * Adds one return value to a rule. It returns nothing; failure shows only as an exception.
   */
  public void addReturnValue(String ruleId, ReturnValue returnval)
    throws NoSuchEntityException, EntityModifyException, ValidationFailedException, EntityLockedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // There is no result to return, so the try block holds just the call. The finally block logs
      // the time whether addReturnValuex completes or throws.
      this.ruleManager.addReturnValuex(ruleId, returnval, context);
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addReturnValue", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Adds a set of return values to a rule in one remote call.
   */
  public void addReturnValues(String ruleId, Set returnvalues)
    throws NoSuchEntityException, EntityModifyException, ValidationFailedException, EntityLockedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // The set is passed as one argument. An empty or null set reaches addReturnValuesx
      // unchanged, and that method decides how to handle it.
      this.ruleManager.addReturnValuesx(ruleId, returnvalues, context);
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addReturnValues", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Modifies one existing return value of a rule.
   */
  public void modifyReturnValue(String ruleId, ReturnValue returnval)
    throws NoSuchEntityException, ValidationFailedException, EntityModifyException, EntityLockedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // Forwards the rule id and value with the wrapped context.
      this.ruleManager.modifyReturnValuex(ruleId, returnval, context);
    }
    catch (EJBException e)
    {
      // EntityLockedException, EntityModifyException and the other declared exceptions from
      // modifyReturnValuex are not caught here.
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "modifyReturnValue", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Modifies several return values of a rule in one remote call.
   */
  public void modifyReturnValues(String ruleId, Set returnvalues)
    throws NoSuchEntityException, ValidationFailedException, EntityModifyException, EntityLockedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // Forwards the rule id and set with the wrapped context.
      this.ruleManager.modifyReturnValuesx(ruleId, returnvalues, context);
    }
    catch (EJBException e)
    {
      // An EJBException from the batch call is unwrapped exactly as it is for the single-value
      // variant.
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "modifyReturnValues", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Removes one return value of a rule by its id.
   */
  public void removeReturnValue(String ruleId, String returnValueId)
    throws NoSuchEntityException, EntityModifyException, EntityLockedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // Forwards the rule id and return value id with the wrapped context.
      this.ruleManager.removeReturnValuex(ruleId, returnValueId, context);
    }
    catch (EJBException e)
    {
      // A runtime cause raised by removeReturnValuex surfaces directly to the caller, and any
      // other EJBException is rethrown unchanged.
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeReturnValue", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Removes the return values with the listed ids from a rule in one remote call.
   */
  public void removeReturnValues(String ruleId, List returnValueIds)
    throws NoSuchEntityException, EntityModifyException, EntityLockedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // Forwards the rule id and id list with the wrapped context.
      this.ruleManager.removeReturnValuesx(ruleId, returnValueIds, context);
    }
    catch (EJBException e)
    {
      // The id list is forwarded as given, so its order and any duplicates reach
      // removeReturnValuesx untouched.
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeReturnValues", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Replaces a rule's return values with the given list. It declares only RuleManagerException;
   * other failures reach the caller as runtime exceptions.
   */
  public void replaceReturnValues(String ruleId, List returnvalues)
    throws RuleManagerException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long starttime = System.currentTimeMillis();
    try
    {
      // Forwards the rule id and list with the wrapped context.
      this.ruleManager.replaceReturnValuesx(ruleId, returnvalues, context);
    }
    catch (EJBException e)
    {
      // A runtime cause is unwrapped here just as in the other operations, so it reaches the
      // caller without the EJBException wrapper.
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
        Throwable t = new Exception();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement e = null;
        int i = 0;
        while ((i < stackTrace.length) && (e == null))
        {
          if (stackTrace[i].getClassName().contains(".ui."))
          {
            e = stackTrace[i];
          }
          ++i;
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "replaceReturnValues", "ruleManager", e != null ? e.getClassName() : "NON-UI Class", e != null ? e.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - starttime) });
      }
    }
  
}

  /**
   * Assigns the remote reference directly. This is the only way to make a delegate built with the
   * no-arg constructor usable. It also replaces any reference set by the JNDI constructor or by
   * readObject.
   */
  public void setRuleManager(RuleManagerExtended ruleManager)
  {
    this.ruleManager = ruleManager;
  }

  /**
   * Custom deserialization hook. After the default fields are read, the transient reference is set
   * to the bean named RuleManagerEJB from SpringBeanFactory, not to whatever reference the sending
   * side held.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // The default fields must be consumed from the stream before the delegate is assigned. This
    // instance carries no non-transient state, so the step only keeps the stream consistent.
    in.defaultReadObject();

    this.ruleManager = SpringBeanFactory.getBean("RuleManagerEJB", RuleManagerExtended.class);
  }
}
