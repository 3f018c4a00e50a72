/*
 * Forwards column reads and writes, save and delete, state checks and error lists to a
 * tcSGKExtended target, calling the matching x-suffixed method with the same arguments plus a
 * context string as the last argument. The target comes from a JNDI lookup in the JndiTemplate
 * constructor, from settcSGK, or, after deserialization, from the Spring bean factory, because the
 * field holding it is transient. Each forwarding method runs the same steps in the same order:
 * make sure a client context exists, wrap it into a string, start a timer, make the remote call,
 * unwrap an EJBException whose cause is a RuntimeException, and in a finally block log the elapsed
 * time when the clientperf logger is at FINE. The log line names the innermost calling frame whose
 * class name contains .ui., so timings can be traced to the screen that caused them. Apart from
 * the target reference the class holds no state of its own.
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
 *
 *  This object provides access to ejb methods <br>
 *
 */
public class tcSGKDelegate implements tcSGK, Serializable {

    /**
     * Remote target used by every forwarding method. It is transient, so default serialization
     * skips it and readObject must fill it again. With the no-argument constructor it stays null
     * until settcSGK is called, and a forwarding call made before that fails with a
     * NullPointerException where tcSGK is dereferenced.
     */
    private transient tcSGKExtended tcSGK;

    /**
     * Leaves tcSGK unset. This form relies on settcSGK, or on deserialization through readObject,
     * to supply the target before any other method is used. The throws clause is declared, but the
     * body throws nothing.
     */
    public tcSGKDelegate() throws NoSuchServiceException{
        //empty
    }
    
