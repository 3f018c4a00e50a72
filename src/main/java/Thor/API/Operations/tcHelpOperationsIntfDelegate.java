/*
 * Implements tcHelpOperationsIntf on the client side by forwarding every call to a
 * tcHelpOperationsIntfExtended reference kept in a transient field. Each public operation follows
 * the same steps. It makes sure the thread has a context and wraps that context into a string. It
 * then calls the matching x-suffixed method with that string, and unwraps runtime causes from
 * EJBException. In a finally block it logs the elapsed time at FINE together with the nearest UI
 * caller frame. The reference comes from JNDI in the one-argument constructor, from
 * settcHelpOperationsIntf, or from a Spring bean after deserialization.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;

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

public class tcHelpOperationsIntfDelegate
  implements tcHelpOperationsIntf, Serializable
{
  /**
   * Not serialized, because a remote reference cannot travel with the object; readObject fills it
   * again after deserialization.
   */
  private transient tcHelpOperationsIntfExtended tcHelpOperationsIntf;

  /**
   * Leaves the reference null, so settcHelpOperationsIntf must be called before any operation, or
   * the forwarded call throws NullPointerException.
   */
  public tcHelpOperationsIntfDelegate() throws NoSuchServiceException
  {
  }

  /**
   * Looks up the remote reference in JNDI. The name and lookup style depend on the application
   * server platform.
   */
  public tcHelpOperationsIntfDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
    try {
      // On WebSphere the looked-up object is passed through PortableRemoteObject.narrow, the
      // RMI-IIOP way of turning a remote stub into the interface type, rather than being cast
      // directly.
      if (OIMPlatformFactory.isWebSphere()) {
        Object obj = jndiTemplate.lookup("Thor.API.Operations.tcHelpOperationsIntfRemote");
        this.tcHelpOperationsIntf = ((tcHelpOperationsIntfExtended)PortableRemoteObject.narrow(obj, tcHelpOperationsIntfExtended.class));
      }
      else {
        // On other platforms the typed JndiTemplate lookup is used, which checks that the bound
        // object is a tcHelpOperationsIntfExtended.
        this.tcHelpOperationsIntf = jndiTemplate.lookup("ejb.stateless.tcHelpOperationsIntf#Thor.API.Operations.tcHelpOperationsIntfRemote", tcHelpOperationsIntfExtended.class);
      }
    }
    catch (NamingException e)
    {
      // Any naming failure aborts construction, so a delegate built with this constructor never
      // holds an unset reference.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Returns whatever map the remote getHelpAboutx produces for the wrapped caller context.
   */
  public Map getHelpAbout() throws tcAPIException
  {
    // Creates a client context when the thread has none, so that wrapContext below has a context
    // to serialize.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String clientContext = null;

    try
    {
      // If wrapping fails, the stack trace is printed and clientContext stays null; the remote
      // call still goes ahead with null.
      clientContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // The timer starts after context setup. The logged TIME therefore covers the remote call plus
    // the stack walk in the finally block.
    long deltaTime = System.currentTimeMillis();
    try {
      return this.tcHelpOperationsIntf.getHelpAboutx(clientContext);
    }
    catch (EJBException e)
    {
    // When the EJB layer wraps a RuntimeException, the original is rethrown so callers see its
    // real type. For example, an IllegalArgumentException cause surfaces as
    // IllegalArgumentException. Any other EJBException propagates unchanged.
    Throwable cause = e.getCause();
    if (cause instanceof RuntimeException)
    throw ((RuntimeException)cause);
    throw e;
    } finally {
      // Because this runs in finally, failed calls are timed and logged too. All of the stack and
      // log work is skipped unless the clientperf logger is enabled at FINE.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        // Captures the current call stack. The loop stops at the first frame, nearest the top,
        // whose class name contains ".ui.", which is taken as the UI caller.
        StackTraceElement[] stackTraceArray = new Exception().getStackTrace();
        StackTraceElement uiStackTrace = null;
        for (int i = 0; (i < stackTraceArray.length) && 
          (uiStackTrace == null); i++) {
          if (stackTraceArray[i].getClassName().contains(".ui."))
            uiStackTrace = stackTraceArray[i];
        }
        // With no UI frame and 12 ms elapsed, the message reads
        // API:[getHelpAbout,tcHelpOperationsIntf] UI:[NON-UI Class,NON-UI Method] TIME:[12].
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "getHelpAbout", "tcHelpOperationsIntf", uiStackTrace != null ? uiStackTrace
          .getClassName() : 
          "NON-UI Class", uiStackTrace != null ? uiStackTrace
          .getMethodName() : 
          "NON-UI Method", new Long(System.currentTimeMillis() - deltaTime) });
      }
    }
  }

  /**
   * Same context, unwrap and timing steps as getHelpAbout, forwarding to getSortValuex; only the
   * logged API name differs.
   */
  public String getSortValue() throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String clientContext = null;

    try
    {
      clientContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long deltaTime = System.currentTimeMillis();
    try {
      return this.tcHelpOperationsIntf.getSortValuex(clientContext);
    }
    catch (EJBException e)
    {
    Throwable cause = e.getCause();
    if (cause instanceof RuntimeException)
      throw ((RuntimeException)cause);
    throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTraceArray = new Exception().getStackTrace();
        StackTraceElement uiStackTrace = null;
        for (int i = 0; (i < stackTraceArray.length) && 
          (uiStackTrace == null); i++) {
          if (stackTraceArray[i].getClassName().contains(".ui."))
            uiStackTrace = stackTraceArray[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "getSortValue", "tcHelpOperationsIntf", uiStackTrace != null ? uiStackTrace
          .getClassName() : 
          "NON-UI Class", uiStackTrace != null ? uiStackTrace
          .getMethodName() : 
          "NON-UI Method", new Long(System.currentTimeMillis() - deltaTime) });
      }
    }
  }

  /**
   * Same steps as getHelpAbout, forwarding to getNamex and logging the API name getName.
   */
  public String getName() throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String clientContext = null;

    try
    {
      clientContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long deltaTime = System.currentTimeMillis();
    try {
      return this.tcHelpOperationsIntf.getNamex(clientContext);
    }
    catch (EJBException e)
    {
    Throwable cause = e.getCause();
    if (cause instanceof RuntimeException)
      throw ((RuntimeException)cause);
    throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTraceArray = new Exception().getStackTrace();
        StackTraceElement uiStackTrace = null;
        for (int i = 0; (i < stackTraceArray.length) && 
          (uiStackTrace == null); i++) {
          if (stackTraceArray[i].getClassName().contains(".ui."))
            uiStackTrace = stackTraceArray[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "getName", "tcHelpOperationsIntf", uiStackTrace != null ? uiStackTrace
          .getClassName() : 
          "NON-UI Class", uiStackTrace != null ? uiStackTrace
          .getMethodName() : 
          "NON-UI Method", new Long(System.currentTimeMillis() - deltaTime) });
      }
    }
  }

  /**
   * Declares no checked exception, so only unchecked failures from closex, after unwrapping, reach
   * the caller.
   */
  public void close()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String clientContext = null;

    try
    {
      clientContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long deltaTime = System.currentTimeMillis();
    try {
      this.tcHelpOperationsIntf.closex(clientContext);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException)
        throw ((RuntimeException)cause);
    // Reached when the cause is not a RuntimeException, including when there is no cause at all.
    throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTraceArray = new Exception().getStackTrace();
        StackTraceElement uiStackTrace = null;
        for (int i = 0; (i < stackTraceArray.length) && 
          (uiStackTrace == null); i++) {
          if (stackTraceArray[i].getClassName().contains(".ui."))
            uiStackTrace = stackTraceArray[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "close", "tcHelpOperationsIntf", uiStackTrace != null ? uiStackTrace
          .getClassName() : 
          "NON-UI Class", uiStackTrace != null ? uiStackTrace
          .getMethodName() : 
          "NON-UI Method", new Long(System.currentTimeMillis() - deltaTime) });
      }
    }
  }

  /**
   * Passes pCountry to setCountryx unchanged, together with the wrapped context; nothing is stored
   * locally.
   */
  public void setCountry(String pCountry)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String clientContext = null;

    try
    {
      clientContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long deltaTime = System.currentTimeMillis();
    try {
      this.tcHelpOperationsIntf.setCountryx(pCountry, clientContext);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException)
        throw ((RuntimeException)cause);
    throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTraceArray = new Exception().getStackTrace();
        StackTraceElement uiStackTrace = null;
        for (int i = 0; (i < stackTraceArray.length) && 
          (uiStackTrace == null); i++) {
          if (stackTraceArray[i].getClassName().contains(".ui."))
            uiStackTrace = stackTraceArray[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "setCountry", "tcHelpOperationsIntf", uiStackTrace != null ? uiStackTrace
          .getClassName() : 
          "NON-UI Class", uiStackTrace != null ? uiStackTrace
          .getMethodName() : 
          "NON-UI Method", new Long(System.currentTimeMillis() - deltaTime) });
      }
    }
  }

  /**
   * Passes pLanguage to setLanguagex unchanged with the wrapped context; the steps mirror
   * setCountry.
   */
  public void setLanguage(String pLanguage)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String clientContext = null;

    try
    {
      clientContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long deltaTime = System.currentTimeMillis();
    try {
      this.tcHelpOperationsIntf.setLanguagex(pLanguage, clientContext);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException)
        throw ((RuntimeException)cause);
    throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTraceArray = new Exception().getStackTrace();
        StackTraceElement uiStackTrace = null;
        for (int i = 0; (i < stackTraceArray.length) && 
          (uiStackTrace == null); i++) {
          if (stackTraceArray[i].getClassName().contains(".ui."))
            uiStackTrace = stackTraceArray[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "setLanguage", "tcHelpOperationsIntf", uiStackTrace != null ? uiStackTrace
          .getClassName() : 
          "NON-UI Class", uiStackTrace != null ? uiStackTrace
          .getMethodName() : 
          "NON-UI Method", new Long(System.currentTimeMillis() - deltaTime) });
      }
    }
  }

  /**
   * Passes pVariant to setVariantx unchanged with the wrapped context; the steps mirror
   * setCountry.
   */
  public void setVariant(String pVariant)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String clientContext = null;

    try
    {
      clientContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long deltaTime = System.currentTimeMillis();
    try {
      this.tcHelpOperationsIntf.setVariantx(pVariant, clientContext);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException)
        throw ((RuntimeException)cause);
    throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTraceArray = new Exception().getStackTrace();
        StackTraceElement uiStackTrace = null;
        for (int i = 0; (i < stackTraceArray.length) && 
          (uiStackTrace == null); i++) {
          if (stackTraceArray[i].getClassName().contains(".ui."))
            uiStackTrace = stackTraceArray[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "setVariant", "tcHelpOperationsIntf", uiStackTrace != null ? uiStackTrace
          .getClassName() : 
          "NON-UI Class", uiStackTrace != null ? uiStackTrace
          .getMethodName() : 
          "NON-UI Method", new Long(System.currentTimeMillis() - deltaTime) });
      }
    }
  }

  /**
   * The injection point for delegates built with the no-argument constructor. It replaces any
   * existing reference without a null check.
   */
  public void settcHelpOperationsIntf(tcHelpOperationsIntfExtended tcHelpOperationsIntf)
  {
    this.tcHelpOperationsIntf = tcHelpOperationsIntf;
  }

  /**
   * The reference is rebuilt from the Spring bean named tcHelpOperationsIntfEJB, not by a JNDI
   * lookup. A deserialized delegate therefore uses that bean, however the original instance
   * obtained its reference.
   */
  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
  {
    ois.defaultReadObject();
    this.tcHelpOperationsIntf = SpringBeanFactory.getBean("tcHelpOperationsIntfEJB", tcHelpOperationsIntfExtended.class);
  }
}
