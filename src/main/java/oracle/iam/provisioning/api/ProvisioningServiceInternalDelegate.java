/*
 * Forwards provisioning lookups and updates from a client to a remote EJB implementing
 * ProvisioningServiceInternalExtended, whose methods have the same names with a trailing x and
 * take one extra argument, the wrapped caller context. The remote reference comes from one of
 * three places: a JNDI lookup in one constructor, injection through the setter, or
 * SpringBeanFactory when a serialized instance is read back. Each delegating method runs the same
 * sequence. It makes sure the calling thread has a context and wraps it into a string, then starts
 * a timer and calls the remote method with that string appended. An EJBException with a runtime
 * cause is replaced by that cause. Finally the method writes a FINE timing record naming the
 * nearest caller frame in a .ui. package.
 */
package oracle.iam.provisioning.api;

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
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.request.vo.Request;

import org.springframework.jndi.JndiTemplate;

/**
 * Instances can travel through Java serialization with their holders because the remote reference
 * is kept out of the stream and rebuilt in readObject. The delegating methods dereference that
 * reference without checking it, so it must be set before the first call.
 */
public class ProvisioningServiceInternalDelegate
  implements ProvisioningServiceInternal, Serializable
{
  /**
   * Remote service that every delegating method calls. It is transient, so serialization skips it
   * and readObject restores it. It stays null after the no-argument constructor until
   * setProvisioningServiceInternal assigns it.
   */
  private transient ProvisioningServiceInternalExtended provisioningServiceInternal;

  /**
   * Assigns nothing and leaves the remote reference null, so setProvisioningServiceInternal must
   * run before any delegating method is used. The declared NoSuchServiceException matches the
   * lookup constructor, but this body never raises it.
   */
  public ProvisioningServiceInternalDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Looks up the remote EJB once through the given JndiTemplate and keeps it for the life of this
   * instance. The JNDI name and the way the result is typed depend on which platform branch is
   * taken below.
   */
  public ProvisioningServiceInternalDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try {
      // On this branch the binding is looked up under the bare remote-interface name with no type
      // check, so the raw object has to pass through PortableRemoteObject.narrow before it can be
      // used as the interface.
      if (OIMPlatformFactory.isWebSphere()) {
        Object obj = jndiTemplate.lookup("oracle.iam.provisioning.api.ProvisioningServiceInternalRemote");

        // PortableRemoteObject.narrow checks the stub against ProvisioningServiceInternalExtended
        // and returns an object of that type, throwing ClassCastException when it cannot. The
        // surrounding cast only restates the type for the compiler.
        this.provisioningServiceInternal = ((ProvisioningServiceInternalExtended)PortableRemoteObject.narrow(obj, ProvisioningServiceInternalExtended.class));
      } else {
        // Here the bean is bound under a name that joins a bean name and the interface name with
        // #, so Spring's typed lookup is used directly. If the bound object is not of the required
        // type, Spring reports this as a NamingException subclass, which the catch below also
        // converts.
        this.provisioningServiceInternal = jndiTemplate.lookup("ejb.stateless.ProvisioningServiceInternal#oracle.iam.provisioning.api.ProvisioningServiceInternalRemote", ProvisioningServiceInternalExtended.class);
      }

    }
    catch (NamingException ne)
    {
      // Any naming failure, such as a missing binding, reaches the caller as
      // NoSuchServiceException with the NamingException kept as its cause. Construction therefore
      // either ends with a looked-up reference or fails outright.
      throw new NoSuchServiceException(ne);
    }
  }

  /**
   * Forwards the search criteria to findApplicationInstancesx and returns its raw List as
   * received. The steps in this body recur in the other delegating methods, which differ only in
   * the remote method called, the arguments passed and the name written into the timing record.
   */
  public List findApplicationInstances(SearchCriteria searchCriteria) throws AccessDeniedException {
    // A thread that already carries a context keeps it untouched. Only a thread without one gets
    // the client context installed, and this has to happen before the wrap step below reads it.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      // The wrapped context is what crosses the EJB boundary as the last argument of the remote
      // call, carrying the caller's context as a string. It is built once per call, after the
      // context check above.
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // The start time is taken after the context setup, so the logged duration covers the remote
    // call and its exception handling only. Because the log sits in finally, a call that fails is
    // still timed and logged.
    long timeInMillis = System.currentTimeMillis();
    try {
      // The return value is computed before the finally block runs, so the timing record is
      // written after the remote result is already in hand.
      return this.provisioningServiceInternal.findApplicationInstancesx(searchCriteria, wrapedContext);
    } catch (EJBException e) {
      // Runtime failures from a bean reach a client wrapped in EJBException. When the cause is a
      // RuntimeException, that cause is rethrown on its own so callers see the service's own
      // exception type. A null cause fails the instanceof test and falls through to the next line.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      // An EJBException whose cause is absent or checked is passed on unchanged. Checked
      // exceptions declared by the remote method are not caught by this block and reach the caller
      // directly.
      throw e;
    }
    finally
    {
      // The logger lookup and the level test run on every call. The stack capture and message
      // formatting below run only when FINE is enabled for the clientperf logger.
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        // A new Exception is created only to read the current thread's stack. Element 0 is this
        // delegate method, and each later element is a caller further out.
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        // Scans outward from the innermost frame and stops at the first match, so the nearest UI
        // caller wins. For example, frames [ProvisioningServiceInternalDelegate, x.ui.AccountBean,
        // x.ui.Page] select x.ui.AccountBean. A class in x.uix is not matched, because the test
        // needs the dots on both sides.
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        // Fills placeholders {0} to {4} with the API method name, the fixed field label, the UI
        // class and method (or the NON-UI fallbacks) and the elapsed milliseconds. For example, a
        // start time of 1000 and an end time of 1250 are logged as TIME:[250].
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findApplicationInstances", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Fetches one account by numeric id through findProvisionedAccountx and returns the Account the
   * remote call produces. A GenericProvisioningException thrown remotely passes through untouched,
   * while runtime failures are unwrapped from EJBException.
   */
  public Account findProvisionedAccount(long id)
    throws GenericProvisioningException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      // The primitive id is sent by value, and the wrapped context follows it as the second remote
      // argument.
      return this.provisioningServiceInternal.findProvisionedAccountx(id, wrapedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        // The first array entry is this method's own name. A copied method must change this
        // literal, or its timings will be filed under the wrong API.
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findProvisionedAccount", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Passes the policy keys and parameter map to the service unchanged and returns its list. Declared to
   * throw Exception, so callers must handle any checked failure the interface allows.
   */
  public List getEntitlementsForAccessPolicies(List policyKeys, Map parameters) throws Exception {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      // Only EJBException is intercepted below. Because the remote result is returned from inside
      // try, the finally block logs after the list has been obtained and before the caller
      // receives it.
      return this.provisioningServiceInternal.getEntitlementsForAccessPoliciesx(policyKeys, parameters, wrapedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getEntitlementsForAccessPolicies", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Forwards the entitlement list to getRolesForEntitlementsx and returns the raw Map it produces.
   * Keys and values are untyped here, so callers must know the remote side's shape before casting.
   */
  public Map getRolesForEntitlements(List ents) throws AccessDeniedException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      return this.provisioningServiceInternal.getRolesForEntitlementsx(ents, wrapedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRolesForEntitlements", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Passes only the SearchCriteria to findApplicationTypesx and returns its raw List unchanged.
   * The context, timing and exception handling follow findApplicationInstances.
   */
  public List findApplicationTypes(SearchCriteria searchCriteria) throws AccessDeniedException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      return this.provisioningServiceInternal.findApplicationTypesx(searchCriteria, wrapedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findApplicationTypes", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Sends the criteria to findAccountAttributesx and returns the list as received. This body
   * differs from findApplicationTypes only in the remote method and the logged name.
   */
  public List findAccountAttributes(SearchCriteria searchCriteria) throws AccessDeniedException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      return this.provisioningServiceInternal.findAccountAttributesx(searchCriteria, wrapedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findAccountAttributes", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Takes a second argument, the parent attribute name. It is forwarded untouched and sits between
   * the criteria and the wrapped context in the remote parameter order.
   */
  public List findAccountComplexAttributes(SearchCriteria searchCriteria, String parentAttribute) throws AccessDeniedException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      // The parameter order here must match findAccountComplexAttributesx exactly. The two leading
      // arguments are of different types, so swapping them would not compile.
      return this.provisioningServiceInternal.findAccountComplexAttributesx(searchCriteria, parentAttribute, wrapedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findAccountComplexAttributes", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Looks up instance attributes by SearchCriteria through findApplicationInstanceAttributesx and
   * hands back the remote List as received.
   */
  public List findApplicationInstanceAttributes(SearchCriteria searchCriteria) throws AccessDeniedException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      return this.provisioningServiceInternal.findApplicationInstanceAttributesx(searchCriteria, wrapedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findApplicationInstanceAttributes", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Forwards three strings, the application type, the attribute name and a filter, in that order,
   * and returns the raw List of values the remote method produces.
   */
  public List findAccountAttributeValues(String applicationType, String attributeName, String filter) throws AccessDeniedException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      // All three strings share one type, so the compiler cannot catch a change to their order.
      // The order must stay aligned with findAccountAttributeValuesx.
      return this.provisioningServiceInternal.findAccountAttributeValuesx(applicationType, attributeName, filter, wrapedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findAccountAttributeValues", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Returns the remote method's boolean answer for the given user and application keys. Because
   * the result is primitive it is never null, and a failed lookup appears as an exception rather
   * than as false.
   */
  public boolean isAccountRequestPending(String userKey, String applicationKey) throws GenericProvisioningException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      return this.provisioningServiceInternal.isAccountRequestPendingx(userKey, applicationKey, wrapedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isAccountRequestPending", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Takes the same pair of arguments as findAccounts but forwards to searchAccountsx and returns a
   * raw Map instead of a List.
   */
  public Map searchAccounts(SearchCriteria searchCriteria, Map parameters) throws AccessDeniedException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      // The parameter map is passed by reference into the remote call. This class does not copy or
      // inspect it.
      return this.provisioningServiceInternal.searchAccountsx(searchCriteria, parameters, wrapedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "searchAccounts", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Void update that hands one EntitlementInstance to propagateEntitlementToTargetx. Success is
   * signaled only by the absence of an exception.
   */
  public void propagateEntitlementToTarget(EntitlementInstance entInstance) throws GenericProvisioningException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      // The explicit return leaves the try block, but finally still runs first. A successful void
      // call is therefore timed and logged in the same way as one that returns a value.
      this.provisioningServiceInternal.propagateEntitlementToTargetx(entInstance, wrapedContext); return;
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "propagateEntitlementToTarget", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Void update keyed by a numeric account id, delegated to updateAccountWithAppInstanceAndTypex.
   * Nothing is returned to the caller.
   */
  public void updateAccountWithAppInstanceAndType(long id) throws GenericProvisioningException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      // As in propagateEntitlementToTarget, the return leaves try and finally writes the timing
      // record before control goes back to the caller.
      this.provisioningServiceInternal.updateAccountWithAppInstanceAndTypex(id, wrapedContext); return;
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateAccountWithAppInstanceAndType", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Declares throws Exception, so any checked exception from findEntitlementsForRolex reaches the
   * caller as it was thrown. Only EJBException is reshaped here.
   */
  public List findEntitlementsForRole(String roleKey) throws Exception {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      return this.provisioningServiceInternal.findEntitlementsForRolex(roleKey, wrapedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findEntitlementsForRole", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Takes a raw list of keys and returns the remote List of entitlement instances as received. It
   * declares only GenericProvisioningException as a checked failure.
   */
  public List findEntitlementInstances(List keys)
    throws GenericProvisioningException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      return this.provisioningServiceInternal.findEntitlementInstancesx(keys, wrapedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findEntitlementInstances", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * The query parameters are typed as HashMap, not Map, so a caller holding another Map
   * implementation must copy it into a HashMap first. Both collections are forwarded to
   * findProvisionedAccountsx.
   */
  public List findProvisionedAccounts(List appInstanceKeys, HashMap queryParams) throws GenericProvisioningException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      // The application-instance keys come first and the query map second, followed by the wrapped
      // context, matching the parameter order of this method.
      return this.provisioningServiceInternal.findProvisionedAccountsx(appInstanceKeys, queryParams, wrapedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findProvisionedAccounts", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Generic pass-through that sends an API name, a method name and an argument array to
   * invokeLegacyAPIx. The result comes back as a plain Object, which the caller must cast.
   */
  public Object invokeLegacyAPI(String apiName, String methodName, Object[] methodParameters)
    throws GenericProvisioningException, AccessDeniedException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      // The argument array is handed over as it is, without being inspected or copied here. Its
      // element types must be whatever the named method on the remote side expects.
      return this.provisioningServiceInternal.invokeLegacyAPIx(apiName, methodName, methodParameters, wrapedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "invokeLegacyAPI", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Returns the request object the service gives back for this user and application instance.
   */
  public Request getPendingAccountRequest(String userKeyOrLogin, String applicationInstanceKey) throws GenericProvisioningException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      // A null result from the remote call is returned to the caller as null, since nothing
      // between here and the return alters it.
      return this.provisioningServiceInternal.getPendingAccountRequestx(userKeyOrLogin, applicationInstanceKey, wrapedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getPendingAccountRequest", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Returns a raw Set from getUniqueUsersBasedOnSearchCriteriax, built from the criteria and the
   * parameter map. Under the Set contract the result holds no duplicate elements.
   */
  public Set getUniqueUsersBasedOnSearchCriteria(SearchCriteria searchCriteria, Map parameters) throws AccessDeniedException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      return this.provisioningServiceInternal.getUniqueUsersBasedOnSearchCriteriax(searchCriteria, parameters, wrapedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUniqueUsersBasedOnSearchCriteria", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Forwards a role key and returns the remote List of policy keys. Like findEntitlementsForRole,
   * it declares throws Exception, so only EJBException is reshaped.
   */
  public List getPolicyKeysForRole(String roleKey) throws Exception {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      return this.provisioningServiceInternal.getPolicyKeysForRolex(roleKey, wrapedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getPolicyKeysForRole", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Sends the user key or login, the add and remove lists, and the transition attributes to the service
   * unchanged, and returns its map.
   */
  public Map previewEntitlementChanges(String userKeyOrLogin, List addList, List removeList, Map transitionAttrs) throws Exception
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      // The add and remove lists are forwarded as two separate arguments. An entry present in both
      // is therefore sent in both, and this method does not reconcile them.
      return this.provisioningServiceInternal.previewEntitlementChangesx(userKeyOrLogin, addList, removeList, transitionAttrs, wrapedContext);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "previewEntitlementChanges", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Sends a whole ApplicationInstance object rather than a key to
   * getApplicationTypeForAppInstancex, and returns the String it answers with.
   */
  public String getApplicationTypeForAppInstance(ApplicationInstance asi) throws AccessDeniedException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      return this.provisioningServiceInternal.getApplicationTypeForAppInstancex(asi, wrapedContext);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getApplicationTypeForAppInstance", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Looks up attributes by application type name rather than by SearchCriteria, unlike
   * findAccountAttributes. The remote List is returned unchanged.
   */
  public List findApplicationTypeAttributes(String applicationType) throws AccessDeniedException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      return this.provisioningServiceInternal.findApplicationTypeAttributesx(applicationType, wrapedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findApplicationTypeAttributes", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Forwards criteria and parameters to findAccountsx and returns a List. searchAccounts takes the
   * same inputs but yields a Map.
   */
  public List findAccounts(SearchCriteria searchCriteria, Map parameters) throws AccessDeniedException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrapedContext = null;
    try {
      wrapedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long timeInMillis = System.currentTimeMillis();
    try {
      return this.provisioningServiceInternal.findAccountsx(searchCriteria, parameters, wrapedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    }
    finally
    {
      Logger log = Logger.getLogger("oracle.iam.clientperf");
      if (log.isLoggable(Level.FINE)) {
        StackTraceElement[] elts = new Exception().getStackTrace();
        StackTraceElement uiElt = null;
        for (int i = 0; (i < elts.length) && (uiElt == null); i++) {
          String name = elts[i].getClassName();
          if (name.contains(".ui.")) {
            uiElt = elts[i];
          }
        }
        log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findAccounts", "provisioningServiceInternal", uiElt != null ? uiElt.getClassName() : "NON-UI Class", uiElt != null ? uiElt.getMethodName() : "NON-UI Method", Long.valueOf(System.currentTimeMillis() - timeInMillis) });
      }
    }
  }

  /**
   * Replaces the remote reference that all later calls on this instance use. Apart from
   * deserialization, this is the only way to make an instance built with the no-argument
   * constructor usable.
   */
  public void setProvisioningServiceInternal(ProvisioningServiceInternalExtended provisioningServiceInternal) {
    this.provisioningServiceInternal = provisioningServiceInternal;
  }

  /**
   * Deserialization hook invoked by ObjectInputStream. defaultReadObject must run first to consume
   * the stream's default field data, because the stream is read in order.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    // The transient reference is never read from the stream. Instead it is fetched from
    // SpringBeanFactory under the bean name ProvisioningServiceInternalEJB, so deserialization
    // depends on that factory being reachable in the receiving JVM.
    this.provisioningServiceInternal = SpringBeanFactory.getBean("ProvisioningServiceInternalEJB", ProvisioningServiceInternalExtended.class);
  }
}
