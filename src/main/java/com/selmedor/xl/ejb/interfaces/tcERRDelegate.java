/*
 * Client-side proxy that forwards calls to a remote EJB of type tcERRExtended. Each call goes to
 * the matching remote method with an x suffix, and a serialized caller context is appended as the
 * last argument. The remote reference comes from one of three places: the JNDI constructor looks
 * it up, settcERR injects it, or readObject fetches it from the Spring bean factory after
 * deserialization, because the field is transient. Each forwarding method first ensures a platform
 * context exists and wraps it into a String. It then times the remote call and rethrows the
 * RuntimeException cause of any EJBException. In a finally block it writes a FINE performance
 * record naming the nearest caller frame from a UI package.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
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
 * Holds one remote reference and no other state, so all methods share that single field and the
 * proxy keeps nothing per row or per call; implementing Serializable allows instances to be
 * written out, but since the only field is transient nothing of substance is saved and readObject
 * must rebuild the reference on the receiving side.
 */
public class tcERRDelegate
  implements tcERR, Serializable
{
  /**
   * Remote reference that every forwarding method dereferences; transient, so default
   * serialization skips it. It is null after the no-arg constructor until settcERR or readObject
   * fills it, and a forwarding call made in that state fails with NullPointerException at the
   * point where the method calls through it.
   */
  private transient tcERRExtended tcERR;
  
  /**
   * Builds a proxy with no remote reference; settcERR has to supply one before any forwarding
   * method is used. The declared NoSuchServiceException is never raised by the empty body, so this
   * constructor cannot fail on its own.
   */
  public tcERRDelegate()
    throws NoSuchServiceException
  {}
  
  /**
   * Resolves the remote bean through the supplied JndiTemplate and picks the lookup style by
   * application server; the reference is obtained once here and reused for the proxy's whole life.
   * Any NamingException from either branch surfaces as NoSuchServiceException, so callers handle a
   * single checked type whichever platform the lookup ran on.
   */
  public tcERRDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the lookup result is an RMI-IIOP stub, and PortableRemoteObject.narrow
      // converts it to the requested interface, something a plain cast is not guaranteed to do;
      // this branch uses the bare remote interface name as the JNDI name.
      if (OIMPlatformFactory.isWebSphere()) {
        tcERR = ((tcERRExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcERRRemote"), tcERRExtended.class));
      } else {
        // Other servers use the typed JndiTemplate lookup under a name that prefixes the interface
        // name with a stateful-bean path and a hash separator; if the bound object is not
        // assignable to tcERRExtended, Spring raises a NamingException subclass, which the catch
        // below also wraps.
        tcERR = jndiTemplate.lookup("ejb.stateful.tcERR#com.selmedor.xl.ejb.interfaces.tcERRRemote", tcERRExtended.class);
      }
      return;
    }
    catch (NamingException e)
    {
      // The NamingException is kept as the cause, so the original JNDI message and the name that
      // failed remain visible in the stack trace of the wrapping exception.
      throw new NoSuchServiceException(e);
    }
  }
  
  /**
   * Shows the sequence that the other forwarding methods below repeat. It ensures a context
   * exists, wraps it, times the call to the matching x-suffixed remote method, rethrows the
   * RuntimeException cause of an EJBException, and logs the timing. Here the column name is passed
   * to getBooleanx and its boolean result is returned. Any change to this sequence has to be
   * repeated in each sibling method.
   */
  public boolean getBoolean(String columnName)
  {
    // With no current context there would be nothing to wrap, so the client context is established
    // first; an existing context is left untouched and reused as it is.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null so that, if wrapping throws, the remote call still goes ahead with a null
    // context string rather than being skipped.
    String context = null;
    try
    {
      // wrapContext turns the current context into a String that is sent as the last argument of
      // the remote call, so the context reaches the bean with each individual call.
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // A wrapping failure is only printed to standard error and does not stop the call; the
      // remote method then receives null as its context argument.
      e.printStackTrace();
    }
    // The start time is taken after the context work, so the logged duration covers the remote
    // call plus the stack scan in the finally block, but not the context setup above.
    long startTime = System.currentTimeMillis();
    try
    {
      // Returning from inside the try still runs the finally block before control goes back, so
      // the timing record is written after the value has been computed and before the caller
      // receives it.
      return tcERR.getBooleanx(columnName, context);
    }
    catch (EJBException e)
    {
      // An EJBException whose cause is a RuntimeException is unwrapped and its cause thrown
      // directly, so callers see the exception type raised behind the bean. For example, an
      // IllegalArgumentException wrapped this way arrives as IllegalArgumentException rather than
      // as EJBException.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // A null or checked cause leaves the EJBException as it is. Exceptions other than
      // EJBException are not caught here and propagate unchanged, still after the finally block
      // has logged.
      throw e;
    }
    finally
    {
      // Runs after success and after any thrown exception alike, so failed calls are timed and
      // logged in the same format as successful ones.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      // The stack walk and message building happen only when FINE is enabled for this logger,
      // which keeps the normal path down to one level check.
      if (logger.isLoggable(Level.FINE))
      {
        // A fresh Exception captures the current call stack. Index 0 is this method, whose class
        // name has no .ui. segment, so the scan effectively starts at the callers.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        // Stops at the first, innermost frame whose class name contains .ui. because the element
        // == null condition ends the loop on the first match. For a stack of this method, then a
        // helper in a service package, then a class some.ui.Page in method onSave, the logged UI
        // pair is some.ui.Page and onSave.
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        // Fills the five MessageFormat slots in order: the API name literal, the fixed tcERR tag,
        // the UI class and method (or NON-UI Class and NON-UI Method when no frame matched), and
        // the elapsed milliseconds. With startTime 1000 and the clock at 1042, the entry ends
        // TIME:[42]. The API name is a literal string, so renaming the method means editing it
        // here as well.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads a column as a byte by forwarding columnName and the wrapped context to getBytex. The
   * result is returned as it arrives and is tagged getByte in the perf log. A RuntimeException
   * wrapped in an EJBException reaches the caller unwrapped, exactly as in getBoolean.
   */
  public byte getByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getBytex(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads a column as a short through getShortx. As in the other getters, the finally block logs
   * before the value is handed back, and the context passed along is null if wrapping failed
   * above.
   */
  public short getShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getShortx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Fetches an int for the named column through getIntx and returns it unchanged. Timing starts
   * only after the context is wrapped, so a slow context setup does not show up in the getInt perf
   * entry.
   */
  public int getInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getIntx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the long value of a column by delegating to getLongx with the wrapped context. The
   * exception handling converts only EJBException, so any other runtime failure from the remote
   * call passes straight through to the caller.
   */
  public long getLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getLongx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards to getFloatx and returns its float result. The perf record names getFloat and, when
   * no caller class sits in a .ui. package, reports NON-UI Class and NON-UI Method instead of a
   * frame.
   */
  public float getFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getFloatx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Double-valued read of a column through getDoublex. Like the other primitive getters, it either
   * returns a value or throws; the timing entry is written in both cases.
   */
  public double getDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getDoublex(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Asks the remote side to save and returns its boolean answer unchanged. No column data is
   * passed here, only the wrapped context, so what gets saved is whatever state the earlier calls
   * built up behind the remote reference.
   */
  public boolean save()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // savex receives nothing but the context string; any values set through the setters live on
      // the remote side, not in this proxy.
      return tcERR.savex(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends a boolean for the named column to setBooleanx. Being void, the method returns once the
   * remote call completes, and a failure arrives as the unwrapped RuntimeException or as the
   * original EJBException.
   */
  public void setBoolean(String columnName, boolean value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setBooleanx(columnName, value, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Writes a byte value into a column through setBytex, passing columnName, value and the wrapped
   * context in that order. Like the other setters, it logs under its own name, setByte.
   */
  public void setByte(String columnName, byte value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setBytex(columnName, value, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards a double to setDoublex for the given column. No conversion or validation happens in
   * the proxy; the value goes over as given, and any rejection comes back as an exception handled
   * as in getBoolean.
   */
  public void setDouble(String columnName, double value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setDoublex(columnName, value, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Float variant of the setters, delegating to setFloatx. The timing covers the remote call and
   * the log-side stack scan, and it is written even when the remote side throws.
   */
  public void setFloat(String columnName, float value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setFloatx(columnName, value, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Stores an int in the named column by calling setIntx with the wrapped context appended. The
   * proxy keeps no copy of the value.
   */
  public void setInt(String columnName, int value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setIntx(columnName, value, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Passes a long value through to setLongx for the given column and logs under setLong.
   * Validation of the column name, if any, happens behind the remote reference.
   */
  public void setLong(String columnName, long value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setLongx(columnName, value, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Short-valued setter forwarding to setShortx. It follows the same context-then-call-then-log
   * order as every sibling, so a missing context is created before the value is sent.
   */
  public void setShort(String columnName, short value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setShortx(columnName, value, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Requests deletion on the remote side and returns the boolean from deletex as is. Like save, it
   * carries only the context; which row is affected depends on what was set up earlier through the
   * same reference.
   */
  public boolean delete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.deletex(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards a key and a row-version byte array to initializex, together with the context. Both
   * arguments are passed by reference as received, and neither is checked for null in the proxy.
   */
  public void initialize(String key, byte[] rowVersion)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The call order here is key, rowVersion, then context. This matches the other forwarding
      // calls, where the context is always the final argument.
      tcERR.initializex(key, rowVersion, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sets a java.sql.Timestamp column value through setTimestampx. The Timestamp object is handed
   * over as received, and the perf entry is tagged setTimestamp.
   */
  public void setTimestamp(String columnName, Timestamp value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setTimestampx(columnName, value, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads a column as a String through getStringx. Whatever the remote method returns, including
   * null, is passed straight back to the caller.
   */
  public String getString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getStringx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns a java.sql.Date (from the import, not java.util.Date) obtained from getDatex for the
   * named column. Callers that expect java.util.Date still receive this subclass.
   */
  public Date getDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getDatex(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads a java.sql.Time value for the column by delegating to getTimex. The timing and UI-frame
   * logging apply as in the other getters.
   */
  public Time getTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getTimex(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Writes a java.sql.Time value to the named column through setTimex. The value object is
   * forwarded without inspection, and the call's outcome surfaces only as a normal return or an
   * exception.
   */
  public void setTime(String columnName, Time value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setTimex(columnName, value, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Fetches a java.sql.Timestamp for the named column through getTimestampx. It pairs with
   * setTimestamp above, which sends the same type the other way.
   */
  public Timestamp getTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getTimestampx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends a java.sql.Date column value to setDatex. This is the setter counterpart of getDate and
   * uses the same java.sql type.
   */
  public void setDate(String columnName, Date value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setDatex(columnName, value, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the tcError array produced by getErrorsx. The proxy neither copies nor filters the
   * array, and passes only the context, so the errors reported are those held behind the remote
   * reference.
   */
  public tcError[] getErrors()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getErrorsx(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Writes a String column value by forwarding columnName, value and context to setStringx. A null
   * value is passed along as null.
   */
  public void setString(String columnName, String value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setStringx(columnName, value, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads raw bytes for a column through getByteArrayx. The returned array is handed to the caller
   * as received.
   */
  public byte[] getByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getByteArrayx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards the column name and the isNull flag to setNullx. The flag value reaches the remote
   * side unchanged; the proxy draws no distinction between true and false.
   */
  public void setNull(String columnName, boolean isNull)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setNullx(columnName, isNull, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Asks isNullx whether the named column is null and returns its boolean unchanged. It is the
   * read-side partner of setNull.
   */
  public boolean isNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.isNullx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the int that getDataTypex reports for the column. The meaning of the returned code is
   * defined on the remote side and is not interpreted here.
   */
  public int getDataType(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getDataTypex(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Delegates to getCurrentDatex and returns its java.sql.Date. It differs from getDate only in
   * which remote method it calls and in the log label getCurrentDate.
   */
  public Date getCurrentDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getCurrentDatex(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the String from getSqlTextx for the named column. The proxy adds only context, timing
   * and exception unwrapping around the call.
   */
  public String getSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getSqlTextx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the tcError array given by getRejectionsx. It mirrors getErrors but calls a different
   * remote method and is logged as getRejections.
   */
  public tcError[] getRejections()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getRejectionsx(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards a table name to setTableNamex. Only the name and the context are sent; the proxy
   * stores nothing, so getTableName has to ask the remote side again.
   */
  public void setTableName(String tableName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setTableNamex(tableName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Obtains the table name from getTableNamex rather than from any local field, since the proxy
   * holds only the remote reference.
   */
  public String getTableName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getTableNamex(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the boolean answer from okayToUpdatex. Only the context is passed, so the decision
   * rests entirely on state behind the remote reference.
   */
  public boolean okayToUpdate()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.okayToUpdatex(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reports whether the remote side has an error, by returning hasErrorx's boolean. It is a
   * cheaper-looking companion to getErrors, though both cost one remote round trip here.
   */
  public boolean hasError()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.hasErrorx(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the String from getCurrentStringx for the column. It has the same plumbing as
   * getString, but a different remote target and the log label getCurrentString.
   */
  public String getCurrentString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getCurrentStringx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Int read through getCurrentIntx. The perf record carries getCurrentInt, so the two int read
   * paths can be told apart in the client performance log.
   */
  public int getCurrentInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getCurrentIntx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns isInsertingx's boolean. The proxy tracks no insert or update mode itself; each such
   * query costs a separate remote call.
   */
  public boolean isInserting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.isInsertingx(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the boolean from isUpdatingx, with the same forwarding, unwrapping and timing as
   * isInserting.
   */
  public boolean isUpdating()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.isUpdatingx(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends a key name to setKeyNamex along with the context. Like setTableName, it leaves no local
   * copy in the proxy.
   */
  public void setKeyName(String keyName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setKeyNamex(keyName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Fetches the key name from getKeyNamex on each call; there is no caching, so repeated calls
   * each make a remote round trip and each produce a FINE log entry when that level is on.
   */
  public String getKeyName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getKeyNamex(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns isDeletingx's boolean. It completes the trio with isInserting and isUpdating, all of
   * which take only the context.
   */
  public boolean isDeleting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.isDeletingx(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns okayToInsertx's boolean for the current remote state, with no arguments besides the
   * wrapped context.
   */
  public boolean okayToInsert()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.okayToInsertx(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns okayToDeletex's result. Like the other okayTo checks, it performs no local logic and
   * relies entirely on the remote answer.
   */
  public boolean okayToDelete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.okayToDeletex(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the int from getSqlOperationx. The proxy does not decode the number; its meaning
   * belongs to the remote implementation.
   */
  public int getSqlOperation()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getSqlOperationx(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Byte array read through getCurrentByteArrayx. The array comes back to the caller exactly as
   * the remote call returns it.
   */
  public byte[] getCurrentByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getCurrentByteArrayx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Writes a byte array to a column via setByteArrayx. The array reference is passed as received,
   * and null is not rejected by the proxy.
   */
  public void setByteArray(String columnName, byte[] value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setByteArrayx(columnName, value, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Double read via getCurrentDoublex. It logs under getCurrentDouble and otherwise behaves like
   * getDouble.
   */
  public double getCurrentDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getCurrentDoublex(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Long read via getCurrentLongx, wrapped in the same context, timing and exception handling as
   * the other getters.
   */
  public long getCurrentLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getCurrentLongx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Asks hasColumnx whether the named column exists and returns that boolean. Because it is a
   * remote call, checking before each access doubles the round trips.
   */
  public boolean hasColumn(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.hasColumnx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the boolean from isCurrentlyNullx for the column. It parallels isNull but targets a
   * different remote method.
   */
  public boolean isCurrentlyNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.isCurrentlyNullx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Hands a whole tcDataSetData object to loadDataSetDatax in one remote call, instead of a
   * column-by-column series of setter calls.
   */
  public void loadDataSetData(tcDataSetData data)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.loadDataSetDatax(data, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the tcDataSetData produced by extractDataSetDatax. It is the bulk counterpart of
   * loadDataSetData, returned to the caller as received.
   */
  public tcDataSetData extractDataSetData()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.extractDataSetDatax(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards a source system name to setSourceSystemx; as with the other name setters, nothing is
   * kept locally in the proxy.
   */
  public void setSourceSystem(String sourceSystem)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcERR.setSourceSystemx(sourceSystem, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads the source system name back from getSourceSystemx on each call, so it reflects whatever
   * the remote side holds at that moment.
   */
  public String getSourceSystem()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getSourceSystemx(context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Boolean read via getCurrentBooleanx, logged as getCurrentBoolean.
   */
  public boolean getCurrentBoolean(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getCurrentBooleanx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Byte read via getCurrentBytex. A RuntimeException wrapped in an EJBException is rethrown bare,
   * as in every getter.
   */
  public byte getCurrentByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getCurrentBytex(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Float read through getCurrentFloatx. Timing and UI-frame capture follow the getBoolean
   * pattern, and the entry is written on success and failure alike.
   */
  public float getCurrentFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getCurrentFloatx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Short read through getCurrentShortx, returned unchanged to the caller.
   */
  public short getCurrentShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getCurrentShortx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the String from getCurrentSqlTextx for the column. It is the counterpart of getSqlText
   * with a separate remote target.
   */
  public String getCurrentSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getCurrentSqlTextx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads a java.sql.Time through getCurrentTimex. It pairs with getTime in type, but not in the
   * remote method it calls.
   */
  public Time getCurrentTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getCurrentTimex(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads a java.sql.Timestamp through getCurrentTimestampx. This is the last of the forwarding
   * methods and has the same shape as the rest.
   */
  public Timestamp getCurrentTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcERR.getCurrentTimestampx(columnName, context);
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
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < stackTrace.length) && (element == null); i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            element = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcERR", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Injects the remote reference directly, which is how a proxy built with the no-arg constructor
   * becomes usable. A later call replaces the reference for all subsequent forwarding calls.
   */
  public void settcERR(tcERRExtended delegate)
  {
    // Stored as given, with no null check; passing null puts the proxy back in the state where
    // forwarding calls have nothing to call.
    tcERR = delegate;
  }
  
  /**
   * Java serialization calls this hook when an instance is read back. It must stay private with
   * exactly this signature for ObjectInputStream to find and invoke it.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Restores the non-transient fields first, as the serialization contract expects before any
    // custom steps. This class declares none, so the call only consumes the default field data
    // from the stream.
    in.defaultReadObject();
    // The EJB reference is transient, so it is looked up again after deserialization.
    tcERR = SpringBeanFactory.getBean("tcERREJB", tcERRExtended.class);
  }
}
