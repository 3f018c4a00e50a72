/*
 * Forwards tcRAO calls to a remote tcRAOExtended object, found through a JndiTemplate lookup or,
 * after deserialization, through SpringBeanFactory. Every public data method takes the same path.
 * It makes sure a platform context exists, wraps it into a string with ContextManager.wrapContext,
 * and calls the x-suffixed remote method of the same name with that string as the last argument.
 * It then returns the remote result unchanged. An EJBException whose cause is a RuntimeException
 * is unwrapped so the caller sees the cause. A finally block logs, at FINE only, the method label,
 * the first calling frame from a class whose name contains ".ui.", and the elapsed milliseconds.
 * The one piece of shared state is the transient delegate field, which the JNDI constructor,
 * settcRAO or readObject must fill before any data method runs.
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
 * Implements tcRAO for callers but holds no row data of its own; each value read or written lives
 * behind the delegate. The class is Serializable, but its delegate field is transient, so a
 * serialized instance carries no remote reference and readObject fetches a new one. The tcRAO
 * methods are the client API, and each maps one to one onto a tcRAOExtended method whose name ends
 * in x and that takes an extra wrapped-context string.
 */
public class tcRAODelegate implements tcRAO, Serializable
{
    /**
     * Remote object that each data method calls through. It is null after the no-arg constructor
     * until settcRAO runs. Because the field is transient, it is rebuilt on deserialization rather
     * than written to the stream.
     */
    private transient tcRAOExtended tcRAO;

    /**
     * Leaves the delegate unset, so settcRAO must be called before any data method. Otherwise the
     * first tcRAO dereference throws NullPointerException. That exception is not an EJBException,
     * so it passes the unwrapping catch unchanged, while the finally block still logs the attempt.
     */
    public tcRAODelegate() throws NoSuchServiceException
    {
    }