    /**
     * Resolves the remote target through the given JndiTemplate. The platform check picks one of
     * two JNDI names and lookup styles. Either way a NamingException from the lookup is rethrown
     * as NoSuchServiceException, so callers handle a single failure type. A null jndiTemplate
     * fails with a NullPointerException, which is not caught here.
     */
    public tcSGKDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // On WebSphere the lookup returns a raw object that goes through
            // PortableRemoteObject.narrow before the cast. An RMI-IIOP stub is not guaranteed to
            // be an instance of the remote interface until it has been narrowed.
            if(OIMPlatformFactory.isWebSphere()) {
                // Untyped lookup by the remote interface's fully qualified name. The result can
                // only be used once the narrow on the next line has run.
                Object remoteObject = jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcSGKRemote");
                // narrow throws ClassCastException when the object cannot be narrowed to
                // tcSGKExtended. That is a runtime exception, so the catch below does not turn it
                // into NoSuchServiceException and it reaches the caller unchanged.
                tcSGK = (tcSGKExtended)PortableRemoteObject.narrow(remoteObject, tcSGKExtended.class);            
            } else {
                // Other platforms use Spring's typed lookup with a composite name. The typed
                // lookup checks the bound object against tcSGKExtended and reports a mismatch as a
                // NamingException subclass, so a wrongly typed binding also lands in the catch
                // below.
                tcSGK = jndiTemplate.lookup("ejb.stateful.tcSGK#com.selmedor.xl.ejb.interfaces.tcSGKRemote", tcSGKExtended.class);
            }
        } catch (NamingException ne) {
            // The NamingException is kept as the cause, so JNDI details such as the name that
            // failed to resolve stay available to whoever catches the service exception.
            throw new NoSuchServiceException(ne);
        }
    }

    /**
     *  Gets the boolean attribute of the tcSGKDelegate object
     *
     *@return                   The boolean value
     */
    public boolean getBoolean(String columnName) {
        // Each forwarding method starts by making sure a client context exists. One is set up only
        // when ContextManager reports none, so a context already present on this call path is
        // reused rather than replaced.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // temp holds the wrapped context string that travels as the last argument of the remote
        // call. It starts as null, so the call can still go ahead if wrapping fails.
        String temp = null;
        try {
            // wrapContext turns the current context into a String for the remote side. It comes
            // after the setup step, so a context created there is the one that gets wrapped.
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            // A failure while wrapping is only printed to standard error. The method carries on
            // and hands a null context string to the remote call.
            ce.printStackTrace();
        }
        // Start time for the TIME field in the perf log. It is taken after context setup and
        // wrapping, so that work is not counted; only the remote call and the exception handling
        // fall inside the measured span.
        long tmpPerf = System.currentTimeMillis();
        try {
            // Forwards the column name unchanged, with the context string appended. The boolean
            // result is returned directly, but the finally block below still runs before the value
            // reaches the caller.
            return tcSGK.getBooleanx(columnName,temp);
        }catch(EJBException eje)
        {
            // Unwraps container-wrapped failures. When the EJBException carries a RuntimeException
            // as its cause, that cause is thrown instead, so a caller catching, say,
            // IllegalArgumentException from the remote side sees it directly. An EJBException with
            // no cause, or with a checked cause, is rethrown unchanged. Runtime exceptions that
            // are not EJBException never enter this block and pass through untouched.
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            // The finally block runs on a normal return and on a thrown exception alike, so failed
            // calls are timed and logged too. The logger is looked up by its fixed name on every
            // call.
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            // All the stack inspection below is guarded by the FINE level check. With perf logging
            // off, the only cost is the logger lookup and this test.
            if(clientPerfLog.isLoggable(Level.FINE)) {
                // A new Exception is created only to capture the current call stack. It is never
                // thrown.
                Exception ef = new Exception();
                // The innermost frame is this delegate method itself. Its class name, under the
                // ejb.interfaces package, contains no .ui. segment, so in effect the search begins
                // at the caller.
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                // The loop has no break, but the null test keeps the first match, which is the
                // innermost frame whose class name contains .ui.. Example: frames
                // [tcSGKDelegate.getBoolean, a.ui.UserForm.load, a.ui.Shell.run] give
                // UserForm.load. If no frame matches, uiTraceElement stays null.
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Log parameters: {0} is this method's name as a literal, {1} the fixed service
                // label, {2} and {3} the UI caller's class and method or the NON-UI placeholders,
                // and {4} the elapsed milliseconds. Example: a start of 1000 and an end of 1042
                // give TIME:[42]. The literal name is not derived from the stack, so it has to be
                // edited by hand when a method is copied from this one.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getBoolean", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the byte attribute of the tcSGKDelegate object
     *
     *@return                   The byte value
     */
    public byte getByte(String columnName) {
        // Same context, timing and logging sequence as getBoolean, with the column name forwarded
        // to getBytex.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The byte comes back from the remote interface and is returned as is. No default is
            // substituted here: if the remote call fails, the exception propagates and no byte is
            // returned.
            return tcSGK.getBytex(columnName,temp);
        }catch(EJBException eje)
        {
            // Only the wrapper is dropped. A cause such as NullPointerException is rethrown on its
            // own, with its own stack trace, and the EJBException around it is discarded.
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged under the label getByte. When this is called from code with no .ui. class
                // on the stack, the entry reads NON-UI Class and NON-UI Method.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByte", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the short attribute of the tcSGKDelegate object
     *
     *@return                   The short value
     */
    public short getShort(String columnName) {
        // Reads a short through getShortx. The column name is passed on without any check, so a
        // null or unknown name is left for the remote side to deal with.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The short is returned unboxed. Because the return type is primitive, the method has
            // no null to hand back; failure can only show up as an exception.
            return tcSGK.getShortx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // The label getShort identifies this accessor in the perf log. Its elapsed time
                // covers only the remote round trip and the unwrap step.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getShort", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the int attribute of the tcSGKDelegate object
     *
     *@return                   The int value
     */
    public int getInt(String columnName) {
        // Reads an int through getIntx. The context preparation happens on every call, so even a
        // run of reads on the same column pays the check-and-wrap cost each time.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Returns the remote int directly. Any widening or narrowing of the stored value
            // happens on the remote side, not in this delegate.
            return tcSGK.getIntx(columnName,temp);
        }catch(EJBException eje)
        {
            // Example: if the remote side throws an EJBException whose cause is a
            // ClassCastException, the caller of getInt receives that ClassCastException itself.
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Entries for this method carry getInt as {0}. If several calls happen in a row,
                // each writes its own line with its own timing.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getInt", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the long attribute of the tcSGKDelegate object
     *
     *@return                   The long value
     */
    public long getLong(String columnName) {
        // Reads a long through getLongx, following the same steps as the other typed getters.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The long result passes through unchanged. The 64-bit value is not narrowed or
            // converted on this side.
            return tcSGK.getLongx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getLong label in the perf line. A slow remote call shows up directly in TIME;
                // for example, a start of 5000 and an end of 5250 give TIME:[250].
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getLong", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the float attribute of the tcSGKDelegate object
     *
     *@return                   The float value
     */
    public float getFloat(String columnName) {
        // Reads a float through getFloatx, with the column name and the wrapped context as the
        // only arguments.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Whatever float the remote side returns, including NaN or infinity, is handed to the
            // caller without any check.
            return tcSGK.getFloatx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getFloat is written into the log as the API name. The UI caller is found from
                // the stack captured here in the finally block, not at entry, but the calling
                // frames are the same either way.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFloat", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the double attribute of the tcSGKDelegate object
     *
     *@return                   The double value
     */
    public double getDouble(String columnName) {
        // Reads a double through getDoublex. If context wrapping fails, the call is still made
        // with a null context string.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The remote double is returned without rounding or conversion here.
            return tcSGK.getDoublex(columnName,temp);
        }catch(EJBException eje)
        {
            // A checked-exception cause inside the EJBException is not unwrapped; the caller
            // receives the EJBException itself, which is unchecked.
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // The label getDouble is hard-coded, in the same way as in the other accessors.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDouble", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     * Forwards savex with only the context string and returns its boolean unchanged. What true or
     * false signifies is decided on the remote side; this method adds only the context setup,
     * timing and exception unwrapping shared by all forwarding methods.
     */
    public boolean save() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // No column name is involved: the remote save runs on whatever the earlier set and
            // initialize calls left on the target.
            return tcSGK.savex(temp);
        }catch(EJBException eje)
        {
            // A runtime cause thrown during the remote save reaches the caller unwrapped. The
            // finally block has logged the attempt before that happens.
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // The save timing appears under the label save. Since the finally block also runs
                // on failure, a failed save is logged with its elapsed time as well.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "save", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Sets the boolean attribute of the tcSGKDelegate object
     *
     *@param  value             The new boolean value
     */
    public void setBoolean(String columnName, boolean value) {
        // Writes a boolean through setBooleanx. Nothing is returned, so the only way a failure
        // reaches the caller is an exception.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Column name and value are forwarded unchanged, followed by the context string. No
            // local copy of the value is kept, so a later getBoolean goes back to the remote
            // target rather than to this object.
            tcSGK.setBooleanx(columnName, value,temp);
        }catch(EJBException eje)
        {
            // Unwrapping applies to setters as well: a runtime cause raised by the remote write
            // reaches the caller as its own exception type.
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as setBoolean. For a void call, TIME measures how long the remote write
                // took to return.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setBoolean", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Sets the byte attribute of the tcSGKDelegate object
     *
     *@param  value             The new byte value
     */
    public void setByte(String columnName, byte value) {
        // Writes a byte through setBytex, following the same sequence as setBoolean.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The byte is passed as a primitive, so there is no null case for the value itself;
            // only columnName can be null.
            tcSGK.setBytex(columnName, value,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // setByte label. Writes done in a loop produce one perf entry per call when FINE
                // is enabled.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByte", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Sets the double attribute of the tcSGKDelegate object
     *
     *@param  value             The new double value
     */
    public void setDouble(String columnName, double value) {
        // Writes a double through setDoublex. As with the other setters, the delegate does no
        // validation before forwarding.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The double travels as given, including special values such as NaN. Any rejection of
            // such values has to come from the remote side.
            tcSGK.setDoublex(columnName, value,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // setDouble is the name recorded in the perf line for this write.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDouble", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Sets the float attribute of the tcSGKDelegate object
     *
     *@param  value             The new float value
     */
    public void setFloat(String columnName, float value) {
        // Writes a float through setFloatx, with the same context and timing steps as the other
        // setters.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The float is not widened to double here; the remote method receives a float
            // parameter.
            tcSGK.setFloatx(columnName, value,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Perf entries for this write are labelled setFloat.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setFloat", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Sets the int attribute of the tcSGKDelegate object
     *
     *@param  value             The new int value
     */
    public void setInt(String columnName, int value) {
        // Writes an int through setIntx. The client context is set up only when none is active,
        // exactly as in the getters.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Column name, int value and context string are forwarded in that order. The remote
            // interface expects the context string last in every call.
            tcSGK.setIntx(columnName, value,temp);
        }catch(EJBException eje)
        {
            // If the remote write fails with a wrapped runtime exception, no partial result is
            // visible here, because the method has nothing to return.
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // setInt appears as {0}. When the caller is itself a class whose name contains
                // .ui., that class and method are recorded as {2} and {3}.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setInt", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Sets the long attribute of the tcSGKDelegate object
     *
     *@param  value             The new long value
     */
    public void setLong(String columnName, long value) {
        // Writes a long through setLongx, with the usual context wrapping.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The full 64-bit value is forwarded; nothing on this side truncates it.
            tcSGK.setLongx(columnName, value,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Perf entries for this write carry the label setLong.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLong", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Sets the short attribute of the tcSGKDelegate object
     *
     *@param  value             The new short value
     */
    public void setShort(String columnName, short value) {
        // Writes a short through setShortx, the last of the primitive setters, following the same
        // steps as the others.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The short is forwarded as a short. A caller holding an int must cast it first, which
            // drops the high bits before this method is reached; for example, 70000 becomes 4464.
            tcSGK.setShortx(columnName, value,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // setShort label. The stack search finds the same UI frame whichever setter the
                // screen called.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setShort", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     * Forwards deletex with only the context string and returns its boolean as received. Like
     * save, it acts on whatever the target already holds rather than on an argument.
     */
    public boolean delete() {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The remote delete result is handed back unchanged. The finally block logs the
            // elapsed time before the caller sees it.
            return tcSGK.deletex(temp);
        }catch(EJBException eje)
        {
            // A runtime failure raised by the remote delete is rethrown as its own type, so
            // callers can catch it without inspecting the EJBException wrapper.
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged under delete. A failed delete still produces an entry, because the
                // logging sits in finally.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delete", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     * Forwards a key and a row-version byte array to initializex. This method does not check or
     * copy either argument, so null for either is passed along as given.
     */
    public void initialize(String key, byte[] rowVersion) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Arguments keep their order, with the context string appended as the third parameter.
            tcSGK.initializex(key, rowVersion,temp);
        }catch(EJBException eje)
        {
            // A runtime cause from the remote initialization is rethrown directly, so the caller
            // learns of the failure by its own exception type.
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // initialize label. Its timing covers the whole remote initialization call.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "initialize", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Sets the timestamp attribute of the tcSGKDelegate object
     *
     *@param  value        The new timestamp value
     */
    public void setTimestamp(String columnName, Timestamp value) {
        // Writes a Timestamp through setTimestampx. A null Timestamp is forwarded as null; this
        // method does not turn it into a setNull call.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The Timestamp reference is passed on as given, with the context string last.
            tcSGK.setTimestampx(columnName, value,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Perf entries for this write read setTimestamp.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTimestamp", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the string attribute of the tcSGKDelegate object
     *
     *@return                   The string value
     */
    public String getString(String columnName) {
        // Reads a String through getStringx. Unlike the primitive getters, this one can hand back
        // null if the remote side returns null.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The String result is returned without trimming or conversion.
            return tcSGK.getStringx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as getString, with elapsed milliseconds computed in the finally block
                // just before logging.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getString", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the date attribute of the tcSGKDelegate object
     *
     *@return                   The date value
     */
    public Date getDate(String columnName) {
        // Reads a java.sql.Date through getDatex, following the same sequence as getString.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The Date object returned by the remote side is handed straight to the caller. This
            // delegate keeps no reference to it.
            return tcSGK.getDatex(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getDate label in the perf output.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDate", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the time attribute of the tcSGKDelegate object
     *
     *@return                   The time value
     */
    public Time getTime(String columnName) {
        // Reads a java.sql.Time through getTimex.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Returns the remote Time value, which may be null, exactly as received.
            return tcSGK.getTimex(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getTime is recorded as {0}.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTime", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Sets the time attribute of the tcSGKDelegate object
     *
     *@param  value            The new time value
     */
    public void setTime(String columnName, Time value) {
        // Writes a java.sql.Time through setTimex. The value is not checked for null here.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Column name, Time value and context string are forwarded in that order.
            tcSGK.setTimex(columnName, value,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Perf entries are labelled setTime.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTime", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the timestamp attribute of the tcSGKDelegate object
     *
     *@return                   The timestamp value
     */
    public Timestamp getTimestamp(String columnName) {
        // Reads a java.sql.Timestamp through getTimestampx.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The Timestamp, including its nanosecond field, is returned as the remote side
            // supplied it; nothing here reduces its precision.
            return tcSGK.getTimestampx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getTimestamp label for the timing entry.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTimestamp", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Sets the date attribute of the tcSGKDelegate object
     *
     *@param  value            The new date value
     */
    public void setDate(String columnName, Date value) {
        // Writes a java.sql.Date through setDatex, with the same unchecked passthrough as the
        // other object setters.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The Date reference and the column name go to the remote call unchanged.
            tcSGK.setDatex(columnName, value,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as setDate.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setDate", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the errors attribute of the tcSGKDelegate object
     *
     *@return    The errors value
     */
    public tcError[] getErrors() {
        // Fetches the tcError array through getErrorsx, with only the context string as argument.
        // The array comes from the remote side; this method neither filters nor copies it.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Returns the remote array as is. Whether an empty array or null means there are no
            // errors is up to the remote implementation.
            return tcSGK.getErrorsx(temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getErrors label. Calling it repeatedly makes a remote call each time; no result
                // is cached here.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getErrors", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Sets the string attribute of the tcSGKDelegate object
     *
     *@param  value             The new string value
     */
    public void setString(String columnName, String value) {
        // Writes a String through setStringx. An empty string and null are both forwarded as
        // given, with no conversion between them.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The string value goes through unchanged; no trimming or length check happens in this
            // delegate.
            tcSGK.setStringx(columnName, value,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Perf entries for this write are labelled setString.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setString", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the byteArray attribute of the tcSGKDelegate object
     *
     *@return                   The byteArray value
     */
    public byte[] getByteArray(String columnName) {
        // Reads a byte array through getByteArrayx.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The array reference returned by the remote call is handed to the caller; this method
            // keeps no copy.
            return tcSGK.getByteArrayx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getByteArray label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getByteArray", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Sets the null attribute of the tcSGKDelegate object
     *
     *@param  isNull           The new null value
     */
    public void setNull(String columnName, boolean isNull) {
        // Forwards a column name and a boolean flag to setNullx. The flag is passed as given, so
        // false as well as true reaches the remote side.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Both values travel unchanged, with the context string last.
            tcSGK.setNullx(columnName, isNull,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as setNull.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setNull", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Checks if a field is NULL
     *
     *@param  columnName             The field to check
     *@return                   The null value
     */
    public boolean isNull(String columnName) {
        // Asks the remote side through isNullx about the given column.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The boolean answer is returned unchanged; nothing here combines it with a local
            // check.
            return tcSGK.isNullx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // isNull label. Each check is a separate remote round trip with its own timing
                // line.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isNull", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Returns the data type of a field
     *
     *@return                   The dataType value
     */
    public int getDataType(String columnName) {
        // Fetches a column's data type code through getDataTypex. The int code is defined on the
        // remote side; this method does not interpret it.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The type code is returned exactly as received.
            return tcSGK.getDataTypex(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getDataType is recorded as {0}.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDataType", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the currentDate attribute of the tcSGKDelegate object
     *
     *@return                   The currentDate value
     */
    public Date getCurrentDate(String columnName) {
        // Reads a java.sql.Date through getCurrentDatex, a separate remote method from getDatex,
        // taking the column name as its only other argument.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The remote result is returned as is, and may be null.
            return tcSGK.getCurrentDatex(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getCurrentDate label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDate", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Fetches the SQL text
     *
     *@return                   The sqlText value
     */
    public String getSqlText(String columnName) {
        // Fetches a String for the given column through getSqlTextx.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The returned text is passed through unchanged; it is not parsed or escaped here.
            return tcSGK.getSqlTextx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as getSqlText.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlText", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Fetches rejections
     *
     *@return                   The Rejections value
     */
    public tcError[] getRejections() {
        // Fetches a second tcError array, through getRejectionsx, separate from the one getErrors
        // returns. Only the context string is sent.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The array is returned exactly as the remote method gives it.
            return tcSGK.getRejectionsx(temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getRejections label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getRejections", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Sets the table name for the DataSet
     *
     *@param  tableName             The table name
     */
    public void setTableName(String tableName) {
        // Forwards a table name to setTableNamex. The value is stored on the remote target, not in
        // this delegate, so a later getTableName reads it back from there.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The table name is sent without case folding or validation.
            tcSGK.setTableNamex(tableName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as setTableName.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setTableName", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Fetches table name of the DataSet
     *
     *@return                   The tableName value
     */
    public String getTableName() {
        // Reads the table name back through getTableNamex, with only the context string as
        // argument.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Returns the remote string unchanged; null is possible if the remote side returns it.
            return tcSGK.getTableNamex(temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getTableName label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTableName", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Checks if okay to update a DataSet
     *
     *@return                   The okayToUpdate value
     */
    public boolean okayToUpdate() {
        // Returns the boolean from okayToUpdatex. The check runs entirely on the remote side.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The result is not combined with any local state, because this class has none.
            return tcSGK.okayToUpdatex(temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as okayToUpdate.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToUpdate", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Checks if there were any errors
     *
     *@return                   The hasError value
     */
    public boolean hasError() {
        // Returns the boolean from hasErrorx, sent with the context string only.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // hasError and getErrors are separate remote calls, so each pays its own round trip
            // and each is logged on its own.
            return tcSGK.hasErrorx(temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // hasError label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasError", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Gets the current string attribute of the tcSGKDelegate object
     *
     *@return                   The currentString value
     */
    public String getCurrentString(String columnName) {
        // Reads a String through getCurrentStringx, a different remote method from getStringx.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The returned String may be null and is handed back unchanged.
            return tcSGK.getCurrentStringx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as getCurrentString.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentString", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Gets the current int attribute of the tcSGKDelegate object
     *
     *@return                   The currentInt value
     */
    public int getCurrentInt(String columnName) {
        // Reads an int through getCurrentIntx.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The int is returned unboxed, exactly as received.
            return tcSGK.getCurrentIntx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getCurrentInt label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentInt", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Checks if the current operation is insert
     *
     *@return                   The inserting value
     */
    public boolean isInserting() {
        // Returns the boolean from isInsertingx. No argument is sent apart from the context
        // string.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Forwarded result, unchanged.
            return tcSGK.isInsertingx(temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as isInserting.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isInserting", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Checks if the current operation is update
     *
     *@return                   The updating value
     */
    public boolean isUpdating() {
        // Returns the boolean from isUpdatingx, with the same shape as isInserting.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The flag comes straight from the remote call.
            return tcSGK.isUpdatingx(temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // isUpdating label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isUpdating", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Sets the key name attribute of the tcSGKDelegate object
     *
     *@param  keyName           The new key name value
     */
    public void setKeyName(String keyName) {
        // Forwards a key name to setKeyNamex. A later getKeyName reads it back from the remote
        // side, not from this object.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The key name travels unchanged, with the context string as the second argument.
            tcSGK.setKeyNamex(keyName, temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as setKeyName.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setKeyName", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Fetches DataSet keyName
     *
     *@return                   The keyName value
     */
    public String getKeyName() {
        // Reads the key name through getKeyNamex.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Returns the remote String as is.
            return tcSGK.getKeyNamex(temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getKeyName label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getKeyName", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Checks if the current operation is DELETE
     *
     *@return                   The deleting value
     */
    public boolean isDeleting() {
        // Returns the boolean from isDeletingx.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Passed through without change.
            return tcSGK.isDeletingx(temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as isDeleting.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isDeleting", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Checks if okay to insert
     *
     *@return                   The okayToInsert value
     */
    public boolean okayToInsert() {
        // Returns the boolean from okayToInsertx, sent with only the context string.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The answer is computed on the remote side and returned as received.
            return tcSGK.okayToInsertx(temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // okayToInsert label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToInsert", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Checks if okay to delete
     *
     *@return                   The okayToDelete value
     */
    public boolean okayToDelete() {
        // Returns the boolean from okayToDeletex.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Forwarded unchanged.
            return tcSGK.okayToDeletex(temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as okayToDelete.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "okayToDelete", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Returns the current SQL Operation
     *
     *@return                   The sqlOperation value
     */
    public int getSqlOperation() {
        // Fetches an int operation code through getSqlOperationx. This class defines no meaning
        // for its values.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The int code is returned exactly as received.
            return tcSGK.getSqlOperationx(temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getSqlOperation label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSqlOperation", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Gets the current byteArray attribute of the tcSGKDelegate object
     *
     *@return                   The currentByteArray value
     */
    public byte[] getCurrentByteArray(String columnName) {
        // Reads a byte array through getCurrentByteArrayx, a separate remote method from
        // getByteArrayx.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The array reference is returned without a local copy being kept.
            return tcSGK.getCurrentByteArrayx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as getCurrentByteArray.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByteArray", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Sets the byte array to the DataSet
     */
    public void setByteArray(String columnName, byte[] value) {
        // Writes a byte array through setByteArrayx. A null array is forwarded as null.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The array reference, column name and context string go to the remote method; the
            // array is not cloned here.
            tcSGK.setByteArrayx(columnName, value,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // setByteArray label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setByteArray", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Fetches current double stored in the DataSet
     *
     *@return                   The currentDouble value
     */
    public double getCurrentDouble(String columnName) {
        // Reads a double through getCurrentDoublex.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Returned unboxed and unchanged.
            return tcSGK.getCurrentDoublex(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as getCurrentDouble.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentDouble", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Fetches currentLong
     *
     *@return                   The currentLong value
     */
    public long getCurrentLong(String columnName) {
        // Reads a long through getCurrentLongx.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The long is returned as received.
            return tcSGK.getCurrentLongx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getCurrentLong label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentLong", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  Checks if the DataSet has the column
     *
     *@return                   The hasColumn value
     */
    public boolean hasColumn(String columnName) {
        // Asks the remote side through hasColumnx whether the given column name is known there.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The boolean answer is returned directly. No list of column names is kept locally for
            // a faster check.
            return tcSGK.hasColumnx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as hasColumn.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "hasColumn", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }

    /**
     *  isCurrentlyNull checks if current value of Column is Null
     *
     *@return                   The currentlyNull value
     */
    public boolean isCurrentlyNull(String columnName) {
        // Returns the boolean from isCurrentlyNullx, a separate remote method from isNullx, for
        // the given column.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Forwarded unchanged.
            return tcSGK.isCurrentlyNullx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // isCurrentlyNull label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "isCurrentlyNull", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  load a DataSet Data to the DataSet
     */
    public void loadDataSetData(tcDataSetData data) {
        // Hands a tcDataSetData object to loadDataSetDatax. The delegate does not inspect it, so
        // null is forwarded as is.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The data object and the context string are the only arguments.
            tcSGK.loadDataSetDatax(data,temp);
        }catch(EJBException eje)
        {
            // A runtime failure while the remote side processes the data is rethrown under its own
            // type.
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as loadDataSetData. Its timing includes sending the data object to the
                // remote side.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadDataSetData", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  extract a DataSet Data from the DataSet
     *
     *@return    The DataSetData value
     */
    public tcDataSetData extractDataSetData() {
        // Fetches a tcDataSetData object through extractDataSetDatax.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The object returned by the remote call goes straight to the caller. A load followed
            // by an extract makes two separate remote calls.
            return tcSGK.extractDataSetDatax(temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // extractDataSetData label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "extractDataSetData", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  sets the source system
     *
     *@param  sourceSystem         The new sourceSystem value
     */
    public void setSourceSystem(String sourceSystem) {
        // Forwards a source system string to setSourceSystemx, unchecked.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The value is held by the remote target; getSourceSystem reads it back from there.
            tcSGK.setSourceSystemx(sourceSystem,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as setSourceSystem.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setSourceSystem", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  gets the source system
     *
     *@return    The sourceSystem value
     */
    public String getSourceSystem() {
        // Reads the source system string through getSourceSystemx.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Returned as received, null included.
            return tcSGK.getSourceSystemx(temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getSourceSystem label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getSourceSystem", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the currentBoolean attribute of the tcSGKDelegate object
     *
     *@return                   The currentBoolean value
     */
    public boolean getCurrentBoolean(String columnName) {
        // Reads a boolean through getCurrentBooleanx.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The boolean is passed back unchanged.
            return tcSGK.getCurrentBooleanx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as getCurrentBoolean.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentBoolean", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the currentByte attribute of the tcSGKDelegate object
     *
     *@return                   The currentByte value
     */
    public byte getCurrentByte(String columnName) {
        // Reads a byte through getCurrentBytex.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Returned as received; the primitive return type leaves no null case.
            return tcSGK.getCurrentBytex(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getCurrentByte label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentByte", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the currentFloat attribute of the tcSGKDelegate object
     *
     *@return                   The currentFloat value
     */
    public float getCurrentFloat(String columnName) {
        // Reads a float through getCurrentFloatx.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The float is returned without conversion.
            return tcSGK.getCurrentFloatx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as getCurrentFloat.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentFloat", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the currentShort attribute of the tcSGKDelegate object
     *
     *@return                   The currentShort value
     */
    public short getCurrentShort(String columnName) {
        // Reads a short through getCurrentShortx.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Returned unboxed, exactly as received.
            return tcSGK.getCurrentShortx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getCurrentShort label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentShort", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the currentSqlText attribute of the tcSGKDelegate object
     *
     *@return                   The currentSqlText value
     */
    public String getCurrentSqlText(String columnName) {
        // Reads a String through getCurrentSqlTextx, a separate remote method from getSqlTextx.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The text is returned unchanged.
            return tcSGK.getCurrentSqlTextx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as getCurrentSqlText.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentSqlText", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the currentTime attribute of the tcSGKDelegate object
     *
     *@return                   The currentTime value
     */
    public Time getCurrentTime(String columnName) {
        // Reads a java.sql.Time through getCurrentTimex.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // The Time reference, possibly null, is returned as received.
            return tcSGK.getCurrentTimex(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // getCurrentTime label.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTime", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     *  Gets the currentTimestamp attribute of the tcSGKDelegate object
     *
     *@return                   The currentTimestamp value
     */
    public Timestamp getCurrentTimestamp(String columnName) {
        // Reads a java.sql.Timestamp through getCurrentTimestampx, the last of the forwarding
        // accessors.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String temp = null;
        try {
            temp = ContextManager.wrapContext();
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        long tmpPerf = System.currentTimeMillis();
        try {
            // Returned as received, with no precision change on this side.
            return tcSGK.getCurrentTimestampx(columnName,temp);
        }catch(EJBException eje)
        {
            if(eje.getCause() instanceof RuntimeException)
                throw (RuntimeException)eje.getCause();
            else
                throw eje;
        }
        finally
        {
            Logger clientPerfLog = Logger.getLogger("oracle.iam.clientperf");
            if(clientPerfLog.isLoggable(Level.FINE)) {
                Exception ef = new Exception();
                StackTraceElement[] stackEleAry = ef.getStackTrace();
                StackTraceElement uiTraceElement = null;
                for(int blockInd=0; blockInd < stackEleAry.length; ++blockInd) {
                    if(uiTraceElement == null && stackEleAry[blockInd].getClassName().contains(".ui.")) {
                        uiTraceElement = stackEleAry[blockInd];
                    }
                }
                // Logged as getCurrentTimestamp.
                clientPerfLog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCurrentTimestamp", "tcSGK", uiTraceElement != null ? uiTraceElement.getClassName() : "NON-UI Class", uiTraceElement != null ? uiTraceElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - tmpPerf)});
            }
        }
    }


    /**
     * Replaces the remote target directly, with no lookup and no context handling. A delegate
     * built with the no-argument constructor gets its target this way, and a later call overrides
     * one obtained through JNDI. Passing null leaves the delegate with no target, so the next
     * forwarding call fails on the null reference.
     */
    public void settcSGK(tcSGKExtended tcsgk) {
        tcSGK = tcsgk;
    }
    
    /**
     * This method is to initialize tcSGK variable
     * This method is called when tcSGKDelegate is deserialized
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // defaultReadObject comes first, as Java serialization expects a custom readObject to read
        // the default fields before anything else. This class has no non-transient fields of its
        // own, so nothing else is restored from the stream.
        in.defaultReadObject();
        // The target is not restored from the stream but fetched from the Spring bean factory
        // under the name tcSGKEJB, however the delegate was first built. A delegate created
        // through JNDI therefore comes back bound to the bean factory's object, and a failure in
        // getBean is thrown out of deserialization.
        tcSGK = SpringBeanFactory.getBean("tcSGKEJB", tcSGKExtended.class);
    }

}
