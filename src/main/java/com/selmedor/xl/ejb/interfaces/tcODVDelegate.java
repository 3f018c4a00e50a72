/*
 * Client-side proxy that forwards each call of the tcODV interface to a remote tcODVExtended bean,
 * adding the current platform context as an extra last argument to the matching bean method whose
 * name ends in x. Each forwarding method runs the same steps in the same order: make sure a
 * context exists, wrap it into a string, record a start time, invoke the bean, replace an
 * EJBException that has a runtime cause with that cause, and in a finally block log the elapsed
 * time together with the nearest calling frame from a .ui. package. The bean reference is the only
 * state. It is set by the JNDI constructor, by settcODV, or by readObject after deserialization,
 * and one of these must happen before any forwarding call.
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

import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Holds no column values, keys or flags of its own, so everything read or written through it goes
 * to the bean. It is Serializable, so a holder can be written out together with it. The bean
 * reference is not written, and readObject supplies a new one when the delegate is read back.
 */
public class tcODVDelegate
  implements tcODV, Serializable
{
  /**
   * Remote reference that every forwarding method calls through. It is transient, so default
   * serialization skips it; after readObject it comes from SpringBeanFactory rather than from the
   * JNDI lookup in the constructor. While it is null, any forwarding method fails with a
   * NullPointerException at the bean call, after the context steps have already run, and the
   * finally block still logs that attempt.
   */
  private transient tcODVExtended tcODV;

  /**
   * Leaves tcODV null, so the caller has to supply the bean through settcODV before using any
   * forwarding method. The throws clause is part of the signature only, since the empty body does
   * nothing that can raise it.
   */
  public tcODVDelegate()
    throws NoSuchServiceException
  {
  }

  /**
   * Looks up the bean through the given JndiTemplate. Both the name and the way the result is cast
   * depend on the platform check. Any NamingException from either lookup surfaces as
   * NoSuchServiceException, so callers deal with one failure type when the bean cannot be found.
   */
  public tcODVDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
  {
    try
    {
      // When isWebSphere() reports true, the lookup result goes through
      // PortableRemoteObject.narrow, the RMI-IIOP way of turning a looked-up stub into the
      // requested interface. If the object cannot be narrowed, narrow throws ClassCastException,
      // which is not caught here and leaves the constructor as is.
      if(OIMPlatformFactory.isWebSphere())
      {   
        // This lookup name is the remote interface's fully qualified name, while the other branch
        // uses a prefixed name followed by '#' and the same interface name. Renaming or moving the
        // remote interface therefore means changing both strings.
        tcODV = (tcODVExtended)(javax.rmi.PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcODVRemote"), com.selmedor.xl.ejb.interfaces.tcODVExtended.class));		
      }
      else
      {  
        // Spring's typed lookup checks the result against tcODVExtended itself. A result of
        // another type raises TypeMismatchNamingException, a NamingException subclass, so it ends
        // up in the catch below just like a missing name.
        tcODV = jndiTemplate.lookup("ejb.stateful.tcODV#com.selmedor.xl.ejb.interfaces.tcODVRemote", com.selmedor.xl.ejb.interfaces.tcODVExtended.class);
      }
    }
    catch(NamingException e)
    {
      // Keeps the NamingException as the cause, so the original JNDI message and the name that
      // failed stay available to whoever handles the failure.
      throw new NoSuchServiceException(e);
    }
	}

  /**
   * Forwards to getBooleanx with columnName and the context, and returns the bean's result
   * unchanged. The other forwarding methods follow the same sequence of steps.
   */
  public boolean getBoolean(String columnName)
  {
    // When no platform context is present, setClientContext is called first so that wrapContext
    // below has a context to wrap. When a context already exists, it is reused as it is and
    // nothing is replaced.
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    // Starts as null and stays null if wrapping fails. The bean call still happens in that case
    // and receives null in place of the context string.
    String sessionid = null;
    try
    {
      // The wrapped context is passed as the last argument to the remote method; the bean gets
      // no other session information from this delegate.
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      // Any exception from wrapping is printed to standard error and otherwise dropped. Execution
      // continues to the bean call with sessionid still null, and the caller is not told that
      // wrapping failed.
      e.printStackTrace();
    }


    // Taken after the context work, so the logged TIME covers the bean call and any rethrow, not
    // setClientContext or wrapContext. Example: b4 is 5000 and the finally block reads 5042, so
    // TIME reports 42 milliseconds.
    long b4 = System.currentTimeMillis();
    try
    {
      // The result is computed and held before the finally block runs. That block only logs and
      // has no return of its own, so it cannot change the value the caller gets.
      return tcODV.getBooleanx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      // An EJBException whose cause is a RuntimeException is replaced by that cause, so a caller
      // sees, for example, an IllegalArgumentException carried as the cause instead of the
      // container wrapper. A checked cause, or no cause at all, lets the EJBException itself
      // propagate. Exceptions of other types are not caught and pass through unchanged.
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      // Runs on success and on failure, so every attempt is timed, including those that end in an
      // exception. getLogger returns the logger registered under that name, so fetching it on each
      // call costs only a lookup.
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      // Guards the stack capture below, which is the costly part. With FINE disabled for this
      // logger, no frames are captured or scanned.
      if( l.isLoggable(Level.FINE) )
      {
              // Creating an Exception here only serves to capture the current call stack; it is
              // never thrown. Element 0 is this method itself, and its class sits in the
              // interfaces package, so it cannot match the .ui. test below.
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             // Stops at the first match, which is the frame closest to this call. With the frames
             // getBoolean, a service class, com.a.ui.Panel.onClick and com.a.ui.Main.main,
             // uiCaller becomes Panel.onClick and the scan ends there.
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 // A plain substring test on the class name. com.a.ui.Panel matches, while
                 // com.a.uikit.Panel and a class in a top-level package named ui do not, because
                 // both dots are required.
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             // Placeholders {0} to {4} are the method label, the fixed 'tcODV', the caller's class
             // and method (or the NON-UI texts when no frame matched) and the elapsed
             // milliseconds. With a formatter that applies MessageFormat, the Long is shown as a
             // formatted number, so 1234 ms appears as 1,234 in an English locale.
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getBoolean"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the byte that getBytex gives for columnName, after the same context and timing steps
   * as getBoolean. No conversion happens in this class; the value is returned exactly as the bean
   * call produced it.
   */
  public byte getByte(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      // Because the wrapping failure is dropped here, callers of getByte get either a byte or an
      // exception from the bean call, never an exception from the wrapping step.
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getBytex(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getByte"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getShortx with columnName and the context, following the same context, unwrap and
   * timing steps as getBoolean.
   */
  public short getShort(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getShortx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      // The cast cannot fail, because the instanceof test on the line above checked the same cause
      // object.
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getShort"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Int counterpart of getShort that forwards to getIntx. getDataType and getCurrentInt also
   * return int but reach different bean methods, so swapping one for another still compiles and
   * gives no warning.
   */
  public int getInt(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getIntx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      // Either branch ends the method by throwing. The finally block still logs first, so a failed
      // getInt appears in the timing log with the time spent before the failure.
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getInt"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getLongx with columnName and the context and returns its long unchanged.
   */
  public long getLong(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getLongx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      // Unwrapping goes one level deep only. EJBException is itself a RuntimeException, so an
      // EJBException whose cause is another EJBException is rethrown as that inner EJBException,
      // not as whatever that one wraps.
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getLong"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Float variant of getDouble. The two forward to different bean methods, getFloatx and
   * getDoublex, and neither method in this class converts between float and double.
   */
  public float getFloat(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    // For a call that fails at once, TIME can show 0, because currentTimeMillis counts whole
    // milliseconds at best.
    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getFloatx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getFloat"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getDoublex with columnName and the context.
   */
  public double getDouble(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      // A null sessionid here means the bean receives null as well. There is no fallback, such as
      // a context string cached from an earlier call.
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getDoublex(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getDouble"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to savex with only the context and returns the bean's boolean. This method does
   * not read or change any local state.
   */
  public boolean save()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // The boolean comes straight from savex and is not inspected here. save neither calls
      // getErrors nor hasError before or after, so a caller that wants error details makes those
      // calls itself.
      return tcODV.savex(sessionid);
    }
    catch(EJBException e)
    {
      // EJBException is itself a RuntimeException, which is why both branches can throw without
      // any throws clause on save.
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "save"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to setBooleanx; columnName, value and the context are passed through in that order.
   */
  public void setBoolean(String columnName,boolean value)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // A void forward, so nothing comes back. A failure on the bean side shows up only as an
      // exception, never as a return value.
      tcODV.setBooleanx(columnName,value,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setBoolean"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to setBytex with columnName, value and the context; nothing is returned.
   */
  public void setByte(String columnName,byte value)
  {
    // The context check runs on every call rather than once in the constructor, so each call looks
    // at the context that is current at that moment instead of one captured earlier.
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      tcODV.setBytex(columnName,value,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setByte"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards columnName, the double value and the wrapped context to setDoublex, in that order.
   * Since nothing is returned, the try block has no return statement, and control passes through
   * the finally block to the end of the method.
   */
  public void setDouble(String columnName,double value)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      tcODV.setDoublex(columnName,value,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setDouble"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to setFloatx with columnName, value and the context.
   */
  public void setFloat(String columnName,float value)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      tcODV.setFloatx(columnName,value,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      // The logger name is a literal repeated in each method, so renaming the performance logger
      // means changing every copy, or some calls will log under the old name.
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setFloat"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Logs under the label 'setInt'. Each method types its own label, so when a method is copied to
   * add a new column type, that literal must change too, or its timings appear under the wrong
   * name.
   */
  public void setInt(String columnName,int value)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      tcODV.setIntx(columnName,value,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setInt"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to setLongx with columnName, value and the context.
   */
  public void setLong(String columnName,long value)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // value is a primitive long, so unlike setString or setDate there is no null value to
      // consider on this path.
      tcODV.setLongx(columnName,value,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setLong"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to setShortx; argument order matches the bean method, with the context last.
   */
  public void setShort(String columnName,short value)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      tcODV.setShortx(columnName,value,sessionid);
    }
    catch(EJBException e)
    {
      // When the cause is rethrown, the EJBException and its own stack trace are dropped, and only
      // the cause's trace reaches the caller.
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setShort"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to deletex with only the context and returns the bean's boolean unchanged.
   */
  public boolean delete()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // Only sessionid is sent. Nothing that identifies a row or a table is passed from this side
      // on a delete.
      return tcODV.deletex(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "delete"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to initializex with key, the byte array rowVersion and the context; the array is
   * handed over as received, without a local check.
   */
  public void initialize(String key,byte[] rowVersion)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // key and rowVersion are forwarded in that order, ahead of the context.
      // LinkDataObj_initialize is the variant that takes an array of keys instead of a single key.
      tcODV.initializex(key,rowVersion,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "initialize"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to setTimestampx; a null value is passed on without a check here.
   */
  public void setTimestamp(String columnName,Timestamp value)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // The delegate keeps no reference to value once the call returns, so later changes the
      // caller makes to the Timestamp object are not seen here.
      tcODV.setTimestampx(columnName,value,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setTimestamp"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getStringx with columnName and the context. A null result from the bean is
   * returned as null.
   */
  public String getString(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // getString and getCurrentString reach different bean methods, getStringx and
      // getCurrentStringx. Which value each gives back is decided by the bean, not by anything in
      // this class.
      return tcODV.getStringx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getString"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the java.sql.Date that getDatex gives for columnName. getCurrentDate has the same
   * signature but calls getCurrentDatex, so the two are easy to swap by mistake when editing.
   */
  public Date getDate(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getDatex(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getDate"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getTimex with columnName and the context.
   */
  public Time getTime(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // The return type is java.sql.Time from the imports, not java.util.Date, so callers receive
      // the SQL time type.
      return tcODV.getTimex(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getTime"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to setTimex; value goes to the bean as received.
   */
  public void setTime(String columnName,Time value)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // value may be null; it is passed on as it is, and any handling of null happens in setTimex.
      tcODV.setTimex(columnName,value,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setTime"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the java.sql.Timestamp that getTimestampx gives for columnName. getCurrentTimestamp is
   * the separate forward to getCurrentTimestampx.
   */
  public Timestamp getTimestamp(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getTimestampx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getTimestamp"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to setDatex with columnName, value and the context.
   */
  public void setDate(String columnName,Date value)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // The parameter is java.sql.Date from the imports, so a java.util.Date cannot be passed
      // directly; a caller converts it first, for example with new
      // java.sql.Date(utilDate.getTime()).
      tcODV.setDatex(columnName,value,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setDate"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getErrorsx with only the context; the tcError array is returned as the bean
   * yields it.
   */
  public tcError[] getErrors()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // getErrors and hasError are separate remote calls, each with its own context wrapping and
      // log entry, so checking hasError and then reading getErrors costs two calls.
      return tcODV.getErrorsx(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getErrors"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards columnName, the string value and the context to setStringx. A null value is passed on
   * as null; setNull is the separate forward for the null flag.
   */
  public void setString(String columnName,String value)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      tcODV.setStringx(columnName,value,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setString"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getByteArrayx with columnName and the context and returns the array it yields.
   */
  public byte[] getByteArray(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // The caller receives the same array object that the bean call produced; no copy is made in
      // this class.
      return tcODV.getByteArrayx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getByteArray"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to setNullx with the name, the flag and the context.
   */
  public void setNull(String columnName,boolean isNull)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // The flag is passed as given, so setNull(col, false) is forwarded as well rather than
      // skipped; false is not treated as a no-op here.
      tcODV.setNullx(columnName,isNull,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setNull"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to isNullx for columnName and returns its boolean. isCurrentlyNull reaches
   * isCurrentlyNullx instead; both take only the column name plus the context.
   */
  public boolean isNull(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // The answer comes from the bean on each call and is never taken from a value this class
      // read earlier.
      return tcODV.isNullx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "isNull"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the int that getDataTypex gives for columnName. The int is passed through as a raw
   * code; this class defines no constants for it and does no mapping.
   */
  public int getDataType(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getDataTypex(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getDataType"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getCurrentDatex with columnName and the context. It calls a different bean method
   * from getDate.
   */
  public Date getCurrentDate(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    // Measured from here, so time spent in setClientContext or wrapContext is not part of the
    // value logged for getCurrentDate.
    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getCurrentDatex(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getCurrentDate"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getSqlTextx with columnName and the context.
   */
  public String getSqlText(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // Sends columnName and the context only. The returned text is whatever getSqlTextx yields,
      // with no trimming or escaping in this class.
      return tcODV.getSqlTextx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getSqlText"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getRejectionsx with only the context; this is a separate bean call from
   * getErrors.
   */
  public tcError[] getRejections()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // The tcError array is returned as received; an empty or null array is not turned into
      // anything else here.
      return tcODV.getRejectionsx(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getRejections"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to setTableNamex with tableName and the context.
   */
  public void setTableName(String tableName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // tableName is forwarded alone with the context. getTableName reads it back through
      // getTableNamex, and this class caches neither, so every read is a remote call.
      tcODV.setTableNamex(tableName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setTableName"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getTableNamex with only the context. No local copy of a name passed to
   * setTableName is consulted, so the result always comes from the bean call.
   */
  public String getTableName()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getTableNamex(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getTableName"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the boolean from okayToUpdatex, sending only the context. okayToInsert and
   * okayToDelete have the same shape and differ only in the bean method they call and the label
   * they log.
   */
  public boolean okayToUpdate()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.okayToUpdatex(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "okayToUpdate"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the boolean from hasErrorx for the current context. It does not call getErrors, and
   * getErrors does not call it; the two are independent forwards.
   */
  public boolean hasError()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.hasErrorx(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "hasError"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getCurrentStringx with columnName and the context.
   */
  public String getCurrentString(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getCurrentStringx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getCurrentString"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the int that getCurrentIntx gives for columnName; compare getInt, which calls getIntx.
   */
  public int getCurrentInt(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getCurrentIntx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getCurrentInt"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the boolean from isInsertingx, sending only the context. isUpdating and isDeleting are
   * the matching calls, and the delegate never combines or compares their answers.
   */
  public boolean isInserting()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.isInsertingx(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "isInserting"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to isUpdatingx. isInserting, isUpdating and isDeleting are separate remote calls, so
   * reading all three costs three calls, and three log entries when FINE is on.
   */
  public boolean isUpdating()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.isUpdatingx(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "isUpdating"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards the single keyName to setKeyNamex. setKeyNames, which takes an array, calls a
   * different bean method, setKeyNamesx, and the delegate does not turn one form into the other.
   */
  public void setKeyName(String keyName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      tcODV.setKeyNamex(keyName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setKeyName"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the string from getKeyNamex, sending only the context. This class has no getter for
   * the array passed to setKeyNames.
   */
  public String getKeyName()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getKeyNamex(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getKeyName"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the boolean from isDeletingx for the current context and logs its timing under the
   * label 'isDeleting'.
   */
  public boolean isDeleting()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.isDeletingx(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "isDeleting"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the boolean from okayToInsertx for the current context, with no local check added
   * before or after the call.
   */
  public boolean okayToInsert()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.okayToInsertx(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "okayToInsert"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the boolean from okayToDeletex. delete does not call this first, so a caller that
   * wants the check makes it explicitly before calling delete.
   */
  public boolean okayToDelete()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.okayToDeletex(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "okayToDelete"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the int from getSqlOperationx, sending only the context. The value comes back as a raw
   * int, and this class has no constants or mapping for it.
   */
  public int getSqlOperation()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getSqlOperationx(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getSqlOperation"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getCurrentByteArrayx with columnName and the context.
   */
  public byte[] getCurrentByteArray(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // Like getByteArray, the caller gets the array object the bean call returned, with no copy
      // made in this class.
      return tcODV.getCurrentByteArrayx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getCurrentByteArray"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards columnName, the array and the context to setByteArrayx. The array reference is passed
   * as given; it is neither copied nor checked for null or zero length here.
   */
  public void setByteArray(String columnName,byte[] value)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      tcODV.setByteArrayx(columnName,value,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setByteArray"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getCurrentDoublex with columnName and the context.
   */
  public double getCurrentDouble(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // The delegate's own return type is double, as in getDouble, but this call reaches
      // getCurrentDoublex, a different bean method.
      return tcODV.getCurrentDoublex(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getCurrentDouble"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the long that getCurrentLongx gives for columnName; the plain getLong goes to getLongx
   * instead.
   */
  public long getCurrentLong(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getCurrentLongx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getCurrentLong"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to hasColumnx with columnName and the context.
   */
  public boolean hasColumn(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // The answer is not cached, so calling hasColumn before each getter doubles the number of
      // remote calls made for that column.
      return tcODV.hasColumnx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "hasColumn"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the boolean from isCurrentlyNullx for columnName, with columnName passed as given,
   * null included.
   */
  public boolean isCurrentlyNull(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.isCurrentlyNullx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "isCurrentlyNull"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to loadDataSetDatax with the tcDataSetData object and the context.
   */
  public void loadDataSetData(tcDataSetData data)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // data is forwarded as given, with no copy or check. extractDataSetData is the reverse
      // direction and goes through its own forward.
      tcODV.loadDataSetDatax(data,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "loadDataSetData"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to extractDataSetDatax with only the context and returns the object it yields.
   */
  public tcDataSetData extractDataSetData()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // The returned tcDataSetData comes directly from extractDataSetDatax; nothing here fills it
      // or checks it, and a null result is passed back as null.
      return tcODV.extractDataSetDatax(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "extractDataSetData"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to setSourceSystemx with sourceSystem and the context.
   */
  public void setSourceSystem(String sourceSystem)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // sourceSystem is forwarded as given, null included. getSourceSystem reads it back through a
      // separate bean call rather than from a field here.
      tcODV.setSourceSystemx(sourceSystem,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setSourceSystem"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the string from getSourceSystemx. The value passed to setSourceSystem is not kept
   * locally, so this always makes a remote call.
   */
  public String getSourceSystem()
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getSourceSystemx(sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getSourceSystem"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getCurrentBooleanx with columnName and the context.
   */
  public boolean getCurrentBoolean(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // Returns the boolean from getCurrentBooleanx unchanged; the plain getBoolean reaches
      // getBooleanx instead.
      return tcODV.getCurrentBooleanx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getCurrentBoolean"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the byte that getCurrentBytex gives for columnName, while getByte reaches getBytex.
   */
  public byte getCurrentByte(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getCurrentBytex(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getCurrentByte"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getCurrentFloatx with columnName and the context.
   */
  public float getCurrentFloat(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // Returns the value that getCurrentFloatx gives for columnName; no rounding or conversion is
      // applied in this class.
      return tcODV.getCurrentFloatx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getCurrentFloat"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getCurrentShortx with columnName and the context.
   */
  public short getCurrentShort(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // Returns the value that getCurrentShortx gives for columnName, as distinct from getShort's
      // call to getShortx.
      return tcODV.getCurrentShortx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getCurrentShort"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getCurrentSqlTextx with columnName and the context.
   */
  public String getCurrentSqlText(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // Returns the string from getCurrentSqlTextx; getSqlText is the sibling forward to
      // getSqlTextx.
      return tcODV.getCurrentSqlTextx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getCurrentSqlText"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Returns the java.sql.Time that getCurrentTimex gives for columnName, while getTime reaches
   * getTimex.
   */
  public Time getCurrentTime(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      return tcODV.getCurrentTimex(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getCurrentTime"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to getCurrentTimestampx with columnName and the context.
   */
  public Timestamp getCurrentTimestamp(String columnName)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // Returns the Timestamp from getCurrentTimestampx as received, with nothing kept in this
      // class.
      return tcODV.getCurrentTimestampx(columnName,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "getCurrentTimestamp"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards the keyNames array and the context to setKeyNamesx. The array is passed as given,
   * with no check here for null, empty or duplicate names.
   */
  public void setKeyNames(String[] keyNames)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      tcODV.setKeyNamesx(keyNames,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "setKeyNames"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Forwards to LinkDataObj_initializex with keys, rowVersion and the context, in that order.
   * Like the other methods, it logs under its own literal name.
   */
  public void LinkDataObj_initialize(String[] keys,byte[] rowVersion)
  {
    if(oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
    String sessionid = null;
    try
    {
      sessionid = oracle.iam.platform.context.ContextManager.wrapContext();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


    long b4 = System.currentTimeMillis();
    try
    {
      // keys is an array here, unlike the single key of initialize. Both methods forward the
      // rowVersion byte array unchanged, ahead of the context.
      tcODV.LinkDataObj_initializex(keys,rowVersion,sessionid);
    }
    catch(EJBException e)
    {
      if(e.getCause() instanceof RuntimeException)
      throw (RuntimeException)e.getCause();
      else
      throw e;

    }
    finally
    {
      Logger l = Logger.getLogger("oracle.iam.clientperf");
      if( l.isLoggable(Level.FINE) )
      {
              StackTraceElement [] elems = (new Exception()).getStackTrace();
             StackTraceElement uiCaller = null;
             for(int i=0; i<elems.length && uiCaller == null; i++)
             {
                 if( elems[i].getClassName().contains(".ui.") )
                     uiCaller = elems[i];
             }
             l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{ "LinkDataObj_initialize"  , "tcODV",(uiCaller!=null)?uiCaller.getClassName():"NON-UI Class", (uiCaller!=null)?uiCaller.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-b4) });
      }
    }
  }

  /**
   * Replaces the bean reference that every forwarding method uses from the next call on. No null
   * check is made and no JNDI lookup takes place, so this is how the bean is supplied when the
   * no-argument constructor was used.
   */
  public void settcODV(tcODVExtended parm1)
  {
    tcODV = parm1;
  }

  /**
   * Runs when a serialized delegate is read back. A failure from SpringBeanFactory.getBean is not
   * caught here and leaves readObject, so the deserialization fails with it.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // Reads the default serialized form first. With no non-transient fields declared in this
    // class, it consumes only an empty field block, but it keeps the stream in step with what
    // default writing produced.
    in.defaultReadObject();
    // The remote reference is transient; look the bean up again after deserialization.
    tcODV = SpringBeanFactory.getBean("tcODVEJB", com.selmedor.xl.ejb.interfaces.tcODVExtended.class);
  }

}
