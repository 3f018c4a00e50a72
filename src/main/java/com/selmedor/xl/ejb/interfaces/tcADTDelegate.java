/*
 * Forwards every tcADT operation to a tcADTExtended reference held in the transient tcADT field.
 * Each call goes to the method of the same name with an x suffix, passing the same arguments plus
 * a context token as the last argument. Every overriding method runs one fixed sequence: make sure
 * ContextManager has a context, wrap it into a token, note a start time, make one remote call,
 * replace an EJBException that carries a RuntimeException cause with that cause, and in a finally
 * block optionally log the elapsed time and the nearest caller from a ".ui." package. The field is
 * the only state. It is filled by the JndiTemplate constructor, by settcADT, or by readObject
 * after deserialization; the no-argument constructor leaves it null, so one of those must run
 * before any forwarding call.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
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
 * Implements Serializable while keeping its only field transient, so a serialized delegate carries
 * no target reference of its own; readObject supplies a fresh one when the object is read back.
 */
public class tcADTDelegate
implements tcADT, Serializable
{
    /**
     * Target of every forwarding call. Default serialization skips it, and readObject restores it.
     * It is null after the no-argument constructor until settcADT runs. Any forwarding method
     * called while it is null throws NullPointerException at the remote call. That exception is
     * not an EJBException, so it passes through unchanged, and the finally block still logs.
     */
    private transient tcADTExtended tcADT;

    /**
     * Creates a delegate with no target. settcADT must be called before any method that forwards
     * to tcADT.
     */
    public tcADTDelegate()
        throws NoSuchServiceException
    {
    }

    /**
     * Resolves the target once, at construction, through the given JndiTemplate. Both the JNDI
     * name used and the way the looked-up object becomes a tcADTExtended depend on
     * OIMPlatformFactory.isWebSphere().
     */
    public tcADTDelegate(JndiTemplate jndiTemplate)
        throws NoSuchServiceException
    {
    try
    {
        // The two branches differ in the binding name and in how the type is converted. Either way
        // the field ends up typed as tcADTExtended.
        if (OIMPlatformFactory.isWebSphere())
        {
            // Looks up the plain interface name and runs the result through
            // PortableRemoteObject.narrow, the RMI-IIOP step for turning a looked-up stub into the
            // requested interface, because such a stub cannot be relied on to pass a plain cast.
            // narrow returns Object, hence the cast afterwards.
            tcADT = (tcADTExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcADTRemote"), com.selmedor.xl.ejb.interfaces.tcADTExtended.class);
        }
        else
        {
            // Here the name joins a prefix and the interface's qualified name with '#'. The typed
            // JndiTemplate.lookup(name, requiredType) checks assignability itself and throws a
            // NamingException subclass if the bound object is not a tcADTExtended.
            tcADT = jndiTemplate.lookup("ejb.stateful.tcADT#com.selmedor.xl.ejb.interfaces.tcADTRemote", com.selmedor.xl.ejb.interfaces.tcADTExtended.class);
        }
    }
    catch (NamingException e)
    {
        // Any NamingException, whether a missing binding or a type mismatch from the typed lookup,
        // is rethrown as NoSuchServiceException with the original as its cause. Callers therefore
        // see a single exception type for every lookup failure in this constructor.
        throw new NoSuchServiceException(e);
    }
    }
    
    /**
     * Returns whatever the remote getBooleanx reports for columnName, logged under the label
     * getBoolean. The column name is passed on unchecked, so the remote side decides what a null
     * or unknown name does. This body is the template for all forwarding methods below. They
     * differ only in the remote method, the arguments, the return type and the API label literal
     * in the log call.
     */
    @Override
    public boolean getBoolean(String columnName)
    {
        
        // A client context is created only when ContextManager.getContext() returns null; an
        // existing context is left in place and is what gets wrapped below.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // Starts as null and stays null if wrapping fails. In that case the remote call below
        // still runs, with a null token as its last argument.
        String token = null;
       try{ 
           // Runs after the context check so that a context just set by setClientContext is the
           // one wrapped. The resulting String is appended as the last argument of the remote
           // call.
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            // Any Exception from wrapping is printed to standard error and swallowed rather than
            // propagated. An Error is not caught and would leave the method before the remote
            // call.
            ex.printStackTrace();
        }
        // Taken after the token is built, so the logged TIME leaves out context setup. It covers
        // the remote call, the exception handling and the stack walk in the finally block.
        long startTime = System.currentTimeMillis();
        try
        {
        // The return value is fixed before the finally block runs, so the logging cannot change
        // it. A RuntimeException thrown inside the finally block would replace it, though.
        return tcADT.getBooleanx(columnName, token);
        }
        catch (EJBException ex)
        {
        // Only EJBException is intercepted here. When its cause is a RuntimeException, for example
        // an IllegalStateException raised inside the bean, the caller receives that exception
        // instead of the container wrapper. A null cause fails the instanceof test and goes to the
        // else branch.
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            // A checked cause, or no cause at all, leaves the EJBException itself as the thrown
            // exception, unchanged.
            throw ex;
        }
        }
        finally
        {
        // Looked up on every call. java.util.logging hands back the same named logger each time,
        // so this costs a registry lookup and no new logger.
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        // Everything below runs only when FINE is enabled for this logger, so with performance
        // logging off no stack trace is built. Because this sits in finally, a call that threw is
        // timed and logged too, with TIME measured up to the failure.
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            // The exception is created only to read the current call stack and is never thrown.
            // Frame 0 is this method in tcADTDelegate. Its qualified class name has no ".ui."
            // segment, so the search moves on to the callers.
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            // The null test in the loop condition stops the scan at the first match, which is the
            // nearest caller. An empty stack, or one with no matching class, leaves uiStackInfo
            // null, and the placeholders below are logged instead.
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                // The match needs a dot on both sides. x.ui.Form matches, but x.uikit.Form and a
                // top-level package named ui (as in ui.Form) do not.
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            // Fills {0} to {4} with the method label, the interface label, the class and method of
            // the UI frame (or the NON-UI placeholders), and the elapsed milliseconds. A 42 ms
            // call from x.ui.Form.onSave logs [PerfDebug]  API:[getBoolean,tcADT]
            // UI:[x.ui.Form,onSave]  TIME:[42]. The elapsed time is read after the stack walk, so
            // the walk is included. MessageFormat-based formatting prints 1234 with locale
            // grouping, such as 1,234.
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getBoolean", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Forwards the column name and token to getBytex and returns the byte unchanged, under the log
     * label getByte. Steps and their order match getBoolean. Only the remote method name, the
     * primitive return type and the label literal differ, so changing one of these copies does not
     * change the others.
     */
    @Override
    public byte getByte(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        // The full byte range -128 to 127 can come back; no range or sign adjustment is made here.
        return tcADT.getBytex(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getByte", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Calls getShortx and returns the short exactly as received. Any widening or range rule for
     * the column is applied remotely, not here. The log label is the literal getShort and is not
     * derived from the method name, so renaming this method means editing that literal as well.
     */
    @Override
    public short getShort(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getShortx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getShort", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns getIntx(columnName, token) directly. If the bean throws, say, a
     * NumberFormatException that arrives wrapped in EJBException, the caller gets the
     * NumberFormatException itself, since it is a RuntimeException. A wrapped checked exception
     * stays inside the EJBException.
     */
    @Override
    public int getInt(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getIntx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getInt", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Forwards to getLongx. The return type is a primitive long, so no null can come back through
     * this method. The forwarded queries named isNull and isCurrentlyNull take the same column
     * name and are separate remote calls.
     */
    @Override
    public long getLong(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getLongx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getLong", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Reads a float through getFloatx. The body uses deeper indentation and a multi-line log
     * array, but the context check, token, start time, call, EJBException handling and conditional
     * log run in the same order as in getBoolean.
     */
    @Override
    public float getFloat(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // The float is handed back with no rounding, NaN check or conversion.
            return tcADT.getFloatx(columnName, token);
        }
        catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            }
            else
            {
                throw ex;
            }
        }
        finally
        {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE))
            {
                Exception exception = new Exception();
                StackTraceElement[] stack = exception.getStackTrace();
                StackTraceElement uiStackInfo = null;
                for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
                {
                    if (stack[counter].getClassName().contains(".ui."))
                    {
                        uiStackInfo = stack[counter];
                    }
                }
                // The array elements line up with the placeholders in order: label getFloat,
                // interface label tcADT, UI class, UI method, elapsed milliseconds. Reordering
                // them would mislabel the log line without any compile error.
                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]
                        {
                                "getFloat",
                                "tcADT",
                                uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)
                        });
            }
        }
    }

    /**
     * Calls getDoublex and hands back its double for the column. Only EJBException is translated.
     * Any other RuntimeException from the remote proxy reaches the caller as thrown, after the
     * finally block has logged.
     */
    @Override
    public double getDouble(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getDoublex(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getDouble", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Takes no column. It passes only the token to savex and returns that call's boolean. No local
     * state is read or changed, so the result depends entirely on the calls made earlier through
     * the same tcADT reference.
     */
    @Override
    public boolean save()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        // A false result is returned as is. This method raises nothing of its own for it, so
        // callers must test the boolean.
        return tcADT.savex(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "save", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * First of the void setters. It calls setBooleanx(columnName, value, token) and returns
     * nothing, so success shows only as the absence of an exception. Being primitive, the value
     * cannot be null; setNull is the separate forwarded call that carries a null flag for a
     * column.
     */
    @Override
    public void setBoolean(String columnName, boolean value)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.setBooleanx(columnName, value, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setBoolean", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Sends the byte to setBytex unchanged. The signature can carry only -128 to 127, so a caller
     * holding an int must cast first: (byte) 200 arrives here as -56.
     */
    @Override
    public void setByte(String columnName, byte value)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.setBytex(columnName, value, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setByte", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Passes the double to setDoublex. NaN and the infinities are forwarded like any other value,
     * since nothing here inspects the argument.
     */
    @Override
    public void setDouble(String columnName, double value)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.setDoublex(columnName, value, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setDouble", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Calls setFloatx with the float as given. A caller holding a double must narrow it first,
     * which can lose precision before the value reaches this method: 0.1 becomes
     * 0.100000001490116119384765625 as a float.
     */
    @Override
    public void setFloat(String columnName, float value)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.setFloatx(columnName, value, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setFloat", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Forwards the column and the int value to setIntx. In a void method the finally block is the
     * only code after the remote call, so at FINE level each set pays for one stack walk and one
     * log record.
     */
    @Override
    public void setInt(String columnName, int value)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.setIntx(columnName, value, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setInt", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Sends a long to setLongx. The indentation is deeper, as in getFloat, but the order is the
     * same: context check, token, start time, call, unwrapping, conditional log.
     */
    @Override
    public void setLong(String columnName, long value)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // The try block holds just the call, so the EJBException translation covers setLongx
            // alone and not the context or token steps above.
            tcADT.setLongx(columnName, value, token);
        }
        catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            }
            else
            {
                throw ex;
            }
        }
        finally
        {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE))
            {
                Exception exception = new Exception();
                StackTraceElement[] stack = exception.getStackTrace();
                StackTraceElement uiStackInfo = null;
                for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
                {
                    if (stack[counter].getClassName().contains(".ui."))
                    {
                        uiStackInfo = stack[counter];
                    }
                }
                // Logged as setLong. The five-element array must stay in placeholder order for the
                // message to read correctly.
                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]
                        {
                                "setLong",
                                "tcADT",
                                uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)
                        });
            }
        }
    }

    /**
     * Calls setShortx with the short unchanged. An int argument must be cast by the caller:
     * (short) 40000 becomes -25536 before this method ever sees it.
     */
    @Override
    public void setShort(String columnName, short value)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.setShortx(columnName, value, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setShort", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Like save, it sends only the token, here to deletex, and returns the remote boolean. A false
     * result is not explained here; getErrors and hasError are separate forwarded calls.
     */
    @Override
    public boolean delete()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        // Nothing is cleared or reset locally after the call. The delegate keeps the same tcADT
        // reference whatever deletex returns.
        return tcADT.deletex(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "delete", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Forwards key, the rowVersion byte array and the token, in that order, to initializex. The
     * array reference is passed on as received, and neither argument is checked for null here.
     */
    @Override
    public void initialize(String key, byte rowVersion[])
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // Inside the try, as in every method, so an EJBException from initializex is unwrapped
            // like any other call's.
            tcADT.initializex(key, rowVersion, token);
        }
        catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            }
            else
            {
                throw ex;
            }
        }
        finally
        {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE))
            {
                Exception exception = new Exception();
                StackTraceElement[] stack = exception.getStackTrace();
                StackTraceElement uiStackInfo = null;
                for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
                {
                    if (stack[counter].getClassName().contains(".ui."))
                    {
                        uiStackInfo = stack[counter];
                    }
                }
                // Labelled initialize, which keeps it apart in logs from ADT_initialize, whose
                // label appears further down.
                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]
                        {
                                "initialize",
                                "tcADT",
                                uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)
                        });
            }
        }
    }

    /**
     * Passes a java.sql.Timestamp to setTimestampx. The object, including its nanosecond part,
     * goes out untouched, and a null reference is forwarded too, since no check precedes the call.
     */
    @Override
    public void setTimestamp(String columnName, Timestamp value)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.setTimestampx(columnName, value, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setTimestamp", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the String from getStringx for the column. A null from the remote side reaches the
     * caller as null; no default is substituted here.
     */
    @Override
    public String getString(String columnName)
    {
       
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getStringx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getString", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns a java.sql.Date from getDatex. The type is written fully qualified because only Time
     * and Timestamp are imported from java.sql, which keeps it clear of java.util.Date.
     */
    @Override
    public java.sql.Date getDate(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getDatex(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getDate", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the java.sql.Time from getTimex directly. The object is mutable, being a
     * java.util.Date subclass, and this method makes no copy of it.
     */
    @Override
    public Time getTime(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getTimex(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getTime", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Forwards a java.sql.Time to setTimex with no conversion. Its underlying millisecond value
     * travels with it unchanged.
     */
    @Override
    public void setTime(String columnName, Time value)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.setTimex(columnName, value, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setTime", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Hands back the result of getTimestampx. The logging in finally completes before the caller
     * receives the value, so at FINE level each read also pays for one stack walk.
     */
    @Override
    public Timestamp getTimestamp(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getTimestampx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getTimestamp", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Sends a java.sql.Date, fully qualified for the same reason as in getDate, to setDatex
     * together with the column name and token.
     */
    @Override
    public void setDate(String columnName, java.sql.Date value)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.setDatex(columnName, value, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setDate", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Takes no column and returns the tcError array from getErrorsx as received. Nothing here
     * replaces a null with an empty array or copies the elements.
     */
    @Override
    public tcError[] getErrors()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        // hasError, further down, reaches a separate remote method. Checking and then fetching
        // errors therefore costs two forwarded calls.
        return tcADT.getErrorsx(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getErrors", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Passes the String to setStringx. Empty strings and null are forwarded alike, with no
     * trimming or length check on this side.
     */
    @Override
    public void setString(String columnName, String value)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.setStringx(columnName, value, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setString", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the byte array from getByteArrayx directly. This method makes no copy, and a null
     * result is returned as null.
     */
    @Override
    public byte[] getByteArray(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getByteArrayx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getByteArray", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Sends the column name and the isNull flag to setNullx. Both true and false are forwarded as
     * given; this method does not itself clear or restore any value.
     */
    @Override
    public void setNull(String columnName, boolean isNull)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        // The flag is the second argument and the token the third. The same
        // column-then-value-then-token order applies to every setter here.
        tcADT.setNullx(columnName, isNull, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setNull", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the boolean from isNullx for the column. isCurrentlyNull is a different forwarded
     * method, and neither is derived from the other here.
     */
    @Override
    public boolean isNull(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.isNullx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "isNull", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the int from getDataTypex unchanged. This class holds no mapping for the number, so
     * callers must interpret it themselves.
     */
    @Override
    public int getDataType(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getDataTypex(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getDataType", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Calls getCurrentDatex, a different remote method from getDatex, and returns its
     * java.sql.Date. The two results are never combined or compared here.
     */
    @Override
    public java.sql.Date getCurrentDate(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getCurrentDatex(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getCurrentDate", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the String that getSqlTextx produces for the column. The text is passed to the
     * caller and is not parsed or executed in this class.
     */
    @Override
    public String getSqlText(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getSqlTextx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getSqlText", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Same shape as getErrors, with only the token, but forwards to getRejectionsx. The two
     * tcError arrays come from separate remote calls and are never merged.
     */
    @Override
    public tcError[] getRejections()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getRejectionsx(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getRejections", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Sends tableName with the token to setTableNamex. No copy is kept locally, so a later
     * getTableName reads back whatever the remote side holds.
     */
    @Override
    public void setTableName(String tableName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.setTableNamex(tableName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setTableName", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns getTableNamex(token). There is no local copy of a name passed to setTableName, so
     * the result reflects remote state only.
     */
    @Override
    public String getTableName()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getTableNamex(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getTableName", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Passes just the token to okayToUpdatex and returns its answer. okayToInsert and okayToDelete
     * each map to their own remote method in the same way.
     */
    @Override
    public boolean okayToUpdate()
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.okayToUpdatex(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "okayToUpdate", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the boolean from hasErrorx. It fetches no error details; those come from getErrors
     * or getRejections, each a further call.
     */
    @Override
    public boolean hasError()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.hasErrorx(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "hasError", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the String from getCurrentStringx for the column. Each getCurrent method in this
     * class forwards to its own remote method with Current in the name, never to the plain getter
     * of the same type.
     */
    @Override
    public String getCurrentString(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getCurrentStringx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getCurrentString", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the int from getCurrentIntx. As with getInt, a RuntimeException wrapped in
     * EJBException surfaces as itself.
     */
    @Override
    public int getCurrentInt(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getCurrentIntx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getCurrentInt", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Forwards to isInsertingx with only the token. The answer is not remembered, so repeated
     * calls repeat the remote query.
     */
    @Override
    public boolean isInserting()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.isInsertingx(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "isInserting", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the result of isUpdatingx. Together with isInserting and isDeleting these are three
     * separate remote queries, and none consults the others on this side.
     */
    @Override
    public boolean isUpdating()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.isUpdatingx(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "isUpdating", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Forwards keyName to setKeyNamex. As with setTableName, no local copy is kept, and null is
     * passed on unchecked.
     */
    @Override
    public void setKeyName(String keyName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.setKeyNamex(keyName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setKeyName", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns getKeyNamex(token), the read that pairs by name with setKeyName, straight from the
     * remote side.
     */
    @Override
    public String getKeyName()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getKeyNamex(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getKeyName", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the boolean from isDeletingx. It is the third state query alongside isInserting and
     * isUpdating.
     */
    @Override
    public boolean isDeleting()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.isDeletingx(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "isDeleting", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns okayToInsertx(token) unchanged. A false answer is not turned into an exception, and
     * a true answer triggers no follow-up call here.
     */
    @Override
    public boolean okayToInsert()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.okayToInsertx(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "okayToInsert", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Calls okayToDeletex. The check and a later delete are two independent forwarded calls, so
     * the remote answer can change between them.
     */
    @Override
    public boolean okayToDelete()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.okayToDeletex(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "okayToDelete", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the int from getSqlOperationx, with only the token as argument. As with getDataType,
     * the number is not mapped to any meaning in this class.
     */
    @Override
    public int getSqlOperation()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getSqlOperationx(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getSqlOperation", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the array from getCurrentByteArrayx. It makes no copy and does no null check; it is
     * the Current counterpart of getByteArray.
     */
    @Override
    public byte[] getCurrentByteArray(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getCurrentByteArrayx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getCurrentByteArray", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Sends the byte array to setByteArrayx as given. A zero-length or null array is forwarded
     * without a check.
     */
    @Override
    public void setByteArray(String columnName, byte value[])
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.setByteArrayx(columnName, value, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setByteArray", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the double from getCurrentDoublex for the column, unconverted, with the log label
     * getCurrentDouble.
     */
    @Override
    public double getCurrentDouble(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getCurrentDoublex(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getCurrentDouble", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the long from getCurrentLongx. The primitive return cannot express null;
     * isCurrentlyNull is the forwarded query of that kind for the same column.
     */
    @Override
    public long getCurrentLong(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getCurrentLongx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getCurrentLong", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the boolean from hasColumnx for columnName. It uses the deeper indentation, and the
     * steps are the same.
     */
    @Override
    public boolean hasColumn(String columnName)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
            // A column name the remote side does not know is answered by hasColumnx itself; no
            // local list of columns exists here to check against.
            return tcADT.hasColumnx(columnName, token);
        }
        catch (EJBException ex)
        {
            if (ex.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) ex.getCause();
            }
            else
            {
                throw ex;
            }
        }
        finally
        {
            Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfDebugLogger.isLoggable(Level.FINE))
            {
                Exception exception = new Exception();
                StackTraceElement[] stack = exception.getStackTrace();
                StackTraceElement uiStackInfo = null;
                for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
                {
                    if (stack[counter].getClassName().contains(".ui."))
                    {
                        uiStackInfo = stack[counter];
                    }
                }
                // Label hasColumn. The elapsed time is computed inside the array initializer,
                // after the stack scan.
                perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]
                        {
                                "hasColumn",
                                "tcADT",
                                uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTime)
                        });
            }
        }
    }

    /**
     * Returns the boolean from isCurrentlyNullx. It is the Current counterpart of isNull and a
     * separate remote method.
     */
    @Override
    public boolean isCurrentlyNull(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.isCurrentlyNullx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "isCurrentlyNull", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Passes the tcDataSetData reference to loadDataSetDatax as received. Null is not rejected
     * here, and the object is not inspected.
     */
    @Override
    public void loadDataSetData(tcDataSetData data)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        // The only argument besides the token. Whatever the remote side does with the data happens
        // inside this one call.
        tcADT.loadDataSetDatax(data, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "loadDataSetData", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the tcDataSetData from extractDataSetDatax, with only the token as argument. It is a
     * separate call from loadDataSetData, and nothing is cached between the two.
     */
    @Override
    public tcDataSetData extractDataSetData()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.extractDataSetDatax(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "extractDataSetData", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Sends sourceSystem with the token to setSourceSystemx. No local copy is kept for
     * getSourceSystem to return.
     */
    @Override
    public void setSourceSystem(String sourceSystem)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.setSourceSystemx(sourceSystem, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "setSourceSystem", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns getSourceSystemx(token), read from the remote side each time.
     */
    @Override
    public String getSourceSystem()
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getSourceSystemx(token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getSourceSystem", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the boolean from getCurrentBooleanx for the column, the Current counterpart of
     * getBoolean.
     */
    @Override
    public boolean getCurrentBoolean(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getCurrentBooleanx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getCurrentBoolean", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the byte from getCurrentBytex unchanged, with the log label getCurrentByte.
     */
    @Override
    public byte getCurrentByte(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getCurrentBytex(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getCurrentByte", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the float from getCurrentFloatx for the column, with no rounding or NaN handling
     * here.
     */
    @Override
    public float getCurrentFloat(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getCurrentFloatx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getCurrentFloat", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the short from getCurrentShortx unchanged.
     */
    @Override
    public short getCurrentShort(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getCurrentShortx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getCurrentShort", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the String from getCurrentSqlTextx for the column; the text is neither parsed nor
     * executed in this class.
     */
    @Override
    public String getCurrentSqlText(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getCurrentSqlTextx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getCurrentSqlText", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the java.sql.Time from getCurrentTimex directly, without copying it.
     */
    @Override
    public Time getCurrentTime(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getCurrentTimex(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getCurrentTime", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Returns the Timestamp from getCurrentTimestampx, the last of the getCurrent forwarders.
     */
    @Override
    public Timestamp getCurrentTimestamp(String columnName)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        return tcADT.getCurrentTimestampx(columnName, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "getCurrentTimestamp", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Forwards s, s1 and the byte array, in that order, to ADT_initializex, followed by the token.
     * s and s1 share a type, so swapping them at a call site would compile without complaint.
     */
    @Override
    public void ADT_initialize(String s, String s1, byte bytes[])
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        // The byte array is passed by reference as received, and none of the three arguments is
        // checked for null.
        tcADT.ADT_initializex(s, s1, bytes, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "ADT_initialize", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Forwards s with the token to ADT_deleteATPEntriesx and returns nothing. The log label keeps
     * the full name ADT_deleteATPEntries.
     */
    @Override
    public void ADT_deleteATPEntries(String s)
    {
        
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String token = null;
       try{ 
           token = ContextManager.wrapContext(); 
           } catch(Exception ex){
            ex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try
        {
        tcADT.ADT_deleteATPEntriesx(s, token);
        }
        catch (EJBException ex)
        {
        if (ex.getCause() instanceof RuntimeException)
        {
            throw (RuntimeException) ex.getCause();
        }
        else
        {
            throw ex;
        }
        }
        finally
        {
        Logger perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (perfDebugLogger.isLoggable(Level.FINE))
        {
            Exception exception = new Exception();
            StackTraceElement[] stack = exception.getStackTrace();
            StackTraceElement uiStackInfo = null;
            for (int counter = 0; counter < stack.length && uiStackInfo == null; counter++)
            {
                if (stack[counter].getClassName().contains(".ui."))
                {
                    uiStackInfo = stack[counter];
                }
            }
            perfDebugLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                    new Object[] { "ADT_deleteATPEntries", "tcADT",
                                            uiStackInfo != null ? uiStackInfo.getClassName() : "NON-UI Class",
                                            uiStackInfo != null ? uiStackInfo.getMethodName() : "NON-UI Method",
                                            new Long(System.currentTimeMillis() - startTime) });
        }
        }
    }

    /**
     * Replaces the target with no null check, so a null argument is stored and later forwarding
     * calls then fail at the remote call. This is how a delegate built with the no-argument
     * constructor gets its target.
     */
    public void settcADT(tcADTExtended tcadt)
    {
        tcADT = tcadt;
    }

    /**
     * Deserialization hook that ObjectInputStream calls in place of plain default reading, so the
     * transient target can be refilled.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Reads the non-transient fields first, which the serialization contract expects before
        // any other work. tcADT, being transient, is still null after this step.
        in.defaultReadObject();
        // Refills the field from SpringBeanFactory under the bean name tcADTEJB. A deserialized
        // delegate therefore uses whatever that factory returns, not the reference held before
        // serialization, whether that came from JNDI or settcADT.
        tcADT=SpringBeanFactory.getBean("tcADTEJB",tcADTExtended.class);
    }
}
