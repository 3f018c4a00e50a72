/*
 * Client-side proxy that exposes the tcATP interface and sends every call on to a remote
 * tcATPExtended target, using the x-suffixed method of the same name, which takes one extra String
 * argument: the wrapped platform context. The target comes from one of three places: a JNDI lookup
 * in the JndiTemplate constructor, injection through settcATP, or a fresh SpringBeanFactory lookup
 * when a serialized delegate is read back, because the field itself is transient. The forwarding
 * methods share one sequence. They make sure a platform context exists and wrap it, time the
 * remote call, and rethrow RuntimeException causes of an EJBException without the wrapper. In a
 * finally block they may write a FINE timing record to the oracle.iam.clientperf logger, naming
 * the nearest caller whose class name contains ".ui.". No other state is kept here, so values
 * written through the setters can only be read back by further remote calls.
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
 * Declared Serializable, but its only field is transient, so the target reference is never written
 * to the stream; readObject below rebuilds it after reading.
 */
public class tcATPDelegate implements tcATP, Serializable
{
   /**
    * Remote target used by all forwarding methods. It is null after the no-argument constructor
    * until settcATP assigns it. A forwarding method called in that state fails with a
    * NullPointerException at the remote call, after the context has been wrapped. The catch
    * clauses only intercept EJBException, so that exception passes straight to the caller,
    * although the finally block still runs and may log the attempt.
    */
   private transient tcATPExtended tcATP;

   /**
    * Leaves the target unset, so settcATP must be called before any forwarding method. The body is
    * empty, so the declared NoSuchServiceException cannot arise here.
    */
   public tcATPDelegate()
      throws NoSuchServiceException
   {
   }


