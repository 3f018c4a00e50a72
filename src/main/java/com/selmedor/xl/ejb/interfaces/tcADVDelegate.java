/*
 * Gives callers a tcADV implementation that does no data work itself: each method forwards its
 * arguments to the tcADVExtended method of the same name plus an x suffix, adding a wrapped
 * context String as the last argument. The remote reference comes from a JNDI lookup in the
 * one-argument constructor, from settcADV, or from SpringBeanFactory after deserialization. That
 * reference is the only state, and all methods share it. Every forwarding method runs the same
 * steps in the same order. It makes sure a platform context exists, wraps it, times the remote
 * call, and throws the RuntimeException cause in place of its EJBException wrapper. In finally it
 * logs the elapsed time and the nearest caller frame whose class name contains ".ui.", when the
 * clientperf logger is at FINE.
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
 * Implements tcADV for callers and holds one remote reference. That reference is transient, so a
 * serialized delegate carries no field values, and readObject rebuilds the reference on the
 * receiving side.
 */
public class tcADVDelegate
  implements tcADV, Serializable
{
  /**
   * Target of every forwarding call. It is null until the JNDI constructor, settcADV or readObject
   * assigns it, and it must be set before any forwarding method runs, because each one calls
   * straight through this.tcADV.
   */
  private transient tcADVExtended tcADV = null;
  
  /**
   * Leaves tcADV null. Code using this constructor has to call settcADV before the first
   * forwarding call, or rely on deserialization to fill the reference.
   */
  public tcADVDelegate() throws NoSuchServiceException
  {
  }
  
  /**
   * Resolves the remote bean once, at construction. The JNDI name and the way the result is cast
   * depend on which application server OIMPlatformFactory reports.
   */
  public tcADVDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // WebSphere returns a remote stub that a plain Java cast may not accept, so this branch
      // looks up the interface name alone and converts the stub with PortableRemoteObject.narrow.
      if (OIMPlatformFactory.isWebSphere()) {
        // narrow checks the looked-up object against tcADVExtended and returns an object of that
        // type, which the cast then accepts.
        tcADV = 
        
          ((tcADVExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcADVRemote"), tcADVExtended.class));
      } else {
        // The other servers use a longer JNDI name and JndiTemplate's typed lookup, which checks
        // the result against tcADVExtended itself, so no narrow step is needed here.
        tcADV = 
        
          jndiTemplate.lookup("ejb.stateful.tcADV#com.selmedor.xl.ejb.interfaces.tcADVRemote", tcADVExtended.class);
      }
    }
    catch (NamingException ne)
    {
      // A failed lookup ends construction with NoSuchServiceException carrying the NamingException
      // as its cause, so no delegate with a null reference comes out of this constructor.
      throw new NoSuchServiceException(ne);
    }
  }
  
  /**
   * Forwards columnName to getBooleanx and returns its boolean unchanged. Every forwarding method
   * below copies the steps here line for line, so a change to the pattern in one method usually
   * belongs in all of them.
   */
  public boolean getBoolean(String columnName)
  {
    // A context is created only when none is present. A context set up by the caller is used as it
    // is, and this method does not clear a context it creates.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Stays null if wrapContext throws. The remote call below is still made in that case, with a
    // null context.
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	// Any Exception, checked or unchecked, is only printed to standard error, not to the
    	// clientperf logger used below.
    	e.printStackTrace();
    }
    // The clock starts after the context work, so the logged TIME covers the remote call and the
    // exception handling but not the context setup. Example: tmStart 5000 and the finally block
    // reached at 5037 log TIME:[37].
    long tmStart = System.currentTimeMillis();
    try
    {
      // The wrapped context always goes last, after the caller's own arguments, and every x-method
      // called from this class takes it in that position.
      return this.tcADV.getBooleanx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // A RuntimeException cause is thrown in place of its EJBException wrapper. For example, an
      // IllegalStateException cause reaches the caller as that IllegalStateException, and no
      // boolean is returned.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // A null cause or a checked-exception cause makes instanceof false, so the EJBException
      // itself is rethrown. Runtime exceptions other than EJBException are not caught here and
      // pass through unchanged.
      throw ex;
    }
    finally
    {
      // Runs on success and on every exception path, so failed calls are timed and logged too. The
      // block has no return statement, so the method's result or pending exception is kept.
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      // The stack capture, the loop and the argument array are built only inside this check. With
      // FINE off, the cost is one logger lookup and one level test.
      if (dbgLog.isLoggable(Level.FINE))
      {
        // The new Exception is never thrown; it only records the current stack. Frame 0 is
        // getBoolean itself, and each higher index is one caller further out.
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Scans from the innermost frame outward and stops at the first class name containing
        // ".ui.". Example: frames tcADVDelegate, a.ui.Panel and b.ui.Shell select a.ui.Panel. This
        // class's own package has no ".ui." segment, so frame 0 never matches.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        // Fills five placeholders: {0} the method label, {1} "tcADV", {2} and {3} the chosen
        // frame's class and method (or the NON-UI fallbacks), and {4} the elapsed milliseconds.
        // Example output: API:[getBoolean,tcADV] UI:[a.ui.Panel,refresh] TIME:[12].
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getBytex and returns its byte as received; logged as "getByte". A primitive
   * return means there is no null result to handle here.
   */
  public byte getByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Local to each call and never kept in a field, so each call sends whatever context is current
    // when that call runs.
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getBytex(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // Example: an EJBException whose cause is a NullPointerException reaches the caller as that
      // NullPointerException.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // When no frame matches, as when the call comes from a class outside any ".ui." package,
        // stUI stays null and the log shows NON-UI Class and NON-UI Method.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getShortx and returns its short unchanged; logged as "getShort".
   */
  public short getShort(String columnName)
  {
    // setClientContext is called only when getContext returns null, so a context supplied by the
    // caller is neither replaced nor wrapped twice.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: a remote call that takes 8 ms from tmStart 2000 logs TIME:[8]. The same value is
    // logged if getShortx throws after 8 ms instead of returning.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getShortx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Because the loop tests both the bound and stUI, at most one frame is chosen. An empty
        // trace array leaves stUI null and gives the NON-UI labels.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getIntx and returns its int unchanged; logged as "getInt".
   */
  public int getInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	// The String returned here is the only way the client context reaches the remote side.
    	// getIntx receives no other context argument.
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getIntx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // instanceof is false when getCause returns null, so an EJBException without a cause falls
      // through to the rethrow below unchanged.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        // The trace is captured inside the finally block of getInt, so frame 0 names getInt, and
        // the search for a ".ui." caller starts one frame up in practice.
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getLongx and returns its long unchanged; logged as "getLong".
   */
  public long getLong(String columnName)
  {
    // A context created here outlives the call, because nothing in this method clears it. Later
    // calls on the same path therefore find it and skip the setter.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // The elapsed value is a wall-clock difference in milliseconds, so a call shorter than the
    // clock's resolution can log TIME:[0].
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getLongx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // Example: an EJBException wrapping a ClassCastException gives the caller the
      // ClassCastException. One wrapping a checked java.sql.SQLException is rethrown as the
      // EJBException.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        // {4} is the millisecond difference boxed as a Long. With the standard java.util.logging
        // message formatting, a value of 1234 prints with locale grouping, such as 1,234.
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getFloatx and returns its float unchanged; logged as "getFloat".
   */
  public float getFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	// If this throws, sessionId keeps its null start value, and getFloatx is still called with
    	// null as the context argument.
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getFloatx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // Unwrapping one level only: if the RuntimeException cause itself wraps another exception,
      // the caller receives it with that inner cause still attached.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Matching is a plain substring test on the fully qualified class name. "pkg.ui.View"
        // matches, while "ui.View" and "pkg.uikit.View" do not, because ".ui." needs a dot on each
        // side.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getDoublex and returns its double unchanged; logged as "getDouble".
   */
  public double getDouble(String columnName)
  {
    // This check and the wrap below must stay in this order: the context has to be in place before
    // wrapContext is asked for it.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 10000 and a getDoublex that returns at 10250 log TIME:[250]. The returned
    // double itself is not logged.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getDoublex(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // The caller of getDouble therefore sees the same runtime exception types a local
      // implementation would throw, not EJBException, whenever the container supplied such a
      // cause.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Only class and method names of the chosen frame are logged. File and line number from
        // the StackTraceElement are not used.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to savex with only the context. The boolean comes straight from the remote side
   * and is not checked here; logged as "save".
   */
  public boolean save()
  {
    // save takes no arguments, so the wrapped context is the only value sent to savex.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // The time for save covers only savex. The context wrapping just above is excluded, however
    // long it takes.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.savex(sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime failure inside savex surfaces as that exception, not as a false return. Callers
      // have to handle both a false result and a thrown exception.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The frame search runs after savex has finished or failed, so it reports the caller of
        // save, not anything on the remote side.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName and value to setBooleanx. Nothing is returned, so after the remote call only the
   * finally logging runs; logged as "setBoolean".
   */
  public void setBoolean(String columnName, boolean value)
  {
    // Setters go through the same context step as getters, so a value set here travels with the
    // context current at the time of this call.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The boolean value is passed as given. Nothing on this side records it, so later reads ask
      // the remote side through a getter.
      this.tcADV.setBooleanx(columnName, value, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // Rethrowing keeps the original EJBException, with its message and cause, for failures whose
      // cause is not a RuntimeException.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The label "setBoolean" in the log line is a fixed string written here, not read from the
        // stack, so it stays correct whichever frame the search picks.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName and value to setBytex; logged as "setByte".
   */
  public void setByte(String columnName, byte value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	// Each setter wraps the context again rather than sharing one wrapped String across calls,
    	// because the String is a local of this call.
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The byte value and columnName go to setBytex in the same order as the caller gave them,
      // followed by the wrapped context.
      this.tcADV.setBytex(columnName, value, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // Example: a remote failure wrapped in EJBException with a checked cause reaches the caller
      // of setByte as that EJBException, and the finally block still logs the attempt.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The first matching frame wins, so when UI code calls UI code that calls setByte, the
        // innermost UI class is the one logged.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName and value to setDoublex; logged as "setDouble".
   */
  public void setDouble(String columnName, double value)
  {
    // When setClientContext runs, it runs before the clock starts, so its cost never appears in
    // the TIME for setDouble.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // A void call: when setDoublex returns normally, the finally block runs, and then control
      // returns to the caller with nothing else to do.
      this.tcADV.setDoublex(columnName, value, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The scan ends at the first hit, so its cost depends on how deep the nearest UI frame
        // sits, up to the full stack length when there is none.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName and value to setFloatx; logged as "setFloat".
   */
  public void setFloat(String columnName, float value)
  {
    // The same context check as every other method; the delegate keeps no flag saying a context
    // was already set, so it asks ContextManager each time.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // NaN and infinite float values are not filtered here and go to setFloatx as given.
      this.tcADV.setFloatx(columnName, value, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // Only EJBException is caught, so a RuntimeException thrown directly by setFloatx already
      // reaches the caller without unwrapping.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        // This Exception object is created only for its stack trace and is dropped after the loop;
        // it is never logged itself.
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName and the int i to setIntx; logged as "setInt". The parameter name i is why the log
   * loop below uses j.
   */
  public void setInt(String columnName, int value)
  {
    // Unlike the other forwarding methods, setInt's log loop counts with j, but it walks the
    // frames in the same way.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 7000, setIntx returns at 7003, and TIME:[3] is logged under the label
    // setInt.
    long tmStart = System.currentTimeMillis();
    try
    {
      this.tcADV.setIntx(columnName, value, sessionId);
    }
    catch (EJBException ex)
    {
      // The cast is safe to perform because the instanceof test on the line before has already
      // checked the cause's type.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        for (int j = 0; (j < ste.length) && (stUI == null); j++) {
          if (ste[j].getClassName().contains(".ui.")) {
            stUI = ste[j];
          }
        }
        // The label setInt is logged even when setIntx threw, since this line sits in finally. A
        // failed call and a successful one look alike in this log apart from their time.
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName and value to setLongx; logged as "setLong".
   */
  public void setLong(String columnName, long value)
  {
    // The null test is the only condition for creating a context. A non-null context is used
    // whatever it contains.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The long value goes over as given; the delegate does no range check on it.
      this.tcADV.setLongx(columnName, value, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // This rethrow and the unwrapped throw above are the only ways an EJBException path leaves
      // setLong.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Frames from the platform or the container between the UI code and this class are skipped
        // by the scan, because their names lack ".ui.".
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName and value to setShortx; logged as "setShort".
   */
  public void setShort(String columnName, short value)
  {
    // The context step comes first in setShort, as in every forwarding method, before any argument
    // is touched.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // short values keep their type all the way to setShortx; there is no widening or narrowing
      // here.
      this.tcADV.setShortx(columnName, value, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // When the cause is not a RuntimeException, the caller catches EJBException itself, since
      // setShort declares no checked exceptions.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        // The argument array is allocated only when FINE is on, since this line is inside the
        // isLoggable block.
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to deletex with only the context. The boolean result is passed back unchanged;
   * logged as "delete".
   */
  public boolean delete()
  {
    // delete sends only the context, so which record is removed depends entirely on state already
    // held by the remote side.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // The timing for delete is taken the same way as for the setters, so the delete and save
    // entries in the log can be compared directly.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.deletex(sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime failure in deletex arrives as that exception rather than a false result, so the
      // caller sees either a boolean or an exception.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // If delete is called from UI code, the log names the UI method that asked for the delete,
        // which ties a slow delete to the screen that started it.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards key and the array rowVersion to initializex. The delegate neither reads nor changes rowVersion. Logged as
   * "initialize", which is distinct from "ADV_initialize" further down.
   */
  public void initialize(String key, byte[] rowVersion)
  {
    // initialize runs the same context step as the column getters and setters; it has no special
    // setup of its own.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // key goes before rowVersion, and the context goes last, matching initializex's parameter
      // order.
      this.tcADV.initializex(key, rowVersion, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // Failures during initialize follow the same rule as every other call: a runtime cause is
      // thrown on its own, anything else stays wrapped.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The search may find no UI frame at all when initialize is called during setup by non-UI
        // code, giving the NON-UI labels.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName and value to setTimestampx; a null value is passed on as null. Logged as "setTimestamp".
   */
  public void setTimestamp(String columnName, Timestamp value)
  {
    // Setting a Timestamp still requires a context, because setTimestampx receives the wrapped
    // context like every other call.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Timing starts only once the context is ready, so a Timestamp set after a slow context setup
    // still logs only the remote time.
    long tmStart = System.currentTimeMillis();
    try
    {
      this.tcADV.setTimestampx(columnName, value, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // The original EJBException is rethrown, not a new one, so its stack trace and message reach
      // the caller intact.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Frame names are compared as strings, so the scan loads no classes and works for frames
        // from any class loader.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getStringx and returns the String as received, null included; logged as
   * "getString".
   */
  public String getString(String columnName)
  {
    // getString is one of the getters whose null result is passed on as received. The null check a
    // caller needs happens after this method returns.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 400, getStringx returns at 415, and TIME:[15] is logged for getString.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getStringx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // Only the first cause is examined; a RuntimeException nested deeper inside a checked cause
      // is not unwrapped.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The loop index starts at 0, which is this getString frame itself; it does not match, so
        // the effective search starts one frame up.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getDatex; the java.sql.Date is returned as received. Logged as "getDate".
   */
  public Date getDate(String columnName)
  {
    // The context is prepared before every Date read, so each read runs under the context current
    // at that moment.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // The Date comes back from getDatex without any conversion here; the timing includes only that
    // call and the exception handling.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getDatex(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // Example: an EJBException caused by an UnsupportedOperationException gives getDate's caller
      // the UnsupportedOperationException directly.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // As in every method, the scan stops as soon as a UI frame is found, without looking at
        // the frames further out.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getTimex; the java.sql.Time is returned as received. Logged as "getTime".
   */
  public Time getTime(String columnName)
  {
    // getTime needs a context like every other read, even though it takes only a column name.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 9000 and getTimex returning at 9021 log TIME:[21] under getTime.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getTimex(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // The unwrap step means callers can catch the same RuntimeException subclasses here as from
      // a local implementation.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The UI frame found here is logged together with the method label getTime, so the log
        // pairs each remote read with its UI caller.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName and value to setTimex; logged as "setTime".
   */
  public void setTime(String columnName, Time value)
  {
    // setTime and setDate follow the same context step; neither of them reuses a context wrapped
    // by an earlier call.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The Time value is passed on unchanged, null included; the delegate adds no check of its
      // own.
      this.tcADV.setTimex(columnName, value, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // Because this method returns nothing, the only outcome a caller sees besides normal return
      // is this exception or an unwrapped cause.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Class names are compared as fully qualified names, so ".ui." can match in any package
        // segment, not only the last.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getTimestampx and returns the Timestamp as received; logged as "getTimestamp".
   */
  public Timestamp getTimestamp(String columnName)
  {
    // getTimestamp prepares a context on each call; consecutive reads of different columns each
    // wrap it again.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // The time recorded covers a single getTimestampx call; reading several columns gives one log
    // line per column.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getTimestampx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime exception from the remote read is thrown as is, so it reaches the caller with no
      // Timestamp returned.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The frame search costs nothing unless FINE is enabled, because this loop sits inside the
        // isLoggable test above.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName and the java.sql.Date value to setDatex; logged as "setDate".
   */
  public void setDate(String columnName, Date value)
  {
    // The context step comes before setDatex receives the value, so a missing context is created
    // before the value is sent.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 300 and setDatex returning at 306 log TIME:[6] under setDate.
    long tmStart = System.currentTimeMillis();
    try
    {
      this.tcADV.setDatex(columnName, value, sessionId);
    }
    catch (EJBException ex)
    {
      // For a void setter, an unwrapped RuntimeException is the only sign to the caller that
      // setDatex failed at run time.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // When several UI frames are present, only the innermost is logged; outer UI callers never
        // appear in this line.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to getErrorsx with only the context and returns its tcError array as received;
   * logged as "getErrors".
   */
  public tcError[] getErrors()
  {
    // getErrors sends only the context; which errors come back depends on what the remote side has
    // recorded under it.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Reading the error list is timed like any other call, so a slow error lookup shows up with
    // its own label.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getErrorsx(sessionId);
    }
    catch (EJBException ex)
    {
      // A failure while fetching the errors is itself thrown to the caller rather than turned into
      // an empty array.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Frames are examined in stack order, innermost first, the same as in every other method
        // here.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName and value to setStringx; a null value is passed on as null. Logged as "setString".
   */
  public void setString(String columnName, String value)
  {
    // setString creates a context when none is present before the String value is sent.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 100, setStringx returns at 140, and TIME:[40] is logged for setString.
    long tmStart = System.currentTimeMillis();
    try
    {
      this.tcADV.setStringx(columnName, value, sessionId);
    }
    catch (EJBException ex)
    {
      // Unwrapping here means an IllegalArgumentException raised for a bad column name or value
      // would reach the caller under that type, if the container wraps it as the cause.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The search result only affects the log text; it has no effect on the value sent or on
        // any exception thrown.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getByteArrayx and returns the array as received; logged as "getByteArray".
   */
  public byte[] getByteArray(String columnName)
  {
    // Byte arrays follow the same context and timing steps as the scalar getters.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The array from getByteArrayx is handed to the caller without copying, so the caller gets
      // exactly the object received.
      return this.tcADV.getByteArrayx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // Non-runtime causes keep the EJBException wrapper, so a caller handling byte array failures
      // may need to catch both kinds.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The search for a UI caller is the same for array and scalar methods; only the label in
        // the log line differs.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName and the flag isNull to setNullx; logged as "setNull".
   */
  public void setNull(String columnName, boolean isNull)
  {
    // setNull also wraps the context first, even though its boolean carries no column value.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The isNull flag is passed on unchanged; whether true or false clears the column is decided
      // by setNullx.
      this.tcADV.setNullx(columnName, isNull, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // As in the other setters, only an EJBException path can rethrow here; other exceptions have
      // already left the method.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // With FINE off, none of this scan runs, so setNull's normal cost is the context step plus
        // the remote call.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to isNullx and returns its boolean; logged as "isNull". The similar isCurrentlyNull
   * goes to a different remote method.
   */
  public boolean isNull(String columnName)
  {
    // isNull asks the remote side on each call; nothing about a column's null state is remembered
    // here.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 50 and isNullx returning at 52 log TIME:[2] under isNull.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.isNullx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // A RuntimeException cause is rethrown, so a failing isNull produces an exception rather
      // than a default false.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The scan logic is identical to the other methods; only the label isNull in the log line
        // tells the entries apart.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getDataTypex and returns its int unchanged; logged as "getDataType".
   */
  public int getDataType(String columnName)
  {
    // getDataType wraps the context like every other call, though it asks only about a column's
    // type.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The int type code from getDataTypex is returned without translation; its meaning is
      // defined by the remote side.
      return this.tcADV.getDataTypex(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // Rethrowing the EJBException keeps the container's view of the failure for causes that are
      // not runtime exceptions.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The first frame whose class name contains ".ui." ends the search, so deeper UI frames
        // never replace it.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentDatex. This is a separate remote method from getDatex, not a variant
   * of it on this side. Logged as "getCurrentDate".
   */
  public Date getCurrentDate(String columnName)
  {
    // getCurrentDate runs its own context step rather than sharing one with getDate, even when the
    // two are called back to back.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 8000 and getCurrentDatex returning at 8011 log TIME:[11] under
    // getCurrentDate.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getCurrentDatex(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // As in getDate, a RuntimeException cause is thrown in place of the wrapper, so both reads
      // fail the same way for the caller.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // If all frames are non-UI, the loop runs through the whole stack once and ends with stUI
        // null.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getSqlTextx and returns the String as received; logged as "getSqlText".
   */
  public String getSqlText(String columnName)
  {
    // getSqlText needs the same context as the value getters; the column name is the only other
    // argument.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The String from getSqlTextx is returned as received; no trimming or null check is applied
      // here.
      return this.tcADV.getSqlTextx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // The EJBException rethrown here carries whatever cause the container attached, checked or
      // null.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The stack walk runs after getSqlTextx has completed, so it describes the local call path
        // only.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to getRejectionsx with only the context and returns the tcError array as received;
   * logged as "getRejections".
   */
  public tcError[] getRejections()
  {
    // getRejections, like getErrors, sends only the context, so the result reflects state the
    // remote side holds under it.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Timing starts after the context step, as in getErrors, so the two calls log comparable
    // times.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getRejectionsx(sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime failure while reading rejections is thrown to the caller instead of being
      // reported as an empty result.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The scan stops at the first ".ui." class; later frames are not examined.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards tableName to setTableNamex; logged as "setTableName". The value is not held by the delegate,
   * so getTableName always asks the remote side again.
   */
  public void setTableName(String tableName)
  {
    // Setting the table name goes through the context step first, like every value setter.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // tableName goes to setTableNamex as given; no empty or null check is done on this side.
      this.tcADV.setTableNamex(tableName, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // When the cause is not a RuntimeException, the caller receives this EJBException, since
      // setTableName declares no checked exceptions.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Which UI method set the table name appears in the log through this search, next to the
        // label setTableName.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to getTableNamex with only the context; logged as "getTableName".
   */
  public String getTableName()
  {
    // getTableName sends only the context; it returns whatever the remote side currently reports.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 1200 and getTableNamex returning at 1203 log TIME:[3] under getTableName.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getTableNamex(sessionId);
    }
    catch (EJBException ex)
    {
      // The unwrap gives callers of getTableName the same exception types as callers of
      // setTableName.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Frames are searched from the current method outward, so the nearest UI caller is logged.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to okayToUpdatex with only the context and returns its boolean; logged as
   * "okayToUpdate".
   */
  public boolean okayToUpdate()
  {
    // okayToUpdate takes no arguments besides the context built here.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The boolean from okayToUpdatex is returned without any local check or caching.
      return this.tcADV.okayToUpdatex(sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime failure in the check reaches the caller as an exception, not as false.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The UI frame shown in the log is the one that asked whether an update is allowed.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to hasErrorx with only the context; logged as "hasError".
   */
  public boolean hasError()
  {
    // hasError asks the remote side each time, with the context prepared here as its only
    // argument.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 600 and hasErrorx returning at 601 log TIME:[1] under hasError.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.hasErrorx(sessionId);
    }
    catch (EJBException ex)
    {
      // A failure while checking for errors is itself thrown, so callers see an exception rather
      // than true or false.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The scan result affects only the log; hasError's return value does not depend on it.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentStringx; logged as "getCurrentString".
   */
  public String getCurrentString(String columnName)
  {
    // getCurrentString wraps the context separately from getString; no state links the two calls
    // on this side.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The String is returned as received from getCurrentStringx, null included.
      return this.tcADV.getCurrentStringx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // For non-runtime causes, the EJBException keeps its original stack trace for the caller.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Only one frame is chosen; the log does not show the full call path.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentIntx and returns its int unchanged; logged as "getCurrentInt".
   */
  public int getCurrentInt(String columnName)
  {
    // getCurrentInt prepares a context exactly as getInt does before calling a separate remote
    // method.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 4000 and getCurrentIntx returning at 4009 log TIME:[9] under getCurrentInt.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getCurrentIntx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // An unwrapped runtime exception means no int is returned; there is no default value on
      // failure.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The search works the same whether the caller is UI code or not; only the labels in the
        // log change.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to isInsertingx with only the context; logged as "isInserting".
   */
  public boolean isInserting()
  {
    // isInserting needs only the context, which this step makes sure exists.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The boolean comes straight from isInsertingx; the delegate keeps no record of whether an
      // insert is under way.
      return this.tcADV.isInsertingx(sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime failure while asking is thrown to the caller rather than read as false.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // If UI code asks isInserting, the log names that UI method; otherwise it shows the NON-UI
        // labels.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to isUpdatingx with only the context; logged as "isUpdating".
   */
  public boolean isUpdating()
  {
    // isUpdating follows the same context step as isInserting, with no shared state between them
    // here.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 3100 and isUpdatingx returning at 3102 log TIME:[2] under isUpdating.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.isUpdatingx(sessionId);
    }
    catch (EJBException ex)
    {
      // As with the other state queries, a RuntimeException cause is thrown directly.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The scan is repeated on every call; no UI frame is cached between calls.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards keyName to setKeyNamex; logged as "setKeyName". The delegate keeps no copy, so getKeyName
   * goes back to the remote side.
   */
  public void setKeyName(String keyName)
  {
    // setKeyName prepares the context before sending the key name, like setTableName.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // keyName goes to setKeyNamex unchanged; a null or empty name is not checked here.
      this.tcADV.setKeyNamex(keyName, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // Non-runtime failures leave this method as the original EJBException.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The UI method that set the key name appears in the log through this search.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to getKeyNamex with only the context; logged as "getKeyName".
   */
  public String getKeyName()
  {
    // getKeyName sends only the context and returns what the remote side reports.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 2500 and getKeyNamex returning at 2504 log TIME:[4] under getKeyName.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getKeyNamex(sessionId);
    }
    catch (EJBException ex)
    {
      // The unwrap keeps the exception type seen by getKeyName's caller the same as the remote
      // cause.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Frames that match ".ui." only further out are ignored once an inner frame matches.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to isDeletingx with only the context; logged as "isDeleting".
   */
  public boolean isDeleting()
  {
    // isDeleting wraps the context like the other state queries.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The boolean from isDeletingx is returned without change.
      return this.tcADV.isDeletingx(sessionId);
    }
    catch (EJBException ex)
    {
      // A failing state query throws rather than returning a default value.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Without a UI frame, the log entry for isDeleting carries the NON-UI labels.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to okayToInsertx with only the context; logged as "okayToInsert".
   */
  public boolean okayToInsert()
  {
    // okayToInsert builds the same context as okayToUpdate and okayToDelete, with no argument of
    // its own.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The answer comes only from okayToInsertx; nothing here combines it with other checks.
      return this.tcADV.okayToInsertx(sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime failure in the check reaches the caller as that exception.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The scan identifies which UI method asked whether an insert is allowed.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to okayToDeletex with only the context; logged as "okayToDelete".
   */
  public boolean okayToDelete()
  {
    // okayToDelete follows the same context step as the other okayTo checks.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 900 and okayToDeletex returning at 905 log TIME:[5] under okayToDelete.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.okayToDeletex(sessionId);
    }
    catch (EJBException ex)
    {
      // As in the other checks, the caller gets the RuntimeException cause rather than the
      // EJBException wrapper.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The first matching frame ends the loop through the stUI test in its condition.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to getSqlOperationx with only the context and returns the int unchanged; logged as
   * "getSqlOperation".
   */
  public int getSqlOperation()
  {
    // getSqlOperation sends only the context, so the int reflects the remote side's current state.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The int code is returned untranslated; this class gives it no meaning.
      return this.tcADV.getSqlOperationx(sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // An EJBException whose cause is not a RuntimeException leaves getSqlOperation unchanged.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The loop is the same frame search used throughout the class.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentByteArrayx and returns the array as received; logged as
   * "getCurrentByteArray".
   */
  public byte[] getCurrentByteArray(String columnName)
  {
    // getCurrentByteArray wraps its own context, separate from any earlier getByteArray call.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The array is returned as received from getCurrentByteArrayx, without copying.
      return this.tcADV.getCurrentByteArrayx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // The EJBException is rethrown as the same object when its cause is not a RuntimeException.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Only the class and method names of the nearest UI caller are logged, not the array
        // contents.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName and the array value to setByteArrayx; logged as "setByteArray".
   */
  public void setByteArray(String columnName, byte[] value)
  {
    // setByteArray prepares the context before handing the array to the remote call.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 0 offset aside, a setByteArrayx call taking 120 ms logs TIME:[120] under
    // setByteArray.
    long tmStart = System.currentTimeMillis();
    try
    {
      // The caller's array object is passed directly; this method makes no copy before the call.
      this.tcADV.setByteArrayx(columnName, value, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The frame search does not depend on the array's size; only the remote call's duration
        // does.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentDoublex; logged as "getCurrentDouble".
   */
  public double getCurrentDouble(String columnName)
  {
    // getCurrentDouble performs the same context step as getDouble before calling its own remote
    // method.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 1500 and getCurrentDoublex returning at 1513 log TIME:[13] under
    // getCurrentDouble.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getCurrentDoublex(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime cause is thrown directly, so no double value is returned on failure.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The search stops at the first UI frame found.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentLongx; logged as "getCurrentLong".
   */
  public long getCurrentLong(String columnName)
  {
    // getCurrentLong wraps the context freshly on each call.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The long is returned from getCurrentLongx unchanged.
      return this.tcADV.getCurrentLongx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // Non-runtime causes keep their EJBException wrapper on the way out.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The log line for getCurrentLong carries the same frame details as every other method.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to hasColumnx and returns its boolean; logged as "hasColumn".
   */
  public boolean hasColumn(String columnName)
  {
    // hasColumn needs a context even though it only asks about the column set.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The boolean from hasColumnx is returned as is; the delegate keeps no list of columns.
      return this.tcADV.hasColumnx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // A failure while asking about a column is thrown to the caller rather than read as false.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The UI frame found here is logged next to the label hasColumn.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to isCurrentlyNullx; logged as "isCurrentlyNull".
   */
  public boolean isCurrentlyNull(String columnName)
  {
    // isCurrentlyNull prepares a context exactly as isNull does.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The result comes from isCurrentlyNullx, not from isNullx, so the two checks can answer
      // differently.
      return this.tcADV.isCurrentlyNullx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime cause is thrown in place of the wrapper, as in isNull.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The scan stops once a ".ui." frame is found.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards data to loadDataSetDatax and returns nothing; logged as "loadDataSetData". The
   * tcDataSetData object is handed on as given, and this method neither reads nor changes it.
   */
  public void loadDataSetData(tcDataSetData data)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 10 and loadDataSetDatax returning at 85 log TIME:[75] under
    // loadDataSetData.
    long tmStart = System.currentTimeMillis();
    try
    {
      this.tcADV.loadDataSetDatax(data, sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime failure while loading is thrown to the caller as that exception.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Loading from non-UI code produces the NON-UI labels in the log.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to extractDataSetDatax with only the context and returns the tcDataSetData as
   * received; logged as "extractDataSetData".
   */
  public tcDataSetData extractDataSetData()
  {
    // extractDataSetData sends only the context; what comes back depends on the remote side's
    // current state.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // The timing covers only extractDataSetDatax, so the log shows how long the extraction took.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.extractDataSetDatax(sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime cause is thrown directly, so no tcDataSetData is returned on failure.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The scan names the UI method that asked for the extraction, if there is one.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards sourceSystem to setSourceSystemx; logged as "setSourceSystem".
   */
  public void setSourceSystem(String sourceSystem)
  {
    // setSourceSystem prepares the context before sending the value.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // sourceSystem goes to setSourceSystemx unchanged; the delegate does not keep a copy.
      this.tcADV.setSourceSystemx(sourceSystem, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // Non-runtime causes leave as the EJBException that was caught.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The search result is used only for the log text.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards to getSourceSystemx with only the context; logged as "getSourceSystem".
   */
  public String getSourceSystem()
  {
    // getSourceSystem asks the remote side each time, with only the context.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 700 and getSourceSystemx returning at 702 log TIME:[2] under
    // getSourceSystem.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getSourceSystemx(sessionId);
    }
    catch (EJBException ex)
    {
      // The caller sees the RuntimeException cause rather than the wrapper.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // Frames are searched innermost first, as everywhere in this class.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentBooleanx; logged as "getCurrentBoolean".
   */
  public boolean getCurrentBoolean(String columnName)
  {
    // getCurrentBoolean wraps its own context, separate from getBoolean.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The boolean from getCurrentBooleanx is returned unchanged.
      return this.tcADV.getCurrentBooleanx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // When the cause is not a RuntimeException, the original EJBException is rethrown.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The first UI frame found is logged with the label getCurrentBoolean.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentBytex; logged as "getCurrentByte".
   */
  public byte getCurrentByte(String columnName)
  {
    // getCurrentByte prepares the context before its remote call, as getByte does.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 2200 and getCurrentBytex returning at 2206 log TIME:[6] under
    // getCurrentByte.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getCurrentBytex(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime cause is thrown directly, so no byte is returned on failure.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // No matching frame leaves the NON-UI labels in the log.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentFloatx; logged as "getCurrentFloat".
   */
  public float getCurrentFloat(String columnName)
  {
    // getCurrentFloat performs the usual context step.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The float is returned as received, including NaN or infinite values.
      return this.tcADV.getCurrentFloatx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // Non-runtime causes leave with the EJBException wrapper.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The search stops at the first ".ui." frame.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentShortx; logged as "getCurrentShort".
   */
  public short getCurrentShort(String columnName)
  {
    // getCurrentShort wraps the context freshly on each call.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The short is returned from getCurrentShortx without widening or narrowing.
      return this.tcADV.getCurrentShortx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime cause is thrown in place of the wrapper.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The frame chosen is the nearest UI caller, if any.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentSqlTextx; logged as "getCurrentSqlText".
   */
  public String getCurrentSqlText(String columnName)
  {
    // getCurrentSqlText prepares its own context, separate from getSqlText.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 3300 and getCurrentSqlTextx returning at 3318 log TIME:[18] under
    // getCurrentSqlText.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getCurrentSqlTextx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime failure is thrown to the caller as that exception.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The scan works the same as in getSqlText; only the log label differs.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentTimex; logged as "getCurrentTime".
   */
  public Time getCurrentTime(String columnName)
  {
    // getCurrentTime performs the usual context step before calling its own remote method.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    long tmStart = System.currentTimeMillis();
    try
    {
      // The Time is returned as received from getCurrentTimex.
      return this.tcADV.getCurrentTimex(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // Non-runtime causes leave as the caught EJBException.
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The loop stops once stUI is set.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentTimestampx; logged as "getCurrentTimestamp".
   */
  public Timestamp getCurrentTimestamp(String columnName)
  {
    // getCurrentTimestamp wraps the context freshly, separate from getTimestamp.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 6000 and getCurrentTimestampx returning at 6007 log TIME:[7] under
    // getCurrentTimestamp.
    long tmStart = System.currentTimeMillis();
    try
    {
      return this.tcADV.getCurrentTimestampx(columnName, sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime cause is thrown directly, so no Timestamp is returned on failure.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The nearest UI frame, if any, is logged with the label getCurrentTimestamp.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Forwards u, s and b to ADV_initializex in that order, with the context last; logged as
   * "ADV_initialize". This is the only forwarding method with three caller arguments.
   */
  public void ADV_initialize(String u, String s, byte[] b)
  {
    // ADV_initialize goes through the same context step as initialize, although the two call
    // different remote methods.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String sessionId = null;
    try
    {
    	sessionId = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Example: tmStart 100 and ADV_initializex returning at 160 log TIME:[60] under
    // ADV_initialize.
    long tmStart = System.currentTimeMillis();
    try
    {
      this.tcADV.ADV_initializex(u, s, b, sessionId);
    }
    catch (EJBException ex)
    {
      // A runtime failure during this initialization reaches the caller as that exception.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger dbgLog = Logger.getLogger("oracle.iam.clientperf");
      if (dbgLog.isLoggable(Level.FINE))
      {
        StackTraceElement[] ste = new Exception().getStackTrace();
        StackTraceElement stUI = null;
        // The scan identifies the UI method that started the initialization, if there is one.
        for (int i = 0; (i < ste.length) && (stUI == null); i++) {
          if (ste[i].getClassName().contains(".ui.")) {
            stUI = ste[i];
          }
        }
        dbgLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "ADV_initialize", "tcADV", (stUI != null) ? stUI.getClassName() : "NON-UI Class", (stUI != null) ? stUI.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmStart) });
      }
    }
  }
  
  /**
   * Replaces the remote reference used by every later forwarding call. The value set here is not
   * serialized; after deserialization readObject replaces it with the bean factory's instance.
   */
  public void settcADV(tcADVExtended adv)
  {
    this.tcADV = adv;
  }
  
  /**
   * Called by Java serialization when a delegate is read back. The only field is transient, so
   * defaultReadObject restores no values, but it still has to run first to keep the stream in
   * step.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    // The reference is fetched again from SpringBeanFactory by the name tcADVEJB. A delegate first
    // built with JNDI or settcADV therefore comes back bound to that bean instead.
    this.tcADV = SpringBeanFactory.getBean("tcADVEJB", tcADVExtended.class);
  }
}
