/*
 * Client-side proxy that forwards each tcADM call to a remote tcADMExtended bean, passing the
 * caller's wrapped platform context as an extra last argument to the method of the same name with
 * an x suffix. The bean reference sits in one transient field, filled by the JNDI constructor, by
 * settcADM or by readObject after deserialization, and every forwarding method needs it set first.
 * Each forwarding method runs the same steps in order: make sure a client context exists, wrap it
 * into a String, time the remote call, unwrap an EJBException whose cause is a RuntimeException,
 * and in a finally block log the elapsed milliseconds at FINE with the nearest calling frame whose
 * class name contains ".ui.". The delegate has no other fields, so table, key, source system and
 * column values set through it are held only on the remote side and read back with a fresh remote
 * call each time.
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
 * Implements tcADM purely by forwarding to the remote bean, and is Serializable so an object
 * holding it can be serialized; its only field is transient, so no field values enter the stream
 * and readObject has to supply the remote reference again.
 */
public class tcADMDelegate
   implements tcADM, Serializable
{

   /**
    * Remote bean that receives every forwarded call; it is set by the JNDI constructor, by
    * settcADM or by readObject, and is transient so the remote reference is not written with the
    * delegate. Until one of those runs it is null, and the forwarding methods have no bean to
    * reach.
    */
   private transient tcADMExtended tcADM;

   /**
    * Builds a delegate with no remote bean; settcADM has to be called before any forwarding
    * method, since none of them looks the bean up on its own.
    */
   public tcADMDelegate()
       throws NoSuchServiceException
   {
   }

   /**
    * Resolves the remote bean through the given JndiTemplate at once, choosing the lookup style by
    * server platform, so the delegate is ready to forward as soon as this returns.
    */
   public tcADMDelegate(JndiTemplate jndiTemplate)
       throws NoSuchServiceException
   {
       try
       {
           // Holds the raw lookup result, used only on the WebSphere path, where it still has to
           // be narrowed before use.
           Object remote;
           // On WebSphere the lookup yields an RMI-IIOP stub, which must go through
           // PortableRemoteObject.narrow before it can be cast to the remote interface; a plain
           // Java cast of such a stub can fail.
           if(OIMPlatformFactory.isWebSphere())
           {
               // Looks up by the fully qualified remote interface name alone, unlike the other
               // branch, which adds a bean name in front.
               remote = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcADMRemote");
               // narrow returns an object that implements tcADMExtended, so the cast follows
               // safely once narrowing succeeds; if narrowing fails it throws ClassCastException,
               // which the NamingException catch below does not handle.
               tcADM = (tcADMExtended)PortableRemoteObject.narrow((remote), tcADMExtended.class);
           } else
           {
               // Typed lookup of a name made of a bean name, a '#', and the remote interface name;
               // JndiTemplate checks the result against tcADMExtended and reports a mismatch as a
               // NamingException subtype, so the catch below handles that case too.
               tcADM = jndiTemplate.lookup("ejb.stateful.tcADM#com.selmedor.xl.ejb.interfaces.tcADMRemote", tcADMExtended.class);
           }
       }
       catch(NamingException namingexception)
       {
           // Any naming failure from either branch becomes NoSuchServiceException with the
           // original as its cause, and tcADM stays unassigned because the constructor does not
           // complete.
           throw new NoSuchServiceException(namingexception);
       }
   }

   /**
    * Reads a boolean column value from the remote bean. Every forwarding method in this class runs
    * the same four steps seen here: ensure a client context, wrap it, make the timed remote call
    * with the wrapped context last, and log timing in finally. The comments in this method explain
    * each step once; later methods mostly differ in the x method they call, their result type and
    * the API name they log.
    */
   public boolean getBoolean(String columnName)
   {
       // Creates a client context only when ContextManager has none, so wrapContext below has one
       // to work on; an existing context is reused as it is and nothing here removes the one
       // created.
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       // Starts as null so that, if wrapping fails, null is what reaches the remote call as its
       // context argument.
       String s1 = null;
       try
       {
           // Packs the current context into a String, the form in which it travels to the bean as
           // the extra last argument of getBooleanx.
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           // A wrapping failure is printed to standard error and swallowed; the remote call still
           // goes ahead, with s1 still null.
           exception.printStackTrace();
       }
       // Start time is taken after context setup, so the logged TIME covers the remote call and
       // the log preparation but not wrapContext.
       long l = System.currentTimeMillis();
       boolean flag;
       try
       {
           // columnName passes through unchanged and s1 is appended as the final argument, the
           // convention every x method call in this class follows.
           flag = tcADM.getBooleanx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           // An EJBException whose cause is a RuntimeException is replaced by that cause, so
           // callers see the unchecked exception the bean raised rather than the container
           // wrapper. One with a checked cause or no cause is rethrown as it is, because a checked
           // exception cannot escape a method that declares none. Other exceptions are not caught
           // at all and pass straight through after the finally block.
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           // The finally block runs on success and on failure alike, so a failed call is timed and
           // logged the same way as a successful one.
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           // The stack capture below is costly, so it only happens when FINE is enabled for this
           // logger; under a default logging configuration, which sets INFO, the finally block
           // does nothing. The check is made on every call, so changing the level at runtime takes
           // effect on the next call.
           if(logger.isLoggable(Level.FINE))
           {
               // A fresh Exception records the stack as of this line; element 0 is this getBoolean
               // frame and each later element is a caller further out.
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               // Stops at the first frame whose class name contains ".ui.", because the loop
               // condition fails once element is set. For the stack tcADMDelegate.getBoolean,
               // com.x.ui.Form.load, com.x.App.main, element 0 fails the test, element 1 matches,
               // and the loop ends with element at Form.load without looking at main.
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               // Placeholders 0 to 4 receive the API method name, the literal "tcADM", the UI
               // class and method or the NON-UI fallbacks, and the elapsed milliseconds. With l =
               // 1000 and the clock at 1042 here, TIME is 42; the clock is read while this array
               // is built, so the stack walk above is part of the figure.
               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getBoolean", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       // Reached only when getBooleanx returned, so flag is assigned; on any exception the method
       // leaves through the throw once the finally block has run.
       return flag;
   }

   /**
    * Returns the byte the remote bean reports for columnName via getBytex; this method does no
    * conversion of its own, so whatever turns the stored column value into a byte is not done
    * here.
    */
   public byte getByte(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       byte value;
       try
       {
           // value is assigned only inside the try, which Java accepts for the return below
           // because both catch branches end in a throw and the finally block does not end the
           // method early.
           value = tcADM.getBytex(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               // The first log argument is the literal "getByte", so renaming this method would
               // not change the API name in the timing output unless the literal is edited too.
               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getByte", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return value;
   }

   /**
    * Fetches a short column value from the remote bean via getShortx and hands it back unchanged.
    */
   public short getShort(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           // Wrapping happens on every call rather than once per delegate, so a context that
           // changes between two calls on the same delegate is picked up by the second call.
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       short value;
       try
       {
           value = tcADM.getShortx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               // The test is a substring match on the full class name: com.x.ui.Panel and a.ui.b
               // both match, while com.x.uikit.Panel does not, because the dot after ui is part of
               // the pattern.
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getShort", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return value;
   }

   /**
    * Returns an int column value read remotely through getIntx; i holds that result, which is why
    * the frame loop below counts with j.
    */
   public int getInt(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       // Readings are wall-clock milliseconds, so a call that starts and ends within the same
       // millisecond logs TIME 0 and very fast calls cannot be told apart in the output.
       long l = System.currentTimeMillis();
       int i;
       try
       {
           i = tcADM.getIntx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int j = 0; j < stackTrace.length && element == null; j++)
                   if(stackTrace[j].getClassName().contains(".ui."))
                       element = stackTrace[j];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getInt", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return i;
   }

   /**
    * Reads a long column value remotely; l is the start time and l1 the result, and since both are
    * long the compiler would accept either in the TIME expression, so keep them apart when
    * editing.
    */
   public long getLong(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       long l1;
       try
       {
           // columnName then the wrapped context, in that order, as in every single-column getter
           // of this class.
           l1 = tcADM.getLongx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getLong", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return l1;
   }

   /**
    * Returns the float getFloatx reports for columnName unchanged; NaN or infinity, if the bean
    * returns one, passes through as an ordinary result.
    */
   public float getFloat(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       float f;
       try
       {
           f = tcADM.getFloatx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           // If getFloatx throws an EJBException wrapping an IllegalArgumentException, for
           // example, the caller receives the IllegalArgumentException itself and the EJBException
           // is dropped.
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getFloat", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return f;
   }

   /**
    * Returns the double getDoublex reports for columnName; d holds it until the finally block has
    * logged.
    */
   public double getDouble(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       double d;
       try
       {
           d = tcADM.getDoublex(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           // The instanceof test guards the cast: a checked cause such as an IOException fails it,
           // and the EJBException is thrown instead of attempting a cast that would raise
           // ClassCastException.
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getDouble", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return d;
   }

   /**
    * Asks the remote bean to save; there is no column argument, so the wrapped context s is the
    * only thing sent, and the boolean result is returned exactly as the bean reports it.
    */
   public boolean save()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       boolean flag;
       try
       {
           // No retry happens here; a failed save reaches the caller only as the unwrapped
           // exception, never as a false result produced on this side.
           flag = tcADM.savex(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "save", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return flag;
   }

   /**
    * Sends a boolean value for columnName to the remote bean; nothing is returned, and any failure
    * of the remote call reaches the caller as an exception.
    */
   public void setBoolean(String columnName, boolean value)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           // Argument order is column, value, context; every setter call in this class puts the
           // context last in the same way.
           tcADM.setBooleanx(columnName, value, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setBoolean", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Forwards a byte value for columnName through setBytex; the delegate keeps no copy of it, so
    * reading it back means another remote call.
    */
   public void setByte(String columnName, byte value)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           // A primitive byte cannot carry null; setNull is the separate call in this class that
           // takes a null flag for a column.
           tcADM.setBytex(columnName, value, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setByte", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Sends a double for columnName through setDoublex; no rounding or validation happens in this
    * method.
    */
   public void setDouble(String columnName, double value)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           tcADM.setDoublex(columnName, value, s1);
       }
       catch(EJBException ejbexception)
       {
           // An EJBException with no cause returns null from getCause, and null instanceof
           // anything is false, so it is rethrown unchanged.
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setDouble", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Forwards a float for columnName; setFloatx takes the float directly, so it is not widened to
    * double on this side.
    */
   public void setFloat(String columnName, float value)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           tcADM.setFloatx(columnName, value, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           // Logger.getLogger returns the same named logger on every call, so fetching it here
           // each time looks one up rather than creating new loggers.
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setFloat", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Sends an int for columnName via setIntx; like the other setters it returns nothing and leaves
    * no state in the delegate.
    */
   public void setInt(String columnName, int value)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           // If no client context existed on entry, the one created above stays in place after
           // this method returns, since nothing here clears it, and later calls find it already
           // set.
           tcADM.setIntx(columnName, value, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int j = 0; j < stackTrace.length && element == null; j++)
                   if(stackTrace[j].getClassName().contains(".ui."))
                       element = stackTrace[j];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setInt", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Sends a long for columnName through setLongx; the start time lives in l1, so the TIME
    * expression below subtracts l1.
    */
   public void setLong(String columnName, long value)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       // Start time is held in l1 because value is already the parameter being set.
       long l1 = System.currentTimeMillis();
       try
       {
           // columnName is the key, value the long to store and s1 the wrapped context, passed in
           // that order.
           tcADM.setLongx(columnName, value, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setLong", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l1)
               });
           }
       }
   }

   /**
    * Forwards a short value for columnName through setShortx; the short is sent as a short, with
    * no widening here.
    */
   public void setShort(String columnName, short value)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           tcADM.setShortx(columnName, value, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           // Timing is logged even when setShortx throws, because the log sits in finally; the
           // TIME then measures how long the failing call took.
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setShort", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Asks the remote bean to delete; like save it sends only the wrapped context and returns the
    * bean's boolean unchanged.
    */
   public boolean delete()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       boolean flag;
       try
       {
           // No key or row argument is passed here; whatever identifies the target must already be
           // known to the remote bean or be carried in the context.
           flag = tcADM.deletex(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "delete", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return flag;
   }

   /**
    * Forwards key and rowVersion to initializex with the context last; the array reference is
    * handed over as it is, with no null or length check here.
    */
   public void initialize(String key, byte rowVersion[])
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           // An empty array and null both pass through unchanged; how each is treated is decided
           // by initializex, not by this method.
           tcADM.initializex(key, rowVersion, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "initialize", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Sends a java.sql.Timestamp for columnName; the reference reaches setTimestampx unchanged,
    * null included, since nothing here inspects it.
    */
   public void setTimestamp(String columnName, Timestamp value)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           tcADM.setTimestampx(columnName, value, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               // With no frame from a class containing ".ui.", for example when called from a
               // batch job, the output reads UI:[NON-UI Class,NON-UI Method]; a 7 ms call then
               // logs as [PerfDebug]  API:[setTimestamp,tcADM]  UI:[NON-UI Class,NON-UI Method]
               // TIME:[7].
               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setTimestamp", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Returns the String value for columnName as the bean reports it; null comes back as null, with
    * no default substituted.
    */
   public String getString(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       String s2;
       try
       {
           // s1 carries the context and s2 the result; both are Strings, so the compiler would
           // accept either in the wrong place and the names have to be kept straight when editing.
           s2 = tcADM.getStringx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getString", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return s2;
   }

   /**
    * Reads a java.sql.Date for columnName via getDatex and returns it unchanged, null included.
    */
   public Date getDate(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       Date date;
       try
       {
           // The Date type is java.sql.Date from the imports, which extends java.util.Date, so
           // code expecting a java.util.Date can still take the result.
           date = tcADM.getDatex(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getDate", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return date;
   }

   /**
    * Returns a java.sql.Time for columnName read remotely; no null check or conversion happens
    * here.
    */
   public Time getTime(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       Time time;
       try
       {
           time = tcADM.getTimex(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               // The capture happens inside finally, so even when getTimex failed, the stack seen
               // is this method's and its callers'; the exception's own trace is separate and
               // untouched.
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getTime", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return time;
   }

   /**
    * Sends a java.sql.Time for columnName through setTimex; nothing is returned.
    */
   public void setTime(String columnName, Time value)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           tcADM.setTimex(columnName, value, s1);
       }
       catch(EJBException ejbexception)
       {
           // Only EJBException is caught; a RuntimeException or Error thrown directly by the stub
           // bypasses these clauses and propagates as it is, though the finally block still logs.
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setTime", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Reads a java.sql.Timestamp for columnName through getTimestampx and returns it as received.
    */
   public Timestamp getTimestamp(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       Timestamp timestamp;
       try
       {
           timestamp = tcADM.getTimestampx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               // With the standard logging formatters, which fill placeholders through
               // MessageFormat, a Long is formatted with locale grouping, so a 1234 ms call shows
               // TIME:[1,234] under an English locale.
               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getTimestamp", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return timestamp;
   }

   /**
    * Sends a java.sql.Date for columnName via setDatex; a plain java.util.Date has to be converted
    * first, since the parameter type is the sql subclass.
    */
   public void setDate(String columnName, Date value)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           tcADM.setDatex(columnName, value, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setDate", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Fetches an array of tcError with the context as the only argument; the array is returned as
    * received, so an empty array, null or a filled one all reach the caller unchanged.
    */
   public tcError[] getErrors()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       tcError errors[];
       try
       {
           // No column name is involved here; the bean alone decides what the array contains.
           errors = tcADM.getErrorsx(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getErrors", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return errors;
   }

   /**
    * columnName is the name and value the value. The wrapped context therefore goes in s2 and is passed last.
    */
   public void setString(String columnName, String value)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s2 = null;
       try
       {
           s2 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           tcADM.setStringx(columnName, value, s2);
       }
       catch(EJBException ejbexception)
       {
           // The unwrapped cause keeps the stack trace recorded when it was created, so the
           // rethrow here points at where the bean-side failure arose rather than at this line.
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setString", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Returns the byte array for columnName exactly as getByteArrayx yields it; this method makes
    * no copy, so the caller gets that same array reference.
    */
   public byte[] getByteArray(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       byte bytes[];
       try
       {
           bytes = tcADM.getByteArrayx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getByteArray", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return bytes;
   }

   /**
    * Passes a column name and a null flag to setNullx; true or false is sent as given, and this
    * method changes no value itself.
    */
   public void setNull(String columnName, boolean isNull)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           // isNull here is the boolean parameter, not the isNull method of this class; Java keeps
           // a local name and a method name apart.
           tcADM.setNullx(columnName, isNull, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setNull", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Returns the bean's answer to whether columnName is null, as a boolean from isNullx.
    */
   public boolean isNull(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       boolean flag;
       try
       {
           // The boolean comes straight from isNullx; a failed call surfaces as an exception,
           // never as a false result.
           flag = tcADM.isNullx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "isNull", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return flag;
   }

   /**
    * Returns the int the bean reports as the data type of columnName; the meaning of each number
    * is defined remotely and it is passed through unchanged.
    */
   public int getDataType(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       int i;
       try
       {
           i = tcADM.getDataTypex(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               // j counts frames because i already holds the data type result.
               for(int j = 0; j < stackTrace.length && element == null; j++)
                   if(stackTrace[j].getClassName().contains(".ui."))
                       element = stackTrace[j];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getDataType", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return i;
   }

   /**
    * Forwards to getCurrentDatex rather than getDatex, so the two are separate remote calls even
    * for the same column; the java.sql.Date is returned as received.
    */
   public Date getCurrentDate(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       Date date;
       try
       {
           date = tcADM.getCurrentDatex(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getCurrentDate", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return date;
   }

   /**
    * Returns the String getSqlTextx produces for columnName, unchanged; nothing here builds or
    * inspects SQL.
    */
   public String getSqlText(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       String s2;
       try
       {
           s2 = tcADM.getSqlTextx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getSqlText", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return s2;
   }

   /**
    * Fetches a tcError array from getRejectionsx with only the context as argument; it is its own
    * remote call, independent of getErrors in this class.
    */
   public tcError[] getRejections()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       tcError errors[];
       try
       {
           errors = tcADM.getRejectionsx(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getRejections", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return errors;
   }

   /**
    * Sends tableName to the bean; no copy is kept, so getTableName asks the bean again rather than
    * echoing this argument.
    */
   public void setTableName(String tableName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           // tableName comes first and the context second, as in setKeyName and setSourceSystem.
           tcADM.setTableNamex(tableName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setTableName", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Returns the table name held by the remote bean; the context, held in s here, is the only
    * argument, and s1 carries the result.
    */
   public String getTableName()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       String s1;
       try
       {
           s1 = tcADM.getTableNamex(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getTableName", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return s1;
   }

   /**
    * Returns the bean's boolean from okayToUpdatex, sending only the context; this side adds no
    * check of its own before or after.
    */
   public boolean okayToUpdate()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       boolean flag;
       try
       {
           flag = tcADM.okayToUpdatex(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           // The log is written in finally before the return hands flag back, so with FINE enabled
           // the timing line appears before the caller sees the result.
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "okayToUpdate", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return flag;
   }

   /**
    * Returns the boolean hasErrorx reports; it is a separate remote call from getErrors, and this
    * class does not combine the two.
    */
   public boolean hasError()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       boolean flag;
       try
       {
           flag = tcADM.hasErrorx(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "hasError", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return flag;
   }

   /**
    * Forwards to getCurrentStringx for columnName and returns its String; a distinct remote method
    * from getStringx.
    */
   public String getCurrentString(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       String s2;
       try
       {
           // s1 is the wrapped context and s2 the returned value, the same naming as in getString.
           s2 = tcADM.getCurrentStringx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getCurrentString", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return s2;
   }

   /**
    * Returns the int getCurrentIntx yields for columnName; i is the result, so the frame loop
    * below counts with j.
    */
   public int getCurrentInt(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       int i;
       try
       {
           // An int result cannot be null; a missing value comes back either as some int or as an
           // exception, as nothing here maps one to the other.
           i = tcADM.getCurrentIntx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int j = 0; j < stackTrace.length && element == null; j++)
                   if(stackTrace[j].getClassName().contains(".ui."))
                       element = stackTrace[j];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getCurrentInt", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return i;
   }

   /**
    * Returns the bean's boolean from isInsertingx with the context as the only argument.
    */
   public boolean isInserting()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       boolean flag;
       try
       {
           // The answer is not cached, so each call reflects the bean at that moment and costs a
           // remote round trip.
           flag = tcADM.isInsertingx(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "isInserting", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return flag;
   }

   /**
    * Returns isUpdatingx's boolean, sending only the wrapped context; the same shape as
    * isInserting and isDeleting.
    */
   public boolean isUpdating()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       boolean flag;
       try
       {
           flag = tcADM.isUpdatingx(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "isUpdating", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return flag;
   }

   /**
    * Passes a boolean flag to the bean; the flag goes first and the context second, and the
    * context is named s because no String parameter occupies that name.
    */
   public void allowAdpStatusUpdate(boolean flag)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           // Nothing is returned, so whether the flag took effect on the bean is not visible from
           // this call.
           tcADM.allowAdpStatusUpdatex(flag, s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "allowAdpStatusUpdate", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Sends keyName to the bean; it is not kept here, so getKeyName makes a remote call to read it
    * back.
    */
   public void setKeyName(String keyName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           // keyName first, then the wrapped context, the same two-argument order as setTableName.
           tcADM.setKeyNamex(keyName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setKeyName", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Returns the key name as the bean reports it, null included; the context is the only argument.
    */
   public String getKeyName()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       String s1;
       try
       {
           s1 = tcADM.getKeyNamex(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getKeyName", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return s1;
   }

   /**
    * Returns the bean's boolean from isDeletingx; nothing beyond the wrapped context is sent.
    */
   public boolean isDeleting()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       boolean flag;
       try
       {
           // A false result and a failed call stay distinct: a failure throws after the timing log
           // and never yields false.
           flag = tcADM.isDeletingx(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "isDeleting", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return flag;
   }

   /**
    * Returns okayToInsertx's boolean; the delegate adds nothing to the decision.
    */
   public boolean okayToInsert()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       boolean flag;
       try
       {
           flag = tcADM.okayToInsertx(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "okayToInsert", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return flag;
   }

   /**
    * Returns okayToDeletex's boolean unchanged, with the context as the sole argument.
    */
   public boolean okayToDelete()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       boolean flag;
       try
       {
           // Like okayToInsert and okayToUpdate, the answer is computed remotely on each call and
           // not remembered for later ones.
           flag = tcADM.okayToDeletex(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "okayToDelete", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return flag;
   }

   /**
    * Returns the int getSqlOperationx reports; what each value means is defined by the bean and is
    * not interpreted here.
    */
   public int getSqlOperation()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       int i;
       try
       {
           i = tcADM.getSqlOperationx(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               // j is the frame counter because i holds the operation code.
               for(int j = 0; j < stackTrace.length && element == null; j++)
                   if(stackTrace[j].getClassName().contains(".ui."))
                       element = stackTrace[j];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getSqlOperation", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return i;
   }

   /**
    * Returns the byte array getCurrentByteArrayx yields for columnName, the same reference, null
    * included.
    */
   public byte[] getCurrentByteArray(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       byte bytes[];
       try
       {
           bytes = tcADM.getCurrentByteArrayx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getCurrentByteArray", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return bytes;
   }

   /**
    * Sends a byte array for columnName; the reference goes to setByteArrayx without checks, so an
    * empty array and null each pass as given.
    */
   public void setByteArray(String columnName, byte value[])
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           tcADM.setByteArrayx(columnName, value, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setByteArray", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Returns getCurrentDoublex's double for columnName; d holds it until the finally block has
    * logged.
    */
   public double getCurrentDouble(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       double d;
       try
       {
           d = tcADM.getCurrentDoublex(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getCurrentDouble", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return d;
   }

   /**
    * Returns getCurrentLongx's long for columnName; as in getLong, l is the start time and l1 the
    * result.
    */
   public long getCurrentLong(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       long l1;
       try
       {
           l1 = tcADM.getCurrentLongx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               // TIME subtracts l, the start time; l1 is the column value and plays no part in the
               // log.
               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getCurrentLong", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return l1;
   }

   /**
    * Asks the bean whether columnName exists and returns its boolean; no column list is held here,
    * so each check is a remote call.
    */
   public boolean hasColumn(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       boolean flag;
       try
       {
           // A false answer comes back as false; it is not turned into an exception on this side.
           flag = tcADM.hasColumnx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "hasColumn", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return flag;
   }

   /**
    * Returns isCurrentlyNullx's boolean for columnName, a separate remote method from isNullx.
    */
   public boolean isCurrentlyNull(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       boolean flag;
       try
       {
           flag = tcADM.isCurrentlyNullx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "isCurrentlyNull", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return flag;
   }

   /**
    * Hands a tcDataSetData to loadDataSetDatax with the context after it; the argument is not
    * inspected, so null goes through as given.
    */
   public void loadDataSetData(tcDataSetData data)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           // data first, the wrapped context s second, matching the other single-argument calls.
           tcADM.loadDataSetDatax(data, s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "loadDataSetData", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Returns the tcDataSetData the bean produces from extractDataSetDatax, sending only the
    * context; the result is returned without being examined.
    */
   public tcDataSetData extractDataSetData()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       tcDataSetData data;
       try
       {
           // Nothing in this class links this result to an earlier loadDataSetData; any such
           // relation is kept by the bean.
           data = tcADM.extractDataSetDatax(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "extractDataSetData", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return data;
   }

   /**
    * Sends sourceSystem to the bean with the context last; nothing is stored on this side, so
    * getSourceSystem reads it back remotely.
    */
   public void setSourceSystem(String sourceSystem)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           tcADM.setSourceSystemx(sourceSystem, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "setSourceSystem", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Returns the source system String from the bean; s is the context and s1 the result here.
    */
   public String getSourceSystem()
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s = null;
       try
       {
           s = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       String s1;
       try
       {
           s1 = tcADM.getSourceSystemx(s);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getSourceSystem", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return s1;
   }

   /**
    * Returns getCurrentBooleanx's boolean for columnName, a separate remote method from
    * getBooleanx.
    */
   public boolean getCurrentBoolean(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       boolean flag;
       try
       {
           flag = tcADM.getCurrentBooleanx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getCurrentBoolean", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return flag;
   }

   /**
    * Returns getCurrentBytex's byte for columnName unchanged.
    */
   public byte getCurrentByte(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       byte value;
       try
       {
           value = tcADM.getCurrentBytex(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getCurrentByte", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return value;
   }

   /**
    * Returns getCurrentFloatx's float for columnName unchanged.
    */
   public float getCurrentFloat(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       float f;
       try
       {
           f = tcADM.getCurrentFloatx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getCurrentFloat", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return f;
   }

   /**
    * Returns getCurrentShortx's short for columnName unchanged.
    */
   public short getCurrentShort(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       short value;
       try
       {
           value = tcADM.getCurrentShortx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getCurrentShort", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return value;
   }

   /**
    * Returns the String from getCurrentSqlTextx for columnName; s1 is the context and s2 the
    * result.
    */
   public String getCurrentSqlText(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       String s2;
       try
       {
           s2 = tcADM.getCurrentSqlTextx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getCurrentSqlText", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return s2;
   }

   /**
    * Returns the java.sql.Time from getCurrentTimex for columnName, null included.
    */
   public Time getCurrentTime(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       Time time;
       try
       {
           time = tcADM.getCurrentTimex(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getCurrentTime", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return time;
   }

   /**
    * Returns the java.sql.Timestamp from getCurrentTimestampx for columnName unchanged.
    */
   public Timestamp getCurrentTimestamp(String columnName)
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s1 = null;
       try
       {
           s1 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       Timestamp timestamp;
       try
       {
           timestamp = tcADM.getCurrentTimestampx(columnName, s1);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "getCurrentTimestamp", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
       return timestamp;
   }

   /**
    * Forwards two Strings and a byte array to ADM_initializex in the same order, then the context;
    * with s and s1 taken by parameters, the context lives in s2.
    */
   public void ADM_initialize(String s, String s1, byte bytes[])
   {
       if(ContextManager.getContext() == null)
           ClientContextSetter.setClientContext();
       String s2 = null;
       try
       {
           s2 = ContextManager.wrapContext();
       }
       catch(Exception exception)
       {
           exception.printStackTrace();
       }
       long l = System.currentTimeMillis();
       try
       {
           // Four arguments go out here, the most of any call in this class; the first three pass
           // through without checks.
           tcADM.ADM_initializex(s, s1, bytes, s2);
       }
       catch(EJBException ejbexception)
       {
           if(ejbexception.getCause() instanceof RuntimeException)
               throw (RuntimeException)ejbexception.getCause();
           else
               throw ejbexception;
       }
       finally
       {
           Logger logger = Logger.getLogger("oracle.iam.clientperf");
           if(logger.isLoggable(Level.FINE))
           {
               StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
               StackTraceElement element = null;
               for(int i = 0; i < stackTrace.length && element == null; i++)
                   if(stackTrace[i].getClassName().contains(".ui."))
                       element = stackTrace[i];

               logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                   "ADM_initialize", "tcADM", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - l)
               });
           }
       }
   }

   /**
    * Replaces the remote bean reference directly, with no lookup and no null check; apart from
    * deserialization, a delegate built with the no-argument constructor gets its bean only this
    * way, and a later call redirects every following forwarding call.
    */
   public void settcADM(tcADMExtended adm)
   {
       tcADM = adm;
   }

   /**
    * Java serialization calls this private method with this exact signature while reading the
    * delegate; renaming it or changing its parameters would leave tcADM null after
    * deserialization. The bean then comes from SpringBeanFactory under the name tcADMEJB instead
    * of through JNDI, so deserialization needs that factory to be available.
    */
   private void readObject(ObjectInputStream in)
       throws IOException, ClassNotFoundException
   {
       // The default read comes first, as the serialization contract expects before custom steps;
       // with no non-transient fields it restores nothing, but it keeps the stream in step.
       in.defaultReadObject();
       // the remote reference is transient, so it is looked up again after deserialization
       tcADM = SpringBeanFactory.getBean("tcADMEJB", tcADMExtended.class);
   }


}
