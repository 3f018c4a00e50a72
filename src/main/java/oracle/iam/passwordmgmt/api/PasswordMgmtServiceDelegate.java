/*
 * Gives client code the password policy service by forwarding each call to a remote bean held in a
 * single transient field. Every public operation runs the same sequence. It makes sure a client
 * context exists, turns the current context into a string with ContextManager.wrapContext, and
 * calls the matching bean method whose name ends in x with the original arguments plus that
 * string. It then maps container exceptions back to the runtime exception the bean raised. A
 * finally block writes a timing line to the oracle.iam.clientperf logger when FINE is enabled,
 * naming the innermost caller frame whose class lies in a .ui. package. The bean reference must be
 * set before any operation is called: by the JNDI constructor, by the setter, or by
 * deserialization.
 */
package oracle.iam.passwordmgmt.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.exception.NoSuchPasswordPolicyException;
import oracle.iam.passwordmgmt.vo.PasswordPolicyDescription;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.passwordmgmt.vo.ValidationResult;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * The only instance state is the bean reference. The class is Serializable, but that reference is
 * transient, so readObject has to supply it again after deserialization.
 */
public class PasswordMgmtServiceDelegate implements PasswordMgmtService, Serializable
{
  /**
   * Remote bean that does the real work. Serialization skips it because it is transient. Every
   * operation dereferences it without a null check, so a null value here shows up as a
   * NullPointerException on the first operation called.
   */
  private transient PasswordMgmtServiceExtended passwordMgmtService;
  
  /**
   * Leaves passwordMgmtService null, so an instance built this way needs setPasswordMgmtService
   * before any operation. Nothing in the body can throw, so the throws clause never comes into
   * play here.
   */
  public PasswordMgmtServiceDelegate() throws NoSuchServiceException{}

