/*
 * Exposes a remote record-handling component through plain local calls: each public method
 * forwards to a matching remote method on one transient field and appends a wrapped-context string
 * as the last argument. That field is filled by the JNDI constructor, by settcAtomicProcess or by
 * readObject, and every forwarding method dereferences it, so one of these must run first. Each
 * call ensures a platform context exists and wraps it. It then times the remote call and unwraps
 * runtime causes from EJBException. Finally, at FINE level, it logs the elapsed time with the
 * nearest calling frame from a ui package.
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

public class tcAtomicProcessDelegate
  implements tcAtomicProcess, Serializable
{
  /**
   * The only instance field and the target of every forwarding method. Being transient, it is left
   * out when the object is serialized, so the serialized form carries no state of its own;
   * readObject restores it after reading.
   */
  private transient tcAtomicProcessExtended tcAtomicProcess;

  /**
   * Leaves the remote reference null; before any forwarding method is called, a reference must be
   * supplied through settcAtomicProcess, because each of those methods calls straight through the
   * field.
   */
  public tcAtomicProcessDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote component through the given JndiTemplate and stores it in the field; a
   * lookup failure is reported as NoSuchServiceException, so callers handle a single exception
   * type whichever server is in use.
   */
  public tcAtomicProcessDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // Under WebSphere the lookup uses the bare remote interface name and the result passes
      // through PortableRemoteObject.narrow, which RMI-IIOP stubs need before a cast; other
      // servers use a longer mapped name with the typed lookup that returns
      // tcAtomicProcessExtended directly.
      if (OIMPlatformFactory.isWebSphere())
        this.tcAtomicProcess = ((tcAtomicProcessExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcAtomicProcessRemote"), tcAtomicProcessExtended.class));
      else
        this.tcAtomicProcess = jndiTemplate.lookup("ejb.stateful.tcAtomicProcess#com.selmedor.xl.ejb.interfaces.tcAtomicProcessRemote", tcAtomicProcessExtended.class);
    }
    catch (NamingException e)
    {
      // The NamingException becomes the cause, so its message and stack stay available to whoever
      // catches NoSuchServiceException.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Forwards to getBooleanx with the column name and wrapped context and returns the result
   * unchanged. The return type is primitive, so when the remote call fails by throwing, the caller
   * receives that exception rather than a default false.
   */
  public boolean getBoolean(String columnName)
  {
    // The context is checked on every call. setClientContext runs only when none is present, so a
    // thread that already carries a context keeps it, and wrapContext below runs against whichever
    // context was found or just set.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null so that a failed wrap leaves a defined value; the remote call below still
    // goes ahead and receives null as its context argument.
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      // A wrapping failure is only printed to standard error and does not stop the method, so the
      // remote side is called with ctx still null in that case.
      e.printStackTrace();
    }
    // Read after context setup, so the logged duration covers the remote call and the exception
    // handling, not the context work. For example, st = 10,000 and a finish reading of 10,250 log
    // TIME of 250 milliseconds.
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getBooleanx(columnName, ctx);
    } catch (EJBException e) {
      // The remote layer can deliver failures wrapped in EJBException. When the cause is a
      // RuntimeException it is rethrown bare, so callers see the same unchecked type a local call
      // would give; a null cause fails the instanceof test and falls through.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // An EJBException whose cause is a checked exception, an Error or null propagates as itself.
      // Exceptions of any other type are not caught here and pass through unchanged once the
      // finally block has run.
      throw e;
    }
    finally {
      // The finally block runs after a normal return and on every exception path, so a call that
      // throws is timed and logged just like one that succeeds.
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      // All stack capture and formatting sits behind this level check, so when the logger is above
      // FINE a call costs only the logger lookup and this test.
      if (l.isLoggable(Level.FINE)) {
        // Created only to read the current call stack at this point; it is never thrown.
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        // Frames come innermost first, and the loop stops as soon as cste is set, so the chosen
        // frame is the ui caller nearest to this method. With frames [this.getBoolean,
        // a.b.ui.Panel.onClick, a.b.ui.App.main] the result is Panel.onClick, not App.main.
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          // A plain substring test on the fully qualified class name: a.b.ui.Panel matches, while
          // a.b.uiutil.Panel does not, because dots are required on both sides of ui.
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        // The five entries fill placeholders {0} to {4} of the pattern below in order: API method
        // name, component label, ui class, ui method and elapsed milliseconds.
        Object[] params = new Object[5];
        params[0] = "getBoolean";
        params[1] = "tcAtomicProcess";
        // When no frame matched, fixed text fills both the class and the method slot, so the log
        // line keeps the same shape.
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        // Boxed as a Long for the message formatter. The logging framework formats numbers with
        // grouping, so 1234 elapsed milliseconds prints as 1,234 in an English locale.
        params[4] = new Long(System.currentTimeMillis() - st);
        // With all five values, a line reads, for example, [PerfDebug]
        // API:[getBoolean,tcAtomicProcess]  UI:[a.b.ui.Panel,onClick]  TIME:[250].
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Forwards to getBytex and returns the byte as received, within -128 to 127, with no conversion
   * on this side; the surrounding context, error and timing steps match getBoolean.
   */
  public byte getByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      // Produces the string every remote method takes as its last argument; it runs only after the
      // null check above has had the chance to set a client context.
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getBytex(columnName, ctx);
    } catch (EJBException e) {
      // With this unwrapping, an unchecked exception such as IllegalArgumentException raised
      // remotely reaches the caller as itself rather than inside an EJBException.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getByte";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        // The first placeholder carries getByte, so log lines from different forwarding methods
        // can be told apart; the second holds the same component label in every method of this
        // class.
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the short from getShortx unchanged; this method adds no range check or conversion of
   * its own.
   */
  public short getShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getShortx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        // getStackTrace is called once and its length cached in a local, so the loop scans one
        // fixed array instead of fetching the stack again on each pass.
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getShort";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        // Read here rather than at the end of the try block, so the duration also covers the catch
        // work above; st at 5,000 and this reading at 5,040 give 40.
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns getIntx's int for the column. If the field is still null, as after the no-argument
   * constructor, the call throws NullPointerException, which is not an EJBException and so passes
   * through uncaught after the finally block logs.
   */
  public int getInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getIntx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getInt";
        params[1] = "tcAtomicProcess";
        // getClassName yields the fully qualified name, so the UI slot of the log shows the
        // package as well, such as a.b.ui.Panel rather than Panel.
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Passes through getLongx's long, so the full 64-bit range reaches the caller with no
   * intermediate type involved.
   */
  public long getLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getLongx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        // This cast cannot raise ClassCastException, because the instanceof test just above admits
        // only RuntimeException causes.
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getLong";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        // Both readings come from the wall clock, so if the system clock is set back during the
        // call the difference can be negative.
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Forwards to getFloatx and returns the float unchanged, including NaN or infinite values if the
   * remote side returns them.
   */
  public float getFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      // printStackTrace writes to standard error, not to the perf logger used below, so wrapping
      // failures never appear among the FINE lines.
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getFloatx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getFloat";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the double from getDoublex; only the remote method and the getDouble label in the log
   * differ from the other numeric readers.
   */
  public double getDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Taken before the try block, so st is in scope when the finally block subtracts it.
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getDoublex(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getDouble";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Calls savex with only the wrapped context and returns its boolean outcome. Because no data is
   * passed, any values set earlier through the setters must already sit in the remote object
   * behind the field.
   */
  public boolean save()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.savex(ctx);
    } catch (EJBException e) {
      // A RuntimeException raised during the save reaches the caller unwrapped, so callers can
      // catch the specific unchecked type directly.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "save";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Sends one boolean column value to setBooleanx. Nothing is returned, so success shows only as
   * the absence of an exception, and any effect lands on the remote object held in the field.
   */
  public void setBoolean(String columnName, boolean value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      // With no return value, a successful call leaves the try block here and control goes
      // straight into the finally logging.
      this.tcAtomicProcess.setBooleanx(columnName, value, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // The catch block rethrows on both branches, so a setter can never swallow a remote failure.
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "setBoolean";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Passes the column name and byte to setBytex unchanged; this method does no range or name
   * check.
   */
  public void setByte(String columnName, byte value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      this.tcAtomicProcess.setBytex(columnName, value, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      // Logger.getLogger returns the logger registered under that name, so fetching it on every
      // call reuses one logger rather than building a new one.
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "setByte";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Forwards a double column value through setDoublex, appending the wrapped context as the final
   * argument, as every remote call in this class does.
   */
  public void setDouble(String columnName, double value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      // The double goes across exactly as passed; special values such as NaN are not filtered
      // here.
      this.tcAtomicProcess.setDoublex(columnName, value, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "setDouble";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Hands a float column value to setFloatx; the float keeps its own type and is not widened to
   * double here.
   */
  public void setFloat(String columnName, float value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      // Remote call argument order: column name, value, context; the context always comes last.
      this.tcAtomicProcess.setFloatx(columnName, value, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "setFloat";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Sends an int column value through setIntx with no change or validation on this side.
   */
  public void setInt(String columnName, int value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      this.tcAtomicProcess.setIntx(columnName, value, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      // Same logger lookup as the other methods, so every forwarding method writes to the one
      // named perf logger and its FINE setting governs them all.
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "setInt";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Forwards a long column value to setLongx; the method returns nothing, so callers check effects
   * through the readers or through save.
   */
  public void setLong(String columnName, long value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      this.tcAtomicProcess.setLongx(columnName, value, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "setLong";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Passes a short column value to setShortx unchanged.
   */
  public void setShort(String columnName, short value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      this.tcAtomicProcess.setShortx(columnName, value, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        // The loop condition tests cste == null first in effect, so once a ui frame is found no
        // further frames are read.
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "setShort";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Calls deletex with only the wrapped context and returns its boolean; like save, it acts on
   * whatever state the remote object already holds, since no row data is passed.
   */
  public boolean delete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.deletex(ctx);
    } catch (EJBException e) {
      // Runtime failures from the remote delete come back as their own type, so callers handle
      // them exactly as they would a local exception.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "delete";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Forwards a java.sql.Timestamp for the column; the reference, whether null or not, is handed to
   * setTimestampx without inspection.
   */
  public void setTimestamp(String columnName, Timestamp value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      this.tcAtomicProcess.setTimestampx(columnName, value, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      // When FINE is off, the skipped branch means no Exception object is created at all for this
      // call.
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "setTimestamp";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the String from getStringx as received; no trimming, defaulting or null handling
   * happens here.
   */
  public String getString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      // The return value is fixed before the finally block runs, and the logging there cannot
      // change what the caller receives.
      return this.tcAtomicProcess.getStringx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getString";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the value from getDatex; the type is java.sql.Date per the imports, not
   * java.util.Date.
   */
  public Date getDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      // Only the column name and wrapped context cross to the remote side; the date object comes
      // back from it.
      return this.tcAtomicProcess.getDatex(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getDate";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns a java.sql.Time from getTimex for the given column, without adjustment on this side.
   */
  public Time getTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getTimex(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getTime";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Forwards a java.sql.Time to setTimex with the column name and wrapped context.
   */
  public void setTime(String columnName, Time value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      // The Time reference is passed as is, so a null value reaches the remote method unchanged.
      this.tcAtomicProcess.setTimex(columnName, value, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "setTime";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the java.sql.Timestamp from getTimestampx for the column, as received.
   */
  public Timestamp getTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getTimestampx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getTimestamp";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Sends a java.sql.Date column value through setDatex; it is the SQL date type from the imports.
   */
  public void setDate(String columnName, Date value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      this.tcAtomicProcess.setDatex(columnName, value, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "setDate";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the tcError array from getErrorsx. No column name is sent, so the result concerns the
   * remote object as a whole, not one column.
   */
  public tcError[] getErrors()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      // Whatever array comes back, empty or not, is returned as is; this method does not merge or
      // filter errors.
      return this.tcAtomicProcess.getErrorsx(ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getErrors";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Hands a String column value to setStringx; null or empty strings are passed along without
   * special treatment here.
   */
  public void setString(String columnName, String value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      this.tcAtomicProcess.setStringx(columnName, value, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "setString";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the byte array given by getByteArrayx; this method neither copies nor checks it before
   * returning.
   */
  public byte[] getByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getByteArrayx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getByteArray";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Passes the isNull flag to setNullx, so both true and false reach the remote side; this method
   * does not itself clear or set a value.
   */
  public void setNull(String columnName, boolean isNull)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      // The flag is the second argument, in the same slot the value setters use for their value.
      this.tcAtomicProcess.setNullx(columnName, isNull, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "setNull";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Asks isNullx whether the column holds null and returns its boolean; it is a separate remote
   * method from isCurrentlyNull, and this class does not relate the two.
   */
  public boolean isNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.isNullx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "isNull";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the int type code from getDataTypex for the column; the codes are defined remotely and
   * not interpreted here.
   */
  public int getDataType(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getDataTypex(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getDataType";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns a java.sql.Date from getCurrentDatex, a different remote method from getDatex; this
   * class only forwards each one.
   */
  public Date getCurrentDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getCurrentDatex(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getCurrentDate";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the String from getSqlTextx for the column, taking the same column-name argument as
   * the typed readers.
   */
  public String getSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getSqlTextx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getSqlText";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns tcError entries from getRejectionsx, a separate remote call from getErrors that also
   * needs no column name.
   */
  public tcError[] getRejections()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getRejectionsx(ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getRejections";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the boolean from okayToUpdatex; only the context is sent, so the answer rests on state
   * already held remotely.
   */
  public boolean okayToUpdate()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.okayToUpdatex(ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "okayToUpdate";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns hasErrorx's boolean. It is a distinct remote call, so checking hasError and then
   * calling getErrors costs two remote round trips, each timed and logged on its own.
   */
  public boolean hasError()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.hasErrorx(ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "hasError";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the String from getCurrentStringx, a separate remote method from getStringx that this
   * class forwards independently.
   */
  public String getCurrentString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getCurrentStringx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getCurrentString";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the int from getCurrentIntx for the column, passed through unchanged.
   */
  public int getCurrentInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getCurrentIntx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getCurrentInt";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns isInsertingx's boolean; like the other state queries it sends only the wrapped
   * context.
   */
  public boolean isInserting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.isInsertingx(ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "isInserting";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the boolean from isUpdatingx, with no column name sent.
   */
  public boolean isUpdating()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.isUpdatingx(ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "isUpdating";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns isDeletingx's boolean for the remote object as a whole.
   */
  public boolean isDeleting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.isDeletingx(ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "isDeleting";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the boolean from okayToInsertx; each call is a fresh remote request, so the answer is
   * not cached on this side.
   */
  public boolean okayToInsert()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.okayToInsertx(ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "okayToInsert";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns okayToDeletex's boolean, forwarded with the wrapped context only.
   */
  public boolean okayToDelete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.okayToDeletex(ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "okayToDelete";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the int operation code from getSqlOperationx; the codes are not mapped or checked
   * here.
   */
  public int getSqlOperation()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getSqlOperationx(ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getSqlOperation";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the byte array from getCurrentByteArrayx as received, kept apart from getByteArray's
   * remote call.
   */
  public byte[] getCurrentByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getCurrentByteArrayx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getCurrentByteArray";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Sends a byte array for the column through setByteArrayx; the array reference is passed without
   * copying, so changes the caller makes to it before the call completes may be seen by the call.
   */
  public void setByteArray(String columnName, byte[] value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      this.tcAtomicProcess.setByteArrayx(columnName, value, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "setByteArray";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the double from getCurrentDoublex for the column, unchanged.
   */
  public double getCurrentDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getCurrentDoublex(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getCurrentDouble";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the long from getCurrentLongx, passing the full 64-bit value through.
   */
  public long getCurrentLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getCurrentLongx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getCurrentLong";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns hasColumnx's boolean for the column name, so callers can test for a column before
   * calling a typed reader on it.
   */
  public boolean hasColumn(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.hasColumnx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "hasColumn";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the boolean from isCurrentlyNullx; it is forwarded independently of isNull.
   */
  public boolean isCurrentlyNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.isCurrentlyNullx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "isCurrentlyNull";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Sends a tcDataSetData object to loadDataSetDatax in one call, rather than column by column
   * through the setters.
   */
  public void loadDataSetData(tcDataSetData data)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      // The data object is the first argument and the context the second; nothing is returned, so
      // success shows only as the lack of an exception.
      this.tcAtomicProcess.loadDataSetDatax(data, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "loadDataSetData";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the tcDataSetData built by extractDataSetDatax from the remote object's state, as
   * received.
   */
  public tcDataSetData extractDataSetData()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.extractDataSetDatax(ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "extractDataSetData";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Passes the source-system string to setSourceSystemx; unlike the column setters, it takes no
   * column name.
   */
  public void setSourceSystem(String sourceSystem)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      this.tcAtomicProcess.setSourceSystemx(sourceSystem, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "setSourceSystem";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the String from getSourceSystemx, forwarded with only the wrapped context.
   */
  public String getSourceSystem()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getSourceSystemx(ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getSourceSystem";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the boolean from getCurrentBooleanx for the column, separate from getBoolean's remote
   * call.
   */
  public boolean getCurrentBoolean(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getCurrentBooleanx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getCurrentBoolean";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the byte from getCurrentBytex unchanged.
   */
  public byte getCurrentByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getCurrentBytex(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getCurrentByte";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the float from getCurrentFloatx for the column, including any NaN or infinite value
   * the remote side sends.
   */
  public float getCurrentFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getCurrentFloatx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getCurrentFloat";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the short from getCurrentShortx as received.
   */
  public short getCurrentShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getCurrentShortx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getCurrentShort";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the String from getCurrentSqlTextx for the column, separate from getSqlText's remote
   * call.
   */
  public String getCurrentSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getCurrentSqlTextx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getCurrentSqlText";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns a java.sql.Time from getCurrentTimex for the column.
   */
  public Time getCurrentTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getCurrentTimex(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getCurrentTime";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns a java.sql.Timestamp from getCurrentTimestampx, as received.
   */
  public Timestamp getCurrentTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getCurrentTimestampx(columnName, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getCurrentTimestamp";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Sends the data name, SQL statement and two byte arrays to AtomicProcess_initializex in one
   * call; the byte arrays go across as given, without being read or decoded here.
   */
  public void AtomicProcess_initialize(String dataName, String sqlStatement, byte[] property, byte[] updateFields)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      // All four caller arguments keep their order, and the wrapped context is appended as a
      // fifth.
      this.tcAtomicProcess.AtomicProcess_initializex(dataName, sqlStatement, property, updateFields, ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "AtomicProcess_initialize";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Returns the String array from getTableNamesx, which needs no column name.
   */
  public String[] getTableNames()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long st = System.currentTimeMillis();
    try {
      return this.tcAtomicProcess.getTableNamesx(ctx);
    } catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if (l.isLoggable(Level.FINE)) {
        Exception ce = new Exception();
        StackTraceElement cste = null;
        StackTraceElement[] stackTrace = ce.getStackTrace(); int length = stackTrace.length;
        for (int i = 0; (i < length) && (cste == null); i++)
        {
          StackTraceElement tmpste = stackTrace[i];
          if (tmpste.getClassName().contains(".ui.")) {
            cste = tmpste;
          }
        }
        Object[] params = new Object[5];
        params[0] = "getTableNames";
        params[1] = "tcAtomicProcess";
        params[2] = (cste != null ? cste.getClassName() : "NON-UI Class");
        params[3] = (cste != null ? cste.getMethodName() : "NON-UI Method");
        params[4] = new Long(System.currentTimeMillis() - st);
        l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", params);
      }
    }
  }

  /**
   * Replaces the remote reference used by every forwarding method; passing null makes later calls
   * fail with NullPointerException when they dereference the field.
   */
  public void settcAtomicProcess(tcAtomicProcessExtended tcAtomicProcess)
  {
    this.tcAtomicProcess = tcAtomicProcess;
  }

  /**
   * Custom deserialization hook. Java serialization calls it in place of the default field
   * restore, so the transient remote reference can be refilled.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // Must run first so the stream is read in the order written; it restores the non-transient
    // state and leaves the transient field null.
    in.defaultReadObject();
    // Refills the reference from Spring under the bean name tcAtomicProcessEJB, so a deserialized
    // delegate can forward calls without any further setup.
    this.tcAtomicProcess = SpringBeanFactory.getBean("tcAtomicProcessEJB", tcAtomicProcessExtended.class);
  }
}