    /**
     * Looks the remote object up through the given JndiTemplate. The JNDI name and the way the
     * result is cast depend on the platform check below. A failed lookup becomes the
     * NoSuchServiceException the signature declares, with the NamingException kept as its cause.
     */
    public tcRAODelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException
    {
        try
        {

            // When isWebSphere() is true, the bare remote interface name is looked up and the
            // result goes through PortableRemoteObject.narrow, which RMI-IIOP stubs need before
            // they can be cast. Otherwise the name with the ejb.stateful prefix and the #
            // separator is looked up, and JndiTemplate's typed lookup checks the result against
            // tcRAOExtended.
            if(OIMPlatformFactory.isWebSphere())
                tcRAO = (tcRAOExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcRAORemote"), tcRAOExtended.class);
            else
                tcRAO = jndiTemplate.lookup("ejb.stateful.tcRAO#com.selmedor.xl.ejb.interfaces.tcRAORemote", tcRAOExtended.class);
        }
        catch(NamingException e)
        {
            // Only NamingException is converted here. A ClassCastException from narrowing or
            // casting on the first branch is unchecked and passes through unchanged.
            throw new NoSuchServiceException(e);
        }
    }

/**
 * Reads a boolean for columnName from the remote object. Like every data method below, it runs
 * four steps in a fixed order: ensure a thread context, wrap it, call getBooleanx with the wrapped
 * string last, and log timing in finally. No local cache is kept, so two calls for the same column
 * make two remote trips.
 */
public boolean getBoolean(String columnName)
{
    // wrapContext needs an existing context, so when getContext reports none, ClientContextSetter
    // supplies one first. When a context is already present, it is used as is and nothing is set.
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    // Starts null and stays null if wrapping fails below. In that case the remote call is still
    // made, carrying a null context string, rather than skipped.
    String xlCtx = null;

    // Wrapping is redone on each call rather than once per instance. The string sent therefore
    // reflects the context as it stands when this call is made.
    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        // A wrapping failure is only printed to standard error. It does not stop the method, which
        // goes on to the remote call with xlCtx still null.
        ex.printStackTrace();
    }

    // The start time is taken after the context work, so that work is left out of the logged time.
    // The end time is read while the log arguments are built, after the stack walk, so the figure
    // covers the remote call plus the walk.
    long xlat = System.currentTimeMillis();
    try 
    { 

        // Passes the column name first and the wrapped context last. Although this is a return
        // statement, the finally block still runs before the value reaches the caller.
        return tcRAO.getBooleanx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        // Remote failures arrive wrapped in EJBException. When the cause is a RuntimeException,
        // the cause itself is thrown, so an IllegalStateException carried as the cause reaches the
        // caller as IllegalStateException. When the cause is null or a checked exception,
        // instanceof is false and the EJBException is rethrown as is.
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          // Runs on both the normal and the throwing path, so failed calls are timed and logged
          // too. The logger is fetched by name on each call, and java.util.logging hands back the
          // same logger for the same name.
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          // Guards the costly stack capture. With FINE disabled, nothing below runs, and the only
          // cost is the logger lookup and this level check.
          if(xlTrace.isLoggable(Level.FINE))
          {
                // The Exception is created only to read its stack trace and is not thrown. Element
                // 0 of that trace is this method, and later elements are its callers, moving
                // outward.
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                // Scans from the innermost frame outward and stops at the first frame whose class
                // name contains .ui., because the xluist==null term ends the loop once a match is
                // set. Take a stack of getBoolean, then com.a.ui.Form.load, then com.a.Main.run:
                // the match is the second frame, so Form and load are logged.
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     // A plain case-sensitive substring test on the fully qualified class name.
                     // com.a.ui.Form matches, while com.a.UI.Form and com.a.uiForm do not.
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                // Fills the five MessageFormat slots: {0} is the literal method label, {1} the
                // literal tcRAO, {2} and {3} the matched frame's class and method or the NON-UI
                // placeholders, and {4} the elapsed milliseconds. If xlat was 1000 and the clock
                // reads 1042 here, TIME:[42] is logged.
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getBoolean", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Fetches a byte for columnName through getBytex and returns it unchanged. Apart from the remote
 * method and the getByte log label, it repeats the sequence of getBoolean step for step. A change
 * to those shared steps therefore has to be made in each method by hand.
 */
public byte getByte(String columnName)
{
    // Checked on each call rather than in a constructor, so the decision reflects the context
    // state at the moment of this call, not when the instance was built.
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        // The returned string is opaque here. It is only handed to getBytex and is neither
        // inspected nor kept on the instance.
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // columnName is passed on without any check, so a null or unknown name is left to the
        // remote side.
        return tcRAO.getBytex(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        // Unwrapping applies only to EJBException. An exception of any other type, such as a
        // NullPointerException from an unset delegate, skips this catch and propagates unchanged.
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                // The label is a string literal, not derived from the method. If this block is
                // copied into another method, the literal has to be edited too, or the time is
                // logged as getByte.
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByte", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Fetches a short for columnName through getShortx. The result goes straight back to the caller,
 * and the delegate keeps no copy between calls.
 */
public short getShort(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        // If wrapContext throws here, the printed stack trace is the only trace of it, and
        // getShortx still runs with a null context.
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The return value is computed before finally runs, so the logged time includes this
        // remote round trip.
        return tcRAO.getShortx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                // Logged under the label getShort. When no .ui. frame was found, slots 2 and 3
                // hold the NON-UI Class and NON-UI Method placeholders.
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getShort", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the int that getIntx gives for columnName, after the same context, unwrapping and timing
 * steps as the other forwarding methods.
 */
public int getInt(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // A remote failure whose cause is not a RuntimeException surfaces as the original
        // EJBException. Nothing converts it into an exception specific to getInt.
        return tcRAO.getIntx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getInt", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the long from getLongx for columnName. The elapsed time in the log is also a long, boxed
 * with new Long before it goes into the parameter array.
 */
public long getLong(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Argument order follows tcRAOExtended's signature: column name first, context string
        // last, the same order the other getters use.
        return tcRAO.getLongx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getLong", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Forwards to getFloatx and returns the float it gives for columnName. No rounding or conversion
 * happens in the delegate.
 */
public float getFloat(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // A RuntimeException cause unwrapped from a failure here replaces the float result
        // entirely, and the caller receives no value.
        return tcRAO.getFloatx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getFloat", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Forwards to getDoublex for columnName and returns the double as received. The delegate does no
 * rounding, NaN check or conversion of its own.
 */
public double getDouble(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        return tcRAO.getDoublex(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDouble", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Asks the remote object to save through savex and returns the boolean it answers, unchanged. The
 * delegate attaches no meaning of its own to either value and does not consult getErrors or
 * hasError.
 */
public boolean save()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // No column name is sent: the remote call carries only the context string. Anything the
        // save acts on must therefore come from state the remote object already holds from earlier
        // calls on this delegate.
        return tcRAO.savex(xlCtx);

    } 
    catch(EJBException exp)
    {
        // A RuntimeException cause thrown during the remote save reaches the caller directly. In
        // that case no boolean is returned at all, although the time is still logged under save.
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"save", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends value for columnName through setBooleanx. Nothing is returned, so success shows only as
 * the absence of an exception. A failure arrives either as the unwrapped RuntimeException cause or
 * as the EJBException itself.
 */
public void setBoolean(String columnName, boolean value)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The value sits between the column name and the context string, the order used by each
        // setter in this class.
        tcRAO.setBooleanx(columnName,value,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setBoolean", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends a byte for columnName through setBytex, with the value second and the context last, and
 * returns nothing. The delegate checks neither argument, so any validation of the value happens
 * remotely.
 */
public void setByte(String columnName, byte value)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The primitive byte is passed straight through. The delegate applies no sign handling or
        // widening before the remote call.
        tcRAO.setBytex(columnName,value,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByte", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Passes the double for columnName to setDoublex unchanged, with the wrapped context appended.
 * Timing and logging use the label setDouble.
 */
public void setDouble(String columnName, double value)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // If this call fails with a runtime cause, the caller sees that cause, and no partial
        // state is undone by the delegate, which holds none.
        tcRAO.setDoublex(columnName,value,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDouble", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends a float for columnName through setFloatx, with the value second and the context last.
 * There is no return value, so the caller learns of problems only through an exception.
 */
public void setFloat(String columnName, float value)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The float reaches the remote method exactly as the caller passed it. The delegate adds
        // no rounding or range check.
        tcRAO.setFloatx(columnName,value,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setFloat", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends an int for columnName through setIntx. The value goes through unchanged, and the timing is
 * logged under the label setInt whether the call succeeds or throws.
 */
public void setInt(String columnName, int value)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Same argument layout as the other setters: column name, value, then the wrapped context
        // string last.
        tcRAO.setIntx(columnName,value,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setInt", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends a long for columnName through setLongx with the context appended. Like the other setters,
 * it returns nothing, and the delegate keeps no local copy of the value.
 */
public void setLong(String columnName, long value)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Values near Long.MAX_VALUE or Long.MIN_VALUE are forwarded as given. Any limits on the
        // stored value are enforced remotely, if anywhere.
        tcRAO.setLongx(columnName,value,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setLong", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends a short for columnName through setShortx, with the value second and the context last, and
 * logs under setShort.
 */
public void setShort(String columnName, short value)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // An EJBException without a runtime cause is rethrown unchanged, so the caller of setShort
        // must be ready for EJBException as well as plain runtime exceptions.
        tcRAO.setShortx(columnName,value,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setShort", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Asks the remote object to delete through deletex, sending only the wrapped context, and returns
 * the boolean it answers. As with save, no key or column travels with the call.
 */
public boolean delete()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // If deletex throws an EJBException with a runtime cause, that cause is thrown here and no
        // boolean is returned. The finally block still logs the time under delete.
        return tcRAO.deletex(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"delete", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Passes key and rowVersion to initializex without checks. A null or empty array reaches
 * the remote side as given. On a no-arg-constructed instance this still needs settcRAO first, like
 * every other method.
 */
public void initialize(String key, byte rowVersion[])
{
    // The context is checked before anything else, so an initialize call on a thread without a
    // context still reaches initializex carrying a wrapped context.
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        // As in every method here, a wrapping failure leaves xlCtx null and the call to
        // initializex still goes ahead.
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        tcRAO.initializex(key,rowVersion,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                // The label here is initialize, which keeps its timings apart in the log from
                // those of LinkDataObj_initialize.
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"initialize", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends a Timestamp for columnName through setTimestampx. The reference is handed over as
 * received, and a null value is passed on as null.
 */
public void setTimestamp(String columnName, Timestamp value)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The context string follows the Timestamp, matching the argument order of the other
        // setters.
        tcRAO.setTimestampx(columnName,value,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTimestamp", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Reads a String for columnName through getStringx and returns the reference as received, null
 * included. The delegate adds no trimming and no default value.
 */
public String getString(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // A missing or unknown column is left for getStringx to handle. The delegate does not call
        // hasColumn first.
        return tcRAO.getStringx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getString", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the java.sql.Date that getDatex gives for columnName. The type is the SQL date imported
 * at the top, not java.util.Date.
 */
public Date getDate(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The date object comes back as received, and a null result is passed through to the
        // caller.
        return tcRAO.getDatex(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDate", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the java.sql.Time that getTimex gives for columnName, passing a null result through
 * unchanged.
 */
public Time getTime(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // No time-zone handling happens here. Whatever getTimex returns is the caller's result.
        return tcRAO.getTimex(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTime", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends a java.sql.Time for columnName through setTimex, with the context last. Nothing is
 * returned, and the timing is logged under setTime.
 */
public void setTime(String columnName, Time value)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // A null Time is forwarded as null. The delegate does not redirect it to setNull.
        tcRAO.setTimex(columnName,value,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTime", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the java.sql.Timestamp that getTimestampx gives for columnName, as received.
 */
public Timestamp getTimestamp(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The result is not copied or adjusted by the delegate before it is returned.
        return tcRAO.getTimestampx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTimestamp", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends a java.sql.Date for columnName through setDatex, with the context appended. It mirrors
 * setTime and setTimestamp except for the remote method and the log label.
 */
public void setDate(String columnName, Date value)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Value second, context last; a null Date is forwarded as given.
        tcRAO.setDatex(columnName,value,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setDate", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Fetches the tcError array from getErrorsx, sending only the wrapped context. The array is
 * returned as received, so a null and an empty array both reach the caller unchanged.
 */
public tcError[] getErrors()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // No argument beyond the context is sent. The errors returned come from state the remote
        // object already holds.
        return tcRAO.getErrorsx(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getErrors", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends a String for columnName through setStringx, with the context last. A null or empty string
 * is passed on as given, without any check in the delegate.
 */
public void setString(String columnName, String value)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The delegate does no length check or encoding, so limits such as column width are
        // enforced on the remote side, if at all.
        tcRAO.setStringx(columnName,value,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setString", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the byte array that getByteArrayx gives for columnName, as received. A null array and an
 * empty array both pass through unchanged.
 */
public byte[] getByteArray(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The caller receives whatever array reference the remote call produced. The delegate
        // keeps no reference to it.
        return tcRAO.getByteArrayx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getByteArray", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends the isNull flag for columnName to setNullx, passing true or false exactly as given, with
 * the context appended.
 */
public void setNull(String columnName, boolean isNull)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Both arguments sit before the context string, in the same order as the value setters.
        tcRAO.setNullx(columnName,isNull,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setNull", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the boolean that isNullx reports for columnName, with no local bookkeeping in the
 * delegate.
 */
public boolean isNull(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Each call asks the remote object again, so the answer reflects the remote state at the
        // time of this call.
        return tcRAO.isNullx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isNull", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the int that getDataTypex reports for columnName. The delegate gives the number no
 * meaning of its own and does not map it to any constant.
 */
public int getDataType(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // A failure here surfaces as the unwrapped RuntimeException cause or as the EJBException,
        // as in the other getters.
        return tcRAO.getDataTypex(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDataType", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Forwards to getCurrentDatex, a remote method separate from getDatex. The delegate neither
 * compares nor combines the two results.
 */
public Date getCurrentDate(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Column name first, context last; the java.sql.Date result is returned as received.
        return tcRAO.getCurrentDatex(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDate", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the String from getSqlTextx for columnName. The delegate neither builds nor inspects
 * this text.
 */
public String getSqlText(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // A null result from the remote side is returned as null.
        return tcRAO.getSqlTextx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlText", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Fetches a tcError array from getRejectionsx, sending only the context. It is kept separate from
 * getErrors: each uses its own remote method and log label.
 */
public tcError[] getRejections()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The array comes back as received, so null and empty both reach the caller unchanged.
        return tcRAO.getRejectionsx(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getRejections", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends tableName to setTableNamex with the context after it. The delegate keeps no copy, so
 * getTableName makes its own remote call instead of returning a local field.
 */
public void setTableName(String tableName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // A null or empty table name is forwarded without any check.
        tcRAO.setTableNamex(tableName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setTableName", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the String that getTableNamex answers, sending only the wrapped context.
 */
public String getTableName()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The value comes from the remote object on each call, not from anything cached here.
        return tcRAO.getTableNamex(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getTableName", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the boolean that okayToUpdatex answers, sending only the context. The delegate applies
 * no logic of its own to the answer.
 */
public boolean okayToUpdate()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Because only the context is sent, the answer depends entirely on state the remote object
        // holds from earlier calls.
        return tcRAO.okayToUpdatex(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToUpdate", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the boolean that hasErrorx answers, sending only the context. It does not look at
 * getErrors locally; that is a separate remote call.
 */
public boolean hasError()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // A runtime cause thrown here replaces the boolean result, and the time is still logged
        // under hasError.
        return tcRAO.hasErrorx(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasError", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Forwards to getCurrentStringx for columnName, a remote method separate from getStringx, and
 * returns the String as received.
 */
public String getCurrentString(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Column name first, context last; null results pass through unchanged.
        return tcRAO.getCurrentStringx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentString", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the int that getCurrentIntx gives for columnName, separate from the getIntx call made by
 * getInt.
 */
public int getCurrentInt(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The result is returned unchanged, and the delegate does no range or null handling.
        return tcRAO.getCurrentIntx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentInt", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the boolean that isInsertingx answers, sending only the wrapped context.
 */
public boolean isInserting()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // As with the other status queries, no column or key is sent; the answer reflects remote
        // state at the time of the call.
        return tcRAO.isInsertingx(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isInserting", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the boolean that isUpdatingx answers, sending only the context, and logs under
 * isUpdating.
 */
public boolean isUpdating()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // A RuntimeException cause from this remote call reaches the caller directly instead of a
        // boolean.
        return tcRAO.isUpdatingx(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isUpdating", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends a single key name to setKeyNamex with the context after it. setKeyNames is a separate
 * method that sends an array through its own remote call.
 */
public void setKeyName(String keyName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // A null keyName is forwarded as given; the delegate performs no check.
        tcRAO.setKeyNamex(keyName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setKeyName", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the String that getKeyNamex answers, sending only the context. The value is not cached
 * from an earlier setKeyName.
 */
public String getKeyName()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Each call is a fresh remote round trip, and its time is logged under getKeyName.
        return tcRAO.getKeyNamex(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getKeyName", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the boolean that isDeletingx answers, sending only the wrapped context.
 */
public boolean isDeleting()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The answer is passed through unchanged; failures follow the same unwrapping as the other
        // methods.
        return tcRAO.isDeletingx(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isDeleting", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the boolean that okayToInsertx answers, sending only the context. The delegate does not
 * combine it with isInserting or any other check.
 */
public boolean okayToInsert()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Only the context string travels with this call.
        return tcRAO.okayToInsertx(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToInsert", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the boolean that okayToDeletex answers, sending only the context, and logs the time
 * under okayToDelete.
 */
public boolean okayToDelete()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // As with okayToInsert and okayToUpdate, any decision logic lives behind this remote call.
        return tcRAO.okayToDeletex(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"okayToDelete", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the int that getSqlOperationx answers, sending only the context. The delegate gives the
 * number no meaning and does not translate it.
 */
public int getSqlOperation()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // A failure surfaces as the unwrapped runtime cause or as the EJBException itself, and no
        // int is returned.
        return tcRAO.getSqlOperationx(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSqlOperation", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Forwards to getCurrentByteArrayx for columnName, separate from the getByteArrayx call, and
 * returns the array as received.
 */
public byte[] getCurrentByteArray(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // A null or empty array from the remote side reaches the caller unchanged.
        return tcRAO.getCurrentByteArrayx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByteArray", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends a byte array for columnName through setByteArrayx, with the context last. The array
 * reference is forwarded as given, null or empty included.
 */
public void setByteArray(String columnName, byte value[])
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The delegate does no length check, so any size limit is enforced remotely, if at all.
        tcRAO.setByteArrayx(columnName,value,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setByteArray", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the double that getCurrentDoublex gives for columnName, separate from the getDoublex
 * call made by getDouble.
 */
public double getCurrentDouble(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // No rounding or conversion happens here; the double is returned as received.
        return tcRAO.getCurrentDoublex(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentDouble", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the long that getCurrentLongx gives for columnName, after the usual context, unwrapping
 * and timing steps.
 */
public long getCurrentLong(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Column name first, context last, as in every getter taking a column.
        return tcRAO.getCurrentLongx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentLong", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the boolean that hasColumnx answers for columnName. The other getters do not call this
 * first, so callers that need the check must make it themselves.
 */
public boolean hasColumn(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The column name is forwarded without a null check.
        return tcRAO.hasColumnx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"hasColumn", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the boolean that isCurrentlyNullx gives for columnName, separate from the isNullx call
 * made by isNull.
 */
public boolean isCurrentlyNull(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Each call asks the remote object anew; nothing from isNull is reused.
        return tcRAO.isCurrentlyNullx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"isCurrentlyNull", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends a tcDataSetData object to loadDataSetDatax with the context after it. extractDataSetData
 * is the remote call in the other direction.
 */
public void loadDataSetData(tcDataSetData data)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The data object is passed on as given; a null argument is not rejected by the delegate.
        tcRAO.loadDataSetDatax(data,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"loadDataSetData", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the tcDataSetData that extractDataSetDatax answers, sending only the context.
 */
public tcDataSetData extractDataSetData()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The object is returned as received, and the delegate keeps no reference to it.
        return tcRAO.extractDataSetDatax(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"extractDataSetData", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends sourceSystem to setSourceSystemx with the context after it. getSourceSystem makes its own
 * remote call instead of reading a local copy.
 */
public void setSourceSystem(String sourceSystem)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // A null or empty value is forwarded without any check.
        tcRAO.setSourceSystemx(sourceSystem,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setSourceSystem", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the String that getSourceSystemx answers, sending only the wrapped context.
 */
public String getSourceSystem()
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Each call is a fresh remote trip, and its time is logged under getSourceSystem.
        return tcRAO.getSourceSystemx(xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSourceSystem", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the boolean that getCurrentBooleanx gives for columnName, separate from the getBooleanx
 * call made by getBoolean.
 */
public boolean getCurrentBoolean(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Column name first, context last; the result is returned unchanged.
        return tcRAO.getCurrentBooleanx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentBoolean", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the byte that getCurrentBytex gives for columnName, separate from the getBytex call made
 * by getByte.
 */
public byte getCurrentByte(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The byte is returned as received, with no conversion in the delegate.
        return tcRAO.getCurrentBytex(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentByte", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the float that getCurrentFloatx gives for columnName, separate from the getFloatx call
 * made by getFloat.
 */
public float getCurrentFloat(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // No rounding is applied here; failures follow the shared unwrapping rule.
        return tcRAO.getCurrentFloatx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentFloat", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the short that getCurrentShortx gives for columnName, separate from the getShortx call
 * made by getShort.
 */
public short getCurrentShort(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // Column name first, context last; the short is passed through unchanged.
        return tcRAO.getCurrentShortx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentShort", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the String that getCurrentSqlTextx gives for columnName, separate from the getSqlTextx
 * call made by getSqlText.
 */
public String getCurrentSqlText(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The text is neither built nor inspected here, and null passes through.
        return tcRAO.getCurrentSqlTextx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentSqlText", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the java.sql.Time that getCurrentTimex gives for columnName, separate from the getTimex
 * call made by getTime.
 */
public Time getCurrentTime(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // A null result is returned as null, and the time is logged under getCurrentTime.
        return tcRAO.getCurrentTimex(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTime", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Returns the java.sql.Timestamp that getCurrentTimestampx gives for columnName, separate from the
 * getTimestampx call made by getTimestamp.
 */
public Timestamp getCurrentTimestamp(String columnName)
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The Timestamp is returned as received, without adjustment.
        return tcRAO.getCurrentTimestampx(columnName,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getCurrentTimestamp", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Sends an array of key names to setKeyNamesx with the context after it. It is a separate remote
 * call from setKeyName, which sends one name.
 */
public void setKeyNames(String keyNames[])
{
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // The array is forwarded as given, whether null, empty or containing null entries.
        tcRAO.setKeyNamesx(keyNames,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"setKeyNames", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

/**
 * Passes keys and data to LinkDataObj_initializex, with the context last. It logs under the
 * exact literal "LinkDataObj_initialize", underscore and capital included.
 */
public void LinkDataObj_initialize(String[] keys, byte[] rowVersion)
{
    // The context check runs first here too, so the two caller arguments reach the remote side
    // together with a wrapped context.
    if(ContextManager.getContext() == null)
        ClientContextSetter.setClientContext();
    String xlCtx = null;

    try
    {
        xlCtx = ContextManager.wrapContext();
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    long xlat = System.currentTimeMillis();
    try 
    { 

        // keys and rowVersion come first and the wrapped context last, matching the initialize
        // layout except that the key is an array.
        tcRAO.LinkDataObj_initializex(keys,rowVersion,xlCtx);

    } 
    catch(EJBException exp)
    {
        if(exp.getCause() instanceof RuntimeException)
            throw (RuntimeException)exp.getCause();
        else
            throw exp;
    }
    finally
    {
          Logger xlTrace = Logger.getLogger("oracle.iam.clientperf");
          if(xlTrace.isLoggable(Level.FINE))
          {
                Throwable xlt = new Exception();
                StackTraceElement[] xlst = xlt.getStackTrace();
                StackTraceElement xluist = null;
                for(int i=0; i<xlst.length && xluist==null; ++i)
                {
                     if(xlst[i].getClassName().contains(".ui."))
                         xluist = xlst[i];
                }
                xlTrace.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"LinkDataObj_initialize", "tcRAO", ((xluist!=null)?xluist.getClassName():"NON-UI Class"), ((xluist!=null)?xluist.getMethodName():"NON-UI Method"), new Long(System.currentTimeMillis()-xlat)});
          }
    }
}

    /**
     * Replaces the delegate for all later calls. Passing null makes the next data method fail with
     * NullPointerException. The field is transient, so after deserialization the bean fetched by
     * readObject replaces whatever was set here.
     */
    public void settcRAO(tcRAOExtended tcRAO)
    {
        this.tcRAO = tcRAO;
    }

    /**
     * Custom deserialization hook that ObjectInputStream calls while restoring an instance, so a
     * delegate can be supplied after the stream is read.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Reads the non-transient state in the default way. The delegate is transient, so it is
        // still null after this step.
        in.defaultReadObject();
        // Refills the delegate from the Spring bean named tcRAOEJB, so a deserialized instance
        // works without settcRAO. If getBean throws, the exception propagates out of readObject
        // and deserialization fails.
        tcRAO = SpringBeanFactory.getBean("tcRAOEJB", tcRAOExtended.class);
    }
}
