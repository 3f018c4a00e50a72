/*
 * Client-side proxy for the tcQUE interface: every public method except settcQUE and the
 * constructors forwards its arguments to the same-named method with an x suffix on a tcQUEExtended
 * bean, adding a wrapped request-context string as the last argument. Each forwarding method runs
 * one fixed sequence. It installs a client context if the thread has none, serializes that context
 * with wrapContext and times the remote call. It rethrows an EJBException's RuntimeException cause
 * in place of the wrapper. In a finally block it logs the elapsed milliseconds and the first
 * calling frame whose class name contains ".ui." when FINE logging is on. The only instance state
 * is the transient bean reference, set by the JndiTemplate constructor, by settcQUE, or by
 * readObject from the Spring bean factory after deserialization.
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
 * Serializable although its only field is transient, so a serialized delegate carries no bean
 * reference and depends on readObject to obtain a new one on arrival.
 */
public class tcQUEDelegate
  implements tcQUE, Serializable
{
  /**
   * Target of every forwarded call. After the no-argument constructor it is null until settcQUE
   * runs; a forwarding call before then fails with NullPointerException inside the try block,
   * which the EJBException handler does not catch, but the finally block still logs the attempt.
   */
  private transient tcQUEExtended tcQUE;

  /**
   * Returns the boolean from getBooleanx unchanged. This method shows the full pattern in detail;
   * the methods below repeat it with only the target method, the arguments and the log label
   * changed.
   */
  public boolean getBoolean(String columnName)
  {
    // A thread with no platform context gets a client context installed first, so wrapContext
    // below has a context to serialize; a thread that already has one keeps it as it is.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Starts as null and stays null if wrapContext throws: the exception is only printed to
    // standard error and the remote call still proceeds, carrying a null context string.
    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The timer starts after context setup, so the logged figure covers the remote call and
    // exception handling but not context creation or wrapping.
    long t1 = System.currentTimeMillis();
    try
    {
      // EJBException is the container's wrapper; when its cause is a RuntimeException, that cause
      // is thrown instead, so the caller sees the server-side runtime exception type directly. A
      // null or checked cause leaves the EJBException itself to propagate, and any other exception
      // type passes through untouched.
      return this.tcQUE.getBooleanx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // The finally block runs after a normal return and after any exception, so failed calls are
      // timed and logged just like successful ones.
      throw ex; } finally {
      // The logger is fetched by name on each call; all the stack and message work below is
      // skipped unless FINE is enabled, so at default levels the added cost is one level check.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        // Created only to capture the current call stack; it is never thrown.
        Exception e = new Exception();

        // Index 0 of this array is the current method, so the search starts at the innermost frame
        // and moves outward toward the thread's entry point.
        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        // Stops at the first class name containing ".ui.". With frames [tcQUEDelegate.getBoolean,
        // a.ui.Form.load, a.ui.App.main], index 0 fails because com.selmedor.xl.ejb.interfaces has
        // no ".ui." segment, and the loop stops at index 1, reporting Form.load and never reaching
        // App.main.
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        // The five array entries fill the placeholders {0} to {4} in order: method label,
        // interface label, UI class, UI method and elapsed milliseconds. With no UI frame, the
        // "NON-UI Class" and "NON-UI Method" fallbacks are used. For example, t1 = 1000 and an end
        // time of 1042 logs TIME:[42].
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the byte that getBytex produces for columnName, with no conversion in this method.
   */
  public byte getByte(String columnName)
  {
    // The same context guard as in getBoolean; it runs before every remote call because the
    // thread's context may have been cleared since the previous one.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    // Wrapped again on each call rather than cached, so the string reflects the thread's context
    // at this moment.
    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // A primitive return means a failed call never yields a default value here; it always ends
      // with an exception instead.
      return this.tcQUE.getBytex(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        // The label "getByte" is a string literal, so renaming this method does not change the log
        // entry unless the literal is edited too.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the short from getShortx exactly as produced remotely; no range check or widening
   * happens here.
   */
  public short getShort(String columnName)
  {
    // Setting the client context here changes the thread's context for later code as well; nothing
    // in this method restores the earlier empty state.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      // If this throws, the printed stack trace is the only trace of the failure; the method then
      // continues with a null context.
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // An EJBException caused by, for example, an IllegalArgumentException reaches the caller as
      // that IllegalArgumentException; one caused by a checked exception reaches the caller as the
      // EJBException.
      return this.tcQUE.getShortx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        // Logged as API [getShort, tcQUE]; the interface label is the same literal in every method
        // of this class.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the int from getIntx for columnName unchanged.
   */
  public int getInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      // The wrapped string is the only context the remote side receives from this class; it is
      // passed as the final argument of getIntx.
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Only the direct cause is examined: an EJBException wrapping another EJBException that
      // wraps a RuntimeException is rethrown as the inner EJBException, not the innermost
      // exception.
      return this.tcQUE.getIntx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        // Because the loop stops at the first match, nested UI classes result in only the
        // innermost UI caller being logged.
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        // The elapsed time is boxed as a Long for the message format's fifth placeholder.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the long from getLongx unchanged.
   */
  public long getLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      // Any exception type from wrapContext is caught here, including runtime exceptions, so
      // context wrapping can never stop the remote call from being attempted.
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // currentTimeMillis reads the wall clock, so the logged duration can be off if the system
    // clock is adjusted while the call is in progress.
    long t1 = System.currentTimeMillis();
    try
    {
      // The return inside try leaves the method only after the finally block has logged.
      return this.tcQUE.getLongx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        // The loop condition checks both the array length and whether a frame was found, so a
        // stack without a UI frame is scanned in full and then logged with the NON-UI fallbacks.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the float from getFloatx for columnName without rounding or conversion.
   */
  public float getFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The float value is passed back directly; NaN or infinite values, if returned, reach the
      // caller unchanged.
      return this.tcQUE.getFloatx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        // Logged under the label getFloat.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the double from getDoublex for columnName unchanged.
   */
  public double getDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // As in the other getters, only EJBException is intercepted; a RemoteException-derived
      // runtime exception from the stub would not be unwrapped unless it arrives as an
      // EJBException.
      return this.tcQUE.getDoublex(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        // Logged under the label getDouble.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Asks the bean to save through savex and returns its boolean unchanged; this class does not
   * read or act on the value.
   */
  public boolean save()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // No argument is sent except the context string, so the save relies entirely on state that
      // earlier calls placed in the bean.
      return this.tcQUE.savex(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        // Logged under the label save, which makes save timings easy to pick out among the many
        // field-level calls.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends columnName and value to setBooleanx with the context; nothing is returned, so at this
   * level only an exception signals failure.
   */
  public void setBoolean(String columnName, boolean value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The call is a statement rather than a return, so after a normal completion the finally
      // block logs and the method simply ends.
      this.tcQUE.setBooleanx(columnName, value, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        // Logged under the label setBoolean.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends the byte value for columnName to setBytex; no range check happens here.
   */
  public void setByte(String columnName, byte value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The value goes to the bean as given; an EJBException from the bean is unwrapped as in
      // getBoolean.
      this.tcQUE.setBytex(columnName, value, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        // Logged under the label setByte.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends the double value for columnName to setDoublex unchanged.
   */
  public void setDouble(String columnName, double value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // No conversion or validation here; NaN and infinities are forwarded as they are.
      this.tcQUE.setDoublex(columnName, value, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends the float value for columnName to setFloatx unchanged.
   */
  public void setFloat(String columnName, float value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Forwarded as a float without widening to double here.
      this.tcQUE.setFloatx(columnName, value, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends the int value for columnName to setIntx unchanged.
   */
  public void setInt(String columnName, int value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // A failure here leaves whatever state the bean had; this class keeps no copy to roll back.
      this.tcQUE.setIntx(columnName, value, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends the long value for columnName to setLongx unchanged.
   */
  public void setLong(String columnName, long value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Forwarded as given; an EJBException cause that is a RuntimeException is rethrown directly.
      this.tcQUE.setLongx(columnName, value, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends the short value for columnName to setShortx unchanged.
   */
  public void setShort(String columnName, short value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // No range checks; the short is forwarded as received.
      this.tcQUE.setShortx(columnName, value, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Asks the bean to delete through deletex and returns its boolean unchanged.
   */
  public boolean delete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // As with save, only the context is sent, so the target is whatever the bean was set up with
      // by earlier calls such as initialize.
      return this.tcQUE.deletex(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        // Logged under the label delete.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Forwards key and rowVersion to initializex. Either may be null as far as this method is
   * concerned; no argument is checked or copied here.
   */
  public void initialize(String key, byte[] rowVersion)
  {
    // The context guard runs before initializex, so the first call on a fresh thread also gets a
    // client context.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Three arguments go out: key, rowVersion and the wrapped context, in that order.
      this.tcQUE.initializex(key, rowVersion, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        // Logged under the label initialize.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends a java.sql.Timestamp for columnName to setTimestampx; null is forwarded as null.
   */
  public void setTimestamp(String columnName, Timestamp value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The Timestamp object is passed as received; this method neither checks nor copies it.
      this.tcQUE.setTimestampx(columnName, value, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the String from getStringx for columnName; null from the bean reaches the caller as
   * null.
   */
  public String getString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // No trimming or defaulting happens here.
      return this.tcQUE.getStringx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the java.sql.Date from getDatex for columnName unchanged.
   */
  public Date getDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The returned Date is the object the bean returns; this method makes no defensive copy.
      return this.tcQUE.getDatex(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the java.sql.Time from getTimex for columnName unchanged.
   */
  public Time getTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Null and non-null results are both returned as they are.
      return this.tcQUE.getTimex(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends a java.sql.Time for columnName to setTimex unchanged.
   */
  public void setTime(String columnName, Time value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The value goes out as received; null is forwarded too.
      this.tcQUE.setTimex(columnName, value, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the java.sql.Timestamp from getTimestampx for columnName unchanged.
   */
  public Timestamp getTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // As with the other object getters, a null result passes straight through.
      return this.tcQUE.getTimestampx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends a java.sql.Date for columnName to setDatex unchanged.
   */
  public void setDate(String columnName, Date value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The Date object is forwarded as received, with no copy.
      this.tcQUE.setDatex(columnName, value, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the tcError array from getErrorsx; an empty array, a null array or null entries would
   * all reach the caller unchanged.
   */
  public tcError[] getErrors()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Only the context is sent, so the errors reported depend on state the bean built up from
      // earlier calls.
      return this.tcQUE.getErrorsx(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends the String value for columnName to setStringx; null and empty strings are forwarded as
   * given.
   */
  public void setString(String columnName, String value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // No length check, trimming or escaping is done here.
      this.tcQUE.setStringx(columnName, value, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the byte array from getByteArrayx for columnName as the same array object the bean
   * returns.
   */
  public byte[] getByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The array is not cloned here, so changes the caller makes affect the object the bean
      // returned.
      return this.tcQUE.getByteArrayx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends columnName and the isNull flag to setNullx; the flag's meaning is left to the bean.
   */
  public void setNull(String columnName, boolean isNull)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Both true and false are forwarded; this method does not act on the flag itself.
      this.tcQUE.setNullx(columnName, isNull, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the boolean from isNullx for columnName unchanged.
   */
  public boolean isNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The check is done remotely on each call; the answer is not cached here.
      return this.tcQUE.isNullx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the int code from getDataTypex for columnName; this class does not interpret or map
   * it.
   */
  public int getDataType(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The numeric code passes through as received.
      return this.tcQUE.getDataTypex(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the java.sql.Date from getCurrentDatex for columnName unchanged.
   */
  public Date getCurrentDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The result is returned as the same object, or null, that the bean gives.
      return this.tcQUE.getCurrentDatex(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Forwards columnName to getSqlTextx. The text is not parsed, escaped or checked by this delegate.
   */
  public String getSqlText(String columnName)
  {
    // The same context guard and wrapping as the other methods, run before getSqlTextx is called.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The String from getSqlTextx is returned as the bean produced it.
      return this.tcQUE.getSqlTextx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the tcError array from getRejectionsx; an empty or null result reaches the caller
   * unchanged.
   */
  public tcError[] getRejections()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The same tcError type as getErrors, but it comes from a separate remote method and is
      // logged under its own label.
      return this.tcQUE.getRejectionsx(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends tableName to setTableNamex; nothing is stored on this side, so later calls rely on the
   * bean keeping it.
   */
  public void setTableName(String tableName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // No name check happens here; null or unknown names reach the bean as given.
      this.tcQUE.setTableNamex(tableName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the String from getTableNamex, read from the bean on each call rather than from a
   * local copy.
   */
  public String getTableName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Because the delegate stores no table name, this always reflects the bean's current value.
      return this.tcQUE.getTableNamex(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the boolean from okayToUpdatex unchanged; this class does not act on it.
   */
  public boolean okayToUpdate()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Only the context is sent; the answer depends on state already in the bean.
      return this.tcQUE.okayToUpdatex(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the boolean from hasErrorx unchanged; the errors themselves come from getErrors, a
   * separate remote call.
   */
  public boolean hasError()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // A true result here does not fetch the errors; a second round trip is needed for that.
      return this.tcQUE.hasErrorx(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the String from getCurrentStringx for columnName unchanged.
   */
  public String getCurrentString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // A null result passes straight to the caller.
      return this.tcQUE.getCurrentStringx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the int from getCurrentIntx for columnName unchanged.
   */
  public int getCurrentInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // With a primitive return type, a failure ends in an exception rather than a default of
      // zero.
      return this.tcQUE.getCurrentIntx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the boolean from isInsertingx unchanged.
   */
  public boolean isInserting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Evaluated remotely on each call; no flag is kept here.
      return this.tcQUE.isInsertingx(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the boolean from isUpdatingx unchanged.
   */
  public boolean isUpdating()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // As with isInserting, the answer comes fresh from the bean every time.
      return this.tcQUE.isUpdatingx(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends keyName to setKeyNamex; the delegate keeps no copy.
   */
  public void setKeyName(String keyName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Null or empty names are forwarded without checking.
      this.tcQUE.setKeyNamex(keyName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the String from getKeyNamex, read remotely on each call.
   */
  public String getKeyName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The result reflects the bean's state, including any key name set through setKeyName.
      return this.tcQUE.getKeyNamex(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the boolean from isDeletingx unchanged.
   */
  public boolean isDeleting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Only the context string is sent with this call.
      return this.tcQUE.isDeletingx(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the boolean from okayToInsertx unchanged; nothing here acts on it.
   */
  public boolean okayToInsert()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The result is passed back as received.
      return this.tcQUE.okayToInsertx(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the boolean from okayToDeletex unchanged.
   */
  public boolean okayToDelete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Checking this before delete costs a separate remote round trip.
      return this.tcQUE.okayToDeletex(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the int from getSqlOperationx; the code is not decoded or mapped here.
   */
  public int getSqlOperation()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The int passes through as received.
      return this.tcQUE.getSqlOperationx(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the byte array from getCurrentByteArrayx for columnName, the same array object without
   * cloning.
   */
  public byte[] getCurrentByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Null is returned as null; no empty-array default is substituted.
      return this.tcQUE.getCurrentByteArrayx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends the byte array for columnName to setByteArrayx without copying or checking its length.
   */
  public void setByteArray(String columnName, byte[] value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The array reference is handed on as received, so changes the caller makes to it afterwards
      // are not isolated by this method.
      this.tcQUE.setByteArrayx(columnName, value, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the double from getCurrentDoublex for columnName unchanged.
   */
  public double getCurrentDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The primitive result means failures surface only as exceptions.
      return this.tcQUE.getCurrentDoublex(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the long from getCurrentLongx for columnName unchanged.
   */
  public long getCurrentLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Forwarded and returned with no conversion.
      return this.tcQUE.getCurrentLongx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the boolean from hasColumnx for columnName; a lookup costs one remote call each time.
   */
  public boolean hasColumn(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Not cached here, so repeated checks for the same column each go to the bean.
      return this.tcQUE.hasColumnx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the boolean from isCurrentlyNullx for columnName unchanged.
   */
  public boolean isCurrentlyNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // A separate remote method from isNull, logged under its own label.
      return this.tcQUE.isCurrentlyNullx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Sends a tcDataSetData to loadDataSetDatax; the object is passed as received, with no null
   * check or copy here.
   */
  public void loadDataSetData(tcDataSetData data)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The data and the context string are the only arguments; any state from earlier calls stays
      // with the bean.
      this.tcQUE.loadDataSetDatax(data, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the tcDataSetData from extractDataSetDatax as received.
   */
  public tcDataSetData extractDataSetData()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // A null result, if the bean gives one, is not replaced here.
      return this.tcQUE.extractDataSetDatax(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Forwards sourceSystem to setSourceSystemx. This value is separate from the wrapped request
   * context, which is sent as the extra argument on every call.
   */
  public void setSourceSystem(String sourceSystem)
  {
    // The usual context guard runs before setSourceSystemx is called.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Two arguments go out: the source-system string, then the wrapped request context.
      this.tcQUE.setSourceSystemx(sourceSystem, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Returns the String from getSourceSystemx; nothing is cached, so each call reads from the bean.
   */
  public String getSourceSystem()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Null passes through unchanged.
      return this.tcQUE.getSourceSystemx(requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Forwards columnName to getCurrentBooleanx and returns the primitive boolean result.
   */
  public boolean getCurrentBoolean(String columnName)
  {
    // The context guard and wrapping follow the same sequence as in getBoolean.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // An EJBException is unwrapped before it reaches the caller, as elsewhere in this class.
      return this.tcQUE.getCurrentBooleanx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Forwards columnName to getCurrentBytex. The primitive byte comes back unchanged.
   */
  public byte getCurrentByte(String columnName)
  {
    // Context setup runs before getCurrentBytex is called.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // A failure ends in an exception; no default byte is returned.
      return this.tcQUE.getCurrentBytex(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Forwards columnName to getCurrentFloatx and returns the float without conversion.
   */
  public float getCurrentFloat(String columnName)
  {
    // Context setup runs before getCurrentFloatx is called.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Unwrapping applies only to EJBException; other failures propagate unchanged.
      return this.tcQUE.getCurrentFloatx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Forwards columnName to getCurrentShortx and returns the short as given.
   */
  public short getCurrentShort(String columnName)
  {
    // Context setup runs before getCurrentShortx is called.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The finally block logs this call under getCurrentShort whether it succeeds or fails.
      return this.tcQUE.getCurrentShortx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Forwards columnName to getCurrentSqlTextx. The text is returned without parsing or escaping
   * here.
   */
  public String getCurrentSqlText(String columnName)
  {
    // Context setup runs before getCurrentSqlTextx is called.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // The String comes back through the same EJBException handling as the other getters.
      return this.tcQUE.getCurrentSqlTextx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Forwards columnName to getCurrentTimex. The java.sql.Time result, or null, goes straight to the
   * caller.
   */
  public Time getCurrentTime(String columnName)
  {
    // Context setup runs before getCurrentTimex is called.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // Only the direct cause of an EJBException is examined before it is rethrown.
      return this.tcQUE.getCurrentTimex(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    }
  }

  /**
   * Forwards columnName to getCurrentTimestampx. The java.sql.Timestamp result, or null, is returned
   * unchanged.
   */
  public Timestamp getCurrentTimestamp(String columnName)
  {
    // Context setup runs before getCurrentTimestampx is called.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String requestContext = null;
    try {
      requestContext = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long t1 = System.currentTimeMillis();
    try
    {
      // A RuntimeException cause is thrown in place of the EJBException, so the caller catches the
      // server-side type.
      return this.tcQUE.getCurrentTimestampx(columnName, requestContext); } catch (EJBException ex) { if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Exception e = new Exception();

        StackTraceElement[] st = e.getStackTrace();
        StackTraceElement callee = null;
        for (int i = 0; (i < st.length) && (callee == null); i++) {
          if (st[i].getClassName().contains(".ui."))
            callee = st[i];
        }
        // Logged under the label getCurrentTimestamp, completing the set of per-method labels that
        // match the public method names.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcQUE", callee != null ? callee.getClassName() : "NON-UI Class", callee != null ? callee.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - t1) });
      }
    } }
  /**
   * Replaces the remote reference used by all later calls; this is the way to make a delegate
   * built with the no-argument constructor usable. A null argument is stored as given.
   */
  public void settcQUE(tcQUEExtended que) { this.tcQUE = que; }

  // The transient remote reference is re-resolved from Spring after deserialization.
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Called first to read the default serialized fields; with the only field transient, no field
    // values are restored by it.
    in.defaultReadObject();
    // Fetches the bean named tcQUEEJB as tcQUEExtended from Spring. This replaces any reference
    // the delegate had before serialization, including one from a JNDI lookup, and requires the
    // bean factory to be reachable in the receiving JVM.
    this.tcQUE = SpringBeanFactory.getBean("tcQUEEJB", tcQUEExtended.class);
  }

  /**
   * Leaves the remote reference null; settcQUE must run before any forwarding method is called.
   */
  public tcQUEDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote bean through the supplied JndiTemplate at construction time, so a delegate
   * built here is ready for forwarding calls as soon as it is created.
   */
  public tcQUEDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // When OIMPlatformFactory.isWebSphere() returns true, the bean is looked up under the
      // interface's plain name and passed through PortableRemoteObject.narrow, which IIOP stubs
      // need before a cast. Otherwise a typed lookup under the ejb.stateful-prefixed name returns
      // tcQUEExtended directly.
      if (OIMPlatformFactory.isWebSphere())
        this.tcQUE = ((tcQUEExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcQUERemote"), tcQUEExtended.class));
      else
        this.tcQUE = jndiTemplate.lookup("ejb.stateful.tcQUE#com.selmedor.xl.ejb.interfaces.tcQUERemote", tcQUEExtended.class);
    }
    catch (NamingException ne)
    {
      // A failed lookup ends construction with a NoSuchServiceException that wraps the
      // NamingException, so no delegate is created. A ClassCastException from the cast in the
      // first branch is not caught here.
      throw new NoSuchServiceException(ne);
    }
  }
}
