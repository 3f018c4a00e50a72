/*
 * Forwards property lookups and the name, close and locale calls from a client to a remote bean of
 * tcPropertyOperationsIntfExtended, adding the caller's wrapped context to each call. The remote
 * reference comes from one of three places: a JNDI lookup in one constructor,
 * settcPropertyOperationsIntf, or a Spring bean when an instance is deserialized. Every public
 * operation follows the same sequence. It makes sure a client context exists, wraps it into a
 * string and calls the matching "x" method with that string. It then unwraps an EJBException whose
 * cause is a runtime exception and, in a finally block, logs the elapsed time when the clientperf
 * logger is at FINE.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicatePropertyException;
import Thor.API.Exceptions.tcPropertyNotFoundException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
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

public class tcPropertyOperationsIntfDelegate
  implements tcPropertyOperationsIntf, Serializable
{
  /**
   * Remote target of every call. It is transient, so it is not written during serialization and
   * readObject has to restore it.
   */
  private transient tcPropertyOperationsIntfExtended tcPropertyOperationsIntf;

  /**
   * Leaves the remote reference unset, so settcPropertyOperationsIntf has to be called before any
   * operation is used.
   */
  public tcPropertyOperationsIntfDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Looks up the remote bean through the given JndiTemplate. The JNDI name, and the way the result
   * is converted, depend on whether the platform is WebSphere.
   */
  public tcPropertyOperationsIntfDelegate(JndiTemplate jndi) throws NoSuchServiceException {
    try {
      if (OIMPlatformFactory.isWebSphere()) {
        Object lookup = jndi.lookup("Thor.API.Operations.tcPropertyOperationsIntfRemote");
        // On WebSphere the looked-up object goes through PortableRemoteObject.narrow, the RMI-IIOP
        // way to turn a remote stub into the requested interface before casting it.
        tcPropertyOperationsIntf = ((tcPropertyOperationsIntfExtended)PortableRemoteObject.narrow(lookup, tcPropertyOperationsIntfExtended.class)); } else {
        // On other platforms the name is qualified with the interface after '#' and the expected
        // type is passed to the lookup, so the result is cast directly.
        Object lookup = jndi.lookup("ejb.stateless.tcPropertyOperationsIntf#Thor.API.Operations.tcPropertyOperationsIntfRemote", tcPropertyOperationsIntfExtended.class);
        tcPropertyOperationsIntf = ((tcPropertyOperationsIntfExtended)lookup);
      }
    } catch (NamingException ne) {
      // A failed lookup reaches callers as NoSuchServiceException, with the NamingException as its
      // cause.
      throw new NoSuchServiceException(ne);
    }
  }

  /**
   * Returns the value of the named property as reported by the remote bean. The checked exceptions
   * come from getPropertyValuex unchanged.
   */
  public String getPropertyValue(String name) throws tcAPIException, tcPropertyNotFoundException, tcDuplicatePropertyException, tcAPIException {
    // Creates a client context on demand so that wrapContext below has something to wrap. An
    // existing context is reused.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String oimContextStr = null;
    try {
      // The wrapped string is what carries the caller's context across the remote boundary as the
      // final argument.
      oimContextStr = ContextManager.wrapContext();
    } catch (Exception ex) {
      // A wrapping failure is only printed. The call still goes ahead, with a null context string.
      ex.printStackTrace();
    }

    // Timing starts after the context is prepared, so the logged time covers mainly the remote
    // call.
    long time = System.currentTimeMillis();
    try {
		return this.tcPropertyOperationsIntf.getPropertyValuex(name, oimContextStr);
    } catch (EJBException ex) {
      // When the container wraps a runtime exception thrown by the bean, the cause is rethrown so
      // that the caller sees the bean's own exception. Any other EJBException, including one whose
      // cause is checked or null, is rethrown as it is.
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause()); throw ex;
    } finally {
      // Runs on both success and failure, so every call is timed whenever FINE logging is on.
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        // A new Exception is built only to capture the current call stack, and that cost is paid
        // only when FINE is enabled.
        StackTraceElement[] stackTraceElemsArr = new Exception().getStackTrace();
        StackTraceElement uiStackTraceElem = null;
        // Takes the first frame, nearest this method, whose class name contains '.ui.'. For
        // example, with frames [this delegate, a.ui.Page.load, ...] it records a.ui.Page and load,
        // and with no such frame the NON-UI placeholders are logged.
        for (int i = 0; (i < stackTraceElemsArr.length) && (uiStackTraceElem == null); i++) {
          if (stackTraceElemsArr[i].getClassName().contains(".ui.")) {
            uiStackTraceElem = stackTraceElemsArr[i];
          }
        }
        // The logged time is in milliseconds. For example, a start of 1000 and an end of 1042 logs
        // TIME:[42].
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getPropertyValue", "tcPropertyOperationsIntf", uiStackTraceElem != null ? uiStackTraceElem.getClassName() : "NON-UI Class", uiStackTraceElem != null ? uiStackTraceElem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Returns the name reported by the remote bean, with the same context, unwrapping and timing
   * steps as getPropertyValue.
   */
  public String getName() throws tcAPIException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String oimContextStr = null;
    try {
      oimContextStr = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long time = System.currentTimeMillis();
    try {
		// Only this call differs from getPropertyValue: getNamex receives nothing but the context
		// string.
		return this.tcPropertyOperationsIntf.getNamex(oimContextStr);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause()); throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTraceElemsArr = new Exception().getStackTrace();
        StackTraceElement uiStackTraceElem = null;
        for (int i = 0; (i < stackTraceElemsArr.length) && (uiStackTraceElem == null); i++) {
          if (stackTraceElemsArr[i].getClassName().contains(".ui.")) {
            uiStackTraceElem = stackTraceElemsArr[i];
          }
        }
        // Logged under the operation name getName, so the timings of each operation can be told
        // apart.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getName", "tcPropertyOperationsIntf", uiStackTraceElem != null ? uiStackTraceElem.getClassName() : "NON-UI Class", uiStackTraceElem != null ? uiStackTraceElem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Forwards close to the remote bean with the wrapped context. The local remote reference is kept
   * afterwards.
   */
  public void close()
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String oimContextStr = null;
    try {
      oimContextStr = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long time = System.currentTimeMillis();
    try {
      this.tcPropertyOperationsIntf.closex(oimContextStr);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause()); throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTraceElemsArr = new Exception().getStackTrace();
        StackTraceElement uiStackTraceElem = null;
        for (int i = 0; (i < stackTraceElemsArr.length) && (uiStackTraceElem == null); i++) {
          if (stackTraceElemsArr[i].getClassName().contains(".ui.")) {
            uiStackTraceElem = stackTraceElemsArr[i];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"close", "tcPropertyOperationsIntf", uiStackTraceElem != null ? uiStackTraceElem.getClassName() : "NON-UI Class", uiStackTraceElem != null ? uiStackTraceElem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Passes the country to the remote bean together with the caller's context. The value is not
   * stored in this delegate.
   */
  public void setCountry(String country)
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String oimContextStr = null;
    try {
      oimContextStr = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long time = System.currentTimeMillis();
    try {
      this.tcPropertyOperationsIntf.setCountryx(country, oimContextStr);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause()); throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTraceElemsArr = new Exception().getStackTrace();
        StackTraceElement uiStackTraceElem = null;
        for (int i = 0; (i < stackTraceElemsArr.length) && (uiStackTraceElem == null); i++) {
          if (stackTraceElemsArr[i].getClassName().contains(".ui.")) {
            uiStackTraceElem = stackTraceElemsArr[i];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setCountry", "tcPropertyOperationsIntf", uiStackTraceElem != null ? uiStackTraceElem.getClassName() : "NON-UI Class", uiStackTraceElem != null ? uiStackTraceElem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Same forwarding as setCountry, for the language value.
   */
  public void setLanguage(String language)
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String oimContextStr = null;
    try {
      oimContextStr = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long time = System.currentTimeMillis();
    try {
      this.tcPropertyOperationsIntf.setLanguagex(language, oimContextStr);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause()); throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTraceElemsArr = new Exception().getStackTrace();
        StackTraceElement uiStackTraceElem = null;
        for (int i = 0; (i < stackTraceElemsArr.length) && (uiStackTraceElem == null); i++) {
          if (stackTraceElemsArr[i].getClassName().contains(".ui.")) {
            uiStackTraceElem = stackTraceElemsArr[i];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setLanguage", "tcPropertyOperationsIntf", uiStackTraceElem != null ? uiStackTraceElem.getClassName() : "NON-UI Class", uiStackTraceElem != null ? uiStackTraceElem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Same forwarding as setCountry, for the variant value.
   */
  public void setVariant(String variant)
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String oimContextStr = null;
    try {
      oimContextStr = ContextManager.wrapContext();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    long time = System.currentTimeMillis();
    try {
      this.tcPropertyOperationsIntf.setVariantx(variant, oimContextStr);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause()); throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTraceElemsArr = new Exception().getStackTrace();
        StackTraceElement uiStackTraceElem = null;
        for (int i = 0; (i < stackTraceElemsArr.length) && (uiStackTraceElem == null); i++) {
          if (stackTraceElemsArr[i].getClassName().contains(".ui.")) {
            uiStackTraceElem = stackTraceElemsArr[i];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setVariant", "tcPropertyOperationsIntf", uiStackTraceElem != null ? uiStackTraceElem.getClassName() : "NON-UI Class", uiStackTraceElem != null ? uiStackTraceElem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - time) });
      }
    }
  }

  /**
   * Replaces the remote reference used by all operations. It is needed after the no-argument
   * constructor.
   */
  public void settcPropertyOperationsIntf(tcPropertyOperationsIntfExtended remote)
  {
    this.tcPropertyOperationsIntf = remote;
  }

  /**
   * Deserialization hook: restores the non-transient state first, then reconnects the transient
   * remote reference.
   */
  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    s.defaultReadObject();

    // A deserialized delegate gets the Spring bean named tcPropertyOperationsIntfEJB rather than a
    // fresh JNDI lookup, whichever source the serialized instance had used.
    this.tcPropertyOperationsIntf = SpringBeanFactory.getBean("tcPropertyOperationsIntfEJB", tcPropertyOperationsIntfExtended.class);
  }
}
