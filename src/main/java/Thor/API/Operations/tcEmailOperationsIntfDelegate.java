/*
 * Forwards email operations from a client to a remote tcEmailOperationsIntfExtended reference.
 * Each public method first makes sure the current thread has a client context and serializes it
 * with ContextManager.wrapContext(). It then calls the matching x-suffixed remote method with that
 * string as the last argument. The reference is set by the one-argument constructor through a JNDI
 * lookup, by settcEmailOperationsIntf, or from the Spring bean factory after deserialization. An
 * EJBException is unwrapped so callers see its runtime cause, and each call's elapsed time is
 * logged at FINE together with the first stack frame from a UI package.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidEmailTypeException;
import Thor.API.Exceptions.tcNoEmailAddressException;
import Thor.API.tcResultSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Map;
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
 * The only field is transient, so a serialized copy carries no remote reference, and readObject
 * must rebuild it on the receiving side.
 */
public class tcEmailOperationsIntfDelegate implements tcEmailOperationsIntf, Serializable
{
  /**
   * Every forwarded call goes through this reference. It is null after the no-argument constructor
   * until settcEmailOperationsIntf is called, and any business method invoked before then throws
   * NullPointerException at its forwarding line.
   */
  private transient tcEmailOperationsIntfExtended tcEmailOperationsIntf;

  /**
   * Leaves the remote reference null, so callers must inject one with settcEmailOperationsIntf
   * before using any other method.
   */
  public tcEmailOperationsIntfDelegate() throws NoSuchServiceException
  {
  }

  public tcEmailOperationsIntfDelegate(JndiTemplate template) throws NoSuchServiceException
  {
    try
    {
      // Under WebSphere the lookup returns a raw remote object that must pass through
      // PortableRemoteObject.narrow before the cast, because an RMI-IIOP stub cannot simply be
      // cast to the interface.
      if (OIMPlatformFactory.isWebSphere())
      {
         Object remoteObject = template.lookup("Thor.API.Operations.tcEmailOperationsIntfRemote");
         this.tcEmailOperationsIntf = (tcEmailOperationsIntfExtended)PortableRemoteObject.narrow(remoteObject, tcEmailOperationsIntfExtended.class);
      } else {
         // Other servers use the bean-name#interface JNDI form, and Spring's typed lookup checks
         // the result against the interface.
         this.tcEmailOperationsIntf = template.lookup("ejb.stateless.tcEmailOperationsIntf#Thor.API.Operations.tcEmailOperationsIntfRemote", tcEmailOperationsIntfExtended.class);
      }
    } catch (NamingException namingException) {
      // Naming failures from either branch surface as NoSuchServiceException, the only checked
      // exception this constructor declares.
      throw new NoSuchServiceException(namingException);
    }
  }

  /**
   * The map is passed through unchanged, and the result set is returned exactly as the remote side
   * produced it.
   */
  public tcResultSet findEmailDefinition(Map map) throws tcAPIException, tcAPIException
  {
    // A client context is created only when the thread has none, so a context the caller already
    // set is kept rather than replaced.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    // If wrapping fails, the stack trace is printed and the call still goes ahead with a null
    // context string.
    try {
      context = ContextManager.wrapContext();
    } catch (Exception wrapException) {
      wrapException.printStackTrace();
    }
    // The start time is taken just before the remote call, so the logged TIME covers the round
    // trip, including calls that end in an exception.
    long startTime = System.currentTimeMillis();
    try {
      return this.tcEmailOperationsIntf.findEmailDefinitionx(map, context); } catch (EJBException ejbException) {
      // If the cause is a RuntimeException, rethrowing it gives the caller the original exception
      // type instead of the wrapper. An EJBException with any other cause is rethrown as is, and
      // declared checked exceptions such as tcAPIException bypass this catch entirely.
      if ((ejbException.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ejbException.getCause());
      }
      throw ejbException;
    }
    finally
    {
      // This block runs whether the call returned or threw. The costly stack walk happens only
      // when FINE is enabled for this logger.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        // Frame 0 is this method, whose class has no ".ui." segment, so the search effectively
        // starts at the callers. Example: frames
        // [tcEmailOperationsIntfDelegate.findEmailDefinition, a.ui.SearchPage.run, …] give
        // UI:[a.ui.SearchPage,run]. The match needs a dot on both sides, so a top-level class
        // named ui.SearchPage would not match.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;

        // first caller on the stack that belongs to a UI package
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }

        }

