/*
 * Exposes the tcORF operations to client code by forwarding each call to a remote tcORFExtended
 * bean, whose methods take the same arguments plus a context string and end in "x". Every
 * forwarding method runs one fixed sequence: make sure a client context exists, turn it into a
 * string with ContextManager.wrapContext, time the remote call, unwrap an EJBException whose cause
 * is a RuntimeException, and in a finally block write a FINE-level timing record naming the first
 * calling frame from a ".ui." package. The only state is the remote reference, set by the JNDI
 * constructor or settcORF. It is transient, so deserialization fetches it again from the Spring
 * bean factory.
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
 * Serializable lets the delegate be stored in serialized client state; only the object's identity
 * travels, because its single field is transient and is rebuilt in readObject.
 */
public class tcORFDelegate
  implements tcORF, Serializable
{
  /**
   * Remote bean that every public method forwards to; being transient it is skipped by
   * serialization and restored in readObject. It stays null after the no-argument constructor, and
   * any forwarding call made in that state fails with a NullPointerException inside the try block.
   * That exception is not an EJBException, so it propagates unchanged while the finally block
   * still writes its timing record.
   */
  private transient tcORFExtended tcORF;
  
  /**
   * Creates a delegate with no remote reference, so settcORF must be called before any forwarding
   * method is used.
   */
  public tcORFDelegate()
    throws NoSuchServiceException
  {}
  
  /**
   * Looks up the remote bean through the given JndiTemplate, choosing the JNDI name and lookup
   * style by application server, and keeps it for all later calls on this delegate.
   */
  public tcORFDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the lookup uses the plain interface name and the result is converted with
      // PortableRemoteObject.narrow, the RMI-IIOP way to turn a looked-up stub into the interface
      // type, rather than with a plain Java cast.
      if (OIMPlatformFactory.isWebSphere()) {
        tcORF = ((tcORFExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcORFRemote"), tcORFExtended.class));
      } else {
        // On other servers the name has the bean name, "#", then the remote interface, and the
        // typed JndiTemplate lookup checks the result against tcORFExtended itself, so no narrow
        // or cast is needed.
        tcORF =
        
          jndiTemplate.lookup("ejb.stateful.tcORF#com.selmedor.xl.ejb.interfaces.tcORFRemote", tcORFExtended.class);
      }
    }
    catch (NamingException localNamingException)
    {
      // A failed lookup on either branch is reported as NoSuchServiceException with the
      // NamingException as its cause, so callers handle one exception type whatever the server;
      // the constructor then throws and no delegate is returned.
      throw new NoSuchServiceException(localNamingException);
    }
  }
  
  /**
   * Reads a boolean column by forwarding to getBooleanx. This method shows in full the sequence
   * that every forwarding method below repeats line for line, differing only in the remote method
   * called, its arguments, its return type and the method-name label in the timing record.
   */
  @Override
  public boolean getBoolean(String columnName) {
    // A client context must exist before wrapContext runs, so one is created here only when
    // ContextManager reports none; an existing context is left as it is.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null so that, if wrapContext throws, the remote call still goes ahead with a null
    // context string; the failure is only printed to standard error, not rethrown.
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Taken after the context is prepared, so the logged time covers the remote call, any
    // exception unwrapping and the stack walk in the finally block, but not context setup. It is
    // wall-clock milliseconds: a start of 1000 and a reading of 1250 in the log statement give
    // TIME:[250].
    long startTime = System.currentTimeMillis();
    try {
      // The return value is computed before the finally block runs, so the timing record is
      // written after the remote answer has arrived and cannot change what is returned.
      return this.tcORF.getBooleanx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      // An EJBException from the remote call may carry the real failure as its cause; a
      // RuntimeException cause is thrown on its own so callers see that error directly. A null
      // cause fails the instanceof test and, like a checked cause, leaves the EJBException itself
      // to be rethrown on the next line.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      // Rethrowing the same EJBException keeps its stack trace and cause; exceptions that are not
      // EJBExceptions never reach this handler and propagate unchanged.
      throw e;
    }
    finally
    {
      // Logger.getLogger returns the same logger for the same name on every call, so fetching it
      // here each time costs a lookup, not a new logger.
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      // Everything below, including the stack capture, runs only when FINE is enabled for this
      // logger, so at normal levels the finally block does nothing beyond this level check.
      if (perf.isLoggable(Level.FINE)) {
        // The exception is built only to read the current call stack and is never thrown; the
        // first frame in its trace is this method.
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        // Walks from the innermost frame outward and stops at the first class whose name contains
        // ".ui."; the first frame belongs to this class, whose package has no ".ui." segment, so
        // it never matches itself. Example: frames tcORFDelegate.getBoolean, a.b.ui.Form.load,
        // a.b.App.run stop at i=1 and log UI:[a.b.ui.Form,load]. When no frame matches, uiElement
        // stays null and the loop ends at stack.length.
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        // The five parameters fill {0} to {4} of the message: this method's name, the fixed label
        // "tcORF", the UI class and method or their "NON-UI" placeholders, and the elapsed
        // milliseconds boxed with Long.valueOf because the parameters are an Object array.
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Reads a byte column through getBytex. The remote result is a primitive, so a missing value
   * cannot come back as null here; whatever byte the remote side returns, or its exception,
   * reaches the caller unchanged apart from the RuntimeException unwrapping. The timing label is
   * "getByte", so a copy of this method made for another type needs its own label or the log will
   * name the wrong method.
   */
  @Override
  public byte getByte(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getBytex(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Forwards to getShortx with the column name and context string and returns the short as
   * received. Like every getter here it caches nothing: each call is one remote round trip plus,
   * when FINE logging is on, one stack walk and one log record, so a caller reading the same
   * column repeatedly pays each time.
   */
  @Override
  public short getShort(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getShortx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the int from getIntx. The column name is passed through untouched; a null or unknown
   * name is not checked here, so any rejection of it arrives from the remote side as an exception,
   * unwrapped first if it is a RuntimeException inside an EJBException.
   */
  @Override
  public int getInt(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getIntx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the long from getLongx. The prepared context string is the last argument; when context
   * setup failed earlier that argument is null and the call proceeds anyway, so an error caused by
   * the missing context surfaces from the remote method rather than from this class.
   */
  @Override
  public long getLong(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getLongx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the float from getFloatx without any conversion; the value is declared as a float on
   * both sides of the call, so this class neither widens nor narrows it. The timing record is
   * labelled "getFloat".
   */
  @Override
  public float getFloat(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getFloatx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the double from getDoublex. As in the other getters the return sits inside the try, so
   * an exception thrown during the remote call skips the return, passes through the EJBException
   * handler and still reaches the finally block that logs the duration.
   */
  @Override
  public double getDouble(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getDoublex(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Forwards to savex with only the context string and returns its boolean. No column or value
   * travels with this call, so anything it acts on has to be held already by the remote bean
   * behind this same reference; a delegate pointing at a different remote reference will not see
   * values set through this one.
   */
  @Override
  public boolean save() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.savex(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Sends a column name and a boolean to setBooleanx. A void setter has no return inside the try,
   * so the finally block runs as soon as the remote call returns normally, and the timing record
   * is the only trace this class leaves of a successful call.
   */
  @Override
  public void setBoolean(String columnName, boolean value) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      // Column, value and context go to the remote method in that order; every typed setter below
      // keeps the same argument order.
      this.tcORF.setBooleanx(columnName, value, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    } }
  
  /**
   * Sends a byte for the named column to setBytex. Nothing is kept on the client, so a later
   * getByte on this delegate asks the remote bean again instead of reading back the value sent
   * here.
   */
  @Override
  public void setByte(String columnName, byte value) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcORF.setBytex(columnName, value, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    } }
  
  /**
   * Sends a double to setDoublex. The setters declare no checked exceptions, so the only failures
   * a caller can see from them are unchecked: the unwrapped RuntimeException cause, the
   * EJBException itself, or a NullPointerException when no remote reference has been set.
   */
  @Override
  public void setDouble(String columnName, double value) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcORF.setDoublex(columnName, value, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    } }
  
  /**
   * Forwards a float and its column name to setFloatx together with the context string, and
   * returns only after the remote call has finished; there is no asynchronous or batched path in
   * this class.
   */
  @Override
  public void setFloat(String columnName, float value) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcORF.setFloatx(columnName, value, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    } }
  
  /**
   * Forwards an int to setIntx. No range or type check is made here, so writing an int to a column
   * of another type is left entirely to the remote side to accept or reject.
   */
  @Override
  public void setInt(String columnName, int value) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcORF.setIntx(columnName, value, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    } }
  
  /**
   * Forwards a long to setLongx. Its timing label is "setLong", which is what separates its log
   * records from those of getLong, since both write to the same client performance logger.
   */
  @Override
  public void setLong(String columnName, long value) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcORF.setLongx(columnName, value, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    } }
  
  /**
   * Forwards a short to setShortx. Like the other setters it completes normally only when the
   * remote call does; there is no retry and no fallback value.
   */
  @Override
  public void setShort(String columnName, short value) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcORF.setShortx(columnName, value, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    } }
  
  /**
   * Forwards to deletex with only the context string and returns the boolean answer. As with save,
   * no key or column is sent with the call, so anything it acts on has to be state the remote bean
   * already holds.
   */
  @Override
  public boolean delete() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.deletex(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Passes a key string and a rowVersion byte array to initializex. This method neither copies nor
   * checks the array or the key; whatever a null key or a null array means is decided by the
   * remote method.
   */
  @Override
  public void initialize(String key, byte[] rowVersion) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      // The byte array reference goes straight into the remote call; a caller that changes the
      // array while the call is in progress does so without any protection from this class.
      this.tcORF.initializex(key, rowVersion, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Sends a java.sql.Timestamp to setTimestampx. A null value is forwarded as it is; this method
   * does not turn it into a setNull call.
   */
  @Override
  public void setTimestamp(String columnName, Timestamp value) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcORF.setTimestampx(columnName, value, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    } }
  
  /**
   * Returns the String from getStringx. Nothing here replaces a null result with a default, so a
   * null from the remote side reaches the caller as null.
   */
  @Override
  public String getString(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getStringx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns a java.sql.Date from getDatex; the import is the java.sql type, so callers receive the
   * SQL date class that the interface declares, not java.util.Date.
   */
  @Override
  public Date getDate(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getDatex(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns a java.sql.Time from getTimex. The timing record is written whether the value comes
   * back or an exception is thrown, since it sits in the finally block.
   */
  @Override
  public Time getTime(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getTimex(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Sends a java.sql.Time for the named column to setTimex; like setTimestamp it forwards a null
   * value unchanged rather than routing it through setNull.
   */
  @Override
  public void setTime(String columnName, Time value) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcORF.setTimex(columnName, value, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    } }
  
  /**
   * Returns a java.sql.Timestamp from getTimestampx, passing the column name and the context
   * string; a null result comes back unchanged.
   */
  @Override
  public Timestamp getTimestamp(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getTimestampx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Sends a java.sql.Date to setDatex, matching getDate's type so a value read by getDate can be
   * written back through this method without conversion.
   */
  @Override
  public void setDate(String columnName, Date value) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcORF.setDatex(columnName, value, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    } }
  
  /**
   * Returns the tcError array from getErrorsx, taking only the context string. The array is handed
   * back as received; an empty array and a null reference are both passed through without being
   * normalized.
   */
  @Override
  public tcError[] getErrors() { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getErrorsx(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Sends a String value to setStringx. Empty strings and null are forwarded as they are, with no
   * trimming or substitution in this class.
   */
  @Override
  public void setString(String columnName, String value) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcORF.setStringx(columnName, value, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    } }
  
  /**
   * Returns the byte array from getByteArrayx exactly as received; the caller gets that array
   * reference, and this class keeps no copy of it.
   */
  @Override
  public byte[] getByteArray(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getByteArrayx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Sends the column name and a boolean flag to setNullx. The flag goes through as given, so
   * passing false asks the remote side to clear the null marker rather than set it; this class
   * does not interpret the flag.
   */
  @Override
  public void setNull(String columnName, boolean isNull) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      // The isNull argument is forwarded in the value position, between column name and context
      // string, like the values of the typed setters.
      this.tcORF.setNullx(columnName, isNull, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    } }
  
  /**
   * Returns the remote answer from isNullx for the named column; no local state is consulted, so
   * it reflects the remote bean at the time of the call, including any setNull sent earlier
   * through the same reference.
   */
  @Override
  public boolean isNull(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.isNullx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the int from getDataTypex for the named column. This class does not interpret the
   * code; its meaning is defined wherever the remote method produces it.
   */
  @Override
  public int getDataType(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getDataTypex(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns a java.sql.Date from getCurrentDatex. It has the same signature as getDate but calls a
   * different remote method, so any difference between the two results comes from the remote side,
   * not from this class.
   */
  @Override
  public Date getCurrentDate(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getCurrentDatex(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the String from getSqlTextx for the named column, unchanged; the text is built
   * remotely and this class neither formats nor escapes it.
   */
  @Override
  public String getSqlText(String columnName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getSqlTextx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns a tcError array from getRejectionsx; it uses the same error type as getErrors but a
   * separate remote method, so the two lists are filled independently on the remote side.
   */
  @Override
  public tcError[] getRejections() { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getRejectionsx(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Sends the table name to setTableNamex with the context string. It is a separate remote call
   * like every other setter; nothing here checks that it happens before column reads or writes, so
   * any such ordering rule belongs to the remote bean.
   */
  @Override
  public void setTableName(String tableName) { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcORF.setTableNamex(tableName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    } }
  
  /**
   * Returns the table name from getTableNamex; it is asked remotely on each call, not remembered
   * from an earlier setTableName on this delegate.
   */
  @Override
  public String getTableName() { if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getTableNamex(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the boolean from okayToUpdatex, sending only the context string; this class adds no
   * local check of its own.
   */
  @Override
  public boolean okayToUpdate() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.okayToUpdatex(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the boolean from hasErrorx. It is a separate remote round trip from getErrors, so a
   * caller that checks hasError and then calls getErrors makes two calls and two timing records.
   */
  @Override
  public boolean hasError() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.hasErrorx(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the String from getCurrentStringx. Like the other getCurrent methods it mirrors a
   * plain getter in shape but names a separate remote method, and this class adds no logic of its
   * own to either one.
   */
  @Override
  public String getCurrentString(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getCurrentStringx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the int from getCurrentIntx for the named column; a primitive result, so no null can
   * reach the caller from this path.
   */
  @Override
  public int getCurrentInt(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getCurrentIntx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the boolean from isInsertingx, sending only the context string; the answer is computed
   * remotely on each call.
   */
  @Override
  public boolean isInserting() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.isInsertingx(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the boolean from isUpdatingx. It is one of three separate state queries, with
   * isInserting and isDeleting, each a remote call of its own; nothing here checks that their
   * answers are consistent with one another.
   */
  @Override
  public boolean isUpdating() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.isUpdatingx(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Sends a key name to setKeyNamex. Like setTableName it only forwards; nothing here checks the
   * order in which the two are called or that the name is non-empty.
   */
  @Override
  public void setKeyName(String keyName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcORF.setKeyNamex(keyName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the key name from getKeyNamex; the value is asked for remotely each time rather than
   * kept from setKeyName.
   */
  @Override
  public String getKeyName() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getKeyNamex(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the boolean from isDeletingx, sending just the context string; no local flag is
   * consulted.
   */
  @Override
  public boolean isDeleting() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.isDeletingx(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the boolean from okayToInsertx; the decision is made by the remote method, and this
   * class forwards its answer unchanged.
   */
  @Override
  public boolean okayToInsert() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.okayToInsertx(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the boolean from okayToDeletex. Calling it does not delete anything through this
   * class; delete is a separate forwarding method.
   */
  @Override
  public boolean okayToDelete() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.okayToDeletex(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the int from getSqlOperationx, sending only the context string; this class does not
   * interpret the value.
   */
  @Override
  public int getSqlOperation() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getSqlOperationx(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the byte array from getCurrentByteArrayx, the getCurrent counterpart of getByteArray;
   * the array reference is returned as received.
   */
  @Override
  public byte[] getCurrentByteArray(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getCurrentByteArrayx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Sends a byte array to setByteArrayx. The array is neither copied nor checked here, so a null
   * array or an empty one is forwarded exactly as given.
   */
  @Override
  public void setByteArray(String columnName, byte[] value) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcORF.setByteArrayx(columnName, value, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the double from getCurrentDoublex for the named column, passed back without
   * conversion.
   */
  @Override
  public double getCurrentDouble(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getCurrentDoublex(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the long from getCurrentLongx; like the other getCurrent methods it takes only a
   * column name besides the context string.
   */
  @Override
  public long getCurrentLong(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getCurrentLongx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the boolean from hasColumnx for the given name. It is a remote call, so checking a
   * column before each read doubles the number of round trips and timing records.
   */
  @Override
  public boolean hasColumn(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.hasColumnx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the boolean from isCurrentlyNullx, the getCurrent-style counterpart of isNull; each
   * goes to its own remote method.
   */
  @Override
  public boolean isCurrentlyNull(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.isCurrentlyNullx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Sends a tcDataSetData object to loadDataSetDatax; the object is passed as given, with no null
   * check in this class.
   */
  @Override
  public void loadDataSetData(tcDataSetData data) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      // The data object is the only argument besides the context string, so it has to be something
      // the remote call can carry, as any remote argument must be.
      this.tcORF.loadDataSetDatax(data, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the tcDataSetData from extractDataSetDatax, the reverse of loadDataSetData; the
   * returned object comes back as received and is not retained here.
   */
  @Override
  public tcDataSetData extractDataSetData() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      // A null result from the remote method reaches the caller unchanged, as with every
      // object-returning method here.
      return this.tcORF.extractDataSetDatax(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Sends a source system string to setSourceSystemx; like the other setters it stores nothing on
   * the client.
   */
  @Override
  public void setSourceSystem(String sourceSystem) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.tcORF.setSourceSystemx(sourceSystem, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the source system string from getSourceSystemx, asked for remotely on each call rather
   * than remembered from setSourceSystem.
   */
  @Override
  public String getSourceSystem() {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getSourceSystemx(contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the boolean from getCurrentBooleanx for the named column; it has the same shape as
   * getBoolean but calls a separate remote method.
   */
  @Override
  public boolean getCurrentBoolean(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getCurrentBooleanx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the byte from getCurrentBytex, as a primitive, so the caller receives either a byte
   * value or an exception.
   */
  @Override
  public byte getCurrentByte(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getCurrentBytex(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the float from getCurrentFloatx unchanged; its timing label is "getCurrentFloat",
   * which keeps its records apart from those of getFloat.
   */
  @Override
  public float getCurrentFloat(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getCurrentFloatx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the short from getCurrentShortx for the named column with no conversion.
   */
  @Override
  public short getCurrentShort(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getCurrentShortx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns the String from getCurrentSqlTextx, the getCurrent counterpart of getSqlText, passing
   * the text through untouched.
   */
  @Override
  public String getCurrentSqlText(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getCurrentSqlTextx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns a java.sql.Time from getCurrentTimex; a null result is not replaced here.
   */
  @Override
  public Time getCurrentTime(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getCurrentTimex(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Returns a java.sql.Timestamp from getCurrentTimestampx and, being the last forwarding method,
   * follows the same context, unwrap and timing sequence as all the others.
   */
  @Override
  public Timestamp getCurrentTimestamp(String columnName) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String contextStr = null;
    try {
      contextStr = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.tcORF.getCurrentTimestampx(columnName, contextStr);
    }
    catch (EJBException e)
    {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger perf = Logger.getLogger("oracle.iam.clientperf");
      if (perf.isLoggable(Level.FINE)) {
        Exception ex = new Exception();
        StackTraceElement[] stack = ex.getStackTrace();
        
        StackTraceElement uiElement = null;
        for (int i = 0; (i < stack.length) && (uiElement == null); i++) {
          if (stack[i].getClassName().contains(".ui.")) {
            uiElement = stack[i];
          }
        }
        perf
          .log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcORF", uiElement == null ? "NON-UI Class" : uiElement
            .getClassName(), uiElement == null ? "NON-UI Method" : uiElement
            .getMethodName(), Long.valueOf(System.currentTimeMillis() - startTime) });
      }
      

    }
  }
  
  /**
   * Replaces the remote reference used by every forwarding method; it is the only way to make a
   * delegate built with the no-argument constructor usable, and it can also swap the reference on
   * an existing delegate. No null check is made, so passing null leaves the delegate in the same
   * state as the no-argument constructor.
   */
  public void settcORF(tcORFExtended orf)
  {
    tcORF = orf;
  }
  
  /**
   * Custom deserialization hook that Java serialization calls in place of the default, needed
   * because the transient remote reference is lost when the object is written and must be supplied
   * again.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Reads the non-transient state first, as the serialization protocol expects before any
    // further restoring is done in readObject.
    in.defaultReadObject();
    // Fetches the remote bean by the name "tcORFEJB" from the Spring bean factory instead of
    // repeating the JNDI lookup, so a deserialized delegate is bound to whatever that bean
    // definition supplies, not to the reference it held before it was serialized.
    tcORF = SpringBeanFactory.getBean("tcORFEJB", tcORFExtended.class);
  }
}
