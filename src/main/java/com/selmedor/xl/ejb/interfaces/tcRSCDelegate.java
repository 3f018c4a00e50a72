/*
 * Client-side proxy for tcRSC that does no data work of its own: each overridden method forwards
 * to the matching x-suffixed method of a tcRSCExtended remote and adds a wrapped context string as
 * the last argument. The only state the methods share is the transient tcRSC reference, which
 * comes from a JNDI lookup in one constructor, from settcRSC, or from the Spring bean factory in
 * readObject after deserialization. Each forwarding method runs the same steps in the same order:
 * make sure a client context exists, wrap it, start a clock, call the remote, turn an EJBException
 * with an unchecked cause into that cause, and in a finally block log the elapsed time at FINE.
 * The log record names the first calling frame whose class name contains ".ui.", or NON-UI
 * placeholders when there is none.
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
 * Declared Serializable while its only field is transient, so a serialized instance carries no
 * remote reference and readObject has to supply a new one before any method can forward.
 */
public class tcRSCDelegate
  implements tcRSC, Serializable
{
  /**
   * Remote object that every forwarding method calls through. No method checks it for null, so it
   * must be set by the JNDI constructor, settcRSC or readObject before the first call; otherwise
   * that call ends in a NullPointerException raised inside the try, which still reaches the
   * finally block and its timing log.
   */
  private transient tcRSCExtended tcRSC;
  
  /**
   * Leaves tcRSC null. An instance built this way can only forward once settcRSC has given it a
   * remote.
   */
  public tcRSCDelegate()
    throws NoSuchServiceException
  {}
  
  /**
   * Resolves the remote bean through the given JndiTemplate and stores it in tcRSC. A
   * NamingException from either lookup branch is rethrown as NoSuchServiceException with the
   * naming error kept as its cause, so the constructor never returns a delegate without a remote.
   */
  public tcRSCDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the lookup uses the remote interface name, and the result goes through
      // PortableRemoteObject.narrow. This is the RMI-IIOP way to turn a remote stub into a
      // tcRSCExtended, where a plain Java cast might not succeed on such a stub.
      if (OIMPlatformFactory.isWebSphere()) {
        this.tcRSC = ((tcRSCExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcRSCRemote"), tcRSCExtended.class));
      } else {
        // Other servers use the longer mapped name and the typed lookup of JndiTemplate. That
        // lookup checks the found object against tcRSCExtended and reports a mismatch as a
        // NamingException, which the catch below also turns into NoSuchServiceException.
        this.tcRSC = jndiTemplate.lookup("ejb.stateful.tcRSC#com.selmedor.xl.ejb.interfaces.tcRSCRemote", tcRSCExtended.class);
      }
    }
    catch (NamingException e)
    {
      // The original NamingException stays reachable as the cause, which keeps the failing JNDI
      // name visible to whoever handles the service error.
      throw new NoSuchServiceException(e);
    }
  }
  
  /**
   * Reads a boolean for columnName through the remote's getBooleanx. Every forwarding method in
   * the class repeats the steps commented inside this one, so these notes also explain the methods
   * below.
   */
  @Override
  public boolean getBoolean(String columnName)
  {
    // The client context is set up only when the thread has none. A context the caller already
    // holds is therefore left as it is, and that context is the one wrapped below.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null so that a failed wrap does not stop the call. In that case the remote still
    // receives the request, with a null context string as its last argument.
    String wrappedContext = null;
    try
    {
      // Wrapping runs on every call rather than once per delegate, so if the thread's context
      // changes between two calls, the second call sends the new one.
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // A wrapping failure is printed to standard error and swallowed. The method goes on to the
      // remote call instead of throwing.
      e.printStackTrace();
    }
    // The clock starts only after the context steps, so their cost is not part of the logged TIME.
    long startTime = System.currentTimeMillis();
    try
    {
      // The column name and the wrapped context go to the remote as given, and the boolean it
      // returns is handed back unchanged.
      return this.tcRSC.getBooleanx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      // EJBException is itself a RuntimeException, so neither throw here needs a throws clause.
      // When the cause is unchecked, the caller gets that cause directly. For example, an
      // IllegalArgumentException wrapped by the container surfaces as IllegalArgumentException,
      // and the EJBException layer is dropped.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      // A null cause, a checked cause or an Error cause fails the instanceof test, so the
      // EJBException itself is rethrown. Exceptions of any other type never enter this catch and
      // propagate as they are, but the finally block still times them.
      throw ex;
    }
    finally
    {
      // The finally block runs on a normal return and on every throw, so a failed remote call is
      // logged with its elapsed time just like a successful one.
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      // The stack walk below runs only when FINE is enabled for this logger, which keeps its cost
      // off ordinary calls.
      if (perf.isLoggable(Level.FINE))
      {
        // A new exception is built only to read the current stack. Its first frame is this method
        // in tcRSCDelegate, whose package has no "ui" segment, so the scan never matches the
        // delegate itself and moves on to the callers.
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        // The loop stops at the first match or at the end of the array. Example: the frames
        // tcRSCDelegate.getBoolean, pkg.ui.Form.load and pkg.ui.Main.run give no match at index 0
        // and a match at index 1. The cause is then Form.load, and Main.run is never examined.
        while (index < stackElement.length && cause == null)
        {
          // This is a plain substring test on the fully qualified class name. pkg.ui.Form and
          // pkg.ui.sub.View match. pkg.uix.Form does not, and neither does a class in a top-level
          // package named ui, because no dot comes before ui.
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        // The five array entries fill placeholders {0} to {4}: the method label, the fixed text
        // "tcRSC", the caller's class and method (or the NON-UI placeholders), and the elapsed
        // milliseconds. The time is read here, after the stack scan, so it covers the remote call
        // plus the scan. With startTime 1000 and the clock now at 1042, TIME shows 42.
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the byte that getBytex reports for columnName. The context, timing and unwrapping
   * around the call work exactly as in getBoolean, and the log label is getByte.
   */
  @Override
  public byte getByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRSC.getBytex(columnName, wrappedContext);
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
      // The level checked here is the one configured for the logger named oracle.iam.clientperf.
      // Setting that single logger to FINE therefore turns on timing records for every method of
      // this class at once.
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads a short for columnName through getShortx. The returned value passes through without any
   * range check or conversion in this class.
   */
  @Override
  public short getShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // If getShortx throws, no value is produced, and the catch below decides which exception
      // type the caller sees.
      return this.tcRSC.getShortx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the int that getIntx gives for columnName, and logs under the label getInt when FINE
   * timing is enabled.
   */
  @Override
  public int getInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRSC.getIntx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      // Worked case: the container throws an EJBException whose cause is a NullPointerException.
      // The test is true, so the NullPointerException is thrown on its own, and the caller's catch
      // clauses must be written for that type, not for EJBException.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads a long for columnName via getLongx. Nothing is cached here, so two calls for the same
   * column make two separate remote calls.
   */
  @Override
  public long getLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRSC.getLongx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        // When no frame matches, both caller slots get the fixed texts "NON-UI Class" and "NON-UI
        // Method". This is the case for calls made from batch or server code whose packages have
        // no ui segment.
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the float from getFloatx for columnName, unchanged and with no rounding applied.
   */
  @Override
  public float getFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRSC.getFloatx(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      // Only one level of cause is examined. If the cause is another EJBException, it is itself a
      // RuntimeException, so that inner exception is thrown as it is, with its own cause still
      // wrapped inside.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads a double for columnName through getDoublex, wrapped in the same context set-up and
   * timing as the other getters.
   */
  @Override
  public double getDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return this.tcRSC.getDoublex(columnName, wrappedContext);
    }
    catch (EJBException ex)
    {
      // A checked cause such as an IOException fails this test, so the caller receives the
      // EJBException and has to call getCause to reach the IOException.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls savex with only the wrapped context and returns its boolean as received. This delegate
   * keeps none of the values passed to the set methods, so whatever savex works on is held on the
   * remote side.
   */
  @Override
  public boolean save()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // No column data travels with this call. The outcome depends entirely on earlier calls made
      // against the same remote reference held in tcRSC.
      return this.tcRSC.savex(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends columnName and value to setBooleanx, with the wrapped context last. Nothing comes back,
   * so a caller learns of a failure only through an exception, and the catch block decides which
   * type that is.
   */
  @Override
  public void setBoolean(String columnName, boolean value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The order is column, value, context, matching how every setter in this class builds its
      // remote call.
      this.tcRSC.setBooleanx(columnName, value, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards the byte value for columnName to setBytex. No range or null-column check is made here
   * before the remote call.
   */
  @Override
  public void setByte(String columnName, byte value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // A failure before this line, in context wrapping, does not prevent the call. The remote
      // then gets a null context string.
      this.tcRSC.setBytex(columnName, value, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Hands the double value for columnName to setDoublex. The log label written for this call is
   * setDouble.
   */
  @Override
  public void setDouble(String columnName, double value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      this.tcRSC.setDoublex(columnName, value, wrappedContext);
    }
    catch (EJBException ex)
    {
      // A RuntimeException thrown by the remote on invalid input reaches the caller as that
      // exception once the EJBException around it is removed.
      if ((ex.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)ex.getCause());
      }
      throw ex;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Passes the float value for columnName to setFloatx, after making sure the thread has a client
   * context.
   */
  @Override
  public void setFloat(String columnName, float value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      this.tcRSC.setFloatx(columnName, value, wrappedContext);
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
      // The logger is fetched again on every call rather than kept in a field, so a level change
      // made at runtime applies from the next call on.
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards the int value for columnName to setIntx. Like the other setters, it returns nothing
   * and keeps no local copy of the value.
   */
  @Override
  public void setInt(String columnName, int value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // A successful return only means the remote call did not throw. This method gives no further
      // status to the caller.
      this.tcRSC.setIntx(columnName, value, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Passes the long value for columnName to setLongx, with the same context, timing and unwrapping
   * steps as the other setters.
   */
  @Override
  public void setLong(String columnName, long value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // startTime is a wall-clock reading, so a system clock adjustment during the call can make the
    // logged TIME too large, or negative.
    long startTime = System.currentTimeMillis();
    try
    {
      this.tcRSC.setLongx(columnName, value, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends the short value for columnName to setShortx. The log records for this method carry the
   * label setShort.
   */
  @Override
  public void setShort(String columnName, short value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // No check here ties the value's type to the column. Any mismatch is for the remote to
      // report through an exception.
      this.tcRSC.setShortx(columnName, value, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls deletex with only the wrapped context and returns its boolean unchanged. As with save,
   * the object it acts on is whatever the remote reference holds, not anything stored in this
   * delegate.
   */
  @Override
  public boolean delete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // No key is passed in this call. It relies on the state built up on the remote through
      // earlier calls on the same tcRSC reference.
      return this.tcRSC.deletex(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards key and rowVersion to initializex in that order, then the context. The byte array
   * goes to the remote call as it is, with no length or null check in this class.
   */
  @Override
  public void initialize(String key, byte[] rowVersion)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Since the method is void, a remote failure shows up only as the exception passed on by the
      // catch below.
      this.tcRSC.initializex(key, rowVersion, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Hands the Timestamp value for columnName to setTimestampx. No null check is made on value
   * here; it is passed on exactly as the caller supplied it.
   */
  @Override
  public void setTimestamp(String columnName, Timestamp value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The timestamp object is given to the remote call as received; this class does not convert
      // it or adjust its time zone.
      this.tcRSC.setTimestampx(columnName, value, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the String that getStringx gives for columnName. A null result from the remote reaches
   * the caller as null, since nothing here substitutes a default.
   */
  @Override
  public String getString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The return expression is evaluated before the finally block runs. The logged time
      // therefore includes the full remote round trip for this string.
      return this.tcRSC.getStringx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads a java.sql.Date for columnName through getDatex and returns it as received.
   */
  @Override
  public Date getDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // A null date from the remote is passed straight through. Callers must check for it
      // themselves.
      return this.tcRSC.getDatex(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the java.sql.Time that getTimex reports for columnName, wrapped in the usual context
   * and timing steps.
   */
  @Override
  public Time getTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The result is handed back with no truncation or time zone change in this class.
      return this.tcRSC.getTimex(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Passes the Time value for columnName to setTimex. Nothing is returned, and nothing is stored
   * locally.
   */
  @Override
  public void setTime(String columnName, Time value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // A null value is not intercepted here. Whether it is accepted is decided by setTimex on the
      // remote.
      this.tcRSC.setTimex(columnName, value, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads a Timestamp for columnName via getTimestampx, the counterpart of setTimestamp above.
   */
  @Override
  public Timestamp getTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Each read is a fresh remote call, so a value written with setTimestamp is seen here only
      // if the remote kept it.
      return this.tcRSC.getTimestampx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards the java.sql.Date value for columnName to setDatex, after the context and before the
   * timing log.
   */
  @Override
  public void setDate(String columnName, Date value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The value argument sits between the column name and the context, the same position used by
      // all the typed setters.
      this.tcRSC.setDatex(columnName, value, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the tcError array from getErrorsx. It takes no column, so it reflects the state on the
   * remote reference rather than a single field.
   */
  @Override
  public tcError[] getErrors()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The array is handed back as received. An empty or null array reaches the caller as it is,
      // since nothing here checks it.
      return this.tcRSC.getErrorsx(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends the String value for columnName to setStringx. Neither the length nor the content of the
   * text is checked before the call.
   */
  @Override
  public void setString(String columnName, String value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // An empty string and a null are both passed through as given. Telling them apart is left to
      // the remote.
      this.tcRSC.setStringx(columnName, value, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the byte array that getByteArrayx yields for columnName. It is neither copied nor
   * checked in this class before the caller gets it.
   */
  @Override
  public byte[] getByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The logged time for this call includes moving the array back from the remote, so large
      // arrays show larger TIME values.
      return this.tcRSC.getByteArrayx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Passes columnName and the isNull flag to setNullx. Both true and false are forwarded; this
   * class does not treat either one specially.
   */
  @Override
  public void setNull(String columnName, boolean isNull)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The flag is a plain boolean, so unlike the object setters there is no null argument case
      // here.
      this.tcRSC.setNullx(columnName, isNull, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Asks isNullx whether columnName holds a null and returns its boolean unchanged.
   */
  @Override
  public boolean isNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // This is a fresh remote call each time, so the answer reflects the remote's state at the
      // moment of the call.
      return this.tcRSC.isNullx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the int data type code from getDataTypex for columnName. No mapping of the code
   * happens in this class.
   */
  @Override
  public int getDataType(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The integer is returned as received, so any meaning given to specific codes comes from the
      // remote side and its callers.
      return this.tcRSC.getDataTypex(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the Date from getCurrentDatex for columnName. Apart from calling the current-prefixed
   * remote method, it works the same way as getDate.
   */
  @Override
  public Date getCurrentDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Only the remote method differs from getDate; the context, timing and unwrapping steps are
      // identical.
      return this.tcRSC.getCurrentDatex(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the String that getSqlTextx yields for columnName, passed straight through.
   */
  @Override
  public String getSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Whatever text comes back is returned without any escaping or trimming in this class.
      return this.tcRSC.getSqlTextx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the tcError array from getRejectionsx. Like getErrors, it takes only the context, so
   * its result depends on the remote's current state.
   */
  @Override
  public tcError[] getRejections()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The returned array is not merged with getErrors or filtered in any way; each of the two
      // methods makes its own remote call.
      return this.tcRSC.getRejectionsx(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards tableName to setTableNamex. The name is not checked or normalised here before it
   * leaves the client.
   */
  @Override
  public void setTableName(String tableName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // This delegate keeps no copy of the table name. getTableName below has to ask the remote
      // again.
      this.tcRSC.setTableNamex(tableName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads the table name back through getTableNamex. It returns whatever the remote reports, which
   * need not be the last value passed to setTableName on this client if the remote changed it.
   */
  @Override
  public String getTableName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // A null name from the remote is returned as null; nothing here supplies a default table.
      return this.tcRSC.getTableNamex(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the boolean from okayToUpdatex unchanged. This class adds no rule of its own on
   * whether an update may proceed.
   */
  @Override
  public boolean okayToUpdate()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Only the wrapped context is sent, so the answer comes entirely from state already held on
      // the remote side.
      return this.tcRSC.okayToUpdatex(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Asks hasErrorx and returns its boolean unchanged. It makes a separate remote call from
   * getErrors, so the two results are not read at the same moment.
   */
  @Override
  public boolean hasError()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // There is no local error state; each call goes back to the remote.
      return this.tcRSC.hasErrorx(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the String from getCurrentStringx for columnName. It is the current-prefixed
   * counterpart of getString, and the forwarding around it is the same.
   */
  @Override
  public String getCurrentString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Nothing here compares this value with getString's result; each method makes its own remote
      // call.
      return this.tcRSC.getCurrentStringx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the int from getCurrentIntx for columnName, forwarded with the usual context and
   * timing.
   */
  @Override
  public int getCurrentInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The int comes back unchanged, with no range check in this class.
      return this.tcRSC.getCurrentIntx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the boolean from isInsertingx. Together with isUpdating and isDeleting, it reports
   * state that lives on the remote, since this delegate tracks no operation of its own.
   */
  @Override
  public boolean isInserting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The three is-methods make three separate remote calls, so reading all of them costs three
      // round trips and three timing records.
      return this.tcRSC.isInsertingx(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the boolean from isUpdatingx unchanged, under the log label isUpdating.
   */
  @Override
  public boolean isUpdating()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // A remote failure during this check is passed on through the same unwrapping rules as every
      // other call.
      return this.tcRSC.isUpdatingx(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards keyName to setKeyNamex. The delegate keeps no copy, so getKeyName has to ask the
   * remote.
   */
  @Override
  public void setKeyName(String keyName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // No null or empty check is made on keyName before the remote call.
      this.tcRSC.setKeyNamex(keyName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads the key name back from getKeyNamex and returns it exactly as the remote reports it.
   */
  @Override
  public String getKeyName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Like every getter here, this goes to the remote on each call rather than reading a local
      // field.
      return this.tcRSC.getKeyNamex(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the boolean from isDeletingx, the last of the three operation checks, with no local
   * state involved.
   */
  @Override
  public boolean isDeleting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The log label for this call is isDeleting, which lets its time be told apart from
      // isInserting and isUpdating.
      return this.tcRSC.isDeletingx(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the boolean from okayToInsertx. As with okayToUpdate, this class applies no rule of
   * its own.
   */
  @Override
  public boolean okayToInsert()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The check is done remotely, so its cost shows in the TIME field like any other call.
      return this.tcRSC.okayToInsertx(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the boolean from okayToDeletex unchanged. The delete method above does not call this
   * check; each is a separate remote call.
   */
  @Override
  public boolean okayToDelete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Only the wrapped context is sent; what counts as okay is decided by the remote.
      return this.tcRSC.okayToDeletex(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the int operation code from getSqlOperationx. No mapping is done in this class, so
   * callers compare it with codes defined elsewhere.
   */
  @Override
  public int getSqlOperation()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The code is read fresh on each call and is not kept between calls.
      return this.tcRSC.getSqlOperationx(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the byte array from getCurrentByteArrayx for columnName. It is the current-prefixed
   * counterpart of getByteArray, forwarded the same way.
   */
  @Override
  public byte[] getCurrentByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The array is handed back without copying or checking it in this class.
      return this.tcRSC.getCurrentByteArrayx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Passes the byte array value for columnName to setByteArrayx. A null or empty array is sent as
   * it is.
   */
  @Override
  public void setByteArray(String columnName, byte[] value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The array travels in the remote call together with the column name, followed by the
      // context.
      this.tcRSC.setByteArrayx(columnName, value, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the double from getCurrentDoublex for columnName with no rounding in this class.
   */
  @Override
  public double getCurrentDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Only the remote method name distinguishes this from getDouble; all surrounding steps are
      // the same.
      return this.tcRSC.getCurrentDoublex(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the long from getCurrentLongx for columnName, under the log label getCurrentLong.
   */
  @Override
  public long getCurrentLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // A runtime failure on the remote comes back through the unwrapping step, so the caller sees
      // its original type rather than EJBException.
      return this.tcRSC.getCurrentLongx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Asks hasColumnx whether columnName exists and returns its boolean. No list of columns is kept
   * on the client, so each check is a remote round trip.
   */
  @Override
  public boolean hasColumn(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // A null columnName is sent as it is; how it is answered is up to the remote.
      return this.tcRSC.hasColumnx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the boolean from isCurrentlyNullx for columnName. It is the current-prefixed
   * counterpart of isNull, making its own separate remote call.
   */
  @Override
  public boolean isCurrentlyNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The flag is read fresh on each call and never cached.
      return this.tcRSC.isCurrentlyNullx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends the whole tcDataSetData object to loadDataSetDatax, together with the context. This
   * delegate does not look inside the data or keep it.
   */
  @Override
  public void loadDataSetData(tcDataSetData data)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The data object goes out in a single call. Its size therefore shows up directly in the
      // logged time for loadDataSetData.
      this.tcRSC.loadDataSetDatax(data, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the tcDataSetData built by extractDataSetDatax. It is the counterpart of
   * loadDataSetData, and the result is handed back as received.
   */
  @Override
  public tcDataSetData extractDataSetData()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // A null result is passed through unchanged; nothing here builds an empty data set in its
      // place.
      return this.tcRSC.extractDataSetDatax(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards sourceSystem to setSourceSystemx. No copy is kept on the client, so getSourceSystem
   * has to ask the remote.
   */
  @Override
  public void setSourceSystem(String sourceSystem)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The value is not validated here and goes to the remote exactly as the caller passed it.
      this.tcRSC.setSourceSystemx(sourceSystem, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Reads the source system string back through getSourceSystemx and returns it unchanged.
   */
  @Override
  public String getSourceSystem()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // Each read is a remote call, so the result reflects what the remote holds when this method
      // runs.
      return this.tcRSC.getSourceSystemx(wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the boolean from getCurrentBooleanx for columnName, the current-prefixed counterpart
   * of getBoolean.
   */
  @Override
  public boolean getCurrentBoolean(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The context, timing and unwrapping steps match getBoolean; only the remote method name and
      // the log label differ.
      return this.tcRSC.getCurrentBooleanx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the byte from getCurrentBytex for columnName, passed through without conversion.
   */
  @Override
  public byte getCurrentByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // This is a separate remote call from getByte; nothing links the two results.
      return this.tcRSC.getCurrentBytex(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the float from getCurrentFloatx for columnName, logged under getCurrentFloat.
   */
  @Override
  public float getCurrentFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // No rounding or range check is done on the float before it is returned.
      return this.tcRSC.getCurrentFloatx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the short from getCurrentShortx for columnName, unchanged.
   */
  @Override
  public short getCurrentShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The short travels back as a primitive and is returned directly to the caller.
      return this.tcRSC.getCurrentShortx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the String from getCurrentSqlTextx for columnName, the current-prefixed counterpart of
   * getSqlText.
   */
  @Override
  public String getCurrentSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The text comes back as received, with no escaping or trimming in this class.
      return this.tcRSC.getCurrentSqlTextx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the Time from getCurrentTimex for columnName. A null result reaches the caller as
   * null.
   */
  @Override
  public Time getCurrentTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The Time object is returned as the remote call delivered it.
      return this.tcRSC.getCurrentTimex(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns the Timestamp from getCurrentTimestampx for columnName, under the log label
   * getCurrentTimestamp.
   */
  @Override
  public Timestamp getCurrentTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // As with every getter, the value is read from the remote on each call and never kept here.
      return this.tcRSC.getCurrentTimestampx(columnName, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards name, value and the data array to RSC_initializex in that order, then the context.
   * None of the three is checked or kept in this class.
   */
  @Override
  public void RSC_initialize(String name, String value, byte[] data)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String wrappedContext = null;
    try
    {
      wrappedContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      // The three arguments come before the context, so this remote method takes four parameters.
      this.tcRSC.RSC_initializex(name, value, data, wrappedContext);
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
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE))
      {
        StackTraceElement[] stackElement = new Exception().getStackTrace();
        int index = 0;
        StackTraceElement cause = null;
        while (index < stackElement.length && cause == null)
        {
          if (stackElement[index].getClassName().contains(".ui.")) {
            cause = stackElement[index];
          }
          index++;
        }
        // The label RSC_initialize is written into the log as it is, so timing records for this
        // method can be told apart from those of initialize.
        perf.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "RSC_initialize", "tcRSC", cause != null ? cause.getClassName() : "NON-UI Class", cause != null ? cause.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Replaces the remote reference with remote, with no null check. This is the only way an
   * instance made by the no-arg constructor gets a remote. Nothing else is called on the previous
   * reference, and because the field is transient, the value set here does not survive
   * serialization.
   */
  public void settcRSC(tcRSCExtended remote)
  {
    // The assignment is not synchronised, so a thread already running a forwarding method may
    // still be using the old reference.
    this.tcRSC = remote;
  }
  
  /**
   * Java serialization calls this private hook while reading an instance back. The remote fetched
   * from SpringBeanFactory under the bean name tcRSCEJB need not be the same remote the instance
   * used before it was written out.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // defaultReadObject has to come first to keep the stream in step. This class has no
    // non-transient fields, so the call mainly consumes the default field data and leaves tcRSC
    // null until the next line.
    in.defaultReadObject();
    // The remote reference is transient, so fetch it again after deserialization
    this.tcRSC = SpringBeanFactory.getBean("tcRSCEJB", tcRSCExtended.class);
  }
}