        // Placeholders {0} to {4} are filled in order: API method, interface name, UI class, UI
        // method and elapsed milliseconds. Without a UI frame the fixed NON-UI strings are logged
        // instead. Example: a start of 1000 and an end of 1042 give TIME:[42].
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findEmailDefinition", "tcEmailOperationsIntf", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Follows the same flow as findEmailDefinition. firstKey and secondKey are forwarded in that
   * order, and a tcInvalidEmailTypeException raised remotely reaches the caller directly.
   */
  public String getProvisioningEmailBody(long firstKey, long secondKey) throws tcAPIException, tcInvalidEmailTypeException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception wrapException) {
      wrapException.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcEmailOperationsIntf.getProvisioningEmailBodyx(firstKey, secondKey, context); } catch (EJBException ejbException) {
      if ((ejbException.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ejbException.getCause());
      }
      throw ejbException;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;

        // first caller on the stack that belongs to a UI package
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }

        }

        // Each copy of this logging block hard-codes its own API name, so renaming a method means
        // updating its string here for the timing to be attributed correctly.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getProvisioningEmailBody", "tcEmailOperationsIntf", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards the single key with the wrapped context and returns the subject string as received.
   */
  public String getEmailSubject(long key) throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception wrapException) {
      wrapException.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcEmailOperationsIntf.getEmailSubjectx(key, context); } catch (EJBException ejbException) {
      if ((ejbException.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ejbException.getCause());
      }
      throw ejbException;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;

        // first caller on the stack that belongs to a UI package
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }

        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getEmailSubject", "tcEmailOperationsIntf", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Keys are forwarded as firstKey then secondKey, the same order that getProvisioningEmailFromx
   * declares.
   */
  public String getProvisioningEmailFrom(long firstKey, long secondKey) throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception wrapException) {
      wrapException.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcEmailOperationsIntf.getProvisioningEmailFromx(firstKey, secondKey, context); } catch (EJBException ejbException) {
      if ((ejbException.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ejbException.getCause());
      }
      throw ejbException;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;

        // first caller on the stack that belongs to a UI package
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }

        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getProvisioningEmailFrom", "tcEmailOperationsIntf", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * A tcNoEmailAddressException from the remote side is not an EJBException, so it propagates to
   * the caller unchanged.
   */
  public String getEmailAddressForGroup(long groupKey) throws tcAPIException, tcNoEmailAddressException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception wrapException) {
      wrapException.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcEmailOperationsIntf.getEmailAddressForGroupx(groupKey, context); } catch (EJBException ejbException) {
      if ((ejbException.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ejbException.getCause());
      }
      throw ejbException;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;

        // first caller on the stack that belongs to a UI package
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }

        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getEmailAddressForGroup", "tcEmailOperationsIntf", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Sends no arguments of its own, only the wrapped context.
   */
  public String getName() throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception wrapException) {
      wrapException.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcEmailOperationsIntf.getNamex(context); } catch (EJBException ejbException) {
      if ((ejbException.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ejbException.getCause());
      }
      throw ejbException;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;

        // first caller on the stack that belongs to a UI package
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }

        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getName", "tcEmailOperationsIntf", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards closex with the context but does not clear the local reference, so the field stays
   * set after closing.
   */
  public void close()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception wrapException) {
      wrapException.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcEmailOperationsIntf.closex(context);
    } catch (EJBException ejbException) {
      if ((ejbException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbException.getCause());
      throw ejbException;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;

        // first caller on the stack that belongs to a UI package
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }

        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "close", "tcEmailOperationsIntf", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * The country value is forwarded unchanged and nothing is kept on this object.
   */
  public void setCountry(String country)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception wrapException) {
      wrapException.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcEmailOperationsIntf.setCountryx(country, context);
    } catch (EJBException ejbException) {
      if ((ejbException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbException.getCause());
      throw ejbException;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;

        // first caller on the stack that belongs to a UI package
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }

        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setCountry", "tcEmailOperationsIntf", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * The language value is forwarded unchanged. As with setCountry, the delegate keeps no copy.
   */
  public void setLanguage(String language)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception wrapException) {
      wrapException.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcEmailOperationsIntf.setLanguagex(language, context);
    } catch (EJBException ejbException) {
      if ((ejbException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbException.getCause());
      throw ejbException;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;

        // first caller on the stack that belongs to a UI package
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }

        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLanguage", "tcEmailOperationsIntf", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * The variant value is forwarded unchanged. Only the remote call receives it.
   */
  public void setVariant(String variant)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    } catch (Exception wrapException) {
      wrapException.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcEmailOperationsIntf.setVariantx(variant, context);
    } catch (EJBException ejbException) {
      if ((ejbException.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbException.getCause());
      throw ejbException;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;

        // first caller on the stack that belongs to a UI package
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }

        }

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setVariant", "tcEmailOperationsIntf", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Replaces the target for all later calls without a null check. The value is transient, so
   * deserialization discards it and readObject substitutes the Spring bean.
   */
  public void settcEmailOperationsIntf(tcEmailOperationsIntfExtended delegate)
  {
    this.tcEmailOperationsIntf = delegate;
  }

  /**
   * The rebuilt reference comes from the Spring bean named tcEmailOperationsIntfEJB, not from the
   * JNDI names used by the constructor, so deserializing requires that bean factory in the
   * receiving JVM.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    stream.defaultReadObject();
    // the remote reference is transient; re-resolve it after deserialization
    this.tcEmailOperationsIntf = 
      SpringBeanFactory.getBean("tcEmailOperationsIntfEJB", tcEmailOperationsIntfExtended.class);
  }
}
