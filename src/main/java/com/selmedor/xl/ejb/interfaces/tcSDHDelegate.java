/*
 * Client-side proxy that forwards each data-access call to a remote tcSDHExtended reference,
 * passing the caller's wrapped context as an extra final argument to a remote method whose name is
 * the local name plus x. The reference comes from one of three places: a JNDI lookup in a
 * constructor, direct injection through settcSDH, or the Spring bean factory during
 * deserialization, because the field is transient. Each forwarding method runs the same sequence:
 * make sure a client context exists, wrap it, time the remote call, unwrap EJBException causes,
 * and, in a finally block, optionally log the elapsed time with the nearest UI caller. The methods
 * share only that one reference, so it must be set before the first forwarding call.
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
 * Implements the tcSDH interface by delegation and is Serializable. Its only field, the remote
 * reference, is transient, so serialization writes no field values and readObject rebuilds the
 * reference. Inside the method bodies the simple name tcSDH resolves to the field, not to the
 * interface of the same name, because Java prefers a variable when a name could mean either. If
 * the field were renamed without updating the bodies, each call would become a static-method
 * reference on the interface and would not compile.
 */
public class tcSDHDelegate
  implements tcSDH, Serializable
{

    /**
     * Leaves the remote reference null. A delegate built this way needs settcSDH before any
     * forwarding method; otherwise the first call fails with a NullPointerException where tcSDH is
     * dereferenced. The constructor declares NoSuchServiceException, but its empty body never
     * throws it.
     */
    public tcSDHDelegate()
    throws NoSuchServiceException
    {

    }

    /**
     * Looks up the remote reference through the given JndiTemplate, choosing the JNDI name and the
     * narrowing style by server type. Any NamingException is wrapped in NoSuchServiceException, so
     * callers handle a single checked type. A null jndiTemplate fails with a NullPointerException
     * at the lookup, and nothing here catches that.
     */
    public tcSDHDelegate(JndiTemplate jndiTemplate)
    throws NoSuchServiceException
    {

        try
        {
            // OIMPlatformFactory.isWebSphere() picks the branch, and the branch decides both the
            // lookup name and whether the result is narrowed. In the else branch,
            // JndiTemplate.lookup(name, type) checks the type itself and reports a mismatch with a
            // NamingException subclass, which the catch below wraps like any other lookup failure.
            if (OIMPlatformFactory.isWebSphere())
            {
                  // The looked-up object goes through PortableRemoteObject.narrow, the RMI-IIOP
                  // way of turning a stub into the requested interface type, and is then cast. A
                  // plain cast is not guaranteed to work on such stubs. If narrow cannot produce a
                  // tcSDHExtended it throws ClassCastException, which this catch does not
                  // intercept.
                  tcSDH = (tcSDHExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcSDHRemote"), tcSDHExtended.class);

            }
            else
                tcSDH = jndiTemplate.lookup("ejb.stateful.tcSDH#com.selmedor.xl.ejb.interfaces.tcSDHRemote", tcSDHExtended.class);
        }
        catch (NamingException ne)
        {
            // The NamingException becomes the cause, so the lookup failure details are kept. The
            // constructor then ends abruptly, so no delegate with a null reference reaches the
            // caller by this route.
            throw new NoSuchServiceException(ne);
        }
    }

    /**
     * Returns the getBooleanx result for columnName. The steps commented in this body appear line
     * for line in every forwarding method below. The methods differ only in the remote method they
     * call, its arguments and the label they log.
     */
    public boolean getBoolean(String columnName)
    {
        // A client context is created only when none is present, so an existing one is reused
        // rather than replaced. The order matters because wrapContext on the next lines reads
        // whatever context is current at that moment.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Starts as null so that a failure inside wrapContext still leaves a defined value to pass
        // along.
        String wrappedContext = null;
        try
        {
            // Converts the current context into a String that travels as the last argument of the
            // remote call. The remote signature takes the context as an explicit parameter.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            // A wrapping failure is only printed to standard error. Execution continues, and the
            // remote method receives null as its context argument.
            exception.printStackTrace();
        }
        // Timing starts after context setup. The logged figure covers the remote call and the work
        // in the finally block up to its own clock read, not the context creation or wrapping.
        long startTime = System.currentTimeMillis();
        try
        {
            // Returning from inside the try block still runs the finally block before the value
            // reaches the caller. The finally block has no return statement, so it cannot replace
            // this value.
            return tcSDH.getBooleanx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            // Unwraps failures the container has wrapped. For example, an EJBException whose cause
            // is an IllegalStateException reaches the caller as that IllegalStateException. When
            // the cause is null or a checked exception, the EJBException is rethrown unchanged.
            // Exceptions of other types are not caught here and propagate as thrown.
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // Runs after success and after any exception alike, so a failed call is still timed
            // and, when enabled, logged.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk and message formatting happen only when FINE is enabled for this
            // logger. With that level off, logging adds just this level check to each call.
            if (logger.isLoggable(Level.FINE))
            {
                // A new Exception is created only to capture the current stack. Element 0 is this
                // method, and later elements are its callers, moving outward.
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                // Stops at the first frame whose class name contains .ui., which is the nearest
                // such caller. Example: for a stack of tcSDHDelegate, a.b.Helper, a.b.ui.Form and
                // a.b.ui.Main, the loop picks a.b.ui.Form. If nothing matches, frame stays null.
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                // Placeholders {0} to {4} receive the method label, the fixed API name tcSDH, the
                // caller's class, the caller's method and the elapsed milliseconds. When no UI
                // frame was found, the record shows NON-UI Class and NON-UI Method. For a start of
                // 1000 and an end of 1250, TIME shows 250.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getBoolean", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to getBytex and returns its byte unchanged; no conversion happens on this side.
     * Example of the catch path: if getBytex fails with an EJBException caused by an
     * IllegalArgumentException, the caller of getByte catches IllegalArgumentException, not
     * EJBException, because only the cause is rethrown.
     */
    public byte getByte(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // columnName is passed exactly as given, including null; this class performs no check
            // on it.
            return tcSDH.getBytex(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                // Because the loop condition also tests frame == null, the scan ends right after
                // the first match. For example, a.b.ui.Inner called from a.b.ui.Outer reports
                // Inner, never Outer.
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getByte", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to getShortx. Timing example: if startTime is 5000 and the clock in the finally
     * block reads 5003, the FINE record shows TIME:[3] under API:[getShort,tcSDH]. A failed call
     * is logged the same way before its exception continues to the caller.
     */
    public short getShort(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getShortx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getShort", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to getIntx and returns the int unchanged. The caller lookup in the finally block
     * reports the first stack frame in a class whose name contains .ui. Example: if getInt is
     * called from a.b.ui.Grid.refresh through a.b.model.Row.load, the log shows
     * UI:[a.b.ui.Grid,refresh], because the model frame does not match.
     */
    public int getInt(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // Nothing is cached locally, so two getInt calls for the same column make two separate
            // remote calls, and each is timed on its own.
            return tcSDH.getIntx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getInt", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to getLongx. When no frame on the stack has .ui. in its class name, for example
     * code with no UI layer calling getLong directly, the record shows UI:[NON-UI Class,NON-UI
     * Method] and still includes the elapsed time.
     */
    public long getLong(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getLongx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getLong", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to getFloatx. If ContextManager.wrapContext throws, getFloat still calls getFloatx,
     * passing null as the context string. The outcome then rests on how the remote method treats a
     * null context, and the only local trace is the printed stack trace.
     */
    public float getFloat(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getFloatx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getFloat", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to getDoublex and returns the double as received. When a RuntimeException cause is
     * rethrown, it keeps the stack trace recorded where it was created. The trace the caller sees
     * therefore does not begin inside getDouble.
     */
    public double getDouble(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getDoublex(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getDouble", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Sends columnName and value to setBooleanx along with the wrapped context. The method returns
     * void, so its only local effects are context setup, exception unwrapping and the optional
     * timing record.
     */
    public void setBoolean(String columnName, boolean value)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setBooleanx(columnName, value, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            // The label written a few lines below, setBoolean, is what distinguishes this record
            // from a getBoolean record. Both share the same API name, tcSDH.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setBoolean", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to setBytex with the byte unchanged. Unlike the getters, the try block here has no
     * return statement. Control leaves either at the end of the try block or through an exception,
     * and the finally block runs in both cases before the method returns.
     */
    public void setByte(String columnName, byte value)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setBytex(columnName, value, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setByte", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to setDoublex with the arguments in the order columnName, value, wrappedContext.
     * Every remote call in this class puts the context string last, so a new method added here
     * should keep that position.
     */
    public void setDouble(String columnName, double value)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setDoublex(columnName, value, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setDouble", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to setFloatx. Example: setFloat("AMOUNT", 2.5f) calls setFloatx("AMOUNT", 2.5f,
     * ctx), where ctx is the wrapped context or null, and then logs under the label setFloat when
     * FINE is enabled.
     */
    public void setFloat(String columnName, float value)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setFloatx(columnName, value, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setFloat", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to setIntx. An EJBException whose cause is a checked exception keeps its
     * EJBException type at the caller, because only RuntimeException causes are unwrapped. Callers
     * of setInt must therefore handle EJBException itself for that case.
     */
    public void setInt(String columnName, int value)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setIntx(columnName, value, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setInt", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to setLongx with the long unchanged. ContextManager.getContext is checked on every
     * call, so if the context is gone between two calls, ClientContextSetter recreates it on the
     * next call rather than letting it go without a context.
     */
    public void setLong(String columnName, long value)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setLongx(columnName, value, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setLong", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to setShortx. The log label is the literal setShort written inside this method.
     * When this body is copied for a new method, that literal must be changed too, or the timings
     * will be recorded under the wrong method name.
     */
    public void setShort(String columnName, short value)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setShortx(columnName, value, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setShort", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Passes key and rowVersion to initializex along with the wrapped context. This method neither
     * copies nor inspects the byte array, and a null for either argument is forwarded as null.
     */
    public void initialize(String key, byte rowVersion[])
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // The remote call receives the same array reference the caller supplied. No local copy
            // is taken before the call.
            tcSDH.initializex(key, rowVersion, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "initialize", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to setTimestampx with the java.sql.Timestamp reference unchanged. A null value is
     * forwarded as null, because the only local handling is context setup, timing and exception
     * unwrapping.
     */
    public void setTimestamp(String columnName, Timestamp value)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setTimestampx(columnName, value, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setTimestamp", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the String from getStringx directly, null included; no trimming or default value is
     * applied here. If the remote call throws, the finally block still logs the elapsed time under
     * getString before the exception continues.
     */
    public String getString(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getStringx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getString", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the java.sql.Date from getDatex. The Date type in this signature is java.sql.Date,
     * not java.util.Date, because of the import at the top. The same applies to getCurrentDate and
     * setDate.
     */
    public Date getDate(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getDatex(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getDate", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns getTimex's java.sql.Time. While FINE is enabled, every call also captures a full
     * stack array in the finally block, on top of the remote round trip.
     */
    public Time getTime(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getTimex(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getTime", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to setTimex. If there is no context, ClientContextSetter.setClientContext runs
     * before wrapContext, so the wrap step sees the context that was just set.
     */
    public void setTime(String columnName, Time value)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setTimex(columnName, value, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setTime", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns getTimestampx's java.sql.Timestamp. Elapsed time is measured with
     * System.currentTimeMillis, so a call shorter than that clock's resolution can be logged as
     * TIME:[0].
     */
    public Timestamp getTimestamp(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getTimestampx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getTimestamp", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to setDatex with the java.sql.Date. The logged UI caller is worked out from the
     * stack inside the finally block, so it shows who called setDate, not where the delegate was
     * created.
     */
    public void setDate(String columnName, Date value)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setDatex(columnName, value, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setDate", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Takes no column argument. It forwards only the wrapped context to getErrorsx and returns the
     * tcError array as received. Whether that array can be null or empty is decided by the remote
     * method, since this method does nothing to the array.
     */
    public tcError[] getErrors()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getErrorsx(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getErrors", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards columnName and value to setStringx. Either may be null as far as this method is
     * concerned; both pass through without checks.
     */
    public void setString(String columnName, String value)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setStringx(columnName, value, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setString", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the byte array from getByteArrayx. The delegate keeps no reference to it afterwards,
     * so later changes the caller makes to that array are not tracked here.
     */
    public byte[] getByteArray(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getByteArrayx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getByteArray", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards columnName and the isNull flag to setNullx. The flag is passed through unchanged,
     * so both true and false reach the remote method.
     */
    public void setNull(String columnName, boolean isNull)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setNullx(columnName, isNull, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setNull", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns isNullx's boolean for columnName. To find the remote counterpart of any method here,
     * append x to its name; isNull, for example, calls isNullx.
     */
    public boolean isNull(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.isNullx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isNull", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the int code from getDataTypex unchanged. Its meaning is defined by the remote
     * method, and this class performs no mapping of it.
     */
    public int getDataType(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getDataTypex(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getDataType", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to getCurrentDatex with columnName and returns a java.sql.Date. It uses the same
     * forwarding steps as getDate but reaches a different remote method.
     */
    public Date getCurrentDate(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getCurrentDatex(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentDate", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the String from getSqlTextx for the given column. The text is neither examined nor
     * altered locally.
     */
    public String getSqlText(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getSqlTextx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getSqlText", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards only the wrapped context to getRejectionsx and returns its tcError array. It has
     * the same shape as getErrors but reaches a different remote method, so the two results come
     * from separate calls.
     */
    public tcError[] getRejections()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getRejectionsx(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getRejections", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards tableName to setTableNamex. The call goes to the same remote reference that later
     * calls such as getTableName use; any effect on those calls depends on that reference.
     */
    public void setTableName(String tableName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setTableNamex(tableName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setTableName", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns getTableNamex's String. The only argument sent is the context this method builds
     * itself.
     */
    public String getTableName()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getTableNamex(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getTableName", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns okayToUpdatex's boolean. The result is not cached, so each call is a new remote
     * round trip with its own timing record.
     */
    public boolean okayToUpdate()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.okayToUpdatex(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "okayToUpdate", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns hasErrorx's boolean. A caller that checks hasError and then getErrors makes two
     * separate remote calls, each with a freshly wrapped context and its own log line.
     */
    public boolean hasError()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.hasErrorx(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "hasError", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to getCurrentStringx with columnName. The String result, including null, is
     * returned as received.
     */
    public String getCurrentString(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getCurrentStringx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentString", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the int from getCurrentIntx. Example of the log: when called from a.b.ui.Editor.show
     * with FINE on, the record reads API:[getCurrentInt,tcSDH] UI:[a.b.ui.Editor,show], followed
     * by the elapsed milliseconds.
     */
    public int getCurrentInt(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getCurrentIntx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentInt", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns isInsertingx's boolean. Nothing except the wrapped context is sent to the remote
     * method.
     */
    public boolean isInserting()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.isInsertingx(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isInserting", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns isUpdatingx's boolean. An EJBException caused by a RuntimeException is replaced by
     * that cause before the caller sees it, so catch blocks around isUpdating should target the
     * cause types.
     */
    public boolean isUpdating()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.isUpdatingx(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isUpdating", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Sends a single keyName to setKeyNamex. setKeyNames sends an array through a separate remote
     * method.
     */
    public void setKeyName(String keyName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setKeyNamex(keyName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setKeyName", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns getKeyNamex's String. It reaches a different remote method from setKeyNamesx, and
     * this class does not relate the two itself.
     */
    public String getKeyName()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getKeyNamex(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getKeyName", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns isDeletingx's boolean. The context is wrapped anew on every call, so a context
     * change between two calls shows up in the next one.
     */
    public boolean isDeleting()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.isDeletingx(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isDeleting", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns okayToInsertx's boolean. The finally block runs before the boolean reaches the
     * caller, so the stack walk is added to the call's duration whenever FINE is enabled.
     */
    public boolean okayToInsert()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.okayToInsertx(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "okayToInsert", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns okayToDeletex's boolean. Timing covers only the remote call and the finally-block
     * work, because startTime is read just before the try block.
     */
    public boolean okayToDelete()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.okayToDeletex(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "okayToDelete", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the int from getSqlOperationx as an opaque code. This class defines no constants for
     * it and performs no check on it.
     */
    public int getSqlOperation()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getSqlOperationx(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getSqlOperation", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards to getCurrentByteArrayx with columnName and returns the byte array reference it
     * gives back, null or empty included.
     */
    public byte[] getCurrentByteArray(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getCurrentByteArrayx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentByteArray", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards the byte array reference to setByteArrayx. The delegate stores nothing locally, so
     * it holds no view of the array after the call returns.
     */
    public void setByteArray(String columnName, byte value[])
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setByteArrayx(columnName, value, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setByteArray", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the double from getCurrentDoublex unchanged, including NaN or infinity if those are
     * what the remote method returns.
     */
    public double getCurrentDouble(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getCurrentDoublex(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentDouble", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns getCurrentLongx's long unchanged. With FINE logging off, the local work added to the
     * remote call is the context check, the wrap, one clock read and one isLoggable check.
     */
    public long getCurrentLong(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getCurrentLongx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentLong", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns hasColumnx's boolean for columnName. The check happens remotely on every call; there
     * is no local column list.
     */
    public boolean hasColumn(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.hasColumnx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "hasColumn", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns isCurrentlyNullx's boolean for columnName. It reaches a different remote method from
     * isNull, even though both take the same argument.
     */
    public boolean isCurrentlyNull(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.isCurrentlyNullx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "isCurrentlyNull", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Passes the tcDataSetData object to loadDataSetDatax with the wrapped context. This delegate
     * does not read or modify data before sending it.
     */
    public void loadDataSetData(tcDataSetData data)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.loadDataSetDatax(data, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "loadDataSetData", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns the tcDataSetData from extractDataSetDatax. It is paired by name with
     * loadDataSetData, but each is an independent remote call, and this class keeps nothing
     * between them.
     */
    public tcDataSetData extractDataSetData()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.extractDataSetDatax(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "extractDataSetData", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards sourceSystem to setSourceSystemx; a null value is forwarded as is.
     */
    public void setSourceSystem(String sourceSystem)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setSourceSystemx(sourceSystem, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setSourceSystem", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns getSourceSystemx's String. No argument besides the wrapped context is sent.
     */
    public String getSourceSystem()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getSourceSystemx(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getSourceSystem", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns getCurrentBooleanx's boolean for columnName. A primitive cannot be null, so a
     * missing value can only reach the caller as a boolean or as an exception from the remote
     * call.
     */
    public boolean getCurrentBoolean(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getCurrentBooleanx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentBoolean", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns getCurrentBytex's byte unchanged. The label logged is getCurrentByte, distinct from
     * the getByte label, so the two can be told apart in the records.
     */
    public byte getCurrentByte(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getCurrentBytex(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentByte", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns getCurrentFloatx's float for columnName, unchanged and without widening.
     */
    public float getCurrentFloat(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getCurrentFloatx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentFloat", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns getCurrentShortx's short for columnName. An EJBException whose cause is a
     * RuntimeException reaches the caller as that cause.
     */
    public short getCurrentShort(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getCurrentShortx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentShort", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns getCurrentSqlTextx's String for columnName. It is a separate remote call from
     * getSqlText, and the two results are not compared here.
     */
    public String getCurrentSqlText(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getCurrentSqlTextx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentSqlText", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns getCurrentTimex's java.sql.Time. If wrapContext fails, the remote call still happens
     * with a null context string.
     */
    public Time getCurrentTime(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getCurrentTimex(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentTime", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns getCurrentTimestampx's java.sql.Timestamp for columnName, with the usual timing
     * record when FINE is enabled.
     */
    public Timestamp getCurrentTimestamp(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.getCurrentTimestampx(columnName, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "getCurrentTimestamp", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Sends the whole keyNames array to setKeyNamesx in one remote call rather than one call per
     * name. An empty or null array is forwarded unchanged.
     */
    public void setKeyNames(String keyNames[])
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.setKeyNamesx(keyNames, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "setKeyNames", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Forwards the keys array and the rowVersion bytes to LinkDataObj_initializex. The same name,
     * without the x, is used as the log label.
     */
    public void LinkDataObj_initialize(String keys[], byte rowVersion[])
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            tcSDH.LinkDataObj_initializex(keys, rowVersion, wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "LinkDataObj_initialize", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns savex's boolean. A false return and a thrown exception are distinct outcomes: false
     * arrives as a value, while an EJBException with a RuntimeException cause arrives as that
     * cause.
     */
    public boolean save()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // If savex throws, no boolean is produced; the caller sees only the exception, after
            // the finally block has logged the elapsed time.
            return tcSDH.savex(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "save", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Returns deletex's boolean. Like save, it is timed and, with FINE enabled, logged even when
     * the remote call throws.
     */
    public boolean delete()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            return tcSDH.deletex(wrappedContext);
        }
        catch (EJBException ejbException)
        {
            if (ejbException.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbException.getCause();
            else
                throw ejbException;
        }
        finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE))
            {
                StackTraceElement stacktraceArr[] = (new Exception()).getStackTrace();
                StackTraceElement frame = null;
                for (int i = 0; i < stacktraceArr.length && frame == null; i++)
                    if (stacktraceArr[i].getClassName().contains(".ui."))
                        frame = stacktraceArr[i];

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {
                    "delete", "tcSDH", frame != null ? frame.getClassName() : "NON-UI Class", frame != null ? frame.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)
                });
            }
        }
    }

    /**
     * Injects the remote reference directly, replacing any reference set by a constructor or by
     * readObject; calls made afterwards use the new one. Passing null makes later forwarding calls
     * fail with a NullPointerException.
     */
    public void settcSDH(tcSDHExtended sdh)
    {
        this.tcSDH = sdh;
    }

    /**
     * Custom deserialization hook, which Java serialization finds through this exact private
     * signature. The default step restores the non-transient state, of which this class has none.
     * The transient reference is then rebuilt from the bean named tcSDHEJB, so a deserialized
     * delegate does not reuse a reference from a JNDI lookup or from settcSDH.
     */
    private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
    {
        // Reads the default serialized fields first, before the custom step that follows.
        in.defaultReadObject();
        // Any exception from getBean propagates out of readObject, because nothing here catches
        // it; deserialization of this delegate then fails.
        tcSDH = SpringBeanFactory.getBean("tcSDHEJB", tcSDHExtended.class);
    }

    /**
     * Transient, so serialization skips the remote reference. It is set by the JndiTemplate
     * constructor, by settcSDH or by readObject, and is null after the no-argument constructor.
     */
    private transient tcSDHExtended tcSDH;
    
}
