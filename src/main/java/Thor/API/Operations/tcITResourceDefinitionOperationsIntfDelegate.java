/*
 * Implements the IT resource definition operations on the client by forwarding every call to a
 * remote bean typed as tcITResourceDefinitionOperationsIntfExtended, with a context string added
 * as the last argument. The remote reference comes from JNDI in the one-argument constructor, from
 * the setter, or from the Spring bean factory when an instance is deserialized. Each of the eight
 * interface methods runs the same steps: make sure a client context exists, wrap it into a string,
 * call the matching x method, unwrap runtime causes from EJBException, and log the elapsed time at
 * FINE to the clientperf logger.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcITResourceDefinitionNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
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

public class tcITResourceDefinitionOperationsIntfDelegate
implements tcITResourceDefinitionOperationsIntf, Serializable
{
  /**
   * Remote bean that all operations go through. Because it is transient it is not written when the
   * delegate is serialized, and readObject refills it on the receiving side. It stays null after
   * the no-argument constructor until the setter or deserialization supplies it, and any operation
   * called before then fails on the null reference.
   */
  private transient tcITResourceDefinitionOperationsIntfExtended tcITResourceDefinitionOperationsIntf;

  /**
   * Builds a delegate with no remote reference, for cases where
   * settcITResourceDefinitionOperationsIntf injects one later; nothing in the body can throw
   * despite the throws clause.
   */
  public tcITResourceDefinitionOperationsIntfDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Looks the remote bean up in JNDI through the given Spring template; both the lookup name and
   * the lookup call depend on the application server.
   */
  public tcITResourceDefinitionOperationsIntfDelegate(JndiTemplate template)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the object found by JNDI is looked up under the bare remote interface name
      // and passed through PortableRemoteObject.narrow before the cast, as RMI-IIOP stubs require.
      if (OIMPlatformFactory.isWebSphere())
      {
        Object remoteObject = template.lookup("Thor.API.Operations.tcITResourceDefinitionOperationsIntfRemote");
        this.tcITResourceDefinitionOperationsIntf = ((tcITResourceDefinitionOperationsIntfExtended)PortableRemoteObject.narrow(remoteObject, tcITResourceDefinitionOperationsIntfExtended.class));
      }
      else
      {
        // Elsewhere the lookup uses the combined stateless bean and remote interface name, and the
        // template's typed lookup checks the result against the extended interface.
        this.tcITResourceDefinitionOperationsIntf = template.lookup("ejb.stateless.tcITResourceDefinitionOperationsIntf#Thor.API.Operations.tcITResourceDefinitionOperationsIntfRemote", tcITResourceDefinitionOperationsIntfExtended.class);
      }
    }
    catch (NamingException namingException)
    {
      // Every naming failure surfaces as NoSuchServiceException carrying the original as its
      // cause.
      throw new NoSuchServiceException(namingException);
    }
  }

  /**
   * Searches IT resource definitions by passing the criteria map unchanged to the remote
   * getITResourceDefinitionx and returning its result set as is.
   */
  public tcResultSet getITResourceDefinition(Map searchCriteria)
    throws tcAPIException, tcAPIException
  {
    // A client context is created on the current thread only when none exists, so wrapContext
    // below has something to serialize; an existing context is reused untouched.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    // If wrapping fails, the exception is printed, context stays null and the remote call still
    // goes ahead with a null context.
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The start time is taken after context setup, so the logged time covers the remote call and
    // the unwrapping.
    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcITResourceDefinitionOperationsIntf.getITResourceDefinitionx(searchCriteria, context);
    }
    catch (EJBException ejbException)
    {
      // Container-wrapped runtime errors are unwrapped: an EJBException whose cause is an
      // IllegalArgumentException reaches the caller as that IllegalArgumentException. An
      // EJBException with a checked cause or no cause is rethrown unchanged, and checked
      // exceptions from the bean are not caught here at all.
      if ((ejbException.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ejbException.getCause());
      }

      throw ejbException;
    }
    finally
    {
      // Because the timing runs in finally, it is logged whether the call returns or throws.
      // Nothing below runs unless FINE is enabled on this logger, which keeps the stack walk off
      // the normal path.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        // A fresh exception captures the current call stack, and the loop keeps the first frame
        // from the top whose class name contains .ui. and then stops. For a stack of this
        // delegate, then com.a.ui.EditForm.save, then com.a.ui.Page.submit, the chosen frame is
        // EditForm.save. The delegate's own frame never matches, because its package has no .ui.
        // segment.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }
        }
        // The message fields are the API method name, the interface name, the UI class and method
        // (or the NON-UI placeholders when no frame matched), and the elapsed milliseconds.
        logger.log(Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "getITResourceDefinition", 
          "tcITResourceDefinitionOperationsIntf", 
          uiElement != null ? uiElement.getClassName() : 
          "NON-UI Class", 
          uiElement != null ? uiElement.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Fetches the parameters of one definition by key through getITResourceDefinitionParametersx,
   * using the same context, unwrapping and timing steps as getITResourceDefinition; a
   * tcITResourceDefinitionNotFoundException from the bean reaches the caller unchanged.
   */
  public tcResultSet getITResourceDefinitionParameters(long definitionKey)
    throws tcITResourceDefinitionNotFoundException, tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcITResourceDefinitionOperationsIntf.getITResourceDefinitionParametersx(
        definitionKey, context);
    }
    catch (EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof RuntimeException))
      {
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
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }
        }
        logger.log(Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { 
          "getITResourceDefinitionParameters", 
          "tcITResourceDefinitionOperationsIntf", 
          uiElement != null ? uiElement.getClassName() : 
          "NON-UI Class", 
          uiElement != null ? uiElement.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards the key and attribute map to updateITResourceDefinitionNamex and returns nothing;
   * because the timing is in finally, a failed update is still logged with its elapsed time.
   */
  public void updateITResourceDefinitionName(long definitionKey, Map attributes)
    throws tcITResourceDefinitionNotFoundException, tcAPIException, tcInvalidAttributeException, tcAPIException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      this.tcITResourceDefinitionOperationsIntf.updateITResourceDefinitionNamex(definitionKey, 
        attributes, context);
    }
    catch (EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof RuntimeException))
      {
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
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }
        }
        logger.log(Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { 
          "updateITResourceDefinitionName", 
          "tcITResourceDefinitionOperationsIntf", 
          uiElement != null ? uiElement.getClassName() : 
          "NON-UI Class", 
          uiElement != null ? uiElement.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the name reported by the remote bean; the wrapped context is the only argument sent.
   */
  public String getName()
    throws tcAPIException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcITResourceDefinitionOperationsIntf.getNamex(context);
    }
    catch (EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof RuntimeException))
      {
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
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }
        }
        logger.log(Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "getName", 
          "tcITResourceDefinitionOperationsIntf", 
          uiElement != null ? uiElement.getClassName() : 
          "NON-UI Class", 
          uiElement != null ? uiElement.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards to the remote closex with the wrapped context and leaves the remote reference in
   * place afterwards.
   */
  public void close()
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      this.tcITResourceDefinitionOperationsIntf.closex(context);
    }
    catch (EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof RuntimeException))
      {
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
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }
        }
        logger.log(Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "close", 
          "tcITResourceDefinitionOperationsIntf", 
          uiElement != null ? uiElement.getClassName() : 
          "NON-UI Class", 
          uiElement != null ? uiElement.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Country, language and variant are each set by a separate remote call, and each call wraps the
   * context afresh.
   */
  public void setCountry(String country)
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      this.tcITResourceDefinitionOperationsIntf.setCountryx(country, context);
    }
    catch (EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof RuntimeException))
      {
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
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }
        }
        logger.log(Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "setCountry", 
          "tcITResourceDefinitionOperationsIntf", 
          uiElement != null ? uiElement.getClassName() : 
          "NON-UI Class", 
          uiElement != null ? uiElement.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Language counterpart of setCountry, forwarded to setLanguagex.
   */
  public void setLanguage(String language)
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      this.tcITResourceDefinitionOperationsIntf.setLanguagex(language, context);
    }
    catch (EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof RuntimeException))
      {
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
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }
        }
        logger.log(Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "setLanguage", 
          "tcITResourceDefinitionOperationsIntf", 
          uiElement != null ? uiElement.getClassName() : 
          "NON-UI Class", 
          uiElement != null ? uiElement.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Variant counterpart of setCountry, forwarded to setVariantx.
   */
  public void setVariant(String variant)
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }

    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      this.tcITResourceDefinitionOperationsIntf.setVariantx(variant, context);
    }
    catch (EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof RuntimeException))
      {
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
        for (int i = 0; (i < stackTrace.length) && (uiElement == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiElement = stackTrace[i];
          }
        }
        logger.log(Level.FINE, 
          "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
          new Object[] { "setVariant", 
          "tcITResourceDefinitionOperationsIntf", 
          uiElement != null ? uiElement.getClassName() : 
          "NON-UI Class", 
          uiElement != null ? uiElement.getMethodName() : 
          "NON-UI Method", 
          new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Injects the remote bean directly, without JNDI; this is how a delegate made with the
   * no-argument constructor becomes usable. The argument is stored as given, with no null check.
   */
  public void settcITResourceDefinitionOperationsIntf(tcITResourceDefinitionOperationsIntfExtended operations)
  {
    this.tcITResourceDefinitionOperationsIntf = operations;
  }

  /**
   * defaultReadObject restores the non-transient state, and this class declares none. The
   * transient reference comes back null, so it is fetched fresh from the Spring bean factory under
   * the tcITResourceDefinitionOperationsIntfEJB bean name.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    stream.defaultReadObject();
    this.tcITResourceDefinitionOperationsIntf = SpringBeanFactory.getBean("tcITResourceDefinitionOperationsIntfEJB", 
      tcITResourceDefinitionOperationsIntfExtended.class);
  }
}