  /**
   * Resolves the bean through the given JndiTemplate and picks the JNDI name by platform. A
   * NamingException from either lookup is converted to NoSuchServiceException, so callers handle
   * one exception type when the service cannot be found.
   */
  public PasswordMgmtServiceDelegate(JndiTemplate jt)throws NoSuchServiceException {
    try{
      // On WebSphere the lookup uses the bare remote interface name, and the returned stub goes
      // through PortableRemoteObject.narrow, as RMI-IIOP requires before the cast to
      // PasswordMgmtServiceExtended. Elsewhere the mapped name with the #interface suffix is used
      // with Spring's typed lookup, which checks the type and reports a mismatch as a
      // NamingException.
      if (OIMPlatformFactory.isWebSphere())
        this.passwordMgmtService = (PasswordMgmtServiceExtended)PortableRemoteObject.narrow(jt.lookup("oracle.iam.passwordmgmt.api.PasswordMgmtServiceRemote"), PasswordMgmtServiceExtended.class);
      else
        this.passwordMgmtService = jt.lookup("ejb.stateless.PasswordMgmtService#oracle.iam.passwordmgmt.api.PasswordMgmtServiceRemote", PasswordMgmtServiceExtended.class);
    }
    catch (NamingException e) {
      // The NamingException is kept as the cause, so the details of the failed lookup stay
      // available in the stack trace.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Deletes the named policy. The other operations repeat the same steps, changing only the bean
   * call and the log label, so a change to this pattern has to be made in every one of them.
   */
  @Override
  public void delete(String policyName)
  {
    // Sets up a client context only when none is present, so a context the caller already
    // established is kept as it is.
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    // Starts as null and stays null if wrapping fails. The bean call below is still made in that
    // case, with null as the context argument.
    String xContext = null;
    try {
      // The string returned here is the only form in which the caller's context reaches the bean
      // below.
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // A failure to wrap the context is only printed to standard error and is not rethrown, so
      // the operation continues.
      e.printStackTrace();
    }

    // Taken after context setup, so the logged time covers the bean call and the exception mapping
    // but not the wrapping step.
    long partStart = System.currentTimeMillis();
    try
    {
      // The wrapped context goes in as an extra last argument. This is how each x variant of the
      // bean methods receives the caller's context.
      this.passwordMgmtService.deletex(policyName, xContext);
    }
    catch (EJBException e)
    {
      // A runtime failure that the container wrapped is unwrapped, so the caller sees the original
      // type. For example, an IllegalArgumentException raised inside the bean arrives as
      // IllegalArgumentException, not as EJBException.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // If the cause is null, a checked exception or an Error, the EJBException itself is rethrown
      // unchanged.
      throw e;
    } finally {
      // Sits in finally, so the timing line is written on success and on failure alike. The logger
      // is fetched on every call, and everything below is skipped unless FINE is loggable.
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        // Created only to capture the current stack and never thrown. Frame 0 is this method,
        // whose package contains no .ui. segment, so a match can only come from a caller frame.
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        // Stops at the first, innermost, frame whose class name contains .ui.; the check on uiLine
        // ends the loop as soon as one is found.
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        // The parameters fill the message in order: operation label, service label, UI class, UI
        // method and elapsed milliseconds. For a caller a.ui.PolicyPage.remove, with a start of
        // 1000 and the clock at 1250, the line reads API:[delete,passwordMgmtService]
        // UI:[a.ui.PolicyPage,remove] TIME:[250]. If no UI frame is found, NON-UI Class and NON-UI
        // Method are logged instead.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Runs a policy search with the given criteria and returns the bean's raw List as it comes back.
   */
  @Override
  public List search(SearchCriteria criteria)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      // Returning from inside try still runs the finally block after searchx completes, so the
      // logged time includes the whole remote call.
      return this.passwordMgmtService.searchx(criteria, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          // contains matches the segment anywhere in the qualified name. a.ui.Page and
          // a.ui.sub.Page both match, while a.uikit.Page does not, because the dot after ui is
          // required.
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "search", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Search variant that also passes a configuration Map through unread. It logs under the same
   * label, search, as the one-argument overload, so the two cannot be told apart in the timing
   * log.
   */
  @Override
  public List search(SearchCriteria criteria, Map configParams)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      // A fresh context string is produced on every call; the delegate caches nothing between
      // calls.
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.searchx(criteria, configParams, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "search", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Creates a policy and returns the PasswordPolicyInfo produced by createx. Nothing from that
   * result is written back into the argument, so callers read the outcome from the return value.
   */
  @Override
  public PasswordPolicyInfo create(PasswordPolicyInfo policyInfo)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      // A RuntimeException from createx that is not an EJBException is not caught here and
      // propagates unchanged. The finally block still logs its timing.
      return this.passwordMgmtService.createx(policyInfo, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "create", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Updates an existing policy. It returns nothing, so a failure reaches the caller only as an
   * exception, after the mapping below.
   */
  @Override
  public void update(PasswordPolicyInfo policyInfo)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try
    {
      this.passwordMgmtService.updatex(policyInfo, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "update", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Looks up a policy by name and returns whatever getDetailsx returns, including null; no default
   * value is substituted here.
   */
  @Override
  public PasswordPolicyInfo getDetails(String policyName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.getDetailsx(policyName, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDetails", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Asks the bean to reset the password of the user with this id. The id is forwarded as given,
   * with no check for null or empty.
   */
  @Override
  public void resetPassword(String userId)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try
    {
      this.passwordMgmtService.resetPasswordx(userId, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "resetPassword", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * The same reset with an extra Map of parameters, which this class passes through without
   * reading. Both resetPassword overloads log under one label.
   */
  @Override
  public void resetPassword(String userId, Map params)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try
    {
      this.passwordMgmtService.resetPasswordx(userId, params, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "resetPassword", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Resolves the policy for an organization id; the rules for choosing it are applied by the bean,
   * not here.
   */
  @Override
  public PasswordPolicyInfo getApplicablePasswordPolicyForOrg(String orgId)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.getApplicablePasswordPolicyForOrgx(orgId, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getApplicablePasswordPolicyForOrg", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Resolves the policy for a user id and returns the bean's result unchanged.
   */
  @Override
  public PasswordPolicyInfo getApplicablePasswordPolicy(String userId)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.getApplicablePasswordPolicyx(userId, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getApplicablePasswordPolicy", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Same lookup with an extra Boolean isUserLogin flag. Its meaning is defined by the bean, and it
   * is forwarded as is, including null.
   */
  @Override
  public PasswordPolicyInfo getApplicablePasswordPolicy(String userId, Boolean isUserLogin)
  {
    // Logs under the same getApplicablePasswordPolicy label as the one-argument overload.
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.getApplicablePasswordPolicyx(userId, isUserLogin, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getApplicablePasswordPolicy", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Checks a password for a user id and returns the bean's ValidationResult. The char array is
   * handed to the bean as given; this class neither copies nor clears it, so wiping it after the
   * call is left to the caller.
   */
  @Override
  public ValidationResult validatePasswordAgainstPolicy(char[] password, String userId, Locale locale)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      // Arguments keep their order, and a null locale is passed on as null.
      return this.passwordMgmtService.validatePasswordAgainstPolicyx(password, userId, locale, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "validatePasswordAgainstPolicy", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Validation variant with an extra boolean isUserLogin flag that is forwarded unchanged.
   */
  @Override
  public ValidationResult validatePasswordAgainstPolicy(char[] password, String userId, Locale locale, boolean isUserLogin)
  {
    // The flag is a primitive here, so, unlike the Boolean flag in the other isUserLogin
    // overloads, it can never be null.
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.validatePasswordAgainstPolicyx(password, userId, locale, isUserLogin, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "validatePasswordAgainstPolicy", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Validation keyed by a User object instead of an id, with the same context handling, exception
   * mapping and timing as the id-based form.
   */
  @Override
  public ValidationResult validatePasswordAgainstPolicy(char[] password, User user, Locale locale)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.validatePasswordAgainstPolicyx(password, user, locale, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "validatePasswordAgainstPolicy", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Validation with both a User object and a key string. The bean decides how the two are
   * combined.
   */
  @Override
  public ValidationResult validatePasswordAgainstPolicy(char[] password, User user, String key, Locale locale)
  {
    // The four validatePasswordAgainstPolicy overloads share one log label, so their timings
    // appear together in the log.
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.validatePasswordAgainstPolicyx(password, user, key, locale, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "validatePasswordAgainstPolicy", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Forwards to validatePasswordAgainstDefaultPolicyx. It is logged under its own label, unlike
   * the four validatePasswordAgainstPolicy overloads.
   */
  @Override
  public ValidationResult validatePasswordAgainstDefaultPolicy(char[] password, User user, Locale locale)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.validatePasswordAgainstDefaultPolicyx(password, user, locale, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "validatePasswordAgainstDefaultPolicy", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Returns a PasswordPolicyDescription for a User object. Each of the five
   * getApplicablePasswordPolicyDescription overloads maps to a
   * getApplicablePasswordPolicyDescriptionx call with the same arguments plus the context, and all
   * five share one log label.
   */
  @Override
  public PasswordPolicyDescription getApplicablePasswordPolicyDescription(User user)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.getApplicablePasswordPolicyDescriptionx(user, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getApplicablePasswordPolicyDescription", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Id-based form. Java picks between this and the User form from the static argument type, so a
   * bare null argument is ambiguous and needs a cast to compile.
   */
  @Override
  public PasswordPolicyDescription getApplicablePasswordPolicyDescription(String userId)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.getApplicablePasswordPolicyDescriptionx(userId, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getApplicablePasswordPolicyDescription", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Adds a Locale, which is forwarded to the bean unchanged.
   */
  @Override
  public PasswordPolicyDescription getApplicablePasswordPolicyDescription(String userId, Locale locale)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.getApplicablePasswordPolicyDescriptionx(userId, locale, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getApplicablePasswordPolicyDescription", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Names a specific policy. NoSuchPasswordPolicyException is not caught here, so if the bean call
   * throws it, it passes straight to the caller. Only EJBException is intercepted and unwrapped.
   */
  @Override
  public PasswordPolicyDescription getApplicablePasswordPolicyDescription(String userId, String policyName)
    throws NoSuchPasswordPolicyException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      // The policy name is passed as given; this class does not check whether it exists before the
      // call.
      return this.passwordMgmtService.getApplicablePasswordPolicyDescriptionx(userId, policyName, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getApplicablePasswordPolicyDescription", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * The named-policy form with a Locale added; the declared exception passes through in the same
   * way.
   */
  @Override
  public PasswordPolicyDescription getApplicablePasswordPolicyDescription(String userId, String policyName, Locale locale)
    throws NoSuchPasswordPolicyException
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.getApplicablePasswordPolicyDescriptionx(userId, policyName, locale, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getApplicablePasswordPolicyDescription", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Takes no user or organization, only a locale, and returns the description from
   * getSystemDefaultPolicyDescriptionx.
   */
  @Override
  public PasswordPolicyDescription getSystemDefaultPolicyDescription(Locale locale)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.getSystemDefaultPolicyDescriptionx(locale, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSystemDefaultPolicyDescription", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Validates a password against an organization's policy. The parameter order here (orgId, user,
   * password, locale) differs from the other validate methods, which put the password first, and
   * the bean receives the arguments in this same order.
   */
  @Override
  public ValidationResult validatePasswordAgainstPolicyForOrg(String orgId, User user, char[] password, Locale locale)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.validatePasswordAgainstPolicyForOrgx(orgId, user, password, locale, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "validatePasswordAgainstPolicyForOrg", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Returns the policy description for an organization id in the given locale, logged under its
   * own label.
   */
  @Override
  public PasswordPolicyDescription getPasswordPolicyDescriptionForOrg(String orgId, Locale locale)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      return this.passwordMgmtService.getPasswordPolicyDescriptionForOrgx(orgId, locale, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getPasswordPolicyDescriptionForOrg", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Returns the default challenge questions that apply to a user as a raw Map. The isUserLogin flag
   * and locale are forwarded unchanged.
   */
  @Override
  public Map getApplicableDefaultChallengeQuestions(String userId, Boolean isUserLogin, Locale locale)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String xContext = null;
    try {
      xContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long partStart = System.currentTimeMillis();
    try {
      // The Map comes back unchecked from getApplicableDefaultChallengeQuestionsx; this signature
      // fixes neither its key type nor its value type.
      return this.passwordMgmtService.getApplicableDefaultChallengeQuestionsx(userId, isUserLogin, locale, xContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        Exception perfE = new Exception();

        StackTraceElement[] perfStack = perfE.getStackTrace();
        StackTraceElement uiLine = null;
        for (int i = 0; (i < perfStack.length) && (uiLine == null); i++) {
          if (perfStack[i].getClassName().contains(".ui.")) {
            uiLine = perfStack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getApplicableDefaultChallengeQuestions", "passwordMgmtService", uiLine != null ? uiLine.getClassName() : "NON-UI Class", uiLine != null ? uiLine.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - partStart) });
      }
    }
  }

  /**
   * Injects the bean reference, which is the only way to make an instance from the no-argument
   * constructor usable. It replaces any reference set earlier. A null value is accepted and leads
   * to a NullPointerException on the next operation.
   */
  public void setPasswordMgmtService(PasswordMgmtServiceExtended passwordMgmtService) {
	this.passwordMgmtService = passwordMgmtService;
  }

  /**
   * Deserialization hook: restores the serialized state first, then refills the transient bean
   * reference, so a deserialized delegate works without a call to the setter.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
    // Must come first, because the serialization contract expects the default fields to be read
    // before anything else.
    in.defaultReadObject();
    // Fetches the bean registered as PasswordMgmtServiceEJB from SpringBeanFactory. The reference
    // after deserialization therefore comes from that factory, whichever way the instance got its
    // reference before, whether from the JNDI constructor or the setter.
    this.passwordMgmtService = SpringBeanFactory.getBean("PasswordMgmtServiceEJB", PasswordMgmtServiceExtended.class);
  }
}
