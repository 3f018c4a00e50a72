/*
 * Client-side proxy for reconciliation operations: each public method forwards its arguments, plus
 * a string form of the caller's context, to the matching x-suffixed method on one
 * ReconOperationsServiceExtended reference kept in a transient field. That reference is set in one
 * of three ways: by a JNDI lookup in the JndiTemplate constructor, by setReconOperationsService,
 * or by a Spring bean lookup in readObject after deserialization. The no-argument constructor sets
 * none of them, so a setter call must follow before any operation is used. Every forwarding method
 * runs the same sequence: make sure the thread has a context, wrap it into a String, time the
 * remote call, and rethrow a runtime cause found inside an EJBException. In a finally block it
 * then writes a FINE timing line to the oracle.iam.clientperf logger, naming the nearest caller
 * frame whose class lies in a .ui. package.
 */
package oracle.iam.reconciliation.api;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeNotFoundException;
import Thor.API.Exceptions.tcDataNotProvidedException;
import Thor.API.Exceptions.tcEventDataReceivedException;
import Thor.API.Exceptions.tcEventNotFoundException;
import Thor.API.Exceptions.tcIDNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcMultipleMatchesFoundException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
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
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Implements ReconOperationsService by delegation only, with no logic of its own beyond context
 * handling, error unwrapping and timing. It is Serializable, but its one field is transient, so
 * nothing of its state is written to the stream. A deserialized copy is usable only because
 * readObject fetches the service again.
 */
