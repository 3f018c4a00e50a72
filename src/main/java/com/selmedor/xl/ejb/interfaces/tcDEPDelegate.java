/*
 * Forwards the tcDEP interface to a remote tcDEPExtended reference, handing each call to the
 * remote method of the same name ending in x, together with a string from
 * ContextManager.wrapContext(). That reference is the only state the methods share. It is set by
 * the JndiTemplate constructor through a JNDI lookup, by settcDEP, or by readObject after
 * deserialization, and every forwarding method needs it set before it runs. Each forwarding method
 * makes sure a client context exists, wraps it, calls the remote method, and replaces an
 * EJBException with its RuntimeException cause. In finally it logs the elapsed milliseconds at
 * FINE, along with the nearest calling frame from a class whose name contains ".ui.".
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
 * The class is Serializable, yet its only field is transient, so a serialized delegate carries no
 * data of its own; readObject below reconnects it after reading. Apart from settcDEP, the class
 * holds no per-call state, so one instance can serve any number of forwarding calls in sequence.
 */
public class tcDEPDelegate
    implements tcDEP, Serializable
{

    /**
     * This is the single remote reference that every forwarding method calls through. It stays
     * null after the no-argument constructor until settcDEP supplies one. A forwarding call made
     * earlier throws NullPointerException at its remote-call line; that is not an EJBException, so
     * it passes through the handler untouched, though the timing log in finally still runs.
     */
    private transient tcDEPExtended tcDEP;

    /**
     * Leaves the remote reference null, so settcDEP must be called before any forwarding method.
     * The body performs no lookup and cannot fail.
     */
    public tcDEPDelegate()
        throws NoSuchServiceException
    {
    }

    /**
     * Resolves the remote reference once, at construction, and picks the lookup style by server
     * platform. Any NamingException, such as a missing binding, is rethrown as
     * NoSuchServiceException with the original as its cause, so callers handle one exception type
     * whichever branch ran.
     */
    public tcDEPDelegate(JndiTemplate jndiTemplate)
        throws NoSuchServiceException
    {
        // Only NamingException is caught here. A ClassCastException from the cast in the first
        // branch, or any other unchecked exception from the lookup, leaves the constructor
        // unwrapped.
        try
        {
            // On WebSphere the object bound in JNDI may be an RMI-IIOP stub, so
            // PortableRemoteObject.narrow converts it to tcDEPExtended before the cast, looked up
            // under the plain interface name. Elsewhere the typed lookup uses a name of the form
            // "ejb.stateful.tcDEP#interface". Spring's typed lookup reports an object of the wrong
            // type with a NamingException subclass, which the catch turns into
            // NoSuchServiceException.
            if(OIMPlatformFactory.isWebSphere())
                tcDEP = (tcDEPExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcDEPRemote"), tcDEPExtended.class);
            else
                tcDEP = jndiTemplate.lookup("ejb.stateful.tcDEP#com.selmedor.xl.ejb.interfaces.tcDEPRemote", tcDEPExtended.class);
        }
        catch(NamingException e)
        {
            // The NamingException is kept as the cause, so the failing name and reason stay
            // visible in the stack trace of the service exception.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Returns the boolean the remote bean reports for columnName. This body is the template that
     * every forwarding method below repeats: ensure a context, wrap it, time the remote call,
     * translate EJBException, and log the timing in finally. The file has no shared helper, so a
     * change to this sequence has to be made in each copy.
     */
    public boolean getBoolean(String columnName)
    {
        // A client context is created only when none is present. An exception thrown by
        // setClientContext is outside every try here, so it reaches the caller before any timing
        // or logging happens.
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Starts as null, so that if wrapping fails the remote call still receives a defined
        // value, namely null.
        String wrappedContext = null;
        try
        {
            // Produces the string form of the current context, which travels with the remote call
            // as its last argument.
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            // Any Exception from wrapping is only printed to standard error. Execution continues
            // and the remote method receives a null context string. Errors such as
            // OutOfMemoryError are not caught and propagate from here.
            e.printStackTrace();
        }
        // Taken after the context work, so the logged TIME covers the remote call and the work in
        // finally, but not the context setup.
        long startTime = System.currentTimeMillis();
        // Declared without a value. The return below compiles only because the catch always
        // throws, so reaching it means the try assigned result. If the catch were changed to
        // swallow the exception, this variable would need an initial value.
        boolean result;
        try
        {
            // The remote method takes the same column name plus the wrapped context. Whatever
            // boolean it returns is passed back unchanged.
            result = tcDEP.getBooleanx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            // EJBException is itself a RuntimeException, so it needs no throws clause. Its cause
            // is whatever the bean actually threw when the container wrapped it.
            Throwable nested = ejbException.getCause();
            // This chooses between the two rethrows. A cause such as IllegalArgumentException is
            // thrown directly, so callers see the bean's own unchecked exception. A null cause, a
            // checked exception or an Error as the cause all fail this test, and the original
            // EJBException is rethrown. Only one level is unwrapped: a cause that is itself an
            // EJBException is thrown as it is.
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            // Runs on success and on any exception, including ones this method does not catch, so
            // a failed call still produces a timing line. The line does not record whether the
            // call failed.
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            // Everything below costs a stack capture and a scan, so it runs only when the
            // performance logger accepts FINE.
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                // The stack of a fresh exception starts at this method's own frame and walks
                // outward through its callers.
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                // The loop condition tests sel, so the scan stops at the first, innermost match;
                // matching frames further out are ignored.
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    // The test needs a package segment named exactly ui. com.acme.ui.Panel
                    // matches; com.acme.gui.Panel and com.acme.uitools.Panel do not. A top-level
                    // package such as ui.Panel has no leading dot and does not match either. This
                    // delegate's own frame never matches, because its class name has no such
                    // segment.
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                // The five values fill the placeholders in order: method name, the literal
                // interface label, caller class, caller method and elapsed milliseconds. With
                // startTime 1000 and the clock at 1042 here, the line shows TIME:[42], a figure
                // that includes the stack scan just above. The Long is formatted through
                // MessageFormat, so under an English locale 1234 shows as 1,234.
                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getBoolean", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        // Reached only when the remote call returned normally and the finally block has finished
        // its logging.
        return result;
    }

    /**
     * Forwards to getBytex with the column name and wrapped context and returns the byte
     * unchanged. No widening or range check happens here, so the value is whatever the remote side
     * produced, between -128 and 127.
     */
    public byte getByte(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        byte result;
        try
        {
            // If no remote reference was ever set, this line throws NullPointerException. It is
            // not an EJBException, so it leaves the method unchanged once the finally block has
            // logged.
            result = tcDEP.getBytex(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getByte", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Forwards to getShortx and hands the short straight back. Like the other typed getters it
     * adds no conversion, default or caching, so two calls for the same column make two remote
     * round trips.
     */
    public short getShort(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        short result;
        try
        {
            result = tcDEP.getShortx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            // getCause returns null when the container supplied no cause. Null is never an
            // instance of RuntimeException, so in that case the caller receives the original
            // EJBException.
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getShort", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Forwards to getIntx and returns its int. Whether an empty or unknown column gives 0 or an
     * exception is decided by getIntx; this method neither checks nor substitutes.
     */
    public int getInt(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        // Declared without a default. If getIntx throws, no value is returned at all, so callers
        // never receive a placeholder 0 from this method.
        int result;
        try
        {
            result = tcDEP.getIntx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            // isLoggable compares against the logger's effective level, which is inherited from
            // its parents when unset. Enabling FINE on a parent, up to the root logger, therefore
            // turns on these timing lines too.
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getInt", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Forwards to getLongx and returns its long as is. Large values cross without any narrowing in
     * this method.
     */
    public long getLong(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // currentTimeMillis reads the wall clock, so the difference logged later also reflects any
        // clock change made during the call. At one-millisecond resolution a fast call can show
        // TIME:[0].
        long startTime = System.currentTimeMillis();
        long result;
        try
        {
            result = tcDEP.getLongx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getLong", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Forwards to getFloatx. NaN or an infinity, if the remote side returns one, passes through,
     * since nothing here inspects the value.
     */
    public float getFloat(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        float result;
        try
        {
            result = tcDEP.getFloatx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                // If the runtime leaves the stack array empty, the loop body never runs and the
                // log line falls back to the NON-UI Class and NON-UI Method placeholders.
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getFloat", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Forwards to getDoublex with the column name and wrapped context, returning the double
     * exactly as received.
     */
    public double getDouble(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        double result;
        try
        {
            result = tcDEP.getDoublex(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            // The cause is read once and tested only by type. Its message and stack travel with
            // the rethrown object itself, so nothing extra is logged when it is unwrapped.
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getDouble", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Asks the remote bean to save through savex, passing only the wrapped context, and returns
     * the boolean it reports. The delegate keeps no record of the outcome; later calls go to the
     * same remote reference, which alone holds whatever state the save leaves.
     */
    public boolean save()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try
        {
            // A failure inside savex surfaces either as its own RuntimeException, unwrapped below,
            // or as the EJBException itself. No retry is made, and the finally block still logs
            // the time spent.
            result = tcDEP.savex(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "save", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Sends value for columnName to setBooleanx. Being void, the method has no result variable, so
     * a failure is reported to the caller only through the rethrown exception.
     */
    public void setBoolean(String columnName, boolean value)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcDEP.setBooleanx(columnName, value, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            // The logger is looked up by name on every call, and isLoggable is checked each time,
            // so a level change made at runtime affects the very next call without reconstructing
            // the delegate.
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setBoolean", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards a byte to setBytex exactly as given. Being a primitive, it can be neither null nor
     * out of range here.
     */
    public void setByte(String columnName, byte value)
    {
        // A context left by an earlier call is reused as it is; only its absence triggers
        // setClientContext, so consecutive calls in the same context pay for creation once.
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcDEP.setBytex(columnName, value, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setByte", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards the double for columnName to setDoublex. No rounding or validation happens on this
     * side.
     */
    public void setDouble(String columnName, double value)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // Arguments are sent on as column, value, context, the same order as the other typed
            // setters. The context string comes last and may be null if wrapping failed.
            tcDEP.setDoublex(columnName, value, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setDouble", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards the float for columnName to setFloatx unchanged. NaN and infinities are not
     * filtered here.
     */
    public void setFloat(String columnName, float value)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            // The trace goes to System.err, not to the performance logger, so a failed wrap leaves
            // no trace in the FINE timing lines; the call below then receives null for its context
            // argument.
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcDEP.setFloatx(columnName, value, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setFloat", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards the int for columnName to setIntx. As with every setter here, the method returns
     * normally only if the remote call did not throw.
     */
    public void setInt(String columnName, int value)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcDEP.setIntx(columnName, value, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            // Unwrapping stops after one level. If the bean threw an EJBException that itself
            // wraps an IllegalStateException, the caller receives that inner EJBException, not the
            // IllegalStateException beneath it.
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setInt", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards the long for columnName to setLongx with the wrapped context. No conversion happens
     * here.
     */
    public void setLong(String columnName, long value)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcDEP.setLongx(columnName, value, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                // Frame 0 of this trace is setLong itself, inside its finally block. The scan
                // below starts from that frame and moves outward through the callers.
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setLong", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards the short for columnName to setShortx with the wrapped context, unchanged.
     */
    public void setShort(String columnName, short value)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcDEP.setShortx(columnName, value, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                // getMethodName reports the caller exactly as the stack frame names it. If the
                // nearest matching frame is a constructor it shows as <init>, and a static
                // initializer shows as <clinit>.
                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setShort", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Calls deletex with only the wrapped context and returns the boolean it reports. The delegate
     * itself keeps no record of what was deleted.
     */
    public boolean delete()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try
        {
            result = tcDEP.deletex(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            // If deletex fails, this block still logs before the exception leaves, so the TIME
            // figures include failed attempts as well as successful ones.
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "delete", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Passes key and the rowVersion array to initializex together with the context. Neither is
     * checked here: a null key, or a null or empty array, reaches the remote side exactly as
     * received. The delegate keeps no reference to either after the call.
     */
    public void initialize(String key, byte rowVersion[])
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // Argument order is key, rowVersion, context. An EJBException thrown by initializex is
            // handled the same way as in the getters.
            tcDEP.initializex(key, rowVersion, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "initialize", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards columnName and a java.sql.Timestamp to setTimestampx. The value may be null;
     * nothing here tests it.
     */
    public void setTimestamp(String columnName, Timestamp value)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // The Timestamp reference is handed straight to the remote call. Its nanosecond part
            // is neither examined nor truncated in this method.
            tcDEP.setTimestampx(columnName, value, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setTimestamp", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the string from getStringx, null included. Nothing here substitutes an empty string
     * for null or trims the value.
     */
    public String getString(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        String result;
        try
        {
            result = tcDEP.getStringx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                // sel starts as null on every call, so no caller frame is remembered between
                // calls; each log line reflects only the current stack.
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getString", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns a java.sql.Date, the type imported here, not java.util.Date. The value comes from
     * getDatex and may be null, as nothing here checks it.
     */
    public Date getDate(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        Date date;
        try
        {
            // The wrapped context goes to the remote side as the second argument. The Date comes
            // back as the remote call produced it.
            date = tcDEP.getDatex(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getDate", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return date;
    }

    /**
     * Returns the java.sql.Time that getTimex produces for columnName, null included, with no
     * conversion.
     */
    public Time getTime(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        Time time;
        try
        {
            time = tcDEP.getTimex(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    // contains is case sensitive, so a package segment spelled UI, as in
                    // com.acme.UI.Panel, does not count as a match and the scan goes on to outer
                    // frames.
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getTime", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return time;
    }

    /**
     * Forwards columnName and a java.sql.Time, possibly null, to setTimex without inspecting
     * either.
     */
    public void setTime(String columnName, Time value)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // The context string is sent last. Like every forwarding call, this one relies on the
            // remote reference being set beforehand.
            tcDEP.setTimex(columnName, value, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setTime", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the java.sql.Timestamp from getTimestampx for columnName. A null result is passed
     * through to the caller.
     */
    public Timestamp getTimestamp(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        Timestamp timestamp;
        try
        {
            timestamp = tcDEP.getTimestampx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                // The exception created here is never thrown. It serves only to read the current
                // stack, and it is made only on the FINE path.
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getTimestamp", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return timestamp;
    }

    /**
     * Forwards columnName and a java.sql.Date, possibly null, to setDatex with the wrapped
     * context.
     */
    public void setDate(String columnName, Date value)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // Exceptions from setDatex follow the common rule: a RuntimeException cause replaces
            // the EJBException, and anything else leaves the EJBException as it is.
            tcDEP.setDatex(columnName, value, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setDate", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the tcError array from getErrorsx unchanged, with no copying, filtering or sorting
     * here. A null or empty array reaches the caller as such.
     */
    public tcError[] getErrors()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        tcError errors[];
        try
        {
            // Takes only the wrapped context; no column or key is supplied by this side.
            errors = tcDEP.getErrorsx(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getErrors", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return errors;
    }

    /**
     * Forwards columnName and a String value to setStringx with the wrapped context.
     */
    public void setString(String columnName, String value)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // An empty string and null both go through unchanged; the delegate does not turn one
            // into the other or trim whitespace.
            tcDEP.setStringx(columnName, value, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setString", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the byte array that getByteArrayx produces for columnName. A null or zero-length
     * array is passed back as received.
     */
    public byte[] getByteArray(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        byte result[];
        try
        {
            // The array reference returned by the remote call is stored in result and returned
            // directly, with no length check.
            result = tcDEP.getByteArrayx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getByteArray", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Forwards the column name and the flag to setNullx. The call goes out for both true and
     * false; the delegate does not skip the remote call when the flag is false.
     */
    public void setNull(String columnName, boolean isNull)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // The boolean is sent as the second argument, between the column name and the context.
            tcDEP.setNullx(columnName, isNull, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setNull", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the boolean from isNullx for columnName. The delegate adds no cache, so repeated
     * checks each cost a remote call.
     */
    public boolean isNull(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try
        {
            // The answer comes entirely from the remote side; the delegate holds no column values
            // with which it could decide.
            result = tcDEP.isNullx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isNull", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the int code that getDataTypex gives for columnName. The delegate attaches no
     * meaning to the code and performs no lookup of its own.
     */
    public int getDataType(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        int result;
        try
        {
            // The column name is sent exactly as the caller spelled it; no case folding or
            // trimming is done here.
            result = tcDEP.getDataTypex(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getDataType", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the java.sql.Date from getCurrentDatex for columnName, passing null through. In this
     * delegate it differs from getDate only in which remote method it calls.
     */
    public Date getCurrentDate(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        Date date;
        try
        {
            date = tcDEP.getCurrentDatex(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                // The API label logged here is getCurrentDate, so its timing lines stay separate
                // from those of getDate even though both return a Date.
                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentDate", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return date;
    }

    /**
     * Returns the string from getSqlTextx for columnName unchanged. The delegate neither builds,
     * escapes nor inspects it.
     */
    public String getSqlText(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        String result;
        try
        {
            // The string comes back as produced remotely; any quoting in it is left exactly as
            // given.
            result = tcDEP.getSqlTextx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getSqlText", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the tcError array from getRejectionsx. This is a separate remote call from
     * getErrors, and the two arrays are never merged here.
     */
    public tcError[] getRejections()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        tcError rejections[];
        try
        {
            // Only the wrapped context is sent. A null array from the remote side is returned to
            // the caller as null.
            rejections = tcDEP.getRejectionsx(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getRejections", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return rejections;
    }

    /**
     * Forwards tableName to setTableNamex. The delegate keeps no copy of the name, so getTableName
     * asks the remote side again.
     */
    public void setTableName(String tableName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // The name is sent as given; null or an empty string is not rejected on this side.
            tcDEP.setTableNamex(tableName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setTableName", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the table name from getTableNamex, null included, with the wrapped context as the
     * only argument.
     */
    public String getTableName()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        String result;
        try
        {
            // No locally cached name exists, so each call makes a remote round trip that is timed
            // and, at FINE, logged.
            result = tcDEP.getTableNamex(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getTableName", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the boolean from okayToUpdatex. The delegate makes no decision of its own and sends
     * only the wrapped context.
     */
    public boolean okayToUpdate()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try
        {
            // The result is read as a primitive boolean, so there is no null case to handle on
            // this side.
            result = tcDEP.okayToUpdatex(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "okayToUpdate", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the boolean from hasErrorx as reported by the remote bean, passing only the wrapped
     * context.
     */
    public boolean hasError()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try
        {
            // Exceptions here follow the same rule as elsewhere: an unchecked cause replaces the
            // EJBException, and anything else keeps the EJBException.
            result = tcDEP.hasErrorx(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "hasError", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the string from getCurrentStringx for columnName, null included. In this delegate it
     * differs from getString only in the remote method called.
     */
    public String getCurrentString(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        String result;
        try
        {
            // The column name and wrapped context are the only arguments. Nothing is cached, so
            // getString and this method each make their own remote call.
            result = tcDEP.getCurrentStringx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentString", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the int from getCurrentIntx for columnName, unchanged and without a default.
     */
    public int getCurrentInt(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        // Like every primitive result here, it is assigned only by the remote call; a failure
        // exits through the catch before the return.
        int result;
        try
        {
            result = tcDEP.getCurrentIntx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentInt", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the boolean from isInsertingx, with only the wrapped context sent.
     */
    public boolean isInserting()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try
        {
            // The delegate tracks no insert state of its own; the answer comes from the remote
            // reference alone.
            result = tcDEP.isInsertingx(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isInserting", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the boolean from isUpdatingx, passing only the wrapped context.
     */
    public boolean isUpdating()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try
        {
            result = tcDEP.isUpdatingx(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                // The log call receives five parameters for its five placeholders. Adding a value
                // to this message needs a matching {5} in the format string, or the value is
                // silently not shown.
                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isUpdating", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Forwards keyName to setKeyNamex. A null or empty name is passed through without a check.
     */
    public void setKeyName(String keyName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // The delegate keeps no copy of the key name, so getKeyName fetches it again from the
            // remote side.
            tcDEP.setKeyNamex(keyName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setKeyName", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the key name from getKeyNamex, null included, with the wrapped context as the only
     * argument.
     */
    public String getKeyName()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        String result;
        try
        {
            // The value is fetched fresh on each call; no field in this class stores it.
            result = tcDEP.getKeyNamex(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getKeyName", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the boolean from isDeletingx, with only the wrapped context sent.
     */
    public boolean isDeleting()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try
        {
            // The answer depends entirely on the state of the remote reference; this class has no
            // delete flag of its own.
            result = tcDEP.isDeletingx(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isDeleting", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the boolean from okayToInsertx, passing only the wrapped context.
     */
    public boolean okayToInsert()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try
        {
            // A false result is returned like any other value and raises nothing; only exceptions
            // from the remote call change the flow here.
            result = tcDEP.okayToInsertx(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "okayToInsert", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the boolean from okayToDeletex, passing only the wrapped context.
     */
    public boolean okayToDelete()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try
        {
            // As with the other boolean checks, the delegate adds no logic between the remote
            // answer and the caller.
            result = tcDEP.okayToDeletex(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "okayToDelete", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the int from getSqlOperationx. The delegate does not interpret the code.
     */
    public int getSqlOperation()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        int result;
        try
        {
            // Only the wrapped context goes out, and the int comes back without mapping or range
            // checks.
            result = tcDEP.getSqlOperationx(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getSqlOperation", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the byte array from getCurrentByteArrayx for columnName. A null or zero-length array
     * is passed through as received.
     */
    public byte[] getCurrentByteArray(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        byte result[];
        try
        {
            // The returned array is not copied or checked here before it goes back to the caller.
            result = tcDEP.getCurrentByteArrayx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentByteArray", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Forwards columnName and a byte array to setByteArrayx. A null or empty array is not rejected
     * here.
     */
    public void setByteArray(String columnName, byte value[])
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // The caller's array reference is passed directly to the remote call along with the
            // context.
            tcDEP.setByteArrayx(columnName, value, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setByteArray", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the double from getCurrentDoublex for columnName unchanged, NaN included.
     */
    public double getCurrentDouble(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        double result;
        try
        {
            // Nothing is cached, so this call and getDouble for the same column each make a
            // separate remote request.
            result = tcDEP.getCurrentDoublex(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentDouble", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the long from getCurrentLongx for columnName without any conversion.
     */
    public long getCurrentLong(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        long result;
        try
        {
            // Column name first, context second, the same order used by every single-column getter
            // in this class.
            result = tcDEP.getCurrentLongx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentLong", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the boolean from hasColumnx for columnName. The delegate keeps no list of columns to
     * check against.
     */
    public boolean hasColumn(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try
        {
            // The column name is sent as given, so any matching rules such as case sensitivity
            // belong to the remote side.
            result = tcDEP.hasColumnx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "hasColumn", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the boolean from isCurrentlyNullx for columnName. In this delegate it differs from
     * isNull only in the remote method called.
     */
    public boolean isCurrentlyNull(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try
        {
            // Each call is a separate remote request; no null flags are held on this side.
            result = tcDEP.isCurrentlyNullx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isCurrentlyNull", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Hands a tcDataSetData object to loadDataSetDatax together with the context. Null is passed
     * through, and the delegate keeps no reference to the data afterwards.
     */
    public void loadDataSetData(tcDataSetData data)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // The object is sent exactly as received; no copy or validation is made before the
            // remote call.
            tcDEP.loadDataSetDatax(data, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "loadDataSetData", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the tcDataSetData that extractDataSetDatax produces, null included, with only the
     * wrapped context sent.
     */
    public tcDataSetData extractDataSetData()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        tcDataSetData dataSetData;
        try
        {
            // The returned object goes back to the caller directly; no copy is taken here.
            dataSetData = tcDEP.extractDataSetDatax(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "extractDataSetData", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return dataSetData;
    }

    /**
     * Forwards sourceSystem to setSourceSystemx with the wrapped context. A null value is not
     * rejected.
     */
    public void setSourceSystem(String sourceSystem)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // The delegate stores nothing, so getSourceSystem asks the remote side rather than
            // echoing this argument.
            tcDEP.setSourceSystemx(sourceSystem, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setSourceSystem", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the string from getSourceSystemx, null included, passing only the wrapped context.
     */
    public String getSourceSystem()
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        String result;
        try
        {
            // A fresh remote call is made on each invocation; nothing is held locally between
            // calls.
            result = tcDEP.getSourceSystemx(wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getSourceSystem", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the boolean from getCurrentBooleanx for columnName, with no default.
     */
    public boolean getCurrentBoolean(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try
        {
            // As with all primitive getters, a failure on the remote side exits through the catch
            // and no value is returned.
            result = tcDEP.getCurrentBooleanx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentBoolean", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the byte from getCurrentBytex for columnName unchanged.
     */
    public byte getCurrentByte(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        byte result;
        try
        {
            // The byte is returned as it came back; no widening or masking happens here.
            result = tcDEP.getCurrentBytex(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentByte", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the float from getCurrentFloatx for columnName, NaN and infinities included.
     */
    public float getCurrentFloat(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        float result;
        try
        {
            // Column name then context, as with every single-column getter. The float is not
            // rounded or checked.
            result = tcDEP.getCurrentFloatx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentFloat", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the short from getCurrentShortx for columnName without conversion.
     */
    public short getCurrentShort(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        short result;
        try
        {
            // The short passes through untouched; no widening to int happens in this method.
            result = tcDEP.getCurrentShortx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentShort", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the string from getCurrentSqlTextx for columnName. The delegate does not build or
     * inspect the text.
     */
    public String getCurrentSqlText(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        String result;
        try
        {
            // Null and empty results both pass back unchanged.
            result = tcDEP.getCurrentSqlTextx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentSqlText", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return result;
    }

    /**
     * Returns the java.sql.Time from getCurrentTimex for columnName, null included.
     */
    public Time getCurrentTime(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        Time time;
        try
        {
            // The Time value comes back as the remote call produced it, with no time-zone
            // adjustment here.
            time = tcDEP.getCurrentTimex(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentTime", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return time;
    }

    /**
     * Returns the java.sql.Timestamp from getCurrentTimestampx for columnName, null included.
     */
    public Timestamp getCurrentTimestamp(String columnName)
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        Timestamp timestamp;
        try
        {
            // The wrapped context, which may be null if wrapping failed, is the second argument.
            timestamp = tcDEP.getCurrentTimestampx(columnName, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentTimestamp", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
        return timestamp;
    }

    /**
     * Forwards an array of key names to setKeyNamesx. A null array, an empty one, or null elements
     * are not checked here.
     */
    public void setKeyNames(String keyNames[])
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // The array reference is passed directly with the context; the delegate keeps no copy
            // to consult later.
            tcDEP.setKeyNamesx(keyNames, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setKeyNames", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Passes the keys array and the rowVersion array to LinkDataObj_initializex with the wrapped
     * context. Neither array is checked for null, length or matching sizes on this side.
     */
    public void LinkDataObj_initialize(String keys[], byte rowVersion[])
    {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // Argument order is keys, rowVersion, context. Swapping the first two would not
            // compile, since their types differ.
            tcDEP.LinkDataObj_initializex(keys, rowVersion, wrappedContext);
        }
        catch(EJBException ejbException)
        {
            Throwable nested = ejbException.getCause();
            if(nested instanceof RuntimeException)
                throw (RuntimeException)nested;
            else
                throw ejbException;
        }
        finally
        {
            Logger perfDebuglogger = Logger.getLogger("oracle.iam.clientperf");
            if(perfDebuglogger.isLoggable(Level.FINE))
            {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement sel = null;
                for(int i = 0; i < stack.length && sel == null; i++)
                {
                    StackTraceElement element = stack[i];
                    if(element.getClassName().contains(".ui."))
                        sel = element;
                }

                perfDebuglogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "LinkDataObj_initialize", "tcDEP", sel != null ? sel.getClassName() : "NON-UI Class", sel != null ? sel.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Replaces the remote reference used by every later forwarding call. There is no null check,
     * so passing null returns the delegate to the state left by the no-argument constructor.
     */
    public void settcDEP(tcDEPExtended tcdep)
    {
        tcDEP = tcdep;
    }

    /**
     * Java serialization calls this when an instance is read back. The lookup here goes through
     * SpringBeanFactory under the bean name tcDEPEJB rather than through JNDI, so a deserialized
     * delegate holds whatever that factory returns, independent of the reference it had before.
     * Anything getBean throws escapes from deserialization.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Reads the stream's default fields first, as serialization requires, before the transient
        // reference is filled in. This class has no other fields for it to restore.
        in.defaultReadObject();
        // the remote reference is transient, so look it up again after deserialization
        tcDEP = SpringBeanFactory.getBean("tcDEPEJB", tcDEPExtended.class);
    }
}
