/*
 * Client-side delegate for the permission operations. Each public method makes sure a client
 * context exists, wraps it into a string and calls the matching x-suffixed method on a
 * tcPermissionOperationsIntfExtended target, passing that string last. Each method also times the
 * call and logs the duration. The target comes from a JNDI lookup in the JndiTemplate constructor
 * or from the setter. After deserialization it comes from a Spring bean, because the field is
 * transient. All six operation methods repeat one sequence: ensure a context, wrap it, time the
 * call, unwrap EJBException causes that are runtime exceptions, and log at FINE in a finally
 * block.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;

import com.selmedor.xl.vo.Operation;
import com.selmedor.xl.vo.OperationPermissions;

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

/**
 * The remote target is transient, so it is never written out; readObject rebuilds it instead.
 */
public class tcPermissionOperationsIntfDelegate
  implements tcPermissionOperationsIntf, Serializable
{

  /**
   * Passes operations unchanged to hasPermissionx and returns its OperationPermissions result
   * directly.
   */
  @Override
  public OperationPermissions hasPermission(Operation[] operations)
    throws tcAPIException, tcAPIException
  {
    // A context is set up only when ContextManager reports none, so an existing context is kept
    // rather than replaced.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String clientContext = null;
    try {
      // If wrapping fails, the exception is only printed and clientContext stays null, so the
      // remote call still runs with a null context.
      clientContext = ContextManager.wrapContext();
    }catch(Exception e) {
      e.printStackTrace();
    }

    // The start time is taken before the call, and the log is written in finally, so TIME covers
    // failing calls as well as successful ones.
    long operationStart = System.currentTimeMillis();

    try {
      return this.tcPermissionOperationsIntf.hasPermissionx(operations, clientContext);
    }
    catch (EJBException ejbException)
    {
      // Callers see the original RuntimeException rather than the EJB wrapper. An EJBException
      // whose cause is checked or null is rethrown unchanged.
      if ((ejbException.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ejbException.getCause());
      }
      throw ejbException;
    }
    finally
    {
      // This block runs on success and on failure. The stack walk happens only when FINE is
      // enabled, so otherwise the cost is a logger lookup and an isLoggable check.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        // Frame 0 is this delegate method, whose class name has no ".ui." segment, so the scan
        // moves outward through the callers.
        StackTraceElement[] stElements = new Exception().getStackTrace();

        StackTraceElement stElement = null;
        // The loop stops at the first frame whose class name contains ".ui.", which is the nearest
        // such caller; if no frame matches, stElement stays null.
        for (int i = 0; (i < stElements.length) && (stElement == null); i++)
        {
          if (stElements[i].getClassName().contains(".ui.")) {
            stElement = stElements[i];
          }
        }
        // For example, a 120 ms call with no UI caller logs
        // API:[hasPermission,tcPermissionOperationsIntf] UI:[NON-UI Class,NON-UI Method]
        // TIME:[120].
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasPermission", "tcPermissionOperationsIntf", stElement != null ? stElement.getClassName() : "NON-UI Class", stElement != null ? stElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - operationStart) });
      }
    }
  }

  /**
   * Follows the same sequence as hasPermission and returns the string from getNamex; only the
   * method name in the log differs.
   */
  @Override
  public String getName()
    throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String clientContext = null;
    try {
      clientContext = ContextManager.wrapContext();
    }catch(Exception e) {
      e.printStackTrace();
    }

    long operationStart = System.currentTimeMillis();

    try {
      return this.tcPermissionOperationsIntf.getNamex(clientContext);
    }
    catch (EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ejbException.getCause());
      }
      throw ejbException;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stElements = new Exception().getStackTrace();

        StackTraceElement stElement = null;
        for (int i = 0; (i < stElements.length) && (stElement == null); i++)
        {
          if (stElements[i].getClassName().contains(".ui.")) {
            stElement = stElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getName", "tcPermissionOperationsIntf", stElement != null ? stElement.getClassName() : "NON-UI Class", stElement != null ? stElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - operationStart) });
      }
    }
  }

  /**
   * Forwards to closex but leaves the local target field as it is, so the delegate still holds the
   * same reference afterwards.
   */
  @Override
  public void close()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String clientContext = null;
    try {
      clientContext = ContextManager.wrapContext();
    }catch(Exception e) {
      e.printStackTrace();
    }

    long operationStart = System.currentTimeMillis();

    try {
      this.tcPermissionOperationsIntf.closex(clientContext);
    }
    catch (EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ejbException.getCause());
      }
      throw ejbException;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stElements = new Exception().getStackTrace();

        StackTraceElement stElement = null;
        for (int i = 0; (i < stElements.length) && (stElement == null); i++)
        {
          if (stElements[i].getClassName().contains(".ui.")) {
            stElement = stElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "close", "tcPermissionOperationsIntf", stElement != null ? stElement.getClassName() : "NON-UI Class", stElement != null ? stElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - operationStart) });
      }
    }
  }

  /**
   * setCountry, setLanguage and setVariant each forward their one value together with the context
   * to the x-suffixed method and return nothing.
   */
  @Override
  public void setCountry(String country)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String clientContext = null;
    try {
      clientContext = ContextManager.wrapContext();
    }catch(Exception e) {
      e.printStackTrace();
    }

    long operationStart = System.currentTimeMillis();

    try {
      this.tcPermissionOperationsIntf.setCountryx(country, clientContext);
    }
    catch (EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ejbException.getCause());
      }
      throw ejbException;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stElements = new Exception().getStackTrace();

        StackTraceElement stElement = null;
        for (int i = 0; (i < stElements.length) && (stElement == null); i++)
        {
          if (stElements[i].getClassName().contains(".ui.")) {
            stElement = stElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setCountry", "tcPermissionOperationsIntf", stElement != null ? stElement.getClassName() : "NON-UI Class", stElement != null ? stElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - operationStart) });
      }
    }
  }

  @Override
  public void setLanguage(String language)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String clientContext = null;
    try {
      clientContext = ContextManager.wrapContext();
    }catch(Exception e) {
      e.printStackTrace();
    }

    long operationStart = System.currentTimeMillis();

    try {
      this.tcPermissionOperationsIntf.setLanguagex(language, clientContext);
    }
    catch (EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ejbException.getCause());
      }
      throw ejbException;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stElements = new Exception().getStackTrace();

        StackTraceElement stElement = null;
        for (int i = 0; (i < stElements.length) && (stElement == null); i++)
        {
          if (stElements[i].getClassName().contains(".ui.")) {
            stElement = stElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLanguage", "tcPermissionOperationsIntf", stElement != null ? stElement.getClassName() : "NON-UI Class", stElement != null ? stElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - operationStart) });
      }
    }
  }

  @Override
  public void setVariant(String variant)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String clientContext = null;
    try {
      clientContext = ContextManager.wrapContext();
    }catch(Exception e) {
      e.printStackTrace();
    }

    long operationStart = System.currentTimeMillis();

    try {
      this.tcPermissionOperationsIntf.setVariantx(variant, clientContext);
    }
    catch (EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ejbException.getCause());
      }
      throw ejbException;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");

      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stElements = new Exception().getStackTrace();

        StackTraceElement stElement = null;
        for (int i = 0; (i < stElements.length) && (stElement == null); i++)
        {
          if (stElements[i].getClassName().contains(".ui.")) {
            stElement = stElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setVariant", "tcPermissionOperationsIntf", stElement != null ? stElement.getClassName() : "NON-UI Class", stElement != null ? stElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - operationStart) });
      }
    }
  }

