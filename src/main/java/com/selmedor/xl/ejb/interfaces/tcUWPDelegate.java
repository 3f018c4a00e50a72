/*
 * Forwards the tcUWP interface to a remote tcUWPExtended bean, attaching a caller context and
 * optional timing to each forwarded call. The remote reference comes from a JNDI lookup in one
 * constructor, from SpringBeanFactory after deserialization, or from settcUWP; the no-argument
 * constructor leaves it null until one of the latter two runs. Every delegating method follows the
 * same sequence: ensure ContextManager has a context, wrap it into a String, call the matching
 * x-suffixed remote method with that String appended, unwrap an EJBException whose cause is a
 * RuntimeException, and in finally log elapsed milliseconds and the innermost '.ui.' caller when
 * the oracle.iam.clientperf logger is at FINE.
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
 * Implements tcUWP by pure delegation: it holds no column values, errors or flags of its own
 * beyond the single remote reference, so every answer it returns is whatever tcUWPExtended
 * produced for the same arguments plus a context String.
 */
public class tcUWPDelegate implements tcUWP, Serializable
{
    /**
     * Target of every forwarded call. Being transient, default serialization skips it. It is
     * assigned by the JndiTemplate constructor, by readObject or by settcUWP, and stays null after
     * the no-argument constructor until one of those runs. While it is null, a delegating call
     * fails with NullPointerException; that is not an EJBException, so it passes the unwrap logic
     * untouched, and finally still logs the attempt when FINE is on.
     */
    private transient tcUWPExtended tcUWP;

    /**
     * Creates a delegate with no remote reference. Before calling any delegating method, callers
     * using this constructor must provide one through settcUWP, or obtain the object through
     * deserialization, where readObject supplies it.
     */
    public tcUWPDelegate() throws NoSuchServiceException  {
    }

