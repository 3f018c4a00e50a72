/*
 * Implements tcRUL as a client-side proxy that passes each call to a tcRULExtended object. That
 * object's method names end in an extra x and take one more String argument, the wrapped caller
 * context. The JNDI constructor, settcRUL or readObject supplies the target; readObject must
 * supply it because the field is transient and does not survive serialization. Each forwarder runs
 * the same sequence: make sure a ContextManager context exists, wrap it into a string, time the
 * call, unwrap an EJBException whose cause is a RuntimeException, and log a FINE performance
 * record in a finally block. That record names the first caller frame from a class whose qualified
 * name contains ".ui.". No state besides the target reference is kept between calls.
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
 * Serializable, but the stream does not carry the remote reference because that field is
 * transient. A deserialized copy therefore uses whatever tcRULExtended readObject obtains from
 * SpringBeanFactory, and nothing that was held before serialization.
 */
public class tcRULDelegate
  implements tcRUL, Serializable
{
  /**
   * Target of every forwarding call. The JNDI constructor, settcRUL or readObject sets it; the
   * no-argument constructor leaves it null. So settcRUL must run before any forwarder is used on
   * such an instance, because each forwarder dereferences this field without a check and would
   * throw NullPointerException at the remote call.
   */
  private transient tcRULExtended tcRUL;

  /**
   * Creates an instance with no target; the empty body never throws the declared
   * NoSuchServiceException. Callers must follow it with settcRUL before calling any other method.
   */
  public tcRULDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the target through the given JndiTemplate. Both the lookup name and the way the
   * result is typed depend on what OIMPlatformFactory.isWebSphere() reports.
   */
  public tcRULDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // In the true branch, the raw lookup result goes through PortableRemoteObject.narrow, the
      // RMI-IIOP way to get a stub for the requested interface, and is then cast. Otherwise the
      // two-argument JndiTemplate.lookup uses a different, longer name and checks the result
      // against tcRULExtended itself, so no narrow step is applied.
      if (OIMPlatformFactory.isWebSphere()) {
        this.tcRUL = ((tcRULExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcRULRemote"), tcRULExtended.class));
      }
      else
        this.tcRUL = jndiTemplate.lookup("ejb.stateful.tcRUL#com.selmedor.xl.ejb.interfaces.tcRULRemote", tcRULExtended.class);
    }
    catch (NamingException e)
    {
      // A NamingException from either lookup becomes the cause of a NoSuchServiceException.
      // Callers therefore handle a single exception type, and no half-built instance escapes the
      // constructor.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Reads a boolean column by forwarding columnName to getBooleanx. This body is the template that
   * every other forwarder repeats; only the remote method, its arguments and the log label change.
   * A change to context handling, exception unwrapping or timing must therefore be copied into
   * each forwarder by hand.
   */
  public boolean getBoolean(String columnName)
  {
    // This check must come before wrapContext. When getContext returns null, setClientContext is
    // called first; a thread that already has a context skips it and keeps the one it has.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null so that a failure in wrapContext leaves it null. The remote call below still
    // runs in that case and receives null as its last argument.
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // A failure here is printed to standard error and swallowed, not rethrown. The method then
      // goes on with a null context instead of stopping.
      e.printStackTrace();
    }
    // The clock starts after the context steps, so the logged time covers only the remote call and
    // its exception handling. For example, beginTime 1000 and a finally block reached at 1042
    // produce TIME:[42].
    long beginTime = System.currentTimeMillis();
    try
    {
      // The wrapped context goes last, after columnName, and the returned boolean is passed back
      // as it is. Because the return sits inside a try that has a finally, the logging block runs
      // after the value is obtained and before the caller receives it.
      return this.tcRUL.getBooleanx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      // When the cause of the EJBException is a RuntimeException, the cause itself is thrown, so
      // callers see the original type. For example, an EJBException wrapping an
      // IllegalArgumentException makes this method throw that IllegalArgumentException.
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      // A null cause or a checked cause fails the instanceof test, so the EJBException is rethrown
      // unchanged. Exceptions of any other type are not caught here and pass straight through.
      throw ejbe;
    }
    finally
    {
      // Runs on success and on every exception path, so failed calls are timed and logged too.
      // Logger.getLogger returns the registered logger for this name, so fetching it on each call
      // does not create a new logger each time.
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      // The stack capture, the scan and the building of the message array all sit behind this
      // level check, so their cost arises only when FINE is enabled for this logger.
      if (perflogger.isLoggable(Level.FINE))
      {
        // The Exception exists only so its stack trace can be read; it is never thrown. Element 0
        // of that trace is this delegate method itself.
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        // Scans from the innermost frame outward, and the loop also stops as soon as stelem is
        // set, so only the first match counts. An empty trace or a trace with no match leaves
        // stelem null.
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          // A plain substring test on the fully qualified class name. For the stack getBoolean,
          // then x.ui.Panel.onClick, then x.ui.Frame.run, index 1 matches and the scan ends there.
          // The delegate's own frame at index 0 never matches, because its package has no ".ui."
          // segment.
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        // Fills the five MessageFormat slots: {0} is the API label, {1} is the fixed tcRUL tag,
        // {2} and {3} are the matched class and method (or the NON-UI placeholders when stelem is
        // null), and {4} is the elapsed milliseconds boxed as a Long. A 42 ms call from
        // x.ui.Panel.onClick therefore logs API:[getBoolean,tcRUL] UI:[x.ui.Panel,onClick]
        // TIME:[42].
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Sends columnName and the wrapped context to getBytex and returns that byte unchanged; no
   * conversion or range check happens on this side. The FINE record carries the label getByte.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getBytex(columnName, context);
    }
    catch (EJBException ejbe)
    {
      // The same unwrapping as in every forwarder applies. An EJBException caused by a
      // NullPointerException leaves this method as that NullPointerException, while one wrapping a
      // checked exception is rethrown as the EJBException itself.
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards to getShortx and passes the short back as received. Apart from the remote method and
   * the getShort label, the sequence of context, timing, unwrapping and logging is the one
   * described at getBoolean.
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
    // Because timing starts only here, slow context setup does not appear in the record. For
    // example, 30 ms spent in setClientContext and wrapContext plus 5 ms in getShortx is logged as
    // TIME:[5].
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getShortx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Reads an int through getIntx. The value is returned from inside the try, so a FINE record is
   * written both after a successful read and when getIntx throws.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getIntx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      // With FINE disabled, this block is skipped entirely: no stack is captured and no array is
      // built. The logger level changes only the cost of the call, never its result or its
      // exceptions.
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards to getLongx and returns the long without any check on this side. The label in the
   * performance record is getLong.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getLongx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Float counterpart of getDouble: columnName and the wrapped context go to getFloatx, and the
   * result is returned as received under the label getFloat.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getFloatx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Reads a double through getDoublex and returns it unchanged. Like every forwarder, it sends no
   * context of its own beyond the string produced by wrapContext, which may be null if that step
   * failed.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getDoublex(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * save takes no arguments, so only the wrapped context is sent to savex, and its boolean comes
   * back unchanged. The delegate does not act on that result: the save record is written whether
   * savex returns true, returns false or throws.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.savex(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * A void forwarder: columnName, then value, then the context go to setBooleanx. With no return
   * value, the finally block runs as soon as setBooleanx completes or throws, just before this
   * method ends.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setBooleanx(columnName, value, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Passes the byte to setBytex in the same column, value, context order as the other setters. The
   * value is not validated here; any range rule belongs to setBytex.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setBytex(columnName, value, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Writes a double through setDoublex. As with the other void forwarders, success produces no
   * result, so the only visible outcome on this side is a normal return or a rethrown exception.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setDoublex(columnName, value, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards columnName and the float to setFloatx, followed by the context. The record label is
   * setFloat, so its timings can be told apart from those of setDouble.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setFloatx(columnName, value, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Sends the int to setIntx. If setIntx fails with an EJBException wrapping a RuntimeException,
   * that runtime exception reaches the caller directly, after the timing record is written.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setIntx(columnName, value, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Long setter that forwards to setLongx in the usual column, value, context order. No widening
   * or narrowing takes place, because the parameter type matches what is passed on.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setLongx(columnName, value, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Sends the short to setShortx with columnName and the context. Apart from the remote method and
   * the setShort label, the body is the same template as setInt.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setShortx(columnName, value, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Takes no arguments and forwards only the context to deletex, returning its boolean. As with
   * save, a false result is passed back without raising anything on this side.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.deletex(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Passes key and rowVersion to initializex in that order, then the context. The array reference
   * is handed over without being read, checked or copied here, and a null key or rowVersion
   * reaches initializex as null.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.initializex(key, rowVersion, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards the Timestamp reference to setTimestampx. There is no null check, so a null value is
   * passed on as is and only setTimestampx decides how to treat it.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setTimestampx(columnName, value, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns whatever String getStringx produces, including null, without trimming or conversion.
   * The record is labelled getString.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getStringx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Reads a java.sql.Date through getDatex. Since Date is a reference type, a null result reaches
   * the caller as null; nothing here substitutes a default.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getDatex(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Time getter that forwards to getTimex. The returned reference is passed through directly, with
   * no copy made on this side.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getTimex(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Sends a java.sql.Time to setTimex in the usual column, value, context order; a null value is
   * forwarded as is.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setTimex(columnName, value, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards to getTimestampx and returns its result as received. Elapsed time in the record
   * starts after context setup, as in every forwarder.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getTimestampx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Writes a java.sql.Date through setDatex. It is the matching setter for getDate and follows the
   * same template, logging under the label setDate.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setDatex(columnName, value, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Sends only the context to getErrorsx and returns the tcError array as received. The delegate
   * does not inspect its length, so an empty array, a null or a populated array all pass straight
   * back.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getErrorsx(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards a String value to setStringx. Empty and null strings are not special-cased here; they
   * reach setStringx exactly as given.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setStringx(columnName, value, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the byte array from getByteArrayx directly, without copying it or checking its length.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getByteArrayx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards columnName and the isNull flag to setNullx. The delegate does not branch on the flag,
   * so true and false take the same path and only setNullx decides what each means.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setNullx(columnName, isNull, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the boolean from isNullx for columnName. The method is separate from isCurrentlyNull
   * and calls a different remote method; this class does not relate their results.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.isNullx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Passes back the int from getDataTypex unchanged. This class gives the number no meaning and
   * applies no mapping, so callers must interpret it against whatever codes tcRUL defines.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getDataTypex(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards to getCurrentDatex, a remote method separate from getDatex, and returns its Date as
   * received under the label getCurrentDate.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getCurrentDatex(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the String from getSqlTextx for columnName, with no escaping or formatting applied on
   * this side.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getSqlTextx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Like getErrors, this takes no column and returns a tcError array, but it calls getRejectionsx;
   * the two lists are fetched independently, and neither call affects the other here.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getRejectionsx(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Void forwarder to setTableNamex. The parameter is named tableName, but what it carries is
   * passed on unchecked. Logged as "setTableName".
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
    long beginTime = System.currentTimeMillis();
    try
    {
      // The name goes first and the wrapped context last, the same order every forwarder in this
      // class uses, where the context is always the final argument.
      this.tcRUL.setTableNamex(tableName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      // As elsewhere, this record is produced even when setTableNamex throws, so a failed rename
      // still appears with its elapsed time.
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Takes no arguments and returns the String from getTableNamex, which is the matching getter for
   * setTableName.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getTableNamex(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the boolean from okayToUpdatex. The delegate does not consult it before any other
   * call; callers decide whether to act on it, for example before save.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.okayToUpdatex(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards only the context to hasErrorx. Its result is separate from getErrors, and this class
   * does not check that the two agree.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.hasErrorx(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Calls getCurrentStringx, a remote method distinct from getStringx, and returns its String
   * unchanged, including null.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getCurrentStringx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the int from getCurrentIntx for columnName, following the same template as getInt but
   * logged as getCurrentInt.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getCurrentIntx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Sends only the context to isInsertingx and returns its flag. Together with isUpdating and
   * isDeleting, each is a separate round trip; nothing here caches or combines them.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.isInsertingx(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the boolean from isUpdatingx. A caller that checks isInserting, isUpdating and
   * isDeleting makes three remote calls and gets three FINE records when logging is enabled.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.isUpdatingx(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards keyName to setKeyNamex, then the context. The value is not checked here, so an empty
   * or null name is passed through.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setKeyNamex(keyName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the String from getKeyNamex, the getter that matches setKeyName, without any local
   * caching.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getKeyNamex(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the flag from isDeletingx, following the same context, timing and unwrapping steps as
   * isInserting.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.isDeletingx(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards to okayToInsertx and returns its boolean. On this side the result changes nothing; it
   * is passed back for the caller to use.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.okayToInsertx(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the boolean from okayToDeletex, logged under okayToDelete. An EJBException with a
   * runtime cause is unwrapped before it reaches the caller, as in every forwarder.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.okayToDeletex(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the int from getSqlOperationx as received. No constant table is defined in this class,
   * so the meaning of each value comes from tcRUL.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getSqlOperationx(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Calls getCurrentByteArrayx and returns the array reference unchanged. Like getByteArray, it
   * does not copy or measure the array.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getCurrentByteArrayx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Sends columnName and the array to setByteArrayx, then the context. The reference is passed as
   * is; the delegate does not read or clone the array before forwarding it.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setByteArrayx(columnName, value, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the double from getCurrentDoublex for columnName. Being a primitive, it cannot come
   * back null; any failure shows up as an exception instead.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getCurrentDoublex(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards to getCurrentLongx and returns its long without conversion, logged under
   * getCurrentLong.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getCurrentLongx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the boolean from hasColumnx. It is a separate remote call, so a hasColumn check
   * followed by a getter costs two round trips and two records.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.hasColumnx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Calls isCurrentlyNullx rather than isNullx and returns its flag unchanged; the two remote
   * methods are reached independently.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.isCurrentlyNullx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards the tcDataSetData object to loadDataSetDatax, followed by the context. The object is
   * neither inspected nor copied here before the call, and a null is passed on.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.loadDataSetDatax(data, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Takes only the context and returns the tcDataSetData from extractDataSetDatax. Paired with
   * loadDataSetData, it lets a caller move a data object out of one target and into another.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.extractDataSetDatax(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards sourceSystem to setSourceSystemx. As with the other string setters, no trimming or
   * null check happens on this side.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      this.tcRUL.setSourceSystemx(sourceSystem, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the String from getSourceSystemx, the matching getter for setSourceSystem, with no
   * local copy of the value kept.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getSourceSystemx(context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards to getCurrentBooleanx and returns its boolean, following the getBoolean template
   * under the label getCurrentBoolean.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getCurrentBooleanx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the byte from getCurrentBytex for columnName unchanged, logged as getCurrentByte.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getCurrentBytex(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Calls getCurrentFloatx and passes its float straight back; a remote failure arrives as an
   * exception, never as a sentinel value.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getCurrentFloatx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the short from getCurrentShortx, following the same sequence as getShort but calling a
   * distinct remote method.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getCurrentShortx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards to getCurrentSqlTextx, separate from getSqlTextx, and returns its String as received,
   * including null.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getCurrentSqlTextx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Returns the java.sql.Time from getCurrentTimex; the reference passes through directly, with no
   * copy made here.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getCurrentTimex(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Forwards columnName to getCurrentTimestampx and returns its Timestamp as received. It is the
   * last forwarder, and its body matches the getBoolean template step for step.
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
    long beginTime = System.currentTimeMillis();
    try
    {
      return this.tcRUL.getCurrentTimestampx(columnName, context);
    }
    catch (EJBException ejbe)
    {
      if ((ejbe.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ejbe.getCause());
      throw ejbe;
    }
    finally
    {
      Logger perflogger = Logger.getLogger("oracle.iam.clientperf");
      if (perflogger.isLoggable(Level.FINE))
      {
        Exception exp = new Exception();
        StackTraceElement[] stacktrace = exp.getStackTrace();

        StackTraceElement stelem = null;
        for (int index = 0; (index < stacktrace.length) && (stelem == null); index++)
        {
          if (stacktrace[index].getClassName().contains(".ui."))
            stelem = stacktrace[index];
        }
        perflogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcRUL", stelem != null ? stelem.getClassName() : "NON-UI Class", stelem != null ? stelem.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - beginTime) });
      }
    }
  }

  /**
   * Replaces the target directly, with no lookup and no null check. This is the only way, besides
   * deserialization, to make an instance built by the no-argument constructor usable. Passing null
   * makes later forwarders throw NullPointerException at the remote call.
   */
  public void settcRUL(tcRULExtended tcRUL)
  {
    this.tcRUL = tcRUL;
  }

  /**
   * A Java serialization hook. Because the target field is transient, defaultReadObject leaves it
   * null, so a replacement must be assigned after the default fields are read.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // Restores any non-transient state first. The class declares no other fields, but the call
    // keeps the standard stream layout for readObject.
    in.defaultReadObject();
    // Fetches a tcRULExtended from SpringBeanFactory under the name "tcRULEJB" instead of
    // repeating the JNDI lookup. Nothing is caught here, so any exception from getBean propagates
    // out of deserialization.
    this.tcRUL = SpringBeanFactory.getBean("tcRULEJB", tcRULExtended.class);
  }
}
