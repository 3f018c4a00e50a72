/*
 * Forwards each record operation of the tcRGP interface to a remote tcRGPExtended bean, keeping
 * only the remote reference on this side. Every delegating method takes the same path: ensure a
 * platform context exists, wrap it into a string, call the x-suffixed remote method with that
 * string appended as the last argument, and hand back the result. An EJBException from the bean is
 * replaced by its RuntimeException cause where there is one. Whether the call succeeds or fails,
 * the elapsed time and the nearest UI caller are then logged at FINE to oracle.iam.clientperf. The
 * reference comes from the JNDI constructor, from settcRGP, or, after deserialization, from the
 * Spring bean factory.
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
 * Holds no record values of its own: each getter is a fresh remote call and each setter goes out
 * at once, so nothing here needs flushing or invalidating. Serializable is kept by making the
 * remote reference transient and rebuilding it in readObject.
 */
public class tcRGPDelegate
  implements tcRGP, Serializable
{
  /**
   * The remote bean behind every delegating method. It is null after the no-argument constructor
   * until settcRGP runs. A delegating method called before that still sets up the context and
   * writes its timing entry, then fails with NullPointerException at the remote call. Because it
   * is transient, it is skipped when the object is serialized and is restored by readObject.
   */
  private transient tcRGPExtended tcRGP;

  /**
   * Creates a delegate with no remote reference, for code that supplies one later through
   * settcRGP; nothing is looked up here.
   */
  public tcRGPDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the bean through the supplied JndiTemplate at construction, so a missing or misnamed
   * binding shows up here instead of on the first record call. The JNDI name used, and whether the
   * result is narrowed or cast by type, depend on the server platform.
   */
  public tcRGPDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException
  {
    try {
      // WebSphere hands back RMI-IIOP stubs, which PortableRemoteObject.narrow has to convert
      // before they can be used as tcRGPExtended. On other servers the typed lookup in the else
      // branch returns the interface directly.
      if (OIMPlatformFactory.isWebSphere()) {
        this.tcRGP = (tcRGPExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcRGPRemote"), tcRGPExtended.class);
      }
      else
        this.tcRGP = jndiTemplate.lookup("ejb.stateful.tcRGP#com.selmedor.xl.ejb.interfaces.tcRGPRemote", tcRGPExtended.class);
    }
    catch (NamingException e) {
      // A NamingException from either branch becomes NoSuchServiceException with the original as
      // its cause, so callers catch one checked type whatever the platform.
      throw new NoSuchServiceException(e);
    }
  }

  /**
   * Reads one column as a boolean through getBooleanx. Its body is the template that every
   * delegating method below repeats, with only the remote method, its arguments and the log label
   * changed, so the shared steps are explained here once.
   */
  public boolean getBoolean(String columnName) {
    // wrapContext needs an existing context, so one is set up only when none is present. An
    // existing context is reused as it is and never replaced.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null on purpose: if wrapping fails, the remote call still goes ahead and the bean
    // receives null as its context.
    String context = null;
    try {
      // Turns the current context into a string that can travel to the bean as the final argument
      // of the remote call.
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // A wrapping failure is only printed to standard error and not rethrown, so the caller is
      // never told about it directly.
      e.printStackTrace();
    }

    // Taken just before the remote call; the finally block subtracts it from the clock. For
    // example, a start of 1000 and a log time of 1042 give TIME:[42].
    long startTime = System.currentTimeMillis();
    try
    {
      // The bean's result goes back unchanged, but only after the finally block below has run.
      return this.tcRGP.getBooleanx(columnName, context); } catch (EJBException ex) {
      // The bean's own exception can reach this side wrapped in an EJBException. When the cause is
      // a RuntimeException, that cause is thrown instead, so an IllegalArgumentException raised
      // remotely leaves this method as IllegalArgumentException, not EJBException.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // With a null or checked cause, the EJBException itself is rethrown. Exceptions of any other
      // type are not caught here and propagate as they are.
      throw ex;
    } finally {
      // Logger.getLogger returns the same registered logger for the same name, so doing this
      // lookup on every call does not pile up loggers.
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      // The stack capture and message formatting happen only when FINE is enabled; otherwise the
      // whole block costs one level check.
      if (perfLogger.isLoggable(Level.FINE)) {
        // The Exception is created only to read the current stack and is never thrown. Element 0
        // is this method, and later elements are its callers, innermost first.
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        // The loop ends at the first match, so the innermost UI frame is chosen. For a stack of
        // this method, a.b.Service.run, a.ui.Form.click and a.ui.Main.main, the caller is
        // a.ui.Form.click. With no match, caller stays null.
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          // A substring test on the fully qualified class name, so com.x.ui.Form matches but
          // com.x.uiForm and com.xui.Form do not. This class's own package has no ui segment, so
          // its own frame never matches.
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        // The arguments fill {0} to {4} in order: the method label, the fixed label tcRGP, the
        // caller's class and method or the NON-UI placeholders, and the elapsed milliseconds. The
        // elapsed time is computed here, after the stack walk, so it includes that walk as well as
        // the remote call.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as a byte through getBytex, with the same steps as getBoolean. A primitive
   * result has no empty value, so when the remote call fails nothing is returned and only the
   * exception reaches the caller.
   */
  public byte getByte(String columnName)
  {
    // Each delegating call checks for a context anew rather than relying on an earlier call having
    // set one up.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // As everywhere in this class, the stack trace goes to standard error and execution
      // continues with a null context.
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // The byte is returned as the bean sent it; no widening, narrowing or range check happens on
      // this side.
      return this.tcRGP.getBytex(columnName, context); } catch (EJBException ex) {
      // Unwrapping happens before finally runs, so the timing entry is written while the unwrapped
      // exception is already on its way out.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        // The getByte label is the only field in the log entry that names which delegate ran, so
        // it has to match the method whenever this body is copied.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a short column through getShortx. The column name goes out as given, null and empty
   * included, since this class checks nothing about it.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getShortx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        // caller is a local variable set fresh on every call, so a UI frame found for one call
        // never carries over to the next.
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        // Logs under getShort. A call made from background code with no ui package on the stack
        // shows NON-UI Class and NON-UI Method as the caller.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads an int column via getIntx. The value and any exception come from the bean; this method
   * adds only context handling, unwrapping and timing.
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

    long startTime = System.currentTimeMillis();
    try
    {
      // If wrapContext failed above, context is null here, and the bean receives that null
      // unchanged.
      return this.tcRGP.getIntx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a long column through getLongx and returns the bean's value without conversion.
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

    // The clock starts after the context is wrapped, so time spent setting up or wrapping the
    // context is not part of TIME.
    long startTime = System.currentTimeMillis();
    try {
      return this.tcRGP.getLongx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      // Every method uses this same logger name, so timing for the whole class is switched on or
      // off through this one logger.
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a float column through getFloatx and returns it unchanged.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getFloatx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a double column through getDoublex. As with the other numeric getters, a failure raises
   * an exception instead of returning zero.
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

    long startTime = System.currentTimeMillis();
    try
    {
      // The double passes straight through; this class does no rounding or formatting.
      return this.tcRGP.getDoublex(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Asks the bean to save through savex, with the wrapped context as the only argument, and
   * returns the boolean it reports. Setters in this class forward each value immediately, so by
   * the time save runs, every earlier value has already gone to the bean in its own remote call.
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
      // If wrapping fails here, save still runs with a null context, and the failure is visible
      // only on standard error.
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();
    try
    {
      // A false answer is returned just like a true one; this method raises nothing for it.
      return this.tcRGP.savex(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        // Logged under save, so the time of each save call can be picked out of the clientperf log
        // by this label.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Writes a boolean to a column through setBooleanx. With no return value, an exception is the
   * only sign of a failed write; the timing entry is written either way.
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

    long startTime = System.currentTimeMillis();
    try {
      // Arguments keep the caller's order, with the wrapped context appended last, as in every
      // remote call of this class.
      this.tcRGP.setBooleanx(columnName, value, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        // Logged under setBoolean even when the write throws, since this sits in finally.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Writes a byte to a column through setBytex, passing the value unchanged.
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setBytex(columnName, value, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Writes a double to a column via setDoublex. A primitive value cannot express null; setNull is
   * the separate call that takes a null flag.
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setDoublex(columnName, value, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // Reached only when the cause is absent or is not a RuntimeException, so the caller then has
      // to inspect getCause itself.
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Writes a float to a column through setFloatx, unchanged.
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setFloatx(columnName, value, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Writes an int to a column through setIntx.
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

    long startTime = System.currentTimeMillis();
    try {
      // Runs only after context setup, keeping the same order of steps as every delegate: context
      // first, then the clock, then the bean.
      this.tcRGP.setIntx(columnName, value, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Writes a long to a column through setLongx; the full 64-bit value is passed, with no
   * truncation in this class.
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setLongx(columnName, value, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Writes a short to a column through setShortx.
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setShortx(columnName, value, context);
    } catch (EJBException ex) {
      // As in the getters, a RuntimeException cause from the bean is thrown in place of the
      // EJBException wrapping it.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        // The setShort label. A copy of this body that kept an old label would log its time under
        // the wrong method.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Asks the bean to delete through deletex and returns its boolean answer; the context is the
   * only argument.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.deletex(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        // The delete label. TIME covers the remote delete plus the stack walk, but not the context
        // setup before the clock started.
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Hands a key and a row-version byte array to initializex. Both go out as received; no copy of
   * the array is made in this class, and neither argument is checked for null.
   */
  public void initialize(String key, byte[] rowVersion)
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

    long startTime = System.currentTimeMillis();
    try {
      // The key comes first and the context last, matching the argument order of the other x
      // methods.
      this.tcRGP.initializex(key, rowVersion, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Writes a Timestamp column through setTimestampx; a null Timestamp is passed on as null, with
   * no check here.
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setTimestampx(columnName, value, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a string column through getStringx. A null from the bean reaches the caller as null,
   * with no default put in its place.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getStringx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a date column through getDatex. The type is java.sql.Date, as imported above, not
   * java.util.Date.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getDatex(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as java.sql.Time through getTimex.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getTimex(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Writes a java.sql.Time value through setTimex, handing the object reference on as received.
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setTimex(columnName, value, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as java.sql.Timestamp through getTimestampx and returns it as the bean sent it.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getTimestampx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Writes a java.sql.Date value through setDatex. Like the other setters, it returns nothing and
   * reports failure only by exception.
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setDatex(columnName, value, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Fetches the bean's error list through getErrorsx, passing only the context. The array comes
   * back as received, so a null or an empty array reaches the caller as it is.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getErrorsx(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Writes a string column through setStringx. Null and the empty string both go out as given, and
   * nothing here treats them differently.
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setStringx(columnName, value, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as a byte array through getByteArrayx; the array is returned without any copy
   * being made in this class.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getByteArrayx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Passes a column name and a boolean flag to setNullx. The flag is forwarded as given, true and
   * false alike, with no local branching on it.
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setNullx(columnName, isNull, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Asks the bean through isNullx whether a column is null and returns its answer.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.isNullx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the integer data-type code that getDataTypex reports for a column; the code is passed
   * through, not interpreted here.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getDataTypex(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as java.sql.Date through getCurrentDatex, the Current variant, rather than
   * through getDatex.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getCurrentDatex(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the string that getSqlTextx produces for a column, unchanged.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getSqlTextx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Fetches the bean's rejections through getRejectionsx. Like getErrors, it returns a tcError
   * array and takes only the context.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getRejectionsx(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Sends a table name to the bean through setTableNamex.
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setTableNamex(tableName, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the table name the bean reports through getTableNamex. This class keeps no copy of the
   * name given to setTableName, so each call asks the bean again.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getTableNamex(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the bean's okayToUpdatex answer, passing only the context.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.okayToUpdatex(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the bean's hasErrorx answer. This is a separate remote call from getErrors, so
   * checking both costs two round trips.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.hasErrorx(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as a string through getCurrentStringx, the Current counterpart of getString.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getCurrentStringx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as an int through getCurrentIntx.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getCurrentIntx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the bean's isInsertingx answer; since it takes no column, it passes the context alone.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.isInsertingx(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the bean's isUpdatingx answer, with the context as the only argument.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.isUpdatingx(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Sends one key name through setKeyNamex; setKeyNames further down sends an array instead.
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setKeyNamex(keyName, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the key name reported by getKeyNamex, asked fresh on each call since nothing is cached
   * here.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getKeyNamex(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the bean's isDeletingx answer.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.isDeletingx(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the bean's okayToInsertx answer. Like okayToUpdate and okayToDelete, it sends only the
   * context.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.okayToInsertx(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the bean's okayToDeletex answer.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.okayToDeletex(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the integer that getSqlOperationx reports; the code is passed through without
   * interpretation.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getSqlOperationx(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as a byte array through getCurrentByteArrayx and returns it as received.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getCurrentByteArrayx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Writes a byte array to a column through setByteArrayx. The array reference is passed on
   * directly, so no copy is made here and null is not rejected.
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setByteArrayx(columnName, value, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as a double through getCurrentDoublex.
   */
  public double getCurrentDouble(String columnName) {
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getCurrentDoublex(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as a long through getCurrentLongx.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getCurrentLongx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Asks the bean through hasColumnx whether the named column exists and returns its answer. No
   * local column list is kept, so each check is a remote call.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.hasColumnx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the bean's isCurrentlyNullx answer for a column, the Current counterpart of isNull.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.isCurrentlyNullx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Hands a tcDataSetData object to the bean through loadDataSetDatax. The object goes out as
   * received, and nothing here inspects it.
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

    long startTime = System.currentTimeMillis();
    try {
      // A failure in the bean while loading surfaces here and is unwrapped as in the other
      // methods; the data object is not reset or rolled back on this side.
      this.tcRGP.loadDataSetDatax(data, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the tcDataSetData produced by extractDataSetDatax, passing only the context;
   * loadDataSetData above sends data the other way.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.extractDataSetDatax(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Sends a source-system string through setSourceSystemx.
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setSourceSystemx(sourceSystem, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the source-system string reported by getSourceSystemx.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getSourceSystemx(context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as a boolean through getCurrentBooleanx.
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

    long startTime = System.currentTimeMillis();
    try {
      return this.tcRGP.getCurrentBooleanx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as a byte through getCurrentBytex.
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

    long startTime = System.currentTimeMillis();
    try {
      return this.tcRGP.getCurrentBytex(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as a float through getCurrentFloatx.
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

    long startTime = System.currentTimeMillis();
    try {
      return this.tcRGP.getCurrentFloatx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as a short through getCurrentShortx.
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

    long startTime = System.currentTimeMillis();
    try {
      return this.tcRGP.getCurrentShortx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the string that getCurrentSqlTextx produces for a column, the Current counterpart of
   * getSqlText.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getCurrentSqlTextx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as java.sql.Time through getCurrentTimex.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getCurrentTimex(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reads a column as java.sql.Timestamp through getCurrentTimestampx.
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

    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRGP.getCurrentTimestampx(columnName, context); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Sends an array of key names through setKeyNamesx. The array is passed as received, with no
   * null or length check here.
   */
  public void setKeyNames(String[] keyNames)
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

    long startTime = System.currentTimeMillis();
    try {
      this.tcRGP.setKeyNamesx(keyNames, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyNames", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Hands several keys and a row-version byte array to LinkDataObj_initializex. It is the
   * array-key form alongside initialize, which takes a single key.
   */
  public void LinkDataObj_initialize(String[] keys, byte[] rowVersion)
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

    long startTime = System.currentTimeMillis();
    try {
      // Keys first, then the row version, then the context appended by this class.
      this.tcRGP.LinkDataObj_initializex(keys, rowVersion, context);
    } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    } finally {
      Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
      if (perfLogger.isLoggable(Level.FINE)) {
        StackTraceElement[] steArray = new Exception().getStackTrace();
        StackTraceElement caller = null;
        for (int x = 0; (x < steArray.length) && (caller == null); x++) {
          if (steArray[x].getClassName().contains(".ui.")) {
            caller = steArray[x];
          }
        }
        perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "LinkDataObj_initialize", "tcRGP", caller != null ? caller.getClassName() : "NON-UI Class", caller != null ? caller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Replaces the remote reference. This is how a delegate built with the no-argument constructor
   * gets its bean, and it also overrides one found through JNDI. No null check is made.
   */
  public void settcRGP(tcRGPExtended tcRGP) {
    this.tcRGP = tcRGP;
  }

  /**
   * Deserialization hook: the stream restores the non-transient state, and the transient remote
   * reference, which was never written, is fetched anew.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Must come first, so the stream's fields are read in the default form they were written in
    // before anything else happens.
    in.defaultReadObject();
    // Gets the bean registered as tcRGPEJB from the Spring bean factory, so a deserialized
    // delegate is wired to a bean on the receiving side rather than to the reference it held
    // before serialization.
    this.tcRGP = SpringBeanFactory.getBean("tcRGPEJB", tcRGPExtended.class);
  }
}
