/*
 * Client-side proxy that implements tcROP by forwarding each call to a tcROPExtended bean, calling
 * the bean method of the same name with an x suffix and adding the wrapped platform context as the
 * last argument. The bean reference comes from a JNDI lookup in the constructor, from settcROP, or
 * from the Spring bean factory when an instance is deserialized. The field is transient, so
 * serialization never writes it. Each forwarding method runs the same steps in order: make sure a
 * client context exists, wrap it into a String, start a timer, and call the bean. If the bean
 * throws an EJBException, a RuntimeException cause is thrown in its place. In a finally block the
 * method can log the elapsed time together with the nearest caller frame from a class whose name
 * contains ".ui.".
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
 * The only instance state is the bean reference. A serialized instance carries none of it, and
 * readObject supplies a new reference on the receiving side.
 */
public class tcROPDelegate
  implements tcROP, Serializable
{
  /**
   * Every forwarding method calls this bean. It is null after the no-argument constructor until
   * settcROP assigns it, so a forwarding call made before then stops with a NullPointerException
   * at the bean call.
   */
  private transient tcROPExtended tcROP;

  /**
   * Leaves the bean reference unset for callers that assign it later through settcROP. It declares
   * NoSuchServiceException but throws nothing itself.
   */
  public tcROPDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the bean through the given JndiTemplate. The platform check decides the JNDI name and
   * whether the result must be narrowed.
   */
  public tcROPDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the short name is looked up and the result goes through
      // PortableRemoteObject.narrow, which is the RMI-IIOP step that turns a remote stub into the
      // requested interface type. A ClassCastException from narrow is not caught here and reaches
      // the caller unchanged.
      if (OIMPlatformFactory.isWebSphere())
        this.tcROP = ((tcROPExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcROPRemote"), tcROPExtended.class));
      
      else
        this.tcROP = jndiTemplate.lookup("ejb.stateful.tcROP#com.selmedor.xl.ejb.interfaces.tcROPRemote", tcROPExtended.class);
    }
    catch (NamingException e)
    {
      // A NamingException from either lookup is rethrown wrapped in NoSuchServiceException, so
      // callers handle one exception type and no half-built instance escapes.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Returns the boolean from getBooleanx unchanged. The steps below appear again in every later
   * forwarding method, so a change to this pattern has to be copied into each of them.
   */
  public boolean getBoolean(String columnName)
  {
    // The context check comes before wrapContext so that there is a context to wrap. When the
    // current thread has none, setClientContext establishes one before the call continues.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null and stays null if wrapContext throws. In that case the bean call below still
    // runs, and null is passed as the context argument.
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      // The failure is printed to standard error and then dropped. Nothing is rethrown, so a
      // context problem does not stop the remote call.
      e.printStackTrace();
    }
    // The start time is taken after the context steps, so the logged time covers the bean call and
    // the work done in the finally block, but not context setup.
    long t = System.currentTimeMillis();
    try {
      // The return value is computed before the finally block runs, so slow logging never changes
      // the result; it only delays the return.
      return this.tcROP.getBooleanx(columnName, oimContext);
    } catch (EJBException ejbe) {
      // If the cause is a RuntimeException, the cause is thrown instead, so callers see the
      // server-side exception type. For example, an EJBException wrapping an IllegalStateException
      // reaches the caller as that IllegalStateException. A checked cause, or a null cause
      // (instanceof is false for null), leaves the original EJBException to be thrown.
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      // The logger is looked up by name on every call, and the block runs whether the call
      // returned or threw. A failed call is therefore timed up to the moment it failed.
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      // Capturing and scanning a stack trace is extra work, so it only happens while FINE is
      // enabled for this logger. The level is checked on every call, so a change takes effect at
      // the next call.
      if (perfLogger.isLoggable(Level.FINE)) {
        // The Exception is created only to read the current call stack and is never thrown.
        // Element 0 is this method, and higher indexes are its callers in order.
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        // Scans outward from the innermost frame, and the loop condition stops at the first frame
        // whose class name contains ".ui.". This class's own package does not contain that text,
        // so element 0 never matches. For frames [tcROPDelegate.getBoolean, app.ui.UserForm.load,
        // app.ui.Main.run], the scan picks UserForm.load.
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        // The placeholders are filled in order: method label, class label, UI class, UI method,
        // elapsed milliseconds. Without a UI frame, fixed "NON-UI" texts are used. Elapsed is
        // computed here, after the stack scan. For example, t = 1000 and a clock of 1042 gives
        // TIME:[42].
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards to getBytex and returns the primitive unchanged. A primitive return cannot be null,
   * so the only outcome other than a value is an exception from the bean or the unwrapping.
   */
  public byte getByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getBytex(columnName, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        // The label "getByte" is a literal rather than derived from the stack. If the method is
        // renamed, this string must change too, or the perf log entries will carry the old name.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the short from getShortx as is, with no range check or conversion on this side. The
   * context is wrapped again on every call, so a context change on the thread between calls is
   * picked up.
   */
  public short getShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getShortx(columnName, oimContext);
    } catch (EJBException ejbe) {
      // Only EJBException is unwrapped. Any other exception from the bean passes through
      // untouched, and the finally block still times and logs it.
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards to getIntx with the column name exactly as the caller gave it. A null or unknown
   * column name reaches the bean without any check here, and the bean's response decides the
   * outcome.
   */
  public int getInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getIntx(columnName, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        // The elapsed time is boxed into a Long because the log parameters are an Object array. If
        // the handler's formatter applies MessageFormat, a value of 1234 ms prints with the
        // locale's grouping, for example "1,234".
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the long from getLongx unchanged. The timing in the finally block uses the same
   * long-millisecond clock as t, so the difference stays non-negative unless the system clock is
   * adjusted during the call.
   */
  public long getLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getLongx(columnName, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards to getFloatx and hands the float straight back. Values such as NaN or infinities are
   * passed through without special handling here.
   */
  public float getFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getFloatx(columnName, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      // The logger name "oracle.iam.clientperf" is shared by every method in this class. Enabling
      // FINE on that one logger turns on timing output for all of them at once.
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the double from getDoublex unchanged. Like the other getters, it has no client-side
   * caching, so every call is a fresh round trip to the bean.
   */
  public double getDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getDoublex(columnName, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Takes no column argument. The wrapped context is the only thing passed to savex, and the
   * boolean result comes entirely from the bean; this proxy adds no check of its own.
   */
  public boolean save()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.savex(oimContext);
    } catch (EJBException ejbe) {
      // When savex fails with an EJBException whose cause is a RuntimeException, the caller
      // receives that cause rather than a false return. The boolean therefore only reflects calls
      // that completed.
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Passes the column name, value and wrapped context to setBooleanx, in that order. Being void,
   * it reports failure only by exception, and the finally block logs the timing either way.
   */
  public void setBoolean(String columnName, boolean value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setBooleanx(columnName, value, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards the byte value unchanged to setBytex. On this path the try statement and the catch
   * share one line, but the flow is the same as in the other setters.
   */
  public void setByte(String columnName, byte value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setBytex(columnName, value, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Sends the double to setDoublex without rounding or validation. Any rule on accepted values
   * belongs to the bean.
   */
  public void setDouble(String columnName, double value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setDoublex(columnName, value, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards the float to setFloatx. The timer starts after the context is wrapped, so a slow
   * setClientContext call does not show in this method's logged time.
   */
  public void setFloat(String columnName, float value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setFloatx(columnName, value, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Hands the int value and column name to setIntx. Values outside a column's range, if the bean
   * checks that, surface here only as an exception from the bean.
   */
  public void setInt(String columnName, int value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setIntx(columnName, value, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        // When a UI frame is found, its class and method names fill the UI fields of the log line.
        // For a caller app.ui.EditPanel.apply, the entry reads UI:[app.ui.EditPanel,apply].
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards the long value to setLongx unchanged, with the wrapped context as the third argument
   * like every setter here.
   */
  public void setLong(String columnName, long value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setLongx(columnName, value, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Passes the short to setShortx. As with each setter, nothing is kept locally, so a later
   * getShort on this proxy asks the bean again.
   */
  public void setShort(String columnName, short value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setShortx(columnName, value, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards to deletex with only the wrapped context and returns its boolean. The proxy keeps no
   * record that a delete was requested.
   */
  public boolean delete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.deletex(oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Passes the key string and the rowVersion byte array together to initializex. A null or empty
   * array is forwarded as given, and the proxy applies no rule to either argument.
   */
  public void initialize(String key, byte[] rowVersion)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      // The remote call sits on the same line as the catch. Any change to the argument list must
      // keep the context as the last argument, matching every other x-suffixed bean method.
      this.tcROP.initializex(key, rowVersion, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Takes a java.sql.Timestamp, as the import decides, and forwards it to setTimestampx. A null
   * value is passed through unchanged.
   */
  public void setTimestamp(String columnName, Timestamp value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setTimestampx(columnName, value, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns whatever String getStringx gives back, including null, with no trimming or defaulting
   * on this side.
   */
  public String getString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getStringx(columnName, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * The Date here is java.sql.Date because of the import, so both the result type and setDate's
   * parameter use the SQL date class, not java.util.Date.
   */
  public Date getDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getDatex(columnName, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the java.sql.Time from getTimex as is. A null from the bean reaches the caller
   * unchanged.
   */
  public Time getTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getTimex(columnName, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards a java.sql.Time to setTimex. The perf label "setTime" is used for this call and is
   * distinct from the "getTime" label, so log lines keep reads and writes apart.
   */
  public void setTime(String columnName, Time value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setTimex(columnName, value, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the Timestamp from getTimestampx unchanged. Like the other getters, its logged time
   * includes the stack scan when FINE is on.
   */
  public Timestamp getTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getTimestampx(columnName, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Passes a java.sql.Date to setDatex together with the column name and the wrapped context. A
   * null date is forwarded without checking.
   */
  public void setDate(String columnName, Date value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setDatex(columnName, value, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the tcError array from getErrorsx as received. Whether it may be null or empty is
   * decided by the bean, and callers should handle both.
   */
  public tcError[] getErrors()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getErrorsx(oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards the String value to setStringx unchanged, so null, empty and whitespace-only strings
   * all reach the bean as given.
   */
  public void setString(String columnName, String value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setStringx(columnName, value, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the byte array from getByteArrayx directly, with no defensive handling of null on this
   * side.
   */
  public byte[] getByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getByteArrayx(columnName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards the isNull flag to setNullx together with the column name. A false flag is sent just
   * like true, and the bean decides what each means.
   */
  public void setNull(String columnName, boolean isNull)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setNullx(columnName, isNull, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the boolean from isNullx for the given column name. The result is not cached, so a
   * later setNull through this proxy is seen on the next call.
   */
  public boolean isNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.isNullx(columnName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the int from getDataTypex as is. The proxy neither maps nor checks the code.
   */
  public int getDataType(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getDataTypex(columnName, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards to getCurrentDatex and returns its java.sql.Date. This is a separate bean call from
   * getDate, and the proxy does not relate the two results.
   */
  public Date getCurrentDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getCurrentDatex(columnName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the String from getSqlTextx for the column name unchanged, including null.
   */
  public String getSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getSqlTextx(columnName, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the tcError array from getRejectionsx. This is a separate round trip from getErrors,
   * so the two lists are fetched independently.
   */
  public tcError[] getRejections()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getRejectionsx(oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards the table name to setTableNamex. The name is not stored here, so getTableName always
   * asks the bean.
   */
  public void setTableName(String tableName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setTableNamex(tableName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Takes only the wrapped context and returns the String from getTableNamex as is.
   */
  public String getTableName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getTableNamex(oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the boolean from okayToUpdatex. Each check is its own timed round trip, and separate
   * calls are not combined into one.
   */
  public boolean okayToUpdate()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.okayToUpdatex(oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns hasErrorx's boolean unchanged. It is fetched separately from getErrors, so the two may
   * be read at different moments of the bean's state.
   */
  public boolean hasError()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.hasErrorx(oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards the column name to getCurrentStringx and returns its String unchanged, including
   * null.
   */
  public String getCurrentString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getCurrentStringx(columnName, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the int from getCurrentIntx. Because the return type is primitive, this proxy cannot
   * produce null.
   */
  public int getCurrentInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getCurrentIntx(columnName, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns isInsertingx's boolean as received. The proxy keeps no mode flag of its own.
   */
  public boolean isInserting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.isInsertingx(oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the boolean from isUpdatingx. Like each no-argument method here, it passes the wrapped
   * context as the only bean argument.
   */
  public boolean isUpdating()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.isUpdatingx(oimContext); } catch (EJBException ejbe) {
      // The unwrap rule is the same as elsewhere. For example, an EJBException whose cause is a
      // NullPointerException reaches the caller as that NullPointerException.
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards a single key name to setKeyNamex. setKeyNames further down sends an array through a
   * separate bean method.
   */
  public void setKeyName(String keyName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setKeyNamex(keyName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the String from getKeyNamex unchanged. This proxy holds no copy of what setKeyName
   * sent.
   */
  public String getKeyName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getKeyNamex(oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns isDeletingx's boolean directly. The logged time covers this single call.
   */
  public boolean isDeleting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.isDeletingx(oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the boolean from okayToInsertx. A false result and an exception reach the caller
   * differently: false is returned, while an exception propagates after the finally block logs.
   */
  public boolean okayToInsert()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.okayToInsertx(oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns okayToDeletex's boolean as received. The proxy does not require that this be called
   * before delete.
   */
  public boolean okayToDelete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.okayToDeletex(oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the int from getSqlOperationx unchanged. The proxy does not interpret the code.
   */
  public int getSqlOperation()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getSqlOperationx(oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards to getCurrentByteArrayx and returns the array it gives back, including null.
   */
  public byte[] getCurrentByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getCurrentByteArrayx(columnName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Passes the byte array to setByteArrayx as is. A null or zero-length array is forwarded without
   * any check.
   */
  public void setByteArray(String columnName, byte[] value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setByteArrayx(columnName, value, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the double from getCurrentDoublex with no conversion.
   */
  public double getCurrentDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getCurrentDoublex(columnName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the long from getCurrentLongx unchanged. Elapsed time is logged in the same way as for
   * the other getters.
   */
  public long getCurrentLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getCurrentLongx(columnName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the boolean from hasColumnx. Other column methods on this proxy do not call it first,
   * so unknown columns are handled wholly by the bean.
   */
  public boolean hasColumn(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.hasColumnx(columnName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns isCurrentlyNullx's boolean for the column. It is a separate bean method from isNull,
   * and the proxy does not combine their results.
   */
  public boolean isCurrentlyNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.isCurrentlyNullx(columnName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards the tcDataSetData object to loadDataSetDatax. A null argument is passed through, and
   * the proxy does not inspect the object.
   */
  public void loadDataSetData(tcDataSetData data)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.loadDataSetDatax(data, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the tcDataSetData object from extractDataSetDatax as received, with only the wrapped
   * context passed in.
   */
  public tcDataSetData extractDataSetData()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.extractDataSetDatax(oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards the sourceSystem string to setSourceSystemx unchanged, including null or empty
   * values.
   */
  public void setSourceSystem(String sourceSystem)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setSourceSystemx(sourceSystem, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the String from getSourceSystemx. Nothing set through setSourceSystem is kept here, so
   * the value always comes from the bean.
   */
  public String getSourceSystem()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getSourceSystemx(oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the boolean from getCurrentBooleanx. Its log label "getCurrentBoolean" keeps its
   * timings apart from getBoolean's.
   */
  public boolean getCurrentBoolean(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getCurrentBooleanx(columnName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns getCurrentBytex's byte unchanged. It uses the same unwrap, timing and logging steps as
   * the other getters.
   */
  public byte getCurrentByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getCurrentBytex(columnName, oimContext);
    } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the float from getCurrentFloatx with no adjustment.
   */
  public float getCurrentFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getCurrentFloatx(columnName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the short from getCurrentShortx unchanged.
   */
  public short getCurrentShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getCurrentShortx(columnName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards the column name to getCurrentSqlTextx and returns its String as is.
   */
  public String getCurrentSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getCurrentSqlTextx(columnName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the java.sql.Time from getCurrentTimex, including null when the bean returns null.
   */
  public Time getCurrentTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getCurrentTimex(columnName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Returns the java.sql.Timestamp from getCurrentTimestampx unchanged.
   */
  public Timestamp getCurrentTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      return this.tcROP.getCurrentTimestampx(columnName, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards the whole keyNames array in one call to setKeyNamesx. Null, empty and duplicate
   * entries are all passed through without checks here.
   */
  public void setKeyNames(String[] keyNames)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.setKeyNamesx(keyNames, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyNames", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Sends the keys array and the rowVersion byte array together to LinkDataObj_initializex. The
   * method name keeps its underscore form in the perf label, so log searches must use it exactly.
   */
  public void LinkDataObj_initialize(String[] keys, byte[] rowVersion)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.LinkDataObj_initializex(keys, rowVersion, oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        // The perf entry for this method reads API:[LinkDataObj_initialize,tcROP], followed by the
        // UI frame and elapsed time as in every other method.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "LinkDataObj_initialize", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Takes no data argument. Only the wrapped context goes to increasePriorityx, and the only
   * possible result is normal completion or an exception.
   */
  public void increasePriority()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.increasePriorityx(oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "increasePriority", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Forwards to decreasePriorityx with just the wrapped context. Like each method here, it starts
   * its own timer and logs separately from increasePriority.
   */
  public void decreasePriority()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String oimContext = null;
    try {
      oimContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long t = System.currentTimeMillis();
    try {
      this.tcROP.decreasePriorityx(oimContext); } catch (EJBException ejbe) {
      throw (ejbe.getCause() instanceof RuntimeException) ? (RuntimeException)ejbe.getCause() : ejbe;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] e = new Exception().getStackTrace();
        StackTraceElement uiStElement = null;
        for (int i = 0; (i < e.length) && (uiStElement == null); i++) {
          if (e[i].getClassName().contains(".ui.")) {
            uiStElement = e[i];
          }
        }

        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "decreasePriority", "tcROP", uiStElement == null ? "NON-UI Class" : uiStElement.getClassName(), uiStElement == null ? "NON-UI Method" : uiStElement.getMethodName(), new Long(System.currentTimeMillis() - t) });
      }
    }
  }

  /**
   * Replaces the bean reference used by every forwarding method. There is no null check, and there
   * is no synchronization with calls already in progress on other threads.
   */
  public void settcROP(tcROPExtended tcROP)
  {
    this.tcROP = tcROP;
  }

  /**
   * Custom deserialization hook, called by ObjectInputStream in place of default field restoring.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // defaultReadObject must run first so the stream's default field data is consumed before the
    // bean reference is assigned. The new reference comes from the Spring bean factory, not the
    // JNDI lookup the constructor uses.
    in.defaultReadObject();
    // the bean reference is transient, so fetch it again after deserialization
    this.tcROP = SpringBeanFactory.getBean("tcROPEJB", tcROPExtended.class);
  }
}
