/*
 * A client-side delegate for password operations: each public method forwards to a remote service
 * object of type tcPasswordOperationsIntfExtended, calling the matching method whose name ends in
 * "x" and passing the caller's context, wrapped into a string, as an extra last argument. Every
 * forwarding method runs the same steps in order: make sure a context is present, wrap it, note
 * the start time, make the remote call, unwrap runtime causes out of EJBException, and in a
 * finally block write a FINE performance line naming the nearest ".ui." caller frame. The service
 * reference lives in one transient field. It is set by the JNDI constructor, by the setter, or by
 * readObject after deserialization. After the no-arg constructor it stays null until the setter
 * runs.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcPolicyFailedException;
import Thor.API.tcResultSet;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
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

import org.springframework.jndi.JndiTemplate;

/**
 * The only field is transient, so the serialized form carries no state of its own; after
 * deserialization readObject fetches the service again from the Spring bean factory.
 */
public class tcPasswordOperationsIntfDelegate implements tcPasswordOperationsIntf, Serializable {

  /**
   * Every public method except the setter dereferences this without a null check, so it must be
   * assigned before any forwarded call, or a NullPointerException results.
   */
  private transient tcPasswordOperationsIntfExtended tcPasswordOperationsIntf;

  /**
   * Performs no lookup and leaves the service reference null; settcPasswordOperationsIntf must be
   * called before any forwarded method.
   */
  public tcPasswordOperationsIntfDelegate() throws NoSuchServiceException {
    super();
  }

