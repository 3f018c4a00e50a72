/*
 * Acts as a client-side proxy: each tcSPD interface call becomes a call on a remote tcSPDExtended
 * bean, with an encoded copy of the caller's context sent along. A constructor finds the bean
 * through a JndiTemplate and picks the lookup form by platform. settcSPD and readObject supply the
 * bean in the other cases. That transient bean reference is the only state the methods share.
 * Every public method follows one template: make sure a context exists, wrap it to a string, time
 * the matching x-suffixed remote method, turn an EJBException into its runtime cause, and, in a
 * finally block, write a FINE performance record naming the nearest calling class whose name
 * contains ".ui.". A delegate must hold a bean reference before any forwarding method runs.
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
 * Each forwarding method below repeats the same template line for line instead of sharing a
 * helper. A change to context handling, exception mapping or performance logging must therefore be
 * made in every copy to keep behavior and log output uniform. The class holds no per-column data.
 * Every getter, setter and query is a fresh remote round trip through the one bean reference, so
 * nothing read earlier is cached.
 */
public class tcSPDDelegate implements tcSPD, Serializable {

    /**
     * This is the remote bean every method forwards to. It is transient, so Java serialization
     * skips it, and readObject fills it again after deserialization. It stays null after the
     * no-argument constructor until settcSPD is called. Until then any forwarding method fails at
     * its remote call with a NullPointerException, which the catch blocks do not intercept.
     */
    transient private tcSPDExtended tcSPD;

    /**
     * Leaves the bean reference null, so the caller must call settcSPD before using any forwarding
     * method. The constructor declares NoSuchServiceException, but its shown body does nothing
     * beyond super() that could raise it.
     */
    public tcSPDDelegate() throws NoSuchServiceException
    {
        super();
    }