/**
 * Every operation method dereferences this target. The no-argument constructor leaves it null
 * until settcPermissionOperationsIntf is called, and readObject reassigns it after
 * deserialization.
 */
private transient tcPermissionOperationsIntfExtended tcPermissionOperationsIntf;

  /**
   * Sets no target, so callers must supply one through settcPermissionOperationsIntf before
   * invoking any operation.
   */
  public tcPermissionOperationsIntfDelegate()
    throws NoSuchServiceException
  {
   
  }

  public tcPermissionOperationsIntfDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the remote interface name is looked up and narrowed to the extended type with
      // PortableRemoteObject. Elsewhere the ejb.stateless name, with the remote interface after
      // '#', is looked up with the type given directly.
      if (OIMPlatformFactory.isWebSphere())
        this.tcPermissionOperationsIntf = ((tcPermissionOperationsIntfExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("Thor.API.Operations.tcPermissionOperationsIntfRemote"), tcPermissionOperationsIntfExtended.class));
      else
        this.tcPermissionOperationsIntf = jndiTemplate.lookup("ejb.stateless.tcPermissionOperationsIntf#Thor.API.Operations.tcPermissionOperationsIntfRemote", tcPermissionOperationsIntfExtended.class);
    }
    catch (NamingException ne)
    {
      // A failed lookup surfaces as NoSuchServiceException wrapping the NamingException, so the
      // constructor either sets the target or throws.
      throw new NoSuchServiceException(ne);
    }
  }

  /**
   * Replaces the target used by every operation method. This call is required after the
   * no-argument constructor.
   */
  public void settcPermissionOperationsIntf(tcPermissionOperationsIntfExtended tcPermissionOperationsIntf) {
    this.tcPermissionOperationsIntf = tcPermissionOperationsIntf;
  }

  /**
   * defaultReadObject runs first to read the stream's default fields; only then is the transient
   * target reattached.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();

    // After deserialization the target is the Spring bean named tcPermissionOperationsIntfEJB,
    // whatever target was set before serialization.
    this.tcPermissionOperationsIntf = SpringBeanFactory.getBean("tcPermissionOperationsIntfEJB", tcPermissionOperationsIntfExtended.class); 
  }
}
