/*
 * Client-side wrapper that implements tcUNM by forwarding each call to a tcUNMExtended remote
 * reference, calling the method of the same name with an x suffix and one extra wrapped-context
 * string as the last argument. Each public method other than settcUNM runs the same steps in
 * order: it makes sure a client context exists, wraps that context into a string, records a start
 * time, invokes the remote method, and unwraps an EJBException whose cause is a RuntimeException.
 * In a finally block it then logs the elapsed milliseconds at FINE, together with the first
 * calling stack frame whose class name contains ".ui.". The remote reference is the only state. It
 * is set by a JNDI lookup in one constructor, by settcUNM, or from the Spring bean factory after
 * deserialization, and it must be set before any forwarding method runs.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.Serializable;

import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Implements tcUNM purely by delegation, and is Serializable only in the sense that an instance
 * can be written out and read back. The remote reference itself never travels in the serialized
 * form, because the sole field is transient and readObject rebuilds it.
 */
public class tcUNMDelegate
  implements tcUNM, Serializable
{
  /**
   * This is the single piece of state every forwarding method reads. It is null after the no-arg
   * constructor until settcUNM runs, and it is transient, so default serialization skips it and
   * readObject refills it from the bean factory.
   */
  private transient tcUNMExtended tcUNM;

  /**
   * Leaves tcUNM null, so settcUNM (or deserialization) must run before any forwarding method;
   * otherwise the dereference inside each method's try throws NullPointerException. That exception
   * is not an EJBException, so it passes the catch untouched, and the finally block still logs the
   * attempt. The throws clause is declared, but the empty body never throws it.
   */
  public tcUNMDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote reference eagerly at construction. The platform check decides which JNDI
   * name is looked up and how the result is converted to tcUNMExtended, so a constructed instance
   * is ready to forward calls immediately.
   */
  public tcUNMDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException
  {
    try
    {
      // The platform flag is read once here; an instance keeps whichever reference it obtained,
      // even if later calls would see a different answer.
      if (OIMPlatformFactory.isWebSphere())
      {
        // On this branch the looked-up object is treated as an RMI-IIOP stub, so
        // PortableRemoteObject.narrow is used instead of a plain cast. narrow throws
        // ClassCastException if the object cannot be narrowed to tcUNMExtended, and that escapes
        // the constructor because only NamingException is caught.
        java.lang.Object remote = PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcUNMRemote"), tcUNMExtended.class);
        // The cast is needed because narrow is declared to return Object even though it has
        // already checked the target type.
        this.tcUNM = (tcUNMExtended)remote;
      }
      else
      {
        // Uses JndiTemplate's typed lookup with a differently formed name: the stateful prefix and
        // the remote interface name joined by '#'. A result of the wrong type surfaces from
        // JndiTemplate as a NamingException, which the catch below turns into
        // NoSuchServiceException.
        this.tcUNM = jndiTemplate.lookup("ejb.stateful.tcUNM#com.selmedor.xl.ejb.interfaces.tcUNMRemote", tcUNMExtended.class);
      }
    }
    catch (NamingException namingException)
    {
      // Converting every lookup failure here means construction either yields a usable reference
      // or fails outright; an instance from this constructor never ends up with tcUNM still null.
      throw new NoSuchServiceException(namingException);
    }
  }

  /**
   * Returns the boolean that getBooleanx produces for columnName. This method is the pattern every
   * other forwarder repeats: context setup, timed remote call, exception unwrapping, then optional
   * FINE logging. Only the remote method name, the result type and its default, and the log label
   * change from one method to the next, so a change to the pattern has to be repeated in each of
   * them.
   */
  public boolean getBoolean(java.lang.String columnName)
  {
    // Starts as null and stays null if wrapContext fails, in which case null is what the remote
    // method receives as its context argument.
    java.lang.String wrappedContext = null;
    // When no context is bound yet, setClientContext establishes one before wrapContext is asked
    // to serialize it; when a context already exists, it is reused as is.
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      // Produces the String form of the current context, which rides along as the extra last
      // argument of every x-suffixed remote method.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      // Any exception from wrapping is printed to standard error and then swallowed. Execution
      // continues to the remote call rather than aborting, with wrappedContext still null.
      exception.printStackTrace();
    }
    // Captured after context setup, so the logged time leaves out wrapping. It does include the
    // remote call and the stack walk done in the finally block before the final currentTimeMillis
    // read.
    long startTime = java.lang.System.currentTimeMillis();
    // The false default is there only for definite assignment. A normal return from getBooleanx
    // overwrites it, and every exception leaves the method before the return statement, so callers
    // never see this default.
    boolean result = false;
    try
    {
      // This is the only line that touches the remote reference. The column name and the wrapped
      // context are passed through without any check here.
      result = this.tcUNM.getBooleanx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      // Unwraps only when the cause is a RuntimeException, so callers see for example an
      // IllegalArgumentException directly instead of the container's wrapper. A null cause fails
      // the instanceof test and falls through to the rethrow below.
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      // A checked cause, or no cause at all, leaves the EJBException itself to propagate. Runtime
      // exceptions that are not EJBException never reach this catch and propagate unchanged.
      throw
        ejbException;
    }
    finally
    {
      // Runs on success and on every thrown exception, so failed calls are timed and logged as
      // well. The logger is looked up by name on each call.
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      // Building the stack trace and the argument array is costly, so all of it is skipped unless
      // FINE is enabled for this logger.
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        // The new Exception is never thrown; it exists only to snapshot the current call stack.
        // Element 0 is this method, whose class name does not contain ".ui.", so any match is a
        // caller.
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        // Stops at the first frame whose class name contains ".ui.". For a stack of
        // tcUNMDelegate.getBoolean, then a.ui.Form.load, then a.ui.App.run, the loop ends at index
        // 1 with Form.load. If no frame matches, trace stays null after the whole array is
        // scanned.
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        // The five array entries fill the placeholders {0} to {4} in order, so their order must
        // match the pattern. With no UI frame and 1000 to 1037 ms, the message reads "[PerfDebug]
        // API:[getBoolean,tcUNM]  UI:[NON-UI Class,NON-UI Method]  TIME:[37]".
        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getBoolean", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    // Reached only when getBooleanx returned normally, so this is always the remote value.
    return result;
  }

  /**
   * Returns the byte from getBytex for columnName. The wrapped context goes as the last argument,
   * and a failure while wrapping is only printed, so the call still goes out with a null context.
   */
  public byte getByte(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    // Zero is only the definite-assignment default. A normal return from getBytex overwrites it,
    // and every exception leaves the method before the return.
    byte result = 0;
    try
    {
      result = this.tcUNM.getBytex(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        // The API label here is "getByte". Each method hard-codes its own label, so a method
        // copied from this one needs its label changed, or its timings will be logged under the
        // wrong name.
        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getByte", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the short from getShortx for columnName, following the same context, timing and
   * unwrapping steps as getBoolean.
   */
  public short getShort(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    short result = 0;
    try
    {
      // columnName is not checked here. A null or unknown name goes to getShortx as given, and any
      // failure comes back through the catch below.
      result = this.tcUNM.getShortx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      // For example, if getShortx fails with an EJBException whose cause is an
      // IllegalStateException, the caller receives that IllegalStateException itself rather than
      // the wrapper.
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getShort", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the int from getIntx for columnName. The value is handed back unchanged, with no range
   * check or conversion here.
   */
  public int getInt(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      // Wrapping happens once per call. The context captured here is the one current at call time,
      // so a context change between two calls is reflected in the second.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    int result = 0;
    try
    {
      result = this.tcUNM.getIntx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        // The label "getInt" in the first array slot is what distinguishes these log lines from
        // getCurrentInt's, which uses the same logger.
        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getInt", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the long from getLongx for columnName. The result travels as a primitive long, so no
   * boxing or truncation happens in this method.
   */
  public long getLong(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    // Example: a start time of 5000 and a finally reading of 5120 give TIME:[120], measured in
    // milliseconds of wall-clock time.
    long startTime = java.lang.System.currentTimeMillis();
    long result = 0L;
    try
    {
      // This is the only place getLong depends on tcUNM, so a null reference fails here with
      // NullPointerException, after context setup but inside the timed region.
      result = this.tcUNM.getLongx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getLong", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the float from getFloatx for columnName; the value is returned as received.
   */
  public float getFloat(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    // 0.0F is never returned to a caller. It only gives the variable a value before the try,
    // because the finally and return paths need the variable in scope.
    float result = 0.0F;
    try
    {
      result = this.tcUNM.getFloatx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        // Capturing the stack costs about as much as creating any exception, which is why it
        // happens only inside the FINE check.
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getFloat", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the double from getDoublex for columnName, with the same forwarding steps as
   * getBoolean.
   */
  public double getDouble(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    // The default 0.0D is overwritten on every normal path; an exceptional path never reaches the
    // return.
    double result = 0.0D;
    try
    {
      result = this.tcUNM.getDoublex(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        // The search is first-match, not best-match: with several UI frames on the stack, the one
        // nearest to this call is reported.
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getDouble", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Takes no column name and forwards only the wrapped context to savex, returning its boolean
   * result unchanged.
   */
  public boolean save()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    boolean result = false;
    try
    {
      // savex receives nothing but the context string, so whatever it acts on has to be held by
      // the remote object itself, set up by earlier calls made through this delegate.
      result = this.tcUNM.savex(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      // Failures of savex with a checked or absent cause surface as the EJBException, so callers
      // that catch only RuntimeException subtypes still see it, because EJBException is itself
      // unchecked.
      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "save", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Forwards columnName and the boolean value to setBooleanx; nothing is returned, so there is no
   * result variable.
   */
  public void setBoolean(java.lang.String columnName, boolean value)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    // In the void forwarders the timed region is the same as in the getters, from here until the
    // log call in finally.
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      this.tcUNM.setBooleanx(columnName, value, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      // Even with no return value, the finally block logs every call, including those that ended
      // in an exception.
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setBoolean", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards columnName and the byte value to setBytex, passing the value through unchanged.
   */
  public void setByte(java.lang.String columnName, byte value)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // The value keeps its byte type all the way to setBytex; there is no widening or validation
      // here.
      this.tcUNM.setBytex(columnName, value, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      // Logging is off unless the "oracle.iam.clientperf" logger, or an ancestor it inherits from,
      // is set to FINE or finer.
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setByte", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards columnName and the double value to setDoublex.
   */
  public void setDouble(java.lang.String columnName, double value)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // Special double values such as NaN or infinities are passed along like any other value;
      // nothing here filters them.
      this.tcUNM.setDoublex(columnName, value, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        // A fresh Exception is built only to read its stack, separate from any exception the
        // remote call may have thrown.
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setDouble", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards columnName and the float value to setFloatx.
   */
  public void setFloat(java.lang.String columnName, float value)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // Any RuntimeException thrown directly by setFloatx, not wrapped in EJBException, skips the
      // catch and propagates as is, while the finally still runs.
      this.tcUNM.setFloatx(columnName, value, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      // Rethrowing the same EJBException instance keeps its original stack trace for the caller.
      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setFloat", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards columnName and the int value to setIntx.
   */
  public void setInt(java.lang.String columnName, int value)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // No return value is read, so the only visible effect of this call here is through
      // exceptions or the FINE log.
      this.tcUNM.setIntx(columnName, value, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        // If no frame's class name contains ".ui.", the log shows the literal placeholders NON-UI
        // Class and NON-UI Method instead of a caller.
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setInt", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards columnName and the long value to setLongx.
   */
  public void setLong(java.lang.String columnName, long value)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // The value is passed as a primitive, so there is no null case for it; only columnName could
      // be null.
      this.tcUNM.setLongx(columnName, value, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      // This throw is reached only when the cause was not a RuntimeException, because the branch
      // above always throws first.
      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setLong", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards columnName and the short value to setShortx.
   */
  public void setShort(java.lang.String columnName, short value)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // As with every forwarder, setShortx gets the context string last, after the caller's own
      // arguments.
      this.tcUNM.setShortx(columnName, value, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        // The label "setShort" must stay in step with the method name, or a timing search by
        // method name will miss these lines.
        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setShort", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards only the wrapped context to deletex and returns its boolean unchanged; like save, it
   * takes no column name.
   */
  public boolean delete()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    boolean result = false;
    try
    {
      // The delegate does nothing before or after this call beyond context handling and timing;
      // there is no local confirmation or state change.
      result = this.tcUNM.deletex(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      // Unwrapping here means a runtime failure from deletex reaches the caller with its own
      // exception type.
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "delete", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Forwards key and the rowVersion array to initializex. This method neither checks nor copies
   * the array; it hands over the reference it received.
   */
  public void initialize(java.lang.String key, byte[] rowVersion)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // A null key or a null rowVersion is passed through as is; any rejection of it would have to
      // come from initializex.
      this.tcUNM.initializex(key, rowVersion, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        // The logged label is "initialize", distinct from LinkDataObj_initialize, which forwards a
        // key array instead of one key.
        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "initialize", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards columnName and the Timestamp value to setTimestampx. The Timestamp reference is
   * passed unchanged, and null is not treated specially.
   */
  public void setTimestamp(java.lang.String columnName, java.sql.Timestamp value)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // The value object goes to the remote method as received, without any copy or conversion
      // here.
      this.tcUNM.setTimestampx(columnName, value, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        // The elapsed time logged here is computed after the stack walk, so on a deep stack it
        // includes that walk as well as the remote call.
        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setTimestamp", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the String from getStringx for columnName. It may be null, either from getStringx
   * itself or, in principle, the default, although the default is never returned.
   */
  public java.lang.String getString(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    // The null default is overwritten on every normal path; an exceptional path leaves the method
    // before the return.
    java.lang.String result = null;
    try
    {
      result = this.tcUNM.getStringx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      // The cast is safe only because of the instanceof check on the same cause just before it.
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getString", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the java.sql.Date from getDatex for columnName, as the same object reference it
   * received.
   */
  public java.sql.Date getDate(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    // Declared with the fully qualified java.sql.Date, which keeps it distinct from
    // java.util.Date.
    java.sql.Date result = null;
    try
    {
      result = this.tcUNM.getDatex(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      // Each call looks up the logger by name; the logging framework returns the same named logger
      // each time, so no logger state is kept in this class.
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getDate", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the java.sql.Time from getTimex for columnName.
   */
  public java.sql.Time getTime(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    java.sql.Time result = null;
    try
    {
      // There is no caching: every call goes out to getTimex again, even for the same column.
      result = this.tcUNM.getTimex(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getTime", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Forwards columnName and the java.sql.Time value to setTimex.
   */
  public void setTime(java.lang.String columnName, java.sql.Time value)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // A null value reaches setTimex unchanged; this method does not turn it into a setNull call.
      this.tcUNM.setTimex(columnName, value, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        // The log line pairs "setTime" with "tcUNM", the fixed second label that every method in
        // this class uses.
        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setTime", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the java.sql.Timestamp from getTimestampx for columnName.
   */
  public java.sql.Timestamp getTimestamp(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    java.sql.Timestamp result = null;
    try
    {
      // Every failure path leaves through the catch or by direct propagation, so only a successful
      // return reaches the return statement below.
      result = this.tcUNM.getTimestampx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getTimestamp", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Forwards columnName and the java.sql.Date value to setDatex.
   */
  public void setDate(java.lang.String columnName, java.sql.Date value)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // The Date is handed over as the same reference received; changes a caller later makes to
      // that object are not guarded against here.
      this.tcUNM.setDatex(columnName, value, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setDate", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the tcError array from getErrorsx, forwarding only the wrapped context. The array
   * comes back as received and may be null or empty.
   */
  public tcError[] getErrors()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    // The explicit cast of null is redundant but harmless; the variable is simply initialized to
    // null.
    com.selmedor.xl.orb.dataaccess.tcError[] result = (com.selmedor.xl.orb.dataaccess.tcError[])null;
    try
    {
      // The delegate does not combine or filter these errors; getRejections calls a separate
      // remote method, getRejectionsx.
      result = this.tcUNM.getErrorsx(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getErrors", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Forwards columnName and the String value to setStringx. A null value is passed as null.
   */
  public void setString(java.lang.String columnName, java.lang.String value)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // There is no trimming, length check or encoding here, so the string arrives as the caller
      // gave it.
      this.tcUNM.setStringx(columnName, value, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setString", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the byte array from getByteArrayx for columnName. The array reference is returned
   * directly, not copied here.
   */
  public byte[] getByteArray(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    byte[] result = null;
    try
    {
      // A caller that changes the returned array changes the object this method returned; the
      // delegate keeps no copy of its own.
      result = this.tcUNM.getByteArrayx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getByteArray", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Forwards columnName and the isNull flag to setNullx. The flag is passed as given, so both true
   * and false reach the remote method.
   */
  public void setNull(java.lang.String columnName, boolean isNull)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // Whether false clears a null marker or does something else is decided by setNullx; the
      // delegate only relays the flag.
      this.tcUNM.setNullx(columnName, isNull, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setNull", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the boolean from isNullx for columnName.
   */
  public boolean isNull(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    // Unlike the other boolean forwarders, the default here is true. It is still never returned,
    // because a normal return from isNullx overwrites it and every failure throws.
    boolean result = true;
    try
    {
      result = this.tcUNM.isNullx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "isNull", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the int from getDataTypex for columnName. The code is passed back as an int, with no
   * mapping or interpretation in this class.
   */
  public int getDataType(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    int result = 0;
    try
    {
      // Any meaning of the returned number is defined by getDataTypex; callers compare it against
      // whatever constants that method uses.
      result = this.tcUNM.getDataTypex(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getDataType", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the java.sql.Date from getCurrentDatex for columnName, a separate remote method from
   * getDatex.
   */
  public java.sql.Date getCurrentDate(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    java.sql.Date result = null;
    try
    {
      // The current-value getters differ from their plain counterparts here only in which remote
      // method they call; the surrounding steps are identical.
      result = this.tcUNM.getCurrentDatex(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getCurrentDate", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the String from getSqlTextx for columnName.
   */
  public java.lang.String getSqlText(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    java.lang.String result = null;
    try
    {
      // The text is relayed exactly as returned; this method does not escape or build SQL.
      result = this.tcUNM.getSqlTextx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getSqlText", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the tcError array from getRejectionsx, forwarding only the wrapped context; null or
   * empty arrays pass through as they come.
   */
  public tcError[] getRejections()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    // Initialized to null just so the variable is definitely assigned; a successful call always
    // replaces it.
    com.selmedor.xl.orb.dataaccess.tcError[] result = (com.selmedor.xl.orb.dataaccess.tcError[])null;
    try
    {
      result = this.tcUNM.getRejectionsx(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getRejections", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Forwards tableName to setTableNamex with the wrapped context. The name is not checked here,
   * and null is passed as null.
   */
  public void setTableName(java.lang.String tableName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // Whatever setTableNamex records lives in the remote object, so getTableName on this same
      // delegate is how a caller reads it back.
      this.tcUNM.setTableNamex(tableName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setTableName", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the String from getTableNamex, forwarding only the wrapped context.
   */
  public java.lang.String getTableName()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    java.lang.String result = null;
    try
    {
      // Because the delegate keeps no copy of the table name, every call is a remote round trip.
      result = this.tcUNM.getTableNamex(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getTableName", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the boolean from okayToUpdatex, forwarding only the wrapped context.
   */
  public boolean okayToUpdate()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    boolean result = false;
    try
    {
      // The answer is taken from the remote call each time; the delegate keeps no permission state
      // between calls.
      result = this.tcUNM.okayToUpdatex(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "okayToUpdate", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the boolean from hasErrorx, forwarding only the wrapped context.
   */
  public boolean hasError()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    boolean result = false;
    try
    {
      // hasErrorx and getErrorsx are separate remote calls, so a caller that checks one and then
      // reads the other makes two round trips, each timed and logged on its own.
      result = this.tcUNM.hasErrorx(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "hasError", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the String from getCurrentStringx for columnName, a different remote method from
   * getStringx.
   */
  public java.lang.String getCurrentString(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    java.lang.String result = null;
    try
    {
      // The column name and the context are the only inputs; nothing about which value variant to
      // read is decided in this class.
      result = this.tcUNM.getCurrentStringx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getCurrentString", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the int from getCurrentIntx for columnName.
   */
  public int getCurrentInt(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    int result = 0;
    try
    {
      // Zero from this call is indistinguishable from the local default, but the local default is
      // never returned, so zero always means getCurrentIntx returned zero.
      result = this.tcUNM.getCurrentIntx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getCurrentInt", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the boolean from isInsertingx, forwarding only the wrapped context.
   */
  public boolean isInserting()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    boolean result = false;
    try
    {
      // Each state query is a separate remote call; isInserting, isUpdating and isDeleting are not
      // read together or cached.
      result = this.tcUNM.isInsertingx(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "isInserting", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the boolean from isUpdatingx, forwarding only the wrapped context.
   */
  public boolean isUpdating()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    boolean result = false;
    try
    {
      // As elsewhere, a null tcUNM fails here with NullPointerException inside the timed block,
      // and the finally log still records the call.
      result = this.tcUNM.isUpdatingx(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "isUpdating", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Forwards keyName to setKeyNamex with the wrapped context. setKeyNames further down forwards an
   * array instead of one name.
   */
  public void setKeyName(java.lang.String keyName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // The name is relayed unchanged; a null or empty keyName is not rejected here.
      this.tcUNM.setKeyNamex(keyName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setKeyName", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the String from getKeyNamex, forwarding only the wrapped context.
   */
  public java.lang.String getKeyName()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    java.lang.String result = null;
    try
    {
      // The value comes straight from the remote call; any name set earlier through setKeyName is
      // not kept in this class.
      result = this.tcUNM.getKeyNamex(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getKeyName", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the boolean from isDeletingx, forwarding only the wrapped context.
   */
  public boolean isDeleting()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    boolean result = false;
    try
    {
      // The default false is only for definite assignment; a failing isDeletingx throws rather
      // than reporting false.
      result = this.tcUNM.isDeletingx(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "isDeleting", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the boolean from okayToInsertx, forwarding only the wrapped context.
   */
  public boolean okayToInsert()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    boolean result = false;
    try
    {
      // No local preconditions are checked before this call; the decision rests entirely on
      // okayToInsertx.
      result = this.tcUNM.okayToInsertx(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "okayToInsert", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the boolean from okayToDeletex, forwarding only the wrapped context.
   */
  public boolean okayToDelete()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    boolean result = false;
    try
    {
      // Calling this does not call deletex; delete is a separate forwarder with its own remote
      // call.
      result = this.tcUNM.okayToDeletex(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "okayToDelete", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the int from getSqlOperationx, forwarding only the wrapped context. The code is
   * returned as is, with no mapping to names here.
   */
  public int getSqlOperation()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    int result = 0;
    try
    {
      // A caller that needs both this code and a state flag such as isUpdating makes two remote
      // calls; nothing is batched.
      result = this.tcUNM.getSqlOperationx(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getSqlOperation", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the byte array from getCurrentByteArrayx for columnName. The array reference is
   * returned without a local copy.
   */
  public byte[] getCurrentByteArray(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    byte[] result = null;
    try
    {
      // A null array from getCurrentByteArrayx reaches the caller as null; the delegate does not
      // substitute an empty array.
      result = this.tcUNM.getCurrentByteArrayx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getCurrentByteArray", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Forwards columnName and the byte array to setByteArrayx, passing the array reference as
   * received.
   */
  public void setByteArray(java.lang.String columnName, byte[] value)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // A caller that keeps changing its array after this call is not protected here, because the
      // delegate makes no copy of its own.
      this.tcUNM.setByteArrayx(columnName, value, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setByteArray", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the double from getCurrentDoublex for columnName.
   */
  public double getCurrentDouble(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    double result = 0.0D;
    try
    {
      // The returned double, including NaN if that is what comes back, is passed through without
      // checks.
      result = this.tcUNM.getCurrentDoublex(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getCurrentDouble", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the long from getCurrentLongx for columnName.
   */
  public long getCurrentLong(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    long result = 0L;
    try
    {
      // The result arrives already as a primitive long, so there is no unboxing step or null case
      // in this method.
      result = this.tcUNM.getCurrentLongx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getCurrentLong", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the boolean from hasColumnx for columnName. It can serve as a check before the typed
   * getters, at the cost of one more remote call.
   */
  public boolean hasColumn(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    boolean result = false;
    try
    {
      // The column name is matched by hasColumnx, not here, so case and spelling rules are
      // whatever that method applies.
      result = this.tcUNM.hasColumnx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "hasColumn", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the boolean from isCurrentlyNullx for columnName. Unlike isNull, its local default is
   * false, though neither default is ever returned.
   */
  public boolean isCurrentlyNull(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    boolean result = false;
    try
    {
      // This calls a separate remote method from isNullx, so the two answers for the same column
      // come from two different calls.
      result = this.tcUNM.isCurrentlyNullx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "isCurrentlyNull", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Forwards the tcDataSetData object to loadDataSetDatax with the wrapped context. The reference
   * passed is the caller's own, not a copy.
   */
  public void loadDataSetData(tcDataSetData data)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // A null data argument is not rejected here; it reaches loadDataSetDatax as null.
      this.tcUNM.loadDataSetDatax(data, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "loadDataSetData", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the tcDataSetData from extractDataSetDatax, forwarding only the wrapped context.
   */
  public tcDataSetData extractDataSetData()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    tcDataSetData result = null;
    try
    {
      // The returned object is handed to the caller directly; this delegate keeps no reference to
      // it after returning.
      result = this.tcUNM.extractDataSetDatax(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "extractDataSetData", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Forwards sourceSystem to setSourceSystemx with the wrapped context; the string is relayed
   * unchanged.
   */
  public void setSourceSystem(java.lang.String sourceSystem)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // Reading the value back requires getSourceSystem, which makes its own remote call; nothing
      // is remembered locally.
      this.tcUNM.setSourceSystemx(sourceSystem, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setSourceSystem", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the String from getSourceSystemx, forwarding only the wrapped context.
   */
  public java.lang.String getSourceSystem()
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    java.lang.String result = null;
    try
    {
      // A null result from getSourceSystemx is returned as null, just like the unused local
      // default.
      result = this.tcUNM.getSourceSystemx(wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getSourceSystem", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the boolean from getCurrentBooleanx for columnName, a separate remote method from
   * getBooleanx.
   */
  public boolean getCurrentBoolean(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    boolean result = false;
    try
    {
      // Any exception that is neither EJBException nor handled here, such as a
      // NullPointerException from a missing tcUNM, propagates unchanged after the finally block
      // logs.
      result = this.tcUNM.getCurrentBooleanx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getCurrentBoolean", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the byte from getCurrentBytex for columnName.
   */
  public byte getCurrentByte(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    byte result = 0;
    try
    {
      // The byte is returned with no sign or range adjustment; values from -128 to 127 pass
      // through as they are.
      result = this.tcUNM.getCurrentBytex(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getCurrentByte", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the float from getCurrentFloatx for columnName.
   */
  public float getCurrentFloat(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    float result = 0.0F;
    try
    {
      // No rounding or conversion happens between getCurrentFloatx and the caller.
      result = this.tcUNM.getCurrentFloatx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getCurrentFloat", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the short from getCurrentShortx for columnName.
   */
  public short getCurrentShort(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    short result = 0;
    try
    {
      // As in getShort, the only change from the plain getter is the remote method called and the
      // log label.
      result = this.tcUNM.getCurrentShortx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getCurrentShort", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the String from getCurrentSqlTextx for columnName, a separate remote method from
   * getSqlTextx.
   */
  public java.lang.String getCurrentSqlText(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    java.lang.String result = null;
    try
    {
      // The text is returned as received; no SQL is built or checked in this class.
      result = this.tcUNM.getCurrentSqlTextx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getCurrentSqlText", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the java.sql.Time from getCurrentTimex for columnName.
   */
  public java.sql.Time getCurrentTime(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    java.sql.Time result = null;
    try
    {
      // The Time object reference is returned directly to the caller; the delegate does not clone
      // it.
      result = this.tcUNM.getCurrentTimex(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getCurrentTime", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Returns the java.sql.Timestamp from getCurrentTimestampx for columnName.
   */
  public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    java.sql.Timestamp result = null;
    try
    {
      // Timestamp carries its nanosecond part in the object itself, and this method hands the
      // object over untouched.
      result = this.tcUNM.getCurrentTimestampx(columnName, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "getCurrentTimestamp", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
    return result;
  }

  /**
   * Forwards the keyNames array to setKeyNamesx with the wrapped context. It is the array
   * counterpart of setKeyName, and the array reference is passed as received.
   */
  public void setKeyNames(java.lang.String[] keyNames)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // Null and empty arrays, and null elements inside the array, are not checked here; they
      // reach setKeyNamesx as given.
      this.tcUNM.setKeyNamesx(keyNames, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "setKeyNames", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Forwards the keys array and rowVersion to LinkDataObj_initializex, which is the multi-key
   * counterpart of initialize. Both array references are passed as received.
   */
  public void LinkDataObj_initialize(java.lang.String[] keys, byte[] rowVersion)
  {
    java.lang.String wrappedContext = null;
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    long startTime = java.lang.System.currentTimeMillis();
    try
    {
      // The argument order is keys, then rowVersion, then context, matching initialize except that
      // the first argument is an array.
      this.tcUNM.LinkDataObj_initializex(keys, rowVersion, wrappedContext);
    }
    catch (javax.ejb.EJBException ejbException)
    {
      if ((ejbException.getCause() instanceof java.lang.RuntimeException))
        throw ((java.lang.RuntimeException)
          ejbException
          .getCause());

      throw
        ejbException;
    }
    finally
    {
      java.util.logging.Logger logger = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(java.util.logging.Level.FINE))
      {
        java.lang.StackTraceElement[] stack = new java.lang.Exception()
          .getStackTrace();
        java.lang.StackTraceElement trace = null;
        for (int i = 0; (i < stack.length) && (trace == null); ++i)
          if (stack[i].getClassName().contains(".ui."))
            trace = stack[i];


        // The log label keeps the method's underscore name exactly, so these lines can be told
        // apart from the single-key initialize.
        logger.log(java.util.logging.Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new java.lang.Object[] { "LinkDataObj_initialize", "tcUNM", trace != null ? (java.lang.Object)trace.getClassName() : "NON-UI Class", trace != null ? (java.lang.Object)trace.getMethodName() : "NON-UI Method", new java.lang.Long(java.lang.System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Replaces the remote reference used by every forwarding method. It is the only way to make an
   * instance from the no-arg constructor usable, and it can also swap the reference on a
   * JNDI-constructed instance.
   */
  public void settcUNM(tcUNMExtended param)
  {
    // There is no null check, so passing null puts the instance back into the state the no-arg
    // constructor leaves it in.
    this.tcUNM = param; }

  // The remote reference is transient, so it is fetched again from the bean factory after deserialization.
  private void readObject(java.io.ObjectInputStream in)
    throws java.io.IOException, java.lang.ClassNotFoundException
  {
    // Must run first, as the serialization protocol requires, before any custom state is set. It
    // reads back the class's default serialized fields, which here do not include the transient
    // reference.
    in.defaultReadObject();
    // Deserialized instances always get the bean named "tcUNMEJB" from the Spring factory,
    // whatever source the reference came from before serialization. If the factory cannot supply
    // it, the exception escapes readObject and deserialization fails.
    this.tcUNM = SpringBeanFactory.getBean("tcUNMEJB", tcUNMExtended.class);
  }
}
