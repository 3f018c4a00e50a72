/*
 * Client-side proxy that forwards data-collection calls to a remote bean, found through JNDI or,
 * after deserialization, through a Spring bean lookup. Each public operation runs the same
 * sequence: make sure a context exists, serialize it with ContextManager.wrapContext, and call the
 * matching x-suffixed method on the held DataCollectionOperationsIntfExtended with that string
 * appended. It then unwraps EJBException causes and, in a finally block, logs the elapsed time
 * plus the nearest caller class whose name contains ".ui.". The single field is shared by all
 * operations and must be set by the JNDI constructor, the setter or readObject before any call.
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

public class DataCollectionOperationsIntfDelegate
  implements DataCollectionOperationsIntf, Serializable
{
  /**
   * Transient, so serialization skips it; readObject refills it, and the no-argument constructor
   * leaves it null until setDataCollectionOperationsIntf is called.
   */
  private transient DataCollectionOperationsIntfExtended dataCollectionOperationsIntf;

  /**
   * Builds a delegate with no remote reference; a caller must inject one through
   * setDataCollectionOperationsIntf, otherwise every operation fails with a NullPointerException
   * at its forwarding call.
   */
  public DataCollectionOperationsIntfDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Looks up the remote bean once through the given JNDI template and keeps it for every later
   * call.
   */
  public DataCollectionOperationsIntfDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // When isWebSphere is true, the object is fetched under its plain remote interface name and
      // narrowed through PortableRemoteObject, as RMI-IIOP lookups require; otherwise the combined
      // "ejb.stateless...#...Remote" name is looked up and typed directly by JndiTemplate.
      if (OIMPlatformFactory.isWebSphere())
        this.dataCollectionOperationsIntf = (DataCollectionOperationsIntfExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("Thor.API.Operations.DataCollectionOperationsIntfRemote"), DataCollectionOperationsIntfExtended.class);
      else
        this.dataCollectionOperationsIntf = jndiTemplate.lookup("ejb.stateless.DataCollectionOperationsIntf#Thor.API.Operations.DataCollectionOperationsIntfRemote", DataCollectionOperationsIntfExtended.class);
    }
    catch (NamingException e)
    {
      // Any naming failure, such as an unbound name, is rethrown as NoSuchServiceException, so
      // callers see one error type for a missing service.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Forwards the session name and the collection-type map unchanged to startDataCollectionx; the
   * map is neither copied nor checked here.
   */
  public void startDataCollection(String sessionName, Map collectionTypes)
    throws tcAPIException, tcAPIException
  {
    // A context is created only when none exists, so a context already set by the caller is reused
    // rather than replaced.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Stays null if wrapping fails, and the remote call then receives null as its context
    // argument.
    String contextSer = null;

    try
    {
      contextSer = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // Wrapping errors are printed rather than thrown, so the operation still goes ahead without
      // a serialized context.
      e.printStackTrace();
    }

    // Taken after the context work, so the logged time covers only the remote call and its
    // exception handling.
    long startTime = System.currentTimeMillis();

    try
    {
      // tcAPIException is not caught here and reaches the caller exactly as the remote side threw
      // it.
      this.dataCollectionOperationsIntf.startDataCollectionx(sessionName, collectionTypes, contextSer);
    }
    catch (EJBException e) {
      // When the EJBException carries a RuntimeException cause, that cause is rethrown so callers
      // see the original type; for example, an IllegalArgumentException raised remotely arrives as
      // itself.
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }

      // A cause that is a checked exception, an Error or null leaves the EJBException itself to
      // propagate.
      throw e;
    } finally {
      // Runs on success and on failure, so every call is timed even when it throws.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      // Checking the level first skips the cost of capturing a stack trace when FINE logging is
      // off.
      if (logger.isLoggable(Level.FINE)) {
        // A throwaway exception is used only to read the current call stack, whose first element
        // is this method.
        Exception e = new Exception();
        StackTraceElement[] stackArray = e.getStackTrace();

        StackTraceElement found = null;

        // Walks outward from this method and stops at the first frame whose class name contains
        // ".ui.", the nearest UI caller; for a stack [delegate.startDataCollection,
        // app.ui.Page.submit, app.ui.Form.run] it picks app.ui.Page.submit.
        for (int i = 0; (i < stackArray.length) && (found == null); i++) {
          if (stackArray[i].getClassName().contains(".ui.")) {
            found = stackArray[i];
          }
        }

        // Fills the message placeholders: {0} operation, {1} field name, {2} and {3} caller class
        // and method or the NON-UI fallbacks, {4} elapsed milliseconds; a start of 1000 and an end
        // of 1250 gives TIME:[250].
        Object[] arguments = { "startDataCollection" , "dataCollectionOperationsIntf" , found != null ? found.getClassName() : "NON-UI Class" , found != null ? found.getMethodName() : "NON-UI Method" , new Long(System.currentTimeMillis() - startTime) };

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", arguments);
      }
    }
  }

  /**
   * Returns the remote status string for the named session; the finally block logs after the
   * return value is computed and before it reaches the caller.
   */
  public String getDataCollectionStatus(String sessionName)
    throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String contextSer = null;

    try
    {
      contextSer = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try
    {
      return this.dataCollectionOperationsIntf.getDataCollectionStatusx(sessionName, contextSer);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackArray = e.getStackTrace();

        StackTraceElement found = null;

        for (int i = 0; (i < stackArray.length) && (found == null); i++) {
          if (stackArray[i].getClassName().contains(".ui.")) {
            found = stackArray[i];
          }
        }

        Object[] arguments = { "getDataCollectionStatus" , "dataCollectionOperationsIntf" , found != null ? found.getClassName() : "NON-UI Class" , found != null ? found.getMethodName() : "NON-UI Method" , new Long(System.currentTimeMillis() - startTime) };

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", arguments);
      }
    }
  }

  /**
   * Sends nothing but the wrapped context, so the returned session name depends only on remote
   * state and on the caller context.
   */
  public String getCurrentDataCollectionSession()
    throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String contextSer = null;

    try
    {
      contextSer = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try
    {
      return this.dataCollectionOperationsIntf.getCurrentDataCollectionSessionx(contextSer);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackArray = e.getStackTrace();

        StackTraceElement found = null;

        for (int i = 0; (i < stackArray.length) && (found == null); i++) {
          if (stackArray[i].getClassName().contains(".ui.")) {
            found = stackArray[i];
          }
        }

        Object[] arguments = { "getCurrentDataCollectionSession" , "dataCollectionOperationsIntf" , found != null ? found.getClassName() : "NON-UI Class" , found != null ? found.getMethodName() : "NON-UI Method" , new Long(System.currentTimeMillis() - startTime) };

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", arguments);
      }
    }
  }

  /**
   * Forwards the session name to finalizeDataCollectionSessionx; no local state changes, so any
   * ordering among start, perform and finalize is left to the remote side.
   */
  public void finalizeDataCollectionSession(String sessionName)
    throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String contextSer = null;

    try
    {
      contextSer = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try
    {
      this.dataCollectionOperationsIntf.finalizeDataCollectionSessionx(sessionName, contextSer);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackArray = e.getStackTrace();

        StackTraceElement found = null;

        for (int i = 0; (i < stackArray.length) && (found == null); i++) {
          if (stackArray[i].getClassName().contains(".ui.")) {
            found = stackArray[i];
          }
        }

        Object[] arguments = { "finalizeDataCollectionSession" , "dataCollectionOperationsIntf" , found != null ? found.getClassName() : "NON-UI Class" , found != null ? found.getMethodName() : "NON-UI Method" , new Long(System.currentTimeMillis() - startTime) };

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", arguments);
      }
    }
  }

  /**
   * Asks the remote side to run collection for the named session; a missing delegate or a remote
   * failure propagates only after the timing log is written.
   */
  public void performDataCollectionForSession(String sessionName)
    throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String contextSer = null;

    try
    {
      contextSer = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try
    {
      this.dataCollectionOperationsIntf.performDataCollectionForSessionx(sessionName, contextSer);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackArray = e.getStackTrace();

        StackTraceElement found = null;

        for (int i = 0; (i < stackArray.length) && (found == null); i++) {
          if (stackArray[i].getClassName().contains(".ui.")) {
            found = stackArray[i];
          }
        }

        Object[] arguments = { "performDataCollectionForSession" , "dataCollectionOperationsIntf" , found != null ? found.getClassName() : "NON-UI Class" , found != null ? found.getMethodName() : "NON-UI Method" , new Long(System.currentTimeMillis() - startTime) };

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", arguments);
      }
    }
  }

  /**
   * Declares only tcAPIException, which passes through untouched; runtime causes are unwrapped as
   * in the other operations.
   */
  public String getName()
    throws tcAPIException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String contextSer = null;

    try
    {
      contextSer = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try
    {
      return this.dataCollectionOperationsIntf.getNamex(contextSer);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackArray = e.getStackTrace();

        StackTraceElement found = null;

        for (int i = 0; (i < stackArray.length) && (found == null); i++) {
          if (stackArray[i].getClassName().contains(".ui.")) {
            found = stackArray[i];
          }
        }

        Object[] arguments = { "getName" , "dataCollectionOperationsIntf" , found != null ? found.getClassName() : "NON-UI Class" , found != null ? found.getMethodName() : "NON-UI Method" , new Long(System.currentTimeMillis() - startTime) };

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", arguments);
      }
    }
  }

  /**
   * Forwards closex only; the local reference is not cleared, so the same field stays in place
   * after this call.
   */
  public void close()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String contextSer = null;

    try
    {
      contextSer = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try
    {
      this.dataCollectionOperationsIntf.closex(contextSer);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackArray = e.getStackTrace();

        StackTraceElement found = null;

        for (int i = 0; (i < stackArray.length) && (found == null); i++) {
          if (stackArray[i].getClassName().contains(".ui.")) {
            found = stackArray[i];
          }
        }

        Object[] arguments = { "close" , "dataCollectionOperationsIntf" , found != null ? found.getClassName() : "NON-UI Class" , found != null ? found.getMethodName() : "NON-UI Method" , new Long(System.currentTimeMillis() - startTime) };

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", arguments);
      }
    }
  }

  /**
   * setCountry, setLanguage and setVariant each pass one locale part plus the wrapped context and
   * declare no checked exceptions, so only runtime failures reach their callers.
   */
  public void setCountry(String country)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String contextSer = null;

    try
    {
      contextSer = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try
    {
      this.dataCollectionOperationsIntf.setCountryx(country, contextSer);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackArray = e.getStackTrace();

        StackTraceElement found = null;

        for (int i = 0; (i < stackArray.length) && (found == null); i++) {
          if (stackArray[i].getClassName().contains(".ui.")) {
            found = stackArray[i];
          }
        }

        Object[] arguments = { "setCountry" , "dataCollectionOperationsIntf" , found != null ? found.getClassName() : "NON-UI Class" , found != null ? found.getMethodName() : "NON-UI Method" , new Long(System.currentTimeMillis() - startTime) };

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", arguments);
      }
    }
  }

  /**
   * Sends the language value as given, with no validation or normalisation before the remote call.
   */
  public void setLanguage(String language)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String contextSer = null;

    try
    {
      contextSer = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try
    {
      this.dataCollectionOperationsIntf.setLanguagex(language, contextSer);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackArray = e.getStackTrace();

        StackTraceElement found = null;

        for (int i = 0; (i < stackArray.length) && (found == null); i++) {
          if (stackArray[i].getClassName().contains(".ui.")) {
            found = stackArray[i];
          }
        }

        Object[] arguments = { "setLanguage" , "dataCollectionOperationsIntf" , found != null ? found.getClassName() : "NON-UI Class" , found != null ? found.getMethodName() : "NON-UI Method" , new Long(System.currentTimeMillis() - startTime) };

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", arguments);
      }
    }
  }

  /**
   * Sends the variant value as given; the log entry names it setVariant, which sets it apart from
   * the other locale setters.
   */
  public void setVariant(String variant)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String contextSer = null;

    try
    {
      contextSer = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try
    {
      this.dataCollectionOperationsIntf.setVariantx(variant, contextSer);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)e.getCause());
      }

      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();
        StackTraceElement[] stackArray = e.getStackTrace();

        StackTraceElement found = null;

        for (int i = 0; (i < stackArray.length) && (found == null); i++) {
          if (stackArray[i].getClassName().contains(".ui.")) {
            found = stackArray[i];
          }
        }

        Object[] arguments = { "setVariant" , "dataCollectionOperationsIntf" , found != null ? found.getClassName() : "NON-UI Class" , found != null ? found.getMethodName() : "NON-UI Method" , new Long(System.currentTimeMillis() - startTime) };

        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", arguments);
      }
    }
  }

  /**
   * Replaces the remote reference used by every operation; the value is stored as given, including
   * null.
   */
  public void setDataCollectionOperationsIntf(DataCollectionOperationsIntfExtended dataCollectionOperationsIntf)
  {
    this.dataCollectionOperationsIntf = dataCollectionOperationsIntf;
  }

  /**
   * Custom deserialization hook: defaultReadObject must come first to restore non-transient state
   * in stream order, and only then is the transient reference, which was never written, fetched
   * again.
   */
  private void readObject(ObjectInputStream aStream)
    throws IOException, ClassNotFoundException
  {
    aStream.defaultReadObject();
    // Uses the Spring bean named DataCollectionOperationsIntfEJB instead of JNDI, so a
    // deserialized delegate depends on that bean being available in the receiving process.
    this.dataCollectionOperationsIntf = SpringBeanFactory.getBean("DataCollectionOperationsIntfEJB", DataCollectionOperationsIntfExtended.class);
  }
}
