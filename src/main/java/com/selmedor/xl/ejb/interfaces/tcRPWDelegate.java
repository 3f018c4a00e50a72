/*
 * Implements tcRPW on the client side by forwarding each data method to the bean method of the
 * same name with a trailing x on a remote tcRPWExtended reference, passing the caller's arguments
 * followed by a wrapped context string. The reference comes from one of three places: a JNDI
 * lookup in the constructor, settcRPW after the no-arg constructor, or a Spring bean lookup after
 * deserialization. It must be set before any data method runs. Each data method makes sure a
 * platform context exists and wraps it, then times the remote call. It rethrows a RuntimeException
 * cause out of an EJBException and, in a finally block, logs the elapsed time at FINE together
 * with the nearest calling frame from a .ui. package. The class holds no state besides that one
 * reference and imposes no order among the data methods beyond needing it.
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
 * Every data method below follows one template and differs only in three things: the x-suffixed
 * bean method it calls, the arguments it passes and the API name it logs. A change to the
 * template, such as different exception handling or log text, has to be made in each copy
 * separately.
 */
public class tcRPWDelegate
  implements tcRPW, Serializable
{
  /**
   * The single remote reference that every data method dereferences without a null check. It stays
   * null after the no-arg constructor until settcRPW is called, so a data method called earlier
   * fails with a NullPointerException. The EJBException handler does not catch that exception.
   */
  private transient tcRPWExtended tcRPW;
  
  /**
   * Leaves the remote reference null; the caller must supply one through settcRPW before the first
   * data method call. The declared NoSuchServiceException is never thrown by this empty body.
   */
  public tcRPWDelegate()
    throws NoSuchServiceException
  {}
  
  /**
   * Resolves the remote reference through the given JndiTemplate at construction time and chooses
   * the lookup style by platform, so the delegate is ready for data calls as soon as this returns.
   */
  public tcRPWDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // On WebSphere the lookup uses the bare remote interface name, and the result goes through
      // PortableRemoteObject.narrow, the RMI-IIOP way of turning a looked-up stub into a
      // tcRPWExtended, in place of a plain Java cast.
      if (OIMPlatformFactory.isWebSphere()) {
        tcRPW = (tcRPWExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcRPWRemote"), tcRPWExtended.class);
      } else {
        // On other platforms the name carries the ejb.stateful.tcRPW# prefix, and JndiTemplate's
        // typed lookup checks that the bound object is a tcRPWExtended. If it is not, the lookup
        // throws a NamingException subtype.
        tcRPW = jndiTemplate.lookup("ejb.stateful.tcRPW#com.selmedor.xl.ejb.interfaces.tcRPWRemote", tcRPWExtended.class);
      }
    } catch (NamingException ne) {
      // A naming failure, whether a missing binding or a type mismatch, surfaces as
      // NoSuchServiceException with the NamingException as its cause, so callers handle one
      // exception type on either platform.
      throw new NoSuchServiceException(ne);
    }
  }
  
  /**
   * Forwards columnName to getBooleanx and returns the bean's boolean. This is the first copy of
   * the shared template, and the step comments inside it describe what every data method below
   * does.
   */
  public boolean getBoolean(String columnName)
  {
    // wrapContext needs a context to wrap, so when ContextManager reports none,
    // ClientContextSetter creates one first. A context that already exists is left as it is.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    // Starts as null so that a failure in wrapContext still leaves a value to pass. The remote
    // call then goes ahead with a null context instead of being abandoned.
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      // A wrapping failure is only printed to standard error, never logged through the clientperf
      // logger or rethrown, so the caller's call carries on. The catch covers any Exception, not
      // one specific type.
      e.printStackTrace();
    }
    // Taken after context setup, so the logged time does not include ClientContextSetter or
    // wrapContext.
    long startTime = System.currentTimeMillis();
    try
    {
      // The context string always goes last, after the caller's own arguments. Every x-suffixed
      // bean call in this class keeps that parameter order.
      return tcRPW.getBooleanx(columnName, context);
    } catch (EJBException e) {
      // When the EJBException carries a RuntimeException cause, that cause is rethrown so the
      // caller sees the original type. For example, an IllegalArgumentException wrapped in an
      // EJBException reaches the caller as an IllegalArgumentException.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      // Any other cause, such as a checked exception, an Error, or no cause at all, lets the
      // EJBException itself propagate unchanged. A null cause fails the instanceof test and lands
      // here.
      throw e;
    }
    finally
    {
      // The finally block runs both after a normal return and after any exception, so each call
      // produces a timing entry whenever FINE is enabled, whether or not it failed.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      // Guarding on isLoggable keeps the stack capture, the loop and the argument array off the
      // path when FINE is disabled. After the remote call, only this check then runs.
      if (logger.isLoggable(Level.FINE))
      {
        // A new Exception is created only to read the current call stack and is never thrown. Its
        // first frame is this method, whose class name contains .ejb.interfaces. and not .ui., so
        // the search effectively begins with the caller.
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        // Stops at the first match, so the reported UI frame is the one closest to this call.
        // Example: with frames tcRPWDelegate.getBoolean, a.ui.FormBean.load and a.ui.Page.render,
        // the result is a.ui.FormBean and load. A class named ui.Panel, which has no leading dot,
        // does not match, and neither does one under a package spelled .UI.
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        // The parameters fill the pattern in order: API name, the fixed label tcRPW, UI class, UI
        // method and elapsed milliseconds. A call from a.ui.FormBean.load that took 12 ms renders
        // as [PerfDebug]  API:[getBoolean,tcRPW]  UI:[a.ui.FormBean,load]  TIME:[12]. With no UI
        // frame, the two middle slots read NON-UI Class and NON-UI Method.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getBytex with the wrapped context and returns the byte unchanged, with
   * no range check or conversion on this side. If wrapContext failed, the call still goes out with
   * a null context, and only the stack trace printed to standard error shows that.
   */
  public byte getByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getBytex(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getShortx and returns the short as received. Timing starts after
   * context setup, so a slow context creation is not reflected in TIME. For example, 30 ms spent
   * in ClientContextSetter plus a 5 ms remote call still logs TIME:[5].
   */
  public short getShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getShortx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns getIntx's int for columnName. A RuntimeException cause, such as an
   * IllegalStateException raised behind the bean, is rethrown as itself. A checked cause leaves
   * the EJBException to propagate instead, so a caller that catches only the original type must
   * also catch EJBException to see the second case.
   */
  public int getInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getIntx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns getLongx's long for columnName. The log entry is written in finally, so a call that
   * throws still records its elapsed time under API:[getLong,tcRPW]. The message carries no
   * success or failure marker, so entries for failed and successful calls look alike.
   */
  public long getLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getLongx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns getFloatx's float for columnName. The logged API name is the literal getFloat and is
   * not read from the stack. When this block is copied to add a method, the literal has to be
   * changed too, or the timing is filed under the wrong name.
   */
  public float getFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getFloatx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns getDoublex's double for columnName. wrapContext runs anew on every call, and this
   * object keeps nothing from an earlier call's context string.
   */
  public double getDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getDoublex(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Passes the int priority, followed by the context, to setPriorityx. Nothing is returned, so a
   * failure shows only as an exception. No bounds check is made here, so any int, negative values
   * included, reaches the bean as given.
   */
  public void setPriority(int priority)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setPriorityx(priority, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setPriority", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls savex with only the context and returns its boolean as received. Values set through the
   * setters earlier went straight to the remote reference because this class buffers nothing, so
   * save sends no column data of its own.
   */
  public boolean save()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.savex(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends columnName, value and the context to setBooleanx. When called from code with no .ui.
   * class anywhere on its stack, the log entry reads UI:[NON-UI Class,NON-UI Method] and only the
   * API name and TIME identify the call.
   */
  public void setBoolean(String columnName, boolean value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setBooleanx(columnName, value, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends columnName, the byte value and the context to setBytex. On a delegate built with the
   * no-arg constructor, calling this before settcRPW ends in a NullPointerException. That
   * exception bypasses the EJBException handler but is still timed and logged in finally.
   */
  public void setByte(String columnName, byte value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setBytex(columnName, value, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends columnName, the double and the context to setDoublex. The logger is fetched by name
   * inside finally on each call, so the level configured for oracle.iam.clientperf controls the
   * timing output of every method here at once.
   */
  public void setDouble(String columnName, double value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setDoublex(columnName, value, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends columnName, the float and the context to setFloatx. With FINE enabled for the clientperf
   * logger, each call here also captures a stack trace and boxes the elapsed time. With FINE
   * disabled, only the isLoggable check follows the remote call.
   */
  public void setFloat(String columnName, float value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setFloatx(columnName, value, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends columnName, the int and the context to setIntx. Arguments are not validated on this
   * side, so a null columnName is passed through. Whatever the bean throws for it comes back
   * through the same EJBException handling.
   */
  public void setInt(String columnName, int value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setIntx(columnName, value, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends columnName, the long and the context to setLongx. TIME is the difference between two
   * System.currentTimeMillis readings in milliseconds, so a call starting at 1000 and read at 1042
   * logs TIME:[42].
   */
  public void setLong(String columnName, long value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setLongx(columnName, value, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends columnName, the short and the context to setShortx. The second log slot is always the
   * literal tcRPW, so entries from this class can be picked out of the clientperf log by that
   * label whatever the method.
   */
  public void setShort(String columnName, short value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setShortx(columnName, value, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls deletex with only the context and returns its boolean unchanged. This class draws no
   * conclusion from the result and does not turn a false return into an exception, so the caller
   * has to check it.
   */
  public boolean delete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.deletex(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Passes key, the rowVersion bytes and the context to initializex. The array is handed to the
   * remote call as given, and this delegate keeps no reference to it afterwards.
   */
  public void initialize(String key, byte[] rowVersion)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.initializex(key, rowVersion, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends columnName, the Timestamp and the context to setTimestampx. A null value is passed on
   * as-is, with no substitution here; setNull is a separate call with its own bean method.
   */
  public void setTimestamp(String columnName, Timestamp value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setTimestampx(columnName, value, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns getStringx's String for columnName with no trimming, null check or default applied. If
   * the bean call fails with a RuntimeException cause, the caller receives that cause only after
   * the TIME entry has been written.
   */
  public String getString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getStringx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns getDatex's value as java.sql.Date, the JDBC date type imported above rather than
   * java.util.Date. Because java.sql.Date extends java.util.Date, callers can use it where the
   * latter is expected.
   */
  public Date getDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getDatex(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns getTimex's java.sql.Time for columnName. The UI search reads frames until the first
   * match, so with 40 frames and the UI frame at index 35, the loop checks 36 entries before
   * stopping.
   */
  public Time getTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getTimex(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends columnName, the java.sql.Time and the context to setTimex. The caller's thread waits for
   * the whole remote round trip. There is no retry, so a failed call is reported once and not
   * repeated.
   */
  public void setTime(String columnName, Time value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setTimex(columnName, value, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns getTimestampx's Timestamp for columnName unchanged. Exceptions other than EJBException
   * are not caught at all and reach the caller after the finally block has logged; a
   * NullPointerException from an unset reference is one example.
   */
  public Timestamp getTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getTimestampx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends columnName, the java.sql.Date and the context to setDatex. The context is wrapped before
   * the timer starts, so even when wrapContext throws and prints its trace, the remote call and
   * its timing entry still follow.
   */
  public void setDate(String columnName, Date value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setDatex(columnName, value, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls getErrorsx with only the context and returns the tcError array as received. It is
   * neither copied nor checked here, so callers see exactly what the bean returned, whether empty
   * or null.
   */
  public tcError[] getErrors()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getErrorsx(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends columnName, the String value and the context to setStringx. No length limit, trimming or
   * encoding is applied on this side, and an empty string and null both travel to the bean as
   * given.
   */
  public void setString(String columnName, String value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setStringx(columnName, value, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns getByteArrayx's byte array for columnName. The delegate keeps no copy, so each call
   * returns whatever the bean sends at that moment.
   */
  public byte[] getByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getByteArrayx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends columnName, the isNull flag and the context to setNullx. The flag is passed through in
   * both directions, so setNull(name, false) is also a full remote call and not a no-op on this
   * side.
   */
  public void setNull(String columnName, boolean isNull)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setNullx(columnName, isNull, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns isNullx's boolean for columnName. No answer is cached, so asking about the same column
   * twice in a row makes two remote round trips and writes two timing entries.
   */
  public boolean isNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.isNullx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns getDataTypex's int for columnName exactly as the bean reports it. This class defines
   * no constants for the codes and does not interpret them.
   */
  public int getDataType(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getDataTypex(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentDatex, a bean method separate from getDatex, and returns its
   * java.sql.Date. The delegate handles both alike and does not relate their results.
   */
  public Date getCurrentDate(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getCurrentDatex(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns getSqlTextx's String for columnName as received. This class does not build, escape or
   * run any SQL with it and only relays the text.
   */
  public String getSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getSqlTextx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls getRejectionsx with only the context and returns its tcError array. It is a separate
   * remote call from getErrors, so asking for both costs two round trips and produces two timing
   * entries.
   */
  public tcError[] getRejections()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getRejectionsx(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends tableName and the context to setTableNamex. The name is not stored in this delegate, so
   * getTableName asks the bean again instead of echoing this argument.
   */
  public void setTableName(String tableName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setTableNamex(tableName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls getTableNamex with only the context and returns its String. With FINE enabled, each call
   * adds a stack capture on top of the round trip, which adds up when it is called in a loop.
   */
  public String getTableName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getTableNamex(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls okayToUpdatex with only the context and returns its boolean unchanged. No local rule is
   * applied, so the answer comes from the bean alone.
   */
  public boolean okayToUpdate()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.okayToUpdatex(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls hasErrorx with only the context and returns its boolean. The result is not computed from
   * getErrors on this side; both answers come separately from the bean.
   */
  public boolean hasError()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.hasErrorx(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentStringx and returns the String. The EJBException check uses
   * instanceof on the cause, so any RuntimeException subclass, for example a NullPointerException
   * raised behind the bean, is rethrown as that subclass.
   */
  public String getCurrentString(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getCurrentStringx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentIntx and returns its int. startTime and context are locals,
   * so two threads calling through the same delegate get separate timings and context strings. The
   * remote reference is the only state they share.
   */
  public int getCurrentInt(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getCurrentIntx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls isInsertingx with only the context and returns its boolean. The delegate tracks no
   * insert, update or delete mode of its own, so this method, isUpdating and isDeleting each ask
   * the bean.
   */
  public boolean isInserting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.isInsertingx(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls isUpdatingx with only the context and returns its boolean. A failure on the bean side
   * reaches the caller as a thrown exception, not as a false return.
   */
  public boolean isUpdating()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.isUpdatingx(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends one keyName and the context to setKeyNamex. setKeyNames sends an array through a
   * different bean method, and this class does not reconcile the two.
   */
  public void setKeyName(String keyName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setKeyNamex(keyName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls getKeyNamex with only the context and returns its String. On this side the result is
   * unrelated to whatever was last passed to setKeyName or setKeyNames, since neither is stored.
   */
  public String getKeyName()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getKeyNamex(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls isDeletingx with only the context and returns its boolean. Like every data method, it
   * first makes sure a client context exists, so it works even when the calling code never set one
   * up.
   */
  public boolean isDeleting()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.isDeletingx(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls okayToInsertx with only the context and returns its boolean unchanged. It is not
   * combined with isInserting here; each is its own remote query with its own timing entry.
   */
  public boolean okayToInsert()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.okayToInsertx(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls okayToDeletex with only the context and returns its boolean. It does not delete
   * anything: delete is a separate call, and nothing here makes delete depend on this answer.
   */
  public boolean okayToDelete()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.okayToDeletex(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns getSqlOperationx's int as received. The delegate has no table of operation codes and
   * passes the number through without a range check.
   */
  public int getSqlOperation()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getSqlOperationx(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentByteArrayx and returns the byte array. The bean signature
   * takes the column name first and the context second, matching the getByteArray call's order.
   */
  public byte[] getCurrentByteArray(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getCurrentByteArrayx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends columnName, the byte array and the context to setByteArrayx. A null or zero-length array
   * is passed along as given. There is no size limit here, so a large array goes out whole in one
   * remote call.
   */
  public void setByteArray(String columnName, byte[] value)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setByteArrayx(columnName, value, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentDoublex and returns the double. No check is made on the
   * value, so NaN or an infinity is returned like any other number.
   */
  public double getCurrentDouble(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getCurrentDoublex(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentLongx and returns the long. TIME is read while the log
   * arguments are built, after the stack capture and scan, so with FINE enabled the logged value
   * includes that logging work as well as the remote call.
   */
  public long getCurrentLong(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getCurrentLongx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns hasColumnx's boolean for columnName. No column list is kept here, and no other column
   * method consults this one before sending its name to the bean.
   */
  public boolean hasColumn(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.hasColumnx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Returns isCurrentlyNullx's boolean for columnName. It calls a different bean method from
   * isNull, and this class does not derive one result from the other.
   */
  public boolean isCurrentlyNull(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.isCurrentlyNullx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends the tcDataSetData and the context to loadDataSetDatax. The object goes to the remote
   * reference as passed, and this delegate keeps no handle to it after the call returns.
   */
  public void loadDataSetData(tcDataSetData data)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.loadDataSetDatax(data, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls extractDataSetDatax with only the context and returns the tcDataSetData it yields. One
   * round trip and one timing entry cover the whole object, unlike the per-column getters, which
   * each cost their own.
   */
  public tcDataSetData extractDataSetData()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.extractDataSetDatax(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends sourceSystem and the context to setSourceSystemx. The value is not kept here, so
   * getSourceSystem asks the bean again.
   */
  public void setSourceSystem(String sourceSystem)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setSourceSystemx(sourceSystem, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls getSourceSystemx with only the context and returns its String. If wrapping the context
   * failed, the bean receives a null context for this read, as it would for any other call.
   */
  public String getSourceSystem()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getSourceSystemx(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentBooleanx and returns the boolean. Its log entries are named
   * getCurrentBoolean, separate from getBoolean entries, so the clientperf log keeps timings for
   * the two apart.
   */
  public boolean getCurrentBoolean(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getCurrentBooleanx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentBytex and returns the byte as sent, with the same
   * RuntimeException unwrapping as the other getters.
   */
  public byte getCurrentByte(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getCurrentBytex(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentFloatx and returns the float. The wrapped context is built
   * for this call alone and is not shared with a call made just before on the same delegate.
   */
  public float getCurrentFloat(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getCurrentFloatx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentShortx and returns the short. An EJBException whose cause is
   * an Error rather than a RuntimeException propagates as the EJBException, not as the Error.
   */
  public short getCurrentShort(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getCurrentShortx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentSqlTextx and returns the text unchanged. This class runs no
   * SQL and only relays the string.
   */
  public String getCurrentSqlText(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getCurrentSqlTextx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentTimex and returns the java.sql.Time. The UI search reads this
   * thread's own stack, so a UI frame is reported only when the UI code called in on the same
   * thread.
   */
  public Time getCurrentTime(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getCurrentTimex(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Forwards columnName to getCurrentTimestampx and returns the Timestamp as received. Nothing
   * here rounds or reformats it.
   */
  public Timestamp getCurrentTimestamp(String columnName)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return tcRPW.getCurrentTimestampx(columnName, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends the keyNames array and the context to setKeyNamesx. The array goes out as given, with no
   * copy, no null-element check and no local record of the names.
   */
  public void setKeyNames(String[] keyNames)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.setKeyNamesx(keyNames, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyNames", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Sends the keys array, rowVersion and the context to LinkDataObj_initializex. It takes an array
   * of keys where initialize takes a single key, the two use different bean methods, and neither
   * calls the other here.
   */
  public void LinkDataObj_initialize(String[] keys, byte[] rowVersion)
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.LinkDataObj_initializex(keys, rowVersion, context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "LinkDataObj_initialize", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls increasePriorityx with only the context. No step size is passed from here and no
   * priority is held locally, so the resulting level is known only to the bean.
   */
  public void increasePriority()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.increasePriorityx(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "increasePriority", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Calls decreasePriorityx with only the context. It returns nothing and reports failure only
   * through exceptions; setPriority is the call that sends an explicit value.
   */
  public void decreasePriority()
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String context = null;
    try
    {
      context = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      tcRPW.decreasePriorityx(context);
    } catch (EJBException e) {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      
      if (logger.isLoggable(Level.FINE))
      {
        StackTraceElement[] elements = new Exception().getStackTrace();
        StackTraceElement uiElement = null;
        for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) {
            uiElement = elements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "decreasePriority", "tcRPW", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }
  
  /**
   * Replaces the remote reference that every data method uses, which is how a delegate from the
   * no-arg constructor becomes usable. A null argument is accepted, and later data calls would
   * then end in a NullPointerException.
   */
  public void settcRPW(tcRPWExtended ejb)
  {
    tcRPW = ejb;
  }
  
  // The remote reference is transient, so it is looked up again after deserialization.
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Restores any non-transient fields first, as the serialization protocol expects. The class
    // declares no field other than the transient reference, so nothing else is read into this
    // object.
    in.defaultReadObject();
    // The reference comes from the Spring bean named tcRPWEJB, not from the constructor's
    // platform-specific JNDI lookups. An exception thrown by getBean propagates out of readObject
    // and makes deserialization fail.
    tcRPW = SpringBeanFactory.getBean("tcRPWEJB", tcRPWExtended.class);
  }
}