    /**
     * Deserialization hook. Because the reference is transient, it is fetched from
     * SpringBeanFactory under the bean name 'tcUWPEJB' rather than through the JNDI names the
     * constructor uses, so a deserialized delegate depends on that bean being registered in the
     * receiving environment.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException  {
        // Reads the default serialized form first, which keeps the stream position consistent for
        // the rest of the object graph; reading past it without this call would desynchronize the
        // stream.
        in.defaultReadObject();
        // the remote reference is transient, so it is looked up again after deserialization
        tcUWP = SpringBeanFactory.getBean("tcUWPEJB",
                (tcUWPExtended.class));
    }

    /**
     * Resolves the remote bean through the given JndiTemplate and stores it in tcUWP, choosing the
     * JNDI name and lookup style by server platform. After a normal return the delegate is ready
     * to use without settcUWP; only NamingException is translated, and other runtime failures from
     * the lookup propagate as they are.
     */
    public tcUWPDelegate(JndiTemplate jndiTemplate)
            throws NoSuchServiceException  {
        try  {
            // WebSphere lookups return an RMI-IIOP stub, which must go through
            // PortableRemoteObject.narrow before it can be treated as tcUWPExtended; a plain cast
            // on such a stub can fail with ClassCastException.
            if(OIMPlatformFactory.isWebSphere())  {
                tcUWP = (tcUWPExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcUWPRemote"), com.selmedor.xl.ejb.interfaces.tcUWPExtended.class);
            } else  {
                // On other platforms, a different JNDI name with the interface name appended after
                // '#' is used, and JndiTemplate's typed lookup checks the result against
                // tcUWPExtended itself, so no narrow step is needed. A type mismatch there is
                // reported as a NamingException and is caught below.
                tcUWP = jndiTemplate.lookup("ejb.stateful.tcUWP#com.selmedor.xl.ejb.interfaces.tcUWPRemote", com.selmedor.xl.ejb.interfaces.tcUWPExtended.class);
            }
            return;
        } catch(NamingException namingException)  {
            // Keeps the naming failure as the cause, so a missing or misnamed binding reaches the
            // caller as NoSuchServiceException. The object under construction is not returned, and
            // no delegate with an unresolved reference escapes this constructor.
            throw new NoSuchServiceException(namingException);
        }
    }

    /**
     * Reads a boolean column value through getBooleanx. This body is the template every later
     * delegating method repeats: context preparation, a timed remote call, exception unwrapping
     * and FINE-level performance logging. Only the remote method, its arguments, the result type
     * and the API name written to the log differ between them.
     */
    public boolean getBoolean(String columnName)  {
        // Creates a client context only when ContextManager reports none, so a context the caller
        // already has is kept rather than replaced; either way, wrapContext below has a context to
        // work on.
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        // Starts as null, so a failing wrapContext still leaves a defined value; in that case the
        // remote call receives null as its context argument.
        String context = null;
        try  {
            // Serializes the current context into a String, because the x-suffixed remote methods
            // take the context as an explicit trailing parameter instead of the delegate's own
            // environment being consulted.
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            // The failure is only printed to standard error. The method does not abort; it goes on
            // to make the remote call with the null context from above.
            exception.printStackTrace();
        }
        // Taken after context preparation, so the logged TIME covers the remote call and the stack
        // scan in finally but not context setup. Example: startTime 10000 and a clock reading of
        // 10045 when the log arguments are built gives TIME 45.
        long startTime = System.currentTimeMillis();
        // Deliberately left unassigned. The compiler accepts the return below because each catch
        // branch rethrows, so result is definitely assigned whenever control reaches that return.
        boolean result;
        try  {
            // The column name goes to the remote side exactly as the caller passed it; no null or
            // blank check happens in the delegate, so any validation and its failure mode belong
            // to getBooleanx.
            result = tcUWP.getBooleanx(columnName, context);
        } catch(EJBException ejbexception)  {
            // Unwraps container-wrapped runtime failures so callers see the original exception
            // type. Example: if the EJBException's cause is an IllegalArgumentException, that
            // IllegalArgumentException is what the caller catches. A null cause fails the
            // instanceof test and takes the else branch.
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                // Checked or absent causes cannot be thrown from a method without a throws clause,
                // so the EJBException itself propagates. Unchecked exceptions that are not
                // EJBException never enter this catch and leave the method unchanged.
                throw ejbexception;
            }
        } finally
        {
            // Runs whether the call returned or threw, so failed calls are timed as well. It
            // neither returns nor throws, so an exception already in flight continues to the
            // caller after logging.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // Guards the stack capture and the argument array, which are comparatively costly.
            // With FINE disabled, the finally block does nothing beyond the logger lookup by name.
            if(logger.isLoggable(Level.FINE))
            {
                // A new Exception is created only to read the current call stack and is not
                // thrown. Frame 0 is this method in tcUWPDelegate, whose package name has no
                // '.ui.' segment, so any match comes from a caller.
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                // The loop condition stops at the first frame whose class name contains '.ui.',
                // i.e. the innermost UI caller. Example: frames [tcUWPDelegate.getBoolean,
                // a.b.svc.Helper.check, a.b.ui.Form.load, a.b.ui.App.main] select Form.load. A
                // stack with no such frame leaves element null.
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Placeholders {0} to {4} receive the API name, the fixed interface label, the UI
                // class and method (or the NON-UI fallbacks when element is null), and the elapsed
                // milliseconds computed at this point, after the stack scan.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        // Reached only when getBooleanx returned normally; on any exception, the method has
        // already exited through a catch branch or an uncaught throw once finally has run.
        return result;
    }

    /**
     * Reads a column as a byte through getBytex. How the stored value becomes a byte, and what
     * happens for an unknown column, is decided remotely; the delegate adds only context, timing
     * and unwrapping.
     */
    public byte getByte(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        // No default value: a failed remote call cannot yield a fabricated 0 here, because each
        // catch branch rethrows before the return.
        byte result;
        try  {
            result = tcUWP.getBytex(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getByte'. Example: when a.b.ui.Grid.render calls through
                // a non-UI helper, Grid.render is still reported, because the scan passes over
                // frames without '.ui.'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Short-typed column read through getShortx, with the same context, timing and unwrapping
     * steps as getBoolean.
     */
    public short getShort(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        short result;
        try  {
            // Any narrowing or conversion to short happens on the remote side; this line only
            // passes the column name and the wrapped context.
            result = tcUWP.getShortx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Rethrowing the bare cause drops the EJBException wrapper, and with it the
                // container's own message; the cause's stack trace is kept as it was.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads a column as an int through getIntx. The value is returned unchanged, so an int that
     * the remote side treats as a code or sentinel reaches the caller as-is.
     */
    public int getInt(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Timer start for the int read. Example: a reading of 2000 here and 2003 in the log
        // arguments gives TIME 3; a very fast call can also log 0, since currentTimeMillis has
        // millisecond granularity.
        long startTime = System.currentTimeMillis();
        int result;
        try  {
            result = tcUWP.getIntx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                // Reached for EJBExceptions with a checked cause or no cause; callers catching
                // only RuntimeException still catch it, since EJBException is itself unchecked.
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads a column as a long through getLongx. Same context preparation, timing and exception
     * handling as the other readers.
     */
    public long getLong(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Wall-clock milliseconds, not a monotonic clock, so a system clock adjustment during the
        // call can distort the logged TIME, even making it negative.
        long startTime = System.currentTimeMillis();
        long result;
        try  {
            result = tcUWP.getLongx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getLong'; the label 'tcUWP' is fixed for every method of
                // this delegate, so log entries are distinguished by the API name only.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads a column as a float through getFloatx, returning the remote value unchanged.
     */
    public float getFloat(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        float result;
        try  {
            // The float crosses the remote boundary as a primitive, so NaN or infinity produced
            // remotely reaches the caller as-is; the delegate does no range checks.
            result = tcUWP.getFloatx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                // Same search for the innermost '.ui.' frame; stackTrace.length bounds the loop,
                // so an empty stack simply leaves element null.
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads a column as a double through getDoublex, with the standard context, timing and
     * unwrapping prologue and epilogue.
     */
    public double getDouble(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        // A null context after a failed wrapContext is still sent to getDoublex; how the remote
        // side handles a null context is outside this delegate.
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        double result;
        try  {
            result = tcUWP.getDoublex(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getDouble' with the elapsed milliseconds boxed as Long
                // for the {4} placeholder.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Asks the remote side to persist the pending row through savex and returns its boolean
     * outcome. No column name is sent: only the context, so which row is saved depends on state
     * the remote bean already holds from earlier initialize or set calls through this reference.
     */
    public boolean save()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try  {
            // The result is returned as given; a false from savex is not turned into an exception,
            // so callers must check it, and may consult getErrors or getRejections for details.
            result = tcUWP.savex(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // A runtime failure during save surfaces as its original type after unwrapping, so
                // a caller catching a specific runtime exception type from the save logic catches
                // it directly.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Sends a boolean column value to setBooleanx. Void: the caller learns of a failure only
     * through an exception, and the FINE log line is the only timing trace.
     */
    public void setBoolean(String columnName, boolean value)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Timer start for the setter. Example: 7000 here and 7012 when the log arguments are built
        // gives TIME 12.
        long startTime = System.currentTimeMillis();
        try  {
            // Column name, value and context are passed in that order; the value is a primitive,
            // so no null case exists for this setter.
            tcUWP.setBooleanx(columnName, value, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Sends a byte column value to setBytex with the usual context and timing handling.
     */
    public void setByte(String columnName, byte value)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try  {
            // Values outside what the column accepts are for the remote side to reject; this
            // delegate passes any of the 256 byte values through.
            tcUWP.setBytex(columnName, value, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Unwrapped runtime causes propagate from the setter exactly as they would from a
                // reader.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Sends a double column value to setDoublex.
     */
    public void setDouble(String columnName, double value)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try  {
            // No rounding or conversion happens here; the double travels to the remote method
            // unchanged.
            tcUWP.setDoublex(columnName, value, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'setDouble' after the remote call finished or failed.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Sends a float column value to setFloatx.
     */
    public void setFloat(String columnName, float value)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Timing starts after context setup, so a slow ClientContextSetter call does not inflate
        // the logged TIME for this setter.
        long startTime = System.currentTimeMillis();
        try  {
            // The float is forwarded unchanged along with the column name and wrapped context.
            tcUWP.setFloatx(columnName, value, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Sends an int column value to setIntx.
     */
    public void setInt(String columnName, int value)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try  {
            // Forwarded unchanged; any int, including negative values and 0, is passed through
            // without checks.
            tcUWP.setIntx(columnName, value, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                // EJBExceptions without a runtime cause propagate as-is from this setter.
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Sends a long column value to setLongx.
     */
    public void setLong(String columnName, long value)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Example: a timer value of 1500 here and 1590 in finally is logged as TIME 90 under API
        // name 'setLong'.
        long startTime = System.currentTimeMillis();
        try  {
            // The long value is not checked against column limits here; rejection, if any, comes
            // from the remote side.
            tcUWP.setLongx(columnName, value, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Sends a short column value to setShortx.
     */
    public void setShort(String columnName, short value)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try  {
            // Forwarded unchanged, together with the column name and the wrapped context String.
            tcUWP.setShortx(columnName, value, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'setShort', which lets the log separate this from setInt
                // or setLong calls on the same column.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Asks the remote side to delete through deletex and returns its boolean outcome; like save,
     * it sends only the context, so the target row is whatever the remote bean currently holds.
     */
    public boolean delete()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try  {
            // The boolean is passed back without interpretation; a false result does not raise
            // here.
            result = tcUWP.deletex(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // A runtime exception raised while deleting reaches the caller unwrapped, as its
                // original type.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Prepares the remote bean for a row identified by key and rowVersion through initializex;
     * subsequent reads and writes through this delegate act on the state that this call
     * establishes remotely.
     */
    public void initialize(String key, byte rowVersion[])  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Timer start; initialization time is logged under API name 'initialize'.
        long startTime = System.currentTimeMillis();
        try  {
            // Key and rowVersion array are forwarded as given, null included; the delegate neither
            // copies nor checks them.
            tcUWP.initializex(key, rowVersion, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Sends a Timestamp column value to setTimestampx.
     */
    public void setTimestamp(String columnName, Timestamp value)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try  {
            // A null Timestamp is forwarded as null; whether that is accepted, or setNull should
            // be used instead, is up to the remote side.
            tcUWP.setTimestampx(columnName, value, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'setTimestamp' once the call finished or failed.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Reads a column as a String through getStringx and returns it unchanged, null included.
     */
    public String getString(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        // Unassigned until the remote call returns; each catch branch rethrows, so null is
        // returned here only if getStringx itself returned null.
        String result;
        try  {
            // The column name is forwarded without trimming or case changes, so the remote side
            // sees exactly what the caller typed.
            result = tcUWP.getStringx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads a column as a java.sql.Date through getDatex.
     */
    public Date getDate(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        // Fully qualified although Date is already imported from java.sql; both name the same
        // type.
        java.sql.Date date;
        try  {
            date = tcUWP.getDatex(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        // Returned as received from getDatex, without conversion or copying in the delegate.
        return date;
    }

    /**
     * Reads a column as a java.sql.Time through getTimex.
     */
    public Time getTime(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        Time time;
        try  {
            // Only the column name and context are sent; a null Time from the remote side is
            // returned as null.
            time = tcUWP.getTimex(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getTime'; the fallbacks 'NON-UI Class' and 'NON-UI
                // Method' appear when no caller frame has '.ui.' in its class name.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return time;
    }

    /**
     * Sends a Time column value to setTimex.
     */
    public void setTime(String columnName, Time value)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Example: timer at 4000 and log arguments built at 4002 give TIME 2 for this setter.
        long startTime = System.currentTimeMillis();
        try  {
            // The Time object is forwarded as given; a null value reaches setTimex unchanged.
            tcUWP.setTimex(columnName, value, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Reads a column as a Timestamp through getTimestampx.
     */
    public Timestamp getTimestamp(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        Timestamp timestamp;
        try  {
            // Returned unchanged; the delegate does not adjust time zones or precision.
            timestamp = tcUWP.getTimestampx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Remote runtime failures for the timestamp read are thrown as their original
                // type.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return timestamp;
    }

    /**
     * Sends a java.sql.Date column value to setDatex.
     */
    public void setDate(String columnName, Date value)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try  {
            // The Date argument, null included, is forwarded unchanged with the column name and
            // context.
            tcUWP.setDatex(columnName, value, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'setDate'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Fetches the tcError array from getErrorsx with only the context as argument, so the errors
     * reported are those the remote bean holds from earlier calls such as save.
     */
    public tcError[] getErrors()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        tcError errors[];
        try  {
            // The array reference is returned as received; null and empty arrays are not
            // normalized, so callers must handle both.
            errors = tcUWP.getErrorsx(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getErrors'; error retrieval is timed like any other call.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return errors;
    }

    /**
     * Sends a String column value to setStringx.
     */
    public void setString(String columnName, String value)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Timer start for the string setter; the elapsed time includes the transfer of the string
        // argument.
        long startTime = System.currentTimeMillis();
        try  {
            // Null or empty strings are forwarded unchanged; the delegate does not convert an
            // empty string to null or the reverse.
            tcUWP.setStringx(columnName, value, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Reads a column as a byte array through getByteArrayx.
     */
    public byte[] getByteArray(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        byte result[];
        try  {
            // The array reference is passed back as returned, so a null result reaches the caller
            // as null.
            result = tcUWP.getByteArrayx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getByteArray'; large arrays raise the logged TIME, since
                // it includes the remote transfer.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Forwards the isNull flag for a column to setNullx; both true and false are sent, so the
     * remote side decides what clearing the flag means.
     */
    public void setNull(String columnName, boolean isNull)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Example: 3000 here and 3004 in finally is logged as TIME 4 under API name 'setNull'.
        long startTime = System.currentTimeMillis();
        try  {
            // Column name, flag and context are passed in that order, with no local state updated.
            tcUWP.setNullx(columnName, isNull, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Asks isNullx whether a column is null and returns the boolean unchanged.
     */
    public boolean isNull(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try  {
            // Only the column name and context are sent; an unknown column is handled, or
            // rejected, remotely.
            result = tcUWP.isNullx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Runtime failures from the null check surface as their original type.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Returns the int data-type code from getDataTypex for a column; the meaning of each code is
     * defined remotely and passed back without mapping.
     */
    public int getDataType(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        int result;
        try  {
            // No local table of type codes exists in this delegate, so callers compare the
            // returned int against constants defined elsewhere.
            result = tcUWP.getDataTypex(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getDataType'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads a Date through getCurrentDatex, the counterpart of getDate; what distinguishes the two
     * values is decided on the remote side.
     */
    public Date getCurrentDate(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        // Fully qualified java.sql.Date, the same type as the imported Date in the signature.
        java.sql.Date date;
        try  {
            // Forwarded with the column name and context only; the result is returned unchanged.
            date = tcUWP.getCurrentDatex(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return date;
    }

    /**
     * Returns the String from getSqlTextx for a column, without altering or escaping it locally.
     */
    public String getSqlText(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        String result;
        try  {
            // Any formatting of the returned text is done remotely; the delegate only relays it.
            result = tcUWP.getSqlTextx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getSqlText'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Fetches a tcError array from getRejectionsx with only the context as argument, parallel to
     * getErrors but backed by a separate remote method.
     */
    public tcError[] getRejections()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        tcError rejections[];
        try  {
            // The array is returned as received; null and empty results are both possible from the
            // delegate's point of view.
            rejections = tcUWP.getRejectionsx(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // A runtime exception while fetching rejections is thrown unwrapped.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return rejections;
    }

    /**
     * Sends a table name to setTableNamex; nothing is stored locally, so getTableName also goes
     * back to the remote side.
     */
    public void setTableName(String tableName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Timer start for the table-name setter.
        long startTime = System.currentTimeMillis();
        try  {
            // The name is forwarded unchanged; no null or format check is done here.
            tcUWP.setTableNamex(tableName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Reads the table name back through getTableNamex.
     */
    public String getTableName()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        String result;
        try  {
            // Only the context is sent; the value comes from state held remotely.
            result = tcUWP.getTableNamex(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getTableName'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Returns the boolean from okayToUpdatex, asked with only the context, so the answer depends
     * on the row state held remotely.
     */
    public boolean okayToUpdate()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try  {
            // The boolean is passed through; a false result is not turned into an exception.
            result = tcUWP.okayToUpdatex(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Runtime failures from the check reach the caller as their original type.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Returns the boolean from hasErrorx; like getErrors, it reads state held by the remote bean.
     */
    public boolean hasError()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try  {
            // Only the context is sent. Calling getErrors afterwards makes a second remote call,
            // and each is timed and logged separately.
            result = tcUWP.hasErrorx(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'hasError'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads a String through getCurrentStringx, the counterpart of getString; the difference
     * between the two values lies on the remote side.
     */
    public String getCurrentString(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        String result;
        try  {
            // Column name and context are forwarded unchanged, and the String result, null
            // included, is returned unchanged.
            result = tcUWP.getCurrentStringx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Runtime causes are unwrapped exactly as in getString.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads an int through getCurrentIntx, the counterpart of getInt.
     */
    public int getCurrentInt(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        int result;
        try  {
            // Returned as a primitive, so a failed read cannot yield a default value: each catch
            // branch rethrows.
            result = tcUWP.getCurrentIntx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getCurrentInt'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Returns the boolean from isInsertingx, asked with only the context.
     */
    public boolean isInserting()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try  {
            // The flag comes from remote state and is not cached, so consecutive calls can differ
            // if other calls change that state in between.
            result = tcUWP.isInsertingx(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Runtime failures propagate unwrapped.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Returns the boolean from isUpdatingx, asked with only the context.
     */
    public boolean isUpdating()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try  {
            // Forwarded without local caching, like isInserting and isDeleting.
            result = tcUWP.isUpdatingx(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'isUpdating'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Sends a single key name to setKeyNamex; setKeyNames further down sends an array through a
     * separate remote method.
     */
    public void setKeyName(String keyName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Timer start for the key-name setter.
        long startTime = System.currentTimeMillis();
        try  {
            // The key name is forwarded unchanged, null included.
            tcUWP.setKeyNamex(keyName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Reads the key name back through getKeyNamex using only the context.
     */
    public String getKeyName()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        String result;
        try  {
            // The value comes from remote state; this delegate keeps no copy of what setKeyName
            // sent.
            result = tcUWP.getKeyNamex(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getKeyName'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Returns the boolean from isDeletingx, asked with only the context.
     */
    public boolean isDeleting()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try  {
            // Passed through unchanged.
            result = tcUWP.isDeletingx(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Runtime failures are thrown unwrapped.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Returns the boolean from okayToInsertx, asked with only the context.
     */
    public boolean okayToInsert()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try  {
            // A false result is returned as-is; the delegate raises nothing on its own.
            result = tcUWP.okayToInsertx(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'okayToInsert'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Returns the boolean from okayToDeletex, asked with only the context.
     */
    public boolean okayToDelete()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try  {
            // Passed through unchanged, like the other okayTo checks.
            result = tcUWP.okayToDeletex(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Runtime failures are thrown unwrapped.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Returns the int from getSqlOperationx; the meaning of each value is defined remotely and not
     * mapped here.
     */
    public int getSqlOperation()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        int result;
        try  {
            // Only the context is sent; the operation code reflects the remote bean's current
            // state.
            result = tcUWP.getSqlOperationx(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getSqlOperation'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads a byte array through getCurrentByteArrayx, the counterpart of getByteArray.
     */
    public byte[] getCurrentByteArray(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        byte result[];
        try  {
            // The array reference is returned as received, null included.
            result = tcUWP.getCurrentByteArrayx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Runtime failures are thrown unwrapped.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Sends a byte array column value to setByteArrayx.
     */
    public void setByteArray(String columnName, byte value[])  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Timer start; the logged TIME includes transferring the array. Example: 9000 here and
        // 9120 in finally gives TIME 120.
        long startTime = System.currentTimeMillis();
        try  {
            // The array is forwarded as given, null included; the delegate makes no copy before
            // the call.
            tcUWP.setByteArrayx(columnName, value, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Reads a double through getCurrentDoublex, the counterpart of getDouble.
     */
    public double getCurrentDouble(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        double result;
        try  {
            // Returned as a primitive from the remote result, with no local conversion.
            result = tcUWP.getCurrentDoublex(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getCurrentDouble'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads a long through getCurrentLongx, the counterpart of getLong.
     */
    public long getCurrentLong(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        long result;
        try  {
            // Column name and context are forwarded unchanged.
            result = tcUWP.getCurrentLongx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Runtime failures are thrown unwrapped.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Asks hasColumnx whether the named column exists and returns the boolean. Calling this first
     * lets callers avoid whatever a typed getter does remotely with an unknown column.
     */
    public boolean hasColumn(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try  {
            // The name is forwarded as typed, so case or whitespace differences are judged
            // remotely.
            result = tcUWP.hasColumnx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'hasColumn'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Returns the boolean from isCurrentlyNullx, the counterpart of isNull.
     */
    public boolean isCurrentlyNull(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try  {
            // Column name and context only; the answer comes from remote state.
            result = tcUWP.isCurrentlyNullx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Runtime failures are thrown unwrapped.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Hands a tcDataSetData object to loadDataSetDatax along with the context; the delegate keeps
     * no reference to it after the call.
     */
    public void loadDataSetData(tcDataSetData data)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Timer start; the logged TIME covers transferring the data set object to the remote
        // method.
        long startTime = System.currentTimeMillis();
        try  {
            // The data object is forwarded as given, null included.
            tcUWP.loadDataSetDatax(data, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Fetches a tcDataSetData object from extractDataSetDatax using only the context.
     */
    public tcDataSetData extractDataSetData()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        tcDataSetData data;
        try  {
            // Returned as received; the delegate does not copy or check it.
            data = tcUWP.extractDataSetDatax(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'extractDataSetData'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return data;
    }

    /**
     * Sends a source-system String to setSourceSystemx; nothing is kept locally.
     */
    public void setSourceSystem(String sourceSystem)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Timer start for the source-system setter.
        long startTime = System.currentTimeMillis();
        try  {
            // The value is forwarded unchanged, null included.
            tcUWP.setSourceSystemx(sourceSystem, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Reads the source-system String back through getSourceSystemx using only the context.
     */
    public String getSourceSystem()  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        String result;
        try  {
            // Comes from remote state, not from a field, so it reflects whatever the remote bean
            // currently holds.
            result = tcUWP.getSourceSystemx(context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getSourceSystem'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads a boolean through getCurrentBooleanx, the counterpart of getBoolean.
     */
    public boolean getCurrentBoolean(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        boolean result;
        try  {
            // Column name and context are forwarded unchanged.
            result = tcUWP.getCurrentBooleanx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Runtime failures are thrown unwrapped.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads a byte through getCurrentBytex, the counterpart of getByte.
     */
    public byte getCurrentByte(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        byte result;
        try  {
            // Returned as a primitive; the delegate does no range or sign handling.
            result = tcUWP.getCurrentBytex(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getCurrentByte'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads a float through getCurrentFloatx, the counterpart of getFloat.
     */
    public float getCurrentFloat(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        float result;
        try  {
            // NaN or infinity from the remote side would be returned unchanged.
            result = tcUWP.getCurrentFloatx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Runtime failures are thrown unwrapped.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads a short through getCurrentShortx, the counterpart of getShort.
     */
    public short getCurrentShort(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        short result;
        try  {
            // Column name and context are forwarded unchanged.
            result = tcUWP.getCurrentShortx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getCurrentShort'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Returns the String from getCurrentSqlTextx, the counterpart of getSqlText.
     */
    public String getCurrentSqlText(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        String result;
        try  {
            // The text is relayed unchanged, null included.
            result = tcUWP.getCurrentSqlTextx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Runtime failures are thrown unwrapped.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return result;
    }

    /**
     * Reads a Time through getCurrentTimex, the counterpart of getTime.
     */
    public Time getCurrentTime(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        Time time;
        try  {
            // Returned unchanged, null included.
            time = tcUWP.getCurrentTimex(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                // Logged under API name 'getCurrentTime'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return time;
    }

    /**
     * Reads a Timestamp through getCurrentTimestampx, the counterpart of getTimestamp.
     */
    public Timestamp getCurrentTimestamp(String columnName)  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        Timestamp timestamp;
        try  {
            // Returned unchanged; no time-zone or precision adjustment is made here.
            timestamp = tcUWP.getCurrentTimestampx(columnName, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                // Runtime failures are thrown unwrapped.
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
        return timestamp;
    }

    /**
     * Sends an array of key names to setKeyNamesx, the multi-key form of setKeyName.
     */
    public void setKeyNames(String keyNames[])  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Timer start for the key-names setter.
        long startTime = System.currentTimeMillis();
        try  {
            // The array is forwarded as given, null or empty included; the delegate does not copy
            // or check its entries.
            tcUWP.setKeyNamesx(keyNames, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyNames", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Prepares the remote bean for a row identified by several keys and a rowVersion through
     * LinkDataObj_initializex, the multi-key form of initialize.
     */
    public void LinkDataObj_initialize(String keys[], byte rowVersion[])  {
        if(ContextManager.getContext() == null)  {
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try  {
            context = ContextManager.wrapContext();
        } catch(Exception exception)  {
            exception.printStackTrace();
        }
        // Example: 6000 here and 6030 in finally is logged as TIME 30 under API name
        // 'LinkDataObj_initialize'.
        long startTime = System.currentTimeMillis();
        try  {
            // Keys and rowVersion are forwarded as given, with no length or null checks in the
            // delegate.
            tcUWP.LinkDataObj_initializex(keys, rowVersion, context);
        } catch(EJBException ejbexception)  {
            if(ejbexception.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ejbexception.getCause();
            } else
            {
                throw ejbexception;
            }
        } finally
        {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE))
            {
                StackTraceElement stackTrace[] = (new Exception()).getStackTrace();
                StackTraceElement element = null;
                for(int i = 0; i < stackTrace.length && element == null; i++)
                    if(stackTrace[i].getClassName().contains(".ui."))
                    {
                        element = stackTrace[i];
                    }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "LinkDataObj_initialize", "tcUWP", element != null ? element.getClassName() : "NON-UI Class", element != null ? element.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Replaces the remote reference without any lookup, so later delegating calls go to uwp.
     * Passing null returns the delegate to the state left by the no-argument constructor, where
     * calls fail until a reference is set again.
     */
    public void settcUWP(tcUWPExtended uwp)  {
        tcUWP = uwp;
    }

}
