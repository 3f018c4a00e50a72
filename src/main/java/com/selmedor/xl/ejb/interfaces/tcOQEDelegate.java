/*
 * Forwards tcOQE operations from a client to a remote tcOQEExtended object, attaching the caller's
 * context to each call and timing it. The single remote reference lives in a transient field. It
 * is set by the JNDI constructor, by settcOQE, or by the bean factory when an instance is
 * deserialized, and it must be set before any forwarding method runs. Each forwarding method makes
 * sure the thread has a context, wraps it into a string and passes that string as the last
 * argument of the matching x-suffixed remote method. It unwraps runtime causes out of
 * EJBException, and in a finally block it logs the elapsed time with the nearest caller frame from
 * a .ui. class when FINE logging is on. The delegate keeps no other state, so anything carried
 * between calls, such as values set before save, is held by the object behind the reference.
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

import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Implements tcOQE, so an instance can be used wherever that interface is expected, and
 * Serializable, so it can be written with Java serialization. Its serialized form carries no
 * remote reference because the only field is transient; readObject supplies a new one on the way
 * back in.
 */
public class tcOQEDelegate
  implements tcOQE, Serializable
{
  /**
   * The single remote reference that every forwarding method calls. Default serialization skips it
   * because it is transient. It stays null after the no-argument constructor until settcOQE is
   * called, and a forwarding call made before then fails with a NullPointerException at the remote
   * call.
   */
  private transient tcOQEExtended tcOQE;
  
  /**
   * Builds a delegate with no remote reference, so the caller must supply one through settcOQE
   * before using it. Although it declares NoSuchServiceException, the empty body does not throw
   * it.
   */
  public tcOQEDelegate()
    throws NoSuchServiceException
  {}
  
  /**
   * Looks up the remote object through the given JndiTemplate and stores it, so the delegate is
   * ready for use when the constructor returns. A null template fails at the first lookup call
   * with a NullPointerException, which this constructor does not catch.
   */
  public tcOQEDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // This platform check decides both the JNDI name used and how the found object becomes a
      // tcOQEExtended; the two branches look up different names.
      if (OIMPlatformFactory.isWebSphere()) {
        // Here the plain lookup result goes through PortableRemoteObject.narrow, the RMI-IIOP way
        // to convert a remote stub to an interface type where a plain Java cast may not work. If
        // the object cannot be narrowed, narrow throws ClassCastException, which escapes the
        // constructor uncaught.
        this.tcOQE = ((tcOQEExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcOQERemote"), tcOQEExtended.class));
      } else {
        // Spring's typed lookup checks the found object against tcOQEExtended and reports a
        // mismatch with a NamingException subclass, so a wrong type ends in the same catch block
        // as a missing name.
        this.tcOQE = jndiTemplate.lookup("ejb.stateful.tcOQE#com.selmedor.xl.ejb.interfaces.tcOQERemote", tcOQEExtended.class);
      }
    }
    catch (NamingException ex)
    {
      // A naming failure from either branch, a missing name included, is rethrown as
      // NoSuchServiceException with the caught exception as its cause, so callers handle one
      // exception type.
      throw new NoSuchServiceException(ex);
    }
  }
  
  /**
   * Returns the boolean that getBooleanx reports for columnName, passing the column name through
   * unchecked. These steps are repeated in each forwarding method below: ensure a context, wrap
   * it, time the remote call, translate EJBException and log in finally. None of them calls a
   * shared helper, so a change to this sequence has to be made in every method.
   */
  public boolean getBoolean(String columnName)
  {
    // On a thread with no context yet, a client context is set first, so wrapContext on the next
    // step has one to wrap. When a context is already present, nothing is changed.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null, so if wrapping fails the remote method still receives a value, and that
    // value is null.
    String contextString = null;
    try
    {
      // Turns the thread's context into a string that travels with the remote call as its last
      // argument.
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      // A failure while wrapping only prints a stack trace to standard error. The method does not
      // stop, and the remote call proceeds with a null context string.
      ex.printStackTrace();
    }
    // Taken after the context work, so the logged time covers the remote call and the exception
    // handling but not the context setup. It is wall-clock milliseconds: a start of 1000 and an
    // end of 1045 log a time of 45.
    long start = System.currentTimeMillis();
    try
    {
      // Returning from inside try still runs the finally block first, so the timing log is written
      // after the remote result is known but before the caller receives it.
      return this.tcOQE.getBooleanx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      // An EJBException can carry the failure raised on the remote side as its cause. When that
      // cause is a RuntimeException it is thrown as is, so callers see its own type rather than
      // the container wrapper. A null cause fails the instanceof test.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // A cause that is checked, an Error, or null leaves the EJBException itself to propagate.
      // Other runtime exceptions from the remote call are not caught here and pass through
      // unchanged, including the NullPointerException thrown when tcOQE is unset.
      throw ex;
    }
    finally
    {
      // Runs after success and after any exception alike; the logger is fetched by name on each
      // call.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      // This check guards the stack capture below, which is comparatively costly. When FINE is not
      // loggable for this logger, the finally block does nothing and the measured time is dropped.
      if (logger.isLoggable(Level.FINE))
      {
        // A fresh Exception is created only to read the current call stack and is never thrown.
        // The top frames belong to this class, whose name has no .ui. segment, so only caller
        // frames can match.
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        // Scans from the innermost frame outward and stops at the first match, so the logged
        // caller is the nearest one from a .ui. class. For a stack of this method,
        // a.b.service.Loader.run and a.b.ui.Panel.show, the loop stops at index 2 and records
        // class a.b.ui.Panel and method show.
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          // A plain substring test on the fully qualified class name. a.ui.X and a.b.ui.c.Y match;
          // a.bui.X does not, and neither does a top-level ui.X, which has no leading dot.
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        // The message uses MessageFormat placeholders: {0} is the method label and {1} the fixed
        // service label. {2} and {3} are the caller's class and method, or the NON-UI fallbacks,
        // and {4} is the elapsed milliseconds. Because {4} is a Long, MessageFormat groups its
        // digits by locale, so 1234 ms shows as 1,234 in an English locale. The label is a
        // literal, so renaming the method leaves the log entry unchanged.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Forwards columnName to getBytex and returns its byte. The result is a primitive and cannot be
   * null; when the remote call fails, no value is returned and the exception reaches the caller
   * after the timing log.
   */
  public byte getByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      // getBytex gets the column name first and the context string last, the argument order every
      // remote call in this class follows.
      return this.tcOQE.getBytex(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the short reported by getShortx for columnName. The context is wrapped anew for this
   * call rather than reused, so a change to the thread's context between calls is picked up each
   * time.
   */
  public short getShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getShortx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the int from getIntx for columnName. A null or unknown column name is sent as is, and
   * any objection to it can only come back as an exception from the remote side.
   */
  public int getInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getIntx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the long that getLongx yields for columnName, unchanged. Nothing here narrows, rounds
   * or caches it, so two calls make two remote round trips.
   */
  public long getLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getLongx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the float from getFloatx. Each call reaches the remote object and the logged time
   * covers the whole round trip, so repeated reads of one column appear as separate clientperf
   * entries labelled getFloat.
   */
  public float getFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getFloatx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the double given by getDoublex for columnName. The log label getDouble is tied to this
   * method only by the literal in the finally block.
   */
  public double getDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getDoublex(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Asks the remote object to save through savex and returns its boolean unchanged; what false
   * means is decided on the remote side.
   */
  public boolean save()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      // No column or value is passed, so whatever gets saved comes from the context or from state
      // the remote object already holds after earlier calls on this reference.
      return this.tcOQE.savex(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Sends columnName and value to setBooleanx. There is no result, so success is silent and a
   * failure shows up only as an exception, unwrapped from EJBException when its cause is a
   * RuntimeException.
   */
  public void setBoolean(String columnName, boolean value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setBooleanx(columnName, value, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Passes columnName and the byte value to setBytex. The whole byte range, -128 to 127, goes
   * through untouched; any range or type rule for the column belongs to the remote side.
   */
  public void setByte(String columnName, byte value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setBytex(columnName, value, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Forwards a double to setDoublex. NaN and the infinities are sent like any other value, because
   * this method inspects nothing before the call.
   */
  public void setDouble(String columnName, double value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setDoublex(columnName, value, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Hands columnName and the float to setFloatx at float precision; no conversion happens in this
   * method.
   */
  public void setFloat(String columnName, float value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setFloatx(columnName, value, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Forwards the int value for columnName to setIntx. The elapsed time is logged whether or not
   * the remote call throws, so a failing setter still produces a clientperf entry labelled setInt.
   */
  public void setInt(String columnName, int value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setIntx(columnName, value, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Sends the long value to setLongx unmodified. Long.MIN_VALUE and Long.MAX_VALUE pass like any
   * other value, since nothing here compares or converts them.
   */
  public void setLong(String columnName, long value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setLongx(columnName, value, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Passes a short to setShortx. The parameter type already limits the value to -32768 through
   * 32767, so a caller holding an int must narrow it first. Java's narrowing cast keeps only the
   * low 16 bits: (short) 40000 becomes -25536.
   */
  public void setShort(String columnName, short value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setShortx(columnName, value, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Calls deletex and returns its boolean.
   */
  public boolean delete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      // Only the context string is sent, so the target of the delete can come only from that
      // context or from state the remote object already holds.
      return this.tcOQE.deletex(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Sends key and the byte array to initializex as they are. The bytes are neither read nor
   * checked here, and a null array is passed on as null.
   */
  public void initialize(String key, byte[] rowVersion)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    // The time logged under initialize starts here, so it excludes context setup and measures only
    // the remote initialization and its exception handling.
    long start = System.currentTimeMillis();
    try
    {
      // key and rowVersion go to initializex in that order, followed by the context string.
      this.tcOQE.initializex(key, rowVersion, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      // Unwrapping here lets a runtime failure from initializex reach the caller in its own type,
      // so callers can catch it by that type rather than as EJBException.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Forwards columnName and the Timestamp to setTimestampx. A null Timestamp goes through as null,
   * and this method does not look at the value's nanosecond part.
   */
  public void setTimestamp(String columnName, Timestamp value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setTimestampx(columnName, value, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the String from getStringx for columnName. A null from the remote side comes back as
   * null, because no default is substituted here.
   */
  public String getString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getStringx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the java.sql.Date that getDatex produces. java.sql.Date extends java.util.Date, so
   * callers that need the latter can use the result directly.
   */
  public Date getDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getDatex(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns a java.sql.Time from getTimex. The value is relayed as is, and no time zone handling
   * happens in this method.
   */
  public Time getTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getTimex(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Sends columnName and a java.sql.Time to setTimex; the reference is forwarded as given, without
   * inspection or adjustment.
   */
  public void setTime(String columnName, Time value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setTimex(columnName, value, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the object that getTimestampx returns, so any nanosecond part set on the remote side
   * reaches the caller as given.
   */
  public Timestamp getTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getTimestampx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Forwards a java.sql.Date for columnName to setDatex. A plain java.util.Date must be converted
   * first, for example with new java.sql.Date(date.getTime()), which builds one from the same
   * millisecond count.
   */
  public void setDate(String columnName, Date value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setDatex(columnName, value, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the tcError array that getErrorsx provides, with no filtering; a null or empty array
   * is passed back exactly as received.
   */
  public tcError[] getErrors()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      // Only the context string is sent, so the errors returned depend on state held behind the
      // remote reference, not on anything this delegate tracks.
      return this.tcOQE.getErrorsx(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Forwards a String value to setStringx. Null, empty and long strings are all passed the same
   * way, because this method enforces no length or content rule.
   */
  public void setString(String columnName, String value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setStringx(columnName, value, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the array from getByteArrayx without reading or checking its bytes; null comes back as
   * null.
   */
  public byte[] getByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getByteArrayx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Forwards to setNullx. isNull is passed through exactly as given; this
   * delegate does not interpret it.
   */
  public void setNull(String columnName, boolean isNull)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    // As in every forwarding method, timing begins only after the context work, so clientperf
    // entries across methods measure the same span.
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setNullx(columnName, isNull, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the boolean from isNullx for columnName. isCurrentlyNull further down is a separate
   * remote call, and this class does not relate their answers.
   */
  public boolean isNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.isNullx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the int code that getDataTypex reports for columnName. The code is defined outside
   * this class; this method only relays it without mapping it.
   */
  public int getDataType(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getDataTypex(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the java.sql.Date from getCurrentDatex. It calls a different remote method from
   * getDate, so this class does nothing to make the two agree.
   */
  public Date getCurrentDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getCurrentDatex(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the String that getSqlTextx gives for columnName. The text is produced remotely, and
   * this method neither builds nor checks any SQL.
   */
  public String getSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getSqlTextx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the tcError array from getRejectionsx. It has the same return type as getErrors but
   * calls a different remote method, so a caller wanting both must make two calls.
   */
  public tcError[] getRejections()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getRejectionsx(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Sends tableName to setTableNamex. Nothing is stored in this delegate, so a later getTableName
   * asks the remote object again rather than reading a local copy.
   */
  public void setTableName(String tableName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setTableNamex(tableName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the table name from getTableNamex. The method takes no argument, so only the context
   * string is sent.
   */
  public String getTableName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getTableNamex(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the boolean from okayToUpdatex. The decision is made remotely, and the only input sent
   * from this side is the context string.
   */
  public boolean okayToUpdate()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.okayToUpdatex(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the boolean from hasErrorx. A true result carries no details; getErrors is a separate
   * remote call.
   */
  public boolean hasError()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.hasErrorx(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the String from getCurrentStringx for columnName. A checked-exception cause from the
   * remote side still arrives wrapped in EJBException, because only runtime causes are unwrapped.
   */
  public String getCurrentString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getCurrentStringx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the int from getCurrentIntx. If the thread had no context, the one set at the top
   * stays in place after this method returns, since nothing here removes it.
   */
  public int getCurrentInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getCurrentIntx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the boolean from isInsertingx. With isUpdating and isDeleting it makes three separate
   * remote queries, and this class does not check that at most one of them is true.
   */
  public boolean isInserting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.isInsertingx(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the boolean from isUpdatingx. Each answer reflects the remote object at the moment of
   * the call; nothing is cached, so reading it twice costs two round trips.
   */
  public boolean isUpdating()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.isUpdatingx(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Sends one key name to setKeyNamex. setKeyNames below sends an array to a different remote
   * method, and this class does not combine the two.
   */
  public void setKeyName(String keyName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setKeyNamex(keyName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the key name from getKeyNamex, asking the remote object each time, since the delegate
   * keeps no copy of what setKeyName sent.
   */
  public String getKeyName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getKeyNamex(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the boolean from isDeletingx. A runtime failure inside EJBException is unwrapped, so a
   * remote IllegalStateException, for instance, reaches the caller as IllegalStateException.
   */
  public boolean isDeleting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.isDeletingx(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the boolean from okayToInsertx. Like okayToUpdate and okayToDelete, it sends no record
   * data of its own, only the context string.
   */
  public boolean okayToInsert()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.okayToInsertx(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the boolean from okayToDeletex. With FINE logging on, the entry records okayToDelete
   * with the nearest .ui. caller, or NON-UI Class and NON-UI Method when no frame matches.
   */
  public boolean okayToDelete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.okayToDeletex(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the int from getSqlOperationx, relayed without being mapped to any constant.
   */
  public int getSqlOperation()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getSqlOperationx(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the byte array from getCurrentByteArrayx for columnName, without reading or checking
   * its bytes.
   */
  public byte[] getCurrentByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getCurrentByteArrayx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Forwards to setByteArrayx. value is passed on without being inspected, and null stays
   * null.
   */
  public void setByteArray(String columnName, byte[] value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      // value sits between the column name and the context string, the same argument order the
      // other setters use.
      this.tcOQE.setByteArrayx(columnName, value, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the double from getCurrentDoublex. A remote NaN comes back as NaN, since nothing here
   * replaces special values.
   */
  public double getCurrentDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getCurrentDoublex(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the long from getCurrentLongx for columnName, with no conversion on this side.
   */
  public long getCurrentLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getCurrentLongx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the boolean from hasColumnx for columnName. Checking a column first and then reading
   * it costs two remote round trips and two clientperf log entries.
   */
  public boolean hasColumn(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.hasColumnx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the boolean from isCurrentlyNullx for columnName. It is a separate remote call from
   * isNull, and this class does not relate their answers.
   */
  public boolean isCurrentlyNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.isCurrentlyNullx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Hands data to loadDataSetDatax unchanged. This delegate does not read or validate the data
   * set.
   */
  public void loadDataSetData(tcDataSetData data)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      // The data object is the only argument besides the context string. A failure while the
      // remote side handles it surfaces here as an exception, after the timing log.
      this.tcOQE.loadDataSetDatax(data, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the tcDataSetData produced by extractDataSetDatax as received; its counterpart by name
   * is loadDataSetData.
   */
  public tcDataSetData extractDataSetData()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      // Only the context string is sent, so the returned data reflects what the remote object
      // holds at this moment.
      return this.tcOQE.extractDataSetDatax(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Sends sourceSystem to setSourceSystemx; null or any other String is passed as given.
   */
  public void setSourceSystem(String sourceSystem)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setSourceSystemx(sourceSystem, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the String from getSourceSystemx, sending only the context string. The delegate holds
   * no copy of an earlier setSourceSystem value.
   */
  public String getSourceSystem()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getSourceSystemx(contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the boolean from getCurrentBooleanx for columnName as a primitive, so a remote failure
   * reaches the caller only as an exception.
   */
  public boolean getCurrentBoolean(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getCurrentBooleanx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the byte from getCurrentBytex in the signed range -128 to 127. A caller needing 0 to
   * 255 masks it with & 0xFF, which turns -1 into 255.
   */
  public byte getCurrentByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getCurrentBytex(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the float from getCurrentFloatx for columnName without widening it to double.
   */
  public float getCurrentFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getCurrentFloatx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the short from getCurrentShortx. To read it as unsigned, Short.toUnsignedInt maps -1
   * to 65535.
   */
  public short getCurrentShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getCurrentShortx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the String from getCurrentSqlTextx for columnName. It is logged under
   * getCurrentSqlText, apart from getSqlText, so the two can be timed separately.
   */
  public String getCurrentSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getCurrentSqlTextx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the java.sql.Time from getCurrentTimex for columnName unchanged.
   */
  public Time getCurrentTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getCurrentTimex(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Returns the java.sql.Timestamp from getCurrentTimestampx. Timestamp.equals(Object) is true
   * only for another Timestamp, so comparing the result that way with a plain java.util.Date gives
   * false.
   */
  public Timestamp getCurrentTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.tcOQE.getCurrentTimestampx(columnName, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Sends the keyNames array to setKeyNamesx as given. A null array, or one holding nulls, is not
   * rejected here, and the array is not cloned before the call.
   */
  public void setKeyNames(String[] keyNames)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.tcOQE.setKeyNamesx(keyNames, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyNames", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Forwards the keys array and the rowVersion bytes to LinkDataObj_initializex. It takes an array
   * of keys where initialize takes a single String, and neither array is checked or read here.
   */
  public void LinkDataObj_initialize(String[] keys, byte[] rowVersion)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextString = null;
    try
    {
      contextString = ContextManager.wrapContext();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      // Both arrays go across in the order received, followed by the context string like every
      // other remote call here.
      this.tcOQE.LinkDataObj_initializex(keys, rowVersion, contextString);
    }
    catch (javax.ejb.EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] stack = new Exception().getStackTrace();
        StackTraceElement onlyUI = null;
        for (int i = 0; (i < stack.length) && (onlyUI == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            onlyUI = stack[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "LinkDataObj_initialize", "tcOQE", onlyUI != null ? onlyUI.getClassName() : "NON-UI Class", onlyUI != null ? onlyUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
  
  /**
   * Replaces the remote reference used by every forwarding method, with no context handling,
   * lookup or null check; passing null makes later forwarding calls fail with a
   * NullPointerException. Each forwarding method reads the field once at its remote call, so a
   * call already past that point keeps using the reference it read.
   */
  public void settcOQE(tcOQEExtended pTCOQE)
  {
    this.tcOQE = pTCOQE;
  }
  
  /**
   * Custom deserialization hook that ObjectInputStream calls. Because the remote reference is
   * transient, a deserialized delegate would otherwise hold null. Here it gets a reference from
   * the bean factory, whichever way the serialized instance first obtained its own.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Reads the default fields first, as the serialization protocol expects before custom work.
    // This class declares no non-transient field, but the call keeps the stream format in step
    // with defaultWriteObject.
    in.defaultReadObject();
    // Fetches the bean named tcOQEEJB, typed as tcOQEExtended. Nothing here catches a failure from
    // getBean, so it propagates out of deserialization.
    this.tcOQE = SpringBeanFactory.getBean("tcOQEEJB", tcOQEExtended.class);
  }
}