public class ReconOperationsServiceDelegate
  implements ReconOperationsService, Serializable
{
  /**
   * The service every operation calls. Being transient, it is never serialized and stays null
   * until the JndiTemplate constructor, setReconOperationsService or readObject assigns it. Each
   * forwarding method uses it without a null check, so calling any operation on an instance that
   * never received a service ends in a NullPointerException at the remote call, after the context
   * has already been wrapped.
   */
  private transient ReconOperationsServiceExtended reconOperationsService;

  /**
   * Creates an empty delegate whose service field is null; setReconOperationsService has to be
   * called before any operation. The declared NoSuchServiceException cannot come from this empty
   * body; it only matches the other constructor's signature.
   */
  public ReconOperationsServiceDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Obtains the service from JNDI through the supplied JndiTemplate. The lookup name and the way
   * the result is converted to ReconOperationsServiceExtended depend on whether OIMPlatformFactory
   * reports a WebSphere server.
   */
  public ReconOperationsServiceDelegate(JndiTemplate template)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the object bound in JNDI is an RMI-IIOP stub. Such a stub must go through
      // PortableRemoteObject.narrow rather than a plain Java cast before it can be used as the
      // extended interface.
      if (OIMPlatformFactory.isWebSphere())
      {
        // On this branch the JNDI name is the bare remote interface name, unlike the
        // ejb.stateless-prefixed name used on other servers, so changing either name affects only
        // its own platform.
        Object remoteObject = template.lookup("oracle.iam.reconciliation.api.ReconOperationsServiceRemote");

        // narrow reports an object that cannot be narrowed with ClassCastException, not
        // NamingException. Such a failure therefore escapes the catch below and is not turned into
        // NoSuchServiceException.
        this.reconOperationsService = ((ReconOperationsServiceExtended)PortableRemoteObject.narrow(remoteObject, ReconOperationsServiceExtended.class));
      }
      else
      {
        // The typed lookup has JndiTemplate check the bound object against
        // ReconOperationsServiceExtended. Spring reports a type mismatch as a NamingException
        // subclass, so that case also ends in the catch below.
        this.reconOperationsService = template.lookup("ejb.stateless.ReconOperationsService#oracle.iam.reconciliation.api.ReconOperationsServiceRemote", ReconOperationsServiceExtended.class);
      }
    }
    catch (NamingException e)
    {
      // Any naming failure becomes NoSuchServiceException, with the original NamingException kept
      // as its cause. A constructor that returns normally has therefore completed its lookup and
      // assigned the field.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Signals end of job to the service by calling callingEndOfJobAPIx with nothing but the wrapped
   * context. It returns nothing; tcAPIException thrown by the remote side reaches the caller
   * unchanged, because only EJBException is caught.
   */
  public void callingEndOfJobAPI()
    throws tcAPIException
  {
    // A thread with no context first gets a client context installed, so that wrapContext below
    // has something to wrap. A context that is already present is reused as it is and never
    // replaced here.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    // Starts as null so that, if wrapping fails, the remote call still goes ahead, carrying a null
    // context string instead of aborting.
    String wrappedContext = null;
    try
    {
      // Converts the current thread's context into the String that every remote method takes as
      // its last argument. The context object itself never crosses the call.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // A wrapping error is only printed to standard error. Execution continues with
      // wrappedContext still null, and the caller is not told about the failure.
      e.printStackTrace();
    }
    // Recorded just before the remote call, so the logged time covers the remote call and
    // exception unwrapping but not context setup or wrapping.
    long startTime = System.currentTimeMillis();
    try
    {
      // Calls the remote counterpart. Any checked exception it declares passes straight through,
      // because the catch below handles only EJBException.
      this.reconOperationsService.callingEndOfJobAPIx(wrappedContext);
    }
    catch (EJBException ansEx)
    {
      // The EJB container wraps failures from the bean in EJBException. Its cause is inspected so
      // that callers see the original exception whenever it is unchecked.
      Throwable e = ansEx.getCause();
      // instanceof is false for a null cause, so an EJBException without a cause falls through and
      // is rethrown unchanged.
      if ((e instanceof RuntimeException))
      {
        // A runtime cause, such as an IllegalArgumentException raised inside the bean, is thrown
        // by itself, and the EJBException wrapper is dropped.
        throw ((RuntimeException)e);
      }
      // A checked or Error cause stays wrapped, and the caller receives the original EJBException
      // with its cause intact.
      throw ansEx;
    }
    finally
    {
      // The finally block runs after a normal return and on every exception path, so failed calls
      // are timed and logged as well. The logger is looked up by name on each call.
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      // The stack capture and scan below cost time, so they run only when FINE output is enabled
      // for this logger. With FINE off, this block does nothing.
      if (clientperf.isLoggable(Level.FINE))
      {
        // A new Exception records the current call stack. Element 0 is this method, and higher
        // indexes are progressively more distant callers.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        // Scans outward from the innermost frame and stops at the first class name containing
        // .ui.. For a stack of this method, then com.example.ui.UserPage.save, then
        // com.example.ui.Shell.run, ste becomes the UserPage.save frame; if no frame matches, ste
        // stays null.
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        // Elements 0 to 4 fill placeholders {0} to {4}. The API and service names are fixed
        // strings. When no .ui. frame was found, the words NON-UI Class and NON-UI Method are
        // logged. The elapsed time is a difference of millisecond clocks, so a start at 1000 and
        // an end at 1250 gives 250.
        Object[] vals = { "callingEndOfJobAPI", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        // The parameter array is substituted into the {n} markers, producing a line such as
        // [PerfDebug]  API:[callingEndOfJobAPI,reconOperationsService]
        // UI:[com.example.ui.UserPage,save]  TIME:[250].
        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Sends a resource object name, a change map and an EventAttributes object to
   * createReconciliationEventx, and returns the long it produces. This overload declares no
   * checked exceptions, so callers see only unchecked failures, including causes unwrapped from
   * EJBException.
   */
  public long createReconciliationEvent(String resourceObjectName, Map changeData, EventAttributes eventAttributes)
  {
    // Same context preparation as every operation: a client context is installed only when the
    // thread lacks one.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      // Wrapped once per call, so a context change between two calls on the same delegate is
      // picked up by the second.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Because the return sits inside try, the finally block still runs. The timing line is
      // logged after the remote result arrives but before the caller receives it.
      return this.reconOperationsService.createReconciliationEventx(resourceObjectName, changeData, eventAttributes, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      // Unwrapping applies to the return path too: if the remote creation fails with a runtime
      // cause, that cause is thrown and no long is returned.
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        // The API name logged is the bare method name, so the line does not show which
        // createReconciliationEvent overload was called.
        Object[] vals = { "createReconciliationEvent", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Overload that takes a boolean, allAtrributesSet, instead of EventAttributes; the flag is
   * forwarded unchanged and the remote long result is returned.
   */
  public long createReconciliationEvent(String resourceObjectName, Map changeData, boolean allAtrributesSet)
    throws tcAPIException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      // A failure here leaves wrappedContext null, and the event is still created remotely with
      // that null string.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Java overload resolution picks the createReconciliationEventx variant whose third
      // parameter is boolean, which is separate from the EventAttributes variant above.
      return this.reconOperationsService.createReconciliationEventx(resourceObjectName, changeData, allAtrributesSet, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      // The same cause check as the other operations; a checked cause never becomes tcAPIException
      // here.
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        // Logged under the same API label as the EventAttributes overload, so only the UI frame
        // and timing tell these two calls apart.
        Object[] vals = { "createReconciliationEvent", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Adds a lookupKey string after the boolean flag. The name, change map, flag and key go to the
   * remote side in that order, followed by the wrapped context.
   */
  public long createReconciliationEvent(String resourceObjectName, Map changeData, boolean allAtrributesSet, String lookupKey)
    throws tcAPIException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      // Wrapping happens after the context check, so the string reflects a freshly installed
      // client context when the thread previously had none.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Returns whatever long the remote overload with a trailing lookupKey produces; no local
      // value is added or checked.
      return this.reconOperationsService.createReconciliationEventx(resourceObjectName, changeData, allAtrributesSet, lookupKey, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      // Reached when the cause is null or is not a RuntimeException; the original EJBException
      // propagates.
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "createReconciliationEvent", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Forwards a resource object name and a map named lookupKey to createDeleteReconciliationEventx
   * and returns its long result. tcObjectNotFoundException thrown remotely reaches the caller as
   * itself.
   */
  public long createDeleteReconciliationEvent(String resourceObjectName, Map lookupKey)
    throws tcAPIException, tcObjectNotFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      // Same wrapping step; the resulting string is the third and last argument of the remote
      // call.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The map is passed exactly as received; this method does not check for null or empty maps.
      return this.reconOperationsService.createDeleteReconciliationEventx(resourceObjectName, lookupKey, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        // Both createDeleteReconciliationEvent overloads log under one label.
        Object[] vals = { "createDeleteReconciliationEvent", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Same as the two-argument form, with defaultLookupKey passed after the map and before the
   * wrapped context.
   */
  public long createDeleteReconciliationEvent(String resourceObjectName, Map lookupKey, String defaultLookupKey)
    throws tcAPIException, tcObjectNotFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Four arguments go out: name, key map, default key string and context string.
      return this.reconOperationsService.createDeleteReconciliationEventx(resourceObjectName, lookupKey, defaultLookupKey, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "createDeleteReconciliationEvent", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Returns the tcResultSet that getMissingAccountsx builds for the resource object name and set
   * of event keys. The result set is handed back without being read or changed here.
   */
  public tcResultSet getMissingAccounts(String resourceObjectName, Set eventKeys)
    throws tcAPIException, tcIDNotFoundException, tcDataNotProvidedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      // The wrapped context is the only value this method adds to the caller's two arguments.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The set passes by reference into the call; whether it is copied depends on how the service
      // is reached, local or remote.
      return this.reconOperationsService.getMissingAccountsx(resourceObjectName, eventKeys, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        // Timing covers the remote work that produces the result set, not the caller's later
        // reading of it.
        Object[] vals = { "getMissingAccounts", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Variant that also forwards an extraParams map between the event keys and the wrapped context.
   */
  public tcResultSet getMissingAccounts(String resourceObjectName, Set eventKeys, Map extraParams)
    throws tcAPIException, tcIDNotFoundException, tcDataNotProvidedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // All three caller arguments are forwarded in order, unchanged.
      return this.reconOperationsService.getMissingAccountsx(resourceObjectName, eventKeys, extraParams, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      // Declared checked exceptions such as tcDataNotProvidedException bypass this catch entirely.
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "getMissingAccounts", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Passes a tcResultSet to deleteDetectedAccountsx and returns the long array it yields. The
   * array is returned as received and is not inspected here.
   */
  public long[] deleteDetectedAccounts(tcResultSet resultSet)
    throws tcAPIException, tcAPIException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The result set argument is forwarded as given; it may be one previously returned by
      // getMissingAccounts, but nothing here requires or checks that.
      return this.reconOperationsService.deleteDetectedAccountsx(resultSet, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        // Logged as deleteDetectedAccounts whether the call succeeds or throws.
        Object[] vals = { "deleteDetectedAccounts", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Sends an array of change maps for a resource object to provideDeletionDetectionDatax and
   * returns the Set it produces.
   */
  public Set provideDeletionDetectionData(String resourceObjectName, Map[] changeData)
    throws tcAPIException, tcIDNotFoundException, tcMultipleMatchesFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      // A null result from wrapping does not stop the deletion-detection call.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The Map array is forwarded as a single reference, neither split nor iterated here.
      return this.reconOperationsService.provideDeletionDetectionDatax(resourceObjectName, changeData, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "provideDeletionDetectionData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Same as the previous overload, plus a lookupKey map forwarded after the change data.
   */
  public Set provideDeletionDetectionData(String resourceObjectName, Map[] changeData, Map lookupKey)
    throws tcAPIException, tcIDNotFoundException, tcMultipleMatchesFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Parameter order on the remote side is name, change maps, lookup map, then context.
      return this.reconOperationsService.provideDeletionDetectionDatax(resourceObjectName, changeData, lookupKey, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "provideDeletionDetectionData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Returns the boolean decided remotely for the given action string and key map; no local logic
   * changes that answer.
   */
  public boolean ignoreEvent(String reconAction, Map reconKeys)
    throws tcAPIException, tcObjectNotFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      // The context string is appended as the third argument of ignoreEventx.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // A true or false result passes directly to the caller, and the finally block logs before it
      // does.
      return this.reconOperationsService.ignoreEventx(reconAction, reconKeys, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "ignoreEvent", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Adds a lookupKey string to the action and key map. Its throws clause lists the same two
   * exceptions as the two-argument form, in a different order, which has no effect on behavior.
   */
  public boolean ignoreEvent(String reconAction, Map reconKeys, String lookupKey)
    throws tcObjectNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The remote overload with a trailing String key is chosen, taking four arguments including
      // the context.
      return this.reconOperationsService.ignoreEventx(reconAction, reconKeys, lookupKey, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "ignoreEvent", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Asks the service for a default date format string. The method takes no parameters, so the
   * wrapped context is the only thing sent to getDefaultDateFormatx.
   */
  public String getDefaultDateFormat()
    throws tcAPIException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The returned String, null or otherwise, is passed back unchanged.
      return this.reconOperationsService.getDefaultDateFormatx(wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        // Logged even though no input varies between calls, so repeated calls show up as separate
        // timing lines.
        Object[] vals = { "getDefaultDateFormat", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Forwards an action, a key map, an attribute name, an array of attribute-data maps and a lookup
   * key, and returns the remote boolean.
   */
  public boolean ignoreEventAttributeData(String reconAction, Map reconKeys, String attrName, Map[] attrData, String lookupKey)
    throws tcAPIException, tcObjectNotFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Six arguments go out: the five caller values in declared order, then the context string.
      return this.reconOperationsService.ignoreEventAttributeDatax(reconAction, reconKeys, attrName, attrData, lookupKey, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "ignoreEventAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Same as the five-argument overload without lookupKey.
   */
  public boolean ignoreEventAttributeData(String reconAction, Map reconKeys, String attrName, Map[] attrData)
    throws tcAPIException, tcObjectNotFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Picks the remote overload that has no lookup key string before the context.
      return this.reconOperationsService.ignoreEventAttributeDatax(reconAction, reconKeys, attrName, attrData, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "ignoreEventAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Sends a list of child rows for one event and child table, with a key string, to
   * addDirectBulkMultiAttributeDatax. It returns nothing, and failures arrive only as exceptions.
   */
  public void addDirectBulkMultiAttributeData(long eventKey, String childTable, List childData, String key)
    throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The list travels as one argument; this method does not iterate it or check its size.
      this.reconOperationsService.addDirectBulkMultiAttributeDatax(eventKey, childTable, childData, key, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      // Reached for checked or missing causes, such as a wrapped tcEventNotFoundException, which
      // therefore stays inside the EJBException rather than surfacing as itself.
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "addDirectBulkMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Variant that adds mltRecordKey after eventKey; the child table then follows the two longs
   * rather than coming second.
   */
  public void addDirectBulkMultiAttributeData(long eventKey, long mltRecordKey, String childTable, List childData)
    throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Argument order must match the remote signature exactly: event key, record key, table,
      // list, then context.
      this.reconOperationsService.addDirectBulkMultiAttributeDatax(eventKey, mltRecordKey, childTable, childData, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        // All four addDirectBulkMultiAttributeData overloads share this label in the log.
        Object[] vals = { "addDirectBulkMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Simplest bulk form: event key, child table and list, with no extra key string.
   */
  public void addDirectBulkMultiAttributeData(long eventKey, String childTable, List childData)
    throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The remote overload without a key string is selected by its parameter list.
      this.reconOperationsService.addDirectBulkMultiAttributeDatax(eventKey, childTable, childData, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "addDirectBulkMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Full bulk form with both mltRecordKey and a trailing key string.
   */
  public void addDirectBulkMultiAttributeData(long eventKey, long mltRecordKey, String childTable, List childData, String key)
    throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Six arguments go out, with the context string last as in every other operation.
      this.reconOperationsService.addDirectBulkMultiAttributeDatax(eventKey, mltRecordKey, childTable, childData, key, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "addDirectBulkMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Forwards an event key, child table and boolean flag to providingAllMultiAttributeDatax;
   * nothing is returned.
   */
  public void providingAllMultiAttributeData(long eventKey, String childTable, boolean removeNotProvidedReceord)
    throws tcAPIException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The boolean is forwarded as given, with no local handling of either value.
      this.reconOperationsService.providingAllMultiAttributeDatax(eventKey, childTable, removeNotProvidedReceord, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "providingAllMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Same call with an mltRecordKey between the event key and the table name.
   */
  public void providingAllMultiAttributeData(long eventKey, long mltRecordKey, String childTable, boolean removeNotProvidedReceord)
    throws tcAPIException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The record key is the second argument, matching the order of the caller's parameters.
      this.reconOperationsService.providingAllMultiAttributeDatax(eventKey, mltRecordKey, childTable, removeNotProvidedReceord, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "providingAllMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Calls finishReconciliationEventx for one event key. tcEventNotFoundException and
   * tcEventDataReceivedException from the remote side propagate as themselves.
   */
  public void finishReconciliationEvent(long eventKey)
    throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      // The same per-call wrapping, so each event operation carries the context current at that
      // moment.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The event key is a primitive long, so there is no null case to handle here.
      this.reconOperationsService.finishReconciliationEventx(eventKey, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        // Timing covers the whole remote finish step.
        Object[] vals = { "finishReconciliationEvent", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Calls processReconciliationEventx for one event key; only tcAPIException is declared, so other
   * failures must be unchecked.
   */
  public void processReconciliationEvent(long eventKey)
    throws tcAPIException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // No result is returned; success means the remote call completed without throwing.
      this.reconOperationsService.processReconciliationEventx(eventKey, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "processReconciliationEvent", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Adds one child row, given as a map, to an event's child table with a key string, and returns
   * the long the remote side produces.
   */
  public long addMultiAttributeData(long eventKey, String childTable, Map childData, String key)
    throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcAttributeNotFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The map is forwarded whole, as a single argument.
      return this.reconOperationsService.addMultiAttributeDatax(eventKey, childTable, childData, key, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "addMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Same as the previous overload without the key string.
   */
  public long addMultiAttributeData(long eventKey, String childTable, Map childData)
    throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcAttributeNotFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The three caller arguments go out, then the context string.
      return this.reconOperationsService.addMultiAttributeDatax(eventKey, childTable, childData, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "addMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Adds an mltRecordKey after the event key and a key string at the end.
   */
  public long addMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData, String key)
    throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Remote argument order: event key, record key, table, row map, key, context.
      return this.reconOperationsService.addMultiAttributeDatax(eventKey, mltRecordKey, childTable, childData, key, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "addMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Record-key form without a key string; its throws clause additionally lists
   * tcInvalidAttributeException.
   */
  public long addMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData)
    throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Returns the remote long directly; the finally block still logs first.
      return this.reconOperationsService.addMultiAttributeDatax(eventKey, mltRecordKey, childTable, childData, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "addMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Sends a single child-row map for an event to addDirectMultiAttributeDatax, with a key string,
   * and returns the long result.
   */
  public long addDirectMultiAttributeData(long eventKey, String childTable, Map childData, String key)
    throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcAttributeNotFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Same argument shape as the matching addMultiAttributeData overload, but a different remote
      // method.
      return this.reconOperationsService.addDirectMultiAttributeDatax(eventKey, childTable, childData, key, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "addDirectMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Keyless form of addDirectMultiAttributeData.
   */
  public long addDirectMultiAttributeData(long eventKey, String childTable, Map childData)
    throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcAttributeNotFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Three caller arguments plus the context go out.
      return this.reconOperationsService.addDirectMultiAttributeDatax(eventKey, childTable, childData, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "addDirectMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Form with both mltRecordKey and a key string.
   */
  public long addDirectMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData, String key)
    throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Six arguments in declared order, ending with the context string.
      return this.reconOperationsService.addDirectMultiAttributeDatax(eventKey, mltRecordKey, childTable, childData, key, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "addDirectMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Record-key form without a key string.
   */
  public long addDirectMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData)
    throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The remote long result passes through unchanged.
      return this.reconOperationsService.addDirectMultiAttributeDatax(eventKey, mltRecordKey, childTable, childData, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "addDirectMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Calls closeReconciliationEventx for one event key; it returns nothing and declares only
   * tcAPIException.
   */
  public void closeReconciliationEvent(long eventKey)
    throws tcAPIException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Completion without an exception is the only sign of success the caller gets.
      this.reconOperationsService.closeReconciliationEventx(eventKey, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "closeReconciliationEvent", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Forwards an event key and a resource object key to linkEventToResourceInstanceForUserx.
   */
  public void linkEventToResourceInstanceForUser(long eventKey, long resourceObjKey)
    throws tcAPIException, tcEventNotFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Both keys are primitive longs, passed as given, with no range checks here.
      this.reconOperationsService.linkEventToResourceInstanceForUserx(eventKey, resourceObjKey, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "linkEventToResourceInstanceForUser", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Forwards an event key and a user key to linkEventToUserx. tcUserNotFoundException and
   * tcEventNotFoundException from the remote side propagate as themselves.
   */
  public void linkEventToUser(long eventKey, long userKey)
    throws tcAPIException, tcEventNotFoundException, tcUserNotFoundException, tcAPIException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // No result is returned; only exceptions report problems.
      this.reconOperationsService.linkEventToUserx(eventKey, userKey, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "linkEventToUser", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Forwards a child table, a lookup key map, an attribute name and a list of selection keys to
   * deleteBulkMultiAttributeDatax. No event key is involved in this operation.
   */
  public void deleteBulkMultiAttributeData(String childTable, Map lookupKeyMap, String singleAttribName, List selectionKeys)
    throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcObjectNotFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The list and map go out as received; nothing here checks whether they are empty.
      this.reconOperationsService.deleteBulkMultiAttributeDatax(childTable, lookupKeyMap, singleAttribName, selectionKeys, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "deleteBulkMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Same as the four-argument form, plus defaultLookupKey passed before the context.
   */
  public void deleteBulkMultiAttributeData(String childTable, Map lookupKeyMap, String singleAttribName, List selectionKeys, String defaultLookupKey)
    throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcObjectNotFoundException
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Six arguments, with the default key fifth and the context last.
      this.reconOperationsService.deleteBulkMultiAttributeDatax(childTable, lookupKeyMap, singleAttribName, selectionKeys, defaultLookupKey, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        Object[] vals = { "deleteBulkMultiAttributeData", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Sends batch attributes and an array of InputData to createReconciliationEventsx and returns
   * the ReconciliationResult. Like the EventAttributes overload, it declares no checked
   * exceptions.
   */
  public ReconciliationResult createReconciliationEvents(BatchAttributes batchAttrs, InputData[] inputData)
  {
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The whole input array goes out in one remote call rather than one call per element.
      return this.reconOperationsService.createReconciliationEventsx(batchAttrs, inputData, wrappedContext);
    }
    catch (EJBException ansEx)
    {
      Throwable e = ansEx.getCause();
      if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }
      throw ansEx;
    }
    finally
    {
      Logger clientperf = Logger.getLogger("oracle.iam.clientperf");
      if (clientperf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement ste = null;
        for (int i = 0; (i < stackTrace.length) && (ste == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            ste = stackTrace[i];
          }
        }
        // One timing line covers the entire batch, so the time grows with the batch size rather
        // than being split per event.
        Object[] vals = { "createReconciliationEvents", "reconOperationsService", ste != null ? ste.getClassName() : "NON-UI Class", ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) };

        clientperf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", vals);
      }
    }
  }

  /**
   * Replaces the service used by every operation. This is how an instance from the no-argument
   * constructor is made usable, and it can also swap in any other ReconOperationsServiceExtended.
   * Passing null makes each later operation fail with a NullPointerException.
   */
  public void setReconOperationsService(ReconOperationsServiceExtended reconOperationsService)
  {
    this.reconOperationsService = reconOperationsService;
  }

  /**
   * Serialization calls this in place of the default field restore. Because the service field is
   * transient, it would otherwise come back null.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    // Reads the non-transient state first, as the serialization contract requires before anything
    // else is assigned.
    stream.defaultReadObject();
    // the service reference is transient, so it is fetched again after deserialization
    this.reconOperationsService = SpringBeanFactory.getBean("ReconOperationsServiceEJB", ReconOperationsServiceExtended.class);
  }
}
