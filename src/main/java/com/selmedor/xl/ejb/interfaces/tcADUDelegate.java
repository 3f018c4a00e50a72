/*
 * Forwards each public method, apart from the constructors and settcADU, to a tcADUExtended target
 * held in one transient field, passing the caller's arguments plus a wrapped context string as the
 * last argument. The target is set by the JNDI constructor, by settcADU, or by readObject after
 * deserialization. The no-argument constructor leaves it null, so one of those must run before any
 * forwarding method. Every forwarding method runs the same steps in the same order: make sure a
 * context exists, wrap it, start a timer, call the matching x-suffixed target method, unwrap an
 * EJBException whose cause is a RuntimeException, and finally log the elapsed milliseconds with
 * the nearest caller frame whose class name contains ".ui.".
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
 * Implements tcADU purely by delegation and keeps no column values, flags or errors of its own, so
 * every read and write reaches the target field. Serializable is paired with the transient field
 * and the custom readObject below, which rebuild the target on the receiving side instead of
 * writing it to the stream.
 */
public class tcADUDelegate
  implements tcADU, Serializable
{
  /**
   * The target of every forwarding call; the field name matches the interface name, so the methods
   * write this.tcADU to reach it. Being transient, it is skipped by default serialization and
   * refetched in readObject. While it is null, each forwarding method still runs its context steps
   * and then fails with NullPointerException inside the try, and the finally block logs that
   * failed call as well.
   */
  private transient tcADUExtended tcADU;

  /**
   * Creates a delegate with no target. The declared NoSuchServiceException is never thrown by this
   * empty body. The caller must supply the target with settcADU before using any forwarding
   * method.
   */
  public tcADUDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote target through the given JndiTemplate, choosing the JNDI name and the
   * lookup style by platform. A NamingException from either lookup becomes NoSuchServiceException.
   * Unchecked failures, such as a ClassCastException from narrow, are not caught and leave the
   * constructor unchanged.
   */
  public tcADUDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    // Both branches assign the field, so a constructor that returns normally always leaves a
    // non-null target unless the lookup itself returned null.
    try
    {
      // When isWebSphere() is true, the lookup uses the bare remote interface name and the result
      // goes through PortableRemoteObject.narrow, which RMI-IIOP stubs need before they can be
      // cast. Otherwise the two-argument lookup uses the name with the ejb.stateful.tcADU# prefix
      // and does the type check itself, so no narrow step is needed.
      if (OIMPlatformFactory.isWebSphere())
        this.tcADU = ((tcADUExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcADURemote"), tcADUExtended.class));
      else
        this.tcADU = jndiTemplate.lookup("ejb.stateful.tcADU#com.selmedor.xl.ejb.interfaces.tcADURemote", tcADUExtended.class);
    }
    catch (NamingException e)
    {
      // The NamingException is kept as the cause, so the caller can still see which JNDI name
      // failed to resolve.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Returns the boolean that getBooleanx reports for columnName; nothing is read or cached
   * locally, so two calls mean two calls to the target. The body is the template that every
   * forwarding method below repeats, and the step comments here apply to all of them.
   */
  public boolean getBoolean(String columnName)
  {
    // A context must be current before wrapContext can pack it. When none is current,
    // setClientContext installs one, and later calls then find it and skip this step.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null, so a failed wrap leaves null rather than a stale value; that null is still
    // forwarded as the last argument.
    String context = null;
    try {
      // wrapContext produces the String that each x-suffixed target method takes as its final
      // parameter. This String is the only way the context reaches the target.
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // Any exception from wrapping is printed to standard error and swallowed, so the target call
      // still happens with context null instead of the method failing here.
      e.printStackTrace();
    }

    // Wall-clock start time in milliseconds, taken after the context steps, so the logged TIME
    // covers the target call and the exception handling but not the context setup.
    long st = System.currentTimeMillis();
    // The return expression is evaluated before the finally block runs, so the logged time
    // includes the target call. The finally block does not touch the value, so the returned result
    // is exactly what getBooleanx gave.
    try { return this.tcADU.getBooleanx(columnName, context); }
    catch (EJBException ex) {
      // Failures from the target can arrive wrapped in EJBException. A RuntimeException cause is
      // rethrown bare, so callers see the same exception type a local object would throw. A
      // checked cause, or no cause at all, fails the instanceof test. RuntimeExceptions that are
      // not EJBException never enter this catch and pass through as they are.
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      // Rethrowing the original ex keeps its full cause chain. The finally block that opens here
      // runs after a normal return, after this rethrow, and after any uncaught exception, so
      // failed calls are timed and logged too. An exception thrown from inside it would replace
      // the method's own result.
      throw ex; } finally {
      // The logger is fetched by its fixed clientperf name on every call. Its configured level
      // alone decides whether the rest of this block does any work.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      // Guarding on FINE keeps the stack capture and the frame search off the normal path. At INFO
      // or any coarser level, the finally block ends after this check.
      if (logger.isLoggable(Level.FINE)) {
        // The Exception is created only to read the current call stack and is never thrown. The
        // first element is normally this method, whose class name has no ".ui." segment, so the
        // search continues outward to the callers.
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        // Walks from the innermost frame outward and stops at the first match, so the logged
        // caller is the nearest matching frame, not the outermost one. With frames getBoolean,
        // a.b.Service.run, a.b.ui.Form.submit and a.b.ui.Main.start, the loop stops with call set
        // at i = 2, which is a.b.ui.Form.submit.
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          // contains matches the segment anywhere in the fully qualified name, so nested packages
          // such as a.b.ui.x.Panel also match. Because the dots are part of the pattern, a name
          // like a.bui.Panel does not.
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        // The placeholders take, in order, the method label, the fixed tcADU tag, the caller's
        // class, the caller's method and the elapsed milliseconds. With no matching frame, both UI
        // fields fall back to the NON-UI strings. Example: st = 1000 and a finish at 1042 log
        // API:[getBoolean,tcADU] UI:[a.b.ui.Form,submit] TIME:[42].
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the byte that getBytex yields for columnName, using the same steps as getBoolean; the
   * log label is "getByte". The value arrives as a Java byte, so it is always in the range -128 to
   * 127.
   */
  public byte getByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getBytex(columnName, context); }
    catch (EJBException ex) {
      // An EJBException built without a cause has getCause() return null, and null fails
      // instanceof. In that case the wrapper itself is what the next line rethrows.
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Forwards columnName to getShortx and returns its short, in the range -32768 to 32767,
   * unchanged; the log label is "getShort". Nothing here converts the value between numeric types.
   */
  public short getShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // st is local to each call, so calls on the same delegate from different threads time
    // themselves independently. The only state they share is the target field.
    long st = System.currentTimeMillis();
    try { return this.tcADU.getShortx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns getIntx(columnName, context) from the target as it is. The label "getInt" is written
   * out by hand in the log array, so a copy of this method must get a new label, or its timings
   * will be logged under the wrong API.
   */
  public int getInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getIntx(columnName, context); }
    catch (EJBException ex) {
      // The same unwrapping as in every method: an IllegalArgumentException raised remotely and
      // wrapped in EJBException reaches the caller here as a bare IllegalArgumentException.
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Delegates to getLongx and returns the 64-bit value without change; the log label is "getLong".
   */
  public long getLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // Elapsed time is a difference of System.currentTimeMillis() readings, which follow the wall
    // clock. A clock adjustment during the call can make the logged TIME too large or negative.
    long st = System.currentTimeMillis();
    try { return this.tcADU.getLongx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the float that getFloatx gives for columnName. NaN and infinities pass through like
   * any other float, because no check is made here.
   */
  public float getFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getFloatx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns getDoublex's double for columnName unchanged, under the log label "getDouble". The
   * tcADU methods are called through the single target field, so this and getFloat read from the
   * same target.
   */
  public double getDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getDoublex(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Asks the target to save through savex, which takes only the context, and returns the target's
   * boolean. Values given earlier through the setters are never held here, so save can only act on
   * what the same target already received. Calling settcADU between the setters and save therefore
   * sends save to a target that never saw those values.
   */
  public boolean save()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    // A false result is returned to the caller as it is; this method does not turn it into an
    // exception or inspect it.
    try { return this.tcADU.savex(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Sends columnName and value to setBooleanx. There is no result, so a caller learns of a failure
   * only through an exception. The value is not kept in this delegate, so a later getBoolean reads
   * it back from the target.
   */
  public void setBoolean(String columnName, boolean value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      // The target call and the start of the catch share this line. The unwrapping and logging
      // work as in getBoolean, with the label "setBoolean".
      this.tcADU.setBooleanx(columnName, value, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Forwards columnName and the byte to setBytex unchanged, with the context last; the log label
   * is "setByte".
   */
  public void setByte(String columnName, byte value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      // If the target rejects the value with a runtime exception wrapped in EJBException, that
      // exception is unwrapped and thrown from here. The finally block still logs the attempt.
      this.tcADU.setBytex(columnName, value, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Forwards the double to setDoublex as it is. NaN or infinite values are not filtered here, and
   * any limit on them belongs to the target.
   */
  public void setDouble(String columnName, double value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      this.tcADU.setDoublex(columnName, value, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Passes columnName and the float to setFloatx; the same context and timing steps as the other
   * setters, logged as "setFloat".
   */
  public void setFloat(String columnName, float value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      this.tcADU.setFloatx(columnName, value, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Sends the int to setIntx; the log label is "setInt". The argument order columnName, value,
   * context matches every typed setter in this class.
   */
  public void setInt(String columnName, int value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      this.tcADU.setIntx(columnName, value, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Forwards the long to setLongx unchanged, logged under "setLong".
   */
  public void setLong(String columnName, long value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // As in every method, the timer starts only after the context is wrapped. A slow
    // setClientContext on the first call therefore never shows up in TIME.
    long st = System.currentTimeMillis();
    try {
      this.tcADU.setLongx(columnName, value, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Sends the short to setShortx together with columnName and the context; the log label is
   * "setShort".
   */
  public void setShort(String columnName, short value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      this.tcADU.setShortx(columnName, value, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Forwards a delete request to deletex and returns the target's boolean. Like save, it passes no
   * key or row data, so any row it affects must be identified by state the target already holds or
   * by the context.
   */
  public boolean delete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    // The boolean comes straight from deletex and is not checked here. A false result does not
    // raise an exception.
    try { return this.tcADU.deletex(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Forwards key and bytes to initializex exactly as given. Null or empty arguments are not
   * checked here and reach the remote side unchanged.
   */
  public void initialize(String key, byte[] rowVersion)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      // Wrapped again on this call rather than reused from an earlier one, so any change to the
      // current context since the last call is what initializex receives.
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      this.tcADU.initializex(key, rowVersion, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        // The label "initialize" differs from the "ADU_initialize" label of the three-argument
        // entry point, so the two show up separately in the log.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Forwards the Timestamp reference to setTimestampx. A null value is not rejected here and
   * reaches the target as null.
   */
  public void setTimestamp(String columnName, Timestamp value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      this.tcADU.setTimestampx(columnName, value, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the String from getStringx for columnName. A null from the target is returned as null,
   * and isNull is a separate call that asks the target on its own.
   */
  public String getString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getStringx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Date here is java.sql.Date, per the imports, not java.util.Date. The result of getDatex is
   * returned as is, null included.
   */
  public Date getDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getDatex(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the java.sql.Time that getTimex gives for columnName; the log label is "getTime".
   */
  public Time getTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getTimex(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Forwards a java.sql.Time to setTimex; a null value passes through unchecked.
   */
  public void setTime(String columnName, Time value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      this.tcADU.setTimex(columnName, value, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the java.sql.Timestamp from getTimestampx unchanged, under the log label
   * "getTimestamp".
   */
  public Timestamp getTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getTimestampx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Sends a java.sql.Date to setDatex with columnName and the context. Changing the Date import
   * would change which type this method accepts and break its match with the tcADU interface.
   */
  public void setDate(String columnName, Date value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      this.tcADU.setDatex(columnName, value, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the tcError array that getErrorsx sends back. The array comes straight from the call,
   * so whether it is null or empty is decided by the target and is not normalised here.
   */
  public tcError[] getErrors()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getErrorsx(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Forwards columnName and the String to setStringx. Null and empty strings are passed on as they
   * are, with no trimming or checks.
   */
  public void setString(String columnName, String value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      this.tcADU.setStringx(columnName, value, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the byte array from getByteArrayx for columnName, unchanged, and logged as
   * "getByteArray".
   */
  public byte[] getByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getByteArrayx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Forwards columnName and flag to setNullx unchanged; same steps as setBoolean, label "setNull".
   */
  public void setNull(String columnName, boolean isNull)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      // Here isNull is the boolean parameter, not the isNull method of this class. It goes in the
      // middle position, between columnName and context.
      this.tcADU.setNullx(columnName, isNull, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Asks the target through isNullx whether columnName holds null and returns that answer. It
   * makes its own call and does not look at any earlier setNull flag locally.
   */
  public boolean isNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.isNullx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the int code from getDataTypex unchanged. The mapping of codes to types lives with the
   * target, not in this class.
   */
  public int getDataType(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getDataTypex(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the java.sql.Date from getCurrentDatex for columnName. It is a separate target call
   * from getDate, and this class treats the two alike.
   */
  public Date getCurrentDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getCurrentDatex(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns getSqlTextx's String for columnName as it is; the log label is "getSqlText".
   */
  public String getSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getSqlTextx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the tcError array from getRejectionsx, as it is. It is a separate call from getErrors,
   * so each list is fetched from the target on its own.
   */
  public tcError[] getRejections()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getRejectionsx(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Sends tableName to setTableNamex. No copy is kept here, so getTableName reads the value back
   * from the target, and a null name is forwarded without a check.
   */
  public void setTableName(String tableName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      this.tcADU.setTableNamex(tableName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns whatever getTableNamex reports, which may differ from the last setTableName argument
   * if the target changes it. This class never compares the two.
   */
  public String getTableName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getTableNamex(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the target's okayToUpdatex answer. This class adds no rule of its own to the result.
   */
  public boolean okayToUpdate()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.okayToUpdatex(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the boolean from hasErrorx. It is a separate call from getErrors, so the two can
   * reflect different target states if something changes in between.
   */
  public boolean hasError()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.hasErrorx(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the String from getCurrentStringx for columnName; the log label is "getCurrentString".
   */
  public String getCurrentString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getCurrentStringx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns getCurrentIntx's int for columnName unchanged, using the same steps as getInt.
   */
  public int getCurrentInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getCurrentIntx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns isInsertingx's flag from the target. Nothing is cached, so each call reflects the
   * target's state at that moment.
   */
  public boolean isInserting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.isInsertingx(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the flag from isUpdatingx, using the same steps and a fresh context wrap, logged as
   * "isUpdating".
   */
  public boolean isUpdating()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.isUpdatingx(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Forwards keyName to setKeyNamex. As with setTableName, no local copy is kept and a null name
   * is passed on.
   */
  public void setKeyName(String keyName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      this.tcADU.setKeyNamex(keyName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the key name held by the target through getKeyNamex, under the log label "getKeyName".
   */
  public String getKeyName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getKeyNamex(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the flag from isDeletingx as the target reports it.
   */
  public boolean isDeleting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.isDeletingx(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns okayToInsertx's answer from the target; the log label is "okayToInsert".
   */
  public boolean okayToInsert()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.okayToInsertx(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the target's okayToDeletex result. delete does not consult this method, and each is a
   * separate call.
   */
  public boolean okayToDelete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.okayToDeletex(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the int from getSqlOperationx. Its meaning is defined by the target, and this class
   * does not compare it to anything.
   */
  public int getSqlOperation()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getSqlOperationx(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the byte array that getCurrentByteArrayx gives for columnName, null included, logged
   * as "getCurrentByteArray".
   */
  public byte[] getCurrentByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getCurrentByteArrayx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Forwards columnName and the byte array to setByteArrayx. A null or empty array is passed on
   * without a check.
   */
  public void setByteArray(String columnName, byte[] value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      this.tcADU.setByteArrayx(columnName, value, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns getCurrentDoublex's double for columnName unchanged.
   */
  public double getCurrentDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getCurrentDoublex(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the long from getCurrentLongx for columnName; the log label is "getCurrentLong".
   */
  public long getCurrentLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getCurrentLongx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Asks the target through hasColumnx whether columnName exists and returns that answer. The
   * typed getters and setters do not call it first, so an unknown column is handled by the target
   * on each call.
   */
  public boolean hasColumn(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.hasColumnx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the target's isCurrentlyNullx flag for columnName. It is a separate call from isNull,
   * and this class treats the two the same way.
   */
  public boolean isCurrentlyNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.isCurrentlyNullx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Forwards data to loadDataSetDatax as given; same steps as setBoolean, label
   * "loadDataSetData".
   */
  public void loadDataSetData(tcDataSetData data)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      // Besides the context, data is the only argument. A null reference is passed on without a
      // check, and the call returns nothing.
      this.tcADU.loadDataSetDatax(data, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the tcDataSetData that extractDataSetDatax builds on the target side, as is, null
   * included.
   */
  public tcDataSetData extractDataSetData()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.extractDataSetDatax(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Sends sourceSystem to setSourceSystemx and keeps no local copy, so getSourceSystem reads it
   * back from the target.
   */
  public void setSourceSystem(String sourceSystem)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      this.tcADU.setSourceSystemx(sourceSystem, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the target's getSourceSystemx value; the log label is "getSourceSystem".
   */
  public String getSourceSystem()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getSourceSystemx(context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the boolean from getCurrentBooleanx for columnName, using the same steps as
   * getBoolean.
   */
  public boolean getCurrentBoolean(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getCurrentBooleanx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns getCurrentBytex's byte for columnName, always in the range -128 to 127, logged as
   * "getCurrentByte".
   */
  public byte getCurrentByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getCurrentBytex(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the float that getCurrentFloatx gives for columnName, unchanged.
   */
  public float getCurrentFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getCurrentFloatx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns getCurrentShortx's short for columnName, under the log label "getCurrentShort".
   */
  public short getCurrentShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getCurrentShortx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the String from getCurrentSqlTextx for columnName as it is.
   */
  public String getCurrentSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getCurrentSqlTextx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the java.sql.Time from getCurrentTimex for columnName; the log label is
   * "getCurrentTime".
   */
  public Time getCurrentTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getCurrentTimex(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Returns the java.sql.Timestamp that getCurrentTimestampx gives for columnName, null included.
   */
  public Timestamp getCurrentTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try { return this.tcADU.getCurrentTimestampx(columnName, context); }
    catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Forwards name, value and bytes in that order, followed by the context, to ADU_initializex.
   * None of the three is checked for null. It is a separate entry point from the two-argument
   * initialize and is logged under its own label.
   */
  public void ADU_initialize(String name, String value, byte[] bytes)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    long st = System.currentTimeMillis();
    try {
      // The argument order must match ADU_initializex exactly. Swapping name and value would still
      // compile, because both are Strings.
      this.tcADU.ADU_initializex(name, value, bytes, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) throw ((RuntimeException)ex.getCause());
      throw ex; } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] trace = new Exception().getStackTrace();
        StackTraceElement call = null;
        for (int i = 0; (i < trace.length) && (call == null); i++) {
          if (trace[i].getClassName().contains(".ui.")) call = trace[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "ADU_initialize", "tcADU", call != null ? call.getClassName() : "NON-UI Class", call != null ? call.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - st) }); 
      }
    }
  }

  /**
   * Replaces the target that every later forwarding call uses, with no locking. Passing null makes
   * later forwarding calls fail inside their try blocks. This is the only way to give a target to
   * a delegate made with the no-argument constructor.
   */
  public void settcADU(tcADUExtended tcADU) {
    this.tcADU = tcADU;
  }

  /**
   * Java serialization calls this instead of restoring fields by default alone. defaultReadObject
   * must come first to consume the default field data in the stream. The transient target is then
   * fetched from SpringBeanFactory under the bean name tcADUEJB, not through the constructor's
   * JNDI path, so a deserialized delegate does not depend on isWebSphere.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();

    // Any failure in getBean leaves readObject, so the stream does not return a delegate. On
    // success the new target replaces whatever the sending side used, and any state held only by
    // that earlier target does not carry over.
    this.tcADU = SpringBeanFactory.getBean("tcADUEJB", tcADUExtended.class);
  }
}
