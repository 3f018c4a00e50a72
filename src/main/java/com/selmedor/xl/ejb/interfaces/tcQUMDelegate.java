/*
 * Forwards each tcQUM operation to a tcQUMExtended remote object held in one transient field, so a
 * call like getInt(column) becomes getIntx(column, serializedCtx). Each forwarding method other
 * than settcQUM first makes sure a platform context exists and serializes it with
 * ContextManager.wrapContext. It then times the remote call, rethrows a RuntimeException cause out
 * of an EJBException, and in a finally block logs the elapsed time with the first caller frame
 * from a class whose name contains ".ui.". The remote reference comes from a JNDI lookup in one
 * constructor, from settcQUM, or from SpringBeanFactory when an instance is deserialized; the
 * no-argument constructor sets none, so one of the others must run before any forwarding call.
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
 * Declared Serializable but keeps its only field out of the stream; readObject at the end rebuilds
 * that field after deserialization.
 */
public class tcQUMDelegate
  implements tcQUM, Serializable
{
  /**
   * Target of every forwarded call. Being transient, defaultReadObject leaves it null, which is
   * why readObject reassigns it. After the no-argument constructor it stays null until settcQUM
   * runs, and a forwarding call made before then throws NullPointerException at the dereference.
   */
  private transient tcQUMExtended tcQUM;

  /**
   * Creates an instance with no remote reference; settcQUM or deserialization must supply one
   * before any forwarding method is used.
   */
  public tcQUMDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Resolves the remote object through the given JndiTemplate, with the lookup style chosen by
   * application server. Only NamingException is translated, so a null jndiTemplate surfaces as a
   * NullPointerException from the lookup call rather than as NoSuchServiceException.
   */
  public tcQUMDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the raw lookup result under the plain remote interface name goes through
      // PortableRemoteObject.narrow to get a tcQUMExtended stub. Elsewhere the name carries the
      // ejb.stateful.tcQUM# prefix, and Spring's typed lookup checks the type itself, reporting a
      // mismatch as a NamingException that the catch below handles.
      if (OIMPlatformFactory.isWebSphere())
        this.tcQUM = ((tcQUMExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcQUMRemote"), tcQUMExtended.class));
      else
        this.tcQUM = jndiTemplate.lookup("ejb.stateful.tcQUM#com.selmedor.xl.ejb.interfaces.tcQUMRemote", tcQUMExtended.class);
    }
    catch (NamingException ne)
    {
      // Every naming failure, a missing binding included, reaches the caller as
      // NoSuchServiceException with the original as cause, so callers handle one exception type
      // for an unavailable service.
      throw new NoSuchServiceException(ne);
    }
  }

  /**
   * Returns the remote getBooleanx result for the column. The steps in this body recur in each
   * forwarding method below; only the remote method, its arguments and the method name written to
   * the log change from one to the next.
   */
  public boolean getBoolean(String columnName) {
    // A context is created only when none is present; an existing one is serialized as it stands,
    // so whatever identity the caller already set up is what the remote side receives.
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    // Starts as null so that a failed wrap still leaves a defined value to pass to the remote
    // call.
    String serializedCtx = null;
    try
    {
      // If wrapping throws, the trace is printed to standard error and execution goes on: the
      // remote call still runs, with null as its context argument.
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Taken after the context work, so the logged TIME covers the remote call and exception
    // handling but not context creation or serialization.
    long start = System.currentTimeMillis();
    try {
      // Returning from inside the try still runs the finally block, so timing and logging happen
      // both for normal returns and for thrown exceptions.
      return this.tcQUM.getBooleanx(columnName, serializedCtx); } catch (EJBException ex) {
      // Only EJBException is intercepted; other runtime exceptions from the stub pass through
      // untouched. Example: an EJBException whose cause is an IllegalStateException reaches the
      // caller as that IllegalStateException. A checked cause or a missing cause fails the
      // instanceof test, since null is never an instance, and the EJBException itself is rethrown.
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      // Looked up by name on each call; the logger's configured level decides at run time whether
      // the block below does any work.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      // Guards the stack capture, the costly part, so it only happens when FINE is enabled for
      // this logger.
      if (logger.isLoggable(Level.FINE)) {
        // A new Exception is used only to read the current call stack. Element 0 is this method's
        // own frame, whose class name has no ".ui." segment, so it never matches.
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        // Stops at the first matching frame, which is the innermost caller from a ".ui." package.
        // Example: frames tcQUMDelegate.getBoolean, a.b.Helper.read, a.ui.Form.load, a.ui.Main.run
        // give a.ui.Form and load. With no match, element stays null.
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        // Fills the MessageFormat placeholders in order: method name, "tcQUM", UI class, UI
        // method, elapsed milliseconds. If start was 1000 and the clock now reads 1042, TIME shows
        // 42; when no UI frame was found, the NON-UI placeholders are logged instead.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Forwards a byte read to getBytex with the column name and serialized context, and hands the
   * remote result straight back to the caller.
   */
  public byte getByte(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // A runtime exception that is not an EJBException skips this catch, propagates unchanged,
      // and still gets its duration logged by the finally block.
      return this.tcQUM.getBytex(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        // The first log argument is a string literal rather than a value taken from the stack, so
        // renaming this method without editing it leaves the log reporting the old name.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads a short column through getShortx. columnName is not inspected here, so an empty or null
   * name goes to the remote side as given.
   */
  public short getShort(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getShortx(columnName, serializedCtx); } catch (EJBException ex) {
      // An EJBException carrying a NullPointerException cause surfaces as that
      // NullPointerException. One carrying a checked cause such as SQLException is rethrown as the
      // EJBException, because the cast is only valid for runtime causes.
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads an int column through getIntx. Each invocation makes exactly one remote call; nothing is
   * cached, so repeated reads of one column each pay a round trip.
   */
  public int getInt(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getIntx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        // The trace is built inside finally, so its frames describe the chain that called this
        // method, not the point inside the remote call where a failure arose.
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads a long column through getLongx and returns it unchanged.
   */
  public long getLong(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getLongx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      // Every forwarding method in this class logs under this one logger name, so enabling FINE on
      // oracle.iam.clientperf turns on the trace for all of them at once.
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads a float column through getFloatx.
   */
  public float getFloat(String columnName)
  {
    // setClientContext runs only on the null branch, so it is called at most once per forwarding
    // call and not at all when a context already exists.
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getFloatx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads a double column through getDoublex.
   */
  public double getDouble(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getDoublex(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        // The bound check and element == null are both needed: the first stops at the end of the
        // array, the second ends the scan at the first match. An empty trace array skips the loop
        // entirely and the NON-UI placeholders are logged.
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Calls savex with only the serialized context and returns its boolean as given. No row values
   * travel with this call, so anything it saves must already be on the remote object from earlier
   * calls such as the setters.
   */
  public boolean save()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // A false result is returned as-is rather than turned into an exception; only EJBException
      // failures are handled below.
      return this.tcQUM.savex(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Writes a boolean value through setBooleanx, passing the serialized context after the value as
   * the remote signature requires.
   */
  public void setBoolean(String columnName, boolean value) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // Nothing is returned, so the only failure signal a caller gets is an exception rethrown by
      // the catch below.
      this.tcQUM.setBooleanx(columnName, value, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Writes a byte value through setBytex.
   */
  public void setByte(String columnName, byte value) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // Arguments are passed as column name, value, context; any reordering here must match the
      // remote method's parameter order.
      this.tcQUM.setBytex(columnName, value, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Writes a double value through setDoublex. Because logging sits in finally, a write that throws
   * is still logged with its duration.
   */
  public void setDouble(String columnName, double value) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setDoublex(columnName, value, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Writes a float value through setFloatx.
   */
  public void setFloat(String columnName, float value)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      // When wrapping fails, this write still goes ahead with a null context rather than being
      // abandoned.
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setFloatx(columnName, value, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Writes an int value through setIntx.
   */
  public void setInt(String columnName, int value) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setIntx(columnName, value, serializedCtx); } catch (EJBException ex) {
      // The cast on the next line cannot fail, because this instanceof test has already confirmed
      // the cause type.
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Writes a long value through setLongx.
   */
  public void setLong(String columnName, long value) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setLongx(columnName, value, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        // element holds the first matching frame or null, and both UI log arguments are read from
        // it, so the class and method logged come from the same frame.
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Writes a short value through setShortx.
   */
  public void setShort(String columnName, short value) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setShortx(columnName, value, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        // The elapsed time is boxed into a Long because the log call takes an Object array; for a
        // start of 1500 and a clock reading of 1512 it logs 12.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Calls deletex with only the context and returns its boolean unchanged; no key is passed here,
   * so the target is whatever the remote object was set up with earlier.
   */
  public boolean delete() {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // If deletex fails with a wrapped runtime error, the caller gets that error in place of a
      // boolean.
      return this.tcQUM.deletex(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Hands the key and the row-version bytes to initializex. The array reference goes straight into
   * the remote call with no null or length check here, so an empty or null array is passed on as
   * given.
   */
  public void initialize(String key, byte[] rowVersion) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // The argument order key, rowVersion, context matches initializex; the context is appended
      // last here as in every forwarding call.
      this.tcQUM.initializex(key, rowVersion, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Writes a Timestamp through setTimestampx; a null Timestamp is forwarded as null with no
   * substitution here.
   */
  public void setTimestamp(String columnName, Timestamp value) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setTimestampx(columnName, value, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads a String column through getStringx and returns the remote result as received, null
   * included.
   */
  public String getString(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // Only the column name and context are sent; the value comes entirely from the remote side.
      return this.tcQUM.getStringx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads a column through getDatex. The Date type here is the imported java.sql.Date, not
   * java.util.Date.
   */
  public Date getDate(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getDatex(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads a java.sql.Time value through getTimex.
   */
  public Time getTime(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getTimex(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Writes a java.sql.Time value through setTimex.
   */
  public void setTime(String columnName, Time value) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setTimex(columnName, value, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads a java.sql.Timestamp value through getTimestampx.
   */
  public Timestamp getTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getTimestampx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Writes a java.sql.Date value through setDatex. Reading and writing one type use separate
   * remote calls, so each pays its own round trip and produces its own log entry.
   */
  public void setDate(String columnName, Date value) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setDatex(columnName, value, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Fetches the tcError array from getErrorsx and returns it with no null or length check here.
   */
  public tcError[] getErrors()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getErrorsx(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Writes a String through setStringx; an empty string and null are both passed on as given.
   */
  public void setString(String columnName, String value) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setStringx(columnName, value, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads a byte array column through getByteArrayx and returns the array as received.
   */
  public byte[] getByteArray(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getByteArrayx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Passes the column name and the isNull flag to setNullx; the flag goes through as given,
   * whether true or false.
   */
  public void setNull(String columnName, boolean isNull) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setNullx(columnName, isNull, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the boolean that isNullx reports for the column.
   */
  public boolean isNull(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.isNullx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the int that getDataTypex reports for the column; the meaning of its values is fixed
   * on the remote side, not here.
   */
  public int getDataType(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getDataTypex(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads through getCurrentDatex, a remote method distinct from the one getDate calls, and
   * returns its java.sql.Date.
   */
  public Date getCurrentDate(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getCurrentDatex(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the String that getSqlTextx produces for the column.
   */
  public String getSqlText(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getSqlTextx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Fetches a tcError array from getRejectionsx, a separate remote call from the one getErrors
   * makes, and returns it unchecked.
   */
  public tcError[] getRejections()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getRejectionsx(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Passes the table name to setTableNamex; no column argument is involved, only the name and
   * context.
   */
  public void setTableName(String tableName) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setTableNamex(tableName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the name reported by getTableNamex.
   */
  public String getTableName()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getTableNamex(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the boolean from okayToUpdatex.
   */
  public boolean okayToUpdate()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.okayToUpdatex(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the boolean from hasErrorx. It is its own round trip, so checking hasError and then
   * fetching getErrors costs two remote calls.
   */
  public boolean hasError()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // If hasErrorx fails with a wrapped runtime error, the caller receives that exception in
      // place of a boolean.
      return this.tcQUM.hasErrorx(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads through getCurrentStringx, distinct from the remote method behind getString, and returns
   * its String unchanged.
   */
  public String getCurrentString(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getCurrentStringx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads through getCurrentIntx and returns the int unchanged.
   */
  public int getCurrentInt(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getCurrentIntx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the boolean from isInsertingx.
   */
  public boolean isInserting()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.isInsertingx(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the boolean from isUpdatingx.
   */
  public boolean isUpdating()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.isUpdatingx(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Passes a single key name to setKeyNamex; setKeyNames further down sends an array through a
   * different remote method.
   */
  public void setKeyName(String keyName) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setKeyNamex(keyName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the name reported by getKeyNamex.
   */
  public String getKeyName()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getKeyNamex(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the boolean from isDeletingx.
   */
  public boolean isDeleting()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.isDeletingx(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the boolean from okayToInsertx.
   */
  public boolean okayToInsert()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.okayToInsertx(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the boolean from okayToDeletex.
   */
  public boolean okayToDelete()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.okayToDeletex(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the int code from getSqlOperationx; the codes are defined on the remote side.
   */
  public int getSqlOperation()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getSqlOperationx(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads through getCurrentByteArrayx and returns the array as received.
   */
  public byte[] getCurrentByteArray(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getCurrentByteArrayx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Writes a byte array through setByteArrayx; the array reference is passed with no check, so
   * null or empty arrays go through as given.
   */
  public void setByteArray(String columnName, byte[] value) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setByteArrayx(columnName, value, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads through getCurrentDoublex and returns the double unchanged.
   */
  public double getCurrentDouble(String columnName) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getCurrentDoublex(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads through getCurrentLongx and returns the long unchanged.
   */
  public long getCurrentLong(String columnName) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getCurrentLongx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the boolean hasColumnx reports for the name. Like the other calls here, it makes one
   * remote round trip and caches nothing.
   */
  public boolean hasColumn(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.hasColumnx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the boolean from isCurrentlyNullx, a different remote method from the one isNull uses.
   */
  public boolean isCurrentlyNull(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.isCurrentlyNullx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Passes a whole tcDataSetData object to loadDataSetDatax in one call instead of column by
   * column; the reference goes through with no null check here.
   */
  public void loadDataSetData(tcDataSetData data) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      // A wrapped runtime failure while loading reaches the caller unwrapped; since the method is
      // void, that exception is the only sign the load failed.
      this.tcQUM.loadDataSetDatax(data, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the tcDataSetData produced by extractDataSetDatax, as received.
   */
  public tcDataSetData extractDataSetData()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.extractDataSetDatax(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Passes the source system name to setSourceSystemx as given.
   */
  public void setSourceSystem(String sourceSystem) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setSourceSystemx(sourceSystem, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the String reported by getSourceSystemx.
   */
  public String getSourceSystem()
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getSourceSystemx(serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads through getCurrentBooleanx and returns the boolean unchanged.
   */
  public boolean getCurrentBoolean(String columnName) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getCurrentBooleanx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads through getCurrentBytex and returns the byte unchanged.
   */
  public byte getCurrentByte(String columnName) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getCurrentBytex(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads through getCurrentFloatx and returns the float unchanged.
   */
  public float getCurrentFloat(String columnName) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getCurrentFloatx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads through getCurrentShortx and returns the short unchanged.
   */
  public short getCurrentShort(String columnName) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getCurrentShortx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the String from getCurrentSqlTextx, distinct from the remote method behind getSqlText.
   */
  public String getCurrentSqlText(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getCurrentSqlTextx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads through getCurrentTimex and returns its java.sql.Time.
   */
  public Time getCurrentTime(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getCurrentTimex(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Reads through getCurrentTimestampx and returns its java.sql.Timestamp.
   */
  public Timestamp getCurrentTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      return this.tcQUM.getCurrentTimestampx(columnName, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Passes an array of key names to setKeyNamesx; the array is forwarded unchecked, so null, empty
   * or duplicate entries reach the remote side as given.
   */
  public void setKeyNames(String[] keyNames) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.setKeyNamesx(keyNames, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyNames", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Passes an array of keys and the row-version bytes to LinkDataObj_initializex; this is the
   * array-keyed counterpart of initialize and goes through a separate remote method.
   */
  public void LinkDataObj_initialize(String[] keys, byte[] rowVersion) {
    if (ContextManager.getContext() == null)
      ClientContextSetter.setClientContext();
    String serializedCtx = null;
    try
    {
      serializedCtx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try {
      this.tcQUM.LinkDataObj_initializex(keys, rowVersion, serializedCtx); } catch (EJBException ex) {
      if ((ex.getCause() instanceof RuntimeException))
        throw ((RuntimeException)ex.getCause());
      throw ex;
    }
    finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement element = null;
        for (int i = 0; (i < elements.length) && (element == null); i++)
          if (elements[i].getClassName().contains(".ui."))
            element = elements[i];
        // The logged name keeps the exact method spelling, underscore included, so log filters
        // must match it as written.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "LinkDataObj_initialize", "tcQUM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Replaces the remote reference used by every later forwarding call. There is no null check, so
   * passing null makes those calls throw NullPointerException until a real reference is set.
   */
  public void settcQUM(tcQUMExtended tcQUM) {
    this.tcQUM = tcQUM;
  }

  /**
   * Java serialization calls this private hook by its signature when an instance is read back.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Restores the default serialized state first, as the serialization protocol expects, before
    // the transient field is assigned.
    in.defaultReadObject();
    // The remote reference was not written to the stream, so it is fetched from SpringBeanFactory
    // under the bean name tcQUMEJB, no matter which constructor or settcQUM call supplied it
    // before serialization.
    this.tcQUM = SpringBeanFactory.getBean("tcQUMEJB", tcQUMExtended.class);
  }
}
