/*
 * Client-side delegate that implements tcObject by forwarding each call to a remote
 * tcObjectExtended reference, adding as the last argument a context string produced by
 * ContextManager.wrapContext. Every public data method runs the same steps: make sure a thread
 * context exists, wrap it, record a start time, call the matching x-suffixed remote method, unwrap
 * RuntimeException causes from EJBException, and in a finally block log a FINE performance line
 * naming the nearest caller whose class name contains ".ui.". The only state is the transient
 * tcObject field, which must be set before any data method runs. It is set by the JndiTemplate
 * constructor, by settcObject, or by readObject after deserialization. With the no-argument
 * constructor and no later settcObject, every data method fails with a NullPointerException at its
 * remote call.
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
 * Serializable, but its single field is transient, so the serialized form carries no remote
 * reference and readObject must supply a new one. Each interface method is written out in full
 * with its own copy of the context, timing and logging steps; no shared helper exists, so a change
 * to that sequence has to be made in every method.
 */
public class tcObjectDelegate implements tcObject, Serializable
{
  /**
   * Remote target of every delegating method. Because it is transient, Java serialization skips
   * it, and it stays null until a constructor with a template, settcObject or readObject assigns
   * it.
   */
  private transient tcObjectExtended tcObject;

  /**
   * Does no lookup and leaves tcObject null. A caller using this constructor must call settcObject
   * before any other method, because each one dereferences tcObject without a null check.
   */
  public tcObjectDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote object through the given JndiTemplate under one of two JNDI names chosen
   * by the platform check, and stores it in tcObject. Any NamingException from either lookup
   * reaches the caller as a NoSuchServiceException that carries the original as its cause. A null
   * jndiTemplate fails with a NullPointerException, which is not caught here.
   */
  public tcObjectDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the untyped lookup result goes through PortableRemoteObject.narrow, the
      // standard RMI-IIOP way to convert a remote reference to an interface type. Other platforms
      // use JndiTemplate's typed lookup under a longer name.
      if (OIMPlatformFactory.isWebSphere())
      {
        // The name here is the bare remote interface class name. The non-WebSphere branch uses the
        // same class name with ejb.stateful.tcObject# in front of it.
        Object object = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcObjectRemote");

        // narrow throws ClassCastException if the object cannot be converted to tcObjectExtended.
        // That exception is not a NamingException, so it leaves the constructor without being
        // wrapped.
        this.tcObject = ((tcObjectExtended)PortableRemoteObject.narrow(object, tcObjectExtended.class));
      }
      else {
        // Spring's typed lookup checks the result against tcObjectExtended and reports a mismatch
        // as a subclass of NamingException, so a wrong type also ends up in the catch below.
        this.tcObject = jndiTemplate.lookup("ejb.stateful.tcObject#com.selmedor.xl.ejb.interfaces.tcObjectRemote", tcObjectExtended.class);
      }
    }
    catch (NamingException exception)
    {
      // Callers see one exception type from either branch. Because the constructor throws, no
      // delegate is returned.
      throw new NoSuchServiceException(exception);
    }
  }

  /**
   * Returns the boolean that getBooleanx gives for columnName. The body is the sequence that every
   * data method below repeats, with only the label and the remote call changed.
   */
  public boolean getBoolean(String columnName)
  {
    // A thread with no context is given one by ClientContextSetter before the wrap below. A
    // context that is already present is not replaced.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null, so if wrapping fails, null is what the remote call receives as its context
    // argument.
    String wrappedContext = null;
    try {
      // This string is how the caller's context goes with the call. It is passed as the last
      // argument to getBooleanx.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      // Any exception from wrapping is printed to standard error and not rethrown. The remote call
      // still runs with wrappedContext left null, and the caller gets no signal that wrapping
      // failed.
      exception.printStackTrace();
    }

    // Timing starts after context handling. The logged TIME therefore covers the remote call and
    // the stack walk in the finally block, but not the context setup or wrap.
    long perfDebugStartTime = System.currentTimeMillis();
    // Used only as placeholder {0} in the performance line, spelled to match the public method
    // name so log entries can be matched to methods.
    String methodName = "getBoolean";

    try {
      // The returned boolean is evaluated before the finally block runs, so logging cannot change
      // the result. If getBooleanx throws, there is no result, and the finally block still logs
      // before the exception leaves.
      return this.tcObject.getBooleanx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      // An EJBException whose cause is a RuntimeException is unwrapped. Example: if getBooleanx
      // throws an EJBException whose cause is an IllegalArgumentException, the caller of
      // getBoolean receives the IllegalArgumentException itself, not the wrapper.
      if ((ex.getCause() instanceof RuntimeException))
      {
        // The cause is rethrown as it is, keeping its own stack trace; the EJBException wrapper is
        // discarded.
        throw ((RuntimeException)ex.getCause());
      }
      // Reached when the cause is null or is not a RuntimeException; a null cause fails
      // instanceof. The EJBException then propagates unchanged. Exceptions of other types never
      // enter this catch and pass straight through.
      throw ex;
    } finally {
      // Runs whether the call returned or threw. Logger.getLogger returns the logger already
      // registered under this name, so looking it up on every call does not create a new logger
      // each time.
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      // Everything after this check, including the stack capture, happens only when
      // oracle.iam.clientperf is enabled at FINE or a finer level. Otherwise the finally block
      // does nothing beyond this test.
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        // A new Exception is created only to read the current call stack and is never thrown. Its
        // top element is this method in tcObjectDelegate, whose package name has no ".ui."
        // segment, so the first match is always a caller.
        StackTraceElement[] stack = new Exception().getStackTrace();

        // Walks outward from the innermost frame and stops at the first match, because the loop
        // condition also requires clientElement to still be null. Example: for the stack
        // getBoolean, com.a.svc.Helper.run, com.a.ui.Form.save, com.a.ui.Page.load, the loop picks
        // com.a.ui.Form.save, the nearest UI frame, not the outermost one.
        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          // A plain substring test that needs a dot on each side. com.a.ui.Form matches, but
          // com.a.uix.Form does not, and neither does ui.Form, a class in a top-level package
          // named ui, because that name has no leading dot.
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        // Fills the five placeholders in order: method label, the fixed API name tcObject, the UI
        // frame's class and method (or the NON-UI fallbacks when nothing matched), and elapsed
        // milliseconds boxed as a Long. Example: a start of 5000 and a current time of 5037 log
        // TIME:[37].
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the byte that getBytex gives for columnName, which is forwarded unchanged together
   * with the wrapped context.
   */
  public byte getByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      // After this printout the read still runs, with a null context argument.
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getByte";

    try {
      // A primitive byte result cannot be null, so a failure can only show up as an exception from
      // getBytex.
      return this.tcObject.getBytex(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      // Only RuntimeException causes are unwrapped. An Error cause fails this test, so the
      // EJBException is rethrown as it was received.
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        // Because this runs in finally, a failed read is logged with a TIME just like a successful
        // one. The log line itself does not show which outcome occurred.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the short that getShortx gives for columnName.
   */
  public short getShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      // Context setup happens before the start time is taken, so any time spent in
      // ClientContextSetter is not part of the logged TIME.
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getShort";

    try
    {
      // The try covers only this call. Exceptions from the context steps above are never
      // unwrapped, and no log line is written for them, because the finally block has not been
      // entered yet.
      return this.tcObject.getShortx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        // The stack array is built on each logged call. With FINE off this line is skipped, so its
        // cost appears only while performance tracing is on.
        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the int that getIntx gives for columnName. The delegate passes it back without reading
   * or converting it.
   */
  public int getInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getInt";

    try {
      return this.tcObject.getIntx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      // Example: an EJBException with a NullPointerException cause makes getInt throw that
      // NullPointerException, while one with an IOException cause, a checked exception, is
      // rethrown as the EJBException.
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        // Frames are chosen by class name only. The method name of the chosen frame is reported
        // but plays no part in the choice.
        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        // When no frame matched, the UI fields read NON-UI Class and NON-UI Method, which marks
        // calls whose stack has no class name containing ".ui.".
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the long that getLongx gives for columnName.
   */
  public long getLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getLong";

    try {
      // The long comes back from getLongx and is returned unchanged; nothing here narrows or
      // converts it.
      return this.tcObject.getLongx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        // If the stack array is empty, the loop body never runs and the NON-UI fallback labels are
        // logged.
        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the float that getFloatx gives for columnName.
   */
  public float getFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      // wrapContext is called on every invocation. Nothing stores the wrapped string between
      // calls, so each remote call receives a freshly wrapped context.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getFloat";

    try {
      // The float is whatever getFloatx returns; the delegate applies no rounding or conversion.
      return this.tcObject.getFloatx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      // This check and any logging run before a thrown exception leaves the method. Under Java's
      // finally rules, an exception raised by the logging itself would replace the original one.
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the double that getDoublex gives for columnName.
   */
  public double getDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getDouble";

    try {
      // The double from getDoublex is returned as is; NaN or infinite values pass through without
      // a check.
      return this.tcObject.getDoublex(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      // The instanceof test also guards the cast on the next line. A null cause skips the branch
      // instead of failing the cast.
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        // Logs under the label getDouble with the same five-field format as every other method, so
        // all entries for one method share a single label.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Sends only the wrapped context to savex and returns its boolean; no column name is involved.
   * The delegate holds no data of its own, so whatever save works on is held on the tcObject side.
   */
  public boolean save() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "save";

    try
    {
      // Exceptions from savex that are not EJBException reach the caller directly and still get a
      // log line from the finally block.
      return this.tcObject.savex(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        // The logged TIME for save covers only the savex round trip and the stack walk, not any
        // context setup done before the start time.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Sends columnName and value to setBooleanx. It returns nothing, so a caller learns of a failure
   * only through an exception.
   */
  public void setBoolean(String columnName, boolean value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setBoolean";

    try
    {
      // Arguments go in the order column, value, context. Every setter here that takes a column
      // name uses that order.
      this.tcObject.setBooleanx(columnName, value, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      // A void method gains nothing from unwrapping beyond the exception type, so callers should
      // expect either the original RuntimeException or the EJBException.
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards a byte value for columnName to setBytex.
   */
  public void setByte(String columnName, byte value) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setByte";

    try
    {
      // Because this is a void call, the try block has no return; control moves to finally as soon
      // as setBytex completes.
      this.tcObject.setBytex(columnName, value, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        // The same nearest-UI-frame search as in the getters. For a setter, the chosen frame is
        // the nearest UI class that set the value.
        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards a double value for columnName to setDoublex, with no range or NaN check in the
   * delegate.
   */
  public void setDouble(String columnName, double value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setDouble";

    try
    {
      // The primitive value goes to the remote object as it was given.
      this.tcObject.setDoublex(columnName, value, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        // The search stops at the first frame whose class name contains ".ui.", so outer UI frames
        // further down the array are never inspected.
        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards a float value for columnName to setFloatx.
   */
  public void setFloat(String columnName, float value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setFloat";

    try
    {
      // A primitive setter cannot express an absent value. Clearing a column goes through setNull,
      // which is a separate remote call.
      this.tcObject.setFloatx(columnName, value, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        // Index i starts at 0, the frame for setFloat itself, which never matches because this
        // class's package name has no ".ui." segment.
        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards an int value for columnName to setIntx.
   */
  public void setInt(String columnName, int value) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setInt";

    try
    {
      // The int is passed unchanged. Any checks on column type or allowed values happen only on
      // the remote side, because the delegate has none.
      this.tcObject.setIntx(columnName, value, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          // The loop ends either at the first UI frame or at the end of the stack, whichever comes
          // first.
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards a long value for columnName to setLongx.
   */
  public void setLong(String columnName, long value) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setLong";

    try
    {
      // No widening or narrowing happens here; the long reaches setLongx exactly as passed.
      this.tcObject.setLongx(columnName, value, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        // Walking the whole stack costs time proportional to its depth, and that cost falls inside
        // the logged TIME, because TIME is computed on the log line after the loop.
        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards a short value for columnName to setShortx.
   */
  public void setShort(String columnName, short value) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setShort";

    try
    {
      // setShortx is called with the short as declared, so callers passing an int literal must
      // cast it first to match this signature.
      this.tcObject.setShortx(columnName, value, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          // The class-name test is case-sensitive: a package segment .UI. does not match.
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Sends only the wrapped context to deletex and returns its boolean. Like save, it takes no
   * column or key argument.
   */
  public boolean delete() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "delete";

    try
    {
      // The boolean from deletex is returned as is; the delegate does not check it.
      return this.tcObject.deletex(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      // With a checked or null cause, the caller sees the EJBException from deletex unchanged.
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards key and rowVersion to initializex. Both are passed as given, null included, and the
   * byte array is handed over without being read here.
   */
  public void initialize(String key, byte[] rowVersion) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "initialize";

    try
    {
      // The remote call receives key first, then rowVersion, then the wrapped context.
      this.tcObject.initializex(key, rowVersion, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        // The log line does not include key or rowVersion, so initialize calls cannot be told
        // apart by their arguments in this log.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards a java.sql.Timestamp for columnName to setTimestampx. A null value is not rejected
   * here and reaches the remote call as null.
   */
  public void setTimestamp(String columnName, Timestamp value) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setTimestamp";

    try
    {
      // The Timestamp is passed by reference without inspection, so its nanosecond field reaches
      // setTimestampx unchanged.
      this.tcObject.setTimestampx(columnName, value, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the String that getStringx gives for columnName. A null result is passed back to the
   * caller as null.
   */
  public String getString(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getString";

    try {
      // No trimming, defaulting or null replacement happens here.
      return this.tcObject.getStringx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns a java.sql.Date, as the imports show, not a java.util.Date, from getDatex for
   * columnName.
   */
  public Date getDate(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getDate";

    try
    {
      // The Date from getDatex is returned as is, null included.
      return this.tcObject.getDatex(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the java.sql.Time that getTimex gives for columnName.
   */
  public Time getTime(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getTime";

    try
    {
      // Null results pass through unchanged, because the delegate only forwards.
      return this.tcObject.getTimex(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards a java.sql.Time for columnName to setTimex.
   */
  public void setTime(String columnName, Time value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setTime";

    try
    {
      // The Time reference goes to the remote call unchanged, null included.
      this.tcObject.setTimex(columnName, value, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the java.sql.Timestamp that getTimestampx gives for columnName.
   */
  public Timestamp getTimestamp(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getTimestamp";

    try
    {
      // The Timestamp is returned without adjustment; its time zone handling depends entirely on
      // the remote side and the java.sql types.
      return this.tcObject.getTimestampx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards a java.sql.Date for columnName to setDatex. Callers holding a java.util.Date must
   * convert it first to match this signature.
   */
  public void setDate(String columnName, Date value) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setDate";

    try
    {
      // A null Date is forwarded as null.
      this.tcObject.setDatex(columnName, value, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the tcError array from getErrorsx, sending only the wrapped context. A null or empty
   * array is passed back as received.
   */
  public tcError[] getErrors() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getErrors";

    try
    {
      // No copy is made in this method; the caller gets the array reference that getErrorsx
      // produced.
      return this.tcObject.getErrorsx(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      // A failure in getErrorsx itself surfaces as an exception, separate from any tcError entries
      // it would have returned.
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards a String value for columnName to setStringx. Null and empty strings are sent as
   * given.
   */
  public void setString(String columnName, String value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setString";

    try
    {
      // No length or content check happens here before the call.
      this.tcObject.setStringx(columnName, value, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the byte array from getByteArrayx for columnName. A null result passes through.
   */
  public byte[] getByteArray(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getByteArray";

    try
    {
      // The array reference is returned as received, without copying in this method.
      return this.tcObject.getByteArrayx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards columnName and the isNull flag to setNullx. The delegate does not interpret the flag.
   */
  public void setNull(String columnName, boolean isNull)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setNull";

    try
    {
      // The boolean goes in the value position, between column and context, following the order of
      // the other setters.
      this.tcObject.setNullx(columnName, isNull, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the boolean from isNullx for columnName.
   */
  public boolean isNull(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "isNull";

    try
    {
      // The answer comes only from the remote object, because this delegate keeps no column values
      // to check.
      return this.tcObject.isNullx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the int from getDataTypex for columnName. This class does not interpret the code it
   * passes back.
   */
  public int getDataType(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getDataType";

    try
    {
      // Callers that branch on this int depend on codes defined on the tcObject side, not here.
      return this.tcObject.getDataTypex(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Takes a columnName rather than the fullTableColumnPlusKeyValue most getters take.
   * Either string is forwarded unchanged, so the expected format is set by the remote method.
   */
  public Date getCurrentDate(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getCurrentDate";

    try
    {
      // The Date from getCurrentDatex is passed back unchanged; the delegate adds nothing to
      // separate it from getDate.
      return this.tcObject.getCurrentDatex(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the String from getSqlTextx for columnName, null included.
   */
  public String getSqlText(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getSqlText";

    try
    {
      // The text is not parsed or escaped by the delegate.
      return this.tcObject.getSqlTextx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the tcError array from getRejectionsx, sending only the wrapped context. Its shape
   * matches getErrors, but it comes from a separate remote call.
   */
  public tcError[] getRejections() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getRejections";

    try
    {
      // A null or empty array passes through unchanged.
      return this.tcObject.getRejectionsx(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards tableName to setTableNamex. Unlike the column setters, it takes one value plus the
   * context.
   */
  public void setTableName(String tableName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setTableName";

    try
    {
      // The name is sent as given, with no null or format check.
      this.tcObject.setTableNamex(tableName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the String from getTableNamex. Whatever setTableName stored is held on the remote
   * side, not in this delegate.
   */
  public String getTableName() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getTableName";

    try
    {
      // Null passes through if the remote side has no table name to report.
      return this.tcObject.getTableNamex(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the boolean from okayToUpdatex, sending only the wrapped context.
   */
  public boolean okayToUpdate() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "okayToUpdate";

    try
    {
      // The delegate does not combine this result with any local state; it has none.
      return this.tcObject.okayToUpdatex(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the boolean from hasErrorx, sending only the wrapped context.
   */
  public boolean hasError() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "hasError";

    try
    {
      // This result comes from a separate remote call, so it can only match what getErrors returns
      // if the remote state is unchanged between the two calls.
      return this.tcObject.hasErrorx(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * The same steps as getString but calling getCurrentStringx. The delegate has no logic that
   * distinguishes the two, so any difference between them comes from the remote implementation.
   */
  public String getCurrentString(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getCurrentString";

    try
    {
      // A null String passes back unchanged.
      return this.tcObject.getCurrentStringx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * The counterpart of getInt that calls getCurrentIntx. The result is returned as is.
   */
  public int getCurrentInt(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getCurrentInt";

    try
    {
      // Like every primitive getter, it reports failure only by throwing.
      return this.tcObject.getCurrentIntx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the boolean from isInsertingx, sending only the wrapped context.
   */
  public boolean isInserting() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "isInserting";

    try
    {
      // No local flag backs this value; each call makes a new remote round trip.
      return this.tcObject.isInsertingx(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the boolean from isUpdatingx, sending only the wrapped context.
   */
  public boolean isUpdating() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "isUpdating";

    try
    {
      // Repeated calls each make a separate remote call and each write a separate log line when
      // FINE is on.
      return this.tcObject.isUpdatingx(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards keyName to setKeyNamex, with one value plus the context, like setTableName.
   */
  public void setKeyName(String keyName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setKeyName";

    try
    {
      // The name is not validated before it is sent.
      this.tcObject.setKeyNamex(keyName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the String from getKeyNamex. The delegate stores no key name of its own.
   */
  public String getKeyName() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getKeyName";

    try
    {
      // Null passes through unchanged.
      return this.tcObject.getKeyNamex(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the boolean from isDeletingx, sending only the wrapped context.
   */
  public boolean isDeleting() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "isDeleting";

    try
    {
      // Like isInserting and isUpdating, each call makes its own remote request.
      return this.tcObject.isDeletingx(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the boolean from okayToInsertx, sending only the wrapped context.
   */
  public boolean okayToInsert() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "okayToInsert";

    try
    {
      // The result is passed back without local checks.
      return this.tcObject.okayToInsertx(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the boolean from okayToDeletex, sending only the wrapped context.
   */
  public boolean okayToDelete() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "okayToDelete";

    try
    {
      // The result is passed back without local checks, in the same way as okayToInsert and
      // okayToUpdate.
      return this.tcObject.okayToDeletex(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the int from getSqlOperationx, sending only the wrapped context. The code is passed
   * back without interpretation.
   */
  public int getSqlOperation() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getSqlOperation";

    try
    {
      // Callers must read this int using codes defined on the tcObject side.
      return this.tcObject.getSqlOperationx(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * The counterpart of getByteArray that calls getCurrentByteArrayx. A null array passes through.
   */
  public byte[] getCurrentByteArray(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getCurrentByteArray";

    try
    {
      // The array reference is returned without copying in this method.
      return this.tcObject.getCurrentByteArrayx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards a byte array for columnName to setByteArrayx. Null and empty arrays are sent as
   * given.
   */
  public void setByteArray(String columnName, byte[] value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setByteArray";

    try
    {
      // The array is handed over without being read or copied here, so changes the caller makes to
      // it later are not guarded against by this delegate.
      this.tcObject.setByteArrayx(columnName, value, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * The counterpart of getDouble that calls getCurrentDoublex.
   */
  public double getCurrentDouble(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getCurrentDouble";

    try
    {
      // The primitive double from getCurrentDoublex is returned unchanged.
      return this.tcObject.getCurrentDoublex(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * The counterpart of getLong that calls getCurrentLongx.
   */
  public long getCurrentLong(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getCurrentLong";

    try
    {
      // The result is passed through, and failures arrive only as exceptions.
      return this.tcObject.getCurrentLongx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the boolean from hasColumnx for columnName. The delegate keeps no column list of its
   * own to answer from.
   */
  public boolean hasColumn(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "hasColumn";

    try
    {
      // An unknown column name is passed to the remote side like any other; the answer comes from
      // there.
      return this.tcObject.hasColumnx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * The counterpart of isNull that calls isCurrentlyNullx.
   */
  public boolean isCurrentlyNull(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "isCurrentlyNull";

    try
    {
      // The result comes only from the remote object.
      return this.tcObject.isCurrentlyNullx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Sends a tcDataSetData to loadDataSetDatax. The object is forwarded as given, null included,
   * and the delegate does not read it.
   */
  public void loadDataSetData(tcDataSetData data) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "loadDataSetData";

    try
    {
      // The data argument comes first and the wrapped context last.
      this.tcObject.loadDataSetDatax(data, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the tcDataSetData from extractDataSetDatax, sending only the wrapped context. Null
   * passes through.
   */
  public tcDataSetData extractDataSetData() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "extractDataSetData";

    try
    {
      // The returned object is handed to the caller as received.
      return this.tcObject.extractDataSetDatax(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Forwards sourceSystem to setSourceSystemx, with one value plus the context.
   */
  public void setSourceSystem(String sourceSystem) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "setSourceSystem";

    try
    {
      // The value is not checked or trimmed before it is sent.
      this.tcObject.setSourceSystemx(sourceSystem, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Returns the String from getSourceSystemx. The delegate stores no copy of what setSourceSystem
   * sent.
   */
  public String getSourceSystem() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getSourceSystem";

    try
    {
      // Null passes through unchanged.
      return this.tcObject.getSourceSystemx(wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * The counterpart of getBoolean that calls getCurrentBooleanx.
   */
  public boolean getCurrentBoolean(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getCurrentBoolean";

    try
    {
      // The boolean is returned unchanged; failures arrive only as exceptions.
      return this.tcObject.getCurrentBooleanx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * The counterpart of getByte that calls getCurrentBytex.
   */
  public byte getCurrentByte(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getCurrentByte";

    try
    {
      // No conversion happens here.
      return this.tcObject.getCurrentBytex(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * The counterpart of getFloat that calls getCurrentFloatx.
   */
  public float getCurrentFloat(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getCurrentFloat";

    try
    {
      // The float is returned unchanged.
      return this.tcObject.getCurrentFloatx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * The counterpart of getShort that calls getCurrentShortx.
   */
  public short getCurrentShort(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getCurrentShort";

    try
    {
      // The short is returned unchanged.
      return this.tcObject.getCurrentShortx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * The counterpart of getSqlText that calls getCurrentSqlTextx. Null passes through.
   */
  public String getCurrentSqlText(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getCurrentSqlText";

    try
    {
      // The text is not parsed or escaped here.
      return this.tcObject.getCurrentSqlTextx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Like getCurrentDate, it takes a columnName and returns the java.sql.Time from
   * getCurrentTimex.
   */
  public Time getCurrentTime(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getCurrentTime";

    try
    {
      // A null Time passes back unchanged.
      return this.tcObject.getCurrentTimex(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Takes a columnName and returns the java.sql.Timestamp from getCurrentTimestampx
   * unchanged.
   */
  public Timestamp getCurrentTimestamp(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "getCurrentTimestamp";

    try
    {
      // Null passes through, as with getTimestamp.
      return this.tcObject.getCurrentTimestampx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Like initialize, but also forwards a parent key. The logged label is "Object_initialize",
   * matching this method's name exactly, capital and underscore included.
   */
  public void Object_initialize(String parentKey, String key, byte[] rowVersion) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }

    long perfDebugStartTime = System.currentTimeMillis();
    String methodName = "Object_initialize";

    try
    {
      // Arguments go in the order parentKey, key, rowVersion, wrapped context, and that order must
      // match Object_initializex. Null values are forwarded as given.
      this.tcObject.Object_initializex(parentKey, key, rowVersion, wrappedContext);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException))
      {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE))
      {
        StackTraceElement clientElement = null;

        StackTraceElement[] stack = new Exception().getStackTrace();

        for (int i = 0; (i < stack.length) && (clientElement == null); i++) {
          if (stack[i].getClassName().contains(".ui."))
          {
            clientElement = stack[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { methodName, "tcObject", clientElement != null ? clientElement.getClassName() : "NON-UI Class", clientElement != null ? clientElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - perfDebugStartTime) });
      }
    }
  }

  /**
   * Replaces the remote target without any check. This is the only way to make a delegate built
   * with the no-argument constructor usable. Passing null makes every later data method fail with
   * a NullPointerException.
   */
  public void settcObject(tcObjectExtended name)
  {
    this.tcObject = name;
  }

  // The remote reference is transient, so it is looked up again after deserialization.
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Must come first. It reads the stream's default field data, which for this class holds no
    // field values because the only field is transient.
    in.defaultReadObject();
    // The bean named tcObjectEJB is fetched from SpringBeanFactory, so a deserialized delegate
    // uses that bean rather than any reference it held before serialization. Anything getBean
    // throws propagates out of deserialization.
    this.tcObject = SpringBeanFactory.getBean("tcObjectEJB", tcObjectExtended.class);
  }
}