   /**
    * Looks up the remote target through the given JndiTemplate, using a different JNDI name
    * depending on the platform. Any NamingException from either lookup is wrapped in a
    * NoSuchServiceException, so callers handle one exception type whichever branch ran. The lookup
    * happens once, here; the forwarding methods reuse the stored reference and never look it up
    * again.
    */
   public tcATPDelegate(JndiTemplate jndiTemplate)
      throws NoSuchServiceException
   {
      try
      {
         // The platform check picks both the JNDI name and the way the result is converted to
         // tcATPExtended, so the two branches cannot be merged by changing only the name string.
         if(OIMPlatformFactory.isWebSphere())
         {
            // PortableRemoteObject.narrow converts the looked-up object to tcATPExtended, which a
            // plain cast cannot be relied on to do for an RMI-IIOP stub. If the object cannot be
            // narrowed, narrow throws a ClassCastException, which is not caught here and escapes
            // the constructor unwrapped.
            tcATP = (tcATPExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcATPRemote"),tcATPExtended.class);
         }
         else
         {
            // Spring's typed lookup checks the result against tcATPExtended and reports a mismatch
            // as a TypeMismatchNamingException. That is a NamingException, so it is converted to
            // NoSuchServiceException by the catch below, just like a name that is not bound.
            tcATP = jndiTemplate.lookup("ejb.stateful.tcATP#com.selmedor.xl.ejb.interfaces.tcATPRemote",tcATPExtended.class);
         }
      }
      catch (NamingException ne) {throw new NoSuchServiceException (ne);}
   }
   
   /**
    * Reads a boolean column by calling getBooleanx with columnName unchanged and the wrapped
    * context. This is the full form of the sequence that the other forwarding methods repeat.
    * Among them only the remote method, its arguments, whether a value is returned, and the first
    * log parameter differ. columnName is not checked here, so a null is forwarded as is.
    */
   public boolean getBoolean(String columnName)
   {
      // The existence check comes before wrapContext so that, when no context is current, the wrap
      // step sees the one the setter installs. An existing context is left as it is and reused.
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      // Initialised to null so that the remote call below still receives an argument even when
      // wrapping throws.
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          // A wrapping failure is only printed to standard error. Execution goes on, and the
          // remote method then receives null as its context argument, so what happens next depends
          // entirely on how the server treats a null context.
          e.printStackTrace();
      }
   
      // The clock starts after the context has been wrapped. TIME in the log therefore covers the
      // remote call, any exception unwrapping and the stack scan in the finally block, but not
      // context setup. Example: millis is 1000 here and the log call reads 1042, so TIME is 42.
      long millis = System.currentTimeMillis();
      try{
         // The return value is fixed before the finally block runs, so the logging there cannot
         // change it. If the call throws, the exception still passes through finally before
         // leaving the method.
         return tcATP.getBooleanx(columnName,context);
      } catch ( EJBException e ) {
         // Only EJBException is intercepted. A RuntimeException cause, for example an
         // IllegalArgumentException raised remotely, is rethrown on its own so callers see the
         // underlying type. A checked cause, or no cause at all, fails the instanceof test, and
         // the original EJBException propagates. Exceptions of any other type skip this catch.
         if ( e.getCause() instanceof RuntimeException ) {
            // The instanceof test above guarantees this cast cannot fail. The cause keeps its own
            // stack trace, and the EJBException wrapper is discarded.
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         // Logger.getLogger returns the same named logger on each call, so fetching it here costs
         // a lookup but creates no new logger. Its level decides whether any of the following work
         // runs.
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");
         // The stack walk and message building are skipped unless FINE is enabled for this logger,
         // so a disabled perf log costs only this level check.
         if ( clientLog.isLoggable(Level.FINE) ) {
            // Created only to capture the current stack and never thrown. Frame 0 is this delegate
            // method, whose class name contains no ".ui.", so in effect the scan starts with the
            // callers.
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            // Stops at the first frame whose class name contains ".ui.", which is the innermost
            // such caller. Example: for frames from x.gui.Panel, a.ui.Form and b.ui.Main in that
            // order, x.gui.Panel is skipped because no dot directly precedes "ui", a.ui.Form is
            // chosen, and the loop ends. If no frame matches, uiElement stays null.
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               // The test is a plain substring match on the fully qualified class name, so a class
               // in a top-level package named ui, such as ui.Form, is not matched because nothing
               // precedes "ui".
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            // Parameters {0} to {4} are the method label, the fixed label tcATP, the UI class, the
            // UI method and the elapsed milliseconds. When no UI frame was found, the two UI slots
            // read NON-UI Class and NON-UI Method. With a standard java.util.logging formatter the
            // placeholders are filled by MessageFormat, so an elapsed value of 1234 is printed
            // with locale grouping, for example 1,234 under an English locale.
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getBoolean","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
         }
      }
   }

   /**
    * Returns the byte from getBytex for the named column and labels the perf record getByte.
    * Context handling, timing and exception unwrapping follow the sequence described at
    * getBoolean.
    */
   public byte getByte(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The byte comes back exactly as the remote method returns it. No range check or
         // conversion is done here, so a value such as -1 reaches the caller unchanged.
         return tcATP.getBytex(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getByte","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards columnName and the wrapped context to getShortx and returns its short. The log label
    * is getShort, and a RuntimeException cause inside an EJBException reaches the caller without
    * the wrapper.
    */
   public short getShort(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // If this call throws, the finally block below still runs, so a failed read can still
         // leave a FINE timing record. That record does not say whether the call failed.
         return tcATP.getShortx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getShort","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the int from getIntx for the named column, and the perf record is labelled getInt. If
    * no platform context exists, one is installed first, and that step is outside the timed
    * interval.
    */
   public int getInt(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // An int column is returned as is. A null-valued column, if the remote side allows one,
         // cannot be told apart here from whatever int is returned, and isNull can be asked
         // separately.
         return tcATP.getIntx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getInt","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Reads a long through getLongx, passing columnName and the wrapped context. The log label is
    * getLong. If wrapping fails, the call proceeds with a null context argument.
    */
   public long getLong(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The full 64-bit value is passed straight through; nothing here narrows or rounds it.
         return tcATP.getLongx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getLong","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the float from getFloatx for the named column, labelling the timing record getFloat.
    * An EJBException whose cause is checked, or null, is rethrown as the EJBException itself.
    */
   public float getFloat(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // No rounding or NaN handling is done on this side; the float from the remote method is
         // the return value.
         return tcATP.getFloatx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getFloat","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards to getDoublex with the column name and wrapped context and returns its double; the
    * log label is getDouble.
    */
   public double getDouble(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // A remote RuntimeException, for example an IllegalStateException, reaches the caller as
         // that type rather than wrapped in EJBException, through the catch below.
         return tcATP.getDoublex(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getDouble","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Takes no column argument and sends only the wrapped context to savex, returning the boolean
    * it gives back. The log label is save. Any values written through the setters beforehand were
    * each sent in earlier remote calls, so this method sends nothing but the context.
    */
   public boolean save()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The boolean result is returned unchanged. No follow-up call to getErrors or
         // getRejections is made here; a caller that wants details after a false result must ask
         // for them.
         return tcATP.savex(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "save","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Sends the column name, the boolean value and the wrapped context to setBooleanx. It returns
    * nothing, so the caller sees an outcome only through a thrown exception; the log label is
    * setBoolean.
    */
   public void setBoolean(String columnName, boolean value)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // Each setter call is its own remote round trip. Setting several columns therefore costs
       // one call and one optional perf record per column.
       tcATP.setBooleanx(columnName,value,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setBoolean","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards a byte value for the named column to setBytex together with the wrapped context,
    * labelling the record setByte. Arguments are passed without checks.
    */
   public void setByte(String columnName, byte value)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // When this throws an EJBException with a RuntimeException cause, the cause is rethrown;
       // the finally block still times and logs the attempt first.
       tcATP.setBytex(columnName,value,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setByte","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Writes a double through setDoublex with the column name and wrapped context. The perf label
    * is setDouble, and values such as NaN are forwarded without inspection.
    */
   public void setDouble(String columnName, double value)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // The start time for the log was taken after context wrapping, so a slow context setup does
       // not show in this call's TIME value.
       tcATP.setDoublex(columnName,value,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setDouble","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Passes the float value, column name and wrapped context to setFloatx and labels the record
    * setFloat. Nothing is returned, and failures surface only as exceptions.
    */
   public void setFloat(String columnName, float value)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // The float is sent as the primitive it arrived as; no widening to double happens in this
       // delegate.
       tcATP.setFloatx(columnName,value,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setFloat","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Sends an int value for the named column to setIntx with the wrapped context; the log label is
    * setInt. A null columnName is forwarded unchanged.
    */
   public void setInt(String columnName, int value)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // If no platform context existed when this method was entered, the client context set just
       // above stays in place after the method returns; nothing here removes it.
       tcATP.setIntx(columnName,value,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setInt","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards a long value with the column name and wrapped context to setLongx. The timing record
    * is labelled setLong.
    */
   public void setLong(String columnName, long value)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // The full long travels unchanged. A remote RuntimeException thrown here is surfaced
       // without its EJBException wrapper.
       tcATP.setLongx(columnName,value,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setLong","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Writes a short through setShortx with the column name and wrapped context, under the log
    * label setShort.
    */
   public void setShort(String columnName, short value)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // Exceptions other than EJBException, for example a NullPointerException when the target
       // was never set, skip the catch and leave this method after the finally block runs.
       tcATP.setShortx(columnName,value,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setShort","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Sends only the wrapped context to deletex and returns its boolean; no key or column is
    * passed, so the row being acted on is whatever the remote target already holds. The log label
    * is delete.
    */
   public boolean delete()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // A false result is returned as is. This method does not read errors or rejections, so
         // callers must call getErrors or getRejections themselves to find out why.
         return tcATP.deletex(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "delete","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards the key and the rowVersion byte array to initializex together with the wrapped
    * context, labelled initialize in the log. The array reference is passed straight to the remote
    * call; this code neither copies nor checks it, and a null or empty array is forwarded as is.
    */
   public void initialize(String key, byte rowVersion[])
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // This void call returns nothing, so success is known only from the absence of an
       // exception; a RuntimeException cause is unwrapped by the catch below.
       tcATP.initializex(key,rowVersion,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "initialize","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Passes a Timestamp value for the named column to setTimestampx with the wrapped context; the
    * perf label is setTimestamp. A null value is forwarded unchanged.
    */
   public void setTimestamp(String columnName, Timestamp value)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // The Timestamp object is handed to the remote method as received, so nanosecond and
       // time-zone handling are left entirely to the remote side.
       tcATP.setTimestampx(columnName,value,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setTimestamp","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the String from getStringx for the named column and labels the log entry getString. A
    * null result is returned as null; no default is substituted.
    */
   public String getString(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The value is not trimmed, cached or converted here; a second call for the same column
         // makes a second remote round trip.
         return tcATP.getStringx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getString","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Reads a java.sql.Date through getDatex, passing columnName and the wrapped context. The log
    * label is getDate.
    */
   public Date getDate(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // Whatever Date instance the remote method returns, including null, is handed back
         // directly.
         return tcATP.getDatex(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getDate","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the java.sql.Time from getTimex for the named column; the timing record is labelled
    * getTime.
    */
   public Time getTime(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // If wrapping failed earlier, the null context is still passed here and the server
         // decides the outcome; a RuntimeException it raises reaches the caller unwrapped.
         return tcATP.getTimex(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getTime","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Writes a java.sql.Time value for the named column through setTimex with the wrapped context,
    * under the label setTime. The value is passed without checks.
    */
   public void setTime(String columnName, Time value)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // Each setter records its own TIME value. A sequence such as setTime followed by setDate
       // yields two separate FINE records when the level is enabled.
       tcATP.setTimex(columnName,value,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setTime","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards to getTimestampx with columnName and the wrapped context and returns its Timestamp;
    * the log label is getTimestamp.
    */
   public Timestamp getTimestamp(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The returned Timestamp is not copied by this method, so the caller receives the
         // reference produced by the remote call.
         return tcATP.getTimestampx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getTimestamp","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Sends a java.sql.Date value for the named column to setDatex with the wrapped context and
    * labels the perf record setDate.
    */
   public void setDate(String columnName, Date value)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // A null value is forwarded as is. Whether that clears the column is up to the remote
       // method; setNull is the separate path for marking a column null.
       tcATP.setDatex(columnName,value,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setDate","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the tcError array from getErrorsx, sending only the wrapped context. The log label is
    * getErrors. A null or empty array is passed back without change.
    */
   public tcError[] getErrors()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The call takes no column or key, so the errors reported are those the remote target
         // holds when the call is made.
         return tcATP.getErrorsx(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getErrors","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Passes a String value for the named column to setStringx with the wrapped context; the log
    * label is setString. Empty strings and nulls are forwarded unchanged.
    */
   public void setString(String columnName, String value)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // No length or encoding check is made on this side; an over-long value can only be rejected
       // by the remote call, as an exception or through later error queries.
       tcATP.setStringx(columnName,value,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setString","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the byte array from getByteArrayx for the named column, labelling the record
    * getByteArray. The array from the remote call is handed back without a defensive copy in this
    * method.
    */
   public byte[] getByteArray(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // A null result is returned as null; the caller must check for null before reading the
         // length.
         return tcATP.getByteArrayx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getByteArray","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards the name and the isNull flag to setNullx; both are passed through untouched.
    * The steps match getBoolean; the log label is "setNull".
    */
   public void setNull(String columnName, boolean isNull)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // The flag is sent as a separate boolean rather than derived from a value, so passing false
       // is also forwarded and its meaning is decided remotely.
       tcATP.setNullx(columnName,isNull,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setNull","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the boolean from isNullx for the named column with the wrapped context; the perf
    * label is isNull.
    */
   public boolean isNull(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // This is a separate round trip from the typed getters, so reading a column and checking
         // it for null costs two remote calls.
         return tcATP.isNullx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "isNull","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the int from getDataTypex for the named column. The log label is getDataType, and the
    * returned code is passed through without interpretation here.
    */
   public int getDataType(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The int code is not mapped to any constant in this class, so callers compare it against
         // whatever codes the remote interface defines.
         return tcATP.getDataTypex(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getDataType","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards to getCurrentDatex with columnName and the wrapped context and returns the
    * java.sql.Date it yields, under the log label getCurrentDate. Like the other getCurrent
    * methods, it calls a remote method distinct from the matching plain getter.
    */
   public Date getCurrentDate(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The plain getDate and this method reach different remote methods; swapping one for the
         // other changes which remote operation runs.
         return tcATP.getCurrentDatex(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getCurrentDate","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the String from getSqlTextx for the named column, labelled getSqlText in the log. The
    * text is neither escaped nor altered here.
    */
   public String getSqlText(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // A remote RuntimeException is rethrown without its EJBException wrapper; other causes
         // keep the wrapper.
         return tcATP.getSqlTextx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getSqlText","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Sends only the wrapped context to getRejectionsx and returns its tcError array. The perf
    * label is getRejections. This is a separate remote method from getErrors, so callers wanting
    * both must make two calls.
    */
   public tcError[] getRejections()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The array is returned directly; an empty or null array is passed through without
         // change.
         return tcATP.getRejectionsx(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getRejections","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards tableName with the wrapped context to setTableNamex and labels the record
    * setTableName. Nothing is stored locally, so getTableName must ask the remote side again.
    */
   public void setTableName(String tableName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // A null or empty tableName is sent as is; any validation would have to surface from the
       // remote call as an exception.
       tcATP.setTableNamex(tableName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setTableName","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the String from getTableNamex, sending only the wrapped context; the log label is
    * getTableName.
    */
   public String getTableName()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // Because the delegate keeps no copy of the name, this reflects the remote target's
         // current value, including changes made through another reference to the same target.
         return tcATP.getTableNamex(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getTableName","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the boolean from okayToUpdatex with only the wrapped context passed; the perf label
    * is okayToUpdate. This delegate neither caches nor combines the answer with any other check.
    */
   public boolean okayToUpdate()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The result is returned as soon as the remote call completes; the finally block then
         // runs and may log before control reaches the caller.
         return tcATP.okayToUpdatex(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "okayToUpdate","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the boolean from hasErrorx, sending only the wrapped context, under the log label
    * hasError. To see the errors themselves a caller makes a further call to getErrors.
    */
   public boolean hasError()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // hasError and getErrors are two round trips, so the remote state can change between them
         // if other calls reach the same target in between.
         return tcATP.hasErrorx(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "hasError","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards to getCurrentStringx with columnName and the wrapped context and returns the String,
    * labelled getCurrentString. The remote method is different from the one getString reaches.
    */
   public String getCurrentString(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // A null result is returned unchanged, and this method substitutes no empty string.
         return tcATP.getCurrentStringx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getCurrentString","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the int from getCurrentIntx for the named column, with the log label getCurrentInt.
    */
   public int getCurrentInt(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The int is returned as produced remotely; nothing here converts it or checks its range.
         return tcATP.getCurrentIntx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getCurrentInt","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the boolean from isInsertingx, passing only the wrapped context; the perf label is
    * isInserting.
    */
   public boolean isInserting()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // No local flag backs this answer; each call asks the remote target afresh.
         return tcATP.isInsertingx(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "isInserting","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards to isUpdatingx with the wrapped context and returns its boolean; the timing record
    * is labelled isUpdating.
    */
   public boolean isUpdating()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // Like the other status queries, this takes no argument besides the context, so the
         // answer depends only on the remote target's state.
         return tcATP.isUpdatingx(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "isUpdating","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Sends keyName and the wrapped context to setKeyNamex and labels the record setKeyName. The
    * name is not kept here; getKeyName reads it back remotely.
    */
   public void setKeyName(String keyName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // A null or empty keyName is forwarded unchanged; any rejection comes back as an exception
       // from this call.
       tcATP.setKeyNamex(keyName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setKeyName","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the String from getKeyNamex, sending only the wrapped context, under the log label
    * getKeyName.
    */
   public String getKeyName()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The value reflects the remote target at the time of the call, not any value passed
         // earlier to setKeyName on this delegate.
         return tcATP.getKeyNamex(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getKeyName","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the boolean from isDeletingx with only the wrapped context passed; the perf label is
    * isDeleting.
    */
   public boolean isDeleting()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // A RuntimeException cause from the remote side is rethrown directly; a checked cause
         // leaves the EJBException intact.
         return tcATP.isDeletingx(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "isDeleting","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards to okayToInsertx with the wrapped context and returns its boolean, labelled
    * okayToInsert in the log.
    */
   public boolean okayToInsert()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The answer is not cached, so two calls in a row make two remote round trips and may log
         // two records.
         return tcATP.okayToInsertx(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "okayToInsert","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the boolean from okayToDeletex, sending only the wrapped context, with the log label
    * okayToDelete.
    */
   public boolean okayToDelete()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // This check is independent of delete; calling delete without it first does not trigger
         // it from this delegate.
         return tcATP.okayToDeletex(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "okayToDelete","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the int from getSqlOperationx, passing only the wrapped context; the perf label is
    * getSqlOperation. The code is not translated here.
    */
   public int getSqlOperation()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The int is returned as received, so callers must compare it against codes defined
         // outside this class.
         return tcATP.getSqlOperationx(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getSqlOperation","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards to getCurrentByteArrayx with columnName and the wrapped context and returns the byte
    * array, labelled getCurrentByteArray.
    */
   public byte[] getCurrentByteArray(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The array is handed back without copying in this method, and a null result stays null.
         return tcATP.getCurrentByteArrayx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getCurrentByteArray","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Sends a byte array for the named column to setByteArrayx with the wrapped context; the log
    * label is setByteArray.
    */
   public void setByteArray(String columnName, byte value[])
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // The array reference is passed straight to the remote call; this method neither copies nor
       // checks it, and a null or empty array is forwarded unchanged.
       tcATP.setByteArrayx(columnName,value,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setByteArray","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the double from getCurrentDoublex for the named column, under the log label
    * getCurrentDouble.
    */
   public double getCurrentDouble(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The double is returned as produced remotely; NaN or infinite values are not filtered
         // here.
         return tcATP.getCurrentDoublex(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getCurrentDouble","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards to getCurrentLongx with columnName and the wrapped context and returns its long; the
    * timing label is getCurrentLong.
    */
   public long getCurrentLong(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The full long is returned unchanged. Failures that are not EJBException, such as a
         // missing target, bypass the catch but still pass through finally.
         return tcATP.getCurrentLongx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getCurrentLong","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the boolean from hasColumnx for the given name, with the log label hasColumn. Nothing
    * here checks the name first.
    */
   public boolean hasColumn(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // Using this before a typed getter costs an extra round trip but lets a caller test for a
         // column without relying on an exception from the getter.
         return tcATP.hasColumnx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "hasColumn","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the boolean from isCurrentlyNullx for the named column, labelled isCurrentlyNull. It
    * reaches a different remote method from isNull.
    */
   public boolean isCurrentlyNull(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // A remote RuntimeException is surfaced without its EJBException wrapper, as in the other
         // forwarding methods.
         return tcATP.isCurrentlyNullx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "isCurrentlyNull","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Sends a tcDataSetData object with the wrapped context to loadDataSetDatax and labels the
    * record loadDataSetData. The data object is passed as received, and null is not rejected here.
    */
   public void loadDataSetData(tcDataSetData data)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // This is a single remote call however much data the object holds, so TIME reflects the
       // whole transfer and the remote processing.
       tcATP.loadDataSetDatax(data,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "loadDataSetData","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the tcDataSetData from extractDataSetDatax, passing only the wrapped context, under
    * the log label extractDataSetData.
    */
   public tcDataSetData extractDataSetData()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The returned object is handed back directly; a null result is passed through unchanged.
         return tcATP.extractDataSetDatax(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "extractDataSetData","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards sourceSystem and the wrapped context to setSourceSystemx and labels the record
    * setSourceSystem. Nothing is stored locally.
    */
   public void setSourceSystem(String sourceSystem)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // A null or empty sourceSystem is sent unchanged; getSourceSystem reads the value back only
       // through another remote call.
       tcATP.setSourceSystemx(sourceSystem,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "setSourceSystem","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the String from getSourceSystemx, sending only the wrapped context; the perf label is
    * getSourceSystem.
    */
   public String getSourceSystem()
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The result reflects the remote target's value at call time, and null is returned as is.
         return tcATP.getSourceSystemx(context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getSourceSystem","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards to getCurrentBooleanx with columnName and the wrapped context and returns its
    * boolean, labelled getCurrentBoolean.
    */
   public boolean getCurrentBoolean(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // This reaches a different remote method from getBoolean, so substituting one for the
         // other changes which remote operation runs.
         return tcATP.getCurrentBooleanx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getCurrentBoolean","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the byte from getCurrentBytex for the named column, under the log label
    * getCurrentByte.
    */
   public byte getCurrentByte(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The byte is passed back without conversion, so a value such as -128 arrives exactly as
         // returned.
         return tcATP.getCurrentBytex(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getCurrentByte","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the float from getCurrentFloatx for the named column, labelling the timing record
    * getCurrentFloat.
    */
   public float getCurrentFloat(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // A checked or null cause inside an EJBException leaves the EJBException itself to
         // propagate; only RuntimeException causes are unwrapped.
         return tcATP.getCurrentFloatx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getCurrentFloat","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards to getCurrentShortx with columnName and the wrapped context and returns its short;
    * the log label is getCurrentShort.
    */
   public short getCurrentShort(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The short is returned as produced remotely, without widening or range checks.
         return tcATP.getCurrentShortx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getCurrentShort","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the String from getCurrentSqlTextx for the named column, labelled getCurrentSqlText.
    * It is separate from getSqlText and reaches a different remote method.
    */
   public String getCurrentSqlText(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The text is not altered or escaped on this side, and a null result is returned as null.
         return tcATP.getCurrentSqlTextx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getCurrentSqlText","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Returns the java.sql.Time from getCurrentTimex for the named column, under the log label
    * getCurrentTime.
    */
   public Time getCurrentTime(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // The Time instance from the remote call is returned directly, and this method does not
         // copy it.
         return tcATP.getCurrentTimex(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getCurrentTime","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Forwards to getCurrentTimestampx with columnName and the wrapped context and returns its
    * Timestamp, labelled getCurrentTimestamp.
    */
   public Timestamp getCurrentTimestamp(String columnName)
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
         // A null Timestamp is returned as null. Exceptions follow the same unwrapping rule as the
         // other forwarding methods.
         return tcATP.getCurrentTimestampx(columnName,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "getCurrentTimestamp","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Sends key, s and asbyte together with the wrapped context to ATP_initializex, in that order,
    * and labels the record ATP_initialize. It differs from initialize by the extra String argument
    * and by reaching a different remote method.
    */
   public void ATP_initialize(String key, String s, byte asbyte[])
   {
      if (ContextManager.getContext()==null)
        ClientContextSetter.setClientContext();
      String context=null;
      try {
          context = ContextManager.wrapContext();
      } catch (Exception e) {
          e.printStackTrace();
      }
   
      long millis = System.currentTimeMillis();
      try{
       // The three arguments are passed positionally without checks, so swapping key and s here
       // would silently change what the remote side receives.
       tcATP.ATP_initializex(key,s,asbyte,context);
      } catch ( EJBException e ) {
         if ( e.getCause() instanceof RuntimeException ) {
            throw (RuntimeException) e.getCause();
            }
         else throw e;
      } finally {
         Logger clientLog = Logger.getLogger("oracle.iam.clientperf");   
         if ( clientLog.isLoggable(Level.FINE) ) {
            Exception e = new Exception();
            StackTraceElement stackElement[] = e.getStackTrace();
            StackTraceElement uiElement = null;
            for ( int i=0; i<stackElement.length && uiElement==null; i++ ) {
               if ( stackElement[i].getClassName().contains(".ui.") ) uiElement = stackElement[i];
            }
            clientLog.log(Level.FINE,"[PerfDebug]  API:[{0},{1}] "
               +" UI:[{2},{3}] "
               +" TIME:[{4}]",new Object[] { "ATP_initialize","tcATP",
                                              ( uiElement!=null ? uiElement.getClassName() : "NON-UI Class"),
                                              ( uiElement!=null ? uiElement.getMethodName() : "NON-UI Method"),
                                              new Long(System.currentTimeMillis()-millis) });
            }
         }
   }

   /**
    * Replaces the remote target with no null check and no lookup, and is the only way to give the
    * no-argument constructor a target. Passing null puts the delegate back in the unset state,
    * where forwarding methods fail at the remote call.
    */
   public void settcATP(tcATPExtended atp) {
      this.tcATP = atp;
   }

   /**
    * Custom deserialization hook. The transient target comes back as null, so a fresh one is
    * fetched from SpringBeanFactory under the bean name tcATPEJB, whatever target the delegate
    * held before it was serialized.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // defaultReadObject is called first so that the stream is read in the layout written by
      // default serialization before the target is assigned.
      in.defaultReadObject();
      // If the bean cannot be obtained, the exception from getBean propagates out of readObject
      // and the deserialization fails, so no delegate without a target is handed back.
      this.tcATP = SpringBeanFactory.getBean("tcATPEJB", tcATPExtended.class);
   }

}