  /**
   * Resolves the service once at construction. Which JNDI name is used depends only on whether the
   * platform reports itself as WebSphere.
   */
  public tcPasswordOperationsIntfDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
    super();
    try {
      // On WebSphere the service is looked up through its remote interface and narrowed
      if (OIMPlatformFactory.isWebSphere()) {
        // The WebSphere branch looks up the bare remote interface name, and narrow either returns
        // an object of the requested type or throws ClassCastException.
        tcPasswordOperationsIntf = (tcPasswordOperationsIntfExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("Thor.API.Operations.tcPasswordOperationsIntfRemote"),
                                                                                                  tcPasswordOperationsIntfExtended.class);
      } else {
        // Other servers use a name that joins the mapped bean name and the remote interface with
        // "#". The typed JndiTemplate lookup checks the result against the requested class and
        // throws a NamingException subtype if the type does not match, which the catch below also
        // converts.
        tcPasswordOperationsIntf = jndiTemplate.lookup("ejb.stateless.tcPasswordOperationsIntf#Thor.API.Operations.tcPasswordOperationsIntfRemote",
                                                                                 tcPasswordOperationsIntfExtended.class);
      }
    } catch (NamingException e) {
      // Any naming failure, whether the name is not found or the type does not match, reaches the
      // caller only as NoSuchServiceException, with the original exception as its cause.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Returns the policy description map for a user exactly as the remote method returns it; this
   * delegate neither copies nor checks it.
   */
  public HashMap getUserPasswordPolicyDescription(long userKey) throws tcAPIException,
                                                                    tcAPIException {
    // When no context is present yet, a client context is set first so that wrapContext below has
    // something to serialize; an existing context is left untouched.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      // The wrapped string is the extra argument that each remote "x" method takes. If wrapping
      // throws, the stack trace is printed and null is passed, so the remote call still goes ahead
      // without a context.
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The clock starts after context setup, so the logged time covers the remote call and the
    // rethrow logic but not the wrapping.
    long startPerfTime = System.currentTimeMillis();
    HashMap policyDescription;
    try {
      policyDescription = tcPasswordOperationsIntf.getUserPasswordPolicyDescriptionx(userKey, strConsoleContext);
    } catch (EJBException e) {
      // A container that wraps a runtime exception in EJBException would hide its real type.
      // Rethrowing the cause means a caller sees, for example, an IllegalArgumentException rather
      // than an EJBException.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        // When the cause is null or checked, the EJBException itself is rethrown unchanged.
        throw e;
      }
    } finally {
      // Because this runs in finally, the timing line is written whether the remote call returned
      // or threw.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      // The stack walk below costs a new exception object on each call, so it runs only when FINE
      // logging is on for this logger.
      if (logger.isLoggable(Level.FINE)) {
        // The exception is never thrown; it only captures the current call stack.
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        // The loop scans from the innermost frame outward and stops at the first class name
        // containing ".ui.". For a stack of this delegate, then a.ui.Page.save, then
        // a.ui.Main.run, it picks Page.save.
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        // Placeholders 0 to 4 are the API method name, the interface label, the UI class, the UI
        // method and the elapsed milliseconds. A start of 1500 and an end of 1537 logs TIME:[37],
        // and the "NON-UI" texts appear when no frame matched.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getUserPasswordPolicyDescription", "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
    // Reached only when the remote call returned, because every catch path rethrows; this is also
    // why the local variable is definitely assigned here.
    return policyDescription;
  }

  /**
   * Sets a user's password through the remote service. A tcPolicyFailedException raised remotely
   * is not caught here and reaches the caller as is.
   */
  public void setXelleratePassword(long userKey, String password) throws tcAPIException,
                                                                  tcPolicyFailedException,
                                                                  tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startPerfTime = System.currentTimeMillis();
    try {
      // The password is forwarded as given, including null or empty values; any validation happens
      // on the remote side.
      tcPasswordOperationsIntf.setXelleratePasswordx(userKey, password, strConsoleContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        throw e;
      }
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "setXelleratePassword", "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
  }

  /**
   * Forwards the extra skipScreening flag to the four-argument remote overload; otherwise it
   * follows the same steps as the two-argument version.
   */
  public void setXelleratePassword(long userKey, String password, boolean skipScreening) throws tcAPIException,
                                                                                tcPolicyFailedException,
                                                                                tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startPerfTime = System.currentTimeMillis();
    try {
      // Picking the overload depends on argument order: the flag comes before the context string.
      tcPasswordOperationsIntf.setXelleratePasswordx(userKey, password, skipScreening, strConsoleContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        throw e;
      }
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        // This line logs the same API name as the two-argument overload, so performance lines
        // cannot tell the two overloads apart.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "setXelleratePassword", "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
  }

  /**
   * Sets one password on several object instances of a user in a single remote call; the key array
   * is passed unchanged, and neither null nor an empty array is checked here.
   */
  public void setObjectPasswords(long userKey, long [] objectInstanceKeys, String password) throws tcAPIException,
                                                                              tcPolicyFailedException,
                                                                              tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startPerfTime = System.currentTimeMillis();
    try {
      // One remote call covers every key in the array, so the timing line reports their total
      // time, not the time per instance.
      tcPasswordOperationsIntf.setObjectPasswordsx(userKey, objectInstanceKeys, password, strConsoleContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        throw e;
      }
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "setObjectPasswords", "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
  }

  /**
   * Returns the password policy of an object as a tcResultSet, without changing what the remote
   * method returns.
   */
  public tcResultSet getObjectPasswordPolicy(long objectKey) throws tcAPIException,
                                                               tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startPerfTime = System.currentTimeMillis();
    tcResultSet policy;
    try {
      // objectKey goes straight to the remote method; an unknown key is left for the service to
      // report.
      policy = tcPasswordOperationsIntf.getObjectPasswordPolicyx(objectKey, strConsoleContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        throw e;
      }
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getObjectPasswordPolicy", "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
    return policy;
  }

  /**
   * Returns the password policy of a user as a tcResultSet from the remote service.
   */
  public tcResultSet getUserPasswordPolicy(long userKey) throws tcAPIException,
                                                             tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startPerfTime = System.currentTimeMillis();
    tcResultSet policy;
    try {
      policy = tcPasswordOperationsIntf.getUserPasswordPolicyx(userKey, strConsoleContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        throw e;
      }
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getUserPasswordPolicy", "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
    return policy;
  }

  /**
   * Returns the description map for one object instance, keyed by the instance key rather than the
   * object key.
   */
  public HashMap getObjectInstancePasswordPolicyDescription(long objectInstanceKey) throws tcAPIException,
                                                                             tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startPerfTime = System.currentTimeMillis();
    HashMap policyDescription;
    try {
      policyDescription = tcPasswordOperationsIntf.getObjectInstancePasswordPolicyDescriptionx(objectInstanceKey, strConsoleContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        throw e;
      }
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getObjectInstancePasswordPolicyDescription",
                                  "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
    return policyDescription;
  }

  /**
   * Object-level description that takes only the object key; compare the two-key overload below,
   * which also passes a user key.
   */
  public HashMap getObjectPasswordPolicyDescription(long objectKey) throws tcAPIException,
                                                                      tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startPerfTime = System.currentTimeMillis();
    HashMap policyDescription;
    try {
      policyDescription = tcPasswordOperationsIntf.getObjectPasswordPolicyDescriptionx(objectKey, strConsoleContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        throw e;
      }
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        // Both object-description overloads log under this same name.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getObjectPasswordPolicyDescription",
                                  "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
    return policyDescription;
  }

  /**
   * Passes both the object key and the user key to the three-argument remote overload, with the
   * context string last.
   */
  public HashMap getObjectPasswordPolicyDescription(long objectKey, long userKey) throws tcAPIException,
                                                                                 tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startPerfTime = System.currentTimeMillis();
    HashMap policyDescription;
    try {
      policyDescription = tcPasswordOperationsIntf.getObjectPasswordPolicyDescriptionx(objectKey, userKey, strConsoleContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        throw e;
      }
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getObjectPasswordPolicyDescription",
                                  "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
    return policyDescription;
  }

  /**
   * Returns the policy description for a process instance key from the remote service.
   */
  public HashMap getProcessPasswordPolicyDescription(long processInstanceKey) throws tcAPIException,
                                                                       tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startPerfTime = System.currentTimeMillis();
    HashMap policyDescription;
    try {
      policyDescription = tcPasswordOperationsIntf.getProcessPasswordPolicyDescriptionx(processInstanceKey, strConsoleContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        throw e;
      }
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getProcessPasswordPolicyDescription",
                                  "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
    return policyDescription;
  }

  /**
   * Fetches the name from the remote service on each call; nothing is cached locally.
   */
  public String getName() throws tcAPIException {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startPerfTime = System.currentTimeMillis();
    String name;
    try {
      name = tcPasswordOperationsIntf.getNamex(strConsoleContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        throw e;
      }
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getName", "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
    return name;
  }

  /**
   * Forwards close to the remote service. It does not clear the local reference, so the delegate
   * still points at the same service afterwards.
   */
  public void close() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startPerfTime = System.currentTimeMillis();
    try {
      // Declares no checked exceptions; failures surface only as EJBException or its unwrapped
      // runtime cause.
      tcPasswordOperationsIntf.closex(strConsoleContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        throw e;
      }
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "close", "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
  }

  /**
   * The country value is sent to the remote service on each call and is not kept in this delegate.
   */
  public void setCountry(String country) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startPerfTime = System.currentTimeMillis();
    try {
      tcPasswordOperationsIntf.setCountryx(country, strConsoleContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        throw e;
      }
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "setCountry", "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
  }

  /**
   * The language value is forwarded remotely together with the wrapped context and is not stored
   * here.
   */
  public void setLanguage(String language) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startPerfTime = System.currentTimeMillis();
    try {
      tcPasswordOperationsIntf.setLanguagex(language, strConsoleContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        throw e;
      }
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "setLanguage", "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
  }

  /**
   * The variant value is forwarded remotely like country and language; none of the three is kept
   * locally.
   */
  public void setVariant(String variant) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String strConsoleContext = null;
    try {
      strConsoleContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startPerfTime = System.currentTimeMillis();
    try {
      tcPasswordOperationsIntf.setVariantx(variant, strConsoleContext);
    } catch (EJBException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      } else {
        throw e;
      }
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] st = ex.getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < st.length && uiElement == null); i++) {
          if (st[i].getClassName().contains(".ui.")) {
            uiElement = st[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "setVariant", "tcPasswordOperationsIntf",
                                  uiElement != null ? uiElement.getClassName() : "NON-UI Class",
                                  uiElement != null ? uiElement.getMethodName() : "NON-UI Method",
                                  new Long(System.currentTimeMillis() - startPerfTime) });
      }
    }
  }

  /**
   * The way to supply the service after the no-arg constructor. It replaces any reference already
   * set, including one from the JNDI constructor, and accepts null without a check.
   */
  public void settcPasswordOperationsIntf(tcPasswordOperationsIntfExtended tcPasswordOperationsIntf) {
    this.tcPasswordOperationsIntf = tcPasswordOperationsIntf;
  }

  /**
   * Java serialization calls this hook when it rebuilds the object; the transient reference
   * arrives as null and must be filled in before use.
   */
  private void readObject(java.io.ObjectInputStream in) throws IOException,
                                                               ClassNotFoundException {
    // Called first, as the serialization contract requires for a custom readObject. It reads the
    // default field data before the transient field is assigned.
    in.defaultReadObject();
    // restore the transient service reference from the Spring bean factory
    tcPasswordOperationsIntf =
        SpringBeanFactory.getBean("tcPasswordOperationsIntfEJB",
                                                                     tcPasswordOperationsIntfExtended.class);
  }
}