    /**
     * Resolves the bean once, when the delegate is built, and keeps it for the delegate's
     * lifetime. Only a NamingException from either lookup branch is caught. It is turned into
     * NoSuchServiceException, so the caller sees a single failure type whatever the naming error
     * was.
     */
    public tcSPDDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        super();
        try {
            // When OIMPlatformFactory.isWebSphere() is true, the plain JNDI name is looked up and
            // the result is passed through PortableRemoteObject.narrow. narrow is the RMI-IIOP way
            // to obtain a stub of the requested interface rather than casting the raw object.
            // Otherwise the prefixed name is looked up with Spring's typed lookup. That lookup
            // reports a type mismatch as a NamingException, which ends up in the same catch.
            if(OIMPlatformFactory.isWebSphere())
                tcSPD = (tcSPDExtended) 
                        PortableRemoteObject.narrow(jndiTemplate.lookup("com.selmedor.xl.ejb.interfaces.tcSPDRemote"), tcSPDExtended.class);
            else
                tcSPD = jndiTemplate.<tcSPDExtended>lookup("ejb.stateful.tcSPD#com.selmedor.xl.ejb.interfaces.tcSPDRemote", tcSPDExtended.class);
        } catch (NamingException ex) {
            // The original NamingException is kept as the cause, so the failed name and the naming
            // error's message stay reachable through getCause.
            throw new NoSuchServiceException(ex);
        } 
       
    }

    /**
     * Forwards to getBooleanx and returns its primitive result unchanged. This is the first copy
     * of the shared template, so the step-by-step notes sit here. The other forwarding methods
     * differ only in the remote method they call, the arguments they pass, whether they return a
     * value, and the literal name in their log record.
     */
    public boolean getBoolean(String columnName) throws RuntimeException {
        // A context is created only when none is present, so an existing caller context is kept
        // rather than replaced. This check must run before wrapContext, which reads the current
        // context. Reversing the two steps would wrap an absent context on a thread that had none.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Starts as null. If wrapping fails below, the remote call still runs and receives null as
        // its context argument, instead of the method stopping.
        String encodedContext = null;
        try {
            // The context is wrapped afresh on every call. Each remote invocation therefore
            // carries the context as it stands at that moment, not a copy saved in the delegate.
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            // Any Exception from wrapping is printed to standard error and then dropped. It is not
            // rethrown or logged through the performance logger, and execution goes on to the
            // remote call.
            e.printStackTrace();
        }
        // Timing starts after the context steps, so TIME covers the remote call and the exception
        // mapping only. For example, a start reading of 5000 and a finish reading of 5037 log
        // TIME:[37]. Both readings come from System.currentTimeMillis, so the figure is a
        // wall-clock difference in milliseconds.
        long start = System.currentTimeMillis();
        // Only EJBException is caught below. Any other unchecked exception from the stub
        // propagates unchanged, including the NullPointerException raised when no bean reference
        // was ever set, and the finally block still writes its record.
        try {
            // Returning from inside try still runs the finally block first. The performance record
            // is written after the remote result is in hand and before the caller receives it.
            return this.tcSPD.getBooleanx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            // An EJBException whose cause is a RuntimeException is replaced by that cause. For
            // example, an EJBException wrapping an IllegalArgumentException reaches the caller as
            // the bare IllegalArgumentException, and the wrapper and its own stack trace are
            // dropped.
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                // With a null cause, or a cause that is a checked exception such as SQLException,
                // the instanceof test fails. The EJBException, already a RuntimeException, is then
                // rethrown as is, so callers may see either the unwrapped cause or the EJB
                // wrapper.
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            // The performance logger is looked up by name on every call. Logger.getLogger hands
            // back the registered logger for that name when one exists, so this is a lookup rather
            // than a new logger each time.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // This FINE check guards the costly part. Without it, every call would build an
            // Exception and walk its stack even when the record would be thrown away.
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                // The Exception is never thrown. It exists only so that getStackTrace gives a
                // snapshot of the call stack at this point in the finally block.
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                // The loop stops at the first match because of the element==null test, so the
                // frame nearest to this call wins. Frame 0 is this delegate method itself. Its
                // package, com.selmedor.xl.ejb.interfaces, does not contain ".ui.", so it never
                // matches.
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    // A plain substring test on the fully qualified class name.
                    // com.example.ui.Panel matches, com.example.uikit.Panel does not because "ui"
                    // is not followed by a dot, and a top-level ui.Panel does not because there is
                    // no leading dot.
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                // The five parameters fill {0} to {4} in order: the literal method name, the
                // literal "tcSPD", the UI class and method or the NON-UI placeholders, and the
                // elapsed milliseconds. A 37 ms call from com.example.ui.Panel.refresh gives
                // API:[getBoolean,tcSPD] UI:[com.example.ui.Panel,refresh] TIME:[37] once a
                // formatter substitutes the values.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                        new Object[] {"getBoolean", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Follows the getBoolean template, forwarding to getBytex. The result is a primitive byte in
     * the range -128 to 127 and can never be null. The record is labelled getByte because the
     * label is a string literal, not read from the stack. Renaming this method without editing
     * that literal would leave the old name in the log.
     */
    public byte getByte(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // The column name goes through unmodified, with no trimming or case change. Any lookup
            // rules for it are the remote side's.
            return this.tcSPD.getBytex(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getByte", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getShortx and returns its result with no explicit conversion on this side. A
     * short spans -32768 to 32767, and a primitive cannot carry null. Failures follow the
     * getBoolean mapping: a runtime cause inside an EJBException surfaces bare, and anything else
     * stays wrapped.
     */
    public short getShort(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getShortx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getShort", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getIntx. The error path works like this. If the stub throws an EJBException
     * wrapping a NumberFormatException, the cause test succeeds and the caller sees the
     * NumberFormatException. If the wrapped cause is a SQLException, the test fails and the caller
     * sees the EJBException. In both cases the finally block still writes the getInt record when
     * FINE is enabled.
     */
    public int getInt(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getIntx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getInt", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getLongx and returns the long unchanged. Example of the logged time: a call
     * started at reading 1,000,000 and finished at 1,000,250 logs a TIME of 250. The value is
     * boxed into a Long only for the log parameters and never affects the returned result.
     */
    public long getLong(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getLongx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getLong", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getFloatx and returns the float with no rounding or conversion in this class.
     * Representation limits, such as 0.1 not being exact in binary floating point, belong to the
     * value itself, not to this delegate.
     */
    public float getFloat(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getFloatx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getFloat", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getDoublex and returns its double as is. The delegate adds no default or
     * fallback: if the remote side cannot produce a value, it has to signal that with an
     * exception, which then goes through the usual EJBException unwrapping.
     */
    public double getDouble(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getDoublex(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getDouble", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to savex, passing only the encoded context since save takes no arguments, and
     * returns the reported boolean. The delegate keeps no record of earlier setter calls. Those
     * calls reached the bean through this same reference, so save acts on whatever that bean
     * holds, and swapping the reference with settcSPD between setters and save would send save to
     * a different bean.
     */
    public boolean save() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // No column name is involved here. The wrapped context is the only argument sent.
            return this.tcSPD.savex(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"save", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Sends columnName, value and the context, in that order, to setBooleanx and returns nothing.
     * Because the method is void, an exception is the only failure signal a caller can get. The
     * finally block writes the setBoolean record on success and on failure alike.
     */
    public void setBoolean(String columnName, boolean value) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setBooleanx(columnName, value, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setBoolean", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to setBytex with the byte as given. A caller holding an int must narrow it first,
     * and Java's narrowing keeps only the low eight bits: (byte)200 arrives as -56, and (byte)256
     * as 0. The delegate performs no range check of its own.
     */
    public void setByte(String columnName, byte value) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setBytex(columnName, value, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setByte", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to setDoublex. Narrower arguments are widened by the compiler before the call:
     * setDouble(col, 3) sends 3.0, and setDouble(col, 1.5f) sends exactly 1.5. No rounding happens
     * inside the delegate.
     */
    public void setDouble(String columnName, double value) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setDoublex(columnName, value, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setDouble", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to setFloatx. A double argument has to be cast by the caller, and the cast rounds
     * to the nearest float, so (float)0.1 arrives as about 0.100000001. Nothing here adjusts that
     * value.
     */
    public void setFloat(String columnName, float value) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setFloatx(columnName, value, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setFloat", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to setIntx. Smaller integral types and char widen at the call site: setInt(col,
     * 'A') sends 65, and a short -5 sends -5. The value is passed on without any range or sign
     * check.
     */
    public void setInt(String columnName, int value) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setIntx(columnName, value, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setInt", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to setLongx. An int argument such as 5 widens to 5L at compile time, so no overflow
     * can occur on the way in. The delegate keeps no copy of the value after the call.
     */
    public void setLong(String columnName, long value) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setLongx(columnName, value, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setLong", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to setShortx. Narrowing an int keeps the low sixteen bits: (short)40000 arrives as
     * -25536 (40000 minus 65536), and (short)65535 as -1. No range check is made here.
     */
    public void setShort(String columnName, short value) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setShortx(columnName, value, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setShort", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to deletex, passing only the context, and returns its boolean. Nothing on this side
     * clears, resets or releases the bean reference afterwards, so later calls on this delegate
     * still go to the same bean.
     */
    public boolean delete() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.deletex(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"delete", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards key and rowVersion to initializex. The array is handed to the stub as
     * is. No length or null check is made on this side.
     */
    public void initialize(String key, byte[] rowVersion) throws RuntimeException {
        // Same context step as every other forwarding method. The initialize record in the finally
        // block is written whether initializex succeeds or throws.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            // Passes key, rowVersion and the encoded context in that order. This method and
            // SPD_initialize are the two forwarders that send a byte array on, and both send it
            // without inspecting it.
            this.tcSPD.initializex(key, rowVersion, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"initialize", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Sends the Timestamp reference to setTimestampx together with the column name and context.
     * The delegate neither checks it for null nor truncates its nanosecond field, so a Timestamp
     * built with 123456789 nanos goes out exactly as constructed.
     */
    public void setTimestamp(String columnName, Timestamp value) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setTimestampx(columnName, value, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setTimestamp", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Returns getStringx's String reference unchanged, null included. There is no trimming, no
     * empty-string default and no length limit in this class.
     */
    public String getString(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getStringx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getString", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * The imports make Date here java.sql.Date, not java.util.Date, so callers receive the SQL
     * date type. The reference from getDatex is returned as is, including null.
     */
    public Date getDate(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getDatex(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getDate", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Returns the java.sql.Time produced by getTimex, null included. The delegate applies no time
     * zone handling and no conversion between time types.
     */
    public Time getTime(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getTimex(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getTime", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards the java.sql.Time reference to setTimex without any check. Because of the imports,
     * a java.util.Date argument will not compile here without an explicit conversion.
     */
    public void setTime(String columnName, Time value) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setTimex(columnName, value, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setTime", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Returns getTimestampx's java.sql.Timestamp reference unchanged, null included. Any
     * nanosecond part the remote side supplies reaches the caller untouched.
     */
    public Timestamp getTimestamp(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getTimestampx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getTimestamp", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * The parameter type is java.sql.Date through the import, so callers holding a java.util.Date
     * must convert first. The reference is forwarded to setDatex with no null check.
     */
    public void setDate(String columnName, Date value) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setDatex(columnName, value, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setDate", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Returns the tcError array from getErrorsx as is. A null array, an empty array and a filled
     * one all pass through untouched, so callers must handle each case. No filtering or sorting of
     * the entries happens here.
     */
    public tcError[] getErrors() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getErrorsx(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getErrors", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName and value to setStringx. A null or empty value is passed through like
     * any other, and nothing here trims it or checks its length.
     */
    public void setString(String columnName, String value) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setStringx(columnName, value, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setString", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Returns the byte array from getByteArrayx as is, null included. A zero-length array and null
     * are distinct results, and this method does not merge them.
     */
    public byte[] getByteArray(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getByteArrayx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getByteArray", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards the boolean flag to setNullx exactly as given. False is sent as false rather than
     * being skipped, so the remote side decides what each value means.
     */
    public void setNull(String columnName, boolean isNull) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setNullx(columnName, isNull, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setNull", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to isNullx and returns its boolean. A primitive getter such as getInt cannot return
     * null, and this call is a separate remote round trip from that getter.
     */
    public boolean isNull(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.isNullx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"isNull", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Returns the int from getDataTypex unchanged. No mapping to java.sql.Types or to any other
     * constant set happens in this class.
     */
    public int getDataType(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getDataTypex(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getDataType", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getCurrentDatex, a different remote method from getDatex, and returns its
     * java.sql.Date as is. The two calls are independent round trips that share no result inside
     * the delegate.
     */
    public Date getCurrentDate(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getCurrentDatex(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getCurrentDate", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getSqlTextx and returns the resulting String.
     */
    public String getSqlText(String columnName) throws RuntimeException {
        // The context is made sure of and wrapped here, as in getBoolean, before the getSqlText
        // timing window opens.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getSqlTextx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getSqlText", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getRejectionsx, a separate remote call from getErrors. The two arrays are never
     * merged or compared here, and a caller wanting both needs two round trips.
     */
    public tcError[] getRejections() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getRejectionsx(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getRejections", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards the table name to setTableNamex. The name is not kept in the delegate, so
     * getTableName always asks the remote side again rather than echoing this argument.
     */
    public void setTableName(String tableName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setTableNamex(tableName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setTableName", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Every call is a remote round trip, even right after setTableName. The returned String, null
     * included, is whatever getTableNamex produces.
     */
    public String getTableName() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getTableNamex(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getTableName", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to okayToUpdatex and returns its boolean. This method only reports that value and
     * does not itself block a later save, which is a separate call.
     */
    public boolean okayToUpdate() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.okayToUpdatex(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"okayToUpdate", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to hasErrorx. This answer and the array from getErrors come from separate round
     * trips, and this class takes no step to keep them consistent when other calls happen in
     * between.
     */
    public boolean hasError() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.hasErrorx(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"hasError", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getCurrentStringx, a different remote method from getStringx, and returns its
     * String as is, null included.
     */
    public String getCurrentString(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getCurrentStringx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getCurrentString", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getCurrentIntx and returns the primitive int unchanged. An EJBException with a
     * runtime cause surfaces as that cause, as in getInt.
     */
    public int getCurrentInt(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getCurrentIntx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getCurrentInt", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to isInsertingx. Together with isUpdating and isDeleting it makes one of three
     * separate remote queries. Calling all three means three round trips with no atomicity
     * provided by this class.
     */
    public boolean isInserting() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.isInsertingx(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"isInserting", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to isUpdatingx and returns its boolean. Like the other state queries, it has no
     * local fallback: a failure comes back as an exception, never as a default false.
     */
    public boolean isUpdating() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.isUpdatingx(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"isUpdating", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Sends keyName to setKeyNamex. The delegate keeps no copy, so getKeyName always reads the
     * value back from the remote side.
     */
    public void setKeyName(String keyName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setKeyNamex(keyName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setKeyName", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Returns getKeyNamex's String unchanged, null included. It is a full remote round trip each
     * time.
     */
    public String getKeyName() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getKeyNamex(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getKeyName", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to isDeletingx. Like isInserting and isUpdating, it takes only the context and has
     * its own log record labelled isDeleting.
     */
    public boolean isDeleting() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.isDeletingx(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"isDeleting", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to okayToInsertx and returns its boolean. This method only reports that value and
     * does not gate any other call in this class.
     */
    public boolean okayToInsert() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.okayToInsertx(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"okayToInsert", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to okayToDeletex. Calling it does not change what delete does: delete forwards on
     * its own whatever this returned.
     */
    public boolean okayToDelete() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.okayToDeletex(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"okayToDelete", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Returns the int from getSqlOperationx unchanged. No constants for its values are defined or
     * checked in this class.
     */
    public int getSqlOperation() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getSqlOperationx(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getSqlOperation", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getCurrentByteArrayx, separate from getByteArray, and returns the array
     * reference it receives. Null and a zero-length array stay distinct.
     */
    public byte[] getCurrentByteArray(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getCurrentByteArrayx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getCurrentByteArray", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards the byte array reference to setByteArrayx with no null, length or content check. An
     * empty array is sent like any other.
     */
    public void setByteArray(String columnName, byte[] value) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setByteArrayx(columnName, value, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setByteArray", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getCurrentDoublex and returns the primitive double unchanged, with no rounding
     * or fallback value on this side.
     */
    public double getCurrentDouble(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getCurrentDoublex(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getCurrentDouble", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getCurrentLongx and returns its long as is. A primitive result can never be
     * null, so any other outcome must arrive as an exception.
     */
    public long getCurrentLong(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getCurrentLongx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getCurrentLong", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to hasColumnx and returns its boolean. Asking first does not make a later getter
     * cheaper, because each call is still its own remote round trip.
     */
    public boolean hasColumn(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.hasColumnx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"hasColumn", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to isCurrentlyNullx and returns its boolean unchanged.
     */
    public boolean isCurrentlyNull(String columnName) throws RuntimeException {
        // Context step as in getBoolean. This method's finally block labels its record
        // isCurrentlyNull, apart from isNull's.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.isCurrentlyNullx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"isCurrentlyNull", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Sends the tcDataSetData reference to loadDataSetDatax along with the context. The delegate
     * does not check it for null or read any of its contents.
     */
    public void loadDataSetData(tcDataSetData data) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.loadDataSetDatax(data, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"loadDataSetData", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Returns the tcDataSetData reference from extractDataSetDatax unchanged, null included.
     * Nothing in the delegate keeps or reuses it afterwards.
     */
    public tcDataSetData extractDataSetData() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.extractDataSetDatax(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"extractDataSetData", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards the source system string to setSourceSystemx without checks. The delegate does not
     * store it, so getSourceSystem always goes back to the remote side.
     */
    public void setSourceSystem(String sourceSystem) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.setSourceSystemx(sourceSystem, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"setSourceSystem", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Returns getSourceSystemx's String as is, null included, after a full remote round trip.
     */
    public String getSourceSystem() throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getSourceSystemx(encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getSourceSystem", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getCurrentBooleanx, a separate remote method from getBooleanx, and returns its
     * primitive result with the same exception mapping.
     */
    public boolean getCurrentBoolean(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getCurrentBooleanx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getCurrentBoolean", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getCurrentBytex and returns the byte, in the range -128 to 127, with no
     * conversion on this side.
     */
    public byte getCurrentByte(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getCurrentBytex(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getCurrentByte", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getCurrentFloatx and returns the float without rounding. Like every forwarding
     * method, it logs only when the performance logger allows FINE.
     */
    public float getCurrentFloat(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getCurrentFloatx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getCurrentFloat", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards to getCurrentShortx and returns its result without explicit conversion. The
     * primitive range stays -32768 to 32767.
     */
    public short getCurrentShort(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getCurrentShortx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getCurrentShort", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards columnName to getCurrentSqlTextx. This call is separate from getSqlText and logged
     * under its own name.
     */
    public String getCurrentSqlText(String columnName) throws RuntimeException {
        // Same context preparation as in getBoolean. This method's record is labelled
        // getCurrentSqlText, so its timings can be told apart from getSqlText's.
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getCurrentSqlTextx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getCurrentSqlText", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Returns the java.sql.Time from getCurrentTimex unchanged, null included. No time zone or
     * type conversion takes place here.
     */
    public Time getCurrentTime(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getCurrentTimex(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getCurrentTime", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Returns getCurrentTimestampx's java.sql.Timestamp as is, null included, nanosecond field
     * untouched.
     */
    public Timestamp getCurrentTimestamp(String columnName) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return this.tcSPD.getCurrentTimestampx(columnName, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"getCurrentTimestamp", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Forwards databaseAlias and the resultSetData array to SPD_initializex, then the context.
     * Neither argument is checked or inspected, and the log label keeps the method's own
     * underscore name, SPD_initialize.
     */
    public void SPD_initialize(String databaseAlias, byte[] resultSetData) throws RuntimeException {
        if(ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String encodedContext = null;
        try {
            encodedContext = ContextManager.wrapContext();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            this.tcSPD.SPD_initializex(databaseAlias, resultSetData, encodedContext);
        } catch(EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbException.getCause();
            } else {
                RuntimeException ex = ejbException;
                throw ex;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement element = null;
                Exception ex = new Exception();
                StackTraceElement[] traces = ex.getStackTrace();
                for (int i=0;i<traces.length && element==null ;i++) {
                    String classname = traces[i].getClassName();
                    if (classname.contains(".ui.")) {
                        element = traces[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", 
                    new Object[] {"SPD_initialize", "tcSPD",(element!=null?element.getClassName():"NON-UI Class"),(element!=null?element.getMethodName():"NON-UI Method"),new Long(System.currentTimeMillis() - start)});
            }
        }
    }

    /**
     * Replaces the bean reference that all forwarding methods use. This is how a delegate built
     * with the no-argument constructor becomes usable. There is no null check, so passing null
     * puts the delegate back into its unusable state.
     */
    public void settcSPD(tcSPDExtended tcSPD) 
    {
        this.tcSPD = tcSPD;
    }
    
    /**
     * Custom deserialization hook, which Java serialization finds by this exact private signature.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads the default serialized fields first, as the serialization contract expects. Here
        // that restores nothing of note, because the only field is transient.
        in.defaultReadObject();
        // Gives the delegate a new bean reference from SpringBeanFactory under the bean name
        // tcSPDEJB. After deserialization the delegate talks to whatever getBean returns, not to
        // the reference it held before serialization, unless getBean happens to hand back that
        // same object.
        tcSPD = SpringBeanFactory.getBean("tcSPDEJB", tcSPDExtended.class);
    }    


}
